/*
 * Holds a channel-list response: a result code and description plus a data part with two lists,
 * the owned columns and the recommended columns. The two nested item types are separate classes
 * with the same four fields, so one cannot be assigned to the other; moving an item between the
 * lists means copying its fields.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.channel;

import java.util.List;

/**
 * 频道列表：我的频道与推荐频道
 */
public class ChannelBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; an unset list and an empty list are different states to callers.
         */
        private List<OwnerColumnsBean> ownerColumns;
        private List<RecommendColumnsBean> recommendColumns;

        public List<OwnerColumnsBean> getOwnerColumns() {
            return ownerColumns;
        }

        public void setOwnerColumns(List<OwnerColumnsBean> ownerColumns) {
            this.ownerColumns = ownerColumns;
        }

        public List<RecommendColumnsBean> getRecommendColumns() {
            return recommendColumns;
        }

        public void setRecommendColumns(List<RecommendColumnsBean> recommendColumns) {
            this.recommendColumns = recommendColumns;
        }

        public static class OwnerColumnsBean {
            private String id;
            private String name;
            /**
             * An int, so a missing value reads as 0.
             */
            private int orderNum;
            /**
             * A plain String, with no fixed set of values in this class.
             */
            private String columnType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public String getColumnType() {
                return columnType;
            }

            public void setColumnType(String columnType) {
                this.columnType = columnType;
            }
        }

        public static class RecommendColumnsBean {
            private String id;
            private String name;
            private int orderNum;
            private String columnType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public String getColumnType() {
                return columnType;
            }

            public void setColumnType(String columnType) {
                this.columnType = columnType;
            }
        }
    }
}
