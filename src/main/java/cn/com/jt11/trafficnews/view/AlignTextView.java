/*
 * Justifies text at word gaps on API 26 and later, and after every layout tells the one optional
 * listener whether the last visible line ends in an ellipsis and at which character of the whole
 * text the ellipsis begins.
 */
package cn.com.jt11.trafficnews.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text set flush with both edges. After each layout it tells its listener whether the text was cut
 * short at its line limit, and where the cut starts.
 */
public class AlignTextView extends AppCompatTextView {

    public interface OnEllipsisListener {
        void onEllipsis(boolean isEllipsized, int index);
    }

    private OnEllipsisListener onEllipsisListener;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inter-word justification exists only from API 26; older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    public void setOnEllipsisListener(OnEllipsisListener listener) {
        onEllipsisListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        // Before the first layout, or with no lines, nothing is reported.
        if (onEllipsisListener != null && layout != null && layout.getLineCount() > 0) {
            int last = layout.getLineCount() - 1;
            boolean ellipsized = layout.getEllipsisCount(last) > 0;
            // getEllipsisStart counts from the line's own start, so that start is added. Example:
            // a last line starting at character 40, with the ellipsis at offset 12, reports 52;
            // without an ellipsis it reports -1.
            onEllipsisListener.onEllipsis(ellipsized, ellipsized ? layout.getLineStart(last) + layout.getEllipsisStart(last) : -1);
        }
    }
}
