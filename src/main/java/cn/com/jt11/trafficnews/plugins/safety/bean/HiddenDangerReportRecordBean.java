/*
 * Observable model of a paged list of hidden-danger records. The outer object carries a result
 * code, a result description and a DataBean. DataBean carries paging counters and a list of
 * ListBean rows, and each ListBean holds one record's summary fields. Every setter stores its
 * value and then calls notifyPropertyChanged with the property's id, while the @Bindable getters
 * just return fields. The counters are stored as given: nothing here checks that pageNum falls
 * within pages, or that the list size matches pageSize.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class HiddenDangerReportRecordBean extends BaseObservable {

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
     * Swaps in a whole new page object and notifies only this outer object's observers of that
     * replacement.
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
     * Holds one page. pageSize, total, pages and pageNum are plain ints that read 0 until set.
     * list is null until setList is called, so an unset page (null) can be told apart from an
     * empty one (an empty list).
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
         * Stores the caller's list reference as is. Later edits to that list send no notification
         * unless setList is called again.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
            notifyPropertyChanged(40);
        }

        /**
         * One record row. It carries foundDate where the detail bean carries foundTime, and it has
         * no rectification or file-list fields.
         */
        public static class ListBean extends BaseObservable{

            private String foundDate;
            private String foundName;
            private String name;
            private String id;
            /**
             * status and grade default to 0 when never set; the String fields default to null.
             */
            private int status;
            private String remark;
            private String reason;
            private int grade;
            private String dangerDescription;
            private String fileUrl;
            private String gradeName;

            @Bindable
            public String getFoundDate() {
                return foundDate;
            }

            @Bindable
            public String getFoundName() {
                return foundName;
            }

            @Bindable
            public String getName() {
                return name;
            }

            @Bindable
            public String getId() {
                return id;
            }

            @Bindable
            public int getStatus() {
                return status;
            }

            @Bindable
            public String getRemark() {
                return remark;
            }

            @Bindable
            public String getReason() {
                return reason;
            }

            @Bindable
            public int getGrade() {
                return grade;
            }

            @Bindable
            public String getDangerDescription() {
                return dangerDescription;
            }

            @Bindable
            public String getFileUrl() {
                return fileUrl;
            }

            @Bindable
            public String getGradeName() {
                return gradeName;
            }

            /**
             * foundDate notifies with id 22, distinct from foundName's 23. The other setters in
             * this row reuse the ids the detail bean uses for the same property names.
             */
            public void setFoundDate(String foundDate) {
                this.foundDate = foundDate;
                notifyPropertyChanged(22);
            }

            public void setFoundName(String foundName) {
                this.foundName = foundName;
                notifyPropertyChanged(23);
            }

            public void setName(String name) {
                this.name = name;
                notifyPropertyChanged(52);
            }

            public void setId(String id) {
                this.id = id;
                notifyPropertyChanged(34);
            }

            public void setStatus(int status) {
                this.status = status;
                notifyPropertyChanged(87);
            }

            public void setRemark(String remark) {
                this.remark = remark;
                notifyPropertyChanged(78);
            }

            public void setReason(String reason) {
                this.reason = reason;
                notifyPropertyChanged(68);
            }

            public void setGrade(int grade) {
                this.grade = grade;
                notifyPropertyChanged(25);
            }

            public void setDangerDescription(String dangerDescription) {
                this.dangerDescription = dangerDescription;
                notifyPropertyChanged(9);
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
                notifyPropertyChanged(20);
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
                notifyPropertyChanged(26);
            }
        }
    }
}
