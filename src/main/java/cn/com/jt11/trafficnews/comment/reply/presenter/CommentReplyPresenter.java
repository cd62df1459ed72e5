/*
 * Requests comment replies through CommentRequest from the submit package and forwards each
 * outcome to a CommentReplyView. Start shows the empty state, success passes both the CommentBean
 * and its message, and errors pass their message.
 */
package cn.com.jt11.trafficnews.comment.reply.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.com.jt11.trafficnews.comment.submit.api.CommentCallback;
import cn.com.jt11.trafficnews.comment.submit.api.CommentRequest;
import cn.com.jt11.trafficnews.comment.reply.view.CommentReplyView;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;

import java.util.Map;

public class CommentReplyPresenter {
    private CommentReplyView view;
    private CommentRequest api;

    public CommentReplyPresenter(CommentReplyView commentView) {
        this.view = commentView;
        this.api = new CommentRequest();
    }

    @SuppressLint("NewApi")
    public void loadCommentReplies(String url, Map map, String string, Context context) {
        // The extra string argument goes to requestComment unchanged, placed after the map, and
        // its meaning is decided there.
        this.api.requestComment(url, context, map, string, new CommentCallback() {
            @Override
            public void onStart() {
                CommentReplyPresenter.this.view.showEmpty();
            }

            @Override
            public void onSuccess(CommentBean data, String msg) {
                CommentReplyPresenter.this.view.showReply(data, msg);
            }

            @Override
            public void onError(String msg) {
                CommentReplyPresenter.this.view.showError(msg);
            }

            // Completion has no view counterpart, so this is left empty.
            @Override
            public void onComplete() {
            }
        });
    }
}
