/*
 * Models a response envelope with resultCode and resultDesc text plus one DataBean of display
 * settings. DataBean holds two font colour strings (normal and selected), a category, a
 * description, an int enabled flag and a list of named entries. Each entry carries a normal icon
 * and a selected icon. The classes only store values; nothing here parses the colours or
 * interprets the enabled flag.
 */
package cn.com.jt11.trafficnews.data.bean;

import java.util.List;

public class DeployBean {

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
         * Colours are kept as raw strings and are not validated here. They come in a normal and a
         * selected variant, matching the icon and iconSelected pair in each list entry.
         */
        private String bottomFontColor;
        private String bottomFontColorSelected;
        private String category;
        private String description;
        /**
         * Held as an int rather than a boolean; no constants for its values are defined here, and
         * it reads 0 when never set.
         */
        private int isEnabled;
        /**
         * Null when never set; each element pairs a dictName with its two icon strings.
         */
        private List<DictVOListBean> dictVOList;

        public String getBottomFontColor() {
            return bottomFontColor;
        }

        public void setBottomFontColor(String bottomFontColor) {
            this.bottomFontColor = bottomFontColor;
        }

        public String getBottomFontColorSelected() {
            return bottomFontColorSelected;
        }

        public void setBottomFontColorSelected(String bottomFontColorSelected) {
            this.bottomFontColorSelected = bottomFontColorSelected;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        public List<DictVOListBean> getDictVOList() {
            return dictVOList;
        }

        public void setDictVOList(List<DictVOListBean> dictVOList) {
            this.dictVOList = dictVOList;
        }

        /**
         * One named entry whose icon applies to the normal state and whose iconSelected applies to
         * the selected state, mirroring the two bottom font colours above.
         */
        public static class DictVOListBean {

            private String dictName;
            private String icon;
            private String iconSelected;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIconSelected() {
                return iconSelected;
            }

            public void setIconSelected(String iconSelected) {
                this.iconSelected = iconSelected;
            }
        }
    }
}
