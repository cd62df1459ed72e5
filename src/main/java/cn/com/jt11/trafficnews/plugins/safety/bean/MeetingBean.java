/*
 * Observable model of a paged meeting list, built like the hidden-danger record list. The outer
 * object has a result code, a result description and a DataBean payload. The DataBean has page
 * counters and a list of ListBean rows, and each ListBean row describes one meeting. Each setter
 * assigns its field and then calls notifyPropertyChanged with an id, while the @Bindable getters
 * return fields unchanged. The paging ids (57, 94, 58, 56 and 40) match those in the record list
 * bean.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class MeetingBean extends BaseObservable {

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
     * Replaces the page object and notifies observers of this outer object only.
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
     * Page counters read 0 and list reads null until their setters run. No setter checks that the
     * values agree with each other.
     */
    public static class DataBean extends BaseObservable{

        private int pageSize;
        private int total;
        private int pages;
        private int pageNum;
        private List<ListBean> list;

        @Bindable
        public int getPageSize() {
            return pageSize;
        }

        @Bindable
        public int getTotal() {
            return total;
        }

        @Bindable
        public int getPages() {
            return pages;
        }

        @Bindable
        public int getPageNum() {
            return pageNum;
        }

        @Bindable
        public List<ListBean> getList() {
            return list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
            notifyPropertyChanged(57);
        }

        public void setTotal(int total) {
            this.total = total;
            notifyPropertyChanged(94);
        }

        public void setPages(int pages) {
            this.pages = pages;
            notifyPropertyChanged(58);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
            notifyPropertyChanged(56);
        }

        /**
         * Keeps the given list reference. Items added to or removed from it later trigger no
         * notification until setList is called again.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
            notifyPropertyChanged(40);
        }

        /**
         * One meeting row. It has both id and meetingId as separate Strings, and each has its own
         * notification id (34 and 46).
         */
        public static class ListBean extends BaseObservable{

            private String meetingId;
            /**
             * The field, getter and setter all use the spelling mettingTime, so the bindable
             * property name follows that spelling too.
             */
            private String mettingTime;
            private String id;
            private String place;
            /**
             * status, isSign and mode are ints that read 0 when unset. isPhoto, despite the same
             * is- prefix, is a String that reads null when unset.
             */
            private int status;
            private String recorder;
            private String categoryName;
            private String studentIdentity;
            private String subject;
            private int isSign;
            private String presenter;
            private String isPhoto;
            private int mode;
            private String placeId;

            @Bindable
            public String getMeetingId() {
                return meetingId;
            }

            @Bindable
            public String getMettingTime() {
                return mettingTime;
            }

            @Bindable
            public String getId() {
                return id;
            }

            @Bindable
            public String getPlace() {
                return place;
            }

            @Bindable
            public int getStatus() {
                return status;
            }

            @Bindable
            public String getRecorder() {
                return recorder;
            }

            @Bindable
            public String getCategoryName() {
                return categoryName;
            }

            @Bindable
            public String getStudentIdentity() {
                return studentIdentity;
            }

            @Bindable
            public String getSubject() {
                return subject;
            }

            @Bindable
            public int getIsSign() {
                return isSign;
            }

            @Bindable
            public String getPresenter() {
                return presenter;
            }

            @Bindable
            public String getIsPhoto() {
                return isPhoto;
            }

            @Bindable
            public int getMode() {
                return mode;
            }

            @Bindable
            public String getPlaceId() {
                return placeId;
            }

            public void setMeetingId(String meetingId) {
                this.meetingId = meetingId;
                notifyPropertyChanged(46);
            }

            public void setMettingTime(String mettingTime) {
                this.mettingTime = mettingTime;
                notifyPropertyChanged(49);
            }

            public void setId(String id) {
                this.id = id;
                notifyPropertyChanged(34);
            }

            public void setPlace(String place) {
                this.place = place;
                notifyPropertyChanged(60);
            }

            /**
             * Like every setter here, this applies no range check and notifies even when the value
             * is unchanged.
             */
            public void setStatus(int status) {
                this.status = status;
                notifyPropertyChanged(87);
            }

            public void setRecorder(String recorder) {
                this.recorder = recorder;
                notifyPropertyChanged(69);
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
                notifyPropertyChanged(4);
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
             * Notifies with id 38 and stores any int it is given.
             */
            public void setIsSign(int isSign) {
                this.isSign = isSign;
                notifyPropertyChanged(38);
            }

            public void setPresenter(String presenter) {
                this.presenter = presenter;
                notifyPropertyChanged(63);
            }

            /**
             * isPhoto takes a String, so callers pass text rather than a number or boolean. It
             * notifies with id 37.
             */
            public void setIsPhoto(String isPhoto) {
                this.isPhoto = isPhoto;
                notifyPropertyChanged(37);
            }

            public void setMode(int mode) {
                this.mode = mode;
                notifyPropertyChanged(51);
            }

            public void setPlaceId(String placeId) {
                this.placeId = placeId;
                notifyPropertyChanged(61);
            }
        }
    }
}
