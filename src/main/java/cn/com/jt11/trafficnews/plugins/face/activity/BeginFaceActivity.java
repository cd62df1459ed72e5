/*
 * Shows the screen before face capture. The back icon closes it, and the next button opens
 * FaceLivenessExpActivity with the isOne extra set to "0", which routes the captured frames to the
 * selection screen.
 */
package cn.com.jt11.trafficnews.plugins.face.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

public class BeginFaceActivity extends MainBaseActivity implements View.OnClickListener {

    private void bindViews() {
        TextView nextTxt = (TextView) findViewById(R.id.tv_next);
        ImageView backImg = (ImageView) findViewById(R.id.iv_back);
        nextTxt.setOnClickListener(this);
        backImg.setOnClickListener(this);
    }

    private void launchActivity(Class cls) {
        Intent it = new Intent(this, cls);
        // FaceLivenessExpActivity compares isOne with "0" to pass its cached frames to
        // FaceSelectActivity instead of uploading them directly, so this value decides which path
        // the capture takes.
        it.putExtra("isOne", "0");
        startActivity(it);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                launchActivity(FaceLivenessExpActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin_face);
        bindViews();
    }
}
