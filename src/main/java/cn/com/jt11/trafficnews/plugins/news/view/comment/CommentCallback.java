package cn.com.jt11.trafficnews.plugins.news.view.comment;

/**
 * 评论弹窗所在的 activity 实现：提示语与提交评论
 */
public interface CommentCallback {

    /**
     * 输入框的提示语
     */
    String getHint();

    /**
     * 点击发送后提交评论内容
     */
    void submitComment(String content);
}
