/*
 * Plain data holder for a paged list response, with no logic beyond reading and writing single
 * fields. A top-level result code and description wrap a DataBean that holds paging values and a
 * list of PageListBean entries. Each entry in turn holds a list of dictionary name/value pairs.
 * Nothing here validates or converts values, so object and list fields stay null and int fields
 * stay 0 until a setter fills them.
 */
package cn.com.jt11.trafficnews.plugins.library.data;

import java.util.List;

public class LibraryBean {

    /**
     * Null until setData runs, so code reading paging values must check it first.
     */
    private DataBean data;
    /**
     * resultCode and resultDesc are kept as raw strings; nothing in this class compares or
     * interprets them.
     */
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

    public static class DataBean {

        /**
         * currentPage and pageSize are strings while totalCount is an int, so paging arithmetic
         * needs the first two parsed; an unset totalCount reads as 0.
         */
        private String currentPage;
        private String pageSize;
        private int totalCount;
        private List<PageListBean> pageList;

        public String getCurrentPage() {
            return currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing through it
         * changes this bean; null until setPageList is called.
         */
        public List<PageListBean> getPageList() {
            return pageList;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        /**
         * One list entry; every field is independent and none is derived from another.
         */
        public static class PageListBean {

            private String assemble;
            private String classify;
            private String classifyName;
            private String coverUrl;
            private String id;
            /**
             * Held as an int, so an entry whose value was never set reads 0.
             */
            private int isCollection;
            private String title;
            /**
             * Per-entry list of name/value pairs, typed with the nested class below.
             */
            private List<LbDictKVoListBean> lbDictKVoList;

            public String getAssemble() {
                return assemble;
            }

            public String getClassify() {
                return classify;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getId() {
                return id;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public String getTitle() {
                return title;
            }

            public List<LbDictKVoListBean> getLbDictKVoList() {
                return lbDictKVoList;
            }

            public void setAssemble(String assemble) {
                this.assemble = assemble;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLbDictKVoList(List<LbDictKVoListBean> lbDictKVoList) {
                this.lbDictKVoList = lbDictKVoList;
            }

            /**
             * A bare dictName/dictValue pair; it is a separate class from the same-named one
             * nested in LibraryFilterBean, which adds isSelect and libraryType.
             */
            public static class LbDictKVoListBean {

                private String dictName;
                private String dictValue;

                public String getDictName() {
                    return dictName;
                }

                public String getDictValue() {
                    return dictValue;
                }

                public void setDictName(String dictName) {
                    this.dictName = dictName;
                }

                public void setDictValue(String dictValue) {
                    this.dictValue = dictValue;
                }
            }
        }
    }
}
