/*
 * Shows a paged list of scores for the course named by the "courseId" intent extra, and opens
 * CourseScoreActivity for the same course from the publish button. loadCourseScores sends page, a
 * page size of 10 and the course id. Its callbacks append rows to items, advance page and switch
 * the loading image, MultiStateView and publish button. The SpringView listener, the
 * MultiStateView button and onRestart all call back into loadCourseScores, so page and items are
 * the state they share.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.adapter.CourseScoreListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseScoreBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseScoreListActivity extends MainBaseActivity {

    @BindView(R.id.course_score_list_back)
    ImageButton mBack;
    @BindView(R.id.course_score_list_publish)
    TextView mPublish;
    @BindView(R.id.course_score_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.course_score_list_springview)
    SpringView mSpringview;
    @BindView(R.id.course_score_list_loading)
    ImageView mLoading;
    @BindView(R.id.course_score_list_multi)
    MultiStateView mMulti;

    /**
     * Number of the next page to request. It starts at 1, goes up by one each time a page is
     * appended, and is set back to 1 for a full reload.
     */
    private int page = 1;
    /**
     * Rows for the adapter, created once in initViews and afterwards only cleared or appended to,
     * with notifyDataSetChanged after each append.
     */
    private List<CourseScoreBean.DataBean.ListBean> items;
    private CourseScoreListAdapter adapter;
    private LoadMoreFooter footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_score_list);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        initViews();
        loadCourseScores();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity comes back after being stopped, for instance after the
        // CourseScoreActivity opened by the publish button closes, so the list is fetched again
        // from the first page.
        page = 1;
        loadCourseScores();
    }

    private void initViews() {
        // Shows the loading image and asks again for the current page, which is still the one that
        // failed because page only advances on success.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCourseScores();
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        adapter = new CourseScoreListAdapter(this, items);
        mRecyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new CourseScoreListAdapter.CourseScoreItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mSpringview.setHeader(new RefreshHeader(this));
        footer = new LoadMoreFooter(this);
        mSpringview.setFooter(footer);
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                // a() reloads from page 1 only when NetworkUtils.isNetworkAvailable() is true. Otherwise it calls
                // E() and shows the no-network toast without making a request.
                if (NetworkUtils.isNetworkAvailable()) {
                    page = 1;
                    loadCourseScores();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                // Uses page as it stands without resetting it, so the request continues after the
                // last page appended.
                loadCourseScores();
            }
        });
    }

    /**
     * Loads the current page of course scores.
     */
    private void loadCourseScores() {
        // With no network nothing is requested and the error state is shown at once; page and
        // items stay unchanged.
        if (NetworkUtils.isNetworkAvailable()) {
            Map map = new HashMap();
            map.put("pageNum", page + "");
            map.put("pageSize", "10");
            map.put("courseId", getIntent().getStringExtra("courseId"));
            DataPresenter presenter = new DataPresenter<>(new BaseView<CourseScoreBean>() {
                @Override
                public void showData(CourseScoreBean courseScoreBean) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        // Treats "1000" as success; any other code shows the service error with a
                        // reload button.
                        if ("1000".equals(courseScoreBean.getResultCode())) {
                            mMulti.setVisibility(View.GONE);
                            // A word value of 1 hides the publish button; any other value shows
                            // it.
                            if (courseScoreBean.getData().getWord() == 1) {
                                mPublish.setVisibility(View.GONE);
                            } else {
                                mPublish.setVisibility(View.VISIBLE);
                            }
                            // The first page replaces the list, so rows already shown stay on
                            // screen until this response arrives.
                            if (page == 1) {
                                items.clear();
                            }
                            // Compares the rows held before this page with the total. With a total
                            // of 25, pages 1 to 3 append 10, 10 and 5 rows and page becomes 4. The
                            // next call finds 25 is not below 25 and reaches the no-more-data
                            // branch.
                            if (items.size() < courseScoreBean.getData().getTotal()) {
                                items.addAll(courseScoreBean.getData().getList());
                                adapter.notifyDataSetChanged();
                                page++;
                                mSpringview.E();
                            } else if (items.size() == 0) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                mMulti.setButtonVisibility(View.GONE);
                                mSpringview.E();
                            } else if (items.size() == courseScoreBean.getData().getTotal()) {
                                footer.showNoMoreData();
                            }
                        } else {
                            mSpringview.E();
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    try {
                        mSpringview.E();
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    try {
                        mSpringview.E();
                        mLoading.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/listForPageByCourse", map, false, CourseScoreBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    @OnClick({R.id.course_score_list_back, R.id.course_score_list_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_score_list_back:
                finish();
                break;
            case R.id.course_score_list_publish:
                Intent intent = new Intent(this, CourseScoreActivity.class);
                // Passes the same courseId extra on, so the new screen works on this course.
                intent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
