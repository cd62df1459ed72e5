/*
 * Holds one page of a report list: a result code and description at the top, then a DataBean with
 * paging values and a list of PageListBean rows. Each row carries an id, a title, a year-month
 * string and two URL strings. Values go in through the setters and come out of the getters
 * unchanged, with no checks, copies or derived state. A field never set reads back as null, or 0
 * for totalCount.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

import java.util.List;

public class AccidentReportBean {
    /**
     * 返回结果编码
     */
    private String resultCode;
    /**
     * 返回结果说明
     */
    private String resultDesc;
    /**
     * 报告列表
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

    /**
     * Static nested, so it can be created without an AccidentReportBean instance; the outer class
     * holds it through getData and setData.
     */
    public static class DataBean {
        /**
         * currentPage and pageSize are Strings while totalCount is an int, so arithmetic across
         * them needs Integer.parseInt first, which throws NumberFormatException on null or
         * non-numeric text.
         */
        private String currentPage;
        private List<PageListBean> pageList;
        private String pageSize;
        private int totalCount;

        public String getCurrentPage() {
            return currentPage;
        }

        /**
         * Returns the stored list itself with no copy, so rows a caller adds or removes through it
         * are seen by every later getPageList call.
         */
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

        public static class PageListBean {
            /**
             * 报告id
             */
            private String id;
            /**
             * shareUrl and showUrl are plain Strings; nothing here checks that either holds a
             * well-formed URL.
             */
            private String shareUrl;
            private String showUrl;
            /**
             * 标题
             */
            private String title;
            /**
             * 年月
             */
            private String yearMonthStr;

            public String getId() {
                return id;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getShowUrl() {
                return showUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getYearMonthStr() {
                return yearMonthStr;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public void setShowUrl(String showUrl) {
                this.showUrl = showUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setYearMonthStr(String yearMonthStr) {
                this.yearMonthStr = yearMonthStr;
            }
        }
    }
}
