/*
 * Holds the licence-upload answer as the status pair and a DataBean with the fields read from the
 * licence plus the address of the stored picture. Every field is a string and none is set here, so
 * any field left out of the answer reads null.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser;

/**
 * What the back end read from an uploaded business licence, and where it keeps the picture.
 */
public class UploadBusinessLicenseBean {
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
        private String socialCreditCode;
        private String name;
        private String artificialPerson;
        private String address;
        /**
         * imgUrl is the address of the stored picture, kept apart from the text fields read from
         * it.
         */
        private String imgUrl;

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public String getName() {
            return name;
        }

        public String getArtificialPerson() {
            return artificialPerson;
        }

        public String getAddress() {
            return address;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
