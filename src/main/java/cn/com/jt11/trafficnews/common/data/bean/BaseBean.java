/*
 * Holds the sign, oauth and body parts of a request. It supplies helpers to sign and serialize
 * parameter maps and to stamp common device and user headers onto a RestRequest. getBody and
 * getSign work on the map passed in rather than on the stored fields, so a caller can build the
 * JSON body and its signature from the same map.
 */
package cn.com.jt11.trafficnews.common.data.bean;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.RestRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;

import com.google.gson.Gson;

import java.util.Map;

public class BaseBean {
    private String sign;
    private OauthBean oauth;
    private Map<String, Object> body;

    public BaseBean(String sign, OauthBean oauth, Map<String, Object> map) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = map;
    }

    public String getBody(Map<String,Object> map) {
        Gson gson= new Gson();
        // Serializes only the argument; the body field set by the constructor or setBody is not
        // read here.
        return gson.toJson(map);
    }

    public OauthBean getOauth() {
        return oauth;
    }



    public String getSign(Map<String,Object> map) {
        // Sorted key=value pairs plus the salt, hashed once and uppercased by SignUtil.
        return SignUtil.buildSign(map);
    }


    public void setBody(Map<String, Object> body) {
        this.body = body;
    }

    /**
     * Adds the same eight headers to every request and returns the request it was given, so calls
     * can chain. BaseApplication must already be initialized, because three of the values are read
     * through it.
     */
    protected RestRequest setHeader(RestRequest request) {
        request.addHeader("macNo", VersionUtils.getMacNo() + "");//设置的唯一标志码
        request.addHeader("interfaceVersion", "1");//接口版本号
        request.addHeader("requestSource", "1");//请求来源
        request.addHeader("mobileModel", VersionUtils.getMobileModel());//设置手机型号
        request.addHeader("mobileOsVersion", VersionUtils.getOsVersion());//设备操作系统版本号
        request.addHeader("appVersion",  VersionUtils.getAppVersion(BaseApplication.getInstance()) + "");//版本号
        request.addHeader("deviceId", SystemUtils.getDeviceId(BaseApplication.getInstance()));
        // The token comes from stored user preferences under "userToken".
        request.addHeader("token", SharedPrefs.getUserStringFallback(BaseApplication.getInstance(), "userToken"));
        return request;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
