/*
 * Wraps a result code, a description and a data part holding one object of five counts, all kept
 * as strings.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

/**
 * Answer of findAccidentCount: the accumulated counts of one province or city.
 */
public class TopAccumulativeDataBean {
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
        private AccidentProvinceCityVoBean accidentProvinceCityVo;

        public AccidentProvinceCityVoBean getAccidentProvinceCityVo() {
            return accidentProvinceCityVo;
        }

        public static class AccidentProvinceCityVoBean {
            /**
             * Every count is a string, so an absent one is null rather than 0, and callers must
             * parse it before computing. Nothing here relates accidentCount1 and accidentCount2 to
             * accidentCount.
             */
            private String accidentCount;
            private String deathCount;
            private String injuredCount;
            private String accidentCount1;
            private String accidentCount2;

            public String getAccidentCount() {
                return accidentCount;
            }

            public String getDeathCount() {
                return deathCount;
            }

            public String getInjuredCount() {
                return injuredCount;
            }

            public String getAccidentCount1() {
                return accidentCount1;
            }

            public String getAccidentCount2() {
                return accidentCount2;
            }
        }
    }
}
