/*
 * Models a user profile result made of a resultCode and a resultDesc string plus a DataBean. The
 * DataBean holds a nickname, a head image value, a self-description, attention and fan counts, an
 * attention flag string and a rank code. Both classes are plain holders with only accessors, so
 * any meaning given to the codes and the flag comes from the code that reads them.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.homepage;

public class HomePageBean {

    /**
     * Null until setData runs, and getData then returns null.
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

    public static class DataBean {

        private String nickName;
        private String headImg;
        private String userDesc;
        /**
         * The two counts are ints and read as 0 when never set, while the String fields read as
         * null.
         */
        private int attentionNum;
        private int fansNum;
        /**
         * Kept as a String rather than a boolean; this class assigns no meaning to its values.
         */
        private String attentionFlag;
        private String rankCode;

        public String getRankCode() {
            return rankCode;
        }

        public void setRankCode(String rankCode) {
            this.rankCode = rankCode;
        }

        public String getAttentionFlag() {
            return attentionFlag;
        }

        public int getAttentionNum() {
            return attentionNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserDesc() {
            return userDesc;
        }

        public void setAttentionFlag(String attentionFlag) {
            this.attentionFlag = attentionFlag;
        }

        public void setAttentionNum(int attentionNum) {
            this.attentionNum = attentionNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserDesc(String userDesc) {
            this.userDesc = userDesc;
        }
    }
}
