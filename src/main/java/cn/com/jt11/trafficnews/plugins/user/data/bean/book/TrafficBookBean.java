/*
 * Holds a reply whose data wraps one bookUrl string; getData() is null until setData runs, so
 * getData().getBookUrl() needs a null check first.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.book;

public class TrafficBookBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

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
     * Carries the reply's single value, bookUrl, as a string.
     */
    public static class DataBean {
        private String bookUrl;

        public String getBookUrl() {
            return bookUrl;
        }

        public void setBookUrl(String bookUrl) {
            this.bookUrl = bookUrl;
        }
    }
}
