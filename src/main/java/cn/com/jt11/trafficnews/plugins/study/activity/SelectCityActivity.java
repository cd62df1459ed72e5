/*
 * Shows a list of provinces and a list of the selected province's cities, all loaded in one
 * request keyed by the queryType extra. initViews creates both backing lists and adapters before
 * loadCities runs. On a successful load the first province is preselected and its cities are
 * shown, and tapping a province swaps the city list's contents. Tapping an entry inside a city
 * opens SelectCategoryActivity with that city's area data and the tapped entry's dictValue and
 * subsystemId. Offline, server errors and empty data are shown in the multi-state view over the
 * init container; reload is offered for every case except empty data.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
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
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectCityRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectProvinceListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCityBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市页面
 */
public class SelectCityActivity extends MainBaseActivity {

    // 返回
    @BindView(R.id.select_city_init_back)
    ImageButton mInitBack;
    // 搜索框
    @BindView(R.id.select_city_search)
    AutoLinearLayout mSearch;
    // 城市列表
    @BindView(R.id.select_city_recyclerview)
    RecyclerView mCityRecyclerview;
    // 返回键
    @BindView(R.id.select_city_back)
    ImageButton mBack;
    /**
     * Loading spinner, hidden in every outcome of a load.
     */
    @BindView(R.id.select_city_loading)
    ImageView mLoading;
    // 多状态View
    @BindView(R.id.select_city_multi)
    MultiStateView mMulti;
    /**
     * Shown while loading and in every error or empty state; hidden once provinces arrive.
     */
    @BindView(R.id.select_city_init)
    AutoLinearLayout selectCityInit;
    /**
     * Holds the province list, driven by provinceAdapter.
     */
    @BindView(R.id.select_save_recyclerview)
    RecyclerView mSaveRecyclerview;

    // 偏好设置
    private SharedPrefs preferences;

    // 省份适配器
    private SelectProvinceListAdapter provinceAdapter;

    // 城市适配器
    private SelectCityRecyclerAdapter cityAdapter;

    // 省份
    private List<SelectCityBean.DataBean> provinces;

    // 城市
    private List<CitiesBean> cities;

    // 当前选中得到省份的名称
    private String currentProvinceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        // 初始化View
        initViews();
        // 加载城市
        loadCities();
    }

    /**
     * 加载省份城市
     */
    private void loadCities() {
        // When offline, the init container and the network error state are shown with a reload
        // button, and no request is sent.
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
            map.put("queryType", getIntent().getStringExtra("queryType"));
            new DataPresenter<>(new BaseView<SelectCityBean>() {
                @Override
                public void showData(SelectCityBean data) {
                    try {
                        // The container is hidden first; the empty and error branches below show
                        // it again.
                        selectCityInit.setVisibility(View.GONE);
                        mLoading.setVisibility(View.GONE);
                        if ("1000".equals(data.getResultCode())) {
                            selectCityInit.setVisibility(View.GONE);
                            mMulti.setVisibility(View.GONE);
                            // Null or empty data is not treated as an error: the no-data state is
                            // shown with its reload button hidden.
                            if (data.getData() != null && data.getData().size() > 0) {
                                provinces.addAll(data.getData());
                                // Preselects index 0. For provinces [A, B], currentProvinceName
                                // becomes A's name, cities receives A's cities, and A is
                                // highlighted.
                                currentProvinceName = provinces.get(0).getAreaName();
                                cities.addAll(provinces.get(0).getCities());
                                provinceAdapter.setSelectedPosition(0);
                                cityAdapter.notifyDataSetChanged();
                                provinceAdapter.notifyDataSetChanged();
                            } else {
                                selectCityInit.setVisibility(View.VISIBLE);
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                mMulti.setButtonVisibility(View.GONE);
                            }
                        } else {
                            // Any code other than "1000" shows the service error state with a
                            // reload button.
                            selectCityInit.setVisibility(View.VISIBLE);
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
                        // A transport failure shows the init container and the service error
                        // state, and hides the spinner.
                        selectCityInit.setVisibility(View.VISIBLE);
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
            }).requestDataEncrypted(SharedPrefs.API_BASE_URL + "/areaDict/findListInfo", map, false, SelectCityBean.class);
        } else {
            selectCityInit.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 初始化View
     */
    private void initViews() {
        preferences = SharedPrefs.getInstance(BaseApplication.getContext());

        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restores the loading look (init container and spinner) before requesting
                // again.
                selectCityInit.setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCities();
            }
        });

        provinces = new ArrayList<>();
        mSaveRecyclerview.setLayoutManager(new LinearLayoutManager(SelectCityActivity.this));
        provinceAdapter = new SelectProvinceListAdapter(SelectCityActivity.this, provinces);
        mSaveRecyclerview.setAdapter(provinceAdapter);
        provinceAdapter.setListener(new SelectProvinceListAdapter.OnProvinceClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A province tap updates the name, the highlight and the city list together, so
                // the extras sent from a city tap match the shown province.
                currentProvinceName = provinces.get(position).getAreaName();
                provinceAdapter.setSelectedPosition(position);
                provinceAdapter.notifyDataSetChanged();
                // Clearing first leaves only the tapped province's cities in the list.
                cities.clear();
                cities.addAll(provinces.get(position).getCities());
                cityAdapter.notifyDataSetChanged();
            }
        });

        cities = new ArrayList<>();
        mCityRecyclerview.setLayoutManager(new LinearLayoutManager(SelectCityActivity.this));
        cityAdapter = new SelectCityRecyclerAdapter(SelectCityActivity.this, cities);
        mCityRecyclerview.setAdapter(cityAdapter);
        cityAdapter.setListener(new SelectCityRecyclerAdapter.OnCityClickListener() {
            @Override
            public void onItemClick(View view, int flag, int position) {
                // flag indexes the cities list and position indexes that city's getUacAreaDictVOS
                // list; flag 2 with position 0 means the third city and its first entry. The
                // city's areaNo is sent both as areaNo and as cityId, and source is sent as the
                // int 1.
                Intent cities = new Intent(SelectCityActivity.this, SelectCategoryActivity.class);
                cities.putExtra("areaNo", SelectCityActivity.this.cities.get(flag).getAreaNo());
                cities.putExtra("provinceName", currentProvinceName);
                cities.putExtra("areaName", SelectCityActivity.this.cities.get(flag).getAreaName());
                cities.putExtra("cityId", SelectCityActivity.this.cities.get(flag).getAreaNo());
                cities.putExtra("dictValue", SelectCityActivity.this.cities.get(flag).getUacAreaDictVOS().get(position).getDictValue());
                cities.putExtra("subsystemId", SelectCityActivity.this.cities.get(flag).getUacAreaDictVOS().get(position).getSubsystemId());
                cities.putExtra("source", 1);
                startActivity(cities);
            }
        });
    }

    /**
     * Both back buttons finish the page and the search bar opens SearchCityActivity; an id that
     * matches no case does nothing.
     */
    @OnClick({2131233144, 2131233147, 2131233146, 2131233156})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_city_back:
                finish();
                break;
            case R.id.select_city_init_back:
                finish();
                break;
            case R.id.select_city_search:
                startActivity(new Intent(SelectCityActivity.this, SearchCityActivity.class));
                break;
        }
    }
}
