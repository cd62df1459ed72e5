/*
 * Holds a page of exchange records. The reply's data carries totalCount and a tradingList whose
 * rows are either trades or date headings, told apart by isDate. Every field stays at its default,
 * 0 or null, until a setter runs.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord;

import java.util.List;

public class ExchangeRecordBean {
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
         * Kept apart from tradingList, whose size also counts the heading rows.
         */
        private int totalCount;
        private List<TradingListBean> tradingList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<TradingListBean> getTradingList() {
            return tradingList;
        }

        public void setTradingList(List<TradingListBean> tradingList) {
            this.tradingList = tradingList;
        }

        /** A trade, or (isDate 1) a heading row whose orderType holds the date. */
        public static class TradingListBean {
            /**
             * Read as a flag: 1 marks a heading row, and an unset int reads as 0, which is a
             * trade.
             */
            private int isDate;
            private String orderType;
            private String orderTime;
            private int direction;
            /**
             * The amount is kept as text, exactly as the reply sent it.
             */
            private String money;

            public int getIsDate() {
                return isDate;
            }

            public void setIsDate(int isDate) {
                this.isDate = isDate;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public int getDirection() {
                return direction;
            }

            public void setDirection(int direction) {
                this.direction = direction;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
