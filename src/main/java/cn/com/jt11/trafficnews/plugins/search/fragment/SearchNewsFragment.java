/*
 * Searches news for the text passed to newInstance and shows the results as a paged,
 * pull-to-refresh list. The fragment is its own NewsView, item-click listener and retry-click
 * listener. loadNews builds the query and hands it to a fresh NewsPresenter, whose results arrive
 * in showNewsData, showNewsErrorMessage and showNewsFailureMessage. Those methods fill items, the
 * list the NewsAdapter shares, advance pageIndex, and toggle the loading image and the empty/error
 * layout. Item clicks open one of three detail screens, chosen by the item's content type.
 */
package cn.com.jt11.trafficnews.plugins.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.OutWebSiteVedioActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.search.adapter.NewsAdapter;
import cn.com.jt11.trafficnews.plugins.search.data.bean.news.NewsBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.news.NewsView;
import cn.com.jt11.trafficnews.plugins.search.presenter.news.NewsPresenter;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNewsFragment extends Fragment implements NewsView, NewsAdapter.OnNewsItemClickListener, View.OnClickListener {
    private View rootView;
    private RecyclerView recyclerView;
    private SpringView springView;
    private NewsAdapter adapter;
    private List<NewsBean.DataBean.PageListBean> items;
    /**
     * Next page to request, counting from 1. It is raised only after a page is appended.
     */
    private int pageIndex = 1;
    private ImageView loadingView;
    private AutoRelativeLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private TextView retryButton;
    private LoadMoreFooter footer;

    /**
     * Stores the search text under "text". onCreateView, refresh, load-more and retry all read it
     * back through getArguments, so the fragment has to be created here.
     */
    public static SearchNewsFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        SearchNewsFragment fragment = new SearchNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_news_fragment, container, false);
        initViews();
        loadNews(getArguments().getString("text"));
        return rootView;
    }

    private void initViews() {
        // Each new view starts at page 1, with the loading image visible until a response handles
        // it.
        pageIndex = 1;
        loadingView = rootView.findViewById(R.id.search_news_loading);
        loadingView.setVisibility(View.VISIBLE);

        emptyLayout = rootView.findViewById(R.id.conetne_null);
        emptyImage = rootView.findViewById(R.id.content_img);
        emptyText = rootView.findViewById(R.id.content_text);
        retryButton = rootView.findViewById(R.id.content_retry);
        // The fragment's onClick serves as the retry handler.
        retryButton.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.news_recycle);
        springView = rootView.findViewById(R.id.news_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        footer = new LoadMoreFooter(getActivity());
        springView.setFooter(footer);
        items = new ArrayList<>();
        // The adapter shares items, so in-place changes followed by notifyDataSetChanged redraw
        // the list.
        adapter = new NewsAdapter(getActivity(), items);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        //下拉刷新/上拉加载
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes showNewsData clear the old rows before adding the new
                // ones.
                pageIndex = 1;
                loadNews(getArguments().getString("text"));
            }

            @Override
            public void onLoadmore() {
                // Load-more requests pageIndex as the last appended page left it.
                loadNews(getArguments().getString("text"));
            }
        });
    }

    private void loadNews(String keyWord) {
        Map<String, String> map = new HashMap<>();
        // The user id comes from stored user preferences. category "1" and pageSize "15" are the
        // same for every call.
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("keyWord", keyWord);
        map.put("category", "1");
        map.put("currentPage", pageIndex + "");
        map.put("pageSize", "15");

        // A new presenter, and with it a new loader, is made for each request.
        NewsPresenter presenter = new NewsPresenter(this);
        presenter.fetchNews(SharedPrefs.apiUrl + "/es/news/searchList", map);
    }

    @Override
    public void showNewsData(NewsBean bean) {
        // Only result code "1000" counts as success. Other codes show the service-error layout
        // with retry visible.
        if ("1000".equals(bean.getResultCode())) {
            if (pageIndex == 1) {
                items.clear();
            }

            // Size is checked before adding. With totalCount 20, page 1 gives 15 rows and
            // pageIndex 2, page 2 gives 20 rows and pageIndex 3, and a further load-more falls to
            // the last branch.
            if (items.size() < bean.getData().getTotalCount()) {
                emptyLayout.setVisibility(View.GONE);
                items.addAll(bean.getData().getPageList());
                adapter.notifyDataSetChanged();
                pageIndex = pageIndex + 1;
            } else if (items.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.drawable.content_null);
                emptyText.setText(R.string.no_data);
                retryButton.setVisibility(View.GONE);
            } else if (items.size() == bean.getData().getTotalCount()) {
                footer.showNoMoreData();
                // This return skips the finish and loading-hide steps at the end of the method.
                return;
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.network_loss);
            emptyText.setText(R.string.error_service);
            retryButton.setVisibility(View.VISIBLE);
        }
        // Every path except the no-more-data return reaches this point: it ends the refresh or
        // load-more animation and hides the loading image.
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showNewsErrorMessage() {
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);

        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.network_loss);
        emptyText.setText(R.string.error_service);
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewsFailureMessage(String msg) {
        // Unlike showNewsErrorMessage, this only ends loading and leaves the list and the empty
        // layout as they are.
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Content type "3" opens OutWebSiteVedioActivity. "4" opens PushVideoDetailActivity,
        // passing only the id, as videoId. Any other type, including null, opens
        // NewsDetailActivity.
        if ("3".equals(items.get(pos).getContentType())) {
            Intent intent = new Intent(getActivity(), OutWebSiteVedioActivity.class);
            intent.putExtra("newsId", items.get(pos).getId());
            intent.putExtra("title", items.get(pos).getTitle());
            intent.putExtra("imgurl", items.get(pos).getCoverImgUrl());
            getActivity().startActivity(intent);
        } else if ("4".equals(items.get(pos).getContentType())) {
            Intent intent = new Intent(getActivity(), PushVideoDetailActivity.class);
            intent.putExtra("videoId", items.get(pos).getId());
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("newsId", items.get(pos).getId());
            intent.putExtra("title", items.get(pos).getTitle());
            intent.putExtra("imgurl", items.get(pos).getCoverImgUrl());
            getActivity().startActivity(intent);
        }

    }

    @Override
    public void onClick(View v) {
        // Retry shows the loading image, hides the empty layout and reloads the current pageIndex
        // without resetting it.
        loadingView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        loadNews(getArguments().getString("text"));
    }
}
