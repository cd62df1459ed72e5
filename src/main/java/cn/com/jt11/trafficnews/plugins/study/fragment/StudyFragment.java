/*
 * Builds the study home screen: a banner, a horizontal course row, a vertical online-course list
 * and a paged public-class list, all inside a SpringView with a refresh header and a load-more
 * footer. onCreateView binds the views, gives each section an adapter over a list the fragment
 * owns, then starts two encrypted requests: one for the home-page sections and one for the first
 * public-class page. The course and public-class lists are cleared and refilled in place, so each
 * adapter and its click handler keep indexing the same list instance. The study buttons check a
 * stored login flag and then a server report of missing profile information, and send the user to
 * different setup screens depending on the result.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.utils.GlideImageLoader;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.NewsBanner;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.activity.PrimevalStudyActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PublicClassListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectCategoryActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectStudentStatusActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectSubsystemActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyCheckingInformationActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyPerfectInformationActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TeacherActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.UploadBusinessLicenseActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.BoutiqueListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.OnlineEducationListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.PublicClassAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.StudyHomePageBean;
import cn.com.jt11.trafficnews.plugins.study.view.horizontal.HorizontalScrollView;
import cn.com.jt11.trafficnews.plugins.study.view.horizontal.VerticalTextView;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyFragment extends Fragment {
    private View rootView;
    /**
     * Image URLs handed to the banner. They are rebuilt from bannerList on each home-page success,
     * so banner position N always matches bannerList.get(N) in the click handler.
     */
    private List<String> bannerUrls;
    private BoutiqueListAdapter boutiqueAdapter;
    private OnlineEducationListAdapter onlineEducationAdapter;
    private PublicClassAdapter publicClassAdapter;
    private LoadMoreFooter loadMoreFooter;
    private SharedPrefs prefs;
    private QMUITipDialog loadingDialog;
    /**
     * Next public-class page to request, starting at 1. A refresh resets it to 1, and it is
     * advanced only after a response that appends rows.
     */
    private int pageNum = 1;
    /**
     * Holds the most recently built dialog so that its own button callback can dismiss it; each
     * new prompt overwrites it.
     */
    private CheckInformationDialog checkDialog;
    @BindView(R.id.study_fragment_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.study_fragment_toolbar_help)
    AutoLinearLayout mHelp;
    @BindView(R.id.study_fragment_toolbar_customer)
    AutoLinearLayout mCustomer;
    @BindView(R.id.primeval_study_free)
    AutoRelativeLayout mStudyFree;
    @BindView(R.id.primeval_study_formal)
    AutoRelativeLayout mStudyFormal;
    @BindView(R.id.study_fragment_loading)
    ImageView mLoading;
    @BindView(R.id.study_fragment_banner)
    NewsBanner mBanner;
    @BindView(R.id.study_fragment_boutique)
    AutoLinearLayout mBoutique;
    @BindView(R.id.study_fragment_boutique_recycler)
    RecyclerView mBoutiqueRecycler;
    @BindView(R.id.study_fragment_horizontal)
    HorizontalScrollView mBoutiqueScrollView;
    @BindView(R.id.study_fragment_online_education)
    AutoLinearLayout mOnlineEducation;
    @BindView(R.id.study_fragment_online_education_recycler)
    RecyclerView mOnlineEducationRecycler;
    @BindView(R.id.study_fragment_public_class)
    AutoLinearLayout mPublicClass;
    @BindView(R.id.study_fragment_public_class_more)
    TextView mPublicClassMore;
    @BindView(R.id.study_fragment_public_class_recycler)
    RecyclerView mPublicClassRecycler;
    @BindView(R.id.study_fragment_springview)
    SpringView mSpringview;
    @BindView(R.id.study_fragment_multi)
    MultiStateView mMulti;
    @BindView(R.id.study_fragment_study)
    TextView mStudy;
    @BindView(R.id.study_fragment_more)
    VerticalTextView mMore;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Unlike the other three lists, this one is replaced by the server's list on each home-page
     * success rather than refilled in place.
     */
    List<StudyHomePageBean.DataBean.BannerListBean> bannerList;
    List<StudyHomePageBean.DataBean.ExcellentCourseListBean> excellentCourseList;
    List<StudyHomePageBean.DataBean.OnlineCourseListBean> onlineCourseList;
    /**
     * Backing list of the public-class adapter. Pages are appended to it, and it is cleared only
     * when a response for page 1 arrives.
     */
    List<PublicClassListBean.DataBean.ListBean> publicClassList;

    /**
     * The adapter keeps a reference to excellentCourseList, so loadHomePage must refill this list
     * with clear and addAll; assigning a new list would leave the adapter showing stale rows.
     */
    private void initBoutique() {
        excellentCourseList = new ArrayList<>();
        mBoutiqueRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        boutiqueAdapter = new BoutiqueListAdapter(getActivity(), excellentCourseList);
        mBoutiqueRecycler.setAdapter(boutiqueAdapter);
        boutiqueAdapter.setOnItemClickListener(new BoutiqueListAdapter.BoutiqueOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                // The click position indexes the same list the adapter renders. Category "1"
                // separates this row from the other sections, which pass "2", "3" and "4".
                intent.putExtra("courseId", excellentCourseList.get(position).getCourseId());
                intent.putExtra("category", "1");
                startActivity(intent);
            }
        });

        // Releasing a drag on the horizontal scroll view opens the full public-class list, the
        // same destination as the "more" link.
        mBoutiqueScrollView.setOnReleaseListener(new HorizontalScrollView.OnReleaseListener() {
            @Override
            public void onRelease() {
                startActivity(new Intent(getActivity(), PublicClassListActivity.class));
            }
        });
    }


    /**
     * Requests the banner, course-row and online-course sections for the stored userId. Each
     * callback returns early if the fragment is no longer added, because the callbacks use bound
     * views and getString. With no network, no request is sent: the loading image is hidden and
     * the error state with its retry button is shown.
     */
    private void loadHomePage() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            DataPresenter dataPresenter = new DataPresenter(new BaseView<StudyHomePageBean>() {
                @Override
                public void showData(StudyHomePageBean personInfoBean) {
                    // The response can arrive after the fragment has left its activity, and
                    // getString would then throw.
                    if (!isAdded()) {
                        return;
                    }
                    mSpringview.E();
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" refreshes the sections. Any other code shows the
                    // service-error state and leaves the previous content in place.
                    if ("1000".equals(personInfoBean.getResultCode())) {
                        bannerList.clear();
                        // The old list is emptied and then the reference is replaced, so from here
                        // bannerList is exactly the server's list.
                        bannerList = personInfoBean.getData().getBannerList();
                        // URLs are rebuilt in bannerList order. For example, three banners give
                        // three URLs, and a click on position 2 then resolves to
                        // bannerList.get(2).
                        bannerUrls.clear();
                        for (StudyHomePageBean.DataBean.BannerListBean item : bannerList) {
                            bannerUrls.add(item.getImgUrl());
                        }
                        mBanner.setImages(bannerUrls);
                        mBanner.start();

                        excellentCourseList.clear();
                        excellentCourseList.addAll(personInfoBean.getData().getExcellentCourseList());
                        boutiqueAdapter.notifyDataSetChanged();
                        // An empty section hides its whole container instead of showing a blank
                        // row; the online section below follows the same rule.
                        if (excellentCourseList.size() == 0) {
                            mBoutique.setVisibility(View.GONE);
                        } else {
                            mBoutique.setVisibility(View.VISIBLE);
                        }

                        onlineCourseList.clear();
                        onlineCourseList.addAll(personInfoBean.getData().getOnlineCourseList());
                        onlineEducationAdapter.notifyDataSetChanged();
                        if (onlineCourseList.size() == 0) {
                            mOnlineEducation.setVisibility(View.GONE);
                        } else {
                            mOnlineEducation.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The error view covers the content until its retry button hides it and
                        // calls loadHomePage again.
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String errorCode, String errorMessage) {
                    if (!isAdded()) {
                        return;
                    }
                    // The same cleanup as the success path runs here, so the loading image never
                    // stays visible after a failed request.
                    mSpringview.E();
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    if (!isAdded()) {
                        return;
                    }
                    mSpringview.E();
                }
            });

            // The response is parsed into StudyHomePageBean and delivered to the showData callback
            // above.
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/courseIndex", map, false, StudyHomePageBean.class);

        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }

    }

    /**
     * Shows a loading dialog, asks the server which profile information the current user is
     * missing, and routes on missingType. For "0", the study screen opens directly with isCheck
     * "0". For "1"/"2" and "3", a dialog opens category or student-status selection. For "4" and
     * "5", the study screen opens with isCheck "1", through a dialog that also launches a second
     * screen when isLogin is "0". An empty or unlisted missingType only closes the loading dialog.
     */
    private void checkMissingInfo() {
        loadingDialog.show();
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            DataPresenter dataPresenter = new DataPresenter(new BaseView<StudyHomePageBean>() {
                @Override
                public void showData(StudyHomePageBean bean) {
                    // Dismissing first means every result path closes the loading dialog;
                    // showFinish dismisses it again.
                    loadingDialog.dismiss();

                    if ("1000".equals(bean.getResultCode())) {
                        if (!TextUtils.isEmpty(bean.getData().getMissingType())) {
                            if ("0".equals(bean.getData().getMissingType())) {
                                Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                intent.putExtra("source", "1");
                                // This branch stores isCheck "0", while the "4" and "5" branches
                                // store "1" before opening the same screen.
                                prefs.putString("isCheck", "0");
                                startActivity(intent);
                            } else if ("1".equals(bean.getData().getMissingType()) || "2".equals(bean.getData().getMissingType())) {
                                //信息缺失
                                CheckInformationDialog.DialogBuilder dialog = new CheckInformationDialog.DialogBuilder(getActivity());
                                // The first-use wording is chosen while the stored isLogin is "0".
                                // Pressing the button stores "1", so later prompts use the shorter
                                // wording.
                                String message = prefs.getString2("isLogin").equals("0") ? "您是第一次使用在线教育学习系统，请完成信息认证" : "使用学习功能，需要完成信息认证";
                                checkDialog = dialog.setMainTitle("系统提示").setTitle2(message).setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        // Location and subsystem extras are empty strings, so only
                                        // the education type from the response is carried forward.
                                        // source is an int 5 here but the String "1" for
                                        // PrimevalStudyActivity, so each receiver must read it
                                        // with the matching type.
                                        Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
                                        intent.putExtra("areaNo", "");
                                        intent.putExtra("provinceName", "");
                                        intent.putExtra("areaName", "");
                                        intent.putExtra("cityId", "");
                                        intent.putExtra("subsystemId", "");
                                        intent.putExtra("dictValue", bean.getData().getEducationType());
                                        intent.putExtra("source", 5);
                                        startActivity(intent);
                                        prefs.putString("isLogin", "1");
                                        checkDialog.dismiss();
                                    }
                                }).build();
                                checkDialog.show();
                            } else if ("3".equals(bean.getData().getMissingType())) {
                                //信息缺失
                                CheckInformationDialog.DialogBuilder dialog = new CheckInformationDialog.DialogBuilder(getActivity());
                                String message = prefs.getString2("isLogin").equals("0") ? "您是第一次使用在线教育学习系统，请完成信息认证" : "使用学习功能，需要完成信息认证";
                                checkDialog = dialog.setMainTitle("系统提示").setTitle2(message).setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        // Like the "1"/"2" route, but it opens student-status
                                        // selection and also passes empty category values.
                                        Intent intent = new Intent(getActivity(), SelectStudentStatusActivity.class);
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
                                        checkDialog.dismiss();
                                    }
                                }).build();
                                checkDialog.show();
                            } else if ("4".equals(bean.getData().getMissingType())) {
                                // Only a first-time user sees a dialog here; otherwise the study
                                // screen opens immediately.
                                if (prefs.getString2("isLogin").equals("0")) {//是否第一次登陆
                                    CheckInformationDialog.DialogBuilder dialog = new CheckInformationDialog.DialogBuilder(getActivity());
                                    checkDialog = dialog.setMainTitle("系统提示").setTitle2("您是第一次使用在线教育学习系统，请完成信息认证").setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                            intent.putExtra("source", "1");
                                            prefs.putString("isCheck", "1");
                                            startActivity(intent);
                                            // Started right after the study screen, so the
                                            // checking screen lands on top of it in the task.
                                            Intent checkingIntent = new Intent(getActivity(), StudyCheckingInformationActivity.class);
                                            checkingIntent.putExtra("source", 2);
                                            startActivity(checkingIntent);
                                            prefs.putString("isLogin", "1");
                                            checkDialog.dismiss();
                                        }
                                    }).build();
                                    checkDialog.show();
                                } else {
                                    // A returning user skips both the dialog and the checking
                                    // screen.
                                    Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                    intent.putExtra("source", "1");
                                    prefs.putString("isCheck", "1");
                                    startActivity(intent);
                                }

                            } else if ("5".equals(bean.getData().getMissingType())) {
                                if (prefs.getString2("isLogin").equals("0")) {//是否第一次登陆
                                    CheckInformationDialog.DialogBuilder dialog = new CheckInformationDialog.DialogBuilder(getActivity());
                                    checkDialog = dialog.setMainTitle("系统提示").setTitle2("您是第一次使用在线教育学习系统，请完成信息认证").setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                            intent.putExtra("source", "1");
                                            // isIdCard 1 is the only extra that separates the "5"
                                            // route's study screen from the "4" route's.
                                            intent.putExtra("isIdCard", 1);
                                            prefs.putString("isCheck", "1");
                                            startActivity(intent);

                                            // Started after the study screen so it sits on top.
                                            // Every selection extra is empty except the education
                                            // type taken from the response.
                                            Intent perfectIntent = new Intent(getActivity(), StudyPerfectInformationActivity.class);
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
                                            checkDialog.dismiss();
                                        }
                                    }).build();
                                    checkDialog.show();
                                } else {
                                    Intent intent = new Intent(getActivity(), PrimevalStudyActivity.class);
                                    intent.putExtra("source", "1");
                                    intent.putExtra("isIdCard", 1);
                                    prefs.putString("isCheck", "1");
                                    startActivity(intent);
                                }

                            }

                        }
                    } else {
                        // Any code other than "1000" shows the server's own description.
                        ToastUtils.showLong(bean.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    // Only failure code "1" raises a toast; other codes just close the dialog.
                    if (code.equals("1")) {
                        ToastUtils.showLongOnMainThread("请求失败:1");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/getMissingInfo", map, false, StudyHomePageBean.class);
        } else {
            // The dialog was shown at the top of the method, so without network it is closed again
            // at once.
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }


    /**
     * Nested scrolling is turned off so the list moves with the outer scrolling container instead
     * of scrolling on its own.
     */
    private void initOnlineEducation() {
        onlineCourseList = new ArrayList<>();
        mOnlineEducationRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        onlineEducationAdapter = new OnlineEducationListAdapter(getActivity(), onlineCourseList);
        mOnlineEducationRecycler.setAdapter(onlineEducationAdapter);
        mOnlineEducationRecycler.setNestedScrollingEnabled(false);
        onlineEducationAdapter.setListener(new OnlineEducationListAdapter.OnlineCourseClickListener() {
            @Override
            public void onCourseClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                intent.putExtra("courseId", onlineCourseList.get(position).getCourseId());
                // Only this section adds an int source of 1 to the detail intent.
                intent.putExtra("source", 1);
                intent.putExtra("category", "2");//课程大类 1-精品公开 2-在线教育 3-公益课堂
                startActivity(intent);
            }
        });
    }

    /**
     * Set up the same way as the online list. The backing list is filled by loadPublicClass rather
     * than loadHomePage.
     */
    private void initPublicClass() {
        publicClassList = new ArrayList<>();
        mPublicClassRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        publicClassAdapter = new PublicClassAdapter(getActivity(), publicClassList);
        mPublicClassRecycler.setAdapter(publicClassAdapter);
        mPublicClassRecycler.setNestedScrollingEnabled(false);
        publicClassAdapter.setOnItemClickListener(new PublicClassAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                // Public-class items pass getId, while the other sections pass getCourseId.
                intent.putExtra("courseId", publicClassList.get(position).getId());
                intent.putExtra("category", "3");//课程大类 1-精品公开 2-在线教育 3-公益课堂
                startActivity(intent);
            }
        });
    }


    /**
     * Requests page pageNum with ten items per page and appends the result. The branch is chosen
     * by comparing the list size, after the page-1 clear, with the server's total. For example,
     * with a total of 25: page 1 goes from 0 to 10 rows, page 2 to 20, and page 3 to 25, with
     * pageNum ending at 4. The next call finds 25 equal to 25 and shows the no-more-data footer.
     */
    private void loadPublicClass() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", "10");
            DataPresenter dataPresenter = new DataPresenter(new BaseView<PublicClassListBean>() {
                @Override
                public void showData(PublicClassListBean videoListBean) {
                    if (!isAdded()) {
                        return;
                    }
                    mLoading.setVisibility(View.GONE);
                    if ("1000".equals(videoListBean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // Page 1 replaces the list, so a refresh never duplicates rows; later
                        // pages only append.
                        if (pageNum == 1) {
                            publicClassList.clear();
                        }

                        // The check uses the size before this page is added, so the last partial
                        // page is still appended.
                        if (publicClassList.size() < videoListBean.getData().getTotal()) {
                            mPublicClass.setVisibility(View.VISIBLE);
                            publicClassList.addAll(videoListBean.getData().getList());
                            publicClassAdapter.notifyDataSetChanged();
                            pageNum = pageNum + 1;
                            mSpringview.E();
                        } else if (videoListBean.getData().getTotal() == 0) {
                            // A total of zero hides the whole section.
                            mPublicClass.setVisibility(View.GONE);
                            mSpringview.E();
                        } else if (publicClassList.size() == videoListBean.getData().getTotal()) {
                            // pageNum is not advanced, so each further load-more request reaches
                            // this branch again.
                            loadMoreFooter.showNoMoreData();
                            mSpringview.E();
                        }

                    } else {
                        mSpringview.E();
                        ToastUtils.showLong(videoListBean.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    if (!isAdded()) {
                        return;
                    }
                    mSpringview.E();
                    ToastUtils.showLong("获取失败");
                }

                @Override
                public void showFinish() {

                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/openCoursePage", map, false, PublicClassListBean.class);

        } else {
            // Without network, the message is shown only if rows are already on screen; with an
            // empty list the failure is silent.
            mSpringview.E();
            if (publicClassList.size() > 0)
                ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }


    /**
     * Must run after ButterKnife.bind, because it configures bound views. It also resets isCheck
     * to "0" each time the view is created.
     */
    private void initViews() {
        bannerList = new ArrayList<>();
        prefs = SharedPrefs.init(BaseApplication.getInstance());
        prefs.putString("isCheck", "0");
        loadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();

        // Pads the toolbar by the status bar height, because setUserVisibleHint makes the layout
        // extend under the status bar.
        StatusBarUtils.setPadding(mToolbar, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        bannerUrls = new ArrayList<>();
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(com.youth.banner.d_2.a);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Routes by contentType: 1 opens the course detail with category "4", 2 opens the
                // lecturer page, and 3 opens the web view with contentId as the educationUrl
                // extra. Any other value does nothing.
                if (bannerList.get(position).getContentType() == 1) {
                    Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                    intent.putExtra("courseId", bannerList.get(position).getContentId());
                    intent.putExtra("category", "4");
                    startActivity(intent);
                } else if (bannerList.get(position).getContentType() == 2) {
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

        /**点击重新加载*/
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the loading image and hides the error state before retrying, so the
                // home-page callbacks can hide or show them again. Only the home page is retried,
                // not the public classes.
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadHomePage();
            }
        });

        mSpringview.setHeader(new RefreshHeader(getActivity()));
        loadMoreFooter = new LoadMoreFooter(getActivity());
        mSpringview.setFooter(loadMoreFooter);
        mSpringview.setListener(new SpringView.g() {

            @Override
            public void a() {
                // Resetting pageNum to 1 makes loadPublicClass replace the list. Public classes
                // are requested even offline, since loadPublicClass handles that case itself,
                // while the home page is requested only with network.
                pageNum = 1;
                loadPublicClass();
                if (NetworkUtils.isNetworkAvailable()) {
                    loadHomePage();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                // Requests the page number left by the last response that appended rows.
                loadPublicClass();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: views must be bound before initViews configures them, and each
        // init method must create its list and adapter before the two loads, whose callbacks clear
        // and fill those lists.
        rootView = inflater.inflate(R.layout.study_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initBoutique();
        initOnlineEducation();
        initPublicClass();
        loadHomePage();
        loadPublicClass();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView; a recreated view binds again
        // there.
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.study_fragment_public_class_more, R.id.study_fragment_toolbar_help, R.id.study_fragment_toolbar_customer,
            R.id.primeval_study_free, R.id.primeval_study_formal, R.id.study_fragment_study})
    public void onViewClicked(View view) {
        // The study and formal-study buttons share one path. It continues only when the int key
        // "islogin" is 1, and otherwise opens the password screen. With studentPlatform "1", a
        // dialog leads to subsystem selection with queryType "1"; otherwise checkMissingInfo
        // decides the route from the server.
        switch (view.getId()) {
            case R.id.study_fragment_public_class_more:
                startActivity(new Intent(getActivity(), PublicClassListActivity.class));
                break;
            case R.id.study_fragment_toolbar_help:
                Intent intent = new Intent(getActivity(), LoadWebViewActivity.class);
                intent.putExtra("topTitle", "帮助");
                startActivity(intent);
                break;
            case R.id.study_fragment_toolbar_customer:
                Intent commonIntent = new Intent(getActivity(), LoadWebViewActivity.class);
                commonIntent.putExtra("topTitle", "联系我们");
                startActivity(commonIntent);
                break;
            case R.id.study_fragment_study:
            case R.id.primeval_study_formal:
                // This reads the int key "islogin", which is separate from the string key
                // "isLogin" used for the first-use wording.
                if (prefs.getIntOrMinusOne("islogin")==1) {
                    if ("1".equals(prefs.getString2("studentPlatform"))) {//学员平台
                        CheckInformationDialog.DialogBuilder dialog = new CheckInformationDialog.DialogBuilder(getActivity());
                        String message = prefs.getString2("isLogin").equals("0") ? "您是第一次使用在线教育学习系统，请完成信息认证" : "使用学习功能，需要完成信息认证";
                        checkDialog = dialog.setMainTitle("系统提示").setTitle2(message).setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                            @Override
                            public void onClick2() {
                                Intent intent = new Intent(getActivity(), SelectSubsystemActivity.class);
                                intent.putExtra("queryType", "1");
                                startActivity(intent);
                                prefs.putString("isLogin", "1");
                                // The dialog button sets the string isLogin to "1" here as well,
                                // so the first-use wording is shown only until one of these
                                // prompts is accepted.
                                checkDialog.dismiss();
                            }
                        }).build();
                        checkDialog.show();
                    } else {//不是学员平台
                        checkMissingInfo();
                    }
                } else{
                    // The login screen is started through the host activity rather than through
                    // the fragment.
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));

                }
                break;
            case R.id.primeval_study_free:
                // The free-study button opens the business license upload screen without any login
                // check.
                startActivity(new Intent(getActivity(),UploadBusinessLicenseActivity.class));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            loadHomePage();
        } else {
            if (getActivity() != null)
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


}
