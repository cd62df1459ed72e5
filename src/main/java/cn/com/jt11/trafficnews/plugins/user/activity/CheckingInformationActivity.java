/*
 * Shows a user's personal information so they can confirm it or ask to change it. initViews reads
 * the "isFrom" extra. For "h5_study" it relabels the buttons, shows a first-login notice and loads
 * the record from the server through CheckingInfoPresenter. Otherwise it fills the fields from a
 * UserInformation passed in the intent. The presenter reports back through
 * CheckingInformationCallback: onUserCheckInfo and onComplete for the load, and onCheckInfo and
 * onSubmitCheckInfoFailed for a submission. The loading dialog is created in the confirm handler
 * just before the submit and is cancelled in both submit callbacks. After a successful submit, the
 * screen closes the earlier information screens, stores and broadcasts the platform source, and
 * finishes.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.event.RefreshUserInfoEvent;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.module.user.data.remote.checkinfo.CheckingInformationCallback;
import cn.com.jt11.trafficnews.data.presenter.checkinginfo.CheckingInfoPresenter;
import cn.com.jt11.trafficnews.plugins.face.activity.BeginFaceActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectSubsystemActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyPerfectInformationActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.checkinginformation.CheckingInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.checkinginformation.UserCheckInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.information.UserInformation;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.plugins.user.view.CommentDialogFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户提交的核对信息Activity
 */
public class CheckingInformationActivity extends MainBaseActivity implements View.OnClickListener, CheckingInformationCallback {

    //正在加载弹框加载
    private QMUITipDialog dialog;

    //个人信息
    private UserInformation userInformation;

    //是谁的状态是确定还是修改(默认个人设置是修改)
    private String isFrom;

    /**
     * Intent extra key for the serialized UserInformation. It is read only outside the "h5_study"
     * mode, and that same object is what the confirm button submits.
     */
    public static final String USER_INFORMATION_KEY = "user_information";
    private ImageView iv_loading;//加载示意图

    /**
     * Created in initViews. onCheckInfo writes the returned source under "studentPlatform" here.
     */
    private SharedPrefs appConfig;
    private TextView tv_sure;
    private MultiStateView content_null;

    private CommentDialogFragment commentDialog;

    // 城市
    private TextView tv_city;
    /**
     * Row for the student's identity type. It is hidden when the passed-in identity type is null
     * or empty, and always hidden after a server load.
     */
    private AutoLinearLayout ll_student_status;
    private TextView tv_student_status;

    //姓名
    private TextView tv_name;
    //所属公司
    private TextView tv_company;
    private TextView tv_category;
    //身份证号码
    private TextView tv_identity_card;
    //手机号
    private TextView tv_phone;
    //详细地址
    private TextView tv_detailed_address;

    /**
     * A new dialog is built each time it is shown: once for the first-login notice and again for
     * the modify prompt.
     */
    private CheckInformationDialog checkInformationDialog;
    private NestedScrollView ns_check;

    /**
     * Resets the screen to a pure loading state (content and empty view hidden) before checking
     * the network. A server answer ends in onUserCheckInfo or onComplete, and no network ends in
     * the network-loss empty state.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void getCheckInfo() {
        iv_loading.setVisibility(View.VISIBLE);
        ns_check.setVisibility(View.GONE);
        content_null.setVisibility(View.GONE);
        if (NetworkUtils.isConnected()) {
            new CheckingInfoPresenter(this)
                    .loadUserCheckInfo(SharedPrefs.apiUrl + "/uc/user/findEducation");
        } else {
            content_null.setVisibility(View.VISIBLE);
            iv_loading.setVisibility(View.GONE);
            content_null.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    //初始化视图
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initViews() {
        // appConfig must be set here because onCheckInfo writes to it later.
        appConfig = SharedPrefs.init(BaseApplication.getInstance());
        ns_check = findViewById(R.id.ns_check);
        content_null = (MultiStateView) findViewById(R.id.content_null);
        // Retry calls getCheckInfo, which does its own connectivity check and view reset.
        content_null.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckInfo();
            }
        });
        tv_city = findViewById(R.id.tv_city);
        ll_student_status = findViewById(R.id.ll_student_status);
        tv_student_status = findViewById(R.id.tv_student_status);
        tv_name = findViewById(R.id.tv_name);
        tv_company = findViewById(R.id.tv_company);
        tv_category = findViewById(R.id.tv_category);
        tv_identity_card = findViewById(R.id.tv_identity_card);
        tv_phone = findViewById(R.id.tv_phone);
        tv_detailed_address = findViewById(R.id.tv_detailed_address);
        iv_loading = findViewById(R.id.iv_loading);
        // Loading starts hidden; only getCheckInfo shows it.
        iv_loading.setVisibility(View.GONE);

        ImageView iv_back = findViewById(R.id.iv_back);
        ImageView iv_return = findViewById(R.id.iv_return);
        TextView tv_modify = findViewById(R.id.tv_modify);
        tv_sure = findViewById(R.id.tv_sure);
        iv_back.setOnClickListener(this);
        tv_modify.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_return.setOnClickListener(this);
        Intent intent = getIntent();
        isFrom = intent.getStringExtra("isFrom");
        //针对驾驶信息是谁状态
        if ("h5_study".equals(isFrom)) {
            tv_modify.setText("这不是我");
            tv_sure.setText("是我本人");


            checkInformationDialog = new CheckInformationDialog.DialogBuilder(this)
                    .setMainTitle("系统提示")
                    .setTitle2("您是第一次登录，请完成信息认证")
                    .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                        @Override
                        public void onClick2() {
                            checkInformationDialog.dismiss();
                        }
                    })
                    .build();

            // The notice's only button just dismisses it. getCheckInfo runs right after show, so
            // the load proceeds behind the notice.
            checkInformationDialog.show();
            getCheckInfo();
        } else {
            tv_modify.setText("我要修改");
            tv_sure.setText("确认");
            userInformation = (UserInformation) intent.getSerializableExtra(USER_INFORMATION_KEY);
            // With no UserInformation extra, the fields keep their layout text.
            if (userInformation != null) {
                UserInformation.BodyBean body = userInformation.getBody();
                tv_name.setText(body.getRealName());
                tv_company.setText(body.getCompanyName());
                tv_category.setText(TextUtils.isEmpty(body.getStudentCategoryName()) ? "" : body.getStudentCategoryName());
                tv_identity_card.setText(body.getIdentificationNo());
                tv_phone.setText(body.getContactNumber());
                tv_city.setText(body.getAddress());
                // Treats both null and an empty string as having no identity type, and hides the
                // row instead of showing a blank name.
                if (body.getIdentityType() == null || body.getIdentityType().length() == 0) {
                    ll_student_status.setVisibility(View.GONE);
                } else {
                    tv_student_status.setText(body.getIdentityTypeName());
                }
                // The full address is the region part followed directly by the detailed part, with
                // no separator.
                tv_detailed_address.setText(body.getAddress() + body.getDetailedAddress());
            }
        }
    }


    @Override
    public void onUserCheckInfo(UserCheckInformationBean bean) {
        // Posts a user-info refresh event before filling the views, so other listeners update as
        // soon as the load succeeds.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        iv_loading.setVisibility(View.GONE);
        ns_check.setVisibility(View.VISIBLE);
        UserCheckInformationBean.DataBean checkInfoDataBean = bean.getData();
        tv_name.setText("" + checkInfoDataBean.getRealName());
        tv_company.setText("" + checkInfoDataBean.getCompanyName());
        tv_category.setText(TextUtils.isEmpty(checkInfoDataBean.getStudentTypeName()) ? "" : checkInfoDataBean.getStudentTypeName());
        tv_identity_card.setText("" + checkInfoDataBean.getIdentificationNo());
        tv_phone.setText("" + checkInfoDataBean.getPhone());
        // This path always hides the identity-type row, whatever the server sent.
        ll_student_status.setVisibility(View.GONE);
        tv_detailed_address.setText(checkInfoDataBean.getAddress() + checkInfoDataBean.getDetailedAddress());
    }

    //提交失败
    @Override
    public void onSubmitCheckInfoFailed() {
        // Only reached after a submit started from the confirm button, which is where dialog is
        // created.
        dialog.cancel();
        ToastUtils.showShort("信息提交失败，请重试");
    }

    //加载失败/数据刷新失败
    @Override
    public void onComplete() {
        // Load failure shows a "query failed" empty state whose button retries through
        // getCheckInfo.
        iv_loading.setVisibility(View.GONE);
        content_null.setVisibility(View.VISIBLE);
        content_null.setView(R.drawable.network_loss, "查询失败", "重新加载");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.iv_return:
                // Closes the information-entry screen tracked by ViewManager as well as this one.
                ViewManager.getInstance().finishActivity(PerfectInformationActivity.class);
                finish();
                break;
            case R.id.tv_modify:

                // In "h5_study" mode, "not me" shows a prompt to contact the company. Both its
                // button and its close action finish the screen; no data is changed.
                if ("h5_study".equals(isFrom)) {
                    checkInformationDialog = new CheckInformationDialog.DialogBuilder(this)
                            .setMainTitle("系统提示")
                            .setTitle2("若您的个人信息有误")
                            .setSubTitle("请联系所属公司进行修改")
                            .setLeftButton("我知道了", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    finish();
                                }
                            })
                            .setCloseListener(new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    finish();
                                }
                            })
                            .build();

                    checkInformationDialog.show();
                } else {
                    //修改
                    finish();
                }

                break;
            case R.id.tv_sure:
                // The "it's me" label is set only in "h5_study" mode, so there confirming just
                // closes the screen. The submit below runs only in the other mode.
                if (tv_sure.getText().toString().equals("是我本人")) {
                    finish();
                    return;
                }
                if (NetworkUtils.isConnected()) {
                    //加载状态的弹框
                    dialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
                    dialog.setCancelable(false);
                    dialog.show();

                    CheckingInfoPresenter presenter = new CheckingInfoPresenter(this);
                    // Sends the UserInformation taken from the intent in initViews unchanged.
                    presenter.submitCheckingInfo(SharedPrefs.apiUrl + "/uc/user/education", userInformation);

                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                }

            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_information);
        initViews();
    }

    // 提交核对信息回调
    @Override
    public void onCheckInfo(CheckingInformationBean bean) {
        // The dialog is cancelled first so every result code clears the loading state.
        dialog.cancel();
        // "1000" means success. "1110" shows the server's own description as a long toast. Any
        // other code shows a generic retry toast, and the screen stays open.
        if ("1000".equals(bean.getResultCode())) {
            EventBus.getDefault().post(new RefreshUserInfoEvent());
            ToastUtils.showShort("上传成功");
            // Closes the earlier information screens tracked by ViewManager so the user does not
            // return to them.
            ViewManager.getInstance().finishActivity(PerfectInformationActivity.class);
            ViewManager.getInstance().finishActivity(StudyPerfectInformationActivity.class);
            ViewManager.getInstance().finishActivity(SelectSubsystemActivity.class);
            String source = bean.getData().getSource();
            // 人脸识别
            if ("0".equals(bean.getData().getIsRecognition()) && "h5_study".equals(isFrom)) {
                startActivity(new Intent(this, BeginFaceActivity.class));
            }
            // The returned source is both persisted and broadcast under the "switchingPlatform"
            // action, with extra "platform_type", before this screen finishes.
            appConfig.putString("studentPlatform", source);
            Intent intent = new Intent();
            intent.putExtra("platform_type", source);
            intent.setAction("switchingPlatform");
            sendBroadcast(intent);
            finish();
        } else if ("1110".equals(bean.getResultCode()))
            ToastUtils.showLong(bean.getResultDesc());
        else ToastUtils.showShort("信息提交失败，请重试");
    }
}
