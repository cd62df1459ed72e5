/*
 * Shows one video channel as a scrolling list, loading pages from the server for the
 * "VideoChannelId" argument, putting refresh results at the top and further pages at the bottom.
 * Taps on list items open the detail, tag, user-page and share screens. When scrolling stops, a
 * check starts the first fully shown video. A reading progress bar that belongs to the host
 * activity advances while an item reports play state 3. Progress, the current video id and the
 * reward flags live in static AppConstants fields shared with other screens, and EventBus events
 * keep local like, collect and comment counts in step with the detail screen.
 */
package cn.com.jt11.trafficnews.video.classified;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.readrulecontent.ReadRuleContentPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.readrulecontent.ReadRuleContentView;
import cn.com.jt11.trafficnews.news.specialtrack.presenter.SpecialTrackPresenter;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;
import cn.com.jt11.trafficnews.plugins.news.utils.ShareUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.DragProgressView;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.utils.Utils;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoTagActivity;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;
import cn.com.jt11.trafficnews.plugins.video.view.MyVideoView;
import cn.com.jt11.trafficnews.video.adapter.VideoListAdapter;
import cn.com.jt11.trafficnews.video.event.VideoCollectEvent;
import cn.com.jt11.trafficnews.video.event.VideoCommentEvent;
import cn.com.jt11.trafficnews.video.event.VideoGoodEvent;
import cn.com.jt11.trafficnews.presenter.jtb.VideoJtbPresenter;
import cn.com.jt11.trafficnews.video.presenter.list.VideoListPresenter;
import cn.com.jt11.trafficnews.video.view.jtb.VideoJtbView;
import cn.com.jt11.trafficnews.video.view.list.VideoListView;
import cn.jzvd.Jzvd;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JZMediaManager;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the list adapter's listener and as the view for five presenters (list, comment/like,
 * read rule, reading reward), so server responses and item clicks both end up here and change the
 * same videoList that the adapter draws.
 */
public class VideoClassifiedFragment extends Fragment implements VideoListAdapter.VideoListListener, VideoListView,CommentListView,
        ReadRuleContentView, VideoJtbView, View.OnClickListener {

    private View rootView;
    private SpringView springView;
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<VideosListBean.DataBean.VideoListBean> videoList;
    private AutoRelativeLayout loadingLayout;
    private MultiStateView stateView;
    /**
     * Paging cursor: 0 means nothing loaded yet. The first request sends currentPage 0; showVideos
     * then clears the list, sets 1 and increments after appending, so the next load-more asks for
     * page 2. A refresh always asks for page 1 and does not move the cursor.
     */
    private int page;
    /**
     * Set in initViews; "islogin" equal to 1 is the logged-in test used throughout, and
     * "currentTime" stores the last day the login prompt was shown.
     */
    SharedPrefs prefs;
    //标记当前Fragment是否位于前台
    private boolean isVisibleToUser;
    //进度条
    private DragProgressView progressView;
    //顶部刷新提示
    private TextView topPromptView;
    //请求阅读规则时的加载框
    private QMUITipDialog loadingDialog;

    /**
     * These three views are looked up in the host activity's layout, not in this fragment's own
     * view, so they are shared with the activity.
     */
    private CardView loginPromptCard;
    private TextView loginPromptText;
    private TextView loginPromptButton;

    /**
     * Formats today's date only to compare it with the stored "currentTime" value, which limits
     * the not-logged-in prompt to one showing per calendar day.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Both timers use an interval equal to their total time, so only onFinish does work; they are
     * kept in fields so other code can end them early.
     */
    private CountDownTimer promptTimer;
    private CountDownTimer topPromptTimer;

    /**
     * Last item that reported play state 3; restored as the selected item when playback is resumed
     * by an event or by the fragment becoming visible.
     */
    private int lastPosition = 0;
    /**
     * Set true just before a refresh request so showVideos prepends instead of appending; every
     * response and error path resets it to false.
     */
    private boolean isPullRefresh = false;

    /**
     * Saved here because the loading dialog and rule sheet are built from it in click and response
     * callbacks.
     */
    private Context context;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onVideoAction(String flag, int position) {
        if (videoList != null) {
            videoList.get(position).setLikeFlag(flag);
        }
    }

    /**
     * 弹出分享对话框
     */
    public void showShareDialog(final Activity activity, String shareUrl, String shareTitle, String shareContent, String imageUrl, final String flag, final String goodType, final int position, final String shareId, final String shareType){
        // Falls back to the app icon as the thumbnail when the cover URL is null or empty.
        UMImage thumb;
        if (imageUrl!=null&&!imageUrl.equals("")){
            thumb =  new UMImage(activity, imageUrl);
        } else {
            thumb =  new UMImage(activity, R.mipmap.icon);
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareContent);//描述

        // The third argument of each item is the tag that ShareOptionClickListener.onClick reads
        // back with getTag and switches on; tag 2 is unused.
        new QMUIBottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.drawable.share_wechat,"微信好友", 0, 0)
                .addItem(R.drawable.share_moment,"朋友圈", 3, 0)
                .addItem(R.drawable.share_qq,"QQ", 1, 0)
                .addItem(R.drawable.share_link,"复制链接", 4, 0)
                .addItem(R.drawable.share_collection,"收藏", 5, 1)
                .addItem(R.drawable.report_icon,"举报", 6, 1)
                .setAddCancelBtn(true).setCancelText("取消")
                .setOnSheetItemClickListener(new ShareOptionClickListener(activity, web, shareId, shareType, shareUrl, flag, goodType, position))
                .build()
                .show();
    }
    @Override
    public void onTagClick(View v, int position) {
        Intent videoTagIntent = new Intent(getActivity(), VideoTagActivity.class);
        videoTagIntent.putExtra("videoTag", videoList.get(position).getTagLabel());
        getActivity().startActivity(videoTagIntent);
    }

    @Override
    public void onMoreClick(View v, int position) {
        // Stops any playing video before the sheet opens; the content string is blank spaces, and
        // "2" is passed as both goodType and shareType.
        Jzvd.releaseAllVideos();
        showShareDialog(getActivity(), videoList.get(position).getShareUrl(), videoList.get(position).getTitle(), "        ",
                videoList.get(position).getVideoCover(), videoList.get(position).getLikeFlag(),"2", position, videoList.get(position).getId(), "2");
    }

    @Override
    public void showErrorMessage() {
        // Failure callback: clears the refresh flag and hides the loading layout, ending with the
        // same springView.E() call that showVideos ends with.
        isPullRefresh = false;
        springView.E();
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View v, int postion) {
        // Jumps back to the first row, then calls springView.i(), the same call setVideoPlay makes
        // on "playVideo".
        recyclerView.scrollToPosition(0);
        springView.i();
    }

    @SuppressLint("NewApi")
    private void hideAfterDelay(final View view) {
        // Hides the view 2000 after start; scrolling and refresh call onFinish directly to hide it
        // at once and then cancel so it does not fire again.
        topPromptTimer = new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                view.setVisibility(View.GONE);
            }
        }.start();
    }


    @Override
    public void onVideoProgress(int playState, int position) {
        switch (playState){
            case 0:
                if (prefs.getIntOrMinusOne("islogin") == 1){
                    progressView.pauseProgress();
                }
                break;
            case 1:
                if (prefs.getIntOrMinusOne("islogin") == 1){
                    progressView.pauseProgress();
                }
                break;
            case 3:
                // The cast requires the host to be MainActivity; when it is not in the foreground,
                // playback is released instead of counted.
                if (((MainActivity) getActivity()).isForeground()){
                    if (progressView.getVisibility() == View.GONE){
                        progressView.setVisibility(View.VISIBLE);
                    }
                    lastPosition = position;
                    // The item's id is kept in AppConstants.accessToken, which the bar's
                    // onComplete sends as newsId for the reward request.
                    AppConstants.accessToken = videoList.get(position).getId();
                    if (prefs.getIntOrMinusOne("islogin") == 1 ){
                        // AppConstants.versionCode holds the last progress value written by the
                        // bar's onProgress listener, so the bar resumes where it stopped.
                        progressView.setProgress(AppConstants.versionCode);
                        if (AppConstants.maxRetries != 1){
                            // A bar already at 100 is set back to 99 so it runs one more point, a
                            // call of 1 and 40000 - 99 * 400 = 400, which triggers onComplete
                            // again for the new video.
                            if (AppConstants.versionCode == 100){
                                AppConstants.versionCode = 100 - 1;//重置界面进度变为99
                                progressView.animateProgress(100 - AppConstants.versionCode, 40000 - AppConstants.versionCode * (40000 / 100));
                            } else {
                                // The time argument shrinks by 400 per point already done: at 30
                                // the bar animates the remaining 70 points with 40000 - 12000 =
                                // 28000.
                                progressView.animateProgress(100 - AppConstants.versionCode, 40000 - AppConstants.versionCode * (40000 / 100));
                            }
                        } else {
                            // maxRetries is set to 1 by showVideoJtb once the server reports the day
                            // finished; from then on the bar only finishes a partial run and is
                            // not restarted at 100.
                            if (AppConstants.maxRetries == 1){
                                if (AppConstants.versionCode != 100){
                                    progressView.animateProgress(100 - AppConstants.versionCode, 40000 - AppConstants.versionCode * (40000 / 100));
                                }
                            }
                        }

                    } else {
                        // Shows the slide-up login prompt at most once a day: the stored
                        // "currentTime" date must differ from today, and today is written back
                        // right after.
                        if (!prefs.getString2("currentTime").equals(dateFormat.format(new Date()))){
                            loginPromptCard.setVisibility(View.VISIBLE);
                            startSlideAnimation(loginPromptCard, 1);
                            loginPromptText.setText("开始阅读，登录获得奖励");
                            startPromptTimer(3000);
                            prefs.putString("currentTime",dateFormat.format(new Date()));
                        }
                        // Logged-out users get a shorter bar, 200 per point: at 30 it animates 70
                        // points with 20000 - 6000 = 14000, and only when getProgressStatus()
                        // returns 1.
                        if (AppConstants.versionCode < 100){
                            if (progressView.getProgressStatus() == 1){
                                progressView.setProgress(AppConstants.versionCode);
                                progressView.animateProgress(100 - AppConstants.versionCode, 20000 - AppConstants.versionCode * (20000 / 100));
                            }
                        } else {
                            // At 100, debugEnabled lets the reward prompt show only once; it is
                            // set true again in initViews and whenever the fragment becomes
                            // visible.
                            if (AppConstants.debugEnabled){
                                AppConstants.debugEnabled = false;
                                loginPromptCard.setVisibility(View.VISIBLE);
                                startSlideAnimation(loginPromptCard, 1);
                                loginPromptText.setText("恭喜获得奖励，登录领取~");
                                startPromptTimer(3000);
                            }
                        }
                    }
                } else {
                    HttpLogger.debug("走了暂停？？？");
                    Jzvd.releaseAllVideos();
                }
                break;
            case 5:
                if (prefs.getIntOrMinusOne("islogin") == 1){
                    progressView.pauseProgress();
                }
                break;
            case 6:
                if (prefs.getIntOrMinusOne("islogin") == 1){
                    progressView.pauseProgress();
                }
                break;
        }

    }

    @Override
    public void onGoodClick(View v, int position) {
        // 点赞
        if (prefs.getIntOrMinusOne("islogin") == 1){
            requestGood(videoList.get(position).getId(), videoList.get(position).getGoodFlag(),"2", position);
            ImageView goodImg = (ImageView) v.findViewById(R.id.video_recycler_item_good_img);
            TextView goodNum = (TextView) v.findViewById(R.id.video_recycler_item_good_num);
            // Flag "0" means not yet liked: e.g. 4 likes becomes 5, red color and the liked icon;
            // flag "1" reverses it.
            if ("0".equals(videoList.get(position).getGoodFlag())) {//未点赞过
                goodImg.setImageResource(R.drawable.good_y);
                goodNum.setTextColor(getResources().getColor(R.color.colord01414));
                goodNum.setText((videoList.get(position).getGoodNum()+1)+"");
                videoList.get(position).setGoodFlag("1");
                videoList.get(position).setGoodNum(videoList.get(position).getGoodNum()+1);
                if (videoList.get(position).getGoodNum() > 0) {
                    goodNum.setVisibility(View.VISIBLE);
                }
            } else if ("1".equals(videoList.get(position).getGoodFlag())) {
                goodImg.setImageResource(R.drawable.good);
                goodNum.setTextColor(getResources().getColor(R.color.color3));
                goodNum.setText((videoList.get(position).getGoodNum()-1)+"");
                videoList.get(position).setGoodFlag("0");
                videoList.get(position).setGoodNum(videoList.get(position).getGoodNum()-1);
                // Hides the count once it drops to 0 or below, mirroring the show check in the
                // like branch.
                if (videoList.get(position).getGoodNum() <= 0) {
                    goodNum.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
        }
    }

    @Override
    public void onUserClick(View v, int position) {
        // A null or empty userId has no home page; a toast explains and nothing opens.
        if (videoList.get(position).getUserId() == null || videoList.get(position).getUserId().equals("")){
            ToastUtils.showShort("此用户暂不支持查看主页");
            return;
        }
        Intent intent = new Intent(getActivity(), HomePageActivity.class);
        intent.putExtra("userId", videoList.get(position).getUserId());
        // Type "0" opens the signed-in user's own page when the ids match, "1" another user's
        // page.
        if (videoList.get(position).getUserId().equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
            intent.putExtra("type", "0");
        } else {
            intent.putExtra("type", "1");
        }
        getActivity().startActivity(intent);
    }

    @Override
    public void onCommentClick(View v, int position) {
        // Opens the detail screen with the comment section flagged to show ("showComment" "1").
        // The position and page type "fragment" let the detail screen's events find this row again
        // in the @Subscribe handlers.
        Intent videoIntent = new Intent(getActivity(), VideoDetailActivity.class);
        videoIntent.putExtra("videoId",videoList.get(position).getId());
        videoIntent.putExtra("videoUrl", videoList.get(position).getVideoUrl());
        videoIntent.putExtra("videoCoverUrl", videoList.get(position).getVideoCover());
        videoIntent.putExtra("videoDuration", videoList.get(position).getDuring());
        videoIntent.putExtra("videoFileSize", videoList.get(position).getFileSize());
        videoIntent.putExtra("showComment","1");
        videoIntent.putExtra("videoPostion", position);
        videoIntent.putExtra("videoPageType", "fragment");
        videoIntent.putExtra("videoTitle", videoList.get(position).getTitle());
        getActivity().startActivity(videoIntent);
    }

    @Override
    public void onVideoCompletion(int postion) {
        // Same extras as onCommentClick but without "showComment", so a finished video continues
        // on the detail screen.
        Intent videoIntent = new Intent(getActivity(), VideoDetailActivity.class);
        videoIntent.putExtra("videoId",videoList.get(postion).getId());
        videoIntent.putExtra("videoUrl", videoList.get(postion).getVideoUrl());
        videoIntent.putExtra("videoCoverUrl", videoList.get(postion).getVideoCover());
        videoIntent.putExtra("videoDuration", videoList.get(postion).getDuring());
        videoIntent.putExtra("videoFileSize", videoList.get(postion).getFileSize());
        videoIntent.putExtra("videoPostion", postion);
        videoIntent.putExtra("videoPageType", "fragment");
        videoIntent.putExtra("videoTitle", videoList.get(postion).getTitle());
        getActivity().startActivity(videoIntent);
    }

    private void loadVideoPage(int page){
        // Requests 10 items of the given page for this fragment's column. A new presenter is
        // created each time with this fragment as its view; showVideos takes the list response.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("currentPage",""+page);
        params.put("columnId", getArguments().getString("VideoChannelId"));
        new VideoListPresenter(this).loadVideoList(SharedPrefs.apiUrl + "/es/columnVideo/columnVideoList", params);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, Bundle savedInstanceState) {

        // initViews must run before the first load because it creates videoList, the adapter and
        // the page counter that showVideos uses.
        rootView = inflater.inflate(R.layout.video_classified_fragment, container, false);
        initViews();
        loadVideoPage(page);
        return rootView;
    }
    /**
     * Wires views and listeners and resets shared state; it relies on the host activity's layout
     * already holding the prompt card and progress bar ids.
     */
    private void initViews() {
        // Registered here unless already registered; the matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        videoList = new ArrayList<>();
        // Re-arms the one-time reward prompt each time the view is built.
        AppConstants.debugEnabled = true;
        page = 0;
        prefs = SharedPrefs.init(MainApplication.getContext());

        topPromptView = (TextView) rootView.findViewById(R.id.classified_video_top_prompt);
        // Produces a date-only string, so the prompt check changes once per day, not per visit.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

        loginPromptCard = (CardView) getActivity().findViewById(R.id.video_list_not_login_prompt);
        loginPromptText = (TextView) getActivity().findViewById(R.id.video_list_not_login_prompt_text);
        loginPromptButton = (TextView) getActivity().findViewById(R.id.video_list_not_login_prompt_button);
        loginPromptButton.setOnClickListener(this);

        progressView = (DragProgressView) getActivity().findViewById(R.id.video_drag_progress);
        progressView.setOnClickListener(this);
        // onProgress stores each value in AppConstants.versionCode so later play events can resume
        // from it; onComplete fires when the bar fills.
        progressView.setProgressListener(new DragProgressView.DragProgressListener() {
            @Override
            public void onProgress(int progress) {
                AppConstants.versionCode = progress;
            }
            @Override
            public void onComplete() {
                // A logged-in user's full bar claims a reading reward for the video id stored at
                // state 3, with contentType "4"; the answer arrives in showVideoJtb.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", prefs.getString2("userId"));
                    params.put("newsId", AppConstants.accessToken);
                    params.put("contentType", "4");
                    new VideoJtbPresenter(VideoClassifiedFragment.this).loadJtbVideos(SharedPrefs.apiUrl + "/jtb/readJtb", params);
                } else {
                    // A logged-out user instead gets the "log in to collect" prompt, at most once
                    // until debugEnabled is set true again.
                    if (AppConstants.debugEnabled){
                        AppConstants.debugEnabled = false;
                        loginPromptCard.setVisibility(View.VISIBLE);
                        startSlideAnimation(loginPromptCard, 1);
                        loginPromptText.setText("恭喜获得奖励，登录领取~");
                        startPromptTimer(3000);
                    }

                }
            }
        });

        loadingLayout = (AutoRelativeLayout) rootView.findViewById(R.id.loading);

        stateView = (MultiStateView) rootView.findViewById(R.id.content_null);
        // The retry button reloads the current page when online; offline it puts the network-loss
        // state straight back.
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()){
                    loadVideoPage(page);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        springView = (SpringView) rootView.findViewById(R.id.video_classified_fragment_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.video_classified_fragment_recycler);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter(getActivity(), videoList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The two callbacks load differently: a() reloads page 1 as a refresh, b() requests the
        // next page from the page counter.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {//下拉刷新
                if (NetworkUtils.isConnected()){
                    // A prompt still showing from a previous refresh is hidden immediately so the
                    // new result text is not covered by the old timer.
                    if (topPromptTimer != null){
                        if (topPromptView.getVisibility() == View.VISIBLE){
                            topPromptTimer.onFinish();
                            topPromptTimer.cancel();
                        }
                    }
                    // Refreshing reopens loading at the bottom, because an earlier end-of-list
                    // response may have disabled the footer.
                    adapter.setLoading(false);
                    springView.setEnableFooter(true);
                    isPullRefresh = true;
                    loadVideoPage(1);
                } else {
                    // Offline with rows already on screen only shows a toast; with an empty list
                    // it shows the network-loss state instead.
                    if (videoList.size() > 0){
                        ToastUtils.showShort(getString(R.string.no_network));
                        springView.E();
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
                    }
                }
            }

            @Override
            public void b() {
                // page already points at the next page because showVideos increments it after each
                // append.
                loadVideoPage(page);
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row scrolls out of view and its player holds the URL now playing, all
                // players are released unless that player is full screen.
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.video_recycler_item_video);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the refresh prompt early, using the same
                // onFinish-then-cancel pattern as refresh.
                if (dy > 0){
                    if (topPromptView.getVisibility() == View.VISIBLE){
                        if (topPromptTimer != null){
                            if (topPromptView.getVisibility() == View.VISIBLE){
                                topPromptTimer.onFinish();
                                topPromptTimer.cancel();
                            }
                        }
                    }
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Works only once scrolling has settled (newState 0, RecyclerView's idle state),
                // so autoplay is not started mid-fling.
                if (newState != 0) {
                    return;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Loops up to the item count, but getChildAt returns null past the attached
                // children, and those are skipped.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (null == layoutManager || layoutManager.getChildAt(i) == null
                            || layoutManager.getChildAt(i).findViewById(R.id.video_recycler_item_video) == null) {
                        continue;
                    }
                    final MyVideoView jzvdStd = (MyVideoView) layoutManager.getChildAt(i).findViewById(R.id.video_recycler_item_video);

                    Rect rect = new Rect();
                    // The local visible rect is in the player's own coordinates: top 0 and bottom
                    // equal to its height mean it is fully on screen.
                    jzvdStd.getLocalVisibleRect(rect);
                    int videoHeight = jzvdStd.getHeight();
                    // Stops at the first child whose bottom is fully visible with top clipping
                    // under 500. For example, top 120 stops the search without playing, while top
                    // 0 starts it if the player is in state 0 and getFlowIsShow() is not 0.
                    if (rect.top < 500 && rect.bottom == videoHeight) {
                        if (jzvdStd.getCurrentState() == 0
                                && jzvdStd.getFlowIsShow() != 0
                                && rect.top == 0
                                && rect.bottom == videoHeight
                                && jzvdStd.getCurrentState() != 3) {//这里处理没有完全出框的情况
                            // Starts playback the same way a tap on the start button would.
                            jzvdStd.startButton.performClick();
                        }
                        return;
                    } else if (rect.top == 0 && rect.bottom == videoHeight) {
                        if (jzvdStd.getCurrentState() == 0
                                && jzvdStd.getFlowIsShow() != 0) {//这里处理正确完全显示的情况
                            jzvdStd.startButton.performClick();
                        }
                        return;
                    }
                }
            }
        });

    }
    /**
     * 处理播放控制消息
     * @param message 消息内容
     */
    @Subscribe
    public void setVideoPlay(String message) {
        if (message.equals("playVideo")) {
            // The reset happens before the list jumps to the top, so a later reselect uses row 0.
            lastPosition = 0;
            recyclerView.scrollToPosition(0);
            AppConstants.isFirstLaunch = true;
            if (isVisibleToUser) {
                springView.i();
            }

            // Only channel "200002" reselects the first row on "playVideo", and only when visible
            // and the list is non-empty.
            if (getArguments().getString("VideoChannelId").equals("200002")) {
                if (isVisibleToUser) {
                    if (adapter != null) {
                        if (adapter.getItemCount() > 0) {
                            adapter.setSelectedPosition(lastPosition);
                        }
                    }
                }
            }
        } else if (message.equals("rePlayVideo")){
            if (AppConstants.isFirstLaunch){
                if (isVisibleToUser) {
                    if (adapter != null) {
                        if (adapter.getItemCount() > 0) {
                            adapter.setSelectedPosition(lastPosition);
                        }
                    }
                }
            }
        } else if (message.equals("stopVideo")){
            if (adapter != null) {
                // -1 clears the adapter's selection.
                adapter.setSelectedPosition(-1);
            }
        } else {
            if (adapter != null) {
                adapter.setSelectedPosition(-1);
            }
            AppConstants.isFirstLaunch = false;
        }
    }

    /**
     * 收藏或取消收藏刷新本地列表状态
     * @param message 收藏事件
     */
    @Subscribe
    public void setVideoCollectFlag(VideoCollectEvent message) {
        // Updates only when visible and the event came from a "fragment" page; position -1 is
        // ignored, and a flag other than 1 or 0 changes nothing but still redraws.
        if (isVisibleToUser){
            if (message.getPageType().equals("fragment")) {
                if (message.getPosition() != -1){
                    if (message.getFlag() == 1){
                        videoList.get(message.getPosition()).setLikeFlag("1");
                    } else if (message.getFlag() == 0){
                        videoList.get(message.getPosition()).setLikeFlag("0");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 评论数量刷新
     * @param message 评论事件
     */
    @Subscribe
    public void setVideoCommentNum(VideoCommentEvent message) {
        if (isVisibleToUser) {
            if (message.getPageType().equals("fragment")) {
                if (message.getPosition() != -1) {
                    // Each event adds exactly one comment to the row at the event's position.
                    videoList.get(message.getPosition()).setCommentNum(videoList.get(message.getPosition()).getCommentNum() + 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 点赞或取消点赞刷新本地列表状态
     * @param message 点赞事件
     */
    @Subscribe
    public void setVideoGoodFlag(VideoGoodEvent message) {
        if (isVisibleToUser){
            if (message.getPageType().equals("fragment")){
                if (message.getPosition() != -1){
                    // Flag 1 likes and adds one; flag -1 unlikes and removes one; the list is
                    // redrawn in both cases.
                    if (message.getFlag() == 1){
                        videoList.get(message.getPosition()).setGoodFlag("1");
                        videoList.get(message.getPosition()).setGoodNum(videoList.get(message.getPosition()).getGoodNum()+1);
                    } else if (message.getFlag() == -1){
                        videoList.get(message.getPosition()).setGoodFlag("0");
                        videoList.get(message.getPosition()).setGoodNum(videoList.get(message.getPosition()).getGoodNum()-1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showVideoJtb(VideoJtbBean jtbBean) {
        // Only result code "1000" is handled; any other code is dropped.
        if ("1000".equals(jtbBean.getResultCode())) {
            // finish 0 means more rewards are possible: a positive amount shows the plus mark and
            // restarts the bar from 0 to 100 with 40000. A non-zero finish sets maxRetries to 1
            // and shows the done toast.
            if (jtbBean.getData().getFinish() == 0) {
                HttpLogger.debug("加了多少交通币："+"："+"："+jtbBean.getData().getJtb());
                if (jtbBean.getData().getJtb() > 0) {
                    progressView.showPlus(jtbBean.getData().getJtb());
                    progressView.setProgress(0);
                    progressView.animateProgress(100, 40000);
                }
            } else {
                AppConstants.maxRetries = 1;
                CustomizeToastUtil toastUtil = new CustomizeToastUtil(
                        getActivity(), R.layout.read_toast_layout,
                        "已完成今日所有阅读奖励",R.drawable.finish_jtb);
                toastUtil.show();
            }
        }
    }

    @Override
    public void showVideos(VideosListBean videosBean) {
        try {
            if ("1000".equals(videosBean.getResultCode())) {
                // The first response clears any old rows and moves the cursor to 1, so the append
                // below leaves page at 2.
                if (page == 0) {
                    videoList.clear();
                    page = 1;
                }
                if (videoList.size() < videosBean.getData().getTotalCount()){
                    if (isPullRefresh){//下拉刷新
                        // A refresh prepends recommendSize new items at index 0 and tells the
                        // adapter where the new block ends; -1 means none. The prompt text reports
                        // the count.
                        if (videosBean.getData().getRecommendSize() > 0){
                            adapter.setBackTopPosition(videosBean.getData().getRecommendSize());
                            videoList.addAll(0, videosBean.getData().getVideoList());
                            topPromptView.setText("为您发现" + videosBean.getData().getRecommendSize()+"条新内容");
                        } else {
                            adapter.setBackTopPosition(-1);
                            topPromptView.setText("暂无更多内容");
                        }
                        topPromptView.setVisibility(View.VISIBLE);
                        Animation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(500);
                        topPromptView.setAnimation(animation);
                        hideAfterDelay(topPromptView);
                    } else {
                        // Load-more appends and advances the cursor to the next page to ask for.
                        videoList.addAll(videosBean.getData().getVideoList());
                        page ++;
                    }

                    stateView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else if(videoList.size() == 0){
                    // Channel "200001" shows its own empty text; both branches hide the state
                    // view's button, since there is nothing to retry.
                    if ("200001".equals(getArguments().getString("VideoChannelId"))) {
                        videoList.clear();
                        adapter.notifyDataSetChanged();
                        stateView.setVisibility(View.VISIBLE);
                        if (getActivity()!=null){
                            stateView.setView(R.drawable.content_null, getActivity().getString(R.string.classidied_no_follow), "");
                        }
                        stateView.setButtonVisibility(View.GONE);
                    } else {
                        stateView.setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            stateView.setView(R.drawable.content_null, "暂无视频数据", "");
                        }
                        stateView.setButtonVisibility(View.GONE);
                    }

                } else if (videoList.size() == videosBean.getData().getTotalCount()){
                    // At the end of the list, load-more disables the footer and marks the adapter
                    // as loading only when more than 2 rows exist. A refresh only shows the
                    // nothing-new prompt.
                    if (!isPullRefresh) {
                        if (videoList.size() > 2) {
                            adapter.setLoading(true);
                        }
                        springView.setEnableFooter(false);
                    } else {
                        adapter.setBackTopPosition(-1);
                        topPromptView.setVisibility(View.VISIBLE);
                        topPromptView.setText("暂无更多内容");
                        Animation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(500);
                        topPromptView.setAnimation(animation);
                        hideAfterDelay(topPromptView);
                    }
                }

            } else{
                // Non-"1000" codes drop all rows and hide the progress bar, so no reading time is
                // counted without a list.
                videoList.clear();
                adapter.notifyDataSetChanged();
                stateView.setVisibility(View.VISIBLE);
                if (getActivity()!=null){
                    stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_service), "重新加载");
                }
                progressView.setVisibility(View.GONE);
            }
        } catch (Exception e){
            // Any exception while merging is treated like a server error, with the same empty
            // retry state.
            e.printStackTrace();
            videoList.clear();
            adapter.notifyDataSetChanged();
            stateView.setVisibility(View.VISIBLE);
            if (getActivity()!=null){
                stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_service), "重新加载");
            }
            progressView.setVisibility(View.GONE);
        }
        // Runs after success, error and exception alike, ending the spring view's state, hiding
        // the loading layout and clearing the refresh flag.
        springView.E();
        loadingLayout.setVisibility(View.GONE);
        isPullRefresh = false;
    }

    @Override
    public void showMessage2(String message) {
        isPullRefresh = false;
        springView.E();
        loadingLayout.setVisibility(View.GONE);
        if (NetworkUtils.isConnected()){
            videoList.clear();
            adapter.notifyDataSetChanged();
            progressView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            if (getActivity()!=null){
                stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_service), "重新加载");
            }
        } else {
            if (videoList.size() > 0){
                ToastUtils.showShort("暂无网络连接");
                springView.E();
            } else {
                stateView.setVisibility(View.VISIBLE);
                stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses, such as when the detail screen opens on
        // top.
        Jzvd.releaseAllVideos();
    }

    /**
     * Type 1 slides the view up from one height below into place, e.g. 120 to 0. Any other type
     * slides it down by its height, and only type 2 also hides the login card when the animation
     * ends.
     */
    public void startSlideAnimation(View view, final int type){
        TranslateAnimation animation;
        if (type == 1) {
            animation = new TranslateAnimation(
                    0.0f, 0.0f,
                    view.getHeight(), 0.0f);
        } else {
            animation = new TranslateAnimation(
                    0.0f, 0.0f,
                    0.0f, view.getHeight());
        }
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (type == 2) {
                    loginPromptCard.setVisibility(View.GONE);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The animation is attached and then started.
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    private void startPromptTimer(long time) {
        // After time passes, slides the login card out; it is started with 3000 after each prompt
        // is shown.
        promptTimer = new CountDownTimer(time, time) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                startSlideAnimation(loginPromptCard, 2);
            }
        }.start();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.video_drag_progress:
                // Tapping the progress bar needs a network connection. Logged in, it loads the
                // reading rules behind a loading dialog; logged out, it opens the login screen.
                if (NetworkUtils.isConnected()){
                    if (prefs.getIntOrMinusOne("islogin") == 1){
                        try{
                            // Dialog creation is wrapped so a failure there is only logged and the
                            // rule request is still sent.
                            loadingDialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
                            loadingDialog.show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", prefs.getString2("userId"));
                        // The response comes back through showReadRuleContent,
                        // showReadRuleContentFailure or showReadRuleContentError, and each of them
                        // dismisses the dialog.
                        new ReadRuleContentPresenter(this).loadData(SharedPrefs.apiUrl + "/jtb/readRule", params);

                    } else {
                        getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                }
                break;
            case R.id.video_list_not_login_prompt_button:
                getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                break;
        }
    }

    /**
     * Builds a bottom sheet showing today's reward amount and rule text; handPage "1" selects the
     * all-done title.
     */
    private void showReadRuleDialog(String jtbNum,String ruleStr, String handPage) {
        View contentView = View.inflate(context, R.layout.read_rule_layout,null);
        QMUIBottomSheet dialog = new QMUIBottomSheet(context);
        dialog.addContentView(contentView);
        dialog.show();
        ImageView ib_close = (ImageView) contentView.findViewById(R.id.read_rule_layout_close);
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet from inside the click handler by capturing the local dialog.
                dialog.dismiss();
            }
        });

        TextView jtbText = (TextView) contentView.findViewById(R.id.read_rule_layout_jtb_num);
        // The amount is shown with " JTB" appended, e.g. "12 JTB".
        jtbText.setText(jtbNum+" JTB");
        TextView contentTitle = (TextView) contentView.findViewById(R.id.read_rule_layout_title);
        if (handPage.equals("1")){
            contentTitle.setText("已完成今日所有阅读奖励");
        } else {
            contentTitle.setText("今日阅读已获得");
        }

        TextView contentText = (TextView) contentView.findViewById(R.id.read_rule_layout_text);
        contentText.setText(ruleStr);
    }

    @Override
    public void showReadRuleContent(ReadRuleBean ruleBean) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        if ("1000".equals(ruleBean.getResultCode())){
            // On "1000", jtb is turned into text and finish picks the title; other codes only
            // toast.
            showReadRuleDialog(ruleBean.getData().getJtb()+"",ruleBean.getData().getRule(),ruleBean.getData().getFinish());
        } else {
            ToastUtils.showShort("请求失败");
        }
    }

    @Override
    public void showReadRuleContentFailure(String message) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        ToastUtils.showShort("请求失败");
    }

    @Override
    public void showReadRuleContentError() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // The bar is paused and its animation cancelled so it does not keep running off screen;
        // progress already reported stays in AppConstants.versionCode.
        if (progressView != null){
            progressView.pauseProgress();
            progressView.cancelProgress();
        }
        // Logged in and visible, the bar is also hidden; it is shown again at the next play state
        // 3.
        if (prefs.getIntOrMinusOne("islogin") == 1){
            if (isVisibleToUser){
                progressView.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            AppConstants.debugEnabled = true;
            // Channel "200001" reloads from scratch each time it is shown, resetting the footer
            // and the page cursor.
            if (getArguments().getString("VideoChannelId").equals("200001")){
                if (adapter != null){
                    adapter.setLoading(false);
                    springView.setEnableFooter(true);
                    page = 0;
                    loadVideoPage(page);
                }
            }
            this.isVisibleToUser = true;
            if (AppConstants.isFirstLaunch){
                if (adapter != null) {
                    if (adapter.getItemCount() > 0) {
                        adapter.setSelectedPosition(lastPosition);
                    }
                }
            }
            if (videoList != null && progressView != null) {
                // An empty list hides the bar, so nothing can be counted.
                if (videoList.size() == 0) progressView.setVisibility(View.GONE);
            }
        } else {
            // When hidden, the row selection is cleared, the bar is paused, the login card slides
            // out for logged-out users, the prompt timer's onFinish runs at once, and playback is
            // released.
            this.isVisibleToUser = false;
            if (adapter != null) {
                adapter.setSelectedPosition(-1);
            }
            if (progressView != null) {
                progressView.pauseProgress();
            }
            if (prefs!=null){
                if (prefs.getIntOrMinusOne("islogin") != 1){
                    if (loginPromptCard != null) {
                        startSlideAnimation(loginPromptCard, 2);
                    }
                }
            }

            if (promptTimer != null) {
                promptTimer.onFinish();
            }
            Jzvd.releaseAllVideos();
        }
    }



    @Override
    public void showCommentList(CommentBean bean, int postion,int type) {
        if ("1000".equals(bean.getResultCode())) {
                if (type == 1){
                    if ("0".equals(videoList.get(postion).getLikeFlag())) {
                        ToastUtils.showShort("已收藏");
                        videoList.get(postion).setLikeFlag("1");
                    } else {
                        ToastUtils.showShort("取消收藏");
                        videoList.get(postion).setLikeFlag("0");
                    }
                }
        }
    }

    @Override
    public void showCommentListFailure(String message) {

    }

    @Override
    public void showCommentListError() {

    }

    @Override
    public void onNoData() {

    }
    /**
     * 向服务器提交点赞或取消点赞
     * @param dataId    被点赞数据id
     * @param flag      点赞状态
     * @param type      类型
     * @param position  列表位置
     */
    private void requestGood(String dataId, String flag, String type, int position){
        Map<String, String> params = new HashMap<>();
        params.put("linkId",dataId);
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        if ("0".equals(flag)){
            params.put("goodEvent","1");
        } else {
            params.put("goodEvent","0");
        }
        params.put("goodType",type);
        new CommentListPresenter(this).loadComments(SharedPrefs.apiUrl+"/v1/cms/doGood/doGood", params, position, 2);
    }


    @Override
    public void showMessage(String message) {

    }


    /**
     * Holds the item data captured when the sheet was built, so a choice acts on that row even if
     * the list changes while the sheet is open.
     */
    class ShareOptionClickListener implements QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener {
        private Activity activity;
        private UMWeb web;
        private String id;
        private String type;
        private String shareUrl;
        private String likeFlag;
        private String goodType;
        private int position;

        public ShareOptionClickListener(Activity activity, UMWeb web, String id, String type, String shareUrl, String likeFlag, String goodType, int position) {
            this.activity = activity;
            this.web = web;
            this.id = id;
            this.type = type;
            this.shareUrl = shareUrl;
            this.likeFlag = likeFlag;
            this.goodType = goodType;
            this.position = position;
        }


        @Override
        public void onClick(QMUIBottomSheet dialog, View widget) {
            // The sheet closes first; the tag must be the Integer set by addItem, or the cast
            // fails.
            dialog.dismiss();
            int tag = (int) widget.getTag();
            switch (tag) {
                case 0:
                    // Sharing to WeChat or QQ needs the app installed; otherwise a toast asks the
                    // user to install it.
                    if (Utils.isWeixinAvilible(activity)){
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web
                        ).setCallback(new WeixinShareListener(this)).share();
                    } else {
                        ToastUtils.showShort("尚未安装微信，请先安装");
                    }

                    break;
                case 1:
                    if (Utils.isQQClientAvailable(activity)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web
                        ).setCallback(new QqShareListener(this)).share();
                    } else {
                        ToastUtils.showShort("尚未安装QQ，请先安装");
                    }
                    break;

                case 3:
                    if (Utils.isWeixinAvilible(activity)){
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web
                        ).setCallback(new WeixinCircleShareListener(this)).share();
                    } else {
                        ToastUtils.showShort("尚未安装微信，请先安装");
                    }
                    break;

                case 4:
                    // Copies the share URL, not the title, to the clipboard.
                    ClipboardManager clip = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                    clip.setText(shareUrl);
                    ToastUtils.showShort("复制成功");
                    break;
                case 5:
                    // Collecting requires login. goodEvent is the opposite of the captured flag,
                    // and type 1 makes showCommentList toggle the row's flag on success.
                    if (prefs.getIntOrMinusOne("islogin") == 1){
                        Map<String, String> params = new HashMap<>();
                        params.put("linkId",id);
                        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                        if ("0".equals(likeFlag)) {
                            params.put("goodEvent", "1");
                        } else {
                            params.put("goodEvent", "0");
                        }
                        params.put("goodType", goodType);
                        new CommentListPresenter(VideoClassifiedFragment.this).loadComments(SharedPrefs.apiUrl+"/v1/cms/doLike/doLike", params, position, 1);
                    } else {
                        getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                    }
                    break;
                case 6:
                    // Reporting uses only the item id.
                    ShareUtils.showReportDialog(activity, id);
                    break;
                default:
                    break;
            }
        }
        /**
         * Logs each share callback; onResult also records the share on the server through
         * addShareCount. The WeChat and Moments listeners below behave the same way.
         */
        class QqShareListener implements UMShareListener {

            private ShareOptionClickListener obtain;

            public QqShareListener(ShareOptionClickListener obtain) {
                this.obtain = obtain;
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                HttpLogger.debug("开始了" + "    :::    " + obtain.id + "      :::   " + obtain.type);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

                HttpLogger.debug("掉了没有" + "    :::    " + obtain.id + "      :::   " + obtain.type);
                addShareCount(obtain.id, obtain.type);//添加分享次数
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                HttpLogger.debug("出错了" + "    :::    " + obtain.id + "      :::   " + obtain.type);
                HttpLogger.error("出错了的数据 share_media" + "   :::    " + share_media);
                HttpLogger.error("出错了的数据 throwable" + "   :::    " + throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                HttpLogger.debug("取消了" + "    :::    " + obtain.id + "      :::   " + obtain.type);
            }
        }
        /**
         * Same as QqShareListener, for WeChat friends.
         */
        class WeixinShareListener implements UMShareListener {

            private ShareOptionClickListener obtain;

            public WeixinShareListener(ShareOptionClickListener obtain) {
                this.obtain = obtain;
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                HttpLogger.debug("开始了" + "    :::    " + obtain.id + "      :::   " + obtain.type);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

                HttpLogger.debug("掉了没有" + "    :::    " + obtain.id + "      :::   " + obtain.type);
                addShareCount(obtain.id, obtain.type);//添加分享次数
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                HttpLogger.debug("出错了" + "    :::    " + obtain.id + "      :::   " + obtain.type);
                HttpLogger.error("出错了的数据 share_media" + "   :::    " + share_media);
                HttpLogger.error("出错了的数据 throwable" + "   :::    " + throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                HttpLogger.debug("取消了" + "    :::    " + obtain.id + "      :::   " + obtain.type);
            }
        }
        /**
         * Same as QqShareListener, for WeChat Moments.
         */
        class WeixinCircleShareListener implements UMShareListener {

            private ShareOptionClickListener obtain;

            public WeixinCircleShareListener(ShareOptionClickListener obtain) {
                this.obtain = obtain;
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                HttpLogger.debug("开始了" + "    :::    " + obtain.id + "      :::   " + obtain.type);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

                HttpLogger.debug("掉了没有" + "    :::    " + obtain.id + "      :::   " + obtain.type);
                addShareCount(obtain.id, obtain.type);//添加分享次数
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                HttpLogger.debug("出错了" + "    :::    " + obtain.id + "      :::   " + obtain.type);
                HttpLogger.error("出错了的数据 share_media" + "   :::    " + share_media);
                HttpLogger.error("出错了的数据 throwable" + "   :::    " + throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                HttpLogger.debug("取消了" + "    :::    " + obtain.id + "      :::   " + obtain.type);
            }
        }
    }

    /**
     * 添加分享次数
     * @param id 数据id
     * @param type  数据类型
     */
    static void addShareCount(String id, String type) {
        // Posts the item id and type to the share-count endpoint. The presenter is created without
        // a view, so no result is handled here.
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("id",id);
        httpParams.put("type",type);
        new SpecialTrackPresenter().loadSpecialTrack(SharedPrefs.apiUrl+"/v1/cms/share/addShareNum", httpParams);
    }

}
