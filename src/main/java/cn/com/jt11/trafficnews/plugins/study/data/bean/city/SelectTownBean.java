/*
 * Wraps a response of result code, result description and DataBean groups. Each group pairs a
 * letter with LetterlistBean entries that hold only an area number and an area name.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.city;

import java.util.List;

public class SelectTownBean {

    private String resultCode;
    private String resultDesc;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public static class DataBean {

        private String letter;
        private List<LetterlistBean> letterlist;

        /**
         * Stores both arguments as given, the list by reference; the no-argument constructor
         * further down leaves both null instead.
         */
        public DataBean(String letter, List<LetterlistBean> letterlist) {
            this.letter = letter;
            this.letterlist = letterlist;
        }

        public String getLetter() {
            return letter;
        }

        public List<LetterlistBean> getLetterlist() {
            return letterlist;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setLetterlist(List<LetterlistBean> letterlist) {
            this.letterlist = letterlist;
        }

        public DataBean() {

        }

        public static class LetterlistBean {

            private String areaName;
            private String areaNo;

            /**
             * Takes areaNo first and areaName second, so new LetterlistBean("01", "North") gives
             * getAreaNo() "01" and getAreaName() "North". Swapping the arguments swaps the fields
             * with no error.
             */
            public LetterlistBean(String areaNo, String areaName) {
                this.areaNo = areaNo;
                this.areaName = areaName;
            }


            public String getAreaName() {
                return areaName;
            }

            public String getAreaNo() {
                return areaNo;
            }


            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setAreaNo(String areaNo) {
                this.areaNo = areaNo;
            }

            /**
             * Leaves both fields null, for code that fills them through setters afterwards.
             */
            public LetterlistBean(){

            }
        }
    }
}
