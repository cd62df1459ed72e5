/*
 * Holds the reply to posting a comment: a result code and description pair, plus a nested data
 * object carrying the new comment's id and a jtb count. All fields are plain, with getters and
 * setters and no checks, so callers must test data for null before reading from it.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.comment;

/**
 * 评论
 */

public class CommentBean {
    /**
     * "data": {
     * "id": "26",  //评论内容id
     * "jtb": "0"   //获得的金台币
     * "resultCode": "200",
     * "resultDesc": "success"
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
        private String id;
        /**
         * Kept as an int, so it reads 0 whenever it is never set.
         */
        private int jtb;

        public String getId() {
            return id;
        }

        public int getJtb() {
            return jtb;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJtb(int jtb) {
            this.jtb = jtb;
        }
    }
}
