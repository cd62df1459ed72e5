/*
 * Receives JPush tag-operation results and logs the outcome together with the returned tags; it
 * neither retries nor keeps any state.
 */
package cn.com.jt11.trafficnews.utils.push;

import android.content.Context;

import cn.com.jt11.trafficnews.common.http.nohttp.NoHttpLog;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        int errorCode = jPushMessage.getErrorCode();
        // Error code 0 logs success, and 6002 logs a timeout with the advice to retry after 60
        // seconds; every other code is logged with its number.
        switch (errorCode) {
            case 0:
                NoHttpLog.d("Set tag and alias success极光推送TAG设置成功" +",,,"
                        +"TAGS :::"+jPushMessage.getTags());
                break;
            case 6002:
                NoHttpLog.d("Failed to set alias and tags due to timeout. Try again after 60s.极光推送TAG设置失败，60秒后重试"+ ",,,"
                        +"TAGS :::"+jPushMessage.getTags());
                break;
            default:
                NoHttpLog.d("极光推送设置失败，Failed with errorCode = " + jPushMessage.getErrorCode() + ",,,"
                        +"TAGS :::"+jPushMessage.getTags());
                break;
        }


    }
}
