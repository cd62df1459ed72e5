/*
 * Shows a horizontally paged set of practice questions, either collected questions or past
 * mistakes depending on the intent's "code" extra, with an answer-sheet grid, a collect toggle and
 * an analysis reveal. questionList and cardList are sized to the server's total on the first reply
 * and filled page by page, so a null question marks a page that has not arrived yet. Scrolling,
 * stepping and sheet taps all go through onQuestionChanged or similar bar updates, which prefetch
 * a neighbouring page when a null slot comes within two positions. Answers are recorded by
 * question id in pendingAnswers, moved to submittedAnswers in batches of ten, and flushed in full
 * when the user leaves. Network replies for the question list come back to this activity's own
 * showData and showFailureMessage; collect, watermark and answer requests use their own inline
 * callbacks.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.MyArrayList;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.AnswerSheetAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.PracticeAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.ImgBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.CardQuestionVOListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.practice.PracticeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.practice.SubmitPracticeParams;
import cn.com.jt11.trafficnews.plugins.study.view.ExamDialog;
import cn.com.jt11.trafficnews.plugins.study.view.MaxHeightRecyclerView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 题目收藏和错题练习
 */
public class TopicCollectActivity extends MainBaseActivity implements BaseView<PracticeBean> {
    //返回
    @BindView(R.id.topic_collect_back)
    ImageButton mBack;
    //水印
    @BindView(R.id.topic_collect_leantext)
    ImageView mLeanText;
    //上一题
    @BindView(R.id.topic_collect_previous_question)
    TextView mPreviousQuestion;
    //下一题
    @BindView(R.id.topic_collect_next_question)
    TextView mNextQuestion;
    //背景加载
    @BindView(R.id.topic_collect_loading)
    ImageView mLoading;
    //解析图标
    @BindView(R.id.topic_collect_analyze_img)
    ImageView mAnalyzeImg;
    //解析文字
    @BindView(R.id.topic_collect_analyze_text)
    TextView mAnalyzeText;
    //解析按钮
    @BindView(R.id.topic_collect_analyze)
    AutoLinearLayout mAnalyze;
    //答题卡图标
    @BindView(R.id.topic_collect_answer_sheet_img)
    ImageView mAnswerSheetImg;
    //答题卡文字
    @BindView(R.id.topic_collect_answer_sheet_text)
    TextView mAnswerSheetText;
    //答题卡按钮
    @BindView(R.id.topic_collect_answer_sheet)
    AutoLinearLayout mAnswerSheet;
    //收藏图标
    @BindView(R.id.topic_collect_collect_img)
    ImageView mCollectImg;
    //收藏文字
    @BindView(R.id.topic_collect_collect_text)
    TextView mCollectText;
    //收藏按钮
    @BindView(R.id.topic_collect_collect)
    AutoLinearLayout mCollect;
    //数据加载框
    @BindView(R.id.topic_collect_multi)
    MultiStateView mMulti;
    //列表
    @BindView(R.id.topic_collect_recyclerview)
    RecyclerView mRecyclerview;
    //答题卡全部
    @BindView(R.id.topic_collect_sheet_all)
    AutoRelativeLayout mSheetAll;
    //答题卡布局
    @BindView(R.id.topic_collect_sheet_layout)
    AutoLinearLayout mSheetLayout;
    //答题卡关闭
    @BindView(R.id.topic_collect_sheet_layout_close)
    ImageButton mSheetLayoutClose;
    //答题卡已答数量
    @BindView(R.id.topic_collect_sheet_layout_current)
    TextView mSheetLayoutCurrent;
    //答题卡列表
    @BindView(R.id.topic_collect_sheet_layout_recycler)
    MaxHeightRecyclerView mSheetLayoutRecycler;
    //题目列表
    private List<PracticeBean.DataBean.ListBean> questionList;
    //答题卡列表
    private List<CardQuestionVOListBean> cardList;
    /**
     * Renders questionList as full-width horizontal pages and reports option taps, confirm taps
     * and retry taps back through the listener set in initQuestionList.
     */
    private PracticeAdapter practiceAdapter;
    /**
     * Draws one cell per entry of cardList in the seven-column answer sheet; its highlighted cell
     * is moved by refreshCollectState and by the sheet click handler.
     */
    private AnswerSheetAdapter answerSheetAdapter;
    //当前题目位置
    private int currentPosition;
    //该题在题卡选中的位置
    private int sheetSelectedPosition = -1;
    //已经答题的数量
    private int answeredCount = 0;
    //分页信息
    private int pageSize, pageNum, totalPages;
    //待提交的答案
    private List<SubmitPracticeParams.BodyBean.ExerciseAnswerBean> pendingAnswers;
    //已提交的答案
    private List<SubmitPracticeParams.BodyBean.ExerciseAnswerBean> submittedAnswers;
    //上个页面传递过来的position
    private int startPosition;
    //是否加载成功
    private boolean dataLoaded;
    private ExamDialog bottomView;
    /**
     * Preference store opened in initQuestionList; loadWatermark reads the saved phone number from
     * it, so initQuestionList must run before the first watermark request.
     */
    private SharedPrefs appConfig;

    /**
     * Single handler for the bottom bar and the answer-sheet controls, bound by ButterKnife; the
     * stepping cases depend on onQuestionChanged and updateAnalyzeButtons to keep the bar in step
     * with the new position.
     */
    @OnClick({R.id.topic_collect_back, R.id.topic_collect_answer_sheet, R.id.topic_collect_sheet_all, R.id.topic_collect_analyze, R.id.topic_collect_collect, R.id.topic_collect_next_question, R.id.topic_collect_previous_question, R.id.topic_collect_sheet_layout_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving sends every pending answer at once, since any type other than 1 skips the
            // batch-of-ten check, and then closes the screen.
            case R.id.topic_collect_back:
                //返回键
                submitAnswers(2);
                finish();
                break;
            // Shows the dimmed backdrop and the sheet, then slides the sheet up from one
            // own-height below its resting place.
            case R.id.topic_collect_answer_sheet:
                //答题卡
                mSheetAll.setVisibility(View.VISIBLE);
                mSheetLayout.setVisibility(View.VISIBLE);
                animateSheet(mSheetLayout, 1);
                break;
            // Unloaded questions are null here, so the tap does nothing until their page arrives;
            // otherwise the request asks for the opposite of the current flag, 1 becoming 0 and
            // any other value becoming 1.
            case R.id.topic_collect_collect:
                //收藏
                if (questionList.get(currentPosition) == null) {
                    break;
                }
                if (questionList.get(currentPosition).getIsCollection() == 1) {
                    requestCollect(0);
                } else {
                    requestCollect(1);
                }
                break;
            // Reveals the analysis of the current question by setting both display flags on its
            // bean and redrawing the pager; ignored for an unloaded slot.
            case R.id.topic_collect_analyze:
                //解析
                if (questionList.get(currentPosition) == null) {
                    break;
                }
                questionList.get(currentPosition).setShowResolveType(true);
                questionList.get(currentPosition).setShowResolve(true);
                practiceAdapter.notifyDataSetChanged();
                break;
            // Decrements currentPosition before scrolling; the previous button is made unclickable
            // at index 0 by the bar updates, and the analysis buttons are refreshed only when the
            // new slot is loaded.
            case R.id.topic_collect_previous_question:
                //上一题
                mRecyclerview.scrollToPosition(--currentPosition);
                onQuestionChanged(currentPosition);
                if (questionList.get(currentPosition) != null) {
                    updateAnalyzeButtons(questionList.get(currentPosition).getIsEnabled());
                }
                break;
            // Increments and scrolls; if the new slot is still null or beyond the list, the
            // exception raised by the bean lookups is printed and swallowed, and currentPosition
            // keeps the advanced value.
            case R.id.topic_collect_next_question:
                //下一题
                try {
                    mRecyclerview.scrollToPosition(++currentPosition);
                    onQuestionChanged(currentPosition);
                    //处理不可以点击选项的能点击的问题
                    updateAnalyzeButtons(questionList.get(currentPosition).getIsEnabled());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Tapping the backdrop and tapping the close button hide the sheet in the same way,
            // without a slide-out animation.
            case R.id.topic_collect_sheet_all:
                //答题卡全部
                mSheetLayout.setVisibility(View.GONE);
                mSheetAll.setVisibility(View.GONE);
                break;
            case R.id.topic_collect_sheet_layout_close:
                //答题卡关闭
                mSheetLayout.setVisibility(View.GONE);
                mSheetAll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife binding has to come before initQuestionList and setupAnswerSheet because both
     * touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_collect);
        // Lets content draw under the status bar while keeping the layout insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the questions out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // initQuestionList creates cardList and the preference store, so it must run before
        // setupAnswerSheet hands that list to the sheet adapter and before loadWatermark.
        initQuestionList();
        setupAnswerSheet();
        // Index of the question to open; with pages of ten, index 23 gives page 23 / 10 + 1 = 3,
        // which is the page requested next.
        startPosition = getIntent().getIntExtra("position", 0);
        if (NetworkUtils.isConnected()) {
            loadQuestionPage(startPosition / 10 + 1);
        } else {
            // Offline: the loader is hidden and the error view is shown, whose button, wired in
            // initQuestionList, retries this same load.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
        //获取水印
        loadWatermark();
    }

    /**
     * The hardware back key also flushes every pending answer before the superclass handles the
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //提交题库
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitAnswers(2);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the answer-sheet grid with seven cells per row over cardList, which showData later
     * fills with one blank card per question.
     */
    private void setupAnswerSheet() {
        mSheetLayoutRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        answerSheetAdapter = new AnswerSheetAdapter(this, cardList, false);
        answerSheetAdapter.setOnSheetClickListener(new AnswerSheetAdapter.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view, int position) {
                // Remembered so showData can jump to this question once its page arrives; the page
                // uses the server's pageSize, so position 25 with pageSize 10 loads page 3.
                sheetSelectedPosition = position;
                answerSheetAdapter.setCurrentPosition(position);
                // Unloaded slot: fetch its page and leave the sheet open; showData closes the
                // sheet and scrolls there when the data lands.
                if (null == questionList.get(position)) {
                    if (NetworkUtils.isConnected()) {
                        //加载请求
                        loadQuestionPage(position / pageSize + 1);
                    } else {
                        ToastUtils.showLong(getResources().getString(R.string.no_network));
                    }
                } else {
                    //滑动
                    mRecyclerview.scrollToPosition(position);
                    // Loaded slot: jump straight there, sync the collect icon and highlighted
                    // cell, and close the sheet.
                    currentPosition = position;
                    refreshCollectState(currentPosition);
                    mSheetAll.setVisibility(View.GONE);
                    mSheetLayout.setVisibility(View.GONE);
                    // Step-button rule repeated across this activity: one question disables both,
                    // the first disables previous, the last disables next, anything between
                    // enables both; color9 marks disabled and color3 enabled.
                    if (questionList.size() == 1) {
                        //上一题不可点击
                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                        mPreviousQuestion.setClickable(false);
                        //下一题不可点击
                        mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                        mNextQuestion.setClickable(false);
                    } else {
                        if (position == 0) {
                            //上一题不可点击
                            mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                            mPreviousQuestion.setClickable(false);
                            //下一题可点击
                            mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                            mNextQuestion.setClickable(true);
                        } else if (position == questionList.size() - 1) {
                            //下一题不可点击
                            mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                            mNextQuestion.setClickable(false);
                            //上一题可点击
                            mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                            mPreviousQuestion.setClickable(true);
                        } else {
                            //上一题可点击
                            mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                            mPreviousQuestion.setClickable(true);
                            //下一题可点击
                            mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                            mNextQuestion.setClickable(true);
                        }
                    }
                }
            }
        });
        mSheetLayoutRecycler.setAdapter(answerSheetAdapter);
    }

    //获取水印
    private void loadWatermark() {
        //得到手机号码
        HashMap<String, String> map = new HashMap<>();
        // The saved phone number is the only parameter; the reply's data is a Base64 image that is
        // decoded into a bitmap and shown in the watermark overlay.
        map.put("phoneNo", appConfig.getString2("userPhoneNum"));
        DataPresenter<ImgBean> presenter = new DataPresenter<>(new BaseView<ImgBean>() {
            @Override
            public void showData(ImgBean imgBeanBase) {
                // Only result code 1000 counts as success; any other code gives a short failure
                // toast and leaves the overlay unchanged.
                if ("1000".equals(imgBeanBase.getResultCode())) {
                    byte[] decode = Base64.decode(imgBeanBase.getData(), Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    mLeanText.setImageBitmap(bmp);
                } else {
                    ToastUtils.showShort("请求失败");
                }
            }

            @Override
            public void showFailureMessage(String errorCode, String msg) {
                // Transport failures are reported only for error code 1; other codes stay silent.
                if (errorCode.equals("1")) {
                    ToastUtils.showShortOnMainThread("请求失败:" + errorCode);
                }
            }

            @Override
            public void showFinish() {

            }
        });
        // Sent with requestData to the user-center base URL, while the question, collect and
        // answer calls use requestDataEncrypted against the course base URL.
        presenter.requestData(SharedPrefs.apiUrl + "/uc/kaptcha/getImgWatermark", map, ImgBean.class);
    }

    /**
     * Creates the shared state: cardList for the sheet, pendingAnswers for unsent answers and
     * submittedAnswers for the batch being sent, plus the pager and its listeners.
     */
    private void initQuestionList() {
        cardList = new ArrayList<>();
        pendingAnswers = new MyArrayList<>();
        submittedAnswers = new MyArrayList<>();
        appConfig = SharedPrefs.init(BaseApplication.getInstance());
        //数据加载框点击
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadQuestionPage(startPosition / 10 + 1);
                    //获取水印
                    loadWatermark();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        questionList = new ArrayList<>();
        // PagerSnapHelper with a horizontal LinearLayoutManager makes each question snap into
        // place as one full page.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerview);
        final LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the same questionList instance, so filling its slots in showData
        // and notifying is enough to update the pages.
        practiceAdapter = new PracticeAdapter(TopicCollectActivity.this, questionList);
        practiceAdapter.setOnPracticeClickListener(new PracticeAdapter.OnPracticeClickListener() {
            @Override
            public void onAnswerClick(View view, int groupPosition, int childPosition) {
                String result = "";
                // Toggle the tapped option, then join the names of all checked options in list
                // order; checking A and then C gives "AC".
                if (questionList.get(groupPosition).getQuestionType() == 2 || questionList.get(groupPosition).getQuestionType() == 4) {
                    if (questionList.get(groupPosition).getAnswerList().get(childPosition).getIsCheck() == 1) {
                        questionList.get(groupPosition).getAnswerList().get(childPosition).setIsCheck(0);
                    } else {
                        questionList.get(groupPosition).getAnswerList().get(childPosition).setIsCheck(1);
                    }
                    for (int j = 0; j < questionList.get(groupPosition).getAnswerList().size(); j++) {
                        if (questionList.get(groupPosition).getAnswerList().get(j).getIsCheck() == 1) {
                            result += questionList.get(groupPosition).getAnswerList().get(j).getName();
                        }
                    }
                    if (result.length() > 0) {
                        // Record by question id: an existing entry is replaced, otherwise the
                        // answer is appended and counted as newly answered; an empty list takes
                        // the first answer directly since the loop would not run.
                        if (pendingAnswers.size() == 0) {
                            pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questionList.get(groupPosition).getId(), result));
                            //已答题+1
                            answeredCount++;
                        } else {
                            for (int i = 0; i < pendingAnswers.size(); i++) {
                                //答案id存在，进行修改
                                if (pendingAnswers.get(i).getId().equals(questionList.get(groupPosition).getId())) {
                                    pendingAnswers.set(i, new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questionList.get(groupPosition).getId(), result));
                                    break;
                                } else {
                                    if (i == pendingAnswers.size() - 1) {
                                        //不存在进行添加
                                        pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questionList.get(groupPosition).getId(),
                                                result));
                                        //已答题+1
                                        answeredCount++;
                                    }
                                }
                            }
                        }
                        HttpLogger.d("答案：：：" + result);
                        // Called after every change, but submitAnswers(1) only sends when exactly
                        // ten answers are pending.
                        submitAnswers(1);
                    } else {
                        // Every option cleared: this question's pending entry, if any, is removed
                        // and the answered count drops by one.
                        int deleteSx = -1;
                        for (int i = 0; i < pendingAnswers.size(); i++) {
                            //找到该题对应位置进行删除
                            if (pendingAnswers.get(i).getId().equals(questionList.get(groupPosition).getId())) {
                                deleteSx = i;
                            }
                        }
                        if (deleteSx > -1) {
                            pendingAnswers.remove(deleteSx);
                            //已答题-1
                            answeredCount--;
                        }
                    }
                    // Mirrors the options onto the sheet cell: marked answered if any option is
                    // checked, unanswered otherwise; with an empty option list the cell is left as
                    // it was.
                    for (int i = 0; i < questionList.get(groupPosition).getAnswerList().size(); i++) {
                        if (questionList.get(groupPosition).getAnswerList().get(i).getIsCheck() == 1) {
                            cardList.get(groupPosition).setIsCheck(1);
                            break;
                        } else {
                            //未答
                            cardList.get(groupPosition).setIsCheck(0);
                        }
                    }
                } else {
                    //单选题
                    questionList.get(groupPosition).setIsShowAnswer(true);
                    // Single choice: the answer and analysis are revealed, further taps are locked
                    // by the click flag, and the sheet cell is marked answered at once.
                    questionList.get(groupPosition).setShowResolve(true);
                    questionList.get(groupPosition).setClickAnswer(true);
                    cardList.get(groupPosition).setIsCheck(1);
                    // Only the tapped option stays checked, and its name becomes the answer.
                    for (int i = 0; i < questionList.get(groupPosition).getAnswerList().size(); i++) {
                        if (i == childPosition) {
                            questionList.get(groupPosition).getAnswerList().get(i).setIsCheck(1);
                            result = questionList.get(groupPosition).getAnswerList().get(i).getName();
                        } else {
                            questionList.get(groupPosition).getAnswerList().get(i).setIsCheck(0);
                        }
                    }
                    if (result.length() > 0) {
                        // Bookkeeping keyed on question id, in the same way as the multi-choice
                        // branch, updating answeredCount when a new id is appended.
                        if (pendingAnswers.size() == 0) {
                            pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questionList.get(groupPosition).getId(), result));
                            //已答题+1
                            answeredCount++;
                        } else {
                            for (int i = 0; i < pendingAnswers.size(); i++) {
                                //答案id存在，进行修改
                                if (pendingAnswers.get(i).getId().equals(questionList.get(groupPosition).getId())) {
                                    pendingAnswers.set(i, new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questionList.get(groupPosition).getId(), result));
                                } else {
                                    if (i == pendingAnswers.size() - 1) {
                                        //不存在进行添加
                                        pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questionList.get(groupPosition).getId(), result));
                                        //已答题+1
                                        answeredCount++;
                                    }
                                }
                            }
                        }
                    }
                    // Graded by exact string match against the right answer, adding one to the
                    // bean's local right or wrong count.
                    if (result.equals(questionList.get(groupPosition).getRightAnswer())) {
                        questionList.get(groupPosition).setRightNum(questionList.get(groupPosition).getRightNum() + 1);
                    } else {
                        //做题错误加一
                        questionList.get(groupPosition).setErrorNum(questionList.get(groupPosition).getErrorNum() + 1);
                    }
                    //提交答案
                    submitAnswers(1);
                    // The chosen option name is kept on the bean for the pager to display.
                    questionList.get(groupPosition).setUserAnswer(result);
                }
                // Both lists and the progress label are redrawn; with three answered out of 25
                // questions the label reads （3/25）.
                practiceAdapter.notifyDataSetChanged();
                answerSheetAdapter.notifyDataSetChanged();
                mSheetLayoutCurrent.setText("（" + answeredCount + "/" + questionList.size() + "）");
            }

            @Override
            public void onItemClick(View view, int position) {
            }

            // Retry on a page that failed to load: requests the page holding that position using
            // the server's page size.
            @Override
            public void onRetryClick(View view, int position) {
                if (NetworkUtils.isConnected()) {
                    loadQuestionPage(position / pageSize + 1);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.no_network));
                }
            }

            //解析：
            @Override
            public void onDefineClick(View view, int groupPosition) {
                // Confirms a multi-choice answer: joins the checked option names, grades them
                // against the right answer and reveals the analysis; nothing changes when no
                // option is checked.
                String result = "";
                for (int i = 0; i < questionList.get(groupPosition).getAnswerList().size(); i++) {
                    if (questionList.get(groupPosition).getAnswerList().get(i).getIsCheck() == 1) {
                        result += questionList.get(groupPosition).getAnswerList().get(i).getName();
                    }
                }
                if (result.length() > 0) {
                    if (result.equals(questionList.get(groupPosition).getRightAnswer())) {
                        questionList.get(groupPosition).setRightNum(questionList.get(groupPosition).getRightNum() + 1);
                    } else {
                        //做题错误加一
                        questionList.get(groupPosition).setErrorNum(questionList.get(groupPosition).getErrorNum() + 1);
                    }
                    questionList.get(groupPosition).setShowDefine(true);
                    questionList.get(groupPosition).setIsShowAnswer(true);
                    questionList.get(groupPosition).setShowResolve(true);
                    questionList.get(groupPosition).setClickAnswer(true);
                    questionList.get(groupPosition).setUserAnswer(result);
                    practiceAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerview.setAdapter(practiceAdapter);
        // On every scroll state change, including the settle after a snap, the first visible item
        // becomes the current question; exceptions from unloaded slots are printed and ignored.
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
                    if (layout instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layout;
                        //获取第一个可见的ItemPosition
                        currentPosition = linearManager.findFirstVisibleItemPosition();
                        //题目改变
                        onQuestionChanged(currentPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //刷新收藏状态
    private void refreshCollectState(int checkIndex) {
        // Collected questions get the filled icon and main colour, others the outline icon and
        // color6; an unloaded slot keeps the previous icon, while the sheet highlight still moves
        // to checkIndex.
        if (null != questionList.get(checkIndex)) {
            if (questionList.get(checkIndex).getIsCollection() == 1) {
                mCollectImg.setImageResource(R.drawable.practice_collect_img_y);
                mCollectText.setText("已收藏");
                mCollectText.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                mCollectImg.setImageResource(R.drawable.practice_collect_img);
                mCollectText.setText("收藏");
                mCollectText.setTextColor(getResources().getColor(R.color.color6));
            }
        }
        answerSheetAdapter.setCurrentPosition(checkIndex);
    }

    //加载题目集合
    private void loadQuestionPage(int pageNumber) {
        // Always requests ten per page; the endpoint is chosen by the "code" extra, and for any
        // other code no request is sent; replies arrive at this activity's showData or
        // showFailureMessage.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("pageNum", "" + pageNumber);
        map.put("pageSize", "10");
        DataPresenter<PracticeBean> presenter = new DataPresenter<>(this);
        if (getIntent().getStringExtra("code").equals("exercisesCollect")) {
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/question/collect/listForPage", map, false, PracticeBean.class);
        } else if (getIntent().getStringExtra("code").equals("mistakesPractice")) {
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/question/mistake", map, false, PracticeBean.class);
        }
    }

    // 收藏/取消收藏
    private void requestCollect(int type) {
        // Captured so the reply flips the flag on the question the request was made for, even if
        // the user has paged on meanwhile.
        final int position = currentPosition;
        HashMap<String, String> map = new HashMap<>();
        map.put("questionId", questionList.get(currentPosition).getId());
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // 1 asks to collect and 0 to remove, as chosen in onClick from the current flag.
        map.put("collect", "" + type);
        DataPresenter<PracticeBean> presenter = new DataPresenter<>(new BaseView<PracticeBean>() {
            @Override
            public void showData(PracticeBean collectBeanBase) {
                if ("1000".equals(collectBeanBase.getResultCode())) {
                    // The flag is flipped for the question the request was made for, based on
                    // its state at that moment.
                    if (questionList.get(position).getIsCollection() == 1) {
                        ToastUtils.showShort("取消收藏");
                        questionList.get(position).setIsCollection(0);
                        // The icon shown belongs to the question currently on screen, which may
                        // differ from the one just changed.
                        refreshCollectState(currentPosition);
                    } else {
                        ToastUtils.showShort("已收藏");
                        questionList.get(position).setIsCollection(1);
                        refreshCollectState(currentPosition);
                    }
                } else {
                    ToastUtils.showShort("请求失败");
                }
            }

            @Override
            public void showFailureMessage(String errorCode, String msg) {
                // Any transport failure shows the same generic toast, and the flag is left
                // unchanged.
                ToastUtils.showShort("请求失败");
            }

            @Override
            public void showFinish() {

            }
        });
        presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/question/collect", map, false, PracticeBean.class);
    }

    //答题卡动画
    private void animateSheet(AutoLinearLayout linearLayout, int type) {
        // Type 1 slides from one own-height below into place and type 2 from place to one
        // own-height below; both run for 300 ms.
        TranslateAnimation translateAnimation = null;
        switch (type) {
            case 1:
                //弹出答题卡
                translateAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f);
                break;
            case 2:
                //隐藏答题卡
                translateAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
                break;
            default:
                break;
        }
        translateAnimation.setDuration(300);
        linearLayout.startAnimation(translateAnimation);
    }

    //更新题目问题
    private void onQuestionChanged(int checkIndex) {
        //收藏，更新收藏状态
        refreshCollectState(checkIndex);
        // Runs after each move: syncs the collect icon and analysis buttons, prefetches a page if
        // needed, then sets the step buttons.
        if (questionList.get(checkIndex) != null) {
            //是否可以点击，2为不可以点击
            updateAnalyzeButtons(questionList.get(checkIndex).getIsEnabled());
        }
        //后面第二题未加载，加载下一页
        if (checkIndex + 2 < questionList.size() && null == questionList.get(checkIndex + 2)) {
            // Forward prefetch relative to the last loaded page: at index 18 with page 2 last
            // loaded and slot 20 still null, page 3 is requested.
            if (NetworkUtils.isConnected()) {
                //加载请求
                loadQuestionPage(pageNum + 1);
                // Cleared so showData for a prefetch does not jump back to an earlier answer-sheet
                // choice.
                sheetSelectedPosition = -1;
            } else {
                ToastUtils.showLong(getResources().getString(R.string.no_network));
            }
        }//前面第二题未加载，加载上一页
        else if (checkIndex - 2 > 0 && null == questionList.get(checkIndex - 2)) {
            // Backward prefetch: at index 11 with page 2 last loaded and slot 9 null, page 1 is
            // requested; the check needs an index of 3 or more.
            if (NetworkUtils.isConnected()) {
                //加载请求
                loadQuestionPage(pageNum - 1);
                sheetSelectedPosition = -1;
            } else {
                ToastUtils.showLong(getResources().getString(R.string.no_network));
            }
        }
        // Same step-button rule as the sheet click handler, applied to checkIndex.
        if (questionList.size() == 1) {
            //上一题不可点击
            mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
            mPreviousQuestion.setClickable(false);
            //下一题不可点击
            mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
            mNextQuestion.setClickable(false);
        } else {
            if (checkIndex == 0) {
                //上一题不可点击
                mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                mPreviousQuestion.setClickable(false);
                //下一题可点击
                mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                mNextQuestion.setClickable(true);
            } else if (checkIndex == questionList.size() - 1) {
                //下一题不可点击
                mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                mNextQuestion.setClickable(false);
                //上一题可点击
                mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                mPreviousQuestion.setClickable(true);
            } else {
                //上一题可点击
                mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                mPreviousQuestion.setClickable(true);
                //下一题可点击
                mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                mNextQuestion.setClickable(true);
            }
        }
    }

    //刷新解析按钮
    private void updateAnalyzeButtons(int canClick) {
        // An isEnabled value of 2 greys out and locks the analysis and answer-sheet buttons, and
        // in the mistake-practice title the collect button too; any other value unlocks all three.
        if (canClick == 2) {
            //不可以点击解析
            mAnalyze.setClickable(false);
            mAnalyzeImg.setImageResource(R.drawable.practice_analyze_img_n);
            mAnalyzeText.setTextColor(getResources().getColor(R.color.colorc1));
            //不可以点击答题卡
            mAnswerSheet.setClickable(false);
            mAnswerSheetImg.setImageResource(R.drawable.practice_answer_sheet_img_n);
            mAnswerSheetText.setTextColor(getResources().getColor(R.color.colorc1));
            //错题练习
            if (getIntent().getStringExtra("titleType").equals("错题练习")) {
                //不可点击收藏
                mCollect.setClickable(false);
                mCollectImg.setImageResource(R.drawable.practice_collect_img_n);
                mCollectText.setTextColor(getResources().getColor(R.color.colorc1));
            }
        } else {
            //可以点击解析按钮
            mAnalyze.setClickable(true);
            // Unlocking restores the analysis and sheet icons but not the collect icon, which
            // refreshCollectState sets.
            mAnalyzeImg.setImageResource(R.drawable.practice_analyze_img);
            mAnalyzeText.setTextColor(getResources().getColor(R.color.color6));
            //可以点击答题卡
            mAnswerSheet.setClickable(true);
            mAnswerSheetImg.setImageResource(R.drawable.practice_answer_sheet_img);
            mAnswerSheetText.setTextColor(getResources().getColor(R.color.color6));
            //可以收藏
            mCollect.setClickable(true);
        }
    }

    /**
     * type:1 待提交的答案满10条时才提交；其他 直接提交全部待提交的答案
     */
    private void submitAnswers(int type) {
        // Type 1 sends only when exactly ten answers are pending, so the tenth distinct answer
        // triggers a send; any other type sends whatever is pending, even nothing.
        if (type == 1) {
            if (pendingAnswers.size() != 10) {
                return;
            }
            //1.将待提交的答案加入提交列表
            submittedAnswers.addAll(pendingAnswers);
            //2.清空
            pendingAnswers.clear();
        } else {
            //1.将待提交的答案加入提交列表
            submittedAnswers.addAll(pendingAnswers);
            //2.清空
            pendingAnswers.clear();
        }
        // The whole submittedAnswers list goes out as exerciseAnswer with the user id, so entries
        // left from an earlier failed send travel again with the new batch; after one failure the
        // next batch of ten sends twenty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("exerciseAnswer", submittedAnswers);
        DataPresenter<PracticeBean> presenter = new DataPresenter<>(new BaseView<PracticeBean>() {
            @Override
            public void showData(PracticeBean data) {
                // Cleared only on result code 1000; failures and other codes keep the entries for
                // the next send.
                if ("1000".equals(data.getResultCode())) {
                    submittedAnswers.clear();
                }
            }

            @Override
            public void showFailureMessage(String errorCode, String msg) {
            }

            @Override
            public void showFinish() {

            }
        });
        presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/exercise/answer", map, false, PracticeBean.class);
    }

    /**
     * Handles every question-page reply, whether the first load, a prefetch, a sheet jump or a
     * retry.
     */
    @Override
    public void showData(PracticeBean questionListBeanBase) {
        try {
            mLoading.setVisibility(View.GONE);
            // A non-1000 reply shows the full-screen retry view when nothing is loaded yet,
            // otherwise only a toast.
            if (!"1000".equals(questionListBeanBase.getResultCode())) {
                if (questionList.size() == 0) {
                    dataLoaded = false;
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                } else {
                    ToastUtils.showLong("请求失败");
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            dataLoaded = true;
            // Paging fields come from the reply; pageNum is what onQuestionChanged steps from when
            // prefetching.
            pageSize = questionListBeanBase.getData().getPageSize();
            pageNum = questionListBeanBase.getData().getPageNum();
            totalPages = questionListBeanBase.getData().getPages();
            // First reply only: one null question and one blank card per question in the total, so
            // every index exists and unloaded ones read as null.
            if (questionList.size() == 0) {
                for (int i = 0; i < questionListBeanBase.getData().getTotal(); i++) {
                    questionList.add(null);
                    //答题卡
                    cardList.add(new CardQuestionVOListBean());
                }
                mSheetLayoutCurrent.setText("（" + answeredCount + "/" + questionList.size() + "）");
                //滑动到当前
                mRecyclerview.scrollToPosition(questionListBeanBase.getData().getQuestionNumber());
                //判断开始已做的位置
                if (startPosition != -1) {
                    currentPosition = startPosition;
                } else {
                    currentPosition = questionListBeanBase.getData().getQuestionNumber();
                }
                if (questionList.size() == 1) {
                    //上一题不可点击
                    mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                    mPreviousQuestion.setClickable(false);
                    //下一题不可点击
                    mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                    mNextQuestion.setClickable(false);
                } else {
                    if (currentPosition == 0) {
                        //上一题不可点击
                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                        mPreviousQuestion.setClickable(false);
                        //下一题可点击
                        mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                        mNextQuestion.setClickable(true);
                    } else if (currentPosition == questionList.size() - 1) {
                        //下一题不可点击
                        mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                        mNextQuestion.setClickable(false);
                        //上一题可点击
                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                        mPreviousQuestion.setClickable(true);
                    } else {
                        //上一题可点击
                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                        mPreviousQuestion.setClickable(true);
                        //下一题可点击
                        mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                        mNextQuestion.setClickable(true);
                    }
                }
            }
            // Fills this page's slots from (pageNum - 1) * 10 up to that plus pageSize, capped at
            // the total; with 25 questions, page 3 and pageSize 10, list items 0 to 4 go into
            // slots 20 to 24.
            int count = (questionListBeanBase.getData().getPageNum() - 1) * 10 + questionListBeanBase.getData().getPageSize();
            if (count > questionList.size()) {
                count = questionList.size();
            }
            int pro = 0;
            for (int i = (questionListBeanBase.getData().getPageNum() - 1) * 10; i < count; i++) {
                questionList.set(i, questionListBeanBase.getData().getList().get(pro));
                pro++;
            }
            practiceAdapter.notifyDataSetChanged();
            answerSheetAdapter.notifyDataSetChanged();
            //滑动
            if (startPosition != -1) {
                // Only the first successful reply scrolls to the start position; clearing it keeps
                // later pages from pulling the view back.
                mRecyclerview.scrollToPosition(startPosition);
            }
            startPosition = -1;
            refreshCollectState(currentPosition);
            // If the current slot is still null, this lookup throws, the catch below takes over
            // and the remaining handling of this reply, including any sheet jump, is skipped.
            updateAnalyzeButtons(questionList.get(currentPosition).getIsEnabled());
            //答题卡点击
            if (sheetSelectedPosition > -1) {
                mRecyclerview.scrollToPosition(sheetSelectedPosition);
                currentPosition = sheetSelectedPosition;
                mSheetAll.setVisibility(View.GONE);
                mSheetLayout.setVisibility(View.GONE);
                if (questionList.size() == 1) {
                    //上一题不可点击
                    mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                    mPreviousQuestion.setClickable(false);
                    //下一题不可点击
                    mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                    mNextQuestion.setClickable(false);
                } else {
                    if (sheetSelectedPosition == 0) {
                        //上一题不可点击
                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                        mPreviousQuestion.setClickable(false);
                        //下一题可点击
                        mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                        mNextQuestion.setClickable(true);
                    } else if (sheetSelectedPosition == questionList.size() - 1) {
                        //下一题不可点击
                        mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                        mNextQuestion.setClickable(false);
                        //上一题可点击
                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                        mPreviousQuestion.setClickable(true);
                    } else {
                        //上一题可点击
                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                        mPreviousQuestion.setClickable(true);
                        //下一题可点击
                        mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                        mNextQuestion.setClickable(true);
                    }
                }
            }
            // With a total of one question, both step buttons always end up disabled.
            if (questionListBeanBase.getData().getTotal() == 1) {
                //上一题不可点击
                mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                mPreviousQuestion.setClickable(false);
                //下一题不可点击
                mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                mNextQuestion.setClickable(false);
            }
        } catch (Exception e) {
            // Any parse or index failure is printed; the retry view appears only when no slots
            // exist yet.
            try {
                e.printStackTrace();
                if (questionList.size() == 0) {
                    dataLoaded = false;
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * With no slots yet the retry view is shown; otherwise only error code 1 produces a toast and
     * the loaded questions stay on screen.
     */
    @Override
    public void showFailureMessage(String errorCode, String msg) {
        try {
            mLoading.setVisibility(View.GONE);
            if (questionList.size() == 0) {
                dataLoaded = false;
                mMulti.setVisibility(View.VISIBLE);
                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
            } else if ("1".equals(errorCode)) {
                ToastUtils.showLong("请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFinish() {

    }
}
