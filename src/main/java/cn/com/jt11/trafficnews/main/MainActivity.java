/*
 * Launch screen that, on each start, either shows a user-agreement dialog built from a bundled
 * asset or goes straight into the app, then routes to the guide, purpose-choice or home screen and
 * possibly an opening-ad screen, using values stored in SharedPrefs. onCreate compares the
 * installed version code with "isShowProtocolDialog". Agreeing stores the current version code, so
 * the dialog returns only after a version code increase. enterApp then initialises the SDK, calls
 * goToNextPage and starts background work for channel data, prohibition status, device login and
 * login refresh. All of that work reads the prefs field, so onCreate must set it first; a separate
 * upgrade path checks the server and downloads and installs a newer APK.
 */
package cn.com.jt11.trafficnews.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.model.ArticleItem;
import cn.com.jt11.trafficnews.common.model.SearchHistory;
import cn.com.jt11.trafficnews.common.greendao.gen.UserChannelDao;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.ContextUtils;
import cn.com.jt11.trafficnews.common.util.Md5Util;
import cn.com.jt11.trafficnews.data.bean.ApkBean;
import cn.com.jt11.trafficnews.data.bean.ApkParams;
import cn.com.jt11.trafficnews.data.bean.BillingBean;
import cn.com.jt11.trafficnews.data.bean.ClearLogin;
import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;
import cn.com.jt11.trafficnews.plugins.home.activity.ChoicePurposeActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.GuideActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.LeafletMainActivity;
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;
import cn.com.jt11.trafficnews.plugins.home.data.bean.protocol.ProtocolBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyBean;
import cn.com.jt11.trafficnews.plugins.user.activity.CommonWebViewActivity;
import cn.com.jt11.trafficnews.presenter.DownloadPresenter;
import cn.com.jt11.trafficnews.view.DownloadView;
import cn.com.jt11.trafficnews.view.UpgradeDialog;
import cn.com.jt11.trafficnews.prohibit.presenter.ProhibitLoader;
import cn.com.jt11.trafficnews.prohibit.view.ProhibitListView;
import cn.com.jt11.trafficnews.common.utils.SignUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

/**
 * Launcher activity with no UI of its own beyond the launch layout and the dialogs it shows; it
 * finishes itself once it has started the next screen.
 */
public class MainActivity extends BaseActivity {

    /**
     * Created in showUpgradeDialog and reused by its button and download callbacks, which re-show
     * it after an install attempt or a failed download.
     */
    private UpgradeDialog upgradeDialog;
    /**
     * Replaced by a new instance on every showDownloadProgress call; the download callbacks update
     * or dismiss whichever instance is current.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in onCreate before any other method runs; the background threads and dialog listeners
     * all read and write through this one instance.
     */
    private SharedPrefs prefs;
    /**
     * Holds the last successful upgrade response from checkAppUpgrade.
     */
    private ApkBean apkBean;

    /**
     * Runs the five steps in order on one new thread. initDefaultDatabase, initUserChannels,
     * touristDeviceLogin and refreshLogin each start a further thread, so their work finishes in
     * no fixed order relative to each other or to the screen change.
     */
    private void startBackgroundTasks() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                //初始化默认数据库
                initDefaultDatabase();

                //初始化频道数据
                initUserChannels();

                //检查用户禁言
                checkUserProhibit();

                //设备登录
                touristDeviceLogin();

                //获取刷新登信息
                refreshLogin();
            }
        }).start();
    }

    /**
     * Logs the user out locally by setting "islogin" to 0 and blanking the identity and rank
     * fields; unlike the ban branch in checkUserProhibit, it leaves "userPhoneNum" as it is.
     */
    private void clearLoginInfo(SharedPrefs prefs) {
        prefs.putInt("islogin", 0);
        prefs.putString("username", "");
        prefs.putString("userheadimg", "");
        prefs.putString("userId", "");
        prefs.putString("userToken", "");
        prefs.putString("prohibitCodes", "");
        prefs.putString("rankCode", "");
        prefs.putString("inviteCode", "");
    }

    private void goToNextPage() {
        // A missing "isShowGuide" reads as -1, so a first install always goes to the guide; once
        // that value holds the current version code, later starts skip it until the version code
        // rises.
        if (VersionUtils.getVersionCode(MainApplication.getInstance()) > prefs.getIntOrMinusOne("isShowGuide")) {
            Intent intent = new Intent(MainActivity.this, GuideActivity.class);
            startActivity(intent);
            // The guide path returns here without touching the opening-ad data below.
            finish();
        } else {
            // -1 means no bottom tab has been stored yet, so the user is sent to choose a purpose
            // first.
            if (prefs.getIntOrMinusOne("mainBottomposition")==-1){
                Intent intent = new Intent(MainActivity.this, ChoicePurposeActivity.class);
                startActivity(intent);
            }else {
                // A logged-in user whose stored tab is 0 also goes to purpose choice, with
                // "isShowLook" set to 2; every other case opens the home screen.
                if (prefs.getIntOrMinusOne("islogin") ==1 && prefs.getIntOrMinusOne("mainBottomposition")==0){
                    Intent intent = new Intent(MainActivity.this, ChoicePurposeActivity.class);
                    intent.putExtra("isShowLook",2);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(MainActivity.this, cn.com.jt11.trafficnews.plugins.home.activity.MainActivity.class);
                    startActivity(intent);
                }
            }
            // The opening-ad screen is started on top of the screen chosen above. Any parse or
            // data error is caught here so that finish() below still runs.
            try {
                String openJson = prefs.getString2("billingJsonData");
                int startPosition = prefs.getIntOrMinusOne("startBillingPosition");
                // No stored position means start from the first ad entry.
                if (startPosition == -1){
                    startPosition = 0;
                }
                HttpLogger.log("开屏存的啥：：：：：：" + openJson);

                // A null or empty stored string makes Gson return null, which skips the ad logic.
                BillingBean.DataBean.OpAdInfoVoBean openDataBean = new Gson().fromJson(openJson, BillingBean.DataBean.OpAdInfoVoBean.class);
                if (openDataBean != null) {
                    List<BillingBean.DataBean.OpAdInfoVoBean.OpAdStartVoListBean> list = openDataBean.getOpAdStartVoList();
                    if (list != null && list.size() > 0) {
                        // An in-range position with an image path shows the ad and leaves the
                        // position as it is; an entry with no image is skipped by moving the
                        // stored position on by one for the next launch.
                        if (startPosition < list.size()){
                            String path = list.get(startPosition).getImgBitmap();
                            if (!TextUtils.isEmpty(path)) {
                                Intent intent = new Intent(this, LeafletMainActivity.class);
                                startActivity(intent);
                            } else {
                                prefs.putInt("startBillingPosition",startPosition+1);
                            }
                        }else {
                            // An out-of-range position wraps to 0. For example, with 3 entries and
                            // a stored position of 3, entry 0 is used: it is shown if it has an
                            // image, otherwise the next launch starts at 1.
                            prefs.putInt("startBillingPosition",0);
                            String path = list.get(0).getImgBitmap();
                            if (!TextUtils.isEmpty(path)) {
                                Intent intent = new Intent(this, LeafletMainActivity.class);
                                startActivity(intent);
                            } else {
                                prefs.putInt("startBillingPosition",1);
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            finish();
        }
    }

    /**
     * Runs on its own thread and seeds default rows only into tables that are empty, so existing
     * user choices are never overwritten. Any database error is printed and ignored.
     */
    private void initDefaultDatabase() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AbstractDao dao = BaseApplication.getInstance()
                            .getDaoSession()
                            .getUserChannelDao();
                    // An empty channel table gets one fixed channel row.
                    if (dao.loadAll().size() == 0) {
                        ArticleItem channelItem = new ArticleItem(null, "100002", "交通头条", "1", "fix");
                        dao.insert(channelItem);
                    }

                    AbstractDao tdao = BaseApplication.getInstance()
                            .getDaoSession()
                            .getUserVideoChannelDao();
                    // An empty video channel table gets two fixed rows; the same seeding applies
                    // on any later start that finds the table empty again.
                    if (tdao.loadAll().size() == 0) {
                        SearchHistory searchHistory1 = new SearchHistory(null, "200001", "关注");
                        SearchHistory searchHistory2 = new SearchHistory(null, "200002", "推荐");
                        tdao.insert(searchHistory1);
                        tdao.insert(searchHistory2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Asks the upgrade service whether a newer build exists. Without a network, on any result code
     * other than "1000", on request failure, or when the server version is not higher, it falls
     * through to goToNextPage, so startup never waits on the dialog in those cases.
     */
    private void checkAppUpgrade() {
        if (NetworkUtils.isNetworkAvailable()) {
            // The local version code is sent as a string; the remaining constructor values are
            // fixed request fields.
            ApkParams.BodyBean.AppInfoBean appInfoBean = new ApkParams.BodyBean.AppInfoBean("" + VersionUtils.getVersionCode(BaseApplication.getInstance()),
                    VersionUtils.getVersionName(BaseApplication.getInstance()),
                    "1", "1",
                    getPackageName(), "2.2.4");
            Map<String, Object> params = new HashMap<>();
            params.put("appInfo", appInfoBean);
            params.put("pluginInfos", new ArrayList<>());
            new DataPresenter<ApkBean>(new BaseView<ApkBean>() {
                @Override
                public void showData(ApkBean data) {
                    if ("1000".equals(data.getResultCode())) {
                        apkBean = data;
                        // Only a strictly higher server version code shows the dialog. For
                        // example, server 42 against local 41 shows it, while 41 against 41
                        // continues normally.
                        if (data.getData().getAppInfo().getVersionCode() > VersionUtils.getVersionCode(BaseApplication.getInstance())) {
                            showUpgradeDialog(data);
                        } else {
                            goToNextPage();
                        }

                    } else {
                        goToNextPage();
                    }
                }

                @Override
                public void showFailureMessage(String errorCode,String errorMsg) {
                    goToNextPage();
                }

                @Override
                public void showFinish() {

                }
            }).requestData(SharedPrefs.upgradeUrl + "/appUpgrade/getAppUpgrade", params, ApkBean.class);
        } else {
            goToNextPage();
        }
    }

    /**
     * Parses the bundled agreement JSON and shows the consent dialog with its text and link list.
     */
    private void loadProtocol() {

        Gson gson = new Gson();
        String json = readProtocolJson();
        ProtocolBean bean = gson.fromJson(json, ProtocolBean.class);
        showProtocolDialog(bean.getData().getContent(), bean.getData().getLinkContent());

    }

    /**
     * 判断禁言信息
     */
    private void checkUserProhibit() {
        try {
            // Resets "isbreaktask" to "0" on every call, whether or not the user is logged in.
            prefs.putString("isbreaktask", "0");
            // Only logged-in users are checked; the request runs through ProhibitLoader with no
            // parameters.
            if (prefs.getIntOrMinusOne("islogin") == 1) {
                new ProhibitLoader(new ProhibitListView() {
                    @Override
                    public void showProhibitList(ProhibitBean data) {

                        if ("1000".equals(data.getResultCode())) {
                            // A substring check on the returned code string: if it contains
                            // "100001", the user is logged out locally, including the stored phone
                            // number. Otherwise the codes are saved for other screens to read.
                            if (data.getData().getProhibitCodes().contains("100001")) {
                                prefs.putInt("islogin", 0);
                                prefs.putString("userPhoneNum", "");
                                prefs.putString("username", "");
                                prefs.putString("userheadimg", "");
                                prefs.putString("userId", "");
                                prefs.putString("userToken", "");
                                prefs.putString("prohibitCodes", "");
                                prefs.putString("rankCode", "");
                                prefs.putString("inviteCode", "");
                            } else {
                                prefs.putString("prohibitCodes", data.getData().getProhibitCodes());
                            }
                        }
                    }

                    @Override
                    public void showMessage(String msg) {

                    }

                    @Override
                    public void showErrorMessage() {

                    }
                }).fetchProhibit(SharedPrefs.apiUrl + "/uc/user/getUserProhibit", new HashMap<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces a local logout at most once per app version code, tracked as a JSON list of (version,
     * status) records under "clearLogin". It uses its own SharedPrefs instance, which hides the
     * field of the same name.
     */
    private void handleClearLoginRecords(){
        SharedPrefs prefs = SharedPrefs.init(BaseApplication.getInstance());
        String clearString = prefs.getString2("clearLogin");

        Gson gson = new Gson();
        if (clearString!=null && clearString.length()!=0){
            List<ClearLogin.RecordMessage> list = gson.fromJson(clearString, ClearLogin.class).getList();
            // Becomes 2 once a record for the current version code is found; staying 1 means this
            // version has no record yet.
            int isState = 1;
            for (int i = 0;i < list.size();i++){
                if (list.get(i).getVersion().equals(VersionUtils.getVersionCode(BaseApplication.getInstance())+"")){
                    isState = 2;
                    // A matching record with status 0 triggers the logout and is marked 1, so a
                    // later call for the same version does nothing.
                    if (list.get(i).getStatus() == 0){
                        clearLoginInfo(prefs);

                        list.get(i).setStatus(1);

                    }
                }
            }

            // No record for this version: log out and append one marked as done. For example,
            // stored [("40",1)] on version 41 logs out and stores [("40",1),("41",1)].
            if (isState == 1){
                clearLoginInfo(prefs);

                list.add(new ClearLogin.RecordMessage(VersionUtils.getVersionCode(BaseApplication.getInstance())+"",1));
            }
            prefs.putString("clearLogin",gson.toJson(new ClearLogin(list)));
        }else {
            // No stored history at all: log out and start the list with the current version.
            clearLoginInfo(prefs);

            List<ClearLogin.RecordMessage> list = new ArrayList<>();
            list.add(new ClearLogin.RecordMessage(VersionUtils.getVersionCode(BaseApplication.getInstance())+"",1));
            prefs.putString("clearLogin",gson.toJson(new ClearLogin(list)));
        }

    }


    /**
     * Loads channel data on its own thread through MainApplication, using the user channel DAO;
     * errors are printed and ignored.
     */
    private void initUserChannels() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    UserChannelDao mDao = BaseApplication.getInstance().getDaoSession().getUserChannelDao();
                    MainApplication.getInstance().initChannels(mDao);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Reads the asset "protocol.json" as text, joining its lines with "\n". On an IOException it
     * returns whatever was read so far, and the streams are closed outermost reader first.
     */
    private String readProtocolJson() {
        AssetManager assetManager = this.getApplicationContext().getAssets();
        BufferedReader bf = null;
        InputStreamReader isr = null;
        InputStream is = null;

        StringBuffer sb = new StringBuffer();
        try {
            is = assetManager.open("protocol.json");
            isr = new InputStreamReader(is);
            bf = new BufferedReader(isr);
            // The first line is appended without a separator, so the result has no leading
            // newline.
            sb.append(bf.readLine());
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append("\n" + line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bf != null)
                    bf.close();
                if (isr != null)
                    isr.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 刷新登陆用户的登录信息
     */
    private void refreshLogin() {
        // Only runs for a logged-in user, sending an encrypted request with no parameters on its
        // own thread. The empty callbacks ignore the response here.
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> params = new HashMap<>();
                    new DataPresenter<StudyBean>(new BaseView<StudyBean>() {
                        @Override
                        public void showData(StudyBean data) {

                        }

                        @Override
                        public void showFailureMessage(String errorCode,String errorMsg) {

                        }

                        @Override
                        public void showFinish() {

                        }
                    }).requestDataEncrypted(SharedPrefs.apiUrl + "/uc/user/login/refresh", params, true, StudyBean.class);
                }
            }).start();
        }
    }

    /**
     * Registers the device ID with the server on its own thread, every time the app enters.
     */
    private void touristDeviceLogin() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("deviceId", SystemUtils.getDeviceId(BaseApplication.getInstance()));
                new DataPresenter<TouristBean>(new BaseView<TouristBean>() {
                    @Override
                    public void showData(TouristBean data) {
                        if ("1000".equals(data.getResultCode())){
                            // The returned user ID is stored only when nobody is logged in, so a
                            // real account's ID is not replaced by the device one.
                            if (MainActivity.this.prefs.getIntOrMinusOne("islogin") != 1){
                                MainActivity.this.prefs.putString("userId",data.getData().getUserId());
                            }
                        }
                    }

                    @Override
                    public void showFailureMessage(String errorCode,String errorMsg) {

                    }

                    @Override
                    public void showFinish() {

                    }
                }).requestData(SharedPrefs.apiUrl + "/uc/user/userDeviceIdLogin", params, TouristBean.class);
            }
        }).start();
    }

    /**
     * Builds the agreement text from content containing the marker "***$***". The text before the
     * first marker is followed by each link word as a blue, underline-free clickable span, with
     * "和" between words, and then the text after the last marker. The "+ 7" skips the marker's
     * seven characters. For example, "请阅读***$***后同意" with words 用户协议 and 隐私政策 yields
     * "请阅读用户协议和隐私政策后同意".
     */
    private void showProtocolDialog(String content, final List<ProtocolBean.DataBean.LinkContentBean> list) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // The dialog cannot be dismissed by back or an outside tap, so only the two buttons below
        // can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View inflate = LayoutInflater.from(this).inflate(R.layout.protocol_dialog, null);
        TextView tv = ((TextView) inflate.findViewById(R.id.content));
        List<SpannableString> spannableStringList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                spannableStringList.add(new SpannableString(list.get(i).getWord()));
            }
        }
        tv.setText(content.substring(0, content.indexOf("***$***")));
        for (int i = 0; i < spannableStringList.size(); i++) {
            final SpannableString spannableString = spannableStringList.get(i);
            // The loop index is copied into a final local so that each click handler opens the URL
            // of its own link.
            final int linker = i;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    Intent intent = new Intent(MainActivity.this, CommonWebViewActivity.class);
                    // Link URLs from the asset are relative and are appended to the API base URL.
                    intent.putExtra("educationUrl", SharedPrefs.apiUrl + list.get(linker).getUrl());
                    intent.putExtra("topTitle", "");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Leaves the link unstyled apart from the colour span set below.
                    ds.setUnderlineText(false);
                }
            }, 0, spannableString.length(), 24);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color0176cf));
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TypefaceSpan typefaceSpan = new TypefaceSpan("default");
            spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.append(spannableString);

            if (i < spannableStringList.size() - 1)
                tv.append("和");
        }
        tv.append(content.substring(content.lastIndexOf("***$***") + 7));
        // Needed for taps on the ClickableSpans to reach their onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        (inflate.findViewById(R.id.refuse)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing ends the whole process, so the app cannot be used without agreeing.
                System.exit(0);
            }
        });
        (inflate.findViewById(R.id.agree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Storing the current version code hides the dialog on later starts until the
                // version code rises.
                prefs.putInt("isShowProtocolDialog", VersionUtils.getVersionCode(MainApplication.getInstance()));

                enterApp();
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog content is sized to the full display width.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the launch layout draw behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        setContentView(R.layout.activity_launch);

        // Must come before the checks below and before any background step, since all of them read
        // this field.
        prefs = SharedPrefs.init(BaseApplication.getInstance());

        // A missing key reads as -1, so a first install always shows the agreement first.
        if (VersionUtils.getVersionCode(MainApplication.getInstance()) > prefs.getIntOrMinusOne("isShowProtocolDialog")) {
            loadProtocol();
        } else {
            enterApp();
        }
    }

    /**
     * Entry point after agreement, reached from onCreate or the agree button; the SDK is
     * initialised only at this point.
     */
    public void enterApp() {
        MainApplication.getInstance().initSdk();

        boolean changed = ContextUtils.isAppDataDirChanged(this);

        // When the data directory is reported as changed, only a toast is shown and no navigation
        // happens.
        if (changed) {

            ToastUtils.showShort("禁止使用分身软件打开交道APP");
        } else {
            // When the activity is started from the launcher into a task that already exists, it
            // just finishes, so the running task is brought back rather than restarted.
            if (!isTaskRoot() && getIntent() != null) {
                String action = getIntent().getAction();
                if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
            // Navigation is started before the background tasks; goToNextPage finishes this
            // activity, but the background thread still runs using the prefs field.
            goToNextPage();
            startBackgroundTasks();
        }
    }

    /**
     * Creates and shows a fresh non-cancelable 0–100 progress dialog starting at the given value.
     */
    public void showDownloadProgress(int current) {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("正在下载中,请稍后...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);

        progressDialog.show();
        progressDialog.setProgress(current);
    }

    /**
     * Builds and shows the upgrade dialog on the UI thread. The APK is cached under the external
     * "apk" directory as md5(downloadUrl) + ".apk", so each download URL maps to one file name.
     */
    public void showUpgradeDialog(final ApkBean apkBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                upgradeDialog = new UpgradeDialog(MainActivity.this);
                upgradeDialog.setTitle("发现新版本")
                        .setContent(apkBean.getData().getAppInfo().getUpgradeContent());
                upgradeDialog.setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable()) {
                            upgradeDialog.dismiss();

                            // A cached file is reused only if its byte length, written as a
                            // decimal string, equals the server's fileSize string. For example, a
                            // file of 1048576 bytes matches "1048576".
                            if (new File(getExternalFilesDir("apk"), Md5Util.md5(apkBean.getData().getAppInfo().getDownloadUrl()) + ".apk").isFile()
                                    && String.valueOf(new File(getExternalFilesDir("apk"), Md5Util.md5(apkBean.getData().getAppInfo().getDownloadUrl()) + ".apk").length()).equals(apkBean.getData().getAppInfo().getFileSize())) {
                                File file = new File(getExternalFilesDir("apk"), Md5Util.md5(apkBean.getData().getAppInfo().getDownloadUrl()) + ".apk");
                                SignUtils.installApk(MainActivity.this, file.getAbsolutePath());

                                // Shows the dialog again after starting the installer, so it is
                                // still there if the user returns without installing.
                                if (!upgradeDialog.isShowing()) {
                                    upgradeDialog.show();
                                }
                            } else {
                                // A missing or size-mismatched file is deleted before downloading
                                // again into the same directory.
                                new File(getExternalFilesDir("apk"), Md5Util.md5(apkBean.getData().getAppInfo().getDownloadUrl()) + ".apk").delete();

                                new DownloadPresenter(new DownloadView() {
                                    @Override
                                    public void onDownloaded(File file) {
                                        final String path = file.getAbsolutePath();
                                        HttpLogger.log("路径：：：：" + path);
                                        if (path != null) {
                                            SignUtils.installApk(MainActivity.this, file.getAbsolutePath());
                                        } else {
                                            ToastUtils.showShortOnMainThread("请检查文件是否存在！");
                                        }
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        // On failure the progress dialog is closed and the upgrade
                                        // dialog shown again so the user can retry.
                                        progressDialog.dismiss();

                                        if (!upgradeDialog.isShowing()) {
                                            upgradeDialog.show();
                                        }
                                    }

                                    @Override
                                    public void updateProgress(int progress) {

                                        // Progress at or above the maximum of 100 closes the
                                        // dialog instead of setting the value.
                                        if (progress >= progressDialog.getMax()) {
                                            progressDialog.dismiss();
                                        } else {
                                            progressDialog.setProgress(progress);
                                        }
                                    }
                                }).downloadFile(apkBean.getData().getAppInfo().getDownloadUrl(), getExternalFilesDir("apk").getPath());
                                // The progress dialog is created after the download call, and the
                                // callbacks above rely on it through the progressDialog field.
                                showDownloadProgress(0);
                            }

                        } else {
                            ToastUtils.showLong(getString(R.string.no_network));
                        }
                    }
                });
                // In forced mode the dialog cannot be cancelled and has no "later" button, so
                // updating is the only way to close it.
                if (apkBean.getData().getAppInfo().getUpgradeMode() == 1) { //强制升级
                    upgradeDialog.setForced();

                    upgradeDialog.setCancelable(false);
                } else {
                    upgradeDialog.setNegativeButton("稍后再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "Later" continues startup as if no upgrade existed.
                            goToNextPage();
                        }
                    });
                }

                upgradeDialog.setCanceledOnTouchOutside(false);
                // The guard avoids calling show() on a dialog that is already visible.
                if (!upgradeDialog.isShowing()) {
                    upgradeDialog.show();
                }
            }
        });
    }

}
