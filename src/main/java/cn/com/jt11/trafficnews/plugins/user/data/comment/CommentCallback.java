package cn.com.jt11.trafficnews.plugins.user.data.comment;

import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;

/**
 * 评论回调
 */

public interface CommentCallback {
    //请求成功
    void onSuccess(UserCommentBean data);

    //请求失败
    void onFailure();

    //请求出错
    void onError(String msg);

    //请求结束
    void onFinish();
}
