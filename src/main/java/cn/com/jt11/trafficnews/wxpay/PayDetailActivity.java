/*
 * Shows the details of a payment order after the user returns from paying. onCreate calls
 * loadPayStatus when the network is connected. That method sends the stored order id and the
 * errCode intent extra to a status endpoint, and the callback fills in the amount, order number,
 * time and method rows. It also picks an icon, message and button label from the returned status.
 * The payComplete label also serves as the page's state. onClick reads that label to decide
 * between reloading, posting PayCompleteEvent and finishing, or just finishing.
 */
package cn.com.jt11.trafficnews.wxpay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.event.PayCompleteEvent;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.WXPayBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayDetailActivity extends MainBaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.pay_img)
    ImageView payImg;
    @BindView(R.id.pay_message)
    TextView payMessage;
    @BindView(R.id.pay_prompt)
    TextView payPrompt;
    @BindView(R.id.pay_details_money)
    TextView payDetailsMoney;
    @BindView(R.id.pay_details_manner)
    TextView payDetailsManner;
    @BindView(R.id.pay_details_order)
    TextView payDetailsOrder;
    @BindView(R.id.pay_details_time)
    TextView payDetailsTime;
    @BindView(R.id.pay_complete)
    TextView payComplete;
    @BindView(R.id.pay_loading)
    ImageView payLoading;

    /**
     * Set by initDataManager in onCreate; loadPayStatus reads the stored "wxPayOrderId" from it,
     * so it must be set before any query runs.
     */
    private SharedPrefs dataManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        ButterKnife.bind(this);

        // Must run before loadPayStatus, which dereferences dataManager.
        initDataManager();

        if (NetworkUtils.isConnected()) {
            loadPayStatus();
        }else {
            // Offline start shows the same screen as a failed query, and the label "刷新" makes the
            // button trigger loadPayStatus in onClick.
            payLoading.setVisibility(View.GONE);
            payImg.setImageResource(R.drawable.pay_nonetwork);
            payMessage.setText("支付信息获取失败");
            payPrompt.setText("若您的账户已成功扣款\n点击下方刷新按钮重新获取支付信息");
            payComplete.setText("刷新");
        }
    }
    private void loadPayStatus() {
        String url = SharedPrefs.apiUrl +"/uc/luoyangWxpay/wxGetStatus";
        Map<String,String> maps = new HashMap<>();
        maps.put("orderId", dataManager.getString("wxPayOrderId"));
        // The errCode extra is forwarded unchanged; if the intent lacks it, a null value goes into
        // the map.
        maps.put("status", getIntent().getStringExtra("errCode"));
        DataPresenter<WXPayBean> dataPresenter = new DataPresenter<WXPayBean>(new BaseView<WXPayBean>() {
            @Override
            public void showData(WXPayBean bean) {
                payLoading.setVisibility(View.GONE);
                // Only result code "1000" reads bean.getData(); any other code shows the failure
                // screen with a "刷新" button.
                if ("1000".equals(bean.getResultCode())) {
                    payDetailsMoney.setText("¥" + bean.getData().getTotalFee());
                    payDetailsOrder.setText(bean.getData().getOutTradeNo());
                    payDetailsTime.setText(bean.getData().getOrderTime());
                    // Only orderType "1" shows WeChat ("微信"); every other value, including null,
                    // shows Alipay ("支付宝").
                    if ("1".equals(bean.getData().getOrderType())){
                        payDetailsManner.setText("微信");
                    }else {
                        payDetailsManner.setText("支付宝");
                    }
                    // Status "0" means success, "-1" pending and "-2" failed. Any other status
                    // fills only the detail rows, leaving the icon, message and button label as
                    // they were before.
                    if ("0".equals(bean.getData().getStatus())){
                        payImg.setImageResource(R.drawable.pay_success);
                        payPrompt.setText("已开通学习功能");
                        payMessage.setText("支付成功");
                        payComplete.setText("好的");
                    }else if ("-1".equals(bean.getData().getStatus())){
                        payImg.setImageResource(R.drawable.paying);
                        payPrompt.setText("网络延迟，正在处理");
                        payMessage.setText("支付中");
                        // The pending state keeps the "刷新" label so the user can poll again.
                        payComplete.setText("刷新");
                    }else if ("-2".equals(bean.getData().getStatus())) {
                        payImg.setImageResource(R.drawable.pay_fail);
                        payPrompt.setText("若使用学习功能，请重新申请支付");
                        payMessage.setText("支付失败");
                        // "重新支付" makes the button close this page instead of reloading.
                        payComplete.setText("重新支付");
                    }
                }else {
                    payLoading.setVisibility(View.GONE);
                    payImg.setImageResource(R.drawable.pay_nonetwork);
                    payMessage.setText("支付信息获取失败");
                    payPrompt.setText("若您的账户已成功扣款\n点击下方刷新按钮重新获取支付信息");
                    payComplete.setText("刷新");
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                payLoading.setVisibility(View.GONE);
                payLoading.setVisibility(View.GONE);
                payImg.setImageResource(R.drawable.pay_nonetwork);
                payMessage.setText("支付信息获取失败");
                payPrompt.setText("若您的账户已成功扣款\n点击下方刷新按钮重新获取支付信息");
                payComplete.setText("刷新");
            }

            @Override
            public void showFinish() {
                payLoading.setVisibility(View.GONE);
            }
        });
        dataPresenter.requestDataEncrypted(url,maps,false, WXPayBean.class);

    }
    private void initDataManager() {
        dataManager = SharedPrefs.getInstance(MainApplication.getAppContext());
    }

    /**
     * Dispatch depends on the exact label text, so the literals set in onCreate and in the
     * callbacks must match the ones compared here; any other label makes the button do nothing.
     */
    @OnClick({R.id.back, R.id.pay_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // PayCompleteEvent is posted only when the label is "好的", which is set only for
                // status "0", so listeners hear of success alone.
                if (payComplete.getText().toString().equals("好的")) {
                    EventBus.getDefault().post(new PayCompleteEvent());
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.pay_complete:
                if (payComplete.getText().toString().equals("刷新")) {
                    loadPayStatus();
                } else if (payComplete.getText().toString().equals("好的")) {
                    EventBus.getDefault().post(new PayCompleteEvent());
                    finish();
                }else if (payComplete.getText().toString().equals("重新支付")) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
