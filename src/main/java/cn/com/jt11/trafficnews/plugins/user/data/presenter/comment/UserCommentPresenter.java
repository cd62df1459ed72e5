/*
 * Sends a user-comment request through CommentRequester and maps its callbacks onto a
 * UserCommentCallback view. A UserCommentBean goes to view.onSuccess and an error string to
 * view.onFail, while onFailure, which carries no message, reaches the view not at all.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.comment;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.callbacks.comment.UserCommentCallback;
import cn.com.jt11.trafficnews.plugins.user.data.comment.CommentCallback;
import cn.com.jt11.trafficnews.plugins.user.data.comment.CommentRequester;
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;

import java.util.Map;

public class UserCommentPresenter {

    private UserCommentCallback view;
    private CommentRequester requester;

    public UserCommentPresenter(UserCommentCallback view){
        this.view = view;
        requester = new CommentRequester();
    }

    @SuppressLint("NewApi")
    public void requestUserComment(String url, Map params){

        // Each call builds a new anonymous CommentCallback that captures the view stored at
        // construction, so overlapping requests all report to that same view.
        requester.request(url, params, new CommentCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(UserCommentBean userCommentBean) {
                view.onSuccess(userCommentBean);
            }

            // The view's onStart is driven by the requester's onFinish, not by a start event.
            @Override
            public void onFinish() {
                view.onStart();
            }

            @Override
            public void onError(String info) {
                view.onFail(info);
            }
        });
    }
}
