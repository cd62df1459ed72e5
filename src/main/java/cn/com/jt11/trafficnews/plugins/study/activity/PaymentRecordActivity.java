/*
 * Shows a payment-record screen with a tab strip linked to a pager, a back button that closes the
 * screen, and an invoice entry that opens invoice type selection. onCreate sets the layout, binds
 * the views, then builds the pager. When the stored version value is below the current version
 * code, it also builds a highlight guide over the invoice entry. The guide's show listener writes
 * the current version code to shared preferences. Each time the activity is restarted, it posts a
 * string event on the default EventBus.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.TabLayoutUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.PaymentRecordPagerAdapter;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.view.guide.GuideBuilder;
import cn.com.jt11.trafficnews.view.guide.callback.GuideStepCallbacks;
import cn.com.jt11.trafficnews.view.guide.params.GuideLayoutParams;
import cn.com.jt11.trafficnews.view.guide.shape.GuideHighlightShape;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class PaymentRecordActivity extends MainBaseActivity {
    @BindView(R.id.payment_record_back)
    ImageButton mBack;
    @BindView(R.id.payment_record_invoice)
    TextView mInvoice;
    @BindView(R.id.payment_record_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.payment_record_viewpager)
    ViewPager mViewpager;
    private GuideBuilder invoiceGuide;
    private SharedPrefs preferences;

    private void initViewPager() {
        // Loaded here because both the version check below and the guide's show listener read this
        // field.
        this.preferences = SharedPrefs.init(BaseApplication.getInstance());
        // Show the invoice guide once per app version
        if (VersionUtils.getVersionCode(MainApplication.getContext()) > this.preferences.getIntOrMinusOne("isShowPaymentRecordGuide")) {
            showInvoiceGuide();
        }
        this.mViewpager.setAdapter(new PaymentRecordPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager takes its tabs from the pager's adapter, which is why the adapter is
        // set on the line before.
        this.mTablayout.setupWithViewPager(this.mViewpager);
        // Posted to the view's queue so the padding change runs on the UI thread after this setup
        // returns, rather than inside onCreate.
        this.mTablayout.post(new Runnable() {
            public void run() {
                TabLayoutUtils.setTabPadding(PaymentRecordActivity.this.mTablayout, 40, 40);
            }
        });
    }

    public void showInvoiceGuide() {
        // The guide cannot be cancelled and highlights mInvoice, so mInvoice must already be
        // bound. onCreate ensures this by binding before initViewPager.
        this.invoiceGuide = new GuideBuilder(this).setCancelable(false).prepare().addHighlight(this.mInvoice, R.layout.invoicing_guidelines_layout, new GuideLayoutParams(), new GuideHighlightShape(-30.0f, -30.0f, 20.0f)).setOnShowListener(new GuideStepCallbacks.GuideShowListener() {
            @Override
            public void onShow() {
                PaymentRecordActivity.this.invoiceGuide.show();
                // The version is written only when this listener runs. If it never fires, the
                // check in initViewPager builds the guide again on the next creation.
                PaymentRecordActivity.this.preferences.putInt("isShowPaymentRecordGuide", VersionUtils.getVersionCode(MainApplication.getContext()));
            }
        }).setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
            @Override
            public void onNext() {
                PaymentRecordActivity.this.invoiceGuide.next();
            }
        });
    }

    @OnClick({R.id.payment_record_back, R.id.payment_record_invoice})
    public void onClick(View view) {
        // Any other id is ignored, and only these two ids are wired by the annotation.
        int id = view.getId();
        if (id == R.id.payment_record_back) {
            finish();
        } else if (id == R.id.payment_record_invoice) {
            startActivity(new Intent(this, SelectInvoiceTypeActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding must follow setContentView, since the lookups search the decor view. It must
        // also precede initViewPager, which uses the bound pager, tab layout and invoice view.
        ButterKnife.bind(this);
        initViewPager();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On every return from the stopped state, for example after the invoice type screen
        // closes, this String goes to any subscriber on the default bus.
        EventBus.getDefault().post("BreakPaymentRecordFragment");
    }
}
