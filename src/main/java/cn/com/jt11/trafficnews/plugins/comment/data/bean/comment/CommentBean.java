/*
 * Holds the reply to posting a comment. It carries a result code and description, a small data
 * block with an id and an int jtb, and three loosely typed fields. Values are stored and returned
 * unchanged, with no checks.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.bean.comment;

public class CommentBean {

    private DataBean data;
    /**
     * Typed as Object, like page and requestSource, so any value fits; readers must test the
     * runtime type before casting, and a wrong cast throws ClassCastException.
     */
    private Object dataVersion;
    private Object page;
    private Object requestSource;
    private String resultCode;
    private String resultDesc;

    public DataBean getData() {
        return data;
    }

    public Object getDataVersion() {
        return dataVersion;
    }

    public Object getPage() {
        return page;
    }

    public Object getRequestSource() {
        return requestSource;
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

    public void setDataVersion(Object dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setRequestSource(Object requestSource) {
        this.requestSource = requestSource;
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
         * Int, so an unset value reads 0 rather than null.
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
