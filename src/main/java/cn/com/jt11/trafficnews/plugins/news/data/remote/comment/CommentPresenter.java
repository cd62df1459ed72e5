/*
 * Posts a comment request through CommentRequester and forwards the result to a CommentCallback
 * view. The caller's requestType is handed to the requester, which reports a request type back
 * alongside the loaded CommentBean. A view that shares one callback across several comment
 * endpoints can use that type to tell the responses apart.
 */
package cn.com.jt11.trafficnews.plugins.news.data.remote.comment;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.request.comment.CommentRequester;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.comment.CommentCallback;

import java.util.Map;

/**
 * 评论相关
 */
public class CommentPresenter {

    private CommentCallback view;
    private CommentRequester model;


    public CommentPresenter(CommentCallback view) {
        this.view = view;
        model = new CommentRequester();

    }


    /**
     * @param url         接口地址
     * @param paramsMap   c参数
     * @param requestType 需要填写当前接口Type进行标示
     */
    @SuppressLint("NewApi")
    public void loadComments(String url, Map paramsMap, String requestType) {

        model.postComment(url, paramsMap, requestType, new cn.com.jt11.trafficnews.plugins.news.data.model.comment.CommentCallback() {
            @Override
            public void onCommentLoaded(CommentBean commentBean,String currentRequestType) {
                // Calls the view with no null check, so the constructor must be given a non-null
                // view before any response arrives.
                view.showComments(commentBean,currentRequestType);
            }

            @Override
            public void onError(String msg) {
                view.showCommentError(msg);
            }

            @Override
            public void onStart() {
                view.hideCommentLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
