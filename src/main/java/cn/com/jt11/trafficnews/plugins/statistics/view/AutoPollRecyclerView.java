/*
 * A horizontal RecyclerView that moves forward one item every three seconds and centres a child
 * after each fling or idle scroll. Polling runs on a main-looper Handler: startPolling queues
 * MSG_POLL, handleMessage calls pollNext, and pollNext smooth-scrolls to the next item and queues
 * the next message. stopPolling ends this chain by removing the pending message. Touches and
 * window detach stop the chain and record in resumeOnAttach whether it should restart. The layout
 * manager must be a LinearLayoutManager.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoPollRecyclerView extends RecyclerView implements Handler.Callback {
    private static final long DELAY_MILLIS = 3000L;

    /**
     * Added as an ordinary scroll listener, and also told which page was chosen after each fling,
     * each idle scroll and at registration.
     */
    public abstract static class PageChangeListener extends OnScrollListener{
        public abstract void onPageSelected(int position);
    }

      private final int MSG_POLL = 112233;
      private final Handler pollHandler;
      private volatile boolean polling = true;
      private boolean resumeOnAttach = false; // Wheather rolling timer, when onAttachedToWindow
      /**
       * The last page reported to the listener; -1 means none yet, which makes setAdapter choose a
       * starting page.
       */
      private int lastPage = -1;
      public PageChangeListener pageChangeListener;

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pollHandler = new Handler(Looper.getMainLooper(), this);
    }

    private boolean hasItems(){
        Adapter adapter = getAdapter();
        return !(adapter == null || adapter.getItemCount() < 1);
    }

    /**
     * With no items, polling is switched off and stays off until startPolling is called again. A
     * position of -1 means nothing is laid out, so the step goes to item 0.
     */
    private void pollNext() {
        if (!polling) {
            return;
        }
        if (!hasItems()) {
            this.polling = false;
            return;
        }
        Adapter adapter = getAdapter();
        int position = getCurrentItem();
        if (adapter != null && adapter.getItemCount() > 0) {
            if (position == -1) {
                setCurrentItem(0);
            }else{
                setCurrentItem(++position);
            }
        }
        pollHandler.sendEmptyMessageDelayed(MSG_POLL, DELAY_MILLIS);
    }

    /**
     * Removing the pending message is what stops the loop, since pollNext queues its own
     * successor.
     */
    private void stopPolling() {
        this.polling = false;
        pollHandler.removeMessages(MSG_POLL);
    }

    public void scrollToItem(int page, boolean animate) {
        Adapter adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > page) {
            if (!animate) {
                scrollToPosition(page);
            } else {
                smoothScrollToPosition(page);
            }
        }
    }

    public void startPolling(){
        // Clears any pending message first so that a repeated call cannot start a second, parallel
        // chain.
        if (polling){
            stopPolling();
        }
        if (!hasItems()){
            polling =false;
            return;
        }
        polling = true;
        pollHandler.sendEmptyMessageDelayed(MSG_POLL, DELAY_MILLIS);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        int screenWidth = getWidth();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        View lastChild = linearLayoutManager.findViewByPosition(lastPosition);
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View firstChild = linearLayoutManager.findViewByPosition(firstPosition);
        int lastNeedScroll = lastChild.getLeft() - (screenWidth - lastChild.getWidth()) / 2;
        int firstNeedScroll = (screenWidth - firstChild.getWidth()) / 2 + firstChild.getWidth() - firstChild.getRight();
        int scrollToLeft;
        int scrollToRight;
        // Slow flings choose by position: a last child starting past the middle means going back,
        // a first child ending before it means going forward, and otherwise direction decides.
        // Fast flings choose by direction alone, and positive velocity moves forward.
        if (Math.abs(velocityX) < 1500){
            scrollToLeft = lastChild.getLeft();
            scrollToRight = firstChild.getRight();
            if (scrollToLeft > screenWidth / 2){
                smoothScrollBy(-firstNeedScroll,0);
            }else{
                if (scrollToRight >= screenWidth /2){
                    if (velocityX > 0){
                        smoothScrollBy(-firstNeedScroll,0);
                    }else{
                        smoothScrollBy(lastNeedScroll,0);
                    }
                }else{
                    smoothScrollBy(lastNeedScroll,0);
                    firstPosition += 1;
                }
            }
        }else{
            if (velocityX <= 0) {
                smoothScrollBy(-firstNeedScroll, 0);
            }else {
                smoothScrollBy(lastNeedScroll, 0);
                firstPosition += 1;
            }
        }
        // The reported page is the first visible position, plus one when the fling moved forward.
        if (pageChangeListener != null) {
            lastPage = firstPosition;
            pageChangeListener.onPageSelected(firstPosition);
        }
        return true;
    }

    public int getCurrentItem(){
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)getLayoutManager();
        int pos = linearLayoutManager.findFirstVisibleItemPosition();
        return pos;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_POLL){
            pollNext();
        }
        // Returning false also lets the Handler's own handleMessage run; for a plain Handler that
        // does nothing.
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            startPolling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Saves whether polling was on, so onAttachedToWindow resumes only in that case.
        resumeOnAttach = polling;
        stopPolling();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE){
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            int screenWidth = getWidth();
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            View lastChild = linearLayoutManager.findViewByPosition(lastPosition);
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View firstChild = linearLayoutManager.findViewByPosition(firstPosition);
            int lastNeedScroll = lastChild.getLeft() - (screenWidth - lastChild.getWidth()) / 2;
            int firstNeedScroll = (screenWidth - firstChild.getWidth()) / 2 + firstChild.getWidth() - firstChild.getRight();
            int scrollToLeft = lastChild.getLeft();
            int scrollToRight = firstChild.getRight();
            // Uses the same centring rule as a slow fling, but moving forward reports the last
            // visible position. When neither test holds, nothing scrolls and the first visible
            // position is reported.
            if (scrollToLeft > screenWidth / 2){
                smoothScrollBy(-firstNeedScroll,0);
            }else if (scrollToRight < screenWidth / 2){
                smoothScrollBy(lastNeedScroll,0);
                firstPosition = lastPosition;
            }
            if (pageChangeListener != null){
                lastPage = firstPosition;
                pageChangeListener.onPageSelected(firstPosition);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                // This is an assignment, not a comparison: it records whether polling was on and
                // stops polling only then, so a release restarts polling only if it had been
                // running.
                if (resumeOnAttach = polling){
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (resumeOnAttach){
                    startPolling();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // When no page has been recorded, the start is 999 for exactly 3000 items and 1000
        // otherwise, applied without animation. scrollToItem ignores pages at or beyond the item
        // count, so a 500-item adapter is not scrolled.
        if (hasItems()){
            if (lastPage == -1){
                lastPage = adapter.getItemCount() == 3000 ? 999 : 1000;
            }
            scrollToItem(lastPage, false);
        }
    }

    public void setCurrentItem(int page) {
        scrollToItem(page, true);
    }

    public void setOnPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        if (pageChangeListener != null){
            // Reports the current item straight away, which is -1 if nothing has been laid out
            // yet.
            addOnScrollListener(pageChangeListener);
            int currentPosition = getCurrentItem();
            pageChangeListener.onPageSelected(currentPosition);
        }
    }
}
