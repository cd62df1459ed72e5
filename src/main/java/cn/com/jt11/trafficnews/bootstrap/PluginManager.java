/*
 * Sets up the RePlugin host and reports plugin install results to a log endpoint. init stores the
 * Application, then passes the framework a config from createConfig, installs MultiDex and turns
 * off the debugger. That config registers PluginEventCallbacks, whose install callbacks each start
 * a new thread. The thread builds a map of plugin, app and device details in uploadInstallLog and
 * posts it through FailRepository to SharedPrefs.upgradeUrl plus /appLog/save. mContext must be
 * set before createConfig runs and before any upload, because both read it.
 */
package cn.com.jt11.trafficnews.bootstrap;

import android.app.Application;
import android.content.Context;
import androidx.multidex.MultiDex;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.AppUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.repository.FailRepository;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.gen.RePluginHostConfig;
import com.qihoo360.replugin.h;
import com.qihoo360.replugin.j;
import com.qihoo360.replugin.model.PluginInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 插件管理器 - 基于RePlugin插件化框架
 * <p>
 * 单例模式管理插件：
 * - 初始化RePlugin框架配置
 * - 插件安装结果回调和日志上传
 */
public final class PluginManager {

    private PluginManager() {
    }

    /**
     * Null until init; uploadInstallLog reads the package name through it.
     */
    private Application mContext = null;

    /**
     * 单例持有者 - 静态内部类（延迟加载，线程安全）
     */
    private static final class Holder {
        private static PluginManager sInstance = new PluginManager();
    }

    /**
     * 初始化插件框架
     *
     * @param application 应用实例
     */
    public final void init(Application application) {
        // Assigned first because createConfig passes mContext to the callbacks it registers.
        mContext = application;
        int maxActivityInstances = RePluginHostConfig.ACTIVITY_PIT_COUNT_TASK;
        RePlugin.a_2.a(mContext, createConfig());
        MultiDex.install(application);
        RePlugin.enableDebugger(application, false);
    }

    public final void stop() {
        RePlugin.a_2.a();
    }

    /**
     * 获取插件管理器单例
     */
    public static PluginManager getInstance() {
        return Holder.sInstance;
    }

    /**
     * 创建插件框架配置
     * <p>
     * 配置内容：
     * - 注册插件事件回调
     * - 添加证书签名
     *
     * @return 插件框架配置对象
     */
    private final h createConfig() {
        h config = new h();

        config.b(true);
        config.a(true);
        // The callbacks capture mContext here, which is why init must set it before calling
        // createConfig.
        config.a(new PluginEventCallbacks(mContext));
        config.a(new com.qihoo360.replugin.f(mContext));
        // Registers a certificate signature with RePlugin as part of building the config.
        RePlugin.addCertSignature("D627C96B4FD0E748A3FC1B4EEF0E0536");
        config.e(true);
        return config;
    }

    /**
     * 上报插件安装结果
     *
     * @param name   插件名称
     * @param result 安装结果
     */
    private void reportPluginInstallAsync(String name, j.a_2 result) {
        // Each install result gets its own thread; any exception, including one from parsing the
        // name, is printed and nothing is uploaded.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Takes the text from the first "p" up to the last four characters. For
                    // example, "plugin_news.jar" has length 15, so the slice is 0 to 11, giving
                    // "plugin_news". A name with no "p" makes substring throw, and the catch below
                    // handles it.
                    int indexOf = name.indexOf("p");
                    int endIndex = name.length() - 4;

                    String name_split = name.substring(indexOf, endIndex);
                    // May return null, and uploadInstallLog accepts a null info.
                    PluginInfo pluginInfo = RePlugin.getPluginInfo(name_split);
                    uploadInstallLog(name_split, pluginInfo, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 上传插件安装结果日志到服务器
     * <p>
     * 收集信息包括：
     * - 插件名称、版本、大小、包名、路径
     * - 安装结果
     * - 主应用版本、设备信息
     * - 创建时间戳
     *
     * @param name       插件名称
     * @param pluginInfo 插件信息
     * @param result     安装结果
     */
    private void uploadInstallLog(final String name, PluginInfo pluginInfo, j.a_2 result) {
        // The finally block always posts. If building the map throws partway, the map holds only
        // the entries added so far, or is null when the failure came before it was created.
        SimpleDateFormat simpleDateFormat;
        Date date;
        Map<String, Object> param = null;
        try {
            Long fileLength;
            long timeMillis = System.currentTimeMillis();
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            date = new Date(timeMillis);
            param = new HashMap<>();
            // With a null info, version, package name and path are sent as null and the file size
            // as 0.
            param.put("pluginVersionCode", pluginInfo == null ? null : pluginInfo.getVersion() + "");
            param.put("pluginVersionName", "123");
            param.put("pluginName", name);
            if (pluginInfo == null) {
                fileLength = 0L;
            } else {
                fileLength = pluginInfo.getApkFile().length();
            }
            param.put("pluginFileSize", fileLength);
            String packageName = pluginInfo == null ? null : pluginInfo.getPackageName();
            param.put("pluginPackageName", packageName);
            param.put("pluginPath", pluginInfo == null ? null : pluginInfo.getPath());
            // The label starts with "成功了" for SUCCEED and "失败了" for any other result, followed by
            // the result's string form.
            if (result.equals(j.a_2.SUCCEED)) {
                param.put("pluginInstallResult", "成功了" + "  :  " + result);
            } else {
                param.put("pluginInstallResult", "失败了" + "  :  " + result);
            }
            // Throws if init has not run, so the post goes out with only the plugin fields.
            param.put("appPackageName", mContext.getApplicationContext().getPackageName());
            param.put("appVersionCode", AppUtils.getVersionCode(BaseApplication.getInstance()));
            param.put("appVersionName", AppUtils.getVersionName(BaseApplication.getInstance()));
            param.put("mobileModel", AppUtils.getDeviceModel());
            param.put("mobileOsVersion", AppUtils.getOsVersion());
            String timeName = simpleDateFormat.format(date);
            param.put("pluginCreateTime", timeName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            new FailRepository().reportFail(SharedPrefs.upgradeUrl + "/appLog/save", param);
        }
    }

    /**
     * 插件事件回调处理类
     * <p>
     * RePlugin框架事件回调：
     * - 插件安装结果上报到服务器
     */
    private class PluginEventCallbacks extends j {
        private static final String TAG = "HostEventCallbacks";

        public PluginEventCallbacks(Context context) {
            super(context);
        }

        /**
         * 插件安装结果回调，异步上报安装结果
         *
         * @param alias  插件别名
         * @param result 安装结果
         */
        @Override
        public void a(String alias, j.a_2 result) {
            // The parent runs first, then the alias is reported on another thread and treated as a
            // file name to slice.
            super.a(alias, result);
            reportPluginInstallAsync(alias, result);
        }

        /**
         * 在新线程中以成功结果上报该插件的安装日志
         *
         * @param info 插件信息
         */
        @Override
        public void a(PluginInfo info) {
            // Unlike the alias path, this one skips name parsing, uses info.getAlias() directly
            // and always reports SUCCEED.
            super.a(info);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadInstallLog(info.getAlias(), info, j.a_2.SUCCEED);
                }
            }).start();
        }

        /**
         * 仅调用父类实现
         *
         * @param process     进程名
         * @param binderName  Binder名
         * @param isConnected 是否连接成功
         */
        @Override
        public void a(String process, String binderName, boolean isConnected) {
            super.a(process, binderName, isConnected);
        }
    }

}
