/*
 * Shows a paged list of one user's published short videos and, while another user's videos play,
 * drives a timed reading-progress bar that claims coin rewards. newInstance stores the viewed
 * user's id, and comparing it with the logged-in id decides the adapter mode, the empty-state text
 * and whether playback drives the progress bar. Page requests go through PublishVideoPresenter and
 * come back in onPublishVideoLoaded, which appends rows and advances currentPage; deletes, likes,
 * favorites, reward claims and reward rules each build a parameter map and hand it to a presenter
 * whose callback lands in one of this fragment's view methods. Progress between rows is kept in
 * the static AppConstants.versionCode, which the progress listener writes and which is read when
 * the next video starts. The shared loadingDialog is shown before delete and rule requests and
 * dismissed in their callbacks.
 */
package cn.com.jt11.trafficnews.plugins.news.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.comment.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.DragProgressView;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.VideoAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.follow.FollowRequest;
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.readrulecontent.ReadRuleContentPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.readrulecontent.ReadRuleContentView;
import cn.com.jt11.trafficnews.presenter.jtb.VideoJtbPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.presenter.publish.PublishVideoPresenter;
import cn.com.jt11.trafficnews.video.view.jtb.VideoJtbView;
import cn.com.jt11.trafficnews.module.user.mvp.view.follow.FollowView2;
import cn.com.jt11.trafficnews.views.userpublish.PublishVideoListView;
import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页 新闻
 */
public class HomePageNewsFragment extends Fragment implements FollowView2, PublishVideoListView, CommentListView, VideoAdapter.VideoActionListener, View.OnClickListener, ReadRuleContentView, VideoJtbView {
    /**
     * Set in onAttach from the host activity and cleared in onDestroy; onPublishVideoLoaded calls
     * it on every successful page, so the host must stay attached while requests are pending.
     */
    private OnTotalCountListener totalCountListener; // 更新发布视频数量
    private View rootView;
    private RecyclerView recyclerView;
    private SpringView springView;
    /*视频列表*/
    private List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> videoList;
    /**
     * One-based page index sent with each list request; it is advanced only after a successful
     * page is appended, so a failed load asks for the same page again, and showFollow resets it to
     * 1 after a delete.
     */
    private int currentPage = 1;
    private VideoAdapter adapter;
    /**
     * Shared between the delete flow and the reading-rule flow; whichever started last is the
     * instance that the matching callback dismisses.
     */
    private QMUITipDialog loadingDialog;
    private AutoRelativeLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText, retryButton, notLoginPromptText, notLoginPromptButton;
    /**
     * The retry button's label from the layout, kept because the own-empty state overwrites the
     * text with a publish label and the error states must put the original back.
     */
    private CharSequence retryLabel;
    private SharedPrefs preferences;
    private DragProgressView dragProgressView;
    private CardView notLoginPromptCard;
    private SimpleDateFormat dateFormat;
    /**
     * Starts true and is cleared the first time the log-in-to-claim prompt is shown, so that
     * prompt appears at most once per fragment instance, whether triggered by completion or by
     * starting a video at full progress.
     */
    private boolean rewardPromptShown = true;
    /**
     * Id of the video whose playback last started (progress code 3); it is sent as newsId when the
     * progress bar completes and a reward is claimed.
     */
    private String currentNewsId;

    /* 发布视频数量回调接口 */
    public interface OnTotalCountListener {
        /**
         * Receives the server's total count as a string each time a page loads successfully,
         * including when the total is zero.
         */
        void onTotalCountChanged(String totalCount);
    }

    /*获取发布的视频*/
    private void loadPublishList() {
        // The viewed user's id comes from the "text" argument written by newInstance, so the
        // fragment must be created through that factory or getArguments() is null here.
        Map<String, String> params = new HashMap<>();
        params.put("myUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("otherUserId", getArguments().getString("text"));
        params.put("category", "2");
        params.put("currentPage", currentPage + "");
        // Fixed page size of 15; together with currentPage it decides which slice the server
        // returns, e.g. page 2 covers items 16 to 30.
        params.put("pageSize", 15 + "");
        PublishVideoPresenter presenter = new PublishVideoPresenter(this);
        // The response arrives asynchronously in onPublishVideoLoaded, or in onRequestFailed /
        // showErrorMessage on failure.
        presenter.loadPublishVideos(SharedPrefs.apiUrl + "/v1/cms/news/getPublishList", params);
    }

    /*初始化控件*/
    private void initViews() {
        preferences = SharedPrefs.getInstance();
        emptyLayout = rootView.findViewById(R.id.network_null);
        emptyImage = rootView.findViewById(R.id.network_img);
        emptyText = rootView.findViewById(R.id.network_text);
        retryButton = rootView.findViewById(R.id.network_retry);
        retryButton.setOnClickListener(this);
        retryLabel = retryButton.getText();
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // The not-login prompt and the drag progress view are looked up in the host activity, not
        // in this fragment's layout, so the host layout must contain these ids or the listener
        // calls below fail on null.
        notLoginPromptCard = getActivity().findViewById(R.id.view_page_not_login_prompt);
        notLoginPromptText = getActivity().findViewById(R.id.view_page_not_login_prompt_text);
        notLoginPromptButton = getActivity().findViewById(R.id.view_page_not_login_prompt_button);
        notLoginPromptButton.setOnClickListener(this);
        dragProgressView = getActivity().findViewById(R.id.home_page_drag_progress);
        dragProgressView.setOnClickListener(this);
        dragProgressView.setProgressListener(new DragProgressView.DragProgressListener() {
            @Override
            public void onComplete() {
                // Runs when the progress bar reaches the end: a logged-in user claims the reward
                // for currentNewsId, answered in showVideoJtb; a guest only sees the log-in prompt
                // once.
                if (preferences.getIntOrMinusOne("islogin") == 1) {
                    // 增加交通币
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", preferences.getString2("userId"));
                    params.put("newsId", currentNewsId);
                    params.put("contentType", "4");
                    VideoJtbPresenter presenter = new VideoJtbPresenter(HomePageNewsFragment.this);
                    presenter.loadJtbVideos(SharedPrefs.apiUrl + "/jtb/readJtb", params);
                } else {
                    if (rewardPromptShown) {
                        notLoginPromptCard.setVisibility(View.VISIBLE);
                        startSlideAnimation(notLoginPromptCard, 1);
                        notLoginPromptText.setText("恭喜获得奖励，登录领取~");
                        hidePromptDelayed(3000);
                        rewardPromptShown = false;
                    }
                }
            }

            @Override
            public void onProgress(int progress) {
                // Progress is stored in a static field so it survives across rows; case 3 of
                // onVideoProgress reads it to resume from the same point on the next video.
                AppConstants.versionCode = progress;
            }
        });
        springView = rootView.findViewById(R.id.home_page_news_spring);
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView = rootView.findViewById(R.id.home_page_news_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoList = new ArrayList<>();
        // True when the list belongs to the logged-in user; adapter mode 1 is used for the own
        // list and 2 otherwise.
        boolean isMyPublish = getArguments().getString("text").equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")) ? true : false;
        if (isMyPublish) {
            adapter = new VideoAdapter(getActivity(), videoList, 1);
        } else {
            adapter = new VideoAdapter(getActivity(), videoList, 2);
        }
        adapter.setListener(HomePageNewsFragment.this);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh does nothing; only load-more fetches the next page.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                if (NetworkUtils.isNetworkConnected()) {
                    loadPublishList();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    // Without a network no request is made, so the footer must be finished here or
                    // it would keep its loading state.
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Runs when a row leaves the screen. These checks decide whether Jzvd.releaseAllVideos() is
                // called for the player in that row.
                Jzvd jzvd = view.findViewById(R.id.home_page_news_item_video);
                // Only the detached row's player that holds the currently playing URL triggers a
                // release; a player in fullscreen is left running because it no longer depends on
                // the row being on screen.
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    /**
     * The user id is stored under the argument key "text", which loadPublishList, initViews,
     * onPublishVideoLoaded and onVideoProgress all read back.
     */
    public static HomePageNewsFragment newInstance(String otherUserId) {
        Bundle args = new Bundle();
        args.putString("text", otherUserId);
        HomePageNewsFragment fragment = new HomePageNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*延迟隐藏提示*/
    private void hidePromptDelayed(long delay) {
        // The interval equals the total delay, so the timer just waits the given time once before
        // onFinish slides the card out with type 2, which also hides it.
        new CountDownTimer(delay, delay) {
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {
                // 不需要实现
            }

            @Override
            public void onFinish() {
                startSlideAnimation(notLoginPromptCard, 2);
            }
        }.start();
    }

    /*显示阅读规则*/
    private void showReadRuleDialog(String jtbNumStr, String readRuleStr, String finish) {
        // Builds a bottom sheet whose only content is the inflated rule layout; the close icon
        // dismisses it.
        View view = View.inflate(getActivity(), R.layout.read_rule_layout, null);
        QMUIBottomSheet readRuleDialog = new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .addHeaderView(view).build();
        readRuleDialog.show();
        ImageView close = view.findViewById(R.id.read_rule_layout_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readRuleDialog.dismiss();
            }
        });
        TextView jtbNum = view.findViewById(R.id.read_rule_layout_jtb_num);
        jtbNum.setText(jtbNumStr + " JTB");
        TextView readRuleTitle = view.findViewById(R.id.read_rule_layout_title);
        // finish is the server's flag as a string; "1" switches the title to the all-rewards-done
        // text, any other value shows the earned-today title.
        if (finish.equals("1")) {
            readRuleTitle.setText("已完成今日所有阅读奖励");
        } else {
            readRuleTitle.setText("今日阅读已获得");
        }
        TextView readRule = view.findViewById(R.id.read_rule_layout_text);
        readRule.setText(readRuleStr);
    }

    /*获取阅读规则内容失败*/
    @Override
    public void showReadRuleContentFailure(String failMessage) {
        // Dismisses the dialog opened by the progress view click before showing the failure toast.
        loadingDialog.dismiss();
        ToastUtils.showShort("请求失败");
    }

    /*阅读奖励领取结果*/
    @Override
    public void showVideoJtb(VideoJtbBean videoJtbBean) {
        // "1000" is treated as success here and in the other response handlers; any other code is
        // ignored without feedback.
        if ("1000".equals(videoJtbBean.getResultCode())) {
            // finish 0 means rewards are still available: a positive coin amount is shown, and the
            // bar is reset and animated over a fresh 100 points in 40000 ms to start the next
            // cycle.
            if (videoJtbBean.getData().getFinish() == 0) {
                HttpLogger.debug("加了多少交通币：：：" + videoJtbBean.getData().getJtb());
                if (videoJtbBean.getData().getJtb() > 0) {
                    dragProgressView.showPlus(videoJtbBean.getData().getJtb());
                    dragProgressView.setProgress(0);
                    dragProgressView.animateProgress(100, 40000);
                }
            } else {
                // Marks rewards as finished for the static progress state; case 3 of
                // onVideoProgress then stops re-animating once progress has reached 100.
                AppConstants.maxRetries = 1;
                CustomizeToastUtil toast = new CustomizeToastUtil(getActivity(), R.layout.read_toast_layout, "已完成今日所有阅读奖励", R.drawable.finish_jtb);
                toast.show();
            }
        }
    }

    /*发布的视频列表*/
    @Override
    public void onPublishVideoLoaded(PublishVideoListBean publishVideoListBean) {
        if ("1000".equals(publishVideoListBean.getResultCode())) {
            // Page 1 replaces the list, which matters after a delete resets currentPage, so old
            // rows are not kept.
            if (currentPage == 1) {
                videoList.clear();
            }
            totalCountListener.onTotalCountChanged(publishVideoListBean.getData().getTotalCount() + "");
            // Branch order matters: with a total of 20 and pages of 15, the first load appends 15
            // (page becomes 2), the second appends 5 (page 3), and only a later load with 20 == 20
            // disables the footer; a total of 0 falls through to the empty-state branch.
            if (videoList.size() < publishVideoListBean.getData().getTotalCount()) {
                videoList.addAll(publishVideoListBean.getData().getVideoOtherListVoPage());
                adapter.notifyDataSetChanged();
                currentPage += 1;
            } else if (videoList.size() == 0) {
                // Hiding the image marks this as the no-content state, which onClick uses to make
                // the retry button publish instead of reload.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.GONE);
                boolean isMyPublish = getArguments().getString("text").equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")) ? true : false;
                if (isMyPublish) {
                    emptyText.setText(R.string.no_publish_video_content_data);
                    retryButton.setText("发小视频");
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setText("— Ta 没有分享视频哦 —");
                    retryButton.setVisibility(View.GONE);
                }
            } else if (videoList.size() == publishVideoListBean.getData().getTotalCount()) {
                // All items are loaded, so load-more is turned off and the adapter shows its
                // end-of-list footer.
                springView.setEnableFooter(false);
                adapter.setShowFooter(true);
            }
        } else {
            // A non-success code shows the error state with the image visible, so the retry button
            // reloads and gets its original label back.
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.network_loss);
            emptyText.setText(R.string.error_service);
            retryButton.setText(retryLabel);
        }
        // Called on every path so the load-more footer always stops.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onNoData() {
    }

    /*服务错误*/
    @Override
    public void showErrorMessage() {
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void showMessage(String message) {
    }

    /*
     * 视频点击跳转详情页
     * */
    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
        // Each detail field is read from the tapped row's bean and passed to the detail screen as
        // an extra.
        intent.putExtra("videoId", videoList.get(position).getId());
        intent.putExtra("videoUrl", videoList.get(position).getVideoUrl());
        intent.putExtra("videoCoverUrl", videoList.get(position).getVideoCover());
        intent.putExtra("videoDuration", videoList.get(position).getDuring());
        intent.putExtra("videoFileSize", videoList.get(position).getFileSize());
        intent.putExtra("videoTitle", videoList.get(position).getTitle());
        getActivity().startActivity(intent);
    }

    @Override
    public void onUnfollowSuccess() {
        loadingDialog.dismiss();
    }

    /*请求错误*/
    @Override
    public void onRequestFailed(String message) {
        // Same error state as a failed result code: the image stays visible, so onClick treats the
        // button as a reload.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.network_loss);
        emptyText.setText(R.string.error_service);
        retryButton.setText(retryLabel);
        springView.onFinishFreshAndLoad();
    }

    /*
     * 视频播放状态回调，更新阅读进度
     * */
    @Override
    public void onVideoProgress(int progressCode, int videoIndex) {
        // Progress tracking only runs when viewing another user's videos; on the own list playback
        // codes are ignored.
        if (!getArguments().getString("text").equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
            switch (progressCode) {
                // Codes 0, 1, 5 and 6 only pause the bar, and only for a logged-in user; other
                // codes than those listed do nothing.
                case 0:
                    if (preferences.getIntOrMinusOne("islogin") == 1) {
                        dragProgressView.pauseProgress();
                    }
                    break;
                case 1:
                    if (preferences.getIntOrMinusOne("islogin") == 1) {
                        dragProgressView.pauseProgress();
                    }
                    break;
                case 3:
                    // 播放进度图 显示
                    if (dragProgressView.getVisibility() == View.GONE) {
                        dragProgressView.setVisibility(View.VISIBLE);
                    }
                    // Remembers which video is playing so that a later completion claims the
                    // reward for it.
                    currentNewsId = videoList.get(videoIndex).getId();
                    if (preferences.getIntOrMinusOne("islogin") == 1) {
                        // 绘制阅读进度
                        dragProgressView.setProgress(AppConstants.versionCode);
                        if (AppConstants.maxRetries != 1) {
                            // Animates only the remaining share at 400 ms per point; e.g. stored
                            // progress 30 animates 70 points over 40000 - 12000 = 28000 ms.
                            dragProgressView.animateProgress(100 - AppConstants.versionCode, 40000 - (40000 * AppConstants.versionCode / 100));
                        } else if (AppConstants.maxRetries == 1) {
                            // Once rewards are finished, a bar already at 100 is left still
                            // instead of being animated again.
                            if (AppConstants.versionCode != 100) {
                                dragProgressView.animateProgress(100 - AppConstants.versionCode, 40000 - (40000 * AppConstants.versionCode / 100));
                            }
                        }
                    } else {
                        dragProgressView.setProgress(AppConstants.versionCode);
                        String currentDate = preferences.getString2("currentTime");
                        // The stored date is compared with today's formatted date, so the
                        // start-reading prompt is shown at most once per calendar day and the new
                        // date is saved right after.
                        if (!currentDate.equals(dateFormat.format(new Date()))) {
                            notLoginPromptCard.setVisibility(View.VISIBLE);
                            startSlideAnimation(notLoginPromptCard, 1);
                            notLoginPromptText.setText("开始阅读，登录获得奖励");
                            hidePromptDelayed(3000);
                            preferences.putString("currentTime", dateFormat.format(new Date()));
                        }
                        if (AppConstants.versionCode < 100) {
                            // Guests fill the bar twice as fast, 200 ms per point; e.g. progress
                            // 30 animates 70 points over 20000 - 6000 = 14000 ms.
                            dragProgressView.animateProgress(100 - AppConstants.versionCode, 20000 - (20000 * AppConstants.versionCode / 100));
                        } else {
                            // A full bar for a guest does not animate; it only shows the claim
                            // prompt, once per fragment instance.
                            if (rewardPromptShown) {
                                notLoginPromptCard.setVisibility(View.VISIBLE);
                                startSlideAnimation(notLoginPromptCard, 1);
                                notLoginPromptText.setText("恭喜获得奖励，登录领取~");
                                hidePromptDelayed(3000);
                                rewardPromptShown = false;
                            }
                        }
                    }
                    break;
                case 5:
                    if (preferences.getIntOrMinusOne("islogin") == 1) {
                        dragProgressView.pauseProgress();
                    }
                    break;
                case 6:
                    if (preferences.getIntOrMinusOne("islogin") == 1) {
                        dragProgressView.pauseProgress();
                    }
                    break;
            }
        }
    }

    /*视频评论*/
    @Override
    public void onReplyClick(View v, int position) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Opens the comment screen with comment type "2" and the row's id as newsId.
        intent.putExtra("commentType", "2");
        intent.putExtra("newsId", videoList.get(position).getId());
        getActivity().startActivity(intent);
    }

    /*视频删除*/
    @Override
    public void onDeleteClick(View v, int position) {
        // 删除视频
        QMUIDialog.MessageDialogBuilder deleteDialogBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
        QMUIDialog mDeleteDialog = deleteDialogBuilder.setTitle("删除")
                .setMessage("确定删除视频？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("删除", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The loading dialog is assigned here and dismissed by showFollow,
                        // showFollowFailure or onUnfollowSuccess when the delete answer arrives.
                        loadingDialog = new QMUITipDialog.Builder(getActivity())
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING) // 加载中
                                .setTipWord("正在删除")
                                .create();
                        loadingDialog.show();
                        Map<String, String> params = new HashMap<>();
                        params.put("id", videoList.get(position).getId());
                        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                        params.put("category", "2");
                        FollowRequest followRequest = new FollowRequest(HomePageNewsFragment.this);
                        // The delete goes through FollowRequest, so its result comes back in
                        // showFollow, which reloads the list from page 1.
                        followRequest.load(SharedPrefs.apiUrl + "/v1/cms/news/deleteAritcle", params);
                        dialog.dismiss();
                    }
                })
                .create();
        mDeleteDialog.show();
    }

    /*点赞*/
    @Override
    public void onGoodClick(View v, int position) {
        // Guests are sent to the login screen instead of liking.
        if (preferences.getIntOrMinusOne("islogin") == 1) {
            ImageView goodImg = v.findViewById(R.id.home_page_news_item_good_img);
            TextView goodText = v.findViewById(R.id.home_page_news_item_good_text);
            Map<String, String> params = new HashMap<>();
            params.put("linkId", videoList.get(position).getId());
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // A flag of "0" means not yet liked, so the event sent is "1" (like); any other flag
            // sends "0" (unlike).
            if ("0".equals(videoList.get(position).getGoodFlag())) {
                params.put("goodEvent", "1");
            } else {
                params.put("goodEvent", "0");
            }
            params.put("goodType", "2");
            CommentListPresenter presenter = new CommentListPresenter(this);
            presenter.loadComments(SharedPrefs.apiUrl + "/v1/cms/doGood/doGood", params, 0, 2);
            // The row's flag, count, icon and color are updated right away after the request is
            // sent, without waiting for the server's answer.
            if ("0".equals(videoList.get(position).getGoodFlag())) {
                videoList.get(position).setGoodFlag("1");
                videoList.get(position).setGoodNum(videoList.get(position).getGoodNum() + 1);
                goodImg.setImageResource(R.drawable.good_y);
                goodText.setTextColor(Color.parseColor("#D01414"));
            } else {
                videoList.get(position).setGoodFlag("0");
                videoList.get(position).setGoodNum(videoList.get(position).getGoodNum() - 1);
                goodImg.setImageResource(R.drawable.good);
                goodText.setTextColor(Color.parseColor("#333333"));
            }
            // Counts above 999 are shown as "999+", e.g. 1000 likes display as "999+" while 999
            // shows as is.
            if (videoList.get(position).getGoodNum() > 999) {
                goodText.setText("999+");
            } else {
                goodText.setText(videoList.get(position).getGoodNum() + "");
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
        }
    }

    // 分享

    @Override
    public void onShareClick(View v, int position) {

    }

    /*视频收藏*/
    @Override
    public void onCollectClick(View v, int position) {
        // Same pattern as onGoodClick but for favorites, using likeFlag and likesNum and the
        // doLike endpoint; the count is shown without a cap.
        if (preferences.getIntOrMinusOne("islogin") == 1) {
            ImageView collectImg = v.findViewById(R.id.home_page_news_item_collection_img);
            TextView collectText = v.findViewById(R.id.home_page_news_item_collection_text);
            Map<String, String> params = new HashMap<>();
            params.put("linkId", videoList.get(position).getId());
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            if ("0".equals(videoList.get(position).getLikeFlag())) {
                params.put("goodEvent", "1");
            } else {
                params.put("goodEvent", "0");
            }
            params.put("goodType", "2");
            CommentListPresenter presenter = new CommentListPresenter(this);
            // The request is sent first and the row is toggled locally right after, so the row
            // shows the new state before any response.
            presenter.loadComments(SharedPrefs.apiUrl + "/v1/cms/doLike/doLike", params, 0, 2);
            if ("0".equals(videoList.get(position).getLikeFlag())) {
                videoList.get(position).setLikeFlag("1");
                videoList.get(position).setLikesNum(videoList.get(position).getLikesNum() + 1);
                collectImg.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
                collectText.setTextColor(Color.parseColor("#FCB814"));
            } else {
                videoList.get(position).setLikeFlag("0");
                videoList.get(position).setLikesNum(videoList.get(position).getLikesNum() - 1);
                collectImg.setImageResource(R.drawable.news_detail_bottom_favorite);
                collectText.setTextColor(Color.parseColor("#333333"));
            }
            collectText.setText(videoList.get(position).getLikesNum() + "");
        } else {
            getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
        }
    }

    @Override
    public void showCommentList(CommentBean commentBean, int position, int type) {

    }

    @Override
    public void showCommentListError() {

    }

    @Override
    public void showCommentListFailure(String failMessage) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnTotalCountListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        totalCountListener = (OnTotalCountListener) getActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.network_retry:
                // The retry button has two roles: with the image hidden (own empty list) it starts
                // publishing, otherwise it reloads the first page.
                if (emptyImage.getVisibility() == View.GONE) {
                    String prohibitCodes = preferences.getString2("prohibitCodes");
                    // A stored prohibit code list containing "100003" blocks publishing with a
                    // toast.
                    if (prohibitCodes.contains("100003")) {
                        ToastUtils.showShort("由于违规操作，您已经禁止发布视频");
                    } else {
                        try {
                            // With no saved drafts the publish screen opens directly; otherwise
                            // the edit screen opens with showDraft set; any exception from the
                            // draft lookup is printed and no screen opens.
                            if (BaseApplication.getInstance().getDaoSession().getDraftDao().loadAll().size() == 0) {
                                startActivity(new Intent(getActivity(), PublishVideoActivity.class));
                            } else {
                                Intent intent = new Intent(getActivity(), PublishVideoEditActivity.class);
                                intent.putExtra("showDraft", true);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // The empty layout is hidden before reloading and shown again with the network
                    // message if there is no connection.
                    emptyLayout.setVisibility(View.GONE);
                    if (NetworkUtils.isNetworkConnected()) {
                        loadPublishList();
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.VISIBLE);
                        emptyImage.setImageResource(R.drawable.network_loss);
                        emptyText.setText(R.string.error_please_check_network);
                    }
                }
                break;
            case R.id.view_page_not_login_prompt_button:
                getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                break;
            // Tapping the progress bar fetches today's reading rules for a logged-in user,
            // answered in showReadRuleContent; guests go to the login screen.
            case R.id.home_page_drag_progress:
                if (NetworkUtils.isNetworkConnected()) {
                    if (preferences.getIntOrMinusOne("islogin") == 1) {
                        loadingDialog = new QMUITipDialog.Builder(getActivity())
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING) // 加载中
                                .create();
                        loadingDialog.show();
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", preferences.getString2("userId"));
                        ReadRuleContentPresenter presenter = new ReadRuleContentPresenter(HomePageNewsFragment.this);
                        presenter.loadData(SharedPrefs.apiUrl + "/jtb/readRule", params);
                    } else {
                        getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                    }
                } else {
                    ToastUtils.showShort("暂无网络连接");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);
        // initViews must run before the first load because the response handlers use the views and
        // the adapter it creates.
        initViews();
        if (NetworkUtils.isNetworkConnected()) {
            loadPublishList();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.network_loss);
            emptyText.setText(R.string.error_please_check_network);
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host and adapter listeners so late callbacks do not reach a destroyed
        // fragment.
        totalCountListener = null;
        if (adapter != null) {
            adapter.clearListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment is no longer in the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (dragProgressView != null) {
            // The bar's animation is paused and cancelled so it does not keep running, and
            // possibly complete, while the fragment is stopped.
            dragProgressView.pauseProgress();
            dragProgressView.cancelProgress();
        }
        dragProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showReadRuleContentError() {
        // Only dismisses the dialog; unlike the failure callback no toast is shown.
        loadingDialog.dismiss();
    }

    public void startSlideAnimation(View v, int type) {
        TranslateAnimation animation;
        // Type 1 slides the view up from one view height below into place; any other type slides
        // it down by its height.
        if (type == 1) {
            animation = new TranslateAnimation(0, 0, v.getHeight(), 0);
        } else {
            animation = new TranslateAnimation(0, 0, 0, v.getHeight());
        }
        animation.setDuration(300);
        // Without fill-after the view would snap back to its laid-out position, so the slide-out
        // (type 2) hides the prompt card when the animation ends.
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (type == 2) {
                    notLoginPromptCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.setAnimation(animation);
        v.startAnimation(animation);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible does nothing; becoming hidden releases players and hides the progress
        // bar.
        if (getUserVisibleHint()) {
            if (videoList != null) {
            }
        } else {
            Jzvd.releaseAllVideos();
            // The view fields are null until initViews runs, and this hint can arrive before the
            // view exists, hence the check.
            if (dragProgressView != null) {
                dragProgressView.pauseProgress();
                dragProgressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFollow(FollowBean followBean) {
        loadingDialog.dismiss();
        // On a successful delete the list is cleared, paging restarts at page 1 and load-more is
        // re-enabled before refetching, since the deleted row shifts every later page.
        if ("1000".equals(followBean.getResultCode())) {
            ToastUtils.showShort("删除成功");
            videoList.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
            springView.setEnableFooter(true);
            loadPublishList();
        }
    }

    @Override
    public void showFollowFailure(String error, String failMessage) {
        loadingDialog.dismiss();
        // The loading dialog is always dismissed, but a toast is shown only when the error code is
        // "1".
        if ("1".equals(error)) {
            ToastUtils.showShort("删除失败");
        }
    }

    @Override
    public void showReadRuleContent(ReadRuleBean readRuleBean) {
        loadingDialog.dismiss();
        if ("1000".equals(readRuleBean.getResultCode())) {
            // Passes the coin count as a string together with the rule text and the finish flag to
            // build the bottom sheet.
            showReadRuleDialog(readRuleBean.getData().getJtb() + "", readRuleBean.getData().getRule(), readRuleBean.getData().getFinish());
        } else {
            ToastUtils.showShort("请求失败");
        }
    }
}
