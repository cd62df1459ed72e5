/*
 * Models the invoice-order answer as the status pair around a DataBean with two counts and one
 * ListBean per order. isClick is the only field with a setter, so a user's selection is kept on
 * the entries themselves while every other field stays as it arrived.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay;

import java.util.List;

/**
 * One page of the paid orders an invoice can be written for; isClick 1 marks a selected order, isExpire 1 one too old to invoice.
 */
public class InvoiceListBean {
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
        private int total;
        /**
         * total and totalCount are separate ints, and nothing here ties either one to the size of
         * the list.
         */
        private int totalCount;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String subsystemName;
            /**
             * amount is text, so adding up the selected orders needs each amount parsed first.
             */
            private String amount;
            private String payTime;
            /**
             * isExpire is an int flag, so an unset value reads 0, the same as not expired.
             */
            private int isExpire;
            private int isClick;

            public String getId() {
                return id;
            }

            public String getSubsystemName() {
                return subsystemName;
            }

            public String getAmount() {
                return amount;
            }

            public String getPayTime() {
                return payTime;
            }

            public int getIsExpire() {
                return isExpire;
            }

            public int getIsClick() {
                return isClick;
            }

            /**
             * Stores the value without any check, so values other than 0 and 1 are kept as well.
             */
            public void setIsClick(int isClick) {
                this.isClick = isClick;
            }
        }
    }
}
