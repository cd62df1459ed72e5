/*
 * Shows a driving-record list passed in by the screen that started it, and closes when back is
 * tapped. onCreate inflates the layout, binds the annotated fields, then builds the list. That
 * order is required because initRecyclerView uses mRecyclerview and mLoading, which stay null
 * until bind runs.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import java.util.List;

public class CarLogDetailDrivingRecordActivity extends MainBaseActivity {

    @BindView(R.id.car_log_detail_driving_record_back)
    ImageButton mBack;
    @BindView(R.id.car_log_detail_driving_record_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.car_log_detail_driving_record_loading)
    ImageView mLoading;
    @BindView(R.id.car_log_detail_driving_record_multi)
    MultiStateView mMulti;

    private void initRecyclerView() {
        // Reads the "list" extra as a raw List. If the extra is missing, null is passed straight
        // to the adapter.
        List list = (List) getIntent().getSerializableExtra("list");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(CarLogDetailDrivingRecordActivity.this));
        final CarLogDetailDrivingRecordRecyclerviewAdapter adapter = new CarLogDetailDrivingRecordRecyclerviewAdapter(CarLogDetailDrivingRecordActivity.this, list);
        mRecyclerview.setAdapter(adapter);
        // The loading image is hidden as soon as the adapter is set, since the list data arrives
        // with the intent.
        mLoading.setVisibility(View.GONE);
    }

    @OnClick(R.id.car_log_detail_driving_record_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_log_detail_driving_record);
        ButterKnife.bind(this);
        initRecyclerView();
    }
}
