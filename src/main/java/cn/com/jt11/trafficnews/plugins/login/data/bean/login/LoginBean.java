/*
 * Holds a login response: a result code and description as strings plus a data part with the
 * user's id, token, profile and status values. Instances are built through the no-argument
 * constructor and filled by setters. Both toString methods produce short summaries in which the
 * nested part shows only its id and token.
 */
package cn.com.jt11.trafficnews.plugins.login.data.bean.login;

public class LoginBean {

    /**
     * resultCode : 0
     * resultDesc : 执行成功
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
     * Appends data through DataBean.toString, so the output contains the user id and token but
     * none of the other user fields; when data is null the text reads data=null.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Mixes string-typed flags with two int fields; the ints read 0 when never set, while each
     * string reads null.
     */
    public static class DataBean {
        private String userId;
        private String token;
        private String isComplete;
        private String awardType;
        private String nickName;
        private String isReward;
        private String quantity;
        private String headImg;
        private String source;
        private String rankCode;
        private String isRecognition;
        private String inviteCode;
        /**
         * Being an int, this is 0 both when the value is explicitly zero and when it was never
         * set, and the two cases cannot be told apart.
         */
        private int deviceStatus;
        private String purpose;
        /**
         * Starts as an empty string rather than null, so the getter returns "" on a new instance;
         * setProhibitCodes(null) still stores null.
         */
        private String prohibitCodes = "";
        private String isLogin;
        /**
         * Like deviceStatus, this reads 0 whenever it was never set.
         */
        private int isPassword;

        public String getAwardType() {
            return awardType;
        }

        public int getDeviceStatus() {
            return deviceStatus;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getIsComplete() {
            return isComplete;
        }

        public String getIsLogin() {
            return isLogin;
        }

        public int getIsPassword() {
            return isPassword;
        }

        public String getIsRecognition() {
            return isRecognition;
        }

        public String getIsReward() {
            return isReward;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProhibitCodes() {
            return prohibitCodes;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getRankCode() {
            return rankCode;
        }

        public String getSource() {
            return source;
        }

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }

        public void setDeviceStatus(int deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setIsComplete(String isComplete) {
            this.isComplete = isComplete;
        }

        public void setIsLogin(String isLogin) {
            this.isLogin = isLogin;
        }

        public void setIsPassword(int isPassword) {
            this.isPassword = isPassword;
        }

        public void setIsRecognition(String isRecognition) {
            this.isRecognition = isRecognition;
        }

        public void setIsReward(String isReward) {
            this.isReward = isReward;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProhibitCodes(String prohibitCodes) {
            this.prohibitCodes = prohibitCodes;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setRankCode(String rankCode) {
            this.rankCode = rankCode;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Prints only userId and token, with the token written out in full; for userId "7" and
         * token "abc" the result is DataBean{userId='7', token='abc'}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "userId='" + userId + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}
