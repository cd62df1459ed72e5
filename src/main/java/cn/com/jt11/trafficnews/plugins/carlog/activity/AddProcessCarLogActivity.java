/*
 * Screen for editing the in-trip part of a car log: a list of route records (place and time), a
 * list of yes/no inspection items and a free-text problem description. onCreate binds views,
 * builds both lists around list objects that the adapters share, prepares the time picker, then
 * loads the existing log by the intent's "carLogId" extra and fills those shared lists from the
 * response. Row callbacks from the adapters edit the shared beans in place. onClick validates
 * every route and inspection row before submitCarLog posts the same lists back and closes the
 * screen on success.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogProcessInspectionRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogProcessRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.bean.AddProcessCarLogBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDriverInformationBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bigkoo.pickerview.c.b_2;
import com.bigkoo.pickerview.e.g;
import com.bigkoo.pickerview.g.c_2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProcessCarLogActivity extends MainBaseActivity {

    @BindView(R.id.add_process_car_log_back)
    ImageButton mBack;
    @BindView(R.id.add_process_car_log_add_route)
    AutoRelativeLayout mAddRoute;
    @BindView(R.id.add_process_car_log_problem)
    EditText mProblem;
    @BindView(R.id.add_process_car_log_route_recyclerview)
    RecyclerView mRouteRecyclerview;
    @BindView(R.id.add_process_car_log_inspection_recyclerview)
    RecyclerView mInspectionRecyclerview;
    @BindView(R.id.add_process_car_log_submit)
    TextView mSubmit;
    @BindView(R.id.add_process_car_log_loading)
    ImageView mLoading;
    @BindView(R.id.add_process_car_log_multi)
    MultiStateView mMulti;


    /**
     * Each adapter is built over one of the lists below and reads it directly, so changes only
     * show after a notifyDataSetChanged call.
     */
    private CarLogProcessRecyclerviewAdapter routeAdapter;
    private CarLogProcessInspectionRecyclerviewAdapter inspectionAdapter;


    /**
     * Created once in initRouteList and never reassigned; loading, adding, deleting and editing
     * all mutate this same instance so the adapter keeps seeing it.
     */
    private List<AddProcessCarLogBean.DataBean.DriveCheckCenterLogExtVOListBean> routeLogs;
    private List<AddProcessCarLogBean.DataBean.DriveCenterOptionsVOListBean> inspectionOptions;

    /**
     * Built once in initTimePicker; its date callback writes into routeLogs at pickedRouteIndex.
     */
    private c_2 timePicker;
    /**
     * Set by the adapter's time click and read later by the picker callback, so the chosen time
     * goes to the row that was clicked last.
     */
    private int pickedRouteIndex;
    /**
     * Shown only while a submit is in flight and dismissed on every exit path of submitCarLog.
     */
    private QMUITipDialog loadingDialog;
    // 隐藏id
    private String carLogId;

    /**
     * The order matters: views must be bound before any init uses them, and both lists must exist
     * before loadCarLog's response clears and refills them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_process_car_log);
        ButterKnife.bind(this);
        initLoadingAndRetry();
        initRouteList();
        initInspectionList();
        initTimePicker();
        loadCarLog();
    }

    // 初始化驾驶行程途中经过路线RecyclerView
    private void initRouteList() {
        routeLogs = new ArrayList<>();
        // Nested scrolling is turned off so these lists scroll with the page rather than on their
        // own.
        mRouteRecyclerview.setNestedScrollingEnabled(false);
        mRouteRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        routeAdapter = new CarLogProcessRecyclerviewAdapter(this, routeLogs);
        mRouteRecyclerview.setAdapter(routeAdapter);
        routeAdapter.setListener(new CarLogProcessRecyclerviewAdapter.ProcessRecordListener() {
            @Override public void onLocationChanged(int position, String location) {
                // The typed location is written straight into the bean without a notify, so the
                // row being edited is not rebound while the user types.
                routeLogs.get(position).setCheckLocation(location);
            }

            @Override public void onDeleteClick(View view, int position) {
                // The row is removed from the shared list, then the whole list is refreshed so
                // positions after it renumber.
                routeLogs.remove(position);
                routeAdapter.notifyDataSetChanged();
            }

            @Override public void onTimeClick(View view, int position) {
                // Only the index is remembered here; the date is applied later in the picker
                // callback.
                pickedRouteIndex = position;
                timePicker.x();
            }
        });
    }

    // 初始化隐患检查RecyclerView
    private void initInspectionList() {
        inspectionOptions = new ArrayList<>();
        mInspectionRecyclerview.setNestedScrollingEnabled(false);
        mInspectionRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        inspectionAdapter = new CarLogProcessInspectionRecyclerviewAdapter(this, inspectionOptions);
        mInspectionRecyclerview.setAdapter(inspectionAdapter);
        inspectionAdapter.setListener(new CarLogProcessInspectionRecyclerviewAdapter.ProcessInspectionListener() {
            @Override public void onYesClick(View view, int position) {
                // Yes stores 1 and no stores 0 on the option; submit refuses options still at any
                // other status.
                inspectionOptions.get(position).setIsStatus(1);
                inspectionAdapter.notifyDataSetChanged();
            }

            @Override public void onNoClick(View view, int position) {
                inspectionOptions.get(position).setIsStatus(0);
                inspectionAdapter.notifyDataSetChanged();
            }
        });
    }

    // 时间选择器
    private void initTimePicker() {
        timePicker = new b_2(AddProcessCarLogActivity.this, new g() {
            // The picked date is stored at minute precision in the "yyyy-MM-dd HH:mm" text format,
            // the same format used for new rows, then the route list is redrawn.
            @Override public void a(Date date, View v) {
                routeLogs.get(pickedRouteIndex)
                        .setCheckTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                routeAdapter.notifyDataSetChanged();
                timePicker.f();
            }
        }).J(new boolean[] { true, true, true, true, true, false }).j("取消").A("确认")
                .i(getResources().getColor(R.color.color9))
                .z(getResources().getColor(R.color.main2_color)).k(16)
                .B(getResources().getColor(R.color.color3)).C(getResources().getColor(R.color.colora))
                .t(2.5f).I("选择时间").v(true).r("年", "月", "日", "时", "分", "秒").b();
    }

    // loading和重新加载
    private void initLoadingAndRetry() {
        // Built once here and reused for each submit.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        // Retry hides the error view, shows the loading image again and repeats the same load
        // request.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCarLog();
            }
        });
    }


    // 加载车辆日志信息
    private void loadCarLog() {
        // With no network the request is skipped and the error view asks the user to check the
        // connection, with the same retry button.
        if (NetworkUtils.isNetworkAvailable()) {
            // 请求参数
            Map<String, Object> parmaMap = new HashMap<>();
            // The log to load is named by the "carLogId" intent extra; submit sends the same extra
            // again.
            parmaMap.put("id", getIntent().getStringExtra("carLogId"));

            new DataPresenter<AddProcessCarLogBean>(new BaseView<AddProcessCarLogBean>() {
                @Override
                public void showData(AddProcessCarLogBean bean) {
                    // Only result code "1000" fills the form; any other code shows the service
                    // error view with a retry button.
                    if ("1000".equals(bean.getResultCode())) {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.GONE);
                        carLogId = bean.getData().getId();
                        routeLogs.clear();
                        routeLogs.addAll(bean.getData().getDriveCheckCenterLogExtVOList());
                        // When the server returns no route records, one blank row stamped with the
                        // current time is added, so the form starts with at least one record to
                        // fill in.
                        if (routeLogs.size() == 0) {
                            routeLogs.add(new AddProcessCarLogBean.DataBean.DriveCheckCenterLogExtVOListBean(
                                    "",
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()))));
                        }
                        routeAdapter.notifyDataSetChanged();
                        // Inspection options are replaced as a whole, keeping whatever status each
                        // option came back with.
                        inspectionOptions.clear();
                        inspectionOptions.addAll(bean.getData().getDriveCenterOptionsVOList());
                        inspectionAdapter.notifyDataSetChanged();
                        mProblem.setText(bean.getData().getProblemDesc());
                    } else {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                                "重新加载", R.color.main2_color);
                    }
                }

                // A failed request shows the same service error view as an unexpected result code.
                @Override public void showFailureMessage(String code, String msg) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                            "重新加载", R.color.main2_color);
                }

                // Runs after the request finishes, so the loading image is hidden whichever way it
                // ended.
                @Override public void showFinish() {
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/driveCheckCenterLog/getCenterCarCheckLog",
                    parmaMap, false, AddProcessCarLogBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),
                    "重新加载", R.color.main2_color);
        }
    }

    /**
     * One handler serves the add-route, back and submit buttons, switching on the clicked view's
     * id.
     */
    @OnClick({ R.id.add_process_car_log_add_route, R.id.add_process_car_log_back,
            R.id.add_process_car_log_submit }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_process_car_log_add_route:
                // A new row starts with an empty location and the current time, so the user must
                // still type a place before submitting.
                routeLogs.add(new AddProcessCarLogBean.DataBean.DriveCheckCenterLogExtVOListBean("",
                        new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()))));
                routeAdapter.notifyDataSetChanged();
                break;
            case R.id.add_process_car_log_submit:
                // 检查路线
                for (int i = 0; i < routeLogs.size(); i++) {
                    if (TextUtils.isEmpty(routeLogs.get(i).getCheckLocation())) {
                        ToastUtils.showLong("请填写记录" + (i + 1) + "中的地点");
                        return;
                    }
                    if (TextUtils.isEmpty(routeLogs.get(i).getCheckTimeStr())) {
                        ToastUtils.showLong("请选择记录" + (i + 1) + "中的时间");
                        return;
                    }
                }
                if (inspectionOptions != null || inspectionOptions.size() > 0) {
                    // Any option left at status 2, a value that neither the yes nor the no handler
                    // sets, blocks submit and names that option in the toast.
                    for (int i = 0; i < inspectionOptions.size(); i++) {
                        if (inspectionOptions.get(i).getIsStatus() == 2) {
                            ToastUtils.showLong("请选择" + inspectionOptions.get(i).getOptionsName() + "是否合格");
                            return;
                        }
                    }
                }
                // Reached only when every route row has a place and time and no inspection option
                // is left at status 2.
                submitCarLog();
                break;
            case R.id.add_process_car_log_back:
                finish();
                break;
            default:
                break;
        }
    }


    // 提交车辆日志信息
    private void submitCarLog() {
        // The dialog is shown before the network check, so the offline branch below must dismiss
        // it too.
        loadingDialog.show();
        if (NetworkUtils.isNetworkAvailable()) {
            // 请求参数
            Map<String, Object> parmaMap = new HashMap<>();
            // Both ids are sent: the intent's car log id and the record id saved from the load
            // response.
            parmaMap.put("carLogId", getIntent().getStringExtra("carLogId"));
            parmaMap.put("id", carLogId);
            parmaMap.put("problemDesc", mProblem.getText().toString());
            // The shared lists go into the request as they are, including edits made in place by
            // the row callbacks.
            parmaMap.put("driveCheckCenterLogExtVOList", routeLogs);
            parmaMap.put("driveCenterOptionsVOList", inspectionOptions);
            new DataPresenter<CarLogDriverInformationBean>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean bean) {
                    loadingDialog.dismiss();
                    // On success the screen closes; on any other code it stays open with the
                    // entered data so the user can submit again.
                    if ("1000".equals(bean.getResultCode())) {
                        ToastUtils.showLong("提交成功");
                        finish();
                    } else {
                        ToastUtils.showLong(getString(R.string.error_service));
                    }
                }

                @Override public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(getString(R.string.error_service));
                }

                // Dismissed here as well, since this runs whether the request succeeded or failed.
                @Override public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/driveCheckCenterLog/addCenterCarCheckLog",
                    parmaMap, false, CarLogDriverInformationBean.class);
        } else {
            // No network: the dialog opened at the top is closed and nothing is sent.
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }


}
