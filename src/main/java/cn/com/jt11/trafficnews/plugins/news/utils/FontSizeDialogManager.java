/*
 * Shows font-size panels in a QMUI bottom sheet through one lazily created shared instance. Two
 * methods wrap a FontSizeSettingView bound either to one adapter and a web view or to lists of
 * adapters and views; the third uses TextBookFontSizeSettingView with only a web view. In each,
 * the panel gets full-width, wrap-content layout params and is added as the sheet's header before
 * the sheet is built and shown.
 */
package cn.com.jt11.trafficnews.plugins.news.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.com.jt11.trafficnews.plugins.study.view.TextBookFontSizeSettingView;

import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class FontSizeDialogManager {

    public static FontSizeDialogManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private FontSizeDialogManager() {
    }

    private static class SingletonHolder {
        /**
         * The holder class is loaded on the first getInstance call, which creates the single
         * instance.
         */
        private static FontSizeDialogManager INSTANCE = new FontSizeDialogManager();
    }

    /**
     * 根据adapter和webview用于刷新内容并调整字体大小
     */
    public void showFontSizeDialog(Context context, BaseAdapter adapter, WebView webView) {
        FontSizeSettingView settingView = new FontSizeSettingView(context).setAdapter(adapter).setWebView(webView);
        // Header views of the sheet's list take AbsListView.LayoutParams; the width fills the
        // sheet and the height wraps the buttons.
        settingView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(context)
                .addHeaderView(settingView)
                .build().show();
    }

    /**
     * 根据adapters和views用于刷新内容并调整字体大小
     */
    public void showFontSizeDialogForLists(Context context, List<BaseAdapter> adapters, List<View> views) {
        // The web view is set to null, so only the listed adapters and views receive size changes.
        FontSizeSettingView settingView = new FontSizeSettingView(context).setAdapters(adapters).setWebView(null).setViews(views);
        settingView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(context)
                .addHeaderView(settingView)
                .build().show();
    }

    /**
     * 专用于调整课本WebView的字体大小
     */
    public void showTextBookFontSizeDialog(Context context, WebView webView) {
        LinearLayout settingView = new TextBookFontSizeSettingView(context).setWebView(webView);
        settingView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(context)
                .addHeaderView(settingView)
                .build().show();
    }
}
