/*
 * Builds a payment request from a sign string, an oauth part with a user id, and a body describing
 * the order, payment type, platform, invoice choice and an optional nested invoice. The outer
 * class and every nested class implement Serializable, because serializing the outer object also
 * writes oauth, body and body's invoice. A nested field whose type was not Serializable would make
 * writing fail. Unlike SubmitInvoiceParams, this class also has a no-arg constructor, so it can be
 * built empty and filled through the setters.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay;

import com.google.gson.Gson;

import java.io.Serializable;

public class WXPayParams implements Serializable{

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Stores the three parts as given, with no checks. sign is not recomputed when body or oauth
     * is later replaced through a setter.
     */
    public WXPayParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public String getSign() {
        return sign;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public static class OauthBean implements Serializable{

        private String userId;

        public OauthBean(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Leaves sign, oauth and body null. getBody() returns null until setBody runs, so a caller
     * filling the body through getBody() must set it first.
     */
    public WXPayParams() {
    }

    public static class BodyBean implements Serializable{

        /**
         * Every body field is a String, including isInvoice and status, so an unset value reads as
         * null.
         */
        private String isInvoice;
        private String payType;
        private String orderId;
        private String subsystemId;
        private String userId;
        private String buyType;
        private String status;
        private String invoiceId;
        private String outTradeNo;
        private String platform;
        /**
         * The field is named invoice, while its accessors are getInvoiceBean and setInvoiceBean.
         * Gson, which this file uses, writes fields by field name, so its output would use the key
         * invoice.
         */
        private InvoiceBean invoice;

        public String getBuyType() {
            return buyType;
        }

        public InvoiceBean getInvoiceBean() {
            return invoice;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPayType() {
            return payType;
        }

        public String getPlatform() {
            return platform;
        }

        public String getStatus() {
            return status;
        }

        public String getSubsystemId() {
            return subsystemId;
        }

        public String getUserId() {
            return userId;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public void setInvoiceBean(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public void setIsInvoice(String isInvoice) {
            this.isInvoice = isInvoice;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public static class InvoiceBean implements Serializable{
            /**
             * invoice and invoiceHead are ints and read as 0 when never set, while the String
             * fields stay null. InvoiceDetailBean holds invoiceHead as a String instead.
             */
            private int invoice;
            private String invoiceCompe;
            private String invoiceEmail;
            private int invoiceHead;
            private String invoicePhone;
            private String invoiceType;
            private String socialCreditCode;

            public int getInvoice() {
                return invoice;
            }

            public String getInvoiceCompe() {
                return invoiceCompe;
            }

            public String getInvoiceEmail() {
                return invoiceEmail;
            }

            public int getInvoiceHead() {
                return invoiceHead;
            }

            public String getInvoicePhone() {
                return invoicePhone;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public String getSocialCreditCode() {
                return socialCreditCode;
            }

            public void setInvoice(int invoice) {
                this.invoice = invoice;
            }

            public void setInvoiceCompe(String invoiceCompe) {
                this.invoiceCompe = invoiceCompe;
            }

            public void setInvoiceEmail(String invoiceEmail) {
                this.invoiceEmail = invoiceEmail;
            }

            public void setInvoiceHead(int invoiceHead) {
                this.invoiceHead = invoiceHead;
            }

            public void setInvoicePhone(String invoicePhone) {
                this.invoicePhone = invoicePhone;
            }

            public void setInvoiceType(String invoiceType) {
                this.invoiceType = invoiceType;
            }

            public void setSocialCreditCode(String socialCreditCode) {
                this.socialCreditCode = socialCreditCode;
            }

            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }
    }
}
