/*
 * Lets the signed-in user set a new password by confirming an SMS code sent to the phone number
 * stored under "userPhoneNum". The activity is the view for VerificationCodePresenter and the
 * LoginCallback for PasswordLoginPresenter. A click starts a request and shows a loading tip
 * dialog, and the matching callback closes it. A successful send starts a 60-second resend
 * countdown, and a reset result shows a success or failure ImageDialog. The shared tipDialog field
 * must be assigned by a request before any callback runs, since all five callbacks close it.
 */
package cn.com.jt11.trafficnews.plugins.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.login.account.LoginCallback;
import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;
import cn.com.jt11.trafficnews.plugins.login.data.bean.verification.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.login.data.view.verification.VerificationCodeView;
import cn.com.jt11.trafficnews.plugins.login.login.presenter.PasswordLoginPresenter;
import cn.com.jt11.trafficnews.plugins.login.smscode.presenter.VerificationCodePresenter;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:找回密码页面
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener,VerificationCodeView, LoginCallback {

    private ImageButton back;
    private TextView phoneText;
    private EditText smsCodeEdit;
    private TextView sendCodeButton;
    private EditText passwordEdit;
    private TextView submitButton;
    /**
     * Preferences wrapper created in initViews; it supplies the phone number both for display and
     * for both requests.
     */
    private SharedPrefs config;

    /**
     * Resend countdown, created only after a successful send and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Loading indicator, replaced by a new one on every request; the callbacks close whichever was
     * stored last.
     */
    private QMUITipDialog tipDialog;
    /**
     * Failure dialog kept in a field so its retry button can dismiss the very dialog it belongs
     * to.
     */
    private ImageDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // initViews looks views up by id, so it must run after setContentView, or findViewById
        // returns null.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish calls that would otherwise update the
        // button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Binds views, shows the stored phone number, focuses the SMS field and wires listeners;
     * submit starts disabled until a watcher sees valid lengths in both fields.
     */
    private void initViews() {
        config = SharedPrefs.init(BaseApplication.getInstance());

        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);

        phoneText = (TextView) findViewById(R.id.change_password_phone);
        // The +86 prefix is only for display; the requests send the raw stored number.
        phoneText.setText("+86  " + config.getString("userPhoneNum"));

        smsCodeEdit = (EditText) findViewById(R.id.change_password_sms_code_layout_edittext);
        focusEditText(this, smsCodeEdit);

        sendCodeButton = (TextView) findViewById(R.id.change_password_sms_code_button);
        sendCodeButton.setOnClickListener(this);

        passwordEdit = (EditText) findViewById(R.id.change_password_edit_layout_edittext);

        submitButton = (TextView) findViewById(R.id.change_password_button);
        submitButton.setOnClickListener(this);
        submitButton.setEnabled(false);


        // Recomputes submit state on every edit of the code field and moves focus to the password
        // field once the code is complete.
        smsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exact length 6: typing the sixth digit of "123456" moves focus, while 5 or 7
                // characters leave focus where it is.
                if (s.length() == 6) {
                    focusEditText(ChangePasswordActivity.this, passwordEdit);
                }
                // Same rule as the password watcher, so the button state is identical whichever
                // field changed last.
                if (s.length() == 6 && passwordEdit.getText().length() >= 6) {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(Color.parseColor("#ffffff"));
                    submitButton.setBackgroundResource(R.drawable.login_button_select);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(Color.parseColor("#aaaaaa"));
                    submitButton.setBackgroundResource(R.drawable.login_button_no);
                }
            }
        });

        // Enables submit only when the password has at least 6 characters and the code exactly 6;
        // "abc123" with code "654321" enables it, while "abc12" disables it.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6 && smsCodeEdit.getText().length() == 6) {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(Color.parseColor("#ffffff"));
                    submitButton.setBackgroundResource(R.drawable.login_button_select);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(Color.parseColor("#aaaaaa"));
                    submitButton.setBackgroundResource(R.drawable.login_button_no);
                }
            }
        });
    }

    /**
     * Makes the field focusable in both modes, requests focus and sets the window's soft input
     * mode to visible so the keyboard opens for it.
     */
    public static void focusEditText(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the three ids given this listener in initViews reach a
        // branch.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_password_sms_code_button:
                requestSmsCode();
                break;
            case R.id.change_password_button:
                submitNewPassword();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestSmsCode() {
        // Without a connection no dialog is shown and no request is made, only a toast.
        if (NetworkUtils.isConnected()) {

            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            tipDialog.show();
            Map<String, Object> params = new HashMap<>();
            params.put("smsType", "2");
            params.put("phoneNo", config.getString("userPhoneNum"));
            // A new presenter per click; it reports back through this activity's
            // VerificationCodeView methods.
            VerificationCodePresenter verificationCodePresenter = new VerificationCodePresenter(this);
            verificationCodePresenter.requestVerificationCode(SharedPrefs.apiUrl + "/uc/sms/getSmsCodeLogin", params);
        } else {
            ToastUtils.showShort(getString(R.string.no_network));
        }
    }

    /**
     * 提交新密码
     */
    private void submitNewPassword() {
        // Same connection check as requestSmsCode; offline submits only show a toast.
        if (NetworkUtils.isConnected()) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            tipDialog.show();
            Map<String, Object> params = new HashMap<>();
            // Sends the stored phone number with the typed password and code; the watchers that
            // enable the button have already checked both lengths.
            params.put("phoneNo", config.getString("userPhoneNum"));
            params.put("password", passwordEdit.getText().toString());
            params.put("smsCode", smsCodeEdit.getText().toString());
            // The reset endpoint is called through PasswordLoginPresenter, so its result arrives
            // in onLoginSuccess or onLoginError.
            PasswordLoginPresenter presenter = new PasswordLoginPresenter(this);
            presenter.passwordLogin(SharedPrefs.apiUrl + "/uc/user/reset/password", params);

        } else {
            ToastUtils.showShort(getString(R.string.no_network));
        }

    }

    @Override
    public void showVerificationCodeData(VerificationCodeBean bean) {
        // Closes the loading dialog before either branch.
        tipDialog.dismiss();
        // Only result code "1000" starts the countdown; any other code on a parsed response shows
        // the send-failed toast.
        if ("1000".equals(bean.getResultCode())) {
            ToastUtils.showShort("已发送");

            sendCodeButton.setTextColor(getResources().getColor(R.color.colorcc));
            sendCodeButton.setEnabled(false);
            // 60,000 ms in total with a 1,000 ms interval; the button stays disabled until
            // onFinish re-enables it.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onFinish() {
                    // Restores the color, label and clickability so a new code can be requested.
                    sendCodeButton.setTextColor(getResources().getColor(R.color.color6));
                    sendCodeButton.setText("获取验证码");
                    sendCodeButton.setEnabled(true);

                }

                @SuppressLint("NewApi")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds remaining, truncated: 59,400 ms shows 59.
                    sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重发");
                }
            }.start();
        } else {
            ToastUtils.showShort("发送失败，请重新获取");
        }
    }

    @Override
    public void showVerificationCodeErrorMessage() {
        // Only closes the loading dialog; no message is shown.
        tipDialog.dismiss();
    }

    @Override
    public void showVerificationCodeFailureMessage(String resultCode, String errorMsg) {
        tipDialog.dismiss();
        // Only result code "1" shows a toast; other failure codes close the dialog without any
        // message.
        if ("1".equals(resultCode)) {
            ToastUtils.showShort("发送失败，请重新获取");
        }
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // Closes the loading tip before either result dialog appears.
        tipDialog.cancel();
        // "1000" shows a dialog whose only button closes the screen. Any other code shows the
        // server's resultDesc, with one button to leave and one to stay.
        if ("1000".equals(bean.getResultCode())) {
            new ImageDialog.Builder(this)
                    .setImageResource(R.drawable.ic_smile)
                    .setTitle("新密码设置成功")
                    .setSubTitle("请使用新密码登录")
                    .setLeftButton("我知道了", new ImageDialog.ButtonListener() {
                        @Override
                        public void onPressed() {
                            finish();
                        }
                    })
                    .create()
                    .show();
        } else {
            dialog = new ImageDialog.Builder(this)
                    .setImageResource(R.drawable.icon_cry)
                    .setTitle("新密码设置失败")
                    .setSubTitle(bean.getResultDesc())
                    .setLeftButton("下次吧", new ImageDialog.ButtonListener() {
                        @Override
                        public void onPressed() {
                            finish();
                        }
                    })
                    .setRightButton("再次尝试", new ImageDialog.ButtonListener() {
                        @Override
                        public void onPressed() {
                            // Dismisses only the dialog, so the entered code and password remain
                            // and the user can submit again.
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    @Override
    public void onLoginError(String errorCode) {
        // Same failure dialog as onLoginSuccess but with no subtitle; the received error code is
        // not shown.
        dialog = new ImageDialog.Builder(this)
                .setImageResource(R.drawable.icon_cry)
                .setTitle("新密码设置失败")
                .setLeftButton("下次吧", new ImageDialog.ButtonListener() {
                    @Override
                    public void onPressed() {
                        finish();
                    }
                })
                .setRightButton("再次尝试", new ImageDialog.ButtonListener() {
                    @Override
                    public void onPressed() {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        // The tip dialog is cancelled after the failure dialog is shown.
        tipDialog.cancel();

    }
}
