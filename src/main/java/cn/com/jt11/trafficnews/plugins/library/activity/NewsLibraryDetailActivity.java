/*
 * Shows one news or library article: loadArticleDetail fetches the detail using the intent's
 * newsId and detailType. It then fills the title, the bottom counts and the hot comments, loads
 * the article URL into the web view and records a read-history row on a background thread.
 * Collecting, liking a comment and posting a comment each send their own request; on a "1000"
 * result they patch the visible counts and the shared hotComments list in place. For library
 * articles (detailType 9) a drag progress view tracks reading: scrolling restarts a three-second
 * timer that pauses the bar when it fires, and static AppConstants fields keep the percentage.
 * Reaching the end claims a coin reward, or prompts a guest to log in. onCreate must run
 * initListeners, initCommentList and initWebView before the first load, because the request
 * callbacks rely on the preferences, list, adapter and web view they set up.
 */
package cn.com.jt11.trafficnews.plugins.library.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.view.RxView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.greendao.gen.GreenBeanDao;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.UrlUtils;
import cn.com.jt11.trafficnews.common.view.MyScrollView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.HotCommentsAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailParser;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean.DataBean.HotCommentsBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;
import cn.com.jt11.trafficnews.plugins.news.utils.FontSizeDialogManager;
import cn.com.jt11.trafficnews.plugins.news.utils.ShareUtils;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentCallback;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentDialogFragment;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailListView;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebView;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebViewClient;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.DragProgressView;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Implements CommentCallback so the comment dialog can hand text back through submitComment and
 * read its hint through getHint. The fields below hold the state that the request callbacks,
 * listeners and timer share; saveReadHistory assigns greenBeanDao and collectBean from a worker
 * thread.
 */
public class NewsLibraryDetailActivity extends MainBaseActivity implements CommentCallback {
    @BindView(R.id.news_library_detail_bottom_font)
    ImageButton mFont;
    @BindView(R.id.news_library_detail_bottom_share)
    ImageButton mShare;
    @BindView(R.id.news_library_detail_bottom_tools)
    AutoRelativeLayout mBottomTools;
    @BindView(R.id.news_library_detail_bottom_comment)
    AutoRelativeLayout mBottomComment;
    @BindView(R.id.news_library_detail_webview)
    DetailWebView mWebView;
    @BindView(R.id.news_library_detail_loading)
    ImageView mLoading;
    @BindView(R.id.news_library_detail_back)
    ImageButton mBack;
    @BindView(R.id.news_library_detail_title)
    TextView mTitle;
    @BindView(R.id.news_library_detail_backtop)
    ImageView mBacktop;
    @BindView(R.id.news_library_detail_bottom_collect_layout)
    AutoRelativeLayout mCollectLayout;
    @BindView(R.id.news_library_detail_bottom_collect_img)
    ImageView mCollectImg;
    @BindView(R.id.news_library_detail_bottom_collect_num)
    TextView mCollectNum;
    @BindView(R.id.news_library_detail_scrollView)
    MyScrollView mScrollView;
    @BindView(R.id.news_library_detail_bottom_comment_num)
    TextView mCommentNum;
    @BindView(R.id.news_library_detail_listview)
    DetailListView mListView;
    @BindView(R.id.news_library_detail_bottom_comment_num_layout)
    AutoRelativeLayout mCommentNumLayout;
    @BindView(R.id.news_library_detail_multi)
    MultiStateView mMulti;
    @BindView(R.id.news_library_detail_comment_null)
    AutoRelativeLayout mCommentNull;
    @BindView(R.id.news_library_detail_not_login_prompt)
    CardView mNotLoginPrompt;
    @BindView(R.id.news_library_detail_not_login_prompt_button)
    TextView mNotLoginPromptButton;
    @BindView(R.id.news_library_detail_drag_progress)
    DragProgressView mReadProgress;
    private QMUITipDialog loadingDialog;
    private SimpleDateFormat dateFormat;
    /**
     * Posts the delayed hiding of the loading image once the page reports full progress.
     */
    private Handler handler = new Handler();
    /**
     * Article id from the intent extra "newsId". It is sent as id and linkId, and it is the key
     * for the read-history lookup.
     */
    private String newsId = "";
    private HotCommentsAdapter commentAdapter;
    /**
     * Backs commentAdapter. loadArticleDetail appends the server's comments and publishComment may
     * prepend a new one, so the adapter is notified after each change.
     */
    private ArrayList<HotCommentsBean> hotComments;
    /**
     * Server-given cap on shown hot comments. A newly posted comment is prepended only while the
     * list holds fewer, e.g. with a cap of 5 and 5 rows shown it is not added.
     */
    private int hotCommentLimit;
    private CommentDialogFragment commentDialog;
    /**
     * 0 posts a new comment on the article, 1 replies to the comment in replyToId. It is set just
     * before the dialog opens and read when submitComment arrives.
     */
    private int commentMode;
    private String replyToId;
    private ArticleDetailBean articleDetail;
    private GreenBeanDao greenBeanDao;
    private NewsInfo collectBean;
    /**
     * 0 when the article is not collected, any other value when it is. It is sent as goodFlag to
     * toggle the state, and it drives updateCollectState.
     */
    private int likeFlag;
    private SharedPrefs sharedPrefs;
    /**
     * The single pending timer of startReadTimer; every new call cancels the previous one first.
     */
    private CountDownTimer countDownTimer;
    /**
     * Throttled font-button subscription, disposed in onDestroy.
     */
    private Disposable fontClicks;
    @BindView(R.id.news_library_detail_more_comment)
    AutoRelativeLayout mMoreComment;
    @BindView(R.id.news_library_detail_not_login_prompt_text)
    TextView mNotLoginPromptText;
    /**
     * Last reward toast, kept in a field so onStop can hide it.
     */
    private CustomizeToastUtil toastUtil;

    /**
     * 点赞或收藏
     */
    private void sendLikeAction(String linkId, final String goodFlag, final int goodType, final int position, String url) {
        // Without a network only a toast is shown and no state changes.
        if (NetworkUtils.isNetworkAvailable()) {
            loadingDialog.show();
            Map<String, String> addParams = new HashMap<>();
            addParams.put("linkId", linkId);
            addParams.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // goodFlag is the current state, so the request asks for the opposite: "0" (not liked)
            // sends goodEvent "1", and any other flag sends "0".
            if ("0".equals(goodFlag)) {
                addParams.put("goodEvent", "1");
            } else {
                addParams.put("goodEvent", "0");
            }
            addParams.put("goodType", "" + goodType);
            // Local state changes only on result code "1000". Success, failure and finish all
            // dismiss the loading dialog.
            BaseView likeView = new BaseView<CommentBean>() {
                @Override
                public void showData(CommentBean commentBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(commentBean.getResultCode())) {
                        // goodType 8 or 9 is the article collect from the bottom bar. Any other
                        // type, such as 4 from a comment row, updates the comment at position
                        // instead.
                        if (goodType == 8 || goodType == 9) {
                            if ("0".equals(goodFlag)) {
                                likeFlag = 1;
                                // The count lives only as text, so it is parsed back. The "999+"
                                // test comes first so parseInt never sees that text; otherwise
                                // e.g. "41" becomes "42".
                                if ("999+".equals(mCollectNum.getText().toString())
                                        || Integer.parseInt(mCollectNum.getText().toString()) > 999) {
                                    mCollectNum.setText("999+");
                                } else {
                                    mCollectNum.setText(
                                            "" + (Integer.parseInt(mCollectNum.getText().toString()) + 1));
                                }
                                ToastUtils.showShort("收藏成功");
                            } else {
                                likeFlag = 0;
                                // Uncollect steps the text down, e.g. "42" becomes "41". A capped
                                // "999+" stays as it is, since the exact count is not kept.
                                if ("999+".equals(mCollectNum.getText().toString())
                                        || Integer.parseInt(mCollectNum.getText().toString()) - 1 > 999) {
                                    mCollectNum.setText("999+");
                                } else {
                                    mCollectNum.setText(
                                            "" + (Integer.parseInt(mCollectNum.getText().toString()) - 1));
                                }
                                ToastUtils.showShort("取消收藏");
                            }
                            // Refreshes the icon and text colour from the new likeFlag.
                            updateCollectState();
                        } else {
                            if ("0".equals(goodFlag)) {
                                // Flips the row's flag and moves its like count by one, then
                                // redraws the list.
                                hotComments.get(position).setGoodFlag("1");
                                hotComments.get(position).setGoodNum(hotComments.get(position).getGoodNum() + 1);
                            } else {
                                hotComments.get(position).setGoodFlag("0");
                                hotComments.get(position).setGoodNum(hotComments.get(position).getGoodNum() - 1);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultMessage) {
                    loadingDialog.dismiss();
                    // Only result code "1" gets a toast; other failures just close the dialog.
                    if ("1".equals(resultCode)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            };
            // The endpoint is the configured API base plus the path the caller passed, e.g.
            // "/v1/cms/doLike/doLike" for collecting.
            new DataPresenter<CommentBean>(likeView).requestData(SharedPrefs.apiUrl + url,addParams,CommentBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    @Override
    public void submitComment(String content) {
        // Dialog text goes straight to publishComment; commentMode and replyToId were already set
        // when the dialog was opened.
        publishComment(content);
    }

    /**
     * 发布评论
     */
    private void publishComment(final String content) {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> addParams = new HashMap<>();
            // commentEvent "1" is a new comment on the article. "2" is a reply and also carries
            // the target commentId.
            if (commentMode == 0) {
                addParams.put("commentEvent", "1");
            } else {
                addParams.put("commentEvent", "2");
                addParams.put("commentId", replyToId);
            }
            // type is the intent's detailType, 0 when the extra is absent.
            addParams.put("type", "" + getIntent().getIntExtra("detailType", 0));
            addParams.put("linkId", newsId);
            addParams.put("content", content);
            BaseView commentView = new BaseView<CommentBean>() {
                @Override
                public void showData(CommentBean commentBean) {
                    if ("1000".equals(commentBean.getResultCode())) {
                        ToastUtils.showShort("发布成功");
                        // Only new comments change the page. A reply is accepted without touching
                        // the list or the count.
                        if (commentMode == 0) {
                            // The new row is built locally and goes to the top. It uses the
                            // returned id, the text, "刚刚" as its time, and the user's stored
                            // avatar, name and rank.
                            if (hotComments.size() < hotCommentLimit) {
                                hotComments.add(0,
                                        new HotCommentsBean(commentBean.getData().getId(), content, "刚刚",
                                                SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"),
                                                sharedPrefs.getString2("userheadimg"),
                                                sharedPrefs.getString2("username"), 0, "0", "",
                                                sharedPrefs.getString2("rankCode")));
                            }
                            // Same text-based count step as the collect count, capped at "999+".
                            if ("999+".equals(mCommentNum.getText().toString())
                                    || Integer.parseInt(mCommentNum.getText().toString()) > 999) {
                                mCommentNum.setText("999+");
                            } else {
                                mCommentNum.setText(
                                        "" + (Integer.parseInt(mCommentNum.getText().toString()) + 1));
                            }
                            commentAdapter.notifyDataSetChanged();
                            // Shows the list and the more-comments entry and hides the empty hint,
                            // which matters when this is the article's first comment.
                            mListView.setVisibility(View.VISIBLE);
                            mCommentNull.setVisibility(View.GONE);
                            mMoreComment.setVisibility(View.VISIBLE);
                        }
                        // A positive jtb in the response shows a reward toast, e.g. 5 shows
                        // "+5JTB".
                        if (commentBean.getData().getJtb() > 0) {
                            CustomizeToastUtil toastUtil = new CustomizeToastUtil(NewsLibraryDetailActivity.this,
                                    R.layout.get_coin, "评论奖励", "+" + commentBean.getData().getJtb() + "JTB");
                            toastUtil.show();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultMessage) {
                    if ("1".equals(resultCode)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {

                }
            };
            new DataPresenter<>(commentView).requestData(SharedPrefs.apiUrl + "/v1/cms/comment/publishOrReply",addParams, CommentBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 网络请求
     */
    private void loadArticleDetail() {
        // When offline, the error state with a "重新加载" button is shown instead; that button calls
        // this method again.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> addParams = new HashMap<>();
            addParams.put("id", newsId);
            addParams.put("queryType", "1");
            addParams.put("systemType", "2");
            String url;
            // detailType 9 uses the library endpoint. Every other type, including a missing extra
            // read as 0, uses the news endpoint.
            if (getIntent().getIntExtra("detailType", 0) == 9) {
                url = "/v1/cms/library/getDetail";
            } else {
                url = "/v1/cms/news/getDetail";
            }
            BaseView mainView = new BaseView<ArticleDetailParser>() {
                @Override
                public void showData(ArticleDetailParser articleDetailParser) {
                    if ("1000".equals(articleDetailParser.getResultCode())) {
                        // The bottom bar appears only after a successful load.
                        mBottomTools.setVisibility(View.VISIBLE);
                        // 加载文章详情
                        articleDetail = articleDetailParser.getData().getInfos();
                        // Library items are titled by their classify name, other items by the
                        // article title.
                        if (getIntent().getIntExtra("detailType", 0) == 9) {
                            // 资料库
                            mTitle.setText(articleDetail.getClassifyName());
                        } else {
                            // 新闻的就用标题
                            mTitle.setText(articleDetail.getTitle());
                        }
                        // hotComments is only appended to here, so each successful load adds the
                        // server's comments to whatever the list already holds.
                        hotCommentLimit = articleDetailParser.getData().getHotCommentNum();
                        hotComments.addAll(articleDetailParser.getData().getComments());
                        if (!hotComments.isEmpty()) {
                            commentAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);
                            mCommentNull.setVisibility(View.GONE);
                            mMoreComment.setVisibility(View.VISIBLE);
                        }
                        // 添加到历史记录
                        saveReadHistory(articleDetail.getTitle(), articleDetail.getId(),
                                articleDetail.getCoverUrl(), "" + getIntent().getIntExtra("detailType", 0),
                                articleDetail.getCoverNum(), articleDetail.getDuring());
                        // The article body is a URL rendered in the web view; with an empty URL
                        // nothing is loaded.
                        if (!TextUtils.isEmpty(articleDetail.getUrl())) {
                            mWebView.loadUrl(articleDetail.getUrl());
                        }

                        // 底部点赞和评论
                        likeFlag = articleDetail.getLikeFlag();
                        updateCollectState();
                        // Counts over 999 show as "999+". Later local increments parse this text
                        // back.
                        if (articleDetail.getCommentNum() > 999) {
                            mCommentNum.setText("999+");
                        } else {
                            mCommentNum.setText("" + articleDetail.getCommentNum());
                        }
                        if (articleDetail.getLikesNum() > 999) {
                            mCollectNum.setText("999+");
                        } else {
                            mCollectNum.setText("" + articleDetail.getLikesNum());
                        }
                        // 只有资料库才显示
                        if (getIntent().getIntExtra("detailType", 0) == 9) {
                            // The reading bar is shown only for library items. It starts from
                            // AppConstants.retryTimes, the percentage the progress listener saved.
                            mReadProgress.setVisibility(View.VISIBLE);
                            // Logged-in users fill the remainder at a rate of 30 s for a full bar,
                            // e.g. retryTimes 40 gives animateProgress(60, 18000).
                            if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                                mReadProgress.setProgress(AppConstants.retryTimes);
                                // The animation is skipped only when maxRetries is 1, which
                                // claimReadReward sets once the day's rewards are finished, and
                                // the bar already stands at 100.
                                if (AppConstants.maxRetries != 1) {
                                    mReadProgress.animateProgress(100 - AppConstants.retryTimes, (int) (30 * 1000 - 30 * 1000 * AppConstants.retryTimes / 100));
                                    // The timer pauses the bar after 3 s unless a scroll restarts
                                    // it first.
                                    startReadTimer(1, 3000);
                                } else if (AppConstants.maxRetries == 1 && AppConstants.retryTimes != 100) {
                                    mReadProgress.animateProgress(100 - AppConstants.retryTimes, (int) (30 * 1000 - 30 * 1000 * AppConstants.retryTimes / 100));
                                    startReadTimer(1, 3000);
                                }

                            } else {
                                mReadProgress.setProgress(AppConstants.retryTimes);
                                // Guests see the login prompt once per calendar day: the stored
                                // "currentTime" is compared with today in the yyyy年MM月dd日 format
                                // and then overwritten.
                                if (!sharedPrefs.getString2("currentTime").equals(dateFormat.format(new Date()))) {
                                    mNotLoginPrompt.setVisibility(View.VISIBLE);
                                    animateViewSlide(mNotLoginPrompt, 1);
                                    mNotLoginPromptText.setText("开始阅读，登录获得奖励");
                                    startReadTimer(2, 3000);
                                    sharedPrefs.putString("currentTime", dateFormat.format(new Date()));
                                }
                                // Guests fill the remainder at 20 s for a full bar, e.g.
                                // retryTimes 40 gives animateProgress(60, 12000). No pausing timer
                                // is started for them, and the scroll listener acts only for
                                // logged-in users. At 100 the reward prompt is shown instead.
                                if (AppConstants.retryTimes < 100) {
                                    mReadProgress.animateProgress(100 - AppConstants.retryTimes, (int) (20 * 1000 - 20 * 1000 * AppConstants.retryTimes / 100));
                                } else {
                                    mNotLoginPrompt.setVisibility(View.VISIBLE);
                                    animateViewSlide(mNotLoginPrompt, 1);
                                    mNotLoginPromptText.setText("恭喜获得奖励，登录领取~");
                                    startReadTimer(2, 3000);
                                }
                            }
                        } else {
                            mReadProgress.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultMessage) {
                    mLoading.setVisibility(View.GONE);
                    // "200002" and "200003" show the deleted or offline content state with the
                    // button hidden. Any other failure offers "重新加载".
                    if ("200002".equals(resultCode)) {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.content_delete, getString(R.string.error_content_delete),
                                "");
                        mMulti.setButtonVisibility(View.GONE);
                    } else if ("200003".equals(resultCode)) {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.content_downline, getString(R.string.error_content_downline),
                                "");
                        mMulti.setButtonVisibility(View.GONE);
                    } else {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                                "重新加载");
                    }
                }

                @Override
                public void showFinish() {

                }
            };
            new DataPresenter<>(mainView).requestData(SharedPrefs.apiUrl + url, addParams,ArticleDetailParser.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),
                    "重新加载");
        }
    }

    /**
     * 领取阅读奖励
     */
    private void claimReadReward() {
        // Reached when the bar completes for a logged-in user. The bar is shown only after a
        // successful load, so articleDetail is set by then.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> addParams = new HashMap<>();
            addParams.put("userId", sharedPrefs.getString2("userId"));
            // Sends the id returned in the detail, together with its contentType.
            addParams.put("newsId", articleDetail.getId());
            addParams.put("contentType", articleDetail.getContentType());

            BaseView myView = new BaseView<VideoJtbBean>() {

                @Override
                public void showData(VideoJtbBean videoJtbBean) {
                    if ("1000".equals(videoJtbBean.getResultCode())) {
                        // finish 0 means rewards remain today. jtb 0 shows the stayed-too-long
                        // toast, and a positive jtb shows the gain and starts a fresh full bar.
                        if (videoJtbBean.getData().getFinish() == 0) {
                            HttpLogger.d("加了多少交通币：：：" + videoJtbBean.getData().getJtb());
                            if (videoJtbBean.getData().getJtb() == 0) {
                                toastUtil = new CustomizeToastUtil(NewsLibraryDetailActivity.this,
                                        R.layout.read_toast_layout, "该文章停留时间过长\n请换一篇文章" + "" + "继续阅读",
                                        R.drawable.out_time);
                                toastUtil.show();
                            } else if (videoJtbBean.getData().getJtb() > 0) {
                                mReadProgress.showPlus(videoJtbBean.getData().getJtb());
                                // Resetting to 0 before animating starts a new cycle of 100 over
                                // 30 s. The progress listener writes these values into retryTimes.
                                mReadProgress.setProgress(0);
                                mReadProgress.animateProgress(100, 30 * 1000);
                                startReadTimer(1, 3000);
                            }
                        } else {
                            // Day finished: maxRetries 1 makes later loads skip the animation once
                            // the bar reaches 100.
                            AppConstants.maxRetries = 1;
                            toastUtil = new CustomizeToastUtil(NewsLibraryDetailActivity.this, R.layout.read_toast_layout, "已完成今日所有阅读奖励",
                                    R.drawable.finish_jtb);
                            toastUtil.show();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultMessage) {
                    if ("1".equals(resultCode)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {

                }
            };
            // This request goes through the encrypted request path, unlike the other requests
            // here.
            new DataPresenter<>(myView).requestDataEncrypted(SharedPrefs.apiUrl + "/jtb/readJtb", addParams,false,VideoJtbBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    private void initCommentList() {
        // Creates the list and adapter before the first load, because loadArticleDetail's callback
        // appends to them.
        hotComments = new ArrayList<>();
        commentAdapter = new HotCommentsAdapter(hotComments, this);
        mListView.setAdapter(commentAdapter);
        commentAdapter.setListener(new HotCommentsAdapter.OnCommentActionListener() {
            @Override
            public void onReplyClick(View view, int position) {
                // Guests are sent to PasswordActivity. Users whose stored prohibit codes contain
                // 100006 are refused with a toast.
                if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                    if (sharedPrefs.getString2("prohibitCodes").contains("100006")) {
                        ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
                    } else {
                        // Switches to reply mode and records the target before the dialog opens,
                        // because submitComment reads both later.
                        commentMode = 1;
                        replyToId = hotComments.get(position).getId();
                        commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                    }
                } else {
                    startActivity(new Intent(NewsLibraryDetailActivity.this, PasswordActivity.class));
                }
            }

            @Override
            public void onGoodClick(View view, int position) {
                if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                    // Comment likes use goodType 4 and the row position, so sendLikeAction updates
                    // that row rather than the collect count.
                    sendLikeAction(hotComments.get(position).getId(),
                            hotComments.get(position).getGoodFlag(), 4, position,
                            "/v1/cms/doGood/doGood");
                } else {
                    startActivity(new Intent(NewsLibraryDetailActivity.this, PasswordActivity.class));
                }
            }
        });
    }

    /**
     * 获取阅读奖励规则
     */
    private void fetchReadRule() {
        // Triggered by tapping the progress view. On success it shows the day's reward and rule
        // sheet.
        if (NetworkUtils.isNetworkAvailable()) {
            loadingDialog.show();
            Map<String, String> addParams = new HashMap<>();
            addParams.put("userId", sharedPrefs.getString2("userId"));
            BaseView ruleView = new BaseView<ReadRuleBean>() {
                @Override
                public void showData(ReadRuleBean bean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(bean.getResultCode())) {
                        // jtb is turned into text, and finish is passed as the state string that
                        // picks the sheet's title.
                        showReadRuleDialog(bean.getData().getJtb() + "", bean.getData().getRule(),
                                bean.getData().getFinish());
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultMessage) {
                    loadingDialog.dismiss();
                    if ("1".equals(resultCode)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            };
            new DataPresenter<>(ruleView).requestData(SharedPrefs.apiUrl + "/jtb/readRule", addParams, ReadRuleBean.class );
        } else {
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_library_detail);
        // Binding has to come before the init methods, which all use the bound views.
        ButterKnife.bind(this);
        // Order matters: preferences, newsId and dialogs come first, then the comment list and web
        // view, and only then the request whose callback uses all of them.
        initListeners();
        initCommentList();
        initWebView();
        loadArticleDetail();
    }

    /**
     * 通用监听
     */
    private void initListeners() {
        sharedPrefs = SharedPrefs.init(BaseApplication.getInstance());
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        newsId = getIntent().getStringExtra("newsId");
        // Day key used to show the guest prompt at most once per day.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

        commentDialog = new CommentDialogFragment();

        // Font taps are throttled to one per second. The font case in onViewClicked does nothing,
        // so this subscription is what opens the font dialog, passing the adapter and web view it
        // resizes.
        fontClicks = RxView.clicks(mFont).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                FontSizeDialogManager.getInstance().showFontSizeDialog(NewsLibraryDetailActivity.this, commentAdapter, mWebView);
            }
        });

        // Retry from the error state: hides it, shows the loading image and requests again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                loadArticleDetail();
            }
        });
        mReadProgress.setProgressListener(new DragProgressView.DragProgressListener() {
            @Override
            public void onProgress(int progress) {
                // retryTimes is a static field, so the percentage outlives this screen and the
                // next library detail resumes from it.
                AppConstants.retryTimes = progress;
            }

            @Override
            public void onComplete() {
                // Full bar: logged-in users claim the reward. Guests get the login prompt, which a
                // flag-2 timer slides away after 3 s.
                if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                    claimReadReward();
                } else {
                    mNotLoginPrompt.setVisibility(View.VISIBLE);
                    animateViewSlide(mNotLoginPrompt, 1);
                    mNotLoginPromptText.setText("恭喜获得奖励，登录领取~");
                    startReadTimer(2, 3000);
                }
            }
        });
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                try {
                    //设置快捷回顶的显示和隐藏
                    if (scrollY > getWindowManager().getDefaultDisplay().getWidth()) {
                        mBacktop.setVisibility(View.VISIBLE);
                    } else {
                        mBacktop.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Drives the reading bar on scroll, for logged-in users only. It works alongside the
        // back-to-top listener above.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                    try {
                        // 通过反射读取父类的 mScroller，判断惯性滚动是否已结束
                        Field mScroller = mScrollView.getClass().getSuperclass().getDeclaredField("mScroller");
                        mScroller.setAccessible(true);
                        OverScroller mOverScroller1 = (OverScroller) mScroller.get(mScrollView);
                        // computeScrollOffset returns false when no fling is running, and only
                        // then is the 3 s pause timer restarted.
                        if (!mOverScroller1.computeScrollOffset()) {
                            if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                               startReadTimer(1, 3000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A bar whose status is 1 is resumed on any scroll, even when the reflection
                    // step failed.
                    if (mReadProgress.getProgressStatus() == 1) {
                        mReadProgress.resumeProgress();
                    }
                }
            }
        });
    }

    /**
     * 初始化WebView的属性与样式
     */
    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21. This setting stops HTTPS pages from
            // loading HTTP subresources.
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading image is hidden 200 ms after the page reaches full progress.
                if (newProgress == 100) {
                    //进度走完再延迟一下去隐藏加载动画
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoading.setVisibility(View.GONE);
                        }
                    }, 200);
                }
            }
        });
        mWebView.setWebViewClient(new DetailWebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                //证书校验失败时中止加载
                sslErrorHandler.cancel();
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Video links open in a fullscreen player. Returning true keeps the web view from
                // navigating to them.
                if (UrlUtils.isVideoUrl(url)) {
                    Jzvd.startFullscreen(NewsLibraryDetailActivity.this, JzvdStd.class,
                            url, "");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * 更新收藏状态
     */
    private void updateCollectState() {
        // Any nonzero likeFlag counts as collected.
        if (likeFlag == 0) {
            mCollectImg.setImageResource(R.drawable.news_detail_bottom_favorite);
            mCollectNum.setTextColor(getResources().getColor(R.color.color3));
        } else {
            mCollectImg.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            mCollectNum.setTextColor(getResources().getColor(R.color.colorFAB731));
        }
    }

    /* 保存阅读历史 */
    private void saveReadHistory(final String title, final String newsId, final String imgUrl, final String type,
                                 final String readNum, final String period) {
        // The try guards only the start of the thread; exceptions thrown inside run are not caught
        // here.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread so the database query and insert do not block the
                    // UI.
                    greenBeanDao = BaseApplication.getInstance().getDaoSession().getGreenBeanDao();
                    if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                        // Looks up rows by the activity's newsId field and the user id. The
                        // inserted row takes the id parameter from the loaded detail, and a row is
                        // added only when none matches, so reopening does not duplicate it.
                        List<NewsInfo> data = greenBeanDao.queryBuilder().where(
                                GreenBeanDao.Properties.NewsId.eq(NewsLibraryDetailActivity.this.newsId),
                                GreenBeanDao.Properties.UserId.eq(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")))
                                .list();
                        if (data.size() == 0) {
                            collectBean = new NewsInfo(null, title, newsId, imgUrl, 1,
                                    SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"), System.currentTimeMillis(),
                                    type, readNum, period, "", "", 0);
                            greenBeanDao.insert(collectBean);
                        }
                    } else {
                        // Guests' history rows all use the constant user id "123456".
                        List<NewsInfo> data = greenBeanDao.queryBuilder().where(
                                GreenBeanDao.Properties.NewsId.eq(NewsLibraryDetailActivity.this.newsId),
                                GreenBeanDao.Properties.UserId.eq("123456")).list();
                        if (data.size() == 0) {
                            collectBean = new NewsInfo(null, title, newsId, imgUrl, 1, "123456",
                                    System.currentTimeMillis(), type, readNum, period, "", "", 0);
                            greenBeanDao.insert(collectBean);
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启定时器计时 1=登录用户定时器，2=未登录用户定时器
     */
    private void startReadTimer(final int flag, final long time) {
        // Only one timer exists at a time: a pending one is cancelled, so a guest-prompt timer
        // replaces a pause timer and the other way round.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The interval equals the duration, so onFinish is the only callback that does work.
        countDownTimer = new CountDownTimer(time, time) {

            @Override
            @SuppressLint("NewApi")
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //倒计时完成
                if (flag == 1) {
                    // Flag 1 pauses the bar unless a scroll restarted the timer first. Any other
                    // flag slides the login prompt out.
                    if (mReadProgress != null) {
                        mReadProgress.pauseProgress();
                    }
                } else {
                    animateViewSlide(mNotLoginPrompt, 2);
                }
            }
        };
        countDownTimer.start();
    }

    private void showReadRuleDialog(String jtb, String text, String state) {
        // The inflated layout becomes the sheet's header, so its close button and texts are looked
        // up on view after the sheet is shown.
        View view = View.inflate(this, R.layout.read_rule_layout, null);
        final com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet dialog = new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(this).addHeaderView(view)
                .build();
        dialog.show();
        ((ImageView) view.findViewById(R.id.read_rule_layout_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.read_rule_layout_jtb_num)).setText(jtb + " JTB");
        TextView title = (TextView) view.findViewById(R.id.read_rule_layout_title);
        // State "1" means the day's rewards are all claimed.
        if (state.equals("1")) {
            title.setText("已完成今日所有阅读奖励");
        } else {
            title.setText("今日阅读已获得");
        }
        ((TextView) view.findViewById(R.id.read_rule_layout_text)).setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from touching views after destruction. The font
        // subscription is disposed alongside it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (fontClicks != null) {
            fontClicks.dispose();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen hides any reward toast and pauses and cancels the reading bar.
        if (toastUtil != null) {
            toastUtil.hide();
        }
        if (mReadProgress != null) {
            mReadProgress.pauseProgress();
            mReadProgress.cancelProgress();
        }
    }

    @Override
    public String getHint() {
        return "写评论...";
    }
    @OnClick({R.id.news_library_detail_back, R.id.news_library_detail_bottom_share,
            R.id.news_library_detail_bottom_collect_layout, R.id.news_library_detail_backtop,
            R.id.news_library_detail_bottom_font, R.id.news_library_detail_not_login_prompt_button,
            R.id.news_library_detail_drag_progress, R.id.news_library_detail_bottom_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news_library_detail_back:
                finish();
                break;
            case R.id.news_library_detail_bottom_share:
                // Shares the detail's show URL, title and cover. articleDetail is set by a
                // successful load.
                ShareUtils.showShareDialog(this, articleDetail.getShowDetailUrl(), articleDetail.getTitle(),
                        "        ", articleDetail.getCoverUrl(), newsId, "1");
                break;
            case R.id.news_library_detail_bottom_collect_layout:
                if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                    // Passes the current likeFlag as the flag to toggle, detailType as goodType,
                    // and -1 as position because no comment row is involved.
                    sendLikeAction(newsId, "" + likeFlag, getIntent().getIntExtra("detailType", 0), -1,
                            "/v1/cms/doLike/doLike");
                } else {
                    startActivity(new Intent(NewsLibraryDetailActivity.this, PasswordActivity.class));
                }
                break;
            case R.id.news_library_detail_bottom_font:
                // Handled by the throttled subscription set up in initListeners.
                break;
            case R.id.news_library_detail_backtop:
                // Jumps to the top at once, without smooth scrolling.
                mScrollView.scrollTo(0, 0);
                break;
            case R.id.news_library_detail_bottom_comment:
                // A new comment on the document (commentMode 0), as an article's 写评论 does.
                if (sharedPrefs.getIntOrMinusOne("islogin") != 1) {
                    startActivity(new Intent(NewsLibraryDetailActivity.this, PasswordActivity.class));
                } else if (sharedPrefs.getString2("prohibitCodes").contains("100006")) {
                    ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
                } else {
                    // New-comment mode is set before the dialog shows, so publishComment sends
                    // commentEvent "1".
                    commentMode = 0;
                    commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                }
                break;
            case R.id.news_library_detail_not_login_prompt_button:
                startActivity(new Intent(NewsLibraryDetailActivity.this, PasswordActivity.class));
                break;
            case R.id.news_library_detail_drag_progress:
                // Tapping the progress bar shows the reward rules.
                if (NetworkUtils.isNetworkAvailable()) {
                    fetchReadRule();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                }
                break;
        }
    }

    /**
     * 移动View的动画效果
     */
    public void animateViewSlide(final View view, final int flag) {
        TranslateAnimation translateAnimation;
        // Flag 1 slides in from one view height below its place. Any other flag slides down by
        // that same height.
        if (flag == 1) {
            translateAnimation = new TranslateAnimation(0, 0, view.getHeight(), 0);
        } else {
            translateAnimation = new TranslateAnimation(0, 0, 0, view.getHeight());
        }
        //设置动画持续时长
        translateAnimation.setDuration(300);
        //设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
        // 下面的实例的动画将设置为false，控件将回到原位。
        translateAnimation.setFillAfter(false);
        //为动画设置监听
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {//当动画执行完成之后自动回调这个方法
                // Because fillAfter is false, the view would snap back into place, so the
                // slide-out hides the prompt when it ends. Every call in this class passes
                // mNotLoginPrompt, which is the view hidden here.
                if (flag == 2) {
                    mNotLoginPrompt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //view执行动画
        view.setAnimation(translateAnimation);
        view.startAnimation(translateAnimation);
    }
}
