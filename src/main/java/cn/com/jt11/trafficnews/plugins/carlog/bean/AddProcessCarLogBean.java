/*
 * Models a response whose result code and description wrap data with an id, a problem description,
 * a list of check options and a list of location/time records. Option status is stored as text but
 * read and written as an int. The record's two time fields are kept equal by both its setter and
 * its getter.
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import android.text.TextUtils;

import java.util.List;

public class AddProcessCarLogBean {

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
		private String problemDesc;
		private List<DriveCenterOptionsVOListBean> driveCenterOptionsVOList;
		private List<DriveCheckCenterLogExtVOListBean> driveCheckCenterLogExtVOList;

		public String getProblemDesc() {
			return problemDesc;
		}

		public void setProblemDesc(String problemDesc) {
			this.problemDesc = problemDesc;
		}

		public List<DriveCenterOptionsVOListBean> getDriveCenterOptionsVOList() {
			return driveCenterOptionsVOList;
		}

		public List<DriveCheckCenterLogExtVOListBean> getDriveCheckCenterLogExtVOList() {
			return driveCheckCenterLogExtVOList;
		}

		public String getId() {
			return id;
		}

		public void setDriveCenterOptionsVOList(List<DriveCenterOptionsVOListBean> driveCenterOptionsVOList) {
			this.driveCenterOptionsVOList = driveCenterOptionsVOList;
		}

		public void setDriveCheckCenterLogExtVOList(List<DriveCheckCenterLogExtVOListBean> driveCheckCenterLogExtVOList) {
			this.driveCheckCenterLogExtVOList = driveCheckCenterLogExtVOList;
		}

		public void setId(String id) {
			this.id = id;
		}

		public static class DriveCenterOptionsVOListBean {

			private String isStatus;
			private String optionsName;
			private String optionsValue;

			// 未设置状态时返回 2
			public int getIsStatus() {
				// A null or empty status reads as 2; any other text goes through Integer.parseInt,
				// so a non-numeric value throws NumberFormatException.
				if(TextUtils.isEmpty(isStatus)){
					return 2;
				}
				return Integer.parseInt(isStatus);
			}

			public String getOptionsName() {
				return optionsName;
			}

			public String getOptionsValue() {
				return optionsValue;
			}

			public void setIsStatus(int isStatus) {
				// Stores the int as its decimal text, so 1 becomes "1", which getIsStatus parses
				// back.
				this.isStatus = isStatus+"";
			}

			public void setOptionsName(String optionsName) {
				this.optionsName = optionsName;
			}

			public void setOptionsValue(String optionsValue) {
				this.optionsValue = optionsValue;
			}
		}

		public static class DriveCheckCenterLogExtVOListBean {

			private String checkLocation;
			private String id;
			private String checkTime;
			private String checkTimeStr;

			/**
			 * Leaves id and checkTime unset; checkTime gets its value on the first call to
			 * getCheckTimeStr or setCheckTimeStr.
			 */
			public DriveCheckCenterLogExtVOListBean(String checkLocation,String checkTimeStr) {
				this.checkLocation = checkLocation;
				this.checkTimeStr = checkTimeStr;
			}

			public String getCheckLocation() {
				return checkLocation;
			}

			public String getCheckTimeStr() {
				// Copies checkTimeStr into checkTime before returning it, so reading also writes.
				return checkTime = checkTimeStr;
			}

			public String getId() {
				return id;
			}

			public void setCheckLocation(String checkLocation) {
				this.checkLocation = checkLocation;
			}

			public void setCheckTimeStr(String checkTimeStr) {
				// Both time fields take the same value, which keeps them in step.
				this.checkTime = checkTimeStr;
				this.checkTimeStr = checkTimeStr;
			}

			public void setId(String id) {
				this.id = id;
			}
		}
	}
}
