/*
 * Shows the details of one cash withdrawal record and how far it has progressed. onCreate binds
 * the views in init, which also reads the record id and the "showknow" flag from the intent. It
 * then asks CashWithdrawalPresenter for the record if the network is up, and shows a network-loss
 * state if not. The presenter answers through the CashWithdrawalDetailsView callbacks.
 * showCashWithdrawalDetails fills the amount, method, account, order number and query text, and
 * appends timeline steps to a list that the schedule adapter already holds. The retry button on
 * the empty-state view runs the same connectivity check again before requesting.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.presenter.cashwithdrawal.CashWithdrawalPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.cashwithdrawal.CashWithdrawalDetailsView;
import cn.com.jt11.trafficnews.plugins.user.adapter.CashWithdrawalScheduleAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsStatusListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashWithdrawalDetailsActivity extends SlidingActivity implements View.OnClickListener, CashWithdrawalDetailsView {

    private ImageButton onfinish;
    private TextView money;
    private TextView manner;
    private TextView account;
    private TextView order;
    private TextView text_details;
    private Button activity_cash_withdrawal_details_know_button;
    private AutoRelativeLayout activity_cash_withdrawal_details_know;
    private RecyclerView activity_cash_withdrawal_details_schedule;
    private AutoRelativeLayout loading;
    private MultiStateView content_null;
    private CashWithdrawalScheduleAdapter adapter;
    /**
     * Holds the withdrawal record id read from the "withdrawalsrecordID" extra; getdate sends it
     * as the "id" request parameter.
     */
    private String studentcode;
    /**
     * Timeline steps for the schedule list. init hands this same list instance to the adapter, so
     * showCashWithdrawalDetails must append to it in place rather than replace it, or
     * notifyDataSetChanged would redraw stale data.
     */
    private List<CashWithdrawalDetailsStatusListBean> statuslist;
    /**
     * Set to 1 only when the "showknow" extra equals "1". It then switches the timeline to a
     * predicted-arrival step instead of the audit and payment steps.
     */
    private int showknow = 0;

    /**
     * Builds a one-entry parameter map and posts it through a new presenter to the drawing-details
     * endpoint. The result arrives later through showCashWithdrawalDetails or the error callbacks
     * on this activity.
     */
    private void getdate() {
        Map<String, String> map = new HashMap<>();
        map.put("id", studentcode);
        CashWithdrawalPresenter cashWithdrawalPresenter = new CashWithdrawalPresenter(this);
        cashWithdrawalPresenter.requestCashWithdrawalDetails(SharedPrefs.apiUrl + "/jtb/myWallet/findMyDrawingDetails", map);
    }

    /**
     * Must run after setContentView, since every field is looked up by id from the inflated
     * layout.
     */
    private void init() {
        loading = (AutoRelativeLayout) findViewById(R.id.loading);
        content_null = (MultiStateView) findViewById(R.id.content_null);
        // Retry hides the empty state and shows loading first. If the network is still down, it
        // swaps straight back to the network-loss message.
        content_null.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content_null.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    getdate();
                } else {
                    loading.setVisibility(View.GONE);
                    content_null.setVisibility(View.VISIBLE);
                    content_null.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        onfinish = findViewById(R.id.onfinish);
        onfinish.setOnClickListener(this);
        money = findViewById(R.id.activity_cash_withdrawal_details_money);
        manner = findViewById(R.id.activity_cash_withdrawal_details_manner);
        account = findViewById(R.id.activity_cash_withdrawal_details_account);
        order = findViewById(R.id.activity_cash_withdrawal_details_order);
        text_details = findViewById(R.id.activity_cash_withdrawal_details_text);
        activity_cash_withdrawal_details_know = findViewById(R.id.activity_cash_withdrawal_details_know);
        activity_cash_withdrawal_details_know_button = findViewById(R.id.activity_cash_withdrawal_details_know_button);
        activity_cash_withdrawal_details_know_button.setOnClickListener(this);
        statuslist = new ArrayList<>();
        Intent intent = getIntent();
        studentcode = intent.getStringExtra("withdrawalsrecordID"); //提现记录id
        String knowflag = intent.getStringExtra("showknow");
        // Comparing from the literal side means a missing extra (null) counts as not set, so the
        // acknowledge panel stays hidden and showknow stays 0.
        if ("1".equals(knowflag)) {
            showknow = 1;
            activity_cash_withdrawal_details_know.setVisibility(View.VISIBLE);
        } else {
            activity_cash_withdrawal_details_know.setVisibility(View.GONE);
        }

        activity_cash_withdrawal_details_schedule = findViewById(R.id.activity_cash_withdrawal_details_schedule);
        activity_cash_withdrawal_details_schedule.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashWithdrawalScheduleAdapter(this, statuslist);
        activity_cash_withdrawal_details_schedule.setAdapter(adapter);

    }

    /**
     * Server or request failure: replaces the loading indicator with the service-error state and a
     * reload button.
     */
    @Override
    public void showError(String errorMsg) {
        loading.setVisibility(View.GONE);
        content_null.setVisibility(View.VISIBLE);
        content_null.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
    }

    /**
     * Only hides the loading indicator; it shows no error view.
     */
    @Override
    public void showErrorMessage() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showCashWithdrawalDetails(CashWithdrawalDetailsBean cashWithdrawalDetailsBean) {
        // Result code "1000" is treated as success. Any other code shows the service-error state,
        // but loading is still hidden after the branch.
        if ("1000".equals(cashWithdrawalDetailsBean.getResultCode())) {
            money.setText("¥" + cashWithdrawalDetailsBean.getData().getMoney()); //提现金额
            // Type "1" is labelled WeChat and "2" Alipay. Any other value leaves the method text
            // as the layout set it.
            if (cashWithdrawalDetailsBean.getData().getWithdrawType().equals("1")) {
                manner.setText("微信"); //提现方式
            } else if (cashWithdrawalDetailsBean.getData().getWithdrawType().equals("2")) {
                manner.setText("支付宝"); //提现方式
            }
            account.setText(cashWithdrawalDetailsBean.getData().getThirdNickName()); //提现账号
            order.setText(cashWithdrawalDetailsBean.getData().getOrdeNo()); //订单号
            text_details.setText(cashWithdrawalDetailsBean.getData().getWithdrawQuery()); //提现疑问


            // The application step with its order time is always the first entry, with an empty
            // tip.
            statuslist.add(new CashWithdrawalDetailsStatusListBean("申请提现", cashWithdrawalDetailsBean.getData().getOrderTimeView(), ""));
            // With showknow set, the second entry is the predicted arrival time and neither status
            // field is read. Otherwise audit status picks the step, and a passed audit adds a
            // payment step. For example, audit "1" and status "2" give three entries: applied,
            // audit passed, payment failed with the third-party result as its tip.
            if (showknow == 1) {
                statuslist.add(new CashWithdrawalDetailsStatusListBean("预计到帐时间", cashWithdrawalDetailsBean.getData().getPredictTimeView(), "客服会加紧处理，请耐心等待！"));
            } else {
                //提现记录 状态(0待审核；1已审核；2未通过)
                if ("0".equals(cashWithdrawalDetailsBean.getData().getAuditStatus())) {
                    statuslist.add(new CashWithdrawalDetailsStatusListBean("审核中", cashWithdrawalDetailsBean.getData().getAuditTimeView(), "客服会加紧处理，请耐心等待！"));
                } else if ("1".equals(cashWithdrawalDetailsBean.getData().getAuditStatus())) {
                    statuslist.add(new CashWithdrawalDetailsStatusListBean("审核成功", cashWithdrawalDetailsBean.getData().getAuditTimeView(), ""));
                    //提现记录状态(0提现中；1提现成功；2提现失败)
                    if ("0".equals(cashWithdrawalDetailsBean.getData().getStatus())) {
                        statuslist.add(new CashWithdrawalDetailsStatusListBean("等待打款", cashWithdrawalDetailsBean.getData().getThirdTimeViewe(), "现金已在路上，请耐心等待"));
                    } else if ("1".equals(cashWithdrawalDetailsBean.getData().getStatus())) {
                        statuslist.add(new CashWithdrawalDetailsStatusListBean("已到账", cashWithdrawalDetailsBean.getData().getThirdTimeViewe(), ""));
                    } else if ("2".equals(cashWithdrawalDetailsBean.getData().getStatus())) {
                        statuslist.add(new CashWithdrawalDetailsStatusListBean("打款失败", cashWithdrawalDetailsBean.getData().getThirdTimeViewe(), cashWithdrawalDetailsBean.getData().getThirdResult()));
                    }
                } else if ("2".equals(cashWithdrawalDetailsBean.getData().getAuditStatus())) {
                    // A failed audit ends the timeline there and shows the server's audit reason
                    // as the tip.
                    statuslist.add(new CashWithdrawalDetailsStatusListBean("审核失败", cashWithdrawalDetailsBean.getData().getAuditTimeView(), cashWithdrawalDetailsBean.getData().getAuditReason()));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            content_null.setVisibility(View.VISIBLE);
            content_null.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
        loading.setVisibility(View.GONE);
    }


    /**
     * Both the back button and the acknowledge button simply close the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onfinish:
                finish();
                break;
            case R.id.activity_cash_withdrawal_details_know_button:
                finish();
                break;
        }
    }

    /**
     * Views must be bound by init before the connectivity check, because both branches touch
     * loading and content_null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal_details);
        init();
        if (NetworkUtils.isConnected()) {
            getdate();
        } else {
            loading.setVisibility(View.GONE);
            content_null.setVisibility(View.VISIBLE);
            content_null.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }
}
