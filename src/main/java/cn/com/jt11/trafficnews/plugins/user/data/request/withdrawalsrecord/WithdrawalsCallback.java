/*
 * Receives the stages of a withdrawal-records load: start, the parsed WithdrawalsRecordBean, an
 * error message, and finish.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.withdrawalsrecord;

import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;

public interface WithdrawalsCallback {

    void onStart();

    void onRecordsLoaded(WithdrawalsRecordBean recordBean);

    void onError(String info);

    void onFinish();

}
