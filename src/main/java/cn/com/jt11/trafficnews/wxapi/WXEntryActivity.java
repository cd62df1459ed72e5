/*
 * Callback activity for the SDK. onCreate builds an IWXAPI and passes each incoming intent to
 * handleIntent, which calls onReq or onResp. A successful login response starts a chain: the
 * authorization code is exchanged for an access token, the token fetches the user's profile, and
 * the profile is broadcast inside the app's own package before the activity finishes. Denied,
 * cancelled and unrecognised results, and completed shares, finish at once. ERR_BAN, and ERR_OK
 * for other command types, only log.
 */
package cn.com.jt11.trafficnews.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.data.bean.WXAccessTokenEntity;
import cn.com.jt11.trafficnews.common.data.bean.WXBaseRespEntity;
import cn.com.jt11.trafficnews.common.data.bean.WXUserInfo;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Created in onCreate; onActivityResult and onNewIntent depend on it already existing.
	 */
	private IWXAPI wxApi;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		wxApi.handleIntent(data, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "",true);
		wxApi.registerApp("");
		try {
			// handleIntent returns false for intents the SDK does not recognise, and the activity
			// then closes. A thrown exception is printed, and the activity stays open.
			boolean isHandle = wxApi.handleIntent(getIntent(), this);
			if(!isHandle){
				Logger.e("参数不合法，未被SDK处理，退出");
				finish();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 更新getIntent()返回的Intent
		setIntent(intent);
		wxApi.handleIntent(intent,this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		// Requests coming from the other app are only logged before the activity closes.
		Logger.d("===onReq"+req.toString());
		finish();
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Logger.d("baseResp--B:" + baseResp.errStr + "," + baseResp.openId + "," + baseResp.transaction + "," + baseResp.errCode);
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
			{
				//发送被拒绝
				Logger.d("ERR_AUTH_DENIED:" ,"发送被拒绝");
				finish();
			}
			break;
			// The ban result only logs, and the activity stays open.
			case BaseResp.ErrCode.ERR_BAN:{

				Logger.d("ERR_BAN:" ,"签名错误");
			}
				break;
			case BaseResp.ErrCode.ERR_OK://用户同意

			{
				Logger.d("ERR_OK:" ,"发送成功");
				// The response type separates a login result from a share result.
				if(baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
					//授权成功
					requestAccessToken(baseResp);
				}else if(baseResp.getType()== ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
					//分享成功
					finish();
				}
			}
			break;
			case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消

			{
				//发送取消
				Logger.d("ERR_USER_CANCEL:" ,"发送取消");
				finish();
			}
			break;
			default :
				Logger.d("default:" ,"发送返回");
				finish();
				break;
		}
	}


	/**
	 * Gson serializes the runtime object's fields, so the code carried by the auth response
	 * survives the round trip into WXBaseRespEntity. The request is a GET to SharedPrefs.mobileUrl
	 * with appid, the decrypted secret, the code and grant_type authorization_code.
	 */
	private void requestAccessToken(final BaseResp resp) {
		HttpManager hm = HttpManager.getInstance();
		HttpRequest request = new HttpRequest(SharedPrefs.mobileUrl + "/sns/oauth2/access_token", RequestMethod.GET);
		Gson gson = new Gson();
		WXBaseRespEntity entity = gson.fromJson(gson.toJson(resp), WXBaseRespEntity.class);
		request.add("appid", "");
		request.add("secret",  AesUtil.decryptAes("", AesUtil.SECRET_KEY));
		request.add("code",entity.getCode());
		request.add("grant_type", "authorization_code");
		request.setTag(null);
		// A body that parses to null, or a failed request, is only logged, and the activity is
		// left open.
		hm.addRequest(0, request, new HttpCallback<String>() {
			@Override
			public void onSucceed(int what, HttpResponse<String> response) {
				super.onSucceed(what, response);
				Gson gson = new Gson();
				WXAccessTokenEntity accessTokenEntity = gson.fromJson(response.get(),WXAccessTokenEntity.class);
				Logger.d("accessTokenEntity::  "+accessTokenEntity);
				if (accessTokenEntity != null) {
					requestUserInfo(accessTokenEntity);
				} else {
					Logger.d("获取失败");
				}
			}
			@Override
			public void onFailed(int what, HttpResponse<String> response) {
				super.onFailed(what, response);
				Logger.d("获取失败");
			}
		});
	}

	/**
	 * GETs the profile using the token and openid from the token response; the log prints only
	 * whether a token exists.
	 */
	private void requestUserInfo(WXAccessTokenEntity accessTokenEntity) {
		HttpManager hm = HttpManager.getInstance();
		HttpRequest request = new HttpRequest(SharedPrefs.mobileUrl + "/sns/userinfo", RequestMethod.GET);
		Logger.d("accessToken :: "+ (accessTokenEntity.getAccess_token() != null ? "***" : null));
		request.add("access_token", accessTokenEntity.getAccess_token());
		request.add("openid", accessTokenEntity.getOpenid());
		request.setTag(null);
		hm.addRequest(0, request, new HttpCallback<String>() {
			@Override
			public void onSucceed(int what, HttpResponse<String> response) {
				super.onSucceed(what, response);
				Logger.d("userInfo:"+response);
				Gson gson = new Gson();
				WXUserInfo wxUserInfo = new Gson().fromJson(response.get(),WXUserInfo.class);
				Logger.d("");
				String headimgurl = wxUserInfo.getHeadimgurl();
				String openId = wxUserInfo.getOpenid();
				String nickname = wxUserInfo.getNickname();
				Logger.d("头像Url:"+headimgurl);
				Logger.d("openId："+openId);
				Logger.d("昵称："+nickname);

				//构造WXUserInfo通过广播的方式回传
				WXUserInfo userInfo = new WXUserInfo();
				userInfo.setNickname(wxUserInfo.getNickname());
				userInfo.setOpenid(wxUserInfo.getOpenid());
				userInfo.setHeadimgurl(wxUserInfo.getHeadimgurl());
				userInfo.setSex(wxUserInfo.getSex());
				userInfo.setProvince(wxUserInfo.getProvince());
				userInfo.setCity(wxUserInfo.getCity());
				userInfo.setCountry(wxUserInfo.getCountry());
				userInfo.setUnionid(wxUserInfo.getUnionid());
				userInfo.setPrivilege(wxUserInfo.getPrivilege());

				Intent intent = new Intent();
				intent.putExtra("userWXData", userInfo);
				// The action string is what receivers match. setPackage limits delivery to
				// receivers in this app. The activity finishes only on success; a failed profile
				// request leaves it open.
				intent.setAction("cn.com.jt11.trafficnews.plugins.user.activity.PutForwardActivity");
				intent.setPackage(WXEntryActivity.this.getPackageName());
				WXEntryActivity.this.sendBroadcast(intent);
				finish();
			}
			@Override
			public void onFailed(int what, HttpResponse<String> response) {
				super.onFailed(what, response);
			}
		});
	}


}
