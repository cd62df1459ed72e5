package cn.com.jt11.trafficnews.common.http;

/**
 * Base callback whose methods do nothing, so subclasses override only what they need.
 */
public class HttpCallback<T> {

  /**
   * 成功回调
   * @param result 结果
   */
  public void onSucceed(T result) {
    // implement
  }

  /**
   * 失败回调
   *
   * @param code 错误码
   * @param msg  错误信息
   */
  public void onFailed(int code, String msg) {
    // implement
  }

  public void onMessage(String str) {
    // implement
  }
}
