/*
 * Lets the user edit and submit the list of driving records for one car log, whose id arrives as
 * the "carLogId" intent extra. onCreate binds the views and registers on the EventBus, then builds
 * the list and time picker and loads existing records from the server. Both loadDrivingRecords and
 * submitRecords post through DataPresenter. dataList is the one list shared by the adapter, the
 * picker callback, the row listener and the EventBus subscriber. selectedPosition records which
 * row a picked time or a selected driver is written to. Row edits go straight into the beans, so
 * submission sends the same objects the list shows.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import cn.com.jt11.trafficnews.common.utils.ApiConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogDrivingRecordRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDriverInformationBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDrivingRecordBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogSelectNumberPlateBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bigkoo.pickerview.g.c_2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 行车记录
 */
public class AddDrivingRecordCarLogActivity extends MainBaseActivity {

    @BindView(R.id.add_driving_recordcar_log_back)
    ImageButton mBack;
    @BindView(R.id.add_driving_recordcar_log_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.add_driving_recordcar_log_add_record)
    AutoRelativeLayout mAddRecord;
    @BindView(R.id.add_driving_recordcar_log_submit)
    TextView mSubmit;
    @BindView(R.id.add_driving_recordcar_log_loading)
    ImageView mLoading;
    @BindView(R.id.add_driving_recordcar_log_multi)
    MultiStateView mMulti;

    /**
     * Built once in initTimePicker; its callback writes into the row at selectedPosition, so that
     * field must be set before the picker is opened.
     */
    private c_2 timePicker;
    private CarLogDrivingRecordRecyclerviewAdapter adapter;
    /**
     * 选中的行车记录的位置
     */
    private int selectedPosition;
    /**
     * 请求框
     */
    private QMUITipDialog loadingDialog;

    /**
     * 行车记录列表
     */
    private List<CarLogDrivingRecordBean.DataBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_driving_record_car_log);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; this registration is what lets
        // setNumberPlate receive the driver chosen on the selection screen.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // Order matters: initViews creates dataList and the adapter, and both the picker callback
        // and the load response use them.
        initViews();
        initTimePicker();
        loadDrivingRecords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 加载行车记录列表
     * findDriveCarRecordList
     */
    private void loadDrivingRecords() {
        // Offline, no request is made and the error view shows the network message; its reload
        // button, wired in initViews, calls this method again.
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            // Records are looked up by the car log id passed in by the screen that launched this
            // one.
            params.put("id", this.getIntent().getStringExtra("carLogId"));
            new DataPresenter<>(new BaseView<CarLogDrivingRecordBean>() {
                @Override
                public void showData(CarLogDrivingRecordBean data) {
                    // Only result code "1000" counts as success; any other code shows the same
                    // error view as a failed request.
                    if ("1000".equals(data.getResultCode())) {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.GONE);
                        // The list is refilled in place rather than replaced, because the adapter
                        // holds a reference to this same list object.
                        dataList.clear();
                        dataList.addAll(data.getData());
                        // When the server returns no records, one blank row of five empty strings
                        // is added so the user has a row to fill in.
                        if (dataList.size() == 0) {
                            dataList.add(new CarLogDrivingRecordBean.DataBean("", "", "", "", ""));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                                "重新加载", R.color.main2_color);
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                            "重新加载", R.color.main2_color);
                }

                @Override
                public void showFinish() {
                    // Only the spinner is hidden here; whatever error view state showData or
                    // showFailureMessage set is left as it is.
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(ApiConstants.BASE_URL +"/safe/driveCheckStartLog/findDriveCarRecordList",
                    params, false, CarLogDrivingRecordBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),
                    "重新加载", R.color.main2_color);
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        //时间选择器
        timePicker = new com.bigkoo.pickerview.c.b_2(this, new com.bigkoo.pickerview.e.g() {
            @Override
            public void a(Date date, View v) {
                // The chosen date is formatted as "yyyy-MM-dd HH:mm", dropping seconds, and stored
                // as the start time of the row that onTimeClick recorded in selectedPosition.
                CarLogDrivingRecordBean.DataBean dataBean = dataList.get(selectedPosition);
                dataBean.setStartTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                adapter.notifyDataSetChanged();
                timePicker.f();
            }
        }).J(new boolean[]{true, true, true, true, true, false}).j("取消").A("确认")
                .i(getResources().getColor(R.color.color9))
                .z(getResources().getColor(R.color.main2_color))
                .k(16).B(getResources().getColor(R.color.color3)).C(getResources().getColor(R.color.colora))
                .t(2.5f).I("选择时间").v(true).r("年", "月", "日", "时", "分", "秒").b();
    }

    private void initViews() {
        // Used only by submitRecords, which shows it before the request and dismisses it on every
        // outcome.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry puts the spinner back and hides the error view before reloading.
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadDrivingRecords();
            }
        });
        dataList = new ArrayList<>();
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarLogDrivingRecordRecyclerviewAdapter(this, dataList);
        mRecyclerview.setAdapter(adapter);
        adapter.setListener(new CarLogDrivingRecordRecyclerviewAdapter.DrivingRecordListener() {
            @Override
            public void onDeleteClick(View v, int pos) {
                // Removing the bean from the shared list drops it from submission too; the full
                // refresh re-binds the remaining rows at their new positions.
                dataList.remove(pos);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTimeClick(View v, int pos) {
                // The row is stored before the picker opens so the picker callback writes its date
                // to this row.
                selectedPosition = pos;
                timePicker.x();
            }

            @Override
            public void onStartChanged(int pos, String location) {
                // Typed text is saved directly into the row's bean without notifying the adapter.
                dataList.get(pos).setStartLocation(location);
            }

            /**
             * 选择驾驶员事件
             * @param pos
             */
            @Override
            public void onPilotClick(View v, int pos) {
                // The selection screen returns its result over the EventBus, and selectedPosition
                // tells setNumberPlate which row to fill.
                selectedPosition = pos;
                Intent intent = new Intent(AddDrivingRecordCarLogActivity.this,
                        CarLogSelectNumberPlateActivity.class);
                intent.putExtra("numberPlate", dataList.get(pos).getDriverUserId());
                // setNumberPlate accepts only result beans whose type is 2 and ignores the rest.
                intent.putExtra("source", 2);
                startActivity(intent);
            }

            @Override
            public void onEndChanged(int pos, String end) {
                dataList.get(pos).setEndLocation(end);
            }
        });
    }

    /**
     * 提交行车记录
     */
    private void submitRecords() {
        // The dialog is shown first so that every branch below, the offline one included,
        // dismisses it.
        loadingDialog.show();
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("carLogId", this.getIntent().getStringExtra("carLogId"));
            // The list of beans is sent as it stands, including the start and end locations
            // written in place by the row listeners.
            params.put("driveCarRecordVOList", dataList);
            new DataPresenter<>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean data) {
                    loadingDialog.dismiss();
                    // Only code "1000" shows the success toast and closes the screen; any other
                    // code just dismisses the dialog with no message.
                    if ("1000".equals(data.getResultCode())) {
                        ToastUtils.showLong("提交成功");
                        finish();
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(getString(R.string.error_service));
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(ApiConstants.BASE_URL +"/safe/driveCheckStartLog/addDriveCarRecord",
                    params, false, CarLogDriverInformationBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    @OnClick({R.id.add_driving_recordcar_log_back, R.id.add_driving_recordcar_log_add_record, R.id.add_driving_recordcar_log_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_driving_recordcar_log_back://返回
                finish();
                break;
            case R.id.add_driving_recordcar_log_add_record://添加行车记录
                // A blank row of five empty strings is appended at the end, the same shape as the
                // placeholder used when the server returns none.
                dataList.add(new CarLogDrivingRecordBean.DataBean("", "", "",
                        "", ""));
                adapter.notifyDataSetChanged();
                break;
            case R.id.add_driving_recordcar_log_submit://提交
                // Rows are checked in order, each for time, then driver, then start, then end, and
                // the first missing field stops submission with a 1-based row number. For example,
                // an empty driver at i = 1 gives the message for record 2.
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.isEmpty(dataList.get(i).getStartTimeStr())) {
                        ToastUtils.showLong("请选择行驶记录"+(i+1)+"中的发车时间");
                        return;
                    } else if (TextUtils.isEmpty(dataList.get(i).getDriverUserName())) {
                        ToastUtils.showLong("请选择行驶记录"+(i+1)+"中的驾驶员");
                        return;
                    } else if (TextUtils.isEmpty(dataList.get(i).getStartLocation())) {
                        ToastUtils.showLong("请填写行驶记录"+(i+1)+"中的始发点");
                        return;
                    } else if (TextUtils.isEmpty(dataList.get(i).getEndLocation())) {
                        ToastUtils.showLong("请填写行驶记录"+(i+1)+"中的终点");
                        return;
                    }
                }
                submitRecords();
                break;
        }
    }

    @Subscribe
    public void setNumberPlate(CarLogSelectNumberPlateBean.DataBean.ListBean bean) {
        // Only type 2 beans are handled; the driver's real name and id go to the row stored in
        // selectedPosition by onPilotClick.
        if (bean.getType() == 2) {
            dataList.get(selectedPosition).setDriverUserName(bean.getRealName());
            dataList.get(selectedPosition).setDriverUserId(bean.getId());
            adapter.notifyDataSetChanged();
        }
    }
}
