/*
 * Holds one page of public class search results: a result code and description, then data with a
 * total and the page's list of classes. Each class carries its id, name, introduction, lecturer
 * name, logo and a period total kept as text. Every level has both getters and setters, so a
 * parser can fill the object or code can build one by hand.
 */
package cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass;

import java.util.List;

/**
 * 公开课搜索结果（一页）
 */
public class PublicClassBean {
    private String resultCode;
    private String resultDesc;
    /**
     * getData returns this as stored, so it is null when the reply has no data part.
     */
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
         * Being an int, total reads as 0 rather than null when never set.
         */
        private int total;
        /**
         * No default list is created, so this stays null, not empty, when the reply omits it.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One class in the page, with every field kept as a string.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String introduction;
            private String lecturerName;
            private String logo;
            /**
             * Stored and returned unchanged, so no count is computed or formatted here.
             */
            private String periodTotalStr;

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

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPeriodTotalStr() {
                return periodTotalStr;
            }

            public void setPeriodTotalStr(String periodTotalStr) {
                this.periodTotalStr = periodTotalStr;
            }
        }
    }
}
