/*
 * Shows the signed-in user's course study records in a RecyclerView and lets the user resume
 * unfinished courses. onCreate binds the views and builds the list and adapter. loadRecords then
 * posts the userId, refills the shared courseRecords list, and switches mMulti between empty,
 * service-error and network-error states. Tapping an unfinished course in a paid patch-study group
 * either opens the matching course screen or, when face verification is needed, records the
 * positions, tags AppConstants and starts a face screen. onRestart reloads the list and can reopen
 * the remembered course before clearing both flags.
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
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.face.activity.FaceLivenessExpActivity;
import cn.com.jt11.trafficnews.plugins.face.camera.FaceCameraExpActivity;
import cn.com.jt11.trafficnews.plugins.study.StudyBaseActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.CourseRecordListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseRecordListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：学习记录页面
 */

public class CourseRecordListActivity extends StudyBaseActivity {

    @BindView(R.id.course_record_back)
    ImageButton mBack;
    @BindView(R.id.course_record_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.course_record_loading)
    ImageView mLoading;
    @BindView(R.id.course_record_multi)
    MultiStateView mMulti;

    /**
     * Group records from the server, each carrying its own studentCourses list; adapter callbacks
     * give a group index and then a course index into it. This same instance is handed to the
     * adapter, so it is refilled in place rather than reassigned.
     */
    private List<CourseRecordListBean.DataBean.StudentCourseRecordsBean> courseRecords;
    private CourseRecordListAdapter adapter;
    /**
     * Positions of the course picked before face verification; -1 means nothing has been picked,
     * and onRestart only reopens a course when both are 0 or more. They are set on every tap that
     * passes the progress, patch-study and payment checks, whether face verification is needed or
     * not.
     */
    private int selectedGroupPos = -1, selectedCoursePos = -1;

    /**
     * Kept in fields so that each dialog's own button listener can dismiss it.
     */
    private CheckInformationDialog unavailableDialog, faceVerifyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_record_list);
        // Lays the content out as if the status bar were hidden, so the page draws underneath it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Binding must follow setContentView and come before initRecyclerView and loadRecords,
        // which both use the bound views.
        ButterKnife.bind(this);

        // The list and adapter must exist before loadRecords, because its reply handler clears and
        // refills them.
        initRecyclerView();
        loadRecords();
    }

    //加载学习记录
    private void loadRecords() {
        // When isNetworkAvailable() returns false, no request is sent and the network-error state with a reload
        // button is shown.
        if (NetworkUtils.isNetworkAvailable()) {
            Map map = new HashMap();
            // The only request parameter is the userId stored in the user preferences.
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // The anonymous BaseView receives the reply to the encrypted request sent to the v2
            // record endpoint under SharedPrefs.courseUrl.
            new DataPresenter<>(new BaseView<CourseRecordListBean>() {
                @Override
                public void showData(CourseRecordListBean courseRecordListBean) {
                    try {
                        // The spinner is hidden for every reply delivered to showData, whatever
                        // its result code.
                        mLoading.setVisibility(View.GONE);
                        // Only result code "1000" counts as success; any other code shows the
                        // service error with a reload button.
                        if ("1000".equals(courseRecordListBean.getResultCode())) {
                            courseRecords.clear();
                            courseRecords.addAll(courseRecordListBean.getData().getStudentCourseRecords());
                            adapter.notifyDataSetChanged();
                            // The state view is hidden first and shown again below only for an
                            // empty result, so a non-empty refill leaves just the list visible.
                            mMulti.setVisibility(View.GONE);

                            // An empty record list shows a no-records message and hides the reload
                            // button.
                            if (courseRecords.size() == 0) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_downline, "暂无学习记录", "");
                                mMulti.setButtonVisibility(View.GONE);
                            }
                        } else {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        // Any exception while applying the reply is printed and otherwise ignored,
                        // leaving the views as they stood when it was thrown.
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String errorCode, String errorMessage) {
                    try {
                        // A failed request shows the same service-error state as a reply with a
                        // result code other than 1000.
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/record/v2", map, false, CourseRecordListBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Creates the record list and adapter, installs the course-tap handler and wires the state
     * view's reload button.
     */
    private void initRecyclerView() {
        courseRecords = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseRecordListAdapter(this, courseRecords);
        mRecyclerview.setAdapter(adapter);

        // A tap acts only if the course progress is below 100 and the group's isPatchStudy is 1.
        // Then an isPay of 1 leads to face verification or opening the course, and any other isPay
        // shows the unavailable notice. A finished course, or a group whose isPatchStudy is not 1,
        // ignores the tap.
        adapter.setOnRecordClickListener(new CourseRecordListAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(View v, int groupPos, int coursePos) {
                // Example: progress 100 stops here with nothing shown, while progress 60 goes on
                // to the patch-study and payment checks.
                if (courseRecords.get(groupPos).getStudentCourses().get(coursePos).getProgress() < 100) {
                    //允许补学
                    if (courseRecords.get(groupPos).getIsPatchStudy() == 1) {
                        //已支付
                        if (courseRecords.get(groupPos).getIsPay() == 1) {
                            selectedGroupPos = groupPos;
                            selectedCoursePos = coursePos;
                            //判断是否需要人脸识别
                            if (courseRecords.get(groupPos).getStudentCourses().get(coursePos).getIsFace() == 1) {
                                CheckInformationDialog.DialogBuilder dialogBuilder = new CheckInformationDialog.DialogBuilder(CourseRecordListActivity.this);
                                faceVerifyDialog = dialogBuilder
                                        .setMainTitle("系统提示")
                                        .setTitle2("为了更好的提高学习效果")
                                        .setSubTitle("请进行人脸识别验证")
                                        .setThirdTitle("否则将无法继续学习")
                                        .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                // Resetting retryCount to 0 and setting the
                                                // "courseRecord" tag lets onRestart recognise a
                                                // return from this flow; it reopens the course only
                                                // if retryCount has become 1.
                                                AppConstants.retryCount = 0;
                                                AppConstants.tempString = "courseRecord";
                                                Intent intent = null;
                                                // An isPhotograph preference of 1 selects the
                                                // camera-based screen; any other value selects the
                                                // liveness screen.
                                                if (SharedPrefs.getInstance(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                                    intent = new Intent(CourseRecordListActivity.this, FaceCameraExpActivity.class);
                                                } else {
                                                    intent = new Intent(CourseRecordListActivity.this, FaceLivenessExpActivity.class);
                                                }
                                                // The face screen receives the course id and
                                                // category plus a fixed ownerType "1" and subUseType
                                                // 1.
                                                intent.putExtra("ownerType", "1");
                                                intent.putExtra("subUseType", 1);
                                                intent.putExtra("courseId", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getId());
                                                intent.putExtra("category", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getCategory());
                                                startActivity(intent);
                                                // The dialog is dismissed only after the face
                                                // activity has been started.
                                                faceVerifyDialog.dismiss();
                                            }
                                        }).build();
                                faceVerifyDialog.show();
                            } else {
                                //章节结构
                                if (courseRecords.get(groupPos).getStudentCourses().get(coursePos).getIsChapter() == 1) {
                                    Intent intent = new Intent(CourseRecordListActivity.this, CourseMenuListActivity.class);
                                    intent.putExtra("courseId", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getId());
                                    intent.putExtra("category", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getCategory());
                                    intent.putExtra("courseName", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getName());
                                    // isPatchStudy 1 is passed to every course screen opened from
                                    // this page.
                                    intent.putExtra("isPatchStudy", 1);
                                    startActivity(intent);
                                }
                                //图文
                                else if (courseRecords.get(groupPos).getStudentCourses().get(coursePos).getContentType() == 1) {
                                    Intent intent = new Intent(CourseRecordListActivity.this, GraphicTextbookDetailActivity.class);
                                    // The detail screens get a null menu and -1 for both position
                                    // extras, while the chapter screen gets the course name but no
                                    // positions.
                                    intent.putExtra("menu", (Serializable) null);
                                    intent.putExtra("category", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getCategory());
                                    intent.putExtra("chapterPostion", -1);
                                    intent.putExtra("sectionPostion", -1);
                                    intent.putExtra("courseId", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getId());
                                    intent.putExtra("courseName", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getName());
                                    intent.putExtra("isPatchStudy", 1);
                                    startActivity(intent);
                                }
                                //视频
                                else if (courseRecords.get(groupPos).getStudentCourses().get(coursePos).getContentType() == 3) {
                                    Intent intent = new Intent(CourseRecordListActivity.this, VideoTextbookDetailActivity.class);
                                    intent.putExtra("menu", (Serializable) null);
                                    intent.putExtra("category", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getCategory());
                                    intent.putExtra("chapterPostion", -1);
                                    intent.putExtra("sectionPostion", -1);
                                    intent.putExtra("courseId", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getId());
                                    intent.putExtra("courseName", courseRecords.get(groupPos).getStudentCourses().get(coursePos).getName());
                                    intent.putExtra("isPatchStudy", 1);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            //未支付
                            CheckInformationDialog.DialogBuilder dialogBuilder = new CheckInformationDialog.DialogBuilder(CourseRecordListActivity.this);
                            unavailableDialog = dialogBuilder
                                    .setMainTitle("系统提示")
                                    .setTitle2("该课程无法补学")
                                    .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            unavailableDialog.dismiss();
                                        }
                                    }).build();
                            unavailableDialog.show();
                        }
                    }
                }
            }
        });

        // Reload hides the state view and shows the spinner, then checks isNetworkAvailable() again before
        // requesting. On false it restores the network-error state at once.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                if (NetworkUtils.isNetworkAvailable()) {
                    loadRecords();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
    }

    /**
     * Bound to the back button; it closes the page.
     */
    @OnClick(R.id.course_record_back)
    public void onClick() {
        finish();
    }

    /**
     * Runs when the activity comes back after being stopped, for example after a course or
     * face-verification screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The list is requested again on every restart so that it shows the records as the server
        // now returns them.
        loadRecords();
        // The block below runs only when the "courseRecord" tag is set, which this page does
        // before starting face verification; any other tag leaves AppConstants untouched.
        if (AppConstants.tempString.equals("courseRecord")) {
            // A retryCount other than 1 skips reopening the course but still clears both flags
            // below.
            if (AppConstants.retryCount == 1) {
                if (selectedGroupPos >= 0 && selectedCoursePos >= 0) {
                    //章节结构
                    if (courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getIsChapter() == 1) {
                        Intent intent = new Intent(CourseRecordListActivity.this, CourseMenuListActivity.class);
                        intent.putExtra("courseId", courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getId());
                        intent.putExtra("category", courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getCategory());
                        intent.putExtra("courseName", courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getName());
                        intent.putExtra("isPatchStudy", 1);
                        startActivity(intent);
                    }
                    //图文
                    else if (courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getContentType() == 1) {
                        Intent intent = new Intent(CourseRecordListActivity.this, GraphicTextbookDetailActivity.class);
                        intent.putExtra("menu", (Serializable) null);
                        intent.putExtra("category", courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getCategory());
                        intent.putExtra("chapterPostion", -1);
                        intent.putExtra("sectionPostion", -1);
                        intent.putExtra("courseId", courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getId());
                        intent.putExtra("courseName", courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getName());
                        intent.putExtra("isPatchStudy", 1);
                        startActivity(intent);
                    }
                    //视频
                    else if (courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getContentType() == 3) {
                        Intent intent = new Intent(CourseRecordListActivity.this, VideoTextbookDetailActivity.class);
                        intent.putExtra("menu", (Serializable) null);
                        intent.putExtra("category", courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getCategory());
                        intent.putExtra("chapterPostion", -1);
                        intent.putExtra("sectionPostion", -1);
                        intent.putExtra("courseId", courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getId());
                        intent.putExtra("courseName", courseRecords.get(selectedGroupPos).getStudentCourses().get(selectedCoursePos).getName());
                        intent.putExtra("isPatchStudy", 1);
                        startActivity(intent);
                    }
                }
            }
            // Clearing the count and tag means a later restart without a new face flow does not
            // reopen the course.
            AppConstants.retryCount = 0;
            AppConstants.tempString = "";
        }
    }
}
