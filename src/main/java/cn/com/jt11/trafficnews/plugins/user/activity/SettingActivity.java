/*
 * Settings screen that wires up its rows in initViews and routes each tap through onClick to
 * another screen or to a local action. The logout, phone, password and account rows are shown only
 * when the stored islogin value is 1. Logout resets a fixed set of preference keys and
 * AppConstants counters, then notifies other components through two broadcasts and an EventBus
 * post. It also requests a device-id login that may store a new userId, and then closes the
 * screen. The password row's title also acts as state: initViews and onRestart set it from
 * is_password, and onClick reads it back to choose between the set-password and change-password
 * screens.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.cache.disk.DiskCache;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpManager;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;
import cn.com.jt11.trafficnews.verificationcode.VerificationCodePresenter;
import cn.com.jt11.trafficnews.views.verificationcode.VerificationCodeView2;
import cn.com.jt11.trafficnews.plugins.login.activity.ChangePasswordActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.UserServiceAgreementActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PrimevalStudyActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.presenter.tourist.TouristPresenter;
import cn.com.jt11.trafficnews.view.tourist.TouristView;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements VerificationCodeView2 so it can be passed to the logout request's presenter; its
 * callbacks are left empty, so the logout response is never inspected.
 */
public class SettingActivity extends SlidingActivity implements VerificationCodeView2, View.OnClickListener {
    private TextView outLoginView;
    private TextView phoneText, versionText, cacheSizeText, passwordTitleText;
    private AutoRelativeLayout phoneLayout, agreementLayout, editionLayout, cleanCacheLayout, passwordLayout, aboutUsLayout, privacyLayout, accountLayout;
    private SharedPrefs preferences;
    /**
     * Created when the field is initialised, before onCreate, from the application instance; it
     * supplies the size shown in the cache row.
     */
    private DiskCache cacheManager = DiskCache.getInstance(MainApplication.getInstance());

    private void initViews() {
        preferences = SharedPrefs.getInstance();
        outLoginView = findViewById(R.id.outlogin);
        outLoginView.setOnClickListener(this);
        agreementLayout = findViewById(R.id.user_setting_useragreement);
        agreementLayout.setOnClickListener(this);
        editionLayout = findViewById(R.id.user_setting_editioncode);
        editionLayout.setOnClickListener(this);
        phoneText = findViewById(R.id.user_setting_setphone_phone);
        versionText = findViewById(R.id.user_setting_editioncode_code);
        phoneLayout = findViewById(R.id.user_setting_setphone);
        phoneLayout.setOnClickListener(this);
        accountLayout = findViewById(R.id.user_setting_set_account);
        accountLayout.setOnClickListener(this);
        versionText.setText(VersionUtils.getVersionName(BaseApplication.getInstance()));
        cleanCacheLayout = findViewById(R.id.user_setting_clean_cache);
        cleanCacheLayout.setOnClickListener(this);
        cacheSizeText = findViewById(R.id.user_setting_cache_size);
        // Shows whatever getCacheSizeMb returns with an "M" suffix. Clearing the cache later sets
        // "0M" directly.
        cacheSizeText.setText(cacheManager.getCacheSizeMb() + "M");
        passwordLayout = findViewById(R.id.user_setting_set_password);
        passwordLayout.setOnClickListener(this);
        passwordTitleText = findViewById(R.id.set_password_title);
        aboutUsLayout = findViewById(R.id.user_setting_about_us);
        aboutUsLayout.setOnClickListener(this);
        privacyLayout = findViewById(R.id.user_setting_privacy);
        privacyLayout.setOnClickListener(this);
        // Any stored value other than 1 hides all four account rows, including the logout button.
        if (preferences.getIntOrMinusOne("islogin") == 1) {
            outLoginView.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            accountLayout.setVisibility(View.VISIBLE);
            phoneText.setText(preferences.getString2("userPhoneNum"));
            // The null check comes before equals; any value other than "1", including a missing
            // one, gives the set-password title, which onClick then maps to SetPasswordActivity.
            if (preferences.getString2("is_password") != null && preferences.getString2("is_password").equals("1")){
                passwordTitleText.setText("修改密码");
            } else {
                passwordTitleText.setText("设置密码");
            }
        } else {
            outLoginView.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            accountLayout.setVisibility(View.GONE);
        }
    }

    public void onfinish(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onVerificationCodeLoaded(VerificationCodeBean verificationCodeBean) {

    }

    @Override
    public void onRequestFailed(String failedMsg) {

    }

    @Override
    public void showErrorMessage() {

    }

    /**
     * Sends the device id to the device-login endpoint. This runs after logout has written the
     * placeholder userId "1", and a successful response replaces that placeholder with the id
     * returned by the server.
     */
    private void requestDeviceLogin() {
        Map<String, String> deviceIdLogoutParam = new HashMap<>();
        deviceIdLogoutParam.put("deviceId", SystemUtils.getDeviceId(BaseApplication.getInstance()));
        new TouristPresenter(new TouristView() {
            @Override
            public void showError() {

            }

            @Override
            public void showTourist(TouristBean touristBean) {
                // The id is stored only on code "1000" and only while islogin is still not 1, so a
                // response that arrives after someone has logged in again does not overwrite that
                // user's id.
                if ("1000".equals(touristBean.getResultCode()) && preferences.getIntOrMinusOne("islogin") != 1) {
                    preferences.putString("userId", touristBean.getData().getUserId());
                }
            }

            @Override
            public void showMessage(String message) {

            }
        }).requestTouristInfo(SharedPrefs.apiUrl + "/uc/user/userDeviceIdLogin", deviceIdLogoutParam);
    }

    /**
     * Disables one launcher component and then enables the other; DONT_KILL_APP keeps the running
     * process alive while the enabled state changes.
     */
    private void switchToLauncherTwo() {
        PackageManager mPackageManager = getPackageManager();
        mPackageManager.setComponentEnabledSetting(
                new ComponentName(
                        this,
                        "cn.com.jt11.trafficnews.NewsLuncherActivity"
                
), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        mPackageManager.setComponentEnabledSetting(new ComponentName(
                this,
                "cn.com.jt11.trafficnews.NewsLuncherActivity2"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Reverse of switchToLauncherTwo: it disables NewsLuncherActivity2 and enables
     * NewsLuncherActivity, again without killing the app.
     */
    private void switchToLauncherOne() {
        PackageManager mPackageManager = getPackageManager();
        mPackageManager.setComponentEnabledSetting(
                new ComponentName(
                        this,
                        "cn.com.jt11.trafficnews.NewsLuncherActivity2"
), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        mPackageManager.setComponentEnabledSetting(new ComponentName(
                this,
                "cn.com.jt11.trafficnews.NewsLuncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_setting_useragreement:
                startActivity(new Intent(this, UserServiceAgreementActivity.class));
                break;
            case R.id.user_setting_editioncode:
                startActivity(new Intent(this, VersionDescriptionActivity.class));
                break;
            case R.id.outlogin: {
                // The server logout call is made only when a network is available, but the local
                // reset below runs in both cases, so the user is always logged out on the device.
                if (NetworkUtils.isNetworkAvailable()) {
                    Map<String, String> logoutParam = new HashMap<>();
                    new VerificationCodePresenter(this).loadData(SharedPrefs.apiUrl + "/uc/user/logout", logoutParam);
                }
                preferences.putInt("islogin", 0);
                preferences.putString("username", "");
                preferences.putString("userheadimg", "");
                // The userId is set to the placeholder "1" rather than emptied; requestDeviceLogin
                // may later replace it with a device-based id.
                preferences.putString("userId", "1");
                preferences.putString("userToken", "");
                preferences.putString("prohibitCodes", "");
                preferences.putString("rankCode", "");
                preferences.putString("inviteCode", "");
                preferences.putString("is_complete", "1");

                // These three static counters are reset to 0 so that the next session starts from
                // zero.
                AppConstants.versionCode = 0;
                AppConstants.retryTimes = 0;
                AppConstants.maxRetries = 0;
                outLoginView.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra("breakChannel", "login");
                // The broadcast action is a plain string that happens to equal a fragment's class
                // name; only receivers registered for that exact action will get the
                // "breakChannel" extra.
                intent.setAction("cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment");
                sendBroadcast(intent);

                Intent platformIntent = new Intent();
                platformIntent.putExtra("platform_type", "1");
                platformIntent.setAction("switchingPlatform");
                sendBroadcast(platformIntent);
                // Posts the shared refreshCarLogAction value itself as the event, so subscribers
                // must match on that value's type.
                EventBus.getDefault().post(AppConstants.refreshCarLogAction);

                requestDeviceLogin();
                // Asks ViewManager to finish any PrimevalStudyActivity it tracks before this
                // screen closes itself.
                ViewManager.getInstance().finishActivity(PrimevalStudyActivity.class);
                finish();
                break;
            }
            case R.id.user_setting_setphone:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.user_setting_set_account:
                Intent accountIntent = new Intent(this, AccountActivity.class);
                accountIntent.putExtra("type", 1);
                startActivity(accountIntent);
                break;
            case R.id.user_setting_clean_cache:
                new AlertDialog.Builder(SettingActivity.this)
                        .setMessage("草稿、离线内容、图片均会被清除")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.showShort("清除成功");
                                // Clears both the disk cache and the HTTP cache store. The label
                                // is then set to "0M" directly rather than recomputed from
                                // getCacheSizeMb. The toast is shown before the clearing runs.
                                DiskCache.getInstance(MainApplication.getInstance()).clearAll();
                                HttpManager.getInstance().getCacheStore().clear();
                                cacheSizeText.setText("0M");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
            case R.id.user_setting_set_password:
                // Reads back the title set by initViews or onRestart; if the title is neither
                // string, the tap does nothing.
                if (passwordTitleText.getText().toString().equals("设置密码")) {
                    startActivity(new Intent(this, SetPasswordActivity.class));
                } else if (passwordTitleText.getText().toString().equals("修改密码")) {
                    startActivity(new Intent(this, ChangePasswordActivity.class));
                }
                break;
            case R.id.user_setting_about_us:
                Intent aboutUsIntent = new Intent(this, LoadWebViewActivity.class);
                aboutUsIntent.putExtra("topTitle", "联系我们");
                startActivity(aboutUsIntent);
                break;
            case R.id.user_setting_privacy:
                Intent privacyIntent = new Intent(this, CommonWebViewActivity.class);
                privacyIntent.putExtra("topTitle", "隐私政策");
                privacyIntent.putExtra("educationUrl", SharedPrefs.apiUrl + "/v1/cms/resource/view/privacyProtocol.html");
                startActivity(privacyIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The guard keeps this safe if initViews has not run. Refreshing here lets a password set
        // in SetPasswordActivity change the title when the user returns, which in turn changes
        // where the next tap leads.
        if (preferences != null && passwordTitleText != null) {
            if (preferences.getString2("is_password") != null && preferences.getString2("is_password").equals("1")){
                passwordTitleText.setText("修改密码");
            } else {
                passwordTitleText.setText("设置密码");
            }
            // The phone label is refreshed at the same time, so a number changed on another screen
            // is shown on return.
            phoneText.setText(preferences.getString2("userPhoneNum"));
        }
    }
}
