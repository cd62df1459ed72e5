/*
 * Callback contract for the checking-information screen: it delivers the page data and the user's
 * check data, and signals a failed submit and the end of the network request.
 */
package cn.com.jt11.trafficnews.module.user.data.remote.checkinfo;

import cn.com.jt11.trafficnews.plugins.user.data.bean.checkinginformation.CheckingInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.checkinginformation.UserCheckInformationBean;

public interface CheckingInformationCallback {

    void onCheckInfo(CheckingInformationBean data); //信息校验页面的数据回调

    void onSubmitCheckInfoFailed(); //提交核对信息失败

    void onComplete(); //网络请求结束

    void onUserCheckInfo(UserCheckInformationBean content); //用户校验信息的数据回调
}
