/*
 * Holds a response with a result code, a description and one order record as plain beans. The
 * record has names, three amount strings, two int flags and a list of cost-mode options. Each
 * option has its own amounts, a buy amount with a display string, a date string and an isSelected
 * int. Nothing links the record's amounts to those of an option, so code that shows the chosen
 * option must read the amounts from that option.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay;

import java.util.List;

public class PayOrderBean {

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

    public static class DataBean {

        private String studentName;
        private String subsystemName;
        private String industryName;
        private String costAmount;
        private String discountAmount;
        private String offerAmount;
        /**
         * costMode and isToll are ints, so an unset value reads as 0 rather than null and cannot
         * be told apart from a real 0.
         */
        private int costMode;
        private int isToll;
        /**
         * The list is stored by reference and is null until set. An empty list and a missing list
         * are two distinct states that callers must both handle.
         */
        private List<CostModeVOListBean> costModeVOList;

        public String getStudentName() {
            return studentName;
        }

        public String getSubsystemName() {
            return subsystemName;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getCostAmount() {
            return costAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getOfferAmount() {
            return offerAmount;
        }

        public int getCostMode() {
            return costMode;
        }

        public int getIsToll() {
            return isToll;
        }

        public List<CostModeVOListBean> getCostModeVOList() {
            return costModeVOList;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setSubsystemName(String subsystemName) {
            this.subsystemName = subsystemName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setCostAmount(String costAmount) {
            this.costAmount = costAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setOfferAmount(String offerAmount) {
            this.offerAmount = offerAmount;
        }

        public void setCostMode(int costMode) {
            this.costMode = costMode;
        }

        public void setIsToll(int isToll) {
            this.isToll = isToll;
        }

        public void setCostModeVOList(List<CostModeVOListBean> costModeVOList) {
            this.costModeVOList = costModeVOList;
        }

        /**
         * Each option keeps isSelected as an int. Nothing in this class limits the list to one
         * marked option, so code that changes the selection must clear the others itself.
         */
        public static class CostModeVOListBean {
            /**
             * buyAmount and buyAmountString are set independently; changing one does not update
             * the other.
             */
            private String buyAmount;
            private String buyAmountString;
            private String dateTimeString;
            private String costAmount;
            private String discountAmount;
            private String offerAmount;
            private int isSelected;

            /**
             * Declaring this constructor removes the implicit no-arg one, so every option built in
             * code must supply buyAmountString and isSelected. The other five fields start null;
             * for example, new CostModeVOListBean("label", 1) returns null from getBuyAmount()
             * until setBuyAmount runs.
             */
            public CostModeVOListBean(String buyAmountString, int isSelected) {
                this.buyAmountString = buyAmountString;
                this.isSelected = isSelected;
            }

            public String getBuyAmount() {
                return buyAmount;
            }

            public String getBuyAmountString() {
                return buyAmountString;
            }

            public String getDateTimeString() {
                return dateTimeString;
            }

            public String getCostAmount() {
                return costAmount;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public String getOfferAmount() {
                return offerAmount;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public void setBuyAmount(String buyAmount) {
                this.buyAmount = buyAmount;
            }

            public void setBuyAmountString(String buyAmountString) {
                this.buyAmountString = buyAmountString;
            }

            public void setDateTimeString(String dateTimeString) {
                this.dateTimeString = dateTimeString;
            }

            public void setCostAmount(String costAmount) {
                this.costAmount = costAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setOfferAmount(String offerAmount) {
                this.offerAmount = offerAmount;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}
