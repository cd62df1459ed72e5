/*
 * Fetches a comment's detail through CommentDetailRequest and forwards the outcome to a
 * CommentDetailView: the parsed bean on success, the failure message on error, and the empty state
 * on no data. It takes no Context; the detail request reads the stored user id through the
 * application instance.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.presenter.commentdetail;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailBean;
import cn.com.jt11.trafficnews.plugins.comment.data.request.commentdetail.CommentDetailCallback;
import cn.com.jt11.trafficnews.plugins.comment.data.request.commentdetail.CommentDetailRequest;
import cn.com.jt11.trafficnews.plugins.comment.data.view.commentdetail.CommentDetailView;

import java.util.Map;

public class CommentDetailPresenter {
    private CommentDetailView view;
    private CommentDetailRequest request;

    public CommentDetailPresenter(CommentDetailView view) {
        this.view = view;
        request = new CommentDetailRequest();
    }

    /**
     * 加载评论详情
     *
     * @param url
     * @param requestParams
     */
    @SuppressLint("NewApi")
    public void loadCommentDetail(String url, Map requestParams) {
        // The url and parameter map are passed unchanged; signing and the request body are built
        // inside requestCommentDetail.
        request.requestCommentDetail(url, requestParams, new CommentDetailCallback() {
            @Override
            public void onSuccess(CommentDetailBean bean) {
                view.showComment(bean);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onNoData() {
                view.showEmpty();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
