/*
 * Caps a RecyclerView's height at a value from XML by replacing the height spec before measuring.
 * initAttributes reads the cap from the MaxHeightScrollView styleable, and onMeasure then swaps in
 * an AT_MOST spec of that size.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;

/**
 * 可限制最大高度的RecyclerView
 * */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    /**
     * No attributes are read here, so maxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 设置属性内容
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        maxHeight = array.getLayoutDimension(0, maxHeight);// 创建属性集之后一定要回收
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The AT_MOST spec replaces whatever the parent passed, so the list grows up to maxHeight
        // and no further. Zero, or a negative layout value such as match_parent or wrap_content,
        // leaves the parent's spec as it is.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
