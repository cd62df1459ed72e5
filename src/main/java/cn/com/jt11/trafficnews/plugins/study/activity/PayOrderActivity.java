/*
 * Shows a course-fee payment screen: it loads the order summary, lets the user choose WeChat
 * payment or key redemption and whether to get an electronic invoice, then submits the chosen
 * path. onCreate binds the views and, when online, calls loadOrderInfo, whose callback fills the
 * price labels and stores isToll; a failure shows a retry panel that reloads. Redemption goes from
 * showSecretKeyDialog to checkSecretKey, which puts a validated key into secretText, and the pay
 * button then hands that text to exchangeCard. WeChat payment needs an invoice orderId from
 * WriteInvoiceActivity unless "no invoice" is chosen, then requests a prepay order.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.PayOrderBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.WXPayBean;
import cn.com.jt11.trafficnews.plugins.study.view.EditKeyDialog;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.wxpay.KeyResultActivity;
import cn.com.jt11.trafficnews.wxpay.PayResultActivity;
import cn.com.jt11.trafficnews.wxpay.WxPayRequester;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付订单
 */
public class PayOrderActivity extends MainBaseActivity {
    @BindView(R.id.pay_order_back)
    ImageButton mBack;
    @BindView(R.id.pay_order_course)
    TextView mCourse;
    @BindView(R.id.pay_order_trade)
    TextView mTrade;
    @BindView(R.id.pay_order_name)
    TextView mName;
    /**
     * Invoice "yes" option. Choosing key redemption disables it, so payType stays 2 until WeChat
     * payment is picked again.
     */
    @BindView(R.id.pay_order_yse)
    TextView mYse;
    @BindView(R.id.pay_order_no)
    TextView mNo;
    /**
     * Error panel that covers the page when the order cannot be loaded or the device is offline.
     * Its reload button is wired in initViews.
     */
    @BindView(R.id.pay_order_multi)
    MultiStateView mMulti;
    @BindView(R.id.pay_order_invoice)
    AutoRelativeLayout mInvoice;
    @BindView(R.id.pay_order_invoice_text)
    TextView mInvoiceText;
    @BindView(R.id.pay_order_original_Price)
    TextView mOriginalPrice;
    @BindView(R.id.pay_order_price)
    TextView mPrice;
    /**
     * Spinner shown from start-up. It is hidden by the first order response, by a failure, or by
     * the offline branch.
     */
    @BindView(R.id.pay_order_loading)
    ImageView mLoading;
    @BindView(R.id.pay_order_button)
    Button mButton;
    @BindView(R.id.wx_pay)
    AutoRelativeLayout wxPay;
    @BindView(R.id.wx_select)
    ImageView wxSelect;
    @BindView(R.id.secret_pay)
    AutoRelativeLayout secretPay;
    @BindView(R.id.secret_select)
    ImageView secretSelect;
    /**
     * Holds the key that checkSecretKey accepted. The pay button redeems whatever text this view
     * holds. An empty value makes the button reopen the key dialog instead.
     */
    @BindView(R.id.secret_text)
    TextView secretText;

    /**
     * Created on each WeChat pay tap. The prepay callback uses it to send the PayReq, so it must
     * be assigned before the request starts.
     */
    private IWXAPI wxApi;              // 微信 API
    /**
     * Rebuilt on every showSecretKeyDialog call. checkSecretKey writes status text into it and
     * dismisses it, so the dialog must exist before a check runs.
     */
    private EditKeyDialog secretDialog;     // 密钥对话框
    private ImageDialog invoiceDialog;  //发票提示对话框
    private SharedPrefs preferenceUtils;
    /**
     * Filled only from a successful WriteInvoiceActivity result. While it is empty and payType is
     * 1, WeChat payment stops at the "fill in invoice" prompt. It is also passed to the prepay
     * request.
     */
    private String orderId;
    /**
     * Sent to the prepay request as a string, for example 1 becomes "1". The invoice toggle
     * buttons keep it in step with their colors.
     */
    private int payType = 1;    //1:电子发票 2：无发票
    private int payMode = 1;    //1：微信支付 2：密钥兑换
    /**
     * Built in initViews. It is shown before each request and dismissed in every callback of that
     * request.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Defaults to 0 until the order loads, then copied from the order data. A value of 2 blocks
     * WeChat payment with a toast.
     */
    private int isToll; //2：暂未开放缴费
    private CheckInformationDialog checkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        // Lets the layout extend under the status bar while keeping stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding must happen before initViews, because initViews installs a listener on mMulti,
        // which is null until bound.
        ButterKnife.bind(this);
        initViews();
        // The connectivity check runs before any request. When offline, the spinner is swapped for
        // the retry panel instead of sending a request that would fail.
        if (NetworkUtils.isConnected()) {
            loadOrderInfo();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 密钥兑换
     * @param key 密钥
     */
    private void exchangeCard(String key) {
        // Posts keyNumber to addCardOrder, which redeems the key. The key is normally the text
        // checkSecretKey already accepted.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> body = new HashMap<>();
            body.put("keyNumber", key);
            DataPresenter<PayOrderBean> dataPresenter = new DataPresenter<>(new BaseView<PayOrderBean>() {
                @Override
                public void showData(PayOrderBean payOrderBean) {
                    loadingDialog.dismiss();
                    // Only result code "1000" leads to KeyResultActivity with isSuccess 1. Any
                    // other code in a normal response just closes the loading dialog.
                    if ("1000".equals(payOrderBean.getResultCode())) {
                        Intent intent = new Intent(PayOrderActivity.this, KeyResultActivity.class);
                        intent.putExtra("isSuccess",1);
                        startActivity(intent);
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    // Every failure opens KeyResultActivity with isSuccess 2. Code "1" also shows
                    // a "request failed" toast first.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                    Intent intent = new Intent(PayOrderActivity.this, KeyResultActivity.class);
                    intent.putExtra("isSuccess",2);
                    startActivity(intent);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/SubsystemCardDetails/addCardOrder", body, false, PayOrderBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.no_network));
        }
    }

    /**
     * 验证密钥
     */
    private void checkSecretKey(String key) {
        // Validates the key with checkCard without redeeming it. Results are shown inside the
        // still-open key dialog rather than as toasts.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> body = new HashMap<>();
            body.put("keyNumber", key);
            DataPresenter<PayOrderBean> dataPresenter = new DataPresenter<>(new BaseView<PayOrderBean>() {
                @Override
                public void showData(PayOrderBean payOrderBean) {
                    loadingDialog.dismiss();
                    // On "1000" the key is copied into secretText and the dialog closes. This copy
                    // is what later lets the pay button redeem the key.
                    if ("1000".equals(payOrderBean.getResultCode())) {
                        secretText.setText(key);
                        secretDialog.dismiss();
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    HttpLogger.d("code:" + code);
                    // Failure codes map to dialog messages: "1" means the request failed, "5000" a
                    // wrong key, "5001" a key already used, and "5002" a key that cannot be used
                    // twice in a row. The dialog stays open so the user can retry.
                    if ("1".equals(code)) {
                        secretDialog.setPointText("请求失败");
                    } else if ("5000".equals(code)) {
                        secretDialog.setPointText("密钥错误");
                    } else if ("5001".equals(code)) {
                        secretDialog.setPointText("密钥已被使用");
                    } else if ("5002".equals(code)) {
                        secretDialog.setPointText("卡密不能连续使用");
                    } else if ("5005".equals(code)) {
                        // Code "5005" means the key belongs to a different system than the one
                        // being paid for. The key dialog closes and a non-cancelable notice
                        // appears. Its button finishes CourseListActivity, ExamListActivity and
                        // this screen through ViewManager, so the user lands back where the system
                        // can be switched.
                        secretDialog.dismiss();
                        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(PayOrderActivity.this);
                        checkDialog = builder.setMainTitle("兑换失败")
                                .setCloseVisible(false)
                                .setTitle2("当前支付的系统与卡密所属系统不一致，请到学习界面切换到正确的系统，进行兑换操作")
                                .setLeftButton("去切换系统", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        checkDialog.dismiss();
                                        ViewManager.getInstance().finishActivity(CourseListActivity.class);
                                        ViewManager.getInstance().finishActivity(ExamListActivity.class);
                                        finish();
                                    }
                                })
                                .build();
                        checkDialog.setCancelable(false);
                        checkDialog.show();
                    } else if ("5006".equals(code)) {
                        // Code "5006" reports that the account's study access is awaiting
                        // approval. The key dialog is left open beneath the notice.
                        ToastUtils.init();
                        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(PayOrderActivity.this);
                        checkDialog = builder.setMainTitle("系统提示")
                                .setCloseVisible(false)
                                .setTitle2("对不起，您的账号已由管理员提交申请开通学习功能，正在审批中，请等待平台确认，通过后可直接学习。")
                                .setLeftButton("确定", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        checkDialog.dismiss();
                                    }
                                })
                                .build();
                        checkDialog.setCancelable(false);
                        checkDialog.show();
                    } else {
                        // Any code not listed above is reported as a wrong key.
                        secretDialog.setPointText("密钥错误");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/SubsystemCardDetails/checkCard", body, false, PayOrderBean.class);
        } else {
            // When offline, the message goes into the key dialog and no request is sent.
            secretDialog.setPointText("暂无网络");
        }
    }

    /**
     * 获取订单信息
     */
    private void loadOrderInfo() {
        // costMode comes unchanged from the launching intent and platform is fixed at "1". If the
        // extra is missing, a null value is put into the body.
        Map<String, String> body = new HashMap<>();
        body.put("costMode", getIntent().getStringExtra("costMode"));
        body.put("platform", "1");
        DataPresenter<PayOrderBean> dataPresenter = new DataPresenter<>(new BaseView<PayOrderBean>() {
            @Override
            public void showData(PayOrderBean payOrderBean) {
                // The try block catches any exception from the response handling, for example if
                // getData() is null. The error is printed and the labels keep their previous text.
                try {
                    mLoading.setVisibility(View.GONE);
                    if ("1000".equals(payOrderBean.getResultCode())) {
                        mCourse.setText(payOrderBean.getData().getSubsystemName());
                        mTrade.setText(payOrderBean.getData().getIndustryName());
                        mName.setText(payOrderBean.getData().getStudentName());
                        // Both prices get a "¥" prefix, for example 99 becomes "¥99". mPrice's
                        // text is later reused as the invoice amount with "元" appended, giving
                        // "¥99元".
                        mOriginalPrice.setText("¥" + payOrderBean.getData().getCostAmount());
                        mPrice.setText("¥" + payOrderBean.getData().getDiscountAmount());
                        isToll = payOrderBean.getData().getIsToll();
                    } else {
                        // A reply other than "1000" shows the service-error panel. Its reload
                        // button calls this method again.
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String code, String message) {
                try {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void showFinish() {

            }
        });
        dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/order/getPrepaidNew", body, false, PayOrderBean.class);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The loading dialog is created here, before any network call can show it.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        preferenceUtils = SharedPrefs.init(BaseApplication.getInstance());
        // The retry handler repeats onCreate's logic: it hides the panel, shows the spinner, and
        // then either reloads the order or falls back to the offline panel.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadOrderInfo();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
    }

    /**
     * 显示密钥对话框
     */
    private void showSecretKeyDialog(){
        EditKeyDialog.EditKeyDialogBuilder dialogBuilder = new EditKeyDialog.EditKeyDialogBuilder(PayOrderActivity.this)
                .setTitle("密钥兑换")
                .setPoint(" ")
                .setConfirmText("输入密钥")
                .setCancelButton("取消", new EditKeyDialog.EditCancelListener() {
                    @Override
                    public void onCancel() {
                        secretDialog.dismiss();
                    }
                })
                .setConfirmButton("确定", new EditKeyDialog.EditConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Keys shorter than 8 characters are rejected locally without a request. A
                        // 7-character entry shows "key error" immediately, while 8 or more
                        // characters go to the server check.
                        if (text.length() < 8){
                            secretDialog.setPointText("密钥错误");
                        } else {
                            checkSecretKey(text);
                        }

                    }
                });
        // The dialog is non-cancelable, so only the cancel button, a successful check, or code
        // "5005" closes it.
        secretDialog = dialogBuilder.setCancelable(false).build();
        secretDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 combined with result code 1000 counts as a completed invoice.
        // orderId is taken from it, and type 1 or 2 picks the personal or company label. Any other
        // type leaves the label unchanged.
        if (requestCode == 100 && resultCode == 1000) {
            orderId = data.getStringExtra("orderId");
            if (data.getIntExtra("type", 0) == 1){
                mInvoiceText.setText("个人（普通电子发票）");
            } else if (data.getIntExtra("type", 0) == 2){
                mInvoiceText.setText("公司（普通电子发票）");
            }
        }
    }

    @OnClick({R.id.pay_order_back, R.id.pay_order_invoice, R.id.pay_order_yse, R.id.pay_order_no, R.id.pay_order_button, R.id.secret_pay, R.id.wx_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_order_back:
                finish();
                break;
            case R.id.wx_pay:       //微信支付
                // Switching to WeChat restores the invoice "yes" state: the option is enabled, the
                // invoice row is shown and payType is set to 1. A previously chosen key remains in
                // secretText but is hidden.
                payMode = 1;
                wxSelect.setVisibility(View.VISIBLE);
                secretSelect.setVisibility(View.GONE);
                secretText.setVisibility(View.GONE);
                mYse.setEnabled(true);
                mYse.setTextColor(getResources().getColor(R.color.white));
                mYse.setBackgroundColor(getResources().getColor(R.color.main_color));
                mNo.setTextColor(getResources().getColor(R.color.color3));
                mNo.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.VISIBLE);
                payType = 1;
                break;
            case R.id.secret_pay:   //密钥兑换
                // Key redemption forces "no invoice" and disables the "yes" option. It then opens
                // the key dialog right away so a key can be checked.
                payMode = 2;
                wxSelect.setVisibility(View.GONE);
                secretSelect.setVisibility(View.VISIBLE);
                secretText.setVisibility(View.VISIBLE);
                mYse.setEnabled(false);
                mNo.setTextColor(getResources().getColor(R.color.white));
                mNo.setBackgroundColor(getResources().getColor(R.color.main_color));
                mYse.setTextColor(getResources().getColor(R.color.color3));
                mYse.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.GONE);
                payType = 2;
                showSecretKeyDialog();
                break;
            case R.id.pay_order_invoice:
                // Opens the invoice form with the displayed price. The reply arrives in
                // onActivityResult under request code 100.
                Intent intent = new Intent(PayOrderActivity.this, WriteInvoiceActivity.class);
                intent.putExtra("source", 1);
                intent.putExtra("money", mPrice.getText().toString() + "元");
                startActivityForResult(intent, 100);
                break;
            case R.id.pay_order_yse:
                // Selecting "yes" only restyles the buttons, shows the invoice row and sets
                // payType. orderId is not cleared, so an invoice filled in earlier still counts.
                mYse.setTextColor(getResources().getColor(R.color.white));
                mYse.setBackgroundColor(getResources().getColor(R.color.main_color));
                mNo.setTextColor(getResources().getColor(R.color.color3));
                mNo.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.VISIBLE);
                payType = 1;
                break;
            case R.id.pay_order_no:
                // Selecting "no" hides the invoice row and sets payType to 2, which lets WeChat
                // payment go ahead without an orderId.
                mNo.setTextColor(getResources().getColor(R.color.white));
                mNo.setBackgroundColor(getResources().getColor(R.color.main_color));
                mYse.setTextColor(getResources().getColor(R.color.color3));
                mYse.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.GONE);
                payType = 2;
                break;
            case R.id.pay_order_button:
                if (payMode == 1){  //微信支付
                    // Wanting an invoice without having filled one in shows a prompt. Its "fill
                    // in" button opens the same invoice form as the invoice row.
                    if (payType == 1 && TextUtils.isEmpty(orderId)) {
                        // 需要发票但尚未填写发票信息
                        invoiceDialog = new ImageDialog.Builder(PayOrderActivity.this)
                                .setTitle("\n\n请填写发票信息\n\n")
                                .setLeftButton("关闭", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        invoiceDialog.dismiss();
                                    }
                                })
                                .setRightButton("去填写", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        Intent invoice = new Intent(PayOrderActivity.this, WriteInvoiceActivity.class);
                                        invoice.putExtra("source", 1);
                                        invoice.putExtra("money", mPrice.getText().toString() + "元");
                                        startActivityForResult(invoice, 100);
                                        invoiceDialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .create();
                        invoiceDialog.show();
                        break;
                    }
                    //判断是否继续缴费
                    if (isToll == 2) {
                        ToastUtils.showLong("证书继续教育时间未到\n将在证书年检前一个月开放缴费学习");
                        break;
                    }
                    loadingDialog.show();
                    wxApi = WXAPIFactory.createWXAPI(PayOrderActivity.this, "YOUR_WECHAT_APP_ID");
                    // The prepay request carries payType as text and orderId. Its callbacks
                    // dismiss the loading dialog shown just before the call.
                    WxPayRequester.getInstance().requestPreOrderMostNew(wxApi, PayOrderActivity.this, payType + "", "", "2", "1", "", orderId, new BaseView<WXPayBean>() {      //发起预支付
                        @Override
                        public void showData(WXPayBean wxPayBean) {
                            loadingDialog.dismiss();
                            if ("1000".equals(wxPayBean.getResultCode())) {
                                // An isNeedPay of "0" means nothing needs paying. The trade number
                                // is saved and PayResultActivity opens with errCode "0", without
                                // involving WeChat.
                                if ("0".equals(wxPayBean.getData().getIsNeedPay())) {
                                    preferenceUtils.putString("wxPayOrderId", wxPayBean.getData().getOutTradeNo());
                                    Intent intent = new Intent(PayOrderActivity.this, PayResultActivity.class);
                                    intent.putExtra("errCode", "0");
                                    startActivity(intent);
                                } else if ("1".equals(wxPayBean.getData().getIsNeedPay())) {
                                    // Before handing over to the WeChat app, the platform type and
                                    // trade number are saved in shared preferences so they remain
                                    // available after the app switch.
                                    preferenceUtils.putString("terraceType", "1");
                                    preferenceUtils.putString("wxPayOrderId", wxPayBean.getData().getOutTradeNo());
                                    PayReq req = new PayReq();      //发送调起微信的请求
                                    req.appId = "YOUR_WECHAT_APP_ID";
                                    req.partnerId = wxPayBean.getData().getPartnerid();
                                    req.prepayId = wxPayBean.getData().getPrepayid();
                                    req.nonceStr = wxPayBean.getData().getNoncestr();
                                    req.timeStamp = wxPayBean.getData().getTimestamp();
                                    // The WeChat SDK requires the fixed package value
                                    // "Sign=WXPay". The other request fields are copied from the
                                    // prepay response.
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = wxPayBean.getData().getSign();
                                    wxApi.sendReq(req);
                                }
                            } else {
                                // A normal response with a code other than "1000" shows a toast
                                // that includes the code.
                                ToastUtils.showShort("获取订单信息失败:" + wxPayBean.getResultCode());
                            }
                        }

                        @Override
                        public void showFailureMessage(String code, String message) {
                            loadingDialog.dismiss();
                            // Code "1" shows a generic failure toast, and code "10011" shows the
                            // approval-pending notice. Other codes only close the loading dialog.
                            if ("1".equals(code)) {
                                ToastUtils.showShort("获取订单信息失败");
                            } else if ("10011".equals(code)) {
                                ToastUtils.init();
                                CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(PayOrderActivity.this);
                                checkDialog = builder.setMainTitle("系统提示")
                                        .setCloseVisible(false)
                                        .setTitle2("对不起，您的账号已由管理员提交申请开通学习功能，正在审批中，请等待平台确认，通过后可直接学习。")
                                        .setLeftButton("确定", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                checkDialog.dismiss();
                                            }
                                        })
                                        .build();
                                checkDialog.setCancelable(false);
                                checkDialog.show();
                            }
                        }

                        @Override
                        public void showFinish() {
                            loadingDialog.dismiss();
                        }
                    });
                } else if (payMode == 2){   //密钥兑换
                    // Redemption uses the text of secretText. When it is empty, a toast asks for a
                    // key and the key dialog reopens.
                    if (!TextUtils.isEmpty(secretText.getText().toString())){
                        exchangeCard(secretText.getText().toString());
                    } else {
                        ToastUtils.showLong("请填写要兑换的密钥");
                        showSecretKeyDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

}
