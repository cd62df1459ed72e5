/*
 * Shows a study landing screen with a banner, a list of demo areas and a study button, and sends
 * the user on to other study screens. onCreate binds the views, then initView creates the
 * preferences, the loading dialog and the adapter over areaList, and then loadDemoList fills that
 * list and the banner from the server. Tapping a row calls switchToTourist, which opens
 * PrimevalStudyActivity in experience mode. The study button checks stored login flags and then
 * opens the login screen, shows a first-login dialog, or calls checkMissingInfo, which routes by
 * the server's missingType. initView must run before any request or click, because prefs,
 * loadingDialog, areaList and adapter are all created there.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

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
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.StudyDefaultAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.StudyHomePageBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyDefaultBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认页面
 */
public class StudyDefaultActivity extends MainBaseActivity {

    @BindView(R.id.study_default_banner)
    ImageView mBanner;

    @BindView(R.id.study_default_recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.study_default_study)
    TextView mStudy;

    @BindView(R.id.study_default_back)
    ImageButton mBack;

    /**
     * This is the same list instance that the adapter wraps. loadDemoList appends to it, and the
     * row click reads it by adapter position, so it must never be replaced, only mutated.
     */
    private List<StudyDefaultBean.DataBean.AreaDictBean> areaList;

    // 适配器
    private StudyDefaultAdapter adapter;
    /**
     * Stays null until loadDemoList gets a "1000" response. A banner tap before then passes null
     * as educationType's URL extra.
     */
    private String businessUrl;

    // 意图
    private Intent intent;
    /**
     * Holds the most recently built dialog so that its own button listener can dismiss it. Each
     * new dialog overwrites the field.
     */
    private CheckInformationDialog checkInformationDialog;

    private SharedPrefs prefs;
    private QMUITipDialog loadingDialog;

    /**
     * Posts an empty encrypted request for the demo area list. Only resultCode "1000" is acted on,
     * and the failure callbacks do nothing, so on any error the list stays empty and the banner
     * blank. Rows are appended without clearing, so a second call would duplicate them.
     */
    private void loadDemoList() {
        new DataPresenter<StudyDefaultBean>(new BaseView<StudyDefaultBean>() {
            @Override
            public void showData(StudyDefaultBean bean) {
                try {
                    if ("1000".equals(bean.getResultCode())) {
                        businessUrl = bean.getData().getBusinessUrl();
                        Glide.with(StudyDefaultActivity.this)
                                .load(bean.getData().getBgImgUrl())
                                .into(mBanner);
                        // If getAreaDict() throws or returns null here, the catch below swallows
                        // it after the banner and businessUrl have already been set.
                        areaList.addAll(bean.getData().getAreaDict());
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String errorCode, String message) {

            }

            @Override
            public void showFinish() {

            }
        }).requestDataEncrypted(SharedPrefs.apiUrl + "/mdc/areaDict/findDemoList/v2", new HashMap<>(), false, StudyDefaultBean.class);
    }

    /**
     * 检测缺失信息
     */
    private void checkMissingInfo() {
        // The loading dialog is shown first, and every outcome below dismisses it: the offline
        // branch, showData, showFailureMessage and showFinish.
        loadingDialog.show();
        boolean networkConnected = NetworkUtils.isConnected();
        if (networkConnected) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            new DataPresenter<StudyHomePageBean>(new BaseView<StudyHomePageBean>() {
                @Override
                public void showData(StudyHomePageBean bean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(bean.getResultCode())) {
                        // A null or empty missingType does nothing beyond closing the loading
                        // dialog. Any value other than "0" to "5" is ignored in the same way.
                        if (!TextUtils.isEmpty(bean.getData().getMissingType())) {
                            // 根据缺失信息类型跳转到对应页面
                            if ("0".equals(bean.getData().getMissingType())) {
                                // Type "0" opens the study screen directly with no prompt. Here
                                // source is a String extra, while the dialog paths below put
                                // source as an int, so each receiver has to read it with the
                                // matching type.
                                Intent intent = new Intent(StudyDefaultActivity.this, PrimevalStudyActivity.class);
                                intent.putExtra("source", "1");
                                startActivity(intent);
                            } else if ("1".equals(bean.getData().getMissingType()) || "2".equals(bean.getData().getMissingType())) {
                                // Types "1" and "2" share this dialog. Its text depends on whether
                                // the stored "isLogin" string is "0", and confirming leads to
                                // SelectCategoryActivity.
                                checkInformationDialog = new CheckInformationDialog.DialogBuilder(StudyDefaultActivity.this)
                                        .setMainTitle("系统提示")
                                        .setTitle2(prefs.getString("isLogin").equals("0") ? "您是第一次使用在线教育学习系统，请完成信息认证" : "使用学习功能，需要完成信息认证")
                                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                Intent intent = new Intent(StudyDefaultActivity.this, SelectCategoryActivity.class);
                                                intent.putExtra("areaNo", "");
                                                intent.putExtra("provinceName", "");
                                                intent.putExtra("areaName", "");
                                                intent.putExtra("cityId", "");
                                                intent.putExtra("subsystemId", "");
                                                // Only the education type comes from the response.
                                                // All area and subsystem extras are passed empty.
                                                intent.putExtra("dictValue", bean.getData().getEducationType());
                                                intent.putExtra("source", 5);
                                                startActivity(intent);
                                                // Setting "isLogin" to "1" after confirmation makes
                                                // later prompts use the second, non-first-use
                                                // message.
                                                prefs.putString("isLogin", "1");
                                                checkInformationDialog.dismiss();
                                            }
                                        })
                                        .build();
                                checkInformationDialog.show();
                            } else if ("3".equals(bean.getData().getMissingType())) {
                                // Type "3" works like types "1" and "2", but the target is
                                // SelectStudentStatusActivity and it also passes empty category
                                // extras.
                                checkInformationDialog = new CheckInformationDialog.DialogBuilder(StudyDefaultActivity.this)
                                        .setMainTitle("系统提示")
                                        .setTitle2(prefs.getString("isLogin").equals("0") ? "您是第一次使用在线教育学习系统，请完成信息认证" : "使用学习功能，需要完成信息认证")
                                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                Intent intent = new Intent(StudyDefaultActivity.this, SelectStudentStatusActivity.class);
                                                intent.putExtra("areaNo", "");
                                                intent.putExtra("provinceName", "");
                                                intent.putExtra("areaName", "");
                                                intent.putExtra("cityId", "");
                                                intent.putExtra("subsystemId", "");
                                                intent.putExtra("categoryValue", "");
                                                intent.putExtra("categoryName", "");
                                                intent.putExtra("dictValue", bean.getData().getEducationType());
                                                intent.putExtra("source", 5);
                                                startActivity(intent);
                                                prefs.putString("isLogin", "1");
                                                checkInformationDialog.dismiss();
                                            }
                                        })
                                        .build();
                                checkInformationDialog.show();
                            } else if ("4".equals(bean.getData().getMissingType())) {
                                // For type "4", the dialog appears only when "isLogin" is "0".
                                // Otherwise the study screen opens at once. Both paths set
                                // "isCheck" to "1".
                                if (prefs.getString("isLogin").equals("0")) {
                                    checkInformationDialog = new CheckInformationDialog.DialogBuilder(StudyDefaultActivity.this)
                                            .setMainTitle("系统提示")
                                            .setTitle2("您是第一次使用在线教育学习系统，请完成信息认证")
                                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                                @Override
                                                public void onClick2() {
                                                    Intent intent = new Intent(StudyDefaultActivity.this, PrimevalStudyActivity.class);
                                                    intent.putExtra("source", "1");
                                                    prefs.putString("isCheck", "1");
                                                    startActivity(intent);
                                                    // This activity is started after
                                                    // PrimevalStudyActivity, so the checking screen sits
                                                    // on top and the study screen is shown when it is
                                                    // closed.
                                                    Intent checkingIntent = new Intent(StudyDefaultActivity.this, StudyCheckingInformationActivity.class);
                                                    checkingIntent.putExtra("source", 2);
                                                    startActivity(checkingIntent);
                                                    prefs.putString("isLogin", "1");
                                                    checkInformationDialog.dismiss();
                                                }
                                            })
                                            .build();
                                    checkInformationDialog.show();
                                } else {
                                    Intent intent = new Intent(StudyDefaultActivity.this, PrimevalStudyActivity.class);
                                    intent.putExtra("source", "1");
                                    prefs.putString("isCheck", "1");
                                    startActivity(intent);
                                }
                            } else if ("5".equals(bean.getData().getMissingType())) {
                                    // Type "5" mirrors type "4", with two differences: it adds the
                                    // int extra isIdCard = 1, and its second screen is
                                    // StudyPerfectInformationActivity, which gets empty area,
                                    // category and status extras.
                                    if (prefs.getString("isLogin").equals("0")) {
                                        checkInformationDialog = new CheckInformationDialog.DialogBuilder(StudyDefaultActivity.this)
                                                .setMainTitle("系统提示")
                                                .setTitle2("您是第一次使用在线教育学习系统，请完成信息认证")
                                                .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {
                                                        Intent intent = new Intent(StudyDefaultActivity.this, PrimevalStudyActivity.class);
                                                        intent.putExtra("source", "1");
                                                        intent.putExtra("isIdCard", 1);
                                                        prefs.putString("isCheck", "1");
                                                        startActivity(intent);
                                                        Intent perfectIntent = new Intent(StudyDefaultActivity.this, StudyPerfectInformationActivity.class);
                                                        perfectIntent.putExtra("areaNo", "");
                                                        perfectIntent.putExtra("provinceName", "");
                                                        perfectIntent.putExtra("areaName", "");
                                                        perfectIntent.putExtra("cityId", "");
                                                        perfectIntent.putExtra("dictValue", bean.getData().getEducationType());
                                                        perfectIntent.putExtra("subsystemId", "");
                                                        perfectIntent.putExtra("categoryValue", "");
                                                        perfectIntent.putExtra("categoryName", "");
                                                        perfectIntent.putExtra("studentStatusValue", "");
                                                        perfectIntent.putExtra("studentStatusName", "");
                                                        perfectIntent.putExtra("source", 5);
                                                        startActivity(perfectIntent);
                                                        prefs.putString("isLogin", "1");
                                                        checkInformationDialog.dismiss();
                                                    }
                                                })
                                                .build();
                                        checkInformationDialog.show();
                                    } else {
                                        Intent intent = new Intent(StudyDefaultActivity.this, PrimevalStudyActivity.class);
                                        intent.putExtra("source", "1");
                                        intent.putExtra("isIdCard", 1);
                                        prefs.putString("isCheck", "1");
                                        startActivity(intent);
                                    }
                                }
                        }
                    } else {
                        // Any result code other than "1000" shows the server's description as a
                        // toast.
                        ToastUtils.showLong(bean.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String errorCode, String message) {
                    loadingDialog.dismiss();
                    // Only errorCode "1" produces a toast. Other failure codes close the dialog
                    // silently.
                    if (errorCode.equals("1")) {
                        ToastUtils.showShortOnMainThread("请求失败:1");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/getMissingInfo", map, false, StudyHomePageBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * 切换为游客身份
     */
    private void switchToTourist(String areaNo, String subsystemId, String categoryValue) {
        // Sends the tapped row's area number as city, its dictValue as educationType, and the
        // current userId. Unlike the other two requests, this one uses the unencrypted
        // requestData.
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("city", areaNo);
        map.put("subsystemId", subsystemId);
        map.put("educationType", categoryValue);
        new DataPresenter<SubmitStudyBean>(new BaseView<SubmitStudyBean>() {
            @Override
            public void showData(SubmitStudyBean bean) {
                loadingDialog.dismiss();
                if ("1000".equals(bean.getResultCode())) {
                    Intent intent = new Intent(StudyDefaultActivity.this, PrimevalStudyActivity.class);
                    // isExperience is an int extra with the value 1. No source extra is set on
                    // this path.
                    intent.putExtra("isExperience", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortOnMainThread("切换失败：" + bean.getResultCode());
                }
            }

            @Override
            public void showFailureMessage(String errorCode, String message) {
                // The loading dialog is closed here and in showData, because showFinish is empty
                // for this request.
                loadingDialog.dismiss();
                if ("1".equals(errorCode)) {
                    ToastUtils.showShortOnMainThread("切换失败：1");
                }
            }

            @Override
            public void showFinish() {
            }
        }).requestData(SharedPrefs.apiUrl + "/uc/user/tourist", map, SubmitStudyBean.class);
    }

    /**
     * Everything created here is used by loadDemoList callbacks and click handlers, so onCreate
     * calls this before loadDemoList.
     */
    private void initView() {
        // The layout is drawn under the status bar (see onCreate), so the back button is pushed
        // down by the status bar height.
        StatusBarUtils.setMargins(mBack, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        prefs = SharedPrefs.init(BaseApplication.getInstance());
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // The list must exist before the adapter is built, because the adapter is handed this
        // exact instance.
        areaList = new ArrayList<>();
        // 初始化RecyclerView
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyDefaultAdapter(this, areaList);
        mRecyclerview.setAdapter(adapter);
        // 设置条目点击事件
        adapter.setOnItemClickListener(new StudyDefaultAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used as a direct index into areaList, so it relies on the
                // adapter showing that list in the same order.
                switchToTourist(areaList.get(position).getAreaNo(), areaList.get(position).getSubsystemId(), areaList.get(position).getDictValue());
            }
        });
    }

    @OnClick({R.id.study_default_banner, R.id.study_default_study, R.id.study_default_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.study_default_back:
                finish();
                break;
            case R.id.study_default_banner:
                // Reuses the intent field and passes businessUrl, which may still be null if the
                // demo list has not loaded.
                intent = new Intent(this, LoadWebViewActivity.class);
                intent.putExtra("topTitle", "示例在线教育学习系统");
                intent.putExtra("educationUrl", businessUrl);
                startActivity(intent);
                break;
            case R.id.study_default_study:
                // This check reads the int preference "islogin", which is separate from the string
                // key "isLogin" used in checkMissingInfo. Only a stored value of 1 counts as
                // logged in.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    // When "studentPlatform" is "1", a first-login dialog leads to
                    // SelectSubsystemActivity, and checkMissingInfo is skipped. This dialog does
                    // not change "isLogin".
                    if ("1".equals(prefs.getString("studentPlatform"))) {
                        checkInformationDialog = new CheckInformationDialog.DialogBuilder(StudyDefaultActivity.this)
                                .setMainTitle("系统提示")
                                .setTitle2("您是第一次登录，请完成信息认证")
                                .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        intent = new Intent(StudyDefaultActivity.this, SelectSubsystemActivity.class);
                                        intent.putExtra("queryType", "1");
                                        startActivity(intent);
                                        checkInformationDialog.dismiss();
                                    }
                                })
                                .build();
                        checkInformationDialog.show();
                    } else {
                        checkMissingInfo();
                    }
                } else {
                    // 未登录，进入登录页
                    startActivity(new Intent(this, PasswordActivity.class));
                }
                break;
        }
    }

    /**
     * The order matters. The layout is set before binding, binding happens before initView (which
     * uses mBack and mRecyclerview), and initView runs before loadDemoList (whose callback uses
     * areaList and adapter).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_default);
        // These flags let content extend under the status bar, which is why initView offsets the
        // back button.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        initView();
        loadDemoList();
    }

}
