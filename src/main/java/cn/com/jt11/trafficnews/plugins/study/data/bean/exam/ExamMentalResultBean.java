/*
 * Holds a result envelope of code, description and a DataBean payload; DataBean carries a String
 * score, a total description and three lists of nested records. ComplexDimensionResultVOListBean
 * holds a single description. DimensionVOListBean pairs a dimension and its name with a double
 * score and a String scoreScale. DimensionalResultVOListBean pairs a dimensional and its name with
 * a description and a String score. Every accessor only stores or returns a field, so unset values
 * read as null, or as 0.0 for the double.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.exam;

import java.util.List;

public class ExamMentalResultBean {

    /**
     * Null until setData is called, and returned by reference, not copied.
     */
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

    public static class DataBean {

        /**
         * The three lists are independent; no method links entries across them by dimension, so
         * any matching is up to the callers.
         */
        private List<ComplexDimensionResultVOListBean> complexDimensionResultVOList;
        private List<DimensionVOListBean> dimensionVOList;
        private List<DimensionalResultVOListBean> dimensionalResultVOList;
        /**
         * The top-level score is a String, while DimensionVOListBean.score is a double, so
         * comparing them needs parsing, which fails on null.
         */
        private String score;
        private String totalResultDescription;

        public List<ComplexDimensionResultVOListBean> getComplexDimensionResultVOList() {
            return complexDimensionResultVOList;
        }

        public List<DimensionVOListBean> getDimensionVOList() {
            return dimensionVOList;
        }

        public List<DimensionalResultVOListBean> getDimensionalResultVOList() {
            return dimensionalResultVOList;
        }

        public String getScore() {
            return score;
        }

        public String getTotalResultDescription() {
            return totalResultDescription;
        }

        public void setComplexDimensionResultVOList(List<ComplexDimensionResultVOListBean> complexDimensionResultVOList) {
            this.complexDimensionResultVOList = complexDimensionResultVOList;
        }

        public void setDimensionVOList(List<DimensionVOListBean> dimensionVOList) {
            this.dimensionVOList = dimensionVOList;
        }

        public void setDimensionalResultVOList(List<DimensionalResultVOListBean> dimensionalResultVOList) {
            this.dimensionalResultVOList = dimensionalResultVOList;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTotalResultDescription(String totalResultDescription) {
            this.totalResultDescription = totalResultDescription;
        }

        /**
         * Single-field record whose description is null until set.
         */
        public static class ComplexDimensionResultVOListBean {

            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        public static class DimensionVOListBean {

            private String dimension;
            private String dimensionName;
            /**
             * Being a double, it keeps fractional values such as 3.5; the default 0.0 cannot be
             * told apart from an explicit zero.
             */
            private double score;
            /**
             * scoreScale is free text and is never checked against score.
             */
            private String scoreScale;

            public String getDimension() {
                return dimension;
            }

            public String getDimensionName() {
                return dimensionName;
            }

            public double getScore() {
                return score;
            }

            public String getScoreScale() {
                return scoreScale;
            }

            public void setDimension(String dimension) {
                this.dimension = dimension;
            }

            public void setDimensionName(String dimensionName) {
                this.dimensionName = dimensionName;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setScoreScale(String scoreScale) {
                this.scoreScale = scoreScale;
            }
        }

        /**
         * Differs from DimensionVOListBean in both field names and types: its score is a String
         * and it adds a description.
         */
        public static class DimensionalResultVOListBean {

            private String description;
            /**
             * dimensional and dimensionalName are named differently from dimension and
             * dimensionName in the sibling class, so they are separate properties.
             */
            private String dimensional;
            private String dimensionalName;
            private String score;

            public String getDescription() {
                return description;
            }

            public String getDimensional() {
                return dimensional;
            }

            public String getDimensionalName() {
                return dimensionalName;
            }

            public String getScore() {
                return score;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDimensional(String dimensional) {
                this.dimensional = dimensional;
            }

            public void setDimensionalName(String dimensionalName) {
                this.dimensionalName = dimensionalName;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
