/*
 * Loads one page of comments through a GoodRequest, passing offset and limit for paging. The
 * resulting CommentBean is delivered to CommentListView together with an offset and a status
 * value, and failure text goes to showCommentListFailure. One request object serves every load,
 * and completion is not forwarded.
 */
package cn.com.jt11.trafficnews.news.commentlist.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.good.GoodCallback;
import cn.com.jt11.trafficnews.good.GoodRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

import java.util.Map;

/**
 * 评论列表
 */
public class CommentListPresenter {
    private CommentListView view;
    private GoodRequest request;

    public CommentListPresenter(CommentListView view) {
        this.view = view;
        request = new GoodRequest();
    }

    /**
     * 加载评论列表
     */
    @SuppressLint("NewApi")
    public void loadComments(String url, Map map, int offset, int limit) {
        // offset and limit are passed straight to the request. The view later receives whatever
        // offset and status the callback reports, both unchanged.
        request.request(url, map, offset, limit, new GoodCallback() {
            @Override
            public void onStart() {
                view.showCommentListError();
            }

            @Override
            public void onSuccess(CommentBean commentBean, int offset, int status) {
                view.showCommentList(commentBean, offset, status);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showCommentListFailure(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
