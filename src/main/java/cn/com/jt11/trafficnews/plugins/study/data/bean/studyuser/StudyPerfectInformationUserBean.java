/*
 * Puts request-style fields and reply-style fields in one class: an oauth part, a body carrying a
 * dict value and a user id, and a sign, next to a result code, a description and a DataBean of
 * four option lists. All members are stored values with no checks or derived results. The
 * department list reuses the department element type nested in SelectCompanyBean, so its shape
 * follows that class. The education, identity and industry entries are defined here, and each
 * shows its dictName through toString.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser;

import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCompanyBean;

import java.util.List;

public class StudyPerfectInformationUserBean {

    /**
     * data, oauth and body all start null and stay null until set, so any of them may be absent on
     * a given instance.
     */
    private DataBean data;
    private OauthBean oauth;
    private BodyBean body;
    private String sign;
    private String resultCode;
    private String resultDesc;

    public DataBean getData() {
        return data;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public BodyBean getBody() {
        return body;
    }

    public String getSign() {
        return sign;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * Any of the four lists stays null, not empty, until set, so callers should check each one
     * before iterating.
     */
    public static class DataBean {
        /**
         * Elements are SelectCompanyBean.DataBean.ListBean.DepartmentVOListBean, so a change to
         * that nested class changes what this list holds.
         */
        private List<SelectCompanyBean.DataBean.ListBean.DepartmentVOListBean> departmentList;
        private List<EduListBean> eduList;
        private List<IdentityListBean> identityList;
        private List<IndustryListBean> industryList;


        public List<SelectCompanyBean.DataBean.ListBean.DepartmentVOListBean> getDepartmentList() {
            return departmentList;
        }

        public List<EduListBean> getEduList() {
            return eduList;
        }

        public List<IdentityListBean> getIdentityList() {
            return identityList;
        }

        public List<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public void setDepartmentList(List<SelectCompanyBean.DataBean.ListBean.DepartmentVOListBean> departmentList) {
            this.departmentList = departmentList;
        }

        public void setEduList(List<EduListBean> eduList) {
            this.eduList = eduList;
        }

        public void setIdentityList(List<IdentityListBean> identityList) {
            this.identityList = identityList;
        }

        public void setIndustryList(List<IndustryListBean> industryList) {
            this.industryList = industryList;
        }


        /**
         * EduListBean has only dictName and dictValue, with no id or icon, unlike the identity and
         * industry entries below.
         */
        public static class EduListBean {

            private String dictName;
            private String dictValue;

            public String getDictName() {
                return dictName;
            }

            public String getDictValue() {
                return dictValue;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            /**
             * Returns dictName only, so the text leaves out dictValue.
             */
            @Override
            public String toString() {
                return dictName;
            }
        }

        /**
         * This IdentityListBean is a different type from
         * StudyPerfectInformationBean.DataBean.IdentityListBean: it has an icon where that one has
         * an id, so the two cannot be used in place of each other.
         */
        public static class IdentityListBean {

            private String dictName;
            private String dictValue;
            private String icon;

            public String getDictName() {
                return dictName;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getIcon() {
                return icon;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            @Override
            public String toString() {
                return dictName;
            }
        }

        /**
         * Adds to the dict name and value an icon, an identity code and name, and an int isJump.
         */
        public static class IndustryListBean {

            private String dictName;
            private String dictValue;
            private String icon;
            /**
             * identityCode and identityName are independent fields; setting one does not update
             * the other.
             */
            private String identityCode;
            private String identityName;
            /**
             * isJump is an int that reads 0 when unset, while the field of the same name in
             * StudySubmitInformationParams.BodyBean is a String. Moving the value between them
             * needs a conversion such as String.valueOf or Integer.parseInt, and parseInt throws
             * NumberFormatException on null or non-numeric text.
             */
            private int isJump;

            public String getDictName() {
                return dictName;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getIcon() {
                return icon;
            }

            public String getIdentityCode() {
                return identityCode;
            }

            public String getIdentityName() {
                return identityName;
            }

            public int getIsJump() {
                return isJump;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIdentityCode(String identityCode) {
                this.identityCode = identityCode;
            }

            public void setIdentityName(String identityName) {
                this.identityName = identityName;
            }

            public void setIsJump(int isJump) {
                this.isJump = isJump;
            }

            @Override
            public String toString() {
                // Returns dictName only, leaving out icon, the identity fields and isJump.
                return dictName;
            }
        }
    }

    /**
     * Unlike the OauthBean classes in the params types, this one has no constructor taking a user
     * id, so userId stays null until setUserId is called.
     */
    public static class OauthBean {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Holds a dictValue and a userId; this userId is independent of the one in oauth, and nothing
     * keeps them equal.
     */
    public static class BodyBean {

        private String dictValue;
        private String userId;

        public String getDictValue() {
            return dictValue;
        }

        public String getUserId() {
            return userId;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
