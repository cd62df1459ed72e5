/*
 * Extends the app's AlignTextView to report, after each global layout, whether its last line is
 * ellipsized and by how many characters. Both constructors register a global-layout listener that
 * calls notifyEllipsis. notifyEllipsis reads the final line of the layout and passes the result to
 * the listener set with setOnEllipsisListener.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.view.AlignTextView;

public class EllipsisTextView extends AlignTextView {
    private final static String TAG = "EllipsizeTextView";

    private OnEllipsisListener ellipsisListener;

    public EllipsisTextView(Context context) {
        super(context);
        observeLayout();
    }

    public EllipsisTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        observeLayout();
    }




    // ===========================================================
    // Methods
    // ===========================================================
    private void notifyEllipsis() {
        // Without a listener nothing is computed, so layouts that happen before
        // setOnEllipsisListener report nothing.
        if (ellipsisListener == null) {
            return;
        }

        Layout layout = this.getLayout();
        int max = this.getLineCount();
        // A view with no lines yet is skipped. Only the last line's ellipsis count is read, and
        // any count above zero is reported as ellipsized.
        if (max > 0) {
            int ellipsisCount = layout.getEllipsisCount(max - 1);
            ellipsisListener.onEllipsisChanged(ellipsisCount > 0, ellipsisCount);
        }
    }

    private void observeLayout() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                notifyEllipsis();
            }
        });
    }

    public void setOnEllipsisListener(OnEllipsisListener listener) {
        ellipsisListener = listener;
    }


    public interface OnEllipsisListener {
        void onEllipsisChanged(boolean ellipsize, int ellipsisCount);
    }
}
