/*
 * Shows one video column as a paged, pull-to-refresh list, chosen by the "VideoChannelId"
 * argument, and turns row clicks into detail, profile, tag, like, favorite and share actions.
 * onCreateView runs initViews first and then, when online, requestVideoList; the list presenter
 * answers through showList, showError or hideLoading, which fill videoList, advance currentPage
 * and end the loading states. Like and favorite requests go through CommentPagePresenter and
 * return in showCommentPage, while the like icon and count change at click time. Inline playback
 * uses Jzvd: the idle-scroll scan records playPosition, which visibility changes and the EventBus
 * "playVideo" event hand to the adapter, and row detach, onPause and hiding release all players.
 */
package cn.com.jt11.trafficnews.plugins.video.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.utils.AppConfig;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.presenter.share.ArticleModel;
import cn.com.jt11.trafficnews.plugins.news.data.remote.commentpage.CommentPagePresenter;
import cn.com.jt11.trafficnews.plugins.news.data.callback.commentpage.CommentPageCallback;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.utils.Utils;
import cn.com.jt11.trafficnews.plugins.video.adapter.VideoListAdapter;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoTagActivity;
import cn.com.jt11.trafficnews.plugins.video.data.presenter.list.VideoListPresenter;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;
import cn.com.jt11.trafficnews.plugins.video.data.view.list.VideoListView;
import cn.com.jt11.trafficnews.plugins.video.page.PageInfo;
import cn.com.jt11.trafficnews.plugins.video.view.MyVideoView;
import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

import com.liaoinstan.springview.widget.SpringView;
import com.qihoo360.replugin.RePlugin;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements three callback roles: VideoListView receives list results,
 * VideoListAdapter.OnVideoActionListener receives row clicks by adapter position, and
 * CommentPageCallback receives like and favorite replies.
 */
public class VideoClassifiedFragment extends Fragment implements CommentPageCallback,VideoListAdapter.OnVideoActionListener, VideoListView {

    private View rootView;
    private SpringView springView;
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page number sent as "currentPage". It starts at 1 and showList raises it by one only after
     * appending a page. Pull-down refresh and each reload of channel 200001 set it back to 1, and
     * showList then clears videoList before adding, so the reset must come before the request.
     */
    private int currentPage = 1;
    /**
     * The adapter is built over this same list instance, so changes made here followed by a notify
     * call are what the screen shows; every row callback indexes into it by the position it
     * receives.
     */
    private List<VideosListBean.DataBean.VideoListBean> videoList;
    private AutoRelativeLayout loadingLayout,emptyLayout;
    private TextView emptyText;
    private MultiStateView multiStateView;
    private SpUtils spUtils;
    private boolean visibleToUser;
    /**
     * Adapter position found by the idle-scroll scan; setUserVisibleHint and setVideoPlay pass it
     * to adapter.setSelectedPosition, and -1 is passed instead when selection must be cleared. It
     * starts at 0, so the first row is used before any scroll has happened.
     */
    private int playPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.video_classified_fragment,container,false);

        //初始化view
        initViews();

        //网络判断以及加载
        if (NetworkUtils.isConnected()) {
            //加载视频广场的数据
            requestVideoList();
        }else {
            // When NetworkUtils.isConnected() is false no request is sent. The loading view is hidden and the error
            // view offers a reload, whose handler repeats the same check. initViews must run first
            // because it sets these views.
            loadingLayout.setVisibility(View.GONE);
            // Shows the error view with a reload button whose click handler, set in initViews,
            // repeats the connectivity check.
            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network),"重新加载");
        }

        return rootView;
    }

    /**
     * 获取视频数据
     */
    private void requestVideoList() {
        // Each request asks for 15 items of page currentPage in the column named by the
        // "VideoChannelId" argument; for example, with a totalCount of 40 the requests are pages
        // 1, 2 and 3, and after that showList stops appending.
        Map<String,String> params = new HashMap<>();
        params.put("pageSize","15");
        params.put("currentPage",""+currentPage);
        params.put("columnId",getArguments().getString("VideoChannelId"));

        // A new presenter for every request, given this fragment as its VideoListView, so the
        // reply arrives through showList, showError or hideLoading.
        VideoListPresenter presenter = new VideoListPresenter(this);
        presenter.loadList("https://api.jt11.com.cn/api/v1/cms/columnVideo/columnVideoList",params);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Paired with the unregister in onDestroyView; initViews runs once for each onCreateView,
        // so each view lifetime registers once.
        EventBus.getDefault().register(this);
        //实例化数据List
        videoList = new ArrayList<>();
        //本地存储工具
        spUtils = SpUtils.getInstance(MainApplication.getAppContext());

        emptyLayout = (AutoRelativeLayout)rootView.findViewById(R.id.video_list_content_null);
        emptyText = (TextView)rootView.findViewById(R.id.video_list_content_null_text);

        //loading图
        loadingLayout = (AutoRelativeLayout)rootView.findViewById(R.id.loading);

        //加载错误显示
        multiStateView = (MultiStateView)rootView.findViewById(R.id.content_null);
        // The reload click hides the error view and shows the loading view before checking the
        // network again, so loading stays visible until showList, showError or hideLoading hides
        // it.
        multiStateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击错误显示view上的button
                multiStateView.setVisibility(View.GONE);
                // When still offline, the handler goes straight back to the error view without
                // sending a request.
                loadingLayout.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    //加载视频广场的数据
                    requestVideoList();
                }else {
                    loadingLayout.setVisibility(View.GONE);
                    multiStateView.setVisibility(View.VISIBLE);
                    multiStateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network),"重新加载");
                }
            }
        });

        //SpringView
        springView = (SpringView)rootView.findViewById(R.id.video_classified_fragment_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));

        //初始化recycler
        recyclerView = (RecyclerView)rootView.findViewById(R.id.video_classified_fragment_recycler);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter(getActivity(),videoList);

        // Makes this fragment receive the row click callbacks below (onVideoPlay, onUserClick,
        // onTagClick, onCommentClick, onGoodClick, onMoreClick).
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        //SpringView下拉刷新
        springView.setListener(new SpringView.c_2() {
            @Override
            public void a() {
                /**
                 * 下拉刷新
                 */
                adapter.setLoadingMore(false);
                // Refresh undoes what showList does at the last page: the loading-more flag is
                // cleared and the footer is enabled again; currentPage 1 then makes showList
                // replace videoList instead of appending.
                springView.setEnableFooter(true);
                currentPage = 1;
                requestVideoList();
            }

            @Override
            public void b() {
                /**
                 * 上拉加载
                 */
                if (NetworkUtils.isConnected()) {
                    // Load-more asks for currentPage as showList left it, which already points one
                    // past the last loaded page.
                    requestVideoList();
                }else {
                    ToastUtils.show("暂无网络连接");
                    // No request is sent when offline, so no presenter callback will follow;
                    // springView.a() is called here directly, as showList and showError do at
                    // their end.
                    springView.a();
                }

            }
        });

        //当前视频的列表在滑动的时候暂停
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only the row whose player holds JZMediaManager's current URL matters; other rows
                // leaving the window do not touch playback.
                Jzvd jzvd = view.findViewById(R.id.video_recycler_item_video);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // releaseAllVideos is skipped while the current player is in
                    // SCREEN_WINDOW_FULLSCREEN, so fullscreen playback keeps running when its row
                    // scrolls away.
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

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The scan runs only once scrolling has stopped, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        // For each index, playPosition becomes the adapter position of the i-th
                        // attached child, or i when there is no such child. getChildAt counts only
                        // attached children while the loop runs to the adapter count, so the null
                        // checks skip the indexes past the attached ones.
                        playPosition = layoutManager1 != null && layoutManager1.getChildAt(i) != null ? layoutManager1.getPosition(layoutManager1.getChildAt(i)) : i;
                        if (layoutManager1 != null && layoutManager1.getChildAt(i) != null) {
                            if (layoutManager1.getChildAt(i).findViewById(R.id.video_recycler_item_video) != null) {
                                MyVideoView videoView = layoutManager1.getChildAt(i).findViewById(R.id.video_recycler_item_video);

                                // getLocalVisibleRect fills rect with the visible part of the
                                // video view in its own coordinates; for example, a 600 px tall
                                // view with 40 px cut off at the top gives top 40 and bottom 600,
                                // and a fully shown one gives top 0 and bottom 600.
                                Rect rect = new Rect();
                                videoView.getLocalVisibleRect(rect);
                                int videoheight = videoView.getHeight();
                                Logger.d("rect.top:" + rect.top);
                                // The first child whose video bottom edge is fully shown and whose
                                // top is cut by less than 500 px ends the scan, so playPosition
                                // keeps that child's adapter position and later children are not
                                // examined.
                                if (rect.top < 500 && rect.bottom == videoheight) {
                                    Logger.d("nowPlayPosition" + playPosition);

                                    // performClick on K runs only when getCurrentState() is 0,
                                    // getFlowIsShow() is not 0 and the view is fully shown with
                                    // top 0; with top 40 the branch still returns but does not
                                    // click.
                                    if (videoView.getCurrentState() == 0 && videoView.getFlowIsShow() != 0) {
                                        if (rect.top == 0 && rect.bottom == videoheight) {
                                            if (videoView.getCurrentState() != 3) {
                                                videoView.K.performClick();
                                            }
                                        }
                                    }
                                    // This returns from onScrollStateChanged itself, not just the
                                    // loop.
                                    return;
                                } else if (rect.top == 0 && rect.bottom == videoheight) {
                                    playPosition = layoutManager1.getPosition(layoutManager1.getChildAt(i));
                                    Logger.d("nowPlayPosition2" + playPosition);
                                    if (videoView.getCurrentState() == 0 && videoView.getFlowIsShow() != 0) {
                                        videoView.K.performClick();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd player whenever the fragment pauses, whatever row is playing.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // Channel 200001 reloads from page 1 every time it becomes visible. The adapter null
            // check skips this when the hint arrives before onCreateView has built the views,
            // since springView is set at the same time as the adapter.
            if (getArguments().getString("VideoChannelId").equals("200001")) {
                if (adapter != null) {
                    adapter.setLoadingMore(false);
                    springView.setEnableFooter(true);
                    currentPage = 1;
                    requestVideoList();
                }
            }

                visibleToUser = true;

                // The selection is handed back to the adapter only while the global
                // AppConfig.videoPlayEnabled is on and there is at least one row.
                if (AppConfig.videoPlayEnabled) {
                    if (adapter != null && adapter.getItemCount() > 0) {
                        adapter.setSelectedPosition(playPosition);
                    }
                }
        }else {
            // When hidden, the adapter gets -1 and Jzvd.releaseAllVideos() is called, as in onPause.
            visibleToUser = false;

            if (adapter != null) {
                // -1 clears the adapter's selected row.
                adapter.setSelectedPosition(-1);
            }

            Jzvd.releaseAllVideos();
        }
    }

    /**
     * =-------------------------video广场Listener---------------------------=
     */
    @Override
    public void onVideoPlay(int position) {
        // The detail screen gets the row's fields plus its list position and "fragment" as
        // videoPageType; setVideoGoodFlag accepts only PageInfo titled "fragment" and uses its
        // index as a videoList position.
        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
        intent.putExtra("videoId",videoList.get(position).getId());
        intent.putExtra("videoUrl",videoList.get(position).getVideoUrl());
        intent.putExtra("videoCoverUrl",videoList.get(position).getVideoCover());
        intent.putExtra("videoDuration",videoList.get(position).getDuring());
        intent.putExtra("videoFileSize",videoList.get(position).getFileSize());
        intent.putExtra("videoPostion",position);
        intent.putExtra("videoPageType","fragment");
        intent.putExtra("videoTitle",videoList.get(position).getTitle());
        getActivity().startActivity(intent);
    }

    @Override
    public void onUserClick(View view,int position) {

        // A null or empty userId shows a toast instead of opening a profile.
        if (videoList.get(position).getUserId() != null && !videoList.get(position).getUserId().equals("")) {
            Intent intent = new Intent(getActivity(), HomePageActivity.class);
            intent.putExtra("userId",videoList.get(position).getUserId());
            // type "0" is sent when the row's user is the logged-in user stored under "userId" in
            // SpUtils, and "1" for anyone else.
            if (videoList.get(position).getUserId().equals(SpUtils.getString(BaseApplication.getInstance(), "userId"))) {
                intent.putExtra("type","0");
            }else {
                intent.putExtra("type","1");
            }
            getActivity().startActivity(intent);
        }else {
            ToastUtils.show("此用户暂不支持查看主页");
        }

    }

    @Override
    public void onTagClick(View view,int position) {

        Intent intent = new Intent(getActivity(), VideoTagActivity.class);
        // Only the row's tag label is passed; the tag screen has no other context.
        intent.putExtra("videoTag",videoList.get(position).getTagLabel());
        getActivity().startActivity(intent);
    }

    @Override
    public void onCommentClick(View view,int position) {
        // Same extras as onVideoPlay plus showComment "1".
        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
        intent.putExtra("videoId",videoList.get(position).getId());
        intent.putExtra("videoUrl",videoList.get(position).getVideoUrl());
        intent.putExtra("videoCoverUrl",videoList.get(position).getVideoCover());
        intent.putExtra("videoDuration",videoList.get(position).getDuring());
        intent.putExtra("videoFileSize",videoList.get(position).getFileSize());
        intent.putExtra("showComment","1");
        intent.putExtra("videoPostion",position);
        intent.putExtra("videoPageType","fragment");
        intent.putExtra("videoTitle",videoList.get(position).getTitle());
        getActivity().startActivity(intent);
    }

    @Override
    public void onGoodClick(View view,int position) {

        // Liking requires the stored int "islogin" to be 1. Otherwise the login activity is
        // started through RePlugin by its package and class name, and no state changes.
        if (spUtils.getInt("islogin") == 1) {
            //赞事件
            requestGoodEvent(videoList.get(position).getId(),videoList.get(position).getGoodFlag(),"2",position);

            // view is the row view that holds the like icon and count, found here by id.
            ImageView good = (ImageView) view.findViewById(R.id.video_recycler_item_good_img);
            TextView num = (TextView)view.findViewById(R.id.video_recycler_item_good_num);
            // The UI and the row data change at click time, not when the server answers, and
            // showCommentPage ignores type 2. Example: flag "0" and goodNum 5 show "6" in the
            // highlight color, then the flag becomes "1" and goodNum 6.
            if ("0".equals(videoList.get(position).getGoodFlag())) {
                //未点赞状态
                good.setImageResource(R.drawable.good_y);
                num.setTextColor(getResources().getColor(R.color.colord01414));
                num.setText(""+(videoList.get(position).getGoodNum()+1));
                videoList.get(position).setGoodFlag("1");
                videoList.get(position).setGoodNum(videoList.get(position).getGoodNum()+ 1);
                if (videoList.get(position).getGoodNum() > 0) {
                    num.setVisibility(View.VISIBLE);
                }
            }else if ("1".equals(videoList.get(position).getGoodFlag())){
                //已点赞状态
                good.setImageResource(R.drawable.good);
                num.setTextColor(getResources().getColor(R.color.color3));
                // Example: flag "1" and goodNum 1 show "0", goodNum becomes 0, and the count is
                // made INVISIBLE, which keeps its space. A flag other than "0" or "1" still sends
                // the request but changes nothing here.
                num.setText(""+(videoList.get(position).getGoodNum()-1));
                videoList.get(position).setGoodFlag("0");
                videoList.get(position).setGoodNum(videoList.get(position).getGoodNum() - 1);
                if (videoList.get(position).getGoodNum() <= 0) {
                    num.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
        }
    }

    @Override
    public void onMoreClick(View view, int position) {

        // The description is a run of spaces; the first "2" is the goodType used by the favorite
        // request and the last "2" is the shareType sent to addShareNum.
        showShareDialog(getActivity(), videoList.get(position).getShareUrl(),videoList.get(position).getTitle(),"        ",videoList.get(position).getVideoCover(),videoList.get(position).getLikeFlag(),"2", position,videoList.get(position).getId(),"2");
    }

    /**
     * 发起赞事件请求
     */
    private void requestGoodEvent(String linkId, String goodflag, String type,int position) {
        // requestGoodEvent is called before onGoodClick flips the flag, so goodflag is the state
        // before the click: "0" sends goodEvent "1" and anything else sends "0".
        Map<String, String> params = new HashMap<>();
        params.put("linkId", linkId);
        // userId comes from the stored login, not from the row.
        params.put("userId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
        if ("0".equals(goodflag)) {
            //点赞
            params.put("goodEvent", "1");
        } else {
            //撤销点赞
            params.put("goodEvent", "0");
        }
        params.put("goodType", type);

        //最后一个参数区分请求类型：1 收藏，2 点赞
        CommentPagePresenter commentPagePresenter = new CommentPagePresenter(this);
        // The trailing 2 marks the reply as a like so showCommentPage can tell it from a favorite
        // (1); position comes back with it.
        commentPagePresenter.loadCommentPage("https://api.jt11.com.cn/api/v1/cms/doGood/doGood", params,position,2);
    }

    /**
     * =--------------------视频列表加载-------------------=
     */
    @Override
    public void showList(VideosListBean data) {
        try {
            // Only resultCode "1000" touches the list. Any other code, and any exception while
            // reading the reply such as a missing data object, shows the service error view
            // instead.
            if ("1000".equals(data.getResultCode())) {

                emptyLayout.setVisibility(View.GONE);

                if (currentPage == 1) {
                    // Page 1 replaces the list; later pages append.
                    videoList.clear();
                }
                // Rows are added only while fewer than totalCount are held. Example with
                // totalCount 40: pages 1 and 2 give 30 rows, page 3 brings 10 more for 40 and
                // currentPage 4, and the next load-more finds 40 equal to 40 and disables the
                // footer.
                if (videoList.size() < data.getData().getTotalCount()) {
                    videoList.addAll(data.getData().getVideoList());

                    if (currentPage == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // Start index is the new size minus the batch size, the first new row; in
                        // the example above, notifyItemRangeInserted(30, 10).
                        adapter.notifyItemRangeInserted(videoList.size() - data.getData().getVideoList().size(), data.getData().getVideoList().size());
                    }
                    // currentPage moves on only after rows were appended; the empty and last-page
                    // branches leave it as it is.
                    currentPage++;
                } else if (videoList.size() == 0) {
                    //没加载到数据

                    if (("200001").equals(getArguments().getString("VideoChannelId"))) {
                        // Reached when the list is empty and totalCount is 0 or less. Channel
                        // 200001 shows the classidied_no_follow text; other channels show a fixed
                        // no-videos text.
                        videoList.clear();
                        adapter.notifyDataSetChanged();
                        //暂未关注用户
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.setText(getString(R.string.classidied_no_follow));
                    }else {
                        adapter.notifyDataSetChanged();
                        //无视频数据
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.setText("暂无视频数据");
                    }



                } else if (videoList.size() == data.getData().getTotalCount()) {
                    //说明上啦加载到了最后一页
                    if (videoList.size() > 2) {
                        // At the last page the adapter's loading-more flag is set only with more
                        // than 2 rows, but the footer is disabled either way. Pull-down refresh
                        // and the channel 200001 reload enable it again. When the list holds more
                        // rows than totalCount, none of the branches run.
                        adapter.setLoadingMore(true);
                    }
                    springView.setEnableFooter(false);
                }

            } else {
                multiStateView.setVisibility(View.VISIBLE);
                multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
            }
        } catch (Exception e) {
            e.printStackTrace();
            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }

        //加载完毕让loading消失
        springView.a();
        // Runs after success, a non-"1000" code or an exception alike, so loading always ends once
        // a reply is handled.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        //网络请求失败也让loading消失
        springView.a();
        // currentPage is not changed on failure, so the next pull-up or reload asks for the same
        // page again.
        loadingLayout.setVisibility(View.GONE);
        multiStateView.setVisibility(View.VISIBLE);
        multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
    }

    @Override
    public void hideLoading() {
        springView.a();
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCommentPage(CommentBean data, int position, int type) {
        // Only type 1, the favorite reply, changes state: likeFlag is flipped and a toast shown.
        // Type 2 falls to default because onGoodClick already updated the row. A non-"1000" code
        // changes nothing and shows no toast.
        if ("1000".equals(data.getResultCode())) {
            switch (type) {
                case 1:
                    /**
                     * 收藏
                     *
                     */
                    if ("0".equals(videoList.get(position).getLikeFlag())) {
                        //收藏
                        videoList.get(position).setLikeFlag("1");
                        ToastUtils.show("已收藏");
                    } else {
                        videoList.get(position).setLikeFlag("0");
                        ToastUtils.show("取消收藏");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a UMWeb from url, title and content with img as its thumbnail, or R.drawable.icon
     * when img is null or empty, then shows a bottom grid sheet whose item clicks share, copy or
     * toggle the favorite. All parameters are final because the anonymous listeners capture them.
     */
    public void showShareDialog(final Activity activity, final String url, final String title, final String content, final String img, final String likeFlag, final String goodType, final int position, final String id, final String shareType) {
        UMImage shareUrl;
        if (img != null && !img.equals("")) {
            //网络图片url
            shareUrl = new UMImage(activity, img);
        }else {
            //资源文件
            shareUrl = new UMImage(activity, R.drawable.icon);
        }

        final UMWeb web = new UMWeb(url);        //分享的链接
        web.setTitle(title);            //分享title
        web.setThumb(shareUrl);        //分享封面图片
        web.setDescription(content);

        // The third argument of each addItem is the tag read back through itemView.getTag() in the
        // switch: 0 WEIXIN, 3 WEIXIN_CIRCLE, 1 QQ, 4 copy link, 5 favorite.
        new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.drawable.share_wechat, "微信好友", 0, 0)
                .addItem(R.drawable.share_moment, "朋友圈", 3, 0)
                .addItem(R.drawable.share_qq, "QQ", 1, 0)
                .addItem(R.drawable.share_link, "复制链接", 4, 0)
                .addItem(R.drawable.share_collection, "收藏", 5, 1).setAddCancelBtn(true).setCancelText("取消").setOnSheetItemClickListener(new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet dialog, View itemView) {
                // The sheet is dismissed before any branch runs, including those that only show a
                // toast.
                dialog.dismiss();
                switch ((int) itemView.getTag()) {
                    case 0:
                        // The client app must be installed; otherwise a toast is shown and nothing
                        // is shared.
                        boolean isWX = Utils.isWeixinAvilible(activity);
                        if (isWX) {
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    Logger.d("开始了    :::    "+id +"      :::   " + shareType);
                                }

                                /**
                                 * @descrption 分享成功的回调
                                 * @param share_media 平台类型
                                 */
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // Only onResult calls addShareNum; onError and onCancel just
                                    // log.
                                    Logger.d("掉了没有    :::    "+id+"      :::   " + shareType);
                                    // 分享成功，增加分享次数
                                    addShareNum(id, shareType);
                                }

                                /**
                                 * @descrption 分享失败的回调
                                 * @param share_media 平台类型
                                 * @param throwable 错误原因
                                 */
                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    Logger.d("出错了    :::    "+id+"      :::   " + shareType);
                                    Logger.error((Object) ("出错了的数据 share_media   :::    " + share_media));
                                    Logger.error((Object) ("出错了的数据 throwable   :::    " + throwable));
                                }

                                /**
                                 * @descrption 分享取消的回调
                                 * @param share_media 平台类型
                                 */
                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    Logger.d("取消了    :::    "+id + "      :::   "+shareType);
                                }
                            }).share();
                        } else {
                            ToastUtils.show("尚未安装微信，请先安装");
                        }
                        break;
                    case 1:
                        // Same flow as case 0 with SHARE_MEDIA.QQ and a QQ install check.
                        boolean isQQ = Utils.isQQClientAvailable(activity);
                        if (isQQ) {
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    Logger.d("开始了    :::    "+id + "      :::   " + shareType);
                                }

                                /**
                                 * @descrption 分享成功的回调
                                 * @param share_media 平台类型
                                 */
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    Logger.d("掉了没有    :::    "+id + "      :::   " + shareType);
                                    // Only a successful share raises the share count.
                                    addShareNum(id, shareType);
                                }

                                /**
                                 * @descrption 分享失败的回调
                                 * @param share_media 平台类型
                                 * @param throwable 错误原因
                                 */
                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    Logger.d("出错了    :::    "+id + "      :::   " + shareType);
                                    Logger.error((Object) ("出错了的数据 share_media   :::    " + share_media));
                                    Logger.error((Object) ("出错了的数据 throwable   :::    " + throwable));
                                }

                                /**
                                 * @descrption 分享取消的回调
                                 * @param share_media 平台类型
                                 */
                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    Logger.d("取消了    :::    "+id + "      :::   " + shareType);
                                }
                            }).share();
                        } else {
                            ToastUtils.show("尚未安装QQ，请先安装");
                        }
                        break;
                    case 3:
                        // Same install check as case 0, but shares to WEIXIN_CIRCLE.
                        boolean isWX2 = Utils.isWeixinAvilible(activity);
                        if (isWX2) {
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    Logger.d("开始了    :::    "+id + "      :::   " + shareType);
                                }

                                /**
                                 * @descrption 分享成功的回调
                                 * @param share_media 平台类型
                                 */
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    Logger.d("掉了没有    :::    "+id + "      :::   " + shareType);
                                    // Only a successful share raises the share count.
                                    addShareNum(id, shareType);
                                }

                                /**
                                 * @descrption 分享失败的回调
                                 * @param share_media 平台类型
                                 * @param throwable 错误原因
                                 */
                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    Logger.d("出错了    :::    "+id + "      :::   " + shareType);
                                    Logger.error((Object) ("出错了的数据 share_media   :::    " + share_media));
                                    Logger.error((Object) ("出错了的数据 throwable   :::    " + throwable));
                                }

                                /**
                                 * @descrption 分享取消的回调
                                 * @param share_media 平台类型
                                 */
                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    Logger.d("取消了    :::    "+id + "      :::   " + shareType);
                                }
                            }).share();
                        } else {
                            ToastUtils.show("尚未安装微信，请先安装");
                        }
                        break;
                    case 4:
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the share url as plain text.
                        cm.setText(url);
                        ToastUtils.show("复制成功");
                        break;

                    case 5:
                        // Favorite needs the same login check as onGoodClick. likeFlag is the
                        // value captured when the sheet was built, so "0" sends goodEvent "1" and
                        // anything else "0".
                        if (spUtils.getInt("islogin") == 1) {
                            Map<String, String> params = new HashMap<>();
                            params.put("linkId", id);
                            params.put("userId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
                            if ("0".equals(likeFlag)) {
                                //收藏
                                params.put("goodEvent", "1");
                            } else {
                                //取消收藏
                                params.put("goodEvent", "0");
                            }
                            params.put("goodType", goodType);
                            CommentPagePresenter commentPagePresenter = new CommentPagePresenter(VideoClassifiedFragment.this);
                            // Type 1 makes showCommentPage flip likeFlag in videoList and show a
                            // toast when the reply succeeds.
                            commentPagePresenter.loadCommentPage("https://api.jt11.com.cn/api/v1/cms/doLike/doLike", params,position,1);

                        } else {
                            RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
                        }
                        break;
                }
            }
        }).build().show();
    }

    /**
     * Static and uses no fragment state; the ArticleModel reply is not read here.
     */
    private static void addShareNum(String id, String shareType) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", shareType);
        ArticleModel articleModel = new ArticleModel();
        articleModel.loadArticle("https://api.jt11.com.cn/api/v1/cms/share/addShareNum", params);
    }

    /**
     * 处理视频播放开关事件
     * @param action
     */
    @Subscribe
    public void setVideoPlay(String action) {
        // Every String posted on EventBus reaches this method. Exactly "playVideo" turns the
        // global AppConfig.videoPlayEnabled on; any other string turns it off and clears the
        // selection with -1.
        if (action.equals("playVideo")) {
            // The list is scrolled to the top and springView.b() is called before playback is
            // enabled.
            recyclerView.scrollToPosition(0);
            springView.b();
            AppConfig.videoPlayEnabled = true;

            // Only channel 200002 restores the row selection here, and only when it has rows.
            if (getArguments().getString("VideoChannelId").equals("200002")) {
                if (adapter != null) {
                    if (adapter.getItemCount() > 0) {
                        adapter.setSelectedPosition(playPosition);
                    }
                }
            }

        }else {
            if (adapter != null) {
                adapter.setSelectedPosition(-1);
            }
            AppConfig.videoPlayEnabled = false;
        }
    }

    @Subscribe
    public void setVideoGoodFlag(PageInfo pageInfo) {
        // Accepts only PageInfo titled "fragment" with an index other than -1. Total 1 marks the
        // row liked and adds one; total -1 marks it unliked and subtracts one. Example: goodNum 5
        // with total 1 gives flag "1" and goodNum 6.
        if (pageInfo.getTitle().equals("fragment")) {
            if (pageInfo.getIndex() != -1) {
                if (pageInfo.getTotal() == 1) {
                    videoList.get(pageInfo.getIndex()).setGoodFlag("1");
                    videoList.get(pageInfo.getIndex()).setGoodNum(videoList.get(pageInfo.getIndex()).getGoodNum()+1);
                }else if (pageInfo.getTotal() == -1) {
                    videoList.get(pageInfo.getIndex()).setGoodFlag("0");
                    videoList.get(pageInfo.getIndex()).setGoodNum(videoList.get(pageInfo.getIndex()).getGoodNum()-1);
                }

                // Redraws the whole list, and does so even when total is neither 1 nor -1.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initViews, so a destroyed view no longer receives
        // setVideoPlay or setVideoGoodFlag.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageLoadFinished() {

    }

    @Override
    public void showPageError(String msg) {

    }
}
