/*
 * Registers the app with the WeChat SDK each time this receiver gets a broadcast, using a new
 * IWXAPI built from the receiving context.
 */
package cn.com.jt11.trafficnews.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
	}

}
