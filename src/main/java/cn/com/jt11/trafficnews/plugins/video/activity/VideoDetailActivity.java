/*
 * Plays a short video passed in the launching Intent and builds its detail page: one detail
 * request fills the author, counts and flags, and appends pages of recommended videos that
 * autoplay as the page scrolls. Presenters created per request call back into this activity's view
 * methods, which update videoInfo, the recommendation list and the comment list. A slide-up
 * comment panel, likes, collections, follows and sharing work for the main video and for each
 * recommended item; videoId and listPosition select which one the panel, replies and reward
 * request target. A reading-progress bar advances while any video plays and keeps its percentage
 * in AppConstants.versionCode. On completion it asks for a reward for logged-in users, or prompts
 * logged-out users to log in, and the header actions read videoInfo, which only showDetail sets.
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

/**
 * 视频播放页面
 */
public class VideoDetailActivity extends MainBaseActivity implements VideoDetailView, VideoDetailAdapter.VideoDetailListener, View.OnClickListener, FollowCountView, cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView, CommentListView, CommentCallback, CommentAdapter.OnCommentActionListener, CommentReplyView, ReadRuleContentView, VideoJtbView {

    private ImageView backButton, headImage, verifiedImage, openUpButton, goodImage, collectionImage, commentCloseButton;
    private AutoRelativeLayout commentButtonLayout, shareLayout, collectionLayout, userLayout, goodLayout, editCommentLayout, commentLayout, commentEmptyLayout;
    private TextView titleText, nameText, timeText, contentText, followButton, commentNumText, goodNumText, placeholderText;
    private NestedScrollView scrollView;
    private RecyclerView recommendRecycler, commentRecycler;
    private VideoDetailAdapter recommendAdapter;
    private List<VideoDetailBean.DataBean.RecommendVideosBean> recommendVideos;
    private MyDetailVideoView videoView;
    private MultiStateView stateView;
    /**
     * Id of the video whose comments and reading reward are current. It switches between the
     * Intent's video and a recommended video's id when that item starts playing or opens its
     * comments, and both submitComment and the reward request read it.
     */
    private String videoId;
    /**
     * Last vertical offset reported by the scroll listener; onCommentClick adds it to on-screen
     * coordinates to get an absolute scroll target.
     */
    int scrollY;
    private SpringView recommendSpring, commentSpring;
    /**
     * Next page numbers to request. recommendPage rises only when showDetail appends items, and
     * commentPage only when showComments appends items; commentPage goes back to 1 on a refresh or
     * when the panel closes.
     */
    private int recommendPage = 1;
    private int commentPage = 1;
    private int commentType;//1 评论师 2 回复者
    private int commentPosition; // 评论时记录要回复的评论的position
    private List<CommentListBean.DataBean.CommentsBean> comments;
    private CommentAdapter commentAdapter;
    private CommentDialogFragment commentDialog;
    private AutoRelativeLayout loadingLayout;
    private DragProgressView dragProgress;
    private CardView promptCard;
    private TextView promptText, promptButton;
    private SharedPrefs prefs;
    private String authorId;
    /**
     * Lets the logged-out "reward earned, log in" prompt appear once per activity instance; both
     * the completion listener and the state 3 branches clear it after showing the prompt.
     */
    private boolean canShowReward = true;
    private SimpleDateFormat dateFormat;
    private AutoRelativeLayout topLayout, textLayout;
    /**
     * -1 while the comment panel belongs to the page's main video, otherwise the index of the
     * recommended item whose comments are open. showReply uses it to pick which counter to raise,
     * and closing the panel scrolls to the top only for -1.
     */
    private int listPosition;
    private int scrollResetState;// 1 主视频点击全屏后  2 推荐视频开始播放后
    private QMUITipDialog loadingDialog;
    /**
     * Main video info from the latest successful showDetail and null before that. The share,
     * collection, follow and good clicks and the follow and collection responses read and toggle
     * its flags.
     */
    private VideoDetailBean.DataBean.InfosBean videoInfo;

    /**
     * Records a viewing-history row in the greenDAO table unless a row already exists for the same
     * video id and user, so reopening a video adds no duplicate. Logged-in rows use the stored
     * userId, and other rows use the fixed literal id below. Any database exception is printed and
     * swallowed, so a history failure never stops the page from opening.
     */
    private void saveHistory(String videoTitle, String videoId, String videoCover, String type, String flag, String videoDuration, String videoUrl, String videoFileSize) {
        try {
            GreenBeanDao greenBeanDao = BaseApplication.getInstance().getDaoSession().getGreenBeanDao();
            // The login state decides which user id the duplicate check and the new row use; the
            // two branches differ only in that id.
            if (prefs.getIntOrMinusOne("islogin") == 1) {
                List<NewsInfo> usernewsInfos = greenBeanDao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(videoId), GreenBeanDao.Properties.userId.eq(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))).list();
                if (usernewsInfos.size() == 0) {
                    greenBeanDao.insert(new NewsInfo(null, videoTitle, videoId, videoCover, 1, SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"), System.currentTimeMillis(), type, flag, videoDuration, videoUrl, videoFileSize, 0));
                }
            } else {
                List<NewsInfo> newsInfos = greenBeanDao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(videoId), GreenBeanDao.Properties.userId.eq("123456")).list();
                if (newsInfos.size() == 0) {
                    greenBeanDao.insert(new NewsInfo(null, videoTitle, videoId, videoCover, 1, "123456", System.currentTimeMillis(), type, flag, videoDuration, videoUrl, videoFileSize, 0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a CountDownTimer whose tick interval equals its length, so only onFinish does work:
     * after delay ms the prompt card slides down, and animateSlide's end listener then hides it.
     * Every caller passes 3000.
     */
    private void scheduleHidePrompt(long delay) {
        new CountDownTimer(delay, delay) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                animateSlide(promptCard, 2);
            }//结束后调用函数
        }.start();
    }

    /**
     * Shows the reward rules in a bottom sheet. getCoin gets the " JTB" suffix, a finish of "1"
     * selects the all-rewards-done title and any other value the earned-today title, and title
     * fills the rule text.
     */
    private void showReadRuleDialog(String getCoin, String title, String finish) {
        View dialogView = View.inflate(this, R.layout.read_rule_layout, null);
        final QMUIBottomSheet readRuleDialog = new QMUIBottomSheet(VideoDetailActivity.this);
        readRuleDialog.addContentView(dialogView);
        readRuleDialog.show();
        ImageView close = dialogView.findViewById(R.id.read_rule_layout_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readRuleDialog.dismiss();
            }
        });
        TextView titleCoin = dialogView.findViewById(R.id.read_rule_layout_jtb_num);
        titleCoin.setText(getCoin + " JTB");
        TextView titleText = dialogView.findViewById(R.id.read_rule_layout_title);
        if (finish.equals("1")) {
            titleText.setText("已完成今日所有阅读奖励");
        } else {
            titleText.setText("今日阅读已获得");
        }
        TextView ruleText = dialogView.findViewById(R.id.read_rule_layout_text);
        ruleText.setText(title);
    }

    /**
     * Replaces the scroll view's touch listener. Returning true consumes every touch, so passing
     * true freezes page scrolling while the comment panel is open, and passing false lets touches
     * reach the scroll view again.
     */
    private void setScrollTouchEnabled(final boolean enabled) {
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return enabled;

            }
        });
    }

    // 上报分享次数
    static void addShareCount(String id, String type) {
        // Reports one share of the given id and type to the share-count endpoint; nothing here
        // reads the response.
        Map map = new HashMap();
        map.put("id", id);
        map.put("type", type);
        new SpecialTrackPresenter().loadSpecialTrack(SharedPrefs.apiUrl + "/v1/cms/share/addShareNum", map);
    }

    private void setImmersiveUi(View view) {
        // From KitKat on, the layout extends behind a hidden status bar, and sticky immersive mode
        // keeps the bar hidden after a swipe shows it briefly; older releases get only the
        // fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Sends a toggle for a like or a collection: the event is "1" when the current flag is "0" and
     * "0" for any other value. A flag of 1, used by the collection clicks, posts to doLike, and
     * any other flag posts to doGood. position and flag return unchanged to showCommentList, which
     * acts only on flag 1 with position -1, the main video's collection.
     */
    private void requestLike(String id, String goodFlag, String type, int position, int flag) {
        Map map = new HashMap();
        map.put("linkId", id);
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        if ("0".equals(goodFlag)) {
            map.put("goodEvent", "1");
        } else {
            map.put("goodEvent", "0");
        }
        map.put("goodType", type);
        if (flag == 1) {
            new cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter(this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doLike/doLike", map, position, flag);
        } else {
            new cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter(this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doGood/doGood", map, position, flag);
        }
    }

    /**
     * Builds the slide-up comment panel over the shared comments list. It must run after
     * initRecommendList, because its showComment branch scrolls scrollView.
     */
    private void initCommentLayout() {
        commentDialog = new CommentDialogFragment();
        commentEmptyLayout = findViewById(R.id.video_detail_comment_layout_comment_null);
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
        // a starts over from page 1 so that showComments clears the list before adding; b requests
        // the page held in commentPage.
        commentSpring.setListener(new SpringView.g() {
            @Override
            public void a() {
                commentPage = 1;
                loadComments(videoId);
            }

            @Override
            public void b() {
                loadComments(videoId);
            }
        });
        // When the activity is launched with showComment "1", the panel opens at once for the
        // Intent's video, the same way the comment button opens it in onClick.
        if ("1".equals(getIntent().getStringExtra("showComment"))) {
            listPosition = -1;
            videoId = getIntent().getStringExtra("videoId");
            loadComments(videoId);
            commentLayout.setVisibility(View.VISIBLE);
            slideLayout(commentLayout, 1);
            scrollView.scrollTo(0, 0);
            setScrollTouchEnabled(true);
        }
    }

    /**
     * Requests one page of 15 comments of type "2" for the given id at commentPage; showComments,
     * showEmpty3 or showError4 answers. commentPage does not advance here, only when a response
     * adds items.
     */
    private void loadComments(String videoId) {
        Map map = new HashMap();
        map.put("type", "2");
        map.put("id", videoId);
        map.put("currentPage", commentPage + "");
        map.put("pageSize", "15");
        new CommentListPresenter(this).loadCommentList(SharedPrefs.apiUrl + "/v1/cms/comment/findCommentPageList", map, this);
    }

    /**
     * One request returns both the main video's info and a page of 10 recommendations at
     * recommendPage. showDetail or showMessage4 handles the answer, and a pull on the list footer
     * repeats the request for the next page.
     */
    private void loadVideoDetail() {
        Map map = new HashMap();
        map.put("id", getIntent().getStringExtra("videoId"));
        map.put("pageSize", "10");
        map.put("currentPage", recommendPage + "");
        new VideoDetailPresenter(this).loadVideoDetail(SharedPrefs.apiUrl + "/v1/cms/smallVideo/getDetail", map);
    }

    /**
     * position comes back in onFollowStateChanged, where -1 means the header follow button.
     * befocusId is authorId for -1, otherwise the author of the list video at position.
     */
    private void requestFollow(String followFlag, int position) {
        Map map = new HashMap();
        map.put("clientId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("befocusId", position == -1 ? authorId : recommendVideos.get(position).getUserId());
        if ("0".equals(followFlag)) {
            map.put("followEvent", "1");
        } else {
            map.put("followEvent", "0");
        }
        new FollowUserPresenter(this).loadFollowData(SharedPrefs.apiUrl + "/v1/cms/attentionInfo/updateFollow", map, position);
    }

    /**
     * Sets up the main player from the Intent extras and starts playback at once by clicking its
     * start button; a missing videoUrl becomes an empty string. The listeners wired here drive the
     * fullscreen layout reset, the collection icon and the reading-progress bar.
     */
    private void initVideoPlayer() {
        videoView = findViewById(R.id.video_detail_video);
        String url = getIntent().getStringExtra("videoUrl") == null ? "" : getIntent().getStringExtra("videoUrl");
        videoView.setUp(url, getIntent().getStringExtra("videoTitle"), 0);
        Glide.with(this).load(getIntent().getStringExtra("videoCoverUrl")).into(videoView.thumbImageView);
        videoView.timeText.setText(getIntent().getStringExtra("videoDuration"));
        videoView.timeText.setBackgroundResource(R.drawable.play_bg);
        videoView.startButton.performClick();
        videoView.setVideoId(getIntent().getStringExtra("videoId"));
        videoView.setVideoInfo(getIntent().getStringExtra("videoFileSize"), getIntent().getStringExtra("videoCoverUrl"), getIntent().getStringExtra("videoUrl"));
        videoView.setCommentCallback(new MyDetailVideoView.FullscreenClickListener() {
            @Override
            public void onFullscreenClick() {
                // Scrolls to the top as fullscreen begins, then 20 ms later hides the
                // recommendation list and sets scrollResetState to 1, so that returning to
                // portrait restores the list and scrolls to the top again.
                scrollView.scrollTo(0, 0);
                new CountDownTimer(20, 20) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        recommendRecycler.setVisibility(View.GONE);
                        scrollResetState = 1;
                    }//结束后调用函数
                }.start();
            }
        });
        videoView.setCollectChangeListener(new MyDetailVideoView.CollectChangeListener() {
            @Override
            public void onCollectChanged(String likeFlag) {
                // Mirrors a collection change made inside the player onto videoInfo and the
                // bottom-bar icon; a value other than "0" or "1" leaves the icon unchanged.
                videoInfo.setLikeFlag(likeFlag);
                if (videoInfo.getLikeFlag().equals("0")) {
                    collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
                } else if (videoInfo.getLikeFlag().equals("1")) {
                    collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
                }
            }
        });
        videoView.setStateListener(new MyDetailVideoView.StateListener() {
            @Override
            public void onStateChanged(int nowState) {
                // 状态 3 时继续阅读进度，0、1、5、6 时暂停
                switch (nowState) {
                    case 3:
                        if (dragProgress.getVisibility() == View.GONE) {
                            dragProgress.setVisibility(View.VISIBLE);
                        }
                        // Reading progress now counts for the main video, so the reward request in
                        // onComplete targets the Intent's id.
                        videoId = getIntent().getStringExtra("videoId");
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            dragProgress.setProgress(AppConstants.versionCode);
                            // showVideoJtb sets maxRetries to 1 once today's rewards are
                            // finished. From then on, a bar already at 100 is left full instead of
                            // restarting.
                            if (AppConstants.maxRetries != 1) {
                                // Resumes from the saved percentage at 400 ms per percent, 40 s
                                // for a full bar. For example, at 30 the bar animates 70 more
                                // percent over 40000 - 30*400 = 28000 ms.
                                dragProgress.animateProgress(100 - AppConstants.versionCode, 40000 - AppConstants.versionCode * (40000 / 100));
                            } else if (AppConstants.maxRetries == 1) {
                                if (AppConstants.versionCode != 100) {
                                    dragProgress.animateProgress(100 - AppConstants.versionCode, 40000 - AppConstants.versionCode * (40000 / 100));
                                }
                            }
                        } else {
                            dragProgress.setProgress(AppConstants.versionCode);
                            // The "currentTime" preference stores the day this prompt last
                            // appeared, formatted by dateFormat, so a logged-out viewer sees the
                            // start prompt at most once per calendar day.
                            if (!prefs.getString2("currentTime").equals(dateFormat.format(new Date()))) {
                                promptCard.setVisibility(View.VISIBLE);
                                animateSlide(promptCard, 1);
                                promptText.setText("开始阅读，登录获得奖励");
                                scheduleHidePrompt(3000);
                                prefs.putString("currentTime", dateFormat.format(new Date()));
                            }
                            // Logged-out progress runs twice as fast, at 200 ms per percent: from
                            // 30 it animates 70 percent over 20000 - 30*200 = 14000 ms. At 100 no
                            // animation starts, and the reward prompt shows instead, once.
                            if (AppConstants.versionCode < 100) {
                                dragProgress.animateProgress(100 - AppConstants.versionCode, 20000 - AppConstants.versionCode * (20000 / 100));
                            } else if (canShowReward) {
                                promptCard.setVisibility(View.VISIBLE);
                                animateSlide(promptCard, 1);
                                promptText.setText("恭喜获得奖励，登录领取~");
                                scheduleHidePrompt(3000);
                                canShowReward = false;
                            }
                        }
                        break;
                    // These pauses apply only to logged-in users, so a logged-out bar keeps
                    // animating through states 0, 1, 5 and 6.
                    case 5:
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            dragProgress.pauseProgress();
                        }
                        break;
                    case 1:
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            dragProgress.pauseProgress();
                        }
                        break;
                    case 6:
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            dragProgress.pauseProgress();
                        }
                        break;
                    case 0:
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            dragProgress.pauseProgress();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Wires the login prompt card, the reading-progress bar and the loading and error views. It
     * runs first in initViews, because the player set up next starts playback and its state
     * listener uses dragProgress, dateFormat and the prompt views.
     */
    private void initPromptAndLoading() {
        // Day-precision pattern: two formatted values are equal only on the same calendar day,
        // which is the comparison the once-a-day prompt check needs.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        promptCard = findViewById(R.id.video_detail_not_login_prompt);
        promptText = findViewById(R.id.video_detail_not_login_prompt_text);
        promptButton = findViewById(R.id.video_detail_not_login_prompt_button);
        promptButton.setOnClickListener(this);
        dragProgress = findViewById(R.id.video_detail_drag_progress);
        dragProgress.setOnClickListener(this);
        dragProgress.setProgressListener(new DragProgressView.DragProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Each progress step goes into the static AppConstants.versionCode, so the
                // percentage carries over when playback moves to another video or the page opens
                // again.
                AppConstants.versionCode = progress;
            }

            @Override
            public void onComplete() {
                // For logged-in users, completion asks for the reward of the video in videoId with
                // contentType "4". The answer arrives in showVideoJtb.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    Map map = new HashMap();
                    map.put("userId", prefs.getString2("userId"));
                    map.put("newsId", videoId);
                    map.put("contentType", "4");
                    new VideoJtbPresenter(VideoDetailActivity.this).loadJtbVideos(SharedPrefs.apiUrl + "/jtb/readJtb", map);
                } else if (canShowReward) {
                    promptCard.setVisibility(View.VISIBLE);
                    animateSlide(promptCard, 1);
                    promptText.setText("恭喜获得奖励，登录领取~");
                    scheduleHidePrompt(3000);
                    canShowReward = false;
                }
            }
        });
        loadingLayout = findViewById(R.id.video_detail_loading);
        stateView = findViewById(R.id.content_null);
        // The retry button hides the error view, shows loading and repeats the detail request, or
        // falls back to the no-network state when offline.
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadVideoDetail();
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
    }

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
                HttpLogger.d("scrollY:" + scrollY);
                VideoDetailActivity.this.scrollY = scrollY;//当前Y轴滑动距离
                // Past 500 px of scroll, the loop starts the first attached recommended player
                // that has under 500 px hidden above, has an unclipped bottom edge and is in state
                // 0, and stops there. At 500 px or less, the main player is started instead when
                // it is in state 0.
                if (scrollY > 500) {
                    RecyclerView.LayoutManager layoutManager = recommendRecycler.getLayoutManager();
                    for (int i = 0; i < recommendAdapter.getItemCount(); i++) {
                        // getChildAt indexes the currently attached child views, and the null
                        // checks skip indexes that have no attached child or no player view.
                        if (layoutManager != null && layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(R.id.video_detail_recycler_item_video) != null) {
                            MyDetailVideoView detailVideoView = layoutManager.getChildAt(i).findViewById(R.id.video_detail_recycler_item_video);
                            Rect rect = new Rect();
                            detailVideoView.getLocalVisibleRect(rect);
                            int videoHeight = detailVideoView.getHeight();
                            if (rect.top < 500 && rect.bottom == videoHeight) {
                                if (detailVideoView.getCurrentState() == 0) {
                                    detailVideoView.startButton.performClick();
                                }
                                return;
                            } else if (rect.top == 0 && rect.bottom == videoHeight) {
                                if (detailVideoView.getCurrentState() == 0) {
                                    detailVideoView.startButton.performClick();
                                }
                                return;
                            }
                        }
                    }
                } else {
                    if (VideoDetailActivity.this.videoView.getCurrentState() == 0) {
                        videoView.startButton.performClick();
                    }
                }
            }
        });
    }

    /**
     * Only b does work here: online it fetches the next recommendations page, and offline it shows
     * a toast and calls recommendSpring.E(), as the response handlers do.
     */
    private void initRecommendSpring() {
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
     * Binds the header, author and bottom-bar views and makes this activity their click listener.
     * prefs is assigned here, so prefs reads in callbacks depend on this having run.
     */
    private void bindViews() {
        prefs = SharedPrefs.init(MainApplication.getAppContext());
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

        commentButtonLayout = findViewById(R.id.video_detail_comment);
        commentButtonLayout.setOnClickListener(this);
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
     * Order matters: comment setup scrolls scrollView, which initRecommendList creates, and the
     * history row is saved last, with type "4" and flag "1", from the Intent extras.
     */
    private void initViews() {
        initPromptAndLoading();
        initVideoPlayer();
        initRecommendList();
        initRecommendSpring();
        bindViews();
        initCommentLayout();
        saveHistory(getIntent().getStringExtra("videoTitle"), getIntent().getStringExtra("videoId"), getIntent().getStringExtra("videoCoverUrl"), "4", "1", getIntent().getStringExtra("videoDuration"), getIntent().getStringExtra("videoUrl"), getIntent().getStringExtra("videoFileSize"));
    }

    /**
     * Animates the panel over 300 ms: state 1 moves it up from one of its own heights below, and
     * state 2 moves it down by one height. Callers pass only 1 or 2.
     */
    private void slideLayout(AutoRelativeLayout layout, int state) {
        TranslateAnimation animation = null;
        if (state == 1) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);

        } else if (state == 2)
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        layout.startAnimation(animation);

    }

    /**
     * A recommendation collection changes optimistically: the request is sent, then the icon and
     * likeFlag flip at once without waiting, because showCommentList does not act on list
     * positions. Logged-out users go to the login screen instead.
     */
    @Override
    public void onCollectionClick(View view, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            requestLike(recommendVideos.get(position).getId(), recommendVideos.get(position).getLikeFlag(), "2", position, 1);
            ImageView collectionImage = view.findViewById(R.id.video_detail_recycler_item_collection_img);
            if ("0".equals(recommendVideos.get(position).getLikeFlag())) {
                ToastUtils.showShort("已收藏");
                recommendVideos.get(position).setLikeFlag("1");
                collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            } else if ("1".equals(recommendVideos.get(position).getLikeFlag())) {
                ToastUtils.showShort("取消收藏");
                recommendVideos.get(position).setLikeFlag("0");
                collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
            }
        } else {
            Intent intent = new Intent(this, PasswordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Receives the dialog's text. A commentType of 1 publishes a top-level comment on videoId, and
     * 2 replies to the comment at commentPosition by sending its id. Both go to one endpoint and
     * come back through showReply together with the text.
     */
    @Override
    public void submitComment(String comment) {
        Map map = new HashMap();
        if (commentType == 1) {
            map.put("commentEvent", "1");
        } else {
            map.put("commentEvent", "2");
        }
        map.put("type", "2");
        map.put("linkId", videoId);
        map.put("content", comment);
        if (commentType == 2) {
            map.put("commentId", comments.get(commentPosition).getId());
        }
        new CommentReplyPresenter(this).loadCommentReplies(SharedPrefs.apiUrl + "/v1/cms/comment/publishOrReply", map, comment, this);
    }

    /**
     * Closes the loading dialog opened by the progress-bar click; a toast appears only when msg is
     * "1".
     */
    @Override
    public void showReadRuleContentFailure(String msg) {
        loadingDialog.dismiss();
        if (msg.equals("1")) {
            ToastUtils.showShortOnMainThread("请求失败:" + msg);
        }
    }

    /**
     * Slides a view by its own height over 300 ms: state 1 moves it from below into place, and any
     * other state moves it down out of place. For state 2 the end listener hides promptCard
     * whichever view was passed, and callers pass promptCard.
     */
    public void animateSlide(final View view, final int state) {
        TranslateAnimation translateAnimation = null;
        if (state == 1) { //view从底部移动出现
            translateAnimation = new TranslateAnimation(0, 0, view.getHeight(), 0);
        } else { //view向下移动消失
            translateAnimation = new TranslateAnimation(0, 0, 0, view.getHeight());
        }
        translateAnimation.setDuration(300); //设置动画播放时间
        translateAnimation.setFillAfter(false);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (state == 2) {
                    promptCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(translateAnimation);
        view.startAnimation(translateAnimation); //开始动画
    }

    /**
     * Builds a web share card from the URL, title and description. The thumbnail is shareImgUrl,
     * or the app icon when that is null or empty, and a grid of share targets plus a report item
     * is shown, handled by VideoShareMenuListener.
     */
    public void showShareDialog(Activity activity, String shareUrl, String shareTitle, String shareContent, String shareImgUrl, String jumpState, String contentType, int position, String id, String type) {
        UMImage image = null;
        if (shareImgUrl != null && !shareImgUrl.equals("")) {
            image = new UMImage(activity, shareImgUrl);//网络图片
        } else {
            image = new UMImage(activity, R.mipmap.icon);
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);//描述

        final QMUIBottomSheet shareDialog = new QMUIBottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.drawable.share_wechat, "微信好友", 0, 0)
                .addItem(R.drawable.share_moment, "朋友圈", 3, 0)
                .addItem(R.drawable.share_qq, "QQ", 1, 0)
                .addItem(R.drawable.share_link, "复制链接", 4, 0)
                .addItem(R.drawable.report_icon, "举报", 6, 1)
                .setAddCancelBtn(true).setCancelText("取消")
                .setOnSheetItemClickListener(new VideoShareMenuListener(VideoDetailActivity.this, activity, web, id, type, shareUrl))
                .build();

        // The sheet is non-focusable while it shows, so showing it does not bring back the system
        // bars. The immersive flags are then applied to its decor view, and focus is restored
        // after that.
        shareDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        shareDialog.show();
        setImmersiveUi(shareDialog.getWindow().getDecorView());
        shareDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Appends a page only while fewer comments are held than totalCount. With 20 comments in pages
     * of 15, page 1 adds 15, page 2 adds 5, and a third response finds 20 of 20 and adds nothing,
     * leaving commentPage at 3. Page 1 clears the list first, so a refresh replaces it.
     */
    @Override
    public void showComments(CommentListBean data) {
        if ("1000".equals(data.getResultCode())) {
            if (commentPage == 1) {
                comments.clear();
            }
            if (comments.size() < data.getData().getTotalCount()) {
                commentEmptyLayout.setVisibility(View.GONE);
                comments.addAll(data.getData().getComments());
                commentAdapter.notifyDataSetChanged();
                commentPage++;
            } else {
                // The empty view appears only when no comments are held; a result other than
                // "1000" leaves the list unchanged.
                if (comments.size() == 0) {
                    commentEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        commentSpring.E();
    }

    /**
     * Reveals the full text of a recommended item by finding its views through the layout
     * manager's child at position.
     */
    @Override
    public void onOpenUpClick(View view, int position) {
        RecyclerView.LayoutManager layoutManager = recommendRecycler.getLayoutManager();
        ImageView openUpImg = layoutManager.getChildAt(position).findViewById(R.id.video_detail_recycler_item_openUp);
        AutoRelativeLayout autoText = layoutManager.getChildAt(position).findViewById(R.id.video_detail_recycler_item_text_layout);
        autoText.setVisibility(View.VISIBLE);
        openUpImg.setVisibility(View.GONE);
    }

    /**
     * Runs when a recommended video plays: the top bar is hidden at once for states 0 and 1 and
     * again 20 ms later in every case, the placeholder is shown, and scrollResetState 2 records
     * that a list video is playing.
     */
    @Override
    public void onVideoPlay(int currentState) {
        if (currentState == 0 || currentState == 1) {
            topLayout.setVisibility(View.GONE);
        }
        new CountDownTimer(20, 20) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                topLayout.setVisibility(View.GONE);
            }//结束后调用函数
        }.start();

        placeholderText.setVisibility(View.VISIBLE);
        scrollResetState = 2;
    }

    /**
     * Answers the reward request sent from onComplete. With finish 0 and a positive jtb, the gain
     * is shown and the bar restarts from 0 over 40000 ms; with finish 0 and jtb 0 nothing changes.
     * A non-zero finish sets maxRetries to 1 and shows the all-done toast.
     */
    @Override
    public void showVideoJtb(VideoJtbBean data) {
        if ("1000".equals(data.getResultCode())) {
            if (data.getData().getFinish() == 0) {
                if (data.getData().getJtb() > 0) {
                    dragProgress.showPlus(data.getData().getJtb());
                    dragProgress.setProgress(0);
                    dragProgress.animateProgress(100, 40000);
                }
            } else {
                AppConstants.maxRetries = 1;
                new CustomizeToastUtil(this, R.layout.read_toast_layout, "已完成今日所有阅读奖励", R.drawable.finish_jtb).show();
            }
        }
    }

    @Override
    public void showEmpty3() {
        commentSpring.E();
    }

    /**
     * Opens the comment dialog as a reply to the comment at position, so submitComment uses
     * commentType 2 and commentPosition. A user whose stored prohibit codes contain that code gets
     * a toast, and a logged-out user gets the login screen.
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
            Intent intent = new Intent(this, PasswordActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showError4(String msg) {
        commentSpring.E();
    }

    /**
     * Handles a failed detail request by replacing the page with the service-error state, whose
     * button retries.
     */
    @Override
    public void showMessage4(String msg) {
        recommendSpring.E();
        loadingLayout.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
    }

    /**
     * Applies a detail response. Recommendations are appended while fewer are held than
     * totalCount; once the two are equal, the footer is disabled, and the adapter's loading flag
     * is set when more than 2 are held. With a total of 15 in pages of 10, two responses fill the
     * list and a third disables the footer.
     */
    @Override
    public void showDetail(VideoDetailBean data) {
        if ("1000".equals(data.getResultCode())) {
            if (recommendVideos.size() < data.getData().getTotalCount()) {
                recommendVideos.addAll(data.getData().getRecommendVideos());
                recommendAdapter.notifyDataSetChanged();
                recommendPage++;
            } else if (recommendVideos.size() == data.getData().getTotalCount()) {
                if (recommendVideos.size() > 2) {
                    recommendAdapter.setLoading(true);
                }
                recommendSpring.setEnableFooter(false); //禁用 footer
            }
            // videoInfo and authorId are replaced on every successful response, including footer
            // pages, and the header buttons act on them.
            videoInfo = data.getData().getInfos();
            authorId = data.getData().getInfos().getUserId();
            nameText.setText(data.getData().getInfos().getAccount());
            videoView.setIsCollection(data.getData().getInfos().getLikeFlag());
            titleText.setText(data.getData().getInfos().getTitle());
            timeText.setText(data.getData().getInfos().getPublishTime());
            contentText.setText(data.getData().getInfos().getContent());
            // A missing or zero count hides the number but keeps its space, because INVISIBLE
            // still takes part in layout.
            if (data.getData().getInfos().getCommentNum() == null || data.getData().getInfos().getCommentNum().equals("0")) {
                commentNumText.setVisibility(View.INVISIBLE);
            } else {
                commentNumText.setVisibility(View.VISIBLE);
                commentNumText.setText(data.getData().getInfos().getCommentNum());
            }
            if (data.getData().getInfos().getGoodNum() == null || data.getData().getInfos().getGoodNum().equals("0")) {
                goodNumText.setVisibility(View.INVISIBLE);
            } else {
                goodNumText.setVisibility(View.VISIBLE);
                goodNumText.setText(data.getData().getInfos().getGoodNum());
            }
            // Rank code "1002" shows the verified badge; any other code hides it.
            if ("1002".equals(data.getData().getInfos().getRankCode())) {
                verifiedImage.setVisibility(View.VISIBLE);
            } else {
                verifiedImage.setVisibility(View.GONE);
            }
            if (data.getData().getInfos().getGoodFlag().equals("0")) {
                goodImage.setImageResource(R.drawable.good);
                goodNumText.setTextColor(getResources().getColor(R.color.color3));
            } else if (data.getData().getInfos().getGoodFlag().equals("1")) {
                goodImage.setImageResource(R.drawable.good_y);
                goodNumText.setTextColor(getResources().getColor(R.color.colord01414));
            }
            if (data.getData().getInfos().getLikeFlag().equals("0")) {
                collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
            } else if (data.getData().getInfos().getLikeFlag().equals("1")) {
                collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);

            }
            // The follow button is hidden when the author is the logged-in user; otherwise its
            // style follows attentionFlag.
            if (data.getData().getInfos().getUserId().equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                if (data.getData().getInfos().getAttentionFlag().equals("0")) {
                    followButton.setBackgroundResource(R.drawable.follow);
                    followButton.setText("+关注");
                    followButton.setTextColor(getResources().getColor(R.color.colorff8129));
                } else if (data.getData().getInfos().getAttentionFlag().equals("1")) {
                    followButton.setBackgroundResource(R.drawable.follow_y);
                    followButton.setText("已关注");
                    followButton.setTextColor(getResources().getColor(R.color.color9));
                }
            }
            if (data.getData().getInfos().getHeadImgUrl() != null && !"".equals(data.getData().getInfos().getHeadImgUrl())) {
                RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
                try {
                    Glide.with(VideoDetailActivity.this).load(data.getData().getInfos().getHeadImgUrl()).apply(options).into(headImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                headImage.setImageResource(R.drawable.user_default_head);
            }
        } else if ("200002".equals(data.getResultCode())) {
            Jzvd.releaseAllVideos();
            videoView.setVisibility(View.INVISIBLE);
            backButton.setColorFilter(getResources().getColor(R.color.black));
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.content_delete, getString(R.string.error_content_delete), "");
            stateView.setButtonVisibility(View.GONE);
        } else if ("200003".equals(data.getResultCode())) {
            Jzvd.releaseAllVideos();
            videoView.setVisibility(View.INVISIBLE);
            backButton.setColorFilter(getResources().getColor(R.color.black));
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.content_downline, getString(R.string.error_content_downline), "");
            stateView.setButtonVisibility(View.GONE);
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
        // Both steps run after every result code handled here, so neither the footer nor the
        // loading view stays up after a response.
        recommendSpring.E();
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * A comment like changes optimistically: goodNum is an int here and moves by one together with
     * the icon and colour. The request uses flag 2, so showCommentList does not act on its answer.
     */
    @Override
    public void onLike(View view, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            requestLike(comments.get(position).getId(), comments.get(position).getGoodFlag(), "4", position, 2);
            ImageView likeImage = view.findViewById(R.id.comment_good);
            TextView likeNum = view.findViewById(R.id.comment_goodnum);
            if ("0".equals(comments.get(position).getGoodFlag())) {
                comments.get(position).setGoodFlag("1");
                comments.get(position).setGoodNum(comments.get(position).getGoodNum() + 1);
                likeImage.setImageResource(R.drawable.news_detail_bottom_good_y);
                likeNum.setTextColor(Color.parseColor("#D01414"));
                likeNum.setText(comments.get(position).getGoodNum() + "");
            } else {
                comments.get(position).setGoodFlag("0");
                comments.get(position).setGoodNum(comments.get(position).getGoodNum() - 1);
                likeImage.setImageResource(R.drawable.list_item_good);
                likeNum.setTextColor(Color.parseColor("#999999"));
                likeNum.setText(comments.get(position).getGoodNum() + "");
            }
        } else {
            Intent intent = new Intent(this, PasswordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Applies the same reading-progress rules as the main player's state listener, except that a
     * recommended video reaching state 3 makes its own id the reward target.
     */
    @Override
    public void onVideoProgress(int nowState, int position) {
        // 状态 3 时继续阅读进度，0、1、5、6 时暂停
        switch (nowState) {
            case 3:
                if (dragProgress.getVisibility() == View.GONE) {
                    dragProgress.setVisibility(View.VISIBLE);
                }
                videoId = recommendVideos.get(position).getId();
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    dragProgress.setProgress(AppConstants.versionCode);
                    if (AppConstants.maxRetries != 1) {
                        // For example, an item resumed at 75 animates 25 percent over 40000 -
                        // 75*400 = 10000 ms.
                        dragProgress.animateProgress(100 - AppConstants.versionCode, 40000 - AppConstants.versionCode * (40000 / 100));
                    } else if (AppConstants.maxRetries == 1) {
                        if (AppConstants.versionCode != 100) {
                            dragProgress.animateProgress(100 - AppConstants.versionCode, 40000 - AppConstants.versionCode * (40000 / 100));
                        }
                    }
                } else {
                    dragProgress.setProgress(AppConstants.versionCode);
                    if (!prefs.getString2("currentTime").equals(dateFormat.format(new Date()))) {
                        promptCard.setVisibility(View.VISIBLE);
                        animateSlide(promptCard, 1);
                        promptText.setText("开始阅读，登录获得奖励");
                        scheduleHidePrompt(3000);
                        prefs.putString("currentTime", dateFormat.format(new Date()));
                    }
                    if (AppConstants.versionCode < 100) {
                        // For example, a logged-out bar at 90 animates 10 percent over 20000 -
                        // 90*200 = 2000 ms.
                        dragProgress.animateProgress(100 - AppConstants.versionCode, 20000 - AppConstants.versionCode * (20000 / 100));
                    } else if (canShowReward) {
                        promptCard.setVisibility(View.VISIBLE);
                        animateSlide(promptCard, 1);
                        promptText.setText("恭喜获得奖励，登录领取~");
                        scheduleHidePrompt(3000);
                        canShowReward = false;
                    }
                }
                break;
            case 5:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    dragProgress.pauseProgress();
                }
                break;
            case 1:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    dragProgress.pauseProgress();
                }
                break;
            case 6:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    dragProgress.pauseProgress();
                }
                break;
            case 0:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    dragProgress.pauseProgress();
                }
                break;
        }
    }

    /**
     * Copies a collection change made inside a list player back into the item's data and its
     * bottom icon, through the holder.
     */
    @Override
    public void onVideoShare(RecyclerView.ViewHolder holder, String likeFlag, int position) {
        recommendVideos.get(position).setLikeFlag(likeFlag);
        if (likeFlag.equals("0")) {
            ((VideoDetailAdapter.VideoDetailViewHolder) holder).collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
        } else if (likeFlag.equals("1")) {
            ((VideoDetailAdapter.VideoDetailViewHolder) holder).collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);

        }
    }

    /**
     * A recommendation like changes optimistically. goodNum is a string parsed each time, so "7"
     * becomes "8" on a like. The count shows when above 0 and hides at 0 or below. A parse error
     * is printed and skips the rest of that branch, including the flag flip.
     */
    @Override
    public void onGoodClick(View view, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            requestLike(recommendVideos.get(position).getId(), recommendVideos.get(position).getGoodFlag(), "2", -1, 2);
            ImageView goodImage = view.findViewById(R.id.video_detail_recycler_item_good_img);
            TextView goodNum = view.findViewById(R.id.video_detail_recycler_item_good_num);
            if ("0".equals(recommendVideos.get(position).getGoodFlag())) {
                try {
                    goodImage.setImageResource(R.drawable.good_y);
                    goodNum.setTextColor(getResources().getColor(R.color.colord01414));
                    goodNum.setText((Integer.parseInt(recommendVideos.get(position).getGoodNum()) + 1) + "");
                    recommendVideos.get(position).setGoodFlag("1");
                    recommendVideos.get(position).setGoodNum((Integer.parseInt(recommendVideos.get(position).getGoodNum()) + 1) + "");
                    if (Integer.parseInt(recommendVideos.get(position).getGoodNum()) > 0) {
                        goodNum.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("1".equals(recommendVideos.get(position).getGoodFlag())) {
                try {
                    goodImage.setImageResource(R.drawable.good);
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
            Intent intent = new Intent(this, PasswordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the author's home page with type "0" for the logged-in user's own id and "1" for any
     * other id; a missing or empty id only shows a toast.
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
     * Flips the item's follow button at once. onFollowStateChanged flips the stored attentionFlag
     * only after a successful answer, so the data catches up later than the button.
     */
    @Override
    public void onFollowClick(View view, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            requestFollow(recommendVideos.get(position).getAttentionFlag(), position);
            TextView followText = (TextView) view;
            if ("0".equals(recommendVideos.get(position).getAttentionFlag())) {
                followText.setBackgroundResource(R.drawable.follow_y);
                followText.setText("已关注");
                followText.setTextColor(getResources().getColor(R.color.color9));
            } else if ("1".equals(recommendVideos.get(position).getAttentionFlag())) {
                followText.setBackgroundResource(R.drawable.follow);
                followText.setText("+关注");
                followText.setTextColor(getResources().getColor(R.color.colorff8129));
            }
        } else {
            Intent intent = new Intent(this, PasswordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows the new text without reloading. A top-level comment is built from stored profile
     * values with the time "刚刚" and put first in the list; a reply is put first in its target's
     * reply list.
     */
    @Override
    public void showReply(CommentBean data, String reply) {
        if ("1000".equals(data.getResultCode())) {
            ToastUtils.showShort("发布成功");
            if (commentType == 1) {
                if (commentEmptyLayout.getVisibility() == View.VISIBLE) {
                    commentEmptyLayout.setVisibility(View.GONE);
                }
                CommentListBean.DataBean.CommentsBean commentsBean = new CommentListBean.DataBean.CommentsBean(data.getData().getId(), reply,
                        "刚刚", prefs.getString2("userheadimg"), prefs.getString2("username"), 0, "", "0", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"),
                        prefs.getString2("rankCode"), new ArrayList<CommentListBean.DataBean.CommentsBean.CommentBackListBean>());
                comments.add(0, commentsBean);
            } else {
                comments.get(commentPosition).getCommentBackList().add(0, new CommentListBean.DataBean.CommentsBean.CommentBackListBean(data.getData().getId(), reply, prefs.getString2("username")));
            }
            // For the main video, the header count goes up by one, starting from "0" if it was
            // hidden, and a sticky VideoCommentEvent carries the launcher's position. For a list
            // video, the counter in the child view at listPosition goes up instead.
            if (listPosition == -1) {
                if (commentNumText.getVisibility() != View.VISIBLE) {
                    commentNumText.setVisibility(View.VISIBLE);
                    commentNumText.setText("0");
                }
                try {
                    commentNumText.setText((Integer.parseInt(commentNumText.getText().toString()) + 1) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().postSticky(new VideoCommentEvent(getIntent().getIntExtra("videoPostion", -1), 1, getIntent().getStringExtra("videoPageType")));
            } else {
                TextView commentNum = recommendRecycler.getLayoutManager().getChildAt(listPosition).findViewById(R.id.video_detail_recycler_item_comment_num);
                if (commentNum.getVisibility() != View.VISIBLE) {
                    commentNum.setVisibility(View.VISIBLE);
                    commentNum.setText("0");
                }
                try {
                    commentNum.setText((Integer.parseInt(commentNum.getText().toString()) + 1) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            commentAdapter.notifyDataSetChanged();
            // A positive jtb in the answer shows the comment-reward toast with that amount.
            if (data.getData().getJtb() > 0) {
                new CustomizeToastUtil(this, R.layout.get_coin, "评论奖励", "+" + data.getData().getJtb() + "JTB").show();
            }
        } else if ("300006".equals(data.getResultCode())) {
            ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
        } else {
            ToastUtils.showShort("发布失败");
        }
    }

    /**
     * Only a successful result changes state. Position -1 toggles videoInfo's flag and restyles
     * the header button; any other position only toggles the item's flag, because onFollowClick
     * has already restyled its button.
     */
    @Override
    public void onFollowStateChanged(FollowBean data, int position) {
        if ("1000".equals(data.getResultCode())) {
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
                if ("0".equals(recommendVideos.get(position).getAttentionFlag())) {
                    recommendVideos.get(position).setAttentionFlag("1");
                } else {
                    recommendVideos.get(position).setAttentionFlag("0");
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort("发布失败");
    }

    /**
     * Opens the comment panel for a recommended item after scrolling its video to the top of the
     * page. For the last item the placeholder is shown first, and the measuring waits 100 ms after
     * that.
     */
    @Override
    public void onCommentClick(View view, final int position) {
        if (position == recommendVideos.size() - 1) {
            placeholderText.setVisibility(View.VISIBLE);
        }
        new CountDownTimer(100, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                MyDetailVideoView detailVideoView = recommendRecycler.getLayoutManager().getChildAt(position).findViewById(R.id.video_detail_recycler_item_video);
                Rect rect = new Rect();
                detailVideoView.getGlobalVisibleRect(rect);
                int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
                // The system status_bar_height is subtracted and StatusBarUtils' height added, so
                // when the two are equal they cancel. Then a top at 400 with scrollY 1000 scrolls
                // to 1400. When the top equals the status bar height, the target is scrollY minus
                // height minus rect.bottom: a 600 px video ending at 460 gives scrollY - 140.
                if (rect.top != getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"))) {
                    scrollView.scrollTo(0, rect.top + scrollY - statusBarHeight + StatusBarUtils.getStatusBarHeight(VideoDetailActivity.this));
                } else {
                    scrollView.scrollTo(0, scrollY - (detailVideoView.getHeight() - rect.bottom) - statusBarHeight + StatusBarUtils.getStatusBarHeight(VideoDetailActivity.this));
                }
                // listPosition and videoId now point at this item, so replies, counters and reward
                // requests apply to it.
                listPosition = position;
                videoId = recommendVideos.get(position).getId();
                loadComments(videoId);
                commentLayout.setVisibility(View.VISIBLE);
                slideLayout(commentLayout, 1);
                setScrollTouchEnabled(true);
            }//结束后调用函数
        }.start();
    }

    @Override
    public void showErrorMessage() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Single click handler for the header, the bottom bar, the comment panel and the prompt views,
     * chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_video_detail_back:
                finish();
                break;
            case R.id.video_detail_share:
                // Builds the share card from videoInfo, so it needs an earlier successful
                // showDetail.
                showShareDialog(VideoDetailActivity.this, videoInfo.getShareUrl(), videoInfo.getTitle(), "        ", videoInfo.getVideoCover(), videoInfo.getLikeFlag(), "2", -1, videoInfo.getId(), "2");
                break;
            case R.id.video_detail_collection:
                // The main collection waits for the server: requestLike with position -1 and flag
                // 1 lets showCommentList flip the icon only after success.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    requestLike(videoInfo.getId(), videoInfo.getLikeFlag(), "2", -1, 1);
                } else {
                    Intent intent = new Intent(this, PasswordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.video_detail_comment:
                // Points the panel at the main video, and scrolls to the top while the panel is
                // open.
                listPosition = -1;
                videoId = getIntent().getStringExtra("videoId");
                loadComments(videoId);
                commentLayout.setVisibility(View.VISIBLE);
                slideLayout(commentLayout, 1);
                scrollView.scrollTo(0, 0);
                setScrollTouchEnabled(true);
                break;
            case R.id.video_detail_comment_layout_close:
                // Resets paging and clears the held comments so the next opening starts fresh,
                // unfreezes scrolling, and returns to the top only for the main video.
                placeholderText.setVisibility(View.GONE);
                slideLayout(commentLayout, 2);
                commentLayout.setVisibility(View.GONE);
                commentPage = 1;
                comments.clear();
                setScrollTouchEnabled(false);
                if (listPosition == -1) {
                    scrollView.scrollTo(0, 0);
                }
                break;
            case R.id.video_detail_comment_layout_edit_comment:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    if (prefs.getString2("prohibitCodes").contains("100006")) {
                        ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
                    } else {
                        // commentType 1 makes submitComment publish a new top-level comment rather
                        // than a reply.
                        commentType = 1;
                        commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                    }
                } else {
                    Intent intent = new Intent(this, PasswordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.video_detail_follow:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    requestFollow(videoInfo.getAttentionFlag(), -1);
                } else {
                    Intent intent = new Intent(this, PasswordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.video_detail_good:
                // The main-video like updates at once, like the list version, and also posts a
                // sticky VideoGoodEvent of +1 or -1 for the launcher's position when videoPageType
                // is "fragment" or "tag".
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    requestLike(videoInfo.getId(), videoInfo.getGoodFlag(), "2", -1, 2);
                    if (videoInfo.getGoodFlag().equals("0")) {
                        try {
                            goodImage.setImageResource(R.drawable.good_y);
                            goodNumText.setTextColor(getResources().getColor(R.color.colord01414));
                            goodNumText.setText((Integer.parseInt(videoInfo.getGoodNum()) + 1) + "");
                            videoInfo.setGoodNum((Integer.parseInt(videoInfo.getGoodNum()) + 1) + "");
                            if (Integer.parseInt(videoInfo.getGoodNum()) > 0) {
                                goodNumText.setVisibility(View.VISIBLE);
                            }
                            if (getIntent().getStringExtra("videoPageType") != null) {
                                if (getIntent().getStringExtra("videoPageType").equals("fragment")) {
                                    EventBus.getDefault().postSticky(new VideoGoodEvent(getIntent().getIntExtra("videoPostion", -1), 1, getIntent().getStringExtra("videoPageType")));
                                } else if (getIntent().getStringExtra("videoPageType").equals("tag")) {
                                    EventBus.getDefault().postSticky(new VideoGoodEvent(getIntent().getIntExtra("videoPostion", -1), 1, getIntent().getStringExtra("videoPageType")));
                                }
                            }
                            videoInfo.setGoodFlag("1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (videoInfo.getGoodFlag().equals("1")) {
                        try {
                            goodImage.setImageResource(R.drawable.good);
                            goodNumText.setTextColor(getResources().getColor(R.color.color3));
                            goodNumText.setText((Integer.parseInt(videoInfo.getGoodNum()) - 1) + "");
                            videoInfo.setGoodNum((Integer.parseInt(videoInfo.getGoodNum()) - 1) + "");
                            if (Integer.parseInt(videoInfo.getGoodNum()) <= 0) {
                                goodNumText.setVisibility(View.INVISIBLE);
                            }
                            if (getIntent().getStringExtra("videoPageType") != null) {
                                if (getIntent().getStringExtra("videoPageType").equals("fragment")) {
                                    EventBus.getDefault().postSticky(new VideoGoodEvent(getIntent().getIntExtra("videoPostion", -1), -1, getIntent().getStringExtra("videoPageType")));
                                } else if (getIntent().getStringExtra("videoPageType").equals("tag")) {
                                    EventBus.getDefault().postSticky(new VideoGoodEvent(getIntent().getIntExtra("videoPostion", -1), -1, getIntent().getStringExtra("videoPageType")));
                                }
                            }
                            videoInfo.setGoodFlag("0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Intent intent = new Intent(this, PasswordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.video_detail_not_login_prompt_button:
                Intent intent = new Intent(this, PasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.video_detail_drag_progress:
                // For a logged-in user who is online, tapping the bar fetches the reward rules
                // under a loading dialog, which each read-rule callback dismisses.
                if (cn.com.jt11.trafficnews.common.utils.NetworkUtils.isConnected()) {
                    if (prefs.getIntOrMinusOne("islogin") == 1) {
                        loadingDialog = new QMUITipDialog.Builder(VideoDetailActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
                        loadingDialog.show();
                        Map map = new HashMap();
                        map.put("userId", prefs.getString2("userId"));
                        new ReadRuleContentPresenter(this).loadData(SharedPrefs.apiUrl + "/jtb/readRule", map);
                    } else {
                        Intent intentt = new Intent(this, PasswordActivity.class);
                        startActivity(intentt);
                    }
                } else {
                    ToastUtils.showShort("暂无网络连接");
                }
                break;
            case R.id.video_detail_openUp:
                textLayout.setVisibility(View.VISIBLE);
                openUpButton.setVisibility(View.GONE);
                break;
            case R.id.video_detail_user:
                // Opens the main author's page with the same type rule as onUserClick, using
                // authorId from showDetail.
                if (authorId != null && !authorId.equals("")) {
                    Intent homePageintent = new Intent(this, HomePageActivity.class);
                    homePageintent.putExtra("userId", authorId);
                    if (authorId.equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
                        homePageintent.putExtra("type", "0");
                    } else {
                        homePageintent.putExtra("type", "1");
                    }
                    startActivity(homePageintent);
                } else {
                    ToastUtils.showShort("此用户暂不支持查看主页");
                }
                break;
        }
    }

    /**
     * Returning to portrait restores the top bar and the recommendation list and hides the
     * placeholder; after a main-video fullscreen (scrollResetState 1), the page also scrolls to
     * the top 50 ms later.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            topLayout.setVisibility(View.VISIBLE);
            placeholderText.setVisibility(View.GONE);
            recommendRecycler.setVisibility(View.VISIBLE);
            if (scrollResetState == 1) {
                new CountDownTimer(50, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        scrollView.scrollTo(0, 0);
                    }//结束后调用函数
                }.start();
            }
        }
    }

    /**
     * Loads the detail only when online; otherwise it shows the no-network state, whose button
     * retries.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        initViews();
        if (NetworkUtils.isConnected()) {
            loadVideoDetail();
        } else {
            loadingLayout.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Back first lets the player leave its fullscreen, and on a second path a landscape screen
     * returns to portrait. Both paths return false without calling super, so the activity stays
     * open, and after a main-video fullscreen they scroll to the top after 50 ms. Only a portrait
     * back with no player to leave finishes the activity.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Configuration configuration = getResources().getConfiguration();
            if (Jzvd.backPress()) {
                Jzvd.backPress();
                if (scrollResetState == 1) {
                    new CountDownTimer(50, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            scrollView.scrollTo(0, 0);
                        }//结束后调用函数
                    }.start();
                }
                return false;
            } else if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                //切换为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (scrollResetState == 1) {
                    new CountDownTimer(50, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            scrollView.scrollTo(0, 0);
                        }//结束后调用函数
                    }.start();
                }
                return false;
            } else {
                //竖屏回退
                finish();
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Releases all players, so playback stops whenever the page leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setImmersiveUi(getWindow().getDecorView());
    }

    /**
     * Stops and cancels the reading animation and hides the bar; the state 3 handlers show it
     * again when a video resumes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (dragProgress != null) {
            dragProgress.pauseProgress();
            dragProgress.cancelProgress();
        }
        dragProgress.setVisibility(View.GONE);
    }

    /**
     * Opens the comment author's home page, with type "0" for the logged-in user and "1" for
     * anyone else.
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

    /**
     * Shares a recommended item using its own URL, title and cover.
     */
    @Override
    public void onShareClick(View view, int position) {
        showShareDialog(VideoDetailActivity.this, recommendVideos.get(position).getShareUrl(), recommendVideos.get(position).getTitle(), "        ", recommendVideos.get(position).getVideoCover(), recommendVideos.get(position).getLikeFlag(), "2", -1, recommendVideos.get(position).getId(), "2");
    }

    @Override
    public void showReadRuleContentError() {
        loadingDialog.dismiss();
    }

    /**
     * Dismisses the loading dialog and, on "1000", shows the rule sheet with the earned amount,
     * the rule text and the finish flag.
     */
    @Override
    public void showReadRuleContent(ReadRuleBean data) {
        loadingDialog.dismiss();
        if ("1000".equals(data.getResultCode())) {
            showReadRuleDialog(data.getData().getJtb() + "", data.getData().getRule(), data.getData().getFinish());
        } else {
            ToastUtils.showShort("请求失败");
        }
    }

    /**
     * Handles answers to requestLike. Only the main video's collection (likeType 1, position -1)
     * is acted on: likeFlag flips, the icon and the player follow, a toast shows, and a sticky
     * VideoCollectEvent of 1 or 0 is posted for videoPageType "fragment" or "tag".
     */
    @Override
    public void showCommentList(cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean data, int position, int likeType) {
        if ("1000".equals(data.getResultCode())) {
            if (likeType == 1 && position == -1) {
                if (videoInfo.getLikeFlag().equals("0")) {
                    ToastUtils.showShort("已收藏");
                    videoInfo.setLikeFlag("1");
                    collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
                    videoView.setIsCollection("1");
                    if (getIntent().getStringExtra("videoPageType") != null) {
                        if (getIntent().getStringExtra("videoPageType").equals("fragment")) {
                            EventBus.getDefault().postSticky(new VideoCollectEvent(getIntent().getIntExtra("videoPostion", -1), 1, getIntent().getStringExtra("videoPageType")));
                        } else if (getIntent().getStringExtra("videoPageType").equals("tag")) {
                            EventBus.getDefault().postSticky(new VideoCollectEvent(getIntent().getIntExtra("videoPostion", -1), 1, getIntent().getStringExtra("videoPageType")));
                        }
                    }
                } else if (videoInfo.getLikeFlag().equals("1")) {
                    ToastUtils.showShort("取消收藏");
                    videoInfo.setLikeFlag("0");
                    collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
                    videoView.setIsCollection("0");
                    if (getIntent().getStringExtra("videoPageType") != null) {
                        if (getIntent().getStringExtra("videoPageType").equals("fragment")) {
                            EventBus.getDefault().postSticky(new VideoCollectEvent(getIntent().getIntExtra("videoPostion", -1), 0, getIntent().getStringExtra("videoPageType")));
                        } else if (getIntent().getStringExtra("videoPageType").equals("tag")) {
                            EventBus.getDefault().postSticky(new VideoCollectEvent(getIntent().getIntExtra("videoPostion", -1), 0, getIntent().getStringExtra("videoPageType")));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showCommentListError() {
    }

    @Override
    public void showCommentListFailure(String msg) {
    }

    @Override
    public String getHint() {
        return "写评论...";
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void showFollowErrorMessage() {

    }

    @Override
    public void showFollowFailureMessage(String msg) {

    }

    @Override
    public void showEmpty() {

    }
}
