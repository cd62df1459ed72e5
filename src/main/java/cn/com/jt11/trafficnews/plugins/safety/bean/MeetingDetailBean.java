/*
 * Observable model of a single meeting's details. The outer object holds a result code, a result
 * description and a DataBean. DataBean holds the meeting's fields plus two lists: attached files
 * as FileVOListBean and photos as MeetingPhotoFileListBean. Setters assign their field and then
 * call notifyPropertyChanged with the property's id, reusing the ids of same-named properties in
 * MeetingBean's rows. viewTime is the exception: its getter is not @Bindable and its setter sends
 * no notification.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class MeetingDetailBean extends BaseObservable {

    /**
     * getData returns null until setData is called.
     */
    private DataBean data;
    private String resultCode;
    private String resultDesc;

    @Bindable
    public DataBean getData() {
        return data;
    }

    @Bindable
    public String getResultCode() {
        return resultCode;
    }

    @Bindable
    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * Replaces the payload object and notifies this outer object's observers of the swap.
     */
    public void setData(DataBean data) {
        this.data = data;
        notifyPropertyChanged(10);
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
        notifyPropertyChanged(81);
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
        notifyPropertyChanged(82);
    }

    /**
     * Has the fields of a MeetingBean row except isSign and isPhoto, and adds content,
     * placeNumberStr, viewTime and the two lists.
     */
    public static class DataBean extends BaseObservable{

        private String categoryName;
        private String content;
        private String id;
        private String meetingId;
        private String mettingTime;
        private int mode;
        private String place;
        private String placeId;
        private String placeNumberStr;
        private String presenter;
        private String recorder;
        private int status;
        private String studentIdentity;
        private String subject;
        /**
         * viewTime is an int, 0 until set. mode and status also read 0 until set.
         */
        private int viewTime;
        private List<FileVOListBean> meetingFileVOList;
        private List<MeetingPhotoFileListBean> meetingPhotoFileList;

        @Bindable
        public String getCategoryName() {
            return categoryName;
        }

        @Bindable
        public String getContent() {
            return content;
        }

        @Bindable
        public String getId() {
            return id;
        }

        @Bindable
        public String getMeetingId() {
            return meetingId;
        }

        @Bindable
        public String getMettingTime() {
            return mettingTime;
        }

        @Bindable
        public int getMode() {
            return mode;
        }

        @Bindable
        public String getPlace() {
            return place;
        }

        @Bindable
        public String getPlaceId() {
            return placeId;
        }

        @Bindable
        public String getPlaceNumberStr() {
            return placeNumberStr;
        }

        @Bindable
        public String getPresenter() {
            return presenter;
        }

        @Bindable
        public String getRecorder() {
            return recorder;
        }

        @Bindable
        public int getStatus() {
            return status;
        }

        @Bindable
        public String getStudentIdentity() {
            return studentIdentity;
        }

        @Bindable
        public String getSubject() {
            return subject;
        }

        public int getViewTime() {
            return viewTime;
        }

        @Bindable
        public List<FileVOListBean> getMeetingFileVOList() {
            return meetingFileVOList;
        }

        @Bindable
        public List<MeetingPhotoFileListBean> getMeetingPhotoFileList() {
            return meetingPhotoFileList;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            notifyPropertyChanged(4);
        }

        public void setContent(String content) {
            this.content = content;
            notifyPropertyChanged(6);
        }

        public void setId(String id) {
            this.id = id;
            notifyPropertyChanged(34);
        }

        public void setMeetingId(String meetingId) {
            this.meetingId = meetingId;
            notifyPropertyChanged(46);
        }

        public void setMettingTime(String mettingTime) {
            this.mettingTime = mettingTime;
            notifyPropertyChanged(49);
        }

        public void setMode(int mode) {
            this.mode = mode;
            notifyPropertyChanged(51);
        }

        public void setPlace(String place) {
            this.place = place;
            notifyPropertyChanged(60);
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
            notifyPropertyChanged(61);
        }

        public void setPlaceNumberStr(String placeNumberStr) {
            this.placeNumberStr = placeNumberStr;
            notifyPropertyChanged(62);
        }

        public void setPresenter(String presenter) {
            this.presenter = presenter;
            notifyPropertyChanged(63);
        }

        public void setRecorder(String recorder) {
            this.recorder = recorder;
            notifyPropertyChanged(69);
        }

        public void setStatus(int status) {
            this.status = status;
            notifyPropertyChanged(87);
        }

        public void setStudentIdentity(String studentIdentity) {
            this.studentIdentity = studentIdentity;
            notifyPropertyChanged(89);
        }

        public void setSubject(String subject) {
            this.subject = subject;
            notifyPropertyChanged(91);
        }

        /**
         * Stores the value without calling notifyPropertyChanged, so no observer learns of the
         * change from this call.
         */
        public void setViewTime(int viewTime) {
            this.viewTime = viewTime;
        }

        /**
         * The file list uses FileVOListBean, the same entry type as the hidden-danger detail's
         * rectification file list. The reference is stored as given, and later in-place edits send
         * no notification.
         */
        public void setMeetingFileVOList(List<FileVOListBean> meetingFileVOList) {
            this.meetingFileVOList = meetingFileVOList;
            notifyPropertyChanged(45);
        }

        /**
         * Notifies with id 47. Photos added to the stored list later are not announced unless this
         * setter is called again.
         */
        public void setMeetingPhotoFileList(List<MeetingPhotoFileListBean> meetingPhotoFileList) {
            this.meetingPhotoFileList = meetingPhotoFileList;
            notifyPropertyChanged(47);
        }

        /**
         * Photo entry with the same four file fields as FileVOListBean, plus an id in place of a
         * meetingId. It declares no constructor, so only the implicit no-argument one exists and
         * every field starts null.
         */
        public static class MeetingPhotoFileListBean extends BaseObservable{

            private String fileLength;
            private String fileName;
            private String fileType;
            private String fileUrl;
            private String id;

            @Bindable
            public String getFileLength() {
                return fileLength;
            }

            @Bindable
            public String getFileName() {
                return fileName;
            }

            @Bindable
            public String getFileType() {
                return fileType;
            }

            @Bindable
            public String getFileUrl() {
                return fileUrl;
            }

            @Bindable
            public String getId() {
                return id;
            }

            /**
             * The file setters use ids 17 to 20, the same as FileVOListBean, and setId uses 34
             * like the other id setters in these beans.
             */
            public void setFileLength(String fileLength) {
                this.fileLength = fileLength;
                notifyPropertyChanged(17);
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
                notifyPropertyChanged(18);
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
                notifyPropertyChanged(19);
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
                notifyPropertyChanged(20);
            }

            public void setId(String id) {
                this.id = id;
                notifyPropertyChanged(34);
            }
        }
    }
}
