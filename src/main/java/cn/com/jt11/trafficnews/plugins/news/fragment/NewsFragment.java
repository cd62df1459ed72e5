/*
 * Hosts the home news feed: a pull-to-refresh list whose top rows come from a banner and
 * special-topic request and whose body comes from a paged news-list request. Each load starts with
 * the banner request (on creation, on pull-down refresh and on retry), and a successful banner
 * result then triggers the news-list request, whose result is merged into newsList. Loading more
 * skips the banner and requests the next page directly. The isRefreshing flag carries the
 * refresh-or-append choice from onRefresh through both responses and is cleared when the list
 * result or an error arrives. The static AppConstants.bannerScrolledOut flag and EventBus Integer
 * events let other screens fold the header, trigger a refresh or change the banner height.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.LookNewsDao;
import cn.com.jt11.trafficnews.common.model.DownloadProgress;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.news.newslist.presenter.NewsListPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.newsbanner.NewsBannerPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.newslist.NewsListView;
import cn.com.jt11.trafficnews.feature.news.mvp.view.newsbanner.NewsBannerView;
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.OutWebSiteVedioActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.NewsAdapter2;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;
import cn.com.jt11.trafficnews.plugins.news.view.BetterRecyclerView;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsFragment extends Fragment implements NewsAdapter2.NewsItemListener, NewsBannerView, NewsListView, View.OnClickListener{
    private View rootView;
    private SpringView springView;
    private BetterRecyclerView recyclerView;
    private NewsAdapter2 adapter;
    /**
     * Shared with the adapter at construction, so it is always changed in place (clear, add,
     * remove) and never reassigned.
     */
    private List<NewsBean.DataBean.NewsListBean> newsList; //列表
    private List<NewsBannerBean.DataBean.BannerInfosBean> bannerList; //banner
    private List<NewsBannerBean.DataBean.SpecialInfosBean> specialList; //专题
    /**
     * Starts at 0 and becomes 1 on the first successful list response; only appended pages advance
     * it further.
     */
    private int pageNumber=0;//列表数据页码
    /**
     * Set by onRefresh, read by showBanner and showNewsList to choose head-insert over append, and
     * reset by every list or error callback.
     */
    private boolean isRefreshing = false;
    private ImageView loadingView;//加载动画
    private AutoRelativeLayout networkNullLayout;//加载失败布局
    private TextView networkNullText;//加载失败提示
    private TextView retryButton;//加载失败重试
    private LookNewsDao lookNewsDao;
    private SharedPrefs settings;
    private TextView topPrompt;  //主要用来加载最新页码数据成功提示
    private int visibleCount=0;
    /**
     * -1 means no list response has arrived yet; afterwards it holds how many pinned items sit at
     * the head of newsList, so a refresh knows how many to remove.
     */
    private int topNewsCount = -1;//置顶文章数量

    /**
     * Kept in a field so scrolling or a new refresh can end the prompt early instead of waiting
     * the full delay.
     */
    private CountDownTimer hideTimer;//隐藏最新页码数据提示定时器

    /**
     * Hides the view after 2 seconds; total time and tick interval are both 2000 ms, so onTick
     * never does useful work and only onFinish matters.
     */
    private void hideAfterDelay(final View view) {
        hideTimer = new CountDownTimer(2000, 2000) {
            @SuppressLint("NewApi")
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                view.setVisibility(View.GONE);
            }
        }.start();
    }
    /**
     * Requests one page of ten items; the result comes back through showNewsList or the failure
     * callbacks.
     */
    private void loadNewsPage(int pageNumber) {
        Map<String,String> map = new HashMap<>();
        map.put("currentPage", pageNumber + "");
        map.put("pageSize","10");
        new NewsListPresenter(this).loadNews(SharedPrefs.BASE_URL + "/es/news/findNewsPageList", map);
    }

    /**
     * Must run after rootView is inflated, since every view lookup goes through it; onCreateView
     * calls it before the first banner request.
     */
    private void initViews() {
        //注册EventBus
        EventBus.getDefault().register(this);
        settings = SharedPrefs.getInstance();
        lookNewsDao = BaseApplication.getInstance().getDaoSession().getLookNewsDao();

        topPrompt = (TextView) rootView.findViewById(R.id.news_top_prompt);
        loadingView = (ImageView) rootView.findViewById(R.id.news_loading);
        loadingView.setVisibility(View.VISIBLE);
        networkNullLayout = (AutoRelativeLayout) rootView.findViewById(R.id.news_network_null);
        networkNullText = (TextView) rootView.findViewById(R.id.news_network_null_text);
        retryButton = (TextView) rootView.findViewById(R.id.news_network_retry);
        retryButton.setOnClickListener(this);

        springView = (SpringView) rootView.findViewById(R.id.news_frag_spring);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));

        recyclerView = (BetterRecyclerView) rootView.findViewById(R.id.news_frag_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsList = new ArrayList<>();
        bannerList = new ArrayList<>();
        specialList = new ArrayList<>();
        adapter = new NewsAdapter2(getActivity(), newsList, bannerList, specialList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // A stored "TextSize" of -1 or 0 means no saved choice, leaving the adapter's default
        // banner height.
        if (settings.getIntOrMinusOne("TextSize") > 0) {
            adapter.setBannerHeight(settings.getIntOrMinusOne("TextSize"));
            adapter.notifyDataSetChanged();
        }
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isConnected()) {
                    // Calling onFinish hides the prompt right away; cancel then stops the pending
                    // timer from firing a second time.
                    if(hideTimer != null && topPrompt.getVisibility() == View.VISIBLE){
                        hideTimer.onFinish();
                        hideTimer.cancel();
                    }
                    // An earlier end-of-list state may have turned loading off and disabled the
                    // footer; a refresh restores both so paging works again.
                    adapter.setLoadingMore(false);
                    springView.setEnableFooter(true);
                    isRefreshing = true;

                    // The refresh begins with the banner request; showBanner sees isRefreshing and
                    // asks for page 1 next.
                    new NewsBannerPresenter(NewsFragment.this).loadData(SharedPrefs.BASE_URL + "/v1/cms/news/getIndexNewsList/v1", new HashMap<String, String>());
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    // Offline, no request is made, so the spring header has to be closed here or
                    // it would stay open.
                    springView.onFinishFreshAndLoad();
                }
            }
            @Override
            public void onLoadmore() {
                // Paging skips the banner request and goes straight to the list with the current
                // page counter.
                loadNewsPage(pageNumber);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only an upward scroll of the content (dy > 0) ends the top prompt early.
                if (dy > 0) {
                    if (topPrompt.getVisibility() == View.VISIBLE) {
                        if(hideTimer != null && topPrompt.getVisibility() == View.VISIBLE){
                            hideTimer.onFinish();
                            hideTimer.cancel();
                        }
                    }
                }
                int firstVisiblePosition = ((LinearLayoutManager) recyclerView
                        .getLayoutManager()).findFirstVisibleItemPosition();

                // Fires once when the list has scrolled so that position 2 is the first visible
                // row; the flag stops repeat updates until onEditorClick or a state-100 event
                // clears it.
                if (!AppConstants.bannerScrolledOut && firstVisiblePosition == 2) {
                    if (bannerList.size() > 0) {//如果有轮播图
                        AppConstants.bannerScrolledOut = true;
                        //轮播图滑出可视区域后刷新头部
                        adapter.notifyItemChanged(0);
                    }
                }
            }
        });
    }

    @Override
    public void showBanner(NewsBannerBean bean) {//轮播图与专题数据
        // Only result code "1000" counts as success; anything else shows the service error and
        // stops the chain.
        if ("1000".equals(bean.getResultCode())) {
            // Even when the device reports no connection, a success result is still applied and
            // the list request still goes out.
            if (!NetworkUtils.isConnected()) {
                loadingView.setVisibility(View.GONE);
                ToastUtils.showShort(getString(R.string.error_please_check_network));
            }
            // Clearing and refilling the same lists keeps the adapter's references valid.
            bannerList.clear();
            specialList.clear();
            bannerList.addAll(bean.getData().getBannerInfos());
            specialList.addAll(bean.getData().getSpecialInfos());
            // A refresh always asks for page 1 and leaves pageNumber alone, so paging continues
            // from where it was.
            if (isRefreshing) {
                loadNewsPage(1);
            } else {
                loadNewsPage(pageNumber);
            }
        } else {
            // The list request is not sent on failure, so this branch must close the spring and
            // clear isRefreshing itself.
            springView.onFinishFreshAndLoad();
            isRefreshing = false;
            loadingView.setVisibility(View.GONE);
            networkNullLayout.setVisibility(View.VISIBLE);
            networkNullText.setText(R.string.error_service);
        }
    }

    @Override
    public void showNewsList(NewsBean bean) {//列表信息
        // Loading and spring states are ended first so every branch below, including the exception
        // path, leaves them closed.
        loadingView.setVisibility(View.GONE);
        springView.onFinishFreshAndLoad();
        if ("1000".equals(bean.getResultCode())) {
            try {
                // Example: the first load asks for page 0; on success pageNumber goes 0 to 1 here,
                // then the append branch raises it to 2, so the next load-more asks for page 2.
                if (pageNumber == 0) pageNumber = 1;
                // On the first response the pinned count is taken from the server before any
                // refresh needs it.
                if (topNewsCount == -1) topNewsCount = bean.getData().getTopSize();
                if (isRefreshing) {
                    // Drops the pinned items of the previous response from the head, so the new
                    // pinned and recommended items replace them rather than stacking.
                    for (int i = 0; i<topNewsCount; i++) newsList.remove(0);
                    topNewsCount = bean.getData().getTopSize();

                    // Top plus recommend sizes decide whether anything new came; when both are 0
                    // the head stays without pinned items and the prompt says there is nothing
                    // new.
                    if (bean.getData().getRecommendSize() + bean.getData().getTopSize() > 0) {
                        newsList.addAll(0, bean.getData().getNewsList());
                        if(bean.getData().getRecommendSize() > 0){
                            // The selected position is the count of inserted items plus 1 or 2.
                            // Example: recommend 2 and top 1 sum to 3, below 4, so with 3 items
                            // inserted the position is 4; with a sum of 4 or more it would be the
                            // count plus 2.
                            if(bean.getData().getRecommendSize() + bean.getData().getTopSize() < 4){
                                adapter.setSelectedPosition(bean.getData().getNewsList().size() + 1);
                            }else{
                                adapter.setSelectedPosition(bean.getData().getNewsList().size() + 2);
                            }
                            topPrompt.setText("为您发现" + bean.getData().getRecommendSize() + "条新内容");
                        }else{
                            // -1 clears the adapter's selected position when no recommended items
                            // came.
                            adapter.setSelectedPosition(-1);
                            topPrompt.setText("暂无更多内容");
                        }
                    } else {
                        adapter.setSelectedPosition(-1);
                        topPrompt.setText("暂无更多内容");
                    }
                    topPrompt.setVisibility(View.VISIBLE);
                    // The prompt fades in over 500 ms and hideAfterDelay hides it after 2 seconds.
                    Animation alpha = new AlphaAnimation(0, 1);
                    alpha.setDuration(500);
                    topPrompt.setAnimation(alpha);
                    hideAfterDelay(topPrompt);
                    adapter.notifyDataSetChanged();
                } else {
                    // A total of 0 means the feed has no articles at all, so the empty message
                    // replaces the list.
                    if (bean.getData().getTotalCount() == 0) {
                        networkNullLayout.setVisibility(View.VISIBLE);
                        networkNullText.setText("暂无文章数据");
                        adapter.notifyDataSetChanged();
                    } else if (newsList.size() == bean.getData().getTotalCount()) {
                        if(!isRefreshing){
                            if (newsList.size() > 10) {
                                adapter.setLoadingMore(true);
                            }
                            springView.setEnableFooter(false);
                        }else{//下拉刷新的情况，不显示footView
                            adapter.setSelectedPosition(-1);
                            topPrompt.setVisibility(View.VISIBLE);
                            topPrompt.setText("暂无更多内容");
                            Animation alpha = new AlphaAnimation(0, 1);
                            alpha.setDuration(500);
                            topPrompt.setAnimation(alpha);
                            hideAfterDelay(topPrompt);
                        }

                        adapter.notifyDataSetChanged();
                    } else {

                        // Normal paging: the page is appended and the counter moves to the next
                        // page.
                        newsList.addAll(bean.getData().getNewsList());
                        pageNumber++;
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                newsList.clear();
                adapter.notifyDataSetChanged();
                networkNullLayout.setVisibility(View.VISIBLE);
                networkNullText.setText(R.string.error_service);
            }
        } else {
            newsList.clear();
            adapter.notifyDataSetChanged();
            networkNullLayout.setVisibility(View.VISIBLE);
            networkNullText.setText(R.string.error_service);
        }
        // Cleared on every path so the next banner success is treated as a plain load unless
        // onRefresh sets it again.
        isRefreshing = false;
    }
    /**
     * Ends the loading and spring states only; the list and error layout are left as they are.
     */
    @Override
    public void showNewsErrorMessage() {
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);
        isRefreshing = false;
    }

    @Override
    public void showNewsFailureMessage(String msg) {
        springView.onFinishFreshAndLoad();
        isRefreshing = false;
        loadingView.setVisibility(View.GONE);
        // When online the failure is treated as a server problem and the list is emptied; when
        // offline only a toast is shown and the current list stays.
        boolean isConnected = NetworkUtils.isConnected();
        if (isConnected) {
            newsList.clear();
            adapter.notifyDataSetChanged();
            networkNullLayout.setVisibility(View.VISIBLE);
            networkNullText.setText(R.string.error_service);
        } else {
            ToastUtils.showShort(getString(R.string.error_please_check_network));
        }
    }

    @Override
    public void showBannerError() {

    }

    /**
     * A banner failure also stops the list request, so this ends all loading states and shows the
     * service error.
     */
    @Override
    public void showBannerFailure(String msg) {
        springView.onFinishFreshAndLoad();
        isRefreshing = false;
        loadingView.setVisibility(View.GONE);
        networkNullLayout.setVisibility(View.VISIBLE);
        networkNullText.setText(R.string.error_service);
    }


    @Override
    public void onPlusClick(final View view) {//进入专栏
        Intent intent = new Intent(getActivity(), SpecialActivity.class);
        getActivity().startActivity(intent);

    }


    @Override
    public void onEditorClick(final View view, final int position) {//收起按钮
        if (bannerList.size() > 0) {
            AppConstants.bannerScrolledOut = false;
            adapter.notifyItemChanged(0);
        }
    }
    @Override
    public   void onItemClick(final View view, int position) {//列表每一项点击

        // Adapter rows 0 and 5 are not news items, so clicks there do nothing.
        if(position == 0 || position == 5) return;

        Intent intent = null;
        // Rows before 5 map to newsList index position - 2; rows after 5 skip the extra row and
        // use position - 3. Example: row 6 opens newsList item 3.
        if(position < 5){//1,2,3,4
            // Content type "3" opens OutWebSiteVedioActivity, "4" opens PushVideoDetailActivity
            // with a videoId extra, and any other value opens NewsDetailActivity.
            if ("3".equals(newsList.get(position - 2).getContentType())) {
                intent = new Intent(getActivity(), OutWebSiteVedioActivity.class);
            } else if ("4".equals(newsList.get(position - 2).getContentType())) {
                intent = new Intent(getActivity(), PushVideoDetailActivity.class);
                intent.putExtra("videoId", newsList.get(position - 2).getId());
            } else {
                intent = new Intent(getActivity(), NewsDetailActivity.class);
            }
            TextView title;
            // Items with cover number "3" use a different layout, so the title view id differs.
            if ("3".equals(newsList.get(position - 2).getCoverNum())) {
                title = (TextView) view.findViewById(R.id.news_item_img3_title);
            } else {
                title = (TextView) view.findViewById(R.id.news_item_title);
            }
            // Greying the title marks the item as read on screen.
            title.setTextColor(Color.parseColor("#afafaf"));
            try {
                // Records the item id with the current time in the viewed-news table; an insert
                // failure is only logged so navigation still happens.
                lookNewsDao.insert(new DownloadProgress(null, newsList.get(position - 2).getId(), System.currentTimeMillis()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("newsId", newsList.get(position - 2).getId());
        }
        else if(position > 5){//6到后面
            if ("3".equals(newsList.get(position - 3).getContentType())) {
                intent = new Intent(getActivity(), OutWebSiteVedioActivity.class);
            } else if ("4".equals(newsList.get(position - 3).getContentType())) {
                intent = new Intent(getActivity(), PushVideoDetailActivity.class);
                intent.putExtra("videoId", newsList.get(position - 3).getId());
            } else {
                intent = new Intent(getActivity(), NewsDetailActivity.class);
            }
            TextView title;
            if ("3".equals(newsList.get(position - 3).getCoverNum())) {
                title = (TextView) view.findViewById(R.id.news_item_img3_title);
            } else {
                title = (TextView) view.findViewById(R.id.news_item_title);
            }
            title.setTextColor(Color.parseColor("#afafaf"));
            try {
                lookNewsDao.insert(new DownloadProgress(null, newsList.get(position - 3).getId(), System.currentTimeMillis()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("newsId", newsList.get(position - 3).getId());
        }
        // Stays null only when neither branch ran, so no activity is started.
        if(intent != null){
            getActivity().startActivity(intent);
        }
    }
    @Override
    public void onCommentClick(final View view, final int position) {//刷新列表
        // Scrolls to the top first so the refresh header is in view, then starts the refresh as if
        // pulled.
        recyclerView.scrollToPosition(0);
        springView.callFresh();
    }
    @Override
    public void onExtensionClick(final View view, final int position) {
        // Opens a fixed external page in the web-view screen with an empty title.
        Intent intent = new Intent(getActivity(), LoadWebViewActivity.class);
        intent.putExtra("educationUrl", "https://i.snssdk.com/ugc/hotboard_fe/hot_list/template/hot_list/forum_tab.html?activeWidget=1&city_code=110000&city_name=%E5%8C%97%E4%BA%AC&tt_from=weixin&utm_source=weixin&utm_medium=toutiao_android&utm_campaign=client_share&wxshare_count=1&from=groupmessage");
        intent.putExtra("topTitle", "");
        getActivity().startActivity(intent);
    }

    @Override
    public void onBannerItemClick(final View view, int position) {//列表上方轮播
        // The position is taken modulo the banner count. Example: with 3 banners, position 7
        // selects banner 1. Types "1" to "5" each open a different screen; any other type does
        // nothing.
        if (bannerList.get(position % bannerList.size()).getBannerType().equals("1")) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("newsId", bannerList.get(position % bannerList.size()).getLinkId());
            intent.putExtra("title", bannerList.get(position % bannerList.size()).getTitleShort());
            intent.putExtra("imgurl", bannerList.get(position % bannerList.size()).getCoverImgUrl());
            getActivity().startActivity(intent);
        } else if (bannerList.get(position % bannerList.size()).getBannerType().equals("2")) {
            Intent intent = new Intent(getActivity(), SpecialDetailsActivity.class);
            intent.putExtra("specialid", bannerList.get(position % bannerList.size()).getLinkId());
            getActivity().startActivity(intent);
        } else if (bannerList.get(position % bannerList.size()).getBannerType().equals("3")) {
            Intent intent = new Intent(getActivity(), PushVideoDetailActivity.class);
            intent.putExtra("videoId", bannerList.get(position % bannerList.size()).getLinkId());
            getActivity().startActivity(intent);
        } else if (bannerList.get(position % bannerList.size()).getBannerType().equals("4")) {
            Intent intent = new Intent(getActivity(), NewsLibraryDetailActivity.class);
            intent.putExtra("newsId", bannerList.get(position % bannerList.size()).getLinkId());
            // Types "4" and "5" open the same library screen and differ only by detailType 8 or 9.
            intent.putExtra("detailType", 8);
            getActivity().startActivity(intent);
        } else if (bannerList.get(position % bannerList.size()).getBannerType().equals("5")) {
            Intent intent = new Intent(getActivity(), NewsLibraryDetailActivity.class);
            intent.putExtra("newsId", bannerList.get(position % bannerList.size()).getLinkId());
            intent.putExtra("detailType", 9);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news_network_retry:
                // Retry restarts the whole chain from the banner request, as on first creation.
                networkNullLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                new NewsBannerPresenter(this).loadData(SharedPrefs.BASE_URL + "/v1/cms/news/getIndexNewsList/v1", new HashMap<String, String>());
                break;
            default:
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initViews, which looks up all child views from rootView.
        rootView = inflater.inflate(R.layout.news_fragment, container, false);
        initViews();
        // Starts the first load; the list request follows from showBanner.
        new NewsBannerPresenter(this).loadData(SharedPrefs.BASE_URL + "/v1/cms/news/getIndexNewsList/v1", new HashMap<String, String>());
        return rootView;
    }
    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in initViews.
        super.onDestroyView();
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }
    /**
     * desc:eventBus调用，设置整体文字大小
     */
    @Subscribe
    public void serTextSize(Integer fontSize) {
        // Events can arrive before the view is built, when adapter is still null. EventBus matches
        // subscribers by parameter type, so every posted Integer reaches both this method and
        // setBreak; values other than 17, 21 and 25 skip the height change but still rebind the
        // list.
        if (adapter != null) {
            if (fontSize == 17 || fontSize == 21 || fontSize == 25) {
                adapter.setBannerHeight(fontSize);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * desc:eventBus调用，用来处理按钮
     */
    @Subscribe
    public void setBreak(Integer state) {
        // State 100 expands the header and refreshes; state 200 refreshes without touching the
        // header flag. Both do nothing while the list is empty.
        if (state == 100) {
            if (newsList != null && newsList.size() > 0) {
                AppConstants.bannerScrolledOut = false;
                recyclerView.scrollToPosition(0);
                springView.callFresh();
            }
        } else if (state == 200) {
            if (newsList != null && newsList.size() > 0) {
                recyclerView.scrollToPosition(0);
                springView.callFresh();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 每次tab切换都会调用改方法
        if (isVisibleToUser) {
            // Can be called before onCreateView; the recyclerView check keeps settings and adapter
            // from being used before initViews sets them.
            if (recyclerView != null && settings.getIntOrMinusOne("TextSize") > 0) {
                adapter.setBannerHeight(settings.getIntOrMinusOne("TextSize"));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
