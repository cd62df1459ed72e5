/*
 * Lets the user pick a province and then a city-level subsystem for the education type given in
 * the launching Intent, then routes onward according to its "isJump" extra. onCreate binds the
 * views and builds both lists and their adapters in initViews, and only then calls loadAreaList.
 * The callback of loadAreaList fills the shared provinceList and cityList that the two adapters
 * display. Tapping a province swaps cityList for that province's cities. Tapping a city shows a
 * contact dialog, opens another selection screen, or calls submitSubsystem to save the choice on
 * the server. The retry button of the state view runs loadAreaList again.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.FilterCityListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectProvinceListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCityBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectNewEducationTypeActivity extends MainBaseActivity {
    @BindView(R.id.exam_list_back)
    ImageButton mBack;
    @BindView(R.id.activity_select_new_education_type_save_recyclerview)
    RecyclerView mSaveRecyclerview;
    @BindView(R.id.activity_select_new_education_type_city_recyclerview)
    RecyclerView mCityRecyclerview;
    @BindView(R.id.activity_select_new_education_type_save_loading)
    ImageView mLoading;
    @BindView(R.id.activity_select_new_education_type_save_multi)
    MultiStateView mMulti;
    /**
     * Spinner shown while submitSubsystem waits; it is created in initViews, so it exists before
     * any city tap can call submitSubsystem.
     */
    private QMUITipDialog loadingDialog;
    private int selectedProvincePosition;
    /**
     * Holds whichever dialog was built last (the no-area notice or the contact dialog) so that its
     * button callback can dismiss it.
     */
    private CheckInformationDialog informationDialog;
    /**
     * Backing list for the province column; the same instance is handed to provinceAdapter, so it
     * is cleared and refilled in place, never replaced.
     */
    private List<SelectCityBean.DataBean> provinceList;
    private SelectProvinceListAdapter provinceAdapter;
    /**
     * Cities of the selected province, shared by reference with cityAdapter; each load or province
     * tap clears it and copies the new cities in.
     */
    private List<CitiesBean> cityList;
    private FilterCityListAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_new_education_type);
        // Binding must follow setContentView and come before initViews, which uses the bound
        // RecyclerViews and state view.
        ButterKnife.bind(this);
        // Lets the layout extend under the status bar while keeping the insets stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        // initViews must run first, because the request callback in loadAreaList writes into the
        // lists and adapters created there.
        initViews();
        loadAreaList();
    }

    /**
     * 请求网络，获取省市数据
     */
    private void loadAreaList() {
        // Without a connection no request is sent; the retry view shows the network message
        // instead.
        if (NetworkUtils.isConnected()) {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            mMap.put("educationType", getIntent().getStringExtra("educationType"));
            new DataPresenter<>(new BaseView<SelectCityBean>() {
                @Override
                public void showData(SelectCityBean data) {
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" counts as success; any other code, including null,
                    // shows the service-error retry view.
                    if ("1000".equals(data.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // Clearing before addAll keeps a reload from appending a second copy of
                        // the provinces.
                        provinceList.clear();
                        provinceList.addAll(data.getData());
                        provinceAdapter.notifyDataSetChanged();
                        cityList.clear();
                        if (provinceList != null && provinceList.size() > 0) {
                            // Province 0's cities are shown first, matching the selection set to 0
                            // in initViews.
                            cityList.addAll(provinceList.get(0).getCities());
                            cityAdapter.notifyDataSetChanged();
                        }

                        //没有可选地区时提示联系管理员开通权限
                        if (provinceList.size() == 0) {
                            CheckInformationDialog.DialogBuilder dialogBuilder = new CheckInformationDialog.DialogBuilder(SelectNewEducationTypeActivity.this);
                            informationDialog = dialogBuilder.setMainTitle("系统提示")//设置标题
                                    .setTitle2("请联系管理员开通使用权限")//设置标题
                                    .setCloseVisible(false)//关闭按钮隐藏
                                    .setLeftButton("确定", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            informationDialog.dismiss();
                                            finish();
                                        }
                                    })//设置按钮监听事件
                                    .build();
                            // Neither Back nor a tap outside closes this notice, so the only way
                            // out is the button, which also finishes the activity.
                            informationDialog.setCancelable(false);
                            informationDialog.setCanceledOnTouchOutside(false);
                            informationDialog.show();
                        }
                    } else {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    // The toast appears only when code is "1". The retry view is shown for
                    // every failure.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(SharedPrefs.COURSE_URL + "/areaDict/findAreaListInfo", mMap, false, SelectCityBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 切换子系统
     */
    private void submitSubsystem(String subsystemId) {
        // Offline, only a toast is shown; no request is made and the loading dialog is not opened.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("isExperience", "0");
            map.put("subsystemId", subsystemId);
            // Appending "" turns a missing educationType extra into the text "null" rather than a
            // null map value.
            map.put("educationType", getIntent().getStringExtra("educationType") + "");
            // getIntExtra falls back to 0 when the extra is absent, giving "0"; through the city
            // tap this method is reached only with isJump 3, so "3" is sent.
            map.put("isJump", getIntent().getIntExtra("isJump", 0) + "");
            new DataPresenter<>(new BaseView<SubmitStudyBean>() {
                @Override
                public void showData(SubmitStudyBean data) {
                    loadingDialog.dismiss();
                    if ("1000".equals(data.getResultCode())) {
                        // On success the study screen opens with source "1", ViewManager is asked
                        // to close this screen and the city search screen, and finish() closes
                        // this one as well.
                        Intent intent = new Intent(SelectNewEducationTypeActivity.this, PrimevalStudyActivity.class);
                        intent.putExtra("source", "1");
                        startActivity(intent);
                        ViewManager.getInstance().finishActivity(SelectNewEducationTypeActivity.class);
                        ViewManager.getInstance().finishActivity(SearchCityActivity.class);
                        finish();
                    } else {
                        // Any code other than "1000" shows the server's own description.
                        ToastUtils.showShortOnMainThread(data.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    // Only failure code "1" gets a toast; other failures just close the loading
                    // dialog.
                    if ("1".equals(code)) {
                        ToastUtils.showShortOnMainThread("切换失败：1");
                    }
                }

                @Override
                public void showFinish() {
                }
            }).requestData(SharedPrefs.API_URL + "/uc/user/completeExtInfo", map, SubmitStudyBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }

    }

    private void initViews() {
        loadingDialog = new QMUITipDialog.Builder(SelectNewEducationTypeActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        provinceList = new ArrayList<>();
        mSaveRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter = new SelectProvinceListAdapter(this, provinceList);
        mSaveRecyclerview.setAdapter(provinceAdapter);
        // Row 0 is preselected before any data arrives, so the first province is highlighted when
        // showData copies its cities.
        provinceAdapter.setSelectedPosition(0);
        provinceAdapter.setListener(new SelectProvinceListAdapter.OnProvinceClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped position indexes provinceList directly; for example, tapping row 2
                // copies provinceList.get(2)'s cities into cityList and redraws the grid.
                selectedProvincePosition = position;
                provinceAdapter.setSelectedPosition(position);
                provinceAdapter.notifyDataSetChanged();
                cityList.clear();
                cityList.addAll(provinceList.get(position).getCities());
                cityAdapter.notifyDataSetChanged();
            }
        });

        // cityList is created after the province listener is registered; the listener only runs on
        // a tap, and initViews has finished by then.
        cityList = new ArrayList<>();
        mCityRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        cityAdapter = new FilterCityListAdapter(this, cityList);
        mCityRecyclerview.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new FilterCityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // isEnter 2 is checked first and shows the contact dialog. Otherwise isJump 1
                // opens SelectStudentStatusActivity, 3 saves the subsystem at once, and any other
                // value, including the default 0, opens SelectCategoryActivity. For example,
                // isEnter 1 with isJump 3 calls submitSubsystem.
                if (cityList.get(position).getIsEnter() == 2) {
                    CheckInformationDialog.DialogBuilder dialogBuilder = new CheckInformationDialog.DialogBuilder(SelectNewEducationTypeActivity.this);
                    informationDialog = dialogBuilder.setMainTitle("系统提示")//设置标题
                            .setTitle2("您没有当前系统学习权限")//设置标题
                            .setSubTitle("需要学习，  请联系")//设置描述文
                            .setThirdTitle(cityList.get(position).getContactPerson() + " " + cityList.get(position).getPhone())//设置描述文
                            .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call.
                                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cityList.get(position).getPhone())); //打开拨号界面
                                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(dialIntent);
                                    informationDialog.dismiss();
                                }
                            })//设置按钮监听事件
                            .build();
                    informationDialog.show();
                } else if (getIntent().getIntExtra("isJump", 0) == 1) {
                    //isJump为1时跳转到身份类别选择
                    Intent intent = new Intent(SelectNewEducationTypeActivity.this, SelectStudentStatusActivity.class);
                    intent.putExtra("educationType", getIntent().getStringExtra("educationType"));
                    intent.putExtra("subsystemId", cityList.get(position).getSubsystemId());
                    // An empty categoryValue makes SelectStudentStatusActivity leave industryType
                    // out of its requests.
                    intent.putExtra("categoryValue", "");
                    intent.putExtra("isJump", getIntent().getIntExtra("isJump", 0));
                    startActivity(intent);
                } else if (getIntent().getIntExtra("isJump", 0) == 3) {
                    //isJump为3时直接切换子系统
                    submitSubsystem(cityList.get(position).getSubsystemId());
                } else {
                    Intent intent = new Intent(SelectNewEducationTypeActivity.this, SelectCategoryActivity.class);
                    intent.putExtra("subsystemId", cityList.get(position).getSubsystemId());
                    intent.putExtra("educationType", getIntent().getStringExtra("educationType"));
                    intent.putExtra("isJump", getIntent().getIntExtra("isJump", 0));
                    startActivity(intent);
                }
            }
        });

        // Retry hides the state view and shows the loading image before reloading; showData or
        // showFailureMessage hides the image again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadAreaList();
            }
        });
    }

    /**
     * Back closes only this screen.
     */
    @OnClick(R.id.exam_list_back)
    public void onViewClicked() {
        finish();
    }
}
