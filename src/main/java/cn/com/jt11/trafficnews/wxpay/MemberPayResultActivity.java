/*
 * Shows the result of a WeChat membership payment by asking the server for the order's real status
 * instead of trusting the client callback. onCreate binds the views, loads SharedPrefs and, when a
 * network is available, calls requestPayResult. That sends the stored order id and the intent's
 * "errCode" to the pay-result endpoint. The response callbacks pick a success, pending, failure or
 * lookup-failed layout. The buttons then retry or close the screen, return to the study screens,
 * or open the order detail, the last one using the id from the server response when there is one.
 */
package cn.com.jt11.trafficnews.wxpay;

import android.content.Intent;
import android.os.Bundle;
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
import cn.com.jt11.trafficnews.plugins.statistics.activity.AccidentStatisticsMemberPayOrderActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.OrderDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PaymentRecordActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.WXPayBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import java.util.HashMap;
import java.util.Map;

public class MemberPayResultActivity extends MainBaseActivity {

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
    @BindView(R.id.pay_fail)
    MultiStateView payFail;
    @BindView(R.id.pay_loading)
    ImageView payLoading;
    @BindView(R.id.pay_result_order_tips)
    CardView payTips;

    /**
     * Order number from the latest successful server response, read by the order-detail button.
     */
    private String outTradeNo;

    /**
     * Set in onCreate before requestPayResult runs, because building the request reads the stored
     * order id from it.
     */
    private SharedPrefs prefs;

    /**
     * Can run again from the retry button. Each call builds a new presenter and request, and its
     * result overwrites the views.
     */
    private void requestPayResult() {
        Map<String, Object> params = new HashMap<>();
        params.put("outTradeNo", prefs.getString2("wxPayOrderId"));
        HttpLogger.debug("wxPay:::::outTradeNo::::" + prefs.getString2("wxPayOrderId"));
        // The client-side WeChat error code goes to the server as "status" alongside the order
        // number.
        params.put("status", this.getIntent().getStringExtra("errCode"));
        DataPresenter<WXPayBean> presenter = new DataPresenter<WXPayBean>(new BaseView<WXPayBean>() {
            @Override
            public void showData(WXPayBean wxPayBean) {
                // The loading image is hidden before branching, so every response outcome clears
                // it.
                payLoading.setVisibility(View.GONE);
                // "1000" is the only result code treated as a valid answer. Any other code shows
                // the same lookup-failed layout as a transport failure.
                if ("1000".equals(wxPayBean.getResultCode())) {
                    // outTradeNo stays null until a "1000" response arrives, and the order-detail
                    // button then falls back to the stored order id.
                    outTradeNo = wxPayBean.getData().getOutTradeNo();
                    // Server status "0" means paid. Both the study and order-detail buttons are
                    // shown, and retry is hidden.
                    if ("0".equals(wxPayBean.getData().getStatus())) {
                        payResultImg.setImageResource(R.drawable.pay_success);
                        payResultStatus.setText("支付成功");
                        payResultMessage.setText("已开通学习功能");
                        payResultAnewPay.setVisibility(View.GONE);
                        payResultAnewPay.setText("重新支付");
                        payResultBackStudy.setVisibility(View.VISIBLE);
                        payResultOrderDetail.setVisibility(View.VISIBLE);
                    }else if ("-1".equals(wxPayBean.getData().getStatus())) {
                        payResultImg.setImageResource(R.drawable.paying);
                        payResultStatus.setText("支付中");
                        payResultMessage.setText("网络延迟，正在处理");
                        payResultAnewPay.setVisibility(View.GONE);
                        payResultAnewPay.setText("重新支付");
                        payResultBackStudy.setVisibility(View.VISIBLE);
                        payResultOrderDetail.setVisibility(View.VISIBLE);
                    } else if ("-2".equals(wxPayBean.getData().getStatus())) {
                        payResultImg.setImageResource(R.drawable.pay_fail);
                        payResultStatus.setText("支付失败");
                        payResultMessage.setText("若开通交道发布会员功能，请重新申请支付");
                        payResultAnewPay.setVisibility(View.VISIBLE);
                        payResultAnewPay.setText("重新支付");
                        payResultBackStudy.setVisibility(View.VISIBLE);
                        payResultOrderDetail.setVisibility(View.VISIBLE);
                    }
                } else {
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
        // The endpoint is built from the shared API base URL. WXPayBean is the type the response
        // is parsed into.
        presenter.requestData(SharedPrefs.apiUrl + "/v1/cms/sync/wechat/appToPayResult", params, WXPayBean.class);
    }

    @OnClick({R.id.pay_result_anew_pay, R.id.pay_result_back_study, R.id.pay_result_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_result_anew_pay:
                // Only when the button reads "刷新" does it query the server again; with the "重新支付"
                // label the branches set, it finishes the screen.
                if (payResultAnewPay.getText().toString().equals("刷新")){
                    requestPayResult();
                    return;
                }
                finish();
                break;
            // Closes the payment record, order detail and member pay order screens so that
            // finishing returns below them.
            case R.id.pay_result_back_study:
                ViewManager.getInstance().finishActivity(PaymentRecordActivity.class);
                ViewManager.getInstance().finishActivity(OrderDetailActivity.class);
                ViewManager.getInstance().finishActivity(AccidentStatisticsMemberPayOrderActivity.class);
                finish();
                break;
            // The same screens are closed before a fresh OrderDetailActivity opens, so that one
            // does not stack on an old one.
            case R.id.pay_result_order_detail:
                ViewManager.getInstance().finishActivity(PaymentRecordActivity.class);
                ViewManager.getInstance().finishActivity(OrderDetailActivity.class);
                ViewManager.getInstance().finishActivity(AccidentStatisticsMemberPayOrderActivity.class);
                Intent intent = new Intent(MemberPayResultActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderId", outTradeNo != null ? outTradeNo : prefs.getString2("wxPayOrderId"));
                // Source 2 tells OrderDetailActivity which flow opened it.
                intent.putExtra("source", 2);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay_result);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // Prefs come from the application context, which outlives this activity.
        prefs = SharedPrefs.init(BaseApplication.getInstance());
        //加载状态的网络请求
        if (NetworkUtils.isNetworkConnected()){
            requestPayResult();
        } else {
            payLoading.setVisibility(View.GONE);
            payResultImg.setImageResource(R.drawable.pay_nonetwork);
            payResultStatus.setText("支付信息获取失败");
            payResultMessage.setText("若开通交道发布会员功能，请重新申请支付");
            payResultAnewPay.setVisibility(View.GONE);
            payResultBackStudy.setVisibility(View.VISIBLE);
            payResultOrderDetail.setVisibility(View.VISIBLE);
        }
    }
    
}
