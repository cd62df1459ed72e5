/*
 * Builds a photo upload request: a sign string, an OauthBean with the user id, and a BodyBean
 * naming the photo, education type, record id and user id. As in TextbookDetailParams, the
 * constructor takes sign, oauth and body in that order, while the fields are declared body first.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.credentials;

/**
 * 上传身份证和学历证书照片
 */
public class UploadIDPhotoParams {
	private BodyBean body;
	private OauthBean oauth;
	private String sign;

	/**
	 * Stores the three references as given, without null checks.
	 */
	public UploadIDPhotoParams(String sign, OauthBean oauth, BodyBean body) {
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

	/**
	 * All four fields are strings that start null; certificatePhoto holds whatever string the
	 * caller supplies, with no check on its form.
	 */
	public static class BodyBean {
		private String certificatePhoto;
		private String educationType;
		private String id;
		/**
		 * Independent of OauthBean's userId, so each must be set on its own.
		 */
		private String userId;

		public String getCertificatePhoto() {
			return certificatePhoto;
		}

		public String getEducationType() {
			return educationType;
		}

		public String getId() {
			return id;
		}

		public String getUserId() {
			return userId;
		}

		public void setCertificatePhoto(String certificatePhoto) {
			this.certificatePhoto = certificatePhoto;
		}

		public void setEducationType(String educationType) {
			this.educationType = educationType;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
	}
}
