/*
 * Lets a signed-in user change the phone number on the account in two steps: ask for an SMS code
 * for the new number, then submit the number and the code together. Text watchers on the two
 * fields turn on the send button at 11 phone characters, and the submit button only when the code
 * also has 6. One callback answers result 1000 by starting a 60 second resend countdown on the
 * send button. Another answers 1000 by saving the new number to preferences and closing the
 * screen. A single loading dialog is shown before each request, and every callback dismisses it.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.data.presenter.verificationcode.VerificationCodeModel;
import cn.com.jt11.trafficnews.data.presenter.verificationcode.VerificationCodePresenter;
import cn.com.jt11.trafficnews.views.verification.VerificationCodeCheckView;
import cn.com.jt11.trafficnews.views.verification.VerificationCodeSendView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Implementing both verification view interfaces lets either request report back to this one
 * screen. The dialog, the timer and the params map are shared across all of its callbacks.
 */
public class ModifyPhoneActivity extends SlidingActivity implements VerificationCodeCheckView, VerificationCodeSendView, View.OnClickListener {


    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeButton;
    private TextView submitButton;
    private TextView currentPhoneText;
    /**
     * Built once in initViews and reused by both requests; all six callbacks dismiss it.
     */
    private QMUITipDialog loadingDialog;
    private SharedPrefs prefs;
    /**
     * Kept as a field so that a new countdown can cancel the old one and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;
    @Override
    public void showErrorMessage() {
        loadingDialog.dismiss();
    }

    @Override
    public void onVerificationCodeChecked(VerificationCodeBean data) {
        loadingDialog.dismiss();
        final String no = data.getResultCode();
        if (no.equals("1000")) {
            ToastUtils.showShort("已发送");
            /**
             *1秒=1000毫秒
             * MILLISINFUTURE：倒计时的总时间
             */
            focusAndShowKeyboard(ModifyPhoneActivity.this, codeEdit);

            // Cancelling the previous timer stops two countdowns from writing to the same button
            // when a second 1000 reply arrives.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 60000 ms in total, with a tick every 1000 ms; the label shows whole seconds by
            // integer division, e.g. 42700 ms left shows 42.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                /**
                 * 在每个onTick里面进行UI更新
                 */
                @SuppressLint("NewApi")
                @Override
                public void onTick(long millisUntilFinished) {
                    sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重发");
                    // Disabling the button on every tick also undoes phoneWatcher, which turns the
                    // button back on if an 11-character number is typed during the countdown.
                    sendCodeButton.setEnabled(false);


                }

                /**
                 * 倒计时结束后要做的事
                 */
                @Override
                public void onFinish() {
                    sendCodeButton.setText("获取验证码");
                    sendCodeButton.setEnabled(true);

                }

            }.start();
        } else if(no.equals("2007")){
            ToastUtils.showShort("手机号已注册");
        }else {
            ToastUtils.showShort("发送失败，请重新获取");
        }


    }

    @Override
    public void onVerificationCodeCheckFailed(String type) {
        loadingDialog.dismiss();
        // Only failure type "1" shows a toast; any other type just closes the dialog.
        if (type.equals("1")) {
            ToastUtils.showShort("发送失败，请重新获取");
        }
    }

    @Override
    public void showVerificationCodeErrorMessage() {
        loadingDialog.dismiss();
    }

    @Override
    public void onVerificationCodeSent(VerificationCodeBean data) {
        // On 1000 the typed number replaces "userPhoneNum" in preferences, the key initViews reads
        // for the current-number label, and the screen closes. The dialog is dismissed after both
        // branches.
        String no = data.getResultCode();
        if (no.equals("1000")){
            prefs.putString("userPhoneNum",phoneEdit.getText().toString());
            ToastUtils.showShort("修改成功");
            finish();
        }else{
            ToastUtils.showShort("修改失败");
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onRequestFailed(String message) {
        ToastUtils.showShort("修改失败");
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick can touch the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
    /**
     * Public, with a single View parameter, which is the signature a layout android:onClick
     * attribute needs; it only closes the screen.
     */
    public void onfinish(View view) {
        finish();
    }
    private void initViews() {
        // ICON_TYPE_LOADING gives a spinner dialog; this one instance serves both the code request
        // and the update request.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        prefs = SharedPrefs.getInstance();
        submitButton = (TextView) findViewById(R.id.modify_phone_button);
        sendCodeButton = (TextView) findViewById(R.id.modify_phone_setphone_layout_buttom);
        phoneEdit = (EditText) findViewById(R.id.modify_phone_setphone_layout_edittext);
        codeEdit = (EditText) findViewById(R.id.modify_phone_password_layout_edittext);
        currentPhoneText = (TextView) findViewById(R.id.now_phone);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Shows the number stored under "userPhoneNum"; onVerificationCodeSent rewrites that key
        // after a successful change.
        currentPhoneText.setText("当前登录手机号："+prefs.getString2("userPhoneNum"));
        focusAndShowKeyboard(this,phoneEdit);
        // Both buttons start disabled, and only the two text watchers below turn them on.
        sendCodeButton.setEnabled(false);
        submitButton.setEnabled(false);
        phoneEdit.addTextChangedListener(phoneWatcher);
        codeEdit.addTextChangedListener(codeWatcher);
    }
    /*
    验证手机号
     */
    public static boolean isPhoneValid(String phone) {

        String telRegex = "^(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";
        // Accepts exactly 11 digits whose first two digits are 13 to 19. For example, 13812345678
        // passes, while 12812345678 and the 10-digit 1381234567 fail. The pattern is compiled
        // again on each call.
        return Pattern.compile(telRegex).matcher(phone).matches();
    }
    /**
     * Making the field focusable first lets requestFocus succeed. Setting the window's soft input
     * mode to always visible then brings up the keyboard for that field.
     */
    public static void focusAndShowKeyboard(Activity activity, EditText edittext) {
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the length is checked here, not digits or prefix. At 11 characters the send
            // button turns on, and submit does too if the code already holds 6. That branch never
            // turns submit off, because codeWatcher enforces the code length. Any other length
            // turns both buttons off.
            if (editable.length() == 11) {
                if(codeEdit.getText().length()==6){
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(Color.parseColor("#ffffff"));
                    submitButton.setBackgroundResource(R.drawable.finish_button_select);
                }
                sendCodeButton.setEnabled(true);
                sendCodeButton.setTextColor(Color.parseColor("#666666"));
            } else {
                sendCodeButton.setEnabled(false);
                sendCodeButton.setTextColor(Color.parseColor("#cccccc"));
                submitButton.setEnabled(false);
                submitButton.setTextColor(Color.parseColor("#aaaaaa"));
                submitButton.setBackgroundResource(R.drawable.login_button_no);
            }
        }
    };
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Submit needs both lengths at the same time. For example, typing the sixth code digit
            // while the phone field holds 10 characters leaves it off.
            if ((editable.length() == 6) && (phoneEdit.getText().length())==11) {
                submitButton.setEnabled(true);
                submitButton.setTextColor(Color.parseColor("#ffffff"));
                submitButton.setBackgroundResource(R.drawable.finish_button_select);
            } else {
                submitButton.setEnabled(false);
                submitButton.setTextColor(Color.parseColor("#aaaaaa"));
                submitButton.setBackgroundResource(R.drawable.login_button_no);
            }
        }
    };
    /**
     * Request parameters shared by both click cases; each click replaces them with a new map.
     */
    private Map params;
    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_phone_setphone_layout_buttom:
                // The length-11 rule that turned this button on does not check digits or prefix,
                // so the number is validated here before any request is made.
                if (!isPhoneValid(phoneEdit.getText().toString())) {
                    ToastUtils.showToastWithGravity(this, "手机号有误", 17);
                } else {
                    loadingDialog.show();
                    params = new ArrayMap();
                    params.put("smsType", "4");
                    params.put("phoneNo", phoneEdit.getText().toString());
                    new VerificationCodeModel(this).requestVerificationCode(SharedPrefs.apiUrl+"/uc/sms/getSmsCodeLogin", params);
                }
                break;
            case R.id.modify_phone_button:
                // No validation happens here, because the watchers enable this button only when
                // the phone has 11 characters and the code has 6.
                loadingDialog.show();
                params = new HashMap<>();
                params.put("phoneNo",phoneEdit.getText().toString());
                params.put("smsCode",codeEdit.getText().toString());
                new VerificationCodePresenter(this).requestVerificationCode(SharedPrefs.apiUrl+"/uc/user/upUserTel", params);
                break;

        }
    }
}
