package cn.com.jt11.trafficnews.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.data.bean.WXUserInfo;
import cn.com.jt11.trafficnews.plugins.login.Screens;
import cn.com.jt11.trafficnews.wxpay.MemberPayResultActivity;
import cn.com.jt11.trafficnews.wxpay.PayResultActivity;

import com.google.gson.JsonObject;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppHost;

/** WeChat's answers: sign-in (its user handed on to the withdrawal screen) and pay (each result screen). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** WeChat answers a request as its SDK does: an intent to the app's entry activity. */
    public static void weChatAnswers(BaseResp resp, Class<?> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
    }

    /**
     * WeChat is installed on the device, signed with the certificate and carrying the SDK version
     * that its SDK checks for before it sends a request (the certificate is read from the SDK).
     */
    public static void weChatInstalled() throws ReflectiveOperationException {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static List<WXUserInfo> handedOn() {
        List<WXUserInfo> users = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                users.add((WXUserInfo) intent.getSerializableExtra("userWXData"));
            }
        }, new IntentFilter("cn.com.jt11.trafficnews.plugins.user.activity.PutForwardActivity"), Context.RECEIVER_NOT_EXPORTED);
        return users;
    }

    @Test
    public void signInAnswerHandsTheWeChatUserOn() {
        List<WXUserInfo> users = handedOn();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-auth-code-1";
        weChatAnswers(resp, WXEntryActivity.class);
        host.follow();
        assertEquals(1, users.size());
        assertEquals("wx-openid-1", users.get(0).getOpenid());
        assertEquals("微信用户", users.get(0).getNickname());
        assertTrue(host.top() == null || host.top().isFinishing());
    }

    /** WeChat opening the app sends a request, not an answer: the entry screen takes it and closes. */
    @Test
    public void weChatRequestClosesTheEntry() {
        Bundle bundle = new Bundle();
        new LaunchFromWX.Req().toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        host.follow();
        assertTrue(host.top() == null || host.top().isFinishing());
    }

    /**
     * An order sent to WeChat, as the pay screens leave it: its number, and the result screen it asks
     * for (terraceType 1 a study order's, 3 a membership's); its state is the back end's.
     */
    private static JsonObject orderSentToWeChat(String merchantId, String terraceType) {
        Screens.loggedIn("10001", "13800000001").putString("terraceType", terraceType);
        Screens.prefs().putString("wxPayOrderId", merchantId);
        JsonObject order = new JsonObject();
        order.addProperty("id", merchantId);
        order.addProperty("kind", "3".equals(terraceType) ? "member" : "study");
        order.addProperty("userId", "10001");
        order.addProperty("merchantId", merchantId);
        order.addProperty("amount", "100");
        order.addProperty("payment", 2);
        order.addProperty("createTime", "2026-12-15 10:00:00");
        AppHost.backend().table("studyOrders").add(order);
        return order;
    }

    private static String payAnswerShown(int errCode, Class<?> screen) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "prepay-1";
        weChatAnswers(resp, WXPayEntryActivity.class);
        assertEquals(screen, host.follow().getClass());
        return ((TextView) host.top().findViewById(R.id.pay_result_status)).getText().toString();
    }

    /** Paid once the back end has the payment, in progress until then; a cancelled payment failed, and may be tried again. */
    private static void payAnswersShowTheOrderAsTheBackEndHasIt(String terraceType, Class<?> screen) {
        JsonObject order = orderSentToWeChat("M9001", terraceType);
        assertEquals("支付中", payAnswerShown(0, screen));
        order.addProperty("payment", 1);
        assertEquals("支付成功", payAnswerShown(0, screen));
        orderSentToWeChat("M9002", terraceType);
        assertEquals("支付失败", payAnswerShown(-2, screen));
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.pay_result_anew_pay).getVisibility());
    }

    @Test
    public void studyOrderPayAnswer() {
        payAnswersShowTheOrderAsTheBackEndHasIt("1", PayResultActivity.class);
    }

    @Test
    public void membershipPayAnswer() {
        payAnswersShowTheOrderAsTheBackEndHasIt("3", MemberPayResultActivity.class);
    }

    /** Offline when WeChat's answer came, the membership's result is not had; its order's detail still shows that order once online. */
    @Test
    public void membershipOrderDetailWithoutTheResult() {
        orderSentToWeChat("M9003", "3");
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("支付信息获取失败", payAnswerShown(0, MemberPayResultActivity.class));
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        assertEquals("M9003", ((TextView) host.tap("pay_result_order_detail").findViewById(R.id.order_detail_order_id)).getText().toString());
    }
}
