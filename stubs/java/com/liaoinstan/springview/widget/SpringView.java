package com.liaoinstan.springview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.liaoinstan.springview.b.DragHandler;

/**
 * Stand-in for com.liaoinstan:springview's SpringView (not served by any registry): a pull to
 * refresh / pull to load container. It shows its content child; pulled down while the content is
 * at its top, it shows the header above the content, and released past the header's height it
 * calls the listener's onRefresh (a scrolling page around it at its top too); pulled up at the
 * content's end (with the footer enabled, and a scrolling page around it at its end too) it does the
 * same with the footer and onLoadmore. The header or footer stays until onFinishFreshAndLoad; a
 * refresh (a pull down or callFresh) takes over from a footer held so, and a drag down drops it.
 * Listeners come as OnFreshListener or under the minified names g and c_2 (a = onRefresh,
 * b = onLoadmore); E() and a() are onFinishFreshAndLoad, i() and b() are callFresh.
 */
public class SpringView extends FrameLayout {

    /** Callers implement onRefresh/onLoadmore, or the minified a/b; each pair hands on to the other. */
    public interface OnFreshListener {
        default void onRefresh() {
            a();
        }

        default void onLoadmore() {
            b();
        }

        default void a() {
        }

        default void b() {
        }
    }

    public interface g {
        void a();

        void b();
    }

    public interface c_2 {
        void a();

        void b();
    }

    private static final int IDLE = 0, DRAG_HEADER = 1, DRAG_FOOTER = 2, REFRESHING = 3, LOADING = 4;

    private final int touchSlop;
    private DragHandler header, footer;
    private View headerView, footerView;
    private boolean enableHeader = true, enableFooter = true;
    private Runnable onRefresh, onLoadmore;
    private int state = IDLE;
    private float downY;
    private int offset;
    private boolean pastLimit;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeader(DragHandler handler) {
        removeHandlerView(headerView);
        header = handler;
        headerView = inflateHandler(handler);
    }

    public void setFooter(DragHandler handler) {
        removeHandlerView(footerView);
        footer = handler;
        footerView = inflateHandler(handler);
    }

    public void setEnableHeader(boolean enable) {
        enableHeader = enable;
    }

    public void setEnableFooter(boolean enable) {
        enableFooter = enable;
    }

    public void setListener(final OnFreshListener listener) {
        onRefresh = listener::onRefresh;
        onLoadmore = listener::onLoadmore;
    }

    public void setListener(final g listener) {
        onRefresh = listener::a;
        onLoadmore = listener::b;
    }

    public void setListener(final c_2 listener) {
        onRefresh = listener::a;
        onLoadmore = listener::b;
    }

    /** Shows the header and refreshes, as a pull past the header's height does. */
    public void callFresh() {
        if (state == REFRESHING) {
            return;
        }
        dropFooter();
        offset = headerView == null ? 0 : headerView.getMeasuredHeight();
        start(REFRESHING);
    }

    public void i() {
        callFresh();
    }

    public void b() {
        callFresh();
    }

    /** Ends a refresh or a load: the header or footer goes back out of sight. */
    public void onFinishFreshAndLoad() {
        int was = state;
        state = IDLE;
        offset = 0;
        pastLimit = false;
        if (was == REFRESHING && header != null) {
            header.g();
        } else if (was == LOADING && footer != null) {
            footer.g();
        }
        requestLayout();
    }

    public void E() {
        onFinishFreshAndLoad();
    }

    public void a() {
        onFinishFreshAndLoad();
    }

    private View inflateHandler(DragHandler handler) {
        if (handler == null) {
            return null;
        }
        int before = getChildCount();
        View view = handler.h(LayoutInflater.from(getContext()), this);
        if (getChildCount() > before) {
            view = getChildAt(before);
        } else if (view != null && view.getParent() == null) {
            addView(view);
        }
        return view;
    }

    private void removeHandlerView(View view) {
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left, height = bottom - top;
        View content = content();
        int shift = state == DRAG_FOOTER || state == LOADING ? -offset : offset;
        if (content != null) {
            content.layout(0, shift, width, shift + height);
        }
        if (headerView != null) {
            int h = headerView.getMeasuredHeight();
            headerView.layout(0, shift - h, width, shift);
        }
        if (footerView != null) {
            int h = footerView.getMeasuredHeight();
            footerView.layout(0, height + shift, width, height + shift + h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if ((state != IDLE && state != LOADING) || content == null) {
                    return false;
                }
                float dy = event.getY() - downY;
                if (dy > touchSlop && enableHeader && header != null && !content.canScrollVertically(-1)
                        && !pageScrolls(-1)) {
                    dropFooter();
                    beginDrag(DRAG_HEADER, header, headerView);
                    return true;
                }
                if (dy > touchSlop && state == LOADING) {
                    // A drag down inside the list ends a footer held after the last page: the list
                    // goes back in place and scrolls.
                    onFinishFreshAndLoad();
                }
                if (dy < -touchSlop && state == IDLE && enableFooter && footer != null
                        && !content.canScrollVertically(1) && !pageScrolls(1)) {
                    beginDrag(DRAG_FOOTER, footer, footerView);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state != DRAG_HEADER && state != DRAG_FOOTER) {
            return super.onTouchEvent(event);
        }
        boolean isHeader = state == DRAG_HEADER;
        DragHandler handler = isHeader ? header : footer;
        View view = isHeader ? headerView : footerView;
        int limit = view.getMeasuredHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                offset = Math.max(0, (int) ((isHeader ? dy : -dy) / 2));
                handler.f(view, isHeader ? offset : -offset);
                boolean past = offset >= limit;
                if (past != pastLimit) {
                    pastLimit = past;
                    // Crossing the limit: moving up is the footer going past it or the header
                    // coming back.
                    handler.e(view, isHeader != past);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pastLimit) {
                    offset = limit;
                    start(isHeader ? REFRESHING : LOADING);
                } else {
                    state = IDLE;
                    offset = 0;
                    handler.g();
                    requestLayout();
                }
                return true;
            default:
                return true;
        }
    }

    private void beginDrag(int dragState, DragHandler handler, View view) {
        state = dragState;
        offset = 0;
        pastLimit = false;
        handler.i(view);
        // The pull is this view's: a scrolling page around it takes it back no more.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Whether a page that holds this view can still scroll that way (down when positive), or, down,
     * still hides this view's bottom (as an expanded app bar does); the page's end comes before the
     * footer, and its top before the header.
     */
    private boolean pageScrolls(int direction) {
        if (direction > 0) {
            Rect shown = new Rect();
            int[] at = new int[2];
            getLocationInWindow(at);
            if (getGlobalVisibleRect(shown) && shown.bottom < at[1] + getHeight()) {
                return true;
            }
        }
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (((View) parent).canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    /** A footer held after the last page (its load never ended) is reset; the caller puts the list back. */
    private void dropFooter() {
        if (state == LOADING && footer != null) {
            footer.g();
        }
    }

    private void start(int newState) {
        state = newState;
        requestLayout();
        if (newState == REFRESHING) {
            if (header != null) header.d();
            if (onRefresh != null) onRefresh.run();
        } else {
            if (footer != null) footer.d();
            if (onLoadmore != null) onLoadmore.run();
        }
    }
}
