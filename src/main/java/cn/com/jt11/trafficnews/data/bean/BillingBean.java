/*
 * Models a nested response envelope. The top level holds status text (resultCode, resultDesc), a
 * dataVersion, a requestSource and a page, plus a DataBean. The DataBean wraps one OpAdInfoVoBean
 * holding two separate lists of entries. Both entry types share id, name, picture, category,
 * linkCategory and linkValue fields but differ in imgBitmap and duration. The classes only store
 * values, and every field stays null or 0 until its setter runs.
 */
package cn.com.jt11.trafficnews.data.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * page is a String rather than a number, so any arithmetic on it needs an explicit parse first.
 */
public class BillingBean {

    private String resultCode;
    private String resultDesc;
    private String dataVersion;
    private String requestSource;
    private String page;
    /**
     * Null until setData is called, so a chained read such as
     * getData().getOpAdInfoVo().getOpAdStartVoList() has to check each level for null.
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

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper whose only content is the single OpAdInfoVoBean.
     */
    public static class DataBean {

        private OpAdInfoVoBean opAdInfoVo;

        public OpAdInfoVoBean getOpAdInfoVo() {
            return opAdInfoVo;
        }

        public void setOpAdInfoVo(OpAdInfoVoBean opAdInfoVo) {
            this.opAdInfoVo = opAdInfoVo;
        }

        /**
         * The two lists are independent, and either one is null when never set, because no empty
         * default list is created here.
         */
        public static class OpAdInfoVoBean {
            private List<OpAdStartVoListBean> opAdStartVoList;
            private List<OpAdSystemVoListBean> opAdSystemVoList;

            public List<OpAdStartVoListBean> getOpAdStartVoList() {
                return opAdStartVoList;
            }

            public void setOpAdStartVoList(List<OpAdStartVoListBean> opAdStartVoList) {
                this.opAdStartVoList = opAdStartVoList;
            }

            public List<OpAdSystemVoListBean> getOpAdSystemVoList() {
                return opAdSystemVoList;
            }

            public void setOpAdSystemVoList(List<OpAdSystemVoListBean> opAdSystemVoList) {
                this.opAdSystemVoList = opAdSystemVoList;
            }

            /**
             * Element type of opAdStartVoList. Unlike OpAdSystemVoListBean it carries a duration
             * and keeps imgBitmap as a String.
             */
            public static class OpAdStartVoListBean {

                /**
                 * Held as a String here, while OpAdSystemVoListBean keeps an
                 * android.graphics.Bitmap under the same name, so this value cannot be copied
                 * straight across between the two entry types.
                 */
                private String imgBitmap;
                private String id;
                private String name;
                private String picture;
                /**
                 * category is an int while linkCategory is a String. They are separate fields, and
                 * neither is checked against any set of allowed values here.
                 */
                private int category;
                private String linkCategory;
                private String linkValue;
                /**
                 * Plain int with no unit fixed by this class; it reads as 0 when never set.
                 */
                private int duration;

                public String getImgBitmap() {
                    return imgBitmap;
                }

                public void setImgBitmap(String imgBitmap) {
                    this.imgBitmap = imgBitmap;
                }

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

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public int getCategory() {
                    return category;
                }

                public void setCategory(int category) {
                    this.category = category;
                }

                public String getLinkCategory() {
                    return linkCategory;
                }

                public void setLinkCategory(String linkCategory) {
                    this.linkCategory = linkCategory;
                }

                public String getLinkValue() {
                    return linkValue;
                }

                public void setLinkValue(String linkValue) {
                    this.linkValue = linkValue;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }
            }

            /**
             * Element type of opAdSystemVoList, with the same identifying and link fields as the
             * start entries but no duration.
             */
            public static class OpAdSystemVoListBean {
                /**
                 * Holds decoded pixel data in memory rather than text, so the Bitmap stays
                 * reachable for as long as this bean is.
                 */
                private Bitmap imgBitmap;
                private String id;
                private String name;
                private String picture;
                private int category;
                private String linkCategory;
                private String linkValue;

                public Bitmap getImgBitmap() {
                    return imgBitmap;
                }

                public void setImgBitmap(Bitmap imgBitmap) {
                    this.imgBitmap = imgBitmap;
                }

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

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public int getCategory() {
                    return category;
                }

                public void setCategory(int category) {
                    this.category = category;
                }

                public String getLinkCategory() {
                    return linkCategory;
                }

                public void setLinkCategory(String linkCategory) {
                    this.linkCategory = linkCategory;
                }

                public String getLinkValue() {
                    return linkValue;
                }

                public void setLinkValue(String linkValue) {
                    this.linkValue = linkValue;
                }
            }
        }
    }
}
