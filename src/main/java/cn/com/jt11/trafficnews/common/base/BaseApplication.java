/*
 * Application subclass that stores itself in a static field for process-wide access. Only when
 * init() is called does it set up shared services in order: the HTTP client, the
 * greenDAO-generated database and session, then the cache, download store and download managers.
 * onCreate only records the instance, so getInstance and getContext return null before it runs.
 * getDaoSession and getDatabase return null until init() finishes the database step.
 */
package cn.com.jt11.trafficnews.common.base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.greendao.gen.DaoSession;
import cn.com.jt11.trafficnews.common.greendao.gen.TrafficNewsDaoMaster;
import cn.com.jt11.trafficnews.common.http.config.HttpDefaultConfig;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttpConfig;
import cn.com.jt11.trafficnews.common.http.nohttp.cache.DiskCacheStore;
import cn.com.jt11.trafficnews.common.http.nohttp.cookie.CookieStore;
import cn.com.jt11.trafficnews.common.download2.DownloadConfig;
import cn.com.jt11.trafficnews.common.download2.DownloadManager;
import cn.com.jt11.trafficnews.common.cache.CacheFileManager;
import cn.com.jt11.trafficnews.common.database.DownloadStore;
import cn.com.jt11.trafficnews.common.download.Downloader;
import cn.com.jt11.trafficnews.common.utils.ContextUtils;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;

public class BaseApplication extends Application {

    /**
     * Passed to the HTTP client's retry setting; the download manager uses its own retry count of
     * 4.
     */
    private static final int RETRY_COUNT = 3;
    private static BaseApplication instance;
    private DaoSession daoSession;
    private SQLiteDatabase database;
    private TrafficNewsDaoMaster daoMaster;
    private TrafficNewsDaoMaster.UpgradeDropOpenHelper daoHelper;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Must run after onCreate, because the appVersion and deviceId headers read the static
     * instance, which stays null until onCreate assigns it. Numeric values become header strings
     * by concatenating them with an empty string.
     */
    private void initNoHttp() {
        HttpLogger.setDebug(AppConstants.DEBUG);
        HttpLogger.setTag("NoHttp");
        // Timeouts are in milliseconds: 30 * 1000 gives 30 seconds each for connect and read.
        NoHttp.initialize(NoHttpConfig.newBuilder(getApplicationContext())
                .connectionTimeout(30 * 1000)
                .readTimeout(30 * 1000)
                .cacheStore(new DiskCacheStore(this).setEnable(true))
                .cookieStore(new CookieStore(this).setEnable(true))
                .networkExecutor(new HttpDefaultConfig())
                .addHeader("macNo", VersionUtils.getMacNo() + "")
                .addHeader("interfaceVersion", "1")
                .addHeader("requestSource", "1")
                .addHeader("mobileModel", VersionUtils.getMobileModel())
                .addHeader("mobileOsVersion", VersionUtils.getOsVersion())
                .addHeader("appVersion", VersionUtils.getAppVersion(BaseApplication.getInstance()) + "")
                .addHeader("deviceId", SystemUtils.getDeviceId(BaseApplication.getInstance()))
                .addHeader("packageName", getPackageName())
                .addHeader("Referer", "http://www.news-portal.example")
                .retry(RETRY_COUNT)
                .build());

    }

    private void initModules() {
        CacheFileManager.getInstance().setContext(this);
        Downloader.getInstance().setContext(this);
        DownloadStore.getInstance().init(this);

        // Allows at most two concurrent downloads, each retried up to four times, with a retry
        // interval value of 1.
        DownloadConfig config = new DownloadConfig.Builder()
                .setMaxTasks(2)
                .setMaxRetryCount(4)
                .setRetryInterval(1)
                .build();
        DownloadManager.getInstance().init(config);
    }

    private void initGreenDao() {
        daoHelper = new TrafficNewsDaoMaster.UpgradeDropOpenHelper(this, "pd", null);
        database = daoHelper.getWritableDatabase();
        daoMaster = new TrafficNewsDaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * The steps run in a fixed order. Any exception is printed and the remaining steps are
     * skipped, so a failure in initGreenDao leaves the session null and the download modules
     * uninitialized.
     */
    public void init() {
        try {
            ContextUtils.init(this);

            initNoHttp();

            initGreenDao();

            initModules();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ContextUtils is initialized here as well as in init(), so it works even if init() is
        // never called.
        ContextUtils.init(this);
        instance = this;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
