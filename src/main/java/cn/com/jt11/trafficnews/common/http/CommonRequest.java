/*
 * Wraps a StringRequest for one URL and adds the parameters that every call to the server carries.
 */
package cn.com.jt11.trafficnews.common.http;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.AppUtils;
import cn.com.jt11.trafficnews.common.utils.DeviceIdUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;

/** 
 * <b>类名称：</b> CommonRequest<br/>
 * <b>类描述：</b>
 * 构建带公共参数的网络请求
 * <br/>
 */
public class CommonRequest {
    private String url;
    private RequestMethod callback;
    private Request request;

    public CommonRequest(String url, RequestMethod callback) {
        this.url = url;
        this.callback = callback;
        request = new StringRequest(url, callback);
    }

    /**
     * Each call adds the device, app and login parameters to the request built in the constructor
     * and returns that same object; the values are read at call time, not at construction.
     */
    public Request buildRequest() {
        // Concatenating with an empty string turns each value into text, e.g. the integer 1
        // becomes "1".
        request.add("macNo", "" + AppUtils.getMacNo());
        request.add("interfaceVersion", "" + 1);
        request.add("requestSource", "" + 1);
        request.add("mobileModel", AppUtils.getMobileModel());
        request.add("mobileOsVersion", AppUtils.getOsVersion());
        request.add("appVersion", "" + AppUtils.getAppVersion(BaseApplication.getInstance()));
        request.add("deviceId", DeviceIdUtils.getDeviceId(BaseApplication.getInstance()));
        // The token is read through SpUtils under the key userToken on each build, so a login or
        // logout before this call changes what is sent.
        request.add("token", SpUtils.getString(BaseApplication.getInstance(), "userToken"));
        return request;
    }
}
