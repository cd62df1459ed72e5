/*
 * Renewal order screen: on open it fetches the prepaid setting, whose min and max timestamps bound
 * a start-date picker, and confirming a date fetches the renewal duration options for that date
 * into a three-column grid. Selecting an option copies its end time and amounts into the summary
 * texts. The user picks invoice type 1, which needs an invoice order id returned by
 * WriteInvoiceActivity through onActivityResult, or type 2, which hides the invoice section. The
 * pay button then requests a pre-order from the chosen date and option and either opens the result
 * page or sends a WeChat pay request. All three network flows share one loading dialog, which each
 * callback dismisses.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.ContinuingPayOrderBinding;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.DateUtils;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.StudyBaseActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.ContinuingPayOrderAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderTimeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.WXPayBean;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;
import cn.com.jt11.trafficnews.wxpay.PayResultActivity;
import cn.com.jt11.trafficnews.wxpay.WxPayRequester;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 续费订单页面
 */
public class ContinuingPayOrderActivity extends StudyBaseActivity {
    private ContinuingPayOrderBinding binding;
    /**
     * Stays null until a prepaid setting with both bounds present has loaded; the date row's click
     * handler uses null to reload the setting instead of using the picker.
     */
    private com.bigkoo.pickerview.g.c_2 timePicker;
    private SharedPrefs userCache;
    /**
     * Backing list shared with timeAdapter; it is cleared and refilled in place so the adapter
     * keeps reading the same list instance.
     */
    private List<ContinuingPayOrderTimeBean.DataBean> timeList;
    private ContinuingPayOrderAdapter timeAdapter;
    /**
     * Last setting response with result code 1000, also bound to the layout.
     */
    private ContinuingPayOrderBean payOrderBean;
    private QMUITipDialog loadingDialog;
    private CheckInformationDialog checkInformationDialog;
    /**
     * 1 for the option that shows the invoice section, 2 for the one that hides it; it is sent as
     * a string with the pre-order and decides whether an invoice order id is required.
     */
    private int payType = 1;
    private ImageDialog invoiceDialog;
    /**
     * Set only from the invoice screen's result; while empty and payType is 1, the pay button
     * shows the invoice prompt instead of paying.
     */
    private String orderId;
    /**
     * Created again on each pay attempt and kept so the success callback sends the pay request
     * through the same instance.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_continuing_pay_order);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Must run before loadPrepaidSetting, because its callbacks and its offline branch use
        // loadingDialog and the views prepared here.
        initView();
        loadPrepaidSetting();
    }

    private void initView() {
        userCache = SharedPrefs.init(BaseApplication.getInstance());
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // Retry from the error state shows the progress icon again, hides the error view and
        // reloads the setting.
        binding.stateView.ButtonClick(v -> {
            binding.payStatusIcon.setVisibility(View.VISIBLE);
            binding.stateView.setVisibility(View.GONE);
            loadPrepaidSetting();
        });
        timeList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        timeAdapter = new ContinuingPayOrderAdapter(this, timeList);
        binding.recyclerView.setAdapter(timeAdapter);
        // Selecting a grid item mirrors the default selection of item 0 in loadOrderTimes, copying
        // that item's end time and three amounts into the summary texts.
        timeAdapter.setOnOrderSelectListener(position -> {
            //设置选择
            timeAdapter.setSelectedPosition(position);
            binding.payTitleText.setText(timeList.get(position).getEndTime());
            binding.orderNumberText.setText(timeList.get(position).getCostAmount());
            binding.payAmountText.setText(timeList.get(position).getOfferAmount());
            binding.priceText.setText(timeList.get(position).getDiscountAmount());
        });
    }

    /**
     * Fetches the setting with an empty parameter map. On result code 1000 it keeps the response
     * and builds the picker from data.min as start and data.max as end; any other code, a failure
     * callback or no network shows the retry state instead. Exceptions inside showData, including
     * a min or max that is not a number, are only printed, so the picker is not built or replaced.
     */
    private void loadPrepaidSetting() {
        if (NetworkUtils.isNetworkAvailable()) {
            new DataPresenter<>(new BaseView<ContinuingPayOrderBean>() {
                @Override
                public void showData(ContinuingPayOrderBean temp) {
                    loadingDialog.dismiss();
                    try {
                        binding.payStatusIcon.setVisibility(View.GONE);
                        if ("1000".equals(temp.getResultCode())) {
                            payOrderBean = temp;
                            binding.setBean(payOrderBean);
                            // Both bounds must be non-empty; otherwise only a toast about the time
                            // format is shown and timePicker keeps its previous value.
                            if (!TextUtils.isEmpty(temp.getData().getMin()) && !TextUtils.isEmpty(temp.getData().getMax())) {
                                // Max is passed first because showTimePicker takes the end bound
                                // before the start bound.
                                showTimePicker(Long.parseLong(temp.getData().getMax()), Long.parseLong(temp.getData().getMin()));
                            } else {
                                ToastUtils.showLong("时间格式返回有误");
                            }
                        } else {
                            binding.stateView.setVisibility(View.VISIBLE);
                            binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    try {
                        binding.payStatusIcon.setVisibility(View.GONE);
                        binding.stateView.setVisibility(View.VISIBLE);
                        binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                    binding.payStatusIcon.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/wechat/getSettingPrepaid", new HashMap<>(), false, ContinuingPayOrderBean.class);
        } else {
            loadingDialog.dismiss();
            binding.payStatusIcon.setVisibility(View.GONE);
            binding.stateView.setVisibility(View.VISIBLE);
            binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 时间选择器
     */
    private void showTimePicker(long timeSetupLong, long timeStarted) {
        // Builds the picker limited to the days of the two timestamps and stores it in timePicker.
        // Its confirm callback writes the chosen date as text and then loads the duration options
        // for it, with the loading dialog shown until a load callback dismisses it.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        HttpLogger.log("DateUtils.getYear(min):" + DateUtils.getYear(timeStarted) + "\nDateUtils.getMonth(min):" + DateUtils.getMonth(timeStarted)
                + "\nDateUtils.getDay(min):" + DateUtils.getDay(timeStarted) + "\nDateUtils.getYear(max):" + DateUtils.getYear(timeSetupLong)
                + "\nDateUtils.getMonth(max):" + DateUtils.getMonth(timeSetupLong) + "\nDateUtils.getDay(max):" + DateUtils.getDay(timeSetupLong));
        // Calendar.set takes a zero-based month, so one is subtracted; a month value of 3 from
        // DateUtils becomes index 2. The time of day is not set here and keeps the current clock
        // time.
        startDate.set(DateUtils.getYear(timeStarted), DateUtils.getMonth(timeStarted) - 1, DateUtils.getDay(timeStarted));
        endDate.set(DateUtils.getYear(timeSetupLong), DateUtils.getMonth(timeSetupLong) - 1, DateUtils.getDay(timeSetupLong));
        timePicker = new com.bigkoo.pickerview.c.b_2(this, (date, v) -> {
            // This text is the startTime sent by loadOrderTimes and the start date sent with the
            // pre-order, and the pay button checks it for emptiness to know whether a date was
            // chosen.
            binding.detailText.setText(new SimpleDateFormat("yyyy年MM月dd日").format(date));
            timePicker.f();
            //按开始时间加载可选项
            loadingDialog.show();
            loadOrderTimes();
        }).J(new boolean[]{true, true, true, false, false, false})
                .j("取消")
                .A("确认")
                .i(getResources().getColor(R.color.color9))
                .z(getResources().getColor(R.color.main2_color))
                .k(16)
                .B(getResources().getColor(R.color.color3))
                .C(getResources().getColor(R.color.colora))
                .t(2.5f)
                .x(startDate, endDate)
                .I("选择开始时间")
                .v(true)
                .r("年", "月", "日", "时", "分", "秒").b();
    }

    /**
     * Sends the displayed start date text as startTime. On code 1000 the grid is shown, its list
     * is replaced by the response and a non-empty result selects item 0 and fills the summary;
     * other result codes change nothing, so the previous options stay. An empty result leaves the
     * list empty, which the pay button rejects.
     */
    private void loadOrderTimes() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("startTime", binding.detailText.getText().toString());
            new DataPresenter<>(new BaseView<ContinuingPayOrderTimeBean>() {
                @Override
                public void showData(ContinuingPayOrderTimeBean temp) {
                    loadingDialog.dismiss();
                    if ("1000".equals(temp.getResultCode())) {
                        binding.listLayout.setVisibility(View.VISIBLE);
                        // Clearing and adding keeps the same list object the adapter was created
                        // with.
                        timeList.clear();
                        timeList.addAll(temp.getData());
                        timeAdapter.notifyDataSetChanged();
                        if (timeList.size() > 0) {
                            timeAdapter.setSelectedPosition(0);
                            binding.payTitleText.setText(timeList.get(0).getEndTime());
                            binding.orderNumberText.setText(timeList.get(0).getCostAmount());
                            binding.payAmountText.setText(timeList.get(0).getOfferAmount());
                            binding.priceText.setText(timeList.get(0).getDiscountAmount());
                        }
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(msg);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/wechat/getByStartTime", map, false, ContinuingPayOrderTimeBean.class);
        } else {
            loadingDialog.dismiss();
            // Offline, the earlier options and date text stay as they were.
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the invoice screen, and only result code 1000 is accepted. Type 1 labels
        // the invoice as personal and 2 as company; any other type still stores orderId but leaves
        // the label unchanged.
        if (requestCode == 100 && resultCode == 1000) {
            orderId = data.getStringExtra("orderId");
            if (data.getIntExtra("type", 0) == 1) {
                binding.payDateText.setText("个人（普通电子发票）");
            } else if (data.getIntExtra("type", 0) == 2) {
                binding.payDateText.setText("公司（普通电子发票）");
            }
        }
    }

    /**
     * Dispatches clicks by comparing view ids with the binding's views in this order; an unmatched
     * view does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) { //返回按钮
            finish();
        } else if (view.getId() == binding.bottomText.getId()) { //选择类型1
            binding.bottomText.setTextColor(getResources().getColor(R.color.white));
            binding.bottomText.setBackgroundColor(getResources().getColor(R.color.main_color));
            binding.orderNameText.setTextColor(getResources().getColor(R.color.color3));
            binding.orderNameText.setBackgroundResource(R.drawable.gray_border);
            //显示发票信息布局
            binding.payInfoLayout.setVisibility(View.VISIBLE);
            // Type 1 makes an invoice order id mandatory before paying.
            payType = 1;
        } else if (view.getId() == binding.orderNameText.getId()) { //选择类型2
            binding.orderNameText.setTextColor(getResources().getColor(R.color.white));
            binding.orderNameText.setBackgroundColor(getResources().getColor(R.color.main_color));
            binding.bottomText.setTextColor(getResources().getColor(R.color.color3));
            binding.bottomText.setBackgroundResource(R.drawable.gray_border);
            //隐藏发票信息布局
            binding.payInfoLayout.setVisibility(View.GONE);
            // Type 2 skips the invoice check, so orderId may stay null when it is passed to the
            // pre-order.
            payType = 2;
        } else if (view.getId() == binding.detailLayout.getId()) { //选择开始时间
            // A null picker means the setting failed or had missing bounds, so tapping the date
            // row retries the setting load.
            if (timePicker == null) {
                //尚未取得可选日期范围，重新加载
                loadingDialog.show();
                loadPrepaidSetting();
            } else {
                timePicker.x();
            }
        } else if (view.getId() == binding.payInfoLayout.getId()) { //发票信息
            // Opens the invoice screen with request code 100 and the current price text followed
            // by the yuan unit, so the result reaches onActivityResult.
            Intent intent = new Intent(this, WriteInvoiceActivity.class);
            intent.putExtra("source", 1);
            intent.putExtra("money", binding.priceText.getText().toString() + "元");
            startActivityForResult(intent, 100);
        } else if (view.getId() == binding.payButton.getId()) {//立即支付
            //判断是否填写了发票信息
            if (payType == 1 && TextUtils.isEmpty(orderId)) {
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
                                // Same launch as the invoice row, so filling the invoice from the
                                // prompt also returns through onActivityResult with request code
                                // 100.
                                Intent intent = new Intent(ContinuingPayOrderActivity.this, WriteInvoiceActivity.class);
                                intent.putExtra("source", 1);
                                intent.putExtra("money", binding.priceText.getText().toString() + "元");
                                startActivityForResult(intent, 100);
                                invoiceDialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create();
                invoiceDialog.show();
            } else {
                // Without a start date no options were loaded, so the selected-position lookup
                // below is reached only after a start date is chosen and options exist.
                if (TextUtils.isEmpty(binding.detailText.getText().toString())) {
                    ToastUtils.showLong("请选择开始时间");
                } else if (timeList.isEmpty()) {
                    ToastUtils.showLong("请选择续费时长");
                } else {
                    loadingDialog.show();
                    // A new API instance is created on every pay attempt and reused by the
                    // callback below.
                    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    // Sends payType as a string, the start date text, the orderId from the invoice
                    // screen and the long-learning value of the selected option; selectedPosition
                    // indexes timeList, which is non-empty here.
                    WxPayRequester.getInstance().requestPreOrder(wxApi, this, payType + "", "", "2", "1", "", orderId,
                            binding.detailText.getText().toString(), timeList.get(timeAdapter.getSelectedPosition()).getLongLearning(), new BaseView<WXPayBean>() {
                                @Override
                                public void showData(WXPayBean temp) {
                                    loadingDialog.dismiss();
                                    if ("1000".equals(temp.getResultCode())) {
                                        // isNeedPay 0 opens the result page directly with errCode
                                        // 0, 1 starts the WeChat payment, and any other value does
                                        // nothing beyond dismissing the dialog.
                                        if ("0".equals(temp.getData().getIsNeedPay())) {
                                            // The out trade number is stored under wxPayOrderId in
                                            // both branches, so it is available after leaving this
                                            // screen.
                                            userCache.putString("wxPayOrderId", temp.getData().getOutTradeNo());
                                            Intent intent = new Intent(ContinuingPayOrderActivity.this, PayResultActivity.class);
                                            intent.putExtra("errCode", "0");
                                            startActivity(intent);
                                        } else if ("1".equals(temp.getData().getIsNeedPay())) {
                                            // In the paying branch terraceType is also stored as 1
                                            // before the request is sent.
                                            userCache.putString("terraceType", "1");
                                            userCache.putString("wxPayOrderId", temp.getData().getOutTradeNo());
                                            HttpLogger.log("wxPay:::::wxPayOrderId::::" + temp.getData().getOutTradeNo());
                                            //发起微信支付
                                            PayReq request = new PayReq();
                                            //应用Id
                                            request.appId = "YOUR_WECHAT_APP_ID";
                                            //商户Id
                                            request.partnerId = temp.getData().getPartnerid();
                                            //预支付码
                                            request.prepayId = temp.getData().getPrepayid();
                                            //随机字符串
                                            request.nonceStr = temp.getData().getNoncestr();
                                            //时间戳
                                            request.timeStamp = temp.getData().getTimestamp();
                                            //扩展字段
                                            request.packageValue = "Sign=WXPay";
                                            //签名
                                            request.sign = temp.getData().getSign();
                                            // The payment outcome is not handled here; this
                                            // callback ends once the request is sent.
                                            wxApi.sendReq(request);
                                        }
                                    } else {
                                        // Shows the server result code so a failed pre-order can
                                        // be told apart from a transport failure.
                                        ToastUtils.showShort("获取订单信息失败:" + temp.getResultCode());
                                    }
                                }

                                @Override
                                public void showFailureMessage(String code, String msg) {
                                    loadingDialog.dismiss();
                                    // Code 1 shows a plain failure toast, 10011 shows a
                                    // non-cancelable approval notice, and other codes only dismiss
                                    // the loading dialog without a message.
                                    if ("1".equals(code)) {
                                        ToastUtils.showShort("获取订单信息失败");
                                    } else if ("10011".equals(code)) {
                                        ToastUtils.init();
                                        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(ContinuingPayOrderActivity.this);
                                        checkInformationDialog = builder
                                                .setMainTitle("系统提示")
                                                .setCloseVisible(false)
                                                .setTitle2("对不起，您的账号已由管理员提交申请开通学习功能，正在审批中，请等待平台确认，通过后可直接学习。")
                                                .setLeftButton("确定", new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {
                                                        checkInformationDialog.dismiss();
                                                    }
                                                }).build();
                                        // Not cancelable, so only its button, which dismisses it,
                                        // closes the notice.
                                        checkInformationDialog.setCancelable(false);
                                        checkInformationDialog.show();
                                    }
                                }

                                @Override
                                public void showFinish() {
                                    loadingDialog.dismiss();
                                }
                            });
                }
            }
        }
    }
}
