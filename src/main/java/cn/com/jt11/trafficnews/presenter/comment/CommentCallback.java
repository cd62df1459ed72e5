package cn.com.jt11.trafficnews.presenter.comment;

import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;

/**
 * @描述 网络访问回调类
 */
public interface CommentCallback {

    /*请求开始*/
    void onStart();

    /*请求失败*/
    void onError(String error);

    /*请求成功*/
    void onSuccess(UserCommentBean userCommentBean);

    /*请求完成*/
    void onComplete();
}
