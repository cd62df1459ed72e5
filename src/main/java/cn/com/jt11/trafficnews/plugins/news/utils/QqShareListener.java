/*
 * Handles callbacks for the SHARE_MEDIA.QQ share that ShareItemClickListener starts. Every stage
 * is logged with the originating news id and type. A successful result also posts them to the
 * share-count endpoint through ShareUtils.addShareNum.
 */
package cn.com.jt11.trafficnews.plugins.news.utils;

import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class QqShareListener implements UMShareListener {
    /**
     * The click listener that created this callback; its newsId and type are read at each
     * callback.
     */
    final ShareItemClickListener outer;

    QqShareListener(ShareItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(SHARE_MEDIA s) {
        HttpLogger.d("取消了    :::    " + outer.newsId + "      :::   " + outer.type);
    }

    @Override
    public void onError(SHARE_MEDIA s, Throwable throwable) {
        HttpLogger.d("出错了    :::    " + outer.newsId + "      :::   " + outer.type);

        HttpLogger.error("出错了的数据 share_media   :::    " + s);
        HttpLogger.error("出错了的数据 throwable   :::    " + throwable);
    }

    @Override
    public void onResult(SHARE_MEDIA s) {
        HttpLogger.d("掉了没有    :::    " + outer.newsId + "      :::   " + outer.type);
        // A share is counted only here; cancelled or failed shares leave the count unchanged.
        ShareUtils.addShareNum(outer.newsId, outer.type);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        HttpLogger.d("开始了    :::    " + outer.newsId + "      :::   " + outer.type);
    }
}
