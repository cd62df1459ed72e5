/*
 * Shows one course's catalogue of chapters and sections, loaded from the server, and opens a
 * detail screen when a chapter or section is tapped. onCreate binds the views, initViews wires the
 * adapter to the shared `chapters` list, and loadMenu fills that list from the response. The last
 * successful response is kept in `menuBean` and passed, together with chapter and section
 * positions, to each detail screen it opens. The incoming extras courseId, courseName, category
 * and isPatchStudy are reused both in the request and in every outgoing intent. loadMenu runs on
 * create, again on onRestart, and from the retry button of the state view.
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
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.StudyBaseActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.CourseMenuListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseMenuListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseMenuListActivity extends StudyBaseActivity {

    @BindView(R.id.course_menu_list_back)
    ImageButton mBack;

    @BindView(R.id.course_menu_list_title)
    TextView mTitle;

    @BindView(R.id.course_menu_list_total)
    TextView mTotal;

    @BindView(R.id.course_menu_list_total_length)
    TextView mTotalLength;

    @BindView(R.id.course_menu_list_completed)
    TextView mCompleted;

    @BindView(R.id.course_menu_list_recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.course_menu_list_loading)
    ImageView mLoading;

    @BindView(R.id.course_menu_list_multi)
    MultiStateView mMulti;

    @BindView(R.id.course_menu_list_top)
    AutoRelativeLayout mMenuListTop;

    @BindView(R.id.course_menu_list_score)
    TextView mScore;

    /**
     * Created once in initViews and handed to the adapter; loadMenu refills this same instance
     * with clear and addAll before notifying the adapter, and the click handlers index into it by
     * adapter position.
     */
    private List<CourseMenuListBean.DataBean.ChaptersBean> chapters;
    private CourseMenuListAdapter adapter;
    /**
     * Holds the last response whose result code was "1000", and stays null until then; it is
     * forwarded whole as the "menu" extra so the detail screen receives the full catalogue plus
     * the tapped positions.
     */
    private CourseMenuListBean menuBean;


    /**
     * Back closes the screen, while the score entry opens CourseScoreListActivity with the same
     * courseId this screen was started with.
     */
    @OnClick({R.id.course_menu_list_back, R.id.course_menu_list_score})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_menu_list_back:
                finish();
                break;
            case R.id.course_menu_list_score:
                Intent mIntent = new Intent(this, CourseScoreListActivity.class);
                mIntent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                startActivity(mIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_menu_list);
        // These flags let the layout extend under the status bar while keeping insets stable,
        // which is why the top area can sit at the very top of the window.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding has to come before initViews and loadMenu, because both dereference the bound
        // view fields.
        ButterKnife.bind(this);
        initViews();
        loadMenu();
    }

    private void initViews() {
        // A missing category extra reads as 0; only category 4 hides the top summary bar holding
        // totals and the score entry.
        if (getIntent().getIntExtra("category", 0) == 4) {
            mMenuListTop.setVisibility(View.GONE);
        }

        mTitle.setText(getIntent().getStringExtra("courseName"));

        chapters = new ArrayList<>();

        // Nested scrolling is turned off so the list does not run its own scroll inside an outer
        // scrolling parent.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseMenuListAdapter(this, chapters);
        mRecyclerview.setAdapter(adapter);

        adapter.setOnCourseMenuListener(new CourseMenuListAdapter.OnCourseMenuListener() {
            @Override
            public void onItemClick(View v, int position) {
                //有小节展开二级菜单，如果当前二级菜单为展开状态则收缩，反之展开
                if (chapters.get(position).getSections() != null && chapters.get(position).getSections().size() != 0) {
                    if (chapters.get(position).getIsExpansion() == 0) {
                        chapters.get(position).setIsExpansion(1);
                    } else {
                        chapters.get(position).setIsExpansion(0);
                    }
                    adapter.notifyItemChanged(position);
                } else {
                    // A chapter without sections is itself a content item, so its own status and
                    // content type decide what happens: status 3 only shows a toast and opens
                    // nothing.
                    if (chapters.get(position).getStatus() == 3) {
                        ToastUtils.showLong("下一章/节内容未解锁，请完成当前内容学习");
                    } else {
                        // Content type 1 opens the graphic textbook screen and type 3 the video
                        // screen; any other type does nothing on tap.
                        if (chapters.get(position).getContentType() == 1) {
                            Intent mIntent = new Intent(CourseMenuListActivity.this, GraphicTextbookDetailActivity.class);
                            mIntent.putExtra("menu", menuBean);
                            mIntent.putExtra("category", getIntent().getIntExtra("category", 0));
                            mIntent.putExtra("chapterPostion", position);
                            // Section position -1 is sent because the tapped item is the chapter
                            // itself rather than one of its sections.
                            mIntent.putExtra("sectionPostion", -1);
                            mIntent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                            mIntent.putExtra("courseName", getIntent().getStringExtra("courseName"));
                            // isPatchStudy is forwarded only when it arrived as 1; otherwise the
                            // extra is left out of the new intent.
                            if (getIntent().getIntExtra("isPatchStudy", 0) == 1) {
                                mIntent.putExtra("isPatchStudy", 1);
                            }
                            startActivity(mIntent);
                        } else if (chapters.get(position).getContentType() == 3) {
                            Intent mIntent = new Intent(CourseMenuListActivity.this, VideoTextbookDetailActivity.class);
                            mIntent.putExtra("menu", menuBean);
                            mIntent.putExtra("category", getIntent().getIntExtra("category", 0));
                            mIntent.putExtra("chapterPostion", position);
                            mIntent.putExtra("sectionPostion", -1);
                            mIntent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                            mIntent.putExtra("courseName", getIntent().getStringExtra("courseName"));
                            if (getIntent().getIntExtra("isPatchStudy", 0) == 1) {
                                mIntent.putExtra("isPatchStudy", 1);
                            }
                            startActivity(mIntent);
                        }
                    }
                }
            }

            @Override
            public void onSectionClick(View v, int chapterPosition, int sectionPosition) {
                // Sections follow the same status 3 and content type 1 or 3 rules as chapters,
                // looked up by the chapter index and then the section index, and both indexes are
                // forwarded.
                if (chapters.get(chapterPosition).getSections().get(sectionPosition).getStatus() == 3) {
                    ToastUtils.showLong("下一章/节内容未解锁，请完成当前内容学习");
                } else {
                    if (chapters.get(chapterPosition).getSections().get(sectionPosition).getContentType() == 1) {
                        Intent mIntent = new Intent(CourseMenuListActivity.this, GraphicTextbookDetailActivity.class);
                        mIntent.putExtra("menu", menuBean);
                        mIntent.putExtra("category", getIntent().getIntExtra("category", 0));
                        mIntent.putExtra("chapterPostion", chapterPosition);
                        mIntent.putExtra("sectionPostion", sectionPosition);
                        mIntent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                        mIntent.putExtra("courseName", getIntent().getStringExtra("courseName"));
                        if (getIntent().getIntExtra("isPatchStudy", 0) == 1) {
                            mIntent.putExtra("isPatchStudy", 1);
                        }
                        startActivity(mIntent);
                    } else if (chapters.get(chapterPosition).getSections().get(sectionPosition).getContentType() == 3) {
                        Intent mIntent = new Intent(CourseMenuListActivity.this, VideoTextbookDetailActivity.class);
                        mIntent.putExtra("menu", menuBean);
                        mIntent.putExtra("category", getIntent().getIntExtra("category", 0));
                        mIntent.putExtra("chapterPostion", chapterPosition);
                        mIntent.putExtra("sectionPostion", sectionPosition);
                        mIntent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                        mIntent.putExtra("courseName", getIntent().getStringExtra("courseName"));
                        if (getIntent().getIntExtra("isPatchStudy", 0) == 1) {
                            mIntent.putExtra("isPatchStudy", 1);
                        }
                        startActivity(mIntent);
                    }
                }
            }
        });

        // Retry shows the loading image and hides the state view before requesting again, so the
        // result callbacks decide which one ends up visible.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadMenu();
            }
        });
    }

    /**
     * With no network no request is made, and the error state with a retry button is shown at
     * once. Otherwise the parameters are userId from shared preferences, courseId, category as a
     * string (e.g. "0" when the extra is missing), and isPatchStudy "1" only when set.
     */
    private void loadMenu() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> mParam = new HashMap<>();
            mParam.put("userId", SharedPrefs.getString(BaseApplication.getInstance(), "userId"));
            mParam.put("courseId", getIntent().getStringExtra("courseId"));
            mParam.put("category", "" + getIntent().getIntExtra("category", 0));
            if (getIntent().getIntExtra("isPatchStudy", 0) == 1) {
                mParam.put("isPatchStudy", "1");
            }
            new DataPresenter<>(new BaseView<CourseMenuListBean>() {
                @Override
                public void showData(CourseMenuListBean bean) {
                    // Any exception while filling the views is printed and swallowed, so a failure
                    // part-way leaves whatever was already updated on screen.
                    try {
                        mLoading.setVisibility(View.GONE);
                        // Only the result code "1000" counts as success; any other code shows the
                        // service error with a retry button, and the rows from an earlier load
                        // stay as they were.
                        if ("1000".equals(bean.getResultCode())) {
                            menuBean = bean;
                            // Clearing and refilling the shared list instead of replacing it keeps
                            // the adapter and the click handlers working on the same object.
                            chapters.clear();
                            chapters.addAll(bean.getData().getChapters());
                            adapter.setDisplayMode(bean.getData().getIsRandomFace());
                            adapter.notifyDataSetChanged();
                            // Example: a chapter total of 5 and a section total of 12 produce
                            // "共5章12节"; the two duration lines below format the course total and
                            // the user's completed total with the same helper.
                            mTotal.setText("共" + bean.getData().getChapterTotal() + "章" + bean.getData().getSectionTotal() + "节");
                            mTotalLength.setText("总计" + SystemUtils.formatDurationChinese(bean.getData().getPeriodTotal(), true));
                            mCompleted.setText("已完成" + SystemUtils.formatDurationChinese(bean.getData().getUserPeriodTotal(), true));
                            // An empty chapter list counts as a successful load but shows the
                            // no-data image with its button hidden, since retrying would not
                            // change the result.
                            if (chapters.size() == 0) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                mMulti.setButtonVisibility(View.GONE);
                            } else {
                                mMulti.setVisibility(View.GONE);
                            }
                        } else {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed request shows the same service-error view as an unexpected result code,
                // again with a retry button.
                @Override
                public void showFailureMessage(String ResultCode, String ResultMsg) {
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

            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/catalogue/v2", mParam, false, CourseMenuListBean.class);
        } else {
            // Offline, the loading image is hidden and a check-network message is shown, with
            // retry running loadMenu again.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Reloading here refreshes the catalogue each time the user comes back from a detail or score
     * screen opened from this one.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadMenu();
    }

}
