/*
 * Bundles a sign string, an oauth part holding a user id and a body of five strings: address,
 * artificialPerson, name, socialCreditCode and userId. The only outer constructor takes sign,
 * oauth and body together, so every instance has all three fields assigned from its arguments, any
 * of which may be null. BodyBean is filled through setters after default construction, while
 * OauthBean takes its user id in its constructor. Unlike the params classes that implement
 * Serializable, none of the classes here does.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser;

public class AddCompanyParams {

    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    /**
     * Arguments are taken as sign, oauth, body; each goes to its own field, so the order of
     * assignment does not matter.
     */
    public AddCompanyParams(String sign, OauthBean oauth, BodyBean body) {
        this.body = body;
        this.oauth = oauth;
        this.sign = sign;
    }

    public BodyBean getBody() {
        return body;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public String getSign() {
        return sign;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public static class BodyBean {

        private String address;
        private String artificialPerson;
        private String name;
        private String socialCreditCode;
        /**
         * This userId is independent of the userId held by OauthBean; each must be set on its own
         * object.
         */
        private String userId;

        public String getAddress() {
            return address;
        }

        public String getArtificialPerson() {
            return artificialPerson;
        }

        public String getName() {
            return name;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArtificialPerson(String artificialPerson) {
            this.artificialPerson = artificialPerson;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }





    /**
     * There is no no-argument constructor, so an OauthBean can only be created with a user id
     * value, which may be null.
     */
    public static class OauthBean {

        private String userId;

        public OauthBean(String userId) {
            this.userId = userId;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
