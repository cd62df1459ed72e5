/*
 * Holds one page of a follow list. The reply's result code and description wrap a DataBean with a
 * total count and the current page's entries. Each PageListBean gives one user's id, nickname,
 * head image, description, rank code and focus type, all as Strings. totalCount is for the whole
 * list while pageList holds one page, so comparing the count with the items loaded so far tells
 * whether more pages remain.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow;

import java.util.List;

public class FollowListBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when unset. Example: with a totalCount of 25 and 20 entries
         * loaded, 5 remain.
         */
        private int totalCount;
        /**
         * The setter stores the given list itself, not a copy.
         */
        private List<PageListBean> pageList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        /** A followed user or fan; focusType "1" when followed back. */
        public static class PageListBean {
            private String befocusId;
            private String nickName;
            private String headImg;
            private String userDesc;
            private String rankCode;
            /**
             * A String, so compare it with the text "1", not the number 1.
             */
            private String focusType;

            public String getBefocusId() {
                return befocusId;
            }

            public void setBefocusId(String befocusId) {
                this.befocusId = befocusId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getUserDesc() {
                return userDesc;
            }

            public void setUserDesc(String userDesc) {
                this.userDesc = userDesc;
            }

            public String getRankCode() {
                return rankCode;
            }

            public void setRankCode(String rankCode) {
                this.rankCode = rankCode;
            }

            public String getFocusType() {
                return focusType;
            }

            public void setFocusType(String focusType) {
                this.focusType = focusType;
            }
        }
    }
}
