/*
 * Shows a paged list of exams for the current user, fetched ten items per request from the course
 * server, and decides what a tapped item opens from its fee, prohibit-pay, cost-mode and exam-type
 * values. onCreate binds the views, wires the list, refresh and retry handlers in initViews, and
 * loads the first page. Pull-to-refresh, load-more, the retry button and onRestart all call
 * loadExamList, which shares pageNum and examList with its response callback. The exam-record
 * button is blocked while an exam runs, asks for face verification first when required, and
 * otherwise opens the record list. After face verification, onRestart reads the static
 * AppConstants.tempString and retryCount to decide whether to open the record list.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.face.activity.FaceLivenessExpActivity;
import cn.com.jt11.trafficnews.plugins.face.camera.FaceCameraExpActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.adapter.ExamListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试列表
 */
public class ExamListActivity extends MainBaseActivity {

    @BindView(R.id.exam_list_back)
    ImageButton mBack;
    @BindView(R.id.exam_list_toolbar_right)
    TextView examRecord;
    @BindView(R.id.exam_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.exam_list_springview)
    SpringView mSpringview;
    @BindView(R.id.exam_list_loading)
    ImageView mLoading;
    @BindView(R.id.exam_list_multi)
    MultiStateView mMulti;

    /**
     * Holds the next page to request. Refresh and onRestart set it back to 1, and showData raises
     * it by one after each page it appends.
     */
    private int pageNum = 1; //记录考试列表请求记录页码
    /**
     * Backs the adapter: it is handed to ExamListAdapter in initViews, changed in place by
     * showData, and followed by notifyDataSetChanged; the click handler reads items from it by
     * position.
     */
    private List<ExamListBean.DataBean.ListBean> examList;
    private ExamListAdapter examAdapter;
    private ImageDialog purchaseDialog;//购买 弹框
    private CheckInformationDialog contactDialog, faceDialog; //联系，面部识别 弹框
    private LoadMoreFooter loadMoreFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lay the content out behind the status bar.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);

        ButterKnife.bind(this);
        initViews();
        // With no connection, the spinner is hidden and the network-loss state is shown; its
        // button, wired in initViews, checks the connection again and retries.
        if (NetworkUtils.isConnected()) {
            loadExamList();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss,getString(R.string.error_please_check_network),"重新加载");
        }
    }

    /**
     * 返回,考试答题记录
     *
     * @param view 控件
     */
    @OnClick({R.id.exam_list_back, R.id.exam_list_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exam_list_back://返回
                finish();
                break;
            case R.id.exam_list_toolbar_right: //考试答题记录
                // An isExam extra of 1 blocks the record list; a missing extra reads as 0 and
                // falls through.
                if (getIntent().getIntExtra("isExam", 0) == 1) {
                    ToastUtils.showShort("有考试正在进行中");
                    return;
                } else if (getIntent().getIntExtra("isExerciseFace", 0) == 1) {
                    //需要人脸验证时，弹出人脸验证弹框
                    faceDialog = new CheckInformationDialog.DialogBuilder(this)
                            .setMainTitle("系统提示")
                            .setTitle2("为了更好的提高学习效果")
                            .setSubTitle("请进行人脸识别验证")
                            .setThirdTitle("否则将无法继续学习")
                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    // retryCount is cleared and tempString marked "examListRecord"
                                    // before the face screen starts, so onRestart can recognise
                                    // this return and open the record list only if retryCount is 1
                                    // by then.
                                    AppConstants.retryCount = 0;
                                    AppConstants.tempString = "examListRecord";
                                    Intent intent;
                                    // A stored isPhotograph of 1 picks camera capture; any other
                                    // value picks the liveness screen.
                                    if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                        intent = new Intent(ExamListActivity.this, FaceCameraExpActivity.class);
                                    } else {
                                        intent = new Intent(ExamListActivity.this, FaceLivenessExpActivity.class);
                                    }
                                    startActivity(intent);
                                    faceDialog.dismiss();
                                }
                            }).build();
                    faceDialog.show();
                } else {
                    startActivity(new Intent(this, ExamRecordListActivity.class));
                }
                break;
        }
    }


    private void initViews() {
        // The retry button shows the spinner again and repeats the same connectivity check as
        // onCreate before loading.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    loadExamList();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss,getString(R.string.error_please_check_network),"重新加载");
                }
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(ExamListActivity.this));
        examList = new ArrayList<>();
        examAdapter = new ExamListAdapter(ExamListActivity.this, examList);
        mRecyclerview.setAdapter(examAdapter);
        //考试列表item点击
        examAdapter.setOnItemClickListener(new ExamListAdapter.ExamListItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items with isFee 1 never open an exam: prohibitPay 1 leads to a contact dialog,
                // anything else leads to a purchase dialog.
                if (examList.get(position).getIsFee() == 1) {
                    if (examList.get(position).getIsProhibitPay() == 1) {
                        //弹出联系dialog
                        contactDialog = new CheckInformationDialog.DialogBuilder(ExamListActivity.this)
                                .setMainTitle("系统提示")
                                .setTitle2("您没有当前系统学习权限")
                                .setSubTitle("需要学习，  请联系")
                                .setThirdTitle(examList.get(position).getContactPerson() + " " + examList.get(position).getPhone())
                                .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        // ACTION_DIAL only fills the dialer with the item's phone
                                        // number; the user still places the call.
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + examList.get(position).getPhone()));
                                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(dialIntent);
                                        contactDialog.dismiss();
                                    }
                                }).build();
                        contactDialog.show();
                    } else {
                        //弹出购买dialog
                        if (purchaseDialog != null) {
                            purchaseDialog.dismiss();
                        }
                        purchaseDialog = new ImageDialog.Builder(ExamListActivity.this)
                                .setTitle("\n\n您尚未购买课程\n\n无法使用学习功能\n\n")
                                .setLeftButton("稍后继续", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        purchaseDialog.dismiss();
                                    }
                                }).setRightButton("去购买", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        Intent intent;
                                        // costMode 4 leads to ContinuingPayOrderActivity and every
                                        // other value to TaskPayOrderActivity; costMode is passed
                                        // on as a string, for example "4".
                                        if (examList.get(position).getCostMode() == 4) {
                                            intent = new Intent(ExamListActivity.this, ContinuingPayOrderActivity.class);
                                        } else {
                                            intent = new Intent(ExamListActivity.this, TaskPayOrderActivity.class);
                                        }
                                        intent.putExtra("costMode", examList.get(position).getCostMode() + "");
                                        startActivity(intent);
                                        purchaseDialog.dismiss();
                                    }
                                }).setCancelable(false).create();
                        purchaseDialog.show();
                    }
                } else {
                    // Free items with examType 5 open ExamMentalNoticeActivity with examIsOnline
                    // fixed to "5". All other types open ExamNoticeActivity with the item's own
                    // isOnline, for example "1".
                    if (examList.get(position).getExamType() == 5) {
                        Intent intent = new Intent(ExamListActivity.this, ExamMentalNoticeActivity.class);
                        intent.putExtra("examTitle", examList.get(position).getExamTypeCom());
                        intent.putExtra("examId", examList.get(position).getId());
                        intent.putExtra("examIsOnline", "5");
                        intent.putExtra("examType", examList.get(position).getExamType() + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ExamListActivity.this, ExamNoticeActivity.class);
                        intent.putExtra("examTitle", examList.get(position).getExamTypeCom());
                        intent.putExtra("examId", examList.get(position).getId());
                        intent.putExtra("examIsOnline", examList.get(position).getIsOnline() + "");
                        intent.putExtra("examType", examList.get(position).getExamType() + "");
                        startActivity(intent);
                    }
                }
            }
        });
        //刷新,加载更多
        mSpringview.setHeader(new RefreshHeader(this));
        loadMoreFooter = new LoadMoreFooter(this);
        mSpringview.setFooter(loadMoreFooter);
        mSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isConnected()) {
                    // Resetting to page 1 makes showData clear the list before it appends, so a
                    // refresh replaces the list instead of adding to it.
                    pageNum = 1;
                    loadExamList();
                } else {
                    // Without a network, the header or footer animation is ended here, because no
                    // response will arrive to end it.
                    mSpringview.onFinishFreshAndLoad();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onLoadmore() {
                if (NetworkUtils.isConnected()) {
                    // Load-more sends the current pageNum, which showData already advanced past
                    // the last page it appended.
                    loadExamList();
                } else {
                    mSpringview.onFinishFreshAndLoad();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });
    }


    /**
     * 请求接口：获取考试列表
     */
    private void loadExamList() {
        // Request parameters are all strings: the stored userId, the page number, a fixed page
        // size of 10, and isIncludeMind "1".
        final Map map = new HashMap();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("isIncludeMind","1");
        DataPresenter<ExamListBean> presenter = new DataPresenter<>(new BaseView<ExamListBean>() {
            @Override
            public void showData(ExamListBean data) {
                try {
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" counts as success; any other code shows the
                    // service-error state with a retry button.
                    if ("1000".equals(data.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        if (pageNum == 1) {
                            examList.clear();
                        }
                        // Pages are appended only while the list is shorter than the server's
                        // total. With total 23, three loads bring the size to 10, 20 and 23 and
                        // pageNum to 4; the next load-more finds 23 == 23 and the footer shows
                        // that there is no more data.
                        if (examList.size() < data.getData().getTotal()) {
                            examList.addAll(data.getData().getList());
                            examAdapter.notifyDataSetChanged();
                            // Assigning the pre-incremented value leaves pageNum exactly one
                            // higher.
                            pageNum = ++pageNum;
                            mSpringview.onFinishFreshAndLoad();
                        } else if (examList.size() == 0) {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.content_null,getString(R.string.no_data),"");
                            mMulti.setButtonVisibility(View.GONE);
                            mSpringview.onFinishFreshAndLoad();
                        } else if (examList.size() == data.getData().getTotal()) {
                            loadMoreFooter.showNoMoreData();
                        }
                    } else {
                        mSpringview.onFinishFreshAndLoad();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss,getString(R.string.error_service),"重新加载");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                try {
                    mSpringview.onFinishFreshAndLoad();
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss,getString(R.string.error_service),"重新加载");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFinish() {
                try {
                    mSpringview.onFinishFreshAndLoad();
                    mLoading.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The request goes to the listForExamPeriod v2 path under SharedPrefs.courseUrl, and the
        // reply is parsed as ExamListBean into the callbacks above.
        presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/examPeriod/listForExamPeriod/v2", map, false, ExamListBean.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a plain String event on the default EventBus when the screen is destroyed, so
        // subscribers listening for that string can react.
        EventBus.getDefault().post("refreshrPrimevalStudy");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //刷新数据
        if (NetworkUtils.isConnected()) {
            // Each return to this screen reloads from page 1, so changes made on screens opened
            // from here show up in the list.
            pageNum = 1;
            loadExamList();
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
        //从本页发起的人脸识别返回后，按结果打开考试记录
        if (AppConstants.tempString.equals("examListRecord")) {
            if (AppConstants.retryCount == 1) {
                startActivity(new Intent(this, ExamRecordListActivity.class));
            }
            AppConstants.retryCount = 0;
            AppConstants.tempString = "";
        }
    }
}
