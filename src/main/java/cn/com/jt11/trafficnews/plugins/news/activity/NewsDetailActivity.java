/*
 * Shows one news article: it fetches the article detail from the server using the newsId passed in
 * the launching intent, fills the toolbar and bottom bar, loads the article page (or a video) into
 * the web view, lists hot comments and stores a local read-history row. It also drives a
 * reading-progress widget whose value lives in the static Config.retryTimes, so progress carries
 * over between articles. Scrolling resumes the progress, and a shared 3-second countdown pauses it
 * again; when progress completes, a logged-in user asks the server for a reading reward. Like,
 * follow and comment actions post requests through presenters and update the screen right away
 * with local toggles.
 */
package cn.com.jt11.trafficnews.plugins.news.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.jakewharton.rxbinding3.view.RxView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.greendao.gen.GreenBeanDao;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
import cn.com.jt11.trafficnews.common.utils.Config;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.UrlUtils;
import cn.com.jt11.trafficnews.common.view.MyScrollView;
import cn.com.jt11.trafficnews.news.comment.presenter.CommentPresenter;
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.news.follow.presenter.FollowPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.readrulecontent.ReadRuleContentPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.comment.CommentView;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.feature.news.mvp.view.follow.NewsFollowView;
import cn.com.jt11.trafficnews.feature.news.mvp.view.readrulecontent.ReadRuleContentView;
import cn.com.jt11.trafficnews.presenter.jtb.VideoJtbPresenter;
import cn.com.jt11.trafficnews.video.view.jtb.VideoJtbView;
import cn.com.jt11.trafficnews.plugins.comment.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.HotCommentsAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailParser;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean.DataBean.HotCommentsBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;
import cn.com.jt11.trafficnews.plugins.news.utils.FontSizeDialogManager;
import cn.com.jt11.trafficnews.plugins.news.utils.ShareUtils;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentDialogFragment;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentCallback;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailChromeClient;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailListView;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebView;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebViewClient;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.DragProgressView;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;
import cn.com.jt11.trafficnews.view.SlidingActivity;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * 新闻详情界面类
 */

public class NewsDetailActivity extends SlidingActivity implements CommentListView,
        CommentView, HotCommentsAdapter.OnCommentActionListener, CommentCallback, View.OnClickListener, NewsFollowView, VideoJtbView, ReadRuleContentView {

    /**
     * Made visible in initViews. Hidden 200 ms after the web page reports 100% progress, or at
     * once when the detail request fails.
     */
    AutoRelativeLayout loadingLayout;//加载布局
    AutoRelativeLayout finishLayout;//完成按钮
    TextView followButton;//关注按钮
    AutoRelativeLayout likeLayout;//点赞布局
    ImageView likeImage;//点赞图片
    TextView likeNumText;//点赞数量控件
    TextView commentNumText;//评论数量控件
    AutoRelativeLayout replyButtonLayout;//发表评论按钮布局
    ImageButton shareButton;//分享按钮
    ImageButton fontButton;//字体按钮
    ImageView userHeadImage;//用户头像控件
    TextView toolbarTitle;//标题栏标题控件
    ImageView backToTopImage;//返回顶部图片
    AutoRelativeLayout networkErrorLayout;//网络异常布局
    ImageView networkErrorImage;//网络异常图片
    TextView networkErrorText;//网络异常文字
    TextView networkRetryButton;//网络异常重试按钮
    AutoRelativeLayout commentNullLayout;//评论空白布局
    DragProgressView dragProgressView;//拖动进度条view
    CardView loginPromptCard;//没有登录提示条
    TextView loginPromptButton;//提示条马上登录按钮
    TextView loginPromptText;//提示条文字
    JzvdStd videoPlayer;//视频播放器
    AutoRelativeLayout replyLayout;//评论布局
    ImageView userVImage;//用户V图标
    private AutoRelativeLayout unusedLayout;
    /**
     * Used as the scroll distance, in pixels, past which the back-to-top button appears. It stays
     * 0 if reading the display width throws, and then any positive scroll shows the button.
     */
    private int screenWidth;
    private String newsId;//新闻唯一标识
    /**
     * Backing list shared with commentAdapter. It is changed in place (addAll, add at 0, flag
     * edits) and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<HotCommentsBean> hotComments;
    private HotCommentsAdapter commentAdapter;
    private String authorUserId;//作者唯一标识
    private DetailListView detailListView;
    /**
     * "0" means not following. Any other value from the server is treated as following by
     * toggleFollow and by the styling in showData.
     */
    private String followFlag = "0";//关注标识
    /**
     * "0" means not liked. Filled from the server value by string concatenation, so a numeric flag
     * becomes its decimal text.
     */
    private String likeFlag = "0";//点赞标识
    private String commentId;//评论id
    private String contentType;
    private CommentDialogFragment commentDialog;
    private DetailWebView detailWebView;
    /**
     * Set by onComment (0) or onReplyClick (1) before the dialog opens. Read later by
     * submitComment and showComment, so it must be set before the user submits.
     */
    private int commentMode;//评论标识，0代表回复文章，1代表回复评论
    private NewsInfo readRecord;
    private QMUITipDialog waitDialog;
    private SimpleDateFormat dateFormat;
    /**
     * Only one countdown exists at a time, because startReadCountDown cancels the previous one.
     * Progress pauses and prompt hiding therefore share this timer.
     */
    private CountDownTimer readTimer;
    private int unusedInt;
    /**
     * Created while the activity is constructed, so posted runnables run on that thread's looper.
     */
    private Handler handler = new Handler();
    private CustomizeToastUtil toastView;
    /**
     * Server-given cap on hot comments. A freshly posted article comment is inserted locally only
     * while the list is shorter than this.
     */
    private int hotCommentNum;
    private ArticleDetailBean articleDetail;
    private String articleId;
    /**
     * Local like counter, changed by toggleLike. It drives the text until the count passes 999.
     */
    private int likeCount;
    private int commentCount;
    private GreenBeanDao greenBeanDao;
    MyScrollView scrollView;//自定义的scrollview
    private Intent intent;
    private SharedPrefs prefsHelper;

    @Override
    public void onNoData() {

    }

    @Override
    public void showCommentList(CommentBean bean, int type, int queryType) {
        "1000".equals(bean.getResultCode());
    }

    @Override
    public void showCommentListError() {

    }

    @Override
    public void showCommentListFailure(String message) {

    }

    @Override
    public void showFollow(FollowBean bean) {

    }

    @Override
    public void showFollowErrorMessage() {

    }

    @Override
    public void showFollowFailureMessage(String message) {

    }

    /**
     * 关注用户
     * 1-关注，0-取消
     *
     * @param followFlag 关注类型
     */
    private void updateFollow(String followFlag) {
        // Raw map sent as form parameters. The event is the opposite of the current flag, so the
        // request asks for the state the user is switching to.
        Map params = new HashMap<>();
        params.put("clientId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("befocusId", authorUserId);
        // Example: flag "0" (not following) sends followEvent "1"; flag "1" sends "0". onClick
        // calls this before toggleFollow flips the flag, so the flag still holds the old state
        // here.
        if ("0".equals(followFlag)) {
            params.put("followEvent", "1");
        } else {
            params.put("followEvent", "0");
        }
        // A new presenter is made per call. The follow state shown on screen comes from
        // toggleFollow in onClick, not from the response.
        new FollowPresenter(this).followUser(SharedPrefs.apiUrl + "/v1/cms/attentionInfo/updateFollow", params);
    }

    /**
     * 点赞
     *
     * @param id       点赞Id
     * @param likeType 点赞类型
     */
    private void doGood(final String id, String goodFlag, String likeType) {
        // Likes or unlikes a hot comment. goodEvent is the inverse of the current goodFlag, so it
        // must be called before the caller flips that flag.
        Map params = new HashMap<>();
        params.put("linkId", id);
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        if ("0".equals(goodFlag)) {
            params.put("goodEvent", "1");
        } else {
            params.put("goodEvent", "0");
        }
        params.put("goodType", likeType);
        // Routed through CommentListPresenter with -1 and 2. doLike uses 1, so the two requests
        // are told apart only by these trailing arguments.
        new CommentListPresenter(this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doGood/doGood", params, -1, 2);
    }

    /**
     * 点赞
     *
     * @param id       点赞Id
     * @param likeType 点赞类型
     */
    private void doLike(final String id, String likeFlag, String likeType) {
        // Likes or unlikes the article itself. It uses the same inverted-flag rule as doGood, but
        // a different endpoint.
        Map params = new HashMap<>();
        params.put("linkId", id);
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        if ("0".equals(likeFlag)) {
            params.put("goodEvent", "1");
        } else {
            params.put("goodEvent", "0");
        }
        params.put("goodType", likeType);
        new CommentListPresenter(this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doLike/doLike", params, -1, 1);
    }

    /**
     * 初始化热点评论列表
     */
    private void initCommentList() {
        // Creates the list and adapter that showData fills. This must run before the detail
        // response arrives, because that callback adds to hotComments and notifies commentAdapter.
        hotComments = new ArrayList<HotCommentsBean>();
        commentAdapter = new HotCommentsAdapter(hotComments, this);
        commentAdapter.setListener(this);
        detailListView.setAdapter(commentAdapter);
    }

    @SuppressLint({"WrongViewCast", "NewApi"})
    private void initViews() {
        intent = getIntent();
        videoPlayer = findViewById(R.id.news_detail_video);
        networkErrorLayout = findViewById(R.id.news_detail_network_null);
        networkErrorImage = findViewById(R.id.news_detail_network_img);
        networkErrorText = findViewById(R.id.news_detail_network_text);
        networkRetryButton = findViewById(R.id.news_detail_network_retry);
        networkRetryButton.setOnClickListener(this);
        // Formats the date at day granularity. Comparing it with the stored "currentTime" string
        // limits the logged-out prompt to once per calendar day.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        loginPromptCard = (CardView) findViewById(R.id.news_detail_not_login_prompt);
        loginPromptText = (TextView) findViewById(R.id.news_detail_not_login_prompt_text);
        loginPromptButton = (TextView) findViewById(R.id.news_detail_not_login_prompt_button);
        loginPromptButton.setOnClickListener(this);
        //返回顶部对象
        backToTopImage = (ImageView) findViewById(R.id.news_detail_backtop);
        backToTopImage.setOnClickListener(this);
        //进度条对象
        dragProgressView = (DragProgressView) findViewById(R.id.news_detail_drag_progress);
        dragProgressView.setOnClickListener(this);
        //进度条监听
        dragProgressView.setProgressListener(new DragProgressView.DragProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Stored statically so that showData and onRestart, here or in another article
                // screen, resume the bar from the same value.
                Config.retryTimes = progress;
            }

            @Override
            public void onComplete() {
                // Logged-in users ask the server for a reading reward, and the answer comes back
                // in showVideoJtb. Others get a slide-in prompt that countdown type 2 hides after
                // 3 s.
                if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
                    Map params = new HashMap<>();
                    params.put("userId", prefsHelper.getString("userId"));
                    params.put("newsId", articleId);
                    params.put("contentType", contentType);
                    new VideoJtbPresenter(NewsDetailActivity.this).loadJtbVideos(SharedPrefs.apiUrl + "/jtb/readJtb", params);
                } else {
                    loginPromptCard.setVisibility(View.VISIBLE);
                    slideView(loginPromptCard, 1);
                    //修改提示条文字内容
                    loginPromptText.setText("恭喜获得奖励，登录领取~");
                    startReadCountDown(2, 3000);
                }
            }
        });
        replyLayout = (AutoRelativeLayout) findViewById(R.id.tvReply);
        detailListView = (DetailListView) findViewById(R.id.news_detail_listview);
        userVImage = (ImageView) findViewById(R.id.user_v);
        // Assigned before any scroll or progress callback can fire. Those callbacks, and showData,
        // read it without a null check.
        prefsHelper = SharedPrefs.getInstance();
        //自定义的scrollview对象
        scrollView = (MyScrollView) findViewById(R.id.scrollView);
        //详情自定义webview对象
        detailWebView = (DetailWebView) findViewById(R.id.webview);
        detailWebView.setActivity(NewsDetailActivity.this);
        //设置WebView长按事件
        detailWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //设置加载效果
        loadingLayout = (AutoRelativeLayout) findViewById(R.id.news_detail_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        //关闭按钮
        finishLayout = (AutoRelativeLayout) findViewById(R.id.onfinish);
        //关注按钮
        followButton = (TextView) findViewById(R.id.news_detail_toolbar_follow);
        // Stays hidden until a successful detail response makes it visible.
        followButton.setVisibility(View.GONE);
        //点赞布局
        likeLayout = (AutoRelativeLayout) findViewById(R.id.news_detail_bottom_good);
        //点赞图片
        likeImage = (ImageView) findViewById(R.id.news_detail_bottom_good_img);
        //点赞数量控件
        likeNumText = (TextView) findViewById(R.id.news_detail_bottom_goodnum);
        //评论布局
        replyButtonLayout = (AutoRelativeLayout) findViewById(R.id.news_detail_bottom_reply);
        //分享按钮
        shareButton = (ImageButton) findViewById(R.id.news_detail_bottom_share);
        //评论数量控件
        commentNumText = (TextView) findViewById(R.id.news_detail_bottom_commentnum);
        //用户头像
        userHeadImage = (ImageView) findViewById(R.id.news_detail_toolbar_userhead);
        userHeadImage.setOnClickListener(this);
        //标题
        toolbarTitle = (TextView) findViewById(R.id.news_detail_toolbar_title);
        //评论空白布局
        commentNullLayout = (AutoRelativeLayout) findViewById(R.id.comment_null);
        //评论布局
        commentDialog = new CommentDialogFragment();
        //字体按钮
        fontButton = (ImageButton) findViewById(R.id.news_detail_bottom_font);
        finishLayout.setOnClickListener(this);
        followButton.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        replyButtonLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        // If this throws, screenWidth keeps its default of 0.
        try {
            this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: with a 1080-pixel-wide display, the button appears at scrollY 1081 and is made
        // invisible again at 1080 or less.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                try {
                    if (scrollY > screenWidth) {
                        backToTopImage.setVisibility(View.VISIBLE);
                    } else {
                        backToTopImage.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //监听scrollview滑动是否停止
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
                    try {
                        // Reads the private "mScroller" field declared on the superclass of
                        // MyScrollView's class. If that field is missing, the exception is caught,
                        // no countdown starts, but the resume check below still runs.
                        Class cls = scrollView.getClass().getSuperclass();
                        Field f = cls.getDeclaredField("mScroller");
                        f.setAccessible(true);
                        OverScroller scroller = (OverScroller) f.get(scrollView);
                        // computeScrollOffset returns true while a fling is still moving, and then
                        // nothing is done. Once it is at rest, the pause countdown is (re)started.
                        if (scroller.computeScrollOffset()) {

                        } else if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
                            startReadCountDown(1, 3000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When the widget reports status 1, it is resumed on any scroll change, before
                    // the countdown pauses it again.
                    if (dragProgressView.getProgressStatus() == 1) {
                        dragProgressView.resumeProgress();
                    }
                }
            }
        });
        //使用自定义的WebChromeClient来监听WebView加载进度
        detailWebView.setWebChromeClient(new DetailChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    //网页加载完成后
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }, 200);
                }
            }
        });
    }

    @NonNull
    private String joinThumbnailUrls() {
        // Joins the article's thumbnail URLs with "#$#$#$" and no trailing separator. For [a, b,
        // c] the result is "a#$#$#$b#$#$#$c". It returns "" when articleDetail is null or the list
        // is empty; the result goes into the read record.
        StringBuilder thumbnailUrlsBuilder = new StringBuilder();
        if (articleDetail != null) {
            ArrayList<String> thumbnailUrls = articleDetail.getThumbnailUrls();
            for (int i = 0; i < thumbnailUrls.size(); i++) {
                if (i == thumbnailUrls.size() - 1) {
                    //如果是最后一个图片url
                    thumbnailUrlsBuilder.append(thumbnailUrls.get(i));
                } else {
                    thumbnailUrlsBuilder.append(thumbnailUrls.get(i));
                    thumbnailUrlsBuilder.append("#$#$#$");
                }
            }
        }
        return thumbnailUrlsBuilder.toString();
    }

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21. This setting stops HTTPS pages from
            // loading HTTP subresources.
            detailWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Swaps in a client that refuses pages with certificate errors and opens video links in
        // the full-screen player instead of the web view.
        detailWebView.setWebViewClient(new DetailWebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The handler is cancelled before delegating to the parent client.
                sslErrorHandler.cancel();// 证书无效时不加载网页
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                HttpLogger.debug("onReceivedSslError: ");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                HttpLogger.debug("url:::::::::::::::::::::" + url);
                HttpLogger.debug("谁先走1111111111111111111111111");
                //手机视频直接启动全屏播放
                if (UrlUtils.isVideoUrl(url)) {
                    Jzvd.startFullscreen(NewsDetailActivity.this, JzvdStd.class, url, "");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void loadArticleDetail() {
        // Detail request keyed by the intent's newsId. queryType and systemType are fixed values
        // sent as they are.
        Map params = new HashMap<>();
        params.put("id", newsId);
        params.put("queryType", "1");
        params.put("systemType", "2");
        // Anonymous view that receives the parsed detail. Only result code "1000" fills the
        // screen; the failure callback shows the error panel.
        new DataPresenter<ArticleDetailParser>(new BaseView<ArticleDetailParser>() {
            @Override
            public void showData(ArticleDetailParser model) {
                if ("1000".equals(model.getResultCode())) {
                    replyLayout.setVisibility(View.VISIBLE);
                    followButton.setVisibility(View.VISIBLE);
                    //给文章详情实体类赋值
                    articleDetail = model.getData().getInfos();
                    hotCommentNum = model.getData().getHotCommentNum();
                    contentType = articleDetail.getContentType();
                    // Writes the read-history row before the UI is filled, using the joined
                    // thumbnail string.
                    saveReadRecord(articleDetail.getTitle(), articleDetail.getId(), joinThumbnailUrls(), contentType, articleDetail.getCoverNum(), articleDetail.getDuring());
                    String showUrl;
                    // Content type "4" shows the native player with the video URL and cover image.
                    // Type "3" loads the outside video link in the web view; every other type
                    // loads the article URL. An empty URL loads nothing.
                    if ("4".equals(contentType)) {
                        videoPlayer.setVisibility(View.VISIBLE);
                        videoPlayer.setUp(articleDetail.getVideoUrl(), "", 0);
                        Glide.with(NewsDetailActivity.this).load(articleDetail.getVideoCover()).into(videoPlayer.thumbImageView);
                    }
                    if ("3".equals(articleDetail.getContentType())) {
                        showUrl = articleDetail.getOutVideoLink();
                    } else {
                        showUrl = articleDetail.getUrl();
                    }
                    if (!TextUtils.isEmpty(showUrl)) {
                        detailWebView.loadUrl(showUrl);
                    }
                    //用户头像
                    if ("".equals(articleDetail.getHeadImg())) {
                        userHeadImage.setImageResource(R.drawable.user_default_head);
                    } else {
                        RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
                        try {
                            //加载头像数据
                            Glide.with(NewsDetailActivity.this).load(articleDetail.getHeadImg()).apply(options).into(userHeadImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //用户V图标
                    if ("1002".equals(articleDetail.getRankCode())) {
                        userVImage.setVisibility(View.VISIBLE);
                    } else {
                        userVImage.setVisibility(View.GONE);
                    }
                    // Hides the follow button when the author is the logged-in user. The null
                    // check keeps equals from being called on a missing id.
                    if (articleDetail.getUserId() != null && articleDetail.getUserId().equals(prefsHelper.getString("userId"))) {
                        followButton.setVisibility(View.GONE);
                    }
                    authorUserId = articleDetail.getUserId();
                    //赋值文章id
                    articleId = articleDetail.getId();
                    toolbarTitle.setText(articleDetail.getAcount());
                    //关注标识
                    followFlag = articleDetail.getAttentionFlag();
                    //点赞标识
                    likeFlag = "" + articleDetail.getLikeFlag();
                    commentCount = articleDetail.getCommentNum();
                    likeCount = articleDetail.getLikesNum();
                    //评论数量
                    if (articleDetail.getCommentNum() > 999) {
                        commentNumText.setText("999+");
                    } else {
                        commentNumText.setText("" + articleDetail.getCommentNum());
                    }
                    if (articleDetail.getLikesNum() > 999) {
                        likeNumText.setText("999+");
                    } else {
                        likeNumText.setText("" + articleDetail.getLikesNum());
                    }
                    // Appends the server's hot comments to the shared list and refreshes the
                    // adapter.
                    hotComments.addAll(model.getData().getComments());
                    commentAdapter.notifyDataSetChanged();
                    // Uses the same two visual states that toggleFollow switches between.
                    if ("0".equals(followFlag)) {
                        followButton.setBackgroundResource(R.drawable.follow);
                        followButton.setText("+关注");
                        followButton.setTextColor(Color.parseColor("#ff8129"));
                    } else {
                        followButton.setBackgroundResource(R.drawable.follow_y);
                        followButton.setText("已关注");
                        followButton.setTextColor(Color.parseColor("#999999"));
                    }
                    if ("0".equals(likeFlag)) {
                        likeImage.setImageResource(R.drawable.news_detail_bottom_favorite);
                    } else {
                        likeImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
                        likeNumText.setTextColor(Color.parseColor("#FAB731"));
                    }
                    hotComments.size();
                    //显示进度条
                    dragProgressView.setVisibility(View.VISIBLE);
                    // Logged in: the bar resumes from Config.retryTimes and animates the remaining
                    // part over a matching share of 30 s. Example: progress 40 animates 60 more
                    // over 30000 - 40*30000/100 = 18000 ms. Then a 3 s countdown pauses it unless
                    // the user scrolls.
                    if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
                        dragProgressView.setProgress(Config.retryTimes);
                        if (Config.maxRetries != 1) {
                            //如果没有完成今日所有阅读
                            dragProgressView.animateProgress(100 - Config.retryTimes, 30000 - (Config.retryTimes * 30000 / 100));
                            startReadCountDown(1, 3000);
                        } else if (Config.maxRetries == 1) {
                            if (Config.retryTimes == 100) {
                                //如果完成进度条是100
                            } else {
                                dragProgressView.animateProgress(100 - Config.retryTimes, 30000 - (Config.retryTimes * 30000 / 100));
                                startReadCountDown(1, 3000);
                            }
                        }
                    } else {
                        // Logged out: the once-a-day prompt shows if the stored date differs from
                        // today, and today's date is then saved. The bar uses a 20 s base.
                        // Example: progress 25 animates 75 over 20000 - 25*20000/100 = 15000 ms.
                        // At 100 or more, the reward prompt shows instead.
                        dragProgressView.setProgress(Config.retryTimes);
                        if ((!prefsHelper.getString("currentTime").equals(dateFormat.format(new Date())))) {
                            loginPromptCard.setVisibility(View.VISIBLE);
                            slideView(loginPromptCard, 1);
                            //修改提示条文字内容
                            loginPromptText.setText("开始阅读，登录获得奖励");
                            startReadCountDown(2, 3000);
                            prefsHelper.putString("currentTime", dateFormat.format(new Date()));
                        }
                        if (Config.retryTimes < 100) {
                            dragProgressView.animateProgress(100 - Config.retryTimes, 20000 - (Config.retryTimes * 20000 / 100));
                        } else {
                            loginPromptCard.setVisibility(View.VISIBLE);
                            slideView(loginPromptCard, 1);
                            //修改提示条文字内容
                            loginPromptText.setText("恭喜获得奖励，登录领取~");
                            startReadCountDown(2, 3000);
                        }
                    }
                }
            }

            @Override
            public void showFailureMessage(String code, String message) {
                // Codes "200002" and "200003" show their own image and text and hide the retry
                // button. Any other code shows the network-loss image with retry, which reloads
                // the detail.
                loadingLayout.setVisibility(View.GONE);
                if ("200002".equals(code)) {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    networkErrorImage.setImageResource(R.drawable.content_delete);
                    networkErrorText.setText(R.string.error_content_delete);
                    networkRetryButton.setVisibility(View.GONE);
                } else if ("200003".equals(code)) {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    networkErrorImage.setImageResource(R.drawable.content_downline);
                    networkErrorText.setText(R.string.error_content_downline);
                    networkRetryButton.setVisibility(View.GONE);
                } else {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    networkErrorImage.setImageResource(R.drawable.network_loss);
                    networkErrorText.setText(R.string.error_service);
                    networkRetryButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showFinish() {

            }
        }).requestData(SharedPrefs.apiUrl + "/v1/cms/news/getDetail", params, ArticleDetailParser.class);
    }

    private void saveReadRecord(String title, String id, String thumbnailUrls, String contentType, String coverNum, String during) {
        try {
            // Inserts a history row only when no row exists for this newsId and user, so reopening
            // an article adds nothing. Logged-out reads are stored under the fixed user id
            // "123456". Any database error is printed and ignored.
            greenBeanDao = BaseApplication.getInstance().getDaoSession().getGreenBeanDao();
            List<NewsInfo> newsInfos;
            //如果数据库查不到该条记录则插入
            if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
                // The lookup uses the intent's newsId, while the inserted row stores the article
                // id passed in.
                newsInfos = greenBeanDao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(newsId), GreenBeanDao.Properties.userId.eq(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))).list();
                if (newsInfos.size() == 0) {
                    readRecord = new NewsInfo(null, title, id, thumbnailUrls, 1, SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"), System.currentTimeMillis(), contentType, coverNum, during, "", "", 0);
                    greenBeanDao.insert(readRecord);
                }
            } else {
                newsInfos = greenBeanDao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(newsId), GreenBeanDao.Properties.userId.eq("123456")).list();
                if (newsInfos.size() == 0) {
                    readRecord = new NewsInfo(null, title, id, thumbnailUrls, 1, "123456", System.currentTimeMillis(), contentType, coverNum, during, "", "", 0);
                    greenBeanDao.insert(readRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始任务倒计时，结束时：
     * 1-暂停阅读进度条
     * 其它-隐藏登录提示条
     */

    private void startReadCountDown(int t, long num) {
        // Cancelling first keeps one pending countdown. Types 1 and 2 share readTimer, so a new
        // call of either type cancels a pending one of the other.
        if (readTimer != null) {
            readTimer.cancel();
        }
        // Interval equals duration, and onTick is empty, so only onFinish matters: after num ms,
        // type 1 pauses the progress bar and any other type slides the login prompt out.
        readTimer = new CountDownTimer(num, num) {
            //每隔countDownInterval时间后调用
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {
            }

            //计时完成时回调
            @Override
            public void onFinish() {
                // The null check keeps a late finish from touching the widget when it is missing.
                if (t == 1) {
                    if (dragProgressView != null) {
                        dragProgressView.pauseProgress();
                    }
                } else {
                    slideView(loginPromptCard, 2);
                }
            }
        };
        //CountDownTimer首次调用的时候需要调用start()
        readTimer.start();
    }

    /**
     * 隐藏和显示提示条
     *
     * @param toVisible 1-显示，2-隐藏
     */

    public void slideView(View view, final int toVisible) {
        // The offset is the view's current height. Type 1 slides it up from one height below into
        // place; any other value slides it down by its height over 300 ms.
        TranslateAnimation animation;
        if (toVisible == 1) {
            animation = new TranslateAnimation(0f, 0f, view.getHeight(), 0f);
        } else {
            animation = new TranslateAnimation(0f, 0f, 0f, view.getHeight());
        }
        animation.setDuration(300);
        // fillAfter false returns the view to its layout position after the animation. For hiding,
        // the listener below then sets it to GONE.
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This hides loginPromptCard whatever view was animated; every caller in this
                // class passes that card.
                if (toVisible == 2) {
                    loginPromptCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * 显示阅读规则内容
     *
     * @param jtbNum
     * @param rule
     * @param finish
     */
    private void showReadRuleDialog(String jtbNum, String rule, String finish) {
        // The bottom sheet is shown first and its header is filled afterwards; the texts are set
        // on the same inflated view instance the sheet displays.
        final View view = View.inflate(NewsDetailActivity.this, R.layout.read_rule_layout, null);
        final QMUIBottomSheet dialog = new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addHeaderView(view).build();
        dialog.show();
        ImageView close = view.findViewById(R.id.read_rule_layout_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView num = view.findViewById(R.id.read_rule_layout_jtb_num);
        num.setText(jtbNum + " JTB");
        TextView title = view.findViewById(R.id.read_rule_layout_title);
        // A finish value of "1" shows the all-done title; any other value shows the today-earned
        // title.
        if (finish.equals("1")) {
            title.setText("已完成今日所有阅读奖励");
        } else {
            title.setText("今日阅读已获得");
        }
        TextView content = view.findViewById(R.id.read_rule_layout_text);
        content.setText(rule);
    }

    /**
     * 加载阅读获得Jtb回调
     */
    @Override
    public void showVideoJtb(VideoJtbBean bean) {
        // Only result "1000" is handled. finish 0 with jtb 0 shows the stayed-too-long toast. A
        // positive jtb shows the plus badge, resets the bar to 0, runs a full 100 over 30 s and
        // starts the pause countdown. A non-zero finish marks the day done.
        if ("1000".equals(bean.getResultCode())) {
            if (bean.getData().getFinish() == 0) {
                HttpLogger.debug("加了多少交通币：：：" + bean.getData().getJtb());
                if (bean.getData().getJtb() == 0) {
                    toastView = new CustomizeToastUtil(this, R.layout.read_toast_layout, "该文章停留时间过长\n请换一篇文章继续阅读", R.drawable.out_time);
                    toastView.show();
                } else if (bean.getData().getJtb() > 0) {
                    dragProgressView.showPlus(bean.getData().getJtb());
                    dragProgressView.setProgress(0);
                    dragProgressView.animateProgress(100, 30000);
                    startReadCountDown(1, 3000);
                }
            } else {
                //完成今日所有阅读奖励
                Config.maxRetries = 1;
                toastView = new CustomizeToastUtil(this, R.layout.read_toast_layout, "已完成今日所有阅读奖励", R.drawable.finish_jtb);
                toastView.show();
            }
        }
    }

    @Override
    public void showMessage(String code) {

    }

    /**
     * 获取阅读规则回调
     */
    @Override
    public void showReadRuleContent(ReadRuleBean bean) {
        // waitDialog is created in onClick just before the rule request. All three rule callbacks
        // dismiss it, so they rely on that order.
        waitDialog.dismiss();
        if ("1000".equals(bean.getResultCode())) {
            showReadRuleDialog("" + bean.getData().getJtb(), bean.getData().getRule(), bean.getData().getFinish());
        } else {
            ToastUtils.showShort("请求失败");
        }
    }

    @Override
    public void showReadRuleContentFailure(String message) {
        waitDialog.dismiss();
        // Only the message "1" produces a toast; it is posted to the main thread because this
        // callback may not run there.
        if (message.equals("1")) {
            ToastUtils.showShortOnMainThread("请求失败:1");
        }
    }

    @Override
    public void showReadRuleContentError() {
        waitDialog.dismiss();
    }

    /**
     * 回复文章
     */
    @Override
    public void showComment(CommentBean bean, String content) {
        if ("1000".equals(bean.getResultCode())) {
            ToastUtils.showShort("发布成功");
            // Only article comments (mode 0) touch the hot list and the counter; replies to
            // comments leave both unchanged.
            if (commentMode == 0) {
                //当原有热门评论数少于热门评论数量时，将新的评论添加至热门评论中
                if (hotComments.size() < hotCommentNum) {
                    // Builds a local entry from stored profile data with zero likes and flag "0",
                    // placed at the top of the list.
                    hotComments.add(0, new HotCommentsBean(bean.getData().getId(), content, "刚刚", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"), prefsHelper.getString("userheadimg"), prefsHelper.getString("username"), 0, "0", "", prefsHelper.getString("rankCode")));
                    commentAdapter.notifyDataSetChanged();
                }
                // Example: commentCount 5 becomes "6". Once the count is over 999 the text stays
                // "999+" and the counter is no longer incremented.
                if (commentCount > 999) {
                    commentNumText.setText("999+");
                } else {
                    commentNumText.setText("" + ++commentCount);
                }
            }
            // A positive jtb in the reply shows a coin toast with the reward amount.
            if (bean.getData().getJtb() > 0) {
                CustomizeToastUtil toastView = new CustomizeToastUtil(this, R.layout.get_coin, "评论奖励", "+" + bean.getData().getJtb() + "JTB");
                toastView.show();
            }
        } else if ("300006".equals(bean.getResultCode())) {
            ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
        } else {
            ToastUtils.showShort("发布失败");
        }

    }

    @Override
    public void showCommentError() {
    }

    @Override
    public void showCommentFailure(String code, String message) {
        if ("1".equals(code)) {
            ToastUtils.showShort("发布失败");
        }
    }

    /**
     * 点赞评论回调
     *
     * @param position
     */
    @Override
    public void onGoodClick(View view, int position) {
        // The request is sent with the old flag before the local flip, because doGood derives
        // goodEvent from it. Example: flag "0" with 3 likes sends goodEvent "1", then becomes "1"
        // with 4.
        if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
            doGood(hotComments.get(position).getId(), hotComments.get(position).getGoodFlag(), "4");
            if ("0".equals(hotComments.get(position).getGoodFlag())) {
                hotComments.get(position).setGoodFlag("1");
                hotComments.get(position).setGoodNum(hotComments.get(position).getGoodNum() + 1);
            } else {
                hotComments.get(position).setGoodFlag("0");
                hotComments.get(position).setGoodNum(hotComments.get(position).getGoodNum() - 1);
            }
            commentAdapter.notifyDataSetChanged();
        } else {
            Intent login = new Intent(NewsDetailActivity.this, PasswordActivity.class);
            startActivity(login);
        }
    }

    @Override
    public void onReplyClick(View view, int position) {
        if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
            // A stored prohibit list containing "100006" blocks replying, using the same check as
            // onComment.
            if (prefsHelper.getString("prohibitCodes").contains("100006")) {
                ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
            } else {
                //如果是回复评论
                commentMode = 1;
                commentId = hotComments.get(position).getId();
                commentDialog.show(getFragmentManager(), "CommentDialogFragment");
            }
        } else {
            Intent login = new Intent(NewsDetailActivity.this, PasswordActivity.class);
            startActivity(login);
        }
    }

    @Override
    public void submitComment(String content) {
        Map params = new HashMap<>();
        // commentEvent "1" posts on the article. "2" replies, and it also needs the commentId
        // saved by onReplyClick.
        if (commentMode == 0) {
            //当从回复文章过去时
            params.put("commentEvent", "1");
        } else {
            params.put("commentEvent", "2");
            params.put("commentId", commentId);
        }
        params.put("type", "1");
        params.put("linkId", newsId);
        params.put("content", content);
        // The content is passed along with the request so that showComment can build the local
        // list entry from it.
        new CommentPresenter(this).submitComment(SharedPrefs.apiUrl + "/v1/cms/comment/publishOrReply", params, content);
    }

    @Override
    public String getHint() {
        return "写评论...";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the sharing SDK so share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the comment screen opened from the reply button. Its "commentNum"
        // extra replaces the shown count, while commentCount itself is left unchanged.
        if (requestCode == 1) {
            commentNumText.setText(data.getStringExtra("commentNum"));
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view) {
        // Click dispatch by view id for every view registered with this listener in initViews.
        switch (view.getId()) {
            case R.id.onfinish:
                finish();
                break;
            case R.id.news_detail_backtop:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.news_detail_toolbar_follow:
                if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
                    // updateFollow must run before toggleFollow, since it reads the flag that
                    // toggleFollow flips.
                    updateFollow(followFlag);
                    toggleFollow();
                } else {
                    Intent login = new Intent(NewsDetailActivity.this, PasswordActivity.class);
                    startActivity(login);
                }
                break;
            case R.id.news_detail_bottom_good:
                if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
                    // Same order rule: doLike reads likeFlag before toggleLike flips it.
                    doLike(newsId, likeFlag, "1");
                    toggleLike();
                } else {
                    Intent login = new Intent(NewsDetailActivity.this, PasswordActivity.class);
                    startActivity(login);
                }
                break;
            case R.id.news_detail_bottom_reply:
                Intent comment = new Intent(NewsDetailActivity.this, MainActivity.class);
                comment.putExtra("commentType", "1");
                comment.putExtra("newsId", newsId);
                // Result code 1 is handled in onActivityResult to refresh the comment count.
                startActivityForResult(comment, 1);
                break;
            //分享操作
            case R.id.news_detail_bottom_share:
                // Shares the detail page with the first thumbnail, or an empty image URL when
                // there are no thumbnails. articleDetail is filled by a successful detail
                // response.
                String imgUrl = "";
                if (articleDetail.getThumbnailUrls() != null && articleDetail.getThumbnailUrls().size() != 0) {
                    imgUrl = articleDetail.getThumbnailUrls().get(0);
                }
                ShareUtils.showShareDialog(this, articleDetail.getShowDetailUrl(), articleDetail.getTitle(), "        ", imgUrl, newsId, "1");
                break;
            //进度条阅读JTB
            case R.id.news_detail_drag_progress:
                // The reading-rule sheet needs network and login. The loading dialog created here
                // is dismissed by the rule callbacks.
                if (NetworkUtils.isNetworkAvailable()) {
                    //如果网络可以请求
                    if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
                        waitDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
                        waitDialog.show();
                        //开始加载阅读规则
                        Map params = new HashMap<>();
                        params.put("userId", prefsHelper.getString("userId"));
                        new ReadRuleContentPresenter(this).loadData(SharedPrefs.apiUrl + "/jtb/readRule", params);
                    } else {
                        //没有登录直接跳转登录界面
                        Intent login = new Intent(NewsDetailActivity.this, PasswordActivity.class);
                        startActivity(login);
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                }
                break;
            case R.id.news_detail_not_login_prompt_button:
                Intent login = new Intent(NewsDetailActivity.this, PasswordActivity.class);
                startActivity(login);
                break;
            case R.id.news_detail_network_retry:
                // Shows the loading cover again, hides the error panel and repeats the detail
                // request; the same callbacks handle the new result.
                loadingLayout.setVisibility(View.VISIBLE);
                networkErrorLayout.setVisibility(View.GONE);
                loadArticleDetail();
                break;
            case R.id.news_detail_toolbar_userhead:
                if (authorUserId != null && !authorUserId.equals("")) {
                    Intent home = new Intent(NewsDetailActivity.this, HomePageActivity.class);
                    home.putExtra("userId", authorUserId);
                    // The "type" extra is "0" when the follow button is hidden (the user's own
                    // article, or detail not loaded) and "1" otherwise.
                    if (followButton.getVisibility() == View.GONE) {
                        home.putExtra("type", "0");
                    } else {
                        home.putExtra("type", "1");
                    }
                    startActivity(home);
                } else {
                    ToastUtils.showShort("此用户暂不支持查看主页");
                }
                break;
            //进入字体大小更改dialog
            case R.id.news_detail_bottom_font:
                RxView.clicks(fontButton)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Unit>() {
                            @Override
                            public void accept(Unit unit) throws Exception {
                                FontSizeDialogManager.getInstance().showFontSizeDialog(NewsDetailActivity.this, commentAdapter, detailWebView);
                            }
                        });
                // Opens the font size dialog, handing it the comment adapter and the web view.
                FontSizeDialogManager.getInstance().showFontSizeDialog(NewsDetailActivity.this, commentAdapter, detailWebView);
                break;
            default:
                break;
        }
    }

    /**
     * 点赞或取消点赞
     */
    public void toggleLike() {
        // Flips the like state locally. Example: "0" with 10 likes becomes "1" with 11. Above 999
        // the text stays "999+" and likeCount is not changed.
        if ("0".equals(likeFlag)) {
            likeImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            if (likeCount > 999) {
                likeNumText.setText("999+");
            } else {
                likeNumText.setText("" + ++likeCount);
            }
            likeNumText.setTextColor(Color.parseColor("#FAB731"));
            likeFlag = "1";
        } else {
            likeImage.setImageResource(R.drawable.news_detail_bottom_favorite);
            if (likeCount > 999) {
                likeNumText.setText("999+");
            } else {
                likeNumText.setText("" + --likeCount);
            }
            // The unliked color comes from a resource here, while showData sets the liked color
            // from a parsed literal.
            likeNumText.setTextColor(getResources().getColor(R.color.color3));
            likeFlag = "0";
        }
    }

    /**
     * 关注或取消关注
     */
    public void toggleFollow() {
        // Flips the follow state locally with no count involved. The two styles match the ones
        // showData sets from the server flag.
        if ("0".equals(followFlag)) {
            followButton.setBackgroundResource(R.drawable.follow_y);
            followButton.setText("已关注");
            followButton.setTextColor(getResources().getColor(R.color.color9));
            followFlag = "1";
        } else {
            followButton.setBackgroundResource(R.drawable.follow);
            followButton.setText("+关注");
            followButton.setTextColor(getResources().getColor(R.color.colorff8129));
            followFlag = "0";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views and prefsHelper must exist before the request starts, since its
        // callback uses them. The web client and comment list are set up right after the
        // asynchronous request starts, before its response is handled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        newsId = getIntent().getStringExtra("newsId");
        initViews();
        loadArticleDetail();
        initWebView();
        initCommentList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from animating or pausing views after the screen is
        // destroyed.
        if (readTimer != null) {
            readTimer.cancel();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-shows the bar and restarts it from Config.retryTimes with the same timing formulas as
        // showData. Example, logged in at 50: it animates 50 more over 15000 ms. Once maxRetries
        // is 1, a logged-in user's bar is not restarted here.
        if (dragProgressView.getVisibility() == View.GONE) {
            dragProgressView.setVisibility(View.VISIBLE);
        }
        if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
            HttpLogger.debug("Config.news_current_Progress::" + Config.retryTimes);
            dragProgressView.setProgress(Config.retryTimes);
            if (Config.maxRetries != 1) {
                //如果没有完成今日所有阅读
                dragProgressView.animateProgress(100 - Config.retryTimes, 30000 - (Config.retryTimes * 30000 / 100));
                startReadCountDown(1, 3000);
            }
        } else {
            dragProgressView.setProgress(Config.retryTimes);
            // The once-per-day login prompt is checked again on return, using the same stored date
            // as showData.
            if ((!prefsHelper.getString("currentTime").equals(dateFormat.format(new Date())))) {
                //文章一天底部轮询登录提示条
                loginPromptCard.setVisibility(View.VISIBLE);
                slideView(loginPromptCard, 1);
                //修改提示条文字内容
                loginPromptText.setText("开始阅读，登录获得奖励");
                startReadCountDown(2, 3000);
                prefsHelper.putString("currentTime", dateFormat.format(new Date()));
            }
            // Logged out below 100: animates the rest over the 20 s base; at 100 nothing more is
            // animated here.
            if (Config.retryTimes < 100) {
                dragProgressView.animateProgress(100 - Config.retryTimes, 20000 - (Config.retryTimes * 20000 / 100));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides a reward toast that may still be showing when the screen stops.
        if (toastView != null) {
            toastView.hide();
        }
        if (dragProgressView != null) {
            // Stops the bar while the screen is not visible; onRestart starts it again from the
            // saved progress.
            dragProgressView.pauseProgress();
            dragProgressView.cancelProgress();
        }
    }

    /**
     * 评论文章
     */
    public void onComment(View view) {
        // Takes a View argument so it can serve as a click handler. It applies the same login and
        // ban checks as onReplyClick, but sets mode 0 so the submission goes to the article.
        if (prefsHelper.getIntOrMinusOne("islogin") == 1) {
            if (prefsHelper.getString("prohibitCodes").contains("100006")) {
                ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
            } else {
                //如果是回复文章
                commentMode = 0;
                commentDialog.show(getFragmentManager(), "CommentDialogFragment");
            }
        } else {
            Intent login = new Intent(NewsDetailActivity.this, PasswordActivity.class);
            startActivity(login);
        }
    }

}
