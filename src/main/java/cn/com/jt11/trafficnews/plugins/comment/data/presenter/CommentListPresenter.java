/*
 * Starts a comment-list load through a CommentListRequest and routes each callback to one method
 * of a CommentListView: success shows the returned bean, an error shows its message, and
 * completion shows the empty state. The presenter keeps both collaborators for its lifetime, so
 * one instance can load repeatedly, and it adds no threading of its own.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;
import cn.com.jt11.trafficnews.plugins.comment.data.list.CommentListCallback;
import cn.com.jt11.trafficnews.plugins.comment.data.list.CommentListRequest;
import cn.com.jt11.trafficnews.plugins.comment.data.view.CommentListView;

import java.util.Map;

public class CommentListPresenter {
    private CommentListView view;
    private CommentListRequest request;

    public CommentListPresenter(CommentListView view) {
        this.view = view;
        request = new CommentListRequest();
    }

    /**
     * 加载评论
     *
     * @param url
     * @param requestParams
     * @param context
     */
    @SuppressLint("NewApi")
    public void loadComments(String url, Map requestParams, Context context) {
        request.requestCommentList(url, context, requestParams, new CommentListCallback() {
            @Override
            public void onSuccess(CommentListBean bean) {
                view.showComments(bean);
            }

            @Override
            public void onError(String message) {
                view.showError4(message);
            }

            // The completion callback is the one mapped to the empty view, not the finish callback
            // below.
            @Override
            public void onComplete() {
                view.showEmpty();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
