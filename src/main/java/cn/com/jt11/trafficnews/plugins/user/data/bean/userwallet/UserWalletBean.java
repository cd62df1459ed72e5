/*
 * Holds a response made of a result code, a result description and a nested DataBean of wallet
 * figures, all in mutable fields reached through plain getter and setter pairs. Nothing is
 * checked, computed or converted: each setter stores its argument as given, so a field that was
 * never set reads as null for strings and objects, and as 0 for ints.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userwallet;

public class UserWalletBean {

    private String               resultCode;
    private String               resultDesc;
    private DataBean             data;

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

        /**
         * The amounts money, totalMoney and jtb are ints while exchangeRate is a String, so any
         * arithmetic that combines them must parse the rate first; an unset int reads as 0, which
         * looks the same as a real zero.
         */
        private int    money;
        private int    totalMoney;
        private String prohibitCodes;
        private String exchangeRate;
        private int    jtb;

        public String getExchangeRate() {
            return exchangeRate;
        }

        public int getJtb() {
            return jtb;
        }

        public int getMoney() {
            return money;
        }

        public String getProhibitCodes() {
            return prohibitCodes;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public void setJtb(int jtb) {
            this.jtb = jtb;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setProhibitCodes(String prohibitCodes) {
            this.prohibitCodes = prohibitCodes;
        }

        public void setTotalMoney(int totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
