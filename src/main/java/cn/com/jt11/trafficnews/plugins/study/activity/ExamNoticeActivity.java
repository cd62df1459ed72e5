package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

/***
 * 考试须知界面
 */

public class ExamNoticeActivity extends MainBaseActivity {
    /**
     * Mode from the Intent extra "examIsOnline": "1" starts an online exam, "2" signs up for an
     * offline one, "3" hides the button. equals is called on it directly, so the extra must be
     * present.
     */
    private String examIsOnline;

    /**
     * 报名确认弹框
     */
    private ImageDialog confirmDialog;

    /**
     * 加载弹框
     */
    private QMUITipDialog loadingDialog;

    /**
     * 1--可以开始考试
     **/
    private int isStartExam;
    /**
     * 当前用户已考试次数
     **/
    private int userExamCount;
    /**
     * 允许考试次数
     **/
    private int joinCount;
    /**
     * 是否开启人脸识别
     **/
    private int isFace;
    /**
     * 是否满足开考条件
     **/
    private int isMeetCourse;
    /**
     * Row for the exam standard; it is hidden for offline exams (isOnline 2) and shown otherwise.
     */
    @BindView(R.id.exam_notice_exam_standard_layout)
    AutoLinearLayout standard_layout;
    /**
     * Reused for both the unsigned-course prompt and the face-verification prompt; the face
     * prompt's button dismisses it through this field.
     */
    private CheckInformationDialog checkInfoDialog;

    //版权声明弹框
    private Dialog legalDialog;
    private int legalAgreed;
    private SharedPrefs prefs;
    @BindView(R.id.exam_notice_back)
    ImageButton examNoticeBack;
    @BindView(R.id.exam_notice_note)
    ImageView mTip;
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
    @BindView(R.id.exam_notice_exam_term)
    TextView mExamTerm;
    @BindView(R.id.exam_notice_regular_ttt)
    TextView examNoticeRegularTtt;
    @BindView(R.id.exam_notice_regular_standard)
    TextView examNoticeRegularStandard;
    @BindView(R.id.exam_notice_point)
    TextView examNoticePoint;
    @BindView(R.id.exam_notice_start)
    Button examNoticeStart;
    /**
     * Assigned in showLegalDialog, so startCountdown must run after it.
     */
    private TextView legalConfirmButton;
    @BindView(R.id.exam_notice_multi)
    MultiStateView mMulti;
    /**
     * Assigned in showLegalDialog; the note button hides it so the reopened dialog needs no
     * ticking.
     */
    private AutoLinearLayout legalPassLayout;
    @BindView(R.id.exam_notice_loading)
    ImageView mLoading;
    @BindView(R.id.exam_notice_exam_date_layout)
    AutoLinearLayout mExamDateLayout;
    @BindView(R.id.exam_notice_exam_time_layout)
    AutoLinearLayout mExamTimeLayout;
    @BindView(R.id.exam_notice_exam_term_layout)
    AutoLinearLayout mExamTermLayout;

    /**
     * From the Intent; sent with the detail request and passed on to ExamActivity.
     */
    private String examType;
    /**
     * Copied from the server response; 0 makes the start button show the unsigned-course prompt
     * instead of anything else.
     */
    private int isSignCourse;

    /**
     * 获取考试信息
     */
    private void loadExamNotice() {
        // Request parameters: the stored user id, the period id from the Intent extra "examId",
        // and the exam type.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("examPeriodId", getIntent().getStringExtra("examId"));
        params.put("examType", examType);

        new DataPresenter<ExamNoticeBean>(new BaseView<ExamNoticeBean>() {

            @Override
            public void showData(ExamNoticeBean data) {
                try {
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" fills the page; any other code shows the retry
                    // state.
                    if ("1000".equals(data.getResultCode())) {
                        try {
                            mMulti.setVisibility(View.GONE);
                            examNoticeExamType.setText(data.getData().getExamTypeString());
                            examNoticeExamName.setText(data.getData().getTitle());
                            examNoticeExamineeType.setText(data.getData().getIdentityType());
                            examNoticeExamDate.setText(data.getData().getStartTime());
                            examNoticeExamTime.setText(data.getData().getTotalTimeString());
                            examNoticeExamStandard.setText(data.getData().getExamNorm());
                            examNoticePoint.setText("提示：" + data.getData().getExamDescription());
                            mExamTerm.setText(data.getData().getExamTerm());

                            // These flags are kept for the start-button checks in onClick; until a
                            // successful response they keep their default 0.
                            isStartExam = data.getData().getIsStartExam();
                            userExamCount = data.getData().getUserExamCount();
                            joinCount = data.getData().getJoinCount();
                            isFace = data.getData().getIsFace();
                            isSignCourse = data.getData().getIsSignCourse();
                            isMeetCourse = data.getData().getIsMeetCourse();
                            // isOnline 2 means offline: the second row becomes "exam location"
                            // showing the address, and the standard and term rows are hidden.
                            if (data.getData().getIsOnline() == 2) {
                                examNoticeRegularTtt.setText("考试地点");
                                examNoticeRegularStandard.setText(data.getData().getExamAddress());
                                standard_layout.setVisibility(View.GONE);
                                mExamTermLayout.setVisibility(View.GONE);
                            } else {
                                examNoticeRegularTtt.setText("合格标准");
                                examNoticeRegularStandard.setText(data.getData().getQualifiedNorm());
                                standard_layout.setVisibility(View.VISIBLE);
                                // Online rows depend on the exam type: "1" and "4" hide date and
                                // time, "2" hides the term, any other value leaves all rows as
                                // laid out. A null type throws here and lands in the inner catch,
                                // which shows the retry state.
                                if (data.getData().getExamType().equals("1")) {
                                    mExamDateLayout.setVisibility(View.GONE);
                                    mExamTimeLayout.setVisibility(View.GONE);
                                } else if (data.getData().getExamType().equals("2")) {
                                    mExamTermLayout.setVisibility(View.GONE);
                                } else if (data.getData().getExamType().equals("4")) {
                                    mExamDateLayout.setVisibility(View.GONE);
                                    mExamTimeLayout.setVisibility(View.GONE);
                                }
                            }

                            // For offline exams isApply "1" locks the button as already registered
                            // and "3" locks and greys it as closed; other values leave the text
                            // set in onCreate.
                            if (data.getData().getIsOnline() == 2 && data.getData().getIsApply() != null && data.getData().getIsApply().equals("1")) {
                                examNoticeStart.setText("已报名");
                                examNoticeStart.setClickable(false);
                            } else if (data.getData().getIsOnline() == 2 && data.getData().getIsApply() != null && data.getData().getIsApply().equals("3")) {
                                examNoticeStart.setText("报名已结束");
                                examNoticeStart.setClickable(false);
                                examNoticeStart.setBackgroundResource(R.drawable.exam_button_bg_n);
                                examNoticeStart.setTextColor(getResources().getColor(R.color.colore8));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } else {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String resultCode, String message) {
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
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/examPeriodDetailsNew", params, false, ExamNoticeBean.class);
    }

    private void startCountdown() {
        // Disabled and greyed so the first-time reader cannot confirm before the timer ends.
        legalConfirmButton.setEnabled(false);
        legalConfirmButton.setText("好的(3S)");
        legalConfirmButton.setBackgroundResource(R.drawable.gray_rounded);
        // 4000 ms in 1000 ms steps: the remaining time is truncated by integer division, so
        // roughly 3990 ms shows "3S", then 2 and 1, before onFinish re-enables the button.
        CountDownTimer timer = new CountDownTimer(4000, 1000) {
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {
                // 计时剩余时间
                legalConfirmButton.setText("好的(" + millisUntilFinished / 1000 + "S)");
            }

            @Override
            public void onFinish() {
                // 计时结束回调
                legalConfirmButton.setText("好的");
                legalConfirmButton.setEnabled(true);
                legalConfirmButton.setBackgroundResource(R.drawable.user_text_size_y);
            }
        };
        timer.start();
    }

    /**
     * 线上考试报名
     */
    private void signUpExam() {
        // Registers the user for the offline period given by the Intent's "examId"; the confirm
        // button in onClick creates loadingDialog before calling this.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("examPeriodId", getIntent().getStringExtra("examId"));

        new DataPresenter<ExamNoticeBean>(new BaseView<ExamNoticeBean>() {

            @Override
            public void showData(ExamNoticeBean data) {
                // Closes the spinner opened by the confirm button; all three callbacks do this,
                // and dismissing an already closed dialog has no effect.
                loadingDialog.dismiss();
                if ("1000".equals(data.getResultCode())) {
                    // The server may report that registration has closed (isApply "3"); then the
                    // button is greyed like the closed state in loadExamNotice. Any other success
                    // locks it as registered.
                    if (data.getData().getIsApply() != null && data.getData().getIsApply().equals("3")) {
                        examNoticeStart.setText("报名已结束");
                        examNoticeStart.setClickable(false);
                        examNoticeStart.setBackgroundResource(R.drawable.exam_button_bg_n);
                        examNoticeStart.setTextColor(getResources().getColor(R.color.colore8));
                        ToastUtils.showLong("报名已结束");
                    } else {
                        examNoticeStart.setText("已报名");
                        examNoticeStart.setClickable(false);
                        ToastUtils.showLong("报名成功");
                    }

                } else {
                    ToastUtils.showLong("报名失败,请重试");
                }
            }

            @Override
            public void showFailureMessage(String resultCode, String message) {
                loadingDialog.dismiss();
                // Only result code "1" gets a toast; other failure codes just close the spinner.
                if ("1".equals(resultCode)) {
                    ToastUtils.showLong("报名失败,请重试");
                }
            }

            @Override
            public void showFinish() {
                loadingDialog.dismiss();
            }
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/signUpExam", params, false, ExamNoticeBean.class);
    }

    public void showLegalDialog() {
        legalDialog = new Dialog(ExamNoticeActivity.this, R.style.ActionSheetDialogStyle);
        legalDialog.setCanceledOnTouchOutside(false);
        legalDialog.setCancelable(false);

        //获取view对象
        View view = LayoutInflater.from(this).inflate(R.layout.legal_tip_dialog, null);
        //获取组件
        final ImageView passImage = view.findViewById(R.id.legal_tip_dialog_pass_img);
        // The plain opening sentence is set first and the styled warning sentence is appended
        // after it.
        final TextView content = view.findViewById(R.id.legal_tip_dialog_content);
        content.setText("尊敬的学员用户，本平台的培训课程和习题具有完全自主知识产权，");
        SpannableString spaString = new SpannableString("任何单位及个人采取截图、拍照、录屏等任何方式进行下载和传播的违法行为，畅行平台都可以通过技术手段监控到，一旦发生以上行为，将立即冻结账号，严重者封号，并根据违法情况，追究法律责任。");
        // Used only for its colour and underline; its click does nothing.
        ClickableSpan spanNumber = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.main_color));      //设置文字颜色
                ds.setUnderlineText(true);      //设置下划线
            }

            @Override
            public void onClick(View widget) {

            }
        };
        spaString.setSpan(spanNumber, 0, spaString.length(), 24);
        spaString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 0, spaString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spaString.setSpan(new TypefaceSpan("default"), 0, spaString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.append(spaString);

        //勾选同意
        legalPassLayout = view.findViewById(R.id.legal_tip_dialog_pass);
        // Tapping the row toggles legalAgreed between 0 and 1 and swaps the tick image to match.
        legalPassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (legalAgreed == 0) {
                    legalAgreed = 1;
                    passImage.setImageResource(R.drawable.ic_selected);
                } else {
                    legalAgreed = 0;
                    passImage.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
                }
            }
        });

        //确认按钮
        legalConfirmButton = view.findViewById(R.id.legal_tip_dialog_define);
        // Confirm closes the dialog only when ticked, then stores the key that onCreate compares
        // against.
        legalConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (legalAgreed == 1) {
                    legalDialog.dismiss();
                    // The key joins "legaldialog", the app version code and the user id, e.g.
                    // version 12 and user "u1" give "legaldialog12u1", so a new version or a
                    // different user sees the dialog again.
                    prefs.putString("legaldialogversion", "legaldialog" + SystemUtils.getVersionCode(ExamNoticeActivity.this) + prefs.getString("userId"));
                } else {
                    // Without the tick the dialog stays open and a toast asks the user to agree
                    // first.
                    ToastUtils.showLong("\n" +
                            "请勾选" + "\n" +
                            "我已阅读并同意《畅行版权声明》" + "\n");
                }
            }
        });

        // Centres the dialog and sizes its content to the full screen width.
        Window windowLegal = legalDialog.getWindow();
        windowLegal.setGravity(Gravity.CENTER);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        legalDialog.setContentView(view, layoutParams);
        try {
            windowLegal.setWindowAnimations(R.style.ActionSheetDialogStyle);//设置窗口弹出动画
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles back, the note icon and the start button, which ButterKnife binds in onCreate.
     */
    @OnClick({R.id.exam_notice_back, R.id.exam_notice_note, R.id.exam_notice_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exam_notice_back:
                finish();
                break;
            case R.id.exam_notice_note:
                legalPassLayout.setVisibility(View.GONE);
                legalAgreed = 1;
                legalDialog.show();
                break;
            case R.id.exam_notice_start:
                // An unsigned course blocks every mode; the prompt's button opens the course list.
                if (isSignCourse == 0) {
                    checkInfoDialog = new CheckInformationDialog.DialogBuilder(this)
                            .setMainTitle("系统提示")
                            .setTitle2("你有课程未签名")
                            .setSubTitle("否则将无法进行考试")
                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    startActivity(new Intent(ExamNoticeActivity.this, CourseListActivity.class));
                                }
                            }).build();
                    checkInfoDialog.show();
                    return;
                }
                // Online checks run in order: exam open (isStartExam 1), attempts left, course
                // finished, then face verification if isFace is 1.
                if (examIsOnline.equals("1")) {
                    if (isStartExam == 1) {
                        // joinCount 0 means no attempt limit; otherwise e.g. joinCount 3 and
                        // userExamCount 3 blocks entry.
                        if (joinCount != 0 && userExamCount >= joinCount) {
                            ToastUtils.showShort("您已参加过" + userExamCount + "次考试\n" +
                                    "考试次数已达上限\n" + "不能再次进入考试");
                        } else {
                            if (isMeetCourse == 1) {
                                if (isFace == 1) {
                                    checkInfoDialog = new CheckInformationDialog.DialogBuilder(this)
                                            .setMainTitle("系统提示")
                                            .setTitle2("请进行人脸识别验证")
                                            .setSubTitle("否则将无法进行考试")
                                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                                @Override
                                                public void onClick2() {
                                                    // Marks a face check for the exam; onRestart opens
                                                    // ExamActivity only when retryCount reads 1 on
                                                    // return, and clears both values.
                                                    AppConstants.retryCount = 0;
                                                    AppConstants.tempString = "exam";
                                                    Intent intent;
                                                    // The stored "isPhotograph" flag chooses the camera
                                                    // capture screen at 1 and the liveness screen
                                                    // otherwise.
                                                    if (prefs.getInt("isPhotograph") == 1){
                                                        intent = new Intent(ExamNoticeActivity.this, FaceCameraExpActivity.class);
                                                    }else {
                                                        intent = new Intent(ExamNoticeActivity.this, FaceLivenessExpActivity.class);
                                                    }
                                                    intent.putExtra("ownerType", "2");
                                                    intent.putExtra("subUseType", 1);
                                                    intent.putExtra("examId", getIntent().getStringExtra("examId"));

                                                    startActivity(intent);
                                                    checkInfoDialog.dismiss();
                                                }
                                            }).build();
                                    checkInfoDialog.show();
                                } else {
                                    // No face check needed: open the exam directly, titled with
                                    // the exam type text shown on this page.
                                    Intent intent = new Intent(ExamNoticeActivity.this, ExamActivity.class);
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
                        // Not yet open: reload so a later tap sees the current isStartExam.
                        ToastUtils.showShort("还未到考试时间");
                        loadExamNotice();
                    }
                } else if (examIsOnline.equals("2")) {
                    // Offline sign-up asks for confirmation; only "confirm" sends the request.
                    confirmDialog = new ImageDialog.Builder(this)
                            .setTitle("\n" +
                                    "\n" +
                                    "确认参加此次考试" + "\n" + "\n"
                            )
                            .setLeftButton("取消", new ImageDialog.ButtonListener() {
                                @Override
                                public void onPressed() {
                                    confirmDialog.dismiss();
                                }
                            })
                            .setRightButton("确定", new ImageDialog.ButtonListener() {
                                @Override
                                public void onPressed() {
                                    // The spinner must exist before signUpExam, whose callbacks
                                    // dismiss it.
                                    loadingDialog = new QMUITipDialog.Builder(ExamNoticeActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
                                    loadingDialog.show();
                                    signUpExam();
                                    confirmDialog.dismiss();
                                }
                            })
                            .create();
                    confirmDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_notice);
        // Lets the layout extend under the status bar while keeping a stable inset.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // The retry button reloads when online, otherwise it puts back the network error state.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                if (NetworkUtils.isNetworkAvailable()) {
                    loadExamNotice();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });

        examType = getIntent().getStringExtra("examType");
        examIsOnline = getIntent().getStringExtra("examIsOnline");

        // The button label follows the mode; mode "3" hides the button entirely.
        if (examIsOnline.equals("1")) {
            //线上考试
            examNoticeStart.setText("开始考试");
        } else if (examIsOnline.equals("2")) {
            //线下考试
            examNoticeStart.setText("我要报名");
        } else if (examIsOnline.equals("3")) {
            //线下考试
            examNoticeStart.setVisibility(View.GONE);
        }
        prefs = SharedPrefs.init(BaseApplication.getInstance());

        //版权声明弹框
        showLegalDialog();
        // Shows the notice with its countdown only when the stored key does not match the current
        // version and user.
        if (!prefs.getString("legaldialogversion").equals("legaldialog" + SystemUtils.getVersionCode(this) + prefs.getString("userId"))) {
            legalDialog.show();
            startCountdown();
        }

        // Initial load; without a network the retry view with a network message is shown instead.
        if (NetworkUtils.isNetworkAvailable()) {
            loadExamNotice();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Runs whenever the page comes back from another activity, such as the exam or face screens,
     * so the details and attempt counts are refetched.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        if (NetworkUtils.isNetworkAvailable()) {
            loadExamNotice();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
        // Face-check hand-off: opens the exam when retryCount is 1, then clears both values either
        // way so a later restart does not reopen it.
        if (AppConstants.tempString.equals("exam")) {
            if (AppConstants.retryCount == 1) {
                Intent intent = new Intent(ExamNoticeActivity.this, ExamActivity.class);
                intent.putExtra("examTitle", examNoticeExamType.getText().toString());
                intent.putExtra("examId", getIntent().getStringExtra("examId"));
                intent.putExtra("examType", examType);
                startActivity(intent);
            }
            AppConstants.retryCount = 0;
            AppConstants.tempString = "";
        }
    }
}
