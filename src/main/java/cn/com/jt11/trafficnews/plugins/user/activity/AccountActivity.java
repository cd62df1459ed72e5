package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

/**
 * The account screen of the settings. Extra "type" 1 lists the account's actions (cancelling the
 * account); type 2 explains what cancelling means and goes on to LogoutAccountActivity, which
 * closes both of these screens once the account is cancelled.
 */
public class AccountActivity extends MainBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        boolean notice = getIntent().getIntExtra("type", 1) == 2;
        ((TextView) findViewById(R.id.account_title)).setText(notice ? "注销账号" : "账号与安全");
        findViewById(R.id.account_logoff).setVisibility(notice ? View.GONE : View.VISIBLE);
        findViewById(R.id.account_notice).setVisibility(notice ? View.VISIBLE : View.GONE);
        findViewById(R.id.account_apply).setVisibility(notice ? View.VISIBLE : View.GONE);
        findViewById(R.id.account_back).setOnClickListener(this);
        findViewById(R.id.account_logoff).setOnClickListener(this);
        findViewById(R.id.account_apply).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_back:
                finish();
                break;
            case R.id.account_logoff:
                startActivity(new Intent(this, AccountActivity.class).putExtra("type", 2));
                break;
            case R.id.account_apply:
                startActivity(new Intent(this, LogoutAccountActivity.class));
                break;
            default:
                break;
        }
    }
}
