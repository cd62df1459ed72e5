/*
 * Runs the app's startup steps on one shared singleton, and each step returns that same instance
 * so calls can be chained. The push SDK starts on the caller's thread. Crash reporting and image
 * picker setup are handed to the shared thread pool, so they may finish after their methods
 * return. loadAppSecret sends a request and, when a non-empty secret comes back, writes it into
 * AppConfig and the WeChat share config. The shown code enforces no call order.
 */
package cn.com.jt11.trafficnews.bootstrap;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.common.utils.AppConfig;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.data.request.InitDataCallback;
import cn.com.jt11.trafficnews.plugins.home.data.request.InitDataRequest;
import cn.com.jt11.trafficnews.plugins.home.data.bean.InitDataBean;
import cn.com.jt11.trafficnews.plugins.publish.view.glide.GlideImageLoader;
import cn.jpush.android.api.JPushInterface;

import com.imnjh.imagepicker.g;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * AppInitializer - 应用初始化工具类
 * <p>
 * 职责：管理各项初始化操作，每个方法对应一个初始化任务，支持链式调用。
 * 使用单例模式。
 * <p>
 * 包含以下初始化：
 * - JPushInterface.init() ：极光推送 SDK 初始化
 * - CrashReport.initCrashReport() ：Bugly 崩溃统计（异步）
 * - initImagePicker() ：图片选择器初始化（异步）
 * - loadAppSecret() ：从服务器动态加载微信 Secret（写入 AppConfig 并配置微信分享）
 */
public final class AppInitializer {

    /**
     * Cached pool shared by initCrashReport and initImagePicker; it creates threads on demand and
     * reuses idle ones.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private AppInitializer() {
    }

    /**
     * 获取初始化器单例实例
     */
    public static AppInitializer getInstance() {
        // Holder is loaded on the first call here, so the instance is created lazily and only
        // once, with the JVM guarding class initialisation.
        return Holder.INSTANCE;
    }

    /**
     * 初始化极光推送
     *
     * @param context 上下文
     */
    public final AppInitializer initJPush(Context context) {
        // Debug logging is switched off before init so the SDK starts quiet.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        return this;
    }

    /**
     * 初始化 Bugly 崩溃统计
     */
    public final AppInitializer initCrashReport() {
        // The method returns at once, so crash reporting may not be active yet when later steps
        // run.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Uses the application context from MainApplication rather than a caller-supplied
                // one, since this runs later on a pool thread.
                CrashReport.initCrashReport(MainApplication.getAppContext(), "YOUR_BUGLY_APP_ID", false);
            }
        });
        return this;
    }

    /**
     * 空操作，直接返回自身
     *
     * @param context 上下文
     */
    public final AppInitializer initNoop(Context context) {
        return this;
    }

    /**
     * 初始化自定义 ImagePicker
     */
    public final AppInitializer initImagePicker() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The configuration is built and applied on a pool thread using the app context, a
                // Glide-based loader and the colour #f9f9f9.
                g.a(new com.imnjh.imagepicker.f.a_2()
                        .a(MainApplication.getAppContext())
                        .a(new GlideImageLoader())
                        .a(Color.parseColor("#f9f9f9"))
                        .a());
            }
        });
        return this;
    }

    /**
     * 从服务器加载机密配置，初始化 AppConfig、微信分享 Secret
     */
    public final AppInitializer loadAppSecret() {
        InitDataRequest initRequest = new InitDataRequest();
        Map<String, String> map = new HashMap<>();
        map.put("queryType", "appSecret");
        // Posts queryType=appSecret to the dictionary endpoint under SharedPrefs.apiUrl; the reply
        // arrives through the callback.
        initRequest.requestInitData(SharedPrefs.apiUrl + "/app/publicly/publiclyDict", map, new InitDataCallback() {
            @Override
            public void onSuccess(InitDataBean initBean) {
                // Catches failures in the chain, such as getData() returning null, so a malformed
                // reply only prints a trace.
                try {
                    String initSecret = initBean.getData().getAppSecretWX();
                    // A null or empty secret leaves both the existing AppConfig.wxAppSecret and
                    // the WeChat config unchanged.
                    if (!TextUtils.isEmpty(initSecret)) {
                        AppConfig.wxAppSecret = initSecret;
                        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", initSecret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the previous secret stays in effect.
            @Override
            public void onFailure(String error) {
            }
        });
        // Returns before the response arrives.
        return this;
    }

    /**
     * 静态内部类，持有单例
     */
    private static final class Holder {
        private static final AppInitializer INSTANCE = new AppInitializer();
    }
}
