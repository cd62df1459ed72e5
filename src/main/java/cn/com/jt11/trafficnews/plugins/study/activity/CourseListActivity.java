/*
 * Shows the user's course list for a training, loaded from the course server, and sends each tap
 * to a payment, face check, chapter menu, reading or video page, signature or practice screen.
 * onCreate binds the views, wires the adapter callbacks, requests the list in mode 2 and builds
 * the daily-limit dialog ahead of time. Each successful response refills the shared course list
 * and stores flags in fields that the click handlers read later: fee, pay ban, daily limit, cost
 * mode, explanation text and link. Before leaving for face verification, the code writes shared
 * values in AppConstants. onRestart reloads in mode 1 and, when those values show a passed check,
 * opens the course at the remembered position.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.plugins.face.activity.FaceLivenessExpActivity;
import cn.com.jt11.trafficnews.plugins.face.camera.FaceCameraExpActivity;
import cn.com.jt11.trafficnews.plugins.study.StudyBaseActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.CourseListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;

import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表
 */
public class CourseListActivity extends StudyBaseActivity {
    @BindView(R.id.course_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.course_list_back)
    ImageButton mBack;
    @BindView(R.id.course_list_note)
    ImageView mNote;
    @BindView(R.id.course_list_top)
    AutoRelativeLayout mTop;
    @BindView(R.id.course_list_total_length)
    TextView mTotalLength;
    @BindView(R.id.course_list_completed)
    TextView mCompleted;
    @BindView(R.id.course_list_multi)
    MultiStateView mMulti;
    @BindView(R.id.course_list_loading)
    ImageView mLoading;
    /**
     * Built once in initRecyclerView around courseList, which is later refilled in place so the
     * adapter keeps showing the same list object.
     */
    private CourseListAdapter adapter;
    private List<CourseListBean.DataBean.CourseInfoBean> courseList;
    private Dialog noteDialog;
    private CheckInformationDialog finishedDialog;
    /**
     * Stays -1 until the first tap that reaches the non-fee branch; onRestart only reopens a
     * course when this is 0 or more.
     */
    private int selectedPosition = -1;//点击的位置
    private int maxStudyDuration;//每天学习时长
    /**
     * Starts at -1, so before any response arrives a tap never shows the daily-limit dialog, which
     * needs exactly 0.
     */
    private int isStudy = -1;//0已学完
    private CheckInformationDialog faceDialog;
    private String contactPerson;//负责人姓名
    private String phone;//负责人电话
    /**
     * Only read when isFee is 1: 1 shows the contact dialog instead of the purchase dialog.
     */
    private int isProhibitPay;//是否禁止支付
    private CheckInformationDialog contactDialog;
    private CheckInformationDialog autographDialog;
    private ImageDialog buyDialog;
    private int isFee;
    /**
     * Picks the order screen in the purchase dialog: 4 opens ContinuingPayOrderActivity and
     * anything else opens TaskPayOrderActivity.
     */
    private int costMode;//收费模式
    private String courseExplain;//弹框内容
    private String isJumpLink; //是否跳转页面 1跳转 0不跳转
    private String linkUrl; //跳转页面地址
    private String trainTitle;//培训名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        // These flags let the layout extend under the status bar while keeping stable insets.
        int i = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(i);
        ButterKnife.bind(this);
        initRecyclerView();
        // Mode 2 lets the unsigned-courses dialog appear; only mode 1, used from onRestart,
        // suppresses it.
        loadCourseList(2);
        // Built before any data arrives, so its first title uses maxStudyDuration of 0; the item
        // click sets the title again with the loaded value before showing it.
        showFinishedDialog();
    }


    /**
     * Runs one list request, or shows the offline state straight away when there is no network.
     * The mode argument only decides whether the unsigned-signature dialog may pop up: any value
     * except 1 allows it. Responses arrive through the BaseView callbacks below. Each callback
     * hides the loading image first and swallows any exception after printing it, so a bad payload
     * leaves the screen as it was instead of crashing.
     */
    private void loadCourseList(final int mode) {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            DataPresenter<CourseListBean> presenter = new DataPresenter<CourseListBean>(new BaseView<CourseListBean>() {
                @Override
                public void showData(CourseListBean bean) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        // Only result code "1000" counts as success; any other code shows the
                        // service-error state with a reload button.
                        if ("1000".equals(bean.getResultCode())) {
                            isProhibitPay = bean.getData().getIsProhibitPay();
                            contactPerson = bean.getData().getContactPerson();
                            isStudy = bean.getData().getIsStudy();
                            maxStudyDuration = bean.getData().getMaxStudyDuration();
                            phone = bean.getData().getPhone();
                            trainTitle = bean.getData().getTrainTitle();
                            mNote.setVisibility(View.VISIBLE);
                            // The list object handed to the adapter is cleared and refilled rather
                            // than replaced, then the adapter is told to redraw.
                            courseList.clear();
                            courseList.addAll(bean.getData().getCourseInfo());
                            adapter.notifyDataSetChanged();
                            // The header with task name, total required duration and completed
                            // duration is shown only when isTask is 1, otherwise it is hidden.
                            if (bean.getData().getIsTask() == 1) {
                                mTop.setVisibility(View.VISIBLE);
                                mTotalLength.setText(bean.getData().getTaskName() + SystemUtils.formatDurationChinese(bean.getData().getStudyTaskTotal(), true));
                                mCompleted.setText("已完成" + SystemUtils.formatDurationChinese(bean.getData().getUserStudyTaskTotal(), true));
                            } else {
                                mTop.setVisibility(View.GONE);
                            }
                            isFee = bean.getData().getIsFee();
                            costMode = bean.getData().getCostMode();
                            courseExplain = bean.getData().getCourseExplain();
                            isJumpLink = bean.getData().getIsJumpLink();
                            linkUrl = bean.getData().getLinkUrl();
                            // A server popup with status 1 or 2 wins over the first-visit
                            // explanation. For example, popStatus 0 with isFirst 1 shows
                            // courseExplain as a dismissible status-2 note. popStatus 1 shows
                            // popMsg, and confirming it closes this screen.
                            if (bean.getData().getPopStatus() == 1 || bean.getData().getPopStatus() == 2) {
                                showNoteDialog(bean.getData().getPopMsg(), bean.getData().getPopStatus(), isJumpLink, linkUrl);
                            } else if (bean.getData().getIsFirst() == 1) {
                                showNoteDialog(courseExplain, 2, isJumpLink, linkUrl);
                            }
                            // An empty course list shows the empty-content state with its button
                            // hidden, so no reload is offered.
                            if (courseList.size() == 0) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                mMulti.setButtonVisibility(View.GONE);
                            }
                            // The batch signature dialog needs both the course names and the
                            // course ids to be non-empty. It is skipped in mode 1, so returning
                            // from another screen does not show it again.
                            if (!TextUtils.isEmpty(bean.getData().getCourseNames()) && !TextUtils.isEmpty(bean.getData().getCourseIds())) {
                                if (mode != 1) {
                                    showUnsignedDialog(bean.getData().getCourseNames(), bean.getData().getCourseIds());
                                }
                            }
                        } else {
                            // Non-success codes show the service-error state, whose reload button
                            // calls loadCourseList(2) via the listener set in initRecyclerView.
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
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
            // The user id read from shared preferences is the only request parameter, and the
            // response is parsed into CourseListBean.
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/list/v2", params, false, CourseListBean.class);
        } else {
            // With no network, no request is made, and the offline message is shown with a reload
            // button.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void initRecyclerView() {
        courseList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseListAdapter(this, courseList);
        mRecyclerview.setAdapter(adapter);
        // The adapter reports three kinds of taps: the row itself, the signature label and the
        // practice button. Each is handled against courseList and the fields filled by the last
        // response.
        adapter.setOnCourseActionListener(new CourseListAdapter.OnCourseActionListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Fee-based trainings never open a course from here. A pay ban (isProhibitPay 1)
                // shows the contact person and phone, and otherwise a purchase prompt is shown.
                if (isFee == 1) {
                    if (isProhibitPay == 1) {
                        CheckInformationDialog.DialogBuilder dialogBuilder = new CheckInformationDialog.DialogBuilder(CourseListActivity.this);
                        contactDialog = dialogBuilder.setMainTitle("系统提示").setTitle2("您没有当前系统学习权限").setSubTitle("需要学习，  请联系").setThirdTitle(contactPerson + " " + phone).setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                            @Override
                            public void onClick2() {
                                // ACTION_DIAL opens the dialer with the contact's number filled
                                // in; the user still has to place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                contactDialog.dismiss();
                            }
                        }).build();
                        contactDialog.show();
                    } else {
                        // Any earlier purchase dialog is dismissed before a new one is built, so
                        // repeated taps leave only one on screen.
                        if (buyDialog != null) {
                            buyDialog.dismiss();
                        }
                        // 实例化自定义对话框实例
                        buyDialog = new ImageDialog.Builder(CourseListActivity.this)
                                .setTitle("\n\n您尚未购买课程\n\n无法使用学习功能\n\n")
                                .setLeftButton("稍后继续", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        buyDialog.dismiss();
                                    }
                                }).setRightButton("去购买", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        Intent intent;
                                        if (costMode == 4) {
                                            intent = new Intent(CourseListActivity.this, ContinuingPayOrderActivity.class);
                                        } else {
                                            intent = new Intent(CourseListActivity.this, TaskPayOrderActivity.class);
                                        }
                                        // costMode is passed as a String extra, for example 4
                                        // becomes "4".
                                        intent.putExtra("costMode", "" + costMode);
                                        startActivity(intent);
                                        buyDialog.dismiss();
                                    }
                                }).setCancelable(false).create();
                        buyDialog.show();
                    }
                } else {
                    // Remembered before any of the checks below so onRestart can reopen this
                    // course after face verification.
                    selectedPosition = position;
                    // isStudy 0 means today's allowance is used up. The title is set again here
                    // because the dialog was built before maxStudyDuration was loaded; with 30
                    // loaded, it reads 30 minutes.
                    if (isStudy == 0) {//0已学完
                        //已学完
                        finishedDialog.setTitle("每天最多可观看" + maxStudyDuration + "分钟，今日学时已完成，请明天再来学习");
                        finishedDialog.show();
                    } else if (courseList.get(position).getIsFirstFace() == 1) {//部分课程第一次点击时需要人脸识别
                        CheckInformationDialog.DialogBuilder dialogBuilder = new CheckInformationDialog.DialogBuilder(CourseListActivity.this);
                        faceDialog = dialogBuilder.setMainTitle("系统提示").setTitle2("为了更好的提高学习效果").setSubTitle("请进行人脸识别验证").setThirdTitle("否则将无法继续学习").setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                            @Override
                            public void onClick2() {
                                // Resetting retryCount and tagging tempString as "course" before
                                // leaving is what onRestart checks to tell that this screen
                                // started the face flow.
                                AppConstants.retryCount = 0;
                                AppConstants.tempString = "course";
                                Intent intent;
                                // A stored isPhotograph of 1 picks the camera capture screen; any
                                // other value, including a missing one read as -1, picks the
                                // liveness screen.
                                if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                    intent = new Intent(CourseListActivity.this, FaceCameraExpActivity.class);
                                } else {
                                    intent = new Intent(CourseListActivity.this, FaceLivenessExpActivity.class);
                                }
                                intent.putExtra("ownerType", "1");
                                intent.putExtra("subUseType", 1);
                                intent.putExtra("courseId", courseList.get(position).getId());
                                // selectedPosition equals position here, since it was set at the
                                // start of this branch.
                                intent.putExtra("category", courseList.get(selectedPosition).getCategory());
                                startActivity(intent);
                                faceDialog.dismiss();
                            }
                        }).build();
                        faceDialog.show();
                    } else if (courseList.get(position).getIsChapter() == 1) {//点击的课程多级，再次进入多级页面
                        Intent intent = new Intent(CourseListActivity.this, CourseMenuListActivity.class);
                        intent.putExtra("courseId", courseList.get(position).getId());
                        intent.putExtra("category", courseList.get(position).getCategory());
                        intent.putExtra("courseName", courseList.get(position).getName());
                        startActivity(intent);
                    } else {
                        if (courseList.get(position).getContentType() == 1) {//图文
                            Intent intent = new Intent(CourseListActivity.this, GraphicTextbookDetailActivity.class);
                            // No menu is passed and both chapter and section positions are -1 when
                            // a course is opened straight from this list.
                            intent.putExtra("menu", (Serializable) null);
                            intent.putExtra("category", courseList.get(position).getCategory());
                            intent.putExtra("chapterPostion", -1);
                            intent.putExtra("sectionPostion", -1);
                            intent.putExtra("courseId", courseList.get(position).getId());
                            intent.putExtra("courseName", courseList.get(position).getName());
                            startActivity(intent);
                        } else if (courseList.get(position).getContentType() == 3) {//视频
                            Intent intent = new Intent(CourseListActivity.this, VideoTextbookDetailActivity.class);
                            intent.putExtra("menu", (Serializable) null);
                            intent.putExtra("category", courseList.get(position).getCategory());
                            intent.putExtra("chapterPostion", -1);
                            intent.putExtra("sectionPostion", -1);
                            intent.putExtra("courseId", courseList.get(position).getId());
                            intent.putExtra("courseName", courseList.get(position).getName());
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onSignatureClick(String text, int position) {
                // The action is chosen by the label text the adapter passes in, so only "未签名" and
                // "写心得" do anything.
                if (text.equals("未签名")) {
                    //体验课签字前提示写心得
                    if (courseList.get(position).getIsExperience() == 1 && courseList.get(position).getIsUserExperience() == 0) {
                        Intent intent = new Intent(CourseListActivity.this, LearningExperienceActivity.class);
                        intent.putExtra("courseId", courseList.get(position).getId());
                        intent.putExtra("studyId", courseList.get(position).getStudyId());
                        intent.putExtra("title", trainTitle);
                        startActivity(intent);
                    }

                    Intent intent = new Intent(CourseListActivity.this, AutographActivity.class);
                    intent.putExtra("courseId", courseList.get(position).getId());
                    intent.putExtra("category", courseList.get(position).getCategory());
                    startActivity(intent);
                } else if (text.equals("写心得")) {
                    Intent intent = new Intent(CourseListActivity.this, LearningExperienceActivity.class);
                    intent.putExtra("courseId", courseList.get(position).getId());
                    intent.putExtra("studyId", courseList.get(position).getStudyId());
                    intent.putExtra("title", trainTitle);
                    startActivity(intent);
                }
            }

            @Override
            public void onPracticeClick(View view, final int position) {
                // Practice opens only when the course has at least one question and a non-null
                // progress string parsing to more than 0. For example, 5 questions with progress
                // "20" opens it, and progress "0" does not. The progress string must be a plain
                // integer for the parse.
                if (courseList.get(position).getQuestionTotal() > 0 && courseList.get(position).getProgress() != null && Integer.parseInt(courseList.get(position).getProgress()) > 0) {

                    Intent intent = new Intent(CourseListActivity.this, PracticeActivity.class);
                    intent.putExtra("practiceCode", "课后练习");
                    intent.putExtra("courseId", courseList.get(position).getId());
                    intent.putExtra("chapterId", "");
                    intent.putExtra("sectionId", "");
                    // Practice is launched for the whole course, so chapter and section ids are
                    // empty and isSign and isLast are 0.
                    intent.putExtra("isSign", 0);
                    intent.putExtra("category", courseList.get(position).getCategory());
                    intent.putExtra("isLast", 0);
                    startActivity(intent);
                }
            }
        });
        // The error-state button hides itself, shows the loading image again and repeats the
        // request in mode 2.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCourseList(2);
            }
        });
    }

    /**
     * 签字不全弹框
     *
     * @param courseId 签字不全课程的courseId
     */
    private void showUnsignedDialog(String courseNames, final String courseId) {
        // Lists the courses that were studied but not signed. Its confirm button sends every
        // course id from the response to the signature screen in batch mode (isBatch 1) with an
        // empty category.
        CheckInformationDialog.DialogBuilder dialogBuilder = new CheckInformationDialog.DialogBuilder(CourseListActivity.this);
        autographDialog = dialogBuilder.setMainTitle("您有课程未签字").setTitle2("以下课程已完成学习，未进行签字！\n" + courseNames + "\n请及时补签，否则影响您的学习完成进度及学习记录；").setCloseVisible(false).setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
            @Override
            public void onClick2() {
                autographDialog.dismiss();
            }
        }).setRightButton("去签字", new CheckInformationDialog.ButtonListener() {
            @Override
            public void onClick2() {
                autographDialog.dismiss();
                Intent intent = new Intent(CourseListActivity.this, AutographActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("category", "");
                intent.putExtra("isBatch", 1);
                startActivity(intent);
            }
        }).build();
        // Back presses and outside taps cannot close it, so the user must pick cancel or sign.
        autographDialog.setCancelable(false);
        autographDialog.setCanceledOnTouchOutside(false);
        autographDialog.show();
    }

    /**
     * Builds the daily-limit dialog once; only its title is updated later before each show. It can
     * only be closed with its own button.
     */
    private void showFinishedDialog() {
        CheckInformationDialog.DialogBuilder dialogBuilder = new CheckInformationDialog.DialogBuilder(CourseListActivity.this);
        finishedDialog = dialogBuilder.setMainTitle("今儿课时已学完").setTitle2("每天最多可观看" + maxStudyDuration + "分钟，今日学时已完成，请明天再来学习").setCloseVisible(false).setLeftButton("确定", new CheckInformationDialog.ButtonListener() {
            @Override
            public void onClick2() {
                finishedDialog.dismiss();
            }
        }).build();
        finishedDialog.setCanceledOnTouchOutside(false);
        finishedDialog.setCancelable(false);
    }


    /**
     * 说明小弹窗, 跳转页面是否跳转，跳转页面地址
     */
    public void showNoteDialog(final String text, final int status, final String isJumpLink, final String linkUrl) {
        // One Dialog instance is reused, and its content view is inflated again and replaced on
        // every call, so the listeners always use the latest text, status and link.
        if (noteDialog == null) {
            noteDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        }
        noteDialog.setCanceledOnTouchOutside(false);
        View note = LayoutInflater.from(this).inflate(R.layout.course_note_dialog, null);
        TextView content = (TextView) note.findViewById(R.id.course_note_dialog_content);
        // A newline and space are added after the text, leaving a blank line at the end of the
        // note.
        content.setText(text + "\n ");
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text opens the link in a viewer app only when isJumpLink is exactly "1" and
                // linkUrl is non-empty; a null flag simply does nothing.
                if ("1".equals(isJumpLink) && !TextUtils.isEmpty(linkUrl)) {
                    Uri uri = Uri.parse(linkUrl);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
        TextView define = (TextView) note.findViewById(R.id.course_note_dialog_define);
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 1 marks a blocking notice: confirming it also closes this screen. Status
                // 2 only closes the dialog.
                noteDialog.dismiss();
                if (status == 1) {
                    finish();
                }
            }
        });
        noteDialog.getWindow().setGravity(Gravity.CENTER);
        // The content is given the full display width and a match-parent height.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams dialog_params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        noteDialog.setContentView(note, dialog_params);
        // Only status 1 makes the dialog ignore back presses; outside taps are already turned off
        // above for every status.
        if (status == 1) {
            noteDialog.setCancelable(false);
            noteDialog.setCanceledOnTouchOutside(false);
        }
        // Any exception from showing the dialog is printed and ignored.
        try {
            noteDialog.show();
            noteDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.course_list_back, R.id.course_list_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_list_back:
                finish();
                break;
            case R.id.course_list_note:
                // The note icon re-shows the explanation from the last response as a dismissible
                // status-2 dialog, with the same link rule.
                showNoteDialog(courseExplain, 2, isJumpLink, linkUrl);
                break;
        }
    }

    @Override
    protected void onRestart() {
        // The list is refreshed in mode 1, so the unsigned dialog does not reappear. The request
        // is asynchronous, so the check below still reads the list already on screen.
        super.onRestart();
        // 重新加载课程列表
        loadCourseList(1);
        //人脸识别回调
        if (AppConstants.tempString.equals("course")) {
            // A retryCount of exactly 1 after the face flow is what reopens the remembered course.
            // The routing matches the tap handler: chapter menu, then content type 1 or 3.
            if (AppConstants.retryCount == 1) {
                if (selectedPosition >= 0) {
                    if (courseList.get(selectedPosition).getIsChapter() == 1) {//点击的课程多级，再次进入多级页面
                        Intent intent = new Intent(CourseListActivity.this, CourseMenuListActivity.class);
                        intent.putExtra("courseId", courseList.get(selectedPosition).getId());
                        intent.putExtra("category", courseList.get(selectedPosition).getCategory());
                        intent.putExtra("courseName", courseList.get(selectedPosition).getName());
                        startActivity(intent);
                    } else {
                        if (courseList.get(selectedPosition).getContentType() == 1) {//图文
                            Intent intent = new Intent(CourseListActivity.this, GraphicTextbookDetailActivity.class);
                            intent.putExtra("menu", (Serializable) null);
                            intent.putExtra("category", courseList.get(selectedPosition).getCategory());
                            intent.putExtra("chapterPostion", -1);
                            intent.putExtra("sectionPostion", -1);
                            intent.putExtra("courseId", courseList.get(selectedPosition).getId());
                            intent.putExtra("courseName", courseList.get(selectedPosition).getName());
                            startActivity(intent);
                        } else if (courseList.get(selectedPosition).getContentType() == 3) {//视频
                            Intent intent = new Intent(CourseListActivity.this, VideoTextbookDetailActivity.class);
                            intent.putExtra("menu", (Serializable) null);
                            intent.putExtra("category", courseList.get(selectedPosition).getCategory());
                            intent.putExtra("chapterPostion", -1);
                            intent.putExtra("sectionPostion", -1);
                            intent.putExtra("courseId", courseList.get(selectedPosition).getId());
                            intent.putExtra("courseName", courseList.get(selectedPosition).getName());
                            startActivity(intent);
                        }
                    }
                }
            }
            // Both shared values are cleared whenever the face flow was started from here, whether
            // it passed or not, so later restarts do not reopen the course.
            AppConstants.retryCount = 0;
            AppConstants.tempString = "";
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a plain string on the default EventBus when this screen is destroyed, for any
        // subscriber listening for that text.
        EventBus.getDefault().post("refreshrPrimevalStudy");
    }
}
