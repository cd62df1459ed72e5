/*
 * Loads one payment order and shows its status, payment method, validity, amount and invoice
 * details. onCreate binds the views, installs the retry handler and then calls loadOrderDetail, or
 * shows the no-network state if there is no connection. loadOrderDetail sends the intent's orderId
 * and the stored userId to one of two endpoints, chosen by the "source" extra. Its callback fills
 * the views and stores costMode. Errors show the MultiStateView with a "重新加载" button, which runs
 * the same load again. The re-pay button reads costMode and "source" to pick which payment screen
 * to open.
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
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.statistics.activity.AccidentStatisticsMemberPayOrderActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.paymentrecord.OrderDetailBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends MainBaseActivity {

    @BindView(R.id.order_detail_multi)
    MultiStateView mMulti;
    @BindView(R.id.order_detail_back)
    ImageButton mBack;
    @BindView(R.id.order_detail_loading)
    ImageView mLoading;
    @BindView(R.id.order_detail_status_img)
    ImageView mStatusImg;
    @BindView(R.id.order_detail_status_text)
    TextView mStatusText;
    @BindView(R.id.order_detail_anew_pay)
    Button mAnewPay;
    @BindView(R.id.order_detail_buy_name)
    TextView mBuyName;
    @BindView(R.id.order_detail_purchase_time)
    TextView mPurchaseTime;
    @BindView(R.id.order_detail_valid_period)
    TextView mValidPeriod;
    @BindView(R.id.order_detail_mature_time)
    TextView mMatureTime;
    @BindView(R.id.order_detail_pay_money)
    TextView mPayMoney;
    @BindView(R.id.order_detail_pay_mode)
    TextView mPayMode;
    @BindView(R.id.order_detail_order_id)
    TextView mOrderId;
    @BindView(R.id.order_detail_pay_time)
    TextView mPayTime;
    @BindView(R.id.order_detail_invoice)
    TextView mInvoice;
    @BindView(R.id.order_detail_invoice_head)
    TextView mInvoiceHead;
    @BindView(R.id.order_detail_invoice_tax_number_text)
    TextView mInvoiceTaxNumberText;
    @BindView(R.id.order_detail_invoice_tax_number)
    TextView mInvoiceTaxNumber;
    @BindView(R.id.order_detail_invoice_bank)
    TextView mInvoiceBank;
    @BindView(R.id.order_detail_invoice_bank_account)
    TextView mInvoiceBankAccount;
    @BindView(R.id.order_detail_invoice_company_address)
    TextView mInvoiceCompanyAddress;
    @BindView(R.id.order_detail_invoice_company_phone)
    TextView mInvoiceCompanyPhone;
    @BindView(R.id.order_detail_invoice_email)
    TextView mInvoiceEmail;
    @BindView(R.id.order_detail_invoice_phone)
    TextView mInvoicePhone;
    @BindView(R.id.end_layout)
    AutoRelativeLayout mEndLayout;
    @BindView(R.id.duration_layout)
    AutoLinearLayout mDurationLayout;
    @BindView(R.id.order_detail_invoice_layout)
    AutoRelativeLayout mInvoiceLayout;
    @BindView(R.id.order_detail_invoice_detail_layout)
    AutoLinearLayout mInvoiceDetailLayout;
    @BindView(R.id.order_detail_invoice_detail_company_layout)
    AutoLinearLayout mInvoiceDetailCompanyLayout;

    /**
     * Set from the response in showData and read only by the re-pay branch of onClick. It stays 0
     * until an order has loaded.
     */
    private int costMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Must run before setupRetryButton and loadOrderDetail, which both use the bound fields.
        ButterKnife.bind(this);

        // Installed before the first load, so the reload button also works after the no-network
        // state below.
        setupRetryButton();

        if (NetworkUtils.isConnected()) {
            loadOrderDetail();
        } else {
            // Here the spinner is hidden and the error state shown with a reload button instead of
            // any request being sent.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void loadOrderDetail() {
        Map<String, String> orderDetailPost = new HashMap<>();
        // The userId comes from stored user preferences; the orderId comes from the launching
        // intent.
        orderDetailPost.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        orderDetailPost.put("orderId", getIntent().getStringExtra("orderId"));
        DataPresenter<OrderDetailBean> orderDetailPresenter =
                new DataPresenter<OrderDetailBean>(new BaseView<OrderDetailBean>() {
                    @Override
                    public void showData(OrderDetailBean bean) {
                        // Any exception while filling the views is printed and the service error
                        // state with a reload button is shown.
                        try {
                            // The spinner is hidden first, so it disappears on both the success
                            // and the error-code branches below.
                            mLoading.setVisibility(View.GONE);
                            if ("1000".equals(bean.getResultCode())) {
                                // Payment status 1 means success and 3 means failure; any other
                                // value, including 0 or 2, is shown as "支付中".
                                if (bean.getData().getPayment() == 1) {
                                    mStatusImg.setImageResource(R.drawable.pay_success);
                                    mStatusText.setText("支付成功");
                                } else if (bean.getData().getPayment() == 3) {
                                    mStatusImg.setImageResource(R.drawable.pay_fail);
                                    mStatusText.setText("支付失败");
                                    // The re-pay button appears only for a failed order whose
                                    // isNopay is 2; every other case leaves it in its layout
                                    // state.
                                    if (bean.getData().getIsNopay() == 2) {
                                            mAnewPay.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mStatusImg.setImageResource(R.drawable.paying);
                                    mStatusText.setText("支付中");
                                }

                                // Pay types 1, 2 and 3 map to three named methods; any other value
                                // leaves mPayMode with its layout text.
                                if (bean.getData().getPayType() == 1) {
                                    mPayMode.setText("支付宝");
                                } else if (bean.getData().getPayType() == 2) {
                                    mPayMode.setText("微信");
                                } else if (bean.getData().getPayType() == 3) {
                                    mPayMode.setText("苹果支付");
                                }
                                // Set in the same pass that can reveal mAnewPay, so a re-pay tap
                                // reads the value from this response.
                                costMode = bean.getData().getCostMode();
                                mBuyName.setText(bean.getData().getSubsystemName());
                                // The duration view is used only when both buyAmount and validDate
                                // are non-empty; if either is null or "", the plain end-time row
                                // is shown instead.
                                if (!TextUtils.isEmpty(bean.getData().getBuyAmount()) && !TextUtils.isEmpty(bean.getData().getValidDate())) {
                                    //有学习时长作为到期时间
                                    mEndLayout.setVisibility(View.GONE);
                                    mDurationLayout.setVisibility(View.VISIBLE);
                                    mPurchaseTime.setText(bean.getData().getBuyAmount());
                                    mValidPeriod.setText(bean.getData().getValidDate());
                                } else {
                                    //没有学习时长则为普通
                                    mEndLayout.setVisibility(View.VISIBLE);
                                    mDurationLayout.setVisibility(View.GONE);
                                    mMatureTime.setText(bean.getData().getEndTime());
                                }
                                // The amount is prefixed with a yuan sign by string concatenation,
                                // so an amount of 9.9 shows "¥9.9".
                                mPayMoney.setText("¥" + bean.getData().getAmount());
                                mOrderId.setText(bean.getData().getMerchantId());
                                mPayTime.setText(bean.getData().getPayTime());
                                // invoiceHead 1 is a personal invoice, 2 is a company invoice and
                                // anything else means no invoice was requested.
                                if (bean.getData().getInvoiceHead() == 1) {
                                    //个人开票
                                    mInvoiceLayout.setVisibility(View.VISIBLE);
                                    // The invoice type value is shown in brackets after the label,
                                    // for example "个人(电子)" for a type of "电子".
                                    mInvoice.setText("个人(" + bean.getData().getInvoiceType() + ")");
                                    // A personal invoice with no invoiceInfo shows only the
                                    // summary line; the detail block keeps its layout visibility.
                                    if(bean.getData().getInvoiceInfo()!=null) {
                                        mInvoiceDetailLayout.setVisibility(View.VISIBLE);
                                        mInvoiceDetailCompanyLayout.setVisibility(View.GONE);
                                        mInvoiceHead.setText(bean.getData().getInvoiceInfo().getInvoiceCompe());
                                        // The label row reused for the company tax number is
                                        // relabelled for the personal ID card number.
                                        mInvoiceTaxNumberText.setText("身份证号");
                                        mInvoiceTaxNumber.setText(bean.getData().getInvoiceInfo().getIdCard());
                                        mInvoiceEmail.setText(bean.getData().getInvoiceInfo().getInvoiceEmail());
                                        mInvoicePhone.setText(bean.getData().getInvoiceInfo().getInvoicePhone());
                                    }
                                } else if (bean.getData().getInvoiceHead() == 2) {
                                    //公司开票
                                    mInvoiceLayout.setVisibility(View.VISIBLE);
                                    mInvoice.setText("公司(" + bean.getData().getInvoiceType() + ")");
                                    // For company invoices the detail block is made visible even
                                    // when invoiceInfo is null, in which case its fields keep
                                    // their layout text.
                                    mInvoiceDetailLayout.setVisibility(View.VISIBLE);
                                        if(bean.getData().getInvoiceInfo()!=null){

                                            mInvoiceDetailLayout.setVisibility(View.VISIBLE);
                                            mInvoiceHead.setText(bean.getData().getInvoiceInfo().getInvoiceCompe());
                                            mInvoiceTaxNumberText.setText("税        号");
                                            mInvoiceTaxNumber.setText(bean.getData().getInvoiceInfo().getSocialCreditCode());
                                            // Each optional company field shows "--" when it is
                                            // null or empty, so the row is never blank.
                                            if(TextUtils.isEmpty(bean.getData().getInvoiceInfo().getBankName())) {
                                                mInvoiceBank.setText("--");
                                            }else {
                                                mInvoiceBank.setText(bean.getData().getInvoiceInfo().getBankName());
                                            }
                                            if(TextUtils.isEmpty(bean.getData().getInvoiceInfo().getBankNumber())) {
                                                mInvoiceBankAccount.setText("--");
                                            }else {
                                                mInvoiceBankAccount.setText(bean.getData().getInvoiceInfo().getBankNumber());
                                            }
                                            if(TextUtils.isEmpty(bean.getData().getInvoiceInfo().getAddress())) {
                                                mInvoiceCompanyAddress.setText("--");
                                            }else {
                                                mInvoiceCompanyAddress.setText(bean.getData().getInvoiceInfo().getAddress());
                                            }
                                            if(TextUtils.isEmpty(bean.getData().getInvoiceInfo().getPhone())) {
                                                mInvoiceCompanyPhone.setText("--");
                                            }else {
                                                mInvoiceCompanyPhone.setText(bean.getData().getInvoiceInfo().getPhone());
                                            }
                                            // Email and phone are set without the empty-value
                                            // check used for the bank and address fields.
                                            mInvoiceEmail.setText(bean.getData().getInvoiceInfo().getInvoiceEmail());
                                            mInvoicePhone.setText(bean.getData().getInvoiceInfo().getInvoicePhone());
                                        }
                                } else {
                                    //不开票
                                    mInvoiceLayout.setVisibility(View.VISIBLE);
                                    mInvoice.setText("未申请开具发票");
                                    // With no invoice the section shows only the summary line and
                                    // the detail block is hidden.
                                    mInvoiceDetailLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-"1000" result code shows the service error with a reload
                                // button; the spinner was already hidden above.
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            }
                        } catch (Exception e) {
                            // If getData() or getInvoiceInfo() is null on a path that dereferences
                            // it, the exception ends here and the filled views stay as they were,
                            // under the error overlay.
                            e.printStackTrace();
                            mLoading.setVisibility(View.GONE);
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    }

                    @Override
                    public void showFailureMessage(String code, String msg) {
                        // A transport or server failure gives the same service-error state as a
                        // bad result code.
                        try {
                            mLoading.setVisibility(View.GONE);
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Nothing happens here; the spinner and overlay are handled only by showData
                    // and showFailureMessage.
                    @Override
                    public void showFinish() {
                    }
                });
        // getIntExtra defaults to 0, so only source 1 uses the encrypted course endpoint; a
        // missing extra or any other value uses the plain order endpoint, with the same form in
        // both cases.
        if(getIntent().getIntExtra("source",0) == 1){
            orderDetailPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/order/get",
                    orderDetailPost, false, OrderDetailBean.class);
        }else {
            orderDetailPresenter.requestData(SharedPrefs.apiUrl + "/v1/cms/order/getDetail",
                    orderDetailPost, OrderDetailBean.class);
        }
    }

    private void setupRetryButton() {
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is swapped for the spinner before the connectivity check, so a
                // failed check flips them back right away.
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadOrderDetail();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
    }

    @OnClick({R.id.order_detail_back, R.id.order_detail_anew_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_back:
                finish();
                break;
            case R.id.order_detail_anew_pay:
                // Source 2 opens the statistics membership payment screen without costMode; every
                // other source picks a course payment screen from costMode.
                if(getIntent().getIntExtra("source",0) == 2){
                    startActivity(new Intent(this,AccidentStatisticsMemberPayOrderActivity.class));
                }else {
                    Intent intent;
                    // costMode 4 goes to the continuing-education payment screen; any other value,
                    // including 0, goes to the task payment screen.
                    if (costMode == 4) {
                        intent = new Intent(this, ContinuingPayOrderActivity.class);
                    } else {
                        intent = new Intent(this, TaskPayOrderActivity.class);
                    }
                    // costMode is passed as a String extra, so 4 arrives as "4".
                    intent.putExtra("costMode", costMode + "");
                    startActivity(intent);
                }
                break;
        }
    }
}
