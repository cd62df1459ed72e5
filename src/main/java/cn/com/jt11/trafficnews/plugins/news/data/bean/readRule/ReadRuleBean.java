/*
 * Holds a response of result code and description around a DataBean with three values named
 * finish, jtb and rule. Every field changes only through its setter. An unset DataBean therefore
 * leaves finish and rule null and jtb at 0.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.readRule;

public class ReadRuleBean {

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

        private String finish;
        /**
         * The only numeric field here; because it is a primitive int, a value that was never set
         * cannot be told apart from 0.
         */
        private int jtb;
        private String rule;

        public String getFinish() {
            return finish;
        }

        public int getJtb() {
            return jtb;
        }

        public String getRule() {
            return rule;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public void setJtb(int jtb) {
            this.jtb = jtb;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}
