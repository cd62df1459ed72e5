package cn.com.jt11.trafficnews.plugins.comment.data.request.commentdetail;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailBean;

/**
 * Results of one comment detail request, delivered by CommentDetailRequest.
 */
public interface CommentDetailCallback {
    void onSuccess(CommentDetailBean bean);
    void onFailure(String message);
    void onNoData();
    void onFinish();
}
