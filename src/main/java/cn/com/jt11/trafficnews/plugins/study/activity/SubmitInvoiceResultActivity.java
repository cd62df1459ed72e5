/*
 * Shows the outcome of an invoice submission. onCreate reads the "status" extra from the launching
 * Intent. On success it shows a success image, a fixed title and the small subtitle. Otherwise it
 * shows a failure image, the text from the "statusText" extra and a button. Closing or pressing
 * back also asks the shared ViewManager to finish WriteInvoiceActivity, while the status button
 * closes only this screen.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

public class SubmitInvoiceResultActivity extends MainBaseActivity {

    @BindView(R.id.submit_invoice_result_close)
    ImageButton mClose;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.status_title)
    TextView statusTitle;
    @BindView(R.id.status_samll_title)
    TextView statusSamllTitle;

    @BindView(R.id.status_button)
    TextView statusButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar while keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_submit_invoice_result);
        // Must follow setContentView, because binding looks up the annotated ids in the layout
        // just installed.
        ButterKnife.bind(this);

        String status = getIntent().getStringExtra("status");
        // Only the exact string "1" means success. A missing, empty or any other value takes the
        // failure branch.
        if (!TextUtils.isEmpty(status) && "1".equals(status)){
            statusImg.setImageResource(R.drawable.pay_success);
            statusTitle.setText("提交成功");
            statusSamllTitle.setVisibility(View.VISIBLE);

            statusButton.setVisibility(View.GONE);
        }else {
            statusImg.setImageResource(R.drawable.pay_fail);
            String statusText = getIntent().getStringExtra("statusText");
            statusTitle.setText(statusText);
            statusSamllTitle.setVisibility(View.GONE);

            statusButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The method still returns super.onKeyDown, so the default back handling runs after the
        // form is finished.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            ViewManager.getInstance().finishActivity(WriteInvoiceActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.submit_invoice_result_close, R.id.status_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_invoice_result_close:
                ViewManager.getInstance().finishActivity(WriteInvoiceActivity.class);
                finish();
                break;
            // Closes only this screen and leaves WriteInvoiceActivity in place, unlike the close
            // button.
            case R.id.status_button:
                finish();
                break;
        }
    }
}
