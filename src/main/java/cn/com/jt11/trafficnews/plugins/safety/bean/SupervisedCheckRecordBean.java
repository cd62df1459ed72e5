/*
 * Holds a paged response of supervision check records: an outer result code, a description and
 * data. The data carries paging numbers and a list of summary rows. Each row holds a subset of the
 * fields of SupervisedCheckDetailBean.DataBean, using the same property ids for them (2, 8, 14,
 * 21, 27, 34, 43, 76, 84), so a row's fields match the detail fields by name and id. Setters
 * assign the field and then notify; nothing is derived or validated.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import java.util.List;

/**
 * Values passed to notifyPropertyChanged are the generated data binding property ids.
 **/
public class SupervisedCheckRecordBean extends BaseObservable {

    /**
     * Null until setData is called; the paging values live inside it, so reading them needs data
     * to be set first.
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
     * The paging values are plain ints set one by one, and none is derived from another. For
     * example, setting total to 25 with pageSize 10 leaves pages at whatever was last set, or 0 if
     * it was never set.
     */
    public static class DataBean extends BaseObservable {

        /**
         * No bounds check, so zero, negative or past-the-end page numbers are stored as given.
         */
        private int pageNum;
        private int pageSize;
        private int pages;
        private int total;
        /**
         * Starts null; an empty page set through setList is an empty list, while a list that was
         * never set stays null.
         */
        private List<ListBean> list;

        @Bindable
        public int getPageNum() {
            return pageNum;
        }

        @Bindable
        public int getPageSize() {
            return pageSize;
        }

        @Bindable
        public int getPages() {
            return pages;
        }

        @Bindable
        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list, so appending rows to it does not raise id 40, whereas setList
         * with a new list does.
         */
        @Bindable
        public List<ListBean> getList() {
            return list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
            notifyPropertyChanged(56);
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
            notifyPropertyChanged(57);
        }

        public void setPages(int pages) {
            this.pages = pages;
            notifyPropertyChanged(58);
        }

        public void setTotal(int total) {
            this.total = total;
            notifyPropertyChanged(94);
        }

        public void setList(List<ListBean> list) {
            this.list = list;
            notifyPropertyChanged(40);
        }

        /**
         * Summary row without the departmentId, manageId, operator, reviewDate, signUrl and both
         * lists that the detail DataBean has; id is a String in both types.
         */
        public static class ListBean extends BaseObservable {

            private String baseInfoContent;
            private String createTimeStr;
            private String departmentName;
            private String findProblem;
            private String handleOpinion;
            /**
             * Stored as given and may be null; it is the only id field in a row.
             */
            private String id;
            private String manageUserName;
            private String rectificationResult;
            /**
             * Of the two signature link fields in the detail bean, only reviewSignUrl is present
             * here, with the same id 84.
             */
            private String reviewSignUrl;

            @Bindable
            public String getBaseInfoContent() {
                return baseInfoContent;
            }

            @Bindable
            public String getCreateTimeStr() {
                return createTimeStr;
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
            public String getManageUserName() {
                return manageUserName;
            }

            @Bindable
            public String getRectificationResult() {
                return rectificationResult;
            }

            @Bindable
            public String getReviewSignUrl() {
                return reviewSignUrl;
            }

            public void setBaseInfoContent(String baseInfoContent) {
                this.baseInfoContent = baseInfoContent;
                notifyPropertyChanged(2);
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
                notifyPropertyChanged(8);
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

            public void setManageUserName(String manageUserName) {
                this.manageUserName = manageUserName;
                notifyPropertyChanged(43);
            }

            public void setRectificationResult(String rectificationResult) {
                this.rectificationResult = rectificationResult;
                notifyPropertyChanged(76);
            }

            /**
             * Like the other setters, it notifies after the assignment, so the getter already
             * returns the new value when listeners run.
             */
            public void setReviewSignUrl(String reviewSignUrl) {
                this.reviewSignUrl = reviewSignUrl;
                notifyPropertyChanged(84);
            }
        }
    }
}
