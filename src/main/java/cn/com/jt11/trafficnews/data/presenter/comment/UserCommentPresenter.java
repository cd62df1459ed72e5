/*
 * Queries a user's comments through CommentRequest and forwards the callback events to the comment
 * view, passing error text to showError and the returned bean to showUserComments.
 */
package cn.com.jt11.trafficnews.data.presenter.comment;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;
import cn.com.jt11.trafficnews.presenter.comment.CommentCallback;
import cn.com.jt11.trafficnews.presenter.comment.CommentRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.comment.UserCommentView;

import java.util.Map;

public class UserCommentPresenter {

    private UserCommentView view;
    private CommentRequest model;

    public UserCommentPresenter(UserCommentView view) {
        this.view = view;
        model = new CommentRequest();
    }

    @SuppressLint("NewApi")
    public void requestUserComment(String tag, Map keyValue){
        model.queryUserComments(tag, keyValue, new CommentCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(UserCommentBean commentBean) {
                view.showUserComments(commentBean);
            }

            // Here the generic error message is tied to onComplete, not to a cancel event, so it
            // is shown whenever CommentRequest calls onComplete, whatever came before.
            @Override
            public void onComplete() {
                view.showErrorMessage();
            }
        });
    }
}
