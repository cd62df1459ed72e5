/*
 * Shows a safety-management screen with a vertical flipper of notices, a four-column work-icon
 * grid and a three-column safety-icon grid, all filled from one encrypted request, plus a red dot
 * for unread messages. onCreateView binds the layout and runs initViews before loadSafetyData,
 * because the lists, adapters, prefs and dialog that initViews creates are used by the request
 * callbacks. Taps on notices, icons and the header check the stored login flag and send logged-out
 * users to PasswordActivity. Otherwise they go through handleEntry, which makes a second request
 * and picks the target screen from a string code. Both loads run again when the fragment becomes
 * visible after its view exists.
 */
package cn.com.jt11.trafficnews.modules.safety;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.SafetyManagementFragmentBinding;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.safety.adapter.SafetyMainAdapter;
import cn.com.jt11.trafficnews.safety.adapter.SafetyNoticeAdapter;
import cn.com.jt11.trafficnews.safety.adapter.SafetyRoutineAdapter;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.message.MessageNumRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageNumView;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDriverInformationBean;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.HiddenDangerReportActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.MeetingActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.MeetingDetailActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.SafeMessageActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.SupervisedCheckActivity;
import cn.com.jt11.trafficnews.plugins.safety.bean.SafetyMainBean;
import cn.com.jt11.trafficnews.plugins.user.activity.MessageActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageNumBean;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des: 安全管理
 */
public class SafetyManagementFragment extends BaseFragment {
    private SafetyManagementFragmentBinding binding;
    /**
     * Filled by loadSafetyData and read by the notice click listener and onResume; it is cleared
     * and refilled in place after initViews and never reassigned, with notifyDataSetChanged called
     * after each refill.
     */
    private List<SafetyMainBean.DataBean.MessageListBean> messageList;
    private SafetyNoticeAdapter messageAdapter;
    private List<SafetyMainBean.DataBean.IconWorkListBean> workIconList;
    private SafetyRoutineAdapter workIconAdapter;
    private List<SafetyMainBean.DataBean.IconSafeListBean> safeIconList;
    private SafetyMainAdapter safeIconAdapter;
    /**
     * Read only for the "islogin" key; the value 1 is treated as logged in, and any other value
     * sends the user to PasswordActivity.
     */
    private SharedPrefs prefs;
    /**
     * Shown at the start of handleEntry and dismissed in every one of its outcomes, including the
     * offline branch.
     */
    private QMUITipDialog loadingDialog;// 加载窗

    /**
     * Without a network it shows the state view with the check-network message and sends no
     * request. Otherwise it posts empty parameters to driveIndex. backImage is hidden in every
     * outcome, since the reload button shows it before calling here.
     */
    private void loadSafetyData() {
        if (NetworkUtils.isNetworkAvailable()) {
            new DataPresenter<>(new BaseView<SafetyMainBean>() {

                @Override
                public void showData(SafetyMainBean bean) {
                    try {
                        binding.backImage.setVisibility(View.GONE);
                        binding.stateView.setVisibility(View.GONE);
                        // Only result code "1000" with data counts as success. Any other code,
                        // missing data, or a failed request, shows the service error state with a
                        // reload button instead of the content.
                        if ("1000".equals(bean.getResultCode()) && bean.getData() != null) {
                            // A null or empty list is replaced by the single "暂无提醒" placeholder,
                            // so messageList is never empty after a successful response, and the
                            // get(0) further down relies on that.
                            if (bean.getData().getMessageList() == null || bean.getData().getMessageList().size() == 0) {// 安全与安保提示
                                messageList.clear();
                                messageList.add(new SafetyMainBean.DataBean.MessageListBean("暂无提醒", ""));
                                messageAdapter.setMode(1);
                            } else {
                                messageList.clear();
                                messageList.addAll(bean.getData().getMessageList());
                                // The mode passed to the adapter is 1 for a single entry and 0 for
                                // several; for example, three notices give mode 0 and the flipper
                                // starts.
                                if (messageList.size() == 1) {
                                    messageAdapter.setMode(1);
                                } else {
                                    messageAdapter.setMode(0);
                                }
                            }
                            messageAdapter.notifyDataSetChanged();
                            //开始轮播
                            if (messageList.size() > 1) {//多个
                                binding.flipper.startFlipping();
                            } else {//一个
                                // A single real notice still flips; flipping stops only when the
                                // lone entry has an empty title or is the placeholder.
                                if (TextUtils.isEmpty(messageList.get(0).getTitle())
                                        || "暂无提醒".equals(messageList.get(0).getTitle())) {
                                    binding.flipper.stopFlipping();
                                } else {//一个，但不是占位提示
                                    binding.flipper.startFlipping();
                                }
                            }

                            // A null icon list is skipped, so that grid is refreshed as empty.
                            workIconList.clear();
                            if (bean.getData().getIconWorkList() != null) {
                                workIconList.addAll(bean.getData().getIconWorkList());
                            }
                            workIconAdapter.notifyDataSetChanged();

                            safeIconList.clear();
                            if (bean.getData().getIconSafeList() != null) {
                                safeIconList.addAll(bean.getData().getIconSafeList());
                            }
                            safeIconAdapter.notifyDataSetChanged();
                        } else {
                            binding.stateView.setVisibility(View.VISIBLE);
                            binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        // Any exception while updating the views is printed and swallowed, leaving
                        // the views as they were already set.
                        e.printStackTrace();
                    }
                }

                // Code and message are ignored; a failed request shows the same service error and
                // reload button as a non-success result code.
                @Override
                public void showFailureMessage(String code, String msg) {
                    try {
                        binding.backImage.setVisibility(View.GONE);
                        binding.stateView.setVisibility(View.VISIBLE);
                        binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // backImage is hidden here too, so it goes away whichever callback the presenter
                // calls.
                @Override
                public void showFinish() {
                    binding.backImage.setVisibility(View.GONE);
                }
            })
                    .requestDataEncrypted(SharedPrefs.apiUrl + "/safe/commonBusiness/driveIndex", new HashMap<>(), false, SafetyMainBean.class);
        } else {
            binding.backImage.setVisibility(View.GONE);
            binding.stateView.setVisibility(View.VISIBLE);
            binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 加载消息中心提醒的状态（红点）
     */
    private void loadMessageStatus() {
        // Runs only when a userId is stored and the network is up, so a logged-out user never
        // triggers the request.
        if (!TextUtils.isEmpty(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))
                && NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));

            new MessageNumRequest(new MessageNumView() {
                @Override
                public void showMessageNum(MessageNumBean bean) {
                    // The dot is shown when msgAmount is above zero and hidden when it is zero or
                    // less. Other result codes leave the dot as it was.
                    if ("1000".equals(bean.getResultCode())) {
                        if (bean.getData().getMsgAmount() > 0) {
                            binding.messageDot.setVisibility(View.VISIBLE);
                        } else {
                            binding.messageDot.setVisibility(View.GONE);
                        }
                    }
                }

                // Errors leave the dot unchanged and show nothing to the user.
                @Override
                public void showError(String msg) {

                }

                @Override
                public void showErrorMessage() {

                }
            }).load(SharedPrefs.apiUrl + "/msg/api/message/status", map);
        }
    }

    private void initViews() {
        // Top padding equal to the status-bar height keeps footerLayout below the status bar.
        StatusBarUtils.setPadding(binding.footerLayout, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        loadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();

        prefs = SharedPrefs.init(BaseApplication.getInstance());

        // The reload button shows backImage and hides the state view before retrying, so the
        // loading look returns until a callback hides it again.
        binding.stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.backImage.setVisibility(View.VISIBLE);
                binding.stateView.setVisibility(View.GONE);

                loadSafetyData();
            }
        });

        //系统提示
        messageList = new ArrayList<>();
        // The adapter receives the list before the placeholder is added, so the flipper has one
        // "暂无提醒" entry before any data arrives.
        messageAdapter = new SafetyNoticeAdapter(getActivity(), messageList);
        messageList.add(new SafetyMainBean.DataBean.MessageListBean("暂无提醒", ""));
        binding.flipper.setAdapter(messageAdapter);
        binding.flipper.setOrientation(1);
        // 设置viewflipper轮播间隔时间
        binding.flipper.setFlipInterval(5000L);
        messageAdapter.setListener(new SafetyNoticeAdapter.NoticeClickListener() {
            @Override
            public void onFirstItemClick(int position) {
                // The position bound check and the placeholder title keep taps on the placeholder
                // from doing anything. A real notice goes to handleEntry with code "10" and the
                // notice id as meetingId.
                if (position < messageList.size() && !messageList.get(position).getTitle().equals("暂无提醒")) {
                    if (prefs.getIntOrMinusOne("islogin") == 1) {// 登录
                        //跳转详情
                        handleEntry("10", 1, messageList.get(position).getId());
                    } else {
                        // 跳转登录
                        getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                    }
                }
            }

            @Override
            public void onSecondItemClick(int position) {
                if (!messageList.get(position).getTitle().equals("暂无提醒")) {
                    if (prefs.getIntOrMinusOne("islogin") == 1) {// 登录
                        //跳转详情
                        handleEntry("10", 1, messageList.get(position).getId());
                    } else {
                        // 跳转登录
                        getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                    }
                }
            }
        });

        //日常工作
        workIconList = new ArrayList<>();
        // Work icons are laid out four to a row; the safety grid further down reuses the variable
        // for a three-column manager.
        GridLayoutManager layoutManager0 = new GridLayoutManager(getActivity(), 4);
        binding.recyclerView.setLayoutManager(layoutManager0);
        workIconAdapter = new SafetyRoutineAdapter(getActivity(), workIconList);
        binding.recyclerView.setAdapter(workIconAdapter);
        workIconAdapter.setListener(new SafetyRoutineAdapter.RoutineClickListener() {
            @Override
            public void onItemClick(int position) {
                if (prefs.getIntOrMinusOne("islogin") == 1) {// 登录

                    // Items titled "敬请期待" do nothing for logged-in users, while logged-out users
                    // are still sent to login whatever they tap.
                    if (!"敬请期待".equals(workIconList.get(position).getTitle())) {
                        //跳转详情
                        handleEntry(workIconList.get(position).getIconType(), workIconList.get(position).getIsClick(), "");
                    }
                } else {
                    // 跳转登录
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
            }
        });

        //安全检查
        safeIconList = new ArrayList<>();
        //安全管理三列显示
        layoutManager0 = new GridLayoutManager(getActivity(), 3);
        binding.safeRecyclerView.setLayoutManager(layoutManager0);
        safeIconAdapter = new SafetyMainAdapter(getActivity(), safeIconList);
        binding.safeRecyclerView.setAdapter(safeIconAdapter);
        // Unlike the work grid, safety icons have no title filter; each tap passes the item's
        // iconType and isClick straight to handleEntry.
        safeIconAdapter.setListener(new SafetyMainAdapter.OnSafetyMainClickListener() {
            @Override
            public void onItemClick(int position) {
                if (prefs.getIntOrMinusOne("islogin") == 1) {// 登录
                    //跳转详情
                    handleEntry(safeIconList.get(position).getIconType(), safeIconList.get(position).getIsClick(), "");
                } else {
                    // 跳转登录
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
            }
        });

        //安全消息
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getIntOrMinusOne("islogin") == 1) {// 登录
                    // The header uses the fixed code "11", which handleEntry maps to
                    // SafeMessageActivity.
                    handleEntry("11", 1, "");
                } else {
                    // 跳转登录
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
            }
        });

        //消息入口
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转消息列表
                // Opens the message list without a login check and hides the dot locally; the next
                // loadMessageStatus call can show it again.
                startActivity(new Intent(getActivity(), MessageActivity.class));
                binding.messageDot.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 处理跳转
     */
    private void handleEntry(String code, int clickFlag, String meetingId) {
        // The dialog is shown before the network check, which is why the offline branch must
        // dismiss it too.
        loadingDialog.show();
        // 判断网络是否可用
        if (NetworkUtils.isNetworkAvailable()) {
            new DataPresenter<>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean bean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(bean.getResultCode())) {
                        if (clickFlag == 1) {
                            if ("21001".equals(code)) {
                                getActivity().startActivity(new Intent(getActivity(), CarLogActivity.class));
                            } else if ("21002".equals(code)) {
                                //暂无权限
                                ToastUtils.showLong("暂无权限");
                            } else if ("21003".equals(code)) {// 隐患排查
                                getActivity().startActivity(new Intent(getActivity(), HiddenDangerReportActivity.class));
                            } else if ("22001".equals(code)) {
                                //安全会议
                                getActivity().startActivity(new Intent(getActivity(), MeetingActivity.class));
                            } else if ("22002".equals(code)) {
                                //暂无权限
                                ToastUtils.showLong("暂无权限");
                            } else if ("22003".equals(code)) {
                                //暂无权限
                                ToastUtils.showLong("暂无权限");
                            } else if ("22006".equals(code)) {
                                getActivity().startActivity(new Intent(getActivity(), SupervisedCheckActivity.class));
                            } else if ("10".equals(code)) {// 系统提醒
                                // For code "10", type 1 and the notice id are passed to
                                // MeetingDetailActivity. This branch starts the activity through
                                // the fragment, while the other branches go through getActivity().
                                Intent intent = new Intent(getActivity(), MeetingDetailActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("meetingId", meetingId);
                                startActivity(intent);
                            } else if ("11".equals(code)) {// 安全消息
                                getActivity().startActivity(new Intent(getActivity(), SafeMessageActivity.class));
                            } else {
                                //暂无权限
                                ToastUtils.showLong("暂无权限");
                            }
                        } else {//暂无权限
                            ToastUtils.showLong("暂无权限");

                        }
                    }
                }

                // A failed gate request only closes the dialog, with no message to the user.
                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            })
                    .requestDataEncrypted(SharedPrefs.apiUrl + "/safe/commonBusiness/isEnterCarManage", new HashMap<>(), false, CarLogDriverInformationBean.class);
        } else {
            loadingDialog.dismiss();
            // 网络错误提示
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before initViews, since every view reference there goes through
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.safety_management_fragment, container, false);
        initViews();
        loadSafetyData();
        loadMessageStatus();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // messageList is null until initViews has run. Unlike showData, a single entry always
        // stops the flipper here, even a real notice.
        if (messageList != null) {//开始轮播
            if (messageList.size() > 1) {//多个
                binding.flipper.startFlipping();
            } else {//一个
                binding.flipper.stopFlipping();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // binding stays null until onCreateView, so visibility changes before then skip loading.
        // After that, every change to visible reloads both the safety data and the message dot.
        if (isVisibleToUser && binding != null) {
            loadSafetyData();
            loadMessageStatus();
        }
    }
}
