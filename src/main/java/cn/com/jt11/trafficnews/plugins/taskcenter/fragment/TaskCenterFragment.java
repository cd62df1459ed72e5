/*
 * Shows a task centre screen: it requests the centre's data through TaskCenterPresenter and fills
 * the header texts, a seven-column week sign-in grid, and the daily-task and special-task lists,
 * then sets the sign-in button from the returned sign state. Sign-in runs on a tap, or
 * automatically once data arrives while the user is logged in and visibleFlag is 1. Tapping a
 * special task can start a WeChat binding: a confirm dialog builds an auth request, a broadcast
 * receiver registered in onResume turns the returned user info into a binding request, and the
 * result comes back through onWeChatBound or onBindingFailed. visibleFlag, pendingThirdPartType,
 * authRequest and loadingDialog are shared between these steps. onCreateView must run initViews
 * before any load, because every callback writes to the views it binds.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.data.bean.WXUserInfo;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.module.taskcenter.adapter.DailyTaskAdapter;
import cn.com.jt11.trafficnews.module.taskcenter.adapter.SpecialTaskAdapter;
import cn.com.jt11.trafficnews.module.taskcenter.adapter.WeekSignsAdapter;
import cn.com.jt11.trafficnews.signin.presenter.SignInPresenter;
import cn.com.jt11.trafficnews.taskcenter.presenter.TaskCenterPresenter;
import cn.com.jt11.trafficnews.signin.pageview.SignInPageView;
import cn.com.jt11.trafficnews.taskcenter.view.TaskCenterView;
import cn.com.jt11.trafficnews.presenter.bindingwx.BindingWxPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.bindingwx.WeChatBindingView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.taskcenter.activity.BindingInvitationCodeActivity;
import cn.com.jt11.trafficnews.plugins.taskcenter.activity.InvitingFriendsActivity;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserWalletActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.utils.Utils;
import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务中心
 */

public class TaskCenterFragment extends BaseFragment implements View.OnClickListener, DailyTaskAdapter.OnDailyTaskClickListener, SpecialTaskAdapter.OnSpecialTaskClickListener, SignInPageView, TaskCenterView, WeChatBindingView {

    private AutoRelativeLayout ruleLayout, toolbarLayout, loadingView, topPromptLayout;
    private TextView signInButton, todayJtbText, friendCountText, signInDaysText, topPromptText;
    private ImageButton backButton;
    private View rootView;
    private RecyclerView signInRecycler, dailyTaskRecycler, exclusiveTaskRecycler;
    private WeekSignsAdapter weekSignAdapter;
    private List<TaskCenterBean.DataBean.WeekSignsInfosBean> weekSignList;
    private DailyTaskAdapter dailyTaskAdapter;
    private List<TaskCenterBean.DataBean.TaskByDayBean> dailyTaskList;
    private List<TaskCenterBean.DataBean.SpecialTaskBean> exclusiveTaskList;
    private SpecialTaskAdapter exclusiveTaskAdapter;
    private MultiStateView contentStateView;
    private SharedPrefs prefs;
    /**
     * visibleFlag is 1 after the page was shown to the user or after a binding succeeded, and 0
     * when hidden; it gates auto sign-in and the reload in onResume. pendingThirdPartType is 1 for
     * WeChat or 2 for the other binding, set before the dialog opens and read by its confirm
     * button.
     */
    private int visibleFlag, pendingThirdPartType;
    /**
     * Replaced on each showThirdPartDialog call, so the cancel and confirm cases in onClick act on
     * the most recently shown dialog.
     */
    private Dialog thirdPartDialog;
    private ImageView topPromptCloseButton;
    private QMUITipDialog loadingDialog;
    private IWXAPI wxApi;
    /**
     * Non-null only while a binding started here is awaited; cleared by the receiver on first use
     * or when the loading dialog is cancelled.
     */
    private SendAuth.Req authRequest;
    /**
     * Pairs the receiver registration in onResume with the unregistration in onDestroy, so neither
     * happens twice.
     */
    private boolean receiverRegistered;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ParentCallback) {
        }
    }

    /**
     * 跳转界面
     */
    public interface ParentCallback {
        /**
         * @param index 第几个Tab
         */
        void onTabChanged(int index);
    }

    /**
     * 初始化布局
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.taskcenter_fragment, container, false);
        // Must come before any load or offline branch below, since those use loadingView and
        // contentStateView, which it assigns.
        initViews();
        // The handle must exist before the confirm button calls sendReq; registerApp uses the same
        // app id string passed to createWXAPI.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID",
                true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Offline, the spinner is hidden and the error state with its reload button is shown
        // instead; that button's handler in initViews repeats this same check.
        if (NetworkUtils.isNetworkConnected()) {
            loadTaskCenter();
        } else {
            loadingView.setVisibility(View.GONE);
            contentStateView.setVisibility(View.VISIBLE);
            contentStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
        return rootView;
    }

    /**
     * 加载任务中心
     */
    private void loadTaskCenter() {
        // The only parameter is the stored userId; the response is delivered to the TaskCenterView
        // callbacks, showTaskCenter for a reply that arrives.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        new TaskCenterPresenter(this).requestData(SharedPrefs.apiUrl + "/jtb/task/getCenter", map);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        //初始化sharedpreference
        prefs = SharedPrefs.getInstance();

        //为状态栏留出顶部间距
        toolbarLayout = (AutoRelativeLayout) rootView.findViewById(R.id.taskcenter_toolbar);
        // Top padding equals the status bar height, so the toolbar's content sits below the status
        // bar.
        StatusBarUtils.setPadding(toolbarLayout, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        //交通币使用规则按钮
        ruleLayout = (AutoRelativeLayout) rootView.findViewById(R.id.taskcenter_fragment_rule);
        ruleLayout.setOnClickListener(this);

        //签到按钮
        signInButton = (TextView) rootView.findViewById(R.id.taskcenter_fragment_successive_signin_ok);
        signInButton.setOnClickListener(this);
        // Starts clickable; showTaskCenter, showSignInResult and showMessage3 later switch it
        // between the signed and unsigned looks.
        signInButton.setClickable(true);

        //返回按钮
        backButton = (ImageButton) rootView.findViewById(R.id.taskcenter_back);
        backButton.setOnClickListener(this);

        //顶部提示
        topPromptLayout = (AutoRelativeLayout) rootView.findViewById(R.id.taskcenter_fragment_top_prompt);
        //顶部提示文字跑马灯
        topPromptText = (TextView) rootView.findViewById(R.id.taskcenter_fragment_top_prompt_text);
        // Makes the prompt text scroll when it is longer than the banner.
        setMarqueeText(topPromptText);
        topPromptCloseButton = (ImageView) rootView.findViewById(R.id.taskcenter_fragment_top_prompt_close);
        topPromptCloseButton.setOnClickListener(this);

        //加载动画
        loadingView = (AutoRelativeLayout) rootView.findViewById(R.id.loading);

        //异常界面
        contentStateView = (MultiStateView) rootView.findViewById(R.id.content_null);
        // Retry handler: hides the error state and shows the spinner, then loads or falls back to
        // the offline error state.
        contentStateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentStateView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                if (NetworkUtils.isNetworkConnected()) {
                    loadTaskCenter();
                } else {
                    loadingView.setVisibility(View.GONE);
                    contentStateView.setVisibility(View.VISIBLE);
                    contentStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });

        //今日交通币
        todayJtbText = (TextView) rootView.findViewById(R.id.taskcenter_fragment_today_jtb);
        //当前好友数
        friendCountText = (TextView) rootView.findViewById(R.id.taskcenter_fragment_friend);
        //当前获得连续签到数
        signInDaysText = (TextView) rootView.findViewById(R.id.taskcenter_fragment_successive_signin);

        //连续签到显示列表
        signInRecycler = (RecyclerView) rootView.findViewById(R.id.taskcenter_fragment_successive_signin_recycle);
        // Seven columns, so a week of sign-in entries fills one row.
        signInRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        weekSignList = new ArrayList<>();
        weekSignAdapter = new WeekSignsAdapter(getActivity(), weekSignList);
        signInRecycler.setAdapter(weekSignAdapter);

        //每日任务显示列表
        dailyTaskRecycler = (RecyclerView) rootView.findViewById(R.id.taskcenter_fragment_daily_task_recycle);
        // Nested scrolling off, so the list scrolls with the enclosing page rather than on its
        // own.
        dailyTaskRecycler.setNestedScrollingEnabled(false);
        dailyTaskRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        dailyTaskList = new ArrayList<>();
        dailyTaskAdapter = new DailyTaskAdapter(getActivity(), dailyTaskList);
        // Button taps in this list arrive at onItemButtonClick2, keyed by the task's code.
        dailyTaskAdapter.setClickListener(this);
        dailyTaskRecycler.setAdapter(dailyTaskAdapter);

        //专属任务显示列表
        exclusiveTaskRecycler = (RecyclerView) rootView.findViewById(R.id.taskcenter_fragment_exclusive_task_recycle);
        exclusiveTaskRecycler.setNestedScrollingEnabled(false);
        exclusiveTaskRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        exclusiveTaskList = new ArrayList<>();
        exclusiveTaskAdapter = new SpecialTaskAdapter(getActivity(), exclusiveTaskList);
        // Button taps here arrive at onItemButtonClick.
        exclusiveTaskAdapter.setClickListener(this);
        exclusiveTaskRecycler.setAdapter(exclusiveTaskAdapter);
    }

    /**
     * Marquee scrolling only runs when the text is single-line and selected, hence these settings
     * together; a null view is ignored.
     */
    public static void setMarqueeText(TextView tv) {
        if (tv != null) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }

    /**
     * 获取任务中心列表数据
     *
     * @param dataInfo
     */
    @Override
    public void showTaskCenter(TaskCenterBean dataInfo) {
        // Only result code "1000" counts as success; any other code shows the service error state.
        // Either way the spinner is hidden at the end.
        if ("1000".equals(dataInfo.getResultCode())) {
            // An exception from any field read below is printed and the remaining updates in the
            // block are skipped; the spinner is still hidden afterwards.
            try {
                contentStateView.setVisibility(View.GONE);
                //设置当前的交通币
                todayJtbText.setText("今日获得交通币 " + dataInfo.getData().getTodayJtb());
                //设置当前的好友数量
                friendCountText.setText("好友 " + dataInfo.getData().getFriends());
                //设置当前的连续签到数
                signInDaysText.setText("本周已经连续签到 " + dataInfo.getData().getSigns() + "天");
                // All three lists are cleared before refilling, because this runs again on every
                // resume, visibility change, sign-in and binding success and would otherwise
                // append duplicates.
                weekSignList.clear();
                dailyTaskList.clear();
                exclusiveTaskList.clear();
                //连续签到任务
                if (dataInfo.getData().getWeekSignsInfos() != null) {
                    weekSignList.addAll(dataInfo.getData().getWeekSignsInfos());
                    weekSignAdapter.notifyDataSetChanged();
                }
                //每日任务
                dailyTaskList.addAll(dataInfo.getData().getTaskByDay());
                dailyTaskAdapter.notifyDataSetChanged();
                //专属任务
                exclusiveTaskList.addAll(dataInfo.getData().getSpecialTask());
                exclusiveTaskAdapter.notifyDataSetChanged();
                //获取禁止的类型
                prefs.putString("prohibitCodes", dataInfo.getData().getProhibitCodes());
                if (dataInfo.getData().getProhibitCodes().contains("100002")) {
                    topPromptLayout.setVisibility(View.VISIBLE);
                } else {
                    topPromptLayout.setVisibility(View.GONE);
                }
                // isSign "1" means already signed: grey, non-clickable button. Any other non-null
                // value shows the active button and may trigger auto sign-in.
                if (dataInfo.getData().getIsSign() != null) {    //是否签到
                    if (dataInfo.getData().getIsSign().equals("1")) {
                        signInButton.setText("已签到");
                        signInButton.setClickable(false);
                        signInButton.setTextColor(getActivity().getResources().getColor(R.color.color9));
                        signInButton.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_ok_bg);
                    } else {
                        signInButton.setText("签到");
                        signInButton.setClickable(true);
                        signInButton.setTextColor(getActivity().getResources().getColor(R.color.white));
                        signInButton.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_bg);
                        //自动签到
                        if (prefs.getIntOrMinusOne("islogin") == 1 && visibleFlag == 1) {
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                            new SignInPresenter(TaskCenterFragment.this).requestData(SharedPrefs.apiUrl + "/jtb/jtbUserSignIn/doSignIn", map);
                        }
                    }
                } else {
                    // A missing isSign is shown as not signed, but no automatic sign-in is sent.
                    signInButton.setText("签到");
                    signInButton.setClickable(true);
                    signInButton.setTextColor(getActivity().getResources().getColor(R.color.white));
                    signInButton.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_bg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Non-success code: the error state replaces content and its button retries the load.
            contentStateView.setVisibility(View.VISIBLE);
            contentStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Leaves the screen unchanged for this callback.
     */
    @Override
    public void showErrorMessage() {
    }

    /**
     * 异常情况处理
     *
     * @param resultDesc
     */
    @Override
    public void showMessage(String resultDesc) {
        // Replaces the content with the service error state and hides the spinner.
        loadingView.setVisibility(View.GONE);
        contentStateView.setVisibility(View.VISIBLE);
        contentStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
    }

    @Override
    public void showErrorMessage3() {
        // Only hides the spinner; the content and state views keep their current state.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 绑定微信结果
     */
    @Override
    public void showWeChatInfo(String resultCode, String resultDesc) {
        // loadingDialog is created when the WeChat confirm button is tapped, which starts the only
        // binding that wxLoginReceiver acts on.
        loadingDialog.dismiss();
        // Only code "1" gets a failure toast; other codes just close the loading dialog.
        if ("1".equals(resultCode)) {
            ToastUtils.showShort("绑定失败");
        }
    }

    /**
     * 签到结果
     *
     * @param infoCallback
     */
    @Override
    public void showSignInResult(SignInBean infoCallback) {
        // "1000": the button turns to signed, a reward toast shows if the amount is positive
        // (jtbNum "5" shows "+5JTB", "0" shows none), and the centre reloads to refresh counts.
        // Integer.valueOf throws for a non-numeric amount.
        if ("1000".equals(infoCallback.getResultCode())) {
            signInButton.setText("已签到");
            signInButton.setClickable(false);
            signInButton.setTextColor(getActivity().getResources().getColor(R.color.color9));
            signInButton.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_ok_bg);
            if (Integer.valueOf(infoCallback.getData().getJtbNum()) > 0) {
                new CustomizeToastUtil(getActivity(), R.layout.get_coin, "签到奖励", "+" + infoCallback.getData().getJtbNum() + "JTB").show();
            }
            loadTaskCenter();
        } else if ("6001".equals(infoCallback.getResultCode())) {
            signInButton.setText("已签到");
            signInButton.setClickable(false);
            signInButton.setTextColor(getActivity().getResources().getColor(R.color.color9));
            signInButton.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_ok_bg);
        } else {
            // Any other code restores the active button so the user can try again.
            signInButton.setText("签到");
            signInButton.setClickable(true);
            signInButton.setTextColor(getActivity().getResources().getColor(R.color.white));
            signInButton.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_bg);
        }
    }

    /**
     * 恢复签到按钮
     */
    @Override
    public void showMessage3(String resultDesc) {
        // Same active-button state as the failure branch of showSignInResult.
        signInButton.setText("签到");
        signInButton.setClickable(true);
        signInButton.setTextColor(getActivity().getResources().getColor(R.color.white));
        signInButton.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_bg);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Also handles the two dialog buttons, because showThirdPartDialog sets this fragment as
        // their listener.
        int id = view.getId();
        switch (id) {
            case R.id.taskcenter_back: //返回按钮
                getActivity().finish();
                break;

            case R.id.taskcenter_fragment_rule: //交通币规则按钮
                Intent ruleIntent = new Intent(getActivity(), LoadWebViewActivity.class);
                // The rule page receives only a title extra.
                ruleIntent.putExtra("topTitle", "交通币使用规则");
                getActivity().startActivity(ruleIntent);
                break;

            case R.id.taskcenter_fragment_successive_signin_ok: //签到按钮
                // Logged in sends the sign-in request; otherwise "isbreaktask" is stored as "1"
                // before the password login screen opens.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                    new SignInPresenter(TaskCenterFragment.this).requestData(SharedPrefs.apiUrl + "/jtb/jtbUserSignIn/doSignIn", map);
                } else {
                    prefs.putString("isbreaktask", "1");
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;

            case R.id.open_third_part_dialog_cancel: //弹窗取消按钮
                // pendingThirdPartType is kept; the next special-task tap overwrites it.
                thirdPartDialog.dismiss();
                break;

            case R.id.open_third_part_dialog_define: //弹窗确定打开按钮
                // Type 1 starts a WeChat binding; type 2 only shows a toast.
                if (pendingThirdPartType == 1) {
                    loadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
                    // closed with Back, the binding is no longer awaited here
                    loadingDialog.setOnCancelListener(dialog -> authRequest = null);
                    loadingDialog.show();
                    // authRequest is set before sendReq, so the receiver finds it non-null when
                    // the user info comes back.
                    authRequest = new SendAuth.Req();
                    // The snsapi_userinfo scope asks for profile data, which the receiver reads
                    // (nickname, openid, head image, region, unionid, privilege).
                    authRequest.scope = "snsapi_userinfo";
                    authRequest.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(authRequest);
                } else if (pendingThirdPartType == 2) {//绑定支付宝
                    ToastUtils.showShort("绑定支付宝，近期上线");
                }
                // Dismissed for both types; the loading dialog for type 1 stays up until a binding
                // callback arrives.
                thirdPartDialog.dismiss();
                break;

            case R.id.taskcenter_fragment_top_prompt_close: //顶部提示关闭
                // Hidden only until the next load, which re-reads prohibitCodes and may show it
                // again.
                topPromptLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 广播接收器，用于接收来自微信SDK发回的UserInfo
     */
    private BroadcastReceiver wxLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The withdraw screen listens to the same broadcast: only a binding that this task centre
            // started (authRequest, set by the confirm button) is handled here, once.
            if (authRequest == null) {
                return;
            }
            // Cleared before any other work, so a second broadcast for the same request does
            // nothing.
            authRequest = null;
            Gson gson = new Gson();
            // The user info arrives as a serializable extra under "userWXData".
            WXUserInfo userInfo = (WXUserInfo) intent.getSerializableExtra("userWXData");
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("wxUserName", userInfo.getNickname());
            map.put("wxOpenId", userInfo.getOpenid());
            map.put("wxHeadImg", userInfo.getHeadimgurl());
            // wxDevice is always sent as "1".
            map.put("wxDevice", "1");
            map.put("sex", userInfo.getSex());
            map.put("province", userInfo.getProvince());
            map.put("city", userInfo.getCity());
            map.put("country", userInfo.getCountry());
            map.put("uionid", userInfo.getUnionid());
            // The privilege list is sent as a JSON string, since every value in the map is a
            // string.
            map.put("privilege", gson.toJson(userInfo.getPrivilege()));
            // The result comes back to onWeChatBound, or to onBindingFailed on failure.
            new BindingWxPresenter(TaskCenterFragment.this).requestBindingWx(SharedPrefs.apiUrl + "/jtb/aliPayWeChat/bindingWx", map);
        }
    };

    /**
     * 微信绑定结果返回
     */
    @Override
    public void onWeChatBound(BindingWXBean weChatBindingBean) {
        // On "1000", visibleFlag becomes 1 so the reload below and later resumes can load and auto
        // sign in; the reward amount shown is the response's data value.
        if ("1000".equals(weChatBindingBean.getResultCode())) {
            visibleFlag = 1;
            loadTaskCenter();
            ToastUtils.showShort("绑定成功");
            // Uses the application context, so the toast does not depend on this fragment's
            // activity.
            new CustomizeToastUtil(BaseApplication.getInstance(), R.layout.get_coin, "绑定奖励", "+" + weChatBindingBean.getData() + "JTB").show();
        } else if ("5102".equals(weChatBindingBean.getResultCode())) {
            ToastUtils.showShort(weChatBindingBean.getResultDesc());
        } else {
            ToastUtils.showShort("绑定失败");
        }
        // Runs after every branch, closing the dialog opened by the confirm button.
        loadingDialog.dismiss();
    }

    @Override
    public void onBindingFailed() {
        // Only closes the loading dialog; no toast is shown.
        loadingDialog.dismiss();
    }

    /**
     * 每日任务点击
     */
    @Override
    public void onItemButtonClick2(View view, int position) {
        //我的钱包
        if (dailyTaskList.get(position).getCode().equals("7")) {
            // Code "7" opens the wallet for a logged-in user, otherwise the password login screen.
            if (prefs.getIntOrMinusOne("islogin") == 1) {
                Intent intent = new Intent(getActivity(), UserWalletActivity.class);
                getActivity().startActivity(intent);
            } else {
                getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
            }
        } else if (dailyTaskList.get(position).getCode().equals("2") || dailyTaskList.get(position).getCode().equals("3") || dailyTaskList.get(position).getCode().equals("6") || dailyTaskList.get(position).getCode().equals("4")) {
            // Codes "2", "3", "4" and "6" post the integer 0 on the default EventBus and close
            // this activity.
            EventBus.getDefault().post(0);
            getActivity().finish();
        } else if (dailyTaskList.get(position).getCode().equals("5")) {
            // Code "5" opens the invite screen when logged in, otherwise login. Any other code
            // does nothing.
            if (prefs.getIntOrMinusOne("islogin") == 1) {
                Intent intent = new Intent(getActivity(), InvitingFriendsActivity.class);
                getActivity().startActivity(intent);
            } else {
                getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
            }
        }
    }

    /**
     * 专属任务点击
     */
    @Override
    public void onItemButtonClick(View view, int position) {
        // Every special task needs a logged-in user; otherwise the password login screen opens.
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            // Code "9": the dialog opens only when WeChat is installed and isBinding is not "1";
            // an already bound task ignores the tap.
            if (exclusiveTaskList.get(position).getCode().equals("9")) { //绑定微信
                if (Utils.isWeixinAvilible(getActivity())) {
                    if (!exclusiveTaskList.get(position).getIsBinding().equals("1")) {
                        pendingThirdPartType = 1;
                        showThirdPartDialog("“通途”想要打开“微信”");
                    }
                } else {
                    ToastUtils.showShort("尚未安装微信，请先安装");
                }
            } else if (exclusiveTaskList.get(position).getCode().equals("0")) { //绑定支付宝
                // Code "0": same bound check as WeChat but no install check, and it sets type 2.
                if (!exclusiveTaskList.get(position).getIsBinding().equals("1")) {
                    pendingThirdPartType = 2;
                    showThirdPartDialog("“通途”想要打开“支付宝”");
                }
            } else if (exclusiveTaskList.get(position).getCode().equals("13")) { //绑定邀请码
                // Code "13" opens the invitation-code screen without any bound check.
                Intent intent = new Intent(getActivity(), BindingInvitationCodeActivity.class);
                getActivity().startActivity(intent);
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
        }
    }

    /**
     * 打开第三方应用dialog
     *
     * @param tips
     */
    public void showThirdPartDialog(String tips) {
        // A new dialog is built on each call; taps outside do not close it, so the buttons or Back
        // must.
        thirdPartDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        thirdPartDialog.setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.open_third_part_dialog, null);
        //提示
        TextView open_third_part_dialog_text = (TextView) inflate.findViewById(R.id.open_third_part_dialog_text);
        //取消
        TextView open_third_part_dialog_cancel = (TextView) inflate.findViewById(R.id.open_third_part_dialog_cancel);
        // Both buttons route to this fragment's onClick, keyed by their view ids.
        open_third_part_dialog_cancel.setOnClickListener(this);
        //确定打开
        TextView open_third_part_dialog_define = (TextView) inflate.findViewById(R.id.open_third_part_dialog_define);
        open_third_part_dialog_define.setOnClickListener(this);
        open_third_part_dialog_text.setText(tips);
        Window dialogWindow = thirdPartDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The content is as wide as the display and fills the height.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();//获取屏幕宽度
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                LinearLayout.LayoutParams.MATCH_PARENT);
        thirdPartDialog.setContentView(inflate, layoutParams);
        thirdPartDialog.show();
        // The window animation is set after show.
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    /**
     * 页面显示初始化
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-obtains the preferences instance if it is still unset here.
        if (prefs == null) {
            prefs = SharedPrefs.getInstance();
        }
        // Reloads on each resume when logged in or once shown, so returning from login, wallet,
        // invite or binding screens refreshes the counts.
        if (prefs.getIntOrMinusOne("islogin") == 1 || visibleFlag == 1) {
            if (NetworkUtils.isNetworkConnected()) {
                loadTaskCenter();
            } else {
                loadingView.setVisibility(View.GONE);
                contentStateView.setVisibility(View.VISIBLE);
                contentStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            }
        }
        //只注册一次，避免重复收到广播
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("cn.com.jt11.trafficnews.plugins.user.activity.PutForwardActivity");
            // Listens only for the action below; RECEIVER_NOT_EXPORTED keeps broadcasts from other
            // apps out.
            getActivity().registerReceiver(this.wxLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
    }

    /**
     * 页面显示状态监听
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pager-style hosts may call this before onCreateView, so the offline branch checks
        // loadingView first.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleFlag = 1;
            if (NetworkUtils.isNetworkConnected()) {
                loadTaskCenter();
            } else if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
                contentStateView.setVisibility(View.VISIBLE);
                contentStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            }
            // Stops any video playing in the shared player when this page comes into view.
            Jzvd.releaseAllVideos();
        } else {
            // Hidden: auto sign-in is off until the page is shown again.
            visibleFlag = 0;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered and the activity is still set, using the same activity it
        // was registered with.
        if (getActivity() != null && wxLoginReceiver != null && receiverRegistered) {
            // Unregistering resets the flag, keeping it in step with the registration in onResume.
            getActivity().unregisterReceiver(wxLoginReceiver);
            receiverRegistered = false;
        }
    }
}
