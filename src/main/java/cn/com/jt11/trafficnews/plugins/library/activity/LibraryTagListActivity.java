/*
 * Shows a paged list of library items carrying one tag, taking the tag id and name from intent
 * extras. Loading, paging, refresh and retry follow the same steps as
 * LibraryCollectionListActivity. loadData sends currentPage, a page size of 15 and the tag id, and
 * the callback appends the results into the shared pageList and advances currentPage. An item tap
 * opens either a collection list or a detail screen, depending on the item. A tag tap opens
 * another instance of this activity, so these screens can stack deeply, and the home control
 * unwinds them.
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
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.library.adapter.LibraryRecyclerViewAdapter;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.search.MainActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.HistoryRecordActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserCollectionActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserCommentActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibraryTagListActivity extends MainBaseActivity {

    @BindView(R.id.library_tag_list_back)
    ImageButton mBack;
    @BindView(R.id.library_tag_list_title)
    TextView mTitle;
    @BindView(R.id.library_tag_list_backmain)
    AutoLinearLayout mBackmain;
    @BindView(R.id.library_tag_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.library_tag_list_springview)
    SpringView mSpringView;
    @BindView(R.id.library_tag_list_loading)
    ImageView mLoading;
    @BindView(R.id.library_tag_list_multi)
    MultiStateView mMuliti;
    /**
     * Next page to request. Retry and the listener's a() reset it to 1, and it is incremented only
     * when a response adds items.
     */
    private int currentPage = 1;
    private LoadMoreFooter footerView;
    private LibraryRecyclerViewAdapter adapter;
    /**
     * Shared by reference with the adapter, so every change must happen in place and be followed
     * by notifyDataSetChanged.
     */
    private List<LibraryBean.DataBean.PageListBean> pageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_tag_list);
        ButterKnife.bind(this);
        initViews();
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            params.put("currentPage", currentPage + "");
            params.put("pageSize", "15");
            // Only the tag id filters this request. If the extra is missing, null goes into the
            // map.
            params.put("tagId", getIntent().getStringExtra("tagId"));
            DataPresenter<LibraryBean> presenter = new DataPresenter<>(new BaseView<LibraryBean>() {
                @Override
                public void showData(LibraryBean bean) {
                    mLoading.setVisibility(View.GONE);
                    mMuliti.setVisibility(View.GONE);
                    // Any code other than "1000" leaves the list untouched and shows the
                    // service-error state.
                    if ("1000".equals(bean.getResultCode())) {
                        // A page-one result replaces the list, so a refresh or retry does not
                        // duplicate rows.
                        if (currentPage == 1) {
                            pageList.clear();
                        }
                        // Worked example with totalCount 20: page 1 adds 15 (0 < 20) and page 2
                        // adds 5 (15 < 20). A third load finds 20 equal to 20 and shows the
                        // no-more-data footer. An empty list with totalCount 0 falls through to
                        // the empty-content view, whose button is hidden.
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
                    // Result code "1" adds a toast. Every failure still shows the service-error
                    // state with its retry button.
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
            // When offline, nothing is requested; only the network-error state is shown.
            mSpringView.E();
            mLoading.setVisibility(View.GONE);
            mMuliti.setVisibility(View.VISIBLE);
            mMuliti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void initRecyclerView() {
        pageList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads pageList by reference. The last argument is 0 here, while the
        // collection list passes 1.
        adapter = new LibraryRecyclerViewAdapter(this, pageList, 0);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemActionListener(new LibraryRecyclerViewAdapter.LibraryItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Items with isCollection == 1 open the collection list for their assemble value.
                // The item's id goes along as collectionNewsId, which that screen sends back with
                // its own request.
                if (pageList.get(position).getIsCollection() == 1) {
                    Intent intent = new Intent(LibraryTagListActivity.this, LibraryCollectionListActivity.class);
                    intent.putExtra("collectionNewsId", pageList.get(position).getId());
                    intent.putExtra("collectionName", pageList.get(position).getAssemble());
                    intent.putExtra("collectionId", pageList.get(position).getAssemble());
                    startActivity(intent);
                } else {
                    // Any other item opens the detail screen with detailType 9, the same as taps
                    // in the collection list.
                    Intent intent = new Intent(LibraryTagListActivity.this, NewsLibraryDetailActivity.class);
                    intent.putExtra("newsId", pageList.get(position).getId());
                    intent.putExtra("detailType", 9);
                    startActivity(intent);
                }
            }

            @Override
            public void onTagClick(String name, String url) {
                // An empty tag id cannot be opened, so a toast replaces navigation.
                if (!TextUtils.isEmpty(url)) {
                    // Starting this same class again pushes a new instance for the new tag on top
                    // of the current one.
                    Intent intent = new Intent(LibraryTagListActivity.this, LibraryTagListActivity.class);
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
        mTitle.setText(getIntent().getStringExtra("tagName"));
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
                // a() restarts from page one. b() requests currentPage, which already points past
                // the last page received.
                currentPage = 1;
                loadData();
            }

            @Override
            public void b() {
                loadData();
            }
        });
    }

    @OnClick({R.id.library_tag_list_back, R.id.library_tag_list_backmain})
    public void onViewClicked(View view) {
        // The back button closes only this screen. The home control first asks ViewManager to
        // finish every open instance of each listed activity, then posts events, then finishes
        // this screen.
        switch (view.getId()) {
            case R.id.library_tag_list_back:
                finish();
                break;
            case R.id.library_tag_list_backmain:
                ViewManager.getInstance().finishSameActivity(LibraryTagListActivity.class);
                ViewManager.getInstance().finishSameActivity(NewsLibraryDetailActivity.class);
                ViewManager.getInstance().finishSameActivity(LibraryCollectionListActivity.class);
                ViewManager.getInstance().finishSameActivity(LibraryClassificationListActivity.class);
                ViewManager.getInstance().finishSameActivity(MainActivity.class);
                ViewManager.getInstance().finishSameActivity(HistoryRecordActivity.class);
                ViewManager.getInstance().finishSameActivity(UserCollectionActivity.class);
                ViewManager.getInstance().finishSameActivity(UserCommentActivity.class);
                // The two posts are an Integer and a String on the default EventBus, so
                // subscribers are matched on those types. They are sent after the other screens
                // have been finished.
                EventBus.getDefault().post(1);
                EventBus.getDefault().post("clearFilter");
                finish();
                break;
        }
    }
}
