/*
 * Shows a popup with two publish entries and lets callers attach a click listener to each. The
 * constructor sizes the window to its content and makes it focusable and dismissible by outside
 * touches. It then inflates the layout and resolves both entry views, so the listener setters can
 * be used right after construction.
 */
package cn.com.jt11.trafficnews.plugins.news.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public class PublishPopup extends PopupWindow {
    private View contentView;
    private AutoRelativeLayout publishView;
    private AutoRelativeLayout publishVideoView;

    public PublishPopup(Context context) {
        super(context);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 0x0 is a color with zero alpha, so the background is fully transparent and only the
        // inflated layout shows.
        ColorDrawable dw = new ColorDrawable(0x0);
        this.setBackgroundDrawable(dw);
        // With a null parent, the layout root's own layout_ params are not applied, and the
        // window's WRAP_CONTENT size governs.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.simple_list_item, null, false);
        this.setContentView(contentView);
        // This must follow setContentView's inflation because it looks the entries up in
        // contentView.
        initViews();
    }

    private void initViews(){
        // If the layout lacks either id, the field is null and the matching setter throws
        // NullPointerException.
        publishView = (AutoRelativeLayout) contentView.findViewById(R.id.publish_news);
        publishVideoView = (AutoRelativeLayout) contentView.findViewById(R.id.publish_video);
    }

    public void setOnPublishClickListener(View.OnClickListener listener) {
        publishView.setOnClickListener(listener);
    }

    public void setOnPublishVideoClickListener(View.OnClickListener listener) {
        publishVideoView.setOnClickListener(listener);
    }

    public void setOnCancelListener(View.OnClickListener listener) {

    }
}
