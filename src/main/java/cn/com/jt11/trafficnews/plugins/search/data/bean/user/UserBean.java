/*
 * Holds a user search result as plain mutable beans: a result code and description beside a
 * DataBean, which carries paging values and a list of PageListBean entries, one per user. Every
 * setter stores the given reference and every getter returns it, with no checks or copies, so
 * callers see null strings and lists and zero counts until values are set.
 */
package cn.com.jt11.trafficnews.plugins.search.data.bean.user;

import java.util.List;

public class UserBean {

    /**
     * Status text returned as stored; nothing in these classes reads or compares it.
     */
    private String resultCode;
    private String resultDesc;
    /**
     * Null until setData is called, so a caller going through getData().getPageList() must check
     * each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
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

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public static class DataBean {

        /**
         * Page position and size are strings while totalCount is an int, so callers must parse the
         * first two before any paging arithmetic.
         */
        private String currentPage;
        private String pageSize;
        private int totalCount;
        /**
         * The list passed to setPageList is kept as is, so later changes to it show through
         * getPageList.
         */
        private List<PageListBean> pageList;

        public String getCurrentPage() {
            return currentPage;
        }

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public String getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * One listed user, holding an int focusNum and six strings, each set field by field.
         */
        public static class PageListBean {

            /**
             * Defaults to 0 when unset, so 0 cannot tell a missing value from a real zero.
             */
            private int focusNum;
            private String focusTypeView;
            private String headImg;
            private String nickName;
            private String rankCode;
            private String userDesc;
            private String userId;

            public int getFocusNum() {
                return focusNum;
            }

            public String getFocusTypeView() {
                return focusTypeView;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRankCode() {
                return rankCode;
            }

            public String getUserDesc() {
                return userDesc;
            }

            public String getUserId() {
                return userId;
            }

            public void setFocusNum(int focusNum) {
                this.focusNum = focusNum;
            }

            public void setFocusTypeView(String focusTypeView) {
                this.focusTypeView = focusTypeView;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRankCode(String rankCode) {
                this.rankCode = rankCode;
            }

            public void setUserDesc(String userDesc) {
                this.userDesc = userDesc;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
