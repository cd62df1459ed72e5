/*
 * Fetches one page of comments through CommentLikeRequest and hands it to a CommentPageCallback
 * view. loadCommentPage passes the article URL, the parameters, the page size and the page number
 * to the request. The success callback returns the CommentBean together with the page and limit
 * the requester reports, and the view receives all three so it knows which slice of comments
 * arrived.
 */
package cn.com.jt11.trafficnews.plugins.news.data.remote.commentpage;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.comment.CommentLikeRequest;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.commentpage.CommentPageCallback;

import java.util.Map;

/**
 * 评论一堆数据操作类，分页
 */
public class CommentPagePresenter {

    private CommentPageCallback view;
    private CommentLikeRequest model;


    public CommentPagePresenter(CommentPageCallback view) {
        this.view = view;
        model = new CommentLikeRequest();

    }


    /**
     *
     * @param articleUrl   文章url地址
     * @param paramsMap   参数
     * @param limit       每页有多少数据
     * @param page        当前请求的页码
     */
    @SuppressLint("NewApi")
    public void loadCommentPage(String articleUrl, Map paramsMap,int limit, int page) {

        // The argument order swaps here: the request takes limit before page, while onLikeSucceed
        // and showCommentPage take page before limit. For example, limit 20 and page 3 go in as
        // (20, 3) and come out as (3, 20).
        model.postCommentLike(articleUrl, paramsMap,limit,page, new cn.com.jt11.trafficnews.plugins.news.data.comment.CommentLikeCallback() {
            @Override
            public void onLikeSucceed(CommentBean commentLikeBean, int page, int limit) {
                view.showCommentPage(commentLikeBean,page,limit);
            }

            @Override
            public void onFail(String msg) {
                // Failures carry only the message, so the view is not told which page failed.
                view.showPageError(msg);
            }

            @Override
            public void onStart() {
                view.onPageLoadFinished();
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
