/*
 * Models a start-inspection detail response: a result code and description around data that holds
 * an id and two lists. One list holds sub-log entries, each with a danger type name; the other
 * holds image entries, each with an image URL. Every member is a plain getter or setter with no
 * checks, so a field that is never set reads as null.
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import java.util.List;

public class CarLogDetalStartInspectionBean {

	/**
	 * resultCode and resultDesc sit beside data, not inside it.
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

	public static class DataBean {

		private String id;
		/**
		 * Each entry carries only a danger type name.
		 */
		private List<DriveCheckSafeSubLogVOListBean> driveCheckSafeSubLogVOList;
		/**
		 * Each entry carries only an image URL string.
		 */
		private List<DriveCheckStartSafeImgVOListBean> driveCheckStartSafeImgVOList;

		public List<DriveCheckSafeSubLogVOListBean> getDriveCheckSafeSubLogVOList() {
			return driveCheckSafeSubLogVOList;
		}

		public List<DriveCheckStartSafeImgVOListBean> getDriveCheckStartSafeImgVOList() {
			return driveCheckStartSafeImgVOList;
		}

		public String getId() {
			return id;
		}

		public void setDriveCheckSafeSubLogVOList(List<DriveCheckSafeSubLogVOListBean> driveCheckSafeSubLogVOList) {
			this.driveCheckSafeSubLogVOList = driveCheckSafeSubLogVOList;
		}

		public void setDriveCheckStartSafeImgVOList(List<DriveCheckStartSafeImgVOListBean> driveCheckStartSafeImgVOList) {
			this.driveCheckStartSafeImgVOList = driveCheckStartSafeImgVOList;
		}

		public void setId(String id) {
			this.id = id;
		}

		public static class DriveCheckSafeSubLogVOListBean {

			private String dangerTypeName;

			public String getDangerTypeName() {
				return dangerTypeName;
			}

			public void setDangerTypeName(String dangerTypeName) {
				this.dangerTypeName = dangerTypeName;
			}
		}

		public static class DriveCheckStartSafeImgVOListBean {

			private String imgUrl;

			public String getImgUrl() {
				return imgUrl;
			}

			public void setImgUrl(String imgUrl) {
				this.imgUrl = imgUrl;
			}
		}
	}
}
