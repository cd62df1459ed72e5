/*
 * Loads one comment result through CommentRequest and hands it to a CommentView. The commentLength
 * argument is not used to build the request; it goes to the request with the callback and comes
 * back in onSuccess, so the view receives the same value it was loaded with, alongside the
 * CommentBean. Failures go to showError3 and the no-data case to showEmpty2.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.presenter.comment;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.comment.data.request.comment.CommentCallback;
import cn.com.jt11.trafficnews.plugins.comment.data.request.comment.CommentRequest;
import cn.com.jt11.trafficnews.plugins.comment.data.view.comment.CommentView;

import java.util.Map;

public class CommentPresenter {
    private CommentView view;
    private CommentRequest request;

    public CommentPresenter(CommentView view) {
        this.view = view;
        request = new CommentRequest();
    }

    /**
     * 加载评论
     *
     * @param url
     * @param requestParams
     * @param commentLength
     */
    @SuppressLint("NewApi")
    public void loadComment(String url, Map requestParams, String commentLength, Context context) {
        // Each call creates its own callback, so overlapping loads each report their own
        // commentLength.
        request.requestComment(url, context, requestParams, commentLength, new CommentCallback() {
            @Override
            public void onSuccess(CommentBean bean, String commentLength) {
                view.showComment(bean, commentLength);
            }

            @Override
            public void onFailure(String message) {
                view.showError3(message);
            }

            @Override
            public void onNoData() {
                view.showEmpty2();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
