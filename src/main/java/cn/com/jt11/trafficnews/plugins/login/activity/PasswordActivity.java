/*
 * Logs a user in with phone number and password. A shared text watcher keeps Login enabled only
 * while the number matches PHONE and a password is typed, and a click also needs agreementChecked
 * set to 1. login() checks the network, shows loadingDialog and sends the form through
 * LoginPresenter, and each LoginView callback dismisses the dialog. On result "1000", showData
 * writes the account into SharedPrefs, posts a refresh event and two broadcasts, may open the
 * purpose chooser, and finishes. The SMS and secret-key links pass the typed number on and close
 * this screen.
 */
package cn.com.jt11.trafficnews.plugins.login.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.login.LoginActivity;
import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;
import cn.com.jt11.trafficnews.plugins.login.data.view.login.LoginView;
import cn.com.jt11.trafficnews.plugins.login.login.presenter.LoginPresenter;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录：手机号加密码，由短信登录、秘钥登录页和各处未登录的入口打开（可带 phoneNum 预填手机号）。
 */
public class PasswordActivity extends BaseActivity implements View.OnClickListener, LoginView {
    // 与短信登录页相同的手机号规则
    private static final String PHONE = "^(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";
    private EditText accountInput;                  //电话
    private EditText passwordInput;                 //密码
    private ImageView accountClearButton;
    private ImageView passwordClearButton;
    private TextView loginButton;                   //登录
    private ImageView agreementImage;               //用户协议图片
    /**
     * 0 means unticked and 1 ticked; it starts at 0, so each new screen needs a tick before Login
     * works.
     */
    private int agreementChecked;
    private QMUITipDialog loadingDialog;
    /**
     * Set in initView; login reads it and showData writes to it.
     */
    private SharedPrefs preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);
        initView();
    }

    private void initView() {
        preferences = SharedPrefs.init(BaseApplication.getInstance());
        // Built once; login shows it and showData, showErrorMessage and showFailureMessage each
        // dismiss it.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("登录中")
                .create();
        ImageButton closeButton = findViewById(R.id.login_close);
        closeButton.setOnClickListener(this);
        // A top margin equal to the status bar height keeps the close button clear of the status
        // bar.
        StatusBarUtils.setMargins(closeButton, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        accountInput = findViewById(R.id.et_account);
        passwordInput = findViewById(R.id.et_password);
        accountClearButton = findViewById(R.id.img_account_delete);
        passwordClearButton = findViewById(R.id.iv_password_del);
        loginButton = findViewById(R.id.tv_ligin);
        agreementImage = findViewById(R.id.pass_img);
        // Each id here is sent to onClick and must exist in the layout, or findViewById returns
        // null and registering throws.
        int[] clickable = {R.id.img_account_delete, R.id.iv_password_del, R.id.tv_ligin, R.id.login_sms,
                R.id.login_secret, R.id.tv_forget_password, R.id.login_service,
                R.id.login_contact_customer_service_text, R.id.pass_img, R.id.pass_text};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        // One watcher on both fields; it reads both each time, so typing in either updates both
        // clear buttons and Login.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // E.g. "13812345678" with any password enables Login; "12812345678" fails because
                // the second digit must be 3 to 9, and a 10-digit number fails the length.
                String phone = accountInput.getText().toString();
                String password = passwordInput.getText().toString();
                accountClearButton.setVisibility(phone.isEmpty() ? View.GONE : View.VISIBLE);
                passwordClearButton.setVisibility(password.isEmpty() ? View.GONE : View.VISIBLE);
                // 手机号格式正确且已输入密码时才可登录
                loginButton.setEnabled(phone.matches(PHONE) && !password.isEmpty());
            }
        };
        accountInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);
        // Start state for empty fields, since the watcher has not run yet.
        loginButton.setEnabled(false);
        accountClearButton.setVisibility(View.GONE);
        passwordClearButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phoneNum"))) {
            // setText fires the watcher, so a prefilled number shows its clear button; Login stays
            // off until a password is typed.
            accountInput.setText(getIntent().getStringExtra("phoneNum"));
        }
    }

    private void login() {
        // Returns before the dialog is shown, so nothing needs dismissing.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getString(R.string.no_network));
            return;
        }
        loadingDialog.show();
        String phone = accountInput.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phone);
        params.put("password", passwordInput.getText().toString());
        // The device ids go out empty and the coordinates as the number 0, while the screen sizes
        // are sent as strings.
        params.put("imei", "");
        params.put("imsi", "");
        params.put("screenWidth", StatusBarUtils.getScreenWidth(this) + "");
        params.put("screenHeight", StatusBarUtils.getScreenHeight() + "");
        params.put("longitude", 0);
        params.put("latitude", 0);
        // 与短信登录相同：换了手机号且未存目的时发送 "0"
        if (phone.equals(preferences.getString2("userPhoneNum")) || TextUtils.isEmpty(preferences.getString2("userPhoneNum"))
                || preferences.getIntOrMinusOne("mainBottomposition") != -1) {
            // E.g. stored phone 13800000000 typed again with stored value 2 sends "2"; a new
            // number with -1 stored sends "0"; no stored phone and -1 stored sends "-1".
            params.put("purpose", preferences.getIntOrMinusOne("mainBottomposition") + "");
        } else {
            params.put("purpose", "0");
        }
        // A new presenter for each attempt, given this activity as its LoginView.
        new LoginPresenter(this).login(SharedPrefs.apiUrl + "/uc/user/login", params);
    }

    @Override
    public void showData(LoginBean loginBean) {
        loadingDialog.dismiss();
        // Any code other than "1000" shows resultDesc and keeps the screen open with nothing
        // stored.
        if (!"1000".equals(loginBean.getResultCode())) {
            ToastUtils.showShort(loginBean.getResultDesc());
            return;
        }
        LoginBean.DataBean data = loginBean.getData();
        // Stops before anything is stored, so the user stays logged out.
        if (data.getProhibitCodes().contains("100001")) {
            ToastUtils.showShort("由于违规操作，您的登录权限已被取消");
            return;
        }
        ToastUtils.showToastWithGravity(this, "登录成功", Gravity.CENTER);
        // islogin (int 1) and isLogin (the server's string) are separate keys, and both are
        // written.
        preferences.putInt("islogin", 1);
        // The phone is taken from the input, not the reply; the next login compares against it
        // when choosing purpose.
        preferences.putString("userPhoneNum", accountInput.getText().toString());
        preferences.putString("username", data.getNickName());
        preferences.putString("userheadimg", data.getHeadImg());
        preferences.putString("userId", data.getUserId());
        preferences.putString("userToken", data.getToken());
        preferences.putString("prohibitCodes", data.getProhibitCodes());
        preferences.putString("rankCode", data.getRankCode());
        preferences.putString("inviteCode", data.getInviteCode());
        preferences.putString("isReward", data.getIsReward());
        preferences.putString("quantity", data.getQuantity());
        preferences.putString("awardType", data.getAwardType());
        preferences.putString("studentPlatform", data.getSource());
        preferences.putString("is_password", data.getIsPassword() + "");
        preferences.putString("is_complete", data.getIsComplete());
        preferences.putString("is_recognition", data.getIsRecognition());
        preferences.putString("isLogin", data.getIsLogin());
        // purpose is parsed as an int and kept as mainBottomposition, which login reads back for
        // the purpose parameter.
        preferences.putInt("mainBottomposition", Integer.valueOf(data.getPurpose()));
        // Posted after every preference is written, so listeners read the new account.
        EventBus.getDefault().post(AppConstants.refreshCarLogAction);
        Intent channelIntent = new Intent();
        channelIntent.putExtra("breakChannel", "login");
        // Receivers must register this exact action string; breakChannel "login" is its only
        // extra.
        channelIntent.setAction("cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment");
        sendBroadcast(channelIntent);
        Intent platformIntent = new Intent();
        // Carries the same source value that is stored as studentPlatform.
        platformIntent.putExtra("platform_type", data.getSource());
        platformIntent.setAction("switchingPlatform");
        sendBroadcast(platformIntent);
        //用途为0时跳转设置用户目的界面
        if ("0".equals(data.getPurpose())) {
            Intent intent = new Intent();
            intent.putExtra("isShowLook", 1);
            // Started with NEW_TASK and an explicit component naming the package and class.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("cn.com.jt11.trafficnews", "cn.com.jt11.trafficnews.plugins.home.activity.ChoicePurposeActivity"));
            startActivity(intent);
        }
        // Finishes on every success path, after the chooser, if any, was started.
        finish();
    }

    @Override
    public void showErrorMessage() {
        // Only dismisses; no message is shown for this case.
        loadingDialog.dismiss();
    }

    @Override
    public void showFailureMessage(String code, String message) {
        loadingDialog.dismiss();
        // 密码错误等由服务端说明原因
        ToastUtils.showShort(TextUtils.isEmpty(message) ? "登录失败" : message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_close:
                finish();
                break;
            case R.id.img_account_delete:
                accountInput.setText("");
                break;
            case R.id.iv_password_del:
                passwordInput.setText("");
                break;
            case R.id.tv_ligin:
                // The agreement is checked only on click; the enabled state ignores it, so an
                // enabled button can still refuse.
                if (agreementChecked == 0) {
                    ToastUtils.showShort("请勾选同意用户协议");
                } else {
                    login();
                }
                break;
            case R.id.login_sms: {
                //短信登录
                Intent intent = new Intent(this, LoginActivity.class);
                // Passes whatever is typed, empty or invalid included.
                intent.putExtra("phoneNum", accountInput.getText().toString());
                startActivity(intent);
                // Closes this screen, so back from the SMS screen does not return here.
                finish();
                break;
            }
            case R.id.login_secret: {
                //秘钥登录
                Intent intent = new Intent(this, SecretLoginActivity.class);
                intent.putExtra("phoneNum", accountInput.getText().toString());
                startActivity(intent);
                finish();
                break;
            }
            case R.id.tv_forget_password:
                // Not finished, so back returns to this screen.
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.login_service:
                startActivity(new Intent(this, UserServiceAgreementActivity.class));
                break;
            case R.id.login_contact_customer_service_text: {
                Intent intent = new Intent(this, LoadWebViewActivity.class);
                // Only the title extra is passed.
                intent.putExtra("topTitle", "联系我们");
                startActivity(intent);
                break;
            }
            case R.id.pass_img:
            case R.id.pass_text:
                // The image and the text both toggle the flag between 0 and 1 and swap the icon to
                // match.
                if (agreementChecked == 1) {
                    agreementChecked = 0;
                    agreementImage.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
                } else {
                    agreementChecked = 1;
                    agreementImage.setImageResource(R.drawable.ic_selected);
                }
                break;
            default:
                break;
        }
    }
}
