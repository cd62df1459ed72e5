/*
 * Holds a reply whose data is a list of certificate entries, each with an image link, an education
 * type name, and start and end times kept as strings. The getter returns the stored list reference
 * itself, so changes made through it show up in this object.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.credentials;

import java.util.List;

public class CredentialsListBean {
	private String resultCode;
	private String resultDesc;
	/**
	 * Null until setData runs, which is not the same as an empty list, so code iterating it must
	 * handle both cases.
	 */
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultDesc() {
		return resultDesc;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}

	/**
	 * One certificate entry. startTime and endTime are strings with no ordering check, so an end
	 * earlier than the start is stored as given.
	 */
	public static class DataBean {
		private String certificateImageUrl;
		private String educationTypeName;
		private String endTime;
		private String startTime;

		public String getCertificateImageUrl() {
			return certificateImageUrl;
		}

		public String getEducationTypeName() {
			return educationTypeName;
		}

		public String getEndTime() {
			return endTime;
		}

		public String getStartTime() {
			return startTime;
		}

		public void setCertificateImageUrl(String certificateImageUrl) {
			this.certificateImageUrl = certificateImageUrl;
		}

		public void setEducationTypeName(String educationTypeName) {
			this.educationTypeName = educationTypeName;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}
	}
}
