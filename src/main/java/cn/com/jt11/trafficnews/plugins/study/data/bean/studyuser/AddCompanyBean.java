/*
 * Holds the answer to adding a company as the status pair and a DataBean with the company's id and
 * name. Nothing is set in the class, so an answer without data leaves getData returning null, and
 * callers check that before reading the id.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser;

/**
 * The answer to adding a company: the new company's id.
 */
public class AddCompanyBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String enterpriseId;
        private String name;

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getName() {
            return name;
        }
    }
}
