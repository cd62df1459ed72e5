/*
 * Handles a tap on a share bottom grid sheet. It closes the sheet, reads the tapped item's Integer
 * tag and dispatches on it. Tags 0, 1 and 3 share media to WeChat friends, QQ or WeChat Moments if
 * the client is installed, and show a toast otherwise. Tag 4 copies copyText to the clipboard, and
 * tag 6 opens the report dialog for contentId. Each share callback receives this object so it can
 * read contentId and contentType once the result arrives.
 */
package cn.com.jt11.trafficnews.plugins.video.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.utils.ShareUtils;
import cn.com.jt11.trafficnews.plugins.user.utils.Utils;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

class VideoShareMenuListener implements QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener {
	final VideoDetailActivity outer;
	final Activity activity;
	final UMWeb media;
	/**
	 * These values are read directly by the Video share callbacks when a share result arrives.
	 */
	final String contentId;
	final String contentType;
	final String copyText;

	VideoShareMenuListener(VideoDetailActivity outer, Activity activity, UMWeb media, String contentId, String contentType, String copyText) {
		this.outer = outer;
		this.activity = activity;
		this.media = media;
		this.contentId = contentId;
		this.contentType = contentType;
		this.copyText = copyText;
	}

	@Override
    public void onClick(QMUIBottomSheet dialog, View itemView) {
        // Dismissed first, so the sheet closes whatever the tag leads to, including unknown tags.
        dialog.dismiss();

        // The tag must be an Integer set when the sheet was built. A missing tag throws
        // NullPointerException on unboxing.
        int pos = (int) itemView.getTag();
        //0 微信好友；1 QQ；3 微信朋友圈；4 复制链接；6 举报
        switch (pos) {
            case 0:
                // Without an installed client no share starts and only the toast appears. Tag 3
                // uses the same check.
                if (Utils.isWeixinAvilible(activity)) {
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(media)
                            .setCallback(new VideoWeixinShareListener(this))
                            .share();
                } else {
                    ToastUtils.showShort("尚未安装微信，请先安装");
                }
                break;

            case 1:
		          if (Utils.isQQClientAvailable(activity)){
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(media)
                            .setCallback(new VideoQqShareListener(this))
                            .share();
			    }
                else {
                    ToastUtils.showShort("尚未安装QQ，请先安装");
                }
                break;

            case 3:
                if (Utils.isWeixinAvilible(activity)) {
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(media)
                            .setCallback(new VideoWeixinCircleShareListener(this))
                            .share();
                } else {
                    ToastUtils.showShort("尚未安装微信，请先安装");
                }

                break;

            case 4: //复制链接
                // copyText goes to the system clipboard, and the success toast follows
                // unconditionally.
                ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(copyText);
                ToastUtils.showShort("复制成功");
                break;

            // Tag 5 and any unlisted tag do nothing beyond closing the sheet.
            case 5:

                break;

            case 6:
                //举报
                ShareUtils.showReportDialog(activity, contentId);
                break;

            default:
                break;
        }
    }
}
