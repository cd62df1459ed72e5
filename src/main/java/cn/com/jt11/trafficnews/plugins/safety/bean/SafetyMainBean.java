/*
 * Holds a response made of a result code, a result description and a data payload. The payload
 * carries two icon lists and a message list, and each list item is its own observable bean. Every
 * class here follows one pattern: private fields, @Bindable getters that return the field as
 * stored, and setters that assign the field and then call notifyPropertyChanged with that
 * property's id. Nothing is computed or validated, so values are exactly what callers set. Lists
 * are held by reference, so only replacing a whole list through its setter raises a change notice.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import java.util.List;

/**
 * Values passed to notifyPropertyChanged are the generated data binding property ids.
 **/
public class SafetyMainBean extends BaseObservable {

    /**
     * Starts null until setData is called, so bindings that read into data before then see null
     * rather than an empty DataBean.
     */
    private DataBean data;
    private String resultCode;
    private String resultDesc;

    /**
     * Returns the stored DataBean itself, so setters called on it notify listeners of that
     * DataBean and not listeners of this outer bean.
     */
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
     * The field is assigned before the notification, so a listener that calls getData in response
     * already gets the new value. The notice fires even when the same object is set again, because
     * no equality check is made.
     */
    public void setData(DataBean data) {
        this.data = data;
        notifyPropertyChanged(10);
    }

    /**
     * Stored as given, with no parsing or check of the code value.
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
        notifyPropertyChanged(81);
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
        notifyPropertyChanged(82);
    }

    /**
     * Notifications from its setters reach listeners registered on this DataBean instance, not
     * those on the outer bean, because each BaseObservable keeps its own listener set.
     */
    public static class DataBean extends BaseObservable {
        /**
         * All three lists start null, not empty, so code that iterates them before the setters run
         * needs a null check.
         */
        private List<IconSafeListBean> iconSafeList;
        private List<IconWorkListBean> iconWorkList;
        private List<MessageListBean> messageList;

        @Bindable
        public List<IconSafeListBean> getIconSafeList() {
            return iconSafeList;
        }

        @Bindable
        public List<IconWorkListBean> getIconWorkList() {
            return iconWorkList;
        }

        @Bindable
        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        /**
         * Replaces only the list reference. Adding or removing items in the list returned by
         * getIconSafeList changes what the bean holds without any notification.
         */
        public void setIconSafeList(List<IconSafeListBean> iconSafeList) {
            this.iconSafeList = iconSafeList;
            notifyPropertyChanged(30);
        }

        public void setIconWorkList(List<IconWorkListBean> iconWorkList) {
            this.iconWorkList = iconWorkList;
            notifyPropertyChanged(33);
        }

        public void setMessageList(List<MessageListBean> messageList) {
            this.messageList = messageList;
            notifyPropertyChanged(48);
        }

        /**
         * An icon item with a background color. Apart from that field it has the same properties
         * as IconWorkListBean and uses the same ids for them (31, 32, 36, 93), because the ids
         * follow property names rather than classes.
         */
        public static class IconSafeListBean extends BaseObservable {

            private String backgroundColor;
            private String iconType;
            private String iconUrl;
            /**
             * An int, not a boolean, so it defaults to 0 and holds any value the caller sets; no
             * range is checked.
             */
            private int isClick;
            private String title;

            @Bindable
            public String getBackgroundColor() {
                return backgroundColor;
            }

            @Bindable
            public String getIconType() {
                return iconType;
            }

            @Bindable
            public String getIconUrl() {
                return iconUrl;
            }

            @Bindable
            public int getIsClick() {
                return isClick;
            }

            @Bindable
            public String getTitle() {
                return title;
            }

            /**
             * The color is kept as a String and is neither parsed nor checked here.
             */
            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
                notifyPropertyChanged(1);
            }

            public void setIconType(String iconType) {
                this.iconType = iconType;
                notifyPropertyChanged(31);
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
                notifyPropertyChanged(32);
            }

            public void setIsClick(int isClick) {
                this.isClick = isClick;
                notifyPropertyChanged(36);
            }

            public void setTitle(String title) {
                this.title = title;
                notifyPropertyChanged(93);
            }
        }

        /**
         * Same shape as IconSafeListBean minus backgroundColor. The two are separate classes, so a
         * list of one cannot be passed where a list of the other is expected.
         */
        public static class IconWorkListBean extends BaseObservable {

            private String iconType;
            private String iconUrl;
            private int isClick;
            private String title;

            @Bindable
            public String getIconType() {
                return iconType;
            }

            @Bindable
            public String getIconUrl() {
                return iconUrl;
            }

            @Bindable
            public int getIsClick() {
                return isClick;
            }

            @Bindable
            public String getTitle() {
                return title;
            }

            public void setIconType(String iconType) {
                this.iconType = iconType;
                notifyPropertyChanged(31);
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
                notifyPropertyChanged(32);
            }

            public void setIsClick(int isClick) {
                this.isClick = isClick;
                notifyPropertyChanged(36);
            }

            public void setTitle(String title) {
                this.title = title;
                notifyPropertyChanged(93);
            }
        }

        /**
         * Message item. Its title uses id 93, as in both icon item classes, and its iconUrl shares
         * id 32, because the ids are tied to property names.
         */
        public static class MessageListBean extends BaseObservable {

            /**
             * Time values such as belongDate and readTime are Strings, stored without parsing or
             * any format check.
             */
            private String belongDate;
            private String content;
            private String iconUrl;
            private String id;
            private int readStatus;
            private String readTime;
            private int remindTimeType;
            private int remindType;
            private String sourceName;
            private String title;

            /**
             * This is the only constructor, so Java supplies no no-arg one and every instance
             * needs a title and content. It sets those fields directly without notifications, and
             * it leaves the other string fields null and the three int fields at 0.
             */
            public MessageListBean(String title, String content) {
                this.title = title;
                this.content = content;
            }

                @Bindable
            public String getBelongDate() {
                return belongDate;
            }

            @Bindable
            public String getContent() {
                return content;
            }

            @Bindable
            public String getIconUrl() {
                return iconUrl;
            }

            @Bindable
            public String getId() {
                return id;
            }

            /**
             * An int with no checked range; it is 0 for an instance that has only been through the
             * constructor.
             */
            @Bindable
            public int getReadStatus() {
                return readStatus;
            }

            @Bindable
            public String getReadTime() {
                return readTime;
            }

            @Bindable
            public int getRemindTimeType() {
                return remindTimeType;
            }

            @Bindable
            public int getRemindType() {
                return remindType;
            }

            @Bindable
            public String getSourceName() {
                return sourceName;
            }

            @Bindable
            public String getTitle() {
                return title;
            }

            public void setBelongDate(String belongDate) {
                this.belongDate = belongDate;
                notifyPropertyChanged(3);
            }

            public void setContent(String content) {
                this.content = content;
                notifyPropertyChanged(6);
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
                notifyPropertyChanged(32);
            }

            public void setId(String id) {
                this.id = id;
                notifyPropertyChanged(34);
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
                notifyPropertyChanged(65);
            }

            public void setReadTime(String readTime) {
                this.readTime = readTime;
                notifyPropertyChanged(66);
            }

            public void setRemindTimeType(int remindTimeType) {
                this.remindTimeType = remindTimeType;
                notifyPropertyChanged(79);
            }

            public void setRemindType(int remindType) {
                this.remindType = remindType;
                notifyPropertyChanged(80);
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
                notifyPropertyChanged(86);
            }

            /**
             * Unlike the constructor, this setter notifies, so a title changed after the item is
             * bound is re-read by views that read getTitle.
             */
            public void setTitle(String title) {
                this.title = title;
                notifyPropertyChanged(93);
            }
        }
    }
}
