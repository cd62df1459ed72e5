/*
 * Holds one payment answer as a DataBean plus the status pair. The DataBean serves two uses:
 * partnerid, prepayid, noncestr, timestamp and sign are the values a WeChat payment request is
 * built from, while status, totalFee, orderTime and orderType describe the order afterwards.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay;

/**
 * The back end's answer to a WeChat payment call: the pre-order (prepay id, signature, whether
 * anything is left to pay) and the order's state afterwards (status "0" paid, "-1" failed,
 * "-2" cancelled). Filled by Gson.
 */
public class WXPayBean {
    private DataBean data;
    private String resultCode;
    private String resultDesc;

    public DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class DataBean {
        private String outTradeNo;
        /**
         * isNeedPay is a String, not a boolean, so it is compared as text, and a null value
         * matches nothing.
         */
        private String isNeedPay;
        private String partnerid;
        private String prepayid;
        /**
         * noncestr, timestamp and sign arrive as strings and are used as given; the signature is
         * made over the request values, so changing any of them would make it stop matching.
         */
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * status is text, so compare it with "0", "-1" or "-2" as strings; a null status matches
         * none of them.
         */
        private String status;
        /**
         * totalFee is a String and must be parsed before any arithmetic.
         */
        private String totalFee;
        private String orderTime;
        private String orderType;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getIsNeedPay() {
            return isNeedPay;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderType() {
            return orderType;
        }
    }
}
