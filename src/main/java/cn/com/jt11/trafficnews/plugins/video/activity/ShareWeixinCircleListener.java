/*
 * Receives the share SDK's callbacks for a WeChat moments share started from ShareDialogListener,
 * logging each stage with the link id and share type taken from it. Only onResult does more than
 * log: it calls VideoTagActivity.addShareCount, so a share is counted on the server only after a
 * reported success. Errors and cancels are logged and nothing is counted.
 */
package cn.com.jt11.trafficnews.plugins.video.activity;

import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareWeixinCircleListener implements UMShareListener {
  /**
   * The dialog listener supplies linkId and shareType to every callback.
   */
  final  cn.com.jt11.trafficnews.plugins.video.activity.ShareDialogListener shareDialogListener;

  ShareWeixinCircleListener(cn.com.jt11.trafficnews.plugins.video.activity.ShareDialogListener shareDialogListener) {
    this.shareDialogListener = shareDialogListener;
  }

  @Override
  public void onStart(SHARE_MEDIA share_media) {
    HttpLogger.debug("开始了    :::    " + shareDialogListener.linkId + "      :::   " + shareDialogListener.shareType);
  }

  @Override
  public void onResult(SHARE_MEDIA share_media) {
    HttpLogger.debug("掉了没有    :::    " + shareDialogListener.linkId + "      :::   " + shareDialogListener.shareType);
    // A static request; it does not depend on the activity still being open.
    VideoTagActivity.addShareCount(shareDialogListener.linkId, shareDialogListener.shareType);
  }

  @Override
  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    HttpLogger.debug("出错了    :::    " + shareDialogListener.linkId + "      :::   " + shareDialogListener.shareType);
    HttpLogger.error("出错了的数据 share_media   :::    " + share_media);
    HttpLogger.error("出错了的数据 throwable   :::    " + throwable);
  }

  @Override
  public void onCancel(SHARE_MEDIA share_media) {
    HttpLogger.debug("取消了    :::    " + shareDialogListener.linkId + "      :::   " + shareDialogListener.shareType);
  }
}
