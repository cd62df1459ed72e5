/*
 * Handles JPush broadcasts by their action. Registration and custom-message actions are only
 * logged. Notification-received and notification-opened each pass the EXTRA_EXTRA string from the
 * intent extras to a NotificationRouter. Any other action does nothing.
 */
package cn.com.jt11.trafficnews.utils.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.jt11.trafficnews.common.http.nohttp.NoHttpLog;
import cn.jpush.android.api.JPushInterface;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // A new router is created for every broadcast, even for actions that never use it.
        NotificationRouter notificationRouter = new NotificationRouter();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            NoHttpLog.d("JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            NoHttpLog.d("接受到推送下来的自定义消息");


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            NoHttpLog.d("接受到推送下来的通知：："+ bundle.getString(JPushInterface.EXTRA_EXTRA));
            notificationRouter.onNotificationReceived(context, bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            NoHttpLog.d("用户点击打开了通知：："+ bundle.getString(JPushInterface.EXTRA_EXTRA));
            notificationRouter.onNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
        }

    }
}
