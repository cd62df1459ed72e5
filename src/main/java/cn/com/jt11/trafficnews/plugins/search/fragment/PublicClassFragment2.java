/*
 * Searches public courses for the query text passed in through newInstance, lists the results page
 * by page, and opens the course detail screen for a tapped row. fetchData is the single entry
 * point: onCreateView, both spring view callbacks and the multi-state view's button all call it.
 * It either reports a missing network at once or sends a request whose anonymous PublicClassView
 * callback merges the response into items. The page counter and items are shared between those
 * callers and the callback. initViews must run before the first fetchData because both use the
 * views it binds.
 */
package cn.com.jt11.trafficnews.plugins.search.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.search.adapter.PublicClassAdapter2;
import cn.com.jt11.trafficnews.plugins.search.presenter.publicclass.PublicClassPresenter;
import cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass.PublicClassBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.publicclass.PublicClassView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicClassFragment2 extends Fragment {

    private View rootView;
    RecyclerView recyclerView;
    private PublicClassAdapter2 adapter;
    SpringView springView;
    ImageView loadingView;
    MultiStateView multiStateView;
    private List<PublicClassBean.DataBean.ListBean> items;
    private LoadMoreFooter footer;
    /**
     * Next page to request. It advances only after a page is appended, so a failed or empty
     * response leaves the same page to be asked for again.
     */
    private int page = 1;

    private void fetchData() {
        // With no network nothing is sent. If rows are already showing they stay and only a toast
        // appears; otherwise the loading view gives way to the network error state.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("searchContent", getArguments().getString("text"));
            map.put("pageNum", page + "");
            map.put("pageSize", "15");
            // A fresh presenter and callback are built on every call, and the callback reads page
            // and items when the response arrives, not when the request was made.
            PublicClassPresenter presenter = new PublicClassPresenter(new PublicClassView() {
                @Override
                public void showData(PublicClassBean data) {
                    loadingView.setVisibility(View.GONE);
                    if ("1000".equals(data.getResultCode())) {
                        multiStateView.setVisibility(View.GONE);
                        if (page == 1){
                            items.clear();
                        }
                        // Compared with the service total from getTotal. With a total of 20, page
                        // 1 appends 15 rows and page 2 appends the last 5. A third response then
                        // finds 20 equal to the total and shows the no-more-data footer.
                        if (items.size() < data.getData().getTotal()) {
                            multiStateView.setVisibility(View.GONE);
                            items.addAll(data.getData().getList());
                            adapter.notifyDataSetChanged();
                            page++;
                            springView.E();
                        } else if (data.getData().getTotal() == 0) {
                            multiStateView.setVisibility(View.VISIBLE);
                            multiStateView.setView(R.drawable.content_null, getActivity().getResources().getString(R.string.no_data), "");
                            multiStateView.setButtonVisibility(View.GONE); //2.若不需要显示点击刷新按钮，将这个按钮隐藏就行了
                            springView.E();
                        } else if (items.size() == data.getData().getTotal()) {
                            multiStateView.setVisibility(View.GONE);
                            footer.showNoMoreData();
                            springView.E();
                        }
                    } else {
                        multiStateView.setVisibility(View.GONE);
                        springView.E();
                        // For a code other than "1000", the error state replaces the list only
                        // when the list is empty. Loaded rows stay visible, and the service's
                        // result description is always shown in a toast.
                        if (items.size() == 0) {
                            multiStateView.setVisibility(View.VISIBLE);
                            multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                        ToastUtils.showLong(data.getResultDesc());
                    }
                }

                @Override
                public void showErrorMessage() {
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    // getString needs the fragment attached to its activity and throws otherwise,
                    // so a failure that arrives after the fragment is detached is dropped here.
                    if (!isAdded()) {
                        return;
                    }

                    multiStateView.setVisibility(View.GONE);
                    springView.E();
                    if (items.size() == 0) {
                        multiStateView.setVisibility(View.VISIBLE);
                        multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }
            });
            presenter.fetchPublicClass("" + SharedPrefs.courseUrl + "/api/courseInfo/indexPublicCourse", map);
        } else {
            springView.E();
            if (items.size() > 0) {
                ToastUtils.showLong(getString(R.string.error_please_check_network));
            } else {
                loadingView.setVisibility(View.GONE);
                multiStateView.setVisibility(View.VISIBLE);
                //3.设置加载失败的提示
                multiStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            }
        }
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.public_class_recyclerview);
        springView = (SpringView) rootView.findViewById(R.id.public_class_springview);
        loadingView = (ImageView) rootView.findViewById(R.id.public_class_loading);
        multiStateView = (MultiStateView) rootView.findViewById(R.id.public_class_multi);

        items = new ArrayList<>();
        page = 1;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PublicClassAdapter2(getActivity(), items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PublicClassAdapter2.OnPublicClassClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail activity is named by a string and gets the row's course id with a
                // fixed category of "3". A rename of that class is not caught at compile time.
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("courseId", items.get(position).getId());
                intent.putExtra("category", "3");
                intent.setComponent(new ComponentName("cn.com.jt11.trafficnews", "cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity"));
                getActivity().startActivity(intent);

            }
        });
        springView.setHeader(new RefreshHeader(getActivity()));
        footer = new LoadMoreFooter(getActivity());
        springView.setFooter(footer);
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                // The first callback resets to page 1 so the next successful response clears the
                // list before appending. The second continues from the current page.
                page = 1;
                fetchData();
            }

            @Override
            public void b() {
                fetchData();
            }
        });
        multiStateView.ButtonClick(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Retry keeps the current page, so it repeats the request that failed.
                loadingView.setVisibility(View.VISIBLE);
                multiStateView.setVisibility(View.GONE);
                fetchData();
            }
        });
    }

    /**
     * Every fetch reads the query back from the arguments under "text", so the fragment has to be
     * created through this method.
     */
    public static PublicClassFragment2 newInstance(String text) {

        Bundle args = new Bundle();
        args.putString("text", text);
        PublicClassFragment2 fragment = new PublicClassFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.public_class_fragment, container, false);
        initViews();
        fetchData();
        return rootView;
    }
}
