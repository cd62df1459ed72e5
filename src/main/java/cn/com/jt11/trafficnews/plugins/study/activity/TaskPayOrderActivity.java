/*
 * Runs the checkout screen for study access: it loads the price options for the cost mode given in
 * the launch intent, lets the user pick an amount, choose WeChat Pay or redemption by key, and opt
 * in or out of an invoice. onCreate binds the views, builds the adapter and loading dialog in
 * initViews, then calls loadOrderInfo. The pay button branches on payMethod. The WeChat branch
 * asks WxPayRequester for a prepay order built from buyAmount, invoiceType and the orderId that
 * onActivityResult takes from the invoice screen, then hands a PayReq to the WeChat SDK. The key
 * branch checks a key with checkSecretKey before submitCardOrder redeems the key shown in
 * secretText.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.PayAmountAdapter;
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskPayOrderActivity extends MainBaseActivity {


    /**
     * The two payment-method rows; tapping either one switches payMethod and the invoice controls
     * in onClick.
     */
    @BindView(R.id.secret_pay)
    AutoRelativeLayout secretPay;
    @BindView(R.id.wx_pay)
    AutoRelativeLayout wxPay;
    /**
     * Error/retry overlay shown when loading the order fails; its button reruns loadOrderInfo.
     */
    @BindView(R.id.task_pay_order_multi)
    MultiStateView mMulti;
    @BindView(R.id.task_pay_order_back)
    ImageButton mBack;
    @BindView(R.id.task_pay_order_thing)
    TextView mThing;
    @BindView(R.id.task_pay_order_category)
    TextView mCategory;
    @BindView(R.id.task_pay_order_name)
    TextView mName;
    /**
     * Grid of selectable amounts, filled from costModes through costModeAdapter.
     */
    @BindView(R.id.task_pay_order_select_money_recyclerview)
    RecyclerView mSelectMoneyRecyclerview;
    @BindView(R.id.task_pay_order_original_price)
    TextView mOriginalPrice;
    @BindView(R.id.task_pay_order_favorable)
    TextView mFavorable;
    @BindView(R.id.task_pay_order_pay_money)
    TextView mPayMoney;
    @BindView(R.id.task_pay_order_deadline)
    TextView mDeadline;
    @BindView(R.id.task_pay_order_button)
    Button mButton;
    @BindView(R.id.task_pay_order_invoice_text)
    TextView mInvoiceText;
    /**
     * Invoice "yes" and "no" toggles; they set invoiceType to 1 and 2 respectively.
     */
    @BindView(R.id.task_pay_order_yse)
    TextView mYse;
    @BindView(R.id.task_pay_order_no)
    TextView mNo;
    /**
     * Spinner visible while the first order request runs; hidden on every outcome of
     * loadOrderInfo.
     */
    @BindView(R.id.task_pay_order_loading)
    ImageView mLoading;
    @BindView(R.id.task_pay_order_invoice)
    AutoLinearLayout mInvoice;
    @BindView(R.id.wx_select)
    ImageView wxSelect;
    @BindView(R.id.secret_select)
    ImageView secretSelect;
    /**
     * Holds the key accepted by checkSecretKey; the pay button reads this text as the key to
     * redeem.
     */
    @BindView(R.id.secret_text)
    TextView secretText;

    /**
     * Created only when WeChat payment starts, and reused inside that request's callback to send
     * the PayReq.
     */
    private IWXAPI wxApi;
    /**
     * Shared loading indicator, shown before each request and dismissed in each callback.
     */
    private QMUITipDialog loadingDialog;
    private ImageDialog invoiceDialog;
    private SharedPrefs preferences;
    /**
     * Backing list of costModeAdapter; the adapter is built on this same instance, so entries are
     * added in place rather than by replacing the list.
     */
    private List<PayOrderBean.DataBean.CostModeVOListBean> costModes;
    private PayAmountAdapter costModeAdapter;
    private EditKeyDialog secretDialog;
    private CheckInformationDialog checkDialog;
    /**
     * Index into costModes of the highlighted option; the item click handler uses it to clear the
     * previous highlight.
     */
    private int selectedIndex;
    /**
     * 1 means an invoice is wanted, 2 means none; it is sent as a string to the prepay request.
     */
    private int invoiceType = 1;
    private int payMethod = 1;//1--微信支付，2--密钥
    /**
     * Amount passed to the prepay request; set from the selected option, or to an empty string
     * when the cost mode is not "2".
     */
    private String buyAmount;
    /**
     * Invoice record id returned by WriteInvoiceActivity; while it is empty and an invoice is
     * wanted, WeChat payment shows a prompt instead of paying.
     */
    private String orderId;
    private int isToll;//2-未过费用冻结期 无需缴费


    /**
     * Redeems a key that checkSecretKey has already accepted. With resultCode "1000" it opens
     * KeyResultActivity with isSuccess 1; any failure callback opens it with isSuccess 2, and code
     * "1" also shows a toast first. A success reply with any other result code only closes the
     * loading dialog.
     */
    private void submitCardOrder(String keyNumber) {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("keyNumber", keyNumber);//密钥
            new DataPresenter<PayOrderBean>(new BaseView<PayOrderBean>() {
                @Override
                public void showData(PayOrderBean payOrderBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(payOrderBean.getResultCode())) {
                        //支付成功
                        Intent intent = new Intent(TaskPayOrderActivity.this, KeyResultActivity.class);
                        intent.putExtra("isSuccess", 1);
                        startActivity(intent);
                    }
                }

                @Override
                public void showFailureMessage(String errCode, String errMsg) {
                    loadingDialog.dismiss();
                    if ("1".equals(errCode)) {
                        ToastUtils.showToast("请求失败");
                    }
                    // This runs for every failure code, not only "1", so the user always lands on
                    // the result screen after a failed redemption.
                    Intent intent = new Intent(TaskPayOrderActivity.this, KeyResultActivity.class);
                    intent.putExtra("isSuccess", 2);
                    startActivity(intent);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/SubsystemCardDetails/addCardOrder", map, false, PayOrderBean.class);
        } else {
            ToastUtils.showToastRes(R.string.no_network);
        }
    }


    /**
     * Checks a key typed into secretDialog without redeeming it. Only on resultCode "1000" is the
     * key copied into secretText and the dialog closed; errors are written into the dialog's hint
     * text so the user can retry in place. This must run while secretDialog exists, which holds
     * because it is only called from that dialog's confirm button.
     */
    private void checkSecretKey(String secretKey) {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("keyNumber", secretKey);//密钥number
            new DataPresenter(new BaseView<PayOrderBean>() {
                @Override
                public void showData(PayOrderBean payOrderBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(payOrderBean.getResultCode())) {
                        //密钥成功
                        secretText.setText(secretKey);
                        secretDialog.dismiss();
                    }
                }

                @Override
                public void showFailureMessage(String errCode, String errMsg) {
                    loadingDialog.dismiss();
                    HttpLogger.d("code:" + errCode);
                    if ("1".equals(errCode)) {
                        secretDialog.setPointText("请求失败");
                    } else if ("5000".equals(errCode)) {
                        secretDialog.setPointText("密钥错误");
                    } else if ("5001".equals(errCode)) {
                        secretDialog.setPointText("密钥已被使用");
                    } else if ("5002".equals(errCode)) {
                        secretDialog.setPointText("卡密不能连续使用");
                    } else if ("5005".equals(errCode)) {
                        secretDialog.dismiss();
                        CheckInformationDialog.DialogBuilder checkBuild = new CheckInformationDialog.DialogBuilder(TaskPayOrderActivity.this);
                        checkDialog = checkBuild
                                .setMainTitle("兑换失败")
                                .setCloseVisible(false)
                                .setTitle2("当前支付的系统与卡密所属系统不一致，请到学习界面切换到正确的系统，进行兑换操作")
                                .setLeftButton("去切换系统", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        checkDialog.dismiss();
                                        finish();
                                    }
                                }).build();
                        checkDialog.setCancelable(false);
                        checkDialog.show();
                    } else if ("5006".equals(errCode)) {
                        ToastUtils.cancelToast();
                        //待审核
                        CheckInformationDialog.DialogBuilder checkBuild = new CheckInformationDialog.DialogBuilder(TaskPayOrderActivity.this);
                        checkDialog = checkBuild
                                .setMainTitle("系统提示")
                                .setCloseVisible(false)
                                .setTitle2("对不起，您的账号已由管理员提交申请开通学习功能，正在审批中，请等待平台确认，通过后可直接学习。")
                                .setLeftButton("确定", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        checkDialog.dismiss();
                                    }
                                }).build();
                        checkDialog.setCancelable(false);
                        checkDialog.show();
                    } else {
                        secretDialog.setPointText("密钥错误");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/SubsystemCardDetails/checkCard", map, false, PayOrderBean.class);
        } else {
            // No request is made offline; the hint inside the key dialog reports the missing
            // network.
            secretDialog.setPointText("暂无网络");
        }
    }

    /**
     * Fetches the order summary and price options for the "costMode" intent extra with platform
     * "1". For cost mode "2" the server's option list is used and the first option is preselected;
     * for any other mode three fixed options are added locally, the adapter is disabled and prices
     * come from the top-level data. A non-"1000" result, a failure callback or no network all show
     * mMulti with a reload button.
     */
    private void loadOrderInfo() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("costMode", getIntent().getStringExtra("costMode"));
            map.put("platform", "1");
            new DataPresenter(new BaseView<PayOrderBean>() {
                @Override
                public void showData(PayOrderBean payOrderBean) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        if ("1000".equals(payOrderBean.getResultCode())) {
                            mThing.setText(payOrderBean.getData().getSubsystemName());
                            mCategory.setText(payOrderBean.getData().getIndustryName());
                            mName.setText(payOrderBean.getData().getStudentName());
                            // The intent extra is re-read here, so the branch follows the same
                            // value sent in the request.
                            if ("2".equals(getIntent().getStringExtra("costMode"))) {
                                // addAll appends, so a second successful load would duplicate
                                // entries; retries only happen after paths that add nothing, which
                                // keeps the list from growing.
                                costModes.addAll(payOrderBean.getData().getCostModeVOList());
                                // An empty server list leaves no selection, the price labels
                                // unchanged and buyAmount null.
                                if (costModes.size() > 0) {
                                    selectedIndex = 0;
                                    costModes.get(0).setIsSelected(1);
                                    mOriginalPrice.setText("¥" + costModes.get(0).getCostAmount());
                                    mFavorable.setText("¥" + costModes.get(0).getOfferAmount());
                                    mPayMoney.setText("¥" + costModes.get(0).getDiscountAmount());
                                    mDeadline.setText(costModes.get(0).getDateTimeString());
                                    buyAmount = costModes.get(0).getBuyAmount();
                                }
                            } else {
                                // These three fixed labels fill exactly one row of the
                                // three-column grid; the adapter is disabled so they cannot be
                                // selected, and selectedIndex is never moved onto them.
                                costModes.add(0, new PayOrderBean.DataBean.CostModeVOListBean("一个月", 2));
                                costModes.add(1, new PayOrderBean.DataBean.CostModeVOListBean("半年", 2));
                                costModes.add(2, new PayOrderBean.DataBean.CostModeVOListBean("一年", 1));
                                mOriginalPrice.setText("¥" + payOrderBean.getData().getCostAmount());
                                mFavorable.setText("¥" + payOrderBean.getData().getOfferAmount());
                                mPayMoney.setText("¥" + payOrderBean.getData().getDiscountAmount());
                                // Empty rather than null, so the prepay request receives "" as the
                                // amount for this mode.
                                buyAmount = "";
                                costModeAdapter.setEnabled(false);
                            }
                            costModeAdapter.notifyDataSetChanged();
                            // Stored for the pay button: a value of 2 blocks WeChat payment with a
                            // toast.
                            isToll = payOrderBean.getData().getIsToll();
                        } else {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String errCode, String errMsg) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/order/getPrepaidNew", map, false, PayOrderBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Must run after ButterKnife.bind and before loadOrderInfo, because the load callback writes
     * into costModes and costModeAdapter created here.
     */
    private void initViews() {
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        preferences = SharedPrefs.init(BaseApplication.getInstance());
        costModes = new ArrayList<>();
        // Three columns per row of amount options.
        mSelectMoneyRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        costModeAdapter = new PayAmountAdapter(this, costModes);
        mSelectMoneyRecyclerview.setAdapter(costModeAdapter);
        costModeAdapter.setListener(new PayAmountAdapter.OnPayAmountClickListener() {
            // Moves the single selection: the old item's flag is cleared before the new index is
            // stored, then the price labels, deadline and buyAmount are refreshed from the new
            // item. For example, tapping position 2 after 0 clears item 0, marks item 2 and shows
            // item 2's discount amount as the pay total.
            @Override
            public void onItemClick(View view, int position) {
                costModes.get(selectedIndex).setIsSelected(0);
                selectedIndex = position;
                costModes.get(selectedIndex).setIsSelected(1);
                mOriginalPrice.setText("¥" + costModes.get(selectedIndex).getCostAmount());
                mFavorable.setText("¥" + costModes.get(selectedIndex).getOfferAmount());
                mPayMoney.setText("¥" + costModes.get(selectedIndex).getDiscountAmount());
                mDeadline.setText(costModes.get(selectedIndex).getDateTimeString());
                buyAmount = costModes.get(selectedIndex).getBuyAmount();
                costModeAdapter.notifyDataSetChanged();
            }
        });
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the overlay and shows the spinner again before reloading.
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadOrderInfo();
            }
        });
    }

    /**
     * Builds a new non-cancelable key dialog on every call and replaces secretDialog, so callbacks
     * always act on the dialog currently shown.
     */
    private void showSecretDialog() {
        secretDialog = new EditKeyDialog.EditKeyDialogBuilder(this)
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
                    public void onConfirm(String input) {
                        // Inputs shorter than 8 characters are rejected locally with the wrong-key
                        // hint and never reach the server.
                        if (input.length() < 8) {
                            secretDialog.setPointText("密钥错误");
                        } else {
                            checkSecretKey(input);
                        }
                    }
                })
                .setCancelable(false)
                .build();
        secretDialog.show();
    }


    /**
     * Receives the result of WriteInvoiceActivity, started with request code 100. Only result code
     * 1000 is handled: it stores orderId, which unlocks WeChat payment, and shows type 1 as a
     * personal and type 2 as a company e-invoice. Other types leave the label unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 1000) {
                // data is read without a null check, so this branch relies on the invoice screen
                // always returning an Intent with result code 1000.
                orderId = data.getStringExtra("orderId");
                if (data.getIntExtra("type", 0) == 1) {
                    mInvoiceText.setText("个人（普通电子发票）");
                } else if (data.getIntExtra("type", 0) == 2) {
                    mInvoiceText.setText("公司（普通电子发票）");
                }
            }
        }

    }

    @OnClick({R.id.task_pay_order_back, R.id.task_pay_order_button, R.id.task_pay_order_yse, R.id.task_pay_order_no, R.id.task_pay_order_invoice, R.id.wx_pay, R.id.secret_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            // Switching to WeChat Pay re-enables the invoice "yes" toggle and resets the choice to
            // wanting an invoice.
            case R.id.wx_pay:
                payMethod = 1;
                wxSelect.setVisibility(View.VISIBLE);
                secretSelect.setVisibility(View.GONE);
                secretText.setVisibility(View.GONE);
                mYse.setEnabled(true);
                mYse.setTextColor(getResources().getColor(R.color.white));
                mYse.setBackgroundColor(getResources().getColor(R.color.main_color));
                mNo.setTextColor(getResources().getColor(R.color.color3));
                mNo.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.VISIBLE);
                invoiceType = 1;
                break;
            // Key redemption forces "no invoice": the "yes" toggle is disabled, the invoice row
            // hidden and invoiceType set to 2, then the key dialog opens at once.
            case R.id.secret_pay:
                payMethod = 2;
                wxSelect.setVisibility(View.GONE);
                secretSelect.setVisibility(View.VISIBLE);
                secretText.setVisibility(View.VISIBLE);
                mYse.setEnabled(false);
                mNo.setTextColor(getResources().getColor(R.color.white));
                mNo.setBackgroundColor(getResources().getColor(R.color.main_color));
                mYse.setTextColor(getResources().getColor(R.color.color3));
                mYse.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.GONE);
                invoiceType = 2;
                showSecretDialog();

                break;
            case R.id.task_pay_order_back:
                finish();
                break;
            case R.id.task_pay_order_yse:
                mYse.setTextColor(getResources().getColor(R.color.white));
                mYse.setBackgroundColor(getResources().getColor(R.color.main_color));
                mNo.setTextColor(getResources().getColor(R.color.color3));
                mNo.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.VISIBLE);
                invoiceType = 1;
                break;
            case R.id.task_pay_order_no:
                mNo.setTextColor(getResources().getColor(R.color.white));
                mNo.setBackgroundColor(getResources().getColor(R.color.main_color));
                mYse.setTextColor(getResources().getColor(R.color.color3));
                mYse.setBackgroundResource(R.drawable.gray_border);
                mInvoice.setVisibility(View.GONE);
                invoiceType = 2;
                break;
            case R.id.task_pay_order_invoice:
                Intent intent = new Intent(TaskPayOrderActivity.this, WriteInvoiceActivity.class);
                intent.putExtra("source", 1);
                // The pay total label already starts with "¥", so a label of "¥99" is sent as
                // "¥99元".
                intent.putExtra("money", mPayMoney.getText().toString() + "元");
                startActivityForResult(intent, 100);
                break;
            // WeChat payment needs either no invoice or a saved invoice (non-empty orderId), and
            // isToll other than 2; key payment needs a key already accepted into secretText.
            case R.id.task_pay_order_button:
                if (payMethod == 1) {//微信支付
                    if (invoiceType == 1 && TextUtils.isEmpty(orderId)) {
                        // Prompts for invoice details instead of paying; "去填写" opens the same
                        // invoice screen with request code 100 as the invoice row does.
                        invoiceDialog = new ImageDialog.Builder(this)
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
                                        Intent intent = new Intent(TaskPayOrderActivity.this, WriteInvoiceActivity.class);
                                        intent.putExtra("source", 1);
                                        intent.putExtra("money", mPayMoney.getText().toString() + "元");
                                        startActivityForResult(intent, 100);
                                        invoiceDialog.dismiss();
                                    }
                                }).setCancelable(false)
                                .create();
                        invoiceDialog.show();

                    } else {
                        if (isToll == 2) {
                            ToastUtils.showToast("证书继续教育时间未到\n将在证书年检前一个月开放缴费学习");
                        } else {
                            loadingDialog.show();
                            // The same app id must be used here and in req.appId below, since the
                            // PayReq is sent through this API instance.
                            wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
                            // Parameters are passed as strings: invoiceType becomes "1" or "2",
                            // buyAmount may be "" and orderId may be empty when no invoice is
                            // wanted.
                            WxPayRequester.getInstance().requestPreOrderMostNew(wxApi, this, invoiceType + "", "",
                                    "2", "1", buyAmount + "", orderId, new BaseView<WXPayBean>() {
                                        @Override
                                        public void showData(WXPayBean wxPayBean) {
                                            loadingDialog.dismiss();
                                            if ("1000".equals(wxPayBean.getResultCode())) {
                                                // isNeedPay "0" means no payment is due, so the
                                                // result screen opens directly with errCode "0" and
                                                // the order number is still written to preferences
                                                // under "wxPayOrderId".
                                                if ("0".equals(wxPayBean.getData().getIsNeedPay())) {//是否需要支付，0不需要支付，1需要支付
                                                    preferences.putString("wxPayOrderId", wxPayBean.getData().getOutTradeNo());
                                                    Intent intent = new Intent(TaskPayOrderActivity.this, PayResultActivity.class);
                                                    intent.putExtra("errCode", "0");
                                                    startActivity(intent);
                                                } else if ("1".equals(wxPayBean.getData().getIsNeedPay())) {
                                                    preferences.putString("terraceType", "1");
                                                    preferences.putString("wxPayOrderId", wxPayBean.getData().getOutTradeNo());
                                                    HttpLogger.d("wxPay:::::wxPayOrderId::::"+wxPayBean.getData().getOutTradeNo());
                                                    PayReq req = new PayReq();
                                                    req.appId = "WECHAT_APP_ID_PLACEHOLDER";
                                                    req.partnerId = wxPayBean.getData().getPartnerid();
                                                    req.prepayId = wxPayBean.getData().getPrepayid();
                                                    req.nonceStr = wxPayBean.getData().getNoncestr();
                                                    req.timeStamp = wxPayBean.getData().getTimestamp();
                                                    // The WeChat Pay SDK expects this fixed package
                                                    // value for app payments.
                                                    req.packageValue = "Sign=WXPay";
                                                    req.sign = wxPayBean.getData().getSign();
                                                    wxApi.sendReq(req);

                                                }


                                            } else {
                                                ToastUtils.showMessage("获取订单信息失败:" + wxPayBean.getResultCode());
                                            }

                                        }

                                        @Override
                                        public void showFailureMessage(String errCode, String errMsg) {
                                            loadingDialog.dismiss();
                                            // Code "1" gets a toast and code "10011" the
                                            // approval-pending dialog; any other failure code is
                                            // only reflected by the loading dialog closing.
                                            if ("1".equals(errCode)) {
                                                ToastUtils.showMessage("获取订单信息失败");
                                            } else if ("10011".equals(errCode)) {
                                                ToastUtils.cancelToast();
                                                //待审核
                                                CheckInformationDialog.DialogBuilder checkBuild = new CheckInformationDialog.DialogBuilder(TaskPayOrderActivity.this);
                                                checkDialog = checkBuild
                                                        .setMainTitle("系统提示")
                                                        .setCloseVisible(false)
                                                        .setTitle2("对不起，您的账号已由管理员提交申请开通学习功能，正在审批中，请等待平台确认，通过后可直接学习。")
                                                        .setLeftButton("确定", new CheckInformationDialog.ButtonListener() {
                                                            @Override
                                                            public void onClick2() {
                                                                checkDialog.dismiss();
                                                            }
                                                        }).build();
                                                checkDialog.setCancelable(false);
                                                checkDialog.show();
                                            }
                                        }

                                        @Override
                                        public void showFinish() {
                                            loadingDialog.dismiss();
                                        }
                                    });

                        }

                    }
                } else {

                    // An empty secretText means no key has passed checkSecretKey yet, so the user
                    // is prompted and the key dialog reopens.
                    if (!TextUtils.isEmpty(secretText.getText().toString())) {//密钥支付
                        submitCardOrder(secretText.getText().toString());
                    } else {
                        ToastUtils.showToast("请填写要兑换的密钥");
                        showSecretDialog();
                    }
                }
                break;
        }
    }


    /**
     * Order matters: the layout is set, views are bound, initViews creates the list and adapter,
     * and only then does loadOrderInfo start the request that fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_pay_order);
        // Lets the layout draw behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        initViews();
        loadOrderInfo();

    }


}
