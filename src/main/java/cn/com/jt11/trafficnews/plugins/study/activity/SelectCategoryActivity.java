/*
 * Shows a three-column grid of industry categories fetched for the education type passed in the
 * intent, and lets the user pick one. onCreate binds the views, then initViews builds the loading
 * dialog, the retry handler and the adapter over the shared industryList, and only then does
 * loadIndustryList request data whose handler fills that list. Tapping an item whose isJump is 2
 * submits the choice at once through submitCategory, which on success opens PrimevalStudyActivity
 * and finishes the earlier screens of the flow. Any other item leads to
 * SelectStudentStatusActivity with the intent extras passed on. Offline, server and transport
 * errors all appear in the multi-state view, whose button reloads the list.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectCategoryAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudyPerfectInformationUserBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择行业分类页面
 */
public class SelectCategoryActivity extends MainBaseActivity {

    // 返回
    @BindView(R.id.select_category_back)
    ImageButton mBack;
    // 关闭
    @BindView(R.id.select_category_close)
    ImageButton mClose;
    // 行业列表
    @BindView(R.id.select_category_recyclerview)
    RecyclerView mRecyclerview;
    // 加载动画
    @BindView(R.id.select_category_loading)
    ImageView mLoading;
    // 多状态
    @BindView(R.id.select_category_multi)
    MultiStateView mMulti;

    // 加载对话框
    private QMUITipDialog loadingDialog;
    // 行业分类列表
    private List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> industryList;
    // 行业适配器
    private SelectCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        // Binding must come before initViews, which uses mMulti and mRecyclerview; initViews must
        // in turn run before loadIndustryList, because the response handler appends to
        // industryList and notifies the adapter, and both are created there.
        ButterKnife.bind(this);
        // 初始化视图
        initViews();
        // 加载行业列表
        loadIndustryList();
    }

    /**
     * 加载行业列表
     */
    private void loadIndustryList() {
        // When offline no request is made: the spinner is hidden and the network error state is
        // shown, whose reload button calls this method again.
        if (NetworkUtils.isConnected()) {
            Map<String, String> industryMap = new HashMap<>();
            // The userId comes from shared preferences, and the educationType extra is sent under
            // the key dictValue; if the extra is absent, a null value goes into the map.
            industryMap.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
            industryMap.put("dictValue", getIntent().getStringExtra("educationType"));
            new DataPresenter<>(new BaseView<StudyPerfectInformationUserBean>() {
                @Override
                public void showData(StudyPerfectInformationUserBean data) {
                    // Any exception thrown while handling the response is printed and swallowed,
                    // so the screen stays in whatever state it had reached.
                    try {
                        mLoading.setVisibility(View.GONE);
                        // "1000" is the success code; calling equals on the literal means a null
                        // result code takes the error branch instead of throwing.
                        if ("1000".equals(data.getResultCode())) {
                            // The handler appends rather than replaces, so it relies on the list
                            // being empty before each load; retries only start from an error
                            // state, in which nothing was appended.
                            industryList.addAll(data.getData().getIndustryList());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any result code other than "1000" shows the service error state with
                            // a reload button.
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
                        // A transport failure gives the same screen as a server error code.
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Nothing is done here; the spinner is hidden inside each outcome branch instead.
                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(SharedPrefs.API_BASE_URL + "/api/education/findIndustryList", industryMap, false, StudyPerfectInformationUserBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 提交更改后的行业分类
     */
    private void submitCategory(String categoryValue, String isJump) {
        // When offline only a hint is shown; no dialog appears and no request is sent.
        if (NetworkUtils.isConnected()) {
            // The dialog is dismissed in both showData and showFailureMessage, so it covers the
            // whole round trip.
            loadingDialog.show();
            Map<String, String> changeIndustryMap = new HashMap<>();
            changeIndustryMap.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
            // isExperience is always "0". industryType carries the chosen dictValue, and isJump
            // carries the item's value as a string, which is "2" because the only caller is the
            // isJump == 2 branch.
            changeIndustryMap.put("isExperience", "0");
            changeIndustryMap.put("subsystemId", getIntent().getStringExtra("subsystemId"));
            changeIndustryMap.put("educationType", getIntent().getStringExtra("educationType"));
            changeIndustryMap.put("industryType", categoryValue);
            changeIndustryMap.put("isJump", isJump);
            new DataPresenter<>(new BaseView<SubmitStudyBean>() {
                @Override
                public void showData(SubmitStudyBean data) {
                    loadingDialog.dismiss();
                    if ("1000".equals(data.getResultCode())) {
                        // On success this opens PrimevalStudyActivity with source "1", then
                        // finishes SelectNewEducationTypeActivity, SearchCityActivity and this
                        // page through ViewManager, so pressing back does not return to the
                        // selection screens.
                        Intent complete = new Intent(SelectCategoryActivity.this, PrimevalStudyActivity.class);
                        complete.putExtra("source", "1");
                        startActivity(complete);
                        ViewManager.getInstance().finishActivity(SelectNewEducationTypeActivity.class);
                        ViewManager.getInstance().finishActivity(SearchCityActivity.class);
                        finish();
                    } else {
                        // A non-success result shows the server's description as a toast and stays
                        // on the page.
                        ToastUtils.showToast(data.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    // Only a failure code of "1" is shown to the user. Other failures just
                    // close the dialog.
                    if ("1".equals(code)) {
                        ToastUtils.showToast("切换失败：1");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestData(SharedPrefs.UC_BASE_URL + "/uc/user/completeExtInfo", changeIndustryMap, SubmitStudyBean.class);
        } else {
            ToastUtils.showHint(getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 图标类型 1：加载中
        loadingDialog = new QMUITipDialog.Builder(SelectCategoryActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        // Retry shows the spinner, hides the error view and requests the list again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadIndustryList();
            }
        });

        // The adapter is given this same list object; the load handler mutates it and then calls
        // notifyDataSetChanged.
        industryList = new ArrayList<>();

        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SelectCategoryAdapter(SelectCategoryActivity.this, industryList);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectCategoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only isJump 2 submits immediately. For example, an item with isJump 1 opens
                // SelectStudentStatusActivity with educationType and subsystemId forwarded, its
                // dictValue as categoryValue, and isJump as an int extra.
                if (industryList.get(position).getIsJump() == 2) {
                    submitCategory(industryList.get(position).getDictValue(), industryList.get(position).getIsJump()+"");
                } else {
                    Intent intent = new Intent(SelectCategoryActivity.this, SelectStudentStatusActivity.class);
                    intent.putExtra("educationType", getIntent().getStringExtra("educationType"));
                    intent.putExtra("subsystemId", getIntent().getStringExtra("subsystemId"));
                    intent.putExtra("categoryValue", industryList.get(position).getDictValue());
                    intent.putExtra("isJump", industryList.get(position).getIsJump());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Back only closes this page, while close also finishes SelectNewEducationTypeActivity and
     * SearchCityActivity to leave the whole flow.
     */
    @OnClick({R.id.select_category_back, R.id.select_category_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_category_back:
                finish();
                break;
            case R.id.select_category_close:
                ViewManager.getInstance().finishActivity(SelectNewEducationTypeActivity.class);
                ViewManager.getInstance().finishActivity(SearchCityActivity.class);
                finish();
                break;
        }
    }
}
