/*
 * Runs phone-number login by SMS code for the number passed in the launching intent's "phone"
 * extra. On the first visit of a calendar day the SMS code is requested at once. A later visit on
 * the same day first shows a dialog with an image code, and the SMS code is requested only after
 * the server accepts that image code. When the code view reports a full SMS code, the device
 * status is checked and then the login is submitted. Presenters report back through the view
 * interfaces this class implements, and shared preferences hold the visit date and, after login,
 * the user's profile and token. The countdown label is driven by String events on EventBus, so
 * registration in initView must be paired with unregistration in onDestroy.
 */
package cn.com.jt11.trafficnews.plugins.login.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.login.LoginActivity;
import cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification.ImgVerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;
import cn.com.jt11.trafficnews.plugins.login.data.bean.verification.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.login.data.view.imgverification.CheckImgVerificationCodeView;
import cn.com.jt11.trafficnews.plugins.login.data.view.imgverification.ImgVerificationCodeView;
import cn.com.jt11.trafficnews.plugins.login.data.view.login.LoginView;
import cn.com.jt11.trafficnews.plugins.login.data.view.verification.VerificationCodeView;
import cn.com.jt11.trafficnews.plugins.login.imgcode.presenter.CheckImgVerificationPresenter;
import cn.com.jt11.trafficnews.plugins.login.imgcode.presenter.ImgVerificationPresenter;
import cn.com.jt11.trafficnews.plugins.login.login.presenter.LoginPresenter;
import cn.com.jt11.trafficnews.plugins.login.smscode.presenter.VerificationCodePresenter;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 验证码输入Activity，用作手机登录
 */
public class VerifyingCodeActivity extends MainBaseActivity
        implements View.OnClickListener, ImgVerificationCodeView,
        CheckImgVerificationCodeView, VerificationCodeView, LoginView {

    //顶部布局
    private AutoRelativeLayout topLayout;
    //叉掉返回按钮
    private ImageButton closeButton;
    //返回一布局
    private AutoLinearLayout backLayout;
    //当前是哪个手机号
    private TextView topPhoneText;
    //联系客服布局
    private AutoLinearLayout serviceLayout;
    //验证码
    private cn.com.jt11.trafficnews.plugins.login.view.VerificationCodeView codeView;
    //计时布局
    private AutoLinearLayout timeLayout;
    //计时
    private TextView timeText;
    //发送验证码按钮
    private TextView sendText;
    //数据存储
    private SharedPrefs spHelper;
    //加载loading
    private QMUITipDialog loadingDialog;
    //用户设备锁定判断Dialog
    private CheckInformationDialog checkDialog;
    //时间格式
    private SimpleDateFormat dateFormat;
    //验证码Dialog
    private Dialog verifyingDialog;
    //图片
    private ImageView imageView;
    //提示文字
    private TextView promptText;
    //Dialog内验证码
    private cn.com.jt11.trafficnews.plugins.login.view.VerificationCodeView dialogCodeView;
    //短信验证码
    private String smsCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifying_code);
        // initView must run before initLoginErrorDialog's buttons can be used, because the right
        // button shows the loadingDialog that initView builds.
        initView();
        initLoginErrorDialog();
    }

    private void hideKeyboard(IBinder token) {
        // A null token means no view holds focus, so there is no keyboard window to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lands outside its
        // window bounds; any other focused view, or none, gives false.
        if (view != null && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The bounds are tested with strict comparisons, so a point exactly on an edge counts
            // as outside. For a field at left 40 with width 200, x must lie strictly between 40
            // and 240.
            if ((event.getX() > left && event.getX() < right)
                    && (event.getY() > top && event.getY() < bottom)) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The image bitmap arrives later in showImgVerificationCodeData, which draws into the dialog's
     * imageView. showVerifyingDialog must therefore have run first.
     */
    private void requestImgCode() {
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("phoneNo",getIntent().getStringExtra("phone"));
            ImgVerificationPresenter imgPresenter = new ImgVerificationPresenter(this);
            imgPresenter.requestImgVerificationCode(SharedPrefs.apiUrl + "/uc/kaptcha/getImgCode",params);
        } else {
            sendText.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
            ToastUtils.showShort(getString(R.string.no_network));
        }
    }

    /**
     * 判断用户设备是否被锁定
     */
    private void checkUserDevice() {
        // The loading dialog shown here stays up through loginUser. It is dismissed by whichever
        // login callback answers, or by the branches below that stop the flow.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("deviceId", SystemUtils.getDeviceId(BaseApplication.getInstance()));
            params.put("cellPhone", getIntent().getStringExtra("phone"));
            DataPresenter userDevicePresenter = new DataPresenter(new BaseView<LoginBean>() {
                @Override
                public void showData(LoginBean loginBean) {
                    // A deviceStatus of 2 stops the flow and opens the device dialog, whose right
                    // button calls loginUser anyway. Any other status goes straight to loginUser
                    // with the loading dialog still showing.
                    if ("1000".equals(loginBean.getResultCode())) {
                        if (loginBean.getData().getDeviceStatus() == 2) {
                            loadingDialog.dismiss();
                            checkDialog.show();
                        } else {
                            loginUser();
                        }
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.showLong("请求失败");
                    }

                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    // Every failure dismisses the loading dialog, but only code "1" shows a toast;
                    // other codes end silently.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {

                }
            });
            // LoginBean is reused as the response type, so only resultCode and data.deviceStatus
            // are read from this reply.
            userDevicePresenter.requestData(SharedPrefs.apiUrl + "/uc/user/findUserDevice", params, LoginBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    //获取短信验证码
    private void requestSmsCode() {
        // A successful reply goes to showVerificationCodeData, which swaps the send button for the
        // countdown. Failures go to showVerificationCodeFailureMessage.
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("smsType","1");
            params.put("phoneNo",getIntent().getStringExtra("phone"));
            VerificationCodePresenter smsPresenter = new VerificationCodePresenter(this);
            smsPresenter.requestVerificationCode(SharedPrefs.apiUrl + "/uc/sms/getSmsCodeLogin",params);
        } else {
            sendText.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
            ToastUtils.showShort(getString(R.string.no_network));
        }
    }

    private void initView() {
        // The loading dialog is built before anything else because checkUserDevice, loginUser and
        // the login callbacks all show or dismiss it.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("登录中")
                .create();
        // 注册
        EventBus.getDefault().register(this);
        spHelper = SharedPrefs.init(BaseApplication.getInstance());
        topLayout = (AutoRelativeLayout) findViewById(R.id.verifying_code_top_layout);
        // Shifts the top bar down by the status bar height so it is not drawn under the status
        // bar.
        StatusBarUtils.setMargins(topLayout, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        closeButton = (ImageButton) findViewById(R.id.verifying_code_close);
        closeButton.setOnClickListener(this);

        backLayout = (AutoLinearLayout) findViewById(R.id.verifying_code_back_previous);
        backLayout.setOnClickListener(this);

        topPhoneText = (TextView) findViewById(R.id.verifying_code_top_point_phone);
        topPhoneText.setText("+86" + "  " + getIntent().getStringExtra("phone"));

        serviceLayout = (AutoLinearLayout) findViewById(R.id.verifying_code_contact_customer_service);
        serviceLayout.setOnClickListener(this);

        codeView = (cn.com.jt11.trafficnews.plugins.login.view.VerificationCodeView) findViewById(R.id.verifying_code_edit);
        // Posted so it runs after layout, when the first cell's width is known. The whole code
        // view is then made as tall as one cell is wide. The cast requires the code view's parent
        // to be a RelativeLayout.
        codeView.getfirstEditText().post(new Runnable() {
            @Override
            public void run() {
                HttpLogger.d("viewWidth::" + codeView.getfirstEditText().getWidth());
                int viewWidth = codeView.getfirstEditText().getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) codeView.getLayoutParams();
                layoutParams.height = viewWidth;
                codeView.setLayoutParams(layoutParams);
            }
        });
        codeView.setOnCodeFinishListener(new cn.com.jt11.trafficnews.plugins.login.view.VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // The completed code is kept in smsCode because loginUser reads it later, after
                // the device check answers.
                if (NetworkUtils.isConnected()) {
                    hideKeyboard(codeView.getWindowToken());
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    smsCode = content;
                    checkUserDevice();

                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                }
            }
        });

        timeLayout = (AutoLinearLayout) findViewById(R.id.verifying_code_time_layout);
        timeText = (TextView) findViewById(R.id.verifying_code_time_text);

        sendText = (TextView) findViewById(R.id.verifying_code_send);
        sendText.setOnClickListener(this);

        // The format keeps only year, month and day, so every visit on the same calendar day
        // compares equal.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // An empty or missing stored date, or one from an earlier day, is overwritten with today's
        // date, and the SMS code is requested directly. If the stored date equals today, the date
        // is left unchanged. The image-code dialog opens first, so it must exist before
        // requestImgCode's reply arrives.
        if (spHelper.getString2("inVerifyingCodeActivityTime") == null || spHelper.getString2("inVerifyingCodeActivityTime").equals("")) {
            spHelper.putString("inVerifyingCodeActivityTime", dateFormat.format(new Date()));
            requestSmsCode();
        } else {
            if (spHelper.getString2("inVerifyingCodeActivityTime").equals(dateFormat.format(new Date()))) {
                showVerifyingDialog();
                requestImgCode();
            } else {
                spHelper.putString("inVerifyingCodeActivityTime", dateFormat.format(new Date()));
                requestSmsCode();
            }

        }


    }

    /**
     * 登陆用户账号
     */
    private void loginUser() {
        if (NetworkUtils.isConnected()) {
            // The raw Map is handed to LoginPresenter.login. Device fields imei and imsi are sent
            // empty, and the location is fixed at 0, 0.
            Map params = new HashMap<>();
            params.put("phoneNo", getIntent().getStringExtra("phone"));
            params.put("smsCode", smsCode);
            params.put("imei", "");
            params.put("imsi", "");
            params.put("screenWidth", StatusBarUtils.getScreenWidth(this) + "");
            params.put("screenHeight", StatusBarUtils.getScreenHeight() + "");
            params.put("longitude", 0);
            params.put("latitude", 0);
            // The stored mainBottomposition is sent when the phone matches the saved number, when
            // no number is saved, or when that value is not -1. Otherwise "0" is sent. For
            // example, the saved number matches and getIntOrMinusOne returns -1: purpose is "-1".
            // A different saved number and a result of -1: purpose is "0".
            if (getIntent().getStringExtra("phone").equals(spHelper.getString2("userPhoneNum")) || TextUtils.isEmpty(spHelper.getString2("userPhoneNum")) || spHelper.getIntOrMinusOne("mainBottomposition") != -1) {
                params.put("purpose", spHelper.getIntOrMinusOne("mainBottomposition") + "");
            } else {
                params.put("purpose", "0");
            }
            LoginPresenter login = new LoginPresenter(this);
            // The reply comes back through showData, showFailureMessage or showErrorMessage, and
            // each of them dismisses the loading dialog.
            login.login(SharedPrefs.apiUrl + "/uc/user/login", params);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showShort(getString(R.string.no_network));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verifying_code_send:
                // The send button is hidden before the request. A failure or a missing network
                // restores it in requestSmsCode or showVerificationCodeFailureMessage.
                sendText.setVisibility(View.GONE);
                requestSmsCode();
                break;
            case R.id.verifying_code_back_previous:
                showBackDialog();
                break;
            case R.id.verifying_code_close:
                // Closes the LoginActivity beneath this screen as well, so the close button leaves
                // the whole login flow.
                ViewManager.getInstance().finishActivity(LoginActivity.class);
                finish();
                break;
            // The image-code dialog's close button ends this activity, not just the dialog. The
            // dialog cannot otherwise be cancelled.
            case R.id.image_verifying_code_close:
                finish();
                break;
            case R.id.image_verifying_code_break:
                // The image-code dialog's refresh view fetches a new image into the same
                // imageView.
                requestImgCode();
                break;
            case R.id.verifying_code_contact_customer_service:
                Intent intent_contact_us = new Intent();
                intent_contact_us.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_contact_us.putExtra("topTitle", "联系我们");
                // The page is started by explicit component name with FLAG_ACTIVITY_NEW_TASK. The
                // "topTitle" extra sets the title of the page it opens.
                intent_contact_us.setComponent(new ComponentName("cn.com.jt11.trafficnews", "cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity"));
                startActivity(intent_contact_us);
                break;
        }
    }

    /**
     * The "yes" button only dismisses the dialog and keeps the user on this screen. The "no"
     * button dismisses it and finishes the activity.
     */
    public void showBackDialog() {
        final Dialog dialog = new Dialog(this, R.style.SheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.back_dialog, null);
        TextView yes = view.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView no = view.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.SheetDialogStyle);
        // The dialog is sized to the full display width, with height MATCH_PARENT.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(view, params);
        dialog.show();
    }

    /**
     * 用户设备被锁定提示对话框
     */
    public void initLoginErrorDialog() {

        // Built once from onCreate and reused each time checkUserDevice finds deviceStatus 2. Its
        // text says the account is signed in on another terminal.
        checkDialog = new CheckInformationDialog.DialogBuilder(this)
                .setMainTitle("登录异常提示")
                .setTitle2("该账户已在其他终端登录\n是否使用当前设备重新登录")
                .setCloseVisible(false)
                .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                    @Override
                    public void onClick2() {
                        checkDialog.dismiss();
                    }
                })
                .setRightButton("确定", new CheckInformationDialog.ButtonListener() {
                    @Override
                    public void onClick2() {
                        // Confirming the dialog logs in from this device despite that status. The
                        // loading dialog is shown again because checkUserDevice dismissed it
                        // before opening this dialog.
                        checkDialog.dismiss();
                        loadingDialog.show();
                        loginUser();
                    }
                }).build();
        // Neither the back key nor an outside touch can close it, so the user must pick one of the
        // two buttons.
        checkDialog.setCancelable(false);
        checkDialog.setCanceledOnTouchOutside(false);
    }

    public void focusEditText(EditText firstEditText) {
        // Focusable-in-touch-mode is set first because requestFocus on a view that is not
        // focusable in touch mode does nothing while the device is in touch mode.
        firstEditText.setFocusable(true);
        firstEditText.setFocusableInTouchMode(true);
        firstEditText.requestFocus();
    }

    public void showVerifyingDialog() {
        // A new dialog is built on each call and stored in verifyingDialog, which
        // showCheckImgVerificationCodeData later dismisses.
        verifyingDialog = new Dialog(this, R.style.SheetDialogStyle);
        verifyingDialog.setCanceledOnTouchOutside(false);
        verifyingDialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.verifying_code_dialog, null);
        ImageView close = (ImageView) view.findViewById(R.id.image_verifying_code_close);
        // Both image views send their clicks to this activity's onClick, which tells them apart by
        // id.
        close.setOnClickListener(this);
        ImageView verifyingImageView = (ImageView) view.findViewById(R.id.image_verifying_code_break);
        verifyingImageView.setOnClickListener(this);
        // imageView and promptText are only assigned here. The image callbacks write into them, so
        // this dialog must be built before those callbacks run.
        imageView = (ImageView) view.findViewById(R.id.image_verifying_code_img);
        dialogCodeView = (cn.com.jt11.trafficnews.plugins.login.view.VerificationCodeView) view.findViewById(R.id.verifying_code_edit);
        // Same square-sizing pass as the main code view, except the dialog's layout needs
        // AutoLinearLayout params for this cast.
        dialogCodeView.getfirstEditText().post(new Runnable() {
            @Override
            public void run() {
                HttpLogger.d("viewWidth222222::" + dialogCodeView.getfirstEditText().getWidth());
                int viewWidth = dialogCodeView.getfirstEditText().getWidth();
                AutoLinearLayout.LayoutParams layoutParams = (AutoLinearLayout.LayoutParams) dialogCodeView.getLayoutParams();
                layoutParams.height = viewWidth;
                dialogCodeView.setLayoutParams(layoutParams);
            }
        });
        focusEditText(dialogCodeView.getfirstEditText());
        promptText = (TextView) view.findViewById(R.id.verifying_code_submit_prompt);
        dialogCodeView.setOnCodeFinishListener(new cn.com.jt11.trafficnews.plugins.login.view.VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // The phone number and the typed image code go to the check endpoint. The result
                // arrives in showCheckImgVerificationCodeData or its failure counterpart.
                if (NetworkUtils.isConnected()) {
                    promptText.setText("验证中");
                    Map<String, Object> params = new HashMap<>();
                    params.put("phoneNo", getIntent().getStringExtra("phone"));
                    params.put("imgCode", content);
                    CheckImgVerificationPresenter checkPresenter = new CheckImgVerificationPresenter(VerifyingCodeActivity.this);
                    checkPresenter.checkImgVerificationCode(SharedPrefs.apiUrl + "/uc/kaptcha/checkImgCode", params);
                } else {
                    sendText.setVisibility(View.VISIBLE);
                    timeLayout.setVisibility(View.GONE);
                    ToastUtils.showShort(getString(R.string.no_network));
                }
            }
        });

        Window window = verifyingDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.SheetDialogStyle);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        verifyingDialog.setContentView(view, params);
        verifyingDialog.show();


    }

    /**
     * 获取短信验证码成功返回处理
     */
    @Override
    public void showVerificationCodeData(VerificationCodeBean verificationCodeBean) {
        // The timestamp under phoneVerificationCodetime is saved only on result code "1000"; any
        // other code changes nothing on screen. The sticky "startCountDown" string also reaches
        // this activity's own startCountDown subscriber, where it matches neither branch and is
        // ignored.
        if ("1000".equals(verificationCodeBean.getResultCode())) {
            spHelper.putString("phoneVerificationCodetime", SystemUtils.getTimestamp());
            EventBus.getDefault().postSticky("startCountDown");
            sendText.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            ToastUtils.showShort("已获取验证码");
        }
    }

    /**
     * 获取短信验证码失败返回处理
     */
    @Override
    public void showVerificationCodeFailureMessage(String errorCode, String errorMsg) {
        // Codes "300001" and "160038" leave the send button and timer as they are. Code "1" adds a
        // toast. All other codes restore the send button silently.
        if ("300001".equals(errorCode)) {
            //此错误码不做处理
        } else if ("160038".equals(errorCode)) {
            //此错误码不做处理
        } else if ("1".equals(errorCode)) {
            ToastUtils.showLong("获取失败");
            sendText.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        } else {
            sendText.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVerificationCodeErrorMessage() {

    }


    /**
     * 登录成功后返回处理
     */
    @Override
    public void showData(LoginBean loginBean) {
        // Dismissed before the result check, so the loading dialog never outlives a login reply.
        loadingDialog.dismiss();
        if ("1000".equals(loginBean.getResultCode())) {
            // If prohibitCodes contains "100001", only a toast is shown. Nothing is saved and the
            // user stays on this screen.
            if (loginBean.getData().getProhibitCodes().contains("100001")) {
                ToastUtils.showShort("由于违规操作，您的登录权限已被取消");
            } else {
                ToastUtils.showToastWithGravity(this, "登录成功", Gravity.CENTER);
                //登录/注册成功后用户状态变为已登录并存储手机号保存用户信息:是否登录,用户手机,用户名,用户头像地址,用户id,token
                spHelper.putInt("islogin", 1);
                spHelper.putString("userPhoneNum", getIntent().getStringExtra("phone"));
                spHelper.putString("username", loginBean.getData().getNickName());
                spHelper.putString("userheadimg", loginBean.getData().getHeadImg());
                spHelper.putString("userId", loginBean.getData().getUserId());
                spHelper.putString("userToken", loginBean.getData().getToken());
                spHelper.putString("prohibitCodes", loginBean.getData().getProhibitCodes());
                // 用户等级code
                spHelper.putString("rankCode", loginBean.getData().getRankCode());
                // 用户邀请码
                spHelper.putString("inviteCode", loginBean.getData().getInviteCode());
                spHelper.putString("isReward", loginBean.getData().getIsReward());
                spHelper.putString("quantity", loginBean.getData().getQuantity());
                spHelper.putString("awardType", loginBean.getData().getAwardType());
                spHelper.putString("studentPlatform", loginBean.getData().getSource());
                spHelper.putString("is_password", loginBean.getData().getIsPassword() + "");
                spHelper.putString("is_complete", loginBean.getData().getIsComplete());
                spHelper.putString("is_recognition", loginBean.getData().getIsRecognition());
                spHelper.putString("isLogin", loginBean.getData().getIsLogin());
                // The purpose must be an integer string: Integer.valueOf throws
                // NumberFormatException otherwise. loginUser reads this saved value back on the
                // next login.
                spHelper.putInt("mainBottomposition", Integer.valueOf(loginBean.getData().getPurpose()));
                // The two broadcasts below carry the action strings and extras that other screens
                // listen for: "breakChannel" = "login", and the platform source under
                // "platform_type".
                EventBus.getDefault().post(AppConstants.refreshCarLogAction);
                //广播通知首页Fragment
                Intent intent = new Intent();
                intent.putExtra("breakChannel", "login");
                intent.setAction("cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment");
                sendBroadcast(intent);
                //广播通知切换平台信息
                Intent platformIntent = new Intent();
                platformIntent.putExtra("platform_type", loginBean.getData().getSource());
                platformIntent.setAction("switchingPlatform");
                sendBroadcast(platformIntent);
                //用途为0时跳转设置用户目的界面
                if ("0".equals(loginBean.getData().getPurpose())) {
                    Intent purposeIntent = new Intent();
                    purposeIntent.putExtra("isShowLook", 1);
                    purposeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    purposeIntent.setComponent(new ComponentName("cn.com.jt11.trafficnews", "cn.com.jt11.trafficnews.plugins.home.activity.ChoicePurposeActivity"));
                    startActivity(purposeIntent);
                }

                if (loginBean.getData().getIsPassword() == 0) {
                    Intent setPasswordIntent = new Intent();
                    setPasswordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    setPasswordIntent.setComponent(new ComponentName("cn.com.jt11.trafficnews", "cn.com.jt11.trafficnews.plugins.user.activity.SetPasswordActivity"));
                    startActivity(setPasswordIntent);
                }
                //结束LoginActivity及当前页面
                ViewManager.getInstance().finishActivity(LoginActivity.class);
                finish();
            }
        }

    }

    @Override
    public void showFailureMessage(String code, String message) {
        loadingDialog.dismiss();
        // The two checks are separate ifs. Code "1" shows the server message. Code "3001" empties
        // the SMS code cells and puts focus back on the first one for a retry.
        if ("1".equals(code)) {
            ToastUtils.showShort(message);
        }
        if ("3001".equals(code)) {
            codeView.clearCode();
            focusEditText(codeView.getfirstEditText());
        }
    }


    /**
     * 获取图片验证码成功回调
     */
    @Override
    public void showImgVerificationCodeData(ImgVerificationCodeBean imgVerificationCodeBean) {
        if ("1000".equals(imgVerificationCodeBean.getResultCode())) {
            // Base64.decode throws IllegalArgumentException on malformed input. If the bytes are
            // not a decodable image, decodeByteArray returns null, which leaves the image view
            // empty.
            byte[] decode = Base64.decode(imgVerificationCodeBean.getData(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 获取图片验证码失败提示
     */
    @Override
    public void showImgVerificationCodeFailureMessage(String errorCode, String errorMsg) {
        if ("1".equals(errorCode)) {
            ToastUtils.showShort("获取图片失败，请刷新重试");
        }
    }

    @Override
    public void showImgVerificationCodeErrorMessage() {

    }

    @Override
    public void showCheckImgVerificationCodeData(ImgVerificationCodeBean imgVerificationCodeBean) {
        // On "1000", the SMS code is requested and the dialog closes. The stored visit date is
        // left unchanged, so the next visit that day shows the image check again.
        if ("1000".equals(imgVerificationCodeBean.getResultCode())) {
            requestSmsCode();
            verifyingDialog.dismiss();
        }
    }

    @Override
    public void showCheckImgVerificationCodeFailureMessage(String errorCode, String errorMsg) {
        // Both branches show the server message, clear the cells and refocus. Codes "3011" and
        // "3012" also fetch a fresh image.
        if ("3011".equals(errorCode) || "3012".equals(errorCode)) {
            promptText.setText(errorMsg);
            requestImgCode();
            dialogCodeView.clearCode();
            focusEditText(dialogCodeView.getfirstEditText());
        } else {
            promptText.setText(errorMsg);
            dialogCodeView.clearCode();
            focusEditText(dialogCodeView.getfirstEditText());
        }
    }

    @Override
    public void showCheckImgVerificationCodeErrorMessage() {

    }

    @Override
    public void showErrorMessage() {
        // No message is shown; the loading dialog is only dismissed so it does not stay on screen.
        loadingDialog.dismiss();
    }

    @Subscribe
    public void startCountDown(String content) {
        // The text before the first "s" becomes the label. For "59startVerifyingCodeCountDown",
        // the first "s" is the one that starts "start", so the label reads "59s". The exact string
        // "endVerifyingCodeCountDown" brings back the send button.
        if (content.indexOf("startVerifyingCodeCountDown") != -1) {
            timeText.setText(content.substring(0, content.indexOf("s")) + "s");
        } else if (content.equals("endVerifyingCodeCountDown")) {
            sendText.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
    }

    /**
     * 屏蔽系统back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back is consumed and replaced by the confirmation dialog; every other key keeps its
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                showBackDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN so the keyboard is hidden once per gesture. A touch outside
        // the focused field closes the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        // The event is always passed on, so the touched view still gets its click after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }
}
