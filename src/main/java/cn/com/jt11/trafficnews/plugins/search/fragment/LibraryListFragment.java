/*
 * Shows a paged, pull-to-refresh list of library search results for the text passed to
 * newInstance. onCreateView inflates the layout, then initViews wires the RecyclerView, the
 * SpringView header and footer, and the retry button, and then loadData requests the page numbered
 * by pageIndex. The BaseView callbacks given to DataPresenter append each page to items, which the
 * adapter shares, and switch stateView between the list, empty and error states. Refresh resets
 * pageIndex to 1 so the next result replaces the list, while load-more and retry reuse the current
 * pageIndex.
 */
package cn.com.jt11.trafficnews.plugins.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.library.adapter.LibraryRecyclerViewAdapter;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibraryListFragment extends Fragment {
    private View rootView;
    private LoadMoreFooter footer;
    /**
     * Next page to request, counting from 1. It advances only after a page is appended, so a
     * failed load-more asks for the same page again.
     */
    private int pageIndex = 1;
    RecyclerView recyclerView;
    SpringView springView;
    private LibraryRecyclerViewAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, so
     * notifyDataSetChanged shows its new contents.
     */
    private List<LibraryBean.DataBean.PageListBean> items;
    ImageView loadingView;
    MultiStateView stateView;

    /**
     * Stores the search text under "text". loadData reads it back through getArguments, so the
     * fragment has to be created here and not by its bare constructor.
     */
    public static LibraryListFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        LibraryListFragment fragment = new LibraryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        // Without a network no request is sent: the else branch ends any refresh animation and
        // shows the network-error state instead.
        if (NetworkUtils.isNetworkAvailable()) {//判断网络是否可用
            Map<String, String> map = new HashMap<>();
            map.put("currentPage", pageIndex + "");
            // Pages hold 15 rows, so with totalCount 40 the successive pages bring the list to 15,
            // 30 and then 40 items.
            map.put("pageSize", "15");
            map.put("searchContent", getArguments().getString("text"));
            DataPresenter<LibraryBean> dataDataPresenter = new DataPresenter<>(new BaseView<LibraryBean>() {
                @Override
                public void showData(LibraryBean bean) {
                    loadingView.setVisibility(View.GONE);
                    stateView.setVisibility(View.GONE);
                    // "1000" is the only result code treated as success. Any other code shows the
                    // service-error state and leaves the current items as they are.
                    if ("1000".equals(bean.getResultCode())) {
                        // On page 1 (first load, refresh, or a retry before any page arrived) the
                        // old rows are dropped, so the new result replaces them instead of being
                        // appended.
                        if (pageIndex == 1) {
                            items.clear();
                        }

                        // The count is taken before adding. With totalCount 40 and 40 rows already
                        // shown this is false, and the last branch marks the end. pageIndex moves
                        // on only in this branch.
                        if (items.size() < bean.getData().getTotalCount()) {
                            items.addAll(bean.getData().getPageList());
                            adapter.notifyDataSetChanged();
                            springView.onFinishFreshAndLoad();
                            pageIndex++;
                        } else if (items.size() == 0) {
                            items.clear();
                            adapter.notifyDataSetChanged();
                            springView.onFinishFreshAndLoad();

                            stateView.setVisibility(View.VISIBLE);
                            stateView.setView(R.drawable.content_null, getString(R.string.no_data),
                                    "重新加载");
                            stateView.setButtonVisibility(View.GONE);
                        } else if (items.size() == bean.getData().getTotalCount()) {
                            footer.showNoMoreData();
                            springView.onFinishFreshAndLoad();
                        }
                    } else {
                        springView.onFinishFreshAndLoad();
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.network_loss, getString(R.string.error_service),
                                "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String errorCode, String msg) {
                    // Error code "1" also gets a toast. Every failure ends the spring animation
                    // and shows the service-error state.
                    if ("1".equals(errorCode)) {
                        ToastUtils.showLong("请求失败");
                    }
                    springView.onFinishFreshAndLoad();
                    loadingView.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    loadingView.setVisibility(View.GONE);
                }
            });
            dataDataPresenter.requestData(SharedPrefs.apiUrl + "/v1/cms/library/findLibraryListForPage", map, LibraryBean.class);
        } else {
            springView.onFinishFreshAndLoad();
            loadingView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }

    }

    /**
     * initViews has to run before loadData, because loadData and its callbacks use springView,
     * loadingView, stateView and items.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.public_class_fragment, container, false);

        initViews();
        loadData();

        return rootView;
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.public_class_recyclerview);
        springView = rootView.findViewById(R.id.public_class_springview);
        loadingView = rootView.findViewById(R.id.public_class_loading);
        stateView = rootView.findViewById(R.id.public_class_multi);

        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same items list that loadData fills.
        adapter = new LibraryRecyclerViewAdapter(getActivity(), items, 2);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemActionListener(new LibraryRecyclerViewAdapter.LibraryItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), NewsLibraryDetailActivity.class);
                // position indexes items directly; it matches the adapter's rows because both use
                // one list.
                intent.putExtra("newsId", items.get(position).getId());
                intent.putExtra("detailType", 9);
                getActivity().startActivity(intent);
            }

            @Override
            public void onTagClick(String id, String title) {

            }
        });
        springView.setHeader(new RefreshHeader(getActivity()));
        footer = new LoadMoreFooter(getActivity());
        springView.setFooter(footer);

        //下拉刷新/上拉加载
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next successful response clear items before adding to
                // them.
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadmore() {
                loadData();
            }
        });
        // Retry shows the loading image, hides the state view and reloads pageIndex as it
        // currently stands.
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.GONE);
                loadData();
            }
        });
    }
}
