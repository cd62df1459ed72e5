/*
 * Shows one channel's news in a pull-to-refresh list; the channel id comes from the "channelid"
 * fragment argument and is sent with every request. onCreateView runs initViews and requests page
 * 0. showClassifiedNews treats page 0 as a first load: it clears the list, moves page to 1, and
 * then appends pages and advances page after each. A pull-down requests page 1 without touching
 * page, swaps the pinned items at the head of the list for the new batch, and shows a fading
 * prompt that is hidden after two seconds. Errors replace the list with a retry view, and taps
 * mark news as read and open a detail screen.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.LookNewsDao;
import cn.com.jt11.trafficnews.common.model.DownloadProgress;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.mvp.presenter.ClassifiedNewsPresenter;
import cn.com.jt11.trafficnews.mvp.view.ClassifiedNewsView;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.OutWebSiteVedioActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.NewsAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分类新闻
 * **/
public class ChannelNewsFragment extends Fragment implements ClassifiedNewsView, NewsAdapter.OnNewsClickListener {

    /**
     * Inflated layout that initViews reads every child view from; it must be set before initViews
     * runs.
     */
    private View rootView;
    private SpringView springView;//刷新控件
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter; its head holds the pinned items counted by topSize, and edits show
     * only after notifyDataSetChanged.
     */
    private List<ClassifiedNewsBean.DataBean.NewsListBean> newsList;
    private NewsAdapter adapter;
    //获取本地已阅读缓存
    private LookNewsDao lookNewsDao;
    /**
     * 0 means nothing has been loaded yet; showClassifiedNews maps it to 1 before appending.
     */
    private int page = 0;
    private TextView topPromptView;
    private boolean refreshing = false;//是否在执行刷新操作，如果只是加载更多则无需调用hidePromptAfterDelay方法
    private int topSize = -1;//首次加载获取置顶新闻长度
    /**
     * Latest prompt timer, ended early by refresh and by scrolling.
     */
    private CountDownTimer hideTimer;
    private SharedPrefs settings;
    private MultiStateView stateView;// 网络请求异常时显示的页面
    private AutoRelativeLayout loadingLayout;

    //定时隐藏顶部提示
    private void hidePromptAfterDelay(final View hintView) {
        //创建倒计时对象，参数1：倒计时的总时间ms，参数2：间隔ms。此处设置总时长2秒，间隔2秒（即相当于每隔2秒调一次onTick）
        hideTimer = new CountDownTimer(2000, 2000) {
            //每隔2秒会回调一次
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {

            }

            //倒计时结束时回调
            @Override
            public void onFinish() {
                //回调结束后隐藏顶部提示
                hintView.setVisibility(View.GONE);
            }
        }.start();
    }


    /**
     * getArguments() must hold the channel id under "channelid". The presenter answers
     * asynchronously in showClassifiedNews or an error callback, and page 2, for example, sends
     * currentPage "2".
     */
    private void loadPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("currentPage", "" + page);
        params.put("columnId", getArguments().getString("channelid"));
        new ClassifiedNewsPresenter(this).loadClassifiedNews(
                SharedPrefs.BASE_URL + "/es/column/newColumnNewsList", params);
    }

    private void initViews() {
        // Pairs with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same object.
        EventBus.getDefault().register(this);
        settings = SharedPrefs.getInstance();
        newsList = new ArrayList<>();
        // Resetting page here makes a rebuilt view start as a first load, with the list cleared.
        page = 0;
        topPromptView = (TextView) rootView.findViewById(R.id.classified_news_top_prompt);
        lookNewsDao = BaseApplication.getInstance().getDaoSession().getLookNewsDao();
        springView = (SpringView) rootView.findViewById(R.id.classified_news_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.classified_news_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the channel id as well as the shared list.
        adapter = new NewsAdapter(getActivity(), newsList, this, getArguments().getString("channelid"));
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // 判断是否设置过字体
        if (settings.getIntOrMinusOne("TextSize") != -1) {
            // A stored "TextSize" is handed to the adapter as is.
            adapter.setTextSize(settings.getIntOrMinusOne("TextSize"));
            // Redraws the list with the stored size.
            adapter.notifyDataSetChanged();
        }
        loadingLayout = rootView.findViewById(R.id.loading);
        stateView = (MultiStateView) rootView.findViewById(R.id.content_null);
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading layout and reloads from the start, since the list was cleared.
                loadingLayout.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.GONE);
                if (NetworkUtils.isNetworkAvailable()) {
                    page = 0;
                    loadPage(page);
                } else {
                    // The isAdded check guards getActivity().getString when offline.
                    if (isAdded()) {
                        loadingLayout.setVisibility(View.GONE);
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
                    }
                }
            }
        });
        // The first callback sets refreshing and asks for page 1; the second asks for the current
        // page. When offline, both show a toast, call springView.E() and send no request.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // onFinish hides the prompt at once, and cancel stops the pending countdown.
                    if (null != hideTimer && topPromptView.getVisibility() == View.VISIBLE) {
                        hideTimer.onFinish();
                        hideTimer.cancel();
                    }
                    adapter.setLoadingMore(false);
                    springView.setEnableFooter(true);
                    refreshing = true;
                    // page is left unchanged, so load-more continues where it was;
                    // showClassifiedNews sees refreshing and merges the answer at the head of the
                    // list.
                    loadPage(1);
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    springView.E();
                }
            }

            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // page already points past the last appended page.
                    loadPage(page);
                } else {
                    ToastUtils.showShort("暂无网络连接");
                    springView.E();
                }
            }
        });

        // An upward content scroll (dy > 0) ends a visible prompt early.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //向上滑
                if (dy > 0) {
                    if (topPromptView.getVisibility() == View.VISIBLE) {
                        if (null != hideTimer && topPromptView.getVisibility() == View.VISIBLE) {
                            hideTimer.onFinish();
                            hideTimer.cancel();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showClassifiedNews(ClassifiedNewsBean bean) {
        // "1000" is the only success code; anything else clears the list and shows the service
        // error.
        if ("1000".equals(bean.getResultCode())) {
            // On a first load the list is cleared and page moves to 1. Example: a first answer
            // with 10 items and totalCount 30 is appended and leaves page at 2 for the next
            // load-more.
            if (page == 0) {
                newsList.clear();
                page = 1;
            }
            try {
                // topSize is set from the first successful answer only, with -1 marking it as
                // unset.
                if (topSize == -1)
                    topSize = bean.getData().getTopSize();
                if (refreshing) {//刷新后清除置顶新闻，防止重复加资源
                    // Drops the previous pinned items from the head; with topSize 2, index 0 is
                    // removed twice. If the list holds fewer items, remove throws and the catch
                    // below shows the service error.
                    for (int i = 0; i < topSize; i++) {
                        newsList.remove(0);
                    }
                    // The new pinned count is saved so the next refresh removes exactly these
                    // items.
                    topSize = bean.getData().getTopSize();
                    // The batch goes to the head only when recommended plus pinned counts exceed
                    // 0. Example: recommend 3 and top 2 with 5 items inserts all 5 at index 0,
                    // sets the header position to 5 and shows "为您发现3条新内容".
                    if (bean.getData().getRecommendSize() + bean.getData().getTopSize() > 0) {
                        newsList.addAll(0, bean.getData().getNewsList());
                        if (bean.getData().getRecommendSize() > 0) {
                            adapter.setHeaderPosition(bean.getData().getNewsList().size());
                            topPromptView.setText("为您发现" + bean.getData().getRecommendSize() + "条新内容");
                        } else {
                            adapter.setHeaderPosition(-1);
                            topPromptView.setText("暂无更多内容");
                        }
                    } else {
                        adapter.setHeaderPosition(-1);
                        topPromptView.setText("暂无更多内容");
                    }
                    // The prompt fades in over 500 ms and hidePromptAfterDelay hides it after 2000
                    // ms.
                    topPromptView.setVisibility(View.VISIBLE);
                    AlphaAnimation anim = new AlphaAnimation(0, 1);
                    anim.setDuration(500);
                    topPromptView.setAnimation(anim);
                    hidePromptAfterDelay(topPromptView);
                    adapter.notifyDataSetChanged();
                    stateView.setVisibility(View.GONE);

                } else {
                    // totalCount 0 shows the empty-content view with its button hidden; channel
                    // "100001" also clears the list and uses its own message.
                    if (bean.getData().getTotalCount() == 0) {
                        if ("100001".equals(getArguments().getString("channelid"))) {
                            newsList.clear();
                            adapter.notifyDataSetChanged();
                            stateView.setVisibility(View.VISIBLE);
                            if (getActivity() != null)
                                stateView.setView(R.drawable.content_null, getActivity().getString(R.string.classidied_no_follow), "");
                            stateView.setButtonVisibility(View.GONE);
                        } else {
                            stateView.setVisibility(View.VISIBLE);
                            if (getActivity() != null)
                                stateView.setView(R.drawable.content_null, "暂无文章数据", "");
                            stateView.setButtonVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (newsList.size() == bean.getData().getTotalCount()) {
                        // A load-more that finds every item already held turns the footer off so
                        // no further page is requested; lists longer than five items also get
                        // setLoadingMore(true).
                        if (!refreshing) {
                            if (newsList.size() > 5) {
                                adapter.setLoadingMore(true);
                            }
                            springView.setEnableFooter(false);
                        } else {
                            adapter.setHeaderPosition(-1);
                            topPromptView.setVisibility(View.VISIBLE);
                            topPromptView.setText("暂无更多内容");
                            AlphaAnimation anim = new AlphaAnimation(0, 1);
                            anim.setDuration(500);
                            topPromptView.setAnimation(anim);
                            hidePromptAfterDelay(topPromptView);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // Otherwise the page is appended and page advances, so the next load-more
                        // asks for the following page.
                        newsList.addAll(bean.getData().getNewsList());
                        page++;
                        adapter.notifyDataSetChanged();
                        stateView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // An exception while reading the data, such as a missing data object, clears the
                // list and shows the service error with retry.
                e.printStackTrace();
                newsList.clear();
                adapter.notifyDataSetChanged();
                stateView.setVisibility(View.VISIBLE);
                if (getActivity() != null)
                    stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_service), "重新加载");
            }
        } else {
            newsList.clear();
            adapter.notifyDataSetChanged();
            stateView.setVisibility(View.VISIBLE);
            if (getActivity() != null)
                stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_service), "重新加载");
        }
        // Runs after every branch to close the spring view, hide the loading layout and clear
        // refreshing.
        springView.E();
        loadingLayout.setVisibility(View.GONE);
        refreshing = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_blank, container, false);
        // initViews must come first, because both paths below use the views it looks up.
        initViews();
        if (NetworkUtils.isNetworkAvailable()) {
            // page is 0 here, since initViews reset it.
            loadPage(page);
        } else {
            if (isAdded()) {
                loadingLayout.setVisibility(View.GONE);
                stateView.setVisibility(View.VISIBLE);
                stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
            }
        }
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        Intent intent = null;
        // contentType "3" opens OutWebSiteVedioActivity; every other type opens
        // NewsDetailActivity.
        if ("3".equals(newsList.get(position).getContentType())) {
            intent = new Intent(getActivity(), OutWebSiteVedioActivity.class);
        } else {
            intent = new Intent(getActivity(), NewsDetailActivity.class);
        }
        TextView cornerTextView;
        // The title view is chosen by coverNum, where 3 means news_item_img3_title, and it is
        // greyed at once as read.
        if (newsList.get(position).getCoverNum() == 3) {
            cornerTextView = (TextView) view.findViewById(R.id.news_item_img3_title);
        } else {
            cornerTextView = (TextView) view.findViewById(R.id.news_item_title);
        }
        cornerTextView.setTextColor(Color.parseColor("#afafaf"));
        //保存本地已阅读缓存
        try {
            // A failing insert is only logged, so navigation still happens.
            lookNewsDao.insert(new DownloadProgress(null, newsList.get(position).getId(), System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The target screen reads the id under "newsId".
        intent.putExtra("newsId", newsList.get(position).getId());
        getActivity().startActivity(intent);
    }

    @Override
    public void showErrorMessage() {
        // Unlike showFailureMessage, this keeps the list and the state view as they are.
        springView.E();
        loadingLayout.setVisibility(View.GONE);
        refreshing = false;
    }

    @Override
    public void showFailureMessage(String message) {
        // The isAdded check guards the view and getActivity use; refreshing is cleared either way.
        if (isAdded()) {
            newsList.clear();
            adapter.notifyDataSetChanged();
            springView.E();
            loadingLayout.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            if (getActivity() != null)
                stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_service), "重新加载");
        }
        refreshing = false;
    }

    @Override
    public void onBackTopClick(View view, int position) {
        // scrollToPosition jumps to the top without animation.
        recyclerView.scrollToPosition(0);
        springView.i();
    }

    @Override
    public void onExtensionClick(View view, int position) {
        //准备网络Item
        Intent intent = new Intent(getActivity(), LoadWebViewActivity.class);
        // Opens a fixed web page with an empty title, whichever item was tapped.
        intent.putExtra("educationUrl", "https://ncov.dxy.cn/ncovh5/view/pneumonia?share=0&mibrowser_back=0&source=xiaomi03");
        intent.putExtra("topTitle", "");
        getActivity().startActivity(intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every Integer posted on the default EventBus lands here. Only 17, 21 or 25 change the size,
     * the list redraws for any value, and the adapter check skips events before the views exist.
     */
    @Subscribe
    public void serTextSize(Integer textSize) {
        if (adapter != null) {
            if (textSize == 17 || textSize == 21 || textSize == 25) {
                adapter.setTextSize(textSize);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 可见时再去加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // When the fragment becomes visible in channel "100001" after its views exist, page is
            // set back to 0, so showClassifiedNews clears the list and reloads from the start with
            // the footer re-enabled.
            if ("100001".equals(getArguments().getString("channelid"))) {
                if (adapter != null) {
                    adapter.setLoadingMore(false);
                    springView.setEnableFooter(true);
                    page = 0;
                    loadPage(page);
                }
            }
        }
    }

}
