/*
 * Builds the request object for textbook detail: a sign string, an OauthBean carrying a user id,
 * and a BodyBean with course location and progress values. The constructor takes sign, oauth and
 * body in that order, which differs from the field order, so arguments must follow the signature.
 * Every body value is a string, so numeric progress read from TextbookDetailBean has to be turned
 * into text before it is set here.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.course;

public class TextbookDetailParams {
	private OauthBean oauth;
	private String sign;
	private BodyBean body;

	/**
	 * Assigns the three references directly with no null checks, so a null body or oauth stays
	 * null until a setter replaces it.
	 */
	public TextbookDetailParams(String sign, OauthBean oauth, BodyBean body) {
		this.oauth = oauth;
		this.sign = sign;
		this.body = body;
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
	 * Every field is a String that starts null, and each setter stores its value unchanged, so a
	 * field left unset stays null in the request object.
	 */
	public static class BodyBean {
		private String category;
		private String chapterId;
		private String courseId;
		private String examId;
		private String isFinish;
		private String pageProgress;
		private String sectionId;
		private String signUrl;
		private String surplusTotal;
		/**
		 * This userId is separate from the one in OauthBean; setting one does not update the
		 * other, so both must be filled where both are needed.
		 */
		private String userId;
		private String videoProgress;

		public String getCategory() {
			return category;
		}

		public String getChapterId() {
			return chapterId;
		}

		public String getCourseId() {
			return courseId;
		}

		public String getIsFinish() {
			return isFinish;
		}

		public String getPageProgress() {
			return pageProgress;
		}

		public String getSectionId() {
			return sectionId;
		}

		public String getSignUrl() {
			return signUrl;
		}

		public String getSurplusTotal() {
			return surplusTotal;
		}

		public String getUserId() {
			return userId;
		}

		public String getVideoProgress() {
			return videoProgress;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setChapterId(String chapterId) {
			this.chapterId = chapterId;
		}

		public void setCourseId(String courseId) {
			this.courseId = courseId;
		}

		public void setIsFinish(String isFinish) {
			this.isFinish = isFinish;
		}

		public void setPageProgress(String pageProgress) {
			this.pageProgress = pageProgress;
		}

		public void setSectionId(String sectionId) {
			this.sectionId = sectionId;
		}

		public void setSignUrl(String signUrl) {
			this.signUrl = signUrl;
		}

		public void setSurplusTotal(String surplusTotal) {
			this.surplusTotal = surplusTotal;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setVideoProgress(String videoProgress) {
			this.videoProgress = videoProgress;
		}
	}

	/**
	 * Holds only a user id; the constructor fills it, and setUserId can replace it later.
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
