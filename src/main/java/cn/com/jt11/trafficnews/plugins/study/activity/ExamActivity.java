/*
 * Runs a timed exam screen. It fetches the exam for the id passed in the intent and shows one
 * question per page in a horizontal, snapping list, with a 7-column answer sheet in an overlay.
 * Each chosen answer is stored in a per-question list that is later posted to the server. The
 * question list, the answer-sheet list and the submission list are shared state that the click
 * callbacks keep in step, and currentQuestionIndex is updated by the sheet, the next button and
 * scrolling. An optional countdown and an optional random face-check timer are cancelled in onStop
 * and restarted in onRestart from their last remaining time, while time spent is summed across
 * visible periods. Leaving goes through a dialog that abandons, pauses (submit type 2) or submits
 * (type 1).
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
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

/**
 * 考试
 */
public class ExamActivity extends MainBaseActivity {
    @BindView(R.id.exam_back)
    ImageButton mBack;
    @BindView(R.id.exam_loading)
    ImageView mLoading;
    @BindView(R.id.exam_multi)
    MultiStateView mMulti;
    @BindView(R.id.exam_toolbar_title)
    TextView mTitle;
    @BindView(R.id.exam_time_text)
    TextView examTimeText;
    @BindView(R.id.exam_time_img)
    ImageView examTimeImg;
    @BindView(R.id.exam_bottom_answer_sheet)
    AutoLinearLayout AnswerSheetButton;
    @BindView(R.id.exam_bottom_submit)
    AutoLinearLayout examBottomSubmit;
    @BindView(R.id.answer_sheet_layout)
    AutoLinearLayout answerSheet;
    @BindView(R.id.answer_sheet_layout_close)
    ImageButton answerSheetClose;
    @BindView(R.id.answer_sheet_layout_recycler)
    MaxHeightRecyclerView answerSheetLayoutRecycler;
    @BindView(R.id.answer_sheet_layout_current)
    TextView current_question_number;
    @BindView(R.id.exam_recycler)
    RecyclerView recycler;
    /**
     * Container holding the answer sheet; it is shown and hidden together with answerSheet, and a
     * click on it closes the sheet.
     */
    @BindView(R.id.answer_sheet_all)
    AutoRelativeLayout answerSheetAll;
    /**
     * Used only to render a zero remaining time when the countdown ends; ticking values are
     * formatted by SystemUtils instead.
     */
    private SimpleDateFormat timeFormat;//时间格式
    /**
     * Countdown for the whole exam; it exists only when the server enables the countdown, so every
     * use checks it for null.
     */
    private CountDownTimer examTimer;
    private AnswerSheetAdapter answerSheetAdapter;
    /**
     * One entry per question, at the same positions as questionList; its isCheck flag is what the
     * answer sheet shows as answered or not.
     */
    private List<CardQuestionVOListBean> cardQuestionList;
    private ExamDialog exitDialog;
    /**
     * Questions shown by examAdapter; option check states are changed in place by onAnswerClick,
     * so this list is the source of the current selections.
     */
    private List<ExamBean.DataBean.ExamQuestionVOListBean> questionList;

    private ExamAdapter examAdapter;
    /**
     * Position of the question on screen; it is sent as questionNum on submit, and the loaded exam
     * starts at the value the server returns.
     */
    private int currentQuestionIndex;
    private String examId = "";
    /**
     * Answers to post, kept at no more than one entry per question id by the insert-or-replace
     * loops in onAnswerClick; its size is the answered count in the header.
     */
    private List<SubmitExamParams.BodyBean.ExamQuestionDTOListBean> submitAnswers;
    /**
     * Last remaining countdown time in ms; onRestart resumes the countdown from it, and a pause
     * submission sends it as pauseTime.
     */
    private long pauseRemainingTime;
    private QMUITipDialog loadingDialog;
    private ImageDialog resultDialog;
    /**
     * True only after an exam has loaded without error; it decides whether back and submit open
     * the exit dialog or simply close the screen.
     */
    private boolean examLoaded;
    /**
     * 1 means face verification is launched after the result dialog.
     */
    private int endFace;
    /**
     * 1 means the signing screen is launched after the result dialog.
     */
    private int isSign;
    private ExamBean.DataBean examData;
    /**
     * Last remaining time of the random face-check timer; onRestart restarts that timer from it
     * while it is above zero.
     */
    private long randomFaceRemainingTime;
    private CountDownTimer randomFaceTimer;
    private CheckInformationDialog informationDialog;
    /**
     * Set to 1 when the face-check dialog opens, so the next onStop does not add the same period
     * to the time spent a second time.
     */
    private int faceVerifying;
    /**
     * Start of the current visible period in ms; reset on load and on every onRestart.
     */
    private long startTime;
    /**
     * Final time spent sent on submit; once it is non-zero, submitExam does not add to it again.
     */
    private long totalTimeSpent;
    /**
     * Running sum of the visible periods in ms. Example: load at 0 s, stop at 60 s (60000),
     * restart at 100 s, submit at 130 s gives 90000.
     */
    private long timeSpentAccum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam);
        // Lets the layout extend under the status bar while keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        ButterKnife.bind(this);
        initView();
        initAnswerSheet();
        initExitDialog();
        // Without a connection no request is made, and the multi-state view shows a retry button
        // instead of the loading image.
        if (NetworkUtils.isConnected()) {
            loadExamData();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void initAnswerSheet() {
        // Seven columns, so for example 30 questions fill 5 rows (4 full rows of 7 plus 2).
        answerSheetLayoutRecycler.setLayoutManager(new GridLayoutManager(this,7));
        cardQuestionList = new ArrayList<>();
        answerSheetAdapter = new AnswerSheetAdapter(this,cardQuestionList,false);
        answerSheetAdapter.setOnSheetClickListener(new AnswerSheetAdapter.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view, int position) {
                // Jumping from the sheet moves the question list, closes the overlay and
                // highlights the chosen cell, so all three views show the same index.
                currentQuestionIndex = position;
                recycler.scrollToPosition(position);
                answerSheet.setVisibility(View.GONE);
                answerSheetAll.setVisibility(View.GONE);
                answerSheetAdapter.setCurrentPosition(position);
            }
        });
        answerSheetLayoutRecycler.setAdapter(answerSheetAdapter);
    }
    //进行网络请求
    private void loadExamData() {
        // Requests the exam with the period id and type from the intent and the stored user id;
        // examType must already have been read by initView.
        Map<String, Object> map = new HashMap<>();
        map.put("examPeriodId",getIntent().getStringExtra("examId"));
        map.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
        map.put("examType",examType);
        new DataPresenter<>(new BaseView<ExamBean>() {
            @Override
            public void showData(ExamBean bean) {
                try {
                    //隐藏加载
                    mLoading.setVisibility(View.GONE);
                    // Only a result code of "1000" is handled as success; any other code shows the
                    // retry state.
                    if ("1000".equals(bean.getResultCode())) {
                        try {
                            //正常处理
                            startTime = System.currentTimeMillis();
                            examData = bean.getData();
                            examId = bean.getData().getExamId();
                            examLoaded = true;
                            // A countdown value of 1 starts the countdown from the server's
                            // remaining time and shows the clock; any other value hides it.
                            if (bean.getData().getCountdown() == 1){
                                startCountDown(bean.getData().getOverTime());
                                examTimeText.setVisibility(View.VISIBLE);
                                examTimeImg.setVisibility(View.VISIBLE);
                            }else {
                                examTimeText.setVisibility(View.GONE);
                                examTimeImg.setVisibility(View.GONE);
                            }
                            //添加数据
                            questionList.addAll(bean.getData().getExamQuestionVOList());
                            cardQuestionList.addAll(bean.getData().getCardQuestionVOList());
                            examAdapter.notifyDataSetChanged();
                            answerSheetAdapter.notifyDataSetChanged();
                            // Resumes at the question the server reports as the user's last
                            // position.
                            currentQuestionIndex = bean.getData().getQuestionNum();
                            recycler.scrollToPosition(currentQuestionIndex);
                            //如果有已经答过的就添加到提交集合里
                            for (int i = 0; i < questionList.size(); i++) {
                                if (questionList.get(i).getIsChoose() == 1) {
                                    submitAnswers.add(new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(questionList.get(i).getQuestionId(), questionList.get(i).getUserAnswer()));
                                }
                            }
                            // Header shows answered/total, for example "（3/20）" after 3 of 20
                            // questions are answered.
                            current_question_number.setText("（" + submitAnswers.size() + "/" + cardQuestionList.size() + "）");
                            endFace = bean.getData().getEndFace();
                            isSign = bean.getData().getIsSign();
                            // The random face check is scheduled only when it is enabled and has a
                            // positive delay.
                            if (bean.getData().getRandomFace() == 1 && bean.getData().getRandomTime() > 0) {
                                startRandomFaceTimer(bean.getData().getRandomTime());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            //异常处理
                            examLoaded = false;
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } else {
                        //失败处理
                        examLoaded = false;
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String code, String message) {
                try {
                    //请求失败
                    examLoaded = false;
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
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/onclickExam", map,
                false, ExamBean.class);
    }

    //初始化控件
    private String examType;
    /**
     * Sets up the views and lists used by loading and answering; onCreate calls it first.
     */
    private void initView() {
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        examType = getIntent().getStringExtra("examType");
        submitAnswers = new MyArrayList<SubmitExamParams.BodyBean.ExamQuestionDTOListBean>();
        // Retry rechecks connectivity before requesting again and shows the loading image
        // meanwhile.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadExamData();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        // GMT keeps format(0) at "00:00" whatever the device time zone.
        timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mTitle.setText(getIntent().getStringExtra("examTitle"));
        questionList = new ArrayList<>();
        //题目滑动时吸附对齐
        new PagerSnapHelper().attachToRecyclerView(recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        recycler.setItemAnimator(new DefaultItemAnimator());
        examAdapter = new ExamAdapter(this, questionList);
        examAdapter.setOnItemClickListener(new ExamAdapter.ExamItemClickListener() {
            @Override
            public void onDefineClick(View view, int position) {
                String userAnswer = "";
                for (int i = 0; i < questionList.get(position).getAnswerList().size(); i++) {
                    if (questionList.get(position).getAnswerList().get(i).getIsCheck() == 1){
                        userAnswer += questionList.get(position).getAnswerList().get(i).getName();
                    }
                }
                if (userAnswer.length() > 0) {
                    recycler.scrollToPosition(position + 1);
                    // The index is capped at the last question. Example: with 10 questions, a
                    // click on position 9 keeps the index at 9.
                    currentQuestionIndex = Math.min(position + 1, questionList.size() - 1);
                    answerSheetAdapter.setCurrentPosition(currentQuestionIndex);
                    examAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnswerClick(View view, int questionPosition, int answerPosition) {
                String userAnswer = "";
                // Question types 2 and 4 let several options be toggled; every other type replaces
                // the selection with the single tapped option.
                if (questionList.get(questionPosition).getQuestionType() == 2 || questionList.get(questionPosition).getQuestionType() == 4) {
                    if (questionList.get(questionPosition).getAnswerList().get(answerPosition).getIsCheck() == 1){
                        questionList.get(questionPosition).getAnswerList().get(answerPosition).setIsCheck(0);
                    }else {
                        questionList.get(questionPosition).getAnswerList().get(answerPosition).setIsCheck(1);
                    }
                    // Checked option names are joined in list order, for example options A and C
                    // checked gives "AC".
                    for (int i = 0; i < questionList.get(questionPosition).getAnswerList().size(); i++) {
                        if (questionList.get(questionPosition).getAnswerList().get(i).getIsCheck() == 1) {
                                userAnswer += questionList.get(questionPosition).getAnswerList().get(i).getName();
                        }
                    }
                    if (userAnswer.length() > 0) {
                        // Replaces the entry for this question id if one exists, otherwise appends
                        // one, so each question has a single current answer.
                        if (submitAnswers.size() != 0) {
                            for (int i = 0; i < submitAnswers.size(); i++) {
                                if (submitAnswers.get(i).getQuestionId().equals(questionList.get(questionPosition).getQuestionId())) {
                                    submitAnswers.set(i, new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(questionList.get(questionPosition).getQuestionId(), userAnswer));
                                    break;
                                } else {
                                    if (i == submitAnswers.size() - 1) {
                                        submitAnswers.add(new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(questionList.get(questionPosition).getQuestionId(), userAnswer));
                                    }
                                }
                            }
                        } else {
                            submitAnswers.add(new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(questionList.get(questionPosition).getQuestionId(), userAnswer));
                        }
                        HttpLogger.d("答案：：：" + userAnswer);
                    } else {
                        int index = -1;
                        for (int i = 0; i < submitAnswers.size(); i++) {
                            if (submitAnswers.get(i).getQuestionId().equals(questionList.get(questionPosition).getQuestionId())) {
                                index = i;
                            }
                        }
                        if (index > -1) {
                            submitAnswers.remove(index);
                        }
                    }
                    // The sheet cell is marked answered if any option is still checked and cleared
                    // otherwise; with an empty option list the mark is left as it was.
                    for (int i = 0; i < questionList.get(questionPosition).getAnswerList().size(); i++) {
                        if (questionList.get(questionPosition).getAnswerList().get(i).getIsCheck() == 1){
                            cardQuestionList.get(questionPosition).setIsCheck(1);
                            break;
                        }else {
                            cardQuestionList.get(questionPosition).setIsCheck(0);
                        }
                    }
                } else {
                    // The tapped option becomes the only checked one, and its name becomes the
                    // answer.
                    for (int i = 0; i < questionList.get(questionPosition).getAnswerList().size(); i++) {
                        if (i == answerPosition) {
                            questionList.get(questionPosition).getAnswerList().get(i).setIsCheck(1);
                            userAnswer = questionList.get(questionPosition).getAnswerList().get(i).getName();
                        } else {
                            questionList.get(questionPosition).getAnswerList().get(i).setIsCheck(0);
                        }
                    }
                    if (userAnswer.length() > 0) {
                        if (submitAnswers.size() != 0) {
                            for (int i = 0; i < submitAnswers.size(); i++) {
                                if (submitAnswers.get(i).getQuestionId().equals(questionList.get(questionPosition).getQuestionId())) {
                                    submitAnswers.set(i, new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(questionList.get(questionPosition).getQuestionId(), userAnswer));
                                    break;
                                } else {
                                    if (i == submitAnswers.size() - 1) {
                                        submitAnswers.add(new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(questionList.get(questionPosition).getQuestionId(), userAnswer));
                                    }
                                }
                            }
                        } else {
                            submitAnswers.add(new SubmitExamParams.BodyBean.ExamQuestionDTOListBean(questionList.get(questionPosition).getQuestionId(), userAnswer));
                        }
                    }
                    // A single-choice tap always leaves one option checked, so the sheet cell is
                    // always marked.
                    cardQuestionList.get(questionPosition).setIsCheck(1);
                }
                examAdapter.notifyDataSetChanged();
                answerSheetAdapter.notifyDataSetChanged();
                current_question_number.setText("（" + submitAnswers.size() + "/" + cardQuestionList.size() + "）");
            }
        });
        recycler.setAdapter(examAdapter);
        // When scrolling changes state, the first visible item is taken as the current question
        // and highlighted on the sheet.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    currentQuestionIndex = llm.findFirstVisibleItemPosition();
                    answerSheetAdapter.setCurrentPosition(currentQuestionIndex);
                }
            }
        });
    }

    @OnClick({2131231776, 2131231035, 2131231777, 2131231033, 2131231774, 2131231798, 2131231818})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exam_back:
                if (examLoaded) {
                    exitDialog.show();
                } else {
                    ViewManager.getInstance().finishActivity(ExamNoticeActivity.class);
                    finish();
                }
                break;
            case R.id.exam_bottom_submit:
                if (examLoaded) {
                    exitDialog.show();
                }
                break;
            case R.id.exam_bottom_answer_sheet:
                // The backdrop and the sheet are shown together, and the sheet slides up from
                // below.
                answerSheetAll.setVisibility(View.VISIBLE);
                answerSheet.setVisibility(View.VISIBLE);
                startSlideAnimation(answerSheet, 1);
                break;
            case R.id.answer_sheet_all:
                answerSheet.setVisibility(View.GONE);
                answerSheetAll.setVisibility(View.GONE);
                break;
            case R.id.answer_sheet_layout_close:
                answerSheet.setVisibility(View.GONE);
                answerSheetAll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (examLoaded) {
                exitDialog.show();
                return true;
            }else {
                ViewManager.getInstance().finishActivity(ExamNoticeActivity.class);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //提交考试的状态（已完成，未完成）
    private void submitExam(final int submitType) {
        Map<String, Object> map = new HashMap<>();
        // The loading dialog stays up until one of the callbacks dismisses it.
        loadingDialog.show();
        map.put("examPeriodId", examData.getExamPeriodId());
        map.put("examId", examData.getExamId());
        map.put("isResult",submitType+"");
        map.put("examType",examType);
        //如果是未完成状态则提交暂停时间
        if (submitType == 2) {
            map.put("pauseTime", pauseRemainingTime + "");//剩余的时间
        }
        // Adds the current visible period only if no final total is set yet. The countdown's
        // onFinish sets the total itself, so a timeout submission is not counted twice.
        if (totalTimeSpent == 0) {
            timeSpentAccum += System.currentTimeMillis() - startTime;
            totalTimeSpent = timeSpentAccum;
        }
        map.put("theTimeSpent",totalTimeSpent+"");
        // The list object is placed in the map as is, at its state when the request is built.
        map.put("examQuestionDTOList", submitAnswers);
        map.put("userId",SharedPrefs.getString(BaseApplication.getContext(),"userId"));
        map.put("questionNum",currentQuestionIndex+"");
        new DataPresenter<>(new BaseView<SubmitExamBean>() {
            @Override
            public void showData(SubmitExamBean bean) {
                loadingDialog.dismiss();
                if ("1000".equals(bean.getResultCode())) {
                    // After a successful submit both timers stop and both remaining times are
                    // zeroed, so onRestart does not start them again.
                    if (examTimer != null) {
                        examTimer.cancel();
                    }
                    pauseRemainingTime = 0;
                    randomFaceRemainingTime = 0;
                    if (randomFaceTimer != null) {
                        randomFaceTimer.cancel();
                    }
                    // A pause closes this screen and the notice screen without showing a result.
                    if (submitType == 2) {
                        ViewManager.getInstance().finishActivity(ExamNoticeActivity.class);
                        finish();
                    } else {
                        int resultImg;
                        String resultText;
                        // A result type of 1 means passed and selects the pass image and text; any
                        // other value selects the fail ones.
                        if (bean.getData().getResultType() == 1){
                            resultImg = R.drawable.exam_pass;
                            resultText = "恭喜您，考试通过";
                        }else {
                            resultImg = R.drawable.exam_no_pass;
                            resultText = "很遗憾，考试未通过";
                        }
                        resultDialog = new ImageDialog.Builder(ExamActivity.this)
                                .setTitle(resultText)
                                .setSubTitle(bean.getData().getScore() + "分")
                                .setImageResource(resultImg)
                                .setLeftButton("知道了", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        // Signing and face verification are checked separately, so
                                        // both screens may be started in a row.
                                        if (isSign == 1) {
                                            //需要签字
                                            Intent intent = new Intent(ExamActivity.this, AutographActivity.class);
                                            intent.putExtra("examId", examId);
                                            intent.putExtra("isExam", 1);
                                            startActivity(intent);
                                        }
                                        if (endFace == 1) {
                                            //需要人脸识别
                                            Intent intent;
                                            // The stored isPhotograph value picks the camera-based
                                            // face screen when it is 1 and the liveness screen
                                            // otherwise.
                                            if (SharedPrefs.getInstance(
                                                    BaseApplication.getContext()).getInt("isPhotograph") == 1) {
                                                intent = new Intent(ExamActivity.this, FaceCameraExpActivity.class);
                                            } else {
                                                intent = new Intent(ExamActivity.this, FaceLivenessExpActivity.class);
                                            }
                                            //考试人脸标志
                                            intent.putExtra("ownerType","2");
                                            // subUseType 3 is passed for the check after the exam,
                                            // and 2 for the random check during it.
                                            intent.putExtra("subUseType",3);
                                            //考试id
                                            intent.putExtra("examId",getIntent().getStringExtra("examId"));
                                            startActivity(intent);
                                        }
                                        // The notice screen is closed only on a pass; on a fail it
                                        // stays below this screen.
                                        if (bean.getData().getResultType() == 1) {
                                            ViewManager.getInstance().finishActivity(ExamNoticeActivity.class);
                                        }
                                        resultDialog.dismiss();
                                        finish();
                                    }
                                })
                                .setCancelable(false)
                                .create();
                        // The result dialog cannot be cancelled, so only its button leaves the
                        // screen.
                        resultDialog.setCancelable(false);
                        resultDialog.show();
                    }
                } else {
                    //失败
                    ToastUtils.showToast("请求失败");
                }
            }

            @Override
            public void showFailureMessage(String code, String message) {
                loadingDialog.dismiss();
                if (code.equals("1")) {
                    //请求失败
                    ToastUtils.showErrorToast("请求失败:" + 1);
                }
            }

            @Override
            public void showFinish() {

            }
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/submitExam", map,
                false, SubmitExamBean.class);
    }

    /**
     * Builds the exit dialog once, with four choices. It is shown by back, by the submit button
     * and by the back key.
     */
    private void initExitDialog() {
        exitDialog = new ExamDialog.ExamDialogBuilder(this)
                .setMainButton("放弃考试", new ExamDialog.ExamOptionListener() {
                    @Override
                    public void onSelected() {
                        // Abandoning closes both screens without any request, so no pause time or
                        // answers are sent.
                        ViewManager.getInstance().finishActivity(ExamNoticeActivity.class);
                        finish();
                    }
                })
                .setFirstButton("退出并暂停考试", new ExamDialog.ExamOptionListener() {
                    @Override
                    public void onSelected() {
                        exitDialog.dismiss();
                        submitExam(2);
                    }
                })
                .setSecondButton("提交试卷", new ExamDialog.ExamOptionListener() {
                    @Override
                    public void onSelected() {
                        exitDialog.dismiss();
                        submitExam(1);
                    }
                })
                .setThirdButton("继续考试", new ExamDialog.ExamOptionListener() {
                    @Override
                    public void onSelected() {
                        exitDialog.dismiss();
                    }
                })
                .setCancelable(false)
                .build();
    }

    /**
     * 开始滑动动画
     */
    private void startSlideAnimation(AutoLinearLayout layout, int inOrOut) {
        TranslateAnimation translateAnimation = null;
        // The offsets are relative to the layout's own size: 1 slides it up from one full height
        // below its place, and 2 slides it down by one full height.
        if (inOrOut == 1) {
            //从下往上滑入的动画
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        } else if (inOrOut == 2) {
            //往下滑出的动画
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        }
        translateAnimation.setDuration(300);
        layout.startAnimation(translateAnimation);
    }

    /**
     * Starts the exam countdown from time ms with one tick per second. It is used both for the
     * first start and for resuming after onRestart.
     */
    private void startCountDown(long time) {
        examTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving every tick keeps pauseRemainingTime within about a second of the clock,
                // for pause submissions and for restarts.
                pauseRemainingTime = millisUntilFinished;
                examTimeText.setText(SystemUtils.formatTime(millisUntilFinished, true));
            }

            @Override
            public void onFinish() {
                pauseRemainingTime = 0;
                examTimeText.setText(timeFormat.format(0));
                // Closes the timing here so that the submission after this dialog sends the total
                // without adding the time spent reading it.
                timeSpentAccum += System.currentTimeMillis() - startTime;
                totalTimeSpent = timeSpentAccum;
                //自动交卷
                resultDialog = new ImageDialog.Builder(ExamActivity.this)
                        .setTitle("您好！考试时间已过\n\n无法再进行答题\n\n系统将自动交卷判分")
                        .setLeftButton("好的", new ImageDialog.ButtonListener() {
                            @Override
                            public void onPressed() {
                                resultDialog.dismiss();
                                submitExam(1);
                            }
                        })
                        .setCancelable(false)
                        .create();
                resultDialog.setCancelable(false);
                resultDialog.show();
            }
        };
        examTimer.start();
    }

    /**
     * 启动随机人脸识别定时器
     * @param time
     */
    private void startRandomFaceTimer(long time) {
        randomFaceTimer = new CountDownTimer(time, 1000 * 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                randomFaceRemainingTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Zeroing it stops onRestart from starting this timer again.
                randomFaceRemainingTime = 0;
                // The countdown stops while the check is pending. pauseRemainingTime keeps its
                // last tick, so onRestart resumes the countdown when the user comes back from
                // verification.
                if (examTimer != null) {
                    examTimer.cancel();
                }
                CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(ExamActivity.this);
                informationDialog = builder
                        .setMainTitle("系统提示")
                        .setTitle2("为了更好的提高考试效果")
                        .setSubTitle("请进行人脸识别验证")
                        .setThirdTitle("否则将无法继续考试")
                        .setCloseVisible(false)
                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                            @Override
                            public void onClick2() {
                                // Same choice of face screen as after the exam, by the stored
                                // isPhotograph value.
                                Intent intent;
                                if (SharedPrefs.getInstance(
                                        BaseApplication.getContext()).getInt("isPhotograph") == 1) {
                                    intent = new Intent(ExamActivity.this, FaceCameraExpActivity.class);
                                } else {
                                    intent = new Intent(ExamActivity.this, FaceLivenessExpActivity.class);
                                }
                                //考试人脸标志
                                intent.putExtra("ownerType", "2");
                                intent.putExtra("subUseType",2);
                                //考试id
                                intent.putExtra("examId", getIntent().getStringExtra("examId"));
                                startActivity(intent);
                                informationDialog.dismiss();
                            }
                        })
                        .build();
                informationDialog.show();
                informationDialog.setCanceledOnTouchOutside(false);
                informationDialog.setCancelable(false);
                // Time spent is added when the dialog opens. The face screen started from the
                // dialog triggers onStop, which faceVerifying keeps from adding again.
                timeSpentAccum += System.currentTimeMillis() - startTime;

                //弹窗打开后，下次onStop时不再重复累计用时
                faceVerifying = 1;
            }
        };
        randomFaceTimer.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startTime = System.currentTimeMillis();
        if (pauseRemainingTime > 0) {
            startCountDown(pauseRemainingTime);
        }
        if (randomFaceRemainingTime > 0) {
            startRandomFaceTimer(randomFaceRemainingTime);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared here, so it skips only the first onStop after the face-check dialog.
        if (faceVerifying == 1) {
            faceVerifying = 0;
        } else if (examLoaded) {
            timeSpentAccum += System.currentTimeMillis() - startTime;
        }
        if (examTimer != null) {
            examTimer.cancel();
        }
        if (randomFaceTimer != null) {
            randomFaceTimer.cancel();
        }
    }
}
