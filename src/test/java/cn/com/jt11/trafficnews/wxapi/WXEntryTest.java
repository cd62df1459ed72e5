package cn.com.jt11.trafficnews.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import cn.com.jt11.trafficnews.common.data.bean.WXUserInfo;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppHost;

/** WeChat's answers: sign-in (its user handed on to the withdrawal screen) and pay. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** WeChat answers the sign-in request as its SDK does: an intent to the app's entry activity. */
    private static void weChatAnswers(SendAuth.Resp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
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
        weChatAnswers(resp);
        host.follow();
        assertEquals(1, users.size());
        assertEquals("wx-openid-1", users.get(0).getOpenid());
        assertEquals("微信用户", users.get(0).getNickname());
        assertTrue(host.top() == null || host.top().isFinishing());
    }
}
