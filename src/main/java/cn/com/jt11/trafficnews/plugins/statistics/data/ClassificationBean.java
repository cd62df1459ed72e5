/*
 * Holds a graded accident statistics reply: a DataBean with paging values, a payment flag, an
 * update time, a data address and a list of per-area rows. Each area row has String totals and its
 * own list of per-month int counts. Data flows down through nested static holders, from envelope
 * to page data to area row to month row, and the getters return exactly what the setters stored.
 * Because area totals are Strings and month counts are ints, comparing an area total with the sum
 * of its months needs parsing.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

import java.util.List;

public class ClassificationBean {
    /**
     * 返回结果编码
     */
    private String resultCode;
    /**
     * 返回结果说明
     */
    private String resultDesc;
    /**
     * 事故分级数据详情
     */
    private DataBean data;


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

    /**
     * Fields never given a value read back as null for the Strings and the list, and 0 for
     * payStatus and totalCount, so an unset payStatus looks the same as the documented value 0.
     */
    public static class DataBean {
        /**
         * 各个地区的事故统计详情
         */
        private List<AccidentProvinceCityVoListBean> accidentProvinceCityVoList;
        /**
         * 事故统计数据更新时间
         */
        private String accidentUpdateTime;
        /**
         * currentPage is a String beside the int totalCount, so page arithmetic needs
         * Integer.parseInt, which throws NumberFormatException for null or non-numeric text.
         */
        private String currentPage;
        /**
         * 数据地址
         */
        private String dataUrl;
        /**
         * 每页数量
         */
        private String pageSize;
        /**
         * 付费状态:0未支付；1已支付
         */
        private int payStatus;
        private int totalCount;

        public List<AccidentProvinceCityVoListBean> getAccidentProvinceCityVoList() {
            return accidentProvinceCityVoList;
        }

        public String getAccidentUpdateTime() {
            return accidentUpdateTime;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public String getPageSize() {
            return pageSize;
        }

        /**
         * Returns whatever int was stored; setPayStatus does not limit it to the two documented
         * values.
         */
        public int getPayStatus() {
            return payStatus;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setAccidentProvinceCityVoList(List<AccidentProvinceCityVoListBean> accidentProvinceCityVoList) {
            this.accidentProvinceCityVoList = accidentProvinceCityVoList;
        }

        public void setAccidentUpdateTime(String accidentUpdateTime) {
            this.accidentUpdateTime = accidentUpdateTime;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Per-area row whose totals are Strings, whose month breakdown is a list of
         * AccidentMonthVoListBean, and whose areaType is an untyped Object that callers must
         * inspect or cast before use.
         */
        public static class AccidentProvinceCityVoListBean {
            /**
             * 事故总数
             */
            private String accidentCount;
            /**
             * 每个地区的各个月的事故量
             */
            private List<AccidentMonthVoListBean> accidentMonthVoList;
            /**
             * Typed as Object, so any value can be stored; casting it to the wrong class fails
             * with ClassCastException at the cast site.
             */
            private Object areaType;
            /**
             * 死亡总数
             */
            private String deathCount;
            /**
             * 当前地区的行政区划代码
             */
            private String dictValue;
            /**
             * 受伤总数
             */
            private String injuredCount;
            /**
             * 0：不支持扩展功能；1：支持扩展功能
             */
            private int isExpansion;
            /**
             * 地区名称
             */
            private String name;

            public String getAccidentCount() {
                return accidentCount;
            }

            /**
             * Returns the stored month list reference, possibly null; its length is whatever was
             * stored, not fixed to twelve.
             */
            public List<AccidentMonthVoListBean> getAccidentMonthVoList() {
                return accidentMonthVoList;
            }

            public Object getAreaType() {
                return areaType;
            }

            public String getDeathCount() {
                return deathCount;
            }

            public String getDictValue() {
                return dictValue;
            }

            /**
             * The accessor names drop the is prefix of the isExpansion field, so code reading or
             * writing the flag must use getExpansion and setExpansion.
             */
            public int getExpansion() {
                return isExpansion;
            }

            public String getInjuredCount() {
                return injuredCount;
            }

            public String getName() {
                return name;
            }

            public void setAccidentCount(String accidentCount) {
                this.accidentCount = accidentCount;
            }

            public void setAccidentMonthVoList(List<AccidentMonthVoListBean> accidentMonthVoList) {
                this.accidentMonthVoList = accidentMonthVoList;
            }

            public void setAreaType(Object areaType) {
                this.areaType = areaType;
            }

            public void setDeathCount(String deathCount) {
                this.deathCount = deathCount;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            /**
             * Stores any int; nothing keeps it to the two values documented on the field.
             */
            public void setExpansion(int isExpansion) {
                this.isExpansion = isExpansion;
            }

            public void setInjuredCount(String injuredCount) {
                this.injuredCount = injuredCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Month row within an area with int counts, so summing months needs no parsing: months
             * with 3, 5 and 2 accidents give 10, which can be checked against the area's
             * accidentCount only after that String is parsed.
             */
            public static class AccidentMonthVoListBean {
                /**
                 * 事故量
                 */
                private int accidentCount;
                /**
                 * 死亡数
                 */
                private int deathCount;
                /**
                 * 地区ID
                 */
                private String dictValue;
                /**
                 * 受伤数
                 */
                private int injuredCount;
                /**
                 * 当前数据月份
                 */
                private int month;
                /**
                 * 月份
                 */
                private String name;

                public int getAccidentCount() {
                    return accidentCount;
                }

                public int getDeathCount() {
                    return deathCount;
                }

                /**
                 * Each month row carries its own dictValue String; nothing here checks that it
                 * equals the dictValue of the enclosing area row.
                 */
                public String getDictValue() {
                    return dictValue;
                }

                public int getInjuredCount() {
                    return injuredCount;
                }

                /**
                 * month is an int and name a String; the two are set independently and nothing
                 * keeps them consistent.
                 */
                public int getMonth() {
                    return month;
                }

                public String getName() {
                    return name;
                }

                public void setAccidentCount(int accidentCount) {
                    this.accidentCount = accidentCount;
                }

                public void setDeathCount(int deathCount) {
                    this.deathCount = deathCount;
                }

                public void setDictValue(String dictValue) {
                    this.dictValue = dictValue;
                }

                public void setInjuredCount(int injuredCount) {
                    this.injuredCount = injuredCount;
                }

                public void setMonth(int month) {
                    this.month = month;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
