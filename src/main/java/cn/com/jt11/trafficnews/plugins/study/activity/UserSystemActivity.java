/*
 * Shows the current user's system info list, loaded from "/api/student/getStudentSystemInfo".
 * onCreate sets up the list, adapter and reload button first, then loads; a successful answer
 * replaces the list contents in place and notifies the adapter. MultiStateView covers no network,
 * empty data and server errors, and its button shows the loading image and runs the same load
 * again.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.adapter.UserSystemAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.UserSystemBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户的系统信息列表
 */
public class UserSystemActivity extends AppCompatActivity {

    @BindView(R.id.user_system_back)
    ImageButton mBack;
    @BindView(R.id.user_system_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.user_system_loading)
    ImageView mLoading;
    @BindView(R.id.user_system_multi)
    MultiStateView mMulti;
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll,
     * never reassigned, or the adapter would not see new data.
     */
    private List<UserSystemBean.DataBean.SystemInfosBean> systemInfoList;
    private UserSystemAdapter systemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_system);
        ButterKnife.bind(this);
        // Must run before loadSystemInfos, because showData writes to systemInfoList and
        // systemAdapter.
        initRecyclerView();
        loadSystemInfos();
    }

    private void loadSystemInfos() {
        // Offline, no request is sent; the network error view is shown with its reload button.
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            new DataPresenter<>(new BaseView<UserSystemBean>() {
                @Override
                public void showData(UserSystemBean userSystemBean) {

                    // The try turns any exception while reading the response, such as a null data
                    // object, into the service error view.
                    try {
                        mLoading.setVisibility(View.GONE);
                        if ("1000".equals(userSystemBean.getResultCode())) {
                            mMulti.setVisibility(View.GONE);
                            // A null or empty list shows the no-data view with its button hidden;
                            // the list is not cleared here, so earlier rows stay behind that view.
                            if (userSystemBean.getData().getSystemInfos() != null && userSystemBean.getData().getSystemInfos().size() != 0) {
                                systemInfoList.clear();
                                systemInfoList.addAll(userSystemBean.getData().getSystemInfos());
                                systemAdapter.notifyDataSetChanged();
                            } else {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                mMulti.setButtonVisibility(View.GONE);
                            }
                        } else {
                            // Any code other than "1000" shows the service error view with a
                            // reload button.
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }

                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    // Hides the loading image again but leaves the MultiStateView as showData or
                    // showFailureMessage set it.
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/getStudentSystemInfo", map, false, UserSystemBean.class);
        } else {
            //没有网络
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        systemInfoList = new ArrayList<>();
        systemAdapter = new UserSystemAdapter(this, systemInfoList);
        mRecyclerview.setAdapter(systemAdapter);
        // The click listener is empty, so tapping an item does nothing.
        systemAdapter.setItemClickListener(new UserSystemAdapter.UserSystemItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadSystemInfos();
            }
        });

    }

    @OnClick(R.id.user_system_back)
    public void onViewClicked() {
        finish();
    }
}
