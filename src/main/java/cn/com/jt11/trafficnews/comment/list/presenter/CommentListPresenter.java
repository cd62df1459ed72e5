/*
 * Loads a comment list through CommentListRequest and drives a CommentListView from its callback.
 * Start shows the empty state, success hands over the CommentListBean, errors show their message,
 * and completion does nothing.
 */
package cn.com.jt11.trafficnews.comment.list.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.com.jt11.trafficnews.comment.list.api.CommentListCallback;
import cn.com.jt11.trafficnews.comment.list.api.CommentListRequest;
import cn.com.jt11.trafficnews.comment.list.view.CommentListView;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;

import java.util.Map;

public class CommentListPresenter {
    private CommentListView view;
    private CommentListRequest api;

    public CommentListPresenter(CommentListView commentListView) {
        this.view = commentListView;
        this.api = new CommentListRequest();
    }

    @SuppressLint("NewApi")
    public void loadCommentList(String url, Map map, Context context) {
        // CommentListRequest takes the context before the map, which is the reverse of this
        // method's parameter order.
        this.api.requestCommentList(url, context, map, new CommentListCallback() {
            @Override
            public void onStart() {
                // The start event, not an empty result, is what switches the view to showEmpty3.
                CommentListPresenter.this.view.showEmpty3();
            }

            @Override
            public void onSuccess(CommentListBean data) {
                CommentListPresenter.this.view.showComments(data);
            }

            @Override
            public void onError(String msg) {
                CommentListPresenter.this.view.showError4(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
