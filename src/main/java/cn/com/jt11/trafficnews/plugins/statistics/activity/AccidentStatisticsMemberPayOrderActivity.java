/*
 * Shows a payment order for the accident-statistics membership, lets the user choose whether they
 * want an invoice, and starts a WeChat in-app payment. onCreate binds the views, builds the
 * loading dialog and the retry action, then calls loadPreOrder, which fills in the item name, end
 * time and amount, or shows an error view with a reload button. Clicks change two pieces of shared
 * state that the pay request sends later: payType (invoice yes or no) and orderId (set only by the
 * invoice screen's result). The pay button sends both to WxPayRequester and hands a successful
 * prepay response to the WeChat SDK as a PayReq.
 */
package cn.com.jt11.trafficnews.plugins.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.statistics.data.AccidentStatisticsMemberPayOrderBean;
import cn.com.jt11.trafficnews.plugins.study.activity.WriteInvoiceActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.WXPayBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.wxpay.WxPayRequester;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class AccidentStatisticsMemberPayOrderActivity extends MainBaseActivity {

    @BindView(R.id.accident_statistics_member_pay_order_back)
    ImageButton mBack;
    @BindView(R.id.accident_statistics_member_pay_order_thing)
    TextView mThing;
    @BindView(R.id.accident_statistics_member_pay_order_time)
    TextView mTime;
    @BindView(R.id.accident_statistics_member_pay_order_money)
    TextView mMoney;
    @BindView(R.id.accident_statistics_member_pay_order_yse)
    TextView mYse;
    @BindView(R.id.accident_statistics_member_pay_order_no)
    TextView mNo;
    @BindView(R.id.accident_statistics_member_pay_order_invoice_text)
    TextView mInvoiceText;
    @BindView(R.id.accident_statistics_member_pay_order_invoice)
    AutoLinearLayout mInvoice;
    @BindView(R.id.accident_statistics_member_pay_order_button)
    Button mButton;
    @BindView(R.id.accident_statistics_member_pay_order_loading)
    ImageView mLoading;
    @BindView(R.id.accident_statistics_member_pay_order_multi)
    MultiStateView mMulti;

    /**
     * Holds 1 when the mYse choice is selected and 2 when mNo is selected. It starts at 1, the
     * same value mYse sets, and is sent to the pay request as the string "1" or "2".
     */
    private int payType = 1;
    /**
     * Created in initDialogAndRetry. It is shown when the pay button is clicked and dismissed in
     * each callback of the pay request.
     */
    private QMUITipDialog loadingDialog;
    private SharedPrefs preferenceUtils;
    /**
     * Stays empty until WriteInvoiceActivity returns result code 1000 with an "orderId" extra. The
     * pay request sends whatever this holds, so paying without filling in an invoice sends an
     * empty string.
     */
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_accident_statistics_member_pay_order);
        // Binding must run before initDialogAndRetry and loadPreOrder, because both use mMulti and
        // mLoading straight away.
        ButterKnife.bind(this);

        initDialogAndRetry();
        loadPreOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the startActivityForResult call in the invoice click case. Only
        // result code 1000 is accepted. A "type" of 1 or 2 chooses the personal or company label;
        // any other type still replaces orderId but leaves the label as it was.
        if (requestCode == 100 && resultCode == 1000) {
            orderId = data.getStringExtra("orderId");
            if (data.getIntExtra("type", 0) == 1) {
                mInvoiceText.setText("个人（普通电子发票）");
            } else if (data.getIntExtra("type", 0) == 2) {
                mInvoiceText.setText("公司（普通电子发票）");
            }
        }
    }

    /**
     * Sends an empty parameter map. A result code of "1000" fills the time, amount and name; for
     * example, an amount of 30 is shown as "30元". Any other code, a failure callback, or no
     * network shows mMulti with a reload button instead. mLoading is hidden on every one of these
     * paths.
     */
    private void loadPreOrder() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            DataPresenter<AccidentStatisticsMemberPayOrderBean> dataPresenter =
                    new DataPresenter<>(new BaseView<AccidentStatisticsMemberPayOrderBean>() {
                        @Override
                        public void showData(AccidentStatisticsMemberPayOrderBean accidentStatisticsMemberPayOrderBean) {
                            // Any exception thrown while reading the response or updating the
                            // views is printed and not rethrown, so it never reaches the
                            // presenter.
                            try {
                                mLoading.setVisibility(View.GONE);
                                if ("1000".equals(accidentStatisticsMemberPayOrderBean.getResultCode())) {
                                    mTime.setText(accidentStatisticsMemberPayOrderBean.getData().getPreOrderVO().getEndTime());
                                    mMoney.setText(accidentStatisticsMemberPayOrderBean.getData().getPreOrderVO().getAmount() + "元");
                                    mThing.setText(accidentStatisticsMemberPayOrderBean.getData().getPreOrderVO().getPayName());
                                } else {
                                    mMulti.setVisibility(View.VISIBLE);
                                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void showFailureMessage(String code, String msg) {
                            try {
                                mLoading.setVisibility(View.GONE);
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void showFinish() {
                            // Hides the spinner once more after the request ends, whether or not
                            // the data was shown.
                            mLoading.setVisibility(View.GONE);
                        }
                    });
            // The endpoint is built relative to SharedPrefs.apiUrl.
            dataPresenter.requestData(SharedPrefs.apiUrl + "/v1/cms/sync/wechat/findPreOrder",
                    params, AccidentStatisticsMemberPayOrderBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Sets up the tip dialog, the preferences handle and mMulti's reload button. The reload button
     * shows the spinner again, hides the error view and repeats loadPreOrder, so a retry goes
     * through the same success and failure handling as the first load.
     */
    private void initDialogAndRetry() {
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        preferenceUtils = SharedPrefs.init(BaseApplication.getInstance());
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadPreOrder();
            }
        });
    }

    @OnClick({R.id.accident_statistics_member_pay_order_back, R.id.accident_statistics_member_pay_order_yse,
            R.id.accident_statistics_member_pay_order_no, R.id.accident_statistics_member_pay_order_invoice,
            R.id.accident_statistics_member_pay_order_button})
    public void onViewClicked(View view) {
        // Every bound click view lands here. Two cases change payType and the visibility of the
        // invoice row, one opens the invoice form, and one starts the payment.
        switch (view.getId()) {
            case R.id.accident_statistics_member_pay_order_back:
                finish();
                break;
            // Marks mYse as selected and resets mNo to the plain gray style. It also shows the
            // invoice row, so the invoice screen can be reached.
            case R.id.accident_statistics_member_pay_order_yse:
                mYse.setTextColor(getResources().getColor(R.color.white));
                mYse.setBackgroundColor(getResources().getColor(R.color.main_color));
                mNo.setTextColor(getResources().getColor(R.color.color3));
                mNo.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.VISIBLE);
                payType = 1;
                break;
            // Marks mNo as selected and hides the invoice row, so no new orderId can be chosen
            // while this option is active. An orderId returned earlier is kept.
            case R.id.accident_statistics_member_pay_order_no:
                mNo.setTextColor(getResources().getColor(R.color.white));
                mNo.setBackgroundColor(getResources().getColor(R.color.main_color));
                mYse.setTextColor(getResources().getColor(R.color.color3));
                mYse.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.GONE);
                payType = 2;
                break;
            // Passes source 3 and the amount text exactly as displayed, for example "30元"
            // including the suffix. Request code 100 is what onActivityResult checks.
            case R.id.accident_statistics_member_pay_order_invoice:
                Intent writeInvoiceIntent = new Intent(AccidentStatisticsMemberPayOrderActivity.this,
                        WriteInvoiceActivity.class);
                writeInvoiceIntent.putExtra("source", 3);
                writeInvoiceIntent.putExtra("money", mMoney.getText().toString());
                startActivityForResult(writeInvoiceIntent, 100);
                break;
            case R.id.accident_statistics_member_pay_order_button:
                // The dialog stays up until a pay callback dismisses it.
                loadingDialog.show();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(AccidentStatisticsMemberPayOrderActivity.this,
                        "YOUR_WECHAT_APP_ID");
                WxPayRequester.getInstance()
                        .requestSyncPay(msgApi, payType + "", orderId, new BaseView<WXPayBean>() {
                            @Override
                            public void showData(WXPayBean wxPayBean) {
                                loadingDialog.dismiss();
                                // On code "1000", the platform type "3" and the out-trade number
                                // are saved before WeChat is launched. Every PayReq field except
                                // appId and packageValue comes from the response; "Sign=WXPay" is
                                // the fixed package value that WeChat app payment expects.
                                if ("1000".equals(wxPayBean.getResultCode())) {
                                    preferenceUtils.putString("terraceType", "3");
                                    preferenceUtils.putString("wxPayOrderId", wxPayBean.getData().getOutTradeNo());
                                    PayReq req = new PayReq();
                                    req.appId = "YOUR_WECHAT_APP_ID";
                                    req.partnerId = wxPayBean.getData().getPartnerid();
                                    req.prepayId = wxPayBean.getData().getPrepayid();
                                    req.nonceStr = wxPayBean.getData().getNoncestr();
                                    req.timeStamp = wxPayBean.getData().getTimestamp();
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = wxPayBean.getData().getSign();
                                    msgApi.sendReq(req);
                                } else {
                                    // Any other result code is shown in the toast next to the
                                    // failure text.
                                    ToastUtils.showShort("获取订单信息失败:" + wxPayBean.getResultCode());
                                }
                            }

                            @Override
                            public void showFailureMessage(String code, String msg) {
                                loadingDialog.dismiss();
                                // A toast appears only when the failure code is "1". Other failure
                                // codes just close the dialog.
                                if ("1".equals(code)) {
                                    ToastUtils.showShort("获取订单信息失败");
                                }
                            }

                            @Override
                            public void showFinish() {
                                // The dialog is also dismissed here, so it closes whichever
                                // callback ends the request.
                                loadingDialog.dismiss();
                            }
                        });
                break;
        }
    }
}
