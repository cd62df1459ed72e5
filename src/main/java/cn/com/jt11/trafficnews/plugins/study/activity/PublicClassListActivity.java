/*
 * Shows public-class courses in two panes: categories on the left and a paged course list on the
 * right. onCreate binds the views, builds the adapters and listeners in initViews(), then calls
 * loadCategories(). A successful category load selects the first category and calls loadCourses().
 * categoryId and pageNum are shared state: a category tap or the SpringView a() callback resets
 * pageNum to 1, each appended page increments it, and b() requests whatever page it points to.
 * mLoading, mMulti for errors with a retry button, and mMulti2 for the empty state cover the
 * lists. Tapping a course opens VideoPublicClassDetailActivity.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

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
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.adapter.PublicClassCategoryListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.PublicClassListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SearchCityBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @说明: 公开课列表
 */

public class PublicClassListActivity extends MainBaseActivity {

    /**
     * mMulti2 is used only for the no-data state, with its button hidden. Error states go to
     * mMulti, whose reload button restarts from loadCategories().
     */
    @BindView(R.id.public_class_list_multi2)
    MultiStateView mMulti2;
    @BindView(R.id.public_class_list_back)
    ImageButton mBack;
    @BindView(R.id.public_class_list_loading)
    ImageView mLoading;
    @BindView(R.id.public_class_list_left_recycler)
    RecyclerView mLeftRecycler;
    @BindView(R.id.public_class_list_right_recycler)
    RecyclerView mRightRecycler;
    @BindView(R.id.public_class_list_right_springview)
    SpringView mSpringview;
    @BindView(R.id.public_class_list_multi)
    MultiStateView mMulti;

    /**
     * Shown only on category taps, but dismissed on every course response and offline path, so
     * dismissing it on the first load or on paging, when it is not showing, is routine.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Holds categories despite its name and is filled from SearchCityBean. It is shared by
     * reference with categoryAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<CitiesBean> cities;
    private PublicClassCategoryListAdapter categoryAdapter;
    /**
     * Shared by reference with courseAdapter and indexed by click position, so it is always
     * changed in place followed by notifyDataSetChanged.
     */
    private List<PublicClassListBean.DataBean.ListBean> courses;
    private PublicClassListAdapter courseAdapter;
    private LoadMoreFooter footerView;
    /**
     * Empty until categories load; loadCourses() is only reached after a category has been picked,
     * automatically or by a tap.
     */
    private String categoryId="";
    /**
     * 1-based number of the next page to request. It is reset to 1 before a fresh load and
     * incremented after a page is appended, so it stays one past the last page shown.
     */
    private int pageNum=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_class_list);
        // Must run before initViews(), which uses the bound views.
        ButterKnife.bind(this);
        // Lets the layout extend under the system bars; the stable flag keeps the insets fixed
        // when the bars change visibility.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        initViews();
        // initViews() must come first, because the response callbacks use the lists, adapters and
        // dialog it creates.
        loadCategories();
    }

    /**
     * 获取分类
     */
    private void loadCategories() {
        // When offline the request is skipped and mMulti shows a network error; its reload button
        // calls this method again.
        if (NetworkUtils.isConnected()) {
            DataPresenter dp = new DataPresenter<>(new BaseView<SearchCityBean>() {
                @Override
                public void showData(SearchCityBean searchCityBean) {
                    try {
                        // "1000" is the success code this screen checks in both requests. Any
                        // other code shows a service error along with the server's description.
                        if ("1000".equals(searchCityBean.getResultCode())) {
                            cities.clear();
                            cities.addAll(searchCityBean.getData());
                            categoryAdapter.notifyDataSetChanged();
                            // Automatically loads the first category from page 1. mLoading stays
                            // visible until that course response hides it.
                            if (cities.size()>0){
                                categoryId = cities.get(0).getId();
                                pageNum = 1;
                                loadCourses();
                            } else {
                                // No categories: mMulti2 shows the empty state with its button
                                // hidden, and no course request is made.
                                mLoading.setVisibility(View.GONE);
                                mMulti2.setVisibility(View.VISIBLE);
                                mMulti2.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                mMulti2.setButtonVisibility(View.GONE);
                            }
                        } else {
                            mLoading.setVisibility(View.GONE);
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            ToastUtils.showLong(searchCityBean.getResultDesc());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String errorMessage) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                }
            });

            // The category request sends an empty parameter map.
            dp.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/openCourseCategory", new HashMap<>(), false, SearchCityBean.class);

        }else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 获取公开课列表
     */
    private void loadCourses() {
        if (NetworkUtils.isConnected()) {
            // pageNum is sent as an int and pageSize as the string "10". At 10 per page, page 3
            // covers items 21 to 30.
            Map<String, Object> map = new HashMap<>();
            map.put("categoryId", categoryId);
            map.put("pageNum", pageNum);
            map.put("pageSize", "10");
            DataPresenter dp = new DataPresenter<>(new BaseView<PublicClassListBean>() {
                @Override
                public void showData(PublicClassListBean publicClassListBean) {
                    // mLoading and the dialog are hidden on every response, success or not.
                    mLoading.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                    if ("1000".equals(publicClassListBean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // Page 1 replaces the list: it is cleared before appending, so a refresh
                        // or category switch never mixes in the previous items.
                        if (pageNum == 1) {
                            courses.clear();
                            courseAdapter.notifyDataSetChanged();
                        }
                        // Compares the items already held, after any page-1 clear, with the
                        // server's total. Example with total 25: holding 20, page 3 is appended
                        // and pageNum becomes 4. The next call returns while holding 25 and shows
                        // the no-more footer. So that footer appears one request after the last
                        // page is appended. With total 0 the empty state is shown instead.
                        if (courses.size() < publicClassListBean.getData().getTotal()) {
                            mMulti2.setVisibility(View.GONE);
                            courses.addAll(publicClassListBean.getData().getList());
                            courseAdapter.notifyDataSetChanged();
                            pageNum++;
                            mSpringview.E();
                        } else if (publicClassListBean.getData().getTotal() == 0) {
                            mMulti2.setVisibility(View.VISIBLE);
                            mMulti2.setView(R.drawable.content_null, getString(R.string.no_data), "");
                            mMulti2.setButtonVisibility(View.GONE);
                            mSpringview.E();
                        } else if (courses.size() == publicClassListBean.getData().getTotal()) {
                            mMulti2.setVisibility(View.GONE);
                            footerView.showNoMoreData();
                            mSpringview.E();
                        }
                    } else {
                        // Bad result code: the full-screen error replaces the list only when it is
                        // empty; with items already shown, only the toast appears.
                        mMulti2.setVisibility(View.GONE);
                        mSpringview.E();
                        if (courses.size() == 0) {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                        ToastUtils.showLong(publicClassListBean.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String errorMessage) {
                    // A request failure resets the same indicators as a bad result code, and keeps
                    // any courses already shown.
                    mLoading.setVisibility(View.GONE);
                    mMulti2.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                    mSpringview.E();
                    if (courses.size() == 0) {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                    // Only failure code "1" adds a toast; other codes show at most the full-screen
                    // error.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("获取失败");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });

            dp.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/openCoursePage", map, false, PublicClassListBean.class);

        }else {
            // Offline: a toast if courses are already shown, otherwise the full-screen network
            // error with its reload button.
            mSpringview.E();
            loadingDialog.dismiss();
            if (courses.size() > 0) {
                ToastUtils.showLong(getString(R.string.error_please_check_network));
            } else {
                mLoading.setVisibility(View.GONE);
                mMulti.setVisibility(View.VISIBLE);
                mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            }
        }
    }

    private void initViews() {
        // Built once and reused for every category tap.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        cities = new ArrayList<>();
        mLeftRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new PublicClassCategoryListAdapter(this, cities);
        mLeftRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new PublicClassCategoryListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                loadingDialog.show();
                // Each tap switches to page 1 of the tapped category. The dialog stays up until a
                // course response or the offline path dismisses it.
                categoryAdapter.setSelectedPosition(position);
                categoryId = cities.get(position).getId();
                pageNum = 1;
                loadCourses();
            }
        });

        courses = new ArrayList<>();
        mRightRecycler.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new PublicClassListAdapter(this, courses);
        mRightRecycler.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new PublicClassListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PublicClassListActivity.this, VideoPublicClassDetailActivity.class);
                // position indexes the same courses list the adapter renders. The detail screen
                // receives the course id and the fixed category value "3".
                intent.putExtra("courseId", courses.get(position).getId());
                intent.putExtra("category", "3");
                startActivity(intent);
            }
        });

        mSpringview.setHeader(new RefreshHeader(this));
        // Kept in a field so loadCourses() can call showNoMoreData on it.
        footerView = new LoadMoreFooter(this);
        mSpringview.setFooter(footerView);
        // a() restarts from page 1. b() requests the current pageNum, which the last appended page
        // has already advanced.
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                pageNum = 1;
                loadCourses();
            }

            @Override
            public void b() {
                loadCourses();
            }
        });

        // Reload restarts from the category request rather than only the course request, so a
        // failure at either step retries the whole chain.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCategories();
            }
        });
    }

    /**
     * The back button only closes this screen.
     */
    @OnClick(R.id.public_class_list_back)
    public void onViewClicked() {
        finish();
    }
}
