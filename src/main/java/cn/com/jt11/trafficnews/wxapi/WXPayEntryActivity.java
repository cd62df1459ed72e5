/*
 * Payment-result activity for the SDK. onCreate and onNewIntent pass the intent to handleIntent,
 * which calls onResp. For errCode 0, -1 or -2, a 100 ms CountDownTimer is started. When it
 * finishes, the activity opens one of three result screens chosen by the stored "terraceType"
 * value ("2", "1" or "3"), passes errCode as a string extra, and finishes. Other codes do nothing,
 * so the activity stays on its layout.
 */
package cn.com.jt11.trafficnews.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.wxpay.MemberPayResultActivity;
import cn.com.jt11.trafficnews.wxpay.PayDetailActivity;
import cn.com.jt11.trafficnews.wxpay.PayResultActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends MainBaseActivity implements IWXAPIEventHandler{
	private IWXAPI wxApi;

	/**
	 * Set in onCreate; the timers read terraceType through it when they finish.
	 */
	private SharedPrefs dataUtils;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pay_detail);
		dataUtils = SharedPrefs.init(BaseApplication.getInstance());

		wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
		// For a payment result, handleIntent calls onResp on this activity.
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the latest intent before it is handled.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(final BaseResp resp) {

		HttpLogger.d( "wxPay::::onPayFinish, errCode = " + resp.errCode);
		HttpLogger.d( "wxPay::::onPayFinish, transaction = " + resp.transaction);

		// 0, -1 and -2 match the SDK's BaseResp.ErrCode values ERR_OK, ERR_COMM and
		// ERR_USER_CANCEL. The three branches differ only in the code passed on.
		if (resp.errCode==0){
			// 启动定时器
			new CountDownTimer(100,100) {
				@SuppressLint("NewApi")
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {

					Intent intent = null;

					HttpLogger.d("dataUtils.getsp(\"TERRACE_TYPE\"):::::"+dataUtils.getString2("terraceType"));

					// "2" opens PayDetailActivity, "1" opens PayResultActivity, and "3" opens
					// MemberPayResultActivity.
					if (dataUtils.getString2("terraceType").equals("2")) {
						intent = new Intent(WXPayEntryActivity.this, PayDetailActivity.class);
					} else if (dataUtils.getString2("terraceType").equals("1")) {
						intent = new Intent(WXPayEntryActivity.this, PayResultActivity.class);
					}else if (dataUtils.getString2("terraceType").equals("3")) {
						intent = new Intent(WXPayEntryActivity.this, MemberPayResultActivity.class);
					}
					// The code travels as text, so the success case sends "0".
					intent.putExtra("errCode", "" + resp.errCode);
					startActivity(intent);
					finish();
				}
			}.start();
		}else if(resp.errCode==-1){
			// 启动定时器
			new CountDownTimer(100,100) {
				@SuppressLint("NewApi")
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {

					Intent intent = null;

					if (dataUtils.getString2("terraceType").equals("2")) {
						intent = new Intent(WXPayEntryActivity.this, PayDetailActivity.class);
					} else if (dataUtils.getString2("terraceType").equals("1")) {
						intent = new Intent(WXPayEntryActivity.this, PayResultActivity.class);
					}else if (dataUtils.getString2("terraceType").equals("3")) {
						intent = new Intent(WXPayEntryActivity.this, MemberPayResultActivity.class);
					}
					intent.putExtra("errCode", "" + resp.errCode);
					startActivity(intent);
					finish();
				}
			}.start();

		}else if(resp.errCode==-2){
			// 启动定时器
			new CountDownTimer(100,100) {
				@SuppressLint("NewApi")
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {

					Intent intent = null;

					if (dataUtils.getString2("terraceType").equals("2")) {
						intent = new Intent(WXPayEntryActivity.this, PayDetailActivity.class);
					} else if (dataUtils.getString2("terraceType").equals("1")) {
						intent = new Intent(WXPayEntryActivity.this, PayResultActivity.class);
					}else if (dataUtils.getString2("terraceType").equals("3")) {
						intent = new Intent(WXPayEntryActivity.this, MemberPayResultActivity.class);
					}
					intent.putExtra("errCode", "" + resp.errCode);
					startActivity(intent);
					finish();
				}
			}.start();
		}

	}
}
