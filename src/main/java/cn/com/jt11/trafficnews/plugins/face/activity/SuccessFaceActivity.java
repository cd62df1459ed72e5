package cn.com.jt11.trafficnews.plugins.face.activity;

import android.os.Bundle;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

/**
 * Says that the first face collection was kept as the comparison photo; back or "done" closes it.
 */
public class SuccessFaceActivity extends MainBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_face);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_done).setOnClickListener(v -> finish());
    }
}
