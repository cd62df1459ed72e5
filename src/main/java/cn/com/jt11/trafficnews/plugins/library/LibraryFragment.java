/*
 * Shows a paged list of library entries loaded from findLibraryListForPage, plus a horizontal row
 * of classifications loaded from findLibraryClass; taps open the detail, collection, tag or
 * classification screens. The tagId and classify fields and currentPage are shared state read by
 * every list request. The filter popup and the clearFilter event write the filter fields and reset
 * the page. Pull, retry and filter changes all reset currentPage to 1 so the next response
 * replaces the list instead of appending to it. The init calls in onCreateView must run before the
 * two loads, because the response callbacks use the lists, adapters, popup and footer those calls
 * create.
 */
package cn.com.jt11.trafficnews.plugins.library;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.ApiConfig;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.library.activity.LibraryClassificationListActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.LibraryCollectionListActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.LibraryTagListActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.library.filter.ClassificationFilterPopup;
import cn.com.jt11.trafficnews.plugins.library.adapter.LibraryClassificationRecyclerViewAdapter;
import cn.com.jt11.trafficnews.plugins.library.adapter.LibraryRecyclerViewAdapter;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryBean;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryFilterBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.search.MainActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LibraryFragment extends Fragment {
    /**
     * Holds the view bindings made in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.statistics_multi)
    MultiStateView mMuliti;
    @BindView(R.id.statistics_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.statistics_springview)
    SpringView mSpringView;
    @BindView(R.id.statistics_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.statistics_loading)
    ImageView mLoading;
    @BindView(R.id.statistics_toolbar_classification)
    AutoLinearLayout mToolbarClassification;
    @BindView(R.id.statistics_toolbar_classification_arrow)
    ImageView mToolbarClassificationArrow;
    @BindView(R.id.statistics_toolbar_search)
    AutoLinearLayout mToolbarSearch;
    @BindView(R.id.statistics_classification_recyclerview)
    RecyclerView mClassificationRecyclerview;

    private View rootView;
    private LibraryRecyclerViewAdapter libraryAdapter;
    private LibraryClassificationRecyclerViewAdapter classificationAdapter;
    private LoadMoreFooter loadMoreFooter;
    /**
     * Page number sent with the next list request. It starts at 1 and goes up by one after each
     * response that appends items. Pull refresh, retry, filter selection and the clearFilter event
     * reset it to 1.
     */
    private int currentPage = 1;
    /**
     * The same list object is given to libraryAdapter, so it must be changed in place with clear
     * or addAll followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<LibraryBean.DataBean.PageListBean> pageList;
    /**
     * Shared by reference with classificationAdapter and handed to filterPopup, so it too is only
     * ever refilled in place.
     */
    private List<LibraryFilterBean.DataBean.AccidentIndexVoBean> accidentIndexList;
    /**
     * Filter values sent with every list request. The empty string means no filter, and the
     * clearFilter event restores it.
     */
    private String tagId = "";
    private String classify = "";
    private ClassificationFilterPopup filterPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.library_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Order matters: these four calls create the lists, adapters, popup and footer that the
        // two load calls and their callbacks dereference.
        initSpringView();
        initRecyclerView();
        initClassificationList();
        initFilterPopup();
        loadLibraryList();
        loadFilterData();

        return rootView;
    }

    private void initClassificationList() {
        accidentIndexList = new ArrayList<>();
        mClassificationRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        classificationAdapter = new LibraryClassificationRecyclerViewAdapter(getActivity(), accidentIndexList);
        mClassificationRecyclerview.setAdapter(classificationAdapter);
        classificationAdapter.setOnItemClickListener(new LibraryClassificationRecyclerViewAdapter.LibraryClassificationItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An entry with an empty dictValue has no classification id to pass on, so a toast
                // is shown instead of starting the screen.
                if (!TextUtils.isEmpty(accidentIndexList.get(position).getDictValue())) {
                    Intent intent = new Intent(getActivity(), LibraryClassificationListActivity.class);
                    intent.putExtra("classificationId", accidentIndexList.get(position).getDictValue());
                    intent.putExtra("classificationName", accidentIndexList.get(position).getDictName());
                    // The cast to Serializable lets the tag list travel as an Intent extra; it
                    // throws ClassCastException at runtime if the returned list type is not
                    // Serializable.
                    intent.putExtra("tagList", (Serializable) accidentIndexList.get(position).getLbDictKVoList());
                    getActivity().startActivity(intent);
                }else {
                    ToastUtils.showLong("该分类不支持查看");
                }
            }
        });
    }

    /**
     * Requests one page of 15 items for the current filter and merges it into pageList. When
     * offline it makes no request and shows the network error view instead.
     */
    private void loadLibraryList() {
        if (NetworkUtils.isConnected()
        ) {
            //传参数
            Map<String, String> params = new HashMap<>();
            params.put("currentPage", "" + currentPage);
            params.put("pageSize", 15 + "");
            params.put("tagId", tagId);
            params.put("classify", classify);

            DataPresenter<LibraryBean> presenter = new DataPresenter<>(new BaseView<LibraryBean>() {
                @Override
                public void showData(LibraryBean result) {
                    mLoading.setVisibility(View.GONE);
                    mMuliti.setVisibility(View.GONE);
                    //解析数据
                    if ("1000".equals(result.getResultCode())) {
                        //判断如果请求的是第一页就清空之前的数据
                        if (currentPage == 1) {
                            // Clearing on the response, not before the request, keeps the old
                            // items on screen until the first page has arrived.
                            pageList.clear();
                        }

                        // Items are appended only while fewer than totalCount are held. For
                        // example, with totalCount 40, pages 1, 2 and 3 bring the size to 15, 30
                        // and 40 and move currentPage to 4; the next load finds 40 equal to 40 and
                        // takes the no-more-data branch without appending.
                        if (pageList.size() < result.getData().getTotalCount()) {
                            pageList.addAll(result.getData().getPageList());
                            libraryAdapter.notifyDataSetChanged();
                            mSpringView.E();
                            //页码加一
                            currentPage++;
                        } else if (pageList.size() == 0) {
                            // Reached when the first page reports totalCount 0: the size is 0
                            // after the clear and 0 < 0 fails, so the empty-content view is shown
                            // with its button hidden.
                            pageList.clear();
                            libraryAdapter.notifyDataSetChanged();
                            mSpringView.E();

                            mMuliti.setVisibility(View.VISIBLE);
                            mMuliti.setView(R.drawable.content_null, getString(R.string.no_data), "重新加载");
                            mMuliti.setButtonVisibility(View.GONE);
                        } else if (pageList.size() == result.getData().getTotalCount()) {

                            // Reached once every item is held. currentPage is not advanced, so
                            // further loads keep asking for the same page.
                            loadMoreFooter.showNoMoreData();
                            mSpringView.E();
                        }
                    } else {
                        // A result code other than "1000" shows the service error view and leaves
                        // pageList and currentPage as they were.
                        mSpringView.E();
                        mMuliti.setVisibility(View.VISIBLE);
                        mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    // The toast appears only when code is "1". Every failure still shows the
                    // service error view with retry.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                    mSpringView.E();
                    mLoading.setVisibility(View.GONE);
                    mMuliti.setVisibility(View.VISIBLE);
                    mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    // Hides the spinner that is shown while the first load runs and again when the
                    // retry button is pressed.
                    mLoading.setVisibility(View.GONE);
                }
            });
            presenter.requestData(ApiConfig.BASE_URL + "/v1/cms/library/findLibraryListForPage",
                    params,
                    LibraryBean.class);
        } else {
            // Offline branch: currentPage is left unchanged, so a later load asks for the same
            // page again.
            mSpringView.E();
            mLoading.setVisibility(View.GONE);
            mMuliti.setVisibility(View.VISIBLE);
            mMuliti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Fetches the classifications used by both the horizontal row and the filter popup. Unlike the
     * list load, it never touches the state view; offline it only shows a toast, and a failure
     * shows one only when the code is "1".
     */
    private void loadFilterData() {
        if (NetworkUtils.isConnected()
        ) {
            //传参数
            Map<String, String> params = new HashMap<>();

            // The request is sent with an empty parameter map.
            DataPresenter<LibraryFilterBean> presenter = new DataPresenter<>(new BaseView<LibraryFilterBean>() {
                @Override
                public void showData(LibraryFilterBean result) {

                    //解析数据
                    if ("1000".equals(result.getResultCode())) {
                        // Refilled in place so classificationAdapter, which holds this same list,
                        // sees the new items; the popup is handed the same list.
                        accidentIndexList.clear();
                        accidentIndexList.addAll(result.getData().getAccidentIndexVo());
                        filterPopup.setData(accidentIndexList);
                        classificationAdapter.notifyDataSetChanged();
                        // An empty result hides both the toolbar entry and the row, so the popup
                        // cannot be opened with nothing to pick.
                        if (accidentIndexList.size() == 0) {
                            mToolbarClassification.setVisibility(View.GONE);
                            mClassificationRecyclerview.setVisibility(View.GONE);
                        } else {
                            mToolbarClassification.setVisibility(View.VISIBLE);
                            mClassificationRecyclerview.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                }
            });
            presenter.requestData(ApiConfig.BASE_URL + "/v1/cms/library/findLibraryClass",
                    params,
                    LibraryFilterBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    private void initFilterPopup() {
        // The null check reuses an existing popup instance, while the listeners below are attached
        // again each time this runs.
        if (filterPopup == null) {
            filterPopup = new ClassificationFilterPopup(getActivity());
        }
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Flips the arrow back, pairing with the flip made in onViewClicked when the popup
                // is opened.
                rotateArrow(mToolbarClassificationArrow);
            }
        });
        filterPopup.setAnimationStyle(R.style.default_popup_Anim);
        filterPopup.setOnFilterSelectedListener(new ClassificationFilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(View view, String tagId, String classify) {
                LibraryFragment.this.tagId = tagId;
                LibraryFragment.this.classify = classify;
                // Reset so the next list load clears pageList and requests the first page with the
                // new filter values.
                currentPage = 1;
                mSpringView.i();
                filterPopup.dismiss();
            }
        });
    }

    private void initRecyclerView() {
        pageList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built on the same pageList that showData fills, which is why initRecyclerView must run
        // before loadLibraryList.
        libraryAdapter = new LibraryRecyclerViewAdapter(getActivity(), pageList, 0);
        mRecyclerview.setAdapter(libraryAdapter);
        libraryAdapter.setOnItemActionListener(new LibraryRecyclerViewAdapter.LibraryItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A getIsCollection value of 1 opens the collection list screen. Any other value
                // opens the detail screen with detailType 9.
                if (pageList.get(position).getIsCollection() == 1) {
                    Intent intent = new Intent(getActivity(), LibraryCollectionListActivity.class);
                    intent.putExtra("collectionNewsId", pageList.get(position).getId());
                    intent.putExtra("collectionName", pageList.get(position).getAssemble());
                    intent.putExtra("collectionId", pageList.get(position).getAssemble());
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NewsLibraryDetailActivity.class);
                    intent.putExtra("newsId", pageList.get(position).getId());
                    intent.putExtra("detailType", 9);
                    getActivity().startActivity(intent);
                }

            }

            @Override
            public void onTagClick(String tagName, String tagId) {
                // A tag without an id cannot be opened, so a toast is shown instead.
                if (!TextUtils.isEmpty(tagId)) {
                    Intent intent = new Intent(getActivity(), LibraryTagListActivity.class);
                    intent.putExtra("tagId", tagId);
                    intent.putExtra("tagName", tagName);
                    getActivity().startActivity(intent);
                }else {
                    ToastUtils.showLong("该标签不支持查看");
                }
            }
        });
    }


    private void initSpringView() {
        // Pushes the toolbar down by the status bar height. The EventBus registration below pairs
        // with the unregister call in onDestroyView.
        StatusBarUtils.setMargins(mToolbar, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        //EventBus订阅
        EventBus.getDefault().register(this);

        // Retry from the state view hides it, shows the spinner and reloads both the first list
        // page and the classifications.
        mMuliti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMuliti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                currentPage = 1;
                loadLibraryList();
                loadFilterData();
            }
        });

        RefreshHeader refreshHeader = new RefreshHeader(getActivity());
        mSpringView.setHeader(refreshHeader);
        // Kept in a field because showData calls showNoMoreData on it once every item is held.
        loadMoreFooter = new LoadMoreFooter(getActivity());
        mSpringView.setFooter(loadMoreFooter);
        //设置监听器
        mSpringView.setListener(new SpringView.g() {
            // a() resets currentPage to 1 so the list is replaced. b() leaves currentPage where
            // the last appending response put it, so it fetches the following page.
            @Override
            public void a() {
                //下拉刷新触发的方法
                currentPage = 1;
                loadLibraryList();
            }

            @Override
            public void b() {
                //上拉加载触发的方法
                //请求数据
                loadLibraryList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here pair with the bind in onCreateView and the register in
        // initSpringView. Without the unregister, registering again for a new view would make
        // EventBus throw for a subscriber that is already registered.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.statistics_toolbar_classification, R.id.statistics_toolbar_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statistics_toolbar_classification:
                // Flips the arrow before the popup shows; the dismiss listener set in
                // initFilterPopup flips it back.
                rotateArrow(mToolbarClassificationArrow);
                // Anchored below the whole toolbar with start gravity, not below the tapped entry.
                PopupWindowCompat.showAsDropDown(filterPopup, mToolbar, 0, 0, Gravity.START);
                break;
            case R.id.statistics_toolbar_search:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tabSelect", 1);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Receives every String posted on the default EventBus. Only "clearFilter" acts: it resets the
     * popup selection, both filter values and the page to 1, and a null value is ignored.
     */
    @Subscribe
    public void setPage(String isRefresh) {
        if (isRefresh != null) {
            if (isRefresh.equals("clearFilter")) {
                filterPopup.resetSelection();
                tagId = "";
                classify = "";
                currentPage = 1;
                mSpringView.i();
            }
        }
    }

    public void rotateArrow(ImageView imageView) {
        // Toggles rotationX between 0 and 180 degrees. The exact float comparison works because
        // this method only ever sets those two values.
        if (imageView.getRotationX() == 180) {
            imageView.setRotationX(0f);
        } else {
            imageView.setRotationX(180f);
        }
    }
}
