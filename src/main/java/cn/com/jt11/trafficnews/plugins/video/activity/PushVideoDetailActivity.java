/*
 * Shows one video opened from a push, with its details, a paged list of recommended videos below
 * it, a comment panel that slides up, and a reading-progress bar that earns rewards. onCreate
 * builds the views and calls loadVideoDetail. showDetail fills the header, sets up the top player
 * once and appends recommended videos; later pages come through the same request from the list
 * footer. Likes, collects, follows and comments go out through presenters created per request, and
 * the answers come back to the view callbacks here, which update the shared models videoInfo,
 * recommendVideos and comments. The progress bar is driven by state callbacks from both the top
 * player and the list players, and its value lives in the static AppConstants.versionCode. videoId
 * names whichever video last started playing or opened the comment panel, and comment posts and
 * reward requests both use it.
 */
package cn.com.jt11.trafficnews.plugins.video.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.GreenBeanDao;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.comment.adapter.CommentAdapter;
import cn.com.jt11.trafficnews.comment.list.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.comment.reply.presenter.CommentReplyPresenter;
import cn.com.jt11.trafficnews.comment.list.view.CommentListView;
import cn.com.jt11.trafficnews.comment.reply.view.CommentReplyView;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.readrulecontent.ReadRuleContentPresenter;
import cn.com.jt11.trafficnews.news.specialtrack.presenter.SpecialTrackPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.readrulecontent.ReadRuleContentView;
import cn.com.jt11.trafficnews.userfollow.FollowUserPresenter;
import cn.com.jt11.trafficnews.views.userfollow.FollowCountView;
import cn.com.jt11.trafficnews.video.adapter.VideoDetailAdapter;
import cn.com.jt11.trafficnews.video.event.VideoCollectEvent;
import cn.com.jt11.trafficnews.video.event.VideoCommentEvent;
import cn.com.jt11.trafficnews.video.event.VideoGoodEvent;
import cn.com.jt11.trafficnews.presenter.detail.VideoDetailPresenter;
import cn.com.jt11.trafficnews.presenter.jtb.VideoJtbPresenter;
import cn.com.jt11.trafficnews.video.view.detail.VideoDetailView;
import cn.com.jt11.trafficnews.video.view.jtb.VideoJtbView;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentCallback;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentDialogFragment;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.DragProgressView;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;
import cn.com.jt11.trafficnews.plugins.video.view.MyDetailVideoView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.jzvd.Jzvd;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

/**
 * Acts as the view for each presenter it creates, so every network result arrives on one of the UI
 * callbacks below. Most presenters are built fresh for each request with this activity passed in.
 */
public class PushVideoDetailActivity extends MainBaseActivity implements VideoDetailView,
        VideoDetailAdapter.VideoDetailListener,
        View.OnClickListener,
        FollowCountView,
        cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView,
        CommentListView,
        CommentCallback,
        CommentAdapter.OnCommentActionListener, CommentReplyView, ReadRuleContentView, VideoJtbView {

    private AutoRelativeLayout topLayout;
    private AutoRelativeLayout textLayout;
    private MyDetailVideoView videoView;
    private ImageView headImage, verifiedImage,//v图标
            collectionImage, goodImage;
    private TextView nameText,
            titleText, timeText, contentText,
            commentNumText, goodNumText;
    private AutoRelativeLayout goodLayout, commentButton, collectionLayout, shareLayout, userLayout;
    private ImageView openUpButton;

    private RecyclerView recommendRecycler;
    private AutoRelativeLayout loadingLayout;
    private SpringView recommendSpring;
    private MultiStateView stateView;

    private VideoDetailAdapter recommendAdapter;
    /**
     * Next page of recommended videos to request. It starts at 1 and goes up by one only when
     * showDetail appends items, so a retry after a failure asks for the same page again.
     */
    private int videoPage = 1;
    /**
     * Backing list of recommendAdapter. Adapter callbacks pass positions that index into it. In
     * this class it is only appended to and never reordered.
     */
    private List<VideoDetailBean.DataBean.RecommendVideosBean> recommendVideos;

    private NestedScrollView scrollView;
    private TextView followButton,
            placeholderText;
    /**
     * Video that comments and reward requests refer to. It comes from the intent for the top
     * video, or from recommendVideos when a list item plays or opens its comments.
     */
    private String videoId;
    private AutoRelativeLayout commentLayout, editCommentLayout, emptyCommentLayout;
    private SpringView commentSpring;
    private ImageView commentCloseButton;
    private RecyclerView commentRecycler;
    private CommentAdapter commentAdapter;
    /**
     * Backing list of commentAdapter. It is cleared when page 1 arrives and when the panel closes,
     * and local posts are added at index 0.
     */
    private List<CommentListBean.DataBean.CommentsBean> comments;
    /**
     * Next comment page to request. The header handler and the panel's close button reset it to 1,
     * and showComments advances it after each append.
     */
    private int commentPage = 1;
    /**
     * 1 posts a new comment on videoId and 2 replies to the comment at commentPosition. It is set
     * just before the comment dialog opens and read again in submitComment and showReply.
     */
    private int commentType;
    /**
     * -1 when the open comment panel belongs to the top video, otherwise the list position whose
     * comment count showReply increments. Closing the panel scrolls back to the top only for -1.
     */
    private int clickedPosition;
    /**
     * Info block of the top video from the latest successful detail response. The header buttons
     * read its flags and flip them locally.
     */
    private VideoDetailBean.DataBean.InfosBean videoInfo;
    /**
     * User id of the top video's author. toggleFollow uses it for position -1, and the author row
     * uses it to open a home page.
     */
    private String authorId;

    private CommentDialogFragment commentDialog;
    /**
     * Latest vertical offset of scrollView, stored by the scroll listener. onCommentClick adds it
     * to a screen position to get an absolute scroll target.
     */
    int scrollY;
    /**
     * Set to 1 by the top player's fullscreen callback and to 2 by onVideoPlay. Only 1 makes the
     * back key and the return to portrait scroll back to the top.
     */
    private int fullScreenState;
    /**
     * Index in comments of the comment being replied to. submitComment and showReply use it while
     * commentType is 2.
     */
    private int commentPosition;
    private DragProgressView readProgressView;
    private QMUITipDialog loadingDialog;
    private SimpleDateFormat dateFormat;
    /**
     * Limits the "reward earned, log in" prompt to one showing per activity instance. It is
     * cleared the first time that prompt appears and is never set back to true here.
     */
    private boolean PD = true;
    private CardView loginPromptCard;
    private TextView loginPromptText;
    private ImageView back;
    private TextView loginPromptButton;
    /**
     * Assigned in bindViews, which initViews runs after initProgressViews. This order works only
     * because initProgressViews reads prefs inside listeners that run later, never during setup.
     */
    private SharedPrefs prefs;
    private ImageView backButton;

    /**
     * Binds the reward bar, the guest login prompt, the back view and the error state view.
     * dateFormat yields a day-precision string that is used to show the guest start prompt once
     * per calendar day.
     */
    private void initProgressViews() {
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        loginPromptCard = findViewById(R.id.video_detail_not_login_prompt);
        loginPromptText = findViewById(R.id.video_detail_not_login_prompt_text);
        loginPromptButton = findViewById(R.id.video_detail_not_login_prompt_button);
        loginPromptButton.setOnClickListener(this);
        readProgressView = findViewById(R.id.video_detail_drag_progress);
        readProgressView.setOnClickListener(this);
        readProgressView.setProgressListener(new DragProgressView.DragProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Every progress tick is stored in the static AppConstants.versionCode. The
                // state-3 handlers resume the bar from that value, so progress carries over
                // between videos and between screens.
                AppConstants.versionCode = progress;
            }
            @Override
            public void onComplete() {
                // Guests get the reward prompt. Logged-in users send the readJtb request for
                // whatever videoId was last set. The response restarts the bar in
                // showVideoJtb.
                if (prefs.getIntOrMinusOne("islogin") != 1) {
                    if (PD) {
                        loginPromptCard.setVisibility(View.VISIBLE);
                        animateCardSlide(loginPromptCard, 1);
                        loginPromptText.setText("恭喜获得奖励，登录领取~");
                        scheduleHidePrompt(3000);
                        PD = false;
                    }
                }else{
                    // The reward request sends videoId as newsId with contentType 4, the same
                    // content type that saveWatchHistory stores for videos. The answer arrives in
                    // showVideoJtb.
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", prefs.getString2("userId"));
                    params.put("newsId", videoId);
                    params.put("contentType", "4");
                    VideoJtbPresenter jtbPresenter = new VideoJtbPresenter(PushVideoDetailActivity.this);
                    jtbPresenter.loadJtbVideos(SharedPrefs.apiUrl + "/jtb/readJtb", params);
                }
            }
        });

        loadingLayout = findViewById(R.id.video_detail_loading);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        stateView = findViewById(R.id.content_null);
        // The retry button swaps the error view for the loading overlay and reloads. Without a
        // connection it puts the network error state back at once, with no request.
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadVideoDetail();
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),
                            "重新加载");
                }
            }
        });
    }

    /**
     * Value 1 slides the view up from one own height below into place, and any other value slides
     * it down by its height. Heights are read from getHeight at call time, in pixels. The end
     * callback hides loginPromptCard itself, not the view passed in, and only when value is 2.
     */
    public void animateCardSlide(View view, int value) {
        TranslateAnimation anim;
        if (value == 1) {
            anim = new TranslateAnimation(0, 0, view.getHeight(), 0);
        } else {
            anim = new TranslateAnimation(0, 0, 0, view.getHeight());
        }
        anim.setDuration(300);
        // Without fill-after, the view returns to its laid-out position when the animation ends.
        // For value 2 the card is hidden at that moment, so it does not jump back into sight.
        anim.setFillAfter(false);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override

            public void onAnimationEnd(Animation animation) {
                //在指定的时间动作执行之后所要做的动作
                if (value == 2) {
                    loginPromptCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        view.setAnimation(anim);
        view.startAnimation(anim);
    }

    /**
     * A CountDownTimer whose interval equals its length ticks no earlier than its end, so it works
     * as a single delayed call. Callers pass 3000, which hides the card with the downward slide
     * after 3 s.
     */
    private void scheduleHidePrompt(long duration) {
        new CountDownTimer(duration, duration) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                animateCardSlide(loginPromptCard, 2);
            }
        }.start();
    }

    /**
     * Value 1 slides the layout up from one full own height below (RELATIVE_TO_SELF 1.0 to 0.0),
     * and value 2 slides it from place to one height below. anim is only built for these two
     * values, which are the only values callers pass.
     */
    private void animateCommentPanel(AutoRelativeLayout layout, int value) {
        TranslateAnimation anim = null;
        if (value == 1) {
            anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
        } else if (value == 2) {
            anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
        }
        anim.setDuration(300);
        layout.startAnimation(anim);
    }

    /**
     * Installs a touch listener that returns the flag. Returning true consumes every touch, so the
     * scroll view cannot be dragged while the comment panel is open; false lets touches through
     * again. Each call replaces the previous listener.
     */
    private void setScrollTouchEnabled(boolean enabled) {
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return enabled;
            }
        });
    }

    /**
     * Builds the comment panel and its paging. It must run after initRecommendList, because the
     * showComment branch calls scrollView.scrollTo, and scrollView is bound there.
     */
    private void initCommentView() {
        commentDialog = new CommentDialogFragment();
        emptyCommentLayout = findViewById(R.id.video_detail_comment_layout_comment_null);
        commentLayout = findViewById(R.id.video_detail_comment_layout);
        commentCloseButton = findViewById(R.id.video_detail_comment_layout_close);
        commentCloseButton.setOnClickListener(this);

        editCommentLayout = findViewById(R.id.video_detail_comment_layout_edit_comment);
        editCommentLayout.setOnClickListener(this);
        commentRecycler = findViewById(R.id.video_detail_comment_layout_recycler);
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, comments, null);
        commentAdapter.setListener(this);
        commentRecycler.setAdapter(commentAdapter);

        commentSpring = findViewById(R.id.video_detail_comment_layout_springView);
        commentSpring.setHeader(new RefreshHeader(this));
        commentSpring.setFooter(new LoadMoreFooter(this));
        commentSpring.setListener(new SpringView.g() {
            // a() starts again from page 1. showComments clears the list when it gets page 1, so
            // the reload replaces the list instead of adding to it.
            @Override
            public void a() {
                commentPage = 1;
                loadComments(videoId);
            }

            // b() requests commentPage as it stands; showComments already advanced it past the
            // last page it appended.
            @Override
            public void b() {
                loadComments(videoId);
            }
        });

        // An intent extra showComment of "1" opens the panel for the top video straight away. This
        // is the same sequence as the header comment button in onClick.
        if ("1".equals(getIntent().getStringExtra("showComment"))) {
            clickedPosition = -1;
            videoId = getIntent().getStringExtra("videoId");
            loadComments(videoId);
            commentLayout.setVisibility(View.VISIBLE);
            animateCommentPanel(commentLayout, 1);
            scrollView.scrollTo(0, 0);
            setScrollTouchEnabled(true);
        }
    }

    /**
     * Requests 15 comments of page commentPage for the given id, with type 2 on every request from
     * this screen. The result goes to showComments, or to showEmpty3 or showError4.
     */
    private void loadComments(String videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("id", videoId);
        params.put("currentPage", commentPage + "");
        params.put("pageSize", "15");
        new CommentListPresenter(this).loadCommentList(SharedPrefs.apiUrl + "/v1/cms/comment/findCommentPageList", params, this);
    }

    /**
     * Always asks for the intent's videoId at the current videoPage. The same call therefore
     * serves the first load, the retry button and each next page of recommendations, and
     * showDetail tells them apart only by comparing list size with totalCount.
     */
    private void loadVideoDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("videoId"));
        params.put("pageSize", "10");
        params.put("currentPage", videoPage + "");
        VideoDetailPresenter presenter = new VideoDetailPresenter(this);
        presenter.loadVideoDetail(SharedPrefs.apiUrl + "/v1/cms/smallVideo/getDetail", params);
    }


    /**
     * id is the current attention flag: "0" sends followEvent 1, and any other value sends 0.
     * Position -1 targets the top video's author, and any other position targets the author of
     * recommendVideos at that index. The position goes along with the request so that
     * onFollowStateChanged knows which model to flip.
     */
    private void toggleFollow(String id, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("befocusId", position == -1 ? authorId : recommendVideos.get(position).getUserId());
        if ("0".equals(id)) {
            params.put("followEvent", "1");
        } else {
            params.put("followEvent", "0");
        }
        new FollowUserPresenter(this).loadFollowData(SharedPrefs.apiUrl + "/v1/cms/attentionInfo/updateFollow", params, position);
    }

    /**
     * initProgressViews and initRecommendList bind loadingLayout, stateView and scrollView, which
     * onCreate and initCommentView use. bindViews sets prefs before any listener can read it.
     */
    private void initViews() {
        initProgressViews();
        initRecommendList();
        initRefreshView();
        bindViews();
        initCommentView();
    }

    /**
     * Only a footer is attached to the recommendation spring. a() does nothing, and b() loads the
     * next page when online or shows a toast without sending a request.
     */
    private void initRefreshView() {
        recommendSpring = findViewById(R.id.activity_video_detail_spring);
        recommendSpring.setFooter(new LoadMoreFooter(this));
        recommendSpring.setListener(new SpringView.g() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                if (NetworkUtils.isConnected()) {
                    loadVideoDetail();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    recommendSpring.E();
                }
            }
        });
    }

    /**
     * Sets up the recommendation list inside the nested scroll view, with nested scrolling off so
     * that the outer view does the scrolling. The scroll listener decides which player to start as
     * the page moves.
     */
    @SuppressLint("NewApi")
    private void initRecommendList() {
        recommendVideos = new ArrayList<>();
        recommendRecycler = findViewById(R.id.activity_video_detail_recycler);
        recommendRecycler.setNestedScrollingEnabled(false);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new VideoDetailAdapter(this, recommendVideos, null);
        recommendAdapter.setListener(this);
        recommendRecycler.setAdapter(recommendAdapter);
        scrollView = findViewById(R.id.video_detail_scrollview);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                HttpLogger.log("scrollY:" + scrollY);
                PushVideoDetailActivity.this.scrollY = scrollY;
                // Past 500 px of scroll, the first attached list video whose bottom edge is not
                // clipped and whose top is clipped by less than 500 px is started. At 500 px or
                // less, the top player is started instead. Example: a 600 px video with its top
                // 200 px scrolled off gives rect.top 200 and rect.bottom 600, which meets the
                // first test.
                if (scrollY > 500) {
                    //播放recyclerview中的视频
                    RecyclerView.LayoutManager layoutManager = recommendRecycler.getLayoutManager();
                    // k walks the child views the layout manager has attached, not adapter
                    // positions. A null child, or a row without the video view, is skipped.
                    for (int k = 0; k < recommendAdapter.getItemCount(); k++) {
                        if (layoutManager == null || layoutManager.getChildAt(k) == null
                                || layoutManager.getChildAt(k).findViewById(R.id.video_detail_recycler_item_video) == null) {
                            continue;
                        }
                        MyDetailVideoView video = layoutManager.getChildAt(k).findViewById(R.id.video_detail_recycler_item_video);
                        Rect rect = new Rect();
                        video.getLocalVisibleRect(rect);
                        int videoHeight = video.getHeight();
                        if (rect.top < 500 && rect.bottom == videoHeight) {
                            // Only a player in state 0 is started, by clicking its start button,
                            // and a player in any other state is left alone. The return stops the
                            // loop at the first matching row, so at most one video is started per
                            // scroll event.
                            if (video.getCurrentState() == 0) {
                                video.startButton.performClick();
                            }
                            return;
                        } else if (rect.top == 0 && rect.bottom == videoHeight) {
                            if (video.getCurrentState() == 0) {
                                video.startButton.performClick();
                            }
                            return;
                        }
                    }
                } else {
                    // videoView stays null until the first successful showDetail, so scrolling
                    // before that starts nothing.
                    if (videoView != null && videoView.getCurrentState() == 0) {
                        videoView.startButton.performClick();
                    }
                }
            }
        });
    }

    /**
     * Binds the header views and routes their clicks to onClick. prefs is created here and read by
     * almost every handler after it.
     */
    private void bindViews() {
        prefs = SharedPrefs.init(MainApplication.getInstance());
        topLayout = findViewById(R.id.detail_video_top);
        textLayout = findViewById(R.id.video_detail_text_layout);
        headImage = findViewById(R.id.video_detail_head);
        verifiedImage = findViewById(R.id.video_detail_user_v);
        nameText = findViewById(R.id.video_detail_name);
        titleText = findViewById(R.id.video_detail_title);
        timeText = findViewById(R.id.video_detail_time);
        contentText = findViewById(R.id.video_detail_content);

        collectionImage = findViewById(R.id.video_detail_collection_img);
        goodImage = findViewById(R.id.video_detail_good_img);
        commentNumText = findViewById(R.id.video_detail_comment_num);
        goodNumText = findViewById(R.id.video_detail_good_num);
        placeholderText = findViewById(R.id.placeholder_text);
        followButton = findViewById(R.id.video_detail_follow);
        followButton.setOnClickListener(this);

        backButton = findViewById(R.id.activity_video_detail_back);
        backButton.setOnClickListener(this);

        commentButton = findViewById(R.id.video_detail_comment);
        commentButton.setOnClickListener(this);
        collectionLayout = findViewById(R.id.video_detail_collection);
        collectionLayout.setOnClickListener(this);
        shareLayout = findViewById(R.id.video_detail_share);
        shareLayout.setOnClickListener(this);
        goodLayout = findViewById(R.id.video_detail_good);
        goodLayout.setOnClickListener(this);
        userLayout = findViewById(R.id.video_detail_user);
        userLayout.setOnClickListener(this);

        openUpButton = findViewById(R.id.video_detail_openUp);
        openUpButton.setOnClickListener(this);
    }

    /**
     * Called by the recommendation adapter with a player state and the item's position. For
     * logged-in users, states 0, 1, 5 and 6 pause the bar; for guests those states leave it
     * running. State 3 shows the bar, switches videoId to this item and resumes from
     * AppConstants.versionCode.
     */
    @Override
    public void onVideoProgress(int state, int position) {
        switch (state) {
            case 6:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    readProgressView.pauseProgress();
                }
                break;
            case 5:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    readProgressView.pauseProgress();
                }
                break;
            case 3:
                if (readProgressView.getVisibility() == View.GONE) {
                    readProgressView.setVisibility(View.VISIBLE);
                }
                // After this switch, a reward that completes is requested for this list video, and
                // a comment posted through the panel also goes to it.
                videoId = recommendVideos.get(position).getId();
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    // Logged-in users resume with the remaining percent over a 40 s full cycle.
                    // Example: at progress 25 the bar animates 75 more over 40000 - 25*40000/100 =
                    // 30000 ms. The multiplication runs before the division, so there is no
                    // integer truncation before scaling.
                    readProgressView.setProgress(AppConstants.versionCode);

                    // Only the case where maxRetries is 1 and progress is already 100 skips the
                    // animation. showVideoJtb sets maxRetries to 1 once it reports that the day's
                    // rewards are finished.
                    if (AppConstants.maxRetries != 1) {
                        readProgressView.animateProgress(100-AppConstants.versionCode, (40000-AppConstants.versionCode* 40000/100));
                    }else if (AppConstants.maxRetries == 1 && AppConstants.versionCode != 100){
                        readProgressView.animateProgress(100-AppConstants.versionCode, (40000-AppConstants.versionCode* 40000/100));
                    }
                } else {
                    readProgressView.setProgress(AppConstants.versionCode);
                    // The guest start prompt appears at most once per calendar day. The stored
                    // currentTime day string is compared with today's formatted date and then
                    // overwritten with it.
                    if (!prefs.getString2("currentTime").equals(dateFormat.format(new Date()))) {
                        loginPromptCard.setVisibility(View.VISIBLE);
                        animateCardSlide(loginPromptCard, 1);
                        loginPromptText.setText("开始阅读，登录获得奖励");
                        scheduleHidePrompt(3000);
                        prefs.putString("currentTime", dateFormat.format(new Date()));
                    }

                    // Guests fill the bar on a 20 s cycle; for example, at progress 50 it animates
                    // 50 more over 10000 ms. A guest already at 100 gets only the reward prompt,
                    // still limited to one showing by PD.
                    if (AppConstants.versionCode < 100) {
                        readProgressView.animateProgress(100-AppConstants.versionCode, (20000-AppConstants.versionCode* 20000/100));
                    } else if (PD) {
                        loginPromptCard.setVisibility(View.VISIBLE);
                        animateCardSlide(loginPromptCard, 1);
                        loginPromptText.setText("恭喜获得奖励，登录领取~");
                        scheduleHidePrompt(3000);
                        PD = false;
                    }
                }
                break;
            case 1:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    readProgressView.pauseProgress();
                }
                break;
            case 0:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    readProgressView.pauseProgress();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the comment panel for a list item. If the item is the last one, the placeholder view
     * is shown first. The scroll and the panel opening then run from a one-shot 100 ms
     * CountDownTimer.
     */
    @Override
    public void onCommentClick(View view, int position) {
        if (position == recommendVideos.size() - 1) {
            placeholderText.setVisibility(View.VISIBLE);
        }
        new CountDownTimer(100, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // position is used as the layout manager's child index, so this relies on the
                // attached children starting at adapter position 0.
                FrameLayout videoLayout = recommendRecycler.getLayoutManager().getChildAt(position).findViewById(R.id.video_detail_recycler_item_video);
                Rect rect = new Rect();
                videoLayout.getGlobalVisibleRect(rect);
                // titleBarHeight is the platform status_bar_height dimension, looked up by name in
                // the android package.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int titleBarHeight = getResources().getDimensionPixelSize(resourceId);
                // If the video's top on screen is not at that height, the target is the current
                // offset plus the top, minus that height, plus StatusBarUtils' height. With
                // scrollY 800, rect.top 300 and both heights 60, the target is 1100. Otherwise the
                // clipped bottom part is subtracted; with height 400 and rect.bottom 350 the
                // target is 800 - 50 - 60 + 60 = 750.
                if (rect.top != getResources().getDimensionPixelSize(resourceId)) {
                    scrollView.scrollTo(0, rect.top + (scrollY) - titleBarHeight
                            + StatusBarUtils.getStatusBarHeight(PushVideoDetailActivity.this));
                } else {
                    scrollView.scrollTo(0, scrollY - (videoLayout.getHeight() - rect.bottom) - titleBarHeight
                            + StatusBarUtils.getStatusBarHeight(PushVideoDetailActivity.this));
                }
                // Recording the position lets showReply increment that row's comment count instead
                // of the header's.
                clickedPosition = position;
                videoId = recommendVideos.get(position).getId();
                loadComments(videoId);
                commentLayout.setVisibility(View.VISIBLE);
                animateCommentPanel(commentLayout, 1);
                setScrollTouchEnabled(true);
            }
        }.start();
    }

    /**
     * Reply button on a comment row. Guests are sent to the login screen. A prohibitCodes value
     * containing 100006 blocks posting with a ban toast. Otherwise the reply target is recorded
     * before the dialog opens, because submitComment reads it when the text comes back.
     */
    @Override
    public void onReply(View view, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            if (prefs.getString2("prohibitCodes").contains("100006")) {
                ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
            } else {
                commentType = 2;
                commentPosition = position;
                commentDialog.show(getFragmentManager(), "CommentDialogFragment");
            }
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    /**
     * Comment likes are applied at once. requestLikeOrGood reads the flag before it flips, so a
     * flag of "0" sends goodEvent 1, after which the flag becomes "1" and the count goes up by
     * one. goodType 4 with kind 2 goes to the doGood endpoint.
     */
    @Override
    public void onLike(View view, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {

            requestLikeOrGood(comments.get(position).getId(), comments.get(position).getGoodFlag(), "4", position, 2);
            ImageView shoot = view.findViewById(R.id.comment_good);
            TextView text = view.findViewById(R.id.comment_goodnum);
            if ("0".equals(comments.get(position).getGoodFlag())) {
                comments.get(position).setGoodFlag("1");
                comments.get(position).setGoodNum(comments.get(position).getGoodNum() + 1);
                shoot.setImageResource(R.drawable.news_detail_bottom_good_y);
                text.setTextColor(Color.parseColor("#D01414"));
                text.setText(comments.get(position).getGoodNum() + "");
            } else {
                comments.get(position).setGoodFlag("0");
                comments.get(position).setGoodNum(comments.get(position).getGoodNum() - 1);
                shoot.setImageResource(R.drawable.list_item_good);
                text.setTextColor(Color.parseColor("#999999"));
                text.setText(comments.get(position).getGoodNum() + "");
            }
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    /**
     * Opens the commenter's home page with type "0" when the commenter is the current user and "1"
     * otherwise.
     */
    @Override
    public void onHeaderClick(View view, int position) {
        Intent intent = new Intent(this, HomePageActivity.class);
        intent.putExtra("userId", comments.get(position).getUserId());
        if (comments.get(position).getUserId().equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
            intent.putExtra("type", "0");
        } else {
            intent.putExtra("type", "1");
        }
        startActivity(intent);
    }

    @Override
    public void onNoData() {

    }

    /**
     * On code 1000, page 1 clears the list. Items are appended only while fewer than totalCount
     * are held, and each append advances commentPage. An empty list with nothing to add shows the
     * empty layout. Example: totalCount 20 with 15 held, the next page adds 5 and commentPage
     * becomes 3; a further pull adds nothing. commentSpring.E() runs whatever the result code.
     */
    @Override
    public void showComments(CommentListBean bean) {
        if ("1000".equals(bean.getResultCode())) {
            if (commentPage == 1) {
                comments.clear();
            }
            if (comments.size() < bean.getData().getTotalCount()) {
                emptyCommentLayout.setVisibility(View.GONE);
                comments.addAll(bean.getData().getComments());
                commentAdapter.notifyDataSetChanged();
                commentPage++;
            } else if (comments.size() == 0) {
                emptyCommentLayout.setVisibility(View.VISIBLE);
            }
        }
        commentSpring.E();
    }

    /**
     * Sends the request with the old flag and changes only the button's look. The model flag flips
     * later, in onFollowStateChanged, once the server answers 1000; until then a second tap sends
     * the same followEvent again.
     */
    @Override
    public void onFollowClick(View view, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            toggleFollow(recommendVideos.get(position).getAttentionFlag(), position);
            TextView follow = (TextView) view;
            if ("0".equals(recommendVideos.get(position).getAttentionFlag())) {
                follow.setBackgroundResource(R.drawable.follow_y);
                follow.setText("已关注");
                follow.setTextColor(getResources().getColor(R.color.color9));
            } else if ("1".equals(recommendVideos.get(position).getAttentionFlag())) {
                follow.setBackgroundResource(R.drawable.follow);
                follow.setText("+关注");
                follow.setTextColor(getResources().getColor(R.color.colorff8129));
            }
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    /**
     * Video likes in the list are applied at once with goodType 2 and kind 2. The request carries
     * position -1 and kind 2, and showCommentList acts only on flag 1 with position -1, so its
     * answer changes nothing here.
     */
    @Override
    public void onGoodClick(View view, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {

            requestLikeOrGood(recommendVideos.get(position).getId(), recommendVideos.get(position).getGoodFlag(), "2", -1, 2);
            ImageView goodImg = view.findViewById(R.id.video_detail_recycler_item_good_img);
            TextView goodNum = view.findViewById(R.id.video_detail_recycler_item_good_num);
            if ("0".equals(recommendVideos.get(position).getGoodFlag())) {
                // goodNum is held as a String. If it is not numeric, parseInt throws after the
                // icon and colour have changed but before the flag flips, so the model keeps its
                // old flag while the catch swallows the error.
                try {
                    goodImg.setImageResource(R.drawable.good_y);
                    goodNum.setTextColor(getResources().getColor(R.color.colord01414));
                    goodNum.setText((Integer.parseInt(recommendVideos.get(position).getGoodNum()) + 1) + "");
                    recommendVideos.get(position).setGoodFlag("1");
                    recommendVideos.get(position).setGoodNum((Integer.parseInt(recommendVideos.get(position).getGoodNum()) + 1) + "");
                    // The count appears once it is above 0, and the unlike branch hides it again
                    // at 0 or below, keeping its space with INVISIBLE.
                    if (Integer.parseInt(recommendVideos.get(position).getGoodNum()) > 0) {
                        goodNum.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("1".equals(recommendVideos.get(position).getGoodFlag())) {
                try {
                    goodImg.setImageResource(R.drawable.good);
                    goodNum.setTextColor(getResources().getColor(R.color.color3));
                    goodNum.setText((Integer.parseInt(recommendVideos.get(position).getGoodNum()) - 1) + "");
                    recommendVideos.get(position).setGoodFlag("0");
                    recommendVideos.get(position).setGoodNum((Integer.parseInt(recommendVideos.get(position).getGoodNum()) - 1) + "");
                    if (Integer.parseInt(recommendVideos.get(position).getGoodNum()) <= 0) {
                        goodNum.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    /**
     * type is the current flag: "0" sends goodEvent 1, and any other value sends 0. s becomes
     * goodType. Kind 1, used here for collections, posts to doLike; kind 2, used for likes, posts
     * to doGood. position and kind go along with the request.
     */
    private void requestLikeOrGood(String id, String type, String s, int position, int kind) {
        Map<String, String> params = new HashMap<>();
        params.put("linkId", id);
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        if ("0".equals(type)) {
            params.put("goodEvent", "1");
        } else {
            params.put("goodEvent", "0");
        }
        params.put("goodType", s);
        if (kind == 1) {
            new cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter(this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doLike/doLike", params, position, kind);
        } else {
            new cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter(this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doGood/doGood", params, position, kind);
        }
    }

    /**
     * List collections are applied at once, with a toast. position is passed instead of -1, so
     * showCommentList does not act on the answer and only this handler changes the item's
     * likeFlag.
     */
    @Override
    public void onCollectionClick(View view, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            requestLikeOrGood(recommendVideos.get(position).getId(), recommendVideos.get(position).getLikeFlag(), "2", position, 1);
            ImageView collectImg = view.findViewById(R.id.video_detail_recycler_item_collection_img);
            if ("0".equals(recommendVideos.get(position).getLikeFlag())) {
                ToastUtils.showShort("已收藏");
                recommendVideos.get(position).setLikeFlag("1");
                collectImg.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            } else if ("1".equals(recommendVideos.get(position).getLikeFlag())) {
                ToastUtils.showShort("取消收藏");
                recommendVideos.get(position).setLikeFlag("0");
                collectImg.setImageResource(R.drawable.news_detail_bottom_favorite);
            }
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    /**
     * Shares a list video with a blank description and fromType "2". The collect flag, type and
     * position arguments go into showShareDialog unchanged.
     */
    @Override
    public void onShareClick(View view, int position) {
        showShareDialog(this, recommendVideos.get(position).getShareUrl(), recommendVideos.get(position).getTitle(), "        ",
                recommendVideos.get(position).getVideoCover(), recommendVideos.get(position).getLikeFlag(), "2", -1,
                recommendVideos.get(position).getId(), "2");
    }

    /**
     * Shows the item's text block and hides its expand button, again using position as the child
     * index.
     */
    @Override
    public void onOpenUpClick(View view, int position) {
        RecyclerView.LayoutManager layoutManager = recommendRecycler.getLayoutManager();
        ImageView openUp = layoutManager.getChildAt(position).findViewById(R.id.video_detail_recycler_item_openUp);
        ((AutoRelativeLayout) layoutManager.getChildAt(position)
                .findViewById(R.id.video_detail_recycler_item_text_layout)).setVisibility(View.VISIBLE);
        openUp.setVisibility(View.GONE);
    }

    /**
     * A null or empty userId gets a toast instead of a home page. Otherwise the page opens with
     * type "0" for the current user and "1" for anyone else.
     */
    @Override
    public void onUserClick(View view, int position) {
        if (recommendVideos.get(position).getUserId() != null && !recommendVideos.get(position).getUserId().equals("")) {
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.putExtra("userId", recommendVideos.get(position).getUserId());
            if (recommendVideos.get(position).getUserId().equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
                intent.putExtra("type", "0");
            } else {
                intent.putExtra("type", "1");
            }
            startActivity(intent);
        } else {
            ToastUtils.showShort("此用户暂不支持查看主页");
        }
    }

    /**
     * Hides the top bar at once for states 0 and 1, and for any state after a one-shot 20 ms
     * timer. It also shows the placeholder and sets fullScreenState to 2, which the portrait and
     * back handlers treat as "no scroll reset".
     */
    @Override
    public void onVideoPlay(int state) {
        if (state == 0 || state == 1) {
            topLayout.setVisibility(View.GONE);
        }
        new CountDownTimer(20, 20) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                topLayout.setVisibility(View.GONE);
            }
        }.start();

        placeholderText.setVisibility(View.VISIBLE);
        fullScreenState = 2;
    }

    /**
     * Each return to portrait restores the top bar and the recommendation list and hides the
     * placeholder. Only after the top player's fullscreen (state 1) is the page also scrolled to
     * the top, 50 ms later.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            topLayout.setVisibility(View.VISIBLE);
            placeholderText.setVisibility(View.GONE);
            recommendRecycler.setVisibility(View.VISIBLE);
            if (fullScreenState == 1) {
                new CountDownTimer(50, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        scrollView.scrollTo(0, 0);
                    }
                }.start();
            }
        }
    }

    /**
     * Runs initViews before anything else, because the offline branch uses loadingLayout and
     * stateView, which are bound there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_push);
        initViews();
        if (NetworkUtils.isConnected()) {
            loadVideoDetail();
        } else {
            loadingLayout.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),
                    "重新加载");
        }
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Ends the comment spring's state when a comment page comes back empty, so the spring does not
     * stay in its pulled state.
     */
    @Override
    public void showEmpty3() {
        commentSpring.E();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError4(String error) {
        commentSpring.E();
    }

    /**
     * A failed detail request hides the loading overlay and shows the service error with a retry
     * button, which calls loadVideoDetail again.
     */
    @Override
    public void showMessage4(String msg) {
        recommendSpring.E();
        loadingLayout.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateView.setView(R.drawable.network_loss, getString(R.string.error_service),
                "重新加载");
    }

    /**
     * Handles every detail response, first page and later pages alike. Code 1000 appends
     * recommendations and refreshes the whole header; 200002 and 200003 show final states with no
     * retry; any other code shows a service error with retry. The spring and the loading overlay
     * are released on every path.
     */
    @Override
    public void showDetail(VideoDetailBean videoDetailBean) {
        // Items are appended only while fewer than totalCount are held. Once the count matches,
        // the footer is turned off, and with more than 2 items the adapter's setLoading(true) is
        // called. Example: totalCount 25 at pageSize 10 appends 10, 10 and 5, and the fourth
        // response turns the footer off.
        if ("1000".equals(videoDetailBean.getResultCode())) {
            if (recommendVideos.size() < videoDetailBean.getData().getTotalCount()) {
                recommendVideos.addAll(videoDetailBean.getData().getRecommendVideos());
                recommendAdapter.notifyDataSetChanged();
                videoPage++;
            } else if (recommendVideos.size() == videoDetailBean.getData().getTotalCount()) {
                if (recommendVideos.size() > 2) {
                    recommendAdapter.setLoading(true);
                }
                recommendSpring.setEnableFooter(false);
            }

            // Runs on every 1000 response, including load-more pages. The player setup and the
            // history write happen only on the first, and the history lookup keeps a single row
            // per video and user.
            if (videoView == null) {
                // setupVideoPlayer assigns videoView itself, so the null test becomes false after
                // the first call.
                setupVideoPlayer(videoDetailBean.getData().getInfos().getVideoUrl(),
                        videoDetailBean.getData().getInfos().getTitle(),
                        videoDetailBean.getData().getInfos().getVideoCover(),
                        videoDetailBean.getData().getInfos().getDuring(),
                        videoDetailBean.getData().getInfos().getFileSize());
            }

            // videoInfo is replaced on every 1000 response. Flags the user changed locally since
            // the last page are overwritten by whatever values this response carries.
            videoInfo = videoDetailBean.getData().getInfos();
            authorId = videoDetailBean.getData().getInfos().getUserId();
            nameText.setText(videoDetailBean.getData().getInfos().getAccount());
            // Passes the collect flag to the player, so the player's own collect control matches
            // the header icon.
            videoView.setIsCollection(videoDetailBean.getData().getInfos().getLikeFlag());
            titleText.setText(videoDetailBean.getData().getInfos().getTitle());
            timeText.setText(videoDetailBean.getData().getInfos().getPublishTime());
            contentText.setText(videoDetailBean.getData().getInfos().getContent());
            // A null or "0" count is hidden with INVISIBLE, which keeps its space. showReply later
            // resets such a hidden count to "0" before adding to it.
            if (videoDetailBean.getData().getInfos().getCommentNum() == null || videoDetailBean.getData().getInfos().getCommentNum().equals("0")) {
                commentNumText.setVisibility(View.INVISIBLE);
            } else {
                commentNumText.setVisibility(View.VISIBLE);
                commentNumText.setText(videoDetailBean.getData().getInfos().getCommentNum());
            }
            if (videoDetailBean.getData().getInfos().getGoodNum() == null || videoDetailBean.getData().getInfos().getGoodNum().equals("0")) {
                goodNumText.setVisibility(View.INVISIBLE);
            } else {
                goodNumText.setVisibility(View.VISIBLE);
                goodNumText.setText(videoDetailBean.getData().getInfos().getGoodNum());
            }
            // Only rankCode 1002 shows verifiedImage; any other value, including null, hides it.
            if (!"1002".equals(videoDetailBean.getData().getInfos().getRankCode())) {
                verifiedImage.setVisibility(View.GONE);
            } else {
                verifiedImage.setVisibility(View.VISIBLE);
            }
            // Flags other than "0" and "1" leave the like and collect icons as the layout set
            // them.
            if (videoDetailBean.getData().getInfos().getGoodFlag().equals("0")) {
                goodImage.setImageResource(R.drawable.good);
                goodNumText.setTextColor(getResources().getColor(R.color.color3));
            } else if (videoDetailBean.getData().getInfos().getGoodFlag().equals("1")) {
                goodImage.setImageResource(R.drawable.good_y);
                goodNumText.setTextColor(getResources().getColor(R.color.colord01414));
            }
            if (videoDetailBean.getData().getInfos().getLikeFlag().equals("0")) {
                collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
            } else if (videoDetailBean.getData().getInfos().getLikeFlag().equals("1")) {
                collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            }

            // The follow button is hidden when the author is the current user, so nobody can
            // follow themselves from here.
            if (videoDetailBean.getData().getInfos().getUserId().equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                if (videoDetailBean.getData().getInfos().getAttentionFlag().equals("0")) {
                    followButton.setBackgroundResource(R.drawable.follow);
                    followButton.setText("+关注");
                    followButton.setTextColor(getResources().getColor(R.color.colorff8129));
                } else if (videoDetailBean.getData().getInfos().getAttentionFlag().equals("1")) {
                    followButton.setBackgroundResource(R.drawable.follow_y);
                    followButton.setText("已关注");
                    followButton.setTextColor(getResources().getColor(R.color.color9));
                }
            }

            // A null or empty avatar URL uses the default head at once. Glide falls back to the
            // same image on a load error, and any exception from the call is caught.
            if (videoDetailBean.getData().getInfos().getHeadImgUrl() != null && !"".equals(videoDetailBean.getData().getInfos().getHeadImgUrl())) {
                RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
                try {
                    Glide.with(this).load(videoDetailBean.getData().getInfos().getHeadImgUrl()).apply(options).into(headImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                headImage.setImageResource(R.drawable.user_default_head);
            }
        } else if ("200002".equals(videoDetailBean.getResultCode())) {
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.content_delete, getString(R.string.error_content_delete),
                    "");
            stateView.setButtonVisibility(View.GONE);
        } else if ("200003".equals(videoDetailBean.getResultCode())) {
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.content_downline, getString(R.string.error_content_downline),
                    "");
            stateView.setButtonVisibility(View.GONE);
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_service),
                    "重新加载");
        }

        recommendSpring.E();
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the top player to the first detail response. It sets the URL and title, loads the
     * cover, shows the duration and starts playback. It then installs the fullscreen, collect and
     * state listeners and writes the history row.
     */
    private void setupVideoPlayer(String link, String title, String img, String duration, String fileSize) {
        videoView = findViewById(R.id.video_detail_video);
        videoView.setUp(link, title, 0);

        Glide.with(this).load(img).into(videoView.thumbImageView);
        videoView.timeText.setText(duration);
        videoView.timeText.setBackgroundResource(R.drawable.play_bg);
        // Playback starts with a programmatic click on the start button, the same way the scroll
        // listener starts players.
        videoView.startButton.performClick();
        videoView.setVideoId(getIntent().getStringExtra("videoId"));
        videoView.setVideoInfo(fileSize, img, link);
        // Fullscreen scrolls the page to the top at once. After 20 ms it hides the list and sets
        // fullScreenState to 1, which onKeyDown and onConfigurationChanged check before scrolling
        // back to the top.
        videoView.setCommentCallback(new MyDetailVideoView.FullscreenClickListener() {
            @Override
            public void onFullscreenClick() {
                scrollView.scrollTo(0, 0);
                new CountDownTimer(20, 20) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        recommendRecycler.setVisibility(View.GONE);
                        fullScreenState = 1;
                    }
                }.start();
            }
        });
        // A collect made from the player's own control updates videoInfo and the header icon. It
        // does not post the VideoCollectEvent that the header path sends.
        videoView.setCollectChangeListener(new MyDetailVideoView.CollectChangeListener() {
            @Override
            public void onCollectChanged(String type) {
                videoInfo.setLikeFlag(type);
                if (videoInfo.getLikeFlag().equals("0")) {
                    collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
                } else if (videoInfo.getLikeFlag().equals("1")) {
                    collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
                }
            }
        });
        // Same state handling as onVideoProgress, except that state 3 sets videoId back to the
        // intent's video. Rewards and comments after the top player resumes therefore go to it
        // again.
        videoView.setStateListener(new MyDetailVideoView.StateListener() {
            @Override
            public void onStateChanged(int value) {
                switch (value) {
                    case 6:
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            readProgressView.pauseProgress();
                        }
                        break;
                    case 5:
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            readProgressView.pauseProgress();
                        }
                        break;
                    case 3:
                        if (readProgressView.getVisibility() == View.GONE) {
                            readProgressView.setVisibility(View.VISIBLE);
                        }
                        videoId = getIntent().getStringExtra("videoId");
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            readProgressView.setProgress(AppConstants.versionCode);

                            if (AppConstants.maxRetries != 1) {
                                readProgressView.animateProgress(100-AppConstants.versionCode, (40000-AppConstants.versionCode* 40000/100));
                            }else if (AppConstants.maxRetries == 1 && AppConstants.versionCode != 100){
                                readProgressView.animateProgress(100-AppConstants.versionCode, (40000-AppConstants.versionCode* 40000/100));
                            }

                        } else {
                            readProgressView.setProgress(AppConstants.versionCode);
                            if (!prefs.getString2("currentTime").equals(dateFormat.format(new Date()))) {
                                loginPromptCard.setVisibility(View.VISIBLE);
                                animateCardSlide(loginPromptCard, 1);
                                loginPromptText.setText("开始阅读，登录获得奖励");
                                scheduleHidePrompt(3000);
                                prefs.putString("currentTime", dateFormat.format(new Date()));
                            }

                            if (AppConstants.versionCode < 100) {
                                readProgressView.animateProgress(100-AppConstants.versionCode, (20000-AppConstants.versionCode* 20000/100));
                            } else if (PD) {
                                loginPromptCard.setVisibility(View.VISIBLE);
                                animateCardSlide(loginPromptCard, 1);
                                loginPromptText.setText("恭喜获得奖励，登录领取~");
                                scheduleHidePrompt(3000);
                                PD = false;
                            }
                        }
                        break;
                    case 1:
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            readProgressView.pauseProgress();
                        }
                        break;
                    case 0:
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            readProgressView.pauseProgress();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Logs the top video with contentType "4" and itemShowType "1". Since this runs only from
        // setupVideoPlayer, it happens once per activity instance.
        saveWatchHistory(title, getIntent().getStringExtra("videoId"), img, "4", "1", duration, link, fileSize);
    }

    /**
     * Inserts one GreenBeanDao row per video id and user, and only if none exists yet. Logged-in
     * rows carry the user's id and guest rows the fixed id "123456". An existing row is left as it
     * is, so its timestamp stays that of the first view. Any DAO exception is caught and printed.
     */
    private void saveWatchHistory(final String title, final String id, final String img, final String contentType, final String itemShowType,
                                  String duration, final String videoUrl, String fileSize) {
        //历史记录
        try {
            final AbstractDao dao = BaseApplication.getInstance().getDaoSession().getGreenBeanDao();
            if (prefs.getIntOrMinusOne("islogin") == 1) {
                List lst = dao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(id),
                        GreenBeanDao.Properties.userId.eq(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))).list();
                if (lst.size() == 0) {
                    dao.insert(new NewsInfo(null, title, id, img, 1, SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"),
                            System.currentTimeMillis(), contentType, itemShowType, duration, videoUrl, fileSize, 0));
                }
            } else {
                List lst = dao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(id),
                        GreenBeanDao.Properties.userId.eq("123456")).list();
                if (lst.size() == 0) {
                    dao.insert(new NewsInfo(null, title, id, img, 1, "123456", System.currentTimeMillis(),
                            contentType, itemShowType, duration, videoUrl, fileSize, 0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter when the share sheet changes a list item's collect flag. It updates
     * the model and the row's icon through the cast view holder; flags other than "0" and "1"
     * change only the model.
     */
    @Override
    public void onVideoShare(RecyclerView.ViewHolder holder, String likeFlag, int position) {
        recommendVideos.get(position).setLikeFlag(likeFlag);
        if (likeFlag.equals("0")) {
            VideoDetailAdapter.VideoDetailViewHolder viewHolder = (VideoDetailAdapter.VideoDetailViewHolder) holder;
            viewHolder.collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
        } else if (likeFlag.equals("1")) {
            VideoDetailAdapter.VideoDetailViewHolder viewHolder = (VideoDetailAdapter.VideoDetailViewHolder) holder;
            viewHolder.collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While Jzvd.backPress() is true, or the screen is not portrait, the press is handled here and
        // returns false before super.onKeyDown, so the activity stays open. Landscape is forced
        // back to portrait first. Only a plain portrait press calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Configuration configuration = getResources().getConfiguration();
            if (Jzvd.backPress()) {
                Jzvd.backPress();
                if (fullScreenState == 1) {
                    new CountDownTimer(50, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            scrollView.scrollTo(0, 0);
                        }
                    }.start();
                }
                return false;
            }
            if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (fullScreenState == 1) {
                    new CountDownTimer(50, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            scrollView.scrollTo(0, 0);
                        }
                    }.start();
                }
                return false;
            }
            // A plain portrait back press calls finish, and super.onKeyDown still runs afterwards
            // for the same key.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases every Jzvd player whenever the activity leaves the foreground, the top player and
     * the list players alike.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The immersive flags are applied again on each resume.
        hideSystemUi(getWindow().getDecorView());
    }

    /**
     * Pauses and cancels the bar and hides it. The next state 3 from any player shows it again and
     * resumes from AppConstants.versionCode.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (readProgressView != null) {
            readProgressView.pauseProgress();
            readProgressView.cancelProgress();
        }
        readProgressView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the bar lets logged-in users with a network connection see the reading
            // rules. A loading dialog opens first, and showReadRuleContent,
            // showReadRuleContentError and showReadRuleContentFailure dismiss it.
            case R.id.video_detail_drag_progress:
                if (NetworkUtils.isConnected()) {
                    if (prefs.getIntOrMinusOne("islogin") == 1) {
                        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
                        loadingDialog.show();

                        Map<String, String> params = new HashMap<>();
                        params.put("userId", prefs.getString2("userId"));
                        ReadRuleContentPresenter presenter = new ReadRuleContentPresenter(this);
                        presenter.loadData(SharedPrefs.apiUrl + "/jtb/readRule", params);
                    } else {
                        startActivity(new Intent(this, PasswordActivity.class));
                    }
                } else {
                    ToastUtils.showShort("暂无网络连接");
                }
                break;
            case R.id.video_detail_not_login_prompt_button:
                startActivity(new Intent(this, PasswordActivity.class));
                break;
            // The header follow button sends the top video's current flag with position -1. Unlike
            // list items, the button changes only after onFollowStateChanged gets code 1000.
            case R.id.video_detail_follow:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    toggleFollow(videoInfo.getAttentionFlag(), -1);
                } else {
                    startActivity(new Intent(this, PasswordActivity.class));
                }
                break;
            case R.id.activity_video_detail_back:
                finish();
                break;
            // Opens the panel for the top video: clickedPosition -1 marks it, videoId is reset to
            // the intent's id, and the page scrolls to the top with touch scrolling blocked.
            case R.id.video_detail_comment:
                clickedPosition = -1;
                videoId = getIntent().getStringExtra("videoId");
                loadComments(videoId);
                commentLayout.setVisibility(View.VISIBLE);
                animateCommentPanel(commentLayout, 1);
                scrollView.scrollTo(0, 0);
                setScrollTouchEnabled(true);
                break;
            // Closing resets paging and clears comments, so the next opening starts again from
            // page 1. Touch scrolling is restored, and the page returns to the top only when the
            // panel belonged to the top video.
            case R.id.video_detail_comment_layout_close:
                placeholderText.setVisibility(View.GONE);
                animateCommentPanel(commentLayout, 2);
                commentLayout.setVisibility(View.GONE);
                commentPage = 1;
                comments.clear();
                setScrollTouchEnabled(false);
                if (clickedPosition == -1) {
                    scrollView.scrollTo(0, 0);
                }
                break;
            // The panel's input row opens the dialog for a new comment on videoId. It applies the
            // same login and ban checks as onReply.
            case R.id.video_detail_comment_layout_edit_comment:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    if (prefs.getString2("prohibitCodes").contains("100006")) {
                        ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
                    } else {
                        commentType = 1;
                        commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                    }
                } else {
                    startActivity(new Intent(this, PasswordActivity.class));
                }
                break;
            // Header collections are not applied at once. kind 1 with position -1 is the one
            // combination that showCommentList acts on after code 1000.
            case R.id.video_detail_collection:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    requestLikeOrGood(videoInfo.getId(), videoInfo.getLikeFlag(), "2", -1, 1);
                } else {
                    startActivity(new Intent(this, PasswordActivity.class));
                }
                break;
            case R.id.video_detail_good:
                if (prefs.getIntOrMinusOne("islogin") == 1) {

                    // Like is applied at once. The flag is set with the icon, so it follows the
                    // icon even if parseInt throws.
                    requestLikeOrGood(videoInfo.getId(), videoInfo.getGoodFlag(), "2", -1, 2);
                    if (videoInfo.getGoodFlag().equals("0")) {
                        try {
                            goodImage.setImageResource(R.drawable.good_y);
                            videoInfo.setGoodFlag("1");
                            goodNumText.setTextColor(getResources().getColor(R.color.colord01414));
                            goodNumText.setText((Integer.parseInt(videoInfo.getGoodNum()) + 1) + "");
                            videoInfo.setGoodNum((Integer.parseInt(videoInfo.getGoodNum()) + 1) + "");
                            if (Integer.parseInt(videoInfo.getGoodNum()) > 0) {
                                goodNumText.setVisibility(View.VISIBLE);
                            }

                            // Pages of type fragment or tag get a sticky VideoGoodEvent with +1,
                            // built from the videoPostion extra. A sticky EventBus post stays
                            // available to subscribers that register later.
                            if (getIntent().getStringExtra("videoPageType") != null && (getIntent().getStringExtra("videoPageType").equals("fragment") || getIntent().getStringExtra("videoPageType").equals("tag"))) {
                                EventBus.getDefault().postSticky(new VideoGoodEvent(getIntent().getIntExtra("videoPostion", -1), 1, getIntent().getStringExtra("videoPageType")));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (videoInfo.getGoodFlag().equals("1")) {
                        try {
                            goodImage.setImageResource(R.drawable.good);
                            videoInfo.setGoodFlag("0");
                            goodNumText.setTextColor(getResources().getColor(R.color.color3));
                            goodNumText.setText((Integer.parseInt(videoInfo.getGoodNum()) - 1) + "");
                            videoInfo.setGoodNum((Integer.parseInt(videoInfo.getGoodNum()) - 1) + "");
                            if (Integer.parseInt(videoInfo.getGoodNum()) <= 0) {
                                goodNumText.setVisibility(View.INVISIBLE);
                            }

                            if (getIntent().getStringExtra("videoPageType") != null && (getIntent().getStringExtra("videoPageType").equals("fragment") || getIntent().getStringExtra("videoPageType").equals("tag"))) {
                                // The unlike mirror posts -1 for the same launch types.
                                EventBus.getDefault().postSticky(new VideoGoodEvent(getIntent().getIntExtra("videoPostion", -1), -1, getIntent().getStringExtra("videoPageType")));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    startActivity(new Intent(this, PasswordActivity.class));
                }
                break;
            // Shares the top video from videoInfo, so it needs a successful detail response first.
            case R.id.video_detail_share:
                showShareDialog(this, videoInfo.getShareUrl(), videoInfo.getTitle(), "        ",
                        videoInfo.getVideoCover(), videoInfo.getLikeFlag(), "2", -1,
                        videoInfo.getId(), "2");
                break;
            // Opens the author's home page from authorId, with type "0" for the current user, or a
            // toast when no author id came back.
            case R.id.video_detail_user:
                if (authorId != null && !authorId.equals("")) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("userId", authorId);
                    if (authorId.equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
                        intent.putExtra("type", "0");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("此用户暂不支持查看主页");
                }
                break;
            // Expands the header text and hides the button; nothing here collapses it again.
            case R.id.video_detail_openUp:
                textLayout.setVisibility(View.VISIBLE);
                openUpButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showFollowErrorMessage() {

    }

    @Override
    public void showFollowFailureMessage(String msg) {

    }

    @Override
    public void onFollowStateChanged(FollowBean followBean, int position) {
        // Only code 1000 changes anything. -1 flips the header flag and button. For list items
        // only the model flips, because onFollowClick already changed the button.
        if ("1000".equals(followBean.getResultCode())) {
            if (position == -1) {
                if ("0".equals(videoInfo.getAttentionFlag())) {
                    videoInfo.setAttentionFlag("1");
                    followButton.setBackgroundResource(R.drawable.follow_y);
                    followButton.setText("已关注");
                    followButton.setTextColor(getResources().getColor(R.color.color9));
                } else {
                    videoInfo.setAttentionFlag("0");
                    followButton.setBackgroundResource(R.drawable.follow);
                    followButton.setText("+关注");
                    followButton.setTextColor(getResources().getColor(R.color.colorff8129));
                }
            } else {
                // After this flip, the next onFollowClick on the row sends the opposite
                // followEvent.
                if ("0".equals(recommendVideos.get(position).getAttentionFlag())) {
                    recommendVideos.get(position).setAttentionFlag("1");
                } else {
                    recommendVideos.get(position).setAttentionFlag("0");
                }
            }
        }
    }

    /**
     * Only a successful collect on the top video (flag 1, position -1) changes state. It flips
     * videoInfo.likeFlag, the header icon and the player's collect state, shows a toast, and posts
     * a sticky VideoCollectEvent of 1 or 0 for fragment or tag launches. Like answers and list
     * collects fall through untouched.
     */
    @Override
    public void showCommentList(cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean articleBean, int position, int flag) {
        if ("1000".equals(articleBean.getResultCode()) && flag == 1 && position == -1) {
            if (videoInfo.getLikeFlag().equals("0")) {
                ToastUtils.showShort("已收藏");
                videoInfo.setLikeFlag("1");
                collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
                videoView.setIsCollection("1");

                if (getIntent().getStringExtra("videoPageType") != null && (getIntent().getStringExtra("videoPageType").equals("fragment") || getIntent().getStringExtra("videoPageType").equals("tag"))) {
                    EventBus.getDefault().postSticky(new VideoCollectEvent(getIntent().getIntExtra("videoPostion", -1), 1, getIntent().getStringExtra("videoPageType")));
                }
            } else if (videoInfo.getLikeFlag().equals("1")) {
                ToastUtils.showShort("取消收藏");
                videoInfo.setLikeFlag("0");
                collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
                videoView.setIsCollection("0");

                if (getIntent().getStringExtra("videoPageType") != null && (getIntent().getStringExtra("videoPageType").equals("fragment") || getIntent().getStringExtra("videoPageType").equals("tag"))) {
                    EventBus.getDefault().postSticky(new VideoCollectEvent(getIntent().getIntExtra("videoPostion", -1), 0, getIntent().getStringExtra("videoPageType")));
                }
            }
        }
    }

    @Override
    public void showCommentListFailure(String msg) {

    }

    @Override
    public void showCommentListError() {

    }

    /**
     * commentType 1 sends commentEvent 1 on the video. Type 2 sends commentEvent 2 with the parent
     * id from comments at commentPosition. linkId is videoId, so the post goes to whichever video
     * last set it. The typed content is passed on so that showReply can show it without reloading.
     */
    @Override
    public void submitComment(String content) {
        Map<String, String> params = new HashMap<>();
        if (commentType == 1) {
            params.put("commentEvent", "1");
        } else {
            params.put("commentEvent", "2");
        }
        params.put("type", "2");
        params.put("linkId", videoId);
        params.put("content", content);
        if (commentType == 2) {
            params.put("commentId", comments.get(commentPosition).getId());
        }
        new CommentReplyPresenter(this).loadCommentReplies(SharedPrefs.apiUrl + "/v1/cms/comment/publishOrReply", params, content, this);
    }


    @Override
    public String getHint() {
        return "写评论...";
    }

    /**
     * On code 1000 the new text is shown locally without reloading. A new comment goes to the top
     * of the list, and a reply goes to the top of its parent's reply list. The matching comment
     * count goes up, and any JTB reward is shown. Code 300006 shows the ban toast, and any other
     * code shows a failure toast.
     */
    @Override
    public void showReply(CommentBean commentBean, String content) {
        if ("1000".equals(commentBean.getResultCode())) {
            ToastUtils.showShort("发布成功");
            if (commentType == 1) {
                if (emptyCommentLayout.getVisibility() == View.VISIBLE) {
                    emptyCommentLayout.setVisibility(View.GONE);
                }
                // The local comment is built from the saved profile values in prefs. Its time is
                // the fixed text for a fresh post, its like count is 0 and its flag is "0", and it
                // has an empty reply list.
                comments.add(0, new CommentListBean.DataBean.CommentsBean(commentBean.getData().getId(),
                        content,
                        "刚刚",
                        prefs.getString2("userheadimg"),
                        prefs.getString2("username"),
                        0,
                        "",
                        "0",
                        SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"),
                        prefs.getString2("rankCode"),
                        new ArrayList<>()));
            } else {
                comments.get(commentPosition).getCommentBackList().add(0,
                        new CommentListBean.DataBean.CommentsBean.CommentBackListBean(commentBean.getData().getId(),
                                content,
                                prefs.getString2("username")));
            }

            if (clickedPosition == -1) {
                // A hidden count may hold stale or empty text, so it is set to "0" first. A count
                // hidden because it was null or 0 therefore becomes 1.
                if (commentNumText.getVisibility() != View.VISIBLE) {
                    commentNumText.setVisibility(View.VISIBLE);
                    commentNumText.setText("0");
                }
                try {
                    commentNumText.setText((Integer.parseInt(commentNumText.getText().toString()) + 1) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Posted for every header comment, whatever the launch type. The videoPostion and
                // videoPageType extras may be -1 and null when absent.
                EventBus.getDefault().postSticky(new VideoCommentEvent(getIntent().getIntExtra("videoPostion", -1), 1, getIntent().getStringExtra("videoPageType")));

            } else {
                RecyclerView.LayoutManager layoutManager = recommendRecycler.getLayoutManager();
                // Finds the row by clickedPosition as a child index, the same rule as
                // onCommentClick.
                TextView text = layoutManager.getChildAt(clickedPosition).findViewById(R.id.video_detail_recycler_item_comment_num);
                if (text.getVisibility() != View.VISIBLE) {
                    text.setVisibility(View.VISIBLE);
                    text.setText("0");
                }
                try {
                    text.setText((Integer.parseInt(text.getText().toString()) + 1) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            commentAdapter.notifyDataSetChanged();

            // A positive jtb in the reply shows the reward toast with the amount, for example
            // "+5JTB".
            if (commentBean.getData().getJtb() > 0) {
                CustomizeToastUtil toast = new CustomizeToastUtil(this, R.layout.get_coin,
                        "评论奖励",
                        "+" + commentBean.getData().getJtb() + "JTB");
                toast.show();
            }
        } else if ("300006".equals(commentBean.getResultCode())) {
            ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
        } else {
            ToastUtils.showShort("发布失败");
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort("发布失败");
    }


    /**
     * Shows the rules sheet with the day's reward, the rule text and the finish flag only on code
     * 1000; any other code shows a failure toast.
     */
    @Override
    public void showReadRuleContent(ReadRuleBean readRuleBean) {
        loadingDialog.dismiss();
        if ("1000".equals(readRuleBean.getResultCode())) {
            showReadRuleDialog(readRuleBean.getData().getJtb() + "", readRuleBean.getData().getRule(), readRuleBean.getData().getFinish());
        } else {
            ToastUtils.showShort("请求失败");
        }
    }

    /**
     * Posts the shared item's id and the platform tag to the share counter endpoint. It builds its
     * presenter with no view, so the result is not handled here.
     */
    static void reportShare(String id, String platform) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", platform);
        new SpecialTrackPresenter().loadSpecialTrack(SharedPrefs.apiUrl +
                "/v1/cms/share/addShareNum", params);
    }

    /**
     * Builds the share payload: title, description text, and a thumbnail from picUrl or the app
     * icon when picUrl is empty. The grid offers four share items and a report item.
     * PushShareMenuListener receives the payload, id, fromType and URL.
     */
    public void showShareDialog(Activity activity, String url, String title, String text, String picUrl, String isCollect, String type, int position, String id, String fromType) {
        final QMUIBottomSheet dialog;
        final UMImage image;

        if (picUrl != null && !picUrl.equals("")) {
            image = new UMImage(activity, picUrl);//网络图片
        } else {
            image = new UMImage(activity, R.mipmap.icon);//资源文件
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);
        web.setDescription(text);//描述

        dialog = new QMUIBottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.drawable.share_wechat, "微信好友", 0, 0)
                .addItem(R.drawable.share_moment, "朋友圈", 3, 0)
                .addItem(R.drawable.share_qq, "QQ", 1, 0)
                .addItem(R.drawable.share_link, "复制链接", 4, 0)
                .addItem(R.drawable.report_icon, "举报", 6, 1)
                .setAddCancelBtn(true).setCancelText("取消")
                .setOnSheetItemClickListener(new PushShareMenuListener(this, activity, web, id, fromType, url))
                .build();

        // The sheet is shown as non-focusable, given the immersive flags, and only then made
        // focusable again. This lets it appear without the system bars coming back when its window
        // gains focus.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        hideSystemUi(dialog.getWindow().getDecorView());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * From API 19, the layout is laid out full screen behind stable system bars, and the sticky
     * immersive flag hides them again after a swipe. Older versions get only the fullscreen flag.
     */
    private void hideSystemUi(View decorView) {
        if (Build.VERSION.SDK_INT >= 19) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void showErrorMessage() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showReadRuleContentError() {
        loadingDialog.dismiss();
    }

    @Override
    public void showReadRuleContentFailure(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort("请求失败");
    }

    /**
     * Fills the rules sheet: the reward number with a " JTB" suffix, a "finished all of today's
     * rewards" title when isFinished is "1" and an "earned today" title otherwise, and the rule
     * text. The close icon dismisses the sheet.
     */
    private void showReadRuleDialog(String jtb, String content, String isFinished){
        View dialogView = View.inflate(this, R.layout.read_rule_layout, null);
        final QMUIBottomSheet dialog = new QMUIBottomSheet(this);
        dialog.addContentView(dialogView);
        dialog.show();
        ImageView close = dialogView.findViewById(R.id.read_rule_layout_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView numText = dialogView.findViewById(R.id.read_rule_layout_jtb_num);
        numText.setText(jtb + " JTB");
        TextView titleText = dialogView.findViewById(R.id.read_rule_layout_title);
        if (isFinished.equals("1")) {
            titleText.setText("已完成今日所有阅读奖励");
        }else{
            titleText.setText("今日阅读已获得");
        }

        TextView ruleText = dialogView.findViewById(R.id.read_rule_layout_text);
        ruleText.setText(content);
    }

    /**
     * Answer to the readJtb request sent when the bar completes. On code 1000, if finish is 0 and
     * jtb is above 0, the gain is shown and the bar restarts from 0 over a full 40 s. If finish is
     * 0 and jtb is 0, nothing changes.
     */
    @Override
    public void showVideoJtb(VideoJtbBean jtbBean) {
        if ("1000".equals(jtbBean.getResultCode())) {
            if (jtbBean.getData().getFinish() == 0) {
                if (jtbBean.getData().getJtb() > 0) {
                    readProgressView.showPlus(jtbBean.getData().getJtb());
                    readProgressView.setProgress(0);
                    readProgressView.animateProgress(100, 40000);
                }
            }else{
                // A non-zero finish sets maxRetries to 1, which makes the state-3 handlers stop
                // animating a bar that is already at 100, and shows the completion toast.
                AppConstants.maxRetries = 1;
                CustomizeToastUtil toast = new CustomizeToastUtil(this,R.layout.read_toast_layout,
                        "已完成今日所有阅读奖励",
                        R.drawable.finish_jtb);
                toast.show();
            }
        }

    }

}
