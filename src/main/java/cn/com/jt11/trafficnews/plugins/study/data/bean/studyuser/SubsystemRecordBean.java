/*
 * Models the study home's answer as the status pair around a DataBean with the missing-information
 * code, the trial flag and three lists. The trial list reuses AreaDictBean from StudyDefaultBean,
 * so its entries have that class's shape. The other two lists use the nested SubsystemExtListBean,
 * one per subsystem, and UserMsgIndexVOListBean, one per notice. No field is assigned here, so
 * unset values read null or 0.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser;

import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyDefaultBean.DataBean.AreaDictBean;
import java.util.List;

/**
 * The study home's answers: the student's subsystems (or, with freeType "1", the trial list), what information is missing (missingType 0 to 5) and the notices.
 */
public class SubsystemRecordBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * missingType is an int, so an unset value reads 0, which is itself one of the codes 0 to
         * 5, and an absent value cannot be told apart from code 0.
         */
        private int missingType;
        /**
         * freeType is a String, so test it with "1".equals(freeType) rather than with == or as a
         * number; a null freeType then simply is not the trial case.
         */
        private String freeType;
        /**
         * Which of freeSubSystemList and subsystemExtList holds the entries follows freeType, and
         * the other may be null or empty, so read the matching list and check it for null.
         */
        private List<AreaDictBean> freeSubSystemList;
        private List<SubsystemExtListBean> subsystemExtList;
        private List<UserMsgIndexVOListBean> userMsgIndexVOList;

        public int getMissingType() {
            return missingType;
        }

        public String getFreeType() {
            return freeType;
        }

        public List<AreaDictBean> getFreeSubSystemList() {
            return freeSubSystemList;
        }

        public List<SubsystemExtListBean> getSubsystemExtList() {
            return subsystemExtList;
        }

        public List<UserMsgIndexVOListBean> getUserMsgIndexVOList() {
            return userMsgIndexVOList;
        }

        public static class SubsystemExtListBean {
            private String subsystemId;
            private String subsystemName;
            private String educationType;
            private String province;
            private String city;
            /**
             * cityId is kept beside the city name, so a caller has both the shown text and the
             * key.
             */
            private String cityId;
            /**
             * The four flags from isEnter to isEnterpriseNoEntry are ints, and any unset one reads
             * 0.
             */
            private int isEnter;
            private int isCreateEnterprise;
            private int isCancelPersonal;
            private int isEnterpriseNoEntry;
            /**
             * contactPerson and phone name whom to call for this subsystem, and either may be
             * null.
             */
            private String contactPerson;
            private String phone;

            public String getSubsystemId() {
                return subsystemId;
            }

            public String getSubsystemName() {
                return subsystemName;
            }

            public String getEducationType() {
                return educationType;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCityId() {
                return cityId;
            }

            public int getIsEnter() {
                return isEnter;
            }

            public int getIsCreateEnterprise() {
                return isCreateEnterprise;
            }

            public int getIsCancelPersonal() {
                return isCancelPersonal;
            }

            public int getIsEnterpriseNoEntry() {
                return isEnterpriseNoEntry;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class UserMsgIndexVOListBean {
            private String title;
            /**
             * The send time is already text, and this class does not parse it.
             */
            private String sendTimeStr;

            public String getTitle() {
                return title;
            }

            public String getSendTimeStr() {
                return sendTimeStr;
            }
        }
    }
}
