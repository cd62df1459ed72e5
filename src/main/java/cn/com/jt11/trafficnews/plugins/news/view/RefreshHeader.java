/*
 * Drives a pull-down refresh header with a title and a frame animation. h inflates the layout,
 * sets the image resource and takes its AnimationDrawable. d starts that animation, e switches the
 * title by the flag, and g rewinds to the first frame and stops. h must run before d, e or g
 * because they use the fields it sets.
 */
package cn.com.jt11.trafficnews.plugins.news.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

import com.liaoinstan.springview.b.f_2;

public class RefreshHeader extends f_2 {
    private Context context;
    private int iconRes;
    private int frameRes;
    private TextView titleView;
    private ImageView animImageView;
    private AnimationDrawable animation;

    public RefreshHeader(Context context) {
        this(context, R.drawable.progress_small, R.drawable.refresh_header_img_1);
    }

    public RefreshHeader(Context context, int iconRes, int frameRes) {
        super();
        this.context = context;
        this.iconRes = iconRes;
        this.frameRes = frameRes;
    }

    @Override
    public void f(View headerView, int id) {
    }

    @Override
    public void i(View headerView) {
    }

    @Override
    public void d() {  //开始刷新动画
        titleView.setText("正在刷新");
        animation.start();
    }

    @Override
    public void e(View headerView, boolean upORdown) {
        // Here false gets the release text and true the pull text, which is the reverse of the
        // flag mapping in LoadMoreFooter.e.
        if (!upORdown) {
            titleView.setText("松开刷新");
        } else {
            titleView.setText("下拉刷新");
        }
    }

    @Override
    public void g() {   //停止动画并恢复初始状态
        titleView.setText("下拉刷新");
        // Selecting frame 0 before stopping leaves the first image showing, so the next refresh
        // starts from the start of the sequence rather than from where it halted.
        animation.selectDrawable(0);
        animation.stop();
    }

    @Override
    public View h(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.my_refresh_header, container, true);
        titleView = (TextView) inflate.findViewById(R.id.my_refresh_header_text);
        animImageView = (ImageView) inflate.findViewById(R.id.my_refresh_header_img);
        // Setting the resource here replaces any image from the layout, so getDrawable below
        // returns this drawable.
        animImageView.setImageResource(R.drawable.my_refresh_header_img_bg);
        // The cast needs the resource to be an animation-list drawable, and any other drawable
        // type throws ClassCastException here.
        animation = (AnimationDrawable) animImageView.getDrawable();
        return inflate;
    }
}
