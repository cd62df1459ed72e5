/*
 * Runs the study tab: a fragment that loads a banner and an open course list from the course index
 * endpoint, then shows either a trial subject list or the user's formal study records with a
 * message flipper, depending on the systemMineIndex response. onCreateView binds the views and
 * builds adapters over field lists, and the loaders then refill those same lists in place.
 * Pull-to-refresh, the retry button, onResume and becoming visible all repeat the loads. Entering
 * study passes through a login check, the missing-information state from the server, optional
 * confirmation dialogs and a system switch request before PrimevalStudyActivity opens. Shared
 * preferences hold the login state, a first-use flag, the isCheck result and the app version code
 * at which each guide was last shown.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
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
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.utils.GlideImageLoader;
import cn.com.jt11.trafficnews.plugins.news.view.NewsBanner;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.activity.PrimevalStudyActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectCategoryActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectStudentStatusActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectStudyActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectSubsystemActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyCheckingInformationActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyPerfectInformationActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TeacherActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.OnlineEducationListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.StudyDefaultAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.StudyFragmentNewsAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.SubsystemRecordAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.StudyNewsBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.StudyHomePageBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyDefaultBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyParams;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.SubsystemRecordBean;
import cn.com.jt11.trafficnews.plugins.study.view.ViewsFlipper;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.MessageActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.view.guide.GuideBuilder;
import cn.com.jt11.trafficnews.view.guide.callback.GuideStepCallbacks;
import cn.com.jt11.trafficnews.view.guide.tip.GuideTipView;
import cn.com.jt11.trafficnews.view.guide.mask.GuideMaskView;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrimevalStudyFragment extends Fragment {

    @BindView(R.id.study_fragment_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.primeval_study_formal)
    TextView mStudyFormal;//正式进入学习系统
    @BindView(R.id.study_fragment_toolbar_help)
    AutoLinearLayout mHelp;//帮助中心
    @BindView(R.id.study_fragment_toolbar_customer)
    AutoLinearLayout mCustomer;//在线客服

    @BindView(R.id.study_fragment_springview)
    SpringView mSpringview;
    @BindView(R.id.study_fragment_multi)
    MultiStateView mMulti;
    @BindView(R.id.study_fragment_loading)
    ImageView mLoading;
    @BindView(R.id.study_fragment_scrollview)
    NestedScrollView mScrollview;

    @BindView(R.id.study_fragment_banner)
    NewsBanner mBanner;//轮播图组件

    @BindView(R.id.study_fragment_record_news_layout)
    AutoRelativeLayout mNewsLayout;//系统消息
    @BindView(R.id.study_fragment_record_news_recyclerview)
    ViewsFlipper mNewsrecyclerview;

    @BindView(R.id.study_fragment_record_select)
    TextView mStudySelect;
    /**
     * Holds the formal study records. loadSubsystemRecords always sets it to the opposite
     * visibility of mDefaultLayout.
     */
    @BindView(R.id.study_fragment_record)
    AutoLinearLayout mRecordLayout;
    @BindView(R.id.study_fragment_record_recyclerview)
    RecyclerView mRecordRecycler;//学习记录列表
    /**
     * The trial layout. Its visibility is read back as state by the guide checks in
     * loadSubsystemRecords and setUserVisibleHint, so changing when it is shown also changes when
     * guides appear.
     */
    @BindView(R.id.study_fragment_try)
    AutoRelativeLayout mDefaultLayout;
    @BindView(R.id.study_default_recyclerview)
    RecyclerView mDefaultRecycler;//默认主体列表


    @BindView(R.id.study_fragment_online_education)
    AutoLinearLayout mOnlineEducation;
    @BindView(R.id.study_fragment_online_education_recycler)
    RecyclerView mOnlineEducationRecycler;//轮播图下进入学习列表

    private View rootView;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;
    private SharedPrefs prefs;
    private QMUITipDialog loadingDialog;
    /**
     * Backs the flipper. One item can carry two messages, the first in title/time and the second
     * in title2/time2, as loadMessageList fills them.
     */
    private List<StudyNewsBean> newsList;
    private StudyFragmentNewsAdapter newsAdapter;
    private List<StudyDefaultBean.DataBean.AreaDictBean> areaDictList;
    private StudyDefaultAdapter defaultAdapter;//默认专业列表
    private SubsystemRecordAdapter recordAdapter;
    private OnlineEducationListAdapter onlineEducationAdapter;//开放学习列表adapter
    /**
     * On each successful course index load this field is pointed at the server's list. bannerUrls
     * is rebuilt in the same order, so banner position n always refers to entry n here when
     * clicked.
     */
    List<StudyHomePageBean.DataBean.BannerListBean> bannerList;//轮播图列表
    private Gson gson;
    /**
     * Both are built in showGuide. formalGuide is removed when formal records are shown or when
     * the tab is hidden; onlineGuide is only advanced by its own next listener.
     */
    private GuideBuilder onlineGuide,formalGuide;
    /**
     * Written only in the first-use branch for missingType 5 of the record click, just before
     * switchStudySystem is called with type 4. That call's success handler reads it.
     */
    private String educationType;//切换系统成功后，跳转到完善信息页面时带过去的参数
    List<StudyHomePageBean.DataBean.OnlineCourseListBean> onlineCourseList; //开放教育列表
    private List<String> bannerUrls; //轮播图图片集合
    /**
     * Set to 1 when the formal button is pressed without a login. onResume resets it to 0 while
     * the islogin preference is still not 1.
     */
    private int pendingLogin; //是否待登录 0不待登录 1待登录
    private List<SubsystemRecordBean.DataBean.SubsystemExtListBean> subsystemList;
    private CheckInformationDialog informationDialog; //信息认证
    /**
     * Integer copy of the missing type from the last successful systemMineIndex response, read by
     * record item clicks. Until a response arrives it keeps the Java default 0, so an early click
     * takes the complete-information path.
     */
    private int missingType ;
    private CheckInformationDialog contactDialog; //联系dialog
    /**
     * The last value passed to setUserVisibleHint. loadSubsystemRecords only triggers a guide
     * while this is true.
     */
    private boolean visibleToUser;
    /**
     * Kept so setUserVisibleHint can cancel a pending record guide when the tab is hidden before
     * the 100 ms delay ends.
     */
    private CountDownTimer guideTimer;


    /**
     * 加载课程首页页面（开放教育）
     */
    private void loadCourseIndex(){
        // Requests only while connected. Offline, the spinner is hidden and the error state with
        // its reload button is shown; that button's listener in initViews re-runs both loaders.
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
            new DataPresenter<>(new BaseView<StudyHomePageBean>() {
                @Override
                public void showData(StudyHomePageBean responseResult) {
                    try {
                        mSpringview.E();
                        mMulti.setVisibility(View.GONE);
                        mLoading.setVisibility(View.GONE);
                        // Only result code 1000 fills the banner and course list. Any other code
                        // shows the service error state and leaves the previously loaded banner
                        // and courses in place.
                        if ("1000".equals(responseResult.getResultCode())) {
                            //轮播图
                            bannerList.clear();
                            bannerList = responseResult.getData().getBannerList();
                            // The URL list is cleared and refilled from the new bannerList in the
                            // same order, because the banner is given URLs while clicks are
                            // resolved against bannerList by position.
                            bannerUrls.clear();
                            for (StudyHomePageBean.DataBean.BannerListBean item : bannerList) {
                                bannerUrls.add(item.getImgUrl());
                            }
                            mBanner.setImages(bannerUrls);
                            mBanner.start();

                            // Cleared and refilled in place rather than replaced. This is the
                            // instance passed to the adapter in initOnlineEducation, and the
                            // course click listener indexes it through this field.
                            onlineCourseList.clear();
                            //供教育课程
                            onlineCourseList.addAll(responseResult.getData().getOnlineCourseList());
                            onlineEducationAdapter.notifyDataSetChanged();
                            // An empty course list hides the whole open education section; one or
                            // more courses show it again.
                            if (onlineCourseList.size() == 0) {
                                mOnlineEducation.setVisibility(View.GONE);
                            } else {
                                mOnlineEducation.setVisibility(View.VISIBLE);
                            }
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
                    // Every failure shows the service error state with a reload button, whatever
                    // the code is.
                    mSpringview.E();
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    mSpringview.E();
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl+"/courseIndex", map, false, StudyHomePageBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 初始化默认专业列表（尝试）
     */
    private void initDefaultRecycler() {
        // Starts empty. loadSubsystemRecords fills it with the free subsystems when the response
        // marks trial mode.
        areaDictList = new ArrayList<>();
        mDefaultRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        defaultAdapter = new StudyDefaultAdapter(getActivity(), areaDictList);
        mDefaultRecycler.setAdapter(defaultAdapter);
        mDefaultRecycler.setFocusable(false);
        // With nested scrolling off, the outer NestedScrollView scrolls the whole page.
        // setFocusable(false) keeps the list from taking focus inside it.
        mDefaultRecycler.setNestedScrollingEnabled(false);
        defaultAdapter.setOnItemClickListener(new StudyDefaultAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked entry's area number is sent as the city, together with its subsystem
                // id and dictionary value, for a tourist login into that subject.
                touristLogin(areaDictList.get(position).getAreaNo(), areaDictList.get(position).getSubsystemId(), areaDictList.get(position).getDictValue());
            }
        });
    }

    /**
     * 点击正式进入时查询缺失的信息
     */
    private void checkMissingInfo(){
        // The loading dialog is shown before the connectivity check, so the offline branch below
        // must dismiss it as well.
        loadingDialog.show();
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
            new DataPresenter<>(new BaseView<StudyHomePageBean>() {
                @Override
                public void showData(StudyHomePageBean responseResult) {
                    loadingDialog.dismiss();
                    if ("1000".equals(responseResult.getResultCode())) {
                        // An empty missing type closes the loading dialog and opens nothing; a
                        // non-empty value outside the handled cases does the same.
                        if(!TextUtils.isEmpty(responseResult.getData().getMissingType())){
                            //missingType 0不缺少任何信息，1缺少分类信息，2缺少分类以及学生状态，3缺少学生状态，4全部缺少,5全部缺+缺省专业
                            if("0".equals(responseResult.getData().getMissingType())){
                                //完整信息直接进入学习
                                Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                // With complete information the study screen opens directly, with
                                // a String source extra of "1", and isCheck is set to "0".
                                intent.putExtra("source", "1");
                                prefs.putString("isCheck","0");
                                startActivity(intent);
                            }else if("1".equals(responseResult.getData().getMissingType())||"2".equals(responseResult.getData().getMissingType())){
                                //缺少大类
                                CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                                String message = "使用学习功能，需要完成信息认证" ;
                                // The isLogin string preference is a first-use flag, separate from
                                // the integer islogin login state. "0" selects the first-use
                                // message, and confirming the dialog sets it to "1" so later
                                // dialogs show the general message.
                                if (prefs.getString2("isLogin").equals("0")){
                                    message = "您是第一次使用在线教育学习系统，请完成信息认证";
                                }
                                informationDialog = builder.setMainTitle("系统提示")
                                        .setTitle2(message)
                                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                Intent categoryIntent = new Intent(getActivity(), SelectCategoryActivity.class);
                                                categoryIntent.putExtra("areaNo", "");
                                                categoryIntent.putExtra("provinceName", "");
                                                categoryIntent.putExtra("areaName", "");
                                                categoryIntent.putExtra("cityId", "");
                                                categoryIntent.putExtra("subsystemId", "");
                                                // The response object is captured by the listener
                                                // and read only when the user presses the button,
                                                // not when the dialog is built.
                                                categoryIntent.putExtra("dictValue", responseResult.getData().getEducationType());
                                                categoryIntent.putExtra("source", 5);//缺少信息
                                                startActivity(categoryIntent);
                                                prefs.putString("isLogin", "1");
                                                informationDialog.dismiss();
                                            }
                                        })
                                        .build();
                                informationDialog.show();

                            }else if ("3".equals(responseResult.getData().getMissingType())) {
                                //缺少学生状态
                                CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                                String message = "使用学习功能，需要完成信息认证" ;
                                if (prefs.getString2("isLogin").equals("0")){
                                    message = "您是第一次使用在线教育学习系统，请完成信息认证";
                                }
                                informationDialog = builder.setMainTitle("系统提示")
                                        .setTitle2(message)
                                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                Intent studentStatusIntent = new Intent(getActivity(), SelectStudentStatusActivity.class);
                                                studentStatusIntent.putExtra("areaNo", "");
                                                studentStatusIntent.putExtra("provinceName", "");
                                                studentStatusIntent.putExtra("areaName", "");
                                                studentStatusIntent.putExtra("cityId", "");
                                                studentStatusIntent.putExtra("subsystemId", "");
                                                studentStatusIntent.putExtra("categoryValue", "");
                                                studentStatusIntent.putExtra("categoryName", "");
                                                studentStatusIntent.putExtra("dictValue", responseResult.getData().getEducationType());
                                                studentStatusIntent.putExtra("source", 5);//缺少信息
                                                startActivity(studentStatusIntent);
                                                prefs.putString("isLogin", "1");
                                                informationDialog.dismiss();
                                            }
                                        })
                                        .build();
                                informationDialog.show();
                            }else if("4".equals(responseResult.getData().getMissingType())){
                                //全缺少
                                if (prefs.getString2("isLogin").equals("0")){
                                    CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                                    informationDialog = builder.setMainTitle("系统提示")
                                            .setTitle2("您是第一次使用在线教育学习系统，请完成信息认证")
                                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                                @Override
                                                public void onClick2() {
                                                    // The study screen is started before the checking
                                                    // screen, so the checking screen ends up on top with
                                                    // the study screen beneath it in the back stack.
                                                    Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                                    intent.putExtra("source", "1");
                                                    prefs.putString("isCheck","1");
                                                    startActivity(intent);
                                                    Intent checkingIntent = new Intent(getActivity(), StudyCheckingInformationActivity.class);
                                                    checkingIntent.putExtra("source", 2);
                                                    startActivity(checkingIntent);
                                                    prefs.putString("isLogin", "1");
                                                    informationDialog.dismiss();
                                                }
                                            })
                                            .build();
                                    informationDialog.show();
                                }else {
                                    //非首次使用直接进入学习
                                    Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                    intent.putExtra("source", "1");
                                    prefs.putString("isCheck","1");
                                    startActivity(intent);
                                }
                            }else if("5".equals(responseResult.getData().getMissingType())){
                                //全缺+缺省专业
                                if (prefs.getString2("isLogin").equals("0")){
                                    CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                                    informationDialog = builder.setMainTitle("系统提示")
                                            .setTitle2("您是第一次使用在线教育学习系统，请完成信息认证")
                                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                                @Override
                                                public void onClick2() {
                                                    Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                                    intent.putExtra("source", "1");
                                                    intent.putExtra("isIdCard", 1);
                                                    prefs.putString("isCheck","1");
                                                    startActivity(intent);
                                                    // Every location, subsystem, category and student
                                                    // status extra is blank. Only the education type
                                                    // comes from the response, and source 5 marks the
                                                    // missing-information flow.
                                                    Intent perfectIntent = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                                                    //缺省信息
                                                    perfectIntent.putExtra("areaNo","");
                                                    perfectIntent.putExtra("provinceName","");
                                                    perfectIntent.putExtra("areaName","");
                                                    perfectIntent.putExtra("cityId","");
                                                    perfectIntent.putExtra("dictValue",responseResult.getData().getEducationType());
                                                    perfectIntent.putExtra("subsystemId","");
                                                    perfectIntent.putExtra("categoryValue","");
                                                    perfectIntent.putExtra("categoryName","");
                                                    perfectIntent.putExtra("studentStatusValue","");
                                                    perfectIntent.putExtra("studentStatusName","");
                                                    perfectIntent.putExtra("source", 5);//缺少信息
                                                    startActivity(perfectIntent);
                                                    prefs.putString("isLogin", "1");
                                                    informationDialog.dismiss();
                                                }
                                            })
                                            .build();
                                    informationDialog.show();
                                }else {
                                    //非首次使用直接进入学习
                                    Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                    intent.putExtra("source", "1");
                                    intent.putExtra("isIdCard", 1);
                                    prefs.putString("isCheck","1");
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                       // A reply whose code is not 1000 shows the server's result description as a
                       // long toast.
                       ToastUtils.showLong(responseResult.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    // Only failure code "1" produces a toast. Other codes just close the loading
                    // dialog.
                    if (code.equals("1")){
                        ToastUtils.showShortOnMainThread("请求失败:1");
                    }
                }

                @Override
                public void showFinish() {
                    // showFinish also dismisses, so the loading dialog closes whichever callback
                    // runs last.
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl+"/api/student/getMissingInfo", map, false, StudyHomePageBean.class);
        } else {
            // Offline, the dialog shown at the top of the method is closed again before the
            // network toast.
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化消息通知滚动视图
     */
    private void initNewsFlipper(){
        newsList = new ArrayList<>();
        // A placeholder item gives the flipper content before the first message load, and it
        // appears again whenever the user has no messages.
        newsList.add(new StudyNewsBean("暂无消息","","",""));
        newsAdapter = new StudyFragmentNewsAdapter(getActivity(), newsList);
        mNewsrecyclerview.setAdapter(newsAdapter);
        mNewsrecyclerview.setOrientation(1);
        // The flipper waits 5000 ms between flips once startFlipping is called.
        mNewsrecyclerview.setFlipInterval(5000L);
    }

    /**
     * 学习消息
     */
    private void loadMessageList(){
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
            new DataPresenter<>(new BaseView<SubsystemRecordBean>() {
                @Override
                public void showData(SubsystemRecordBean responseResult) {
                    // Only result code 1000 rebuilds the list. Other codes leave the current items
                    // unchanged.
                    if ("1000".equals(responseResult.getResultCode())) {
                        // The placeholder is shown and the flipper reset, then the list is emptied
                        // again so the rebuild below starts at index 0.
                        newsList.clear();
                        newsList.add(new StudyNewsBean("暂无消息","","",""));
                        newsAdapter.notifyDataSetChanged();
                        mNewsrecyclerview.reset();
                        newsList.clear();
                        // Messages are packed two per item: an even index i creates item i/2 and
                        // the following odd index fills its second slot. Five messages give items
                        // 0 (messages 0 and 1), 1 (messages 2 and 3) and 2 (message 4, second slot
                        // empty).
                        if(null != responseResult.getData().getUserMsgIndexVOList() && responseResult.getData().getUserMsgIndexVOList().size() >0 ){
                            //每条滚动项显示两条消息
                            for (int i= 0; i<responseResult.getData().getUserMsgIndexVOList().size(); i++){
                                if(i%2 ==0) {
                                    newsList.add(i/2, new StudyNewsBean(responseResult.getData().getUserMsgIndexVOList().get(i).getTitle(), responseResult.getData().getUserMsgIndexVOList().get(i).getSendTimeStr(),"",""));
                                }else {
                                    // Odd index i reads the item created by index i - 1 at
                                    // position i/2. For i = 3 that is item 1, created at i = 2.
                                    StudyNewsBean bean = newsList.get(i/2);
                                    bean.setTitle2(responseResult.getData().getUserMsgIndexVOList().get(i).getTitle());
                                    bean.setTime2(responseResult.getData().getUserMsgIndexVOList().get(i).getSendTimeStr());
                                    newsList.set(i/2,bean);
                                }
                            }
                            newsAdapter.notifyDataSetChanged();
                            // Two or fewer items stop flipping and more start it. Four messages
                            // give 2 items and stay still; five messages give 3 items and flip.
                            if(newsList.size() <=2){
                                mNewsrecyclerview.stopFlipping();
                            }else {
                                mNewsrecyclerview.startFlipping();
                            }
                        }else {
                            // A null or empty message list puts the single placeholder back.
                            newsList.add(new StudyNewsBean("暂无消息","","",""));
                            newsAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestData(SharedPrefs.apiUrl + "/msg/api/message/fingIndexMsgList", map, SubsystemRecordBean.class);
        } else {
            ToastUtils.showLong(getActivity().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化供学习列表
     */
    private void initOnlineEducation(){
        // Starts empty. loadCourseIndex refills this same instance on each success.
        onlineCourseList = new ArrayList<>();
        mOnlineEducationRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        onlineEducationAdapter = new OnlineEducationListAdapter(getActivity(),onlineCourseList);
        mOnlineEducationRecycler.setAdapter(onlineEducationAdapter);
        mOnlineEducationRecycler.setNestedScrollingEnabled(false);
        mOnlineEducationRecycler.setFocusable(false);
        onlineEducationAdapter.setListener(new OnlineEducationListAdapter.OnlineCourseClickListener() {
            @Override
            public void onCourseClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                // The detail screen receives the clicked course's id, an int source of 1 and a
                // String category of "2".
                intent.putExtra("courseId", onlineCourseList.get(position).getCourseId());
                intent.putExtra("source", 1);
                intent.putExtra("category","2");
                startActivity(intent);
            }
        });
    }
    /**
     * 未读信息置成已读
     **/
    private void markMessagesRead() {
        // The call only requests the server-side change. The success body does nothing, and the
        // caller opens MessageActivity without waiting for the reply.
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
            new DataPresenter<>(new BaseView<SubsystemRecordBean>() {
                @Override
                public void showData(SubsystemRecordBean responseResult) {
                    if ("1000".equals(responseResult.getResultCode())) {

                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    if ("1".equals(code)) {
                        // Only failure code "1" produces a toast; other failures are silent.
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestData(SharedPrefs.apiUrl + "/msg/api/message/readMessForIndex", map, SubsystemRecordBean.class);
        } else {
            ToastUtils.showLong(getActivity().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化学习记录
     */
    private void initRecordRecycler(){
        // Starts empty. loadSubsystemRecords fills it when the response is not in trial mode.
        subsystemList = new ArrayList<>();
        mRecordRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new SubsystemRecordAdapter(getActivity(), subsystemList,true);
        mRecordRecycler.setAdapter(recordAdapter);
        mRecordRecycler.setNestedScrollingEnabled(false);
        mRecordRecycler.setFocusable(false);
        recordAdapter.setOnItemClickListener(new SubsystemRecordAdapter.ItemAndBottomClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An isEnter of 1 allows entering the subsystem; any other value opens the contact
                // dialog in the else branch.
                if (subsystemList.get(position).getIsEnter() == 1) {//是否有进入系统权限,1:有，0:没有
                    //不同学生平台跳转页面不一致
                    if("1".equals(prefs.getString2("studentPlatform"))){
                        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                        String message = "使用学习功能，需要完成信息认证" ;
                        // Same first-use message rule as elsewhere: an isLogin preference of "0"
                        // switches to the first-use wording.
                        if (prefs.getString2("isLogin").equals("0")){
                            message = "您是第一次使用在线教育学习系统，请完成信息认证";
                        }
                        informationDialog = builder.setMainTitle("系统提示")
                                .setTitle2(message)
                                .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
                                        intent.putExtra("areaNo", subsystemList.get(position).getCityId());
                                        intent.putExtra("provinceName", subsystemList.get(position).getProvince());
                                        intent.putExtra("areaName", subsystemList.get(position).getCity());
                                        intent.putExtra("cityId", subsystemList.get(position).getCityId());
                                        intent.putExtra("dictValue", subsystemList.get(position).getEducationType());
                                        intent.putExtra("subsystemId", subsystemList.get(position).getSubsystemId());
                                        intent.putExtra("isOpenAddEn", subsystemList.get(position).getIsCreateEnterprise());
                                        intent.putExtra("isCancelPersonal", subsystemList.get(position).getIsCancelPersonal());
                                        intent.putExtra("isEnterpriseNoEntry", subsystemList.get(position).getIsEnterpriseNoEntry());
                                        intent.putExtra("source", 1);
                                        startActivity(intent);
                                        informationDialog.dismiss();
                                    }
                                })
                                .build();
                        informationDialog.show();
                    }else{
                        //missingType 0不缺少任何信息，1缺少分类信息，2缺少分类以及学生状态，3缺少学生状态，4全部缺少,5全部缺+缺省专业
                        if(missingType == 0){
                            //完整信息直接进入学习
                            SubmitStudyParams params = new SubmitStudyParams();
                            params.setBody(new SubmitStudyParams.BodyBean());
                            params.getBody().setUserId(SharedPrefs.getString(BaseApplication.getContext(), "userId"));
                            params.getBody().setIndustryType("");
                            params.getBody().setIdentityType("");
                            params.getBody().setSubsystemId(subsystemList.get(position).getSubsystemId());
                            params.getBody().setEducationType(subsystemList.get(position).getEducationType());
                            params.getBody().setIsExperience("0");
                            switchStudySystem(params,1);
                        }else if(missingType == 1 || missingType == 2){
                            //缺少大类
                            CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                            String message = "使用学习功能，需要完成信息认证" ;
                            if (prefs.getString2("isLogin").equals("0")){
                                message = "您是第一次使用在线教育学习系统，请完成信息认证";
                            }
                            informationDialog = builder.setMainTitle("系统提示")
                                    .setTitle2(message)
                                    .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            Intent categoryIntent = new Intent(getActivity(), SelectCategoryActivity.class);
                                            categoryIntent.putExtra("areaNo", "");
                                            categoryIntent.putExtra("provinceName", "");
                                            categoryIntent.putExtra("areaName", "");
                                            categoryIntent.putExtra("cityId", "");
                                            categoryIntent.putExtra("subsystemId", "");
                                            categoryIntent.putExtra("dictValue", subsystemList.get(position).getEducationType());
                                            categoryIntent.putExtra("source", 5);//缺少信息
                                            startActivity(categoryIntent);
                                            prefs.putString("isLogin", "1");
                                            informationDialog.dismiss();
                                        }
                                    })
                                    .build();
                            informationDialog.show();
                        }else if(missingType == 3){
                            //缺少学生状态
                            CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                            String message = "使用学习功能，需要完成信息认证" ;
                            if (prefs.getString2("isLogin").equals("0")){
                                message = "您是第一次使用在线教育学习系统，请完成信息认证";
                            }
                            informationDialog = builder.setMainTitle("系统提示")
                                    .setTitle2(message)
                                    .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            Intent studentStatusIntent = new Intent(getActivity(), SelectStudentStatusActivity.class);
                                            studentStatusIntent.putExtra("areaNo", "");
                                            studentStatusIntent.putExtra("provinceName", "");
                                            studentStatusIntent.putExtra("areaName", "");
                                            studentStatusIntent.putExtra("cityId", "");
                                            studentStatusIntent.putExtra("subsystemId", "");
                                            studentStatusIntent.putExtra("categoryValue", "");
                                            studentStatusIntent.putExtra("categoryName", "");
                                            studentStatusIntent.putExtra("dictValue", subsystemList.get(position).getEducationType());
                                            studentStatusIntent.putExtra("source", 5);//缺少信息
                                            startActivity(studentStatusIntent);
                                            prefs.putString("isLogin", "1");
                                            informationDialog.dismiss();
                                        }
                                    })
                                    .build();
                            informationDialog.show();
                        }else if(missingType == 4){
                            //全缺少
                            if (prefs.getString2("isLogin").equals("0")){
                                CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                                informationDialog = builder.setMainTitle("系统提示")
                                        .setTitle2("您是第一次使用在线教育学习系统，请完成信息认证")
                                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                SubmitStudyParams params = new SubmitStudyParams();
                                                params.setBody(new SubmitStudyParams.BodyBean());
                                                params.getBody().setUserId(SharedPrefs.getString(BaseApplication.getContext(), "userId"));
                                                params.getBody().setIndustryType("");
                                                params.getBody().setIdentityType("");
                                                params.getBody().setSubsystemId(subsystemList.get(position).getSubsystemId());
                                                params.getBody().setEducationType(subsystemList.get(position).getEducationType());
                                                params.getBody().setIsExperience("0");
                                                switchStudySystem(params,2);
                                                informationDialog.dismiss();
                                            }
                                        })
                                        .build();
                                informationDialog.show();
                            }else {
                                SubmitStudyParams params = new SubmitStudyParams();
                                params.setBody(new SubmitStudyParams.BodyBean());
                                params.getBody().setUserId(SharedPrefs.getString(BaseApplication.getContext(), "userId"));
                                params.getBody().setIndustryType("");
                                params.getBody().setIdentityType("");
                                params.getBody().setSubsystemId(subsystemList.get(position).getSubsystemId());
                                params.getBody().setEducationType(subsystemList.get(position).getEducationType());
                                params.getBody().setIsExperience("0");
                                switchStudySystem(params,3);
                            }
                        }else if(missingType == 5){
                            //全缺+缺省专业
                            if (prefs.getString2("isLogin").equals("0")){
                                CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                                informationDialog = builder.setMainTitle("系统提示")
                                        .setTitle2("您是第一次使用在线教育学习系统，请完成信息认证")
                                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                SubmitStudyParams params = new SubmitStudyParams();
                                                params.setBody(new SubmitStudyParams.BodyBean());
                                                params.getBody().setUserId(SharedPrefs.getString(BaseApplication.getContext(), "userId"));
                                                params.getBody().setIndustryType("");
                                                params.getBody().setIdentityType("");
                                                params.getBody().setSubsystemId(subsystemList.get(position).getSubsystemId());
                                                params.getBody().setEducationType(subsystemList.get(position).getEducationType());
                                                params.getBody().setIsExperience("0");
                                                educationType = subsystemList.get(position).getEducationType();
                                                switchStudySystem(params,4);
                                                informationDialog.dismiss();
                                            }
                                        })
                                        .build();
                                informationDialog.show();
                            }else {
                                SubmitStudyParams params = new SubmitStudyParams();
                                params.setBody(new SubmitStudyParams.BodyBean());
                                params.getBody().setUserId(SharedPrefs.getString(BaseApplication.getContext(), "userId"));
                                params.getBody().setIndustryType("");
                                params.getBody().setIdentityType("");
                                params.getBody().setSubsystemId(subsystemList.get(position).getSubsystemId());
                                params.getBody().setEducationType(subsystemList.get(position).getEducationType());
                                params.getBody().setIsExperience("0");
                                switchStudySystem(params,5);
                            }
                        }
                    }
                } else {//无进入系统权限
                        // Without entry permission, the dialog shows the record's contact person
                        // and phone joined by a space, and its button dials that phone.
                        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                        contactDialog = builder.setMainTitle("系统提示")
                        .setTitle2("您没有当前系统学习权限")
                        .setSubTitle("需要学习，  请联系")
                        .setThirdTitle(subsystemList.get(position).getContactPerson()+" "+ subsystemList.get(position).getPhone())
                        .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                            @Override
                        public void onClick2() {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user. FLAG_ACTIVITY_NEW_TASK starts it as a
                            // new task.
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + subsystemList.get(position).getPhone()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            contactDialog.dismiss();
                        }
                        })
                        .build();
                        contactDialog.show();
                }
            }

            @Override
            public void onBottomClick(View view, int position) {
                // Toggles the list between collapsed and expanded. Collapsing refreshes only the
                // clicked row; expanding scrolls the page to the top and refreshes every row.
                if (recordAdapter.isExpanded()) {
                    recordAdapter.setExpanded(false);
                    recordAdapter.notifyItemChanged(position);
                } else {
                    mScrollview.scrollTo(0, 0);
                    recordAdapter.setExpanded(true);
                    recordAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 查询学习记录
     */
    private void loadSubsystemRecords() {
        // Offline it only shows a toast, and both layouts keep their current visibility.
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
            new DataPresenter<>(new BaseView<SubsystemRecordBean>() {
                @Override
                public void showData(SubsystemRecordBean responseResult) {
                    if ("1000".equals(responseResult.getResultCode())) {
                        // Cached for record clicks, which branch on this number instead of asking
                        // the server again.
                        missingType = responseResult.getData().getMissingType();
                        // A free type of "1" means trial mode: records are hidden and the free
                        // subsystem list is shown. Any other value, including null, takes the
                        // formal branch.
                        if("1".equals(responseResult.getData().getFreeType())){
                            //显示尝试试学习
                            mRecordLayout.setVisibility(View.GONE);
                            mDefaultLayout.setVisibility(View.VISIBLE);
                            areaDictList.clear();
                            areaDictList.addAll(responseResult.getData().getFreeSubSystemList());
                            defaultAdapter.notifyDataSetChanged();
                            // The formal guide needs the tab to be visible and the app version
                            // code to exceed the stored one. With stored 24 and current 25 it may
                            // show; showGuide then stores 25, and 25 > 25 fails until the version
                            // code rises.
                            if(mDefaultLayout.getVisibility() == View.VISIBLE && visibleToUser && VersionUtils.getVersionCode(MainApplication.getInstance()) > prefs.getIntOrMinusOne("isShowStudyFormalGuide")){
                                //尝试学习显示并且为主页，弹出学习引导
                                if(prefs.getIntOrMinusOne("mainBottomposition") == 2) {
                                    showGuide(2);
                                }
                            }
                        }else{
                            //显示正式学习
                            mDefaultLayout.setVisibility(View.GONE);
                            // Switching to formal records removes a trial guide still on screen,
                            // since it highlights the formal button in the now hidden layout.
                            if(formalGuide != null){
                                formalGuide.remove();
                            }
                            mRecordLayout.setVisibility(View.VISIBLE);
                            subsystemList.clear();
                            subsystemList.addAll(responseResult.getData().getSubsystemExtList());
                            recordAdapter.notifyDataSetChanged();
                            // The message flipper is loaded only here, in the formal branch, so
                            // trial mode never requests messages.
                            loadMessageList();
                            // The default layout was just hidden, so this depends on the tab being
                            // visible, the version code exceeding the stored record-guide version
                            // and the islogin preference being 1.
                            if(mDefaultLayout.getVisibility() != View.VISIBLE && visibleToUser && VersionUtils.getVersionCode(MainApplication.getInstance()) > prefs.getIntOrMinusOne("isShowStudyGuide") && visibleToUser && prefs.getIntOrMinusOne("islogin") == 1){
                               //正式学习显示并且为主页，弹出引导
                                mScrollview.scrollTo(0,0);
                                // After the scroll to the top is requested, a single 100 ms timer
                                // shows the record guide in onFinish. onTick does nothing.
                                guideTimer = new CountDownTimer(100, 100) {
                                    @Override
                                    public void onFinish() {
                                        showGuide(1);
                                    }

                                    @SuppressLint("NewApi")
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }
                                }.start();
                            }
                        }
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    // Any failure falls back to the trial layout. Only code "1" also shows a
                    // toast.
                    mRecordLayout.setVisibility(View.GONE);
                    mDefaultLayout.setVisibility(View.VISIBLE);
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/systemMineIndex", map, false, SubsystemRecordBean.class);
        } else {
            ToastUtils.showLong(getActivity().getString(R.string.error_please_check_network));
        }
    }
    /**
     * 点击学习切换平台
     */
    private void switchStudySystem(SubmitStudyParams bodyBean,int type) {
        if (NetworkUtils.isConnected()) {
            // The loading dialog is shown only inside the connected branch. The offline branch
            // just shows a toast.
            loadingDialog.show();
            new DataPresenter<>(new BaseView<SubmitStudyBean>() {
                @Override
                public void showData(SubmitStudyBean responseResult) {
                    loadingDialog.dismiss();
                    if ("1000".equals(responseResult.getResultCode())) {
                        // The type comes from the caller's missing-type branch. 1 means complete;
                        // 2 and 3 mean all info missing on first and later use; 4 and 5 mean all
                        // missing plus no default major on first and later use. Any other type
                        // opens nothing.
                        if(type == 1) {
                            //完整信息直接进入学习
                            Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                            intent.putExtra("source", "1");
                            prefs.putString("isCheck","0");
                            startActivity(intent);
                        }else if (type == 2) {
                            //全缺少，首次使用
                            Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                            intent.putExtra("source", "1");
                            // Each type other than 1 sets isCheck to "1" before opening the study
                            // screen; type 1 sets it to "0".
                            prefs.putString("isCheck","1");
                            startActivity(intent);
                            Intent checkingIntent = new Intent(getActivity(), StudyCheckingInformationActivity.class);
                            checkingIntent.putExtra("source", 2);
                            startActivity(checkingIntent);
                            // Only the first-use types 2 and 4 open a second screen above the
                            // study screen, and only they set isLogin to "1".
                            prefs.putString("isLogin", "1");
                        }else if (type == 3) {
                            //全缺少
                            Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                            intent.putExtra("source", "1");
                            prefs.putString("isCheck","1");
                            startActivity(intent);
                        }else if (type == 4) {
                            //全缺+缺省专业，首次使用
                            Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                            intent.putExtra("source", "1");
                            intent.putExtra("isIdCard", 1);
                            prefs.putString("isCheck","1");
                            startActivity(intent);
                            Intent perfectIntent = new Intent(getActivity(), StudyPerfectInformationActivity.class);
                            //缺省信息
                            perfectIntent.putExtra("areaNo","");
                            perfectIntent.putExtra("provinceName","");
                            perfectIntent.putExtra("areaName","");
                            perfectIntent.putExtra("cityId","");
                            // This is the education type stored by the record click just before
                            // calling with type 4. Location, subsystem and selection extras stay
                            // blank.
                            perfectIntent.putExtra("dictValue",educationType);
                            perfectIntent.putExtra("subsystemId","");
                            perfectIntent.putExtra("categoryValue","");
                            perfectIntent.putExtra("categoryName","");
                            perfectIntent.putExtra("studentStatusValue","");
                            perfectIntent.putExtra("studentStatusName","");
                            perfectIntent.putExtra("source", 5);//缺少信息
                            startActivity(perfectIntent);
                            prefs.putString("isLogin", "1");
                        }else if (type == 5) {
                            //全缺+缺省专业
                            Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                            intent.putExtra("source", "1");
                            intent.putExtra("isIdCard", 1);
                            prefs.putString("isCheck","1");
                            startActivity(intent);
                        }
                    } else {
                        // A result code other than 1000 shows the server's description and opens
                        // nothing.
                        ToastUtils.showShortOnMainThread(responseResult.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    if ("1".equals(code)) {
                        ToastUtils.showShortOnMainThread("切换失败：1");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestData(SharedPrefs.apiUrl + "/uc/user/switchedSystems", gson.fromJson(gson.toJson(bodyBean.getBody()), Map.class), SubmitStudyBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }
    /**
     * 切换游客登录
     */
    private void touristLogin(String city, String subsystemId, String dictValue) {
        // The dialog is shown at once and is dismissed in both the success and failure callbacks.
        // This method has no offline branch.
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefs.getString(BaseApplication.getContext(), "userId"));
        // The trial entry's area number is sent under the key city, together with its subsystem id
        // and dictionary value as educationType.
        map.put("city", city);
        map.put("subsystemId", subsystemId);
        map.put("educationType", dictValue);
        new DataPresenter<>(new BaseView<SubmitStudyBean>() {
            @Override
            public void showData(SubmitStudyBean responseResult) {
                loadingDialog.dismiss();
                if ("1000".equals(responseResult.getResultCode())) {
                    Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                    // Tourist entry opens the study screen with an int isExperience of 1 and
                    // without the source extra used by formal entry.
                    intent.putExtra("isExperience", 1);
                    startActivity(intent);
                } else {
                    // A non-1000 reply shows the result code itself in the failure toast.
                    ToastUtils.showShortOnMainThread("切换失败：" + responseResult.getResultCode());
                }
            }

            @Override
            public void showFailureMessage(String code, String message) {
                loadingDialog.dismiss();
                if ("1".equals(code)) {
                    ToastUtils.showShortOnMainThread("切换失败：1");
                }
            }

            @Override
            public void showFinish() {

            }
        }).requestData(SharedPrefs.apiUrl + "/uc/user/tourist", map, SubmitStudyBean.class);
    }

    private void initViews(){
        // Creates the Gson instance, banner lists, preferences and loading dialog that every
        // loader and click handler reads, so this must run before them.
        gson = new Gson();
        bannerList = new ArrayList<>();
        prefs = SharedPrefs.getInstance(BaseApplication.getContext());
        // isCheck is reset to "0" every time the view is created. It becomes "1" only when a later
        // entry path finds missing information.
        prefs.putString("isCheck","0");
        //加载框
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        //沉浸式
        StatusBarUtils.setMargins(mToolbar, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        bannerUrls = new ArrayList<>();
        //设置内置样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置切换动画
        mBanner.setBannerAnimation(com.youth.banner.d_2.a);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器的位置，小点的位置
        mBanner.setIndicatorGravity(6);
        //设置点击监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击轮播图进入详情
                if (bannerList.get(position).getContentType() == 1){//1课程，2讲师，3图文
                    Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                    intent.putExtra("courseId", bannerList.get(position).getContentId());
                    intent.putExtra("category", "4");
                    startActivity(intent);
                }else if (bannerList.get(position).getContentType() == 2){
                    Intent intent = new Intent(getActivity(), TeacherActivity.class);
                    intent.putExtra("lecturerId", bannerList.get(position).getContentId());
                    startActivity(intent);
                }else if (bannerList.get(position).getContentType() == 3){
                    Intent intent = new Intent(getActivity(), LoadWebViewActivity.class);
                    intent.putExtra("topTitle", "");
                    // For type 3 the content id itself is passed as the URL to load, with an empty
                    // title.
                    intent.putExtra("educationUrl", bannerList.get(position).getContentId());
                    startActivity(intent);
                }
            }
        });
        //加载失败进行状态更换
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCourseIndex();
                loadSubsystemRecords();
            }
        });
        //刷新
        mSpringview.setHeader(new RefreshHeader(getActivity()));
        mSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing offline stops the refresh at once and shows a toast instead of
                // requesting.
                if (NetworkUtils.isConnected()) {
                    loadCourseIndex();//加载首页
                    loadSubsystemRecords();//加载学习记录
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onLoadmore() {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.primeval_study_fragment, container, false);
        // The bind must come first because every init method below dereferences bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // initViews creates the preferences and dialog, and the recycler inits create the lists
        // and adapters. Both loads come last because their callbacks fill those lists.
        initViews();
        initOnlineEducation();
        initDefaultRecycler();
        initRecordRecycler();
        initNewsFlipper();
        loadCourseIndex();
        loadSubsystemRecords();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; a new bind happens the next time the view is
        // created.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        //未登录时清除待登录状态
        if (prefs.getIntOrMinusOne("islogin") != 1) {
            pendingLogin = 0;
        }
        // Records are reloaded on every resume, so returning from the study, selection or login
        // screens shows the current state.
        loadSubsystemRecords();//加载学习记录
    }

    @OnClick({R.id.primeval_study_formal, R.id.study_fragment_toolbar_help, R.id.study_fragment_toolbar_customer, R.id.study_fragment_record_news_layout, R.id.study_fragment_record_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.primeval_study_formal://进入正式学习
                // Any islogin value other than 1 sends the user to PasswordActivity and marks a
                // pending login.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    //判断学生平台
                    if("1".equals(prefs.getString2("studentPlatform"))){
                        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                        String message = "使用学习功能，需要完成信息认证" ;
                        if (prefs.getString2("isLogin").equals("0")){
                            message = "您是第一次使用在线教育学习系统，请完成信息认证";
                        }
                        informationDialog = builder.setMainTitle("系统提示")
                                .setTitle2(message)
                                .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        Intent intent = new Intent(getActivity(), SelectSubsystemActivity.class);
                                        intent.putExtra("queryType", "1");
                                        startActivity(intent);
                                        prefs.putString("isLogin", "1");
                                        informationDialog.dismiss();
                                    }
                                })
                                .build();
                        informationDialog.show();
                    }else{
                        checkMissingInfo();
                    }
                } else {
                    pendingLogin = 1;
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.study_fragment_toolbar_help://帮助中心
                Intent intent = new Intent(getActivity(), LoadWebViewActivity.class);
                intent.putExtra("topTitle", "帮助");
                startActivity(intent);
                break;
            case R.id.study_fragment_toolbar_customer://在线客服
                Intent customerServiceIntent = new Intent(getActivity(), LoadWebViewActivity.class);
                customerServiceIntent.putExtra("topTitle", "联系我们");
                startActivity(customerServiceIntent);
                break;
            case R.id.study_fragment_record_news_layout://系统消息
                //将未读消息改为已读
                markMessagesRead();
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.study_fragment_record_select://进入选择系列
                // Logged-in users on platform "1" get the dialog leading to subsystem selection,
                // and others open SelectStudyActivity with queryType "2" and a blank subsystem.
                // Logged-out users go to login without setting pendingLogin.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                        if("1".equals(prefs.getString2("studentPlatform"))){
                            CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(getActivity());
                            String message = "使用学习功能，需要完成信息认证" ;
                            if (prefs.getString2("isLogin").equals("0")){
                                message = "您是第一次使用在线教育学习系统，请完成信息认证";
                            }
                            informationDialog = builder.setMainTitle("系统提示")
                                    .setTitle2(message)
                                    .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            Intent intent = new Intent(getActivity(), SelectSubsystemActivity.class);
                                            intent.putExtra("queryType", "1");
                                            startActivity(intent);
                                            prefs.putString("isLogin", "1");
                                            informationDialog.dismiss();
                                        }
                                    })
                                    .build();
                            informationDialog.show();
                        }else {
                        Intent selectStudyIntent = new Intent(getActivity(), SelectStudyActivity.class);
                        selectStudyIntent.putExtra("subsystemId", "");
                        selectStudyIntent.putExtra("queryType", "2");
                        startActivity(selectStudyIntent);
                    }
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
        }
    }

    /**
     * 判断是否显示的当前Fragment
     *
     * @param isVisibleToUser 是否显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the loads below, so their callbacks see the new visibility.
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            //状态栏透明，内容延伸到状态栏下
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //每次切换到学习页面查询课程
            loadCourseIndex();
            //每次切换到学习页面查询学习记录
            loadSubsystemRecords();
            // The second half also requires the default layout to be visible, so the whole test
            // holds exactly when the trial layout is visible and the version code exceeds the
            // stored formal-guide version. It reads the visibility left by the previous load,
            // since the loads above have not returned yet.
            if ((mDefaultLayout.getVisibility() == View.VISIBLE || VersionUtils.getVersionCode(MainApplication.getInstance()) <= prefs.getIntOrMinusOne("isShowStudyGuide") || prefs.getIntOrMinusOne("islogin") != 1)
                    && mDefaultLayout.getVisibility() == View.VISIBLE && VersionUtils.getVersionCode(MainApplication.getInstance()) > prefs.getIntOrMinusOne("isShowStudyFormalGuide")) {
                //尝试学习显示时弹出正式学习引导
                showGuide(2);
            }
        } else {
            // Called while hidden, the fragment may have no activity, so the window flags are
            // changed only when one exists.
            if (getActivity() != null) {
                //状态栏透明，字体颜色为黑色
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // Hiding the tab cancels a pending record guide and removes the trial guide, so
            // neither appears over another tab.
            if(guideTimer != null){
                guideTimer.cancel();
            }
            if(formalGuide != null){
                formalGuide.remove();
            }
        }
    }


    /**
     * A value of 1 builds the record-list guide in onlineGuide. Any other value builds the
     * formal-button guide in formalGuide; the shown code calls it with 2.
     */
    public void showGuide(int formal){
       if(formal == 1) {
           // The guide anchors to main_view in the host activity, so it needs an attached activity
           // whose layout has that view.
           onlineGuide = new GuideBuilder(getActivity())
                   .setAnchor(getActivity().findViewById(R.id.main_view))
                   .setIntercept(false)
                   .enableNext()
                   .addHighLight(mRecordRecycler, R.layout.study_record_guidelines_layout, new GuideTipView(), new GuideMaskView())
                   .setOnShowListener(new GuideStepCallbacks.GuideShowListener() {
                       @Override
                       public void onShow() {
                           // The show listener calls show and writes the current version code, the
                           // value the record-guide checks compare against, so this guide returns
                           // only after a version code increase.
                           onlineGuide.show();
                           prefs.putInt("isShowStudyGuide",VersionUtils.getVersionCode(MainApplication.getInstance()));
                       }
                   })
                   .setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
                       @Override
                       public void onNext() {
                           onlineGuide.next();//加载下一步提示引导
                       }
                   });
       }else{
           // Highlights the formal entry button in the trial layout with its own tip layout and an
           // adjusted mask.
           formalGuide = new GuideBuilder(getActivity())
                   .setAnchor(getActivity().findViewById(R.id.main_view))
                   .setIntercept(false)
                   .enableNext()
                   .addHighLight(mStudyFormal, R.layout.study_formal_guidelines_layout, new GuideTipView(), new GuideMaskView(-20f,-20f,20f))
                   .setOnShowListener(new GuideStepCallbacks.GuideShowListener() {
                       @Override
                       public void onShow() {
                           formalGuide.show();
                           // Writes the current version code to isShowStudyFormalGuide, the value
                           // the trial-guide checks compare against.
                           prefs.putInt("isShowStudyFormalGuide",VersionUtils.getVersionCode(MainApplication.getInstance()));
                       }
                   })
                   .setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
                       @Override
                       public void onNext() {
                           formalGuide.next();//加载下一步提示引导
                       }
                   });
       }
    }
}
