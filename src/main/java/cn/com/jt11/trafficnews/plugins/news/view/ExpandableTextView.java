/*
 * Folds long text to eight lines and shows a toggle reading 展开 or 收起; a click on the toggle flips
 * the collapsed flag and asks for a new layout. onMeasure does the folding on every pass. It first
 * measures with no line limit and the toggle hidden, to learn the real line count. Only when that
 * count exceeds the limit does it cap the lines (if collapsed), show the toggle and measure again.
 * onFinishInflate must run before measuring or setText, since it looks up both child views.
 */
package cn.com.jt11.trafficnews.plugins.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

/**
 * 可展开的文本：超过行数时折叠，点“展开/收起”切换。布局里需含 expandable_text 与 expand_collapse 两个 TextView
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 8;

    private TextView contentView;
    private TextView toggleView;
    private boolean collapsed = true;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = (TextView) findViewById(R.id.expandable_text);
        toggleView = (TextView) findViewById(R.id.expand_collapse);
        toggleView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The limit is lifted before the first pass so getLineCount reports the whole text, not
        // the lines left by an earlier cap.
        contentView.setMaxLines(Integer.MAX_VALUE);
        toggleView.setVisibility(View.GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text of eight lines or fewer stops here with no cap and the toggle gone, whatever
        // collapsed holds.
        if (contentView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            contentView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleView.setText(collapsed ? "展开" : "收起");
        toggleView.setVisibility(View.VISIBLE);
        // A second pass is needed because the cap and the now visible toggle change the measured
        // height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // The listener gets the state after the flip: isExpanded is true once collapsed has become
        // false.
        collapsed = !collapsed;
        requestLayout();
        if (listener != null) {
            listener.onExpandStateChanged(contentView, !collapsed);
        }
    }

    public void setText(CharSequence text) {
        // New text always starts folded, even if the previous text was expanded.
        collapsed = true;
        contentView.setText(text);
        requestLayout();
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    public void setTextSize(float size) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnExpandStateChangeListener {
        /**
         * @param textView   正文 TextView
         * @param isExpanded 切换后是否展开
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
