/*
 * Empty subclass of JPush's JCommonService; all behaviour is inherited.
 */
package cn.com.jt11.trafficnews.utils.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
