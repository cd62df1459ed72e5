/*
 * Holds a result code and description around a data part with an amount, a rate, a token, an int
 * jtb value and a list of options. The class is a plain holder with getters and setters and no
 * checks. Unlike UserInformation, neither it nor its nested beans implement Serializable.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert;

import java.util.List;

public class JTBConvertPageBean {

    private DataBean data;
    /**
     * A String, so checks against it compare text; it is null if never set.
     */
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

        /**
         * exchangeMoney and exchangeRate are text while jtb is an int, so any arithmetic across
         * them needs the caller to parse the strings first, for example with Double.parseDouble.
         */
        private String exchangeMoney;
        /**
         * Null, not empty, when never set, so iterate over it only after a null check.
         */
        private List<ExchangeMoneyListBean> exchangeMoneyList;
        private String exchangeRate;
        private int jtb;
        private String token;

        public String getExchangeMoney() {
            return exchangeMoney;
        }

        public String getExchangeRate() {
            return exchangeRate;
        }

        public int getJtb() {
            return jtb;
        }

        public String getToken() {
            return token;
        }

        public List<ExchangeMoneyListBean> getExchangeMoneyList() {
            return exchangeMoneyList;
        }

        public void setExchangeMoney(String exchangeMoney) {
            this.exchangeMoney = exchangeMoney;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public void setJtb(int jtb) {
            this.jtb = jtb;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setExchangeMoneyList(List<ExchangeMoneyListBean> exchangeMoneyList) {
            this.exchangeMoneyList = exchangeMoneyList;
        }

        /**
         * Every field but code is an int, which reads 0 when not set, so a missing money value
         * can't be told apart from a real 0.
         */
        public static class ExchangeMoneyListBean {

            private String code;
            private int jtb;
            private int money;
            private int orderNum;

            public String getCode() {
                return code;
            }

            public int getJtb() {
                return jtb;
            }

            public int getMoney() {
                return money;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setJtb(int jtb) {
                this.jtb = jtb;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }
        }
    }
}
