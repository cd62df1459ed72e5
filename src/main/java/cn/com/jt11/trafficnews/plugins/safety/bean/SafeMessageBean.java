/*
 * Holds the parsed reply of the safety message list: a result code and description, then data with
 * a total and a list of rows. Each row has an id, title, content, belongDate and an icon URL, all
 * kept as strings. Only getters are exposed, so nothing here changes a reply once it is built.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import java.util.List;

/**
 * Answer of the paged safety message list (a meeting record of the user each); a row is bound to
 * safe_message_recycle_list_item.
 */
public class SafeMessageBean {

    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        /**
         * No default list is created, so getList returns null when the reply carries no list.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String content;
            private String belongDate;
            private String iconUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getBelongDate() {
                return belongDate;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }
}
