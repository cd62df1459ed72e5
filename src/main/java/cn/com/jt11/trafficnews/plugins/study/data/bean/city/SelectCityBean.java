/*
 * Wraps a response made of a result code, a result description and a list of DataBean entries,
 * each pairing an area name with the CitiesBean records under it. All fields start null and change
 * only through setters.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.city;

import java.util.List;

public class SelectCityBean {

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

    /**
     * Static nested holder with only the implicit no-argument constructor; getCities returns the
     * stored list itself, not a copy.
     */
    public static class DataBean {

        private String areaName;
        private List<CitiesBean> cities;

        public String getAreaName() {
            return areaName;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

    }
}
