/*
 * Shows the pre-drive inspection details of a driving log as a list of check items and a
 * two-column photo grid, where tapping a photo opens BrowsePicturesActivity at that index. The
 * intent's "source" extra picks the mode. With 3, the screen shows only the photos passed in the
 * intent under a rectification title and sends no request. Otherwise it posts carLogId, dangerType
 * and the source value to the server and fills both lists from the reply. The loading image shows
 * during a request, and MultiStateView replaces it with a retry button on a network, server or
 * result-code failure.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogDetailStartInspectionPhotoRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogDetalStartInspectionContentRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDetalStartInspectionBean;
import cn.com.jt11.trafficnews.plugins.news.activity.BrowsePicturesActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行车日志行车日志详情 开车前检查
 */
public class CarLogDetalStartInspectionActivity extends MainBaseActivity {
    @BindView(R.id.car_log_detal_start_inspection_back)
    ImageButton mBack;
    @BindView(R.id.car_log_detal_start_inspection_title)
    TextView mTitle;
    @BindView(R.id.car_log_detal_start_inspection_content_recyclerview)
    RecyclerView mContentRecyclerview;
    @BindView(R.id.car_log_detal_start_inspection_top_layout)
    AutoLinearLayout mTopLayout;
    @BindView(R.id.car_log_detal_start_inspection_photo_title)
    TextView mPhotoTitle;
    @BindView(R.id.car_log_detal_start_inspection_photo_recyclerview)
    RecyclerView mPhotoRecyclerview;
    @BindView(R.id.car_log_detal_start_inspection_loading)
    ImageView mLoading;
    @BindView(R.id.car_log_detal_start_inspection_multi)
    MultiStateView mMulti;


    /**
     * This is the backing list of contentAdapter; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    private List<CarLogDetalStartInspectionBean.DataBean.DriveCheckSafeSubLogVOListBean> contentList;
    private CarLogDetalStartInspectionContentRecyclerviewAdapter contentAdapter;

    /**
     * Declared as ArrayList because the whole list goes into the browse intent as an extra, and it
     * is refilled in place for photoAdapter.
     */
    private ArrayList<String> photoList;
    private CarLogDetailStartInspectionPhotoRecyclerviewAdapter photoAdapter;
    //  source 页面类型, 3 时只展示传入的整改照片
    private int sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_log_detal_start_inspection);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        // Retry hides the error view, shows the loading image and repeats the request; sourceType
        // is already set, so the same query runs again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadInspectionContent();
            }
        });

        contentList = new ArrayList<>();
        mContentRecyclerview.setNestedScrollingEnabled(false);
        mContentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new CarLogDetalStartInspectionContentRecyclerviewAdapter(this, contentList);
        mContentRecyclerview.setAdapter(contentAdapter);

        photoList = new ArrayList<>();
        mPhotoRecyclerview.setNestedScrollingEnabled(false);
        // The grid shows two photos per row.
        mPhotoRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        photoAdapter = new CarLogDetailStartInspectionPhotoRecyclerviewAdapter(CarLogDetalStartInspectionActivity.this, photoList);
        mPhotoRecyclerview.setAdapter(photoAdapter);
        photoAdapter.setListener(new CarLogDetailStartInspectionPhotoRecyclerviewAdapter.OnPhotoClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CarLogDetalStartInspectionActivity.this, BrowsePicturesActivity.class);
                // The full URL list and the tapped index are both passed, so the viewer receives
                // every photo along with the starting position.
                intent.putExtra("list", photoList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        // A missing extra defaults to 0, which takes the network branch below.
        sourceType = getIntent().getIntExtra("source",0);
        if (sourceType == 3){
            mTitle.setText(getIntent().getStringExtra("title"));
            mPhotoTitle.setText("整改照片");
            mTopLayout.setVisibility(View.GONE);
            // In this mode the caller must supply a "list" extra, because getStringArrayListExtra
            // returns null when it is absent and ArrayList.addAll(null) throws
            // NullPointerException.
            photoList.addAll(getIntent().getStringArrayListExtra("list"));
            photoAdapter.notifyDataSetChanged();
            // No request runs in this mode, so the loading image is hidden here directly.
            mLoading.setVisibility(View.GONE);
        }else {
            loadInspectionContent();
        }
    }

    // 获取各种检查项
    private void loadInspectionContent() {
        // When offline, no request is made and the network error view with retry is shown instead.
        if (NetworkUtils.isConnected()){
            Map<String,String> params = new HashMap<>();
            params.put("id",getIntent().getStringExtra("carLogId"));
            params.put("dangerType",getIntent().getStringExtra("dangerType"));
            // The source value is sent as a string; for example, 0 becomes "0".
            params.put("checkQuery",sourceType+"");
            DataPresenter dataPresenter = new DataPresenter<>(new BaseView<CarLogDetalStartInspectionBean>() {
                @Override
                public void showData(CarLogDetalStartInspectionBean carLogDetalStartInspectionBean) {
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" counts as success, and any other code shows the
                    // service error view with retry.
                    if ("1000".equals(carLogDetalStartInspectionBean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // The check items are cleared before the refill so that a retry replaces
                        // the rows instead of adding duplicates.
                        contentList.clear();
                        contentList.addAll(carLogDetalStartInspectionBean.getData().getDriveCheckSafeSubLogVOList());
                        contentAdapter.notifyDataSetChanged();
                        // The photos are replaced only when the reply includes an image list; when
                        // it is null, the previous photos stay.
                        if (carLogDetalStartInspectionBean.getData().getDriveCheckStartSafeImgVOList() != null){
                            photoList.clear();
                            for (int i = 0; i < carLogDetalStartInspectionBean.getData().getDriveCheckStartSafeImgVOList().size(); i++) {
                                photoList.add(carLogDetalStartInspectionBean.getData().getDriveCheckStartSafeImgVOList().get(i).getImgUrl());
                            }
                        }
                        // This sits outside the null check, so the grid is refreshed in either
                        // case.
                        photoAdapter.notifyDataSetChanged();
                    }else {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载", R.color.main2_color);
                    }

                }

                @Override
                public void showFailureMessage(String errorCode, String falureMessage) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载", R.color.main2_color);
                }

                @Override
                public void showFinish() {
                    // This only hides the loading image; showing the error view is left to the
                    // failure callbacks.
                    mLoading.setVisibility(View.GONE);
                }
            });
            // The request goes to the shared apiUrl base plus the check-content path, and the
            // reply is parsed as CarLogDetalStartInspectionBean into showData.
            dataPresenter.requestDataEncrypted(SharedPrefs.apiUrl + "/safe/driveCheckStartLog/getDriveCheckContent", params, false, CarLogDetalStartInspectionBean.class);
        }else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载", R.color.main2_color);
        }
    }
    /**
     * The back button only closes this screen; the ViewBinding's debounced listener calls this
     * method.
     */
    @OnClick(R.id.car_log_detal_start_inspection_back)
    public void onClick() {
        finish();
    }
}
