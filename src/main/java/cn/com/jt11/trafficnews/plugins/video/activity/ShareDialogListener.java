/*
 * Handles taps in the share bottom sheet built by VideoTagActivity.showShareDialog, choosing an
 * action from the integer tag on the tapped item. The share payload, ids, link and list position
 * are captured at construction. Each share branch hands `this` to a per-platform UMShareListener,
 * which reads linkId and shareType back to record a share once the share succeeds. The collect
 * branch posts to doLike through a CommentListPresenter bound to the passed activity as its
 * CommentListView. With request type 1, that activity's showCommentList (VideoTagActivity when
 * opened from onMoreClick) flips the likeFlag of the row at position.
 */
package cn.com.jt11.trafficnews.plugins.video.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.utils.ShareUtils;
import cn.com.jt11.trafficnews.plugins.user.utils.Utils;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

class ShareDialogListener implements QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener {
  final  Activity activity;
  final  UMWeb web;
  final  String linkId;
  final  String shareType;
  final  String url;
  final  String likeFlag;
  final  String goodType;
  /**
   * Index of the row in the activity's videoList; it is sent with the collect request so the
   * response can update that row.
   */
  final  int position;

  ShareDialogListener(VideoTagActivity videoTagActivity, Activity activity, UMWeb web, String linkId, String shareType, String url, String likeFlag, String goodType, int position) {
    this.videoTagActivity = videoTagActivity;
    this.activity = activity;
    this.web = web;
    this.linkId = linkId;
    this.shareType = shareType;
    this.url = url;
    this.likeFlag = likeFlag;
    this.goodType = goodType;
    this.position = position;
  }

  /**
   * Used for the login check through its userPrefs and to open the login screen. The separate
   * activity field is used for sharing, the clipboard and the presenter.
   */
  final  VideoTagActivity videoTagActivity;

  @Override
  public void onClick(QMUIBottomSheet dialog, View itemView) {
    // The sheet is closed first, so it disappears whichever item was tapped, including the
    // branches that only show a toast.
    dialog.dismiss();
    // The tag values handled below, 0, 1, 3, 4, 5 and 6, match the tags given to addItem in
    // showShareDialog. Any other tag does nothing.
    int tag = (int) itemView.getTag();
    switch (tag) {
      case 0:
        //微信好友分享
        if (Utils.isWeixinAvilible(activity)) {
          new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
              .withMedia(web)
              .setCallback(new ShareWeixinListener(this)).share();
        } else {
          ToastUtils.showShort("尚未安装微信，请先安装");
        }
        break;
      case 1:
        //QQ好友
        if (Utils.isQQClientAvailable(activity)) {
          new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
              .withMedia(web)
              .setCallback(new ShareQqListener(this)).share();
        } else {
          ToastUtils.showShort("尚未安装QQ，请先安装");
        }
        break;
      case 3:
        //微信朋友圈
        if (Utils.isWeixinAvilible(activity)) {
          new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
              .withMedia(web)
              .setCallback(new ShareWeixinCircleListener(this)).share();
        } else {
          ToastUtils.showShort("尚未安装微信，请先安装");
        }
        break;
      case 4:
        //复制链接
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(android.content.Context
            .CLIPBOARD_SERVICE);
        // The raw share url is copied as plain text.
        cmb.setText(url);
        ToastUtils.showShort("复制成功");
        break;
      case 5:
        //收藏
        if (videoTagActivity.userPrefs.getIntOrMinusOne("islogin") == 1) {
          Map<String, String> map = new HashMap<>();
          map.put("linkId", linkId);
          map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
          // goodEvent inverts the current state: likeFlag "0" sends "1", and any other value,
          // including null, sends "0".
          if ("0".equals(likeFlag)) {
            map.put("goodEvent", "1");
          } else {
            map.put("goodEvent", "0");
          }
          map.put("goodType", goodType);
          CommentListPresenter presenter = new CommentListPresenter((CommentListView) activity);
          // Type 1 is the case showCommentList handles, flipping likeFlag at position after a
          // "1000" result.
          presenter.loadComments(SharedPrefs.apiUrl + "/v1/cms/doLike/doLike", map, position, 1);
        } else {
          videoTagActivity.startActivity(new Intent(videoTagActivity, PasswordActivity.class));
        }
        break;
      case 6:
        //举报
        ShareUtils.showReportDialog(activity, linkId);
        break;
    }
  }
}
