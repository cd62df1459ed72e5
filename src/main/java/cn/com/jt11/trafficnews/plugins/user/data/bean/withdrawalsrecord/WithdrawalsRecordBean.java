/*
 * Holds one page of withdrawal records: the reply wraps a DataBean with an overall count and this
 * page's rows. Rows come in two kinds, told apart by the int resType: heading rows, and withdrawal
 * rows with an id, an amount and two status codes. The int fields default to 0 when never set, so
 * a missing resType reads as 0, not 1.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord;

import java.util.List;

public class WithdrawalsRecordBean {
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
         * An int that reads 0 when unset; comparing it with the rows loaded so far tells whether
         * more pages remain.
         */
        private int totalCountAll;
        private List<PageListBean> pageList;

        public int getTotalCountAll() {
            return totalCountAll;
        }

        public void setTotalCountAll(int totalCountAll) {
            this.totalCountAll = totalCountAll;
        }

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        /** A withdrawal, or (resType 1) a heading row holding the date. */
        public static class PageListBean {
            private String id;
            /**
             * A missing value reads 0, which is not 1, so such a row is not treated as a heading.
             */
            private int resType;
            private String orderTimeView;
            /**
             * A String kept exactly as received; parse it before doing any arithmetic.
             */
            private String money;
            /**
             * auditStatus and status are separate int codes. Both read 0 when unset, so a 0 cannot
             * be told apart from a missing value.
             */
            private int auditStatus;
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getResType() {
                return resType;
            }

            public void setResType(int resType) {
                this.resType = resType;
            }

            public String getOrderTimeView() {
                return orderTimeView;
            }

            public void setOrderTimeView(String orderTimeView) {
                this.orderTimeView = orderTimeView;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
