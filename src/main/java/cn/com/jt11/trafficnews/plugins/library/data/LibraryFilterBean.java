/*
 * Serializable data tree that holds a list of filter groups under a result code and description.
 * Each AccidentIndexVoBean group has a name, a value, an icon, a parent id and a list of
 * LbDictKVoListBean options. Each option carries an int selection flag and a libraryType string.
 * The two inner levels are built through argument constructors, and their remaining fields are set
 * through setters.
 */
package cn.com.jt11.trafficnews.plugins.library.data;

import java.io.Serializable;
import java.util.List;

/**
 * This class and every nested class implement Serializable, so the whole tree serializes only when
 * the List implementations stored in it are serializable too.
 */
public class LibraryFilterBean implements Serializable {

    private DataBean data;
    private String resultCode;
    private String resultDesc;

    public DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until setAccidentIndexVo runs; the getter hands back this same list reference.
         */
        private List<AccidentIndexVoBean> accidentIndexVo;

        public List<AccidentIndexVoBean> getAccidentIndexVo() {
            return accidentIndexVo;
        }

        public void setAccidentIndexVo(List<AccidentIndexVoBean> accidentIndexVo) {
            this.accidentIndexVo = accidentIndexVo;
        }

        /**
         * Its only constructor takes three arguments, so this class has no no-arg constructor.
         */
        public static class AccidentIndexVoBean implements Serializable {

            private String dictName;
            private String dictValue;
            private String icon;
            private List<LbDictKVoListBean> lbDictKVoList;
            private String parentId;

            /**
             * Fills the name, value and option list; icon and parentId stay null until their
             * setters run.
             */
            public AccidentIndexVoBean(String dictName, String dictValue, List<LbDictKVoListBean> lbDictKVoList) {
                this.dictName = dictName;
                this.dictValue = dictValue;
                this.lbDictKVoList = lbDictKVoList;
            }

            public String getDictName() {
                return dictName;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getIcon() {
                return icon;
            }

            /**
             * Returns the stored list, not a copy, so toggling an option through it changes this
             * group in place.
             */
            public List<LbDictKVoListBean> getLbDictKVoList() {
                return lbDictKVoList;
            }

            public String getParentId() {
                return parentId;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setLbDictKVoList(List<LbDictKVoListBean> lbDictKVoList) {
                this.lbDictKVoList = lbDictKVoList;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            /**
             * Its only constructor requires all four fields, so an option cannot be created empty.
             */
            public static class LbDictKVoListBean implements Serializable {
                public LbDictKVoListBean(String dictName, String dictValue, int isSelect, String libraryType) {
                    this.dictName = dictName;
                    this.dictValue = dictValue;
                    this.isSelect = isSelect;
                    this.libraryType = libraryType;
                }

                private String dictName;
                private String dictValue;
                /**
                 * Plain int flag; the getter and setter pass the value through unchanged with no
                 * range check.
                 */
                private int isSelect;
                private String libraryType;


                public String getDictName() {
                    return dictName;
                }

                public String getDictValue() {
                    return dictValue;
                }

                public int getIsSelect() {
                    return isSelect;
                }

                public String getLibraryType() {
                    return libraryType;
                }

                public void setDictName(String dictName) {
                    this.dictName = dictName;
                }

                public void setDictValue(String dictValue) {
                    this.dictValue = dictValue;
                }

                public void setIsSelect(int isSelect) {
                    this.isSelect = isSelect;
                }

                public void setLibraryType(String libraryType) {
                    this.libraryType = libraryType;
                }
            }
        }
    }
}
