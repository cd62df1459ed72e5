/*
 * Models the payment-record answer as the status pair around a DataBean with two counts and one
 * ListBean per payment. No field is assigned in the class, so unset values read null or 0.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.paymentrecord;

import java.util.List;

/**
 * One page of the student's payment records: payment 1 paid, 2 paying, 3 failed; invoiceStatus 1 or 2 once an invoice was asked for.
 */
public class PaymentRecordBean {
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
         * total and totalCount are two separate ints, and this class neither explains how they
         * differ nor keeps them equal.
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
             * amount is text, not a number, so it is shown as given and must be parsed before it
             * is summed.
             */
            private String amount;
            private String payTime;
            /**
             * payment is an int, so an unset value reads 0, which lies outside the 1 to 3 range.
             */
            private int payment;
            /**
             * invoiceStatus is a String while payment is an int, so compare it with "1" and "2" as
             * text, not as numbers.
             */
            private String invoiceStatus;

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

            public int getPayment() {
                return payment;
            }

            public String getInvoiceStatus() {
                return invoiceStatus;
            }
        }
    }
}
