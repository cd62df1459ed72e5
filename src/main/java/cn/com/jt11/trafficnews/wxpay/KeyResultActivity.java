/*
 * Shows the outcome of redeeming a key and lets the user either go back to try again or leave the
 * whole payment flow. onCreate binds the views and then fills them from the "isSuccess" intent
 * extra. Both the "back to study" button and the hardware back key close the listed payment and
 * order activities through ViewManager before finishing this one. onDestroy then broadcasts a
 * refresh string on the default EventBus, so any leaving path triggers it.
 */
package cn.com.jt11.trafficnews.wxpay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.plugins.study.activity.ContinuingPayOrderActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.OrderDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PayOrderActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PaymentRecordActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TaskPayOrderActivity;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class KeyResultActivity extends MainBaseActivity {

    @BindView(R.id.pay_result_img)
    ImageView payResultImg;
    @BindView(R.id.pay_result_status)
    TextView payResultStatus;
    @BindView(R.id.pay_result_message)
    TextView payResultMessage;
    @BindView(R.id.pay_result_anew_pay)
    TextView payResultAnewPay;
    @BindView(R.id.pay_result_back_study)
    TextView payResultBackStudy;

    /**
     * Only an extra equal to 1 counts as success. A missing extra reads as the default 0, so it
     * shows the failure layout.
     */
    private void showExchangeResult(){
        //兑换结果
        if (this.getIntent().getIntExtra("isSuccess", 0) == 1){
            payResultImg.setImageResource(R.drawable.pay_success);
            payResultStatus.setText("兑换成功");
            payResultMessage.setText("密钥已被激活\n已为您开通学习功能");
            // On success the retry button is hidden. Its text is still set, so both branches leave
            // the same label.
            payResultAnewPay.setVisibility(View.GONE);
            payResultAnewPay.setText("重新支付");
            payResultBackStudy.setVisibility(View.VISIBLE);
        }else {
            payResultImg.setImageResource(R.drawable.pay_fail);
            payResultStatus.setText("兑换失败");
            payResultMessage.setText("密钥激活失败\n若使用学习功能，请重新兑换");
            payResultAnewPay.setVisibility(View.VISIBLE);
            payResultAnewPay.setText("重新支付");
            payResultBackStudy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retrying just finishes this screen, which returns to whichever activity launched it. Going
     * back to study also clears the payment screens below it.
     */
    @OnClick({R.id.pay_result_anew_pay, R.id.pay_result_back_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_result_anew_pay:
                finish();
                break;
            case R.id.pay_result_back_study:
                ViewManager.getInstance().finishActivity(PaymentRecordActivity.class);
                ViewManager.getInstance().finishActivity(OrderDetailActivity.class);
                ViewManager.getInstance().finishActivity(PayOrderActivity.class);
                ViewManager.getInstance().finishActivity(TaskPayOrderActivity.class);
                ViewManager.getInstance().finishActivity(ContinuingPayOrderActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_result);
        // Lets the layout draw under the status bar while keeping stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding has to come before showExchangeResult, because that method writes to the bound
        // view fields.
        ButterKnife.bind(this);
        showExchangeResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted whenever this activity is destroyed, whatever the result was.
        // Subscribers to String events on the default bus receive it.
        EventBus.getDefault().post("refreshrPrimevalStudy");
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the back-to-study button: it closes the same five payment activities, then
        // this one.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            ViewManager.getInstance().finishActivity(PaymentRecordActivity.class);
            ViewManager.getInstance().finishActivity(OrderDetailActivity.class);
            ViewManager.getInstance().finishActivity(PayOrderActivity.class);
            ViewManager.getInstance().finishActivity(TaskPayOrderActivity.class);
            ViewManager.getInstance().finishActivity(ContinuingPayOrderActivity.class);
            finish();
        }
        // Other keys fall through to default handling. For back, the super call still runs after
        // finish().
        return super.onKeyDown(keyCode, event);
    }
}
