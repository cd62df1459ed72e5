package cn.com.jt11.trafficnews;

import android.app.Application;
import android.content.Context;

import cn.com.jt11.trafficnews.bootstrap.AppInitializer;
import cn.com.jt11.trafficnews.bootstrap.PluginManager;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.greendao.gen.UserChannelDao;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaIjkplayer;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * The real application, which SophixStubApplication hands over to. It sets up the request layer,
 * the database and the downloads at once (BaseApplication.init), and the outside SDKs only once
 * the user has agreed to the protocol (initSdk, from the launch screen).
 */
public class MainApplication extends BaseApplication {

    private static MainApplication instance;

    /** The face check's settings, shared by the screens that start a face check. */
    public static FaceConfig faceConfig;
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    public static boolean isLivenessRandom;

    private UserChannelDao userChannelDao;

    public static MainApplication getInstance() {
        return instance;
    }

    public static MainApplication getMainApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Activities report to the Application the system created, which may be the stub that
        // handed over to this one.
        Context host = getApplicationContext();
        (host instanceof Application ? (Application) host : this)
                .registerActivityLifecycleCallbacks(ViewManager.getInstance());
        init();
        // The videos play through the ijk player's adapter (cn/jzvd/JZMediaIjkplayer).
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
    }

    /** Starts the outside SDKs: push, crash reports, the image picker, the WeChat secret, plug-ins. */
    public void initSdk() {
        // Crash reports go to the back end that the URLs name (the setting trafficnews.backend).
        CrashReport.setServerUrl(SharedPrefs.upgradeUrl + "/bugly");
        AppInitializer.getInstance()
                .initJPush(this)
                .initCrashReport()
                .initImagePicker()
                .loadAppSecret();
        PluginManager.getInstance().init(this);
    }

    /** Keeps the user's channel table, which the news pager reads its tabs from. */
    public void initChannels(UserChannelDao dao) {
        userChannelDao = dao;
    }

    /** The user's channel table; null until the launch screen has handed it over. */
    public UserChannelDao getUserChannelDao() {
        return userChannelDao;
    }
}
