/*
 * Shows paged search results for the query text passed in through newInstance, fetched with
 * category "4" from /es/news/searchList, and opens the video detail screen for a tapped row.
 * onCreateView binds the views in initViews and then sends the first request. The spring view's
 * callbacks and the retry text call loadData again, and the presenter answers through the three
 * show methods. The items list and the page counter are shared: showQuotationData clears items on
 * page 1, appends each page and advances page only after an append.
 */
package cn.com.jt11.trafficnews.plugins.search.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.search.adapter.QuotationAdapter;
import cn.com.jt11.trafficnews.plugins.search.presenter.quotation.QuotationPresenter;
import cn.com.jt11.trafficnews.plugins.search.data.bean.quotation.QuotationBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.quotation.QuotationView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsSearchFragment extends Fragment implements QuotationView, QuotationAdapter.OnItemClickListener, View.OnClickListener {

    private View rootView;
    private RecyclerView recyclerView;
    private SpringView springView;
    private QuotationAdapter adapter;
    private List<QuotationBean.DataBean.PageListBean> items;
    private ImageView loadingView;
    private AutoRelativeLayout contentNullLayout;
    private ImageView contentImage;
    private TextView contentText;
    private TextView retryText;
    private LoadMoreFooter footer;
    /**
     * Next page to request. Since it only advances after an append, a failed response leaves the
     * same page to be asked for again.
     */
    private int page = 1;

    /**
     * A new QuotationPresenter is built on every call with a fixed page size of 15, and it reports
     * back through this fragment's QuotationView methods.
     */
    private void loadData(String text) {
        Map<String,String> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("keyWord", text);
        map.put("category", "4");
        map.put("currentPage", page+"");
        map.put("pageSize", "15");
        new QuotationPresenter(this).fetchQuotation(SharedPrefs.apiUrl+"/es/news/searchList", map);
    }

    private void initViews() {
        page = 1;
        loadingView = (ImageView) rootView.findViewById(R.id.search_news_loading);
        loadingView.setVisibility(View.VISIBLE);
        contentNullLayout = (AutoRelativeLayout) rootView.findViewById(R.id.conetne_null);
        contentImage = (ImageView) rootView.findViewById(R.id.content_img);
        contentText = (TextView) rootView.findViewById(R.id.content_text);
        retryText = (TextView) rootView.findViewById(R.id.content_retry);
        retryText.setOnClickListener(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.news_recycle);
        springView = (SpringView) rootView.findViewById(R.id.news_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        footer = new LoadMoreFooter(getActivity());
        springView.setFooter(footer);
        items = new ArrayList<>();
        adapter = new QuotationAdapter(getActivity(), items);
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The first callback resets to page 1 so the next successful response replaces the list.
        // The second keeps page as it is, which is already the page after the last one appended.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                page = 1;
                loadData(getArguments().getString("text"));
            }

            @Override
            public void b() {
                loadData(getArguments().getString("text"));
            }
        });
    }

    /**
     * Every load reads the query back from the arguments under "text", so the fragment must be
     * created through this method or getArguments() would return null.
     */
    public static NewsSearchFragment newInstance(String text) {

        Bundle args = new Bundle();
        args.putString("text", text);
        NewsSearchFragment fragment = new NewsSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment, container, false);
        initViews();
        loadData(getArguments().getString("text"));
        return rootView;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent();
        // The target activity is named by a string, so renaming or moving it is not caught at
        // compile time.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("videoId", items.get(position).getId());
        intent.putExtra("videoUrl", items.get(position).getVideoUrl());
        intent.putExtra("videoCoverUrl", items.get(position).getVideoCover());
        intent.putExtra("videoDuration", items.get(position).getDuring());
        intent.putExtra("videoFileSize", items.get(position).getFileSize());
        intent.putExtra("videoTitle", items.get(position).getTitle());
        intent.setComponent(new ComponentName("cn.com.jt11.trafficnews", "cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity"));
        getActivity().startActivity(intent);
    }

    @Override
    public void showQuotationData(QuotationBean data) {
        // Only a result code of "1000" takes the list path. With a total of 40, the list grows 0,
        // 15, 30, 40 while page goes from 1 to 4; the next response finds 40 equal to the total
        // and only marks no more data.
        if ("1000".equals(data.getResultCode())) {
            if (page == 1){
                items.clear();
            }
            if (items.size() < data.getData().getTotalCount()) {
                contentNullLayout.setVisibility(View.GONE);
                items.addAll(data.getData().getPageList());
                adapter.notifyDataSetChanged();
                page++;
            } else if (items.size() == 0) {
                contentNullLayout.setVisibility(View.VISIBLE);
                contentImage.setImageResource(R.drawable.content_null);
                contentText.setText(R.string.no_data);
                retryText.setVisibility(View.GONE);
            } else if (items.size() == data.getData().getTotalCount()) {
                // Returns before the lines below, so the spring view and loading view are not
                // updated in this case.
                footer.showNoMoreData();
                return;
            }
        } else {
            contentNullLayout.setVisibility(View.VISIBLE);
            contentImage.setImageResource(R.drawable.network_loss);
            contentText.setText(R.string.error_service);
            retryText.setVisibility(View.VISIBLE);
        }
        springView.E();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showQuotationErrorMessage() {
        springView.E();
        loadingView.setVisibility(View.GONE);
        contentNullLayout.setVisibility(View.VISIBLE);
        contentImage.setImageResource(R.drawable.network_loss);
        contentText.setText(R.string.error_service);
        retryText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuotationFailureMessage(String msg) {
        springView.E();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        loadingView.setVisibility(View.VISIBLE);
        contentNullLayout.setVisibility(View.GONE);
        loadData(getArguments().getString("text"));
    }
}
