/*
 * Shows the news screen by placing a new NewsFragment into the R.id.fram container when the
 * activity is created. It uses the platform FragmentManager. onClick reacts to no view.
 */
package cn.com.jt11.trafficnews.plugins.news.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.plugins.news.fragment.NewsFragment;

public class NewsActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        NewsFragment fragment = new NewsFragment();
        // replace swaps out any fragment already in the container, so each onCreate shows a new
        // NewsFragment.
        ft.replace(R.id.fram, fragment);
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
