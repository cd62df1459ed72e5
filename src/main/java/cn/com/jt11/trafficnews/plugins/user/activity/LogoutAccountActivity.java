/*
 * Runs the account-deletion flow for the stored phone number. First it requests an SMS code
 * (smsType "5") and starts a 60-second resend countdown. The submit button is enabled only while
 * the code field holds exactly six characters. Submitting posts the code and phone number to the
 * logOff endpoint. On result code "1000" it clears the login preferences, resets the AppConstants
 * counters, sends two broadcasts, logs in again as a guest by device ID, and shows a confirm-only
 * dialog that closes related screens and this one. A loading dialog covers each request and is
 * dismissed in its callbacks.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;
import cn.com.jt11.trafficnews.data.presenter.verificationcode.VerificationCodeModel;
import cn.com.jt11.trafficnews.views.verification.VerificationCodeCheckView;
import cn.com.jt11.trafficnews.presenter.tourist.TouristPresenter;
import cn.com.jt11.trafficnews.view.tourist.TouristView;
import cn.com.jt11.trafficnews.plugins.study.activity.PrimevalStudyActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.Map;

//注销账户
public class LogoutAccountActivity extends MainBaseActivity {

    /**
     * Filled in by LogoutAccountActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.logout_account_back)
    ImageButton mBack;
    @BindView(R.id.logout_account_phone)
    TextView mPhone;
    @BindView(R.id.logout_account_smscode_edit)
    EditText mSmscodeEdit;
    @BindView(R.id.logout_account_smscode_button)//获取验证码
    TextView mSmscodeButton;
    @BindView(R.id.logout_account_button)//注销账户
    TextView mButton;

    /**
     * Created in initViews, shown before each request and dismissed in every callback of that
     * request.
     */
    private QMUITipDialog loadingDialog;
    private SharedPrefs prefs;
    /**
     * Read once in initViews from "userPhoneNum" and sent with both the code request and the
     * logout request.
     */
    private String phoneNumber;
    /**
     * Assigned only after a code is sent successfully. It is cancelled in onDestroy so ticks stop
     * updating views after the screen closes.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_account);
        // Binding has to come before initViews, which uses mPhone, mSmscodeEdit and mButton.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.logout_account_back, R.id.logout_account_button, R.id.logout_account_smscode_button})
    public void onViewClicked(View view) {
        // One handler serves the three bound views and routes by view id.
        switch (view.getId()) {
            case R.id.logout_account_back:
                finish();
                break;
            case R.id.logout_account_button:
                submitLogout();
                break;
            case R.id.logout_account_smscode_button:
                requestSmsCode();
                break;
        }
    }

    private void submitLogout() {
        // The network is checked first; when offline, a toast is shown and no request is sent.
        if (NetworkUtils.isNetworkAvailable()) {
            loadingDialog.show();
            Map<String, String> maps = new HashMap<>();
            // The code is sent exactly as typed; the watcher has already held the button to six
            // characters.
            maps.put("smsCode", mSmscodeEdit.getText().toString());
            maps.put("phoneNo", phoneNumber);
            new DataPresenter<>(new BaseView<TouristBean>() {
                @Override
                public void showData(TouristBean touristBean) {
                    loadingDialog.dismiss();
                    // Only "1000" counts as success. Any other result code just dismisses the
                    // loading dialog with no message.
                    if (touristBean.getResultCode().equals("1000")) {
                        //注销申请成功，执行token等参数的清除操作，并重新登录
                        prefs.putInt("islogin", 0);
                        prefs.putString("username", "");
                        prefs.putString("userheadimg", "");
                        prefs.putString("userId", "");
                        prefs.putString("userToken", "");
                        prefs.putString("prohibitCodes", "");
                        prefs.putString("rankCode", "");
                        prefs.putString("inviteCode", "");
                        prefs.putString("is_complete", "1");
                        // Resets global counters so the next session starts from zero.
                        AppConstants.versionCode = 0;
                        AppConstants.retryTimes = 0;
                        AppConstants.maxRetries = 0;

                        // Two broadcasts follow: "breakChannel"="login" on the NewsHomeFragment
                        // action, then "platform_type"="1" on "switchingPlatform".
                        Intent channelIntent = new Intent();
                        channelIntent.putExtra("breakChannel", "login");
                        channelIntent.setAction("cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment");
                        sendBroadcast(channelIntent);
                        Intent platformIntent = new Intent();
                        platformIntent.putExtra("platform_type", "1");
                        platformIntent.setAction("switchingPlatform");
                        sendBroadcast(platformIntent);
                        //清除后再次通过设备号登录获取游客用户id
                        loginByDeviceId();

                        // The dialog has no close icon and cannot be cancelled by back or by an
                        // outside tap. The only way out is confirm, which finishes the listed
                        // activities through ViewManager and then this one.
                        Dialog dialog = new CheckInformationDialog.DialogBuilder(LogoutAccountActivity.this)
                                .setMainTitle("系统提示")
                                .setTitle2("注销账户申请成功")
                                .setLeftButton("确认", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        ViewManager.getInstance().finishActivity(PrimevalStudyActivity.class);
                                        ViewManager.getInstance().finishActivity(AccountActivity.class);
                                        ViewManager.getInstance().finishActivity(AccountActivity.class);
                                        ViewManager.getInstance().finishActivity(SettingActivity.class);
                                        finish();
                                    }
                                })
                                .setCloseVisible(false)
                                .build();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();

                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    // Shows a toast only when msg is "1"; any other failure just closes the
                    // loading dialog.
                    if (msg.equals("1")) {
                        ToastUtils.showShort("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestData(SharedPrefs.apiUrl + "/uc/user/logOff", maps, TouristBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Requests a code for phoneNumber with smsType "5". It shares the offline check and
     * loading-dialog handling of submitLogout.
     */
    private void requestSmsCode() {
        if (NetworkUtils.isNetworkAvailable()) {
            loadingDialog.show();
            Map<String, String> maps = new HashMap<>();
            maps.put("smsType", "5");
            maps.put("phoneNo", phoneNumber);
            new VerificationCodeModel(new VerificationCodeCheckView() {
                @Override
                public void onVerificationCodeChecked(VerificationCodeBean verificationCodeBean) {
                    loadingDialog.dismiss();
                    if (verificationCodeBean.getResultCode().equals("1000")) {
                        ToastUtils.showShort("已发送");
                        // Counts down 60000 ms in 1000 ms ticks. Integer division truncates, so
                        // 59400 ms left shows "59秒后重发". The button stays disabled during the count
                        // and is re-enabled with its original text in onFinish.
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @SuppressLint("NewApi")
                            @Override
                            public void onTick(long millisUntilFinished) {
                                mSmscodeButton.setText((millisUntilFinished / 1000) + "秒后重发");
                                mSmscodeButton.setEnabled(false);
                            }

                            @Override
                            public void onFinish() {
                                mSmscodeButton.setText("获取验证码");
                                mSmscodeButton.setEnabled(true);
                            }
                        }.start();
                    } else {
                        ToastUtils.showShort("发送失败，请重新获取");
                    }
                }

                @Override
                public void onVerificationCodeCheckFailed(String resultCode) {
                    loadingDialog.dismiss();
                    // As in submitLogout, only a result code of "1" produces a toast.
                    if (resultCode.equals("1")) {
                        ToastUtils.showShort("发送失败，请重新获取");
                    }
                }

                @Override
                public void showVerificationCodeErrorMessage() {
                    loadingDialog.dismiss();
                }
            }).requestVerificationCode(SharedPrefs.apiUrl + "/uc/sms/getSmsCodeLogin", maps);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }

    private void initViews() {
        // Sets up the state shared by both requests: the loading dialog, prefs and phoneNumber.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        prefs = SharedPrefs.init(BaseApplication.getInstance());
        phoneNumber = prefs.getString2("userPhoneNum");
        // The stored number is displayed after a fixed "+86 " prefix.
        mPhone.setText("+86 " + phoneNumber);
        mSmscodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the length is checked: exactly six characters enables the button in white;
                // five or seven characters disable it with grey text. Until the first edit, the
                // button keeps its layout state.
                if (s.length() == 6) {
                    mButton.setEnabled(true);
                    mButton.setTextColor(Color.parseColor("#ffffff"));
                    mButton.setBackgroundResource(R.drawable.finish_button_select);
                } else {
                    mButton.setEnabled(false);
                    mButton.setTextColor(Color.parseColor("#aaaaaa"));
                    mButton.setBackgroundResource(R.drawable.login_button_no);
                }
            }
        });
    }

    //通过deviceId登录
    private void loginByDeviceId() {
        // Requests a guest identity for this device's ID after logout.
        Map<String, String> maps = new HashMap<>();
        maps.put("deviceId", SystemUtils.getDeviceId(BaseApplication.getInstance()));
        new TouristPresenter(new TouristView() {
            @Override
            public void showTourist(TouristBean touristBean) {
                if ("1000".equals(touristBean.getResultCode())) {
                    // The guest userId is written only while islogin is not 1, so a login that
                    // finished in the meantime is not overwritten.
                    if(prefs.getIntOrMinusOne("islogin") !=1){
                        prefs.putString("userId", touristBean.getData().getUserId());
                    }

                }
            }

            // Guest-login errors and messages are ignored without notice.
            @Override
            public void showError() {
            }

            @Override
            public void showMessage(String msg) {
            }
        }).requestTouristInfo(SharedPrefs.apiUrl + "/uc/user/userDeviceIdLogin", maps);
    }
}
