/*
 * Creates one HTTP request for a URL and method and fills it with the parameters shared by the
 * app's calls. These are device and OS details, the app version, a device id and the stored user
 * token. The request is built in the constructor, and addCommonParams adds the fields and returns
 * that same request object for the caller to send.
 */
package cn.com.jt11.trafficnews.common.http;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.RestRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;

public class CommonRequestBuilder {

  private String url;

  private RequestMethod method;

  private RestRequest request;

  public CommonRequestBuilder(String url, RequestMethod method) {
    this.url = url;
    this.method = method;
    this.request = new HttpRequest(url, method);
  }

  /**
   * Device data and the stored token are read at call time, so each call uses the current values.
   */
  public RestRequest addCommonParams() {
    // Concatenating with an empty string turns the value into text, which gives "null" when the
    // value is null.
    request.add("macNo", VersionUtils.getMacAddress() + "");
    request.add("interfaceVersion", "1");
    request.add("requestSource", "1");     // 请求源
    request.add("mobileModel", VersionUtils.getMobileModel());
    request.add("mobileOsVersion", VersionUtils.getOsVersion());
    request.add("appVersion", VersionUtils.getAppVersion(BaseApplication.getInstance())+"");
    request.add("deviceId", SystemUtils.getDeviceId(BaseApplication.getInstance()));
    request.add("token", SharedPrefs.getUserStringFallback(BaseApplication.getInstance(), "userToken"));

    return request;
  }
}
