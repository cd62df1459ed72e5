/*
 * Shows a paged list of accident news for one fixed column in a pull-to-refresh RecyclerView, ten
 * items per request, through ClassifiedNewsPresenter. onCreateView builds the views with initViews
 * and asks for the first page. The presenter answers through showClassifiedNews, showErrorMessage
 * or showFailureMessage, which update the shared newsList, the page counter, and the loading and
 * state layouts. page starts at 1 and only moves forward after a page is appended, so a pull-down
 * resets it to 1 and load-more reuses it. Tapping an item saves it as read in the local DAO and
 * opens a detail or video screen, and text-size changes arrive over EventBus.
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

public class AccidentNewsFragment extends Fragment implements ClassifiedNewsView, NewsAdapter.OnNewsClickListener {

    /**
     * Inflated layout; initViews looks up every child view from it, so it must be set before
     * initViews runs.
     */
    private View rootView;
    private SpringView springView;//刷新控件
    private RecyclerView recyclerView;
    /**
     * This is the same list instance the adapter holds, so edits to it show on screen only after
     * notifyDataSetChanged.
     */
    private List<ClassifiedNewsBean.DataBean.NewsListBean> newsList;
    private NewsAdapter adapter;
    //获取本地已阅读缓存
    private LookNewsDao lookNewsDao;
    private LoadMoreFooter footerView;
    /**
     * Next page number to request, 1-based; showClassifiedNews advances it after each appended
     * page.
     */
    private int page = 1;
    private TextView topPromptView;
    private boolean refreshing = false;//是否在执行刷新操作，如果只是加载更多则无需调用hidePromptAfterDelay方法
    private int topSize = -1;//首次加载获取置顶新闻长度
    /**
     * Most recent prompt timer; the refresh and scroll handlers end it early.
     */
    private CountDownTimer hideTimer;
    private SharedPrefs settings;
    private MultiStateView stateView;// 网络请求异常时显示的页面
    private AutoRelativeLayout loadingLayout;
    /**
     * Fixed column sent with every request.
     */
    private String columnId = "703282810965721088";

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
     * Builds the query and creates a new presenter on each call; the answer comes back
     * asynchronously in showClassifiedNews or an error callback. For example, page 3 sends
     * pageSize "10" and currentPage "3".
     */
    private void loadPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("currentPage", "" + page);
        params.put("columnId", columnId);
        new ClassifiedNewsPresenter(this).loadClassifiedNews(SharedPrefs.BASE_URL + "/es/column/v1/accidentNewsList", params);
    }

    private void initViews() {
        // Pairs with the unregister in onDestroyView; EventBus rejects a second registration, so
        // initViews must run once per created view.
        EventBus.getDefault().register(this);
        settings = SharedPrefs.getInstance();
        newsList = new ArrayList<>();
        topPromptView = (TextView) rootView.findViewById(R.id.classified_news_top_prompt);
        lookNewsDao = BaseApplication.getInstance().getDaoSession().getLookNewsDao();
        springView = (SpringView) rootView.findViewById(R.id.classified_news_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        // Kept in a field so showClassifiedNews can call showNoMoreData on it.
        footerView = new LoadMoreFooter(getActivity());
        springView.setFooter(footerView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.classified_news_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment as its listener and an empty channel string.
        adapter = new NewsAdapter(getActivity(), newsList, this, "");
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // 判断是否设置过字体
        if (settings.getIntOrMinusOne("TextSize") != -1) {
            // Any stored value other than -1 is applied as is, unlike serTextSize, which accepts
            // only 17, 21 or 25.
            adapter.setTextSize(settings.getIntOrMinusOne("TextSize"));
            adapter.notifyDataSetChanged();
        }
        loadingLayout = rootView.findViewById(R.id.loading);
        stateView = (MultiStateView) rootView.findViewById(R.id.content_null);
        // Retry hides the error view behind the loading layout, then restarts from page 1 or, when
        // offline, restores the network error view; isAdded guards the getActivity call.
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.GONE);
                if (NetworkUtils.isNetworkAvailable()) {
                    page = 1;
                    loadPage(page);
                } else {
                    if (isAdded()) {
                        loadingLayout.setVisibility(View.GONE);
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
                    }
                }
            }
        });
        // The first callback resets paging to 1 and sets refreshing before it requests. The second
        // requests the current page, which already points past the last appended page. When
        // offline, both show a toast, call springView.E() and send no request.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // Calling onFinish directly hides the prompt at once; cancel then stops the
                    // pending countdown.
                    if (null != hideTimer && topPromptView.getVisibility() == View.VISIBLE) {
                        hideTimer.onFinish();
                        hideTimer.cancel();
                    }
                    // Re-enables the footer so load-more works again after an earlier end of list.
                    adapter.setLoadingMore(false);
                    springView.setEnableFooter(true);
                    refreshing = true;
                    page = 1;
                    loadPage(page);
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    springView.E();
                }
            }

            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadPage(page);
                } else {
                    ToastUtils.showShort("暂无网络连接");
                    springView.E();
                }
            }
        });

        // Scrolling the content upward (dy > 0) ends a visible prompt early, the same way a
        // refresh does.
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
        // "1000" is the only result code treated as success; any other code clears the list and
        // shows the service error with a retry button.
        if ("1000".equals(bean.getResultCode())) {
            // page is 1 only on the first load or after a refresh or retry reset, so old items are
            // dropped before the new page is added.
            if (page == 1) {
                newsList.clear();
            }
            try {
                // Items are appended only while fewer than totalCount are held. With totalCount 25
                // and pages of 10, the third page raises the list from 20 to 25 and sets page to
                // 4. The next load-more finds 25 not below 25 and shows the no-more-data footer.
                if (newsList.size() < bean.getData().getTotalCount()) {
                    newsList.addAll(bean.getData().getNewsList());
                    adapter.notifyDataSetChanged();
                    page++;
                    springView.E();
                } else {
                    // An empty list with nothing to add, such as totalCount 0, gets the
                    // empty-content view with its button hidden.
                    if (newsList.size() == 0) {
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.content_null, "暂无文章数据", "");
                        stateView.setButtonVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        springView.E();
                    } else {
                        if (newsList.size() == bean.getData().getTotalCount()) {
                            footerView.showNoMoreData();
                        }
                        springView.E();
                    }
                }
            } catch (Exception e) {
                // An exception while reading the data, such as a missing data object, clears the
                // list and shows the service error with retry.
                e.printStackTrace();
                newsList.clear();
                springView.E();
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
            springView.E();
        }
        // Runs after every branch, so the loading layout never stays over the result.
        loadingLayout.setVisibility(View.GONE);
        refreshing = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_blank, container, false);
        // initViews must come first, because the request path and the offline path both use the
        // views it looks up.
        initViews();
        if (NetworkUtils.isNetworkAvailable()) {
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
        // greyed at once to mark the item as read.
        if (newsList.get(position).getCoverNum() == 3) {
            cornerTextView = (TextView) view.findViewById(R.id.news_item_img3_title);
        } else {
            cornerTextView = (TextView) view.findViewById(R.id.news_item_title);
        }
        cornerTextView.setTextColor(Color.parseColor("#afafaf"));
        //保存本地已阅读缓存
        try {
            // A failing insert is only logged, so opening the news still goes ahead.
            lookNewsDao.insert(new DownloadProgress(null, newsList.get(position).getId(), System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The target screen reads the id under the key "newsId".
        intent.putExtra("newsId", newsList.get(position).getId());
        getActivity().startActivity(intent);
    }

    @Override
    public void showErrorMessage() {
        // Only hides the loading layout and clears refreshing; the list and the state view stay as
        // they are.
        loadingLayout.setVisibility(View.GONE);
        refreshing = false;
    }

    @Override
    public void showFailureMessage(String message) {
        // The isAdded check guards the getActivity use; refreshing is cleared either way.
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
        // Opens a fixed web page in LoadWebViewActivity with an empty title, whichever item was
        // tapped.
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
     * Every Integer posted on the default EventBus reaches this method. Only 17, 21 or 25 change
     * the adapter's size, but the list redraws for any value, and the null check skips events that
     * come before the adapter exists.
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
            if ("100001".equals(columnId)) {
                // With no adapter the view has not been built, so nothing is requested; otherwise
                // paging restarts at 1 with the footer re-enabled.
                if (adapter != null) {
                    adapter.setLoadingMore(false);
                    springView.setEnableFooter(true);
                    page = 1;
                    loadPage(page);
                }
            }
        }
    }

}
