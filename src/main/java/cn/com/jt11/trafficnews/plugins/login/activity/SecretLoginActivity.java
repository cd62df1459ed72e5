/*
 * Runs a login screen where the user signs in with a phone number, an SMS code and a key number
 * typed into the password field. Text watchers cache the three inputs and turn the code and login
 * buttons on or off. The code button starts a 60-second countdown and requests a code, throttled
 * by a timestamp kept in SharedPrefs. Login, once the agreement toggle is on, first checks the
 * device with the server: a status of 2 opens the conflict dialog built in onCreate, and otherwise
 * loginWithCard posts the key login. On success the profile is saved, other screens are notified,
 * and this screen and LoginActivity close.
 */
package cn.com.jt11.trafficnews.plugins.login.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.login.LoginActivity;
import cn.com.jt11.trafficnews.plugins.login.login.presenter.LoginPresenter;
import cn.com.jt11.trafficnews.plugins.login.smscode.presenter.VerificationCodePresenter;
import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;
import cn.com.jt11.trafficnews.plugins.login.data.bean.verification.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.login.data.view.login.LoginView;
import cn.com.jt11.trafficnews.plugins.login.data.view.verification.VerificationCodeView;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @message 秘钥登录
 */
public class SecretLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three input fields are read through the values InputTextWatcher caches in phoneNum,
     * password and smsCode, not through the EditTexts directly.
     */
    private EditText accountInput;                  //电话
    private EditText passwordInput;                 //密码
    private ImageView accountClearButton;           //账号
    private ImageView passwordClearButton;          //密码
    /**
     * Enabled only while InputTextWatcher finds a valid phone, a password of 8 or more characters
     * and an SMS code of 6 or more characters.
     */
    private TextView loginButton;                   //登录
    private TextView serviceText;                   //用户服务协议
    private TextView smsCodeButton;                 //获取验证码
    private EditText smsCodeInput;                 //验证码输入框
    /**
     * Shown before the device check and before a retry from the conflict dialog. Every response
     * callback that ends the flow dismisses it.
     */
    private QMUITipDialog loadingDialog; // 登录中
    /**
     * Rebuilt for each login failure that needs an explanatory dialog. It is kept in a field so
     * the dialog's button listener can dismiss it.
     */
    private ImageDialog tipDialog;
    /**
     * Assigned in initView, so it is null until onCreate has run initView.
     */
    private SharedPrefs preferences;
    /**
     * phoneNum and password hold the same text as passwordInput and accountInput. The value cached
     * as password is sent to the server as keyNumber.
     */
    private String phoneNum, password, smsCode; // 电话号码 密码 验证码
    /**
     * A new timer is created on each press of the code button. sendSmsCode and its callbacks
     * cancel it or call onFinish to reset the button early.
     */
    private CountDownTimer smsTimer; // 倒计时
    /**
     * Built once in showConflictDialog during onCreate and reused. checkUserDevice only shows it.
     */
    private CheckInformationDialog conflictDialog;
    /**
     * Shows the agreement checkbox state. Tapping the image or its text flips agreementChecked and
     * swaps the drawable.
     */
    private ImageView passwordToggleImage; // 用户协议图片
    /**
     * Holds 0 for unchecked and 1 for checked. It starts at 0, so the login button does nothing
     * but show a toast until the user ticks the agreement.
     */
    private int agreementChecked;
    private ImageButton closeButton;                //关闭页面

    /**
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // A null window token is ignored, so callers can pass a view's token without checking it
        // first.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 检查账号的登录设备
     */
    private void checkUserDevice() {
        // Without a network the request is skipped, the loading dialog is dismissed and a network
        // error toast is shown.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map map = new HashMap();
            map.put("deviceId", SystemUtils.getDeviceId(BaseApplication.getContext()));
            // The phone is read from the EditText here, while loginWithCard later uses the cached
            // phoneNum. Both hold the same text through InputTextWatcher.
            map.put("cellPhone", accountInput.getText().toString());
            new DataPresenter<LoginBean>(new BaseView<LoginBean>() {
                @Override
                public void showData(LoginBean data) {
                    // Only result code "1000" continues. Any other code ends the flow with a
                    // toast.
                    if ("1000".equals(data.getResultCode())) {
                        // A device status of 2 hands control to the conflict dialog, whose confirm
                        // button calls loginWithCard directly and skips this check. In every other
                        // case the loading dialog stays up and loginWithCard dismisses it when its
                        // own response arrives.
                        if (data.getData().getDeviceStatus() == 2) {
                            loadingDialog.dismiss();
                            conflictDialog.show();
                        } else {
                            loginWithCard();
                        }
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.showToast("请求失败");
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultMessage) {
                    // The dialog is always dismissed, but a toast appears only for result code
                    // "1". Other codes end silently.
                    loadingDialog.dismiss();
                    if ("1".equals(resultCode)) {
                        ToastUtils.showToast("请求失败");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestData(SharedPrefs.apiUrl + "/uc/user/findUserDevice", map, LoginBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showToast(getResources().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 获取短信验证码
     */
    private void sendSmsCode() {
        //避免同手机号码，频繁更换验证码
        String u10CodeTime = preferences.getString2("phoneVerificationCodetime");

        // The stored timestamp is written only after a code request that returned "1000". A
        // missing or empty value lets the request go through.
        if (null != u10CodeTime && u10CodeTime.length() > 0) {
            // Rejects a new request while the gap from the stored timestamp is at most 60 * 1000.
            // For example, stored 1,000,000 and now 1,030,000 gives 30,000, which is within
            // 60,000, so the request is refused.
            if (Long.parseLong(SystemUtils.getTimestamp()) - Long.parseLong(u10CodeTime) <= 60 * 1000) {
                //已获取相同类型的验证码
                ToastUtils.showToast("验证码请求过于频繁\n请稍后再试");
                // Cancelling stops further ticks, and calling onFinish by hand resets the button
                // text, colour and enabled state that the countdown had changed.
                smsTimer.cancel();
                smsTimer.onFinish();
                return;
            }
        }
        if (NetworkUtils.isConnected()) {
            Map map = new HashMap();
            // The request sends smsType "1" and the number currently in the account field.
            map.put("smsType", "1");
            map.put("phoneNo", accountInput.getText().toString());
            new VerificationCodePresenter(new VerificationCodeView() {
                @Override
                public void showVerificationCodeData(VerificationCodeBean data) {
                    if ("1000".equals(data.getResultCode())) {//验证码请求成功
                        // The timestamp saved here is what the throttle check above compares
                        // against on the next press.
                        preferences.putString("phoneVerificationCodetime", SystemUtils.getTimestamp());
                        ToastUtils.showMessage("已获取验证码");
                    }
                }

                @Override
                public void showVerificationCodeFailureMessage(String resultCode, String resultMessage) {
                    // A failed request resets the button at once instead of letting the 60-second
                    // countdown run. Codes "300001" and "160038" get only this reset, and "1" also
                    // gets a toast.
                    smsTimer.onFinish();
                    smsTimer.cancel();
                    smsCodeButton.setText("获取验证码");
                    smsCodeButton.setTextColor(Color.parseColor("#666666"));
                    smsCodeButton.setEnabled(true);
                    if ("300001".equals(resultCode)) {

                    } else if ("160038".equals(resultCode)) {

                    } else if ("1".equals(resultCode)) {
                        ToastUtils.showToast("获取失败");
                    }
                }

                @Override
                public void showVerificationCodeErrorMessage() {

                }
            }).requestVerificationCode(SharedPrefs.apiUrl + "/uc/sms/getSmsCodeLogin", map);
        } else {
            // Both the throttle path and this no-network path stop the countdown the code button
            // has just started, so the user can press again.
            smsTimer.cancel();
            smsTimer.onFinish();
            ToastUtils.showMessage(getString(R.string.no_network));
        }
    }

    private void initView() {
        loadingDialog = new QMUITipDialog.Builder(this)     //加载动画
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("登录中")
                .create();
        accountInput = findViewById(R.id.et_account);
        accountClearButton = findViewById(R.id.img_account_delete);
        passwordInput = findViewById(R.id.et_password);
        passwordClearButton = findViewById(R.id.iv_password_del);
        loginButton = findViewById(R.id.tv_ligin);
        TextView loginSms = findViewById(R.id.login_sms);
        TextView loginPassword = findViewById(R.id.login_password);
        TextView loginContactCustomerService = findViewById(R.id.login_contact_customer_service_text);//联系我们

        accountClearButton.setOnClickListener(this);
        passwordClearButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        loginSms.setOnClickListener(this);
        loginPassword.setOnClickListener(this);
        loginContactCustomerService.setOnClickListener(this);
        // Each watcher carries its view id, so a single InputTextWatcher class can tell which
        // field changed.
        accountInput.addTextChangedListener(new InputTextWatcher(R.id.et_account));
        passwordInput.addTextChangedListener(new InputTextWatcher(R.id.et_password));
        // Both clear buttons start hidden and are shown only while their field has text.
        accountClearButton.setVisibility(View.GONE);
        passwordClearButton.setVisibility(View.GONE);
        //初始化
        serviceText = findViewById(R.id.login_service);
        serviceText.setOnClickListener(this);
        smsCodeInput = findViewById(R.id.login_sms_edittext);
        smsCodeInput.addTextChangedListener(new InputTextWatcher(R.id.login_sms_edittext));
        smsCodeButton = findViewById(R.id.login_sms_buttom);
        smsCodeButton.setOnClickListener(this);
        // The code button starts disabled and is enabled only once the account field holds exactly
        // 11 characters.
        smsCodeButton.setEnabled(false);
        closeButton = findViewById(R.id.login_close);
        closeButton.setOnClickListener(this);
        // Pushes the close button down by the status bar height so it is not drawn under the
        // status bar.
        StatusBarUtils.setMargins(closeButton, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        preferences = SharedPrefs.init(BaseApplication.getContext());

        //跳转获取手机号码
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phoneNum"))) {
            accountInput.setText(getIntent().getStringExtra("phoneNum"));
            // Uses the same length-only rule as the watcher: an 11-character value enables the
            // code button even if isValidPhone would reject it.
            if (accountInput.getText().toString().length() == 11) {
                smsCodeButton.setEnabled(true);
                smsCodeButton.setTextColor(Color.parseColor("#666666"));
            }
        }
        //用户协议
        passwordToggleImage = findViewById(R.id.pass_img);
        passwordToggleImage.setOnClickListener(this);
        findViewById(R.id.pass_text).setOnClickListener(this);
    }

    /**
     * 判定是否为华为
     *
     * @return
     */
    public static boolean isHuawei() {
        // Compares the Build.MANUFACTURER string without regard to case. The result decides
        // whether the keyboard and focus workaround in onClick and the login failure path runs.
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 输入框监听
     */
    class InputTextWatcher implements TextWatcher {
        private int viewId;

        public InputTextWatcher(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the cache for the field that changed is updated. The login button check below
            // reads all three cached values, so a change in any field re-checks the whole form.
            switch (viewId) {
                case R.id.et_account:
                    phoneNum = s.toString();
                    if (TextUtils.isEmpty(phoneNum)) {
                        accountClearButton.setVisibility(View.GONE);
                    } else {
                        accountClearButton.setVisibility(View.VISIBLE);
                    }
                    // The code button depends only on length, so 11 characters of any kind enable
                    // it.
                    if (phoneNum.length() == 11) {
                        smsCodeButton.setEnabled(true);
                        smsCodeButton.setTextColor(Color.parseColor("#666666"));
                    } else {
                        smsCodeButton.setEnabled(false);
                        smsCodeButton.setTextColor(Color.parseColor("#cccccc"));
                    }
                    break;
                case R.id.et_password:
                    password = s.toString();
                    if (TextUtils.isEmpty(password)) {
                        passwordClearButton.setVisibility(View.GONE);
                    } else {
                        passwordClearButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.login_sms_edittext:
                    smsCode = s.toString();
                    break;
            }
            // The login button needs a phone number matching isValidPhone, a password longer than
            // 7 characters and an SMS code longer than 5 characters. A field that has never been
            // typed in leaves its cache null, and TextUtils.isEmpty treats that as empty, so the
            // button stays off.
            if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password) && isValidPhone(phoneNum) && password.length() > 7 && !TextUtils.isEmpty(smsCode) && smsCode.length() > 5) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 手机号格式校验
     *
     * @param phone
     * @return
     */
    public static boolean isValidPhone(String phone) {
        // Matches exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. For
        // example, 13000000000 matches, while 12000000000 fails on its second digit.
        String regex = "^(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";
        return Pattern.compile(regex).matcher(phone).matches();
    }

    /**
     * 秘钥登陆
     */
    private void loginWithCard() {
        if (NetworkUtils.isConnected()) {
            Map map = new HashMap();
            // Uses the cached values. phoneNum is not empty here because the login button is
            // enabled only when it is.
            map.put("phoneNo", phoneNum);
            map.put("smsCode", smsCode);
            map.put("keyNumber", password);
            map.put("imei", "");
            map.put("imsi", "");
            // Screen width and height are sent as strings, while longitude and latitude are put in
            // as the integer 0.
            map.put("screenWidth", StatusBarUtils.getScreenWidth(this) + "");
            map.put("screenHeight", StatusBarUtils.getScreenHeight() + "");
            map.put("longitude", 0);
            map.put("latitude", 0);

            // Purpose is "0" only when a different phone number was stored by an earlier login and
            // the stored mainBottomposition is -1. Otherwise the stored number is sent as text:
            // for example, the same phone with -1 stored sends "-1".
            if (!phoneNum.equals(preferences.getString2("userPhoneNum")) && !TextUtils.isEmpty(preferences.getString2("userPhoneNum")) && preferences.getIntOrMinusOne("mainBottomposition") == -1) {
                map.put("purpose", "0");
            } else {
                map.put("purpose", preferences.getIntOrMinusOne("mainBottomposition") + "");
            }
            new LoginPresenter(new LoginView() {
                @Override
                public void showData(LoginBean data) {
                    loadingDialog.dismiss();
                    if ("1000".equals(data.getResultCode())) {
                        // A prohibit list containing "100001" stops the login with a toast, and
                        // nothing is saved to SharedPrefs.
                        if (data.getData().getProhibitCodes().contains("100001")) {
                            ToastUtils.showToast("由于违规操作，您的登录权限已被取消");
                        } else {
                            ToastUtils.showLongFormat("登录成功", Gravity.CENTER);
                            // The profile values saved below are what later logins read back, for
                            // example userPhoneNum and mainBottomposition in the purpose check
                            // above.
                            preferences.putInt("islogin", 1);

                            preferences.putString("userPhoneNum", phoneNum);
                            preferences.putString("username", data.getData().getNickName());
                            preferences.putString("userheadimg", data.getData().getHeadImg());
                            preferences.putString("userId", data.getData().getUserId());
                            preferences.putString("userToken", data.getData().getToken());

                            preferences.putString("prohibitCodes", data.getData().getProhibitCodes());
                            preferences.putString("rankCode", data.getData().getRankCode());                        //用户等级码
                            preferences.putString("inviteCode", data.getData().getInviteCode());                    //邀请码
                            preferences.putString("isReward", data.getData().getIsReward());
                            preferences.putString("quantity", data.getData().getQuantity());
                            preferences.putString("awardType", data.getData().getAwardType());                      //奖励类型
                            preferences.putString("studentPlatform", data.getData().getSource());

                            preferences.putString("is_password", data.getData().getIsPassword() + "");
                            preferences.putString("is_complete", data.getData().getIsComplete());
                            preferences.putString("is_recognition", data.getData().getIsRecognition());
                            preferences.putString("isLogin", data.getData().getIsLogin());
                            // The purpose string from the response is parsed as an integer and
                            // becomes the stored mainBottomposition that the next login reads.
                            preferences.putInt("mainBottomposition", Integer.valueOf(data.getData().getPurpose()));        //目的值

                            // Other parts of the app are notified through EventBus and two
                            // broadcasts before the success dialog appears.
                            EventBus.getDefault().post(AppConstants.refreshCarLogAction);

                            Intent brestIntent = new Intent();
                            brestIntent.putExtra("breakChannel", "login");
                            // The broadcast action is a plain string, so only receivers registered
                            // for exactly this text get it.
                            brestIntent.setAction("cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment");
                            sendBroadcast(brestIntent);

                            Intent intent = new Intent();
                            intent.putExtra("platform_type", data.getData().getSource());
                            intent.setAction("switchingPlatform");
                            sendBroadcast(intent);

                            Dialog dialog = new ImageDialog.Builder(SecretLoginActivity.this)
                                    .setImageResource(R.drawable.ic_smile)
                                    .setTitle("登录成功")
                                    .setSubTitle("密钥已被激活\n已为您开通学习系统\n\n请设置密码\n您可使用密码或短信验证码登录\n")
                                    .setLeftButton("我知道了", new ImageDialog.ButtonListener() {
                                        @Override
                                        public void onPressed() {
                                            // Both checks run one after another, so a response
                                            // with purpose "0" and isPassword 0 opens both the
                                            // purpose screen and the set-password screen.
                                            if ("0".equals(data.getData().getPurpose())) {
                                                Intent intent = new Intent();
                                                intent.putExtra("isShowLook", 1);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setComponent(new ComponentName("cn.com.jt11.trafficnews", "cn.com.jt11.trafficnews.plugins.home.activity.ChoicePurposeActivity"));
                                                startActivity(intent);
                                            }
                                            if (data.getData().getIsPassword() == 0) {
                                                Intent intent = new Intent();
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setComponent(new ComponentName("cn.com.jt11.trafficnews", "cn.com.jt11.trafficnews.plugins.user.activity.SetPasswordActivity"));
                                                startActivity(intent);
                                            }
                                            // Closing LoginActivity through ViewManager as well as
                                            // this activity keeps the user from going back to a
                                            // login screen.
                                            ViewManager.getInstance().finishActivity(LoginActivity.class);
                                            finish();
                                        }
                                    }).create();

                            // The dialog cannot be cancelled, so the only way on is its button,
                            // which runs the navigation above.
                            dialog.setCancelable(false);
                            dialog.show();

                        }
                    } else {
                        // For result codes other than "1000", this manufacturer check on API level
                        // 27 and above toggles the soft keyboard and clears focus from the account
                        // and password fields before the server's description is shown as a toast.
                        if (isHuawei()) {
                            if (Build.VERSION.SDK_INT >= 27) {
                                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                passwordInput.clearFocus();
                                accountInput.clearFocus();

                            }
                        }
                        ToastUtils.showMessage(data.getResultDesc());
                    }
                }

                @Override
                public void showErrorMessage() {
                    // Only the loading dialog is dismissed and no message is shown.
                    loadingDialog.dismiss();
                }

                @Override
                public void showFailureMessage(String resultCode, String resultMessage) {
                    loadingDialog.dismiss();
                    if ("1".equals(resultCode)) {
                        ToastUtils.showToast(resultMessage);
                    } else if ("5002".equals(resultCode) || "5003".equals(resultCode)) {
                        ToastUtils.cancel();
                        tipDialog = new ImageDialog.Builder(SecretLoginActivity.this)
                                .setImageResource(R.drawable.ic_smile)
                                .setTitle("无法登陆")
                                .setSubTitle("您已在密钥兑换的学习系统中缴费\n请直接进入系统学习\n")
                                .setLeftButton("我知道了", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        tipDialog.dismiss();
                                    }
                                }).create();
                        tipDialog.show();
                    } else if ("5006".equals(resultCode)) {
                        ToastUtils.cancel();
                        tipDialog = new ImageDialog.Builder(SecretLoginActivity.this)
                                .setImageResource(R.drawable.ic_smile)
                                .setTitle("无法登陆")
                                .setSubTitle("对不起，您的账号已由管理员提交申请开通学习功能，正在审批中，请等待平台确认，通过后可直接学习。\n")
                                .setLeftButton("确定", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        tipDialog.dismiss();
                                    }
                                }).create();
                        tipDialog.show();
                    }
                }
            }).login(SharedPrefs.apiUrl + "/uc/user/login/card", map);
        } else {
            // The no-network branch dismisses the dialog itself, because either checkUserDevice or
            // the conflict dialog has already shown it.
            loadingDialog.dismiss();
            ToastUtils.showMessage(getString(R.string.no_network));
        }

    }

    /**
     * 账号已在其他终端登录时的提示框
     */
    public void showConflictDialog() {
        // The dialog is built here but shown only by checkUserDevice. Cancel simply closes it.
        conflictDialog = new CheckInformationDialog.DialogBuilder(this)
                .setMainTitle("登录异常提示")
                .setTitle2("该账户已在其他终端登录\n是否使用当前设备重新登录")
                .setCloseVisible(false)
                .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                    @Override
                    public void onClick2() {
                        conflictDialog.dismiss();
                    }
                })
                .setRightButton("确定", new CheckInformationDialog.ButtonListener() {
                    @Override
                    public void onClick2() {
                        // Confirm goes straight to loginWithCard and does not repeat the device
                        // check.
                        conflictDialog.dismiss();
                        loadingDialog.show();
                        loginWithCard();
                    }
                }).build();
        // Both cancelling and touching outside are turned off, so the user must choose one of the
        // two buttons.
        conflictDialog.setCancelable(false);
        conflictDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_account_delete:
                accountInput.setText("");
                break;
            case R.id.iv_password_del:
                passwordInput.setText("");
                break;
            case R.id.tv_ligin:
                // The same manufacturer and API level 27 keyboard handling runs here before the
                // agreement check.
                if (isHuawei()) {
                    if (Build.VERSION.SDK_INT >= 27) {
                        InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        passwordInput.clearFocus();
                        accountInput.clearFocus();
                    }
                }
                // Stops here unless the agreement is ticked, so no request is made and no loading
                // dialog is shown.
                if (agreementChecked == 0) {
                    ToastUtils.showToast("请勾选同意用户协议");
                    return;
                }
                checkUserDevice();
                break;
            case R.id.login_sms: {
                //跳转短信登录
                Intent intent = new Intent(this, LoginActivity.class);
                // The current account text is handed to the next login screen, which puts it back
                // into its own account field.
                intent.putExtra("phoneNum", accountInput.getText().toString());
                startActivity(intent);
                finish();
                break;
            }
            case R.id.login_password: {
                //密码登录
                Intent intent = new Intent(this, PasswordActivity.class);
                intent.putExtra("phoneNum", accountInput.getText().toString());
                startActivity(intent);
                finish();
                break;
            }
            case R.id.login_contact_customer_service_text: {
                //联系客服
                Intent intent = new Intent(this, LoadWebViewActivity.class);
                intent.putExtra("topTitle", "联系我们");
                startActivity(intent);
                break;
            }
            case R.id.login_service:
                //协议
                startActivity(new Intent(this, UserServiceAgreementActivity.class));
                break;
            case R.id.login_close:
                //关闭
                finish();
                break;
            case R.id.login_sms_buttom:
                //获取短信验证码
                smsTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    @SuppressLint("NewApi")
                    public void onTick(long millisUntilFinished) {
                        smsCodeButton.setText(millisUntilFinished / 1000 + "秒后重发");
                        // Disabling the button on each tick keeps it off for the whole countdown,
                        // even after other code has changed its state.
                        smsCodeButton.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        smsCodeButton.setText("获取验证码");
                        smsCodeButton.setTextColor(Color.parseColor("#666666"));
                        smsCodeButton.setEnabled(true);
                    }
                };
                smsTimer.start();
                smsCodeButton.setEnabled(false);
                smsCodeButton.setTextColor(Color.parseColor("#cccccc"));
                // The countdown is already running when this is called. An early return for
                // throttling or no network cancels it and resets the button.
                sendSmsCode();
                break;
            case R.id.pass_img:
            case R.id.pass_text:
                // Tapping either the image or its text flips agreementChecked between 0 and 1 and
                // swaps the drawable to match.
                if (agreementChecked == 1) {
                    agreementChecked = 0;
                    passwordToggleImage.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
                } else {
                    agreementChecked = 1;
                    passwordToggleImage.setImageResource(R.drawable.ic_selected);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_login);
        // initView must run before showConflictDialog and before any click, because it creates
        // loadingDialog and preferences, which the dialog's buttons and the request methods use.
        initView();
        showConflictDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after the code button has been pressed. Cancelling it stops ticks
        // from updating the button after the activity is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }
}
