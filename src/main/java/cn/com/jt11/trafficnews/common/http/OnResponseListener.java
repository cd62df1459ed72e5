package cn.com.jt11.trafficnews.common.http;

import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;

/**
 * Callback pair for a request; "what" is the value given when the request was queued.
 */
public interface OnResponseListener<T> {

  /**
   * 请求成功
   *
   * @param what     标志
   * @param response 回应
   */
  void onSucceed(int what, HttpResponse<T> response);

  /**
   * 请求失败
   *
   * @param what     标志
   * @param response 回应
   */
  void onFailed(int what, HttpResponse<T> response);
}
