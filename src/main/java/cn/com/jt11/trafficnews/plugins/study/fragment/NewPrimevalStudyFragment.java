/*
 * Builds the native study tab and fills it from the network. onCreateView binds views with
 * ButterKnife, then initViews and the init* methods create the lists, adapters, banner and refresh
 * control. After that, loadHomePage, loadEducationTypes("2"), loadMessageList and
 * loadPublicClasses send requests whose BaseView callbacks refill those lists in place and notify
 * the adapters. loadEducationTypes serves three screens chosen by queryType, and the userStatus
 * and isFace fields set by its "2" response decide where grid and tip-bar clicks lead. Public
 * classes are paged with pageNum, which pull-to-refresh resets to 1. The EventBus registration
 * made in initViews is undone in onDestroyView.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.message.MessageNumRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageNumView;
import cn.com.jt11.trafficnews.plugins.face.activity.BeginFaceActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.utils.GlideImageLoader;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.NewsBanner;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.publicclass.adapter.PublicClassAdapter;
import cn.com.jt11.trafficnews.plugins.study.activity.PrimevalStudyActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectCategoryActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectNewEducationTypeActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectStudentStatusActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyCheckingInformationActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyPerfectInformationActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TeacherActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.EducationTypeRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.OnlineEducationListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.StudyFragmentNewsAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.SystemDialogRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.StudyNewsBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.StudyHomePageBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyEducationTypeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.SubsystemRecordBean;
import cn.com.jt11.trafficnews.plugins.study.view.MaxHeightRecyclerView;
import cn.com.jt11.trafficnews.plugins.study.view.ViewsFlipper;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.MessageActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageNumBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.view.guide.GuideBuilder;
import cn.com.jt11.trafficnews.view.guide.callback.GuideStepCallbacks;
import cn.com.jt11.trafficnews.view.guide.mask.GuideMaskView;
import cn.com.jt11.trafficnews.view.guide.tip.GuideTipView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 原生学习页面
 */
public class NewPrimevalStudyFragment extends Fragment {

    Unbinder unbinder;

    /**
     * Next public-class page to request. It starts at 1, loadPublicClasses increments it after
     * each page that adds rows, and onRefresh sets it back to 1 so the next response replaces the
     * list instead of appending to it.
     */
    private int pageNum = 1;
    /**
     * Backing list of the notice flipper, shared with newsAdapter. Each entry holds up to two
     * notices (title/time and title2/time2), filled pairwise in loadMessageList.
     */
    private List<StudyNewsBean> newsList;

    /**
     * Gets a top padding equal to the status bar height in initViews.
     */
    @BindView(R.id.new_primeval_study_fragment_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.study_fragment_toolbar_customer)
    AutoLinearLayout mCustomer;
    @BindView(R.id.study_fragment_toolbar_help)
    AutoLinearLayout mHelp;
    /**
     * Carousel fed with bannerImageUrls; a click position indexes bannerList, which holds the same
     * entries in the same order.
     */
    @BindView(R.id.study_fragment_banner)
    NewsBanner mBanner;
    /**
     * Pull-to-refresh container. Every path that ends a refresh or a load-more calls
     * onFinishFreshAndLoad on it so the header or footer animation stops.
     */
    @BindView(R.id.study_fragment_springview)
    SpringView mSpringview;
    /**
     * Loading image made visible by the retry button and hidden when the home request answers or
     * when no network is found.
     */
    @BindView(R.id.study_fragment_loading)
    ImageView mLoading;
    /**
     * Error state laid over the page when the home request fails or the device is offline; its
     * button reruns the home and education-type loads.
     */
    @BindView(R.id.study_fragment_multi)
    MultiStateView mMulti;
    @BindView(R.id.study_fragment_scrollview)
    NestedScrollView mScrollview;
    //公开课
    @BindView(R.id.study_fragment_public_education_recycler)
    RecyclerView mPublicEducationRecycler;
    /**
     * Hidden when the server reports zero public classes and shown again once a page adds rows.
     */
    @BindView(R.id.study_fragment_public_layout)
    AutoLinearLayout mPublicLayout;
    //公告
    @BindView(R.id.study_fragment_record_news_layout)
    AutoRelativeLayout mNewsLayout;
    /**
     * Vertical flipper of notices fed from newsList; flipping runs only when newsList has more
     * than two rows.
     */
    @BindView(R.id.study_fragment_record_news_recyclerview)
    ViewsFlipper mNewsrecyclerview;
    //在线教育
    @BindView(R.id.study_fragment_online_education)
    AutoLinearLayout mOnlineEducation;
    /**
     * Plain vertical list bound to onlineCourseList in initOnlineEducation.
     */
    @BindView(R.id.study_fragment_online_education_recycler)
    RecyclerView mOnlineEducationRecycler;
    //用户状态提示
    @BindView(R.id.study_fragment_tip_layout)
    AutoRelativeLayout mTipLayout;
    /**
     * Text chosen from userStatus in the "2" branch of loadEducationTypes.
     */
    @BindView(R.id.study_fragment_tip)
    TextView mTip;
    //学习系统
    @BindView(R.id.study_fragment_education_type_layout)
    AutoRelativeLayout mEducationTypeLayout;
    /**
     * Two-column grid of education types bound to educationTypeList in initEducationTypes.
     */
    @BindView(R.id.study_fragment_education_type_recycler)
    RecyclerView mEducationTypeRecycler;
    /**
     * Toolbar message button; a tap opens MessageActivity and hides MessagePoint.
     */
    @BindView(R.id.study_fragment_toolbar_message)
    AutoRelativeLayout Message;
    /**
     * Unread marker, shown by loadMessageStatus when the server count is above zero and hidden
     * otherwise.
     */
    @BindView(R.id.study_fragment_toolbar_message_point)
    TextView MessagePoint;

    //用户状态
    private int isFace;
    /**
     * Status from the last "2" education-type response and 0 before it arrives. Values 2, 4 and 5
     * lead to information completion or review, 3 leads to face recognition, and every other value
     * leads to neither.
     */
    private int userStatus;
    /**
     * Most recent verification dialog, kept in a field so its button listener can dismiss it after
     * starting the next screen.
     */
    private CheckInformationDialog checkInfoDialog;
    //首页轮播图
    List<StudyHomePageBean.DataBean.BannerListBean> bannerList;
    /**
     * Shared with OnlineEducationListAdapter and refilled in place, so the adapter always reads
     * the same list object.
     */
    List<StudyHomePageBean.DataBean.OnlineCourseListBean> onlineCourseList;
    /**
     * Image URLs built in the same order as bannerList, so banner position n maps to
     * bannerList.get(n).
     */
    private List<String> bannerImageUrls;
    //在线教育
    private OnlineEducationListAdapter onlineEducationAdapter;
    //公开课
    private PublicClassAdapter publicClassAdapter;
    //加载提示
    private QMUITipDialog loadingDialog;
    //学习系统
    private List<StudyEducationTypeBean.DataBean.EducationsBean> educationTypeList;
    /**
     * Adapter over educationTypeList; its click listener, set in initEducationTypes, holds all the
     * tile routing.
     */
    private EducationTypeRecyclerAdapter educationTypeAdapter;
    //切换系统列表
    private List<StudyEducationTypeBean.DataBean.EducationsBean> systemList;
    /**
     * Backing list of trialDialogAdapter, refilled by the "1" response just before trialDialog is
     * shown.
     */
    private List<StudyEducationTypeBean.DataBean.EducationsBean> trialSystemList;
    /**
     * Created in showSystemDialog, so it stays null until the switch-system dialog is first built.
     */
    private SystemDialogRecyclerAdapter systemDialogAdapter;
    private SystemDialogRecyclerAdapter trialDialogAdapter;
    /**
     * Pull hint in the switch-system dialog, visible only when more than three systems are listed.
     */
    private ImageView systemDialogPull;
    /**
     * Built once on the first tap of the 00000 tile and reused afterwards; the "3" response of
     * loadEducationTypes shows it.
     */
    private Dialog systemDialog;
    /**
     * Built once on the first free-trial tap and reused afterwards; the "1" response of
     * loadEducationTypes shows it.
     */
    private Dialog trialDialog;
    //公开课
    private List<PublicClassListBean.DataBean.ListBean> publicClassList;
    //系统公告
    private StudyFragmentNewsAdapter newsAdapter;
    //用户信息缓存
    private SharedPrefs preferences;
    /**
     * No-permission dialog, kept in a field so its dial button can dismiss it. The grid and the
     * switch-system dialog both assign it.
     */
    private CheckInformationDialog contactDialog;
    private String tempText;
    //Gson
    private Gson gson;
    private View rootView;
    //教育系统辅助页面
    private GuideBuilder guideOverlay;

    //"底部加载"尾部的view
    private LoadMoreFooter footer;

    /**
     * 首页数据加载
     */
    private void loadHomePage() {
        // Offline, only the error view is shown and no request is sent. The unread-marker check in
        // loadMessageStatus also runs only on the networked path.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));

            // A new presenter and anonymous BaseView are created on each call; results arrive in
            // showData and errors in showFailureMessage.
            DataPresenter<StudyHomePageBean> presenter = new DataPresenter<>(new BaseView<StudyHomePageBean>() {
                @Override
                public void showData(StudyHomePageBean bean) {
                    // An exception thrown anywhere in this block is caught and printed, and the
                    // views keep whatever state the earlier steps left them in.
                    try {
                        mSpringview.onFinishFreshAndLoad();
                        mMulti.setVisibility(View.GONE);
                        mLoading.setVisibility(View.GONE);
                        // Only resultCode "1000" counts as success; any other code shows the
                        // service-error state with a reload button.
                        if ("1000".equals(bean.getResultCode())) {
                            //轮播图信息
                            bannerList.clear();
                            // bannerList takes the server's list and bannerImageUrls is rebuilt
                            // from it in the same order, so click positions stay aligned with the
                            // images.
                            bannerList = bean.getData().getBannerList();
                            bannerImageUrls.clear();
                            for (StudyHomePageBean.DataBean.BannerListBean bannerBean : bannerList) {
                                bannerImageUrls.add(bannerBean.getImgUrl());
                            }
                            // Setting the images and calling start restarts the carousel with the
                            // new set. For example, three banners give three pages, and a tap on
                            // the third reads bannerList.get(2).
                            mBanner.setImages(bannerImageUrls);
                            mBanner.start();
                            //在线教育
                            onlineCourseList.clear();
                            // The list is refilled in place rather than replaced, because the
                            // adapter holds a reference to this exact list.
                            onlineCourseList.addAll(bean.getData().getOnlineCourseList());
                            onlineEducationAdapter.notifyDataSetChanged();
                            // An empty course list hides the whole online-education section
                            // instead of showing an empty recycler.
                            if (onlineCourseList.size() == 0) {
                                mOnlineEducation.setVisibility(View.GONE);
                            } else {
                                mOnlineEducation.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultDesc) {
                    // On failure the refresh animation ends, the loading image is hidden and the
                    // error view with a reload button is shown.
                    mSpringview.onFinishFreshAndLoad();
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    // Ends the refresh animation whatever the outcome.
                    mSpringview.onFinishFreshAndLoad();
                }
            });

            // Sends the encrypted home request to the course service. loadMessageStatus runs right
            // after it and does not wait for this response.
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/courseIndex", map, false, StudyHomePageBean.class);
            loadMessageStatus();
        } else {
            // Offline branch: the loading image is hidden and the error view asks the user to
            // check the network.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 获取教育系统
     */
    private void loadEducationTypes(final String queryType) {
        // queryType picks both the request and what the callback updates: "1" the trial dialog,
        // "2" the grid and status tip, "3" the switch-system dialog.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("queryType", queryType);

            DataPresenter<StudyEducationTypeBean> presenter = new DataPresenter<>(new BaseView<StudyEducationTypeBean>() {
                @Override
                public void showData(StudyEducationTypeBean bean) {
                    if ("1000".equals(bean.getResultCode())) {
                        // The free-trial click showed the loading dialog and built trialDialog
                        // before calling here; this branch closes the loading dialog, refills the
                        // trial list and shows the dialog.
                        if (queryType.equals("1")) {
                            loadingDialog.dismiss();
                            trialSystemList.clear();
                            trialSystemList.addAll(bean.getData().getEducations());
                            trialDialogAdapter.notifyDataSetChanged();
                            trialDialog.show();
                        } else if (queryType.equals("2")) {
                            // The grid list is refilled in place so educationTypeAdapter keeps
                            // reading the same list.
                            educationTypeList.clear();
                            educationTypeList.addAll(bean.getData().getEducations());
                            educationTypeAdapter.notifyDataSetChanged();
                            //当前版本未显示过学习指引时显示
                            if (getUserVisibleHint()) {
                                // The study guide is shown once per app version. It appears only
                                // while the installed version code is greater than the stored
                                // isShowStudyGuide value, and showStudyGuide stores the current
                                // code. For example, stored 41 and installed 42 shows it; once 42
                                // is stored it stays hidden until version 43.
                                if (VersionUtils.getVersionCode(MainApplication.getAppContext()) > preferences.getIntOrMinusOne("isShowStudyGuide"))
                                    showStudyGuide();
                            }
                            // isFace and userStatus are set only here, so the grid and tip-bar
                            // click handlers act on whatever the last "2" response reported.
                            isFace = bean.getData().getIsFace();
                            userStatus = bean.getData().getUserStatus();
                            // The tip bar shows only when islogin is 1 and the status is 2, 4 or 5
                            // (completion message) or 3 (face message). In every other case it is
                            // hidden.
                            if (preferences.getIntOrMinusOne("islogin") == 1) {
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
                            // Switch-system branch: closes the loading dialog shown by the 00000
                            // tile tap, then refills systemList for the dialog that tap built.
                            loadingDialog.dismiss();
                            systemList.clear();
                            systemList.addAll(bean.getData().getEducations());
                            // The pull hint appears only when more than three systems come back.
                            // For example, four systems show it and three leave it invisible.
                            if (systemList.size() > 3)
                                systemDialogPull.setVisibility(View.VISIBLE);
                            else
                                systemDialogPull.setVisibility(View.INVISIBLE);
                            systemDialogAdapter.notifyDataSetChanged();
                            systemDialog.show();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultDesc) {
                    // Closes the loading dialog whatever queryType was used. A toast appears only
                    // when resultCode is "1".
                    loadingDialog.dismiss();
                    if ("1".equals(resultCode))
                        ToastUtils.showLong("请求失败");
                }

                @Override
                public void showFinish() {
                    // Also closes the loading dialog here, so it is gone after every request that
                    // finishes.
                    loadingDialog.dismiss();
                }
            });

            // Sends the encrypted request to the course service's education list endpoint with
            // userId and queryType.
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/education/findList", map, false, StudyEducationTypeBean.class);
        } else {
            // Offline, the loading dialog is closed and a network toast is shown; no dialog opens.
            loadingDialog.dismiss();
            ToastUtils.showLong(getActivity().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化控件
     */
    private void initNewsFlipper() {
        //系统消息
        newsList = new ArrayList<>();
        // Seeded with one placeholder row so the flipper has content before loadMessageList
        // answers.
        newsList.add(new StudyNewsBean("暂无消息", "", "", ""));
        newsAdapter = new StudyFragmentNewsAdapter(getActivity(), newsList);
        mNewsrecyclerview.setAdapter(newsAdapter);
        mNewsrecyclerview.setOrientation(1);
        // The flipper advances every 5000 ms, that is 5 seconds, once startFlipping is called.
        mNewsrecyclerview.setFlipInterval(5000L);
    }

    /**
     * 加载学习模块-公告列表
     */
    private void loadMessageList() {
        // Offline, only a network toast is shown and the flipper keeps its current rows.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            DataPresenter<SubsystemRecordBean> presenter = new DataPresenter<>(new BaseView<SubsystemRecordBean>() {
                @Override
                public void showData(SubsystemRecordBean bean) {
                    if ("1000".equals(bean.getResultCode())) {
                        // 公告信息
                        newsList.clear();
                        // The list is first reset to one placeholder row and the flipper
                        // refreshed, then cleared again before the real rows are added, so the
                        // flipper starts over from a one-row state.
                        newsList.add(new StudyNewsBean("暂无消息", "", "", ""));
                        newsAdapter.notifyDataSetChanged();
                        mNewsrecyclerview.refresh();
                        newsList.clear();
                        // A null or empty message list leaves a single placeholder row.
                        if (bean.getData().getUserMsgIndexVOList() == null || bean.getData().getUserMsgIndexVOList().size() <= 0) {
                            newsList.add(new StudyNewsBean("暂无消息", "", "", ""));
                            newsAdapter.notifyDataSetChanged();
                        } else {
                            // Messages are packed two per row: an even index i starts row i/2 with
                            // its title and time, and an odd index i fills title2/time2 of row
                            // i/2. For example, five messages give rows (m0,m1), (m2,m3) and (m4,
                            // empty).
                            for (int i = 0; i < bean.getData().getUserMsgIndexVOList().size(); i++) {
                                if (i % 2 == 0) {
                                    newsList.add(i / 2, new StudyNewsBean(bean.getData().getUserMsgIndexVOList().get(i).getTitle(), bean.getData().getUserMsgIndexVOList().get(i).getSendTimeStr(), "", ""));
                                } else {
                                    StudyNewsBean newBean = newsList.get(i / 2);
                                    newBean.setTitle2(bean.getData().getUserMsgIndexVOList().get(i).getTitle());
                                    newBean.setTime2(bean.getData().getUserMsgIndexVOList().get(i).getSendTimeStr());
                                    newsList.set(i / 2, newBean);
                                }
                            }
                            newsAdapter.notifyDataSetChanged();
                            // Flipping runs only with three or more rows, that is five or more
                            // messages. With two rows or fewer it is stopped so both rows stay in
                            // place.
                            if (newsList.size() <= 2)
                                mNewsrecyclerview.stopFlipping();
                            else
                                mNewsrecyclerview.startFlipping();

                        }
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultDesc) {
                    // Only resultCode "1" produces a toast; other failures are silent.
                    if ("1".equals(resultCode))
                        ToastUtils.showLong("请求失败");
                }

                @Override
                public void showFinish() {

                }
            });
            // Uses requestData rather than requestDataEncrypted, against the SharedPrefs.apiUrl
            // base instead of courseUrl.
            presenter.requestData(SharedPrefs.apiUrl + "/msg/api/message/fingIndexMsgList", map, SubsystemRecordBean.class);
        } else {
            ToastUtils.showLong(getActivity().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化在线教育列表
     */
    private void initOnlineEducation() {
        // Creates the list that loadHomePage refills and binds the adapter to it.
        onlineCourseList = new ArrayList<>();
        mOnlineEducationRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        onlineEducationAdapter = new OnlineEducationListAdapter(getActivity(), onlineCourseList);
        mOnlineEducationRecycler.setAdapter(onlineEducationAdapter);
        // Nested scrolling and focus are turned off so the outer NestedScrollView does the
        // scrolling and this recycler does not take focus.
        mOnlineEducationRecycler.setNestedScrollingEnabled(false);
        mOnlineEducationRecycler.setFocusable(false);
        // A course tap opens the detail screen with the course id, source 1 and category "2";
        // position indexes onlineCourseList, the list the adapter shows.
        onlineEducationAdapter.setListener(new OnlineEducationListAdapter.OnlineCourseClickListener() {
            @Override
            public void onCourseClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                intent.putExtra("courseId", onlineCourseList.get(position).getCourseId());
                intent.putExtra("source", 1);
                intent.putExtra("category", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * 加载首页-公开课程
     */
    private void loadPublicClasses() {
        // Requests pages of 10 public classes starting from the current pageNum.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("pageNum", pageNum + "");
            map.put("pageSize", 10 + "");
            DataPresenter<PublicClassListBean> presenter = new DataPresenter<>(new BaseView<PublicClassListBean>() {

                @Override
                public void showData(PublicClassListBean bean) {
                    if ("1000".equals(bean.getResultCode())) {
                        // Page 1 replaces the list and later pages append to it.
                        if (pageNum == 1) {
                            publicClassList.clear();
                        }
                        // Rows are added while the local count is below the server total. For
                        // example, with total 23 and pages of 10, after two pages the list holds
                        // 20 < 23; page 3 adds 3 and pageNum becomes 4. The next load sees 23 ==
                        // 23 and shows the no-more-data footer.
                        if (publicClassList.size() < bean.getData().getTotal()) {
                            mPublicLayout.setVisibility(View.VISIBLE);
                            publicClassList.addAll(bean.getData().getList());
                            publicClassAdapter.notifyDataSetChanged();
                            pageNum++;
                            mSpringview.onFinishFreshAndLoad();
                        } else if (bean.getData().getTotal() == 0) {
                            mPublicLayout.setVisibility(View.GONE);
                            mSpringview.onFinishFreshAndLoad();

                        } else if (publicClassList.size() == bean.getData().getTotal()) {
                            // When the count already equals the total, nothing is added and the
                            // footer reports that there is no more data.
                            footer.showNoMoreData();
                            mSpringview.onFinishFreshAndLoad();
                        }

                    } else {
                        // A non-"1000" result ends the animation and shows the server's
                        // description.
                        mSpringview.onFinishFreshAndLoad();
                        ToastUtils.showLong(bean.getResultDesc());
                    }


                }

                @Override
                public void showFailureMessage(String resultCode, String resultDesc) {
                    // A request failure ends the animation and shows a generic toast.
                    mSpringview.onFinishFreshAndLoad();
                    ToastUtils.showLong("获取失败");
                }

                @Override
                public void showFinish() {
                }
            });
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/indexPublicCourse", map, false, PublicClassListBean.class);
        } else {
            // Offline, the animation always ends, but the toast appears only when some classes are
            // already listed. On the first load loadHomePage shows the offline state instead.
            mSpringview.onFinishFreshAndLoad();
            if (publicClassList.size() > 0) {
                ToastUtils.showLong(getString(R.string.error_please_check_network));
            }
        }
    }

    //初始化公开课程控件
    private void initPublicClasses() {
        // Creates the list that loadPublicClasses fills and binds the adapter to it.
        publicClassList = new ArrayList<>();
        mPublicEducationRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        publicClassAdapter = new PublicClassAdapter(getActivity(), publicClassList);
        mPublicEducationRecycler.setAdapter(publicClassAdapter);
        mPublicEducationRecycler.setNestedScrollingEnabled(false);
        mPublicEducationRecycler.setFocusable(false);
        // A tap opens the detail screen with the class id and category "3".
        publicClassAdapter.setOnItemClickListener(new PublicClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                intent.putExtra("courseId", publicClassList.get(position).getId());
                intent.putExtra("category", "3");
                startActivity(intent);
            }
        });
    }


    private void loadMessageStatus() {
        // Runs only when a userId is stored and the network is up; otherwise it does nothing and
        // the marker keeps its current state.
        if (TextUtils.isEmpty(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
        } else if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            MessageNumRequest request = new MessageNumRequest(new MessageNumView() {
                @Override
                public void showMessageNum(MessageNumBean messageNumBean) {
                    if ("1000".equals(messageNumBean.getResultCode())) {
                        // The marker shows when the server reports any unread message, that is a
                        // count above zero, and is hidden at zero.
                        if (messageNumBean.getData().getMsgAmount() > 0) {
                            MessagePoint.setVisibility(View.VISIBLE);
                        } else {
                            MessagePoint.setVisibility(View.GONE);
                        }
                    }
                }

                // Errors are ignored, so a failed check leaves the marker as it was.
                @Override
                public void showError(String errorMessage) {
                }

                @Override
                public void showErrorMessage() {
                }
            });
            // Sends userId to the message status endpoint through MessageNumRequest.
            String url = SharedPrefs.apiUrl + "/msg/api/message/status";
            request.load(url, params);
        }
    }


    /**
     * 已读页面消息
     */
    private void markMessagesRead() {
        // The request only tells the server to mark messages read. Its success changes nothing on
        // screen, and only a resultCode "1" failure shows a toast.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            DataPresenter<SubsystemRecordBean> presenter = new DataPresenter<>(new BaseView<SubsystemRecordBean>() {
                @Override
                public void showData(SubsystemRecordBean bean) {
                    if ("1000".equals(bean.getResultCode())) {
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultDesc) {
                    if ("1".equals(resultCode))
                        ToastUtils.showLong("请求失败");
                }

                @Override
                public void showFinish() {

                }
            });
            // Uses the message API base URL with the same non-encrypted requestData call as
            // loadMessageList.
            presenter.requestData(SharedPrefs.apiUrl + "/msg/api/message/readMessForIndex", map, SubsystemRecordBean.class);
        } else {
            ToastUtils.showLong(getActivity().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化教育系统
     */
    private void initEducationTypes() {
        // Also creates systemList and trialSystemList, which showSystemDialog and
        // showTrialSystemDialog hand to their adapters; this method runs in onCreateView before
        // any click can build those dialogs.
        educationTypeList = new ArrayList<>();
        systemList = new ArrayList<>();
        trialSystemList = new ArrayList<>();
        // Two tiles per row.
        mEducationTypeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        educationTypeAdapter = new EducationTypeRecyclerAdapter(getActivity(), educationTypeList);
        mEducationTypeRecycler.setAdapter(educationTypeAdapter);
        mEducationTypeRecycler.setNestedScrollingEnabled(false);
        mEducationTypeRecycler.setFocusable(false);
        educationTypeAdapter.setOnItemClickListener(new EducationTypeRecyclerAdapter.EducationTypeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Tile routing is checked in order. A user who is not logged in goes to
                // PasswordActivity. Status 2, 4 or 5 shows the verification dialog. dictValue
                // 00000 opens the switch-system dialog. isEnter 2 shows the no-permission dialog.
                // An empty subsystemId opens SelectNewEducationTypeActivity. Otherwise isJump 3
                // submits extra info, 1 opens SelectStudentStatusActivity, and any other value
                // opens SelectCategoryActivity.
                if (preferences.getIntOrMinusOne("islogin") == 1) {//已登录
                    if (userStatus == 2 || userStatus == 4 || userStatus == 5) {
                        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                        String tip = "";
                        // A stored isLogin of "0" picks the first-use wording. The dialog button
                        // stores "1", so later dialogs use the other wording.
                        if (preferences.getString2("isLogin").equals("0"))
                            tip = "您是第一次使用在线教育学习系统，请完成信息认证";
                        else
                            tip = "使用学习功能，需要完成信息认证";
                        checkInfoDialog = builder
                                .setMainTitle("系统提示")
                                .setTitle2(tip)
                                .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        // Each status opens its screen with queryType 1, 2 or 3
                                        // and isJumpFace 0. isJumpSelect 1 is added only for tiles
                                        // other than 00000, and subsystemId only when it is
                                        // non-empty.
                                        if (userStatus == 2) {//未完成信息
                                            Intent intentInfo = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                                            intentInfo.putExtra("queryType", 1);
                                            intentInfo.putExtra("educationType", educationTypeList.get(position).getDictValue());
                                            intentInfo.putExtra("isJumpFace", 0);
                                            if (!"00000".equals(educationTypeList.get(position).getDictValue())) {
                                                intentInfo.putExtra("isJumpSelect", 1);
                                            }
                                            intentInfo.putExtra("isJump", educationTypeList.get(position).getIsJump());
                                            if (!TextUtils.isEmpty(educationTypeList.get(position).getSubsystemId())) {
                                                intentInfo.putExtra("subsystemId", educationTypeList.get(position).getSubsystemId());
                                            }
                                            startActivity(intentInfo);
                                        } else if (userStatus == 5) {//未进行信息审核
                                            Intent intentInfo = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                                            intentInfo.putExtra("queryType", 2);
                                            intentInfo.putExtra("educationType", educationTypeList.get(position).getDictValue());
                                            intentInfo.putExtra("isJumpFace", 0);
                                            if (!"00000".equals(educationTypeList.get(position).getDictValue())) {
                                                intentInfo.putExtra("isJumpSelect", 1);
                                            }
                                            intentInfo.putExtra("isJump", educationTypeList.get(position).getIsJump());
                                            if (!TextUtils.isEmpty(educationTypeList.get(position).getSubsystemId())) {
                                                intentInfo.putExtra("subsystemId", educationTypeList.get(position).getSubsystemId());
                                            }
                                            startActivity(intentInfo);
                                        } else if (userStatus == 4) {//等待信息审核
                                            Intent intentInfo = new Intent(getActivity(), StudyCheckingInformationActivity.class);
                                            intentInfo.putExtra("queryType", 3);
                                            intentInfo.putExtra("educationType", educationTypeList.get(position).getDictValue());
                                            intentInfo.putExtra("isJumpFace", 0);
                                            if (!"00000".equals(educationTypeList.get(position).getDictValue())) {
                                                intentInfo.putExtra("isJumpSelect", 1);
                                            }
                                            intentInfo.putExtra("isJump", educationTypeList.get(position).getIsJump());
                                            if (!TextUtils.isEmpty(educationTypeList.get(position).getSubsystemId())) {
                                                intentInfo.putExtra("subsystemId", educationTypeList.get(position).getSubsystemId());
                                            }
                                            startActivity(intentInfo);
                                        }
                                        // Runs after whichever status branch was taken, so the
                                        // next verification dialog uses the non-first-use wording.
                                        preferences.putString("isLogin", "1");
                                        checkInfoDialog.dismiss();
                                    }
                                })
                                .build();
                        checkInfoDialog.show();
                    } else if ("00000".equals(educationTypeList.get(position).getDictValue())) {//切换系统
                        // The loading dialog is shown first. The "3" response closes it and shows
                        // systemDialog, which is built here only on the first tap and reused
                        // afterwards.
                        loadingDialog.show();
                        if (systemDialog == null) {
                            showSystemDialog("选择系统");
                        }
                        loadEducationTypes("3");
                    } else {
                        //判断是否有权限
                        if (educationTypeList.get(position).getIsEnter() == 2) {
                            // Lists the system's contact person and phone and offers to call.
                            CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                            contactDialog = builder
                                    .setMainTitle("系统提示")
                                    .setTitle2("您没有当前系统学习权限")
                                    .setSubTitle("需要学习，  请联系")
                                    .setThirdTitle(educationTypeList.get(position).getContactPerson() + " " + educationTypeList.get(position).getPhone())
                                    .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            // Opens the dialer prefilled with the contact phone;
                                            // ACTION_DIAL only fills in the number and does not
                                            // place the call.
                                            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + educationTypeList.get(position).getPhone()));
                                            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(phoneIntent);
                                            contactDialog.dismiss();
                                        }
                                    })
                                    .build();
                            contactDialog.show();
                        } else if (TextUtils.isEmpty(educationTypeList.get(position).getSubsystemId())) {
                            // A tile with no subsystemId goes to type selection with only the
                            // education type and isJump.
                            Intent intent = new Intent(getActivity(), SelectNewEducationTypeActivity.class);
                            intent.putExtra("educationType", educationTypeList.get(position).getDictValue());
                            intent.putExtra("isJump", educationTypeList.get(position).getIsJump());
                            startActivity(intent);
                        } else if (educationTypeList.get(position).getIsJump() == 3) {
                            // isJump is passed on as text, for example "3", together with the
                            // tile's subsystemId and dictValue.
                            submitExtInfo(educationTypeList.get(position).getSubsystemId(), educationTypeList.get(position).getDictValue(), educationTypeList.get(position).getIsJump() + "");
                        } else if (educationTypeList.get(position).getIsJump() == 1) {
                            // isJump 1 opens student-status selection with the subsystem,
                            // education type and isJump.
                            Intent intent = new Intent(getActivity(), SelectStudentStatusActivity.class);
                            intent.putExtra("subsystemId", educationTypeList.get(position).getSubsystemId());
                            intent.putExtra("educationType", educationTypeList.get(position).getDictValue());
                            intent.putExtra("isJump", educationTypeList.get(position).getIsJump());
                            startActivity(intent);
                        } else if (educationTypeList.get(position).getIsJump() == 2) {
                            // isJump 2 and every other value open SelectCategoryActivity with the
                            // same three extras.
                            Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
                            intent.putExtra("subsystemId", educationTypeList.get(position).getSubsystemId());
                            intent.putExtra("educationType", educationTypeList.get(position).getDictValue());
                            intent.putExtra("isJump", educationTypeList.get(position).getIsJump());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
                            intent.putExtra("subsystemId", educationTypeList.get(position).getSubsystemId());
                            intent.putExtra("educationType", educationTypeList.get(position).getDictValue());
                            intent.putExtra("isJump", educationTypeList.get(position).getIsJump());
                            startActivity(intent);
                        }
                    }
                } else {//未登录
                    // Started through the host activity rather than the fragment.
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
            }
        });
    }

    /**
     * 进入试用模式
     */
    private void enterTouristMode(String subsystemId, String educationType) {
        // Shows the loading dialog and sends the tourist request with userId, subsystemId and
        // educationType; both outcomes close the dialog again.
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("subsystemId", subsystemId);
        map.put("educationType", educationType);
        DataPresenter<SubmitStudyBean> presenter = new DataPresenter<>(new BaseView<SubmitStudyBean>() {
            @Override
            public void showData(SubmitStudyBean bean) {
                loadingDialog.dismiss();
                // Success opens PrimevalStudyActivity with isExperience set to the int 1.
                if ("1000".equals(bean.getResultCode())) {
                    Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                    intent.putExtra("isExperience", 1);
                    startActivity(intent);
                } else {
                    // The toast shows the raw result code after the failure text.
                    ToastUtils.showShortOnMainThread("切换失败：" + bean.getResultCode());
                }
            }

            @Override
            public void showFailureMessage(String resultCode, String resultDesc) {
                loadingDialog.dismiss();
                if ("1".equals(resultCode))
                    ToastUtils.showShortOnMainThread("切换失败：1");
            }

            @Override
            public void showFinish() {

            }
        });
        // Posts to the user-center tourist endpoint on the API base URL.
        presenter.requestData(SharedPrefs.apiUrl + "/uc/user/tourist", map, SubmitStudyBean.class);
    }

    /**
     * 补充信息提交
     */
    private void submitExtInfo(String subsystemId, String educationType, String isJump) {
        // Offline, only a toast is shown and the loading dialog is never opened.
        if (NetworkUtils.isNetworkAvailable()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // isExperience is always sent as "0" here, and isJump as the caller's number in text
            // form, for example "3" from the isJump 3 branches.
            map.put("isExperience", "0");
            map.put("subsystemId", subsystemId);
            map.put("educationType", educationType);
            map.put("isJump", isJump);
            DataPresenter<SubmitStudyBean> presenter = new DataPresenter<>(new BaseView<SubmitStudyBean>() {
                @Override
                public void showData(SubmitStudyBean bean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(bean.getResultCode())) {
                        // Success opens PrimevalStudyActivity with source passed as the string
                        // "1".
                        Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                        intent.putExtra("source", "1");
                        startActivity(intent);
                    } else {
                        // Any other result shows the server's description as the toast.
                        ToastUtils.showShortOnMainThread(bean.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultDesc) {
                    loadingDialog.dismiss();
                    if ("1".equals(resultCode))
                        ToastUtils.showShortOnMainThread("切换失败：1");
                }

                @Override
                public void showFinish() {

                }
            });
            presenter.requestData(SharedPrefs.apiUrl + "/uc/user/completeExtInfo", map, SubmitStudyBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        // Registers for EventBus so forciblyLogOutRefreshPage receives posted strings.
        // onCreateView calls initViews each time the view is created, and onDestroyView
        // unregisters, so the two calls stay paired.
        EventBus.getDefault().register(this);
        gson = new Gson();
        // Created before any request so the first home response has a list to clear.
        bannerList = new ArrayList<>();
        // Preferences instance used for login state, the guide version and the verification
        // wording.
        preferences = SharedPrefs.init(BaseApplication.getInstance());
        preferences.putString("isCheck", "0");

        //"正在加载"提示框
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Pads the toolbar top by the status bar height so its content sits below the status bar.
        StatusBarUtils.setPadding(mToolbar, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Created before the first home response, which clears and refills it.
        bannerImageUrls = new ArrayList<>();
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.a);
        mBanner.isAutoPlay(true);
        // The carousel auto-advances every 3000 ms, and up to six pages are kept off screen.
        mBanner.setDelayTime(3000);
        mBanner.setOffscreenPageLimit(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // contentType 1 opens course detail with category "4", 2 opens the lecturer page,
                // and 3 opens a web view loading contentId as its URL; any other value does
                // nothing.
                if (bannerList.get(position).getContentType() == 1) {
                    Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                    intent.putExtra("courseId", bannerList.get(position).getContentId());
                    intent.putExtra("category", "4");
                    startActivity(intent);
                } else if (bannerList.get(position).getContentType() == 2) {
                    // 讲师详情页
                    Intent intent = new Intent(getActivity(), TeacherActivity.class);
                    intent.putExtra("lecturerId", bannerList.get(position).getContentId());
                    startActivity(intent);

                } else if (bannerList.get(position).getContentType() == 3) {
                    Intent intent = new Intent(getActivity(), LoadWebViewActivity.class);
                    intent.putExtra("topTitle", "");
                    intent.putExtra("educationUrl", bannerList.get(position).getContentId());
                    startActivity(intent);
                }
            }
        });

        //加载失败-点击事件按钮
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button shows the loading image, hides the error view and reloads the
                // home data and the grid; public classes and notices are not reloaded.
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadHomePage();
                loadEducationTypes("2");
            }
        });
        //刷新控件
        mSpringview.setHeader(new RefreshHeader(getActivity()));
        // Kept in a field so loadPublicClasses can call showNoMoreData on it.
        footer = new LoadMoreFooter(getActivity());
        mSpringview.setFooter(footer);
        mSpringview.setListener(new SpringView.OnFreshListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                // A networked refresh reloads the home data, the grid and public classes from page
                // 1. Offline it only ends the animation and shows a toast.
                if (NetworkUtils.isNetworkAvailable()) {
                    loadHomePage();
                    loadEducationTypes("2");

                    // Reset before the call so the response clears the list instead of appending
                    // to it.
                    pageNum = 1;
                    loadPublicClasses();
                } else {
                    mSpringview.onFinishFreshAndLoad();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            //上拉加载
            @Override
            public void onLoadmore() {
                // Loads the next page from the current pageNum; loadPublicClasses handles the
                // offline case itself.
                loadPublicClasses();
            }
        });
    }

    /**
     * Receives every posted String. Only the exact text "ForciblyLogOutRefreshPage" reloads the
     * home data and the grid; empty and other strings are ignored.
     */
    @Subscribe
    public void forciblyLogOutRefreshPage(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        } else if (result.equals("ForciblyLogOutRefreshPage")) {
            //强制退出登录后, 刷新页面数据
            loadHomePage();
            loadEducationTypes("2");
        }
    }

    /**
     * 试用系统弹窗-ActionSheet
     */
    public void showTrialSystemDialog(String title, String subTitle) {
        // Built once. The adapter is bound to trialSystemList, which the "1" response refills just
        // before showing the dialog; a tap outside does not close it.
        trialDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        trialDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.system_dialog, null);
        ((TextView) view.findViewById(R.id.system_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.system_dialog_small_title)).setText(subTitle);
        ((ImageView) view.findViewById(R.id.system_dialog_pull)).setVisibility(View.INVISIBLE);

        RecyclerView recycler = view.findViewById(R.id.system_dialog_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        trialDialogAdapter = new SystemDialogRecyclerAdapter(getActivity(), trialSystemList);
        recycler.setAdapter(trialDialogAdapter);
        // Choosing a trial system calls enterTouristMode with its subsystemId and dictValue, then
        // closes the dialog.
        trialDialogAdapter.setItemClickListener(new SystemDialogRecyclerAdapter.SystemDialogItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                enterTouristMode(trialSystemList.get(position).getSubsystemId(), trialSystemList.get(position).getDictValue());
                trialDialog.dismiss();
            }
        });

        // The close button only dismisses; the dialog object is kept for reuse.
        view.findViewById(R.id.system_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trialDialog.dismiss();
            }
        });

        trialDialog.getWindow().setGravity(Gravity.CENTER);
        // The content width is the default display's width and the height matches the parent; the
        // dialog is centered and uses the action-sheet style's animations.
        int SCREEN_WIDTH = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SCREEN_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        trialDialog.setContentView(view, layoutParams);
        trialDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }


    /**
     * 展示辅助页
     */
    public void showStudyGuide() {
        // Builds a one-step overlay anchored to the activity's main_view that highlights the
        // education-type section. When its show callback fires, it calls show and stores the
        // current version code under isShowStudyGuide, so loadEducationTypes skips it for this
        // version. setUserVisibleHint removes it when the tab is hidden.
        guideOverlay = new GuideBuilder(getActivity())
                .setAnchor(getActivity().findViewById(R.id.main_view))
                .setIntercept(false)
                .enableNext()
                .addGuide(
                        mEducationTypeLayout,
                        R.layout.study_record_guidelines_layout,
                        new GuideTipView(),
                        new GuideMaskView())
                .setOnShowListener(new GuideStepCallbacks.GuideShowListener() {
                    @Override
                    public void onShow() {
                        guideOverlay.show();
                        //保存辅助页状态
                        preferences.putInt("isShowStudyGuide", VersionUtils.getVersionCode(MainApplication.getAppContext()));
                    }
                })
                .setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
                    @Override
                    public void onNext() {
                        guideOverlay.next();
                    }
                });
    }

    /**
     * 选择系统弹窗
     */
    public void showSystemDialog(String title) {
        // Built once. systemDialogPull and systemDialogAdapter are assigned here, and the "3"
        // branch of loadEducationTypes uses both, so this must run before that request returns.
        systemDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        systemDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.system_dialog, null);
        ((TextView) view.findViewById(R.id.system_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.system_dialog_small_title)).setVisibility(View.INVISIBLE);
        systemDialogPull = view.findViewById(R.id.system_dialog_pull);

        MaxHeightRecyclerView recycler = view.findViewById(R.id.system_dialog_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        systemDialogAdapter = new SystemDialogRecyclerAdapter(getActivity(), systemList);
        recycler.setAdapter(systemDialogAdapter);
        systemDialogAdapter.setItemClickListener(new SystemDialogRecyclerAdapter.SystemDialogItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same permission check as the grid: isEnter 2 shows the contact dialog. Otherwise
                // isJumpCityList 1 routes by isJump (1 student status, 3 submit extra info,
                // anything else category), and any other isJumpCityList opens
                // SelectNewEducationTypeActivity.
                if (systemList.get(position).getIsEnter() == 2) {
                    CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                    contactDialog = builder
                            .setMainTitle("系统提示")
                            .setTitle2("您没有当前系统学习权限")
                            .setSubTitle("需要学习，  请联系")
                            .setThirdTitle(systemList.get(position).getContactPerson() + " " + systemList.get(position).getPhone())
                            .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + systemList.get(position).getPhone()));
                                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(phoneIntent);
                                    contactDialog.dismiss();
                                }
                            })
                            .build();
                    contactDialog.show();
                } else if (systemList.get(position).getIsJumpCityList() == 1) {
                    if (systemList.get(position).getIsJump() == 1) {
                        // 跳转身份选择页面
                        Intent intent = new Intent(getActivity(), SelectStudentStatusActivity.class);
                        intent.putExtra("educationType", systemList.get(position).getDictValue());
                        intent.putExtra("subsystemId", systemList.get(position).getSubsystemId());
                        // An empty categoryValue is passed because no category has been picked on
                        // this path.
                        intent.putExtra("categoryValue", "");
                        intent.putExtra("isJump", systemList.get(position).getIsJump());
                        startActivity(intent);
                    } else if (systemList.get(position).getIsJump() == 3) {
                        submitExtInfo(systemList.get(position).getSubsystemId(), systemList.get(position).getDictValue(), systemList.get(position).getIsJump() + "");
                    } else {
                        Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
                        intent.putExtra("subsystemId", systemList.get(position).getSubsystemId());
                        intent.putExtra("educationType", systemList.get(position).getDictValue());
                        intent.putExtra("isJump", systemList.get(position).getIsJump());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), SelectNewEducationTypeActivity.class);
                    intent.putExtra("educationType", systemList.get(position).getDictValue());
                    intent.putExtra("isJump", systemList.get(position).getIsJump());
                    startActivity(intent);
                }
                // The switch dialog closes after every choice, including when the no-permission
                // dialog opens.
                systemDialog.dismiss();
            }
        });

        // The close button only dismisses; the dialog object is kept for reuse.
        view.findViewById(R.id.system_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                systemDialog.dismiss();
            }
        });

        systemDialog.getWindow().setGravity(Gravity.CENTER);
        // Same sizing as the trial dialog: full screen width, parent height, centered.
        int SCREEN_WIDTH = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SCREEN_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        systemDialog.setContentView(view, layoutParams);
        systemDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field, and the binding must happen before any init call
        // touches a view field.
        rootView = inflater.inflate(R.layout.new_primeval_study_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initViews must run first: it creates bannerList, preferences and loadingDialog, which
        // the later loads use.
        initViews();
        initOnlineEducation();
        initPublicClasses();

        // Creates the grid and dialog lists; the first loads below fill the grid list.
        initEducationTypes();
        initNewsFlipper();

        //请求页面数据
        loadHomePage();
        loadEducationTypes("2");
        loadMessageList();

        // With pageNum still 1, this first call fills the public-class list from scratch.
        loadPublicClasses();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and unregisters from EventBus, matching the bind in onCreateView and
        // the register in initViews.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the grid on every resume, so userStatus, isFace and the tip bar follow the
        // server's current state.
        loadEducationTypes("2");
    }

    /**
     * One handler for six views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.study_fragment_tip_layout, R.id.study_fragment_record_news_layout, R.id.study_fragment_free, R.id.study_fragment_toolbar_help, R.id.study_fragment_toolbar_customer, R.id.study_fragment_toolbar_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.study_fragment_record_news_layout://公告
                //一键标记已读
                markMessagesRead();
                // The activity opens right after the mark-read request is sent, without waiting
                // for its answer.
                Intent msgIntent = new Intent(getActivity(), MessageActivity.class);
                startActivity(msgIntent);
                break;
            case R.id.study_fragment_tip_layout://用户状态提示
                // Tip-bar tap: status 2, 4 or 5 shows the verification dialog, 3 starts face
                // recognition, and any other status does nothing.
                if (userStatus == 2 || userStatus == 4 || userStatus == 5) {
                    CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                    String tip = "";
                    if (preferences.getString2("isLogin").equals("0"))
                        tip = "您是第一次使用在线教育学习系统，请完成信息认证";
                    else
                        tip = "使用学习功能，需要完成信息认证";
                    checkInfoDialog = builder
                            .setMainTitle("系统提示")
                            .setTitle2(tip)
                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    if (userStatus == 2) {//未完成信息
                                        Intent intent = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                                        intent.putExtra("queryType", 1);
                                        // isFace 0 or 2 sets isJumpFace 1 and any other value sets
                                        // 0. Unlike the grid path, no educationType, isJump or
                                        // subsystemId extras are sent.
                                        if (isFace == 0 || isFace == 2)
                                            intent.putExtra("isJumpFace", 1);
                                        else
                                            intent.putExtra("isJumpFace", 0);
                                        startActivity(intent);
                                    } else if (userStatus == 5) {//未进行信息审核
                                        Intent intent = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                                        intent.putExtra("queryType", 2);
                                        if (isFace == 0 || isFace == 2)
                                            intent.putExtra("isJumpFace", 1);
                                        else
                                            intent.putExtra("isJumpFace", 0);
                                        startActivity(intent);
                                    } else if (userStatus == 4) {//等待信息审核
                                        Intent intent = new Intent(getActivity(), StudyCheckingInformationActivity.class);
                                        intent.putExtra("queryType", 3);
                                        if (isFace == 0 || isFace == 2)
                                            intent.putExtra("isJumpFace", 1);
                                        else
                                            intent.putExtra("isJumpFace", 0);
                                        startActivity(intent);
                                    }
                                    preferences.putString("isLogin", "1");
                                    checkInfoDialog.dismiss();
                                }
                            })
                            .build();
                    checkInfoDialog.show();
                } else if (userStatus == 3) {
                    // Stores faceType 2, sets the liveness actions to eye and then mouth on the
                    // shared face config, and applies it to the face SDK before BeginFaceActivity
                    // starts, so the new activity sees this configuration.
                    preferences.putInt("faceType", 2);
                    MainApplication.livenessList.clear();
                    MainApplication.livenessList.add(LivenessTypeEnum.Eye);
                    MainApplication.livenessList.add(LivenessTypeEnum.Mouth);
                    MainApplication.faceConfig.setLivenessTypeList(MainApplication.livenessList);
                    FaceSDKManager.getInstance().setFaceConfig(MainApplication.faceConfig);
                    Intent intent = new Intent(getActivity(), BeginFaceActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.study_fragment_free://免费试用
                // The loading dialog is shown first; the "1" response closes it and shows
                // trialDialog, which is built here only on the first tap.
                loadingDialog.show();
                if (trialDialog == null) {
                    showTrialSystemDialog("试用系统", "仅供试用体验，不保存学习信息");
                }
                loadEducationTypes("1");
                break;
            case R.id.study_fragment_toolbar_help://帮助
                // Opens the web view titled for help; no URL extra is passed.
                Intent helpIntent = new Intent(getActivity(), LoadWebViewActivity.class);
                helpIntent.putExtra("topTitle", "帮助");
                startActivity(helpIntent);
                break;
            case R.id.study_fragment_toolbar_customer://联系我们
                // Opens the web view titled for contact; no URL extra is passed.
                Intent customerIntent = new Intent(getActivity(), LoadWebViewActivity.class);
                customerIntent.putExtra("topTitle", "联系我们");
                startActivity(customerIntent);
                break;
            case R.id.study_fragment_toolbar_message:
                Intent messageIntent = new Intent(getActivity(), MessageActivity.class);
                startActivity(messageIntent);
                // The marker is hidden at once; loadMessageStatus shows it again on a later home
                // load if unread messages remain.
                MessagePoint.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible reloads the home data and the grid; becoming hidden removes any study
        // guide overlay that was built.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadHomePage();
            loadEducationTypes("2");
        }else {
            if(guideOverlay!=null){
                guideOverlay.remove();
            }
        }
    }

}
