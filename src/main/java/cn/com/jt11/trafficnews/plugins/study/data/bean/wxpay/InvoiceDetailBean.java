/*
 * Holds a response with a result code, a description and one invoice record as plain beans with no
 * change notification. The record carries an invoice's title, type, company, contact, bank and
 * credit-code fields plus an id. Apart from id, its field names match those of
 * SubmitInvoiceParams.BodyBean, which has orderIds and userId instead. A loaded record can
 * therefore be copied field by field into a submit body.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay;

public class InvoiceDetailBean {

    /**
     * data is null until setData is called, so a caller reading getData().getX() must check for
     * null first.
     */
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
     * Every field is a String, including invoiceType and invoiceHead.
     * WXPayParams.BodyBean.InvoiceBean holds invoiceHead as an int, so moving the value between
     * them needs a parse; for example "1" becomes 1.
     */
    public static class DataBean {

        private String bankName;
        private String idCard;
        private String invoiceCompe;
        private String address;
        private String invoiceEmail;
        private String invoiceType;
        private String bankNumber;
        private String invoiceHead;
        private String invoicePhone;
        /**
         * phone and invoicePhone are separate fields, and setting one leaves the other unchanged.
         */
        private String phone;
        private String invoiceDetails;
        private String socialCreditCode;
        /**
         * id has no field in SubmitInvoiceParams.BodyBean to receive it.
         */
        private String id;

        public String getBankName() {
            return bankName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getInvoiceCompe() {
            return invoiceCompe;
        }

        public String getAddress() {
            return address;
        }

        public String getInvoiceEmail() {
            return invoiceEmail;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getInvoiceHead() {
            return invoiceHead;
        }

        public String getInvoicePhone() {
            return invoicePhone;
        }

        public String getPhone() {
            return phone;
        }

        public String getInvoiceDetails() {
            return invoiceDetails;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public String getId() {
            return id;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setInvoiceCompe(String invoiceCompe) {
            this.invoiceCompe = invoiceCompe;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setInvoiceEmail(String invoiceEmail) {
            this.invoiceEmail = invoiceEmail;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public void setInvoiceHead(String invoiceHead) {
            this.invoiceHead = invoiceHead;
        }

        public void setInvoicePhone(String invoicePhone) {
            this.invoicePhone = invoicePhone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setInvoiceDetails(String invoiceDetails) {
            this.invoiceDetails = invoiceDetails;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
