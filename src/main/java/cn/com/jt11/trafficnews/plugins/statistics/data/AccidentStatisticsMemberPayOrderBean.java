/*
 * Carries the reply for a member pre-payment order: a result code and description, plus a DataBean
 * whose single PreOrderVOBean holds the amount, deadline and payment name. Each of these values is
 * a String that is stored and returned as given, so the caller must parse the amount and end time
 * before using them. When a nested object is missing, getData or getPreOrderVO returns null.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

public class AccidentStatisticsMemberPayOrderBean {
    /**
     * 返回结果编码
     */
    private String resultCode;
    /**
     * 返回结果说明
     */
    private String resultDesc;
    /**
     * 会员预支付单信息
     */
    private DataBean data;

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

    public static class DataBean {
        private PreOrderVOBean preOrderVO;

        public PreOrderVOBean getPreOrderVO() {
            return preOrderVO;
        }

        public void setPreOrderVO(PreOrderVOBean preOrderVO) {
            this.preOrderVO = preOrderVO;
        }

        /**
         * amount is text, not a number, so comparing amounts needs parsing; for example "12.50"
         * sorts before "9.90" as Strings, the reverse of their numeric order.
         */
        public static class PreOrderVOBean {
            /**
             * 支付金额
             */
            private String amount;
            /**
             * 支付截止时间
             */
            private String endTime;
            /**
             * 支付类型名称
             */
            private String payName;

            public String getAmount() {
                return amount;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getPayName() {
                return payName;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }
        }
    }
}
