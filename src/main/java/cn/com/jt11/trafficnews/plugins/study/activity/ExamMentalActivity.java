/*
 * Runs a timed questionnaire screen: it loads one exam from the server, shows its questions one
 * per page in a horizontal pager, and offers a seven-column answer sheet for jumping between them.
 * The server response fills two lists that the adapters share by reference. Each tap on an answer
 * updates the option flags, the matching answer-sheet cell, and submitAnswers, which keeps one
 * entry per answered questionId. Time spent is summed in segments: startTime marks the start of a
 * segment, and onStop, the two timers and submitExam add the elapsed part to timeSpent. An
 * optional exam countdown and an optional random face-check countdown are cancelled when the
 * screen stops and restarted from their last remaining value when it restarts. Submission sends
 * either a final result (type 1) or a pause (type 2), then closes this screen and the notice
 * screen.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.MyArrayList;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.face.activity.FaceLivenessExpActivity;
import cn.com.jt11.trafficnews.plugins.face.camera.FaceCameraExpActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.AnswerSheetAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.ExamAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.CardQuestionVOListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.SubmitExamBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.SubmitExamParams;
import cn.com.jt11.trafficnews.plugins.study.view.ExamDialog;
import cn.com.jt11.trafficnews.plugins.study.view.MaxHeightRecyclerView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ExamMentalActivity extends MainBaseActivity {
    @BindView(R.id.exam_back)
    ImageButton mBack;
    @BindView(R.id.exam_toolbar_title)
    TextView mTitle;
    @BindView(R.id.exam_recycler)
    RecyclerView recycler;
    @BindView(R.id.exam_multi)
    MultiStateView mMulti;
    @BindView(R.id.exam_loading)
    ImageView mLoading;
    @BindView(R.id.exam_bottom_answer_sheet)
    AutoLinearLayout AnswerSheetButton;
    @BindView(R.id.exam_bottom_submit)
    AutoLinearLayout examBottomSubmit;
    @BindView(R.id.answer_sheet_layout_close)
    ImageButton answerSheetClose;
    @BindView(R.id.answer_sheet_all)
    AutoRelativeLayout answerSheetAll;
    @BindView(R.id.answer_sheet_layout_current)
    TextView current_question_number;
    @BindView(R.id.answer_sheet_layout)
    AutoLinearLayout answerSheet;
    @BindView(R.id.answer_sheet_layout_recycler)
    MaxHeightRecyclerView answerSheetLayoutRecycler;
    @BindView(R.id.exam_time_img)
    ImageView examTimeImg;
    @BindView(R.id.exam_time_text)
    TextView examTimeText;

    /**
     * 服务器获取的考试题试题列表
     */
    private List<ExamBean.DataBean.ExamQuestionVOListBean> examQuestions;
    /**
     * 答题卡中的题
     */
    private List<CardQuestionVOListBean> cardQuestions;
    /**
     * 试题的适配器
     */
    private ExamAdapter examAdapter;
    /**
     * 时间格式化
     */
    private SimpleDateFormat timeFormat;

    /**
     * 试题类型
     */
    private String examType;
    /**
     * 答题卡的适配器
     */
    private AnswerSheetAdapter answerSheetAdapter;
    /**
     * 考试是否已加载完成
     */
    private boolean dataLoaded;
    /**
     * 获取到的服务器数据
     */
    private ExamBean.DataBean examData;
    /**
     * 提交的答案
     */
    private List<SubmitExamParams.BodyBean.ExamQuestionDTOListBean> submitAnswers;
    /**
     * 提交答案dialog
     */
    private QMUITipDialog loadingDialog;
    /**
     * 考试退出、提交dialog
     */
    private ExamDialog exitDialog;
    /**
     * Holds whichever ImageDialog is currently shown, so the button listeners can dismiss it; each
     * new alert replaces the reference.
     */
    private ImageDialog alertDialog;
    /**
     * Wall-clock milliseconds at which the current timing segment began; it is reset when the data
     * loads and on every onRestart.
     */
    private long startTime;
    /**
     * Milliseconds summed over finished segments; each segment is added exactly once, by onStop, a
     * timer's onFinish, or submitExam.
     */
    private long timeSpent;
    /**
     * Stays 0 until the total is frozen, either by the exam countdown finishing or by the first
     * submitExam call; a non-zero value makes later submits reuse it unchanged.
     */
    private long totalTimeSpent;
    /**
     * 考试剩余时长
     */
    private long remainingTime;
    /**
     * Remaining milliseconds of the face countdown as of its last tick; onRestart restarts the
     * countdown from this value when it is above 0.
     */
    private long remainingFaceTime;
    private CountDownTimer faceTimer;
    /**
     * Set from the response but not sent anywhere; requests use examData and the launching
     * intent's "examId" extra instead.
     */
    private String examId = "";//试卷Id
    /**
     * 当前题目位置
     */
    private int currentPosition;
    /**
     * Copied from the response and passed on to the result screen along with endFace.
     */
    private int isSign;
    private int endFace;
    /**
     * Set to 1 when the face countdown finishes and has already closed the time segment; the next
     * onStop sees the flag, skips adding time once, and resets it to 0.
     */
    private int faceDialogShown = 0;

    /**
     * Created on first use by showGuideDialog and reused after that; only its content view is
     * rebuilt on each call.
     */
    private Dialog guideDialog;

    private CheckInformationDialog faceCheckDialog;

    /**
     * 考试倒计时
     */
    private CountDownTimer examTimer;
    //开启总考试时长倒计时
    private void startExamTimer(long overTime){
        // Ticks every 1000 ms; overTime is the full limit from the response, or remainingTime when
        // onRestart resumes the countdown.
        examTimer = new CountDownTimer(overTime,1000) {

            @Override
            public void onFinish() {
                // Zeroed so onRestart will not start the countdown again and so a later pause
                // would report no time left.
                remainingTime = 0;
                // timeFormat uses "mm:ss" in GMT, so formatting 0 shows "00:00" without any local
                // offset.
                examTimeText.setText(timeFormat.format(0));
                long nowTime = System.currentTimeMillis();
                // Closes the running segment and freezes the total here, so submitExam sends the
                // time as of expiry. For example, 600000 ms earlier plus 120000 ms now gives
                // 720000.
                timeSpent += (nowTime - startTime);
                totalTimeSpent = timeSpent;
                alertDialog = new ImageDialog.Builder(ExamMentalActivity.this)
                        .setTitle("您好！测试时间已过\n\n无法再进行答题\n\n系统将自动交卷判分")
                        .setLeftButton("好的", new ImageDialog.ButtonListener() {
                            @Override
                            public void onPressed() {
                                alertDialog.dismiss();
                                // submitAnswers holds one entry per answered question, so equal
                                // sizes mean every question has an answer; only then is a final
                                // result submitted.
                                if (submitAnswers.size() == examQuestions.size()) {
                                    submitExam(1);
                                } else {
                                    alertDialog = new ImageDialog.Builder(ExamMentalActivity.this)
                                            .setTitle("测试题未做完\n\n此次测试无效\n\n请重新开始考试")
                                            .setLeftButton("好的", new ImageDialog.ButtonListener() {
                                                @Override
                                                public void onPressed() {
                                                    alertDialog.dismiss();
                                                    // Closes the notice screen too, so the user is not
                                                    // returned to it after this screen finishes.
                                                    ViewManager.getInstance().finishActivity(ExamMentalNoticeActivity.class);
                                                    finish();
                                                }
                                            })
                                            .setCancelable(false)
                                            .create();
                                    // The dialog itself is also made non-cancelable, so back
                                    // presses cannot dismiss it and the user must press the
                                    // button.
                                    alertDialog.setCancelable(false);
                                    alertDialog.show();
                                }
                            }
                        })
                        .setCancelable(false)
                        .create();
                alertDialog.setCancelable(false);
                alertDialog.show();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stored on every tick so a pause can report the remaining time and onRestart can
                // resume from it; the value can lag the true remaining time by up to one tick.
                remainingTime = millisUntilFinished;
                examTimeText.setText(SystemUtils.formatDuration(millisUntilFinished,true));
            }
        };
        examTimer.start();
    }
    //开启人脸随机倒计时
    private void startFaceTimer(long randomTime){
        // Exists only to record its remaining time on each tick and to trigger the face check when
        // it finishes; ticks every 1000 ms.
        faceTimer = new CountDownTimer(randomTime,1000) {

            @Override
            public void onFinish() {
                // Zeroed so onRestart does not start this countdown again once the check has been
                // raised.
                remainingFaceTime = 0;
                // Stops the exam countdown while the user verifies. remainingTime keeps its last
                // tick, and onRestart resumes the countdown from there when the user comes back
                // from the face screen.
                if(examTimer!=null)examTimer.cancel();
                CheckInformationDialog.DialogBuilder builder;
                builder = new CheckInformationDialog.DialogBuilder(ExamMentalActivity.this);
                faceCheckDialog = builder.setMainTitle("系统提示")
                        .setTitle2("为了更好的提高考试效果")
                        .setSubTitle("请进行人脸识别验证")
                        .setThirdTitle("否则将无法继续考试")
                        .setCloseVisible(false)
                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                            @Override
                            public void onClick2() {
                                Intent intent;
                                // A stored value of 1 opens the camera screen; any other value,
                                // including a missing key, opens the liveness screen.
                                int isPhotograph = SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph");
                                if (isPhotograph == 1) {
                                    intent = new Intent(ExamMentalActivity.this, FaceCameraExpActivity.class);
                                } else {
                                    intent = new Intent(ExamMentalActivity.this, FaceLivenessExpActivity.class);
                                }
                                intent.putExtra("ownerType", "2");
                                intent.putExtra("subUseType",2);
                                // examId here is read from the intent that opened this screen, not
                                // from the loaded exam data.
                                intent.putExtra("examId",getIntent().getStringExtra("examId"));
                                startActivity(intent);
                                faceCheckDialog.dismiss();
                            }
                        })
                        .build();
                faceCheckDialog.show();
                faceCheckDialog.setCanceledOnTouchOutside(false);
                faceCheckDialog.setCancelable(false);
                // Closes the time segment before the face screen takes over; faceDialogShown then
                // stops onStop from adding the same span a second time.
                long nowTime = System.currentTimeMillis();
                timeSpent += (nowTime - startTime);
                faceDialogShown = 1;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingFaceTime = millisUntilFinished;
            }
        };
        faceTimer.start();
    }


    /**
     * Must run before requestExamData, because the response handler adds to cardQuestions and
     * refreshes answerSheetAdapter, and the question listeners change cards by position.
     */
    private void initAnswerSheet() {
        answerSheetLayoutRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        cardQuestions = new ArrayList<>();
        // The adapter receives the same list object that the response later fills, so an addAll
        // followed by notifyDataSetChanged is enough to show the cards.
        answerSheetAdapter = new AnswerSheetAdapter(this, cardQuestions, false);
        answerSheetAdapter.setOnSheetClickListener(new AnswerSheetAdapter.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view, int position) {
                // Tapping a cell jumps the pager to that question, hides the sheet and its
                // backdrop, and highlights the cell.
                currentPosition = position;
                recycler.scrollToPosition(position);
                answerSheet.setVisibility(View.GONE);
                answerSheetAll.setVisibility(View.GONE);
                answerSheetAdapter.setCurrentPosition(position);
            }
        });
        answerSheetLayoutRecycler.setAdapter(answerSheetAdapter);
    }
    /**
     * 发送点击进入考试的请求
     */
    private void requestExamData() {
        //发送请求
        Map map = new HashMap();
        // Asks the server for the exam, using the period id from the launching intent, the stored
        // user id, and the examType read in initView; the callbacks below run when the reply
        // arrives.
        map.put("examPeriodId", getIntent().getStringExtra("examId"));
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("examType", examType);

        DataPresenter<ExamBean> presenter = new DataPresenter<>(new BaseView<ExamBean>() {
            @Override
            public void showData(ExamBean info) {
                try {
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" counts as success. Any other code shows the retry
                    // view and leaves dataLoaded false, so back and submit leave directly instead
                    // of opening the exit dialog.
                    if (!"1000".equals(info.getResultCode())) {
                        dataLoaded = false;
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        return;
                    }
                } catch (Exception e) {
                    // If info is null, the spinner has already been hidden by this point and the
                    // method returns without showing the retry view.
                    e.printStackTrace();
                    return;
                }
                try {
                    // Marks the start of the first timing segment, just as the questions become
                    // visible.
                    startTime = System.currentTimeMillis();
                    examData = info.getData();
                    examId = info.getData().getExamId();
                    dataLoaded = true;
                    //倒计时
                    if(info.getData().getCountdown()==1) {
                        // A countdown value of 1 enables the exam countdown using overTime
                        // milliseconds; any other value hides the clock and leaves remainingTime
                        // at 0.
                        startExamTimer(info.getData().getOverTime());
                        examTimeText.setVisibility(View.VISIBLE);
                        examTimeImg.setVisibility(View.VISIBLE);
                    }else{
                        examTimeText.setVisibility(View.GONE);
                        examTimeImg.setVisibility(View.GONE);
                    }

                    // Both lists are shared with their adapters, so filling them and notifying is
                    // what puts the questions and cards on screen.
                    examQuestions.addAll(info.getData().getExamQuestionVOList());
                    cardQuestions.addAll(info.getData().getCardQuestionVOList());
                    examAdapter.notifyDataSetChanged();
                    answerSheetAdapter.notifyDataSetChanged();
                    // Resumes at the question index the server returned, which submitExam stored
                    // as questionNum when the exam was paused.
                    currentPosition = info.getData().getQuestionNum();
                    recycler.scrollToPosition(currentPosition);
                    // Rebuilds the answers that earlier sessions already chose (isChoose 1), using
                    // the server's userAnswer, so the completeness check and the progress count
                    // include them.
                    for (int i = 0; i < examQuestions.size(); i++) {
                        if (examQuestions.get(i).getIsChoose() == 1) {
                            //直接添加
                            submitAnswers.add(
                                    new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(
                                            examQuestions.get(i).getQuestionId(),
                                            examQuestions.get(i).getUserAnswer()
                                    )
                            );
                        }
                    }
                    // Progress shows answered out of total in full-width brackets; for example, 3
                    // answered of 20 cards shows （3/20）.
                    current_question_number.setText("（"+submitAnswers.size()+"/"+cardQuestions.size()+"）");
                    endFace = info.getData().getEndFace();
                    isSign = info.getData().getIsSign();
                    // The random face check runs only when randomFace is 1 and randomTime is
                    // positive; randomTime is in milliseconds, like the timer's period.
                    if(info.getData().getRandomFace()==1&&info.getData().getRandomTime()>0)
                        startFaceTimer(info.getData().getRandomTime());
                    //初始化指导语弹窗
                    if(!TextUtils.isEmpty(info.getData().getGuideDescription())){
                        // The guide dialog is shown only when the response carries a non-empty
                        // guide text.
                        showGuideDialog(info.getData().getGuideDescription());
                    }
                } catch (Exception e) {
                    // Any exception after the success check switches to the retry view. The lists
                    // may already be partly filled and the countdown may already be running at
                    // that point.
                    try {
                        e.printStackTrace();
                        dataLoaded = false;
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void showFailureMessage(String failureCode, String failureMessage) {
                try {
                    dataLoaded = false;
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFinish() {

            }
        });
        presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/onclickExam", map, false, ExamBean.class);
    }
    /**
     * Must run before initAnswerSheet and the first request: it creates examQuestions,
     * submitAnswers and examAdapter, which the listeners and the response handler use.
     */
    private void initView() {
        //初始化提交loadingDialog
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        //试题类型
        examType = getIntent().getStringExtra("examType");
        //作答的试题
        submitAnswers = new MyArrayList<>();
        // The retry button checks connectivity again and either re-sends the request or shows the
        // no-network message.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    requestExamData();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        // The format is used only to show 00:00 when the countdown expires; the GMT zone keeps a
        // value measured from 0 free of any local offset.
        timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mTitle.setText(getIntent().getStringExtra("examTitle"));
        examQuestions = new ArrayList<>();
        // Snapping together with the horizontal linear layout makes the pager show one question
        // per page.
        PagerSnapHelper x = new PagerSnapHelper();
        x.attachToRecyclerView(recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        recycler.setItemAnimator(new DefaultItemAnimator());

        examAdapter = new ExamAdapter(this, examQuestions);
        examAdapter.setDisplayMode(1);
        examAdapter.setOnItemClickListener(new ExamAdapter.ExamItemClickListener() {
            //选择确定
            @Override
            public void onDefineClick(View view, int position) {
                //首先判断有没有选
                String answer = "";
                // Joins the names of all checked options; an empty result means nothing is chosen,
                // and then the tap does nothing.
                for (int j = 0; j < examQuestions.get(position).getAnswerList().size(); j++) {
                    if (examQuestions.get(position).getAnswerList().get(j).getIsCheck() == 1) {
                        answer += examQuestions.get(position).getAnswerList().get(j).getName();
                    }
                }
                // Moves to the next question, but never past the last one. With 20 questions,
                // confirming at position 19 stays at 19, and confirming at 5 moves to 6.
                if (answer.length() > 0) {
                    //选择了
                    currentPosition = Math.min(position + 1, examQuestions.size() - 1);
                    recycler.scrollToPosition(currentPosition);
                    answerSheetAdapter.setCurrentPosition(currentPosition);
                    examAdapter.notifyDataSetChanged();
                }
            }

            //选择题
            @Override
            public void onAnswerClick(View view, int position, int whichAnswer) {
                String answer = "";
                // Question types 2 and 4 toggle the tapped option on or off; every other type
                // selects exactly the tapped option and clears the rest.
                if (examQuestions.get(position).getQuestionType() == 2||examQuestions.get(position).getQuestionType() == 4) {
                    if (examQuestions.get(position).getAnswerList().get(whichAnswer).getIsCheck() == 1) {
                        examQuestions.get(position).getAnswerList().get(whichAnswer).setIsCheck(0);
                    } else {
                        examQuestions.get(position).getAnswerList().get(whichAnswer).setIsCheck(1);
                    }
                    // The answer joins the checked option names in list order. For example,
                    // options named "A", "B" and "C" with the first and third checked give "AC".
                    for (int j = 0; j < examQuestions.get(position).getAnswerList().size(); j++) {
                        if (examQuestions.get(position).getAnswerList().get(j).getIsCheck() == 1) {
                            answer += examQuestions.get(position).getAnswerList().get(j).getName();
                        }
                    }
                    if (answer.length() > 0) {
                        // Upsert by questionId: an empty list gets a plain add, because the loop
                        // below would not run. Otherwise a matching entry is replaced, or, when
                        // the loop reaches the last index without a match, a new entry is
                        // appended.
                        if (submitAnswers.size() == 0) {
                            submitAnswers.add(
                                    new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(
                                            examQuestions.get(position).getQuestionId(),
                                            answer
                                    )
                            );
                        } else {
                            for (int i = 0; i < submitAnswers.size(); i++) {
                                if (submitAnswers.get(i).getQuestionId().equals(examQuestions.get(position).getQuestionId())) {
                                    submitAnswers.set(
                                            i,
                                            new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(
                                                    examQuestions.get(position).getQuestionId(),
                                                    answer
                                            )
                                    );
                                    break;
                                } else {
                                    if (i == submitAnswers.size() - 1) {
                                        submitAnswers.add(
                                                new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(
                                                        examQuestions.get(position).getQuestionId(),
                                                        answer
                                                )
                                        );
                                    }
                                }
                            }
                        }
                        HttpLogger.d("答案：：：" + answer);
                    } else {
                        // When the last checked option is unticked, the question's entry is
                        // removed (the last match, if several exist), so it no longer counts as
                        // answered.
                        int submitAnswerPosition = -1;
                        for (int i = 0; i < submitAnswers.size(); i++) {
                            if (submitAnswers.get(i).getQuestionId().equals(examQuestions.get(position).getQuestionId())) {
                                submitAnswerPosition = i;
                            }
                        }
                        if(submitAnswerPosition>-1)submitAnswers.remove(submitAnswerPosition);
                    }
                    // Sets the card to 1 if any option is checked, otherwise to 0. Each unchecked
                    // option before the first checked one writes 0, and an empty option list
                    // leaves the card unchanged.
                    for (int i = 0; i < examQuestions.get(position).getAnswerList().size(); i++) {
                        if (examQuestions.get(position).getAnswerList().get(i).getIsCheck() == 1) {
                            cardQuestions.get(position).setIsCheck(1);
                            break;
                        } else {
                            cardQuestions.get(position).setIsCheck(0);
                        }
                    }
                } else {
                    // Single choice: the tapped option becomes the only checked one, and its name
                    // becomes the whole answer.
                    for (int j = 0; j < examQuestions.get(position).getAnswerList().size(); j++) {
                        if (j == whichAnswer) {
                            examQuestions.get(position).getAnswerList().get(j).setIsCheck(1);
                            answer = examQuestions.get(position).getAnswerList().get(j).getName();
                        } else {
                            examQuestions.get(position).getAnswerList().get(j).setIsCheck(0);
                        }
                    }
                    if (answer.length() > 0) {
                        // Same upsert by questionId as in the multi-choice branch, so a changed
                        // choice replaces the earlier entry instead of adding a second one.
                        if (submitAnswers.size() == 0) {
                            submitAnswers.add(
                                    new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(
                                            examQuestions.get(position).getQuestionId(),
                                            answer
                                    )
                            );
                        } else {
                            for (int i = 0; i < submitAnswers.size(); i++) {
                                if (submitAnswers.get(i).getQuestionId().equals(examQuestions.get(position).getQuestionId())) {
                                    submitAnswers.set(
                                            i,
                                            new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(
                                                    examQuestions.get(position).getQuestionId(),
                                                    answer
                                            )
                                    );
                                    break;
                                } else {
                                    if (i == submitAnswers.size() - 1) {
                                        submitAnswers.add(
                                                new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(
                                                        examQuestions.get(position).getQuestionId(),
                                                        answer
                                                )
                                        );
                                    }
                                }
                            }
                        }
                    }
                    // A single-choice tap always leaves one option checked, so the card is marked
                    // answered unconditionally.
                    cardQuestions.get(position).setIsCheck(1);
                }
                // Refreshes both lists completely, then updates the answered/total counter to
                // match the current submitAnswers.
                examAdapter.notifyDataSetChanged();
                answerSheetAdapter.notifyDataSetChanged();
                current_question_number.setText("（"+submitAnswers.size()+"/"+cardQuestions.size()+"）");
            }
        });
        recycler.setAdapter(examAdapter);
        // When the scroll state changes, currentPosition is set to the first visible item; with
        // page snapping, this is the question being shown, which submitExam later sends as
        // questionNum.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    answerSheetAdapter.setCurrentPosition(currentPosition);
                }
            }
        });
    }

    /**
     * type 1 submits a final result and opens the result screen; type 2 saves a pause and just
     * closes. The value is sent as the isResult string.
     */
    private void submitExam(int type) {
        loadingDialog.show();
        //发送请求
        Map map = new HashMap();
        map.put("examPeriodId",examData.getExamPeriodId());
        map.put("examId", examData.getExamId());
        map.put("isResult", type+"");
        map.put("examType", examType);
        // Only a pause sends the remaining countdown milliseconds; without a countdown,
        // remainingTime is still 0.
        if(type==2)map.put("pauseTime",remainingTime+"");//暂停时提交剩余时长
        // If expiry has not already frozen the total, the current segment is closed and the total
        // frozen here; a failed request leaves it frozen, so a retry sends the same value.
        if (totalTimeSpent == 0) {
            long nowTime = System.currentTimeMillis();
            timeSpent += (nowTime - startTime);
            totalTimeSpent = timeSpent;
        }
        map.put("theTimeSpent", totalTimeSpent + "");
        // The answer list object itself goes into the map; turning it into request data is left to
        // the presenter.
        map.put("examQuestionDTOList", submitAnswers);
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("questionNum", currentPosition+"");

        DataPresenter<SubmitExamBean> presenter = new DataPresenter<>(new BaseView<SubmitExamBean>() {
            @Override
            public void showData(SubmitExamBean info) {
                loadingDialog.dismiss();
                // On success the countdown is stopped so its onFinish cannot fire after the screen
                // closes; both branches also close the notice screen.
                if ("1000".equals(info.getResultCode())) {
                    if (examTimer != null) examTimer.cancel();
                    if(type==2) {
                        ViewManager.getInstance().finishActivity(ExamMentalNoticeActivity.class);
                        finish();
                    }else {
                        ViewManager.getInstance().finishActivity(ExamMentalNoticeActivity.class);
                        finish();
                        Intent intent = new Intent(ExamMentalActivity.this, ExamMentalResultActivity.class);
                        intent.putExtra("examId", examData.getExamId());
                        intent.putExtra("isExam",1);
                        intent.putExtra("isSign",isSign);
                        intent.putExtra("endFace",endFace);
                        ExamMentalActivity.this.startActivity(intent);
                    }
                } else {
                    // On a non-"1000" code only a toast appears; the screen stays open and the
                    // user can submit again.
                    ToastUtils.showLong("请求失败");
                }
            }

            @Override
            public void showFailureMessage(String failureCode, String failureMessage) {
                loadingDialog.dismiss();
                // Only failure code "1" shows a message; the loading dialog is dismissed for every
                // code.
                if (failureCode.equals("1")) {
                    ToastUtils.showShortOnMainThread("请求失败:1");
                }
            }

            @Override
            public void showFinish() {

            }
        });
        presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/submitExam", map, false, SubmitExamBean.class);
    }


    /**
     * Builds the one exit dialog used by both the back action and the submit button. Its options
     * are: leave without submitting, pause via type 2, submit a final result only when every
     * question is answered, or keep going.
     */
    private void initDialogs() {
        exitDialog = new ExamDialog.ExamDialogBuilder(this)
                .setMainButton("放弃测试", new ExamDialog.ExamOptionListener() {
                    @Override
                    public void onSelected() {
                        exitDialog.dismiss();
                        ViewManager.getInstance().finishActivity(ExamMentalNoticeActivity.class);
                        // Abandoning sends nothing to the server; it closes this screen and the
                        // notice screen.
                        finish();
                    }
                })
                .setFirstButton("退出并暂停测试", new ExamDialog.ExamOptionListener() {
                    @Override
                    public void onSelected() {
                        exitDialog.dismiss();
                        submitExam(2);
                    }
                })
                .setSecondButton("提交测试", new ExamDialog.ExamOptionListener() {
                    @Override
                    public void onSelected() {
                        exitDialog.dismiss();
                        // The same completeness rule as at expiry, but here an incomplete exam
                        // only shows a notice and the exam stays open.
                        if (submitAnswers.size() == examQuestions.size()) {
                            submitExam(1);
                        } else {
                            alertDialog = new ImageDialog.Builder(ExamMentalActivity.this)
                                    .setTitle("测试题未做完\n\n无法交卷\n\n点击答题卡查看未完成测试题")
                                    .setLeftButton("好的", new ImageDialog.ButtonListener() {
                                        @Override
                                        public void onPressed() {
                                            alertDialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .create();
                            alertDialog.setCancelable(false);
                            alertDialog.show();
                        }
                    }
                })
                .setThirdButton("继续测试", new ExamDialog.ExamOptionListener() {
                    @Override
                    public void onSelected() {
                        exitDialog.dismiss();
                    }
                })
                .setCancelable(false)
                .build();
    }

    /**
     * Before the data loads, back closes this screen and the notice screen; after that it opens
     * the exit dialog. The submit button does nothing until the data has loaded.
     */
    @OnClick({R.id.exam_back, R.id.exam_bottom_answer_sheet, R.id.answer_sheet_all, R.id.answer_sheet_layout_close, R.id.exam_bottom_submit, 2131231798, 2131231818})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exam_back:
                if(dataLoaded)exitDialog.show();
                else {
                    ViewManager.getInstance().finishActivity(ExamMentalNoticeActivity.class);
                    finish();
                }
                break;
            case R.id.exam_bottom_answer_sheet:
                answerSheetAll.setVisibility(View.VISIBLE);
                answerSheet.setVisibility(View.VISIBLE);
                // Makes the sheet and its backdrop visible, then slides the sheet up from one
                // own-height below its position.
                slideLayout(answerSheet, 1);
                break;
            case R.id.answer_sheet_all:
            case R.id.answer_sheet_layout_close:
                // Tapping either the backdrop or the close button hides both views, with no
                // animation.
                answerSheet.setVisibility(View.GONE);
                answerSheetAll.setVisibility(View.GONE);
                break;
            case R.id.exam_bottom_submit:
                if(dataLoaded)exitDialog.show();
                break;
        }
    }
    /**
     * Binding must come before the init calls, which touch the bound views. Order matters:
     * initView, then initAnswerSheet, then initDialogs, and the request only after all three.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        View decorView = this.getWindow().getDecorView();
        // Lets the layout extend under the status bar while keeping the layout stable when system
        // bars change.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ButterKnife.bind(this);
        initView();
        initAnswerSheet();
        initDialogs();
        if (NetworkUtils.isConnected()) {
            requestExamData();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }


    /**
     * Mode 1 slides in from one own-height below, and mode 2 slides out by the same distance, each
     * over 300 ms; only mode 1 is used in this class.
     */
    private void slideLayout(AutoLinearLayout layout, int mode) {
        TranslateAnimation translateAnimation = null;
        if (mode == 1) {//显示布局
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        } else if (mode == 2) {//隐藏布局
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        }
        translateAnimation.setDuration(300);
        layout.startAnimation(translateAnimation);
    }

    /**
     * After loading, the back key opens the exit dialog and is consumed. Before that, it finishes
     * this screen and the notice screen and still passes the event on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(dataLoaded) {
                exitDialog.show();
                return true;
            }
            ViewManager.getInstance().finishActivity(ExamMentalNoticeActivity.class);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts a new timing segment and resumes each countdown that still had time left. For
     * example, stopping with 95000 ms remaining restarts a fresh 95000 ms timer.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startTime = System.currentTimeMillis();
        if(remainingTime>0)startExamTimer(remainingTime);
        if(remainingFaceTime>0)startFaceTimer(remainingFaceTime);
    }

    /**
     * Adds the running segment unless the face countdown already added it. Cancelling the timers
     * keeps their last remaining values, so onRestart can resume them.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(faceDialogShown==1)faceDialogShown = 0;
        else if (dataLoaded) {
            timeSpent += (System.currentTimeMillis() - startTime);
        }
        if(examTimer!=null)examTimer.cancel();
        if(faceTimer!=null)faceTimer.cancel();
    }

    // 指导语弹框
    @SuppressLint("ResourceAsColor")
    public void showGuideDialog(String message) {
        // The Dialog is created once and kept; its content view is inflated again and replaced on
        // every call.
        if (null == guideDialog) {
            guideDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        }
        guideDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.course_note_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.course_note_dialog_title);
        title.setText("指导语");
        title.setBackgroundResource(R.drawable.mental_exam_note_dialog_title);
        TextView content = (TextView) view.findViewById(R.id.course_note_dialog_content);
        // A newline and a space are appended so the text ends with one extra blank line.
        String newMessage = message+"\n ";
        content.setText(newMessage);
        TextView define = (TextView) view.findViewById(R.id.course_note_dialog_define);
        define.setText("关闭");
        define.setBackgroundResource(R.drawable.mental_exam_note_dialog_define_bg);
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideDialog.dismiss();
            }
        });
        Window window = guideDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width factor of 1 makes the dialog as wide as the screen, and its height matches the
        // parent.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int dialogWidth = (int) (screenWidth * 1);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        guideDialog.setContentView(view, layoutParams);

// Any exception from showing the dialog is only logged; the window animation is applied after the
// dialog is shown.
try{
    guideDialog.show();
    window.setWindowAnimations(R.style.ActionSheetDialogStyle);
} catch (Exception e) {
    e.printStackTrace();
}

}
}
