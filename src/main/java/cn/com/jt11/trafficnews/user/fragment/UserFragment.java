/*
 * Drives the user profile tab: it builds the screen, fills its counters, red dots and avatar from
 * a home-info request, and routes taps to other activities, many of them only when the "islogin"
 * preference equals 1 and to PasswordActivity otherwise. Presenters are created with this fragment
 * as their view, so their results come back through onUserHomeLoaded, showTrafficBook and the
 * other interface callbacks. View creation, onResume and setUserVisibleHint each read the login
 * flag again and either request fresh data or reset the display to a logged-out state. A
 * "ForciblyLogOutRefreshPage" string posted on EventBus causes the same reset. The fragment
 * registers with EventBus when its view is built and unregisters when the view is destroyed, and
 * it keeps the chosen text size and the last shown user-guide version in SharedPrefs.
 */
package cn.com.jt11.trafficnews.user.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;
import cn.com.jt11.trafficnews.readmessage.ReadMessagePresenter;
import cn.com.jt11.trafficnews.data.presenter.trafficbook.TrafficBookPresenter;
import cn.com.jt11.trafficnews.userhome.UserHomePresenter;
import cn.com.jt11.trafficnews.views.readmessage.ReadMessageView;
import cn.com.jt11.trafficnews.module.user.mvp.view.book.TrafficBookView;
import cn.com.jt11.trafficnews.views.userhome.UserHomeView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.CredentialsListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PaymentRecordActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.StudyUserInformationActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.UserSystemActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.credentials.CredentialsBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.activity.TaskCenterActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.FollowActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.HistoryRecordActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.MessageActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.OpinionFeedbackActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.SettingActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.TrackActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserCollectionActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserCommentActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserInformationActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserWalletActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userhome.UserHomeBean;
import cn.com.jt11.trafficnews.view.guide.GuideBuilder;
import cn.com.jt11.trafficnews.view.guide.callback.GuideStepCallbacks;
import cn.com.jt11.trafficnews.view.guide.shape.GuideHighlightShape;
import cn.com.jt11.trafficnews.view.guide.mask.GuideMaskView;
import cn.com.jt11.trafficnews.view.guide.tip.GuideOffsetTipView;
import cn.com.jt11.trafficnews.view.guide.tip.GuideTipView;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One OnClickListener serves every view this class registers with setOnClickListener(this),
 * including the confirm text inside the praise dialog, and dispatches on view id. The three view
 * interfaces let UserHomePresenter, ReadMessagePresenter and TrafficBookPresenter, each built with
 * this as argument, hand their results back here. All view fields are filled in initViews, so they
 * are null until onCreateView has run, and code that can run earlier, such as setUserVisibleHint,
 * has to check them.
 */
public class UserFragment extends Fragment implements View.OnClickListener, UserHomeView, ReadMessageView, TrafficBookView {

    /**
     * Host activity cast to the callback interface. It stays null when the host does not implement
     * it, and onDetach clears it again so the fragment holds no reference to a detached activity.
     */
    private UserFragmentListener listener;
    /**
     * 设置
     */
    private ImageView settingIcon;
    /**
     * 头像
     */
    private ImageView headImage;
    /**
     * 用户名
     */
    private TextView nameText;
    /**
     * 用户主页
     */
    private TextView homePageText;
    /**
     * 交通币
     */
    private TextView jtbNumText;
    /**
     * 交通币余额
     */
    private TextView rmbNumText;
    /**
     * 发布数量
     */
    private TextView publishNumText;
    /**
     * 追踪专题数量
     */
    private TextView trackNumText;
    /**
     * 关注
     */
    private TextView followNumText;
    /**
     * 粉丝
     */
    private TextView fansNumText;
    /**
     * 获点赞数
     */
    private TextView praiseNumText;
    /**
     * 点赞显示
     */
    private Dialog praiseDialog;
    /**
     * 获赞
     */
    private AutoRelativeLayout praiseLayout;
    /**
     * 观点建议
     */
    private AutoRelativeLayout opinionLayout;
    /**
     * 浏览历史
     */
    private AutoRelativeLayout browseLayout;
    /**
     * 关注
     */
    private AutoRelativeLayout followLayout;
    /**
     * 追踪专题
     */
    private AutoRelativeLayout trackLayout;
    /**
     * 追踪专题小红点
     */
    private TextView trackRedDot;
    /**
     * 发布内容
     */
    private AutoRelativeLayout publishLayout;
    /**
     * 发布内容小红点
     */
    private TextView publishRedDot;
    /**
     * 粉丝小红点
     */
    private TextView fansRedDot;
    /**
     * 评论小红点
     */
    private TextView commentRedDot;
    /**
     * 任务中心
     */
    private AutoRelativeLayout missionCenterLayout;
    /**
     * 签到
     */
    private AutoRelativeLayout signInLayout;
    /**
     * 交通书城
     */
    private AutoRelativeLayout bookLayout;
    /**
     * 我的评论
     */
    private AutoRelativeLayout commentLayout;
    /**
     * 粉丝
     */
    private AutoRelativeLayout fansLayout;
    /**
     * 收藏
     */
    private AutoRelativeLayout likeLayout;
    /**
     * 顶部布局
     */
    private AutoRelativeLayout topLayout;
    /**
     * 根View
     */
    private View rootView;
    /**
     * 上下文
     */
    private Context context;
    /**
     * Built anew by each showUserGuide call. It is kept in a field because the show and next
     * listeners created there call back into this same builder.
     */
    private GuideBuilder guideView;
    /**
     * SharedPreferences
     */
    private SharedPrefs prefs;
    /**
     * 用户Icon
     */
    private ImageView vIcon;
    /**
     * 评论数目
     */
    private int commentCount;
    /**
     * 粉丝数目
     */
    private int fansCount = 0;
    /**
     * 交通书城入口
     */
    private String bookUrl;
    //我的钱包
    private AutoLinearLayout walletAllLayout;
    /**
     * 字体大小变更
     */
    private TextView textSizeBigView;//字体大
    /**
     * The three size buttons act as one choice. onClick and updateTextSizeButtons give exactly one
     * of them white text and the user_text_size_y background, and the other two main_color text
     * and user_text_size_n.
     */
    private TextView textSizeMidView;//字体中
    private TextView textSizeSmallView;//字体小
    /**
     * Preview line whose size in sp is set to the chosen value, 17, 21 or 25, so the user sees the
     * effect right on this tab.
     */
    private TextView textSizeText;//字体预览
    /**
     * loading弹框
     */
    private QMUITipDialog loadingDialog;
    /**
     * 个人消息信息
     */
    private ImageView messageIcon;
    /**
     * 消息小红点
     */
    private TextView messageRedDot;
    //支付记录
    private AutoRelativeLayout paymentLayout;
    //个人信息修改
    private AutoRelativeLayout modifyLayout;
    //证件
    private AutoRelativeLayout certificateLayout;
    //学习系统
    private AutoRelativeLayout systemLayout;
    //联系我们
    private AutoRelativeLayout contactLayout;
    //学员信息弹窗
    private ImageDialog nameDialog;

    /**
     * Only a host that implements UserFragmentListener is kept; any other activity attaches
     * normally and listener stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof UserFragmentListener) {
            listener = (UserFragmentListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself. initViews must run after rootView is assigned, since every lookup in it goes
        // through rootView.
        rootView = inflater.inflate(R.layout.user_fragment, container, false);
        initViews();
        return rootView;
    }

    /**
     * Looks up and wires every view, then sets the logged-in or logged-out header and the
     * text-size selection. EventBus registration happens here and is undone in onDestroyView, so
     * each created view gets one register and one unregister. EventBus rejects a second register
     * of the same subscriber, so the pair must stay balanced if either call is moved.
     */
    private void initViews() {
        EventBus.getDefault().register(this);
        // One loading dialog per view. checkStudentAndOpen shows it while the student lookup runs,
        // and each of that lookup's callbacks dismisses it.
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // The host activity is the context for starting activities, inflating the praise dialog
        // and loading the avatar with Glide; it is null until this point.
        context = getActivity();
        prefs = SharedPrefs.init(BaseApplication.getInstance());
        topLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_top_layout);
        // Adds the status-bar height as a top margin so the header starts below the status bar
        // instead of under it.
        StatusBarUtils.setMargins(topLayout, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        settingIcon = (ImageView) rootView.findViewById(R.id.user_setting);
        settingIcon.setOnClickListener(this);
        headImage = (ImageView) rootView.findViewById(R.id.user_head);
        headImage.setOnClickListener(this);
        homePageText = (TextView) rootView.findViewById(R.id.user_userhomepage);
        homePageText.setOnClickListener(this);
        opinionLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_opinion);
        opinionLayout.setOnClickListener(this);
        browseLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_browse);
        browseLayout.setOnClickListener(this);
        followLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_follow);
        followLayout.setOnClickListener(this);
        publishLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_publish);
        publishLayout.setOnClickListener(this);
        trackLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_track);
        trackLayout.setOnClickListener(this);
        nameText = (TextView) rootView.findViewById(R.id.user_name);
        trackRedDot = (TextView) rootView.findViewById(R.id.user_track_red);
        publishRedDot = (TextView) rootView.findViewById(R.id.user_publish_red);
        fansRedDot = (TextView) rootView.findViewById(R.id.user_fans_red);
        commentRedDot = (TextView) rootView.findViewById(R.id.user_comment_red);
        vIcon = (ImageView) rootView.findViewById(R.id.user_v);
        textSizeBigView = (TextView) rootView.findViewById(R.id.user_textsize_big);
        textSizeBigView.setOnClickListener(this);
        textSizeMidView = (TextView) rootView.findViewById(R.id.user_textsize_mid);
        textSizeMidView.setOnClickListener(this);
        textSizeSmallView = (TextView) rootView.findViewById(R.id.user_textsize_small);
        textSizeSmallView.setOnClickListener(this);
        textSizeText = (TextView) rootView.findViewById(R.id.user_textsize_text);
        walletAllLayout = (AutoLinearLayout) rootView.findViewById(R.id.user_wallet_all);
        walletAllLayout.setOnClickListener(this);
        missionCenterLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_mission_center);
        missionCenterLayout.setOnClickListener(this);
        commentLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_comment);
        commentLayout.setOnClickListener(this);
        fansLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_fans);
        fansLayout.setOnClickListener(this);
        likeLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_like);
        likeLayout.setOnClickListener(this);
        praiseLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_praise);
        praiseLayout.setOnClickListener(this);
        jtbNumText = (TextView) rootView.findViewById(R.id.user_jtb_num);
        rmbNumText = (TextView) rootView.findViewById(R.id.user_rmb_num);
        publishNumText = (TextView) rootView.findViewById(R.id.user_publish_num);
        trackNumText = (TextView) rootView.findViewById(R.id.user_track_num);
        praiseNumText = (TextView) rootView.findViewById(R.id.user_praise_num);
        followNumText = (TextView) rootView.findViewById(R.id.user_follow_num);
        fansNumText = (TextView) rootView.findViewById(R.id.user_fans_num);
        signInLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_sign_in);
        signInLayout.setOnClickListener(this);
        bookLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_book);
        bookLayout.setOnClickListener(this);
        //支付记录/个人信息修改/证件
        paymentLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_payment);
        // The payment, modify and certificate rows are guarded by the login check in onClick. The
        // modify row and the system row also go through checkStudentAndOpen before anything opens.
        paymentLayout.setOnClickListener(this);
        modifyLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_modify);
        modifyLayout.setOnClickListener(this);
        certificateLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_certificate);
        certificateLayout.setOnClickListener(this);
        //学习系统
        systemLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_system);
        systemLayout.setOnClickListener(this);
        //联系我们
        contactLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_contact);
        contactLayout.setOnClickListener(this);
        messageIcon = (ImageView) rootView.findViewById(R.id.user_message);
        messageIcon.setOnClickListener(this);
        messageRedDot = (TextView) rootView.findViewById(R.id.user_message_red);
        //是否登录
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            // Only a stored value of 1 counts as logged in: the home-page link is shown and user
            // data is requested. In the other branch only the link is hidden here, and onResume,
            // which follows view creation, resets the rest of the header.
            homePageText.setVisibility(View.VISIBLE);
            requestUserHomeInfo();
        } else {
            homePageText.setVisibility(View.GONE);
        }
        //修改字体相关
        updateTextSizeButtons();
    }

    /**
     * Dispatches on view id. Entries for account data check "islogin" == 1 and open
     * PasswordActivity when it fails. Settings, text size, OpinionFeedbackActivity,
     * HistoryRecordActivity, the task center, sign-in, messages, the home page and contact open
     * without that check. Some branches start activities from context, others from the fragment or
     * getActivity(); here all of them go through the host activity.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.user_setting://设置
                intent = new Intent(context, SettingActivity.class);
                context.startActivity(intent);
                break;
            // Each size button writes the same three keys: TextSize and HtmlSize take the sp size
            // and ZoomTextSize a matching number. That gives 25/25/140 here, 21/21/120 for mid and
            // 17/17/100 for small. The styling repeats what updateTextSizeButtons does for the
            // same value. A new size needs a case both here and there, or the selection shown when
            // the tab is reopened will differ.
            case R.id.user_textsize_big://字体大
                prefs.putInt("TextSize", 25);
                prefs.putIntValue("ZoomTextSize", 140);
                prefs.putInt("HtmlSize", 25);
                textSizeBigView.setTextColor(getResources().getColor(R.color.white));
                textSizeBigView.setBackgroundResource(R.drawable.user_text_size_y);
                textSizeMidView.setTextColor(getResources().getColor(R.color.main_color));
                textSizeMidView.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeSmallView.setTextColor(getResources().getColor(R.color.main_color));
                textSizeSmallView.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                break;
            case R.id.user_textsize_mid://字体中
                prefs.putInt("TextSize", 21);
                prefs.putIntValue("ZoomTextSize", 120);
                prefs.putInt("HtmlSize", 21);
                textSizeBigView.setTextColor(getResources().getColor(R.color.main_color));
                textSizeBigView.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeMidView.setTextColor(getResources().getColor(R.color.white));
                textSizeMidView.setBackgroundResource(R.drawable.user_text_size_y);
                textSizeSmallView.setTextColor(getResources().getColor(R.color.main_color));
                textSizeSmallView.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                break;
            case R.id.user_textsize_small://字体小
                prefs.putInt("TextSize", 17);
                prefs.putIntValue("ZoomTextSize", 100);
                prefs.putInt("HtmlSize", 17);
                textSizeBigView.setTextColor(getResources().getColor(R.color.main_color));
                textSizeBigView.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeMidView.setTextColor(getResources().getColor(R.color.main_color));
                textSizeMidView.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeSmallView.setTextColor(getResources().getColor(R.color.white));
                textSizeSmallView.setBackgroundResource(R.drawable.user_text_size_y);
                textSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                break;
            case R.id.user_head://头像
                // The avatar opens the profile editor for a logged-in user and the login screen
                // otherwise.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    intent = new Intent(context, UserInformationActivity.class);
                    context.startActivity(intent);
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_opinion://观点建议
                context.startActivity(new Intent(context, OpinionFeedbackActivity.class));
                break;
            case R.id.user_browse://浏览历史
                context.startActivity(new Intent(context, HistoryRecordActivity.class));
                break;
            case R.id.user_follow://关注用户
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    // FollowActivity serves both lists: follwtype 0 here and 1 in the fans branch.
                    Intent followingIntent = new Intent(context, FollowActivity.class);
                    followingIntent.putExtra("follwtype", 0);
                    context.startActivity(followingIntent);
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_publish://用户发布内容
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    context.startActivity(new Intent(context, PublishActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_track://追踪专题
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    context.startActivity(new Intent(context, TrackActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_mission_center://任务中心
                context.startActivity(new Intent(context, TaskCenterActivity.class));
                break;
            case R.id.user_comment://我的评论
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    // commentCount comes from the last onUserHomeLoaded and is 0 before any load.
                    // So a remind request with category "3" is sent only when the last home info
                    // reported a non-zero comment count. The request is not awaited, and the
                    // comment list opens at once whatever the request returns.
                    if (commentCount != 0) {
                        Map<String, String> readMessagemap = new HashMap<>();
                        readMessagemap.put("userId", prefs.getString2("userId"));
                        readMessagemap.put("category", "3");
                        readMessagemap.put("articleType", "");
                        readMessagemap.put("linkId", "");
                        // A new presenter per tap, bound to this fragment, so its answer arrives
                        // through this class's ReadMessageView callbacks.
                        ReadMessagePresenter readMessagePresenter = new ReadMessagePresenter(this);
                        readMessagePresenter.loadData(SharedPrefs.apiUrl + "/v1/cms/news/remind", readMessagemap);
                    }
                    context.startActivity(new Intent(context, UserCommentActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_fans://粉丝列表
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    // Same remind call as the comment branch but with category "1". It is gated by
                    // fansCount, which onUserHomeLoaded takes from getAttentionInfoCount, the same
                    // value that toggles fansRedDot.
                    if (fansCount != 0) {
                        Map<String, String> readMessagemap = new HashMap<>();
                        readMessagemap.put("userId", prefs.getString2("userId"));
                        readMessagemap.put("category", "1");
                        readMessagemap.put("articleType", "");
                        readMessagemap.put("linkId", "");
                        ReadMessagePresenter readMessagePresenter = new ReadMessagePresenter(this);
                        readMessagePresenter.loadData(SharedPrefs.apiUrl + "/v1/cms/news/remind", readMessagemap);
                    }
                    Intent fansIntent = new Intent(context, FollowActivity.class);
                    fansIntent.putExtra("follwtype", 1);
                    context.startActivity(fansIntent);
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_like://收藏列表
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    context.startActivity(new Intent(context, UserCollectionActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_book://交通书城
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    Intent bookIntent = new Intent(context, LoadWebViewActivity.class);
                    bookIntent.putExtra("topTitle", "交通书城");
                    // bookUrl is whatever showTrafficBook stored last. showTrafficBook updates it
                    // only for a "1000" response that carries a non-empty URL.
                    bookIntent.putExtra("bookUrl", bookUrl);
                    getActivity().startActivity(bookIntent);
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_wallet_all://钱包界面
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    context.startActivity(new Intent(context, UserWalletActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_message:
                Intent messageIntent = new Intent(getActivity(), MessageActivity.class);
                startActivity(messageIntent);
                break;
            case R.id.user_praise:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    // The dialog shows the label's current text: "0" after a logged-out reset, and
                    // the getGoodNum value after a load.
                    showPraiseDialog(praiseNumText.getText().toString());
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_userhomepage:
                Intent homePageIntent = new Intent(context, HomePageActivity.class);
                // Opens the home page for the user id read by SharedPrefs.getUserString, with type
                // "0". The link is made visible only in logged-in branches.
                homePageIntent.putExtra("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                homePageIntent.putExtra("type", "0");
                context.startActivity(homePageIntent);
                break;
            case R.id.user_fragment_praise_dialog_define:
                // Confirm text inside the praise dialog, wired to this listener by
                // showPraiseDialog. praiseDialog is set by then, because the text only exists in a
                // dialog that method created.
                praiseDialog.dismiss();
                break;
            case R.id.user_payment:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    startActivity(new Intent(getActivity(), PaymentRecordActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_modify:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    // Student check first. Argument 1 opens StudyUserInformationActivity and the
                    // system branch's 2 opens UserSystemActivity, both only after the server
                    // reports the user is a student.
                    checkStudentAndOpen(1);
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_certificate:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    startActivity(new Intent(getActivity(), CredentialsListActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_system:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    checkStudentAndOpen(2);
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                break;
            case R.id.user_contact:
                // Reuses the web page activity with only a title extra, while the book entry also
                // passes bookUrl.
                Intent contactIntent = new Intent(getActivity(), LoadWebViewActivity.class);
                contactIntent.putExtra("topTitle", "联系我们");
                startActivity(contactIntent);
                break;
            case R.id.user_sign_in:
                // Sign-in opens the same task center as the mission-center entry.
                context.startActivity(new Intent(context, TaskCenterActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every return to this fragment, for example after coming back from PasswordActivity,
     * so the header follows the current "islogin" value: either fresh data is requested or
     * everything is cleared to the logged-out look. prefs is rebuilt if still null. The views are
     * not checked, since onCreateView precedes onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (prefs == null) {
            prefs = SharedPrefs.init(BaseApplication.getInstance());
        }
        //是否登录
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            homePageText.setVisibility(View.VISIBLE);
            requestUserHomeInfo();
        } else {
            // The same logged-out reset appears in setUserVisibleHint and
            // forciblyLogOutRefreshPage. A change to what is cleared needs all three copies
            // updated.
            headImage.setImageResource(R.drawable.user_default_head);
            nameText.setText("登录 体验更多资讯服务");
            nameText.setTextColor(getActivity().getResources().getColor(R.color.colorad));
            homePageText.setVisibility(View.GONE);
            vIcon.setVisibility(View.GONE);
            jtbNumText.setText("0");
            rmbNumText.setText("0");
            publishNumText.setText("0");
            trackNumText.setText("0");
            praiseNumText.setText("0");
            followNumText.setText("0");
            fansNumText.setText("0");
            trackRedDot.setVisibility(View.GONE);
            fansRedDot.setVisibility(View.GONE);
            publishRedDot.setVisibility(View.GONE);
            commentRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initViews. Between here and the next onCreateView no
        // forced-logout string is delivered, but onResume and setUserVisibleHint read the login
        // flag again afterwards.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Called when a pager shows or hides this page. Only the visible case does work: it
        // refreshes or resets the header, asks for the book entry, restyles the size buttons,
        // releases videos and may show the guide.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A pager can call setUserVisibleHint before onCreateView has run, while prefs is
            // still null, so prefs is created here on demand. The views are null-checked for the
            // same reason.
            if (prefs == null) {
                prefs = SharedPrefs.init(BaseApplication.getInstance());
            }
            if (prefs.getIntOrMinusOne("islogin") == 1) {
                // requestUserHomeInfo touches no views, so it runs even before the view is built.
                // onUserHomeLoaded writes views inside its try block, where a null view ends the
                // update through the catch.
                requestUserHomeInfo();
                if (homePageText != null) {
                    homePageText.setVisibility(View.VISIBLE);
                }
            } else if (headImage != null) {
                // headImage stands for all the views here because initViews sets them together.
                // When it is null the reset is skipped, and onResume applies it later.
                headImage.setImageResource(R.drawable.user_default_head);
                nameText.setText("登录 体验更多资讯服务");
                nameText.setTextColor(getActivity().getResources().getColor(R.color.colorad));
                homePageText.setVisibility(View.GONE);
                vIcon.setVisibility(View.GONE);
                jtbNumText.setText("0");
                rmbNumText.setText("0");
                publishNumText.setText("0");
                trackNumText.setText("0");
                praiseNumText.setText("0");
                followNumText.setText("0");
                fansNumText.setText("0");
                trackRedDot.setVisibility(View.GONE);
                fansRedDot.setVisibility(View.GONE);
                publishRedDot.setVisibility(View.GONE);
                commentRedDot.setVisibility(View.GONE);
            }
            //交通书城入口
            TrafficBookPresenter bookPresenter = new TrafficBookPresenter(this);
            // Requested on each visible transition with an empty parameter map. The answer reaches
            // showTrafficBook, which shows or hides bookLayout and stores bookUrl.
            bookPresenter.requestTrafficBook(SharedPrefs.apiUrl + "/v1/cms/getBook", new HashMap<>());

            //修改字体相关
            if (textSizeBigView != null) {
                // Guarded for the same reason as the views above; initViews does this styling once
                // the views exist.
                updateTextSizeButtons();
            }

            // Releases all Jzvd players whenever this tab becomes visible.
            Jzvd.releaseAllVideos();
            //版本比较，新版本显示用户引导图
            if (VersionUtils.getVersionCode(MainApplication.getAppContext()) > prefs.getIntOrMinusOne("isShowUserGuide")) {
                // Reached when the app's version code is greater than the stored isShowUserGuide
                // value. showUserGuide stores the current version code once the guide shows. With
                // 12 stored and an app at 13, the guide appears and 13 is stored; after that, 13 >
                // 13 is false, so the guide stays hidden until a higher version.
                showUserGuide();
            }
        }
    }


    /**
     * 错误回调
     *
     * @param message 错误信息
     */
    @Override
    public void onRequestFailed(String message) {

    }

    /**
     * 获取用户信息回调
     */
    @Override
    public void onUserHomeLoaded(UserHomeBean userHomeBean) {
        // Only result code "1000" updates anything; any other code leaves the previous display.
        // The whole update sits in one try block, so an exception part-way keeps what was already
        // written and skips the rest. Numbers go through "" + value to become strings, because
        // TextView.setText(int) would treat an int as a string resource id.
        if ("1000".equals(userHomeBean.getResultCode())) {
            try {
                homePageText.setVisibility(View.VISIBLE);
                nameText.setText(userHomeBean.getData().getNickName());
                nameText.setTextColor(getActivity().getResources().getColor(R.color.black));
                // fansCount and commentCount keep the counts that gate the remind requests in
                // onClick. Fans use getAttentionInfoCount here, while the visible fans number
                // comes from getAttentionInfoNum.
                fansCount = userHomeBean.getData().getAttentionInfoCount();
                commentCount = userHomeBean.getData().getCommentAllNum();
                jtbNumText.setText("" + userHomeBean.getData().getJtbNum());
                rmbNumText.setText("" + userHomeBean.getData().getJtbMoneyNum());
                publishNumText.setText("" + userHomeBean.getData().getArticleNum());
                trackNumText.setText("" + userHomeBean.getData().getFollowSpecialNum());
                praiseNumText.setText("" + userHomeBean.getData().getGoodNum());
                followNumText.setText("" + userHomeBean.getData().getConcernNum());
                fansNumText.setText("" + userHomeBean.getData().getAttentionInfoNum());
                // The rank code is written to prefs only when it differs from the cached one. The
                // nickname and avatar URL further down follow the same rule.
                if (!userHomeBean.getData().getRankCode().equals(prefs.getString2("rankCode"))) {
                    prefs.putString("rankCode", userHomeBean.getData().getRankCode());
                }
                // Each red dot is visible exactly when its count is non-zero. For example, a
                // traceCount of 3 shows trackRedDot and 0 hides it.
                if (userHomeBean.getData().getTraceCount() == 0) {
                    trackRedDot.setVisibility(View.GONE);
                } else {
                    trackRedDot.setVisibility(View.VISIBLE);
                }
                if (userHomeBean.getData().getAttentionInfoCount() == 0) {
                    fansRedDot.setVisibility(View.GONE);
                } else {
                    fansRedDot.setVisibility(View.VISIBLE);
                }
                if (userHomeBean.getData().getPublishCount() == 0) {
                    publishRedDot.setVisibility(View.GONE);
                } else {
                    publishRedDot.setVisibility(View.VISIBLE);
                }
                if (userHomeBean.getData().getCommentAllNum() == 0) {
                    commentRedDot.setVisibility(View.GONE);
                } else {
                    commentRedDot.setVisibility(View.VISIBLE);
                }
                // An empty avatar URL shows the bundled default head. Otherwise Glide loads the
                // URL and falls back to the same drawable when the load fails.
                if ("".equals(userHomeBean.getData().getHeadImg())) {
                    headImage.setImageResource(R.drawable.user_default_head);
                } else {
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.drawable.user_default_head);
                    Glide.with(context).load(userHomeBean.getData().getHeadImg()).apply(requestOptions).into(headImage);
                }
                // Rank code "1002" is the only value that shows vIcon; any other hides it.
                if ("1002".equals(userHomeBean.getData().getRankCode())) {
                    vIcon.setVisibility(View.VISIBLE);
                } else {
                    vIcon.setVisibility(View.GONE);
                }
                if (!prefs.getString2("username").equals(userHomeBean.getData().getNickName())) {
                    prefs.putString("username", userHomeBean.getData().getNickName());
                }
                if (!prefs.getString2("userheadimg").equals(userHomeBean.getData().getHeadImg())) {
                    prefs.putString("userheadimg", userHomeBean.getData().getHeadImg());
                }
            } catch (Exception e) {
                // Exceptions from the update are printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }

    /**
     * 未读消息提醒回调
     */
    @Override
    public void onReadMessageLoaded(ReadMessageBean readMessageBean) {
        "1000".equals(readMessageBean.getResultCode());
    }

    /**
     * 未读消息提醒错误回调
     *
     * @param message 错误信息
     */
    @Override
    public void onReadMessageFailed(String message) {

    }

    @Override
    public void showErrorMessage() {
    }

    /**
     * 强制退出登录后刷新页面
     */
    @Subscribe
    public void forciblyLogOutRefreshPage(String type) {
        // EventBus hands every posted String to this subscriber, so the text is compared and only
        // "ForciblyLogOutRefreshPage" triggers the logged-out reset. With the default thread mode
        // the method runs on the posting thread, so the view writes need the event to be posted
        // from the main thread. It is only delivered between initViews and onDestroyView, while
        // the views exist.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("ForciblyLogOutRefreshPage")) {
                headImage.setImageResource(R.drawable.user_default_head);
                nameText.setText("登录 体验更多资讯服务");
                nameText.setTextColor(getActivity().getResources().getColor(R.color.colorad));
                homePageText.setVisibility(View.GONE);
                vIcon.setVisibility(View.GONE);
                jtbNumText.setText("0");
                rmbNumText.setText("0");
                publishNumText.setText("0");
                trackNumText.setText("0");
                praiseNumText.setText("0");
                followNumText.setText("0");
                fansNumText.setText("0");
                trackRedDot.setVisibility(View.GONE);
                fansRedDot.setVisibility(View.GONE);
                publishRedDot.setVisibility(View.GONE);
                commentRedDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback a host activity implements to receive a tab index; onAttach keeps the host only
     * when it implements this.
     */
    public interface UserFragmentListener {
        void onTabChanged(int index);
    }

    /**
     * 修改字体相关
     */
    private void updateTextSizeButtons() {
        // Reads the stored TextSize and styles the matching button: 17 small, 21 mid, 25 big. Any
        // other value styles the small button and previews 17 sp without writing anything back.
        // The views must exist, which is why setUserVisibleHint checks textSizeBigView before
        // calling.
        if (17 == prefs.getIntOrMinusOne("TextSize")) {
            textSizeSmallView.setTextColor(getResources().getColor(R.color.white));
            textSizeSmallView.setBackgroundResource(R.drawable.user_text_size_y);
            textSizeBigView.setTextColor(getResources().getColor(R.color.main_color));
            textSizeBigView.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeMidView.setTextColor(getResources().getColor(R.color.main_color));
            textSizeMidView.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else if (21 == prefs.getIntOrMinusOne("TextSize")) {
            // Mid-size branch for TextSize 21; it mirrors the user_textsize_mid case in onClick.
            textSizeMidView.setTextColor(getResources().getColor(R.color.white));
            textSizeMidView.setBackgroundResource(R.drawable.user_text_size_y);
            textSizeSmallView.setTextColor(getResources().getColor(R.color.main_color));
            textSizeSmallView.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeBigView.setTextColor(getResources().getColor(R.color.main_color));
            textSizeBigView.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        } else if (25 == prefs.getIntOrMinusOne("TextSize")) {
            textSizeBigView.setTextColor(getResources().getColor(R.color.white));
            textSizeBigView.setBackgroundResource(R.drawable.user_text_size_y);
            textSizeMidView.setTextColor(getResources().getColor(R.color.main_color));
            textSizeMidView.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeSmallView.setTextColor(getResources().getColor(R.color.main_color));
            textSizeSmallView.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        } else {
            textSizeSmallView.setTextColor(getResources().getColor(R.color.white));
            textSizeSmallView.setBackgroundResource(R.drawable.user_text_size_y);
            textSizeBigView.setTextColor(getResources().getColor(R.color.main_color));
            textSizeBigView.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeMidView.setTextColor(getResources().getColor(R.color.main_color));
            textSizeMidView.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
    }

    /**
     * 获取用户数据
     */
    private void requestUserHomeInfo() {
        // Sends the saved user id to getMyIndexInfo through a fresh UserHomePresenter bound to
        // this fragment; the answer arrives in onUserHomeLoaded.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        UserHomePresenter userHomePresenter = new UserHomePresenter(this);
        userHomePresenter.loadData(SharedPrefs.apiUrl + "/v1/cms/news/getMyIndexInfo", map);
    }

    /**
     * 点赞显示
     */
    public void showPraiseDialog(String praiseNumText) {
        // The Dialog is created once and reused. A later call dismisses it first, then gives it a
        // freshly inflated content view with the passed count, so the number is current on each
        // show.
        if (praiseDialog == null) {
            praiseDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        } else {
            praiseDialog.dismiss();
        }
        praiseDialog.setCanceledOnTouchOutside(false);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.user_fragment_praise_dialog, null);
        TextView goodNumText = dialogView.findViewById(R.id.user_fragment_praise_dialog_goodnum);
        TextView defineText = dialogView.findViewById(R.id.user_fragment_praise_dialog_define);
        goodNumText.setText(praiseNumText);
        // The confirm text uses this fragment's onClick, whose user_fragment_praise_dialog_define
        // case dismisses the dialog.
        defineText.setOnClickListener(this);
        praiseDialog.getWindow().setGravity(Gravity.CENTER);
        // Content width is the width of the default display; height is MATCH_PARENT.
        int screenWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        praiseDialog.setContentView(dialogView, lp);
        praiseDialog.show();
        // Window animations are set after show() and use the same style the dialog was created
        // with.
        praiseDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    /**
     * 用户页引导
     *
     */
    public void showUserGuide() {
        // Builds a four-step guide over the host's main_view. The first step is the message icon
        // with an offset tip and its own highlight shape; then come the payment, modify and system
        // rows with plain tips and masks. The show listener calls guideView.show() and records the
        // current version code in isShowUserGuide, the value setUserVisibleHint compares against.
        // The next listener advances one step.
        guideView = new GuideBuilder(getActivity())
                .setRootView(getActivity().findViewById(R.id.main_view))
                .setCancelable(false).prepare()
                .addGuideStep(messageIcon, R.layout.message_guidelines_layout, new GuideOffsetTipView(-100), new GuideHighlightShape(-30, -30, 20))
                .addGuideStep(paymentLayout, R.layout.payment_record_guidelines_layout, new GuideTipView(), new GuideMaskView())
                .addGuideStep(modifyLayout, R.layout.usermodify_guidelines_layout, new GuideTipView(), new GuideMaskView())
                .addGuideStep(systemLayout, R.layout.usersystem_guidelines_layout, new GuideTipView(), new GuideMaskView())
        ;
        guideView.setOnShowListener(new GuideStepCallbacks.GuideShowListener() {
            @Override
            public void onShow() {
                guideView.show();
                prefs.putInt("isShowUserGuide", VersionUtils.getVersionCode(MainApplication.getAppContext()));
            }
        }).setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
            @Override
            public void onNext() {
                guideView.next();
            }
        });
    }

    /**
     * 调用媒体扫描程序扫描文件
     */
    private static void scanMediaFile(Context context, String path) {
        // Tell the media scanner about the new file so that it is
        // immediately available to the user.
        File file = new File(path);
        // Directories are skipped. For a file, an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast
        // carrying its file-scheme Uri asks the media scanner to index it.
        if (file.isDirectory()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 根据不同的类型跳转相关页面
     * type 1：学员信息    2：学习系统首页
     *
     * @param type 1：学员信息 2：学习系统
     */
    private void checkStudentAndOpen(int type) {
        // Needs a connection; without one, only a toast shows. Otherwise it shows the loading
        // dialog and asks the course server, with queryType "1", whether the saved user is a
        // student. A "1000" answer with isStudent 1 opens the page picked by type. Any other
        // isStudent value shows the real-name prompt, and other result codes show a toast with the
        // code.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("queryType", "1");
            // The anonymous BaseView captures type and the fragment, so the page is started
            // through the fragment when the answer arrives.
            DataPresenter<CredentialsBean> dataPresenter = new DataPresenter<>(new BaseView<CredentialsBean>() {
                @Override
                public void showData(CredentialsBean credentialsBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(credentialsBean.getResultCode())) {
                        if (credentialsBean.getData().getIsStudent() == 1) {
                            // Type 1 opens StudyUserInformationActivity; any other value, which
                            // from onClick is 2, opens UserSystemActivity.
                            if (type == 1) {
                                startActivity(new Intent(getActivity(), StudyUserInformationActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), UserSystemActivity.class));
                            }
                        } else {
                            // An earlier prompt is dismissed before a new one replaces the field,
                            // so repeated taps leave only one prompt on screen.
                            if (nameDialog != null) {
                                nameDialog.dismiss();
                            }
                            nameDialog = new ImageDialog.Builder(getActivity())
                                    .setSmallText("\n\n"
                                            + "您尚未进行学员实名信息认证"
                                            + "\n\n"
                                            + "根据交通运输部关于在线学习要求"
                                            + "\n\n"
                                            + "未进行实名认证"
                                            + "\n\n"
                                            + "将影响学习系统等功能使用"
                                            + "\n\n")
                                    .setLeftButton("取消", new ImageDialog.ButtonListener() {
                                        @Override
                                        public void onPressed() {
                                            nameDialog.dismiss();
                                        }
                                    })
                                    .setRightButton("去学习", new ImageDialog.ButtonListener() {
                                        @Override
                                        public void onPressed() {
                                            // Posts Integer 2 on EventBus.
                                            // forciblyLogOutRefreshPage takes String and does not
                                            // receive it; only subscribers of Integer events do.
                                            EventBus.getDefault().post(2);
                                            nameDialog.dismiss();
                                        }
                                    }).setCancelable(false)
                                    .create();
                            nameDialog.show();
                        }
                    } else {
                        // Any result code other than "1000" ends here, with the code shown in the
                        // toast.
                        ToastUtils.showLong("请求失败：" + credentialsBean.getResultCode());
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }

                @Override
                public void showFailureMessage(String resultCode, String resultMessage) {
                    loadingDialog.dismiss();
                    // Only resultCode "1" gets a toast; other failures just close the loading
                    // dialog.
                    if ("1".equals(resultCode)) {
                        ToastUtils.showLong("请求失败：1");
                    }
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/getStudentInfo", map, false, CredentialsBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * Book错误回调
     *
     * @param message 错误信息
     */
    @Override
    public void showBookError(String message) {

    }

    /**
     * 交通书城回调
     */
    @Override
    public void showTrafficBook(TrafficBookBean trafficBookBean) {
        // The book entry opens bookUrl; without one it is hidden (as the other copy of this tab does).
        if ("1000".equals(trafficBookBean.getResultCode())) {
            // A null or empty URL hides the entry. Responses with any other code change neither
            // bookLayout nor bookUrl, so an earlier URL stays in use.
            if (trafficBookBean.getData().getBookUrl() != null && !trafficBookBean.getData().getBookUrl().equals("")) {
                bookUrl = trafficBookBean.getData().getBookUrl();
                bookLayout.setVisibility(View.VISIBLE);
            } else {
                bookLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 数据加载完成
     */
    @Override
    public void hideLoading() {

    }

    /**
     * 数据为空
     */
    @Override
    public void onBookListEmpty() {

    }


}
