/*
 * Shows the outcome of a payment and lets the user leave the payment flow. loadPayResult sends the
 * user id, the stored order id and the errCode extra to a result endpoint. Its callback sets the
 * icon and texts and chooses which of the three buttons are visible; a successful query also keeps
 * the returned trade number in orderId. The back-to-study and order-detail buttons, as well as the
 * hardware back key, close a fixed set of payment activities through ViewManager before this one
 * finishes. The order-detail button then opens OrderDetailActivity. onDestroy posts a String event
 * on EventBus.
 */
package cn.com.jt11.trafficnews.wxpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.activity.ContinuingPayOrderActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.OrderDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PayOrderActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PaymentRecordActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TaskPayOrderActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.WXPayBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayResultActivity extends MainBaseActivity {
    @BindView(R.id.pay_fail)
    MultiStateView payFail;
    @BindView(R.id.pay_loading)
    ImageView payLoading;
    @BindView(R.id.pay_result_order_tips)
    CardView payTips;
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
    @BindView(R.id.pay_result_order_detail)
    TextView payResultOrderDetail;

    /**
     * Set only by a successful query. Until then it is null, and the order-detail button falls
     * back to the stored order id.
     */
    private String orderId;

    private SharedPrefs dataManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // These flags let the layout extend behind the status bar while keeping its insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);

        // Must be set before loadPayResult, which reads "wxPayOrderId" from it both for the
        // request and for the log line.
        dataManager = SharedPrefs.getInstance(BaseApplication.getInstance());
        if (NetworkUtils.isConnected()) {
            loadPayResult();
        }else {
            // With no network the re-pay button stays hidden, but both exit buttons are shown;
            // orderId is still null here.
            payLoading.setVisibility(View.GONE);
            payResultImg.setImageResource(R.drawable.pay_nonetwork);
            payResultStatus.setText("支付信息获取失败");
            payResultMessage.setText("若使用学习功能，请重新申请支付");
            payResultAnewPay.setVisibility(View.GONE);
            payResultBackStudy.setVisibility(View.VISIBLE);
            payResultOrderDetail.setVisibility(View.VISIBLE);
        }
    }

    private void loadPayResult() {
        String url = SharedPrefs.xueTangUrl + "/wechat/appToPayResult";
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        maps.put("outTradeNo", dataManager.getString("wxPayOrderId"));
        HttpLogger.d("wxPay:::::outTradeNo::::"+dataManager.getString("wxPayOrderId"));
        maps.put("status", getIntent().getStringExtra("errCode"));
        DataPresenter<WXPayBean> dataPresenter = new DataPresenter<>(new BaseView<WXPayBean>() {
            @Override
            public void showData(WXPayBean bean) {
                payLoading.setVisibility(View.GONE);
                // Only result code "1000" reads bean.getData(); other codes leave orderId
                // unchanged.
                if ("1000".equals(bean.getResultCode())) {
                    // Stored before the status check, so an unlisted status still updates orderId
                    // while leaving the screen otherwise unchanged.
                    orderId = bean.getData().getOutTradeNo();
                    if ("0".equals(bean.getData().getStatus())){
                        payResultImg.setImageResource(R.drawable.pay_success);
                        payResultStatus.setText("支付成功");
                        payResultMessage.setText("已开通学习功能");
                        // Every branch labels this button "重新支付", and only status "-2" makes it
                        // visible, so a tap on it takes the finish path in onClick.
                        payResultAnewPay.setVisibility(View.GONE);
                        payResultAnewPay.setText("重新支付");
                        payResultBackStudy.setVisibility(View.VISIBLE);
                        payResultOrderDetail.setVisibility(View.VISIBLE);
                    }else if ("-1".equals(bean.getData().getStatus())){
                        payResultImg.setImageResource(R.drawable.paying);
                        payResultStatus.setText("支付中");
                        payResultMessage.setText("网络延迟，正在处理");
                        payResultAnewPay.setVisibility(View.GONE);
                        payResultAnewPay.setText("重新支付");
                        payResultBackStudy.setVisibility(View.VISIBLE);
                        payResultOrderDetail.setVisibility(View.VISIBLE);
                    }else if ("-2".equals(bean.getData().getStatus())) {
                        payResultImg.setImageResource(R.drawable.pay_fail);
                        payResultStatus.setText("支付失败");
                        payResultMessage.setText("若使用学习功能，请重新申请支付");
                        payResultAnewPay.setVisibility(View.VISIBLE);
                        payResultAnewPay.setText("重新支付");
                        payResultBackStudy.setVisibility(View.VISIBLE);
                        payResultOrderDetail.setVisibility(View.VISIBLE);
                    }
                }else {
                    payLoading.setVisibility(View.GONE);
                    payResultImg.setImageResource(R.drawable.pay_nonetwork);
                    payResultStatus.setText("支付信息获取失败");
                    payResultMessage.setText("若您的账户已成功扣款\n稍后可查看订单详情");
                    payResultAnewPay.setVisibility(View.GONE);
                    payResultBackStudy.setVisibility(View.VISIBLE);
                    payResultOrderDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                payLoading.setVisibility(View.GONE);
                payResultImg.setImageResource(R.drawable.pay_nonetwork);
                payResultStatus.setText("支付信息获取失败");
                payResultMessage.setText("若您的账户已成功扣款\n稍后可查看订单详情");
                payResultAnewPay.setVisibility(View.GONE);
                payResultBackStudy.setVisibility(View.VISIBLE);
                payResultOrderDetail.setVisibility(View.VISIBLE);
            }

            @Override
            public void showFinish() {
            }
        });
        dataPresenter.requestDataEncrypted(url, maps, false, WXPayBean.class);

    }

    /**
     * Reload happens only if the re-pay label reads "刷新"; otherwise the button just closes this
     * page.
     */
    @OnClick({R.id.pay_result_anew_pay, R.id.pay_result_back_study, R.id.pay_result_order_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_result_anew_pay:
                if (payResultAnewPay.getText().toString().equals("刷新")) {
                    loadPayResult();
                }else {
                    finish();
                }

                break;
            case R.id.pay_result_back_study:
                // The same five payment-flow activities are closed on every exit path, so the user
                // does not return into a finished order flow.
                ViewManager.getInstance().finishActivity(PaymentRecordActivity.class);
                ViewManager.getInstance().finishActivity(OrderDetailActivity.class);
                ViewManager.getInstance().finishActivity(PayOrderActivity.class);
                ViewManager.getInstance().finishActivity(TaskPayOrderActivity.class);
                ViewManager.getInstance().finishActivity(ContinuingPayOrderActivity.class);
                finish();
                break;
            case R.id.pay_result_order_detail:
                ViewManager.getInstance().finishActivity(PaymentRecordActivity.class);
                ViewManager.getInstance().finishActivity(OrderDetailActivity.class);
                ViewManager.getInstance().finishActivity(PayOrderActivity.class);
                ViewManager.getInstance().finishActivity(TaskPayOrderActivity.class);
                ViewManager.getInstance().finishActivity(ContinuingPayOrderActivity.class);
                Intent intent = new Intent(this, OrderDetailActivity.class);
                // Prefers the trade number from a successful query and falls back to the stored
                // id. For example, after an offline start orderId is null and the stored
                // "wxPayOrderId" is sent.
                intent.putExtra("orderId", orderId != null ? orderId : dataManager.getString("wxPayOrderId"));
                // This "source" value of 1 is passed through to OrderDetailActivity unchanged.
                intent.putExtra("source", 1);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the same payment pages as the back-to-study button, and the event is still
        // passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ViewManager.getInstance().finishActivity(PaymentRecordActivity.class);
            ViewManager.getInstance().finishActivity(OrderDetailActivity.class);
            ViewManager.getInstance().finishActivity(PayOrderActivity.class);
            ViewManager.getInstance().finishActivity(TaskPayOrderActivity.class);
            ViewManager.getInstance().finishActivity(ContinuingPayOrderActivity.class);
            finish();
        }
        // super.onKeyDown still runs after finish(), so the default handling of the key event is
        // not suppressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is a plain String, so EventBus delivers it only to String subscribers, which
        // must compare the text exactly.
        EventBus.getDefault().post("refreshrPrimevalStudy");
    }

}
