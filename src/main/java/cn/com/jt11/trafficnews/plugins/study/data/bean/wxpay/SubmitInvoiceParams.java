/*
 * Builds a request from a sign string, an oauth part holding a user id, and a body holding the
 * invoice details and a list of order ids. The constructor takes all three parts, and each can be
 * replaced later through its setter. The user id appears in both OauthBean and BodyBean. The two
 * are set separately, and nothing here keeps them equal.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay;

import java.util.List;

public class SubmitInvoiceParams {
    /**
     * sign is stored as given. Nothing here computes it or checks it against oauth or body, so
     * replacing either after construction leaves sign unchanged.
     */
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Any argument may be null; the constructor stores each one without checks.
     */
    public SubmitInvoiceParams(String sign, OauthBean oauth, BodyBean body) {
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


    public static class OauthBean {

        private String userId;

        /**
         * This is the only constructor, so an OauthBean always starts from a userId argument,
         * which may still be null.
         */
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
     * BodyBean has only the implicit no-arg constructor. Every field starts null and is filled
     * through the setters.
     */
    public static class BodyBean {
        private String address;
        private String bankName;
        private String bankNumber;
        private String idCard;
        private String invoiceCompe;
        private String invoiceDetails;
        private String invoiceEmail;
        private String invoiceHead;
        private String invoicePhone;
        private String invoiceType;
        /**
         * orderIds is kept as the list passed in, not a copy, so later changes the caller makes to
         * that list show up in this body.
         */
        private List<String> orderIds;
        private String phone;
        private String socialCreditCode;
        /**
         * This field is separate from oauth.userId; setting one does not change the other.
         */
        private String userId;

        public String getAddress() {
            return address;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getInvoiceCompe() {
            return invoiceCompe;
        }

        public String getInvoiceDetails() {
            return invoiceDetails;
        }

        public String getInvoiceEmail() {
            return invoiceEmail;
        }

        public String getInvoiceHead() {
            return invoiceHead;
        }

        public String getInvoicePhone() {
            return invoicePhone;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public List<String> getOrderIds() {
            return orderIds;
        }

        public String getPhone() {
            return phone;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setInvoiceCompe(String invoiceCompe) {
            this.invoiceCompe = invoiceCompe;
        }

        public void setInvoiceDetails(String invoiceDetails) {
            this.invoiceDetails = invoiceDetails;
        }

        public void setInvoiceEmail(String invoiceEmail) {
            this.invoiceEmail = invoiceEmail;
        }

        public void setInvoiceHead(String invoiceHead) {
            this.invoiceHead = invoiceHead;
        }

        public void setInvoicePhone(String invoicePhone) {
            this.invoicePhone = invoicePhone;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setOrderIds(List<String> orderIds) {
            this.orderIds = orderIds;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
