/*
 * Supplies a comment input's hint and receives its text when sent.
 */
package cn.com.jt11.trafficnews.plugins.user.view;

public interface CommentCallback {
    /**
     * 动态设置 hint
     */
    String getHint();

    /**
     * 点击发送按钮的回调
     */
    void sendComment(String commentText);
}
