/*
 * A JzvdStd video player that adds a mobile-data warning overlay, a collect toggle and
 * watch-history saving on top of the base player. The base-class state callbacks (preparing,
 * playing, pause, auto-complete, normal) each store a number in playState and forward it to an
 * optional OnPlayStateListener. Off WiFi, onStatePlaying either holds playback behind flowLayout
 * until its play button is tapped, or briefly shows a traffic prompt. The collect button flips
 * collectionState and sends a request through CommentListPresenter, and the CommentListView
 * callbacks then confirm or revert that flip. init must run before the click and state handlers,
 * because it looks up the views and userPrefs they use.
 */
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
import cn.com.jt11.trafficnews.common.greendao.gen.GreenBeanDao;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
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
import cn.jzvd.JZMediaManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

public class MyVideoView extends JzvdStd implements CommentListView {

    /**
     * Values set by the callbacks below are 0 normal, 1 preparing, 3 playing, 5 pause and 6
     * auto-complete. getCurrentState returns this field, and every listener receives the same
     * number.
     */
    private int playState = 0;                  //视频播放状态

    private String flowSize;                    //视频播放消耗的流量
    /**
     * It stays null until setIsCollection is called. onClick flips it before the request is
     * answered, and the failure callbacks flip it back.
     */
    private String collectionState;             //收藏状态  0：未收藏，1：收藏
    private String categoryId;                  //频道Id
    private String sourceName;                  //来源
    private String videoId;

    private Context context;

    /**
     * Both onStatePlaying branches set this to false and nothing sets it back to true. So the
     * short prompt appears at most once per instance, and never after the blocking overlay has
     * been shown.
     */
    private boolean trafficWarned = true;       //是否弹出流量提示框标志位

    private LinearLayout flowLayout;            //可使用流量提示框
    private LinearLayout collectLayout;         //收藏View
    private ImageView collectImage;             //收藏View图片
    private TextView collectText;               //收藏View文字
    private LinearLayout playLayout;            //继续播放View
    private TextView flowText;                  //可使用流量提示文字
    private TextView trafficPromptText;         //流量提示

    private OnCollectionChangeListener collectionListener;  //收藏点击事件接口对象
    private OnStartClickListener startListener;             //开始点击事件接口对象
    private OnPlayStateListener stateListener;              //播放状态改变接口对象
    private OnThumbClickListener thumbListener;             //显示图片点击事件接口对象
    private OnFullscreenClickListener fullscreenListener;   //全屏点击事件接口对象

    public TextView videoTimeText;

    SharedPrefs userPrefs;

    /**
     * 视频收藏事件监听接口
     */
    public interface OnCollectionChangeListener {
        void onCollectionChanged(String isCollection);
    }


    public interface OnStartClickListener {
        void onStartClick();
    }

    public interface OnPlayStateListener {
        void onStateChanged(int state);
    }


    public interface OnThumbClickListener {
        void onThumbClick();
    }

    /**
     * 设置收藏事件监听
     *
     * @param listener
     */
    public void setCollectionListener(OnCollectionChangeListener listener) {
        // A null argument keeps the previous listener, so once set, a listener can't be cleared
        // through this setter. The other set...Listener methods behave the same way.
        if (listener != null) {
            this.collectionListener = listener;
        }
    }

    /**
     * 设置封面点击事件监听
     *
     * @param listener
     */
    public void setThumbListener(OnThumbClickListener listener) {
        if (listener != null) {
            this.thumbListener = listener;
        }
    }

    public interface OnFullscreenClickListener {
        void onFullscreenClick();
    }

    /**
     * 设置全屏点击事件监听
     *
     * @param listener
     */
    public void setFullscreenListener(OnFullscreenClickListener listener) {
        if (listener != null) {
            this.fullscreenListener = listener;
        }
    }

    /**
     * 设置开始点击事件监听
     *
     * @param listener
     */
    public void setStartListener(OnStartClickListener listener) {
        if (listener != null) {
            this.startListener = listener;
        }
    }

    /**
     * 设置播放状态改变监听
     *
     * @param listener
     */
    public void setStateListener(OnPlayStateListener listener) {
        if (listener != null) {
            this.stateListener = listener;
        }
    }

    public MyVideoView(Context context) {
        super(context);
        this.context = context;
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 视频信息
     * @param flowSize  流量信息
     * @param categoryId  频道id
     * @param sourceName  来源
     */
    public void setVideoInfo(String flowSize, String categoryId, String sourceName) {
        // onStatePlaying reads these values for the warning texts and the history record, so they
        // must be set before playback reaches the playing state.
        this.flowSize = flowSize;
        this.categoryId = categoryId;
        this.sourceName = sourceName;
    }

    /**
     * 设置视频id
     * @param videoId 视频id
     */
    public void setVideoId(String videoId) {
        // The same id is sent as linkId in collect requests and stored as newsId in history
        // records.
        this.videoId = videoId;
    }

    /**
     * 隐藏流量提示框
     */
    public void hideFlowLayout() {
        // Undoes the hiding of titleTextView and startButton done in onStatePlaying. It does nothing until init has looked up
        // flowLayout.
        if (flowLayout != null) {
            flowLayout.setVisibility(GONE);
            titleTextView.setVisibility(VISIBLE);
            startButton.setVisibility( VISIBLE);
        }
    }

    /**
     * 获取视频状态
     */
    public int getCurrentState() {
        return playState;
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE. Before init has run, it returns 0, which equals
     * View.VISIBLE, even though no overlay exists yet.
     */
    public int getFlowIsShow() {
        if (flowLayout != null) {
            return flowLayout.getVisibility();
        }
        return 0;
    }

    /**
     * 保存历史记录
     */
    private void saveWatchHistory(String title, String newsId, String listimg, String selectedType, String epidemicState,
                                  String time, String cmsSource, String duration) {
        // This runs on the worker thread started in onStatePlaying. Any exception, including database errors,
        // is printed and swallowed.
        try {
            AbstractDao newsInfoDao = BaseApplication.getInstance().getDaoSession().getGreenBeanDao();
            // Logged-in history is keyed by the stored userId. All logged-out history shares the
            // fixed literal id used in the else branch.
            if (userPrefs.getIntOrMinusOne("islogin") == 1) {
                List list = newsInfoDao.queryBuilder().where(GreenBeanDao.Properties.NewsId.eq(newsId),
                        GreenBeanDao.Properties.UserId.eq(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")))
                        .list();
                // A record is inserted only when none exists for this newsId and user. Replaying a
                // video therefore neither duplicates the row nor refreshes its timestamp.
                if (list.size() == 0) {
                    NewsInfo info = new NewsInfo(null, title,
                            newsId, listimg, 1,
                            SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"), System.currentTimeMillis(),
                            selectedType, epidemicState, time, cmsSource, duration,0);
                    newsInfoDao.insert(info);
                }
            } else {
                List list = newsInfoDao.queryBuilder().where(GreenBeanDao.Properties.NewsId.eq(newsId),
                        GreenBeanDao.Properties.UserId.eq("123456")).list();

                if (list.size() == 0) {
                    NewsInfo info = new NewsInfo(null, title,
                            newsId, listimg, 1,
                            "123456", System.currentTimeMillis(),
                            selectedType, epidemicState, time, cmsSource, duration,0);
                    newsInfoDao.insert(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Jzvd.SAVE_PROGRESS is static, so setting it here applies to every Jzvd instance in the
        // process, not just this one.
        Jzvd.SAVE_PROGRESS = true;
        this.context = context;
        // userPrefs is assigned only here. onClick's collect branch and saveWatchHistory rely on init
        // having run first.
        userPrefs = SharedPrefs.init(MainApplication.getAppContext());
        videoTimeText = findViewById(R.id.video_recycler_item_video_time);
        flowLayout = findViewById(R.id.flow_layout);
        // collectLayout and playLayout are dereferenced right after lookup, so a layout without
        // these ids throws here during init.
        collectLayout = findViewById(R.id.flow_layout_collect);
        // Clicks on collectLayout and playLayout reach onClick below, where the view id selects
        // the branch.
        collectLayout.setOnClickListener(this);
        playLayout = findViewById(R.id.flow_layout_play);
        flowText = findViewById(R.id.flow_layout_text);
        collectImage = findViewById(R.id.flow_layout_collect_img);
        collectText = findViewById(R.id.flow_layout_collect_text);
        trafficPromptText = findViewById(R.id.traffic_prompt);
        playLayout.setOnClickListener(this);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        playState = 6;
        if (stateListener != null) {
            stateListener.onStateChanged(playState);
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // Returning to normal is the only state change that shows the duration text again and
        // clears the data overlay.
        videoTimeText.setVisibility(View.VISIBLE);
        hideFlowLayout();
        playState = 0;
        if (stateListener != null) {
            stateListener.onStateChanged(playState);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // videoTimeText is hidden in the preparing, playing and pause states.
        videoTimeText.setVisibility(View.GONE);
        playState = 5;
        if (stateListener != null) {
            stateListener.onStateChanged(playState);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        playState = 3;
        videoTimeText.setVisibility(View.GONE);
        if (stateListener != null) {
            stateListener.onStateChanged(playState);
        }
        // Off WiFi, Jzvd.WIFI_TIP_DIALOG_SHOWED still false means the user has not yet agreed to play on mobile data.
        // In that case playback goes through startButton.performClick, and the overlay is shown with the
        // flowSize text. Once onClick sets Jzvd.WIFI_TIP_DIALOG_SHOWED, later plays only get the short prompt. Jzvd.WIFI_TIP_DIALOG_SHOWED
        // is static, so every instance sees that choice.
        if (!JZUtils.isWifiConnected(getContext())) {
            if (!Jzvd.WIFI_TIP_DIALOG_SHOWED) {//未选择使用4G播放
                // performClick runs onClick with the start id, so startListener is notified here
                // too. Together with the pause on the next line, it stops the playback that has
                // just begun until the user confirms in flowLayout.
                startButton.performClick();
                JZMediaManager.pause();
                flowLayout.setVisibility(VISIBLE);
                trafficWarned = false;
                flowText.setText("非WiFi网络，播放将消耗" + flowSize + "流量");
                // The player is put back to its pre-play look, and the title and start button are
                // hidden so that only the overlay can be tapped. hideFlowLayout restores the title
                // and start button.
                thumbImageView.setVisibility(View.VISIBLE);
                loadingProgressBar.setVisibility(View.GONE);
                setBufferProgress(0);
                videoTimeText.setVisibility(View.GONE);
                titleTextView.setVisibility( View.GONE);
                startButton.setVisibility(View.GONE);
            } else
            if (currentScreen != SCREEN_WINDOW_FULLSCREEN) { //弹出流量消耗提示
                if (trafficWarned){
                    trafficPromptText.setVisibility(VISIBLE);
                    trafficPromptText.setText("播放将消耗" + flowSize + "流量");
                    trafficWarned = false;
                    // onTick does nothing. The single effect is onFinish hiding the prompt 2000 ms
                    // after it appeared.
                    new CountDownTimer(2000, 2000) {
                        @Override
                        @SuppressLint("NewApi")
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            trafficPromptText.setVisibility(GONE);
                        }
                    }.start();
                }
            }
        }
        // The database insert runs off the UI thread. It happens on every onStatePlaying call, on WiFi as well.
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveWatchHistory(titleTextView.getText().toString(), videoId, categoryId,
                        "4", "1", videoTimeText.getText().toString(), sourceName, flowSize);
            }
        }).start();
    }


    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        videoTimeText.setVisibility(View.GONE);
        // Preparing reports 1, and the duration text stays hidden from here until the state
        // returns to normal.
        playState = 1;
        if (stateListener != null) {
            stateListener.onStateChanged(playState);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every click before the id switch, so the base player reacts first
        // and the listeners below are notified afterwards.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.flow_layout_play:
                // Stores the user's consent in the static Jzvd.WIFI_TIP_DIALOG_SHOWED, so later calls to onStatePlaying skip the blocking
                // overlay.
                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                // The overlay is hidden and the title restored. The start click that follows
                // resumes playback through the base class and notifies startListener again.
                flowLayout.setVisibility(GONE);
                titleTextView.setVisibility(VISIBLE);
                startButton.performClick();
                break;
            case R.id.flow_layout_collect:
                // When not logged in, collectionState is left unchanged and the password login
                // screen opens instead.
                if (userPrefs.getIntOrMinusOne("islogin") == 1) {
                    Map<String, String> params = new HashMap<>();
                    params.put("linkId", videoId);
                    params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                    // The state is flipped before the request is sent. goodEvent is "0" only when
                    // the state was "1". A null or any other value sends "1". Labels change only
                    // later, in showCommentList.
                    if (!"1".equals(collectionState)) {
                        params.put("goodEvent", "1");
                        collectionState = "1";
                    } else {
                        params.put("goodEvent", "0");
                        collectionState = "0";
                    }
                    params.put("goodType", "2");
                    // A new presenter is created for each click. Its result comes back to this
                    // view through showCommentList, showCommentListFailure or
                    // showCommentListError.
                    CommentListPresenter presenter = new CommentListPresenter(this);
                    String url = SharedPrefs.apiUrl + "/v1/cms/doLike/doLike";
                    presenter.loadComments(url, params, -1, 1);
                } else {
                    Intent intent = new Intent(context, PasswordActivity.class);
                    context.startActivity(intent);
                }
                break;

            case R.id.thumb:
                if (thumbListener != null) {
                    thumbListener.onThumbClick();
                }
                break;
            case R.id.start:
                if (startListener != null) {
                    startListener.onStartClick();
                }
                break;
            case R.id.fullscreen:
                if (fullscreenListener != null) {
                    fullscreenListener.onFullscreenClick();
                }
                break;
        }
    }

    @Override
    public void showCommentList(CommentBean message, int type, int flag) {
        // Only result code "1000" updates the labels and notifies collectionListener. Other codes,
        // and the failure callbacks below, undo the state flip made before sending.
        if ("1000".equals(message.getResultCode())) {
            if ("1".equals(collectionState)) {
                ToastUtils.showShort("已收藏");
                collectText.setText("已收藏");
                collectImage.setImageResource(R.drawable.video_flow_collection_y);
                collectText.setTextColor(context.getResources().getColor(R.color.color5c94f0));
            } else if ("0".equals(collectionState)) {
                ToastUtils.showShort("取消收藏");
                collectText.setText("点击收藏");
                collectImage.setImageResource(R.drawable.flow_layout_collect_img);
                collectText.setTextColor(context.getResources().getColor(R.color.white));
            }
            if (collectionListener != null) {
                // collectionState is always "1" or "0" here, since onClick assigned one of them
                // before sending.
                collectionListener.onCollectionChanged(collectionState);
            }
        } else {
            // Example: the state was "0", the click set it to "1", and the server returned a code
            // other than "1000". This line sets it back to "0", and the labels were never changed.
            collectionState = "1".equals(collectionState) ? "0" : "1";
        }
    }

    @Override
    public void showCommentListFailure(String string) {
        // Same revert as the non-"1000" branch above, so the state matches the labels again after
        // a failed request.
        collectionState = "1".equals(collectionState) ? "0" : "1";
    }

    @Override
    public void showCommentListError() {
        collectionState = "1".equals(collectionState) ? "0" : "1";
    }


    /**
     * Sets the state without sending a request. Any value other than "1", including null, shows
     * the not-collected look. collectImage must already be looked up by init.
     */
    public void setIsCollection(String isCollection) {
        collectionState = isCollection;
        if ("1".equals(isCollection)) {
            collectImage.setImageResource(R.drawable.video_flow_collection_y);
            collectText.setText("已收藏");
            collectText.setTextColor(context.getResources().getColor(R.color.color5c94f0));
        } else {
            collectImage.setImageResource(R.drawable.flow_layout_collect_img);
            collectText.setText("点击收藏");
            collectText.setTextColor(context.getResources().getColor(R.color.white));
        }
    }
}
