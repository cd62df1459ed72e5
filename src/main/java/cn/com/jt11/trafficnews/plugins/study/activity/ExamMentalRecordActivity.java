/*
 * Shows the record of a finished mental-test exam. Questions page horizontally one at a time, a
 * bottom answer-sheet grid jumps to any question, and a watermark image decoded from the server is
 * shown in mLeanText. onCreate first opens the result screen on top, then builds both lists over
 * empty backing lists. The exam-details request later fills those lists in place and notifies the
 * adapters. Setup order matters: the watermark request reads prefsHelper, and the details callback
 * clears examQuestions and cardQuestions, and all three are created in initViews and
 * initAnswerSheet. A reload button on the multi-state view repeats both requests once the network
 * is back.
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
 * The annotated view fields are filled by ButterKnife.bind in onCreate and stay null until then.
 */
public class ExamMentalRecordActivity extends MainBaseActivity {

    @BindView(R.id.exam_record_back)
    ImageButton mBack;
    @BindView(R.id.exam_record_leantext)
    ImageView mLeanText;
    @BindView(R.id.exam_record_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.exam_record_sheet_layout_close)
    ImageButton mSheetLayoutClose;
    @BindView(R.id.exam_record_sheet_layout_current)
    TextView mSheetLayoutCurrent;
    @BindView(R.id.exam_record_sheet_layout_wrong_num)
    TextView mWrongNum;
    @BindView(R.id.exam_record_sheet_layout_unanswered_num)
    TextView mUnansweredNum;
    @BindView(R.id.exam_record_sheet_layout_pair_num)
    TextView mPairNum;
    @BindView(R.id.exam_record_sheet_layout_recycler)
    MaxHeightRecyclerView mSheetLayoutRecycler;
    @BindView(R.id.exam_record_sheet_layout)
    AutoLinearLayout mSheetLayout;
    @BindView(R.id.exam_record_sheet_layout2)
    AutoLinearLayout mSheetLayout2;
    @BindView(R.id.exam_record_answer_sheet)
    AutoLinearLayout mAnswerSheet;
    @BindView(R.id.exam_record_collect)
    AutoLinearLayout mCollect;
    @BindView(R.id.exam_record_collect_img)
    ImageView mCollectImg;
    @BindView(R.id.exam_record_collect_text)
    TextView mCollectText;
    @BindView(R.id.exam_record_note)
    ImageView mNote;
    @BindView(R.id.exam_record_multi)
    MultiStateView mMulti;
    @BindView(R.id.exam_record_loading)
    ImageView mLoading;
    @BindView(R.id.exam_record_sheet_all)
    AutoRelativeLayout mSheetAll;

    /**
     * Backing list handed to examRecordAdapter. It is cleared and refilled rather than replaced,
     * so the adapter keeps reading the same instance.
     */
    private List<ExamBean.DataBean.ExamQuestionVOListBean> examQuestions;
    private ExamRecordAdapter examRecordAdapter;
    private AnswerSheetAdapter answerSheetAdapter;
    /**
     * Backing list for answerSheetAdapter, refilled in place the same way as examQuestions.
     */
    private List<CardQuestionVOListBean> cardQuestions;
    /**
     * Index of the first visible question, updated on every scroll-state change of the question
     * list.
     */
    private int firstVisiblePosition;
    private SharedPrefs prefsHelper;
    /**
     * Taken from the details response. It stays null until a load succeeds, so the result button
     * sends a null examId before then.
     */
    private String examId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_record);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // Before anything loads, the result screen opens on top of this one. It receives the
        // record id as its examId with isExam set to 2, so this record screen sits beneath it.
        Intent intent=new Intent(ExamMentalRecordActivity.this, ExamMentalResultActivity.class);
        intent.putExtra("examId", getIntent().getStringExtra("examRecordId"));
        intent.putExtra("isExam",2);
        startActivity(intent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//禁止截屏
        initViews();
        initAnswerSheet();
        // With no connection, the details request is skipped and the network-error view with a
        // reload button is shown. The watermark request below still runs either way.
        if (NetworkUtils.isConnected()) {
            loadExamDetails();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
        loadWatermarkImage();
    }

    private void initAnswerSheet() {
        /*普通答题卡*/
        cardQuestions = new ArrayList<>();
        //设置列表的布局
        mSheetLayoutRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        //设置适配器
        answerSheetAdapter = new AnswerSheetAdapter(this, cardQuestions, false);
        // The grid uses seven cells per row, so 50 cards fill 8 rows: 7 full rows of 7 and one row
        // of 1.
        answerSheetAdapter.setOnSheetClickListener(new AnswerSheetAdapter.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view, int position) {
                // A tapped cell becomes current, and the question list jumps to the same position.
                // Both the sheet and its enclosing mSheetAll container are then hidden.
                answerSheetAdapter.setCurrentPosition(position);
                mRecyclerview.scrollToPosition(position);
                mSheetLayout.setVisibility(View.GONE);
                mSheetAll.setVisibility(View.GONE);
            }
        });
        mSheetLayoutRecycler.setAdapter(answerSheetAdapter);
    }

    private void loadWatermarkImage() {
        Map<String, String> params = new HashMap<>();
        // Reads prefsHelper, which initViews creates, so this must not run before initViews.
        params.put("phoneNo", prefsHelper.getString2("userPhoneNum"));
        DataPresenter<ImgBean> dataPresenter = new DataPresenter<>(new BaseView<ImgBean>() {
            @Override
            public void showData(ImgBean imgBean) {
                // Only result code "1000" decodes the payload: the Base64 text becomes bytes and
                // BitmapFactory turns them into the bitmap shown in mLeanText. Any other code just
                // shows a toast.
                if ("1000".equals(imgBean.getResultCode())) {
                    String data = imgBean.getData();
                    byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    mLeanText.setImageBitmap(bitmap);
                } else {
                    ToastUtils.showShort("请求失败");
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                // Only failure code "1" produces a toast; other failure codes pass silently.
                if (code.equals("1")) {
                    ToastUtils.showShortOnMainThread("请求失败:1");
                }
            }

            @Override
            public void showFinish() {

            }
        });
        dataPresenter.requestData(SharedPrefs.apiUrl + "/uc/kaptcha/getImgWatermark", params, ImgBean.class);
    }

    private void loadExamDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The record id from the launching intent is sent as examId, while userId comes from
        // stored user data.
        params.put("examId", getIntent().getStringExtra("examRecordId"));
        params.put("examType", getIntent().getStringExtra("examType"));
        DataPresenter<ExamBean> dataPresenter = new DataPresenter<>(new BaseView<ExamBean>() {
            @Override
            public void showData(ExamBean examBean) {
                try {
                    mLoading.setVisibility(View.GONE);
                    if ("1000".equals(examBean.getResultCode())) {
                        try {
                            examId = examBean.getData().getExamId();
                            // Both lists are cleared before adding, so a reload replaces the
                            // earlier results instead of appending to them.
                            examQuestions.clear();
                            cardQuestions.clear();
                            examQuestions.addAll(examBean.getData().getExamQuestionVOList());
                            cardQuestions.addAll(examBean.getData().getCardQuestionVOList());
                            // Shows checked count over card total; for example, 12 checked items
                            // and 50 cards give "（12/50）".
                            mSheetLayoutCurrent.setText("（" + examBean.getData().getItemCheckCount() + "/" + cardQuestions.size() + "）");
                            examRecordAdapter.notifyDataSetChanged();
                            answerSheetAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a missing data
                            // object, shows the service-error view instead of a partly filled
                            // list.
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
            public void showFailureMessage(String code, String msg) {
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

            }
        });
        // Unlike the watermark call, this request goes through the encrypted request path to the
        // course API.
        dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/examDetails", params, false, ExamBean.class);
    }

    /* 初始化 */
    private void initViews() {
        // Created here so that loadWatermarkImage, called later in onCreate, finds it set.
        prefsHelper = SharedPrefs.init(BaseApplication.getInstance());
        mCollectText.setText("测试结果");
        mSheetLayout2.setVisibility(View.GONE);
        //事件监听
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload hides the error view and shows the loading indicator before retrying. If
                // the network is still down, it restores the error view at once.
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadExamDetails();
                    loadWatermarkImage();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        // Must run here because it creates examQuestions, which the details callback clears and
        // fills.
        switchShowQuestions();
    }

    private void switchShowQuestions() {
        examQuestions = new ArrayList<>();
        //让recyclerview和横向滑动绑定
        new PagerSnapHelper().attachToRecyclerView(mRecyclerview);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // With PagerSnapHelper attached and a horizontal layout, each fling settles on exactly one
        // question, so the list behaves like a pager.
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // Declares that the list's own size does not depend on adapter content, so data changes
        // skip a re-measure of the RecyclerView.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        examRecordAdapter = new ExamRecordAdapter(this, examQuestions);
        //设置模式
        examRecordAdapter.setMode(1);
        //adapter绑定到recyclerview上
        mRecyclerview.setAdapter(examRecordAdapter);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取到第一张显示试题的position。
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        // Runs on each state change, including the settle to idle after a snap, so
                        // the stored index ends on the question that came to rest.
                        firstVisiblePosition = manager.findFirstVisibleItemPosition();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.exam_record_note, R.id.exam_record_back, R.id.exam_record_collect, R.id.exam_record_answer_sheet, R.id.exam_record_sheet_layout_close, R.id.exam_record_sheet_all})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.exam_record_back:
                finish();
                break;
            case R.id.exam_record_collect:
                intent = new Intent(ExamMentalRecordActivity.this, ExamMentalResultActivity.class);
                // Sends the examId returned by the details request, not an id from the launching
                // intent.
                intent.putExtra("examId", examId);
                startActivity(intent);
                break;
            case R.id.exam_record_answer_sheet:
                // The container and sheet are made visible first so the slide-in animation has a
                // visible view to move.
                mSheetAll.setVisibility(View.VISIBLE);
                mSheetLayout.setVisibility(View.VISIBLE);
                slideSheet(mSheetLayout, 1);
                break;
            case R.id.exam_record_sheet_layout_close:
                mSheetLayout.setVisibility(View.GONE);
                mSheetAll.setVisibility(View.GONE);
                break;
            case R.id.exam_record_sheet_all:
                // Tapping the outer container outside the sheet closes it just like the close
                // button.
                mSheetLayout.setVisibility(View.GONE);
                mSheetAll.setVisibility(View.GONE);
                break;
            case R.id.exam_record_note:
                intent = new Intent(ExamMentalRecordActivity.this, ExamMentalNoticeActivity.class);
                // Passes "3" as examIsOnline and forwards the intent's "examId" extra, which is a
                // different key from the "examRecordId" used for loading.
                intent.putExtra("examIsOnline", "3");
                intent.putExtra("examId", getIntent().getStringExtra("examId"));
                intent.putExtra("examType", getIntent().getStringExtra("examType"));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 动画
     */
    private void slideSheet(AutoLinearLayout view, int flag) {
        TranslateAnimation animation;
        // Flag 1 starts the view one full own height below its place (1f relative to self) and
        // moves it up to 0, a slide-in. Flag 2 moves it from 0 down one height, a slide-out. Only
        // flag 1 is used in this class.
        if (flag == 1) {
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0);
        } else if (flag == 2) {
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1f);
        } else {
            animation = null;
        }
        // Runs over 300 ms. The animation only moves the drawing, so visibility is set by the
        // caller.
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
