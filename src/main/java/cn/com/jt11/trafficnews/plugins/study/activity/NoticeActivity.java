/*
 * Shows a fixed "no notices" placeholder in a MultiStateView with its action button hidden, and
 * closes the screen when the back button is tapped.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.SlidingActivity;

public class NoticeActivity extends SlidingActivity {

    @BindView(R.id.notice_no)
    MultiStateView noticeNo;
    @BindView(R.id.exam_back)
    ImageButton examBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding must happen before noticeNo is used on the next lines.
        ButterKnife.bind(this);

        // The button label is "" and the button is hidden, so the placeholder has no action.
        noticeNo.setView(R.drawable.content_downline, getResources().getString(R.string.notice_no), "");
        noticeNo.setButtonVisibility(View.GONE);

    }

    @OnClick(R.id.exam_back)
    public void onClick() {
        finish();
    }
}
