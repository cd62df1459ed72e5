/*
 * Drives a pull-up footer whose title text and loading indicator follow the load state. h inflates
 * the footer layout into the container and keeps the title and loading views in fields. d, e, g
 * and showNoMoreData then only change the text and visibility of those two views. g is the only
 * one that sets the title visible.
 */
package cn.com.jt11.trafficnews.plugins.news.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

import com.liaoinstan.springview.b.e_2;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class LoadMoreFooter extends e_2 {
    private Context context;
    private int iconRes;
    private TextView titleView;
    private QMUIEmptyView loadingView;

    public LoadMoreFooter(Context context) {
        this(context, R.drawable.progress_small);
    }

    public LoadMoreFooter(Context context, int iconRes) {
        super();
        this.context = context;
        this.iconRes = iconRes;
    }

    @Override
    public void f(View footerView, int id) {
    }

    @Override
    public void i(View view) {
    }

    /**
     * All of d, e, g and showNoMoreData use titleView and loadingView, which are only set in h, so h must run
     * before any of them.
     */
    @Override
    public void d() {  //显示加载中
        titleView.setText("正在努力加载");
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setLoadingShowing(true);
    }

    @Override
    public void e(View view, boolean showing) {
        loadingView.setVisibility(View.VISIBLE);
        if (showing) {
            titleView.setText("松开加载");
        } else {
            titleView.setText("上拉加载");
        }
    }

    @Override
    public void g() {   //恢复初始状态
        titleView.setText("上拉加载");
        titleView.setVisibility(View.VISIBLE);
        // Also resets the end-of-list state set by showNoMoreData.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public View h(LayoutInflater inflater, ViewGroup container) {
        // Because attachToRoot is true and container is the root, inflate returns the container
        // itself, so the two lookups below search the container's whole subtree.
        View inflate = inflater.inflate(R.layout.my_refresh_footer, container, true);
        titleView = (TextView) inflate.findViewById(R.id.default_footer_title);
        loadingView = (QMUIEmptyView) inflate.findViewById(R.id.default_footer_loading);
        return inflate;
    }

    /**
     * Puts the footer in its end-of-list state, but a later d or e makes the loading view visible
     * again.
     */
    public void showNoMoreData() {
        titleView.setText("— 这是我的底线 —");
        loadingView.setVisibility(View.GONE);
    }

}
