/*
 * Lazily created singleton that queues startup work on a shared cached thread pool. Each init
 * method submits its task to EXECUTOR and returns the same instance, so calls can be chained, for
 * example getInstance().initCrashReport().initImageLoader(). The queued tasks run concurrently and
 * in no fixed order.
 */
package cn.com.jt11.trafficnews.utils;

import android.graphics.Color;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.plugins.publish.view.glide.GlideImageLoader2;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description:  app启动初始化
 */

public final class AppInitializer {

    /**
     * A cached pool creates threads on demand and reuses idle ones. Because it is public and
     * static, other code can submit work to it as well.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AppInitializer() {
    }

    public static final AppInitializer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM's class initialization
     * guarantees a single INSTANCE.
     */
    private static final class SingletonHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();
    }

    public final AppInitializer initCrashReport() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                CrashReport.initCrashReport(MainApplication.getAppContext(), "YOUR_BUGLY_APP_ID", false);
                CrashReport.setAppVersion(MainApplication.getAppContext(), "2.6.9");
            }
        });
        return this;
    }


    /**
     * ImagePicker
     */
    public final AppInitializer initImageLoader() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Builds a configuration from the app context, a GlideImageLoader2 and the parsed
                // color, then passes the result of d() to g.g.
                com.imnjh.imagepicker.g.g(new com.imnjh.imagepicker.f_2.b_2()
                        .e(MainApplication.getAppContext())
                        .f(new GlideImageLoader2())
                        .g(Color.parseColor("#f9f9f9"))
                        .d());
            }
        });
        return this;
    }



}
