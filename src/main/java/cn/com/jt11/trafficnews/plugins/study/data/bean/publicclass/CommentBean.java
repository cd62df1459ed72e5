/*
 * Models the comment answer in three levels: the status pair, a DataBean holding the page of
 * comments and the current user, and the entries of that page. Only the comment entries have
 * setters, so unlike the rest of the answer an entry can be built or changed by a caller, while
 * the current user's info is read-only.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass;

import java.util.List;

/**
 * One page of a public class's comments and the current user's name and picture.
 */
public class CommentBean {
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
         * The page and the user are separate objects, and either stays null when it is not filled,
         * so callers check both.
         */
        private CommentPageBean commentPage;
        private CurrentUserInfoBean currentUserInfo;

        public CommentPageBean getCommentPage() {
            return commentPage;
        }

        public CurrentUserInfoBean getCurrentUserInfo() {
            return currentUserInfo;
        }

        public static class CommentPageBean {
            /**
             * total sits beside list and is not derived from it.
             */
            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * nickName and headImgUrl match the two String fields of CurrentUserInfoBean, so
                 * an entry can take those values straight from the current user.
                 */
                private String nickName;
                private String headImgUrl;
                private String content;
                /**
                 * publishTime is text and is shown as given.
                 */
                private String publishTime;

                public String getNickName() {
                    return nickName;
                }

                /**
                 * The setters only store the value without any check, so null or empty text is
                 * kept as is.
                 */
                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getPublishTime() {
                    return publishTime;
                }

                public void setPublishTime(String publishTime) {
                    this.publishTime = publishTime;
                }
            }
        }

        /**
         * CurrentUserInfoBean has getters only, so its values change only when its fields are
         * filled from outside.
         */
        public static class CurrentUserInfoBean {
            private String nickName;
            private String headImgUrl;

            public String getNickName() {
                return nickName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }
        }
    }
}
