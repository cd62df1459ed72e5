/*
 * Receives the withdrawal detail response: a data record plus resultCode and resultDesc strings
 * describing the outcome. DataBean keeps one withdrawal's fields, from order, audit and payout
 * times to account, type and reason text, with money as the only numeric field. Values are set
 * through setters and read back through getters unchanged, with no conversion.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails;

/**
 * 提现详情bean
 */

public class CashWithdrawalDetailsBean {

    /**
     * data : {"id":"","orderTimeView":"","money":0,"status":"","thirdNickName":"","withdrawType":"","withdrawQuery":"","withdrawAccount":"","predictTimeView":"","thirdResult":"","auditTimeView":"","auditReason":"","auditStatus":"","ordeNo":"","thirdTimeViewe":""}
     * resultCode : 0
     * resultDesc :
     */

    private DataBean data;
    /**
     * Kept as a String even though the sample shows 0, so callers compare it as text rather than
     * as a number.
     */
    private String resultCode;
    private String resultDesc;

    /**
     * Returns null until setData is called.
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
     * One withdrawal record; every field except money is a String and starts as null.
     */
    public static class DataBean {
        /**
         * id :
         * orderTimeView :
         * money : 0
         * status :
         * thirdNickName :
         * withdrawType :
         * withdrawQuery :
         * withdrawAccount :
         * predictTimeView :
         * thirdResult :
         * auditTimeView :
         * auditReason :
         * auditStatus :
         * ordeNo :
         * thirdTimeViewe :
         */

        private String id;
        private String orderTimeView;
        /**
         * An int, so it starts at 0 rather than null and cannot tell a missing amount from a zero
         * one; no unit or scale is applied here.
         */
        private int money;
        /**
         * Held as a String, as is auditStatus, so callers must compare text such as "1" rather
         * than the int 1.
         */
        private String status;
        private String thirdNickName;
        private String withdrawType;
        private String withdrawQuery;
        private String withdrawAccount;
        /**
         * Like the other TimeView fields, a String that this class never parses as a date.
         */
        private String predictTimeView;
        private String thirdResult;
        private String auditTimeView;
        private String auditReason;
        private String auditStatus;
        /**
         * Spelled ordeNo, the same as its key in the sample above.
         */
        private String ordeNo;
        /**
         * Spelled thirdTimeViewe, the same as its key in the sample above.
         */
        private String thirdTimeViewe;

        public String getId() {
            return id;
        }

        public String getOrderTimeView() {
            return orderTimeView;
        }

        /**
         * Returns the stored int as is, which is 0 both before any value is set and for a zero
         * amount.
         */
        public int getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getThirdNickName() {
            return thirdNickName;
        }

        public String getWithdrawType() {
            return withdrawType;
        }

        public String getWithdrawQuery() {
            return withdrawQuery;
        }

        public String getWithdrawAccount() {
            return withdrawAccount;
        }

        public String getPredictTimeView() {
            return predictTimeView;
        }

        public String getThirdResult() {
            return thirdResult;
        }

        public String getAuditTimeView() {
            return auditTimeView;
        }

        public String getAuditReason() {
            return auditReason;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getOrdeNo() {
            return ordeNo;
        }

        public String getThirdTimeViewe() {
            return thirdTimeViewe;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderTimeView(String orderTimeView) {
            this.orderTimeView = orderTimeView;
        }

        /**
         * Stores the amount unchanged, with no check on sign or range.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setThirdNickName(String thirdNickName) {
            this.thirdNickName = thirdNickName;
        }

        public void setWithdrawType(String withdrawType) {
            this.withdrawType = withdrawType;
        }

        public void setWithdrawQuery(String withdrawQuery) {
            this.withdrawQuery = withdrawQuery;
        }

        public void setWithdrawAccount(String withdrawAccount) {
            this.withdrawAccount = withdrawAccount;
        }

        public void setPredictTimeView(String predictTimeView) {
            this.predictTimeView = predictTimeView;
        }

        public void setThirdResult(String thirdResult) {
            this.thirdResult = thirdResult;
        }

        public void setAuditTimeView(String auditTimeView) {
            this.auditTimeView = auditTimeView;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setOrdeNo(String ordeNo) {
            this.ordeNo = ordeNo;
        }

        public void setThirdTimeViewe(String thirdTimeViewe) {
            this.thirdTimeViewe = thirdTimeViewe;
        }
    }
}
