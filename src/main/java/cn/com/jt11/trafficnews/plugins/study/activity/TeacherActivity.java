/*
 * Shows one lecturer's profile and a paged list of that lecturer's public courses, with
 * pull-to-refresh, load-more, sharing and an expandable introduction. onCreate binds views and
 * sets up the list and refresh listeners in initViews, then calls loadTeacherInfo if the network
 * is up. A successful info response fills the header and share fields and calls loadCourseList.
 * Its callbacks hide the loading image, manage courseList and pageNum, and choose between the list
 * and the MultiStateView error page. The lecturerId intent extra goes with both requests, and the
 * error page's button restarts the sequence from loadTeacherInfo.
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
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.news.utils.ShareUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.adapter.TeacherClassListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.TeacherBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.view.AlignTextView;

import com.bumptech.glide.Glide;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherActivity extends MainBaseActivity {

    @BindView(R.id.teacher_back)
    ImageButton mBack;
    @BindView(R.id.teacher_share)
    ImageView mShare;
    @BindView(R.id.teacher_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.teacher_photo)
    filletImageView mPhoto;
    @BindView(R.id.teacher_name)
    TextView mName;
    @BindView(R.id.teacher_synopsis)
    AlignTextView mSynopsis;
    @BindView(R.id.teacher_unfold)
    TextView mUnfold;
    @BindView(R.id.teacher_class_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.teacher_springview)
    SpringView mSpringview;
    @BindView(R.id.teacher_loading)
    ImageView mLoading;
    @BindView(R.id.teacher_multi)
    MultiStateView mMulti;
    private LoadMoreFooter loadMoreFooter;
    /**
     * 1-based page number sent with the next course request; it moves forward only after a page is
     * appended and is set back to 1 by pull-to-refresh.
     */
    private int pageNum = 1;
    /**
     * Shared with courseAdapter by reference, so every change here needs a notifyDataSetChanged
     * call for the list on screen to match.
     */
    private List<TeacherBean.DataBean.ListBean> courseList;
    private TeacherClassListAdapter courseAdapter;
    /**
     * The three share fields stay null until a successful info response fills them; the share
     * button uses whatever they hold at click time.
     */
    private String shareImageUrl;
    private String shareTitle;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        // The layout is drawn behind the status bar; initViews pushes the toolbar down by the
        // status bar height to make room.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Must run before initViews, which uses the bound fields straight away.
        ButterKnife.bind(this);
        initViews();
        if (NetworkUtils.isConnected()) {
            loadTeacherInfo();
        } else {
            // Offline at start, the loading image is replaced by the network error page, whose
            // button can retry later.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    //加载讲师信息
    private void loadTeacherInfo() {
        Map<String, String> map = new HashMap<>();
        // getStringExtra yields null if the extra is absent; the value is passed as is to both
        // requests.
        map.put("lecturerId", getIntent().getStringExtra("lecturerId"));
        DataPresenter<TeacherBean> presenter = new DataPresenter<>(new BaseView<TeacherBean>() {

            @Override
            public void showData(TeacherBean teacherBean) {
                try {
                    // Only result code "1000" is handled. mLoading is hidden by the course-list
                    // callbacks, not here.
                    if ("1000".equals(teacherBean.getResultCode())) {
                        // The course request is issued before the header is filled, so an
                        // exception in the lines below is caught after that request has already
                        // started.
                        loadCourseList();
                        shareUrl = teacherBean.getData().getShareUrl();
                        shareImageUrl = teacherBean.getData().getShareImgUrl();
                        shareTitle = teacherBean.getData().getShareTitle();
                        mName.setText(teacherBean.getData().getName());
                        mSynopsis.setText(teacherBean.getData().getIntroduce());
                        Glide.with(TeacherActivity.this)
                                .load(teacherBean.getData().getHeadImgUrl())
                                .into(mPhoto);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String code, String error_msg) {
                try {
                    mLoading.setVisibility(View.GONE);
                    // Code "20010010" gets its own page with the content-deleted message and no
                    // retry button; every other failure code shows the service error page with a
                    // retry button.
                    if ("20010010".equals(code)) {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.content_null, getString(R.string.error_content_delete), "");
                        mMulti.setButtonVisibility(View.GONE);
                    } else {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFinish() {

            }
        });
        // Sent to SharedPrefs.courseUrl plus the lecturer info path; DataPresenter calls back into
        // the BaseView above with the parsed TeacherBean.
        presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/lecturer/getInfo", map, false, TeacherBean.class);
    }

    //加载课程列表
    private void loadCourseList() {
        Map<String, String> map = new HashMap<>();
        map.put("lecturerId", getIntent().getStringExtra("lecturerId"));
        // Pages are ten courses long.
        map.put("pageSize", "10");
        map.put("pageNum", pageNum + "");
        DataPresenter<TeacherBean> presenter = new DataPresenter<>(new BaseView<TeacherBean>() {
            @Override
            public void showData(TeacherBean teacherBean) {
                mLoading.setVisibility(View.GONE);
                if ("1000".equals(teacherBean.getResultCode())) {
                    // The share button appears only after the first successful course page, by
                    // which time the info response has set the share fields.
                    if (mShare.getVisibility() == View.GONE) {
                        mShare.setVisibility(View.VISIBLE);
                    }
                    mMulti.setVisibility(View.GONE);
                    // On page 1 the old list is emptied first, so a refresh replaces the list
                    // rather than appending to it.
                    if (pageNum == 1) {
                        courseList.clear();
                        courseAdapter.notifyDataSetChanged();
                    }
                    // The check uses the size before this page is added. With a total of 25, pages
                    // 1, 2 and 3 take the size from 0 to 10, 20 and 25 and move pageNum to 4. The
                    // next load-more then finds 25 equal to 25, adds nothing and shows the
                    // footer's no-more-data state.
                    if (courseList.size() < teacherBean.getData().getTotal()) {
                        courseList.addAll(teacherBean.getData().getList());
                        courseAdapter.notifyDataSetChanged();
                        pageNum++;
                        mSpringview.E();
                    } else if (courseList.size() == teacherBean.getData().getTotal()) {
                        mSpringview.E();
                        loadMoreFooter.showNoMoreData();
                    }
                } else {
                    // mSpringview.E() is called on every outcome of this request, in both branches
                    // here and in showFailureMessage.
                    mSpringview.E();
                    // The full-page error shows only when nothing is listed; if earlier pages are
                    // on screen they stay, and only the toast reports the problem.
                    if (courseList.size() == 0) {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                    ToastUtils.showLong(teacherBean.getResultDesc());
                }
            }

            @Override
            public void showFailureMessage(String code, String error_msg) {
                mLoading.setVisibility(View.GONE);
                mSpringview.E();
                if (courseList.size() == 0) {
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }
                // Only failure code "1" adds a toast; other codes rely on the error page, which
                // appears only while the list is empty.
                if ("1".equals(code)) {
                    ToastUtils.showLong("获取失败");
                }
            }

            @Override
            public void showFinish() {

            }
        });
        presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/findCoursePublicByLecturer", map, false, TeacherBean.class);
    }

    //初始化views
    private void initViews() {
        StatusBarUtils.setMargins(mToolbar, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        // mUnfold is shown while the introduction is cut off by its line limit and hidden when it
        // fits.
        mSynopsis.setOnEllipsisListener(new AlignTextView.OnEllipsisListener() {
            @Override
            public void onEllipsis(boolean isEllipsized, int index) {
                if (isEllipsized) {
                    mUnfold.setVisibility(View.VISIBLE);
                } else {
                    mUnfold.setVisibility(View.GONE);
                }
            }
        });
        // The list cannot take focus, and with nested scrolling disabled it does not pass nested
        // scroll events to its parent.
        mRecycler.setFocusable(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        courseList = new ArrayList<>();
        courseAdapter = new TeacherClassListAdapter(this, courseList);
        mRecycler.setAdapter(courseAdapter);
        mRecycler.setNestedScrollingEnabled(false);
        courseAdapter.setItemClickListener(new TeacherClassListAdapter.TeacherClassItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TeacherActivity.this, VideoPublicClassDetailActivity.class);
                // position indexes courseList directly, so it must follow the adapter's order; the
                // course id and a fixed category of "3" go to the detail screen.
                intent.putExtra("courseId", courseList.get(position).getIdX());
                intent.putExtra("category", "3");
                startActivity(intent);
            }
        });

        mSpringview.setHeader(new RefreshHeader(this));
        loadMoreFooter = new LoadMoreFooter(this);
        mSpringview.setFooter(loadMoreFooter);
        // a() resets pageNum to 1 and reloads the first page; b() requests the next page with the
        // current pageNum. Offline, each calls mSpringview.E() and shows a no-network toast
        // instead.
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                if (NetworkUtils.isConnected()) {
                    pageNum = 1;
                    loadCourseList();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                if (NetworkUtils.isConnected()) {
                    loadCourseList();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });

        // The retry button shows the loading image and hides the error page, then reruns the
        // sequence from loadTeacherInfo; offline, it goes straight back to the network error page.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    loadTeacherInfo();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
    }


    //返回，分享,展开
    @OnClick({R.id.teacher_back, R.id.teacher_share, R.id.teacher_unfold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teacher_back:
                finish();
                break;
            case R.id.teacher_share:
                // Uses the text now shown in mSynopsis as the share description, alongside the
                // share fields from the last successful info response.
                ShareUtils.showShareDialog(this, shareUrl, shareTitle, mSynopsis.getText().toString(), shareImageUrl, "", "study");
                break;
            case R.id.teacher_unfold:
                // Raising the line limit to 100 lets the full introduction show in place of the
                // shortened one.
                mSynopsis.setMaxLines(100);
                break;
        }
    }
}
