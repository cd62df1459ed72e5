/*
 * A single hook that runs when a list reaches its end, to load more.
 */
package cn.com.jt11.trafficnews.plugins.user.loadmore;

/**
 * 加载更多监听
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
