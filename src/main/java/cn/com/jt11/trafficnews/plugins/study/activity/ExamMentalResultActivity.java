/*
 * Shows a mental-assessment exam result. It requests the result for the intent's examId, then
 * fills up to three cards in one scroll view: total score with radar chart, dimension analysis and
 * combined analysis, adding a tab for each card that has data. onCreate runs initViews before
 * loadResult because the response callback writes into the lists and adapter that initViews
 * creates. Section offsets captured in onWindowFocusChanged are shared by the scroll listener,
 * which selects a tab, and the tab listener, which scrolls to a section. Intent extras isExam,
 * isSign and endFace decide whether back is blocked and which screens open afterwards.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.face.activity.FaceLivenessExpActivity;
import cn.com.jt11.trafficnews.plugins.face.camera.FaceCameraExpActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.ExamMentalResultDimensionAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamMentalResultBean;
import cn.com.jt11.trafficnews.plugins.study.view.RadarMapView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExamMentalResultActivity extends MainBaseActivity {
    @BindView(R.id.exam_mental_result_back)
    ImageButton mBack;
    @BindView(R.id.exam_mental_result_define)
    TextView mDefine;
    @BindView(R.id.exam_mental_result_radarview)
    RadarMapView mRadarview;
    @BindView(R.id.exam_mental_result_separate)
    AutoRelativeLayout mSeparate;
    @BindView(R.id.exam_mental_result_total_num)
    TextView mTotalNum;
    @BindView(R.id.exam_mental_result_total_text)
    TextView mTotalText;
    @BindView(R.id.exam_mental_result_total_layout)
    CardView mTotalLayout;
    @BindView(R.id.exam_mental_result_dimension_recyclerview)
    RecyclerView mDimensionRecyclerview;
    @BindView(R.id.exam_mental_result_dimension_layout)
    CardView mDimensionLayout;
    @BindView(R.id.exam_mental_result_complex_text)
    TextView mComplexText;
    @BindView(R.id.exam_mental_result_complex_layout)
    CardView mComplexLayout;
    @BindView(R.id.exam_mental_result_scrollview)
    NestedScrollView mResultScrollview;
    @BindView(R.id.exam_mental_result_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.exam_mental_result_loading)
    ImageView mLoading;
    @BindView(R.id.exam_mental_result_multi)
    MultiStateView mMulti;

    /**
     * Scores and labels fed to the radar chart in matching order: index i of each list comes from
     * the same dimension entry.
     */
    private List<Double> radarScores;
    private List<String> radarLabels;
    /**
     * Backing list owned by dimensionAdapter; it is filled in place and followed by
     * notifyDataSetChanged, so it must not be replaced with a new list after the adapter is
     * created.
     */
    private List<ExamMentalResultBean.DataBean.DimensionalResultVOListBean> dimensionResults;
    private ExamMentalResultDimensionAdapter dimensionAdapter;

    //异步加载对话框
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_mental_result);
        ButterKnife.bind(this);
        // Lets the content lay out behind the status bar while keeping the inset stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Order matters: initViews creates the lists, adapter and loading dialog that the
        // loadResult callback uses.
        initViews();
        loadResult();
    }

    private void loadResult() {
        // Request body carries only the stored user id and the exam id passed by the launching
        // screen.
        Map<String, Object> map = new HashMap<>(16);
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("examId", getIntent().getStringExtra("examId"));
        // All three callbacks wrap their work in try/catch, so an exception while filling the
        // views stops the rest of that pass without closing the screen.
        DataPresenter<ExamMentalResultBean> dataPresenter = new DataPresenter<>(new BaseView<ExamMentalResultBean>() {
            @Override
            public void showData(ExamMentalResultBean examMentalResultBean) {
                try
                {
                    mLoading.setVisibility(View.GONE);
                    // Result code "1000" is the only success path; any other code shows the retry
                    // state just as a network failure does.
                    if ("1000".equals(examMentalResultBean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // The total card and its tab appear only when both the score and its
                        // description are non-empty; otherwise the card is hidden and no "总分测评"
                        // tab is added.
                        if (!TextUtils.isEmpty(examMentalResultBean.getData().getScore()) &&
                                !TextUtils.isEmpty(examMentalResultBean.getData().getTotalResultDescription())) {
                            mTablayout.addTab(mTablayout.newTab().setText("总分测评"));
                            mTotalNum.setText(examMentalResultBean.getData().getScore() + "分");
                            mTotalText.setText(examMentalResultBean.getData().getTotalResultDescription());
                        } else {
                            mTotalLayout.setVisibility(View.GONE);
                        }

                        if (examMentalResultBean.getData().getDimensionVOList() != null && examMentalResultBean.getData().getDimensionVOList().size() != 0) {
                            // The radar chart is drawn only with three or more dimensions; with
                            // one or two it is hidden even though dimension data exists.
                            if (examMentalResultBean.getData().getDimensionVOList().size() > 2) {
                                for (int i = 0; i < examMentalResultBean.getData().getDimensionVOList().size(); i++) {
                                    // Each score is converted to Double so the radar view gets
                                    // numeric values; label i stays paired with score i.
                                    radarScores.add(Double.valueOf(examMentalResultBean.getData().getDimensionVOList().get(i).getScore()));
                                    radarLabels.add(examMentalResultBean.getData().getDimensionVOList().get(i).getDimensionName());
                                }
                                mRadarview.setStrData(radarLabels);
                                mRadarview.setNumData(radarScores);
                            } else {
                                mRadarview.setVisibility(View.GONE);
                            }
                        } else {
                            mRadarview.setVisibility(View.GONE);
                        }
                        // Tabs are added in a fixed order (total, dimension, complex) and only for
                        // sections with data, so a tab's index depends on which sections exist;
                        // the scroll and tab listeners compare tab text for this reason.
                        if (examMentalResultBean.getData().getDimensionalResultVOList() != null && examMentalResultBean.getData().getDimensionalResultVOList().size() != 0) {
                            mTablayout.addTab(mTablayout.newTab().setText("维度分析"));
                            dimensionResults.addAll(examMentalResultBean.getData().getDimensionalResultVOList());
                            dimensionAdapter.notifyDataSetChanged();
                        } else {
                            mDimensionLayout.setVisibility(View.GONE);
                        }
                        if (examMentalResultBean.getData().getComplexDimensionResultVOList() != null && examMentalResultBean.getData().getComplexDimensionResultVOList().size() != 0) {
                            mTablayout.addTab(mTablayout.newTab().setText("综合分析"));
                            for (int i = 0; i < examMentalResultBean.getData().getComplexDimensionResultVOList().size(); i++) {
                                // Each combined-analysis description is appended on its own line
                                // to a single text view rather than shown as a list.
                                mComplexText.append(examMentalResultBean.getData().getComplexDimensionResultVOList().get(i).getDescription() + "\n");
                            }
                        } else {
                            mComplexLayout.setVisibility(View.GONE);
                        }
                        // Starts the page at the top after the cards are filled.
                        mResultScrollview.scrollTo(0, 0);
                        // The value passed shrinks as the tab count grows: 10 for three tabs, 20
                        // for two, 40 for one.
                        if (mTablayout.getTabCount() == 3) {
                            setTabPadding(ExamMentalResultActivity.this, mTablayout, 10, 10);
                        } else if (mTablayout.getTabCount() == 2) {
                            setTabPadding(ExamMentalResultActivity.this, mTablayout, 20, 20);
                        } else if (mTablayout.getTabCount() == 1) {
                            setTabPadding(ExamMentalResultActivity.this, mTablayout, 40, 40);
                        }
                        loadingDialog.show();
                        loadingDialog.dismiss();
                    } else {
                        // Error state with a retry button; the button's handler is set in
                        // initViews.
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),"重新加载");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void showFailureMessage(String code, String msg) {
                try
                {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),"重新加载");
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void showFinish() {
                try
                {
                    mLoading.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // The response is parsed into ExamMentalResultBean and sent to showData or
        // showFailureMessage, with showFinish also hiding the loading image.
        dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/examResultDesc", map, false, ExamMentalResultBean.class);
    }

    /**
     * 初始化
     */
    @SuppressLint("NewApi")
    private void initViews() {
        // Built once here and reused for every load.
        loadingDialog = new QMUITipDialog.Builder(ExamMentalResultActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // In exam mode (isExam == 1) the back button is hidden; otherwise it shows and the
        // right-hand button reads "查看测题".
        if (getIntent().getIntExtra("isExam", 0) == 1) {
            mBack.setVisibility(View.GONE);
        } else {
            mBack.setVisibility(View.VISIBLE);
            mDefine.setText("查看测题");
        }
        radarScores = new ArrayList<>();
        radarLabels = new ArrayList<>();
        dimensionResults = new ArrayList<>();
        mDimensionRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, so
        // the section offsets below include its full height.
        mDimensionRecyclerview.setNestedScrollingEnabled(false);
        dimensionAdapter = new ExamMentalResultDimensionAdapter(this, dimensionResults);
        mDimensionRecyclerview.setAdapter(dimensionAdapter);
        // Retry only reloads when a connection exists; offline it puts the error state back with a
        // check-network message instead of sending a request.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次请求网络数据
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    loadResult();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),"重新加载");
                }
            }
        });

        mResultScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Set for the whole body so that tab.select() calls below return early in
                // onTabSelected and do not scroll the view back.
                scrolling = true;
                if (mTablayout.getTabCount() == 3) {
                    // Checked first: at the very bottom (child height minus viewport height) the
                    // last tab is selected even if the last section is too short to pass its
                    // offset. Example: child 2000, viewport 1200, scrollY 800 selects tab 2.
                    if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                        TabLayout.Tab tab = mTablayout.getTabAt(2);
                        Objects.requireNonNull(tab);
                        tab.select();
                    } else if (scrollY < totalSectionEnd) {
                        TabLayout.Tab tab = mTablayout.getTabAt(0);
                        Objects.requireNonNull(tab);
                        tab.select();
                    } else if (scrollY >= totalSectionEnd && scrollY < dimensionSectionEnd) {
                        TabLayout.Tab tab = mTablayout.getTabAt(1);
                        Objects.requireNonNull(tab);
                        tab.select();
                    } else if (scrollY >= dimensionSectionEnd && scrollY < complexSectionEnd) {
                        TabLayout.Tab tab = mTablayout.getTabAt(2);
                        Objects.requireNonNull(tab);
                        tab.select();
                    }
                } else if (mTablayout.getTabCount() == 2) {
                    // Only used for logging.
                    HttpLogger.d("是啥：：：：：：：：：：" + mTablayout.getTabAt(0).getText() + ",,,"
                            + mTablayout.getTabAt(0).getText());
                    // With two tabs, their texts tell which section is missing, and each pairing
                    // uses its own offsets.
                    if (mTablayout.getTabAt(0).getText().equals("总分测评") && mTablayout.getTabAt(1).getText().equals("维度分析")) {
                        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                            TabLayout.Tab tab = mTablayout.getTabAt(1);
                            Objects.requireNonNull(tab);
                            tab.select();
                        } else if (scrollY < totalSectionEnd) {
                            TabLayout.Tab tab = mTablayout.getTabAt(0);
                            Objects.requireNonNull(tab);
                            tab.select();
                        } else if (scrollY >= totalSectionEnd && scrollY < dimensionSectionEnd) {
                            TabLayout.Tab tab = mTablayout.getTabAt(1);
                            Objects.requireNonNull(tab);
                            tab.select();
                        }
                    } else if (mTablayout.getTabAt(0).getText().equals("总分测评") && mTablayout.getTabAt(1).getText().equals("综合分析")) {
                        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                            TabLayout.Tab tab = mTablayout.getTabAt(1);
                            Objects.requireNonNull(tab);
                            tab.select();
                        } else if (scrollY < totalSectionEnd) {
                            TabLayout.Tab tab = mTablayout.getTabAt(0);
                            Objects.requireNonNull(tab);
                            tab.select();
                        } else if (scrollY >= totalSectionEnd && scrollY < complexOnlySectionEnd) {
                            TabLayout.Tab tab = mTablayout.getTabAt(1);
                            Objects.requireNonNull(tab);
                            tab.select();
                        }
                    } else if (mTablayout.getTabAt(0).getText().equals("维度分析") && mTablayout.getTabAt(1).getText().equals("综合分析")) {
                        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                            TabLayout.Tab tab = mTablayout.getTabAt(1);
                            Objects.requireNonNull(tab);
                            tab.select();
                        } else if (scrollY < dimensionOnlySectionStart) {
                            TabLayout.Tab tab = mTablayout.getTabAt(0);
                            Objects.requireNonNull(tab);
                            tab.select();
                        } else if (scrollY >= dimensionOnlySectionStart && scrollY < dimensionOnlySectionEnd) {
                            TabLayout.Tab tab = mTablayout.getTabAt(1);
                            Objects.requireNonNull(tab);
                            tab.select();
                        }
                    }
                } else if (mTablayout.getTabCount() == 1) {
                    // A single tab is reselected on every scroll event.
                    TabLayout.Tab tab = mTablayout.getTabAt(0);
                    Objects.requireNonNull(tab);
                    tab.select();
                }
                // Cleared only after all tab selections above, so the next user tap on a tab does
                // scroll.
                scrolling = false;
            }
        });
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignores selections made by the scroll listener, which would otherwise scroll the
                // view to the section start while the user is scrolling.
                if (scrolling) {
                    return;
                }
                switch (tab.getPosition()) {
                    case 0:
                        mResultScrollview.scrollTo(0, 0);
                        break;
                    case 1:
                        // Tab 1 is the combined tab after the dimension tab only when no total tab
                        // exists, so it scrolls to dimensionOnlySectionStart; in every other case
                        // tab 1 begins where the total area ends.
                        if (mTablayout.getTabAt(1).getText().equals("综合分析")) {
                            if (mTablayout.getTabAt(0).getText().equals("维度分析")) {
                                mResultScrollview.scrollTo(0, dimensionOnlySectionStart);
                            } else {
                                mResultScrollview.scrollTo(0, totalSectionEnd);
                            }
                        } else {
                            mResultScrollview.scrollTo(0, totalSectionEnd);
                        }
                        break;
                    case 2:
                        // Tab 2 exists only when all three sections are present, so the combined
                        // section starts after the dimension card.
                        mResultScrollview.scrollTo(0, dimensionSectionEnd);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Scroll offsets in pixels for each section boundary, summed from measured heights; they stay
     * 0 until the window first gains focus after layout.
     */
    private int totalSectionEnd, dimensionSectionEnd, complexSectionEnd, dimensionOnlySectionEnd, complexOnlySectionEnd, dimensionOnlySectionStart;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Recomputed on every focus change, so offsets follow the heights measured after the
        // result data has filled the cards.
        super.onWindowFocusChanged(hasFocus);
        // Total area ends after the total card, radar chart and separator; later offsets add the
        // dimension and combined card heights on top of that sum.
        totalSectionEnd = mTotalLayout.getMeasuredHeight() + mRadarview.getMeasuredHeight() + mSeparate.getMeasuredHeight();
        dimensionSectionEnd = mTotalLayout.getMeasuredHeight() + mRadarview.getMeasuredHeight() + mSeparate.getMeasuredHeight() + mDimensionLayout.getMeasuredHeight();
        complexSectionEnd = mTotalLayout.getMeasuredHeight() + mRadarview.getMeasuredHeight() + mSeparate.getMeasuredHeight() + mDimensionLayout.getMeasuredHeight() + mComplexLayout.getMeasuredHeight();
        complexOnlySectionEnd = mTotalLayout.getMeasuredHeight() + mRadarview.getMeasuredHeight() + mSeparate.getMeasuredHeight() + mComplexLayout.getMeasuredHeight();
        // Variant offsets without the total card's height, for pages where only the dimension and
        // combined tabs exist.
        dimensionOnlySectionStart = mRadarview.getMeasuredHeight() + mSeparate.getMeasuredHeight() + mDimensionLayout.getMeasuredHeight();
        dimensionOnlySectionEnd = mRadarview.getMeasuredHeight() + mSeparate.getMeasuredHeight() + mDimensionLayout.getMeasuredHeight() + mComplexLayout.getMeasuredHeight();

    }

    /**
     * Reads the default display's metrics into a new object; the context is cast to Activity, so a
     * non-Activity context throws ClassCastException.
     */
    public static DisplayMetrics getScreenMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Shared between the scroll and tab listeners; true only while the scroll listener is choosing
     * a tab.
     */
    private boolean scrolling = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In exam mode the back key is consumed and the screen stays; otherwise the record screen
        // is closed through ViewManager and normal back handling closes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(getIntent().getIntExtra("isExam",0)==1){
                return true;
            }else{
                ViewManager.getInstance().finishActivity(ExamMentalRecordActivity.class);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // Leaves the tab layout unchanged; the arguments are not used.
    public static void setTabPadding(Context activity, TabLayout tabs, int leftDip, int rightDip) {
    }

    @OnClick({R.id.exam_mental_result_back, R.id.exam_mental_result_define})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_mental_result_back:
                // Closes the record screen as well, so going back does not land on it.
                ViewManager.getInstance().finishActivity(ExamMentalRecordActivity.class);
                finish();
                break;
            case R.id.exam_mental_result_define:
                // In exam mode the follow-up screens are decided by extras: isSign == 1 opens the
                // signature screen and endFace == 1 opens face verification; both can start from
                // one click.
                if(getIntent().getIntExtra("isExam",0)==1){
                    if(getIntent().getIntExtra("isSign",0)==1){
                        Intent intent=new Intent(ExamMentalResultActivity.this,AutographActivity.class);
                        intent.putExtra("examId",getIntent().getStringExtra("examId"));
                        intent.putExtra("isExam",1);
                        ExamMentalResultActivity.this.startActivity(intent);
                    }
                    if(getIntent().getIntExtra("endFace",0)==1){
                        Intent intent;
                        // A stored isPhotograph of 1 picks the camera screen; any other value,
                        // including the -1 returned when unset, picks the liveness screen.
                        if(SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph")==1){
                            intent=new Intent(ExamMentalResultActivity.this, FaceCameraExpActivity.class);
                        }else{
                            intent=new Intent(ExamMentalResultActivity.this, FaceLivenessExpActivity.class);
                        }
                        // Both face screens get the same owner type, sub-use type 3 and the exam
                        // id.
                        intent.putExtra("ownerType","2");
                        intent.putExtra("subUseType",3);
                        intent.putExtra("examId",getIntent().getStringExtra("examId"));
                        ExamMentalResultActivity.this.startActivity(intent);
                    }
                }
                // Runs in every mode, so outside exam mode this button only closes the screen.
                finish();
                break;
            default:
                break;
        }
    }
}
