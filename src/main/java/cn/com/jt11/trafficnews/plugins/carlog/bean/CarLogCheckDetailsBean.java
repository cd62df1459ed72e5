package cn.com.jt11.trafficnews.plugins.carlog.bean;

import java.util.List;

/**
 * Answer of findDriveDangerTypeList: the check items a car log's inspection goes through.
 */
public class CarLogCheckDetailsBean {

    private String resultCode;
    private String resultDesc;
    private List<DriveCheckSafeLogVOListBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public List<DriveCheckSafeLogVOListBean> getData() {
        return data;
    }
}
