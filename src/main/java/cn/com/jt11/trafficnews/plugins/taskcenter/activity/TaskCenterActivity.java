/*
 * Screen that runs the base activity's creation steps first and then inflates the task center
 * layout; it keeps no state of its own.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.activity;

import android.os.Bundle;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

public class TaskCenterActivity extends MainBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);

    }
}
