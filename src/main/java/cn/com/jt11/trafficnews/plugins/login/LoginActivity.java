/*
 * Phone-number login screen that gates requests for a verification code. A text watcher enables
 * the login button only when the field holds exactly 11 characters. A throttled click then checks
 * the agreement flag and a cooldown, and validates the number with a regex before opening
 * VerifyingCodeActivity. The cooldown comes from a 60-second CountDownTimer started by an EventBus
 * "startCountDown" message, or, before any timer exists, from a saved "phoneVerificationCodetime"
 * timestamp. EventBus registration in initViews is paired with unregistration in onDestroy, which
 * also cancels the timer and broadcasts "action_finish_login_activity".
 */
package cn.com.jt11.trafficnews.plugins.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.login.activity.ChangePasswordActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.SecretLoginActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.UserServiceAgreementActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.VerifyingCodeActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    //关闭按钮
    private ImageButton closeButton;

    //手机号输入框
    private EditText phoneEditText;
    //登录按钮
    private TextView loginButton;
    //用户服务协议
    private TextView serviceLink;

    //手机号的删除按钮
    private ImageView phoneClearIcon;

    //联系我们链接
    private TextView customerServiceText;
    //弹框提示
    private QMUITipDialog qmuiDialog;
    //验证码发送间隔
    private int countDownSeconds = 0;
    //定时验证码间隔
    private CountDownTimer countDownTimer;
    //保存本地数据帮助类
    private SharedPrefs preferenceHelper;

    //是否同意协议
    private int agreementChecked;
    //密码登录
    private TextView passwordLoginText;
    //忘记密码
    private TextView forgetPasswordText;

    /**
     * Clicking this image or pass_text toggles agreementChecked between 0 and 1 and swaps this
     * image's drawable.
     */
    private ImageView passwordVisibleIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        // Views and the EventBus registration are set up before requestPermission is called.
        initViews();
        requestPermission();
    }

    private void initViews() {

        // Registering first lets startCountDown receive "startCountDown" posts for as long as the
        // activity lives; onDestroy undoes it.
        EventBus.getDefault().register(this);

        phoneEditText = (EditText) this.findViewById(R.id.login_phone_edittext);
        // Gives the phone field initial focus.
        requestEditFocus(phoneEditText);
        loginButton = (TextView) this.findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);
        serviceLink = (TextView) this.findViewById(R.id.login_service);
        serviceLink.setOnClickListener(this);
        customerServiceText = (TextView) this.findViewById(R.id.login_contact_customer_service);
        customerServiceText.setOnClickListener(this);
        closeButton = (ImageButton) this.findViewById(R.id.login_close);
        closeButton.setOnClickListener(this);
        // Pushes the close button down by the status bar height so it is not drawn under the
        // status bar.
        StatusBarUtils.setMargins(closeButton, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        phoneClearIcon = (ImageView) this.findViewById(R.id.login_phone_edittext_delete);
        phoneClearIcon.setOnClickListener(this);
        // The button starts disabled; only phoneTextWatcher or the prefill below re-enables it.
        loginButton.setEnabled(false);
        phoneEditText.addTextChangedListener(phoneTextWatcher);
        preferenceHelper = SharedPrefs.init(BaseApplication.getInstance());
        // RxView.clicks installs its own click listener on loginButton, so the throttled
        // subscriber set up here, not onClick, handles login taps.
        bindSendCodeButton();
        passwordLoginText = (TextView) this.findViewById(R.id.login_password);
        passwordLoginText.setOnClickListener(this);
        ((TextView) this.findViewById(R.id.login_secret)).setOnClickListener(this);
        forgetPasswordText = (TextView) this.findViewById(R.id.tv_forget_password);
        forgetPasswordText.setOnClickListener(this);


        // Prefills from a "phoneNum" extra. phoneTextWatcher is already attached, so setText also
        // triggers it, and the block applies the same enabled state for an 11-character value.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phoneNum"))) {
            phoneEditText.setText(getIntent().getStringExtra("phoneNum"));
            if (phoneEditText.getText().toString().length() == 11) {
                loginButton.setEnabled(true);
                loginButton.setTextColor(Color.parseColor("#ffffff"));
                loginButton.setBackgroundResource(R.drawable.login_button_select);
                phoneClearIcon.setVisibility(View.VISIBLE);
            }
        }

        passwordVisibleIcon = (ImageView) this.findViewById(R.id.pass_img);
        passwordVisibleIcon.setOnClickListener(this);

        TextView iconText = (TextView) this.findViewById(R.id.pass_text);
        iconText.setOnClickListener(this);
    }

    /**
     * Accepts exactly 11 digits where the first is 1 and the second is 3 to 9. For example,
     * "13812345678" passes, while "12812345678" (second digit 2) and "1381234567" (10 digits)
     * fail.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;


        String expression = "^(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 手机号输入的监听
     */
    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Enabling depends only on length; format is checked later by isPhoneNumberValid when
            // the button is tapped.
            if (editable.length() == 11) {
                loginButton.setEnabled(true);
                loginButton.setTextColor(Color.parseColor("#ffffff"));
                loginButton.setBackgroundResource(R.drawable.login_button_select);
                phoneClearIcon.setVisibility(View.VISIBLE);
            } else {
                // Any other length, including empty after the clear icon is tapped, greys out and
                // disables the button and hides the clear icon.
                loginButton.setEnabled(false);
                loginButton.setTextColor(Color.parseColor("#aaaaaa"));
                loginButton.setBackgroundResource(R.drawable.login_button_no);
                phoneClearIcon.setVisibility(View.GONE);
            }

        }
    };

    /**
     * 隐藏软键盘方法
     *
     * @param token
     */
    private void hideSoftKeyboard(IBinder token) {
        // A null token, as for a view not attached to a window, skips hiding.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only for a non-null EditText touched outside its bounds. This guarantees the
     * caller a non-null view whenever it gets true.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view == null || !(view instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        // The comparisons are strict, so a touch exactly on an edge counts as outside and hides
        // the keyboard.
        boolean inHorizontal = event.getX() > left && event.getX() < right;
        boolean inVertical = event.getY() > top && event.getY() < bottom;
        boolean inView = inHorizontal && inVertical;
        return !inView;
    }

    /**
     * 获取验证码按钮绑定函数
     */
    private void bindSendCodeButton() {

        // throttleFirst passes the first tap and drops any further taps within the next 500 ms.
        RxView.clicks(loginButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit o) throws Exception {
                        // agreementChecked is 0 until the user toggles the agreement icon, so no
                        // code request proceeds before that.
                        if (agreementChecked == 0) {
                            ToastUtils.showLong("请勾选同意用户协议");
                        } else {

                            // Once a timer has been started in this activity, only
                            // countDownSeconds is checked, and the saved timestamp is no longer
                            // consulted. After onFinish sets it to 0, requests pass again.
                            if (countDownTimer != null) {
                                if (countDownSeconds > 0) {
                                    showTipDialog("发送验证码间隔太短\n请于" + countDownSeconds + "s后重试");
                                } else {
                                    if (isPhoneNumberValid(phoneEditText.getText().toString())) {
                                        Intent i = new Intent(LoginActivity.this, VerifyingCodeActivity.class);
                                        i.putExtra("phone", phoneEditText.getText().toString());
                                        startActivity(i);
                                    } else {
                                        ToastUtils.showShort("手机号错误");
                                    }
                                }
                            } else {
                                // No timer yet: if a send time was saved earlier, a request is
                                // allowed only when more than 60,000 units have elapsed since it.
                                if (preferenceHelper.getString2("phoneVerificationCodetime") != null && preferenceHelper.getString2("phoneVerificationCodetime").length() > 0) {
                                    // The comparison is strict, so with a saved value of 100000 a
                                    // current value of 160000 is still blocked and 160001 passes;
                                    // both values are parsed as longs in the same unit.
                                    if (Long.parseLong(SystemUtils.getTimestamp()) - Long.parseLong(preferenceHelper.getString2("phoneVerificationCodetime")) > 1000 * 60) {

                                        if (isPhoneNumberValid(phoneEditText.getText().toString())) {
                                            Intent i = new Intent(LoginActivity.this, VerifyingCodeActivity.class);
                                            i.putExtra("phone", phoneEditText.getText().toString());
                                            startActivity(i);
                                        } else {
                                            ToastUtils.showShort("手机号错误");
                                        }
                                    } else {
                                        showTipDialog("验证码请求过于频繁\n请稍后再试");
                                    }
                                } else {
                                    // No saved send time means no cooldown applies, and only the
                                    // number format is checked.
                                    if (isPhoneNumberValid(phoneEditText.getText().toString())) {
                                        Intent i = new Intent(LoginActivity.this, VerifyingCodeActivity.class);
                                        i.putExtra("phone", phoneEditText.getText().toString());
                                        startActivity(i);
                                    } else {
                                        ToastUtils.showShort("手机号错误");
                                    }
                                }
                            }

                        }


                    }
                });


    }

    /**
     * 自定义弹窗提示
     *
     * @param string
     */
    public void showTipDialog(String string) {
        // Hides the keyboard first so it does not cover the dialog.
        hideSoftKeyboard(phoneEditText.getWindowToken());
        final Dialog dialog = new Dialog(LoginActivity.this, R.style.SheetDialogStyle);
        // Touching outside does not close the dialog; only the confirm text dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.next_dialog, null);
        TextView textView = (TextView) view.findViewById(R.id.next_dialog_yes);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView text = (TextView) view.findViewById(R.id.next_dialog_prompt);
        text.setText(string);


        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.SheetDialogStyle);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        // The content spans the full display width and matches the parent height, and the window
        // is centred.
        int width = d.getWidth();
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(view, p);
        dialog.show();
    }


    /**
     * 编辑框获取焦点
     */
    public void requestEditFocus(EditText editText) {
        // Enables focus in both normal and touch mode before requesting it, so the field can take
        // focus from code.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * 监听触摸事件，隐藏软键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, so one gesture hides the keyboard at most once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isTouchOutsideEditText returns false for a null or non-EditText focus, so v is
            // non-null here.
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.login_close:
                finish();
                break;
            case R.id.login_phone_edittext_delete:
                // Clearing fires phoneTextWatcher with length 0, which disables the login button
                // and hides this icon.
                phoneEditText.setText("");
                break;

            case R.id.login_contact_customer_service:
                Intent contactIntent = new Intent(this, LoadWebViewActivity.class);
                contactIntent.putExtra("topTitle", "联系我们");
                startActivity(contactIntent);
                break;
            case R.id.login_service:
                startActivity(new Intent(this, UserServiceAgreementActivity.class));
                break;
            case R.id.login_password://密码登录
                Intent passwordIntent = new Intent(this, PasswordActivity.class);
                // Hands the typed number to the password screen as "phoneNum", then finishes this
                // activity, which triggers the finish broadcast in onDestroy.
                passwordIntent.putExtra("phoneNum", phoneEditText.getText().toString());
                startActivity(passwordIntent);
                finish();
                break;
            case R.id.pass_img:
            case R.id.pass_text:
                // Toggles the same flag that the login subscriber checks before any code request.
                if (agreementChecked == 1) {
                    passwordVisibleIcon.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
                    agreementChecked = 0;
                } else {
                    passwordVisibleIcon.setImageResource(R.drawable.ic_selected);
                    agreementChecked = 1;
                }
                break;
            case R.id.login_secret://秘钥登录
                Intent secretIntent = new Intent(this, SecretLoginActivity.class);
                // Same hand-off as password login: passes the typed number as "phoneNum" and
                // closes this screen.
                secretIntent.putExtra("phoneNum", phoneEditText.getText().toString());
                startActivity(secretIntent);
                finish();

                break;
            case R.id.tv_forget_password://忘记密码
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first so no startCountDown call reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        // Stopping the timer ends its onTick and onFinish posts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Sends an implicit broadcast with action "action_finish_login_activity" each time this
        // activity is destroyed.
        Intent intent = new Intent();
        intent.setAction("action_finish_login_activity");
        sendBroadcast(intent);
    }

    /**
     * EventBus delivers every posted String to this method, including this timer's own tick and
     * end messages; the equals check ignores them, so posts do not start new timers.
     */
    @Subscribe
    public void startCountDown(String m) {
        if (m.equals("startCountDown")) {
            // Runs for 60,000 ms and ticks about once per second; the reference is kept so the
            // login subscriber and onDestroy can reach it.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @SuppressLint("NewApi")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59,990 ms left gives 59 and the post
                    // "59startVerifyingCodeCountDown".
                    countDownSeconds = (int) (millisUntilFinished / 1000);
                    EventBus.getDefault().post(countDownSeconds + "startVerifyingCodeCountDown");

                }

                @Override
                public void onFinish() {
                    // Resetting to 0 is what lets the login subscriber allow the next request
                    // after a full minute.
                    countDownSeconds = 0;
                    EventBus.getDefault().post("endVerifyingCodeCountDown");
                }
            }.start();
        }
    }
}
