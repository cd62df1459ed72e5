/*
 * Shows an externally hosted video news item. onCreate reads the newsId extra, finds the toolbar
 * and error views, configures the WebView, then requests the article detail. A detail response
 * with code "1000" fills the author toolbar, saves a browse record in the local database and loads
 * the article's content field as a URL in the WebView. Failure codes and a missing network show
 * the error layout, whose retry button sends the request again. The follow button sends a follow
 * or unfollow request and flips its own state at once; attentionFlag and authorUserId are first
 * set when the detail loads.
 */
package cn.com.jt11.trafficnews.plugins.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.greendao.gen.GreenBeanDao;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
import cn.com.jt11.trafficnews.common.replugin.webview.PluginWebViewHelper;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.news.follow.presenter.FollowPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.follow.NewsFollowView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailParser;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailChromeClient;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebView;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebViewClient;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.view.SlidingActivity;

/**
 * @ClassName: OutWebSiteVedioActivity
 * @Description: 外部视频资讯页面
 */
public class OutWebSiteVedioActivity extends SlidingActivity implements View.OnClickListener, NewsFollowView {

    private DetailWebView webView;
    /**
     * 顶部区域
     */
    private ImageView userHeadView;
    private TextView titleView;
    private TextView followButton;
    private AutoRelativeLayout finishLayout;
    private ImageView userVerifiedIcon;

    /**
     * 内容区域
     */
    private AutoRelativeLayout loadingLayout;
    /**
     * 没有网络
     */
    private AutoRelativeLayout networkNullLayout;
    private ImageView networkImage;
    private TextView networkText;
    private TextView retryButton;
    /**
     * 本地化Db
     */
    private GreenBeanDao greenBeanDao;
    private NewsInfo browseRecord;

    /**
     * Detail of the item, set only when the response code is "1000"; it stays null until then.
     */
    private ArticleDetailBean article;
    //资讯id
    private String newsId;
    //关注标识
    private String attentionFlag;
    //用户id
    private String authorUserId;

    private static final String OUT_WEBSITE_URL_KEY = "out_website_url";

    private SharedPrefs prefs;

    /**
     * 初始化控件和监听器
     */
    private void initViews() {
        // prefs must be set before the detail response arrives, because showData reads the current
        // user's id from it.
        prefs = SharedPrefs.getInstance();
        webView = (DetailWebView) findViewById(R.id.webview);
        userHeadView = (ImageView) findViewById(R.id.news_detail_toolbar_userhead);
        titleView = (TextView) findViewById(R.id.news_detail_toolbar_title);
        followButton = (TextView) findViewById(R.id.news_detail_toolbar_follow);
        finishLayout = findViewById(R.id.onfinish);
        userHeadView.setOnClickListener(this);
        followButton.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
        loadingLayout = findViewById(R.id.loading);
        // The loading layout starts visible and is hidden by showData, showFailureMessage,
        // showFinish or the no-network branch.
        loadingLayout.setVisibility(View.VISIBLE);
        networkNullLayout = findViewById(R.id.news_detail_network_null);
        networkImage = findViewById(R.id.news_detail_network_img);
        networkText = findViewById(R.id.news_detail_network_text);
        retryButton = findViewById(R.id.news_detail_network_retry);
        retryButton.setOnClickListener(this);
        userVerifiedIcon = findViewById(R.id.user_v);


    }

    /**
     * 根据关注标识请求接口
     */
    private void updateFollow(String state) {
        // Builds the follow request from the logged-in user's id and the author id taken from the
        // last detail response. The event sent is the opposite of the current flag: state "0"
        // sends followEvent "1", and any other value, including null, sends "0". The button itself
        // is updated by toggleFollowState in onClick right after this call.
        Map<String, String> map = new HashMap<>();
        String userId = SharedPrefs.getUserString(BaseApplication.getInstance(), "userId");
        map.put("clientId", userId);
        map.put("befocusId", authorUserId);
        if ("0".equals(state)) {
            map.put("followEvent", "1");
        } else {
            map.put("followEvent", "0");
        }
        new FollowPresenter(this).followUser(SharedPrefs.apiUrl + "/v1/cms/attentionInfo/updateFollow", map);
    }

    /**
     * 设置webview
     */
    private void initWebView() {
        PluginWebViewHelper.init(this);
        webView.setWebViewClient(new DetailWebViewClient());
        webView.setWebChromeClient(new DetailChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Empty titles are ignored. A title containing "error" in any letter case, e.g.
                // "404 Error", shows the error layout with the error-page text; the retry button
                // is not changed here.
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                if (title.toLowerCase().contains("error")) {
                    //出现错误，补充错误视图
                    networkNullLayout.setVisibility(View.VISIBLE);
                    networkImage.setImageResource(R.drawable.network_loss);
                    networkText.setText(R.string.error_page_error);
                }
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);//屏蔽系统字体影响
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//编码格式
        settings.setJavaScriptEnabled(true);//设置支持JS


        // Removes any JavaScript interface registered under the name searchBoxJavaBridge_, so
        // pages running with JavaScript enabled cannot call it.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        //优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //禁用长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling does not run.
                return true;
            }
        });
    }

    /**
     * 加载资讯内容
     */
    private void loadArticleDetail() {
        // The request is sent only when a network is available. queryType is fixed at "1", and id
        // is the newsId extra, which is null if the intent did not carry it.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", newsId);
            map.put("queryType", "1");
            new DataPresenter<ArticleDetailParser>(new BaseView<ArticleDetailParser>() {
                @Override
                public void showData(ArticleDetailParser parser) {
                    // Only result code "1000" fills the page; any other code changes nothing in
                    // showData, and the loading layout is hidden by showFinish.
                    if ("1000".equals(parser.getResultCode())) {
                        article = parser.getData().getInfos();
                        //展示资讯内容
                        loadingLayout.setVisibility(View.GONE);
                        followButton.setVisibility(View.VISIBLE);
                        userHeadView.setVisibility(View.VISIBLE);
                        // The browse record is saved before the toolbar is filled.
                        // saveBrowseRecord catches its own errors, so they do not stop the rest of
                        // showData.
                        saveBrowseRecord(article.getTitle(), article.getId(), article.getCoverImgUrl(), article.getContentType(), article.getCoverNum(), article.getDuring());
                        // Only an exact empty string selects the default head image; a null URL
                        // passes this check and goes to Glide, whose error drawable is the same
                        // default image.
                        if ("".equals(article.getHeadImg())) {
                            userHeadView.setImageResource(R.drawable.user_default_head);
                        } else {
                            RequestOptions options = new RequestOptions()
                                    .error(R.drawable.user_default_head);
                            try {

                                // Glide.with can throw, for example if the activity is already
                                // destroyed when the response arrives. The catch keeps the rest of
                                // showData running.
                                Glide.with(OutWebSiteVedioActivity.this).load(article.getHeadImg()).apply(options).into(userHeadView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        attentionFlag = article.getAttentionFlag();
                        authorUserId = article.getUserId();
                        titleView.setText(article.getAcount());
                        // Rank code "1002" shows the verified badge; every other code hides it.
                        if ("1002".equals(article.getRankCode())) {
                            userVerifiedIcon.setVisibility(View.VISIBLE);
                        } else {
                            userVerifiedIcon.setVisibility(View.GONE);
                        }
                        // getUserId() is dereferenced here, so the detail must carry a userId.
                        // When it equals the stored userId, the reader is the author and the
                        // follow button is hidden.
                        if (article.getUserId().equals(prefs.getString2("userId"))) {
                            //隐藏关注按钮
                            followButton.setVisibility(View.GONE);
                        } else {
                            // Flag "0" draws the unfollowed style; any other value, including
                            // null, draws the followed style, the same mapping toggleFollowState
                            // uses.
                            if ("0".equals(attentionFlag)) {
                                followButton.setBackgroundResource(R.drawable.follow);
                                followButton.setText("+关注");
                                followButton.setTextColor(Color.parseColor("#ff8129"));
                            } else {
                                followButton.setBackgroundResource(R.drawable.follow_y);
                                followButton.setText("已关注");
                                followButton.setTextColor(Color.parseColor("#999999"));
                            }
                        }
                        // The content field is passed to loadUrl as an address, not rendered as
                        // HTML; an empty or null value leaves the WebView blank.
                        String url = article.getContent();
                        //在webview中加载外部链接
                        if(!TextUtils.isEmpty(url)){
                            webView.loadUrl(url);
                        }

                    }
                }

                @Override
                public void showFailureMessage(String code, String result) {
                    // Codes 200002 and 200003 are final states, so the retry button is hidden. Any
                    // other code shows retry so the user can request again.
                    if ("200002".equals(code)) {
                        //文章被删除
                        networkNullLayout.setVisibility(View.VISIBLE);
                        networkImage.setImageResource(R.drawable.content_delete);
                        networkText.setText(R.string.error_content_delete);
                        retryButton.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    } else if ("200003".equals(code)) {
                        //文章已下线
                        networkNullLayout.setVisibility(View.VISIBLE);
                        networkImage.setImageResource(R.drawable.content_downline);
                        networkText.setText(R.string.error_content_downline);
                        retryButton.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    } else {
                        //系统错误
                        networkNullLayout.setVisibility(View.VISIBLE);
                        networkImage.setImageResource(R.drawable.network_loss);
                        networkText.setText(R.string.error_service);
                        retryButton.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void showFinish() {
                    loadingLayout.setVisibility(View.GONE);
                }
            }).requestData(SharedPrefs.apiUrl + "/v1/cms/news/getDetail", map, ArticleDetailParser.class);
        } else {
            //没有网络
            loadingLayout.setVisibility(View.GONE);
            // Without a network no request is sent, and the no-network view replaces the loading
            // layout.
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
        }
    }

    /**
     * 保存浏览记录
     */

    private void saveBrowseRecord(String title, String id, String cover, String contentType, String coverNum, String during) {
        try {
            // The DAO is fetched from the application's session on each save.
            greenBeanDao = BaseApplication.getInstance().getDaoSession().getGreenBeanDao();
            // Records are keyed by newsId plus a user id. The logged-in user's id is used when
            // islogin is 1, and the fixed id "123456" otherwise. An existing record for that pair
            // is left as it is, so reopening an item does not update its timestamp.
            if (prefs.getIntOrMinusOne("islogin") == 1) {
                List<NewsInfo> list = greenBeanDao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(newsId), GreenBeanDao.Properties.userId.eq(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))).list();
                if (0 == list.size()) {
                    // A new row gets a null first argument, the current time in milliseconds, and
                    // constant values for the trailing fields.
                    browseRecord = new NewsInfo(null, title, id, cover, 1, SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"), System.currentTimeMillis(), contentType, coverNum, during, "", "", 0);
                    greenBeanDao.insert(browseRecord);
                }
            } else {
                List<NewsInfo> list = greenBeanDao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(newsId), GreenBeanDao.Properties.userId.eq("123456")).list();
                if (0 == list.size()) {
                    browseRecord = new NewsInfo(null, title, id, cover, 1, "123456", System.currentTimeMillis(), contentType, coverNum, during, "", "", 0);
                    greenBeanDao.insert(browseRecord);
                }
            }

        } catch (Exception e) {
            // Any database failure is only printed, so the page still shows.
            e.printStackTrace();
        }

    }


    /**
     * 关注按钮状态切换
     */
    public void toggleFollowState() {
        //根据标识符，即时更新UI
        if ("0".equals(attentionFlag)) {
            // Flips attentionFlag and the button style together, without waiting for the server.
            // "0" becomes "1", and any other value, including null, becomes "0".
            followButton.setBackgroundResource(R.drawable.follow_y);
            followButton.setText("已关注");
            followButton.setTextColor(Color.parseColor("#999999"));
            attentionFlag = "1";
        } else {
            followButton.setBackgroundResource(R.drawable.follow);
            followButton.setText("+关注");
            followButton.setTextColor(Color.parseColor("#ff8129"));
            attentionFlag = "0";

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //重新加载
            case R.id.news_detail_network_retry:
                // Retry shows the loading layout and hides the error layout before requesting
                // again, so the next outcome decides what appears.
                loadingLayout.setVisibility(View.VISIBLE);
                networkNullLayout.setVisibility(View.GONE);
                loadArticleDetail();
                break;
            //点击关注
            case R.id.news_detail_toolbar_follow:
                // Only a logged-in user (islogin equal to 1) can follow, and others are sent to
                // the password login screen. updateFollow must run before toggleFollowState,
                // because it reads attentionFlag before the flag is flipped.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    updateFollow(attentionFlag);
                    toggleFollowState();
                } else {
                    Intent intent = new Intent(OutWebSiteVedioActivity.this, PasswordActivity.class);
                    startActivity(intent);
                }

                break;
            //点击头像访问用户个人主页
            case R.id.news_detail_toolbar_userhead:
                // authorUserId stays null until the detail loads, so tapping the head before then
                // shows a toast instead of opening the home page.
                if (authorUserId != null && !authorUserId.equals("")) {
                    Intent intent = new Intent(OutWebSiteVedioActivity.this, HomePageActivity.class);
                    intent.putExtra("userId", authorUserId);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("此用户暂不支持查看主页");
                }
                break;
            case R.id.onfinish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initWebView and loadArticleDetail, since both use the views it
        // finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outwebsite_video);
        newsId = getIntent().getStringExtra("newsId");
        initViews();
        initWebView();
        loadArticleDetail();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed along with the activity so it does not outlive the page.
        webView.destroy();
    }

    /**
     * The follow response is not used here; the button was already updated in onClick.
     */
    @Override
    public void showFollow(FollowBean result) {

    }

    @Override
    public void showFollowErrorMessage() {

    }

    @Override
    public void showFollowFailureMessage(String msg) {

    }


}
