/*
 * Drives the study-education column: a banner, a two-column grid of education types, a
 * video-channel tab strip over a pager, and several pop-up dialogs that send the user on to
 * information, face-check, category or study screens. onCreateView binds the views and creates the
 * lists, adapters, preferences and loading dialog. It then starts three requests: the home page,
 * education types with queryType "2", and video channels. Their callbacks refill the shared lists
 * in place and notify the adapters. The queryType "2" response also sets userStatus and isFace,
 * which decide what later taps on the tip bar and the grid do. Data is reloaded by the SpringView
 * listener, the error view's retry button, EventBus string events and every onResume.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.plugins.face.activity.BeginFaceActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.utils.GlideImageLoader;
import cn.com.jt11.trafficnews.plugins.news.view.NewsBanner;
import cn.com.jt11.trafficnews.plugins.news.view.NewsViewPager;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.activity.PrimevalStudyActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectCategoryActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectNewEducationTypeActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectStudentStatusActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyCheckingInformationActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyPerfectInformationActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TeacherActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.EducationTypeRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.StudyVideoPagerAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.SystemDialogRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.StudyHomePageBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyEducationTypeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.study.view.MaxHeightRecyclerView;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;
import cn.com.jt11.trafficnews.view.guide.GuideBuilder;
import cn.com.jt11.trafficnews.view.guide.callback.GuideStepCallbacks;
import cn.com.jt11.trafficnews.view.guide.tip.GuideTipView;
import cn.com.jt11.trafficnews.view.guide.mask.GuideMaskView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * describe: 学习教育窗口Fragment
 */

public class NewPrimevalStudyColumnFragment extends Fragment {
    @BindView(R.id.new_primeval_study_column_fragment_banner)
    NewsBanner mBanner;
    @BindView(R.id.new_primeval_study_column_fragment_tip_layout)
    AutoRelativeLayout mTipLayout;
    @BindView(R.id.new_primeval_study_column_fragment_tip)
    TextView mTip;
    @BindView(R.id.new_primeval_study_column_fragment_education_type_recycler)
    RecyclerView mEducationTypeRecycler;
    @BindView(R.id.new_primeval_study_column_fragment_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.new_primeval_study_column_fragment_viewpager)
    NewsViewPager mViewPager;
    @BindView(R.id.new_primeval_study_column_fragment_loading)
    ImageView mLoading;
    @BindView(R.id.new_primeval_study_column_fragment_education_type_layout)
    AutoRelativeLayout mEducationTypeLayout;
    @BindView(R.id.new_primeval_study_column_fragment_springview)
    SpringView mSpringview;
    @BindView(R.id.new_primeval_study_column_fragment_appbarlayout)
    AppBarLayout mAppbarlayout;
    /**
     * Error view with an icon, a message and a "重新加载" button. It appears when the device is
     * offline or a home-page request fails. Its button is wired in initViews to hide it and reload
     * all three data sources.
     */
    @BindView(R.id.new_primeval_study_column_fragment_multi)
    MultiStateView mMulti;
    Unbinder unbinder;
    private View rootView;
    //Banner图
    private List<String> bannerUrls;
    /**
     * Reassigned to the server's list on each successful home-page load. The banner click handler
     * indexes it with the clicked position, and that lines up because bannerUrls is rebuilt from
     * this list in the same order.
     */
    private List<StudyHomePageBean.DataBean.BannerListBean> bannerList;
    /**
     * The grid adapter holds this exact list instance, so responses clear and refill it instead of
     * assigning a new list. A reassignment would leave the adapter drawing the old data.
     */
    private List<StudyEducationTypeBean.DataBean.EducationsBean> educationTypes;
    /**
     * Shared the same way with popupAdapter, which is created in showPopupDialog; filled by
     * queryType "3" responses.
     */
    private List<StudyEducationTypeBean.DataBean.EducationsBean> popupEducations;//弹窗数据集合
    /**
     * Shared with systemAdapter, created in showSystemDialog; filled by queryType "1" responses.
     */
    private List<StudyEducationTypeBean.DataBean.EducationsBean> systemEducations;//试用系统集合
    //加载框
    private QMUITipDialog loadingDialog;
    /**
     * Created in initEducationRecycler over educationTypes; its item listener holds the whole grid
     * routing logic.
     */
    private EducationTypeRecyclerAdapter educationTypeAdapter;
    private SystemDialogRecyclerAdapter systemAdapter;//系统选择弹窗适配器
    private SystemDialogRecyclerAdapter popupAdapter;//一级类目弹窗适配器
    /**
     * Each is built on first use by showSystemDialog or showPopupDialog, whose callers check for
     * null. After that the same dialog, list view and adapter are reused and only their data is
     * refreshed.
     */
    private Dialog systemDialog, popupDialog;//系统选择弹窗、一级类目弹窗
    //学习引导
    private GuideBuilder guideBuilder;
    /**
     * Preference store created in initViews. The keys used here are the string "isLogin", the int
     * "islogin", "isShowStudyGuide", "faceType" and "isCheck"; the two login keys differ in case
     * and type and are read separately.
     */
    private SharedPrefs spUtils;
    //公共提示弹窗
    private CheckInformationDialog perfectInfoDialog;
    /**
     * Rebuilt on every tap of an entry whose isEnter is 2; the field lets the button listener
     * dismiss the instance just built.
     */
    private CheckInformationDialog contactDialog;
    /**
     * Drop-down icon inside the popup dialog's layout. It stays null until showPopupDialog runs,
     * which is why the popup is built before loadEducationTypes("3") is requested.
     */
    private ImageView pullIcon;//弹窗下拉图标
    //判断是否弹窗完善人脸、完善信息、正在审核中
    private int isFace;
    /**
     * Both come from the queryType "2" response and start at 0. Until that response arrives, a tap
     * on the tip bar matches no branch, and grid taps skip the verification dialog. Status 2, 4
     * and 5 lead to the information dialog, and status 3 leads to face capture.
     */
    private int userStatus;
    //视频栏目列表
    private List<VideoChannelBean.DataBean> channelList;
    //ViewPager适配器
    private StudyVideoPagerAdapter pagerAdapter;

    /**
     * Handles the trial button and the tip bar. The trial path shows the loader, makes sure the
     * system dialog exists, then asks for queryType "1". That response fills systemEducations and
     * shows the dialog.
     */
    @OnClick({R.id.new_primeval_study_column_fragment_free, R.id.new_primeval_study_column_fragment_tip_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_primeval_study_column_fragment_free:
                loadingDialog.show();
                // The dialog must exist before the request is sent, because the success callback
                // calls systemAdapter and systemDialog directly.
                if (systemDialog == null) {
                    showSystemDialog("试用系统", "仅供试用体验，不保存学习信息");
                }
                loadEducationTypes("1");
                break;
            case R.id.new_primeval_study_column_fragment_tip_layout:
                // Status 2, 4 and 5 share one confirmation dialog; its button then picks the
                // target screen by status.
                if (userStatus == 2 || userStatus == 4 || userStatus == 5) {
                    CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                    String message;
                    // Once the dialog's button is pressed, the string key "isLogin" is set to "1",
                    // so later dialogs use the second wording.
                    if (spUtils.getString2("isLogin").equals("0")) {
                        message = "您是第一次使用在线教育学习系统，请完成信息认证";
                    } else {
                        message = "使用学习功能，需要完成信息认证";
                    }
                    perfectInfoDialog = builder.setMainTitle("系统提示")
                            .setTitle2(message)
                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    // Status 2 and 5 both open the information screen, with
                                    // queryType 1 and 2 respectively. Status 4 opens the checking
                                    // screen with queryType 3.
                                    if (userStatus == 2) {
                                        Intent intent = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                                        intent.putExtra("queryType", 1);
                                        // isJumpFace is 1 when isFace is 0 or 2, and 0 otherwise;
                                        // for example isFace 1 sends 0. The same rule repeats in
                                        // the other two branches.
                                        if (isFace == 0 || isFace == 2) {
                                            intent.putExtra("isJumpFace", 1);
                                        } else {
                                            intent.putExtra("isJumpFace", 0);
                                        }
                                        startActivity(intent);
                                    } else if (userStatus == 5) {
                                        Intent intent = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                                        intent.putExtra("queryType", 2);
                                        if (isFace == 0 || isFace == 2) {
                                            intent.putExtra("isJumpFace", 1);
                                        } else {
                                            intent.putExtra("isJumpFace", 0);
                                        }
                                        startActivity(intent);
                                    } else if (userStatus == 4) {
                                        Intent intent = new Intent(getActivity(), StudyCheckingInformationActivity.class);
                                        intent.putExtra("queryType", 3);
                                        if (isFace == 0 || isFace == 2) {
                                            intent.putExtra("isJumpFace", 1);
                                        } else {
                                            intent.putExtra("isJumpFace", 0);
                                        }
                                        startActivity(intent);

                                    }
                                    // Runs after whichever screen was started, marking the
                                    // first-use message as seen for this dialog and for
                                    // showCheckDialog.
                                    spUtils.putString("isLogin", "1");
                                    perfectInfoDialog.dismiss();
                                }
                            })
                            .build();
                    perfectInfoDialog.show();
                } else if (userStatus == 3) {
                    // Status 3 path. It records faceType 2 and resets the shared liveness list to
                    // blink, then open mouth. It sets that list on the shared face config and
                    // hands the config to FaceSDKManager before starting BeginFaceActivity.
                    spUtils.putInt("faceType", 2);
                    //活体检测动作
                    MainApplication.livenessList.clear();
                    MainApplication.livenessList.add(LivenessTypeEnum.Eye);//眨眨眼
                    MainApplication.livenessList.add(LivenessTypeEnum.Mouth);//张张嘴

                    MainApplication.faceConfig.setLivenessTypeList(MainApplication.livenessList);
                    FaceSDKManager.getInstance().setFaceConfig(MainApplication.faceConfig);

                    Intent intent = new Intent(getActivity(), BeginFaceActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Requests the channel list with an empty parameter map. Tabs are built only while channelList
     * is still empty, so repeat calls from retry or the logout event add no duplicates. A failure
     * does nothing and leaves the list empty for a later call.
     */
    private void loadVideoChannels() {
        DataPresenter<VideoChannelBean> presenter = new DataPresenter<>(new BaseView<VideoChannelBean>() {
            @Override
            public void showData(VideoChannelBean videoChannelBean) {
                // Only result code "1000" is handled; other codes, and failures, change nothing on
                // screen.
                if ("1000".equals(videoChannelBean.getResultCode())) {
                    //若当前视频栏目列表为空，则进行以下操作
                    if (channelList.size() == 0) {
                        channelList.clear();
                        channelList.addAll(videoChannelBean.getData());
                        // The pager adapter reads channelList directly, and setupWithViewPager in
                        // initTabLayout keeps the tabs in step with it. After this call there is
                        // one tab per channel ready to decorate.
                        pagerAdapter.notifyDataSetChanged();

                        //循环获取tab
                        for (int i = 0; i < pagerAdapter.getCount(); i++) {
                            //加载自定义view
                            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                            // Each tab gets the shared news tab layout with its channel name; with
                            // three channels, tabs 0 to 2 get names 0 to 2 of channelList.
                            tabAt.setCustomView(R.layout.news_home_tab_item);
                            TextView text = tabAt.getCustomView().findViewById(R.id.news_home_tab_text);
                            text.setText(channelList.get(i).getName());
                            // The first tab is styled as selected here directly, using the same
                            // bold text and visible indicator that onTabSelected applies.
                            if (i == 0) {
                                tabAt.getCustomView().findViewById(R.id.news_home_tab_indicator)
                                        .setVisibility(View.VISIBLE);
                                text.setTextColor(getResources().getColor(R.color.color3));
                                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                        }
                    }
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {

            }

            @Override
            public void showFinish() {

            }
        });
        Map<String, Object> paramMap = new HashMap<>();
        // Uses plain requestData on the api server, unlike the course endpoints in this class,
        // which use requestDataEncrypted.
        presenter.requestData(SharedPrefs.apiUrl + "/v1/cms/columnVideo/findColumnList", paramMap, VideoChannelBean.class);
    }

    /**
     * 加载首页
     */
    private void loadHomePage() {
        // Loads the banner for the current userId from the course server. When offline, it shows
        // the network error view at once. A non-"1000" code or a request failure shows the
        // service-error variant instead. Both views offer the retry button set up in initViews.
        if (NetworkUtils.isConnected()) {
            Map<String, Object> homePageMap = new HashMap<>();
            homePageMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            DataPresenter<StudyHomePageBean> homePagePresenter = new DataPresenter<>(new BaseView<StudyHomePageBean>() {
                @Override
                public void showData(StudyHomePageBean bean) {
                    // Any exception while filling the banner is caught and printed rather than
                    // propagated out of the callback.
                    try {
                        mMulti.setVisibility(View.GONE);
                        mLoading.setVisibility(View.GONE);
                        if ("1000".equals(bean.getResultCode())) {
                            bannerList.clear();
                            // bannerList is cleared, then pointed at the response list. bannerUrls
                            // is rebuilt from it, so position i in the banner and in bannerList is
                            // the same entry, as the click handler expects.
                            bannerList = bean.getData().getBannerList();
                            bannerUrls.clear();
                            for (StudyHomePageBean.DataBean.BannerListBean bannerListBean : bannerList) {
                                bannerUrls.add(bannerListBean.getImgUrl());
                            }
                            mBanner.z(bannerUrls);
                            mBanner.H();
                        } else {
                            // A non-"1000" result code leaves the banner as it was and puts the
                            // error view with retry on top.
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service) , "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    // On failure the spinner is hidden and the service-error view is shown with
                    // its retry button.
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service) , "重新加载");
                }

                @Override
                public void showFinish() {

                }
            });
            homePagePresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/courseIndex", homePageMap, false, StudyHomePageBean.class);
        } else {
            // Offline path: the spinner is hidden and the view asks the user to check the network;
            // no request is sent.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 加载主题类型
     */
    private void loadEducationTypes(String queryType) {
        // Single entry point for three education lists, chosen by queryType. "1" fills the
        // trial-system dialog, "2" fills the main grid and refreshes user status, and "3" fills
        // the first-level category popup. Callers of "1" and "3" show the loader and build the
        // matching dialog first. "2" runs from onCreateView, onResume, the SpringView listener,
        // the retry button and the logout event.
        if (NetworkUtils.isConnected()) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("queryType", queryType);
            DataPresenter<StudyEducationTypeBean> presenter = new DataPresenter<>(new BaseView<StudyEducationTypeBean>() {
                @Override
                public void showData(StudyEducationTypeBean bean) {
                    if ("1000".equals(bean.getResultCode())) {
                        // queryType is the method parameter captured by this callback, so each
                        // response is routed by the type it was requested with, even when requests
                        // overlap.
                        if (queryType.equals("1")) {
                            // The loader shown by the trial button is dismissed before the dialog
                            // appears.
                            loadingDialog.dismiss();
                            //将系统类型数据存入集合
                            systemEducations.clear();
                            systemEducations.addAll(bean.getData().getEducations());
                            systemAdapter.notifyDataSetChanged();
                            //展示系统选择弹窗
                            systemDialog.show();
                        } else if (queryType.equals("2")) {
                            // Cleared and refilled in place because educationTypeAdapter holds
                            // this list.
                            educationTypes.clear();
                            educationTypes.addAll(bean.getData().getEducations());
                            educationTypeAdapter.notifyDataSetChanged();
                            //判断引导是否显示
                            if (getUserVisibleHint()) {
                                int code = VersionUtils.getVersionCode(MainApplication.getAppContext());
                                int oldCode = spUtils.getIntOrMinusOne("isShowStudyGuide");
                                //当前版本高于上次版本则显示最新引导
                                if (code > oldCode) {
                                    showStudyGuide();
                                }
                            }
                            // These two values control the tip bar click and grid item clicks
                            // until the next queryType "2" response replaces them.
                            isFace = bean.getData().getIsFace();
                            userStatus = bean.getData().getUserStatus();
                            //已登录时根据用户状态显示认证提示
                            if (spUtils.getIntOrMinusOne("islogin") == 1) {
                                // Status 2, 4 or 5 asks for real-name information, 3 asks for face
                                // capture, and any other status hides the bar.
                                if (userStatus == 2 || userStatus == 4 || userStatus == 5) {
                                    mTipLayout.setVisibility(View.VISIBLE);
                                    mTip.setText("请完善实名信息，以免影响正常学习功能！");
                                } else if (userStatus == 3) {
                                    mTipLayout.setVisibility(View.VISIBLE);
                                    mTip.setText("请完成人脸识别，以免影响正常学习功能！");
                                } else {
                                    mTipLayout.setVisibility(View.GONE);
                                }
                            } else {
                                mTipLayout.setVisibility(View.GONE);
                            }
                        } else if (queryType.equals("3")) {
                            // "3" responses feed the popup. pullIcon is set here because the
                            // grid's click handler built the popup before requesting.
                            loadingDialog.dismiss();
                            //将系统类型数据存入集合
                            popupEducations.clear();
                            popupEducations.addAll(bean.getData().getEducations());
                            //若数据大于三个，则显示下拉图标
                            if (popupEducations.size() > 3) {
                                pullIcon.setVisibility(View.VISIBLE);
                            } else {
                                pullIcon.setVisibility(View.INVISIBLE);
                            }
                            popupAdapter.notifyDataSetChanged();
                            //展示一级类目弹窗
                            popupDialog.show();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    // Only error code "1" produces a toast; other failure codes just dismiss the
                    // loader.
                    loadingDialog.dismiss();
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                    // Dismisses the loader again when the presenter reports the request finished.
                    loadingDialog.dismiss();
                }
            });
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/education/findList", map, false, StudyEducationTypeBean.class);
        } else {
            // Offline: the loader is dismissed and a toast is shown; the lists and dialogs stay
            // unchanged.
            loadingDialog.dismiss();
            ToastUtils.showLong(getActivity().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化recycler
     */
    private void initEducationRecycler() {
        // Creates the three education lists before any adapter or request touches them, so this
        // must run before loadEducationTypes; onCreateView keeps that order.
        educationTypes = new ArrayList<>();
        popupEducations = new ArrayList<>();
        systemEducations = new ArrayList<>();
        // Two columns of education types. Nested scrolling and focus are turned off, so the grid
        // does not take scroll handling or focus from its parent.
        mEducationTypeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        educationTypeAdapter = new EducationTypeRecyclerAdapter(getActivity(), educationTypes);
        mEducationTypeRecycler.setAdapter(educationTypeAdapter);
        mEducationTypeRecycler.setNestedScrollingEnabled(false);
        mEducationTypeRecycler.setFocusable(false);
        educationTypeAdapter.setOnItemClickListener(new EducationTypeRecyclerAdapter.EducationTypeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Users whose int "islogin" is not 1 are sent to PasswordActivity instead of any
                // routing below.
                if (spUtils.getIntOrMinusOne("islogin") == 1) {
                    // Checks run in order: pending verification first, then the "00000" entry,
                    // then isEnter 2, then an empty subsystemId, then isJump. So an entry with
                    // dictValue "00000" opens the popup even if its isEnter is 2.
                    if (userStatus == 2 || userStatus == 4 || userStatus == 5) {
                        showCheckDialog(userStatus, position);
                    } else {
                        //如果是系统选择则展示一级类目弹框
                        if ("00000".equals(educationTypes.get(position).getDictValue())) {
                            // The popup is built before the request because the queryType "3"
                            // callback uses pullIcon, popupAdapter and popupDialog.
                            loadingDialog.show();
                            if (popupDialog == null) {
                                showPopupDialog("选择系统");
                            }
                            loadEducationTypes("3");
                        } else if (educationTypes.get(position).getIsEnter() == 2) {
                            CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                            contactDialog = builder.setMainTitle("系统提示")
                                    .setTitle2("您没有当前系统学习权限")
                                    .setSubTitle("需要学习，  请联系")
                                    .setThirdTitle(educationTypes.get(position).getContactPerson() + " " + educationTypes.get(position).getPhone())
                                    .setFourTitle("9:00-21:00")
                                    .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in; the user still places the call. The
                                            // contactDialog field lets the button dismiss this
                                            // dialog.
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + educationTypes.get(position).getPhone()));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            contactDialog.dismiss();
                                        }
                                    })
                                    .build();
                            contactDialog.show();

                        } else if (TextUtils.isEmpty(educationTypes.get(position).getSubsystemId())) {//subsystemId为空则直接进入新的教育系统选择页面
                            Intent intent = new Intent(getActivity(), SelectNewEducationTypeActivity.class);
                            intent.putExtra("educationType", educationTypes.get(position).getDictValue());
                            intent.putExtra("isJump", educationTypes.get(position).getIsJump());
                            startActivity(intent);
                        } else {
                            //点击教育类型后根据isJump状态做不同的跳转处理
                            if (educationTypes.get(position).getIsJump() == 3) {
                                submitExtInfo(educationTypes.get(position).getSubsystemId(), educationTypes.get(position).
                                        getDictValue(), educationTypes.get(position).getIsJump() + "");

                            } else if (educationTypes.get(position).getIsJump() == 1) {
                                Intent intent = new Intent(getActivity(), SelectStudentStatusActivity.class);
                                intent.putExtra("subsystemId", educationTypes.get(position).getSubsystemId());
                                intent.putExtra("educationType", educationTypes.get(position).getDictValue());
                                intent.putExtra("isJump", educationTypes.get(position).getIsJump());
                                startActivity(intent);
                            } else if (educationTypes.get(position).getIsJump() == 2) {
                                Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
                                intent.putExtra("subsystemId", educationTypes.get(position).getSubsystemId());
                                intent.putExtra("educationType", educationTypes.get(position).getDictValue());
                                intent.putExtra("isJump", educationTypes.get(position).getIsJump());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
                                intent.putExtra("subsystemId", educationTypes.get(position).getSubsystemId());
                                intent.putExtra("educationType", educationTypes.get(position).getDictValue());
                                intent.putExtra("isJump", educationTypes.get(position).getIsJump());
                                startActivity(intent);
                            }
                        }
                    }

                } else {
                    // Starts the login screen through the host activity.
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
            }
        });
    }

    /**
     * The userStatus parameter hides the field, so the value passed at tap time decides the
     * branch. Unlike the tip bar dialog, every branch here sends isJumpFace 0. Each branch also
     * carries the tapped entry's educationType, isJump and, when present, subsystemId.
     */
    private void showCheckDialog(int userStatus, int position) {
        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
        String message;//中间显示的内容
        // Same first-use wording switch as the tip bar dialog, read from the string key "isLogin".
        if (spUtils.getString2("isLogin").equals("0")) {
            message = "您是第一次使用在线教育学习系统，请完成信息认证";
        } else {
            message = "使用学习功能，需要完成信息认证";
        }
        perfectInfoDialog = builder.setMainTitle("系统提示")
                .setTitle2(message)
                .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                    @Override
                    public void onClick2() {
                        if (userStatus == 2) {
                            Intent intent = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                            intent.putExtra("queryType", 1);
                            intent.putExtra("educationType", educationTypes.get(position).getDictValue());
                            intent.putExtra("isJumpFace", 0);
                            // isJumpSelect is set to 1 for any entry except the "00000" one, and
                            // is omitted for that one.
                            if (!"00000".equals(educationTypes.get(position).getDictValue())) {
                                intent.putExtra("isJumpSelect", 1);
                            }
                            intent.putExtra("isJump", educationTypes.get(position).getIsJump());
                            // subsystemId is only added when non-empty, so the target screen sees
                            // no extra at all for an empty value.
                            if (!TextUtils.isEmpty(educationTypes.get(position).getSubsystemId())) {
                                intent.putExtra("subsystemId", educationTypes.get(position).getSubsystemId());
                            }
                            startActivity(intent);
                        } else if (userStatus == 5) {
                            Intent intent = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                            intent.putExtra("queryType", 2);
                            intent.putExtra("educationType", educationTypes.get(position).getDictValue());
                            intent.putExtra("isJumpFace", 0);
                            if (!"00000".equals(educationTypes.get(position).getDictValue())) {
                                intent.putExtra("isJumpSelect", 1);
                            }
                            intent.putExtra("isJump", educationTypes.get(position).getIsJump());
                            if (!TextUtils.isEmpty(educationTypes.get(position).getSubsystemId())) {
                                intent.putExtra("subsystemId", educationTypes.get(position).getSubsystemId());
                            }
                            startActivity(intent);
                        } else if (userStatus == 4) {
                            Intent intent = new Intent(getActivity(), StudyCheckingInformationActivity.class);
                            intent.putExtra("queryType", 3);
                            intent.putExtra("educationType", educationTypes.get(position).getDictValue());
                            intent.putExtra("isJumpFace", 0);
                            if (!"00000".equals(educationTypes.get(position).getDictValue())) {
                                intent.putExtra("isJumpSelect", 1);
                            }
                            intent.putExtra("isJump", educationTypes.get(position).getIsJump());
                            if (!TextUtils.isEmpty(educationTypes.get(position).getSubsystemId())) {
                                intent.putExtra("subsystemId", educationTypes.get(position).getSubsystemId());
                            }
                            startActivity(intent);
                        }
                        // Same first-use marker as the tip bar dialog, so pressing either dialog's
                        // button switches the wording for both.
                        spUtils.putString("isLogin", "1");
                        perfectInfoDialog.dismiss();
                    }
                })
                .build();
        perfectInfoDialog.show();
    }

    /**
     * 切换体验系统
     */
    private void switchToTourist(String subsystemId, String educationType) {
        // Switches the user into the chosen trial system via /uc/user/tourist. On "1000" it opens
        // PrimevalStudyActivity with isExperience 1. Any other code is toasted after "切换失败：". It
        // is called only from the system dialog's item click, and it shows the loader itself.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("subsystemId", subsystemId);
        map.put("educationType", educationType);
        DataPresenter<SubmitStudyBean> presenter = new DataPresenter<>(new BaseView<SubmitStudyBean>() {
            @Override
            public void showData(SubmitStudyBean bean) {
                loadingDialog.dismiss();
                if ("1000".equals(bean.getResultCode())) {
                    Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                    intent.putExtra("isExperience", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortOnMainThread("切换失败：" + bean.getResultCode());
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                loadingDialog.dismiss();
                // Only failure code "1" produces a toast; any other code just dismisses the
                // loader.
                if ("1".equals(code)) {
                    ToastUtils.showShortOnMainThread("切换失败：1");
                }
            }

            @Override
            public void showFinish() {

            }
        });
        presenter.requestData(SharedPrefs.apiUrl + "/uc/user/tourist", map, SubmitStudyBean.class);
    }

    /**
     * 提交身份信息新接口
     */
    private void submitExtInfo(String subsystemId, String educationType, String isJump) {
        // Posts the current user, subsystem, education type and isJump (as a string, for example
        // "3") with isExperience "0". On "1000" it opens PrimevalStudyActivity with source "1";
        // other codes show the server's resultDesc. It is reached from grid and popup entries
        // whose isJump is 3.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, Object> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("isExperience", "0");
            map.put("subsystemId", subsystemId);
            map.put("educationType", educationType);
            map.put("isJump", isJump);
            DataPresenter<SubmitStudyBean> presenter = new DataPresenter<>(new BaseView<SubmitStudyBean>() {
                @Override
                public void showData(SubmitStudyBean bean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(bean.getResultCode())) {
                        Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                        intent.putExtra("source", "1");
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortOnMainThread(bean.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    // A toast appears only for failure code "1"; the loader is dismissed in every
                    // failure case.
                    if ("1".equals(code)) {
                        ToastUtils.showShortOnMainThread("切换失败：1");
                    }
                }

                @Override
                public void showFinish() {

                }
            });
            presenter.requestData(SharedPrefs.apiUrl + "/uc/user/completeExtInfo", map, SubmitStudyBean.class);
        } else {
            // Offline here only toasts; this path never showed the loader.
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * 栏目初始化
     */
    private void initTabLayout() {
        // Must run before loadVideoChannels, which reads channelList and pagerAdapter.
        channelList = new ArrayList<>();
        //适配器
        pagerAdapter = new StudyVideoPagerAdapter(getActivity().getSupportFragmentManager(), channelList);
        mViewPager.setAdapter(pagerAdapter);
        //关联tablayout和viewpager
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view throws at getCustomView() here. The catch only
                // prints the exception, so such a tab keeps its default look.
                try {
                    //加载自定义view
                    TextView text = tab.getCustomView().findViewById(R.id.news_home_tab_text);
                    text.setTextColor(getResources().getColor(R.color.color3));
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    tab.getCustomView().findViewById(R.id.news_home_tab_indicator)
                            .setVisibility(View.VISIBLE);

                } catch (Exception ffe) {
                    ffe.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    //加载自定义view
                    TextView text = tab.getCustomView().findViewById(R.id.news_home_tab_text);
                    // The colour stays color3 in both states; selection differs only by bold
                    // weight and the indicator's visibility.
                    text.setTextColor(getResources().getColor(R.color.color3));
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    tab.getCustomView().findViewById(R.id.news_home_tab_indicator)
                            .setVisibility(View.GONE);

                } catch (Exception ffe) {
                    ffe.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Must run first in onCreateView. It registers with EventBus and creates spUtils,
     * loadingDialog, bannerList and bannerUrls, which later loaders and click handlers use.
     */
    private void initViews() {
        mSpringview.setHeader(new RefreshHeader(getActivity()));
        // The listener's a() reloads the home page and the education grid, then posts
        // "refreshStudyVideoFragment" on EventBus; b() does nothing.
        mSpringview.setListener(new com.liaoinstan.springview.widget.SpringView.g() {
            @Override
            public void a() {
                loadHomePage();
                loadEducationTypes("2");
                //刷新首页学习视频
                org.greenrobot.eventbus.EventBus.getDefault().post("refreshStudyVideoFragment");
            }

            @Override
            public void b() {

            }
        });
        mAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The SpringView header is enabled only while the app bar sits at offset 0 or
                // more. An offset such as -40, after the bar has moved up, disables it.
                if (verticalOffset >= 0) {
                    mSpringview.setEnableHeader(true);
                } else {
                    mSpringview.setEnableHeader(false);
                }
            }
        });
        //EventBus注册
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        //创建集合
        bannerList = new ArrayList<>();
        //实例化sharedpreferences存储类
        spUtils = cn.com.jt11.trafficnews.common.utils.SharedPrefs.init(BaseApplication.getInstance());
        // Resets the "isCheck" preference to "0" each time the view is created.
        spUtils.putString("isCheck", "0");

        //创建加载框
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        // Created before the first home-page response, which clears it and adds the image URLs.
        bannerUrls = new ArrayList<>();
        //banner设置
        mBanner.t(1);
        //设置banner图片加载器
        mBanner.y(new GlideImageLoader());
        //设置banner动画效果
        mBanner.s(com.youth.banner.d_2.a);
        //设置是否为自动轮播
        mBanner.q(true);
        //设置轮播的时间间隔,时间单位为毫秒
        mBanner.x(3000);
        //设置Indicator的位置
        mBanner.A(6);
        //设置轮播图的点击事件
        mBanner.D(new com.youth.banner.f.b_2() {
            @Override
            public void a(int i) {
                // The clicked index i selects the entry in bannerList. Content type 1 opens a
                // course detail with category "4". Type 2 opens the lecturer page. Type 3 loads
                // contentId as a web URL with an empty title. Other types do nothing.
                if (bannerList.get(i).getContentType() == 1) {
                    Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                    intent.putExtra("courseId", bannerList.get(i).getContentId());
                    intent.putExtra("category", "4");
                    startActivity(intent);
                } else if (bannerList.get(i).getContentType() == 2) {
                    Intent intent = new Intent(getActivity(), TeacherActivity.class);
                    intent.putExtra("lecturerId", bannerList.get(i).getContentId());
                    startActivity(intent);
                } else if (bannerList.get(i).getContentType() == 3) {
                    Intent intent = new Intent(getActivity(), LoadWebViewActivity.class);
                    intent.putExtra("topTitle", "");
                    intent.putExtra("educationUrl", bannerList.get(i).getContentId());
                    startActivity(intent);
                }
            }
        });

        // Retry shows the spinner, which the home-page callbacks hide again, and reloads all three
        // sources. loadVideoChannels adds tabs only if none exist yet.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadHomePage();
                loadEducationTypes("2");
                loadVideoChannels();
            }
        });
    }

    //显示系统选择屏幕中部弹窗
    public void showSystemDialog(String title, String content) {
        // Builds the trial-system dialog from the shared system_dialog layout. The title and
        // subtitle come from the arguments, the drop-down icon is hidden, and the list is backed
        // by systemEducations. It is not shown here; the queryType "1" callback shows it once data
        // arrives.
        systemDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        // Touches outside do not dismiss it; the close icon or picking an item does.
        systemDialog.setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.system_dialog, null);
        TextView title2 = inflate.findViewById(R.id.system_dialog_title);
        title2.setText(title);
        TextView smallTitle = inflate.findViewById(R.id.system_dialog_small_title);
        smallTitle.setText(content);
        ImageView pull = inflate.findViewById(R.id.system_dialog_pull);
        //隐藏下拉图标
        pull.setVisibility(View.INVISIBLE);
        //recycler列表
        RecyclerView mRecyclerView = inflate.findViewById(R.id.system_dialog_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps systemEducations itself, so later responses only need
        // notifyDataSetChanged.
        systemAdapter = new SystemDialogRecyclerAdapter(getActivity(), systemEducations);
        mRecyclerView.setAdapter(systemAdapter);
        systemAdapter.setItemClickListener(new SystemDialogRecyclerAdapter.SystemDialogItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //切换体验系统
                switchToTourist(systemEducations.get(position).getSubsystemId(), systemEducations.get(position).getDictValue());
                systemDialog.dismiss();
            }
        });
        ImageView closeImg = inflate.findViewById(R.id.system_dialog_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                systemDialog.dismiss();
            }
        });

        systemDialog.getWindow().setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The width is the full display width in pixels and the height is MATCH_PARENT; both go in
        // as the content view's layout params.
        int width = display.getWidth();    //设置dialog的宽度为当前手机屏幕的宽度
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, WindowManager.LayoutParams.MATCH_PARENT);
        systemDialog.setContentView(inflate, layoutParams);
        systemDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    //显示学习指引
    public void showStudyGuide() {

        // Prepares a non-cancelable guide that highlights the education-type area over the
        // activity's main_view, so the host layout must contain that id. The preference is written
        // only in the onShow callback.
        guideBuilder = new GuideBuilder(getActivity())
                .setRootView(getActivity().findViewById(R.id.main_view))
                .setCancelable(false)
                .prepare()
                .addHighlight(mEducationTypeLayout, R.layout.study_record_guidelines_layout, new GuideTipView(), new GuideMaskView())
                .setOnShowListener(new GuideStepCallbacks.GuideShowListener() {
                    @Override
                    public void onShow() {
                        // Storing the current version code here makes the check in
                        // loadEducationTypes skip the guide until the app's version code rises.
                        guideBuilder.show();
                        spUtils.putInt("isShowStudyGuide", VersionUtils.getVersionCode(MainApplication.getAppContext()));
                    }
                })
                .setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
                    @Override
                    public void onNext() {
                        guideBuilder.next();
                    }
                });
    }

    //显示一级类目屏幕中部弹窗
    public void showPopupDialog(String title) {
        // Uses the same layout and window setup as showSystemDialog. The subtitle is hidden, the
        // drop-down icon is kept in pullIcon for the queryType "3" callback, and items route to
        // category flows rather than trial switching.
        popupDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        popupDialog.setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.system_dialog, null);
        TextView title2 = inflate.findViewById(R.id.system_dialog_title);
        title2.setText(title);
        TextView smallTitle = inflate.findViewById(R.id.system_dialog_small_title);
        //隐藏第二级标题
        smallTitle.setVisibility(View.INVISIBLE);
        pullIcon = inflate.findViewById(R.id.system_dialog_pull);
        //recycler列表
        MaxHeightRecyclerView mRecyclerView = inflate.findViewById(R.id.system_dialog_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        popupAdapter = new SystemDialogRecyclerAdapter(getActivity(), popupEducations);
        mRecyclerView.setAdapter(popupAdapter);
        popupAdapter.setItemClickListener(new SystemDialogRecyclerAdapter.SystemDialogItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checks run in order: isEnter 2 shows the contact dialog, isJumpCityList 1 routes
                // by isJump, and anything else opens the education-type picker. Unlike the grid
                // version, this contact dialog has no hours line.
                if (popupEducations.get(position).getIsEnter() == 2) {
                    CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                    contactDialog = builder.setMainTitle("系统提示")
                            .setTitle2("您没有当前系统学习权限")
                            .setSubTitle("需要学习，  请联系")
                            .setThirdTitle(popupEducations.get(position).getContactPerson() + " " + popupEducations.get(position).getPhone())
                            .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + popupEducations.get(position).getPhone()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    contactDialog.dismiss();
                                }
                            })
                            .build();
                    contactDialog.show();
                } else if (popupEducations.get(position).getIsJumpCityList() == 1) { //要跳转的城市页面
                    if (popupEducations.get(position).getIsJump() == 1) {
                        Intent intent = new Intent(getActivity(), SelectStudentStatusActivity.class);
                        intent.putExtra("educationType", popupEducations.get(position).getDictValue());
                        intent.putExtra("subsystemId", popupEducations.get(position).getSubsystemId());
                        // An empty categoryValue is passed explicitly, only on this student-status
                        // path.
                        intent.putExtra("categoryValue", "");
                        intent.putExtra("isJump", popupEducations.get(position).getIsJump());
                        startActivity(intent);
                    } else if (popupEducations.get(position).getIsJump() == 3) {
                        // isJump 3 submits directly, as in the grid handler; any isJump other than
                        // 1 or 3 opens the category picker.
                        submitExtInfo(popupEducations.get(position).getSubsystemId(), popupEducations.get(position).
                                getDictValue(), popupEducations.get(position).getIsJump() + "");
                    } else {
                        Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
                        intent.putExtra("subsystemId", popupEducations.get(position).getSubsystemId());
                        intent.putExtra("educationType", popupEducations.get(position).getDictValue());
                        intent.putExtra("isJump", popupEducations.get(position).getIsJump());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), SelectNewEducationTypeActivity.class);
                    intent.putExtra("educationType", popupEducations.get(position).getDictValue());
                    intent.putExtra("isJump", popupEducations.get(position).getIsJump());
                    startActivity(intent);
                }
                // The popup closes after any item. In the contact case the separate contact dialog
                // stays on screen.
                popupDialog.dismiss();
            }
        });
        ImageView closeImg = inflate.findViewById(R.id.system_dialog_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        popupDialog.getWindow().setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();    //设置dialog的宽度为当前手机屏幕的宽度
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, WindowManager.LayoutParams.MATCH_PARENT);
        popupDialog.setContentView(inflate, layoutParams);
        popupDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    /**
     * 接收刷新页面的通知
     */
    @Subscribe
    public void forciblyLogOutRefreshPage(String status) {
        // EventBus delivers every posted String here, on the posting thread since no thread mode
        // is set. Only "ForciblyLogOutRefreshPage" and "FinishFresh" act; other strings, including
        // "refreshStudyVideoFragment", are ignored.
        if (!TextUtils.isEmpty(status) &&
                status.equals("ForciblyLogOutRefreshPage")) {
            loadHomePage();
            loadEducationTypes("2");
            // Channels are requested only when none are loaded yet, matching the guard inside
            // loadVideoChannels.
            if (channelList.size() == 0) {
                loadVideoChannels();
            }

            //首页刷新完成
        } else if ("FinishFresh".equals(status)) {
            // "FinishFresh" is forwarded to the SpringView's E().
            mSpringview.E();
        }
    }

    /**
     * The call order matters. initViews creates the preferences, loader and banner lists.
     * initEducationRecycler and initTabLayout create the lists and adapters the callbacks write
     * into. Only after these do the three requests start.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_primeval_study_column_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initEducationRecycler();
        initTabLayout();
        loadHomePage();
        loadEducationTypes("2");
        loadVideoChannels();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
        // This mirrors the EventBus.getDefault().register(this) call in initViews. Both run once per view creation and
        // destruction.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the grid and user status on each resume, so the tip bar and click routing
        // reflect changes made in the information or face screens started from here.
        loadEducationTypes("2");
    }
}
