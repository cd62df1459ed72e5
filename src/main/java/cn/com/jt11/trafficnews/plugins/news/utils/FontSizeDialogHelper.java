/*
 * Shows a bottom sheet whose header is a font-size setting view. The view is wired either to one
 * adapter and web view, or to several adapters and plain views. Callers share one lazily created
 * instance, but each call builds a fresh setting view and sheet, so nothing carries over between
 * dialogs.
 */
package cn.com.jt11.trafficnews.plugins.news.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

public class FontSizeDialogHelper {
    private FontSizeDialogHelper() {
    }

    public static FontSizeDialogHelper getInstance() {
        return FontSizeDialogHelper.SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded only on the first getInstance call, and the JVM's class
     * initialization makes that one-time creation thread-safe.
     */
    private static class SingletonHolder {
        private static FontSizeDialogHelper INSTANCE = new FontSizeDialogHelper();
    }

    public void showFontSizeDialog(Context context, BaseAdapter adapter, WebView webView) {
        FontSizeSettingView settingView = new FontSizeSettingView(context)
                .setAdapter(adapter)
                .setWebView(webView);
        // Full width and content height, so the header spans the sheet and takes only the height
        // it needs.
        settingView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(context).addHeaderView(settingView).build().show();
    }

    /**
     * Multi-target variant: the web view is passed as null, and the lists of adapters and views
     * are handed over instead.
     */
    public void showFontSizeDialog(Context context, List<BaseAdapter> adapters, List<View> views) {
        FontSizeSettingView settingView = new FontSizeSettingView(context)
                .setAdapters(adapters)
                .setWebView(null)
                .setViews(views);
        settingView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(context).addHeaderView(settingView).build().show();
    }
}
