/*
 * Detects when a RecyclerView has been scrolled to its last item, then calls onLoadMore, which
 * subclasses override to fetch more. onScrolled works out the layout type once and records the
 * last visible position on every scroll. onScrollStateChanged reads that stored position when
 * scrolling stops. The two callbacks share mLastVisiblePosition and depend on onScrolled having
 * run first.
 */
package cn.com.jt11.trafficnews.plugins.user.loadmore;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 加载更多滑动监听
 */
public class LoadMoreScrollListener  extends RecyclerView.OnScrollListener implements OnLoadMoreListener{

    /**
     * Null until the first onScrolled call and never recomputed after that; a subclass that sets
     * it beforehand skips detection.
     */
    protected LayoutType mLayoutType;          // 布局类型
    /**
     * Allocated once with one slot per span and reused on later scrolls.
     */
    private int[] mLastStaggeredPositions;  // 记录流式瀑布
    /**
     * Stays 0 until onScrolled first runs.
     */
    private int mLastVisiblePosition;       // 最后可见位置
    private int scrollState = 0;            // 滑动状态

    // 布局类型
    public enum LayoutType {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 结合使用官方RecyclerView.LayoutManager
        // 设备布局类型
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (mLayoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                mLayoutType = LayoutType.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                mLayoutType = LayoutType.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                mLayoutType = LayoutType.STAGGERED_GRID;
            } else {
                // Any other layout manager fails on the first scroll.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        // 获取最后位置类型
        switch (mLayoutType) {
            case LINEAR:
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                mLastVisiblePosition = linearManager.findLastVisibleItemPosition();
                break;
            case GRID:
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                mLastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (mLastStaggeredPositions == null) {
                    mLastStaggeredPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                // Each span reports its own last visible item, and the largest is kept; for
                // example, spans at 7, 9 and 8 give 9.
                staggeredGridLayoutManager.findLastVisibleItemPositions(mLastStaggeredPositions);
                mLastVisiblePosition = findMaxPosition(mLastStaggeredPositions);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int visibleItemCount = manager.getChildCount();         // 可见条数
        // This is the last index, not a count: 20 items give 19, so a last visible position of 19
        // triggers loading.
        int totalItemCount = manager.getItemCount() - 1;        // 总条数
        // An empty list has no children and never triggers a load; loading waits until scrolling
        // has stopped at SCROLL_STATE_IDLE.
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && mLastVisiblePosition >= totalItemCount) {
            // 加载更多
            onLoadMore();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
    }

    // 找到最大位置
    private int findMaxPosition(int[] positions) {
        // Starts from the first slot, so the array must hold at least one entry.
        int max = positions[0];
        for (int value : positions) {
            max = value > max ? value : max;
        }
        return max;
    }
}
