package cn.com.jt11.trafficnews.module.user.mvp.view.comment;

import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;

/**
 * User comments. showError carries text; showErrorMessage carries none and runs when the request
 * ends.
 */
public interface UserCommentView {
    void showUserComments(UserCommentBean userCommentBean);

    void showError(String msg);

    void showErrorMessage();
}
