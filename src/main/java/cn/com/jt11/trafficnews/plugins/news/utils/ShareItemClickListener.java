/*
 * Dispatches taps on the share sheet built by ShareUtils.showShareDialog. The tapped view's
 * Integer tag picks the action: start a share of the prepared UMWeb with a platform-specific
 * callback, copy the plain url to the clipboard, or open the report dialog for newsId. The share
 * callbacks keep a reference to this object and read newsId and type from it, so a completed share
 * can be counted.
 */
package cn.com.jt11.trafficnews.plugins.news.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cn.com.jt11.trafficnews.common.utils.ToastUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

final class ShareItemClickListener implements com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener {
    final Activity activity;
    final UMWeb web;
    final String newsId;
    final String type;
    final String url;

    ShareItemClickListener(Activity activity, UMWeb web, String newsId, String type, String url) {
        this.activity = activity;
        this.web = web;
        this.newsId = newsId;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet qmUIDialog, View view) {
        // The sheet is dismissed before the tag is examined, so it closes even for a tag with no
        // matching case.
        qmUIDialog.dismiss();
        // the item tag identifies the chosen share target
        Integer tag = (Integer) view.getTag();

        // Tags mirror the addItem calls in showShareDialog: 0, 3, 1, 5 and, only when added, 4. No
        // item uses tag 2, and a tag without a case does nothing.
        switch (tag) {
            case 0:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new WeixinShareListener(this)).share();

                break;
            case 1:

                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(new QqShareListener(this)).share();
                break;
            case 5:
                //复制链接

                //获取剪贴板管理器：
                ClipboardManager cm = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE));
                // Copies the raw webUrl given to showShareDialog, not anything built from the
                // UMWeb.
                cm.setText(url);
                ToastUtils.showShort("复制成功");
                break;
            case 3:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(new MomentShareListener(this)).share();
                break;
            case 4:
                // The activity doubles as the Context that the report sheet is built on.
                ShareUtils.showReportDialog(activity, newsId);
                break;
        }

    }
}
