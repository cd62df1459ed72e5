/*
 * Holds a response whose data payload describes one supervision check: text fields about the check
 * and its outcome, signature link fields, and two lists, one of content items and one of persons.
 * The outer bean and each nested class store exactly what their setters receive and notify
 * listeners right after each assignment. Ids are shared with other beans for same-named
 * properties, such as 34 for id and 6 for content. The content item type is also the element type
 * of SupervisedCheckContentBean's data list. The items carry a checkId field, but this code
 * neither fills it nor compares it with the parent.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import java.util.List;

/**
 * Values passed to notifyPropertyChanged are the generated data binding property ids.
 **/
public class SupervisedCheckDetailBean extends BaseObservable {

    /**
     * Null until setData is called. resultCode and resultDesc are independent of it, so a response
     * can carry codes with no data.
     */
    private DataBean data;
    private String resultCode;
    private String resultDesc;

    @Bindable
    public DataBean getData() {
        return data;
    }

    @Bindable
    public String getResultCode() {
        return resultCode;
    }

    @Bindable
    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * Swaps the whole payload. Listeners registered on the old DataBean keep receiving that
     * object's notices, not the new one's.
     */
    public void setData(DataBean data) {
        this.data = data;
        notifyPropertyChanged(10);
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
        notifyPropertyChanged(81);
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
        notifyPropertyChanged(82);
    }

    /**
     * All sixteen fields start null, and no getter substitutes a default, so views get null for
     * any field that was never set.
     */
    public static class DataBean extends BaseObservable {

        private String baseInfoContent;
        /**
         * Dates such as createTimeStr and reviewDate are kept as Strings, with no parsing or
         * format check.
         */
        private String createTimeStr;
        private String departmentId;
        private String departmentName;
        private String findProblem;
        private String handleOpinion;
        private String id;
        /**
         * Ids are Strings paired with display names, departmentId with departmentName and manageId
         * with manageUserName. The setters update each field on its own, so nothing here keeps a
         * pair consistent.
         */
        private String manageId;
        private String manageUserName;
        private String operator;
        private String rectificationResult;
        private String reviewDate;
        /**
         * reviewSignUrl and signUrl are separate fields with their own ids, 84 and 85; setting one
         * leaves the other unchanged.
         */
        private String reviewSignUrl;
        private String signUrl;
        private List<HsupervisionCheckContentVOListBean> hsupervisionCheckContentVOList;
        private List<HsupervisionCheckPersonVOListBean> hsupervisionCheckPersonVOList;

        @Bindable
        public String getBaseInfoContent() {
            return baseInfoContent;
        }

        @Bindable
        public String getCreateTimeStr() {
            return createTimeStr;
        }

        @Bindable
        public String getDepartmentId() {
            return departmentId;
        }

        @Bindable
        public String getDepartmentName() {
            return departmentName;
        }

        @Bindable
        public String getFindProblem() {
            return findProblem;
        }

        @Bindable
        public String getHandleOpinion() {
            return handleOpinion;
        }

        @Bindable
        public String getId() {
            return id;
        }

        @Bindable
        public String getManageId() {
            return manageId;
        }

        @Bindable
        public String getManageUserName() {
            return manageUserName;
        }

        @Bindable
        public String getOperator() {
            return operator;
        }

        @Bindable
        public String getRectificationResult() {
            return rectificationResult;
        }

        @Bindable
        public String getReviewDate() {
            return reviewDate;
        }

        @Bindable
        public String getReviewSignUrl() {
            return reviewSignUrl;
        }

        @Bindable
        public String getSignUrl() {
            return signUrl;
        }

        /**
         * Returns the stored list itself, so changing its elements or their order does not raise
         * id 28.
         */
        @Bindable
        public List<HsupervisionCheckContentVOListBean> getHsupervisionCheckContentVOList() {
            return hsupervisionCheckContentVOList;
        }

        @Bindable
        public List<HsupervisionCheckPersonVOListBean> getHsupervisionCheckPersonVOList() {
            return hsupervisionCheckPersonVOList;
        }

        public void setBaseInfoContent(String baseInfoContent) {
            this.baseInfoContent = baseInfoContent;
            notifyPropertyChanged(2);
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
            notifyPropertyChanged(8);
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
            notifyPropertyChanged(13);
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
            notifyPropertyChanged(14);
        }

        public void setFindProblem(String findProblem) {
            this.findProblem = findProblem;
            notifyPropertyChanged(21);
        }

        public void setHandleOpinion(String handleOpinion) {
            this.handleOpinion = handleOpinion;
            notifyPropertyChanged(27);
        }

        public void setId(String id) {
            this.id = id;
            notifyPropertyChanged(34);
        }

        public void setManageId(String manageId) {
            this.manageId = manageId;
            notifyPropertyChanged(42);
        }

        public void setManageUserName(String manageUserName) {
            this.manageUserName = manageUserName;
            notifyPropertyChanged(43);
        }

        public void setOperator(String operator) {
            this.operator = operator;
            notifyPropertyChanged(55);
        }

        public void setRectificationResult(String rectificationResult) {
            this.rectificationResult = rectificationResult;
            notifyPropertyChanged(76);
        }

        public void setReviewDate(String reviewDate) {
            this.reviewDate = reviewDate;
            notifyPropertyChanged(83);
        }

        public void setReviewSignUrl(String reviewSignUrl) {
            this.reviewSignUrl = reviewSignUrl;
            notifyPropertyChanged(84);
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
            notifyPropertyChanged(85);
        }

        /**
         * Replacing either list raises only that list's id, 28 here or 29 for the person list; no
         * other id is raised.
         */
        public void setHsupervisionCheckContentVOList(List<HsupervisionCheckContentVOListBean> hsupervisionCheckContentVOList) {
            this.hsupervisionCheckContentVOList = hsupervisionCheckContentVOList;
            notifyPropertyChanged(28);
        }

        public void setHsupervisionCheckPersonVOList(List<HsupervisionCheckPersonVOListBean> hsupervisionCheckPersonVOList) {
            this.hsupervisionCheckPersonVOList = hsupervisionCheckPersonVOList;
            notifyPropertyChanged(29);
        }

        /**
         * One content line of a check. Its setters notify on the item, so a view bound to an item
         * updates without the list in the parent being replaced.
         */
        public static class HsupervisionCheckContentVOListBean extends BaseObservable {

            private String checkId;
            private String content;
            private String id;
            /**
             * An int defaulting to 0; setIsTrue accepts any value without a range check.
             */
            private int isTrue;
            /**
             * checkId and opCheckId are separate Strings, and nothing here ties either of them to
             * the parent DataBean's id.
             */
            private String opCheckId;
            /**
             * A single String rather than a list, so an item holds one link value at most.
             */
            private String picUrl;

            @Bindable
            public String getCheckId() {
                return checkId;
            }

            @Bindable
            public String getContent() {
                return content;
            }

            @Bindable
            public String getId() {
                return id;
            }

            @Bindable
            public int getIsTrue() {
                return isTrue;
            }

            @Bindable
            public String getOpCheckId() {
                return opCheckId;
            }

            @Bindable
            public String getPicUrl() {
                return picUrl;
            }

            public void setCheckId(String checkId) {
                this.checkId = checkId;
                notifyPropertyChanged(5);
            }

            public void setContent(String content) {
                this.content = content;
                notifyPropertyChanged(6);
            }

            public void setId(String id) {
                this.id = id;
                notifyPropertyChanged(34);
            }

            public void setIsTrue(int isTrue) {
                this.isTrue = isTrue;
                notifyPropertyChanged(39);
            }

            public void setOpCheckId(String opCheckId) {
                this.opCheckId = opCheckId;
                notifyPropertyChanged(54);
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
                notifyPropertyChanged(59);
            }
        }

        /**
         * Has no no-arg constructor, since the two-argument one is the only one declared; checkId
         * and id stay null until their setters run.
         */
        public static class HsupervisionCheckPersonVOListBean extends BaseObservable {

            private String checkId;
            private String id;
            private String realName;
            private String studentId;

            /**
             * Takes studentId first and realName second. Both are Strings, so swapped arguments
             * compile without error. The fields are set directly, without notification.
             */
            public HsupervisionCheckPersonVOListBean(String studentId, String realName) {
                this.studentId = studentId;
                this.realName = realName;
            }

            @Bindable
            public String getCheckId() {
                return checkId;
            }

            @Bindable
            public String getId() {
                return id;
            }

            @Bindable
            public String getRealName() {
                return realName;
            }

            @Bindable
            public String getStudentId() {
                return studentId;
            }

            public void setCheckId(String checkId) {
                this.checkId = checkId;
                notifyPropertyChanged(5);
            }

            public void setId(String id) {
                this.id = id;
                notifyPropertyChanged(34);
            }

            public void setRealName(String realName) {
                this.realName = realName;
                notifyPropertyChanged(67);
            }

            /**
             * Notifies with id 88 even when the value is unchanged, because no setter in these
             * beans compares old and new values.
             */
            public void setStudentId(String studentId) {
                this.studentId = studentId;
                notifyPropertyChanged(88);
            }
        }
    }
}
