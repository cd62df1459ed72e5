/*
 * Holds a reply whose data part carries a code URL, a head image, two money totals and a list of
 * share types. The outer bean wraps the result code, the description and one DataBean. DataBean
 * holds ShareTypeListBean entries, each with a code, a name and an icon. All values, the totals
 * included, are Strings, so callers parse them when they need numbers.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome;

import java.util.List;

public class SunIncomeBean {
    private String resultCode;
    private String resultDesc;
    /**
     * Null until setData runs; reading the nested fields through a null data throws
     * NullPointerException.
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
        private String codeUrl;
        private String headImg;
        /**
         * totalMoney and virtualTotalMoney are separate values; neither is computed from the other
         * here.
         */
        private String totalMoney;
        private String virtualTotalMoney;
        /**
         * Null rather than empty if never set. The setter stores the given list itself, not a
         * copy, so later changes to that list show here.
         */
        private List<ShareTypeListBean> shareTypeList;

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getVirtualTotalMoney() {
            return virtualTotalMoney;
        }

        public void setVirtualTotalMoney(String virtualTotalMoney) {
            this.virtualTotalMoney = virtualTotalMoney;
        }

        public List<ShareTypeListBean> getShareTypeList() {
            return shareTypeList;
        }

        public void setShareTypeList(List<ShareTypeListBean> shareTypeList) {
            this.shareTypeList = shareTypeList;
        }

        /**
         * One share-type entry with three text fields; none is checked or required.
         */
        public static class ShareTypeListBean {
            private String code;
            private String name;
            private String icon;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
