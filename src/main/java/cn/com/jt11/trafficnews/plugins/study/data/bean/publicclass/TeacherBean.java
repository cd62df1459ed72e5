/*
 * Models the teacher answer as the status pair around one DataBean that holds the teacher's own
 * fields, the three share values and a paged list of ListBean entries for the teacher's classes.
 * Unlike the other list answers, the teacher fields and the page count sit side by side in the
 * same DataBean. No field is assigned in the class, so the getters return null or 0 until the
 * fields are filled from outside.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass;

import java.util.List;

/**
 * A teacher: name, picture, introduction, what to share and one page of the teacher's classes.
 */
public class TeacherBean {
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
        private String name;
        private String headImgUrl;
        private String introduce;
        /**
         * The share address, picture and title are kept apart, so a caller passes all three when
         * sharing, and any of them may be null.
         */
        private String shareUrl;
        private String shareImgUrl;
        private String shareTitle;
        private int total;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The class entries use idX and nameX rather than id and name, so code reading them
             * must call getIdX and getNameX.
             */
            private String idX;
            private String nameX;
            private String logo;
            private String introduction;
            /**
             * industryTypeNames is a single string, not a list, so any splitting is left to the
             * caller.
             */
            private String industryTypeNames;
            private String onlineTime;

            public String getIdX() {
                return idX;
            }

            public String getNameX() {
                return nameX;
            }

            public String getLogo() {
                return logo;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getIndustryTypeNames() {
                return industryTypeNames;
            }

            public String getOnlineTime() {
                return onlineTime;
            }
        }
    }
}
