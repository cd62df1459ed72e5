/*
 * Declares two events: onSuccess hands over a PerfectInformationBean, and onFinish signals the
 * end.
 */
package cn.com.jt11.trafficnews.data.remote.perfectinformation;

import cn.com.jt11.trafficnews.plugins.user.data.bean.info.PerfectInformationBean;

/**
 * @Describe:完善注册信息
 */
public interface PerfectInformationCallback {

    void onFinish();

    void onSuccess(PerfectInformationBean perfectInformationBean);

}
