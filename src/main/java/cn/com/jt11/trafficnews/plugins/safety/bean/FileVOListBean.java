/*
 * Observable holder for one attached file's length, name, type, URL and meeting id, for use with
 * Android data binding. The getters are marked @Bindable and do no work. Each setter stores its
 * value and then calls notifyPropertyChanged with a fixed id. No comparison is made first, so
 * bound views are told of a change on every setter call, even when the value is the same.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class FileVOListBean extends BaseObservable {
    private String fileLength;
    private String fileName;
    private String fileType;
    private String fileUrl;
    private String meetingId;

    /**
     * Assigns only the URL and meeting id directly; the other three fields stay null. No
     * notification is sent, since no observer can be registered before construction ends.
     */
    public FileVOListBean(String fileUrl, String meetingId) {
        this.fileUrl = fileUrl;
        this.meetingId = meetingId;
    }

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
    public String getMeetingId() {
        return meetingId;
    }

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

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
        notifyPropertyChanged(46);
    }

    public FileVOListBean() {}
}
