package cn.com.jt11.trafficnews.plugins.video.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
import cn.com.jt11.trafficnews.common.greendao.gen.GreenBeanDao;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

/**
 * Detail-page player built on JzvdStd. It adds a traffic notice on non-WiFi networks and a collect
 * button that posts to the like endpoint. It also writes a watch record on every onStatePlaying call. Listeners
 * receive the same numbers that are stored in currentState.
 */
public class MyDetailVideoView extends JzvdStd implements CommentListView {
    /**
     * Starts true so the short traffic prompt can appear once. It is set to false when either
     * traffic notice is shown, so the short prompt does not repeat in this view.
     */
    private boolean wifiWarned = true;
    private String videoUrl;
    private String shareUrl;
    private String fileSize;
    private Context context;
    private LinearLayout flowLayout;
    private LinearLayout collectLayout;
    private LinearLayout playLayout;
    private TextView flowText;
    private ImageView collectImage;
    private TextView collectText;
    public TextView timeText;
    private ThumbClickListener thumbListener;
    private FullscreenClickListener fullscreenListener;
    private StartClickListener startListener;
    private CollectChangeListener collectListener;
    private String videoId;
    private String collectFlag;
    private String pendingCollectFlag;
    private StateListener stateListener;
    /**
     * Set by the overrides: 0 in onStateNormal, 1 in onStatePreparing, 3 in onStatePlaying, 5 in onStatePause, 6 in onStateAutoComplete.
     */
    private int currentState = 0;
    SharedPrefs spUtils;
    private TextView trafficPrompt;

    public MyDetailVideoView(Context context) {
        super(context);
        this.context=context;
    }

    public MyDetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Jzvd.SAVE_PROGRESS = true;
        this.context=context;
        // The views are bound here, not in the constructors. The state overrides and
        // setIsCollection use timeText, flowLayout and the collect views, so those must not run
        // before init.
        spUtils = SharedPrefs.init(MainApplication.getAppContext());
        timeText = findViewById(R.id.video_recycler_item_video_time);
        flowLayout = findViewById(R.id.flow_layout);
        collectLayout = findViewById(R.id.flow_layout_collect);
        collectLayout.setOnClickListener(this);
        playLayout = findViewById(R.id.flow_layout_play);
        flowText = findViewById(R.id.flow_layout_text);
        collectImage = findViewById(R.id.flow_layout_collect_img);
        collectText = findViewById(R.id.flow_layout_collect_text);
        trafficPrompt = findViewById(R.id.traffic_prompt);
        playLayout.setOnClickListener(this);
    }

    @Override
    public void onProgress(int screen, long url, long objects) {
        super.onProgress(screen, url, objects);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        currentState = 6;
        if (stateListener != null) {
            stateListener.onStateChanged(6);
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        timeText.setVisibility(VISIBLE);
        hideFlowLayout();
        currentState = 0;
        if (stateListener != null) {
            stateListener.onStateChanged(0);
        }
        titleTextView.setVisibility(GONE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        timeText.setVisibility(GONE);
        currentState = 5;
        if (stateListener != null) {
            stateListener.onStateChanged(5);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        currentState = 3;
        timeText.setVisibility(GONE);
        if (stateListener != null) {
            stateListener.onStateChanged(3);
        }
        // Only non-WiFi starts get a notice. While Jzvd.WIFI_TIP_DIALOG_SHOWED is false, the full overlay is shown with the
        // file size and the other controls are hidden. Pressing flow_layout_play sets Jzvd.WIFI_TIP_DIALOG_SHOWED,
        // and after that later starts show only the two-second prompt.
        if (!JZUtils.isWifiConnected(getContext())) {
            if (!Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                startButton.performClick();
                JZMediaManager.pause();
                flowLayout.setVisibility(VISIBLE);
                wifiWarned = false;
                flowText.setText("非WiFi网络，播放将消耗" + fileSize + "流量");
                thumbImageView.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(GONE);
                setBufferProgress(0);
                timeText.setVisibility(GONE);
                titleTextView.setVisibility(GONE);
                startButton.setVisibility(GONE);
            } else {
                // Skipped when the player is fullscreen or when a notice was already shown in this view.
                if (currentScreen != SCREEN_WINDOW_FULLSCREEN && wifiWarned) {
                    trafficPrompt.setVisibility(VISIBLE);
                    trafficPrompt.setText("播放将消耗" + fileSize + "流量");
                    wifiWarned = false;
                    // Both intervals are 2000 ms, so onTick does nothing and onFinish hides the
                    // prompt two seconds after start.
                    CountDownTimer countDownTimer = new CountDownTimer(2000, 2000) {
                        @Override
                        @SuppressLint("NewApi")
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            trafficPrompt.setVisibility(GONE);
                        }
                    };
                    countDownTimer.start();
                }
            }
        }
        // The record is written on a new thread, which is started on every onStatePlaying call. Duplicates are
        // filtered inside saveWatchRecord.
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveWatchRecord(titleTextView.getText().toString(), videoId, videoUrl, "4", "1", timeText.getText().toString(), shareUrl, fileSize);
            }
        }).start();
    }

    /**
     * Inserts at most one watch record per video and user. If a record with the same videoId and
     * userId exists, nothing is written, so the stored time is that of the first watch. Logged-out
     * viewers share the fixed userId "123456". Any exception is printed and then dropped.
     */
    private void saveWatchRecord(String title, String videoId, String imgUrl, String type, String numberType, String time, String shareUrl, String size) {
        try {
            AbstractDao differInfoDao = BaseApplication.getInstance().getDaoSession().getGreenBeanDao();
            List<NewsInfo> list;
            if (spUtils.getIntOrMinusOne("islogin") == 1) {
                //登陆
                list = differInfoDao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(videoId), GreenBeanDao.Properties.userId.eq(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))).list();
                if (list.size() == 0) {
                    NewsInfo info = new NewsInfo(null, title, videoId
                            , imgUrl, 1, SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"), System.currentTimeMillis(), type
                            , numberType, time, shareUrl, size, 0);
                    differInfoDao.insert(info);
                }
            } else {
                list = differInfoDao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq(videoId), GreenBeanDao.Properties.userId.eq("123456")).list();
                if (list.size() == 0) {
                    NewsInfo info = new NewsInfo(null, title, videoId
                            , imgUrl, 1, "123456", System.currentTimeMillis(), type
                            , numberType, time, shareUrl, size, 0);
                    differInfoDao.insert(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        timeText.setVisibility(GONE);
        currentState = 1;
        if (stateListener != null) {
            stateListener.onStateChanged(1);
        }
    }

    @Override
    public void setUp(JZDataSource msg, int position) {
        super.setUp(msg, position);
        // titleTextView is shown only when the player is fullscreen. Otherwise it is set INVISIBLE, so it keeps its space in
        // the layout.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.start:
                if (startListener != null) {
                    startListener.onStartClick();
                }
                break;
            case R.id.fullscreen:
                if (fullscreenListener != null) {
                    fullscreenListener.onFullscreenClick();
                }
                if (titleTextView != null) {
                    titleTextView.setVisibility(INVISIBLE);
                }
                break;
            case R.id.thumb:
                if (thumbListener != null) {
                    thumbListener.onThumbClick();
                }
                break;
            case R.id.flow_layout_play:
                // once Jzvd.WIFI_TIP_DIALOG_SHOWED is true, the full overlay does not
                // come back on later non-WiFi starts.
                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                flowLayout.setVisibility(GONE);
                startButton.performClick();
                break;
            case R.id.flow_layout_collect:
                // Logged-out users are sent to PasswordActivity and no request is made.
                if (spUtils.getIntOrMinusOne("islogin") == 1) {
                    Map<String, String> map = new HashMap<>();
                    map.put("linkId", videoId);
                    map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                    // The new collectFlag is held in pendingCollectFlag while the request is sent. "1" gives "0" with
                    // goodEvent 0. Any other value, null included, gives "1" with goodEvent 1.
                    // collectFlag, the icon and text change only when a "1000" reply arrives.
                    if (!"1".equals(collectFlag)) {
                        map.put("goodEvent", "1");
                        pendingCollectFlag = "1";
                    } else {
                        map.put("goodEvent", "0");
                        pendingCollectFlag = "0";
                    }
                    map.put("goodType", "2");
                    CommentListPresenter commentListPresenter = new CommentListPresenter(this);
                    // The reply comes back through showCommentList on this view.
                    commentListPresenter.loadComments(SharedPrefs.apiUrl + "/v1/cms/doLike/doLike", map, -1, 1);
                } else {
                    context.startActivity(new Intent(context, PasswordActivity.class));
                }
                break;
            default:
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    @Override
    public void showCommentList(CommentBean commentBean, int pageNumber, int pageSize) {
        // Only result code "1000" updates collectFlag and the button and notifies collectListener. Other codes,
        // and the empty failure and error callbacks, leave them as they were.
        if ("1000".equals(commentBean.getResultCode())) {
            collectFlag = pendingCollectFlag;
            if ("1".equals(collectFlag)) {
                ToastUtils.showShort("已收藏");
                collectText.setText("已收藏");
                collectImage.setImageResource(R.drawable.video_flow_collection_y);
                collectText.setTextColor(context.getResources().getColor(R.color.color5c94f0));
            } else if ("0".equals(collectFlag)) {
                ToastUtils.showShort("取消收藏");
                collectText.setText("点击收藏");
                collectImage.setImageResource(R.drawable.flow_layout_collect_img);
                collectText.setTextColor(context.getResources().getColor(R.color.white));
            }
            // Called even when collectFlag is neither "0" nor "1", in which case the button is
            // left unchanged.
            if (collectListener != null) {
                collectListener.onCollectChanged(collectFlag);
            }
        }
    }

    @Override
    public void showCommentListFailure(String failure) {

    }

    @Override
    public void showCommentListError() {

    }

    // State change listener interface
    public interface StateListener {
        void onStateChanged(int newState);
    }

    // Start click listener interface
    public interface StartClickListener {
        void onStartClick();
    }

    // Thumbnail click listener interface
    public interface ThumbClickListener {
        void onThumbClick();
    }

    // Fullscreen click listener interface
    public interface FullscreenClickListener {
        void onFullscreenClick();
    }

    // Collect change listener interface
    public interface CollectChangeListener {
        void onCollectChanged(String collectFlag);
    }

    public void setIsCollection(String collectFlag) {
        // Any value other than "1", including null, shows the not-collected look. This needs the
        // views bound in init.
        this.collectFlag = collectFlag;
        if ("1".equals(collectFlag)) {
            collectImage.setImageResource(R.drawable.video_flow_collection_y);
            collectText.setText("已收藏");
            collectText.setTextColor(context.getResources().getColor(R.color.color5c94f0));
        } else {
            collectImage.setImageResource(R.drawable.flow_layout_collect_img);
            collectText.setText("点击收藏");
            collectText.setTextColor(context.getResources().getColor(R.color.white));
        }
    }


    /*
    * Setting methods
    * */


    public void setCommentCallback(FullscreenClickListener commentCallback) {
        // Null is ignored here and in the other listener setters, so a listener that has been set
        // cannot be cleared by passing null. This one is fired on a fullscreen click.
        if (commentCallback != null) {
            this.fullscreenListener = commentCallback;
        }
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setStartClickListener(StartClickListener startClickListener) {
        if (startClickListener != null) {
            this.startListener = startClickListener;
        }
    }

    public void setThumbClickListener(ThumbClickListener thumbClickListener) {
        if (thumbClickListener != null) {
            this.thumbListener = thumbClickListener;
        }
    }

    public void setCollectChangeListener(CollectChangeListener collectChangeListener) {
        if (collectChangeListener != null) {
            this.collectListener = collectChangeListener;
        }
    }

    public void setStateListener(StateListener stateListener) {
        if (stateListener != null) {
            this.stateListener = stateListener;
        }
    }


    public void setVideoInfo(String fileSize, String videoUrl, String shareUrl) {
        // Call this before playback reaches onStatePlaying. fileSize appears in both traffic notices, and all
        // three values are saved in the watch record.
        this.fileSize = fileSize;
        this.videoUrl = videoUrl;
        this.shareUrl = shareUrl;
    }

    public void hideFlowLayout() {
        // Does nothing until init has bound flowLayout.
        if (flowLayout != null) {
            flowLayout.setVisibility(GONE);
            titleTextView.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getFlowIsShow() {
        if (flowLayout != null) {
            return flowLayout.getVisibility();
        }
        // 0 is the value of View.VISIBLE, so before init binds flowLayout callers get the same result
        // as for a visible overlay.
        return 0;
    }
}
