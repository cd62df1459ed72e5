/*
 * Runs a paged question-practice screen: it fetches pages of questions from the course server,
 * shows one question per swipe in a horizontal RecyclerView, records option taps as answers and
 * uploads them in batches. On the first successful response `questions` and `cardQuestions` are
 * filled with one placeholder per question on the server (`questions` with nulls), and each later
 * page response writes its slice in place. Swiping, the previous/next buttons and the answer sheet
 * all move `currentPosition`; when a nearby or chosen slot is still null, the next page is
 * requested. Answers gather in `pendingAnswers`, move to `answerBuffer` when ten are pending or
 * when the user exits, and leave the buffer only after the server accepts them. The `practiceCode`
 * intent extra picks the title, and the title text then selects the endpoint, the answer format
 * and the exit dialog, so `initData` must run before `showExitDialog` and before any load.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import cn.com.jt11.trafficnews.plugins.study.adapter.PracticeAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.AnswerListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.ImgBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.CardQuestionVOListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.practice.PracticeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.practice.SubmitPracticeParams;
import cn.com.jt11.trafficnews.plugins.study.view.ExamDialog;
import cn.com.jt11.trafficnews.plugins.study.view.MaxHeightRecyclerView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 练习页面（公用）
 */

public class PracticeActivity extends MainBaseActivity implements BaseView<PracticeBean> {

    @BindView(R.id.practice_toolbar_title) TextView mTitle;
    @BindView(R.id.practice_back) ImageButton mBack;
    @BindView(R.id.practice_recycle_item_login) ImageView mItemLoadin;
    /**
     * Horizontal pager of questions; its adapter reads `questions` directly, so slots still null
     * are drawn by the adapter as unloaded items with a retry action.
     */
    @BindView(R.id.practice_recyclerview) RecyclerView mRecyclerview;
    @BindView(R.id.practice_loading) ImageView mLoading;
    @BindView(R.id.practice_previous_question) TextView mPreviousQuestion;//上一题
    @BindView(R.id.practice_next_question) TextView mNextQuestion;//下一题
    /**
     * Opens the slide-up answer-sheet panel; the panel is `practiceSheet` inside the dimmed
     * full-screen `practiceSheetAll`, and both are shown and hidden together.
     */
    @BindView(R.id.practice_answer_sheet) AutoLinearLayout mAnswerSheet;//答题卡
    @BindView(R.id.practice_analyze) AutoLinearLayout mAnalyze;//解析
    @BindView(R.id.practice_collect) AutoLinearLayout mCollect;//收藏
    /**
     * Full-screen state view for the empty, network-error and service-error cases; its button
     * reloads from page 0.
     */
    @BindView(R.id.practice_multi) MultiStateView mMulti;
    @BindView(R.id.practice_quit) AutoLinearLayout mQuit;//退出
    @BindView(R.id.practice_collect_img) ImageView mCollectImg;
    @BindView(R.id.practice_collect_text) TextView mCollectText;
    @BindView(R.id.practice_sheet_layout_close) ImageButton practiceSheetLayoutClose;
    /**
     * Header of the answer sheet showing "(answered/total)", rebuilt from `answeredCount` and
     * `questions.size()` whenever either changes.
     */
    @BindView(R.id.practice_sheet_layout_current) TextView practiceSheetLayoutCurrent;
    @BindView(R.id.practice_sheet_layout_recycler) MaxHeightRecyclerView practiceSheetLayoutRecycler;
    @BindView(R.id.practice_sheet_layout) AutoLinearLayout practiceSheet;
    @BindView(R.id.practice_sheet_all) AutoRelativeLayout practiceSheetAll;
    /**
     * Holds the watermark bitmap decoded by `loadWatermark`.
     */
    @BindView(R.id.practice_leantext) ImageView mLeanText;//背景文字
    /**
     * Reopens the legal notice in read-only mode (see the `practice_note` case in `onClick`).
     */
    @BindView(R.id.practice_note) ImageView mTip;//法律声明按钮
    //数据
    private List<PracticeBean.DataBean.ListBean> questions;    //处于展示的试题集合
    /**
     * Parallel to `questions` index by index, created with the same count on first load; each
     * entry's isCheck flag (1 answered, 0 not) drives the answer-sheet cell.
     */
    private List<CardQuestionVOListBean> cardQuestions;    //用于填充答题卡（有或无答案）
    /**
     * Index into `questions` of the question on screen; written by scrolling, the navigation
     * buttons, the answer sheet and the first load, and sent to the server as questionNumber on
     * exit.
     */
    private int currentPosition;  //当前处于第几题
    /**
     * Page size reported by the server; a sheet or retry index maps to a page number as index /
     * pageSize + 1.
     */
    private int pageSize;  //每页展示几条
    /**
     * Page number of the most recent response, not necessarily the page on screen; neighbour
     * prefetch requests pageNum + 1 or pageNum - 1.
     */
    private int pageNum;  //当前页
    private int totalPages;   //总页数
    //适配器
    private PracticeAdapter practiceAdapter;
    /**
     * Shares `cardQuestions` with this activity, so changing a flag and calling
     * notifyDataSetChanged is enough to redraw the sheet.
     */
    private AnswerSheetAdapter sheetAdapter;
    /**
     * Built once in onCreate from the title; the back button, back key and quit button all show
     * this same instance.
     */
    private ExamDialog exitDialog;
    /**
     * Set after the first non-empty successful response and cleared when a load fails with nothing
     * loaded; while true, back shows the exit dialog instead of leaving.
     */
    private boolean dataLoaded;
    /**
     * Local answers not yet handed to upload, at most one entry per question id; `submitAnswers`
     * moves them out when the count reaches exactly ten or on exit.
     */
    private List<SubmitPracticeParams.BodyBean.ExerciseAnswerBean> pendingAnswers;    //待上传的答案
    /**
     * Sheet index waiting for its page to arrive, or -1 for none; `showData` scrolls to it after
     * filling the page and then resets it.
     */
    private int jumpPosition = -1;
    /**
     * Number of questions with a recorded answer, raised only when a new id is added to
     * `pendingAnswers` and lowered when a multi-choice answer is fully unchecked.
     */
    private int answeredCount = 0;
    /**
     * Answers handed to an upload; cleared only on a success code, so a failed batch is sent again
     * together with the next one.
     */
    private List<SubmitPracticeParams.BodyBean.ExerciseAnswerBean> answerBuffer;
    /**
     * Non-null while the "question bank changed" dialog exists, which keeps repeated responses
     * from stacking more dialogs.
     */
    private ImageDialog updateDialog;
    private SharedPrefs appConfig;
    private Dialog legalDialog;
    /**
     * State of the agree checkbox in the legal dialog, 0 or 1; the confirm button only dismisses
     * when it is 1.
     */
    private int legalChecked;
    private TextView legalConfirmButton;
    private AutoLinearLayout legalAgreeLayout;

    /**
     * Order matters: views must be bound before `initData` uses them, `initData` creates
     * `appConfig` and the lists that every later call needs, and it sets the title that
     * `showExitDialog` branches on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        View decorView = getWindow().getDecorView();
        // Lets the layout extend under the status bar while keeping stable insets.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // FLAG_SECURE makes the system block screenshots and screen recording of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        initData();
        showExitDialog();
        setupAnswerSheet();

        if (NetworkUtils.isNetworkAvailable()) {
            // Requests page 0; `showData` treats page 0 like page 1 when it works out the slots to
            // fill.
            loadPracticeList(0);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }

        //加载背景文字
        loadWatermark();
        // The dialog is always built so the note button can reopen it; it is shown automatically
        // only when the stored key differs from "legaldialog" + version code + user id, so it
        // appears again after an app update or when another user signs in.
        showLegalDialog();
        if(!appConfig.getString2("legaldialogversion").equals("legaldialog"+ SystemUtils.getVersionCode(this)+appConfig.getString2("userId"))){
            legalDialog.show();
            // Keeps the confirm button disabled for the first few seconds of the automatic
            // display.
            startCountdown();
        }
    }

    /**
     * 初始化答题卡
     */
    private void setupAnswerSheet() {
        // Seven answer cells per row.
        practiceSheetLayoutRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        // The boolean third argument is passed to the adapter as is; the sheet lists every
        // question in `cardQuestions`, loaded or not.
        sheetAdapter = new AnswerSheetAdapter(this, cardQuestions,false);
        sheetAdapter.setOnSheetClickListener(new AnswerSheetAdapter.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view, int position) {
                // Remembered before any load so `showData` can scroll to it when the missing page
                // arrives.
                jumpPosition = position;
                sheetAdapter.setCurrentPosition(position);
                // A null slot means the page holding this question has not been fetched yet.
                if (questions.get(position) == null) {
                    if (NetworkUtils.isNetworkAvailable()) {
                        //加载数据
                        loadPracticeList(position / pageSize + 1);
                    } else {
                        // No request will be made, so the pending jump is dropped to keep a later
                        // unrelated response from scrolling here.
                        jumpPosition = -1;
                        ToastUtils.showLong(getResources().getString(R.string.no_network));
                    }
                } else {    //已加载数据——直接切换
                    jumpPosition = -1;
                    // The loaded case scrolls at once, closes the sheet and sets the navigation
                    // buttons: with one question both are disabled (color9, unclickable), on the
                    // first only "next" works, on the last only "previous", otherwise both
                    // (color3, clickable).
                    if (questions.size() == 1) {
                        mRecyclerview.scrollToPosition(position);
                        currentPosition = position;
                        refreshCollectState(currentPosition);
                        //点击后消失
                        practiceSheet.setVisibility(View.GONE);
                        practiceSheetAll.setVisibility(View.GONE);
                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                        mPreviousQuestion.setClickable(false);
                        mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                        mNextQuestion.setClickable(false);
                    } else {
                        if (position == 0) {
                            mRecyclerview.scrollToPosition(position);
                            currentPosition = position;
                            refreshCollectState(currentPosition);
                            //点击后消失
                            practiceSheet.setVisibility(View.GONE);
                            practiceSheetAll.setVisibility(View.GONE);
                            mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                            mPreviousQuestion.setClickable(false);
                            mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                            mNextQuestion.setClickable(true);
                        } else if (position == (questions.size() - 1)) { //最后一题
                            mRecyclerview.scrollToPosition(position);
                            currentPosition = position;
                            refreshCollectState(currentPosition);
                            //点击后消失
                            practiceSheet.setVisibility(View.GONE);
                            practiceSheetAll.setVisibility(View.GONE);
                            mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                            mNextQuestion.setClickable(false);
                            mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                            mPreviousQuestion.setClickable(true);
                        } else {
                            mRecyclerview.scrollToPosition(position);
                            currentPosition = position;
                            refreshCollectState(currentPosition);
                            //点击后消失
                            practiceSheet.setVisibility(View.GONE);
                            practiceSheetAll.setVisibility(View.GONE);
                            mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                            mPreviousQuestion.setClickable(true);
                            mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                            mNextQuestion.setClickable(true);
                        }
                    }
                }
            }
        });
        practiceSheetLayoutRecycler.setAdapter(sheetAdapter);
    }

    /**
     * 加载背景文字
     */
    private void loadWatermark() {
        // Requests the watermark image for the stored phone number; the response carries it as a
        // Base64 string in its data field.
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo",appConfig.getString2("userPhoneNum"));
        DataPresenter<ImgBean> presenter = new DataPresenter<>(new BaseView<ImgBean>() {
            @Override
            public void showData(ImgBean bean) {
                // "1000" is the success result code checked by every response handler in this
                // activity.
                if("1000".equals(bean.getResultCode())){
                    byte[] bitmapArray = Base64.decode(bean.getData(),Base64.DEFAULT);
                    // decodeByteArray yields the bitmap shown over the question area.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                    mLeanText.setImageBitmap(bitmap);
                }else {
                    ToastUtils.showShort("请求失败");
                }
            }

            @Override
            public void showFailureMessage(String error_code,String message) {
                // Transport failures only raise a toast when the error code is "1"; other codes
                // pass silently.
                if(error_code.equals("1")){
                    ToastUtils.showShortOnMainThread("请求失败:1");
                }
            }

            @Override
            public void showFinish() {

            }
        });
        presenter.requestData(SharedPrefs.apiUrl + "/uc/kaptcha/getImgWatermark", params, ImgBean.class);
    }

    /**
     * 获取练习列表
     */
    private void loadPracticeList(int PageNum) {
        // Shows the small inline loader; `showFinish` hides it when the request completes.
        mItemLoadin.setVisibility(View.VISIBLE);
        Map<String,Object> params = new HashMap<>();
        String userId = SharedPrefs.getUserString(BaseApplication.getInstance(), "userId");
        params.put("userId", userId);
        // The page number is sent as text and the page size is fixed at 10; the slot arithmetic in
        // `showData` multiplies by the same 10, so the two must change together.
        params.put("pageNum", "" + PageNum);
        params.put("pageSize", "10");
        // The practiceCode extra must be present, since equals is called on it directly; it
        // chooses among the order, random and course exercise endpoints.
        if (getIntent().getStringExtra("practiceCode").equals("exerciseOrder")) {
            new DataPresenter<PracticeBean>(this).requestDataEncrypted(SharedPrefs.courseUrl+"/api/exercise/order", params, false, PracticeBean.class);
        } else if (getIntent().getStringExtra("practiceCode").equals("exerciseRandom")) {
            new DataPresenter<PracticeBean>(this).requestDataEncrypted(SharedPrefs.courseUrl+"/api/exercise/random", params, false, PracticeBean.class);
        } else if (getIntent().getStringExtra("practiceCode").equals("课后练习")) {
            // Course exercises are scoped by category, course, chapter and section taken from the
            // launching intent.
            params.put("category", "" + getIntent().getIntExtra("category", 0));
            params.put("courseId", getIntent().getStringExtra("courseId"));
            params.put("chapterId", getIntent().getStringExtra("chapterId"));
            params.put("sectionId", getIntent().getStringExtra("sectionId"));
            new DataPresenter<PracticeBean>(this).requestDataEncrypted(SharedPrefs.courseUrl+"/api/exercise/course", params, false, PracticeBean.class);
        }
    }

    /**
     * 获取数据
     */
    @Override
    public void showData(PracticeBean dataBean) {
        // Every response updates shared state on the main thread; the outer try turns any
        // unexpected exception into a stack trace instead of a crash.
        try {
            mItemLoadin.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.GONE);
            if ("1000".equals(dataBean.getResultCode())) {
                // A total of zero shows the empty state with its reload button hidden, and leaves
                // `dataLoaded` false.
                if (dataBean.getData().getTotal() == 0) {    //暂无试题
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.content_null, getString(R.string.exercise_null), "");
                    mMulti.setButtonVisibility(View.GONE);
                } else {
                    try {
                        // Paging figures are copied from every successful response, so `pageNum`
                        // always names the most recently received page.
                        dataLoaded = true;
                        pageSize = dataBean.getData().getPageSize();
                        pageNum = dataBean.getData().getPageNum();
                        totalPages = dataBean.getData().getPages();

                        // First load: one null slot and one blank sheet entry per question on the
                        // server, e.g. total 35 gives 35 slots, so the pager and sheet show the
                        // full length before the pages arrive.
                        if (questions.size() == 0) {    //首次加载数据（表示题目集合为空）
                            for (int i = 0; i < dataBean.getData().getTotal(); i++) {
                                questions.add(null);
                                cardQuestions.add(new CardQuestionVOListBean());
                            }
                            practiceSheetLayoutCurrent.setText("（" + answeredCount + "/" + questions.size() + "）");
                            // questionNumber is the saved position from the server; scrolling
                            // first lets the pager open where the user stopped, and the check
                            // below keeps `currentPosition` inside the list.
                            mRecyclerview.scrollToPosition(dataBean.getData().getQuestionNumber());
                            // A saved position at or beyond the total falls back to the first question.
                            if (dataBean.getData().getQuestionNumber() >= dataBean.getData().getTotal()) {
                                currentPosition = 0;
                            } else {
                                currentPosition = dataBean.getData().getQuestionNumber();
                            }

                            // Sets the navigation buttons for the start position, using the same
                            // first/last/middle rules as the sheet handler.
                            if (questions.size() == 1) {
                                mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                                mPreviousQuestion.setClickable(false);
                                mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                                mNextQuestion.setClickable(false);
                            } else {
                                if (currentPosition == 0) {    //第一题
                                    mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                                    mPreviousQuestion.setClickable(false);
                                    mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                                    mNextQuestion.setClickable(true);
                                } else if (currentPosition == (questions.size() - 1)) { //最后一题
                                    mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                                    mNextQuestion.setClickable(false);
                                    mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                                    mPreviousQuestion.setClickable(true);
                                } else {
                                    mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                                    mPreviousQuestion.setClickable(true);
                                    mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                                    mNextQuestion.setClickable(true);
                                }
                            }
                        }


                        // After the first load, the size can only differ if the server total has
                        // changed between pages; the page is then not stored, and the user must
                        // reload the whole set from page 1.
                        if (questions.size() != dataBean.getData().getTotal()) {    //题目发生变化
                            if (updateDialog == null) {
                                updateDialog = new ImageDialog.Builder(this)
                                        .setTitle("\n\n系统习题有变化\n\n需更新习题库\n\n")
                                        .setLeftButton("更新", new ImageDialog.ButtonListener() {
                                            @Override
                                            public void onPressed() {
                                                mLoading.setVisibility(View.VISIBLE);
                                                // Clearing both lists makes the next response take
                                                // the first-load path and rebuild the placeholders
                                                // with the new total.
                                                questions.clear();
                                                cardQuestions.clear();
                                                if (NetworkUtils.isNetworkAvailable()) {
                                                    loadPracticeList(1);
                                                } else {
                                                    mLoading.setVisibility(View.GONE);
                                                    mMulti.setVisibility(View.VISIBLE);
                                                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                                                }
                                                // Resetting the field to null lets a later mismatch
                                                // create a fresh dialog.
                                                updateDialog.dismiss();
                                                updateDialog = null;
                                            }
                                        })
                                        .setCancelable(false)
                                        .create();
                                // With cancel disabled, the only way out of the dialog is the
                                // update button.
                                updateDialog.setCancelable(false);
                                updateDialog.show();
                            }
                            return;
                        } else {    //数据无变化
                            int currentCount;
                            // `currentCount` is the exclusive end slot of this page: pageNum 3
                            // with pageSize 10 gives (3 - 1) * 10 + 10 = 30, and pageNum 0 gives 0
                            // * 10 + 10 = 10, the same slots as page 1.
                            if (dataBean.getData().getPageNum() > 0) {  //当前页
                                currentCount = (dataBean.getData().getPageNum() - 1) * 10 + dataBean.getData().getPageSize();
                            } else {
                                currentCount = dataBean.getData().getPageNum() * 10 + dataBean.getData().getPageSize();
                            }
                            // The last page may be short: with 25 questions page 3 ends at 30,
                            // which is clipped to 25, so slots 20 to 24 take list items 0 to 4.
                            if (currentCount > questions.size()) {  //该页为最后一页
                                currentCount = questions.size();
                            }
                            // The start slot is (pageNum - 1) * 10, or 0 for page 0; `j` walks the
                            // page's list in step with `i`.
                            if (dataBean.getData().getPageNum() > 0) {    //该页下标后于首页
                                for (int i = (dataBean.getData().getPageNum() - 1) * 10, j = 0; i < currentCount; i++, j++) {
                                    questions.set(i, dataBean.getData().getList().get(j));
                                }
                            } else {
                                for (int i = dataBean.getData().getPageNum() * 10, j = 0; i < currentCount; i++, j++) {
                                    questions.set(i, dataBean.getData().getList().get(j));
                                }
                            }
                            // `questions` is the same list the pager adapter holds, so the set
                            // calls above appear after this notify.
                            practiceAdapter.notifyDataSetChanged();

                            sheetAdapter.notifyDataSetChanged();
                            // Refreshes the collect icon, which stays unchanged while the current
                            // slot is null.
                            refreshCollectState(currentPosition);

                            // A sheet tap that started this load now completes: scroll to the
                            // remembered index, close the sheet and set the navigation buttons for
                            // that index.
                            if (jumpPosition > -1) {
                                mRecyclerview.scrollToPosition(jumpPosition);
                                currentPosition = jumpPosition;
                                //点击后消失
                                practiceSheet.setVisibility(View.GONE);
                                practiceSheetAll.setVisibility(View.GONE);
                                if (questions.size() == 1) {
                                    mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                                    mPreviousQuestion.setClickable(false);
                                    mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                                    mNextQuestion.setClickable(false);

                                } else {
                                    if (jumpPosition == 0) {
                                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                                        mPreviousQuestion.setClickable(false);
                                        mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                                        mNextQuestion.setClickable(true);
                                    } else if (jumpPosition == (questions.size() - 1)) { //最后一题
                                        mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                                        mNextQuestion.setClickable(false);
                                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                                        mPreviousQuestion.setClickable(true);
                                    } else {
                                        mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                                        mPreviousQuestion.setClickable(true);
                                        mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                                        mNextQuestion.setClickable(true);
                                    }
                                }
                                jumpPosition = -1;
                            }

                            // With a single question both buttons stay disabled whatever branch
                            // ran above.
                            if (dataBean.getData().getTotal() == 1) {
                                mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                                mPreviousQuestion.setClickable(false);
                                mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                                mNextQuestion.setClickable(false);
                            }
                        }
                    } catch (Exception e) {
                        // A parse or index error only shows the error screen when nothing has been
                        // loaded; otherwise already loaded questions stay usable.
                        e.printStackTrace();
                        if (questions.size() == 0) {
                            dataLoaded = false;
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    }
                }
            } else {
                // A non-success code shows the error screen when nothing is loaded yet, and only a
                // toast once questions exist.
                if (questions.size() == 0) {
                    dataLoaded = false;
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                } else {
                    ToastUtils.showLong("请求失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFailureMessage(String error_code, String message) {
        // Hides both loaders; the full error screen appears only while no question has been
        // loaded.
        try {
            mItemLoadin.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            if (questions.size() == 0) {
                dataLoaded = false;
                mMulti.setVisibility(View.VISIBLE);
                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
            } else if (error_code.equals("1")) {
                ToastUtils.showShortOnMainThread("请求失败:1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFinish() {
        // Only the inline loader is hidden here; the full-screen loader is hidden in showData or
        // showFailureMessage.
        mItemLoadin.setVisibility(View.GONE);
    }

    /**
     * 切换题目后预加载相邻页并刷新上一题、下一题按钮
     */
    private void onPositionChanged(int currentItemPosition) {
        HttpLogger.debug("currentItemPosition::::::::::::::::" + currentItemPosition);
        // Prefetch: when the slot two ahead is still null, the page after the last received one is
        // requested, e.g. after page 2 (slots 10 to 19) reaching slot 18 finds slot 20 null and
        // asks for page 3.
        if ((currentItemPosition + 2) < questions.size() && questions.get(currentItemPosition + 2) == null) {   //提前加载下一页数据
            if (NetworkUtils.isNetworkAvailable()) {
                loadPracticeList(pageNum + 1);
                // Clears any pending jump so this prefetch response does not move the pager.
                jumpPosition = -1;
            } else {
                ToastUtils.showLong(getResources().getString(R.string.no_network));
            }
        } else if ((currentItemPosition - 2) > 0 && questions.get(currentItemPosition - 2) == null) {   //提前加载上一页数据
            if (NetworkUtils.isNetworkAvailable()) {
                loadPracticeList(pageNum - 1);
                jumpPosition = -1;
            } else {
                ToastUtils.showLong(getResources().getString(R.string.no_network));
            }
        }
        // Navigation buttons follow the new position with the same first/last/middle rules used
        // elsewhere.
        if (questions.size() == 1) {
            mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
            mPreviousQuestion.setClickable(false);
            mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
            mNextQuestion.setClickable(false);
        } else {
            if (currentItemPosition == 0) {    //第一题
                mPreviousQuestion.setTextColor(getResources().getColor(R.color.color9));
                mPreviousQuestion.setClickable(false);
                mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                mNextQuestion.setClickable(true);
            } else if (currentItemPosition == (questions.size() - 1)) { //最后一题
                mNextQuestion.setTextColor(getResources().getColor(R.color.color9));
                mNextQuestion.setClickable(false);
                mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                mPreviousQuestion.setClickable(true);
            } else {
                mPreviousQuestion.setTextColor(getResources().getColor(R.color.color3));
                mPreviousQuestion.setClickable(true);
                mNextQuestion.setTextColor(getResources().getColor(R.color.color3));
                mNextQuestion.setClickable(true);
            }
        }
        // Updates the collect icon and the sheet's highlighted cell for the new position.
        refreshCollectState(currentItemPosition);
    }

    /**
     * 练习初始化数据和库
     */

    private void initData() {
        // The title is set from practiceCode and later code compares the title text, so it serves
        // as the practice mode for answers, uploads and the exit dialog.
        if (getIntent().getStringExtra("practiceCode").equals("exerciseOrder")) {
            mTitle.setText("顺序练习");
        } else if (getIntent().getStringExtra("practiceCode").equals("exerciseRandom")) {
            mTitle.setText("随机练习");
        } else if (getIntent().getStringExtra("practiceCode").equals("课后练习")) {
            mTitle.setText("课后练习");
        }

        // Must exist before `loadWatermark` and the legal-dialog check in onCreate read from it.
        appConfig = SharedPrefs.init(BaseApplication.getInstance());

        cardQuestions = new ArrayList<>();
        pendingAnswers = new MyArrayList<>();
        answerBuffer = new MyArrayList<>();

        // The retry button reloads page 0 and the watermark, or returns to the network-error state
        // when offline.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isNetworkAvailable()) {
                    //获取题目
                    loadPracticeList(0);
                    loadWatermark();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });

        // Created before the pager adapter, which keeps this same list instance.
        questions = new ArrayList<>();

        // PagerSnapHelper snaps so exactly one question fills the screen after each swipe.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Adapter callbacks report the question index first and, for answers, the option index
        // second.
        practiceAdapter = new PracticeAdapter(this, questions);
        practiceAdapter.setOnPracticeClickListener(new PracticeAdapter.OnPracticeClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onAnswerClick(View view, int possion, int position) {
                String answer = "";
                // Question types 2 and 4 allow several options: each tap toggles one option and
                // the answer is rebuilt from all checked ones.
                if (questions.get(possion).getQuestionType() == 2||questions.get(possion).getQuestionType() == 4) {   //可多选的题型
                    if (questions.get(possion).getAnswerList().get(position).getIsCheck() == 1) {   //已选中
                        questions.get(possion).getAnswerList().get(position).setIsCheck(0);
                    } else {    //未选中
                        questions.get(possion).getAnswerList().get(position).setIsCheck(1);
                    }
                    // Concatenates the names of checked options in list order, e.g. first and
                    // third checked with names "A" and "C" gives "AC".
                    for (int i = 0; i < questions.get(possion).getAnswerList().size(); i++) {   //获取当前选中答案
                        if (questions.get(possion).getAnswerList().get(i).getIsCheck() == 1)
                            answer += questions.get(possion).getAnswerList().get(i).getName();
                    }
                    // Upserts by question id: an existing entry is replaced, otherwise a new one
                    // is appended and `answeredCount` rises, so a question is counted once however
                    // often it is changed.
                    if (answer.length() > 0) {  //保存当前答案（本地）
                        if (pendingAnswers.size() == 0) {
                            // Course exercises also carry course, chapter and section ids in the
                            // answer entry.
                            if (mTitle.getText().equals("课后练习")) {
                                pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer,questions.get(possion).getCourseId(),
                                        questions.get(possion).getChapterId(),questions.get(possion).getSectionId()));
                            } else {
                                pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer));
                            }
                            answeredCount++;
                        } else {
                            // Scans for an entry with the same id; reaching the last index without
                            // a match is what triggers the append.
                            for (int i=0;i<pendingAnswers.size();i++) {
                                if (pendingAnswers.get(i).getId().equals(questions.get(possion).getId())) {
                                    if (mTitle.getText().equals("课后练习")) {
                                        pendingAnswers.set(i,new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer,questions.get(possion).getCourseId(),
                                                questions.get(possion).getChapterId(),questions.get(possion).getSectionId()));
                                    } else {
                                        pendingAnswers.set(i,new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer));
                                    }
                                    break;
                                } else {
                                    if (i==(pendingAnswers.size()-1)) {
                                        if (mTitle.getText().equals("课后练习")) {
                                            pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer,questions.get(possion).getCourseId(),
                                                    questions.get(possion).getChapterId(),questions.get(possion).getSectionId()));
                                        } else {
                                            pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer));
                                        }
                                        answeredCount++;
                                    }
                                }
                            }
                        }
                        HttpLogger.debug("答案：：："+answer);
                        // Sends only when exactly ten answers are pending; otherwise returns at
                        // once.
                        submitAnswers(1);   //每十答案上传一次
                    } else {
                        // All options unchecked: the count is lowered and this question's entry,
                        // if any, is removed from the pending list.
                        answeredCount--;
                        //取消答案
                        int answerPostion = -1;
                        for (int i=0;i<pendingAnswers.size();i++) {
                            if (pendingAnswers.get(i).getId().equals(questions.get(possion).getId())) {
                                answerPostion = i;
                            }
                        }
                        if (answerPostion > -1) {
                            pendingAnswers.remove(answerPostion);
                        }
                    }

                    // The sheet cell is marked answered as soon as one option is checked, and
                    // unanswered when none are.
                    for (int i = 0; i < questions.get(possion).getAnswerList().size(); i++) {   //无答案与有答案判断
                        if (questions.get(possion).getAnswerList().get(i).getIsCheck() == 1) {
                            cardQuestions.get(possion).setIsCheck(1);
                            break;
                        } else {
                            cardQuestions.get(possion).setIsCheck(0);
                        }
                    }
                } else {
                    // Single choice: one tap reveals the answer and explanation at once and checks
                    // only the tapped option.
                    questions.get(possion).setIsShowAnswer(true);
                    questions.get(possion).setShowResolve(true);
                    questions.get(currentPosition).setShowResolveType(false);
                    questions.get(possion).setClickAnswer(true);
                    //设置有答案
                    cardQuestions.get(possion).setIsCheck(1);
                    for (int i = 0; i < questions.get(possion).getAnswerList().size(); i++) {
                        if (i == position) {
                            questions.get(possion).getAnswerList().get(i).setIsCheck(1);
                            answer = questions.get(possion).getAnswerList().get(i).getName();
                        } else {
                            questions.get(possion).getAnswerList().get(i).setIsCheck(0);
                        }

                    }
                    // The same id-keyed upsert as the multi-choice branch.
                    if (answer.length() > 0) {  //保存当前答案（本地）
                        if (pendingAnswers.size() == 0) {
                            if (mTitle.getText().equals("课后练习")) {
                                pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer,questions.get(possion).getCourseId(),
                                        questions.get(possion).getChapterId(),questions.get(possion).getSectionId()));
                            } else {
                                pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer));
                            }
                            answeredCount++;
                        } else {
                            for (int i=0;i<pendingAnswers.size();i++) {
                                if (pendingAnswers.get(i).getId().equals(questions.get(possion).getId())) {
                                    if (mTitle.getText().equals("课后练习")) {
                                        pendingAnswers.set(i,new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer,questions.get(possion).getCourseId(),
                                                questions.get(possion).getChapterId(),questions.get(possion).getSectionId()));
                                    } else {
                                        pendingAnswers.set(i,new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer));
                                    }
                                    break;
                                } else {
                                    if (i==(pendingAnswers.size()-1)) {
                                        if (mTitle.getText().equals("课后练习")) {
                                            pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer,questions.get(possion).getCourseId(),
                                                    questions.get(possion).getChapterId(),questions.get(possion).getSectionId()));
                                        } else {
                                            pendingAnswers.add(new SubmitPracticeParams.BodyBean.ExerciseAnswerBean(questions.get(possion).getId(), answer));
                                        }
                                        answeredCount++;
                                    }
                                }
                            }
                        }
                    }
                    // The chosen option name is compared with the right-answer string to raise the
                    // local right or error counter.
                    if (answer.equals(questions.get(possion).getRightAnswer())) {   //设置对错次数
                        questions.get(possion).setRightNum(questions.get(possion).getRightNum()+1);
                    } else {
                        questions.get(possion).setErrorNum(questions.get(possion).getErrorNum()+1);
                    }
                    // Same ten-answer threshold as above.
                    submitAnswers(1);   //每十答案上传一次
                    questions.get(possion).setUserAnswer(answer);
                }
                // Both adapters are refreshed since the question card and the sheet cell may both
                // have changed.
                practiceAdapter.notifyDataSetChanged();
                sheetAdapter.notifyDataSetChanged();
                practiceSheetLayoutCurrent.setText("（" + answeredCount + "/" + questions.size() + "）");
            }

            @Override
            public void onDefineClick(View view, int possion) {
                String answer = "";
                for (int i = 0; i < questions.get(possion).getAnswerList().size(); i++) {
                    if (questions.get(possion).getAnswerList().get(i).getIsCheck() == 1)
                        answer += questions.get(possion).getAnswerList().get(i).getName();
                }
                // With nothing checked the confirm tap does nothing.
                if (answer.length() > 0) {  //保存当前答案（本地）
                    if (answer.equals(questions.get(possion).getRightAnswer())) {   //设置对错次数
                        questions.get(possion).setRightNum(questions.get(possion).getRightNum()+1);
                    } else {
                        questions.get(possion).setErrorNum(questions.get(possion).getErrorNum()+1);
                    }
                    questions.get(possion).setShowDefine(true);
                    questions.get(possion).setIsShowAnswer(true);
                    questions.get(possion).setShowResolve(true);
                    questions.get(currentPosition).setShowResolveType(false);
                    questions.get(possion).setClickAnswer(true);
                    questions.get(possion).setUserAnswer(answer);
                    practiceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRetryClick(View view, int position) {   //网络失败
                if (NetworkUtils.isNetworkAvailable()) {
                    loadPracticeList(position / pageSize + 1);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.no_network));
                }
            }
        });
        mRecyclerview.setAdapter(practiceAdapter);
        // On each scroll-state change the first visible item becomes the current question; with
        // the snap helper this is the question filling the screen.
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    RecyclerView.LayoutManager layoutManagerRef = recyclerView.getLayoutManager();
                    if (layoutManagerRef instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManagerRef;
                        currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        onPositionChanged(currentPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置收藏图标
     *
     * @param index 当前页小标
     */
    private void refreshCollectState(int index) {
        // Null slots keep the previous icon, but the sheet highlight still moves to the index.
        if (questions.get(index) != null) {
            if (questions.get(index).getIsCollection() == 1) {
                mCollectImg.setImageResource(R.drawable.practice_collect_img_y);
                mCollectText.setText("已收藏");
                mCollectText.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                mCollectImg.setImageResource(R.drawable.practice_collect_img);
                mCollectText.setText("收藏");
                mCollectText.setTextColor(getResources().getColor(R.color.color6));
            }
        }
        sheetAdapter.setCurrentPosition(index);
    }

    /**
     * 点击事件处理
     *
     * @param view
     */
    @OnClick({R.id.practice_back, R.id.practice_analyze, R.id.practice_answer_sheet, R.id.practice_collect, R.id.practice_quit,
            R.id.practice_next_question, R.id.practice_previous_question, R.id.practice_sheet_layout_close, R.id.practice_sheet_all,
            R.id.practice_sheet_layout_pass_img_y,R.id.practice_sheet_layout_pass_img_n,R.id.practice_note})
    public void onClick(View view) {
        // Single handler for every bound button; the ids are routed by the switch below.
        switch (view.getId()) {
            case R.id.practice_back:
                // Before any data is loaded there is nothing to save, so back finishes directly.
                if (dataLoaded) {
                    exitDialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.practice_quit:
                exitDialog.show();
                break;
            case R.id.practice_analyze:
                // Guards against an empty list and unloaded slots before touching the question.
                if (currentPosition >= 0 && currentPosition < questions.size() && questions.get(currentPosition) != null) {
                    // The answer paths set the same flag to false, so this marks the explanation
                    // as opened from this button.
                    questions.get(currentPosition).setShowResolveType(true);
                    questions.get(currentPosition).setShowResolve(true);
                    practiceAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.practice_answer_sheet:
                practiceSheetAll.setVisibility(View.VISIBLE);
                practiceSheet.setVisibility(View.VISIBLE);
                // Only the slide-up direction is used in this activity.
                slideLayout(practiceSheet, 1);
                break;
            case R.id.practice_collect:
                // Collecting needs a loaded question; the request direction is the opposite of the
                // current flag.
                if (currentPosition >= 0 && currentPosition < questions.size() && questions.get(currentPosition) != null) {
                    if (questions.get(currentPosition).getIsCollection() == 1) {    //取消收藏
                        toggleCollect(0);
                    } else {    //收藏
                        toggleCollect(1);
                    }
                }
                break;
            case R.id.practice_next_question:
                // Relies on the buttons being unclickable at the ends to keep the index inside the
                // list.
                currentPosition++;
                mRecyclerview.scrollToPosition(currentPosition);
                onPositionChanged(currentPosition);
                break;
            case R.id.practice_previous_question:
                currentPosition--;
                mRecyclerview.scrollToPosition(currentPosition);
                onPositionChanged(currentPosition);
                break;
            case R.id.practice_sheet_layout_close:
                practiceSheet.setVisibility(View.GONE);
                practiceSheetAll.setVisibility(View.GONE);
                break;
            case R.id.practice_sheet_all:
                practiceSheet.setVisibility(View.GONE);
                practiceSheetAll.setVisibility(View.GONE);
                break;
            case R.id.practice_note:
                // Read-only reopening: the agree row is hidden and the check is preset to 1, so
                // the confirm button simply dismisses the dialog.
                legalAgreeLayout.setVisibility(View.GONE);
                legalChecked = 1;
                legalDialog.show();
                break;
        }
    }

    /**
     * @param collect 0--取消收藏
     *                1--收藏
     */
    private void toggleCollect(int collect) {
        // The question is captured at tap time, so the callback flips the flag of that object even
        // if the user has swiped on meanwhile.
        Map<String,Object> params = new HashMap<>();
        final PracticeBean.DataBean.ListBean question = questions.get(currentPosition);
        params.put("questionId", question.getId());
        String userId = SharedPrefs.getUserString(BaseApplication.getInstance(), "userId");
        params.put("userId", userId);
        // 1 collects and 0 removes the question from the collection.
        params.put("collect", "" + collect);
        DataPresenter<PracticeBean> presenter = new DataPresenter<>(new BaseView<PracticeBean>() {
            @Override
            public void showData(PracticeBean dataBean) {
                // The local flag changes only after the server confirms; the icon is then redrawn
                // for whatever question is current at response time.
                if ("1000".equals(dataBean.getResultCode())) {
                    // On success the local flag of the question current at tap time is flipped,
                    // and the icon is redrawn to match.
                    if (question.getIsCollection() == 1) {
                        ToastUtils.showShort("取消收藏");
                        question.setIsCollection(0);
                        refreshCollectState(currentPosition);
                    } else {
                        ToastUtils.showShort("已收藏");
                        question.setIsCollection(1);
                        refreshCollectState(currentPosition);
                    }
                } else {
                    ToastUtils.showShort("请求失败");
                }
            }

            @Override
            public void showFailureMessage(String error_code, String message) {
                if (error_code.equals("1")) {
                    ToastUtils.showShortOnMainThread("请求失败:1");
                }
            }

            @Override
            public void showFinish() {
            }
        });
        presenter.requestDataEncrypted(SharedPrefs.courseUrl+"/api/question/collect", params, false, PracticeBean.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once data is loaded the back key is consumed and the exit dialog decides what to send.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (dataLoaded) {
                exitDialog.show();
                return true;
            } else {
                if (mTitle.getText().toString().equals("随机练习")){
                    // With no data loaded, a random practice still reports status 1 before the
                    // default handling closes the screen.
                    submitStatus(1);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提交保存练习状态
     *
     * @param status 1--直接退出
     *               2--下次继续做题
     */
    private void submitStatus(int status) {
        // Records the position to resume from; the list response's questionNumber is read as the
        // start slot on the next first load.
        Map<String,Object> params = new HashMap<>();
        params.put("questionNumber", "" + currentPosition);
        params.put("status", "" + status);
        params.put("type", getIntent().getStringExtra("practiceCode"));
        String userId = SharedPrefs.getUserString(BaseApplication.getInstance(), "userId");
        params.put("userId", userId);
        // Fire-and-forget request: all callbacks are empty, so the result is ignored.
        DataPresenter<PracticeBean> presenter = new DataPresenter<>(new BaseView<PracticeBean>() {
            @Override
            public void showData(PracticeBean dataBean) {
            }

            @Override
            public void showFailureMessage(String error_code, String message) {
            }

            @Override
            public void showFinish() {
            }
        });
        presenter.requestDataEncrypted(SharedPrefs.courseUrl+"/api/exercise/status", params, false, PracticeBean.class);
    }

    /**
     * 初始化退出弹窗
     */
    private void showExitDialog() {
        // The title chooses one of three dialogs; course practice never reports practice status.
        if (mTitle.getText().equals("课后练习")) {   //课后练习不提交练习状态
            exitDialog = new ExamDialog.ExamDialogBuilder(this)
                    .setFirstButton("继续练习", new ExamDialog.ExamOptionListener() {
                        @Override
                        public void onSelected() {
                            exitDialog.dismiss();
                        }
                    })
                    .setSecondButton("直接退出", new ExamDialog.ExamOptionListener() {
                        @Override
                        public void onSelected() {
                            // Flushes all pending answers before leaving.
                            submitAnswers(2);

                            exitDialog.dismiss();
                            // The follow-up screens only apply to the last item of a course
                            // (isLast 1); each of the three checks is independent, so more than
                            // one screen may be started.
                            if ( getIntent().getIntExtra("isLast", 0) == 1
                                    && getIntent().getIntExtra("isUserExperience", 0) == 1){
                                Intent intent = new Intent(PracticeActivity.this,LearningExperienceActivity.class);
                                intent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                                intent.putExtra("studyId", getIntent().getStringExtra("studyId"));
                                intent.putExtra("title", getIntent().getStringExtra("title"));
                                startActivity(intent);
                            }
                            if ( getIntent().getIntExtra("isLast", 0) == 1
                                    && getIntent().getIntExtra("isSign", 0) == 1){
                                Intent intent = new Intent(PracticeActivity.this, AutographActivity.class);
                                intent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                                intent.putExtra("category", getIntent().getIntExtra("category",0));
                                startActivity(intent);
                            }
                            if ( getIntent().getIntExtra("isLast", 0) == 1
                                    && getIntent().getIntExtra("isFinishFace", 0) == 1){
                                Intent intent;
                                // isPhotograph 1 selects the camera capture screen; any other
                                // value, including a missing one, selects the liveness check.
                                if (appConfig.getIntOrMinusOne("isPhotograph") == 1) {
                                    intent = new Intent(PracticeActivity.this, FaceCameraExpActivity.class);
                                } else {
                                    intent = new Intent(PracticeActivity.this, FaceLivenessExpActivity.class);
                                }
                                intent.putExtra("ownerType", "1");
                                intent.putExtra("subUseType", 3);
                                intent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                                intent.putExtra("category", getIntent().getIntExtra("category",0));
                                startActivity(intent);
                            }
                            // Closes the textbook and course menu screens so the user does not
                            // return to them from here.
                            ViewManager.getInstance().finishActivity(GraphicTextbookDetailActivity.class);
                            ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
                            ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);

                            finish();
                        }
                    })
                    .build();
        } else if (mTitle.getText().equals("随机练习")) {
            // Random practice offers no "continue next time" option; leaving reports status 1.
            exitDialog = new ExamDialog.ExamDialogBuilder(this)
                    .setFirstButton("继续练习", new ExamDialog.ExamOptionListener() {
                        @Override
                        public void onSelected() {
                            exitDialog.dismiss();
                        }
                    })
                    .setSecondButton("直接退出", new ExamDialog.ExamOptionListener() {
                        @Override
                        public void onSelected() {
                            submitAnswers(2);
                            submitStatus(1);
                            exitDialog.dismiss();
                            finish();
                        }
                    })
                    .build();
        } else {    //顺序练习
            // Order practice can be left with status 1 or saved with status 2, both after flushing
            // answers.
            exitDialog = new ExamDialog.ExamDialogBuilder(this)
                    .setFirstButton("继续练习", new ExamDialog.ExamOptionListener() {
                        @Override
                        public void onSelected() {
                            exitDialog.dismiss();
                        }
                    })
                    .setSecondButton("直接退出", new ExamDialog.ExamOptionListener() {
                        @Override
                        public void onSelected() {
                            submitAnswers(2);
                            submitStatus(1);
                            exitDialog.dismiss();
                            finish();
                        }
                    })
                    .setThirdButton("下次继续做题", new ExamDialog.ExamOptionListener() {
                        @Override
                        public void onSelected() {
                            // Status 2 asks the server to keep the position sent with it.
                            submitAnswers(2);
                            submitStatus(2);
                            exitDialog.dismiss();
                            finish();
                        }
                    })
                    .build();
        }
    }

    /**
     * 滑动答题卡弹窗
     *
     * @param layout    答题卡布局
     * @param direction 1--上
     *                  2--下
     */
    private void slideLayout(AutoLinearLayout layout, int direction) {
        // Direction 1 slides the layout up from one own-height below to its place; direction 2
        // slides it down from its place to one own-height below.
        TranslateAnimation animation = null;
        if (direction == 1) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
        } else if (direction == 2) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1);
        }
        // 300 ms animation; the view's visibility is set by the caller, not here.
        animation.setDuration(300);
        layout.startAnimation(animation);
    }

    /**
     * 声明弹窗
     */
    public void showLegalDialog() {
        // Built on every onCreate and kept in a field so the note button can show it again.
        legalDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        legalDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it, so the confirm button is the only exit.
        legalDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.legal_tip_dialog, null);
        ImageView passImage = view.findViewById(R.id.legal_tip_dialog_pass_img);
        TextView contentView = view.findViewById(R.id.legal_tip_dialog_content);
        contentView.setText("尊敬的学员用户，本平台的培训课程和习题具有完全自主知识产权，");
        SpannableString str = new SpannableString("任何单位及个人采取截图、拍照、录屏等任何方式进行下载和传播的违法行为，交道平台都可以通过技术手段监控到，一旦发生以上行为，将立即冻结账号，严重者封号，并根据违法情况，追究法律责任。");
        // The clickable span has an empty action and is used only to draw the warning in the main
        // colour with an underline.
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.main_color));//设置可点击文本的颜色
                ds.setUnderlineText(true);//设置下划线
            }
        }, 0, str.length(), 24);
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new TypefaceSpan("default"), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.append(str);
        legalAgreeLayout = view.findViewById(R.id.legal_tip_dialog_pass);
        legalAgreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the agree state and swaps the checkbox image to match.
                if (legalChecked == 0) {
                    legalChecked = 1;
                    passImage.setImageResource(R.drawable.ic_selected);
                } else {
                    legalChecked = 0;
                    passImage.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
                }
            }
        });
        legalConfirmButton = view.findViewById(R.id.legal_tip_dialog_define);
        legalConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming saves the version-and-user key that onCreate checks, so the dialog
                // does not appear automatically again for this version and user.
                if (legalChecked == 1) {
                    legalDialog.dismiss();
                    appConfig.putString("legaldialogversion","legaldialog"+SystemUtils.getVersionCode(PracticeActivity.this)+appConfig.getString2("userId"));
                } else {
                    ToastUtils.showLong("\n请勾选\n我已阅读并同意《交道版权声明》\n");
                }
            }
        });
        Window dialogWindow = legalDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Makes the dialog as wide as the default display.
        int width = getWindowManager().getDefaultDisplay().getWidth();   //全屏
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        legalDialog.setContentView(view, params);
        try {
            // Any failure while setting window animations is logged and the dialog is still used.
            legalDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交用户答案
     *
     * @param type 1--答案缓存个数达到10，提交作答
     *             2--用户主动退出，提交作答
     */
    private void submitAnswers(int type) {
        // Type 1 sends only when exactly ten answers are pending, e.g. the ninth answer returns
        // here and the tenth moves all ten into the buffer.
        if (type == 1) {  //判断答案数量达到10
            if (pendingAnswers.size() == 10) {
                answerBuffer.addAll(pendingAnswers);
                pendingAnswers.clear();
            } else {
                return;
            }
        } else {
            // Type 2 moves whatever is pending, any number, into the buffer and sends.
            answerBuffer.addAll(pendingAnswers);
            pendingAnswers.clear();
        }
        Map<String,Object> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The buffer may also hold an earlier batch whose upload failed, so one request can carry
        // more than ten answers.
        params.put("exerciseAnswer", answerBuffer);
        // Course practice also sends the category from the launching intent.
        if (mTitle.getText().equals("课后练习")) {
            params.put("category", "" + getIntent().getIntExtra("category", 0));
        }
        DataPresenter<PracticeBean> presenter = new DataPresenter<>(new BaseView<PracticeBean>() {
            @Override
            public void showData(PracticeBean dataBean) {
                // Only a success code empties the buffer; failures keep its answers for the next
                // upload.
                if ("1000".equals(dataBean.getResultCode())) {
                    answerBuffer.clear();
                }
            }

            @Override
            public void showFailureMessage(String error_code,String message) {
            }

            @Override
            public void showFinish() {

            }
        });
        presenter.requestDataEncrypted(SharedPrefs.courseUrl+"/api/exercise/answer", params, false, PracticeBean.class);
    }

    /**
     * Disables the confirm button and shows a countdown on it before the user can accept.
     */
    private void startCountdown() {
        legalConfirmButton.setEnabled(false);
        legalConfirmButton.setText("好的(3S)");
        legalConfirmButton.setBackgroundResource(R.drawable.gray_rounded);
        // A 4000 ms timer ticking every 1000 ms; each tick shows the remaining seconds by integer
        // division, e.g. 2600 ms left shows 2S.
        new CountDownTimer(4000,1000) {
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {
                legalConfirmButton.setText("好的(" + millisUntilFinished / 1000 + "S)");
            }

            @Override
            public void onFinish() {
                // At the end the plain label returns and the button is enabled with its active
                // background.
                legalConfirmButton.setText("好的");
                legalConfirmButton.setEnabled(true);
                legalConfirmButton.setBackgroundResource(R.drawable.user_text_size_y);
            }
        }.start();
    }
}
