/*
 * Models a chart reply whose data holds one AccidentChainIndexVOBean with five lists: per-month
 * rows of counts and growth rates, and city-level and province-level rows for accident counts and
 * death counts. The four city and province row classes form two identical pairs, one for accidents
 * and one for deaths, each with a name, a current and a previous monthly figure, and a rate.
 * Everything is a mutable holder with plain getters and setters. Nothing computes the rates from
 * the counts, so consistency between them depends on whoever fills the objects.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

import java.util.List;

public class BarAndLineChartDataBean {
    /**
     * 返回结果编码
     */
    private String resultCode;
    /**
     * 返回结果说明
     */
    private String resultDesc;
    /**
     * 指标详情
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
     * Wraps a single AccidentChainIndexVOBean; while that is unset, getAccidentChainIndexVO
     * returns null and none of the lists beneath it can be reached.
     */
    public static class DataBean {
        /**
         * 指标项
         */
        private AccidentChainIndexVOBean accidentChainIndexVO;

        public AccidentChainIndexVOBean getAccidentChainIndexVO() {
            return accidentChainIndexVO;
        }

        /**
         * Replaces the whole index object, so the five lists of the previous object can no longer
         * be reached from here.
         */
        public void setAccidentChainIndexVO(AccidentChainIndexVOBean accidentChainIndexVO) {
            this.accidentChainIndexVO = accidentChainIndexVO;
        }

        /**
         * Each of the five lists is stored and returned by reference with no copy or null guard,
         * so an absent list stays null rather than empty and callers iterating it must check
         * first.
         */
        public static class AccidentChainIndexVOBean {
            /**
             * 各市事故数同比，环比
             */
            private List<AccidentChainRateCityVOListBean> accidentChainRateCityVOList;
            /**
             * 全省事故数同比，环比
             */
            private List<AccidentChainRateProvinceVOListBean> accidentChainRateProvinceVOList;
            /**
             * 各个月份情况
             */
            private List<AccidentChainRatioVOListBean> accidentChainRatioVOList;
            /**
             * 各市死亡数同比，环比
             */
            private List<DeathChainRateCityVOListBean> deathChainRateCityVOList;
            /**
             * 全省死亡数同比，环比
             */
            private List<DeathChainRateProvinceVOListBean> deathChainRateProvinceVOList;

            public List<AccidentChainRateCityVOListBean> getAccidentChainRateCityVOList() {
                return accidentChainRateCityVOList;
            }

            public List<AccidentChainRateProvinceVOListBean> getAccidentChainRateProvinceVOList() {
                return accidentChainRateProvinceVOList;
            }

            /**
             * Returns the monthly rows in whatever order they were stored; nothing here sorts them
             * by yearMonthStr.
             */
            public List<AccidentChainRatioVOListBean> getAccidentChainRatioVOList() {
                return accidentChainRatioVOList;
            }

            public List<DeathChainRateCityVOListBean> getDeathChainRateCityVOList() {
                return deathChainRateCityVOList;
            }

            public List<DeathChainRateProvinceVOListBean> getDeathChainRateProvinceVOList() {
                return deathChainRateProvinceVOList;
            }

            /**
             * Each list setter replaces the reference without copying, so later changes to the
             * caller's list show through this object.
             */
            public void setAccidentChainRateCityVOList(List<AccidentChainRateCityVOListBean> accidentChainRateCityVOList) {
                this.accidentChainRateCityVOList = accidentChainRateCityVOList;
            }

            public void setAccidentChainRateProvinceVOList(List<AccidentChainRateProvinceVOListBean> accidentChainRateProvinceVOList) {
                this.accidentChainRateProvinceVOList = accidentChainRateProvinceVOList;
            }

            public void setAccidentChainRatioVOList(List<AccidentChainRatioVOListBean> accidentChainRatioVOList) {
                this.accidentChainRatioVOList = accidentChainRatioVOList;
            }

            public void setDeathChainRateCityVOList(List<DeathChainRateCityVOListBean> deathChainRateCityVOList) {
                this.deathChainRateCityVOList = deathChainRateCityVOList;
            }

            public void setDeathChainRateProvinceVOList(List<DeathChainRateProvinceVOListBean> deathChainRateProvinceVOList) {
                this.deathChainRateProvinceVOList = deathChainRateProvinceVOList;
            }

            /**
             * Has exactly the same fields as DeathChainRateProvinceVOListBean but no common
             * supertype with it, so code that draws both city and province death rows must handle
             * each class separately.
             */
            public static class DeathChainRateCityVOListBean {
                /**
                 * 当前统计月份事故死亡数
                 */
                private String currentDeadMonth;
                /**
                 * 死亡数增长率
                 */
                private double deathCountRate;
                /**
                 * 上一统计月份事故死亡数
                 */
                private String lastDeadMonth;
                /**
                 * 名称
                 */
                private String name;

                /**
                 * The monthly death figures come back as Strings while the rate is a double, so
                 * comparing current with last month needs parsing first, e.g. "12" and "10" become
                 * 12 and 10.
                 */
                public String getCurrentDeadMonth() {
                    return currentDeadMonth;
                }

                /**
                 * deathCountRate is a primitive double, so a row whose rate was never set reads
                 * 0.0, the same as a real zero change.
                 */
                public double getDeathCountRate() {
                    return deathCountRate;
                }

                public String getLastDeadMonth() {
                    return lastDeadMonth;
                }

                /**
                 * Returns the stored label or null; nothing here keeps names unique across rows.
                 */
                public String getName() {
                    return name;
                }

                public void setCurrentDeadMonth(String currentDeadMonth) {
                    this.currentDeadMonth = currentDeadMonth;
                }

                /**
                 * Stores any double as given, including negative values, NaN or infinity.
                 */
                public void setDeathCountRate(double deathCountRate) {
                    this.deathCountRate = deathCountRate;
                }

                public void setLastDeadMonth(String lastDeadMonth) {
                    this.lastDeadMonth = lastDeadMonth;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Province-level counterpart of DeathChainRateCityVOListBean with identical fields and
             * accessors; a change to one layout does not carry over to the other.
             */
            public static class DeathChainRateProvinceVOListBean {
                /**
                 * 当前统计月份事故死亡数
                 */
                private String currentDeadMonth;
                /**
                 * 死亡数增长率
                 */
                private double deathCountRate;
                /**
                 * 上一统计月份事故死亡数
                 */
                private String lastDeadMonth;
                /**
                 * 名称
                 */
                private String name;

                public String getCurrentDeadMonth() {
                    return currentDeadMonth;
                }

                public double getDeathCountRate() {
                    return deathCountRate;
                }

                public String getLastDeadMonth() {
                    return lastDeadMonth;
                }

                public String getName() {
                    return name;
                }

                public void setCurrentDeadMonth(String currentDeadMonth) {
                    this.currentDeadMonth = currentDeadMonth;
                }

                /**
                 * No rounding is applied, so display precision is left to the caller.
                 */
                public void setDeathCountRate(double deathCountRate) {
                    this.deathCountRate = deathCountRate;
                }

                public void setLastDeadMonth(String lastDeadMonth) {
                    this.lastDeadMonth = lastDeadMonth;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Accident-count counterpart of the death rows; the two monthly figures are Strings
             * named currentAccountMonth and lastAccountMonth, and the rate is a double.
             */
            public static class AccidentChainRateCityVOListBean {
                /**
                 * 事故数增长率
                 */
                private double accidentCountRate;
                /**
                 * 当前统计月份事故数
                 */
                private String currentAccountMonth;
                /**
                 * 上一统计月份事故数
                 */
                private String lastAccountMonth;
                /**
                 * 名称
                 */
                private String name;

                /**
                 * Returns 0.0 both when the rate was never set and when it was set to zero;
                 * nothing here tells the two apart.
                 */
                public double getAccidentCountRate() {
                    return accidentCountRate;
                }

                /**
                 * Returns the stored String unchanged, possibly null; numeric use needs parsing,
                 * and Integer.parseInt(null) throws NumberFormatException.
                 */
                public String getCurrentAccountMonth() {
                    return currentAccountMonth;
                }

                public String getLastAccountMonth() {
                    return lastAccountMonth;
                }

                public String getName() {
                    return name;
                }

                public void setAccidentCountRate(double accidentCountRate) {
                    this.accidentCountRate = accidentCountRate;
                }

                public void setCurrentAccountMonth(String currentAccountMonth) {
                    this.currentAccountMonth = currentAccountMonth;
                }

                public void setLastAccountMonth(String lastAccountMonth) {
                    this.lastAccountMonth = lastAccountMonth;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Shares every field with AccidentChainRateCityVOListBean but is a separate class, so
             * a list of one cannot be assigned to a field typed for the other.
             */
            public static class AccidentChainRateProvinceVOListBean {
                /**
                 * 事故数增长率
                 */
                private double accidentCountRate;
                /**
                 * 当前统计月份事故数
                 */
                private String currentAccountMonth;
                /**
                 * 上一统计月份事故数
                 */
                private String lastAccountMonth;
                /**
                 * 名称
                 */
                private String name;

                public double getAccidentCountRate() {
                    return accidentCountRate;
                }

                public String getCurrentAccountMonth() {
                    return currentAccountMonth;
                }

                public String getLastAccountMonth() {
                    return lastAccountMonth;
                }

                public String getName() {
                    return name;
                }

                public void setAccidentCountRate(double accidentCountRate) {
                    this.accidentCountRate = accidentCountRate;
                }

                /**
                 * Kept as text, so a value such as "007" keeps its leading zeros until parsed,
                 * when it becomes 7.
                 */
                public void setCurrentAccountMonth(String currentAccountMonth) {
                    this.currentAccountMonth = currentAccountMonth;
                }

                public void setLastAccountMonth(String lastAccountMonth) {
                    this.lastAccountMonth = lastAccountMonth;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Unlike the city and province rows, this per-month row keeps accidentCount and
             * deathCount as ints, so they need no parsing; unset counts read as 0 and unset rates
             * as 0.0.
             */
            public static class AccidentChainRatioVOListBean {
                /**
                 * 事故量
                 */
                private int accidentCount;
                /**
                 * 事故量增长率
                 */
                private double accidentCountRate;
                /**
                 * 死亡数
                 */
                private int deathCount;
                /**
                 * 死亡数增长率
                 */
                private double deathCountRate;
                /**
                 * 月份
                 */
                private String yearMonthStr;

                public int getAccidentCount() {
                    return accidentCount;
                }

                public double getAccidentCountRate() {
                    return accidentCountRate;
                }

                /**
                 * Reads 0 when unset, which cannot be told apart from a month with no deaths.
                 */
                public int getDeathCount() {
                    return deathCount;
                }

                public double getDeathCountRate() {
                    return deathCountRate;
                }

                public String getYearMonthStr() {
                    return yearMonthStr;
                }

                /**
                 * Stores any int, including negative values; no range is enforced.
                 */
                public void setAccidentCount(int accidentCount) {
                    this.accidentCount = accidentCount;
                }

                /**
                 * Accepts any double, including NaN or infinity, and stores it as given.
                 */
                public void setAccidentCountRate(double accidentCountRate) {
                    this.accidentCountRate = accidentCountRate;
                }

                public void setDeathCount(int deathCount) {
                    this.deathCount = deathCount;
                }

                public void setDeathCountRate(double deathCountRate) {
                    this.deathCountRate = deathCountRate;
                }

                /**
                 * yearMonthStr is free text; nothing here checks its format.
                 */
                public void setYearMonthStr(String yearMonthStr) {
                    this.yearMonthStr = yearMonthStr;
                }
            }
        }
    }
}
