/*
 * Wraps a result code, a description and a data part that holds one index object. That object
 * carries an update time string, a date string, a description text, death and wound totals, and a
 * list of per-region entries. Each entry has a name and two int counts.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

import java.util.List;

/**
 * Answer of accidentStatisticIndex: the nationwide accident figures and each province's counts for the map.
 */
public class StatisticsTopBean {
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
        private AccidentIndexVoBean accidentIndexVo;

        public AccidentIndexVoBean getAccidentIndexVo() {
            return accidentIndexVo;
        }

        public static class AccidentIndexVoBean {
            private String accidentUpdateTime;
            private String accidentDateStr;
            private String exampleDesc;
            /**
             * deathCount and woundCount are strings here, while the per-region counts below are
             * ints, so callers must parse these before doing any arithmetic with the region
             * figures.
             */
            private String deathCount;
            private String woundCount;
            private List<AccidentProvinceCityVoListBean> accidentProvinceCityVoList;

            public String getAccidentUpdateTime() {
                return accidentUpdateTime;
            }

            public String getAccidentDateStr() {
                return accidentDateStr;
            }

            public String getExampleDesc() {
                return exampleDesc;
            }

            public String getDeathCount() {
                return deathCount;
            }

            public String getWoundCount() {
                return woundCount;
            }

            public List<AccidentProvinceCityVoListBean> getAccidentProvinceCityVoList() {
                return accidentProvinceCityVoList;
            }

            /**
             * An int count left unset reads as 0, not null, so an absent count and a zero count
             * look the same to callers.
             */
            public static class AccidentProvinceCityVoListBean {
                private String name;
                private int accidentCount;
                private int deathCount;

                public String getName() {
                    return name;
                }

                public int getAccidentCount() {
                    return accidentCount;
                }

                public int getDeathCount() {
                    return deathCount;
                }
            }
        }
    }
}
