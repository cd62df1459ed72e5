/*
 * Carries a sign string, an oauth part with a user id and a body of seven string settings. All
 * three classes implement Serializable, so the whole object can pass through Java serialization as
 * one unit. The outer class offers a full constructor taking sign, oauth and body, and an empty
 * one that leaves every field null for filling through setters.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.study;

import java.io.Serializable;

/**
 * Serializing this object also serializes body and oauth, which works because both nested types
 * implement Serializable. No serialVersionUID is declared, so the JVM derives one from the class
 * structure, and adding, removing or retyping a member changes that value.
 */
public class SubmitStudyParams implements Serializable {

    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    public SubmitStudyParams(String sign, OauthBean oauth, BodyBean body) {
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

    /**
     * Leaves body, oauth and sign null until their setters are called.
     */
    public SubmitStudyParams() {
    }

    /**
     * All seven fields are Strings and read null until set; no field is checked or filled from
     * another.
     */
    public static class BodyBean  implements Serializable {

        private String city;
        private String educationType;
        private String identityType;
        private String industryType;
        /**
         * isExperience is a String, not a boolean, so it holds whatever text the caller sets and
         * stays null if unset.
         */
        private String isExperience;
        private String subsystemId;
        /**
         * The body's userId is separate from oauth.getUserId(). Nothing copies one into the other,
         * so a caller that needs both must set both.
         */
        private String userId;

        public String getCity() {
            return city;
        }

        public String getEducationType() {
            return educationType;
        }

        public String getIdentityType() {
            return identityType;
        }

        public String getIndustryType() {
            return industryType;
        }

        public String getIsExperience() {
            return isExperience;
        }

        public String getSubsystemId() {
            return subsystemId;
        }

        public String getUserId() {
            return userId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEducationType(String educationType) {
            this.educationType = educationType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        public void setIsExperience(String isExperience) {
            this.isExperience = isExperience;
        }

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Needs its user id at construction and has no no-argument constructor. It implements
     * Serializable so that serializing the outer object does not fail on this field.
     */
    public static class OauthBean implements Serializable {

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
