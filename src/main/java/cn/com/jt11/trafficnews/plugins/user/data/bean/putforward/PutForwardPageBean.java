/*
 * Holds the parsed response for the put-forward page. resultCode and resultDesc sit beside a
 * DataBean, which carries the money balance, the ali and wx account fields and a list of
 * WithdrawalMoneyBean options. Each class is a plain holder whose field names match the JSON keys
 * in the sample comments, so a reflective JSON mapper can fill it; renaming a field breaks that
 * match unless the key changes too. Nothing is validated or defaulted here, so absent keys leave
 * strings and lists null and ints 0.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.putforward;

import java.util.List;

public class PutForwardPageBean {

    /**
     * data : {"aliHeadImg":"","isAli":"0","aliUserName":"","money":0,"wxUserName":"","isWx":"0","wxOpenId":"","description":"","withdrawalMoney":[{"money":10,"code":"a","orderNum":1},{"money":30,"code":"b","orderNum":2},{"money":50,"code":"c","orderNum":3},{"money":100,"code":"d","orderNum":4},{"money":200,"code":"e","orderNum":5},{"money":299,"code":"f","orderNum":6}],"isAliChange":"0","aliOpenId":"","isWxChange":"0"}
     * resultDesc :
     * resultCode : 0
     */

    private DataBean data;
    /**
     * resultDesc is empty in the sample. resultCode is a String, so a code such as "0" must be
     * compared as text, not as a number.
     */
    private String resultDesc;
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The isAli, isWx, isAliChange and isWxChange flags are strings ("0" in the sample), not
     * booleans, so callers compare them as text.
     */
    public static class DataBean {
        /**
         * aliHeadImg :
         * isAli : 0
         * aliUserName :
         * money : 0
         * wxUserName :
         * isWx : 0
         * wxOpenId :
         * description :
         * withdrawalMoney : [{"money":10,"code":"a","orderNum":1},{"money":30,"code":"b","orderNum":2},{"money":50,"code":"c","orderNum":3},{"money":100,"code":"d","orderNum":4},{"money":200,"code":"e","orderNum":5},{"money":299,"code":"f","orderNum":6}]
         * isAliChange : 0
         * aliOpenId :
         * isWxChange : 0
         */

        private String aliHeadImg;
        private String isAli;
        private String aliUserName;
        /**
         * Unlike the string flags, money is an int and is 0 in the sample; it is separate from the
         * money field of each WithdrawalMoneyBean.
         */
        private int money;
        private String wxUserName;
        private String isWx;
        /**
         * token and wxHeadImg have no key in the sample comment, so they stay null unless the
         * response carries them.
         */
        private String token;
        private String wxOpenId;
        private String wxHeadImg;
        private String description;
        private String isAliChange;
        private String aliOpenId;
        private String isWxChange;
        /**
         * In the sample this list holds six options, with orderNum 1 to 6 and money 10, 30, 50,
         * 100, 200 and 299. Nothing here sorts the list, so its order is whatever order the JSON
         * array had.
         */
        private List<WithdrawalMoneyBean> withdrawalMoney;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAliOpenId() {
            return aliOpenId;
        }

        public void setAliOpenId(String aliOpenId) {
            this.aliOpenId = aliOpenId;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public String getIsAli() {
            return isAli;
        }

        public void setIsAli(String isAli) {
            this.isAli = isAli;
        }

        public String getAliHeadImg() {
            return aliHeadImg;
        }

        public void setAliHeadImg(String aliHeadImg) {
            this.aliHeadImg = aliHeadImg;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIsWx() {
            return isWx;
        }

        public void setIsWx(String isWx) {
            this.isWx = isWx;
        }

        public String getWxUserName() {
            return wxUserName;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public String getAliUserName() {
            return aliUserName;
        }

        public void setAliUserName(String aliUserName) {
            this.aliUserName = aliUserName;
        }

        public String getIsWxChange() {
            return isWxChange;
        }

        public void setIsWxChange(String isWxChange) {
            this.isWxChange = isWxChange;
        }

        public String getIsAliChange() {
            return isAliChange;
        }

        public void setIsAliChange(String isAliChange) {
            this.isAliChange = isAliChange;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes a caller makes to it show
         * up in this bean.
         */
        public List<WithdrawalMoneyBean> getWithdrawalMoney() {
            return withdrawalMoney;
        }

        public void setWithdrawalMoney(List<WithdrawalMoneyBean> withdrawalMoney) {
            this.withdrawalMoney = withdrawalMoney;
        }

        /**
         * One selectable withdrawal option. money is the amount, code is a short string key ("a"
         * to "f" in the sample), and orderNum is the option's position, starting at 1.
         */
        public static class WithdrawalMoneyBean {
            /**
             * money : 10
             * code : a
             * orderNum : 1
             */

            private int money;
            private String code;
            private int orderNum;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }
        }
    }
}
