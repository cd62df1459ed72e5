/*
 * Declares what a caller implements for a comment post: start, the parsed result along with the
 * comment id string, an error message and completion.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.comment;

import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

/**
 评论回调
 */

public interface CommentCallback {
    void onStart();
    /**
     * 评论加载完成
     */
    void onCommentLoaded(CommentBean channels, String s);

    /**
     * 错误信息
     */
    void onError(String errorMsg);

    public void onComplete();
}
