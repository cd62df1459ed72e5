/*
 * Holds a result code, a result description and a nested DataBean of per-user counts and profile
 * strings, read and written only through plain getters and setters with no checks or derived
 * values. The outer object and its DataBean are filled separately: setting resultCode does not
 * create data, so getData() stays null until setData is called, and callers must test it before
 * reading any count. No field is validated or linked to another.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userhome;

public class UserHomeBean {

    /**
     * Null until setData runs, since the outer bean never creates a DataBean itself.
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
     * Static nested, so it can be built with new UserHomeBean.DataBean() without an outer
     * instance. Its int fields start at 0 and its String fields at null, so a count that was never
     * set reads as 0 and cannot be told apart from a real zero, while a missing string reads as
     * null.
     */
    public static class DataBean {

        /**
         * Each count is a Java int, so the setters accept negative values and anything up to
         * 2147483647 without complaint; no field sums or checks another, for example commentAllNum
         * is stored as given rather than computed from other counts.
         */
        private int articleNum;
        private int attentionInfoCount;
        private int attentionInfoNum;
        private int commentAllNum;
        private int concernNum;
        private int followSpecialNum;
        private int goodNum;
        /**
         * headImg, nickName, rankCode, userId and userDesc are the only String fields here; each
         * getter returns the stored reference as is, null included.
         */
        private String headImg;
        private int jtbMoneyNum;
        private int jtbNum;
        private String nickName;
        private int publishCount;
        private String rankCode;
        private int traceCount;
        private String userId;
        private String userDesc;

        public int getArticleNum() {
            return articleNum;
        }

        public int getAttentionInfoCount() {
            return attentionInfoCount;
        }

        public int getAttentionInfoNum() {
            return attentionInfoNum;
        }

        public int getCommentAllNum() {
            return commentAllNum;
        }

        public int getConcernNum() {
            return concernNum;
        }

        public int getFollowSpecialNum() {
            return followSpecialNum;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getJtbMoneyNum() {
            return jtbMoneyNum;
        }

        public int getJtbNum() {
            return jtbNum;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPublishCount() {
            return publishCount;
        }

        public String getRankCode() {
            return rankCode;
        }

        public int getTraceCount() {
            return traceCount;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserDesc() {
            return userDesc;
        }

        public void setArticleNum(int articleNum) {
            this.articleNum = articleNum;
        }

        public void setAttentionInfoCount(int attentionInfoCount) {
            this.attentionInfoCount = attentionInfoCount;
        }

        public void setAttentionInfoNum(int attentionInfoNum) {
            this.attentionInfoNum = attentionInfoNum;
        }

        public void setCommentAllNum(int commentAllNum) {
            this.commentAllNum = commentAllNum;
        }

        public void setConcernNum(int concernNum) {
            this.concernNum = concernNum;
        }

        public void setFollowSpecialNum(int followSpecialNum) {
            this.followSpecialNum = followSpecialNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setJtbMoneyNum(int jtbMoneyNum) {
            this.jtbMoneyNum = jtbMoneyNum;
        }

        public void setJtbNum(int jtbNum) {
            this.jtbNum = jtbNum;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }

        public void setRankCode(String rankCode) {
            this.rankCode = rankCode;
        }

        public void setTraceCount(int traceCount) {
            this.traceCount = traceCount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserDesc(String userDesc) {
            this.userDesc = userDesc;
        }
    }
}
