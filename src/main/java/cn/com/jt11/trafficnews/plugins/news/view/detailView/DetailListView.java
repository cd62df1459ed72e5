/*
 * Makes a ListView take the full height of all its rows, so an enclosing scroll view scrolls it as
 * one block.
 */
package cn.com.jt11.trafficnews.plugins.news.view.detailView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 详情页滚动视图里的列表：不自己滚动，按全部条目的高度展开
 */
public class DetailListView extends ListView {

    public DetailListView(Context context) {
        super(context);
    }

    public DetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge bound lets the ListView measure every row; the shift keeps
        // the size clear of a MeasureSpec's two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
