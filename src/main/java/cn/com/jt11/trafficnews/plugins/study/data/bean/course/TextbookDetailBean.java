/*
 * Holds the reply to a textbook detail request: a top-level result code and description, plus one
 * nested DataBean with the course's media links, flags, progress counters and identifiers. Each
 * field is reached only through its own getter and setter. There are no checks, conversions or
 * derived values, so whatever a caller or mapper stores is returned unchanged. No field depends on
 * another, so the outer object and its DataBean can be filled in any order, and getData returns
 * null while no DataBean has been stored.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.course;

/**
 * 教材详情返回数据
 */
public class TextbookDetailBean {
	/**
	 * Null until setData is called, so reading any course field through getData needs a null check
	 * first.
	 */
	private DataBean data;
	/**
	 * resultCode and resultDesc are plain strings that this class never compares or interprets, so
	 * deciding whether a reply succeeded is left to the caller.
	 */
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
	 * Flat record of one course's detail. Each field keeps the Java default (null for strings, 0
	 * for numbers) until its setter runs, so a 0 here cannot be told apart from a value that was
	 * never set.
	 */
	public static class DataBean {
		private String courseId;
		private String audioUrl;
		private String contentUrl;
		private String videoUrl;
		private String courseName;
		private String trainTitle;
		private String videoCover;
		private String videoDescribe;
		/**
		 * The is-prefixed fields below are ints, not booleans, so any integer the sender supplies
		 * is stored as is. Code that treats one as on or off must choose which values count, since
		 * nothing here limits them to two.
		 */
		private int userPeriodTotal;
		private int periodTotal;
		private int isExercises;
		private int isAudio;
		private int isJumpStudy;
		private int isExperience;
		private int isFinishFace;
		private int isEndFace;
		private int isRandomFace;
		private int isSign;
		private int isUserSign;
		private int isUserExperience;
		private int isFinish;
		/**
		 * videoProgress and pageProgress are int, while maxVideoProgress, remainStudyDuration and
		 * maxStudyDuration are long. Copying a long value into one of the int fields needs an
		 * explicit cast and truncates anything above 2147483647.
		 */
		private int videoProgress;
		private long remainStudyDuration;
		private long maxStudyDuration;
		private long maxVideoProgress;
		private int pageProgress;
		/**
		 * contentTotal is long but userContentTotal is int, so a comparison between them widens
		 * the int first; for example, userContentTotal 3 against contentTotal 10 is evaluated as
		 * 3L < 10L.
		 */
		private long contentTotal;
		private int userContentTotal;
		private int imageTextSurplusTotal;
		private int surplusTotal;
		/**
		 * studyId and taskId are strings like courseId, so they are kept exactly as received, with
		 * no parsing or format check.
		 */
		private String studyId;
		private String taskId;

		public String getAudioUrl() {
			return audioUrl;
		}

		public long getContentTotal() {
			return contentTotal;
		}

		public String getContentUrl() {
			return contentUrl;
		}

		public String getCourseId() {
			return courseId;
		}

		public String getCourseName() {
			return courseName;
		}

		public int getImageTextSurplusTotal() {
			return imageTextSurplusTotal;
		}

		public int getIsAudio() {
			return isAudio;
		}

		public int getIsEndFace() {
			return isEndFace;
		}

		public int getIsExercises() {
			return isExercises;
		}

		public int getIsExperience() {
			return isExperience;
		}

		public int getIsFinish() {
			return isFinish;
		}

		public int getIsFinishFace() {
			return isFinishFace;
		}

		public int getIsJumpStudy() {
			return isJumpStudy;
		}

		public int getIsRandomFace() {
			return isRandomFace;
		}

		public int getIsSign() {
			return isSign;
		}

		public int getIsUserExperience() {
			return isUserExperience;
		}

		public int getIsUserSign() {
			return isUserSign;
		}

		public long getMaxStudyDuration() {
			return maxStudyDuration;
		}

		public long getMaxVideoProgress() {
			return maxVideoProgress;
		}

		public int getPageProgress() {
			return pageProgress;
		}

		public int getPeriodTotal() {
			return periodTotal;
		}

		public long getRemainStudyDuration() {
			return remainStudyDuration;
		}

		public String getStudyId() {
			return studyId;
		}

		public int getSurplusTotal() {
			return surplusTotal;
		}

		public String getTaskId() {
			return taskId;
		}

		public String getTrainTitle() {
			return trainTitle;
		}

		public int getUserContentTotal() {
			return userContentTotal;
		}

		public int getUserPeriodTotal() {
			return userPeriodTotal;
		}

		public String getVideoCover() {
			return videoCover;
		}

		public String getVideoDescribe() {
			return videoDescribe;
		}

		public int getVideoProgress() {
			return videoProgress;
		}

		public String getVideoUrl() {
			return videoUrl;
		}

		public void setAudioUrl(String audioUrl) {
			this.audioUrl = audioUrl;
		}

		/**
		 * Takes a long, so an int argument widens implicitly, whereas setUserContentTotal takes an
		 * int and would need a cast for a long value.
		 */
		public void setContentTotal(long contentTotal) {
			this.contentTotal = contentTotal;
		}

		public void setContentUrl(String contentUrl) {
			this.contentUrl = contentUrl;
		}

		public void setCourseId(String courseId) {
			this.courseId = courseId;
		}

		public void setCourseName(String courseName) {
			this.courseName = courseName;
		}

		public void setImageTextSurplusTotal(int imageTextSurplusTotal) {
			this.imageTextSurplusTotal = imageTextSurplusTotal;
		}

		public void setIsAudio(int isAudio) {
			this.isAudio = isAudio;
		}

		public void setIsEndFace(int isEndFace) {
			this.isEndFace = isEndFace;
		}

		public void setIsExercises(int isExercises) {
			this.isExercises = isExercises;
		}

		public void setIsExperience(int isExperience) {
			this.isExperience = isExperience;
		}

		public void setIsFinish(int isFinish) {
			this.isFinish = isFinish;
		}

		public void setIsFinishFace(int isFinishFace) {
			this.isFinishFace = isFinishFace;
		}

		public void setIsJumpStudy(int isJumpStudy) {
			this.isJumpStudy = isJumpStudy;
		}

		public void setIsRandomFace(int isRandomFace) {
			this.isRandomFace = isRandomFace;
		}

		public void setIsSign(int isSign) {
			this.isSign = isSign;
		}

		public void setIsUserExperience(int isUserExperience) {
			this.isUserExperience = isUserExperience;
		}

		public void setIsUserSign(int isUserSign) {
			this.isUserSign = isUserSign;
		}

		public void setMaxStudyDuration(long maxStudyDuration) {
			this.maxStudyDuration = maxStudyDuration;
		}

		public void setMaxVideoProgress(long maxVideoProgress) {
			this.maxVideoProgress = maxVideoProgress;
		}

		public void setPageProgress(int pageProgress) {
			this.pageProgress = pageProgress;
		}

		public void setPeriodTotal(int periodTotal) {
			this.periodTotal = periodTotal;
		}

		public void setRemainStudyDuration(long remainStudyDuration) {
			this.remainStudyDuration = remainStudyDuration;
		}

		public void setStudyId(String studyId) {
			this.studyId = studyId;
		}

		public void setSurplusTotal(int surplusTotal) {
			this.surplusTotal = surplusTotal;
		}

		public void setTaskId(String taskId) {
			this.taskId = taskId;
		}

		public void setTrainTitle(String trainTitle) {
			this.trainTitle = trainTitle;
		}

		public void setUserContentTotal(int userContentTotal) {
			this.userContentTotal = userContentTotal;
		}

		public void setUserPeriodTotal(int userPeriodTotal) {
			this.userPeriodTotal = userPeriodTotal;
		}

		public void setVideoCover(String videoCover) {
			this.videoCover = videoCover;
		}

		public void setVideoDescribe(String videoDescribe) {
			this.videoDescribe = videoDescribe;
		}

		public void setVideoProgress(int videoProgress) {
			this.videoProgress = videoProgress;
		}

		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}
	}
}
