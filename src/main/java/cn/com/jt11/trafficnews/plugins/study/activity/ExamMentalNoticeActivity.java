package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.face.activity.FaceLivenessExpActivity;
import cn.com.jt11.trafficnews.plugins.face.camera.FaceCameraExpActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamNoticeBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 心理测试公告
 */

public class ExamMentalNoticeActivity extends MainBaseActivity {


    @BindView(R.id.exam_notice_back)
    ImageButton examNoticeBack;
    @BindView(R.id.exam_notice_exam_type)
    TextView examNoticeExamType;
    @BindView(R.id.exam_notice_exam_name)
    TextView examNoticeExamName;
    @BindView(R.id.exam_notice_examinee_type)
    TextView examNoticeExamineeType;
    @BindView(R.id.exam_notice_exam_date)
    TextView examNoticeExamDate;
    @BindView(R.id.exam_notice_exam_time)
    TextView examNoticeExamTime;
    @BindView(R.id.exam_notice_exam_standard)
    TextView examNoticeExamStandard;
    @BindView(R.id.exam_notice_other_description)
    TextView examOtherDescription;
    @BindView(R.id.exam_notice_point)
    TextView examNoticePoint;
    @BindView(R.id.exam_notice_start)
    Button examNoticeStart;
    @BindView(R.id.exam_notice_other_description_layout)
    AutoLinearLayout examOtherDescriptionLayout;
    @BindView(R.id.exam_notice_exam_term)
    TextView mExamTerm;
    @BindView(R.id.exam_notice_note)
    ImageView mTip;
    @BindView(R.id.exam_notice_loading)
    ImageView mLoading;
    @BindView(R.id.exam_notice_multi)
    MultiStateView mMulti;
    @BindView(R.id.exam_notice_exam_standard_layout)
    AutoLinearLayout standard_layout;
    @BindView(R.id.exam_notice_exam_date_layout)
    AutoLinearLayout mExamDateLayout;
    @BindView(R.id.exam_notice_exam_time_layout)
    AutoLinearLayout mExamTimeLayout;
    @BindView(R.id.exam_notice_exam_term_layout)
    AutoLinearLayout mExamTermLayout;
    /**
     * Filled only by a successful detail reply and all 0 before it. With isStartExam at 0, a tap
     * on start reports that the exam time hasn't come yet. Each flag is tested against 1, and a
     * joinCount of 0 means the attempt limit is not checked.
     */
    private int isStartExam, userExamCount, isFace, isMeetCourse, joinCount;
    private CheckInformationDialog checkInformationDialog;
    private Dialog legalDialog;
    private int legalAgreed;
    private SharedPrefs prefs;
    private TextView legalConfirmButton;
    private AutoLinearLayout legalPassLayout;
    private String examType;

    @OnClick({R.id.exam_notice_back, R.id.exam_notice_start, R.id.exam_notice_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exam_notice_back:
                finish();
                break;
            case R.id.exam_notice_note:
                // Reopening from the note icon hides the checkbox row and marks it agreed, so
                // confirm closes the dialog at once. It does not run the countdown either.
                legalPassLayout.setVisibility(View.GONE);
                legalAgreed = 1;
                legalDialog.show();
                break;
            case R.id.exam_notice_start:
                if (isStartExam == 1) {  //开始考试
                    // Attempt limit check. For example, joinCount 3 with userExamCount 3 blocks
                    // entry, while joinCount 0 never blocks.
                    if (joinCount != 0 && userExamCount >= joinCount) {
                        ToastUtils.showShort("您已参加过" + userExamCount + "次考试\n考试次数已达上限\n不能再次进入考试");
                    } else {
                        if (isMeetCourse == 1) {//是否完成课程
                            if (isFace == 1) {  //是否人脸识别
                                checkInformationDialog = new CheckInformationDialog.DialogBuilder(this)
                                        .setMainTitle("系统提示")
                                        .setTitle2("请进行人脸识别验证")
                                        .setSubTitle("否则将无法进行考试")
                                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                // These two statics form the hand-off that onRestart
                                                // reads. tempString marks that the face flow came
                                                // from this exam, and retryCount starts at 0 so that
                                                // only a value of 1 set afterwards opens the exam.
                                                AppConstants.retryCount = 0;
                                                AppConstants.tempString = "exam";
                                                Intent intent;
                                                // The stored isPhotograph flag chooses the
                                                // camera-based face activity when it is 1. Any other
                                                // value, including the -1 returned when the key is
                                                // missing, chooses the liveness activity.
                                                if (prefs.getIntOrMinusOne("isPhotograph") == 1) {
                                                    intent = new Intent(ExamMentalNoticeActivity.this, FaceCameraExpActivity.class);
                                                } else {
                                                    intent = new Intent(ExamMentalNoticeActivity.this, FaceLivenessExpActivity.class);
                                                }
                                                intent.putExtra("ownerType", "2");
                                                intent.putExtra("subUseType", 1);
                                                intent.putExtra("examId", getIntent().getStringExtra("examId"));
                                                startActivity(intent);
                                                checkInformationDialog.dismiss();

                                            }
                                        }).build();
                                checkInformationDialog.show();
                            } else {
                                // No face check is required, so the exam opens directly. The title
                                // passed along is whatever the type label currently shows from the
                                // last detail reply.
                                Intent intent = new Intent(this, ExamMentalActivity.class);
                                intent.putExtra("examTitle", examNoticeExamType.getText().toString());
                                intent.putExtra("examId", getIntent().getStringExtra("examId"));
                                intent.putExtra("examType", examType);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showShort("需要先完成课程");
                        }
                    }
                } else {
                    ToastUtils.showShort("还未到考试时间");
                    // Refreshes the detail so that a later tap uses an updated isStartExam when
                    // the exam window has opened since the screen loaded.
                    loadExamDetail();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mental_exam_notice);
        // Lays content out behind the status bar while keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // The retry button on the error view shows the loading image, then either reloads or puts
        // the network error back if there is still no connection.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                if (NetworkUtils.isNetworkAvailable()) {
                    loadExamDetail();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        // Must be read before any loadExamDetail call, because the request and the exam intents
        // both send this value.
        examType = getIntent().getStringExtra("examType");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("examIsOnline"))) {
            // An examIsOnline extra of "3" hides the start button entirely. Absent or empty extras
            // leave the button visible.
            if (getIntent().getStringExtra("examIsOnline").equals("3")) {
                examNoticeStart.setVisibility(View.GONE);
            }
        }
        prefs = SharedPrefs.getInstance(BaseApplication.getInstance());
        // Must run before the version check below, because that check and startLegalCountdown use
        // legalDialog and legalConfirmButton, which are created here.
        showLegalDialog(); //显示合法性弹窗
        // The stored key combines a fixed prefix with the version code and the user id. A new app
        // version or a different signed-in user therefore no longer matches, and the dialog
        // appears again, for example after an update from version 20 to 21.
        if (!prefs.getString2("legaldialogversion")
                .equals("legaldialog"
                        + SystemUtils.getVersionCode(this)
                        + prefs.getString2("userId"))) {
            legalDialog.show();
            startLegalCountdown();//开启合法性弹窗倒计时
        }
        if (NetworkUtils.isNetworkAvailable()) {
            loadExamDetail();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Posts the user id, the exam id as examPeriodId and the exam type in an encrypted request.
     * The reply arrives through the BaseView callbacks below, which update the views and the
     * gating flags.
     */
    private void loadExamDetail() {
        //请求考试详情
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("examPeriodId", getIntent().getStringExtra("examId"));
        params.put("examType", examType);
        DataPresenter dp = new DataPresenter(new BaseView<ExamNoticeBean>() {
            @Override
            public void showData(ExamNoticeBean result) {
                // The outer catch covers failures before the inner block, such as a null result.
                // In that case the loading image may be hidden with no error view shown.
                try {
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" counts as success. Any other code shows the service
                    // error view and leaves the flags as they were.
                    if (!"1000".equals(result.getResultCode())) {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        return;
                    }
                    try {
                        mMulti.setVisibility(View.GONE);
                        examNoticeExamType.setText(result.getData().getExamTypeString());
                        examNoticeExamName.setText(result.getData().getTitle());
                        examNoticeExamineeType.setText(result.getData().getIdentityType());
                        examNoticeExamDate.setText(result.getData().getStartTime());
                        // An empty duration or term hides the whole row instead of leaving a blank
                        // label.
                        if (TextUtils.isEmpty(result.getData().getTotalTimeString())) {
                            mExamTimeLayout.setVisibility(View.GONE);
                        } else {
                            examNoticeExamTime.setText(result.getData().getTotalTimeString());
                        }
                        // Builds the standard text. If both parts are empty, the row is hidden. If
                        // both are present, they are joined on two lines. If only one is present,
                        // that one is shown alone.
                        if (TextUtils.isEmpty(result.getData().getExamNorm()) && TextUtils.isEmpty(result.getData().getQualifiedNorm())) {
                            standard_layout.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(result.getData().getExamNorm()) && !TextUtils.isEmpty(result.getData().getQualifiedNorm())) {
                                examNoticeExamStandard.setText(result.getData().getExamNorm() + "\n" + result.getData().getQualifiedNorm());
                            } else {
                                if (TextUtils.isEmpty(result.getData().getQualifiedNorm())) {
                                    examNoticeExamStandard.setText(result.getData().getExamNorm());
                                } else if (TextUtils.isEmpty(result.getData().getExamNorm())) {
                                    examNoticeExamStandard.setText(result.getData().getQualifiedNorm());
                                }
                            }
                        }
                        // The description is concatenated as is, so a null value displays the word
                        // null after the prefix.
                        examNoticePoint.setText("提示：" + result.getData().getExamDescription());
                        if (TextUtils.isEmpty(result.getData().getExamTerm())) {
                            mExamTermLayout.setVisibility(View.GONE);
                        } else {
                            mExamTerm.setText(result.getData().getExamTerm());
                        }
                        // These values drive every branch of the start button's click handling.
                        isStartExam = result.getData().getIsStartExam();
                        userExamCount = result.getData().getUserExamCount();
                        joinCount = result.getData().getJoinCount();
                        isFace = result.getData().getIsFace();
                        isMeetCourse = result.getData().getIsMeetCourse();
                        if (TextUtils.isEmpty(result.getData().getOtherDescription())) {
                            examOtherDescriptionLayout.setVisibility(View.GONE);
                        } else {
                            examOtherDescription.setText(result.getData().getOtherDescription());
                        }
                    } catch (Exception e) {
                        // A failure while filling the views, such as a null data object, falls
                        // back to the service error view. Flags set before the failure keep their
                        // new values.
                        e.printStackTrace();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String errorCode, String msg) {
                try {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFinish() {
                try {
                    mLoading.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses the course server base URL. The boolean argument is passed as false.
        dp.requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/examPeriodDetailsNew", params, false, ExamNoticeBean.class);
    }

    /**
     * 开启合法性弹窗倒计时
     */
    private void startLegalCountdown() {
        // Locks the confirm button with a gray background until the timer ends. This forces the
        // dialog to stay up for a few seconds on the first show.
        legalConfirmButton.setEnabled(false);
        legalConfirmButton.setText("好的(3S)");
        legalConfirmButton.setBackgroundResource(R.drawable.gray_rounded);
        // A 4000 ms total with 1000 ms ticks. Integer division gives the label, so 3999 ms
        // remaining shows 3S, which matches the initial text. At the finish, the button is enabled
        // again and restyled.
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {
                legalConfirmButton.setText("好的(" + millisUntilFinished / 1000 + "S)");
            }

            @Override
            public void onFinish() {
                legalConfirmButton.setText("好的");
                legalConfirmButton.setEnabled(true);
                legalConfirmButton.setBackgroundResource(R.drawable.user_text_size_y);

            }
        };
        countDownTimer.start();
    }

    /**
     * 刷新当前界面
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on every return to this screen, so the attempt counts and the start flag reflect
        // an exam or verification that has just ended.
        if (NetworkUtils.isNetworkAvailable()) {
            loadExamDetail();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
        // Completes the face verification hand-off. If retryCount is 1 when this screen comes back
        // after the face flow, the exam opens. Both statics are then cleared so that a later
        // restart does not reopen it.
        if (AppConstants.tempString.equals("exam")) {
            if (AppConstants.retryCount == 1) {
                Intent intent = new Intent(this, ExamMentalActivity.class);
                intent.putExtra("examTitle", examNoticeExamType.getText().toString());
                intent.putExtra("examId", getIntent().getStringExtra("examId"));
                intent.putExtra("examType", examType);
                startActivity(intent);
            }
            AppConstants.retryCount = 0;
            AppConstants.tempString = "";
        }

    }

    /**
     * 合法性弹窗
     */
    public void showLegalDialog() {
        // The dialog can't be dismissed by touching outside or pressing back. Only the confirm
        // button closes it, and only after the checkbox is ticked.
        legalDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        legalDialog.setCanceledOnTouchOutside(false);
        legalDialog.setCancelable(false);
        View inflate = LayoutInflater.from(this).inflate(R.layout.legal_tip_dialog, null);
        ImageView passImage = (ImageView) inflate.findViewById(R.id.legal_tip_dialog_pass_img);
        TextView contentText = (TextView) inflate.findViewById(R.id.legal_tip_dialog_content);
        // The plain lead sentence comes first, and the styled warning sentence is appended to it
        // below.
        contentText.setText("尊敬的学员用户，本平台的培训课程和习题具有完全自主知识产权，");
        SpannableString spannableString =
                new SpannableString("任何单位及个人采取截图、拍照、录屏等任何方式进行下载和传播的违法行为，行知平台都可以通过技术手段监控到，一旦发生以上行为，将立即冻结账号，严重者封号，并根据违法情况，追究法律责任。");
        //设置下划线文字
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                    }

                                    /**
                                     * 更新文本展示样式
                                     */
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(getResources().getColor(R.color.main_color));
                                        ds.setUnderlineText(true);
                                    }
                                }, 0, spannableString.length(),
                24);
        // Applies the main color again as a foreground span over the same range.
        spannableString
                .setSpan(
                        new ForegroundColorSpan(getResources().getColor(
                                R.color.main_color)), 0,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TypefaceSpan("default"), 0,
                spannableString.length(), 33);
        contentText.append(spannableString);
        legalPassLayout = (AutoLinearLayout) inflate.findViewById(R.id.legal_tip_dialog_pass);
        legalPassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the agreement between 0 and 1 and swaps the check image to match.
                if (legalAgreed == 0) {
                    legalAgreed = 1;
                    passImage.setImageResource(R.drawable.ic_selected);
                } else {
                    legalAgreed = 0;
                    passImage.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
                }
            }
        });
        legalConfirmButton = (TextView) inflate.findViewById(R.id.legal_tip_dialog_define);
        legalConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On agreement, the dialog closes and the version and user key is stored, so
                // onCreate skips the dialog until the version or user changes. Without agreement,
                // only a toast is shown.
                if (legalAgreed == 1) {
                    legalDialog.dismiss();
                    prefs.putString("legaldialogversion", "legaldialog" + SystemUtils.getVersionCode(ExamMentalNoticeActivity.this) + prefs.getString2("userId"));
                } else {
                    ToastUtils.showLong("\n请勾选\n我已阅读并同意《行知版权声明》\n");
                }
            }
        });
        legalDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Uses the display's full width, so the dialog spans the screen horizontally and fills the
        // height.
        int width = display.getWidth();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        legalDialog.setContentView(inflate, lp);
        try {
            // Reuses the dialog style as the window animation. Any failure here is printed and
            // otherwise ignored.
            legalDialog.getWindow().setWindowAnimations(
                    R.style.ActionSheetDialogStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
