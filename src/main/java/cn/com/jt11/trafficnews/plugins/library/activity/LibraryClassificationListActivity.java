/*
 * Shows a paged, pull-to-load list of library items for one classification, whose id and name
 * arrive in the launching intent, with an optional tag filter popup. onCreate binds views, then
 * wires the list controls, the adapter and the filter before it requests the first page. loadPage
 * is the single entry point for fetching: it sends currentPage and tagId, and its callback appends
 * results to pageList, which the adapter shares. The filter, retry button and list listener all
 * reset currentPage to 1 before a reload, so the callback clears the list instead of appending.
 */
package cn.com.jt11.trafficnews.plugins.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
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
import cn.com.jt11.trafficnews.plugins.library.data.LibraryFilterBean;
import cn.com.jt11.trafficnews.plugins.library.filter.ClassificationFilterPopup;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.search.MainActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibraryClassificationListActivity extends MainBaseActivity {

    @BindView(R.id.library_classification_list_title)
    TextView mTitle;
    @BindView(R.id.library_classification_list_back)
    ImageButton mBack;
    @BindView(R.id.library_classification_list_filter_arrow)
    ImageView mFilterArrow;
    @BindView(R.id.library_classification_list_filter)
    AutoLinearLayout mFilter;
    @BindView(R.id.library_classification_list_search)
    AutoLinearLayout mSearch;
    @BindView(R.id.library_classification_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.library_classification_list_springview)
    SpringView mSpringView;
    @BindView(R.id.library_classification_list_loading)
    ImageView mLoading;
    @BindView(R.id.library_classification_list_multi)
    MultiStateView mMuliti;
    @BindView(R.id.library_classification_list_filter_toolbar)
    AutoRelativeLayout mFilterToolbar;

    /**
     * Shared by reference with the adapter, so mutating it and calling notifyDataSetChanged is how
     * the list updates.
     */
    private List<LibraryBean.DataBean.PageListBean> pageList;
    private LibraryRecyclerViewAdapter adapter;
    /**
     * One-based number of the next page to request; it is advanced only after a successful append,
     * so a failed load retries the same page.
     */
    private int currentPage = 1;
    private ClassificationFilterPopup filterPopup;
    private LoadMoreFooter footerView;
    /**
     * Tag sent with every request; the filter popup replaces it, and its prepended all-tags entry
     * sets it back to empty.
     */
    private String tagId = "";

    /**
     * Requests page currentPage at 15 items per page, or shows a network error state when offline
     * without sending anything.
     */
    private void loadPage() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("currentPage", currentPage + "");
            map.put("pageSize", 15 + "");
            map.put("tagId", tagId);
            // Reads the classification id from the launching intent on every call rather than
            // caching it.
            map.put("classify", getIntent().getStringExtra("classificationId"));
            DataPresenter<LibraryBean> presenter = new DataPresenter<LibraryBean>(new BaseView<LibraryBean>() {
                @Override
                public void showData(LibraryBean libraryBean) {
                    mLoading.setVisibility(View.GONE);
                    mMuliti.setVisibility(View.GONE);
                    // Only result code 1000 counts as success; any other code shows the service
                    // error state and leaves the list untouched.
                    if ("1000".equals(libraryBean.getResultCode())) {
                        // A first-page result replaces the list, which is how refresh, retry and
                        // filter changes discard stale items.
                        if (currentPage == 1) {
                            pageList.clear();
                        }
                        // The count is checked before appending: with a total of 20, page 1 adds
                        // 15 (15 < 20 next time), page 2 adds 5, and only a third load sees 20 ==
                        // 20 and shows the no-more-data footer.
                        if (pageList.size() < libraryBean.getData().getTotalCount()) {
                            pageList.addAll(libraryBean.getData().getPageList());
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
                        } else if (pageList.size() == libraryBean.getData().getTotalCount()) {
                            footerView.showNoMoreData();
                            mSpringView.E();
                        }
                    } else {
                        mMuliti.setVisibility(View.VISIBLE);
                        mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String error, String msg) {
                    // The toast appears only for error code 1; the error state view is shown for
                    // every failure.
                    if ("1".equals(error)) {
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
            presenter.requestData(SharedPrefs.apiUrl + "/v1/cms/library/findLibraryListForPage"
                    , map, LibraryBean.class);
        } else {
            // 取消显示加载中
            mSpringView.E();
            mLoading.setVisibility(View.GONE);
            mMuliti.setVisibility(View.VISIBLE);
            mMuliti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Builds the popup once, then wires its listeners and fills it from the tag list passed in the
     * intent.
     */
    private void initFilter() {
        if (filterPopup == null) {
            filterPopup = new ClassificationFilterPopup(this);
        }

        // Any dismissal, including the one after a selection, flips the arrow back, pairing with
        // the flip done when the popup opens.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotateArrow(mFilterArrow);
            }
        });
        filterPopup.setAnimationStyle(R.style.default_popup_Anim);

        filterPopup.setOnFilterSelectedListener(new ClassificationFilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(View view, String tagIds, String tagName) {
                tagId = tagIds;
                currentPage = 1;
                mSpringView.i();
                filterPopup.dismiss();
            }
        });

        // The tag list comes from the intent; when it is absent or empty the filter control is
        // hidden and the popup is never shown.
        List<LibraryFilterBean.DataBean.AccidentIndexVoBean.LbDictKVoListBean> list =
                (List<LibraryFilterBean.DataBean.AccidentIndexVoBean.LbDictKVoListBean>) getIntent().getSerializableExtra("tagList");
        if (list == null || list.size() == 0) {
            mFilter.setVisibility(View.GONE);
        } else {
            // Prepends an all-tags entry with an empty id to the intent's own list, so choosing it
            // clears the tag filter.
            list.add(0, new LibraryFilterBean.DataBean.AccidentIndexVoBean.LbDictKVoListBean("全部标签", "",
                    1, ""));
            mFilter.setVisibility(View.VISIBLE);
            filterPopup.showTags(list);
        }
    }

    /**
     * Creates pageList before the first loadPage, whose callback relies on it being non-null.
     */
    private void initRecyclerView() {

        pageList = new ArrayList<>();

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LibraryRecyclerViewAdapter(this, pageList, 0);
        mRecyclerview.setAdapter(adapter);

        adapter.setOnItemActionListener(new LibraryRecyclerViewAdapter.LibraryItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items marked with isCollection 1 open the collection list; every other item
                // opens the detail screen with detail type 9.
                if (pageList.get(position).getIsCollection() == 1) {
                    Intent intent = new Intent(LibraryClassificationListActivity.this, LibraryCollectionListActivity.class);
                    intent.putExtra("collectionNewsId", pageList.get(position).getId());
                    // Both the collection name and the collection id extras carry the same
                    // assemble value.
                    intent.putExtra("collectionName", pageList.get(position).getAssemble());
                    intent.putExtra("collectionId", pageList.get(position).getAssemble());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(LibraryClassificationListActivity.this, NewsLibraryDetailActivity.class);
                    intent.putExtra("newsId", pageList.get(position).getId());
                    intent.putExtra("detailType", 9);
                    startActivity(intent);
                }
            }

            @Override
            public void onTagClick(String tagName, String id) {
                // Tags without an id cannot be opened, so the user gets a toast instead.
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(LibraryClassificationListActivity.this, LibraryTagListActivity.class);
                    intent.putExtra("tagId", id);
                    intent.putExtra("tagName", tagName);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("该标签不支持查看");
                }
            }
        });
    }

    /**
     * Sets the title from the intent and wires the retry button and the pull listener; footerView
     * is created here because the load callback uses it.
     */
    private void initViews() {
        mTitle.setText(getIntent().getStringExtra("classificationName"));
        mMuliti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error view and shows the loading indicator before reloading from page
                // 1.
                mMuliti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                currentPage = 1;
                loadPage();
            }
        });

        mSpringView.setHeader(new RefreshHeader(this));
        footerView = new LoadMoreFooter(this);
        mSpringView.setFooter(footerView);
        mSpringView.setListener(new SpringView.g() {
            @Override
            public void a() {
                currentPage = 1;
                loadPage();
            }

            @Override
            public void b() {
                loadPage();
            }
        });

    }

    /**
     * Toggles the arrow between 0 and 180 degrees around the X axis, so it stays in step only if
     * each opening is followed by exactly one dismissal.
     */
    public void rotateArrow(ImageView arrowIcon) {
        if (arrowIcon.getRotationX() == 180) {
            arrowIcon.setRotationX(0);
        } else {
            arrowIcon.setRotationX(180);
        }
    }

    /**
     * The init order matters: views and the footer first, then the list and adapter, then the
     * popup, because loadPage's callback and the filter click need all of them to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_classification_list);
        ButterKnife.bind(this);

        initViews();
        initRecyclerView();
        initFilter();

        loadPage();
    }

    @OnClick({R.id.library_classification_list_back, R.id.library_classification_list_filter, R.id.library_classification_list_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.library_classification_list_back:
                finish();
                break;
            case R.id.library_classification_list_filter:
                rotateArrow(mFilterArrow);
                // Flips the arrow on opening; the dismiss listener flips it back when the popup
                // closes.
                PopupWindowCompat.showAsDropDown(filterPopup, mFilterToolbar, 0, 0, Gravity.START);
                break;
            case R.id.library_classification_list_search:
                Intent intent = new Intent(this, MainActivity.class);
                // Opens the search screen with tab index 1 selected.
                intent.putExtra("tabSelect", 1);
                startActivity(intent);
                break;
        }
    }
}
