/*
 * Observable model of one hidden-danger report. The outer object holds a result code, a result
 * description and a DataBean payload. DataBean carries the report's own fields plus two lists:
 * attached files as FileVOListBean and rectification images as RectifyImgVOListBean. All three
 * levels extend BaseObservable, and each setter writes its field and then calls
 * notifyPropertyChanged with an id. setData announces only that the payload object was replaced.
 * Changes inside DataBean are announced by DataBean's own setters.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class HiddenDangerReportDetailBean extends BaseObservable {
    /**
     * getData returns null until setData has been called.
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
     * Replaces the payload reference and notifies observers of this outer object. Callbacks that
     * were registered on the previous DataBean stay attached to that old instance.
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

    public static class DataBean extends BaseObservable {
        private String dangerDescription;
        private String fileUrl;
        private String foundName;
        private String foundTime;
        /**
         * grade and status are ints, so they read 0 until set. The String and List fields read
         * null until set.
         */
        private int grade;
        private String gradeName;
        private String id;
        private String name;
        private String punishment;
        private String reason;
        private String rectificationCompletionDate;
        private String rectificationDate;
        /**
         * Both list fields keep the exact list reference passed to their setters. Adding to or
         * removing from that list afterwards goes through no setter, so it sends no change
         * notification.
         */
        private List<FileVOListBean> rectificationFileForAppVOList;
        private String rectificationMeasures;
        private String rectificationName;
        private String rectificationProgressStr;
        private List<RectifyImgVOListBean> rectifyImgVOList;
        private String remark;
        private String sourceName;
        private int status;

        @Bindable
        public String getDangerDescription() {
            return dangerDescription;
        }

        @Bindable
        public String getFileUrl() {
            return fileUrl;
        }

        @Bindable
        public String getFoundName() {
            return foundName;
        }

        @Bindable
        public String getFoundTime() {
            return foundTime;
        }

        @Bindable
        public int getGrade() {
            return grade;
        }

        @Bindable
        public String getGradeName() {
            return gradeName;
        }

        @Bindable
        public String getId() {
            return id;
        }

        @Bindable
        public String getName() {
            return name;
        }

        @Bindable
        public String getPunishment() {
            return punishment;
        }

        @Bindable
        public String getReason() {
            return reason;
        }

        @Bindable
        public String getRectificationCompletionDate() {
            return rectificationCompletionDate;
        }

        @Bindable
        public String getRectificationDate() {
            return rectificationDate;
        }

        @Bindable
        public List<FileVOListBean> getRectificationFileForAppVOList() {
            return rectificationFileForAppVOList;
        }

        @Bindable
        public String getRectificationMeasures() {
            return rectificationMeasures;
        }

        @Bindable
        public String getRectificationName() {
            return rectificationName;
        }

        @Bindable
        public String getRectificationProgressStr() {
            return rectificationProgressStr;
        }

        @Bindable
        public List<RectifyImgVOListBean> getRectifyImgVOList() {
            return rectifyImgVOList;
        }

        @Bindable
        public String getRemark() {
            return remark;
        }

        @Bindable
        public String getSourceName() {
            return sourceName;
        }

        @Bindable
        public int getStatus() {
            return status;
        }

        /**
         * Each setter below assigns its field and then notifies with that property's id. The same
         * id is used for the same-named property in the other beans here; for example, every
         * setFileUrl uses 20.
         */
        public void setDangerDescription(String dangerDescription) {
            this.dangerDescription = dangerDescription;
            notifyPropertyChanged(9);
        }

        /**
         * This fileUrl is a separate field of the report, distinct from the URLs held in each
         * RectifyImgVOListBean and FileVOListBean entry.
         */
        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            notifyPropertyChanged(20);
        }

        public void setFoundName(String foundName) {
            this.foundName = foundName;
            notifyPropertyChanged(23);
        }

        public void setFoundTime(String foundTime) {
            this.foundTime = foundTime;
            notifyPropertyChanged(24);
        }

        /**
         * Notifies even when the new grade equals the old one, because no comparison is made
         * before the call.
         */
        public void setGrade(int grade) {
            this.grade = grade;
            notifyPropertyChanged(25);
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
            notifyPropertyChanged(26);
        }

        public void setId(String id) {
            this.id = id;
            notifyPropertyChanged(34);
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(52);
        }

        public void setPunishment(String punishment) {
            this.punishment = punishment;
            notifyPropertyChanged(64);
        }

        public void setReason(String reason) {
            this.reason = reason;
            notifyPropertyChanged(68);
        }

        public void setRectificationCompletionDate(String rectificationCompletionDate) {
            this.rectificationCompletionDate = rectificationCompletionDate;
            notifyPropertyChanged(70);
        }

        public void setRectificationDate(String rectificationDate) {
            this.rectificationDate = rectificationDate;
            notifyPropertyChanged(71);
        }

        /**
         * Notifies with id 72 whenever it is called, including when the same list object is passed
         * again. Calling it again after editing the list in place is therefore one way to make
         * bound views re-read the list.
         */
        public void setRectificationFileForAppVOList(List<FileVOListBean> rectificationFileForAppVOList) {
            this.rectificationFileForAppVOList = rectificationFileForAppVOList;
            notifyPropertyChanged(72);
        }

        public void setRectificationMeasures(String rectificationMeasures) {
            this.rectificationMeasures = rectificationMeasures;
            notifyPropertyChanged(73);
        }

        public void setRectificationName(String rectificationName) {
            this.rectificationName = rectificationName;
            notifyPropertyChanged(74);
        }

        public void setRectificationProgressStr(String rectificationProgressStr) {
            this.rectificationProgressStr = rectificationProgressStr;
            notifyPropertyChanged(75);
        }

        public void setRectifyImgVOList(List<RectifyImgVOListBean> rectifyImgVOList) {
            this.rectifyImgVOList = rectifyImgVOList;
            notifyPropertyChanged(77);
        }

        public void setRemark(String remark) {
            this.remark = remark;
            notifyPropertyChanged(78);
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
            notifyPropertyChanged(86);
        }

        /**
         * No range check is applied, so any int is stored and announced as given.
         */
        public void setStatus(int status) {
            this.status = status;
            notifyPropertyChanged(87);
        }

        /**
         * Image entry that holds only a URL. Its sole constructor takes that URL, so the class has
         * no no-argument constructor. The URL can be replaced later through setFileUrl.
         */
        public static class RectifyImgVOListBean extends BaseObservable {
            private String fileUrl;

            public RectifyImgVOListBean(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            @Bindable
            public String getFileUrl() {
                return fileUrl;
            }

            /**
             * Uses id 20, the same as the other fileUrl setters. A callback filtering on that id
             * therefore reacts alike for image entries and file entries.
             */
            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
                notifyPropertyChanged(20);
            }
        }
    }
}
