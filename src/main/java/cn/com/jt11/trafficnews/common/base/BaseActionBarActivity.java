/*
 * Sets up the support action bar with a back-arrow up button and a title from the subclass's
 * string resource; without an action bar, both the setup and later title changes are skipped.
 */
package cn.com.jt11.trafficnews.common.base;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

import cn.com.jt11.trafficnews.R;

@Keep
public abstract class BaseActionBarActivity extends BaseActivity {

    protected androidx.appcompat.app.ActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setHomeButtonEnabled(true);
            // This runs inside the subclass's call to super.onCreate, so setTitleId must not
            // depend on state that the subclass's own onCreate sets up afterwards.
            mActionBar.setTitle(setTitleId());
        }
    }

    @StringRes
    protected abstract int setTitleId();

    protected void setTitle(String title) {
        if (mActionBar != null) {
            mActionBar.setTitle(title);
        }
    }

}
