package cn.com.jt11.trafficnews.plugins.publish.utils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import cn.com.jt11.trafficnews.R;

/**
 * Wraps a toolbar and its action bar so that callers can set the title, a clickable menu title and
 * the home-as-up arrow. The title setters look up TextViews by id inside the toolbar, so the
 * toolbar layout must contain toolbar_title and toolbar_menu_title.
 */
public class ToolbarHelper {
    private Toolbar toolbar;
    private ActionBar actionBar;

    public ToolbarHelper(Toolbar toolbar, ActionBar actionBar) {
        this.toolbar = toolbar;
        this.actionBar = actionBar;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void hideHomeAsUp(){
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    public void setMenuTitle(String title, View.OnClickListener clickListener){
        TextView textView = toolbar.findViewById(R.id.toolbar_menu_title);
        textView.setText(title);
        textView.setOnClickListener(clickListener);
    }

    public void setTitle(String title){
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
    }

}
