/*
 * Hosts a UserFragment in the R.id.fram container, replacing whatever is there, using one
 * transaction committed in onCreate.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.user.fragment.UserFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

public class MainActivity extends MainBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so it holds a single UserFragment
        // after each onCreate.
        ft.replace(R.id.fram, new UserFragment());
        ft.commit();
    }
}
