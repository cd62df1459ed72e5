/*
 * Lets the user type a city query, fetches matching cities from the server, and lists them;
 * tapping a subsystem either opens the next study setup screen or shows a dialog explaining how to
 * request access. The text watcher, the keyboard's search action and the state view's reload
 * button all call searchCities. searchCities posts the query with the stored user id, and its
 * callbacks refill the shared cities list that the adapter displays. Each callback drops its reply
 * unless the edit text still holds the query it was sent for, so only the newest search changes
 * the screen.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectCityRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SearchCityBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:搜索城市
 */

public class SearchCityActivity extends MainBaseActivity {

    /**
     * These fields are null until ButterKnife.bind runs in onCreate; the binding class sets them
     * back to null on unbind.
     */
    @BindView(R.id.search_city_edit)
    EditText mCityEdit;
    @BindView(R.id.search_city_cancel)
    TextView mCityCancel;
    @BindView(R.id.search_city_recyclerciew)
    RecyclerView mCityRecyclerciew;
    @BindView(R.id.search_city_loading)
    ImageView mLoading;
    @BindView(R.id.search_city_multi)
    MultiStateView mMulti;

    /**
     * The adapter holds the same list instance as cities, so results are applied by clearing and
     * refilling that list and then notifying the adapter, never by assigning a new list.
     */
    private SelectCityRecyclerAdapter adapter;
    /**
     * Cities grouped with their subsystems; onItemClick indexes it as group = city, child =
     * subsystem within that city.
     */
    private List<CitiesBean> cities;
    /**
     * Kept in a field so the dial button's callback can dismiss the dialog after starting the
     * dialer.
     */
    private CheckInformationDialog dialog;

    /**
     * Order matters: the layout must be set before ButterKnife.bind looks views up in it, and
     * binding must finish before initViews uses the bound views.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // 修改状态栏背景颜色
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorf3f4));
        // 整体主体
        setContentView(R.layout.activity_search_city);
        // 控件绑定
        ButterKnife.bind(this);
        // 初始化控件
        initViews();
    }

    /*
    * 返回按钮
    * */
    @OnClick(R.id.search_city_cancel)
    public void onViewClicked() {
        // Closes the screen without passing any result back.
        finish();
    }

    /**
     * 收起软键盘
     *
     * @param v
     */
    private void hideSoftInput(View v, EditText e) {
        // Focus is cleared first; toggleSoftInput with HIDE_NOT_ALWAYS then toggles the keyboard,
        // which hides it while it is showing.
        e.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*
    * 搜索城市结果
    * */
    private void searchCities() {
        // When offline, no request is sent: the else branch hides the spinner, then shows a toast
        // if rows are already listed, or the state view with a reload button otherwise.
        if (NetworkUtils.isConnected()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // The query is captured in a final local so both callbacks can compare it with the
            // live text; typing "ab" sends "a" and then "ab", and a late reply for "a" is dropped
            // because the field now reads "ab".
            final String searchParam = mCityEdit.getText().toString();
            paramsMap.put("searchParam", searchParam);
            DataPresenter<SearchCityBean> dataPresenter = new DataPresenter<>(new BaseView<SearchCityBean>() {

                @Override
                public void showData(SearchCityBean searchCityBean) {
                    try {
                        if (!searchParam.equals(mCityEdit.getText().toString())) {
                            return;
                        }
                        // The spinner is hidden only after the stale check, so an old reply cannot
                        // hide the spinner of a newer request still in flight.
                        mLoading.setVisibility(View.GONE);
                        // Only result code "1000" is read as a payload; any other code goes to the
                        // error branch below.
                        if ("1000".equals(searchCityBean.getResultCode())) {
                            if (searchCityBean.getData() != null && searchCityBean.getData().size() > 0) {
                                mMulti.setVisibility(View.GONE);
                                // Rows are replaced in place, and the state view is hidden, so a
                                // previous empty or error view does not cover the new results.
                                cities.clear();
                                cities.addAll(searchCityBean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty result clears the old rows too, so they do not remain
                                // under the empty view.
                                cities.clear();
                                adapter.notifyDataSetChanged();
                                mMulti.setVisibility(View.VISIBLE);//内容为空
                                mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                // The empty view hides its button, while the error views keep a
                                // reload button.
                                mMulti.setButtonVisibility(View.GONE);
                            }
                        } else {
                            // Errors are reported according to whether rows are showing: a toast
                            // with description and code keeps the current list visible, and an
                            // empty screen gets the error state view instead.
                            if (cities.size() > 0) {
                                ToastUtils.showLong(searchCityBean.getResultDesc() + ":" + searchCityBean.getResultCode());
                            } else {
                                mMulti.setVisibility(View.VISIBLE);//加载失败
                                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while updating the screen is caught and only printed,
                        // leaving the views as they were at that point.
                        e.printStackTrace();
                    }
                }

                // Does nothing; the spinner is handled in showData and showFailureMessage.
                @Override
                public void showFinish() {

                }

                @Override
                public void showFailureMessage(String error, String message) {
                    try {
                        // Same stale-query check as showData, so a failure for an outdated query
                        // changes nothing.
                        if (!searchParam.equals(mCityEdit.getText().toString())) {
                            return;
                        }
                        mLoading.setVisibility(View.GONE);
                        // As in showData, the toast keeps existing rows visible, and the reload
                        // view appears only over an empty list.
                        if (cities.size() > 0) {
                            ToastUtils.showLong("请求失败:1");
                        } else {
                            mMulti.setVisibility(View.VISIBLE);//加载失败
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // Posts paramsMap to findCitySubsystemList under SharedPrefs.courseUrl through the
            // presenter, which parses the reply as SearchCityBean and calls back into the view
            // above.
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/subsystem/findCitySubsystemList", paramsMap, false, SearchCityBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            if (cities.size() > 0) {
                ToastUtils.showLong(getString(R.string.error_please_check_network));
            } else {
                mMulti.setVisibility(View.VISIBLE);//网络请求失败
                mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            }
        }
    }

    private void initViews() {
        // The list must exist before the adapter is built, because the adapter is given this
        // instance.
        cities = new ArrayList<>();
        mCityRecyclerciew.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCityRecyclerAdapter(this, cities, 1);
        mCityRecyclerciew.setAdapter(adapter);
        adapter.setListener(new SelectCityRecyclerAdapter.OnCityClickListener() {

            @Override
            public void onItemClick(View view, int groupPosition, int childPosition) {
                // Only isEnter equal to 1 opens a study screen; any other value shows the contact
                // dialog instead.
                if (cities.get(groupPosition).getSubsystems().get(childPosition).getIsEnter() == 1) {
                    // Education type "10006" goes to StudyPerfectInformationActivity and closes
                    // this screen; any other type opens SelectCategoryActivity and leaves this
                    // screen on the back stack.
                    if ("10006".equals(cities.get(groupPosition).getSubsystems().get(childPosition).getEducationType())) {
                        Intent intent = new Intent(SearchCityActivity.this, StudyPerfectInformationActivity.class);
                        // areaNo and cityId both carry the subsystem's city id.
                        intent.putExtra("areaNo", cities.get(groupPosition).getSubsystems().get(childPosition).getCityId());
                        intent.putExtra("provinceName", cities.get(groupPosition).getSubsystems().get(childPosition).getProvinceName());
                        intent.putExtra("areaName", cities.get(groupPosition).getSubsystems().get(childPosition).getCityName());
                        intent.putExtra("cityId", cities.get(groupPosition).getSubsystems().get(childPosition).getCityId());
                        intent.putExtra("dictValue", cities.get(groupPosition).getSubsystems().get(childPosition).getEducationType());
                        intent.putExtra("subsystemId", cities.get(groupPosition).getSubsystems().get(childPosition).getSubsystemId());
                        intent.putExtra("isOpenAddEn", cities.get(groupPosition).getSubsystems().get(childPosition).getIsOpenAddEn());
                        intent.putExtra("isCancelPersonal", cities.get(groupPosition).getSubsystems().get(childPosition).getIsCancelPersonal());
                        intent.putExtra("isEnterpriseNoEntry", cities.get(groupPosition).getSubsystems().get(childPosition).getIsEnterpriseNoEntry());
                        intent.putExtra("source", 1);
                        // categoryName and studentStatusValue both reuse the education type, while
                        // categoryValue and studentStatusName are sent as empty strings.
                        intent.putExtra("categoryName", cities.get(groupPosition).getSubsystems().get(childPosition).getEducationType());
                        intent.putExtra("categoryValue", "");
                        intent.putExtra("studentStatusValue", cities.get(groupPosition).getSubsystems().get(childPosition).getEducationType());
                        intent.putExtra("studentStatusName", "");
                        startActivity(intent);
                        // Finishing after the start means Back from the next screen skips this
                        // search.
                        finish();
                    } else {
                        // Same extras as the branch above, except the four category and student
                        // status extras.
                        Intent intent = new Intent(SearchCityActivity.this, SelectCategoryActivity.class);
                        intent.putExtra("areaNo", cities.get(groupPosition).getSubsystems().get(childPosition).getCityId());
                        intent.putExtra("provinceName", cities.get(groupPosition).getSubsystems().get(childPosition).getProvinceName());
                        intent.putExtra("areaName", cities.get(groupPosition).getSubsystems().get(childPosition).getCityName());
                        intent.putExtra("cityId", cities.get(groupPosition).getSubsystems().get(childPosition).getCityId());
                        intent.putExtra("dictValue", cities.get(groupPosition).getSubsystems().get(childPosition).getEducationType());
                        intent.putExtra("subsystemId", cities.get(groupPosition).getSubsystems().get(childPosition).getSubsystemId());
                        intent.putExtra("isOpenAddEn", cities.get(groupPosition).getSubsystems().get(childPosition).getIsOpenAddEn());
                        intent.putExtra("isCancelPersonal", cities.get(groupPosition).getSubsystems().get(childPosition).getIsCancelPersonal());
                        intent.putExtra("isEnterpriseNoEntry", cities.get(groupPosition).getSubsystems().get(childPosition).getIsEnterpriseNoEntry());
                        intent.putExtra("source", 1);
                        startActivity(intent);
                    }
                } else {
                    // The dialog names the chosen subsystem's contact person and phone number, and
                    // its button dials that number.
                    CheckInformationDialog.DialogBuilder mBuilder = new CheckInformationDialog.DialogBuilder(SearchCityActivity.this);
                    dialog = mBuilder.setMainTitle("系统提示").setTitle2("您没有当前系统学习权限")
                            .setSubTitle("需要学习，  请联系").setThirdTitle(cities.get(groupPosition).getSubsystems().get(childPosition).getContactPerson() + " " + cities.get(groupPosition).getSubsystems().get(childPosition).getPhone())
                            .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {

                                @Override
                                public void onClick2() {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cities.get(groupPosition).getSubsystems().get(childPosition).getPhone()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).build();
                    dialog.show();

                }
            }
        });
        mCityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty or whitespace-only text shows a toast and returns false, so no request is
                // sent and the keyboard stays open.
                if (v.getText().toString().length() == 0 || v.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort("请输入搜索内容");
                    return false;
                }
                // The keyboard is hidden for any editor action on non-blank text, but a search
                // runs only for IME_ACTION_SEARCH, and only that action is consumed by returning
                // true.
                hideSoftInput(v, mCityEdit);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCities();
                    return true;
                }
                return false;
            }

        });
        mCityEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text shows the spinner and sends a request. Clearing the
                // field sends no request: it hides the spinner and empties the list.
                if (s.length() > 0) {
                    mLoading.setVisibility(View.VISIBLE);
                    searchCities();
                } else {
                    mLoading.setVisibility(View.GONE);
                    cities.clear();
                    adapter.notifyDataSetChanged();
                }

            }
        });

        // Reload from an error view shows the spinner and hides the state view before repeating
        // the search with the current text.
        mMulti.ButtonClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                searchCities();
            }
        });
    }

}
