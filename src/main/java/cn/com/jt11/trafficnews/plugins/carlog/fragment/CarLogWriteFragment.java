/*
 * Shows a paged, pull-to-refresh list of car log entries and sends each row action to its entry
 * screen, or to PasswordActivity when the "islogin" pref is not 1. loadCarLogs posts pageNum, a
 * page size of 10 and queryType 1 to the list endpoint, merges the reply into dataList and sets
 * the adapter's view state. Pull-to-refresh, load-more, row retry and the refreshCarLogAction
 * event all go through it. After a successful load, up to two guide overlays can appear, gated by
 * version codes stored in SharedPrefs and by userVisible, with the shared guideView field keeping
 * them from overlapping.
 */
package cn.com.jt11.trafficnews.plugins.carlog.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.plugins.carlog.activity.AddCarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.AddDrivingRecordCarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.AddEndCarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.AddProcessCarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogDetailActivity;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogWriteRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDriverInformationBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogListBean;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.guide.GuideBuilder;
import cn.com.jt11.trafficnews.view.guide.callback.GuideStepCallbacks;
import cn.com.jt11.trafficnews.view.guide.tip.GuideTipView;
import cn.com.jt11.trafficnews.view.guide.mask.GuideMaskView;
import cn.com.jt11.trafficnews.view.guide.mask.GuideMaskViewPadding;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarLogWriteFragment extends BaseFragment{
    Unbinder unbinder;
    @BindView(R.id.car_log_write_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.car_log_write_springview)
    SpringView mSpringview;
    @BindView(R.id.car_log_write_multi)
    MultiStateView mMulti;
    /**
     * Next page to request; 1 makes the next successful reply replace dataList, and each reply
     * that adds rows moves it on by one.
     */
    private int pageNum=1;
    /**
     * The same list instance is handed to the adapter in initView, so it is changed in place and
     * never reassigned.
     */
    private List<CarLogListBean.DataBean.ListBean> dataList;
    private CarLogWriteRecyclerviewAdapter adapter;
    private LoadMoreFooter footer;
    private SharedPrefs prefsHelper;
    private QMUITipDialog loadingDialog;
    /**
     * Non-null while a guide built here is held; loadCarLogs starts the driving and end guide only
     * when it is null.
     */
    private GuideBuilder guideView;
    /**
     * Starts true and is then updated by setUserVisibleHint; guides are only started from load or
     * event paths while it is true.
     */
    boolean userVisible=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_log_write_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is matched by the unregister in onDestroyView, so refreshData only
        // receives events while the view exists.
        EventBus.getDefault().register(this);
        initView();
        // initView must run first, because loadCarLogs uses the adapter, dataList and spring view
        // it sets up.
        loadCarLogs();
        return view;
    }

    private void initView(){
        if (prefsHelper == null) {
            prefsHelper = SharedPrefs.init(BaseApplication.getInstance());
        }
        loadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        prefsHelper = SharedPrefs.init(BaseApplication.getInstance());
        mSpringview.setHeader(new RefreshHeader(getActivity()));
        footer=new LoadMoreFooter(getActivity());
        mSpringview.setFooter(footer);
        // Refresh resets pageNum to 1 so the reply replaces the list, while load-more keeps the
        // current pageNum and appends.
        mSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum=1;
                loadCarLogs();
            }

            @Override
            public void onLoadmore() {
                loadCarLogs();
            }
        });
        // Must exist before the adapter is built, since the adapter is given this list and every
        // callback indexes it by position.
        dataList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new CarLogWriteRecyclerviewAdapter(getActivity(),dataList);
        mRecyclerview.setAdapter(adapter);
        adapter.setListener(new CarLogWriteRecyclerviewAdapter.OnCarLogClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row action except retry checks this pref first and opens PasswordActivity
                // when it is not 1.
                if (prefsHelper.getIntOrMinusOne("islogin")==1){
                    Intent detail=new Intent(getActivity(), CarLogDetailActivity.class);
                    // isEdit is sent as 1, along with the row's id and industry type, so the
                    // detail screen knows which entry to show.
                    detail.putExtra("carLogId",dataList.get(position).getId());
                    detail.putExtra("isEdit",1);
                    detail.putExtra("industryType",dataList.get(position).getIndustryType());
                    getActivity().startActivity(detail);
                }else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }

            }

            @Override
            public void onAddDrivingRecordClick(View view, int position) {
                if (prefsHelper.getIntOrMinusOne("islogin")==1){
                    Intent drving_record=new Intent(getActivity(), AddDrivingRecordCarLogActivity.class);
                    drving_record.putExtra("carLogId",dataList.get(position).getId());
                    getActivity().startActivity(drving_record);
                }else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }

            }

            @Override
            public void onRetryClick(View view, int position) {
                // Switches the adapter to view state 4 and redraws before reloading with the
                // unchanged pageNum, so the same page is asked for again.
                adapter.setViewState(4);
                adapter.notifyDataSetChanged();
                loadCarLogs();
            }

            @Override
            public void onClosedClick(View view, int position) {
                if (prefsHelper.getIntOrMinusOne("islogin")==1){
                    Intent close=new Intent(getActivity(), AddEndCarLogActivity.class);
                    close.putExtra("carLogId",dataList.get(position).getId());
                    getActivity().startActivity(close);
                }else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }

            }

            @Override
            public void onAddClick(View view, int position) {
                if (prefsHelper.getIntOrMinusOne("islogin")==1){
                    // Opening the add screen needs a server check first, so it goes through
                    // checkCarManageAccess rather than starting the activity here.
                    checkCarManageAccess();
                }else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }

            }

            @Override
            public void onDrivingClick(View view, int position) {
                if (prefsHelper.getIntOrMinusOne("islogin")==1){
                    Intent driving=new Intent(getActivity(), AddProcessCarLogActivity.class);
                    driving.putExtra("carLogId",dataList.get(position).getId());
                    getActivity().startActivity(driving);
                }else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }

            }
        });
    }
    private void checkCarManageAccess(){
        // The dialog is shown before the network check, so each branch below, including the
        // offline one, has to dismiss it.
        loadingDialog.show();
        if (NetworkUtils.isConnected()) {
            Map<String, Object> mapkey = new HashMap<>();
            new DataPresenter<>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean carLogDriverInformationBean) {
                    loadingDialog.dismiss();
                    // AddCarLogActivity opens only for result code "1000"; any other code just
                    // dismisses the dialog without a message.
                    if ("1000".equals(carLogDriverInformationBean.getResultCode())) {
                        getActivity().startActivity(new Intent(getActivity(), AddCarLogActivity.class));
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }

                @Override
                public void showFailureMessage(String errcode, String errmsg) {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl+"/safe/commonBusiness/isEnterCarManage", mapkey, false, CarLogDriverInformationBean.class);

        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * Offline, with an empty list, it shows view state 3; with rows already present, it keeps them
     * and shows a toast instead.
     */
    private void loadCarLogs(){
        if (NetworkUtils.isConnected()) {
            Map<String, Object> mapkey = new HashMap<>();
            mapkey.put("pageNum", "" + pageNum);
            mapkey.put("pageSize", "10");
            mapkey.put("queryType", "1");
            new DataPresenter<>(new BaseView<CarLogListBean>() {
                @Override
                public void showData(CarLogListBean carLogListBean) {
                    try {
                        if ("1000".equals(carLogListBean.getResultCode())) {
                            mMulti.setVisibility(View.GONE);
                            // A reply for page 1 replaces the rows, so a refresh never stacks
                            // duplicate pages.
                            if (pageNum ==1){
                                dataList.clear();
                            }
                            // The size is taken before adding. With total 25, pages 1 to 3 each
                            // pass (0, 10, then 20 rows, all below 25), ending with 25 rows and
                            // pageNum 4. The next load-more finds 25 equal to 25 and falls to the
                            // no-more-data branch without adding.
                            if (dataList.size() < carLogListBean.getData().getTotal()) {
                                dataList.addAll(carLogListBean.getData().getList());
                                pageNum=pageNum + 1;
                                adapter.setViewState(0);
                                mSpringview.onFinishFreshAndLoad();
                            } else if (dataList.size() == 0) {
                                adapter.setViewState(1);
                                mSpringview.onFinishFreshAndLoad();
                            } else if (dataList.size() == carLogListBean.getData().getTotal()){
                                adapter.setViewState(0);
                                footer.showNoMoreData();
                                mSpringview.onFinishFreshAndLoad();
                            }
                            // Forces view state 1 whenever the merge leaves no rows, whichever
                            // branch ran above.
                            if (dataList==null||dataList.size()==0){
                                adapter.setViewState(1);
                            }
                            adapter.notifyDataSetChanged();
                            // Guides are only offered to logged-in users. Each one is shown while
                            // the app's version code is above the code stored under its key, so it
                            // comes back only after an update to a higher version code.
                            if (prefsHelper.getIntOrMinusOne("islogin")==1){
                                if (VersionUtils.getVersionCode(MainApplication.getAppContext())>prefsHelper.getIntOrMinusOne("isShowAddCarLog")
                                        && userVisible){
                                    showAddCarLogGuide();
                                }
                                // The guideView null check stops this from starting while the add
                                // guide is still held; in that case the add guide's onNext chains
                                // this guide instead.
                                if (VersionUtils.getVersionCode(MainApplication.getAppContext())>prefsHelper.getIntOrMinusOne("isShowDrivingAndEnd")
                                        && userVisible && dataList.size()>0 && guideView==null){
                                    // Scroll, then wait 300 ms so the row's views are laid out
                                    // before adapter.getDrivingView() and getClosedLayout() are read.
                                    mRecyclerview.scrollToPosition(1);
                                    //延迟后显示代驾和结束行程引导
                                    new CountDownTimer(300, 300) {
                                        @SuppressLint("NewApi")
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            showDrivingAndEndGuide();
                                        }
                                    }.start();

                                }
                            }
                        }else {
                            // A reply with any result code other than "1000" is shown like a
                            // failed request, with view state 2.
                            mSpringview.onFinishFreshAndLoad();
                            adapter.setViewState(2);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void showFinish() {}

                @Override
                public void showFailureMessage(String errcode, String errmsg) {
                    // The try block means an exception raised while resetting the refresh and list
                    // state is printed rather than thrown out of the callback.
                    try {
                        mSpringview.onFinishFreshAndLoad();
                        adapter.setViewState(2);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl+"/safe/driveCheckStartLog/listForDriveCheckStartLogPage", mapkey, false, CarLogListBean.class);

        } else {
            mSpringview.onFinishFreshAndLoad();
            if (dataList==null||dataList.size()==0){
                adapter.setViewState(3);
                adapter.notifyDataSetChanged();
            }else {
                ToastUtils.showLong(getResources().getString(R.string.no_network));
            }
        }
    }

    /**
     * Undoes the ButterKnife binding and the EventBus registration made in onCreateView, so events
     * after this point no longer reach the cleared view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 增加车辆准入新手引导视图
     *
     */
    public void showAddCarLogGuide() {
        // Points at the adapter's add button and cannot be dismissed by tapping outside; its
        // listeners keep using the guideView field, so it is assigned before show runs.
        guideView = new GuideBuilder(getActivity())
                .setRootView(getActivity().findViewById(R.id.car_log_write_layout)).setCancelable(false).init()
                .addGuide(adapter.getAddButton(), R.layout.car_log_add_guidelines_layout, new GuideTipView(), new GuideMaskViewPadding(0, 0, 0))
                .setOnShowListener(new GuideStepCallbacks.GuideShowListener() {
                    @Override
                    public void onShow() {
                        //存储标识信息
                        if (guideView != null) {
                            // Saving the current version code when the overlay appears is what
                            // keeps the version check in loadCarLogs and refreshData from showing
                            // it again.
                            prefsHelper.putInt("isShowAddCarLog",
                                    VersionUtils.getVersionCode(MainApplication.getAppContext()));
                            guideView.show();
                        }
                    }
                })
                .setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
                    @Override
                    public void onNext() {
                        // Moves the overlay on, then decides whether to chain the driving and end
                        // guide, using the same version and non-empty list test as loadCarLogs.
                        guideView.next();
                        if (VersionUtils.getVersionCode(MainApplication.getAppContext())>prefsHelper.getIntOrMinusOne("isShowDrivingAndEnd")
                                && dataList.size()>0) {
                            mRecyclerview.scrollToPosition(1);
                            // Cleared before the delayed guide starts, so showDrivingAndEndGuide
                            // can assign its own builder here.
                            guideView=null;
                            //延迟后显示代驾和结束行程引导
                            new CountDownTimer(300, 300) {
                                @SuppressLint("NewApi")
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    showDrivingAndEndGuide();
                                }
                            }.start();
                        }else {
                            // Clearing it on this path too lets a later loadCarLogs start the
                            // driving and end guide when its conditions hold.
                            guideView=null;
                        }
                    }
                })
                .show();
    }

    /**
     * Receives every String event posted to the default EventBus; only refreshCarLogAction
     * triggers anything.
     */
    @Subscribe
    public void refreshData(String action){
        if (AppConstants.refreshCarLogAction.equals(action)){
            HttpLogger.d("这是什么：：：："+(prefsHelper.getIntOrMinusOne("islogin")==1)
                    +",,,,,,"+(VersionUtils.getVersionCode(MainApplication.getAppContext())>prefsHelper.getIntOrMinusOne("isShowAddCarLog")));
            // Same login, version and visibility gate as in loadCarLogs, so the add guide can
            // appear right away without waiting for the reload.
            if (prefsHelper.getIntOrMinusOne("islogin")==1
                    && VersionUtils.getVersionCode(MainApplication.getAppContext())>prefsHelper.getIntOrMinusOne("isShowAddCarLog")
                    && userVisible){
                showAddCarLogGuide();
            }
            // Resetting to page 1 makes the reload replace the list instead of appending to it.
            pageNum=1;
            loadCarLogs();
        }
    }

    /**
     * 增加代驾和结束行程新手引导视图
     *
     */
    public void showDrivingAndEndGuide() {
        // Two steps, first the adapter's driving view and then its closed layout; both are read
        // from the adapter when this runs, which is why callers scroll and wait first.
        guideView = new GuideBuilder(getActivity())
                .setRootView(getActivity().findViewById(R.id.car_log_write_layout)).setCancelable(false).init()
                //设置目标视图的高亮边距
                .addGuide(adapter.getDrivingView(), R.layout.car_log_driving_guidelines_layout, new GuideTipView(), new GuideMaskView(0, 0, 0))
                .addGuide(adapter.getClosedLayout(), R.layout.car_log_end_guidelines_layout, new GuideTipView(), new GuideMaskView(0, 0, 0))
                .setOnShowListener(new GuideStepCallbacks.GuideShowListener() {
                    @Override
                    public void onShow() {
                        //存储标识信息
                        prefsHelper.putInt("isShowDrivingAndEnd",
                                VersionUtils.getVersionCode(MainApplication.getAppContext()));
                        guideView.show();
                    }
                })
                .setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
                    @Override
                    public void onNext() {
                        // Each next call moves from the driving step on to the end step.
                        guideView.next();
                    }
                })
                .show();
    }

    /**
     * Keeps userVisible in step with the visibility hint so guides are not started while the
     * fragment is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible=isVisibleToUser;
    }
}
