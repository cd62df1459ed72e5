/*
 * Connects a CommentDetailView to CommentDetailApi. loadCommentDetail forwards the url and map and
 * maps each callback onto a view method: success goes to showDetail, error to showError2 and empty
 * to showEmpty2, while completion is ignored.
 */
package cn.com.jt11.trafficnews.comment.detail.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.comment.detail.api.CommentDetailApi;
import cn.com.jt11.trafficnews.comment.detail.api.CommentDetailCallback;
import cn.com.jt11.trafficnews.comment.detail.view.CommentDetailView;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailBean;

import java.util.Map;

public class CommentDetailPresenter {
    private CommentDetailView view;
    private CommentDetailApi api;

    public CommentDetailPresenter(CommentDetailView detailView) {
        this.view = detailView;
        this.api = new CommentDetailApi();
    }

    /**
     * 评论详情
     */
    @SuppressLint("NewApi")
    public void loadCommentDetail(String url, Map map) {
        // The NewApi lint is suppressed because the api method is annotated as requiring KITKAT;
        // no version check is made before this call.
        api.loadCommentDetail(url, map, new CommentDetailCallback() {
            @Override
            public void onEmpty() {
                view.showEmpty2();
            }

            @Override
            public void onSuccess(CommentDetailBean bean) {
                view.showDetail(bean);
            }

            @Override
            public void onError(String error) {
                view.showError2(error);
            }

            // Completion has no matching view method, so nothing happens here.
            @Override
            public void onComplete() {
            }
        });
    }


}
