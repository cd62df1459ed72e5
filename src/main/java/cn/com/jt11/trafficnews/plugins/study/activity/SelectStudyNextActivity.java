/*
 * Runs the second step of switching the study system. It reads the submit parameters and the
 * labels from the launching intent, loads the industry categories for the chosen education type,
 * then loads the student identities for the chosen industry, and submits the switch once both are
 * set. onCreate must bind the views and run initData before the first load, because the loads
 * write to the bound text views and fill the lists created there. industryType and identityType
 * hold the shared selection: a response sets them when its list has one entry or matches an intent
 * extra, and the pickers set them when the user chooses. A successful switch posts an EventBus
 * event and closes both this screen and the education type screen.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyParams;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudyPerfectInformationUserBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bigkoo.pickerview.c.a_2;
import com.bigkoo.pickerview.e.e_2;
import com.bigkoo.pickerview.g.b_2;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换学习系统第二步
 */
public class SelectStudyNextActivity extends MainBaseActivity {
    /**
     * Intent extra key under which the caller passes the Serializable SubmitStudyParams that
     * initData reads and the define button later submits.
     */
    public static String SUBMIT_STUDY_EXTRA = "submitstudy";

    @BindView(R.id.select_study_next_title)
    TextView mTitle;
    @BindView(R.id.select_study_next_small_title)
    TextView mSmallTitle;
    @BindView(R.id.select_study_next_category)
    AutoRelativeLayout mCategory;
    @BindView(R.id.select_study_next_student_status)
    AutoRelativeLayout mStudentStatus;
    @BindView(R.id.select_study_next_back)
    TextView mBack;
    @BindView(R.id.select_study_next_define)
    TextView mDefine;
    @BindView(R.id.select_study_next_category_text)
    TextView mCategoryText;
    @BindView(R.id.select_study_next_student_status_text)
    TextView mStudentStatusText;

    //行业
    private String industryType;
    //学员身份
    private String identityType;

    /**
     * Identity options for the current industry; each identity response replaces them, and the
     * identity picker's callback indexes into this list directly.
     */
    private List<StudyPerfectInformationUserBean.DataBean.IdentityListBean> identityList;
    /**
     * Industry options for the education type; the industry response adds to this list, and the
     * industry picker indexes into it.
     */
    private List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> industryList;

    /**
     * Request holder taken from the intent; its education type drives both loads, and its industry
     * and identity are written just before submitting.
     */
    private SubmitStudyParams submitParams;

    /**
     * Used only to turn the submit body into a Map for the request.
     */
    private Gson gson;

    /**
     * Shown while the system-switch request runs and dismissed when it returns a response or fails.
     */
    private QMUITipDialog loadingDialog;

    /**
     * 获取行业类别
     */
    private void loadIndustryList(String educationType) {
        Map<String, String> map = new HashMap<>();
        // The user id comes from stored preferences, and dictValue carries the education type
        // whose industries are wanted.
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("dictValue", educationType);
        BaseView mvpView = new BaseView<StudyPerfectInformationUserBean>() {
            @Override
            public void showData(StudyPerfectInformationUserBean studyPerfectInformationUserBean) {
                try {
                    // Only result code "1000" fills the list; any other code shows a failure toast
                    // and leaves the list as it was.
                    if ("1000".equals(studyPerfectInformationUserBean.getResultCode())) {
                        industryList.addAll(studyPerfectInformationUserBean.getData().getIndustryList());
                        // With exactly one industry, it is selected without asking and its
                        // identities are loaded at once. Otherwise a preselected industry passed
                        // in the "industryType" extra is matched by dictValue. Example: with three
                        // industries and an extra equal to the second one's dictValue, that entry
                        // is selected and its identities are loaded; with no extra or no match,
                        // nothing is selected and the user must pick.
                        if (industryList != null && industryList.size() == 1) {
                            mCategoryText.setText(industryList.get(0).getDictName());
                            industryType = industryList.get(0).getDictValue();
                            loadIdentityList(educationType,industryType);
                        } else if(!TextUtils.isEmpty(getIntent().getStringExtra("industryType"))) {
                            for (int i = 0; i<industryList.size(); i++){
                                if (getIntent().getStringExtra("industryType").equals(industryList.get(i).getDictValue())){
                                    mCategoryText.setText(industryList.get(i).getDictName());
                                    industryType = industryList.get(i).getDictValue();
                                    loadIdentityList(educationType,industryType);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShortOnMainThread("请求失败");
                    }
                }catch (Exception e){
                    // An exception while reading the response, such as a missing data object, is
                    // only printed, so the screen stays with no automatic selection.
                    e.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String resultCode, String failureMessage) {
                // Only failure code "1" is reported; other failure codes pass silently.
                if(resultCode.equals("1")){
                    ToastUtils.showLong("请求失败:1");
                }
            }

            @Override
            public void showFinish() {

            }
        };

        DataPresenter<StudyPerfectInformationUserBean> mvpPresenter = new DataPresenter<>(mvpView);
        // Industries come from the course host, while the switch itself goes to the api host.
        mvpPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/findListInfoByParam/v2", map, false, StudyPerfectInformationUserBean.class);
    }

    /**
     * 获取身份
     */
    private void loadIdentityList(String educationType, String industryType){
        // Without a network the request is skipped, and the previous identity list and selection
        // stay in place.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("educationType", educationType);
            map.put("industryType", industryType);
            BaseView mvpView = new BaseView<StudyPerfectInformationUserBean>() {
                @Override
                public void showData(StudyPerfectInformationUserBean studyPerfectInformationUserBean) {
                    try {
                        if ("1000".equals(studyPerfectInformationUserBean.getResultCode())) {
                            // Clearing first makes the list hold only the identities of the
                            // industry just chosen, because this method runs again each time the
                            // industry changes.
                            identityList.clear();
                            identityList.addAll(studyPerfectInformationUserBean.getData().getIdentityList());
                            if (identityList != null && identityList.size() == 1) {
                                mStudentStatusText.setText(identityList.get(0).getDictName());
                                identityType = identityList.get(0).getDictValue();
                            } else {
                                mStudentStatusText.setText("");
                                identityType = "";
                                if(!TextUtils.isEmpty(getIntent().getStringExtra("identityType"))) {
                                    for (int i = 0; i<identityList.size(); i++){
                                        if (getIntent().getStringExtra("identityType").equals(identityList.get(i).getDictValue())){
                                            mStudentStatusText.setText(identityList.get(i).getDictName());
                                            identityType = identityList.get(i).getDictValue();
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortOnMainThread("请求失败");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String failureMessage) {
                    if(resultCode.equals("1")){
                        ToastUtils.showLong("请求失败:1");
                    }
                }

                @Override
                public void showFinish() {

                }
            };

            DataPresenter<StudyPerfectInformationUserBean> mvpPresenter = new DataPresenter<>(mvpView);
            mvpPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/education/findIdentityByParam", map, false, StudyPerfectInformationUserBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * 提交切换学习系统
     */
    private void submitSystemSwitch(SubmitStudyParams params) {
        loadingDialog.show();
        DataPresenter dataPresenter = new DataPresenter(new BaseView<SubmitStudyBean>() {
            @Override
            public void showData(SubmitStudyBean response) {
                loadingDialog.dismiss();
                // On success, the toast names the new system only when the "subsystemName" extra
                // is present.
                if("1000".equals(response.getResultCode())){
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("subsystemName"))){
                        ToastUtils.showShortOnMainThread("已切换至\n“" + getIntent().getStringExtra("subsystemName") + "”系统");
                    }
                    // Posts a plain string event; subscribers match on this exact string to learn
                    // that the switch succeeded.
                    EventBus.getDefault().post("refreshrPrimevalStudySelectStudy");
                    // With queryType "2", the primeval study screen is started before the
                    // selection screens close.
                    if (getIntent().getStringExtra("queryType").equals("2")){
                        Intent intent = new Intent(SelectStudyNextActivity.this, PrimevalStudyActivity.class);
                        startActivity(intent);
                    }
                    // Closes the education type screen tracked by ViewManager as well as this one.
                    ViewManager.getInstance().finishActivity(SelectNewEducationTypeActivity.class);
                    finish();
                } else {
                    // A non-success code keeps this screen open and shows the code, so the user
                    // can submit again.
                    ToastUtils.showShortOnMainThread("切换失败：" + response.getResultCode());
                }
            }

            @Override
            public void showFailureMessage(String resultCode, String failureMessage) {
                loadingDialog.dismiss();
                if ("1".equals(resultCode)){
                    ToastUtils.showShortOnMainThread("切换失败：1");
                }
            }

            @Override
            public void showFinish() {

            }
        });

        String url = SharedPrefs.apiUrl + "/uc/user/switchedSystems";
        // The body is serialized to JSON and parsed back into a Map so it can be passed as the
        // request's parameter map; Gson leaves out null fields, so they are absent from the map.
        dataPresenter.requestData(url, gson.fromJson(gson.toJson(params.getBody()), Map.class), SubmitStudyBean.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so that the annotated ids can be
        // found.
        setContentView(R.layout.activity_select_study_next);
        View decorView = getWindow().getDecorView();
        // The layout extends under the status bar, and the stable flag keeps the insets from
        // changing when the system bars show or hide.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
        ButterKnife.bind(this);
        // initData needs the bound views and must run before the load, which reads submitParams
        // and adds to the lists that initData creates.
        initData();
        loadIndustryList(submitParams.getBody().getEducationType());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        gson = new Gson();
        // Built once with a loading icon and reused for every submit.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        identityList = new ArrayList<>();
        industryList = new ArrayList<>();

        mSmallTitle.setText("进入学习系统前\n请确认以下信息");
        mTitle.setText(getIntent().getStringExtra("dictName"));
        // The title and the submit parameters both come from the launching intent's extras.
        submitParams = (SubmitStudyParams) getIntent().getSerializableExtra(SUBMIT_STUDY_EXTRA);
    }

    @OnClick({R.id.select_study_next_category, R.id.select_study_next_student_status, R.id.select_study_next_back, R.id.select_study_next_define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_study_next_category:
                showIndustryPicker();
                break;
            case R.id.select_study_next_student_status:
                showIdentityPicker();
                break;
            case R.id.select_study_next_back:
                finish();
                break;
            case R.id.select_study_next_define:
                // Both selections must be non-empty. The industry check comes first, so when
                // neither is chosen only the industry toast appears.
                if (industryType == null || industryType.length() == 0) {
                    ToastUtils.showShortOnMainThread("请选择行业类别");
                } else if (identityType == null || identityType.length() == 0) {
                    ToastUtils.showShortOnMainThread("请选择学员身份");
                } else {
                    // The choices are written into the shared params object, so a failed submit
                    // followed by a new choice simply overwrites them.
                    submitParams.getBody().setIndustryType(industryType);
                    submitParams.getBody().setIdentityType(identityType);
                    submitSystemSwitch(submitParams);
                }
                break;
        }
    }

    /**
     * 行业类别
     */
    private void showIndustryPicker() {
        try {
            // An empty list means no industry response has filled it yet, so a toast is shown in
            // place of the picker.
            if (industryList.size() > 0) {
                b_2 pickerView = new a_2(this, new e_2() {
                    @Override
                    public void a(int options1, int option2, int options3, View v) {
                        // options1 indexes industryList. Choosing an industry reloads the
                        // identities, and that reload may reset the identity choice.
                        mCategoryText.setText(industryList.get(options1).getDictName());
                        industryType = industryList.get(options1).getDictValue();
                        loadIdentityList(submitParams.getBody().getEducationType(), industryType);
                    }
                }).I("行业类别")
                        .n(Color.parseColor("#999999"))
                        .C(Color.BLACK)
                        .k(20)
                        .b();
                pickerView.G(industryList);
                pickerView.x();
            } else {
                ToastUtils.showLong("暂无行业类别");
            }
        }catch (Exception e){
            // Any exception while building the picker falls back to the same toast as an empty
            // list.
            e.printStackTrace();
            ToastUtils.showLong("暂无行业类别");
        }
    }

    /**
     * 学员身份
     */
    private void showIdentityPicker() {
        try {
            // This list stays empty until an industry is selected and its identities have loaded.
            if (identityList.size() > 0) {
                b_2 pickerView = new a_2(this, new e_2() {
                    @Override
                    public void a(int options1, int option2, int options3, View v) {
                        // Only the identity changes here; nothing is reloaded.
                        mStudentStatusText.setText(identityList.get(options1).getDictName());
                        identityType = identityList.get(options1).getDictValue();
                    }
                }).I("学员身份")
                        .n(Color.parseColor("#999999"))
                        .C(Color.BLACK)
                        .k(20)
                        .b();
                pickerView.G(identityList);
                pickerView.x();
            } else {
                ToastUtils.showLong("暂无学员身份");
            }
        }catch (Exception e){
            // A failure while building the picker shows the same toast as an empty list.
            e.printStackTrace();
            ToastUtils.showLong("暂无学员身份");
        }
    }
}
