/*
 * Shows the results of a finished exam as horizontally paged question cards, with a grid answer
 * sheet, a collect toggle and an image watermark. onCreate binds the views and wires the pager and
 * the answer sheet, then requests the exam details and the watermark. The details response fills
 * two lists that back the pager adapter and the sheet adapter. currentPosition is the one index
 * kept in step by paging, sheet taps and collect requests, and updateCollectState redraws the
 * collect button and the sheet highlight from it. On network or service failure a multi-state view
 * replaces the loading image, and its button retries both requests.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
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
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.AnswerSheetAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.ExamRecordAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.ImgBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.CardQuestionVOListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.practice.PracticeBean;
import cn.com.jt11.trafficnews.plugins.study.view.MaxHeightRecyclerView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试详情页
 */
public class ExamRecordActivity extends MainBaseActivity {
    @BindView(R.id.exam_record_back)
    ImageButton mBack;
    @BindView(R.id.exam_record_toolbar_title)
    TextView mTitle;
    @BindView(R.id.exam_record_note)
    ImageView mNote;
    @BindView(R.id.exam_record_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.exam_record_collect_img)
    ImageView mCollectImg;
    @BindView(R.id.exam_record_collect_text)
    TextView mCollectText;
    @BindView(R.id.exam_record_collect)
    AutoLinearLayout mCollect;
    @BindView(R.id.exam_record_answer_sheet)
    AutoLinearLayout mAnswerSheet;
    @BindView(R.id.exam_record_sheet_layout_current)
    TextView mSheetLayoutCurrent;
    @BindView(R.id.exam_record_sheet_layout_wrong_num)
    TextView mWrongNum;
    @BindView(R.id.exam_record_sheet_layout_pair_num)
    TextView mPairNum;
    @BindView(R.id.exam_record_sheet_layout_unanswered_num)
    TextView mUnansweredNum;
    @BindView(R.id.exam_record_sheet_layout_close)
    ImageButton mSheetLayoutClose;
    @BindView(R.id.exam_record_sheet_layout_recycler)
    MaxHeightRecyclerView mSheetLayoutRecycler;
    @BindView(R.id.exam_record_sheet_layout)
    AutoLinearLayout mSheetLayout;
    @BindView(R.id.exam_record_sheet_all)
    AutoRelativeLayout mSheetAll;
    @BindView(R.id.exam_record_loading)
    ImageView mLoading;
    @BindView(R.id.exam_record_multi)
    MultiStateView mMulti;
    @BindView(R.id.exam_record_leantext)
    ImageView mLeanText;

    /**
     * Index of the question card on screen. The scroll listener and sheet taps write it; the
     * collect button and the collect response read it.
     */
    private int currentPosition;//当前位置
    private SharedPrefs prefsHelper;//操作 SharedPreferences
    private ExamRecordAdapter examAdapter;
    private AnswerSheetAdapter sheetAdapter;

    /**
     * Backs the paging adapter. The list object is created once in initViews and refilled in place
     * on each successful load.
     */
    private List<ExamBean.DataBean.ExamQuestionVOListBean> examQuestions;//考试题目
    /**
     * Backs the answer sheet grid. Like examQuestions, it is cleared and refilled rather than
     * replaced, so the adapter built in initAnswerSheet keeps working on this same list object.
     */
    private List<CardQuestionVOListBean> cardQuestions;//答题卡数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_record);
        //布局延伸到状态栏下
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // ButterKnife must bind before initViews and initAnswerSheet run, because both touch the
        // bound views.
        ButterKnife.bind(this);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // initViews creates prefsHelper and examQuestions, and initAnswerSheet creates
        // cardQuestions and sheetAdapter. The details response uses all of these, so both must run
        // before the request goes out.
        initViews();
        initAnswerSheet();//初始化答题卡
        // When offline at start, the details request is skipped and the retry view is shown
        // instead. The retry handler in initViews repeats this connectivity check.
        if (NetworkUtils.isConnected()) {
            loadExamDetails();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
        // The watermark is requested whether or not the network check passed. It reads
        // prefsHelper, so it has to run after initViews.
        loadWatermark();
    }

    /**
     * 答题卡初始化
     */
    private void initAnswerSheet() {
        cardQuestions = new ArrayList<>();
        // The answer sheet grid has seven cells per row.
        mSheetLayoutRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        sheetAdapter = new AnswerSheetAdapter(this, cardQuestions, true);
        //点击题目条目，跳转
        sheetAdapter.setOnSheetClickListener(new AnswerSheetAdapter.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view, int position) {
                // A sheet tap first moves the shared index, so a later collect press acts on the
                // chosen question. It then jumps the pager to that card and hides both the sheet
                // and its backdrop.
                currentPosition = position;
                sheetAdapter.setCurrentPosition(position);
                //更新标记（收藏）的显示状态
                updateCollectState(position);
                mRecyclerview.scrollToPosition(position);
                mSheetLayout.setVisibility(View.GONE);
                mSheetAll.setVisibility(View.GONE);
            }
        });
        mSheetLayoutRecycler.setAdapter(sheetAdapter);
    }


    /**
     * 加载水印
     */
    private void loadWatermark() {
        // The request sends the stored user phone number. On result code "1000", the data field
        // holds a Base64-encoded image, which is decoded to bytes and then to a Bitmap for
        // mLeanText.
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", prefsHelper.getString2("userPhoneNum"));
        new DataPresenter<>(new BaseView<ImgBean>() {
            @Override
            public void showData(ImgBean imgBean) {
                if ("1000".equals(imgBean.getResultCode())) {
                    String base64Image = imgBean.getData();
                    byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);
                    Bitmap bit = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    mLeanText.setImageBitmap(bit);
                } else {
                    //请求失败
                    ToastUtils.showShort("请求失败");
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                // Only failure code "1" produces a toast. Any other failure code leaves the
                // watermark empty and shows no message.
                if (code.equals("1")) {
                    ToastUtils.showShortOnMainThread("请求失败:1");
                }
            }

            @Override
            public void showFinish() {

            }
        }).requestData(SharedPrefs.apiUrl + "/uc/kaptcha/getImgWatermark", params, ImgBean.class);
    }

    /**
     * 获取考试详情
     */
    private void loadExamDetails() {
        // examId comes from the launching intent's "examRecordId" extra and examType from its
        // "examType" extra. The request goes through the encrypted request path.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("examId", getIntent().getStringExtra("examRecordId"));
        params.put("examType", getIntent().getStringExtra("examType"));
        new DataPresenter<>(new BaseView<ExamBean>() {
            @Override
            public void showData(ExamBean examBean) {
                // First stage: hide the loading image, and stop with the service-error view on any
                // result code other than "1000". An exception here, such as one from a null bean,
                // is only logged.
                try {
                    mLoading.setVisibility(View.GONE);
                    if (!"1000".equals(examBean.getResultCode())) {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Second stage: fill the sheet counts, refill both lists and refresh both
                // adapters. Any exception in this stage shows the service-error view. The sheet
                // header reads checked items over sheet size; for example, 18 checked items and 20
                // sheet entries give "（18/20）".
                try {
                    //错题数量
                    mWrongNum.setText(examBean.getData().getErrorTocalCount() + "");
                    //正确数量
                    mPairNum.setText(examBean.getData().getRightTocalCount() + "");
                    //未答题数量
                    mUnansweredNum.setText("未答题 " + examBean.getData().getUnansweredCount());
                    // Clearing before addAll makes a retry replace the previous contents instead
                    // of appending to them.
                    examQuestions.clear();
                    cardQuestions.clear();
                    //绑定数据源
                    examQuestions.addAll(examBean.getData().getExamQuestionVOList());
                    //绑定答题卡信息
                    cardQuestions.addAll(examBean.getData().getCardQuestionVOList());
                    //答题卡题目展示(已答/实际)
                    mSheetLayoutCurrent.setText("（" + examBean.getData().getItemCheckCount() + "/" + cardQuestions.size() + "）");
                    //更新适配器
                    examAdapter.notifyDataSetChanged();
                    // After both adapters refresh, the collect state is drawn for index 0, because
                    // the pager starts on the first card.
                    sheetAdapter.notifyDataSetChanged();
                    //更新标记（收藏）的显示状态
                    updateCollectState(0);
                } catch (Exception e) {
                    // Showing the error view is itself guarded, so a failure while showing it is
                    // only logged.
                    try {
                        e.printStackTrace();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                // A transport-level failure hides the loading image and shows the same
                // service-error view as a bad result code.
                try {
                    //请求失败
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
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/examDetails", params, false, ExamBean.class);

    }

    /**
     * Sets up everything that does not depend on server data: the title, the preferences helper,
     * the retry handler, the question list and the horizontal pager.
     */
    private void initViews() {
        mTitle.setText("考试详情");
        prefsHelper = SharedPrefs.init(BaseApplication.getInstance());//获取SharedPreferences实例
        //错误提示的监听
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the error view and shows the loading image, then reruns both
                // requests if the device is online. Otherwise it falls straight back to the
                // network-error view.
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadExamDetails();
                    loadWatermark();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        examQuestions = new ArrayList<>();
        //滑动吸附
        new PagerSnapHelper().attachToRecyclerView(mRecyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        examAdapter = new ExamRecordAdapter(this, examQuestions);
        mRecyclerview.setAdapter(examAdapter);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
                        // This is recomputed on every scroll-state change, not only when the pager
                        // settles. If no item is laid out, the position is -1, the list lookup
                        // throws, and the catch below only logs it.
                        currentPosition = linearLayout.findFirstVisibleItemPosition();
                        //更新标记（收藏）的显示状态
                        updateCollectState(currentPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新标记（收藏）的显示状态
     *
     * @param currentPosition 当前滑到的位置
     */
    private void updateCollectState(int currentPosition) {
        // The parameter shadows the field of the same name, so each caller chooses which index is
        // drawn. A question counts as collected only when getIsCollection is exactly 1; any other
        // value draws the uncollected icon, text and grey colour.
        if (examQuestions.get(currentPosition).getIsCollection() == 1) {
            mCollectImg.setImageResource(R.drawable.practice_collect_img_y);
            mCollectText.setText("已收藏");
            mCollectText.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            mCollectImg.setImageResource(R.drawable.practice_collect_img);
            mCollectText.setText("收藏");
            mCollectText.setTextColor(getResources().getColor(R.color.color6));
        }

        //更新答题卡选中状态
        sheetAdapter.setCurrentPosition(currentPosition);//设置答题卡选中条目
    }

    /**
     * 收藏题目
     *
     * @param sign 是否收藏(1：是，0:取消)
     */
    private void collectQuestion(int sign) {
        Map<String, Object> params = new HashMap<>();
        // The question object is captured when the request is sent, so the response updates that
        // question even if the user has paged away. The redraw, however, uses whatever
        // currentPosition holds when the response arrives.
        final ExamBean.DataBean.ExamQuestionVOListBean question = examQuestions.get(currentPosition);
        params.put("questionId", question.getQuestionId());
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("collect", sign);
        new DataPresenter<>(new BaseView<PracticeBean>() {
            @Override
            public void showData(PracticeBean practiceBean) {
                if ("1000".equals(practiceBean.getResultCode())) {
                    // The toggle follows the question's current flag, not the sign that was sent.
                    // A flag of 1 becomes 0 with a "取消收藏" toast; any other value becomes 1 with
                    // "已收藏".
                    if (question.getIsCollection() == 1) {
                        ToastUtils.showShort("取消收藏");
                        question.setIsCollection(0);
                        //更新收藏（标记）状态
                        updateCollectState(currentPosition);
                    } else {
                        ToastUtils.showShort("已收藏");
                        question.setIsCollection(1);
                        //更新收藏（标记）状态
                        updateCollectState(currentPosition);
                    }
                } else {
                    ToastUtils.showShort("请求失败");
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {

                // Only failure code "1" produces a toast. Other failure codes leave the collect
                // state unchanged and show no message.
                if (code.equals("1")) {
                    ToastUtils.showLong("请求失败:1");
                }
            }

            @Override
            public void showFinish() {

            }
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/question/collect", params, false, PracticeBean.class);
    }

    /**
     * 侧滑滑动动画
     *
     * @param mSheetLayout 答题卡布局
     * @param mode         滑动模式：1.向上滑入;2.向下滑出
     */
    private void slideSheet(AutoLinearLayout mSheetLayout, int mode) {
        // Mode 1 starts the sheet one full height of itself below its place and moves it up into
        // place. Mode 2 moves it from its place down by its own height. Both modes take 300 ms.
        TranslateAnimation translateAnimation = null;
        switch (mode) {
            case 1:
                translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                break;
            case 2:
                translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                break;
        }
        //动画时长
        translateAnimation.setDuration(300);
        mSheetLayout.startAnimation(translateAnimation);
    }


    /**
     * All six clickable views route here through the binding class. The backdrop and the close
     * button share one branch.
     */
    @OnClick({R.id.exam_record_back, R.id.exam_record_note, R.id.exam_record_collect, R.id.exam_record_answer_sheet, R.id.exam_record_sheet_layout_close, R.id.exam_record_sheet_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exam_record_collect://收藏
                // With no questions loaded, a collect press does nothing, because currentPosition
                // would have no entry to read.
                if (examQuestions.isEmpty()) {
                    break;
                }
                //是否收藏
                if (examQuestions.get(currentPosition).getIsCollection() == 1) {
                    //取消收藏
                    collectQuestion(0);
                } else {
                    collectQuestion(1);
                }
                break;
            case R.id.exam_record_answer_sheet://答题卡
                // The backdrop is shown together with the sheet, so a tap outside the sheet closes
                // it through the exam_record_sheet_all branch.
                mSheetAll.setVisibility(View.VISIBLE);
                mSheetLayout.setVisibility(View.VISIBLE);
                slideSheet(mSheetLayout, 1);//向上滑入
                break;
            case R.id.exam_record_sheet_all:
            case R.id.exam_record_sheet_layout_close://答题卡关闭
                // Closing hides both views at once, without running slideSheet.
                mSheetLayout.setVisibility(View.GONE);
                mSheetAll.setVisibility(View.GONE);
                break;
            case R.id.exam_record_back://返回
                finish();
                break;
            case R.id.exam_record_note://考试须知
                // The notice screen opens with examIsOnline set to "3", plus the exam id and type
                // copied from this screen's own intent extras.
                Intent intent = new Intent(this, ExamNoticeActivity.class);
                intent.putExtra("examIsOnline", "3");
                intent.putExtra("examId", getIntent().getStringExtra("examId"));
                intent.putExtra("examType", getIntent().getStringExtra("examType"));
                startActivity(intent);
                break;
        }
    }
}
