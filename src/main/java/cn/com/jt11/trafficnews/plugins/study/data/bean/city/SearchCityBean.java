package cn.com.jt11.trafficnews.plugins.study.data.bean.city;

import java.util.List;

/**
 * Cities (or course categories) that match a search, each with its subsystems.
 */
public class SearchCityBean {
    private String resultCode;
    private String resultDesc;
    private List<CitiesBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public List<CitiesBean> getData() {
        return data;
    }
}
