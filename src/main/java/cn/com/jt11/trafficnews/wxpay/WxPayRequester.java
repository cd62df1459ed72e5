/*
 * Builds request parameters for WeChat in-app payment orders and sends them through a
 * DataPresenter, which reports results to the caller's BaseView<WXPayBean>. Each of the three
 * request methods first compares the installed WeChat client's supported API level with the same
 * threshold. Below that threshold it only shows a short toast and sends nothing. The user id is
 * read from SharedPrefs on every call, and the shared instance keeps no state of its own, so the
 * methods can be called in any order.
 */
package cn.com.jt11.trafficnews.wxpay;

import android.content.Context;
import android.text.TextUtils;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.WXPayBean;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付请求
 */

public class WxPayRequester {

    /**
     * Created on the first getInstance() call and reused afterwards; it has no fields, so each
     * request depends only on its arguments and SharedPrefs.
     */
    private static WxPayRequester instance;

    public static WxPayRequester getInstance() {
        if (instance == null) {
            // The lock is on the FaceSDKManager class object, so it is shared with any other code
            // that synchronizes on that class.
            synchronized (FaceSDKManager.class) {
                if (instance == null) {
                    instance = new WxPayRequester();
                }
            }
        }

        return instance;
    }

    /**
     * 请求微信生成预订单接口
     * @param context 上下文
     * @param isInvoice 是否开发票
     * @param subsystemId 商品id
     * @param payType 支付类型
     * @param platform 购买平台
     * @param buyType  购买类型
     * @param invoiceId  发票id
     * @param view 预订单数据监听
     */
    public void requestPreOrder(final IWXAPI api,
            Context context,
            String isInvoice,
            String subsystemId,
            String payType,
            String platform,
            String buyType,
            String invoiceId,
            String startTime,
            String longLearning,
            BaseView<WXPayBean> view) {
        // 判断当前微信的版本是否支持支付功能
        if (api.getWXAppSupportAPI() >= 570425345) {
            // invoiceId and buyType are sent only when non-empty, while startTime and longLearning
            // are always put, even when null; for example, buyType "" and invoiceId null give a
            // map of userId, isInvoice, subsystemId, payType, platform, startTime and
            // longLearning.
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("isInvoice", isInvoice);
            params.put("subsystemId", subsystemId);
            params.put("payType", payType);
            params.put("platform", platform);
            if(!TextUtils.isEmpty(invoiceId)) params.put("invoiceId", invoiceId);
            if (buyType != null && buyType.length() > 0) {
                params.put("buyType", buyType);
            }
            params.put("startTime", startTime);
            params.put("longLearning", longLearning);

            DataPresenter<WXPayBean> presenter = new DataPresenter<>(view);
            // Uses the encrypted request path with the flag false against courseUrl, unlike
            // requestSyncPay, which uses plain requestData against apiUrl.
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/wechat/appToPreOrder", params, false, WXPayBean.class);
        } else {
            // No callback reaches view in this branch, so the caller gets neither a success nor a
            // failure event and has to rely on the toast.
            ToastUtils.showShort("当前微信版本不支持支付功能");
        }
    }

    /**
     * 请求微信生成预订单接口
     * @param isInvoice 是否开发票
     * @param invoiceId  发票id
     * @param view 预订单数据监听
     */
    public void requestSyncPay(final IWXAPI api,
                               String isInvoice,
                               String invoiceId,
                               BaseView<WXPayBean> view) {
        // 判断当前微信的版本是否支持支付功能
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Only userId, isInvoice and, when non-empty, invoiceId are sent, with no product, pay
            // type or platform.
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("isInvoice", isInvoice);
            if(!TextUtils.isEmpty(invoiceId)) {
                params.put("invoiceId", invoiceId);
            }

            DataPresenter<WXPayBean> presenter = new DataPresenter<>(view);
            presenter.requestData(SharedPrefs.apiUrl + "/v1/cms/sync/wechat/appToPay", params, WXPayBean.class);
        } else {
            ToastUtils.showShort("当前微信版本不支持支付功能");
        }
    }

    /**
     * 请求微信生成预订单接口
     *
     * @param context     上下文
     * @param isInvoice   是否开发票
     * @param subsystemId 商品id
     * @param payType     支付类型
     * @param platform    购买平台
     * @param buyType     购买类型
     * @param invoiceId   发票id
     * @param view        预订单数据监听
     */
    public void requestPreOrderMostNew(IWXAPI api,
                                       Context context,
                                       String isInvoice,
                                       String subsystemId,
                                       String payType,
                                       String platform,
                                       String buyType,
                                       String invoiceId,
                                       BaseView<WXPayBean> view) {
        // 判断当前微信的版本是否支持支付功能
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Same parameters as requestPreOrder except that startTime and longLearning are never
            // added, and the request goes to a different endpoint.
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("isInvoice", isInvoice);
            params.put("subsystemId", subsystemId);
            params.put("payType", payType);
            params.put("platform", platform);
            if (!TextUtils.isEmpty(invoiceId)) params.put("invoiceId", invoiceId);
            if (buyType != null && buyType.length() > 0) {
                params.put("buyType", buyType);
            }

            DataPresenter<WXPayBean> presenter = new DataPresenter<>(view);
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/wechat/appToPayPageMostNew", params, false, WXPayBean.class);
        } else {
            ToastUtils.showShort("当前微信版本不支持支付功能");
        }
    }
}
