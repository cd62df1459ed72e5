/*
 * Lets the user choose between two invoice lists. Both cards open InvoiceListActivity and differ
 * only in the int "source" extra: 1 for the study card and 2 for the member card. The back button
 * closes the screen. Clicks reach onViewClicked through listeners that ButterKnife.bind attaches
 * in onCreate.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

/**
 * 选择发票类型
 */
public class SelectInvoiceTypeActivity extends MainBaseActivity {

    @BindView(R.id.select_invoice_type_back)
    ImageButton mBack;
    @BindView(R.id.select_invoice_type_study)
    CardView mStudy;
    @BindView(R.id.select_invoice_type_member)
    CardView mMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_invoice_type);
        // Lays the content out under the status bar with stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Must follow setContentView, since the views are looked up in the layout just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.select_invoice_type_back, R.id.select_invoice_type_study, R.id.select_invoice_type_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_invoice_type_back:
                finish();
                break;
            case R.id.select_invoice_type_study:
                Intent studyInvoiceIntent=new Intent(SelectInvoiceTypeActivity.this,InvoiceListActivity.class);
                // The value is put as an int, so the receiver must read it with getIntExtra to get
                // 1 or 2.
                studyInvoiceIntent.putExtra("source",1);
                startActivity(studyInvoiceIntent);
                break;
            case R.id.select_invoice_type_member:
                Intent memberInvoiceIntent=new Intent(SelectInvoiceTypeActivity.this,InvoiceListActivity.class);
                memberInvoiceIntent.putExtra("source",2);
                startActivity(memberInvoiceIntent);
                break;
        }
    }
}
