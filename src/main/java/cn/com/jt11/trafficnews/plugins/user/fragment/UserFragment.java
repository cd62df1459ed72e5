/*
 * Builds the user tab: it inflates the layout, sends the entry views' clicks to one handler, and
 * fills the nickname, avatar, counters and red dots from a user-home request. That request runs
 * only while the stored "islogin" value is 1, and it is re-issued on resume and each time the tab
 * becomes visible; when logged out, onResume resets the screen to a default, logged-out state
 * instead. onClick opens the matching activity, starts the login plugin for a logged-out user,
 * asks the host activity to switch tabs, or sends a message-read request. The text size choice is
 * stored in preferences, and updateTextSizeButtons redraws the three buttons from the stored
 * value. Loader results come back through the overloaded onSuccess methods, which cache fansCount,
 * commentCount and bookUrl for later clicks.
 */
package cn.com.jt11.trafficnews.plugins.user.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.activity.FollowActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.HistoryRecordActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.OpinionFeedbackActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.SettingActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.TrackActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.TrafficBooksActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserCollectionActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserCommentActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserInformationActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserWalletActivity;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.trafficbook.TrafficBookPresenter;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.readmessage.ReadMessageLoader;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.userhome.UserHomeLoader;
import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userhome.UserHomeBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.trafficbook.TrafficBookCallExtend;
import cn.com.jt11.trafficnews.plugins.user.data.callback.readmessage.ReadMessageCallExtend;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userhome.UserHomeCallExtend;

import com.bumptech.glide.request.RequestOptions;
import com.qihoo360.replugin.RePlugin;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the callback for three request types; the overloaded onSuccess is chosen by bean type,
 * so each response is told apart only by the type of bean it carries.
 */
public class UserFragment extends Fragment implements View.OnClickListener, TrafficBookCallExtend,
        ReadMessageCallExtend, UserHomeCallExtend{

    /**
     * Implemented by the host activity so this fragment can change the selected tab; the mission
     * center and sign-in entries both call selectTab(3).
     */
    public interface OnTabSwitchListener {
        void selectTab(int tabIndex);
    }

    /**
     * Shared SpUtils instance; getInt("islogin") == 1 is the logged-in test used throughout, and
     * "TextSize" drives the text size buttons.
     */
    private SpUtils preferences; //偏好设置

    /**
     * Assigned from getActivity() in initViews and used to start activities, inflate the praise
     * dialog and load the avatar with Glide.
     */
    private Context context; //用于获取到Activity对象

    private View rootView;

    private ImageView settingButton; //设置按钮

    private ImageView headImage; //头像

    private TextView homePageText; //用户主页按钮

    private AutoRelativeLayout opinionLayout; //意见反馈

    private AutoRelativeLayout browseLayout; //浏览记录

    private AutoRelativeLayout followLayout; //用户关注

    private AutoRelativeLayout publishLayout; //发布记录

    private AutoRelativeLayout trackLayout; //我的追踪

    private TextView nameText; //用户昵称

    private TextView trackRedDot; //我的追踪消息小红点

    private TextView fansRedDot; //我的粉丝消息小红点

    private TextView publishRedDot; //我的发布消息小红点

    private TextView commentRedDot; //我的评论入口消息小红点

    private ImageView vIcon; //v认证图标

    private TextView textSizeBigButton; //大

    private TextView textSizeMidButton; //中

    private TextView textSizeSmallButton; //小

    private TextView textSizeSample; //字体样例

    private AutoLinearLayout walletLayout; //钱包入口

    private AutoRelativeLayout missionCenterLayout; //任务中心

    private AutoRelativeLayout commentLayout; //我的评论

    private AutoRelativeLayout fansLayout; //我的粉丝

    private AutoRelativeLayout likeLayout; //我的收藏

    private AutoRelativeLayout praiseLayout; //获得的赞

    /**
     * Counter views set as "" + number in onSuccess and reset to "0" in the logged-out branch of
     * onResume.
     */
    private TextView jtbNumText;

    private TextView rmbNumText;

    private TextView publishNumText; //发布

    private TextView trackNumText; //追踪

    private TextView praiseNumText; //获赞数

    private TextView followNumText; //关注数

    private TextView fansNumText; //粉丝数

    private AutoRelativeLayout signInLayout; //签到

    private AutoRelativeLayout bookLayout; //交通图书馆的入口

    /**
     * Null unless the attached activity implements OnTabSwitchListener; cleared again in onDetach.
     */
    private  OnTabSwitchListener listener;

    /**
     * Rebuilt on every showPraiseDialog call; its confirm button is routed back into onClick,
     * which dismisses it.
     */
    private Dialog praiseDialog;

    /**
     * Cached from getCommentAllNum in onSuccess; while it is 0 (including before the first load)
     * clicking the comment entry sends no read request.
     */
    private int commentCount; //读取消息的评论数

    /**
     * Cached from getAttentionInfoCount; plays the same role for the fans entry as commentCount
     * does for comments.
     */
    private int fansCount = 0; //粉丝角标数目

    /**
     * Null until a book response supplies a non-empty URL; a later empty response hides the entry
     * but leaves the old value here.
     */
    private String bookUrl; //交通图书馆的url

    /**
     * Keeps the host as the tab-switch listener only when it implements the interface, so a host
     * that does not implement it leaves listener null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnTabSwitchListener) {
            listener = (OnTabSwitchListener) activity;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // itself; rootView must be set before initViews, since every lookup goes through it.
        rootView = inflater.inflate(R.layout.user_fragment, container, false);

        initViews();
        return rootView;
    }

    // 加载用户首页信息
    private void loadUserInfo(){
        final Map<String, String> params = new HashMap<String, String>(); //接口参数
        params.put("userId", SpUtils.readString(BaseApplication.getInstance(), "userId"));//用户id
        final UserHomeLoader userHomeLoader = new UserHomeLoader(this);
        userHomeLoader.load("https://service.example/api/v1/cms/news/getMyIndexInfo" , params); //用户首页信息
    }

    /**
     * context and preferences are assigned first because onClick, onResume and
     * updateTextSizeButtons rely on both.
     */
    private void initViews() {
        context=getActivity();
        preferences = SpUtils.getInstance();

        settingButton = (ImageView) rootView.findViewById(R.id.user_setting);
        headImage = (ImageView) rootView.findViewById(R.id.user_head);
        homePageText = (TextView) rootView.findViewById(R.id.user_userhomepage);
        opinionLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_opinion);
        browseLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_browse);
        followLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_follow);
        publishLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_publish);
        trackLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_track);
        nameText = (TextView) rootView.findViewById(R.id.user_name);
        trackRedDot = (TextView) rootView.findViewById(R.id.user_track_red);
        publishRedDot = (TextView) rootView.findViewById(R.id.user_publish_red);
        fansRedDot = (TextView) rootView.findViewById(R.id.user_fans_red);
        commentRedDot = (TextView) rootView.findViewById(R.id.user_comment_red);
        vIcon = (ImageView) rootView.findViewById(R.id.user_v);
        textSizeBigButton = (TextView) rootView.findViewById(R.id.user_textsize_big);
        textSizeMidButton = (TextView) rootView.findViewById(R.id.user_textsize_mid);
        textSizeSmallButton = (TextView) rootView.findViewById(R.id.user_textsize_small);
        textSizeSample = (TextView) rootView.findViewById(R.id.user_textsize_text);
        walletLayout = (AutoLinearLayout) rootView.findViewById(R.id.user_wallet_all);
        missionCenterLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_mission_center);
        commentLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_comment);
        fansLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_fans);
        likeLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_like);
        praiseLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_praise);
        jtbNumText = (TextView) rootView.findViewById(R.id.user_jtb_num);
        rmbNumText = (TextView) rootView.findViewById(R.id.user_rmb_num);
        publishNumText = (TextView) rootView.findViewById(R.id.user_publish_num);
        trackNumText = (TextView) rootView.findViewById(R.id.user_track_num);
        praiseNumText = (TextView) rootView.findViewById(R.id.user_praise_num);
        followNumText = (TextView) rootView.findViewById(R.id.user_follow_num);
        fansNumText = (TextView) rootView.findViewById(R.id.user_fans_num);
        signInLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_sign_in);
        bookLayout = (AutoRelativeLayout) rootView.findViewById(R.id.user_book);


        // Each listener is this fragment, so onClick switches on the view id; an entry added to
        // the layout needs both a listener here and a matching case there.
        bookLayout.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        headImage.setOnClickListener(this);
        homePageText.setOnClickListener(this);
        opinionLayout.setOnClickListener(this);
        browseLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        publishLayout.setOnClickListener(this);
        trackLayout.setOnClickListener(this);
        textSizeBigButton.setOnClickListener(this);
        textSizeMidButton.setOnClickListener(this);
        textSizeSmallButton.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        missionCenterLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        signInLayout.setOnClickListener(this);

        // The home page link is visible only for a logged-in user; onResume and onSuccess repeat
        // this check, so the link follows the login state on each visit.
        if (preferences.getInt("islogin") == 1) {
            homePageText.setVisibility(View.VISIBLE);
            loadUserInfo();  // 加载用户的首页信息
        }else {
            homePageText.setVisibility(View.GONE);
        }

        // Brings the buttons and the sample text in line with the stored size when the view is
        // first built.
        updateTextSizeButtons();
    }


    @Override
    public void onClick(View view) {
        // A new map on each click; only the comment and fans cases fill it.
        final Map<String, String> params = new HashMap<String, String>(); //接口参数
        switch (view.getId()) {
            // Settings, feedback and browse history open without a login check.
            case R.id.user_setting:
                Intent intentSetting = new Intent(context, SettingActivity.class);
                     context.startActivity(intentSetting);
                break;
            // 意见反馈
            case R.id.user_opinion:
                Intent intentOpinion = new Intent(context, OpinionFeedbackActivity.class);
                context.startActivity(intentOpinion);
                break;

            // 浏览记录
            case R.id.user_browse:
                Intent intentBrowse = new Intent(context, HistoryRecordActivity.class);
                context.startActivity(intentBrowse);
                break;

            // 用户关注
            case R.id.user_follow:
                if(preferences.getInt("islogin") == 1){
                    //单纯的打开我的关注
                    Intent intentFollow = new Intent(context, FollowActivity.class);
                    // FollowActivity serves two entries, and this extra tells them apart: 0 here
                    // for the follow entry, 1 in the fans case.
                    intentFollow.putExtra("follwtype",0);
                    context.startActivity(intentFollow);
                }else{
                    // This branch and the head image branch build the login intent with
                    // createIntent and a plugin alias; the other branches pass the plugin package
                    // and class name directly, and both forms name the same LoginActivity.
                    RePlugin.startActivity(getActivity(), RePlugin.createIntent("p_tc_login", "cn.com.jt11.trafficnews.login.LoginActivity"));
                }

                break;

            // 头像入口
            case R.id.user_head:
                if (preferences.getInt("islogin") == 1){
                    Intent intentUserInfo = new Intent(context, UserInformationActivity.class);
                    context.startActivity(intentUserInfo);
                } else {
                    RePlugin.startActivity(getActivity(), RePlugin.createIntent("p_tc_login", "cn.com.jt11.trafficnews.login.LoginActivity"));
                }

                break;

            // 发布记录
            case R.id.user_publish:
                if (preferences.getInt("islogin") == 1){
                    Intent intentPublish = new Intent(context, PublishActivity.class);
                    context.startActivity(intentPublish);
                } else {
                    RePlugin.startActivity(getActivity(), new Intent(),"cn.com.jt11.trafficnews.login","cn.com.jt11.trafficnews.login.LoginActivity");
                }

                break;

            // 我的追踪
            case R.id.user_track:
                if (preferences.getInt("islogin") == 1){
                    Intent intentTrack = new Intent(context, TrackActivity.class);
                    context.startActivity(intentTrack);
                } else {
                    RePlugin.startActivity(getActivity(), new Intent(),"cn.com.jt11.trafficnews.login","cn.com.jt11.trafficnews.login.LoginActivity");
                }

                break;

            // 大
            case R.id.user_textsize_big:
                // The three sizes move in fixed steps: small 17 with zoom 100, mid 21 with zoom
                // 120, big 25 with zoom 140, so each step adds 4 to the text sizes and 20 to the
                // zoom value. updateTextSizeButtons reads only "TextSize" to restore the selection
                // later.
                preferences.putInt("TextSize", 25);
                preferences.saveInt("ZoomTextSize", 140);
                preferences.putInt("HtmlSize", 25);

                // The selected button gets white text on the _y background and the other two get
                // main_bottom_text on _n; the sample text is resized to the chosen sp value right
                // away.
                textSizeBigButton.setTextColor(getResources().getColor(R.color.white));
                textSizeBigButton.setBackgroundResource(R.drawable.user_text_size_y);
                textSizeMidButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
                textSizeMidButton.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeSmallButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
                textSizeSmallButton.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);

                break;

            // 中
            case R.id.user_textsize_mid:
                preferences.putInt("TextSize", 21);
                preferences.saveInt("ZoomTextSize", 120);
                preferences.putInt("HtmlSize", 21);

                textSizeBigButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
                textSizeBigButton.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeMidButton.setTextColor(getResources().getColor(R.color.white));
                textSizeMidButton.setBackgroundResource(R.drawable.user_text_size_y);
                textSizeSmallButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
                textSizeSmallButton.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);

                break;

            // 小
            case R.id.user_textsize_small:
                preferences.putInt("TextSize", 17);
                preferences.saveInt("ZoomTextSize", 100);
                preferences.putInt("HtmlSize", 17);

                textSizeBigButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
                textSizeBigButton.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeMidButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
                textSizeMidButton.setBackgroundResource(R.drawable.user_text_size_n);
                textSizeSmallButton.setTextColor(getResources().getColor(R.color.white));
                textSizeSmallButton.setBackgroundResource(R.drawable.user_text_size_y);
                textSizeSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

                break;

            // 钱包入口
            case R.id.user_wallet_all:
                if (preferences.getInt("islogin") == 1){
                    Intent intentWallet = new Intent(context, UserWalletActivity.class);
                    context.startActivity(intentWallet);
                } else {
                    RePlugin.startActivity(getActivity(), new Intent(),"cn.com.jt11.trafficnews.login","cn.com.jt11.trafficnews.login.LoginActivity");
                }

                break;

            // 任务中心入口
            case R.id.user_mission_center:
                // No login check and no null check on listener; the sign-in entry switches to the
                // same tab index but only after login.
                listener.selectTab(3);
                break;

            // 我的评论
            case R.id.user_comment:

                if (preferences.getInt("islogin") == 1) {
                    // The read request uses category "3" with empty articleType and linkId (the
                    // fans case uses "1"); its response goes to onSuccess(ReadMessageBean). The
                    // activity starts without waiting for that response.
                    if (commentCount != 0){
                        // 点击我的评论后 进行 消息 读取操作
                        params.put("userId", preferences.getString("userId"));//用户id
                        params.put("category", "3");
                        params.put("articleType", "");
                        params.put("linkId", "");
                        final ReadMessageLoader readMessageLoader = new ReadMessageLoader(this);
                        readMessageLoader.load("https://service.example/api/v1/cms/news/remind" , params); //读取消息
                    }

                    Intent intent = new Intent(context, UserCommentActivity.class);
                    context.startActivity(intent);
                } else {
                    RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
                }

                break;

            // 我的粉丝
            case R.id.user_fans:
                if (preferences.getInt("islogin") == 1) {
                    if (fansCount != 0){
                        // 点击我的粉丝后 进行 消息 读取操作
                        params.put("userId", preferences.getString("userId"));//用户id
                        params.put("category", "1");
                        params.put("articleType", "");
                        params.put("linkId", "");
                        final ReadMessageLoader readMessageLoader = new ReadMessageLoader(this);
                        readMessageLoader.load("https://service.example/api/v1/cms/news/remind" , params); //读取消息
                    }
                    Intent intent = new Intent(context, FollowActivity.class);
                    intent.putExtra("follwtype",1);
                    context.startActivity(intent);
                } else {
                    RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
                }


                break;

            //主页入口
            case R.id.user_userhomepage:
                // No login check is needed in practice because this link is visible only while
                // logged in; the user id is read the same way loadUserInfo reads it, and type is
                // the string "0".
                Intent intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("userId",SpUtils.readString(BaseApplication.getInstance(), "userId"));
                intent.putExtra("type","0");
                context.startActivity(intent);
                break;

            // 收藏
            case R.id.user_like:
                if (preferences.getInt("islogin") == 1) {
                    Intent intentLike = new Intent(context, UserCollectionActivity.class);
                    context.startActivity(intentLike);
                } else {
                    RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
                }

                break;

            // 获得的赞
            case R.id.user_praise:
                if (preferences.getInt("islogin") == 1) {
                    // The dialog shows whatever the praise counter currently reads: the server's
                    // goodNum after a load, or "0" after a logged-out reset.
                    showPraiseDialog(praiseNumText.getText().toString());
                } else {
                    RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
                }

                break;

            // 签到入口
            case R.id.user_sign_in:
                if (preferences.getInt("islogin") == 1){
                    listener.selectTab(3);
                }else {
                    RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
                }

                break;

            // 交通图书馆入口
            case R.id.user_book:
                if (preferences.getInt("islogin") == 1){
                    // Passes the last stored bookUrl, which stays null if no book response has
                    // supplied one.
                    Intent intent_book = new Intent(context, TrafficBooksActivity.class);
                    intent_book.putExtra("bookUrl", bookUrl);
                    getActivity().startActivity(intent_book);
                } else {
                    RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
                }

                break;

            // 关闭获赞弹窗
            case R.id.user_fragment_praise_dialog_define:
                praiseDialog.dismiss();
                break;
        }
    }

    // 用户首页信息加载成功
    @Override
    public void onSuccess(UserHomeBean entity) {
        // Only result code "1000" updates the screen; any other code leaves the views as they
        // were.
        if ("1000".equals(entity.getResultCode())) {
            // Any exception here (for example a null data object or rank code) is printed and
            // stops the remaining updates, so fields set before it keep their new values.
            try {
                homePageText.setVisibility(View.VISIBLE);
                nameText.setText(entity.getData().getNickName());
                nameText.setTextColor(getActivity().getResources().getColor(R.color.black)); //昵称颜色为黑色
                // Cached so that onClick can decide whether the fans and comment clicks should
                // send a read request.
                fansCount = entity.getData().getAttentionInfoCount();
                commentCount = entity.getData().getCommentAllNum();
                // Numbers are joined onto an empty string so that setText receives text; an int
                // passed directly would be taken as a string resource id.
                jtbNumText.setText(""+entity.getData().getJtbNum());
                rmbNumText.setText(""+entity.getData().getJtbMoneyNum());
                publishNumText.setText(""+entity.getData().getArticleNum()); //发布数量
                trackNumText.setText(""+entity.getData().getFollowSpecialNum()); //追踪数量
                praiseNumText.setText(""+entity.getData().getGoodNum()); //得到的赞
                followNumText.setText(""+entity.getData().getConcernNum()); //关注数
                fansNumText.setText(""+entity.getData().getAttentionInfoNum()); //粉丝数

                // The stored rank code is rewritten only when the server value differs.
                if (!entity.getData().getRankCode().equals(preferences.getString("rankCode"))) {
                    preferences.putString("rankCode", entity.getData().getRankCode());
                }

                // 有追踪消息时显示追踪红点
                if (entity.getData().getTraceCount() == 0) {
                    trackRedDot.setVisibility(View.GONE);
                } else {
                    trackRedDot.setVisibility(View.VISIBLE);
                }

                // 有粉丝消息时显示粉丝红点
                if (entity.getData().getAttentionInfoCount() == 0) {
                    fansRedDot.setVisibility(View.GONE);
                } else {
                    fansRedDot.setVisibility(View.VISIBLE);
                }

                // 有发布消息时显示发布红点
                if (entity.getData().getPublishCount() == 0) {
                    publishRedDot.setVisibility(View.GONE);
                } else {
                    publishRedDot.setVisibility(View.VISIBLE);
                }

                // 有评论消息时显示评论入口红点
                if (entity.getData().getCommentAllNum() == 0) {
                    commentRedDot.setVisibility(View.GONE);
                } else {
                    commentRedDot.setVisibility(View.VISIBLE);
                }

                // 如果图片是空的 则加载一个默认的图片
                if ("".equals(entity.getData().getHeadImg())) {
                    headImage.setImageResource(R.drawable.user_default_head);
                } else {
                    RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);

                    com.bumptech.glide.Glide.with(context).load(entity.getData().getHeadImg()).apply(options).into(headImage);
                }

                if ("1002".equals(entity.getData().getRankCode())){
                    vIcon.setVisibility(View.VISIBLE);
                } else {
                    vIcon.setVisibility(View.GONE);
                }

                // 同步本地存储的昵称和头像
                if (!preferences.getString("username").equals(entity.getData().getNickName())) {
                    preferences.putString("username", entity.getData().getNickName());
                }
                if (!preferences.getString("userheadimg").equals(entity.getData().getHeadImg())) {
                    preferences.putString("userheadimg", entity.getData().getHeadImg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the instance if preferences is null, so the login check below can run.
        if(preferences==null)
        {
            preferences = SpUtils.getInstance();
        }

        // Logged in: reload from the server so counters and red dots reflect changes made in other
        // screens.
        if (preferences.getInt("islogin") == 1) {
            homePageText.setVisibility(View.VISIBLE);
            loadUserInfo();
        } else {
            // A logged-out user gets the default header, the login prompt, zero counters and no red
            // dots. The book entry is not reset here.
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
    public void onSuccess(ReadMessageBean entity) {
        // A successful read response changes nothing here; red dots are cleared only by the next
        // user-home load.
        if ("1000".equals(entity.getResultCode())) {

        }
    }

    // 交通图书馆 加载成功
    @Override
    public void onSuccess(TrafficBookBean entity) {
        // Only result code "1000" is handled; the entry is shown when the URL is non-null and
        // non-empty, and hidden otherwise.
        if ("1000".equals(entity.getResultCode())) {
            if ( entity.getData().getBookUrl() != null && !entity.getData().getBookUrl().equals("")){
                bookUrl = entity.getData().getBookUrl();
                bookLayout.setVisibility(View.VISIBLE); //有数据就展示
            } else {
                bookLayout.setVisibility(View.GONE); //没有数据就不展示
            }
        }
    }


    @Override
    public void onDetach() {
        // Drops the host reference so the fragment does not hold the activity after it detaches.
        super.onDetach();
        listener = null;
    }

    /**
     * Request start, error, completion and failure callbacks have empty bodies, so a failed
     * request leaves the views showing their previous values.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFail(String fail) {

    }



    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Builds a new centered dialog each time; outside touches do not close it, and its confirm
     * button is routed to onClick, which dismisses it.
     */
    public void showPraiseDialog(String goodNum) {
        praiseDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        praiseDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.user_fragment_praise_dialog, null);

        TextView diaoGoodNum = (TextView) view.findViewById(R.id.user_fragment_praise_dialog_goodnum);
        TextView diaoDefineBtn = (TextView) view.findViewById(R.id.user_fragment_praise_dialog_define);

        diaoGoodNum.setText(goodNum);
        diaoDefineBtn.setOnClickListener(this);

        Window window = praiseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Width in pixels from the default display, so on a 1080-pixel-wide screen the content is
        // laid out 1080 wide with a full-height layout parameter.
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams InputParams = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        praiseDialog.setContentView(view, InputParams);
        praiseDialog.show();
        // Window animations are set after show, using the same style the dialog was built with.
        praiseDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    /**
     * Runs each time a pager reports the fragment as visible: it reloads user info when logged in,
     * always requests book data, and re-syncs the text size buttons.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {

            // 如果完成了登录 就会刷新一次用户信息

            if(preferences.getInt("islogin") == 1){
                loadUserInfo();  // 加载用户的首页信息
                homePageText.setVisibility(View.VISIBLE);
            }

            // 每次可见时都请求一次交通图书馆信息
            final TrafficBookPresenter trafficBookPresenter = new TrafficBookPresenter(this);
            final Map<String, String> params = new HashMap<String, String>();
            trafficBookPresenter.requestTrafficBook("https://service.example/api/v1/cms/getBook", params);

            updateTextSizeButtons();
        }
    }

    // 更新字体按钮
    private void updateTextSizeButtons() {
        // Stored 17, 21 and 25 select small, mid and big. Any other value falls into the last
        // branch, which styles the small button and a 17sp sample without writing the preference;
        // for example, a stored 19 shows small selected while the preference stays 19.
        if (17 == preferences.getInt("TextSize")) {
            textSizeSmallButton.setTextColor(getResources().getColor(R.color.white));
            textSizeSmallButton.setBackgroundResource(R.drawable.user_text_size_y);
            textSizeBigButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
            textSizeBigButton.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeMidButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
            textSizeMidButton.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else if (21 == preferences.getInt("TextSize")) {
            textSizeMidButton.setTextColor(getResources().getColor(R.color.white));
            textSizeMidButton.setBackgroundResource(R.drawable.user_text_size_y);
            textSizeSmallButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
            textSizeSmallButton.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeBigButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
            textSizeBigButton.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        } else if (25 == preferences.getInt("TextSize")) {
            textSizeBigButton.setTextColor(getResources().getColor(R.color.white));
            textSizeBigButton.setBackgroundResource(R.drawable.user_text_size_y);
            textSizeMidButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
            textSizeMidButton.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeSmallButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
            textSizeSmallButton.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        }else {
            textSizeSmallButton.setTextColor(getResources().getColor(R.color.white));
            textSizeSmallButton.setBackgroundResource(R.drawable.user_text_size_y);
            textSizeBigButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
            textSizeBigButton.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeMidButton.setTextColor(getResources().getColor(R.color.main_bottom_text));
            textSizeMidButton.setBackgroundResource(R.drawable.user_text_size_n);
            textSizeSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
    }

}
