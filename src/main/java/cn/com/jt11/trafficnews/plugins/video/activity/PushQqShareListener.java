/*
 * Logs each stage of a QQ share started from a PushShareMenuListener, tagging every line with that
 * menu's contentId and contentType. Only a successful result goes further: it passes the same pair
 * to PushVideoDetailActivity.reportShare.
 */
package cn.com.jt11.trafficnews.plugins.video.activity;

import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class PushQqShareListener implements UMShareListener {
	
   /**
    * Supplies contentId and contentType, which are read when each callback fires.
    */
   final PushShareMenuListener shareMenu;

    PushQqShareListener(PushShareMenuListener shareMenu) {
       this.shareMenu = shareMenu;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        HttpLogger.d("开始了    :::    "+ shareMenu.contentId +"      :::   "+ shareMenu.contentType);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        HttpLogger.d("掉了没有    :::    "+ shareMenu.contentId +"      :::   "+ shareMenu.contentType);
	   // Only success records the share. Start, error and cancel just log.
	   PushVideoDetailActivity.reportShare(shareMenu.contentId,shareMenu.contentType);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        HttpLogger.d("出错了    :::    "+ shareMenu.contentId +"      :::   "+ shareMenu.contentType);
        // The platform and the throwable go to the error log instead of the debug log.
        HttpLogger.error("出错了的数据 share_media   :::    "+ share_media);
        HttpLogger.error("出错了的数据 throwable   :::    "+ throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        HttpLogger.d("取消了    :::    "+ shareMenu.contentId +"      :::   "+ shareMenu.contentType);
    }
}
