/*
 * Holds a parsed order-detail response: a result code and description beside a DataBean with one
 * order's payment fields, which in turn nests an InvoiceInfoBean with invoice details. The
 * @SerializedName annotations show Gson binds these fields to JSON. Keys match field names except
 * where an annotation gives the key. Every getter returns the stored field as is and every setter
 * overwrites it, so callers see exactly what was parsed or last set. Absent keys leave int fields
 * at 0, the double at 0.0 and references, including both nested beans, at null, so readers must
 * check data and invoiceInfo before going deeper.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.paymentrecord;

import com.google.gson.annotations.SerializedName;

public class OrderDetailBean {
    /**
     * Stays null if the JSON has no data key or gives it as null, so any read of order fields must
     * test it first.
     */
    private DataBean data;
    /**
     * resultCode and resultDesc are kept as raw strings; nothing in this class checks or
     * interprets their values, which is left to the caller.
     */
    private String resultCode;
    private String resultDesc;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it alter this
     * response.
     */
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
     * One order's fields. Money amounts and times are strings, so no number or date parsing
     * happens here and whatever format arrives is kept verbatim. Codes such as costMode, payType,
     * payer and payment are plain ints whose meaning this class does not define.
     */
    public static class DataBean {
        /**
         * amount and buyAmount are strings, unlike the invoice's double amount, so a caller doing
         * arithmetic must parse them and handle a null or non-numeric value itself.
         */
        private String amount;
        private String buyAmount;
        private int costMode;
        private String costType;
        private String endTime;
        private String id;
        /**
         * invalid and isNopay are int flags, not booleans; an absent key reads back as 0, which
         * cannot be told apart from an explicit 0.
         */
        private int invalid;
        /**
         * Nested invoice record; null when the order object carries no invoiceInfo value.
         */
        private InvoiceInfoBean invoiceInfo;
        /**
         * invoiceHead and invoiceType here are the order's own values, read from keys of those
         * names in the order object; the same-named keys inside the invoice object land in
         * invoiceHeadX and invoiceTypeX instead.
         */
        private int invoiceHead;
        private String invoiceType;
        private int isNopay;
        private String merchantId;
        private String payTime;
        private int payType;
        private int payer;
        private int payment;
        private String paymentAccount;
        private String subsystemId;
        private String subsystemName;
        private String validDate;

        public String getAmount() {
            return amount;
        }

        public String getBuyAmount() {
            return buyAmount;
        }

        public int getCostMode() {
            return costMode;
        }

        public String getCostType() {
            return costType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public int getInvalid() {
            return invalid;
        }

        public int getInvoiceHead() {
            return invoiceHead;
        }

        public InvoiceInfoBean getInvoiceInfo() {
            return invoiceInfo;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public int getIsNopay() {
            return isNopay;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public int getPayer() {
            return payer;
        }

        public int getPayment() {
            return payment;
        }

        public String getPaymentAccount() {
            return paymentAccount;
        }

        public String getSubsystemId() {
            return subsystemId;
        }

        public String getSubsystemName() {
            return subsystemName;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBuyAmount(String buyAmount) {
            this.buyAmount = buyAmount;
        }

        public void setCostMode(int costMode) {
            this.costMode = costMode;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvalid(int invalid) {
            this.invalid = invalid;
        }

        public void setInvoiceHead(int invoiceHead) {
            this.invoiceHead = invoiceHead;
        }

        public void setInvoiceInfo(InvoiceInfoBean invoiceInfo) {
            this.invoiceInfo = invoiceInfo;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setIsNopay(int isNopay) {
            this.isNopay = isNopay;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPayer(int payer) {
            this.payer = payer;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public void setPaymentAccount(String paymentAccount) {
            this.paymentAccount = paymentAccount;
        }

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }

        public void setSubsystemName(String subsystemName) {
            this.subsystemName = subsystemName;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }

        public static class InvoiceInfoBean {
            private String address;
            /**
             * Filled from the invoice's "amount" key as a double: a JSON number 12.5 becomes 12.5,
             * and a missing key yields 0.0 rather than null.
             */
            @SerializedName("amount")
            private double amountX;
            private String bankName;
            private String bankNumber;
            private String createTime;
            /**
             * Object-typed fields (this one and orderId, taxNumber, updateTime, updateUserId
             * below) take whatever JSON type arrives: under Gson that is null, a String, a Double
             * for any number, a List for an array or a Map for an object, so readers must check
             * the runtime type before casting.
             */
            private Object createUserId;
            private String idCard;
            /**
             * Read from the invoice's own "id" key, separate from the order id held in DataBean.
             */
            @SerializedName("id")
            private String idX;
            private int invoice;
            private String invoiceCompe;
            private String invoiceDetails;
            private String invoiceEmail;
            @SerializedName("invoiceHead")
            private int invoiceHeadX;
            private String invoicePhone;
            @SerializedName("invoiceType")
            private String invoiceTypeX;
            private Object orderId;
            private String phone;
            private String socialCreditCode;
            private Object taxNumber;
            private Object updateTime;
            private Object updateUserId;
            private String userId;

            public String getAddress() {
                return address;
            }

            public double getAmountX() {
                return amountX;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankNumber() {
                return bankNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getCreateUserId() {
                return createUserId;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getIdX() {
                return idX;
            }

            public int getInvoice() {
                return invoice;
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

            public int getInvoiceHeadX() {
                return invoiceHeadX;
            }

            public String getInvoicePhone() {
                return invoicePhone;
            }

            public String getInvoiceTypeX() {
                return invoiceTypeX;
            }

            public Object getOrderId() {
                return orderId;
            }

            public String getPhone() {
                return phone;
            }

            public String getSocialCreditCode() {
                return socialCreditCode;
            }

            public Object getTaxNumber() {
                return taxNumber;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public Object getUpdateUserId() {
                return updateUserId;
            }

            public String getUserId() {
                return userId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Because of the annotation, the value set here is what Gson would write under the
             * "amount" key if this bean is serialized.
             */
            public void setAmountX(double amountX) {
                this.amountX = amountX;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankNumber(String bankNumber) {
                this.bankNumber = bankNumber;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(Object createUserId) {
                this.createUserId = createUserId;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public void setInvoice(int invoice) {
                this.invoice = invoice;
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

            public void setInvoiceHeadX(int invoiceHeadX) {
                this.invoiceHeadX = invoiceHeadX;
            }

            public void setInvoicePhone(String invoicePhone) {
                this.invoicePhone = invoicePhone;
            }

            public void setInvoiceTypeX(String invoiceTypeX) {
                this.invoiceTypeX = invoiceTypeX;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSocialCreditCode(String socialCreditCode) {
                this.socialCreditCode = socialCreditCode;
            }

            public void setTaxNumber(Object taxNumber) {
                this.taxNumber = taxNumber;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserId(Object updateUserId) {
                this.updateUserId = updateUserId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
