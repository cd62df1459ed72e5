/*
 * Holds the reply for a user's credential record: a result code and description, plus one nested
 * DataBean of identity, certificate and status fields. Getters and setters only pass values
 * through, with no validation or derived data. Times such as startTime and continueEduTime are
 * plain strings, so any parsing or date comparison happens in callers.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.credentials;

public class CredentialsBean {
	/**
	 * Null until setData runs, so callers need a null check before reading any credential field.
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

	/**
	 * String fields start null and int fields start 0 until set. A 0 from getStatus, getIsStudent
	 * or getIsCertificatePhoto may therefore mean the value was never filled.
	 */
	public static class DataBean {
		private String address;
		private String certificateName;
		private String certificateNum;
		private String continueEduTime;
		private String id;
		/**
		 * idCard, certificateNum and studentId are strings, so leading zeros and letters are kept
		 * exactly as stored rather than lost to numeric conversion.
		 */
		private String idCard;
		private String industryType;
		/**
		 * These flags are ints, not booleans; any integer is accepted and stored, and this class
		 * gives no meaning to particular values.
		 */
		private int isCertificatePhoto;
		private int isStudent;
		private String photo;
		private String realName;
		private String startTime;
		private int status;
		private String studentId;

		public String getAddress() {
			return address;
		}

		public String getCertificateName() {
			return certificateName;
		}

		public String getCertificateNum() {
			return certificateNum;
		}

		public String getContinueEduTime() {
			return continueEduTime;
		}

		public String getId() {
			return id;
		}

		public String getIdCard() {
			return idCard;
		}

		public String getIndustryType() {
			return industryType;
		}

		public int getIsCertificatePhoto() {
			return isCertificatePhoto;
		}

		public int getIsStudent() {
			return isStudent;
		}

		public String getPhoto() {
			return photo;
		}

		public String getRealName() {
			return realName;
		}

		public String getStartTime() {
			return startTime;
		}

		public int getStatus() {
			return status;
		}

		public String getStudentId() {
			return studentId;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setCertificateName(String certificateName) {
			this.certificateName = certificateName;
		}

		public void setCertificateNum(String certificateNum) {
			this.certificateNum = certificateNum;
		}

		public void setContinueEduTime(String continueEduTime) {
			this.continueEduTime = continueEduTime;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIdCard(String idCard) {
			this.idCard = idCard;
		}

		public void setIndustryType(String industryType) {
			this.industryType = industryType;
		}

		public void setIsCertificatePhoto(int isCertificatePhoto) {
			this.isCertificatePhoto = isCertificatePhoto;
		}

		public void setIsStudent(int isStudent) {
			this.isStudent = isStudent;
		}

		public void setPhoto(String photo) {
			this.photo = photo;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setStudentId(String studentId) {
			this.studentId = studentId;
		}
	}
}
