/*
 * Shows the identity categories available for the chosen education type and, when the user taps
 * one, saves the whole selection on the server. onCreate binds views and creates the list, adapter
 * and loading dialog in initViews, then calls loadIdentityList. Its callback appends the returned
 * identities to the list the adapter shares. A tap passes that row's dictValue to
 * submitIdentityType, which sends it along with subsystemId, educationType and the optional
 * categoryValue read from the launching Intent. On success the study screen opens and the earlier
 * selection screens are asked to close.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectStudentStatusAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudyPerfectInformationUserBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectStudentStatusActivity extends MainBaseActivity {
    @BindView(R.id.select_student_status_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.select_student_status_back)
    ImageButton mBack;
    @BindView(R.id.select_student_status_loading)
    ImageView mLoading;
    @BindView(R.id.select_student_status_multi)
    MultiStateView mMulti;
    @BindView(R.id.select_student_status_close)
    ImageButton mClose;
    private QMUITipDialog loadingDialog;
    private SelectStudentStatusAdapter adapter;
    /**
     * Shared by reference with the adapter and filled only by the success branch of
     * loadIdentityList.
     */
    private ArrayList<StudyPerfectInformationUserBean.DataBean.IdentityListBean> identityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_student_status);
        ButterKnife.bind(this);
        // initViews must run before loadIdentityList, because the callback writes into
        // identityList and the adapter created there.
        initViews();
        loadIdentityList();
    }

    private void loadIdentityList() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            mMap.put("educationType", getIntent().getStringExtra("educationType"));
            // industryType is sent only for a non-empty categoryValue;
            // SelectNewEducationTypeActivity passes "", so requests reached that way omit it.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("categoryValue"))) {
                mMap.put("industryType", getIntent().getStringExtra("categoryValue"));
            }

            new DataPresenter<>(new BaseView<StudyPerfectInformationUserBean>() {
                @Override
                public void showData(StudyPerfectInformationUserBean data) {
                    // Any exception while handling the response, such as a null data object or
                    // identity list, is caught and only printed, and the list stays as it was.
                    try {
                        mLoading.setVisibility(View.GONE);
                        if ("1000".equals(data.getResultCode())) {
                            // Results are appended to the list, which starts empty and is filled
                            // only here.
                            identityList.addAll(data.getData().getIdentityList());
                            adapter.notifyDataSetChanged();
                        } else {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    try {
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
            }).requestDataEncrypted(SharedPrefs.COURSE_URL + "/api/education/findIdentityByParam", mMap, false, StudyPerfectInformationUserBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void submitIdentityType(String identityType) {
        if (NetworkUtils.isConnected()) {
            // The spinner stays up until one of the two callbacks dismisses it.
            loadingDialog.show();
            Map<String, String> mMap = new HashMap<>();
            mMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            mMap.put("isExperience", "0");
            // subsystemId is the city chosen on the previous screen.
            mMap.put("subsystemId", getIntent().getStringExtra("subsystemId"));
            mMap.put("educationType", getIntent().getStringExtra("educationType"));
            if (!TextUtils.isEmpty(getIntent().getStringExtra("categoryValue"))) {
                mMap.put("industryType", getIntent().getStringExtra("categoryValue"));
            }
            mMap.put("identityType", identityType);
            // isJump is forwarded; from the city screen this screen is opened with isJump 1, so
            // "1" is sent.
            mMap.put("isJump", getIntent().getIntExtra("isJump", 0) + "");

            new DataPresenter<>(new BaseView<SubmitStudyBean>() {
                @Override
                public void showData(SubmitStudyBean data) {
                    loadingDialog.dismiss();
                    // Besides the two screens the city screen closes, this success path also asks
                    // ViewManager to close SelectCategoryActivity.
                    if ("1000".equals(data.getResultCode())) {
                        Intent intent = new Intent(SelectStudentStatusActivity.this, PrimevalStudyActivity.class);
                        intent.putExtra("source", "1");
                        startActivity(intent);
                        ViewManager.getInstance().finishActivity(SelectNewEducationTypeActivity.class);
                        ViewManager.getInstance().finishActivity(SearchCityActivity.class);
                        ViewManager.getInstance().finishActivity(SelectCategoryActivity.class);
                        finish();
                    } else {
                        ToastUtils.showShortOnMainThread(data.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    // Only failure code "1" shows a toast; the loading dialog is closed on every
                    // failure.
                    if ("1".equals(code)) {
                        ToastUtils.showShortOnMainThread("切换失败：1");
                    }
                }

                @Override
                public void showFinish() {
                }
            }).requestData(SharedPrefs.API_URL + "/uc/user/completeExtInfo", mMap, SubmitStudyBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    private void initViews() {
        loadingDialog = new QMUITipDialog.Builder(SelectStudentStatusActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // Retry hides the state view and shows the loading image before requesting the list again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadIdentityList();
            }
        });
        identityList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectStudentStatusAdapter(this, identityList);
        mRecyclerview.setAdapter(adapter);
        adapter.setListener(new SelectStudentStatusAdapter.OnStudentStatusClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped row's dictValue becomes identityType in the submit request.
                submitIdentityType(identityList.get(position).getDictValue());
            }
        });
    }

    @OnClick({R.id.select_student_status_back, R.id.select_student_status_close})
    public void onViewClicked(View view) {
        // Back closes only this screen; close also asks ViewManager to close the three earlier
        // selection screens before finishing.
        switch (view.getId()) {
            case R.id.select_student_status_back:
                finish();
                break;
            case R.id.select_student_status_close:
                ViewManager.getInstance().finishActivity(SelectNewEducationTypeActivity.class);
                ViewManager.getInstance().finishActivity(SearchCityActivity.class);
                ViewManager.getInstance().finishActivity(SelectCategoryActivity.class);
                finish();
                break;
        }
    }
}
