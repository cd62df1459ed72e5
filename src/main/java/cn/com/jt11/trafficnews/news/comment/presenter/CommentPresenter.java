/*
 * Submits a comment through CommentRequest and passes the outcome to a CommentView. The comment
 * text is carried back with both success and failure, so the view receives the text alongside the
 * result it belongs to. The view and request are fixed per presenter and shared by all
 * submissions, and completion is not forwarded.
 */
package cn.com.jt11.trafficnews.news.comment.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.comment.CommentCallback;
import cn.com.jt11.trafficnews.comment.CommentRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.comment.CommentView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

import java.util.Map;

/**
 * 评论
 */
public class CommentPresenter {
    private CommentView view;
    private CommentRequest request;
    public CommentPresenter(CommentView view){
        this.view=view;
        request=new CommentRequest();
    }

    /**
     * 提交评论
     * */
    @SuppressLint("NewApi")
    public void submitComment(String url,Map map,String commentText){
        // The comment text goes into the request and comes back through the callback rather than
        // being captured here, so the view gets the text exactly as the request reports it.
        request.request(url, map, commentText, new CommentCallback() {
            @Override
            public void onStart() {
                view.showCommentError();
            }

            @Override
            public void onSuccess(CommentBean commentBean,String commentText) {
                view.showComment(commentBean,commentText);
            }

            @Override
            public void onFailure(String errorMessage,String commentText) {
                view.showCommentFailure(errorMessage,commentText);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
