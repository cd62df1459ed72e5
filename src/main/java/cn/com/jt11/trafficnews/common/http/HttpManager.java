/*
 * Keeps one request queue for the app behind a lazily created singleton and offers several ways to
 * put requests on it. add writes the stored user token into the request as a "token" parameter
 * before queueing it, and requestWithToken and enqueue just delegate to add. addWithoutToken and
 * addRequest queue the request as given.
 */
package cn.com.jt11.trafficnews.common.http;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.RequestQueue;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

public class HttpManager {

  private static HttpManager instance;

  private RequestQueue requestQueue;

  private Object lock = new Object();

  /**
   * 构造函数
   */
  private HttpManager() {
    // The queue is created once, when the singleton is first built, and every method here reuses
    // it.
    requestQueue = NoHttp.newRequestQueue(5);
  }

  public static HttpManager getInstance() {
    if (instance == null) {
      synchronized (HttpManager.class) {
        if (instance == null) {
          instance = new HttpManager();
        }
      }
    }
    return instance;
  }

  /**
   * The token is read again on every call, so a login or logout between requests shows up in the
   * next one; the request object is changed in place before it is queued.
   */
  public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> httpCallback) {
    // 为请求添加token参数
    request.add("token", SharedPrefs.getUserStringFallback(BaseApplication.getInstance(), "userToken"));

    // 添加请求到请求队列
    requestQueue.add(what, request, httpCallback);
  }

  /**
   * Queues the request unchanged, skipping the token step that add performs.
   */
  public <T> void addWithoutToken(final int what, final Request<T> request, final OnResponseListener<T> httpCallback, boolean debug) {
    // 添加请求到请求队列
    requestQueue.add(what, request, httpCallback);
  }

  /**
   * Same as add: the token parameter is added.
   */
  public <T> void requestWithToken(int what, Request<T> request, OnResponseListener<T> httpCallback) {
    add(what, request, httpCallback);
  }

  /**
   * Same as add: the token parameter is added.
   */
  public <T> void enqueue(int what, Request<T> request, OnResponseListener<T> httpCallback) {
    add(what, request, httpCallback);
  }

  /**
   * Cancels all requests in the queue.
   */
  public void cancelAll() {
    requestQueue.cancelAll();
  }

  /**
   * Has the same effect as addWithoutToken, but without the extra flag.
   */
  public <T> void addRequest(int what, Request<T> request, OnResponseListener<T> httpCallback) {
      requestQueue.add(what, request, httpCallback);
  }
}
