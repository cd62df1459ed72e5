/*
 * Shows a paged list of library items from one collection, taking the title, collection id and
 * news id from intent extras. onCreate binds the views and wires the pull header, load-more footer
 * and retry button. It then builds the adapter over the shared pageList and requests page one.
 * loadData sends currentPage, a fixed page size of 15 and the collection extras to the library
 * list endpoint, and the callback appends the results and advances currentPage so the next load
 * asks for the following page. Tapping an item opens its detail screen; tapping a tag opens the
 * tag list.
 */
package cn.com.jt11.trafficnews.plugins.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.library.adapter.LibraryRecyclerViewAdapter;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibraryCollectionListActivity extends MainBaseActivity {

    @BindView(R.id.library_collection_list_back)
    ImageButton mBack;
    @BindView(R.id.library_collection_list_title)
    TextView mTitle;
    @BindView(R.id.library_collection_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.library_collection_list_springview)
    SpringView mSpringView;
    @BindView(R.id.library_collection_list_loading)
    ImageView mLoading;
    @BindView(R.id.library_collection_list_multi)
    MultiStateView mMuliti;
    /**
     * Next page to request, starting at 1. Retry and the listener's a() reset it to 1, and it is
     * raised only after a response actually adds items.
     */
    private int currentPage = 1;
    private LoadMoreFooter footerView;
    private LibraryRecyclerViewAdapter adapter;
    /**
     * The adapter holds this same list, so it must be changed in place (clear/addAll) and followed
     * by notifyDataSetChanged, never replaced with a new list.
     */
    private List<LibraryBean.DataBean.PageListBean> pageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_collection_list);
        ButterKnife.bind(this);
        // initViews and initRecyclerView must run before loadData, because the response callback
        // uses footerView, adapter and pageList, which are created there.
        initViews();
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            params.put("currentPage", currentPage + "");
            params.put("pageSize", "15");
            params.put("isCollection", "1");
            params.put("assemble", getIntent().getStringExtra("collectionId"));
            params.put("collectionNewsId", getIntent().getStringExtra("collectionNewsId"));
            DataPresenter<LibraryBean> presenter = new DataPresenter<>(new BaseView<LibraryBean>() {
                @Override
                public void showData(LibraryBean bean) {
                    mLoading.setVisibility(View.GONE);
                    mMuliti.setVisibility(View.GONE);
                    // Only result code "1000" counts as success. Any other code shows the
                    // service-error state and leaves the list unchanged.
                    if ("1000".equals(bean.getResultCode())) {
                        // A page-one response replaces the list instead of appending to it, so
                        // refresh and retry show fresh data rather than duplicates.
                        if (currentPage == 1) {
                            pageList.clear();
                        }
                        // Worked example with totalCount 40 and pages of 15: the list grows from 0
                        // to 15 to 30 to 40 over three loads, and each load raises currentPage. A
                        // fourth load finds 40 equal to 40 and shows the no-more-data footer. When
                        // totalCount is 0 and the list is empty, the next branch shows the
                        // empty-content view with its button hidden.
                        if (pageList.size() < bean.getData().getTotalCount()) {
                            pageList.addAll(bean.getData().getPageList());
                            adapter.notifyDataSetChanged();
                            mSpringView.E();
                            currentPage++;
                        } else if (pageList.size() == 0) {
                            pageList.clear();
                            adapter.notifyDataSetChanged();
                            mSpringView.E();
                            mMuliti.setVisibility(View.VISIBLE);
                            mMuliti.setView(R.drawable.content_null, getString(R.string.no_data), "重新加载");
                            mMuliti.setButtonVisibility(View.GONE);
                        } else if (pageList.size() == bean.getData().getTotalCount()) {
                            footerView.showNoMoreData();
                            mSpringView.E();
                        }
                    } else {
                        mMuliti.setVisibility(View.VISIBLE);
                        mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }

                }

                @Override
                public void showFailureMessage(String resultCode, String message) {
                    // Result code "1" also gets a toast. Every failure ends in the service-error
                    // state, with the retry button as the way back.
                    if ("1".equals(resultCode)) {
                        ToastUtils.showLong("请求失败");
                    }
                    mSpringView.E();
                    mLoading.setVisibility(View.GONE);
                    mMuliti.setVisibility(View.VISIBLE);
                    mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    mLoading.setVisibility(View.GONE);

                }
            });
            presenter.requestData(SharedPrefs.apiUrl + "/v1/cms/library/findLibraryListForPage", params, LibraryBean.class);
        } else {
            // When offline, no request is sent; the network-error state is shown instead.
            mSpringView.E();
            mLoading.setVisibility(View.GONE);
            mMuliti.setVisibility(View.VISIBLE);
            mMuliti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void initRecyclerView() {
        pageList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LibraryRecyclerViewAdapter(this, pageList, 1);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemActionListener(new LibraryRecyclerViewAdapter.LibraryItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(LibraryCollectionListActivity.this, NewsLibraryDetailActivity.class);
                // position indexes pageList directly, so the adapter's rows must stay in the same
                // order as the list.
                intent.putExtra("newsId", pageList.get(position).getId());
                intent.putExtra("detailType", 9);
                startActivity(intent);
            }

            @Override
            public void onTagClick(String name, String url) {
                // An empty tag id means the tag cannot be opened, so a toast is shown instead of
                // navigating.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(LibraryCollectionListActivity.this, LibraryTagListActivity.class);
                    intent.putExtra("tagId", url);
                    intent.putExtra("tagName", name);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("该标签不支持查看");
                }

            }
        });
    }

    private void initViews() {
        mTitle.setText(getIntent().getStringExtra("collectionName"));
        // Retry hides the state view, shows the loading image and reloads from page one.
        mMuliti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMuliti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                currentPage = 1;
                loadData();
            }
        });
        mSpringView.setHeader(new RefreshHeader(this));
        footerView = new LoadMoreFooter(this);
        mSpringView.setFooter(footerView);
        mSpringView.setListener(new SpringView.g() {
            @Override
            public void a() {
                // a() restarts from page one. b() requests currentPage, which already points one
                // past the last page received.
                currentPage = 1;
                loadData();
            }

            @Override
            public void b() {
                loadData();
            }
        });
    }

    @OnClick(R.id.library_collection_list_back)
    public void onViewClicked() {
        finish();
    }
}
