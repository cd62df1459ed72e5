/*
 * Plays one chapter or section video of a course, tracks how far the learner has watched, and
 * reports that progress to the course server. The intent extras pass in a course menu and a
 * starting chapter and section; loadVideoContent fetches the item's video and rules, and the
 * player's state and progress callbacks then drive reporting, daily-limit stops, face-verification
 * prompts, unlocking the next menu entries, after-class exercises and the end-of-course screens.
 * State is shared through fields: the menu callbacks, the player callbacks and the server
 * responses all read and change chapterPosition, sectionPosition, chapterId, sectionId,
 * videoProgress and the face-check flags. A second tab lists the course's questions page by page
 * and lets the learner post one through a dialog.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.TabLayoutUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.face.activity.FaceLivenessExpActivity;
import cn.com.jt11.trafficnews.plugins.face.camera.FaceCameraExpActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.StudyBaseActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.CourseQAListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.VideoTextbookMenuAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseMenuListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseQAListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.TextbookDetailBean;
import cn.com.jt11.trafficnews.plugins.study.view.VideoTextbookVideoView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZMediaManager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class VideoTextbookDetailActivity extends StudyBaseActivity {
    /**
     * Tapping this bottom bar goes through onViewClicked to exitStudy, which saves progress and
     * closes this screen and the course menu screen.
     */
    @BindView(R.id.video_textbook_bottom)
    AutoLinearLayout mQuit;
    @BindView(R.id.video_textbook_detail_title)
    TextView mDetailTitle;
    @BindView(R.id.video_textbook_detail_layout)
    AutoRelativeLayout mDetailLayout;
    @BindView(R.id.video_textbook_detail_content)
    TextView mDetailContent;
    /**
     * Made visible only when no menu bean came with the intent, showing an empty-chapters state
     * with its button hidden.
     */
    @BindView(R.id.video_textbook_menu_null)
    MultiStateView mMenuNull;
    @BindView(R.id.video_textbook_menu_recyclerview)
    RecyclerView mMenuRecyclerview;
    @BindView(R.id.video_textbook_menu_layout)
    AutoRelativeLayout mMenuLayout;
    @BindView(R.id.video_textbook_qa_quiz)
    ImageView mQaQuiz;
    @BindView(R.id.video_textbook_qa_recyclerView)
    RecyclerView mQaRecyclerView;
    /**
     * Pull-to-refresh and load-more container for the question list; its listener, set in
     * initQaPanel, drives loadQaList and the paging in pageNum.
     */
    @BindView(R.id.video_textbook_qa_springView)
    SpringView mQaSpringView;
    @BindView(R.id.video_textbook_qa_multi)
    MultiStateView mQaMulti;
    @BindView(R.id.video_textbook_qa_layout)
    AutoRelativeLayout mQaLayout;
    @BindView(R.id.video_textbook_qa_loading)
    ImageView mQaLoading;
    @BindView(R.id.video_textbook_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.video_textbook_video)
    VideoTextbookVideoView mVideo;
    //提问列表
    private List<CourseQAListBean.DataBean.ListBean> qaList;
    /**
     * Built over qaList in initQaPanel, so changes to that list followed by notifyDataSetChanged
     * are what redraw the question rows.
     */
    private CourseQAListAdapter qaAdapter;
    private LoadMoreFooter loadMoreFooter;
    /**
     * One-based page number sent to the question list request; it moves forward only after a page
     * actually adds rows and is reset to 1 on pull-to-refresh.
     */
    private int pageNum = 1;
    private CheckInformationDialog faceDialog;
    private CheckInformationDialog finishDialog;
    /**
     * Created once by initQuizDialog and opened either by the quiz icon or by the empty-state
     * button labelled for asking a question.
     */
    private Dialog quizDialog;
    private EditText quizEditText;
    /**
     * Set from the content response; while it is 0 the progress listener checks the daily-limit
     * stop and allows the random face check.
     */
    private int isFinish;//0没完成 1完成
    /**
     * Copied from the content response and inserted as-is into the daily-limit dialog text as a
     * count of minutes.
     */
    private long maxStudyDuration;
    private String videoUrl;
    /**
     * Besides the server value, set to 1 locally as soon as the end-of-item face screen is
     * launched, so later completion events do not prompt for it again.
     */
    private int isEndFace;//最后一次人脸识别的状态
    /**
     * Playback position in milliseconds at which the single random face check fires; only
     * meaningful while randomFaceState is 1.
     */
    private int randomFacePosition;
    private int randomFaceState;//0:未开始 1:开始生成  2:生成结束并判断
    /**
     * Last known playback position in milliseconds, sent with each progress report; the progress
     * listener updates it on every tick and a content load resets it to 0.
     */
    private long videoProgress;
    /**
     * When 3, a successful progress report also closes this screen and the course menu screen;
     * exitStudy is what sets it.
     */
    private int exitType;
    private Random random;
    //已学习的最大视频进度
    private long studyProgressMax;
    private int isSign;
    /**
     * Milliseconds of study still allowed for this item as sent by the server; -1 until a content
     * load provides a value, and the daily-limit check is skipped while it is -1.
     */
    private long remainStudyDuration = -1;
    /**
     * Holds the same chapter objects as the menu bean, so status changes made here also change
     * what the menu adapter draws; filled only when a menu bean is present.
     */
    private List<CourseMenuListBean.DataBean.ChaptersBean> chapters;
    private VideoTextbookMenuAdapter menuAdapter;
    /**
     * Course menu passed through the intent extra named menu; when it is null no menu is shown and
     * the status cascades that follow a completed item are skipped.
     */
    private CourseMenuListBean menuBean;

    private int isExercises;//0:不需要课后练习，1:需要课后练习
    private ImageDialog practiceDialog;
    private int isFinishFace;//0:不需要人脸识别，1,需要人脸识别
    /**
     * When 1 and isUserExperience is 0, the end-of-course flow opens the learning-experience
     * screen and passes the flag on to the exercises screen.
     */
    private int isExperience;
    /**
     * Two values are handled here: 1 schedules one random face check per content load, and 3 asks
     * for a check every checkIntervalMs of playback plus one at the end of the item.
     */
    private int isRandomFace;
    /**
     * Furthest position already studied; both kinds of face check fire only at or beyond it, so
     * replaying watched parts does not trigger them.
     */
    private long maxVideoProgress;
    //人脸识别检查间隔（毫秒）
    private int checkIntervalMs = 900000;
    /**
     * Set by exitStudy so that the focus loss caused by finishing does not send a second progress
     * report from onWindowFocusChanged.
     */
    private boolean isExiting = false;

    /**
     * Sent to the face-verification screens with the chapter and section ids; filled from each
     * content response.
     */
    private String taskId = "";
    private String studyId = "";//体验学习的
    private String courseId = "";//课件id
    private String chapterId = "";//章id
    private String sectionId = "";//节id
    /**
     * Index into chapters of the item now playing; it and sectionPosition change only after a
     * content load succeeds, so menu clicks still see the previous item while reporting it.
     */
    private int chapterPosition;
    /**
     * Index of the playing section within its chapter, or -1 when the playing item is a chapter
     * without sections.
     */
    private int sectionPosition;
    private String trainTitle = "";
    private int isUserExperience;
    /**
     * Created in initMenuAndVideo and set to null in onDestroy, which is why the response
     * callbacks check it for null before dismissing.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Shown when a face screen would be opened without any chapter or section id; its only button
     * closes this screen and the course menu screen.
     */
    private CheckInformationDialog timeoutDialog2;

    private void showCourseFinishedDialog() {
        // Built with no close icon and only one button, so the learner can leave the dialog only
        // by closing this screen and the course menu.
        finishDialog = new CheckInformationDialog.DialogBuilder(this)
                .setMainTitle("今儿课时已学完")
                .setTitle2("每天最多可观看" + maxStudyDuration + "分钟，今日学时已完成，请明天再来学习")
                .setCloseVisible(false)
                .setLeftButton("确定", new CheckInformationDialog.ButtonListener() {
                    @Override
                    public void onClick2() {
                        finishDialog.dismiss();
                        ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                        finish();
                    }
                })
                .build();
        // Blocking back and outside taps keeps the dialog from being dismissed while playback has
        // been released, which would leave the learner on a stopped player.
        finishDialog.setCanceledOnTouchOutside(false);
        finishDialog.setCancelable(false);
        finishDialog.show();
    }

    //上报课程学习进度
    private void reportStudyProgress(int flag) {
        // flag is sent as isFinish: 1 reports the item done, 0 only saves progress. Offline,
        // nothing is sent or kept for later; a toast is shown and loadingDialog is closed.
        if (NetworkUtils.isConnected()) {
            // The ids are read from the fields at call time, so callers that switch items must
            // report before they overwrite chapterId and sectionId, as the menu click handlers do.
            Map<String, String> params = new HashMap<>();
            params.put("courseId", courseId);
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("chapterId", chapterId);
            params.put("sectionId", sectionId);
            // The category extra defaults to 0 when the intent lacks it; it is sent as a string
            // like every other parameter.
            params.put("category", getIntent().getIntExtra("category", 0) + "");
            // Sent in milliseconds; it is 0 right after a content load until the first progress
            // tick or a resume seek sets it.
            params.put("videoProgress", videoProgress + "");
            params.put("isFinish", flag + "");
            // The patch-study flag is added only when the intent carries 1; otherwise the key is
            // left out of the request entirely.
            if (getIntent().getIntExtra("isPatchStudy", 0) == 1) {
                params.put("isPatchStudy", "1");
            }
            BaseView<TextbookDetailBean> view = new BaseView<TextbookDetailBean>() {
                @Override
                public void showData(TextbookDetailBean bean) {
                    // The string 1000 is the success result code used by every request in this
                    // screen.
                    if ("1000".equals(bean.getResultCode())) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        //如果是最后一次上报，则需要关掉当前运行的页面
                        if (exitType == 3) {
                            // Closing the course menu screen along with this one returns the
                            // learner past it to whatever screen opened the menu.
                            ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                            finish();
                        }
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Any other result code is shown to the learner in the toast, for example
                        // request failed followed by the code.
                        ToastUtils.showLong("请求失败：" + bean.getResultCode());
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    // The loading dialog is closed on every failure, but a toast appears only for
                    // error code 1; other codes fail silently.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败：1");
                    }
                }

                @Override
                public void showFinish() {

                }
            };
            DataPresenter<TextbookDetailBean> presenter = new DataPresenter<>(view);
            // Sent through the encrypted request helper to the study endpoint under the course
            // server base url; the result arrives in the view callbacks above.
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/study", params, false, TextbookDetailBean.class);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    //提交问题
    private void submitQuestion() {
        // Offline, the question is not sent and the typed text stays in the edit box for another
        // try.
        if (NetworkUtils.isConnected()) {
            // Called only after initMenuAndVideo has created loadingDialog; showFinish and both
            // result callbacks close it again.
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            // The quiz dialog's confirm button has already checked that this text is not empty
            // before calling here.
            params.put("content", quizEditText.getText().toString());
            params.put("courseId", courseId);
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            BaseView<CourseQAListBean> view = new BaseView<CourseQAListBean>() {
                @Override
                public void showData(CourseQAListBean bean) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // On success the input is cleared and a refresh is started, which reloads page
                    // 1 so the new question appears.
                    if ("1000".equals(bean.getResultCode())) {
                        ToastUtils.showLong("发布成功");
                        quizEditText.setText("");
                        // callFresh runs the SpringView refresh listener from initQaPanel, which
                        // resets pageNum to 1 and calls loadQaList.
                        mQaSpringView.callFresh();
                    } else {
                        ToastUtils.showLong("发布失败");
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showLong("发布失败");
                }

                @Override
                public void showFinish() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            };
            DataPresenter<CourseQAListBean> presenter = new DataPresenter<>(view);
            // Posted encrypted to the question endpoint; the response is parsed as the question
            // list bean only to read its result code.
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/courseQuestionAnswer/question", params, false, CourseQAListBean.class);
        } else {
            ToastUtils.showLong("发布失败");
        }
    }

    private void showTimeoutDialog2() {
        // Same close-both-screens action as the other blocking dialogs, reached through the
        // right-hand button.
        timeoutDialog2 = new CheckInformationDialog.DialogBuilder(this)
                .setMainTitle("系统提示")
                .setTitle2("因长时间未操作，请重新进入")
                .setCloseVisible(false)
                .setRightButton("好的", new CheckInformationDialog.ButtonListener() {
                    @Override
                    public void onClick2() {
                        timeoutDialog2.dismiss();
                        ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                        finish();
                    }
                })
                .build();
        // The dialog is shown first and then made non-cancelable; both settings are in place
        // before the learner can touch it.
        timeoutDialog2.show();
        timeoutDialog2.setCanceledOnTouchOutside(false);
        timeoutDialog2.setCancelable(false);
    }

    //加载课件内容
    private void loadVideoContent(final int chapterIndex, int sectionIndex) {
        // Shown before the connectivity check, so the offline branch below must also close it.
        loadingDialog.show();
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            params.put("courseId", courseId);
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // These are the id fields, not the index arguments; callers set chapterId and
            // sectionId before calling so the request names the item being opened.
            params.put("chapterId", chapterId);
            params.put("sectionId", sectionId);
            params.put("category", getIntent().getIntExtra("category", 0) + "");
            // Like the progress report, the content request carries the patch-study flag only when
            // the intent says 1.
            if (getIntent().getIntExtra("isPatchStudy", 0) == 1) {
                params.put("isPatchStudy", "1");
            }
            BaseView<TextbookDetailBean> view = new BaseView<TextbookDetailBean>() {
                @Override
                public void showData(TextbookDetailBean bean) {
                    // Clearing the position first keeps the previous item's progress from being
                    // reported against the new one if this load stops early.
                    videoProgress = 0;
                    try {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if ("1000".equals(bean.getResultCode())) {
                            //设置属性做展示判断
                            chapterPosition = chapterIndex;
                            sectionPosition = sectionIndex;
                            // The description goes to the detail tab's text view.
                            mDetailContent.setText(bean.getData().getVideoDescribe());
                            isExperience = bean.getData().getIsExperience();
                            isUserExperience = bean.getData().getIsUserExperience();
                            studyId = bean.getData().getStudyId();
                            trainTitle = bean.getData().getTrainTitle();
                            // studyProgressMax and maxVideoProgress both take the server's
                            // furthest studied position; the first feeds the daily limit, the
                            // second gates face checks.
                            studyProgressMax = bean.getData().getMaxVideoProgress();
                            isFinish = bean.getData().getIsFinish();
                            maxStudyDuration = bean.getData().getMaxStudyDuration();
                            taskId = bean.getData().getTaskId();
                            isEndFace = bean.getData().getIsEndFace();
                            // Without a video url nothing is played, but the face and sign
                            // settings below are still read from the response.
                            if (!TextUtils.isEmpty(bean.getData().getVideoUrl())) {
                                videoUrl = bean.getData().getVideoUrl();
                                HttpLogger.d("videoUrl:::::::::::" + videoUrl);
                                // Any earlier player is released before the new url is set up so
                                // only one video plays.
                                Jzvd.releaseAllVideos();
                                // The key joins course, chapter, section and user id, giving each
                                // learner and item its own key on the video view.
                                VideoTextbookVideoView.currentVideoKey = courseId+chapterId+sectionId+SharedPrefs.getUserString(BaseApplication.getInstance(), "userId");
                                remainStudyDuration = bean.getData().getRemainStudyDuration();
                                // For jump-study items the remaining allowance decides the limit
                                // passed to the view. Example: content 600000 ms, studied 200000
                                // ms, allowance 300000 ms gives 300000 < 400000, so
                                // setUnlimited(0) and a resume progress of 500000; with an
                                // allowance of 500000 or a negative one, setUnlimited(100) is used
                                // instead.
                                if (bean.getData().getIsJumpStudy() == 1) {
                                    if (remainStudyDuration < 0) {
                                        mVideo.setUnlimited(100);
                                    } else if (remainStudyDuration > (bean.getData().getContentTotal() - bean.getData().getMaxVideoProgress())) {
                                        mVideo.setUnlimited(100);
                                    } else {
                                        mVideo.setUnlimited(0);
                                        mVideo.setResumeProgress(bean.getData().getMaxVideoProgress()+remainStudyDuration, bean.getData().getIsFinish());
                                    }
                                } else {
                                    // Items without jump study always get setUnlimited(0) and
                                    // resume from the furthest studied position.
                                    mVideo.setUnlimited(0);
                                    mVideo.setResumeProgress(bean.getData().getMaxVideoProgress(), bean.getData().getIsFinish());
                                }
                                //设置视频播放数据（url,标题，模式）
                                mVideo.setUp(videoUrl, "", 0);
                                // The cover image is loaded with Glide into the player's thumbnail
                                // view while the video prepares.
                                Glide.with(VideoTextbookDetailActivity.this).load(bean.getData().getVideoCover()).into(mVideo.thumbImageView);
                                mVideo.startVideo();
                                // Saved positions of 100 ms or less start at 100 ms. Larger ones
                                // are applied both as seekToInAdvance and through a direct seek,
                                // and copied into videoProgress so the next report carries the
                                // resumed position.
                                if (bean.getData().getVideoProgress() <= 100) {
                                    mVideo.seekToInAdvance=100;
                                    JZMediaManager.seekTo(100);
                                } else {
                                    mVideo.seekToInAdvance=bean.getData().getVideoProgress();
                                    JZMediaManager.seekTo(bean.getData().getVideoProgress());
                                    videoProgress = bean.getData().getVideoProgress();
                                }
                            } else {
                                ToastUtils.showLong("播放地址为空");
                            }
                            isExercises = bean.getData().getIsExercises();
                            isRandomFace = bean.getData().getIsRandomFace();
                            isFinishFace = bean.getData().getIsFinishFace();
                            maxVideoProgress = bean.getData().getMaxVideoProgress();
                            // isSign becomes 1 only when the course requires a signature and the
                            // user has not signed yet; in every other case it is 0.
                            if (bean.getData().getIsSign() == 1) {
                                if (bean.getData().getIsUserSign() == 1) {
                                    isSign = 0;
                                } else {
                                    isSign = 1;
                                }
                            } else {
                                isSign = 0;
                            }
                            // Reset on every load so a check scheduled for the previous item
                            // cannot fire on this one.
                            randomFaceState = 0;
                            if (isRandomFace == 1) {
                                // Spans of 60000 ms or less get no random check.
                                if (bean.getData().getContentTotal() - maxVideoProgress > 60000) {
                                    // Picks a random position in the unwatched span. Example:
                                    // content 600000 ms and studied 200000 ms gives
                                    // nextInt(400000), so the check lands between 200000 and
                                    // 599999 ms.
                                    randomFacePosition = (int) (random.nextInt((int) (bean.getData().getContentTotal() - maxVideoProgress)) + maxVideoProgress);
                                    randomFaceState = 1;
                                }
                            }
                            // Because && binds tighter than ||, this reads as mode 3 with nothing
                            // studied yet, or mode 3 with the item finished but its end check not
                            // done.
                            if (isRandomFace == 3 && maxVideoProgress == 0||
                                    isRandomFace == 3 && isFinish==1&&isEndFace!=1) {
                                CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(VideoTextbookDetailActivity.this);
                                // Cancel closes this screen and the course menu; the learner
                                // cannot continue this item without going through the face screen.
                                faceDialog = builder.setMainTitle("系统提示")
                                        .setTitle2("为了更好的提高学习效果")
                                        .setSubTitle("请进行人脸识别验证")
                                        .setThirdTitle("否则将无法继续学习")
                                        .setCloseVisible(false)
                                        .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                faceDialog.dismiss();
                                                ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                                finish();
                                            }
                                        })
                                        .setRightButton("好的", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                // When the learner confirms, the signature screen is
                                                // opened first if this is the course's last item, a
                                                // signature is still owed and the end check is
                                                // pending.
                                                if (chapters.size() == 0
                                                        && isSign == 1
                                                        && isRandomFace == 3
                                                        && isFinish == 1
                                                        && isEndFace != 1) {
                                                    Intent intent = new Intent(VideoTextbookDetailActivity.this, AutographActivity.class);
                                                    intent.putExtra("courseId", courseId);
                                                    intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                    startActivity(intent);
                                                    ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                                } else if (chapterPosition == chapters.size() - 1
                                                        && isSign == 1
                                                        && isRandomFace == 3
                                                        && isFinish == 1
                                                        && isEndFace != 1) {
                                                    // Because && binds tighter than ||, a null section
                                                    // list alone is enough to open the signature screen
                                                    // here, while an empty list also needs the other
                                                    // conditions.
                                                    if (chapters.get(chapterPosition).getSections() == null
                                                            || chapters.get(chapterPosition).getSections().size() == 0
                                                            && isSign == 1
                                                            && isRandomFace == 3
                                                            && isFinish == 1
                                                            && isEndFace != 1) {
                                                        Intent intent = new Intent(VideoTextbookDetailActivity.this, AutographActivity.class);
                                                        intent.putExtra("courseId", courseId);
                                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                        startActivity(intent);
                                                        ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                                    } else if (sectionPosition == chapters.get(chapterPosition).getSections().size() - 1
                                                            && isSign == 1
                                                            && isRandomFace == 3
                                                            && isFinish == 1
                                                            && isEndFace != 1) {
                                                        Intent intent = new Intent(VideoTextbookDetailActivity.this, AutographActivity.class);
                                                        intent.putExtra("courseId", courseId);
                                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                        startActivity(intent);
                                                        ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                                    }
                                                }
                                                // The stored isPhotograph setting chooses between
                                                // the camera screen and the liveness screen; both
                                                // get owner type 1 and use type 2.
                                                if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                                    Intent intent = new Intent(VideoTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                                    // The camera screen is opened only when at least one
                                                    // of chapterId and sectionId is set; otherwise the
                                                    // timeout dialog is shown and the method returns
                                                    // before faceDialog is dismissed.
                                                    if (!TextUtils.isEmpty(chapterId) || !TextUtils.isEmpty(sectionId)) {
                                                        intent.putExtra("ownerType", "1");
                                                        intent.putExtra("subUseType", 2);
                                                        intent.putExtra("noNext", 1);
                                                        intent.putExtra("courseId", courseId);
                                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                        intent.putExtra("chapterId", chapterId);
                                                        intent.putExtra("sectionId", sectionId);
                                                        // The position type written here is always replaced
                                                        // below: 3 when this is the end-of-item check and 1
                                                        // otherwise.
                                                        intent.putExtra("positionType", "2");
                                                        if (isRandomFace == 3
                                                                && isFinish == 1
                                                                && isEndFace != 1) {
                                                            intent.putExtra("positionType", "3");
                                                            // Marking the end check as done before launching
                                                            // keeps the completion handler from prompting for it
                                                            // again.
                                                            isEndFace = 1;
                                                            // Applies the same menu status cascade as the
                                                            // completion handler in the player listener: the
                                                            // current entry is marked done and the next section
                                                            // or chapter is unlocked.
                                                            if (menuBean != null) {
                                                                if (sectionPosition != -1) {
                                                                    if (chapters.get(chapterPosition).getStatus() != 4) {
                                                                        chapters.get(chapterPosition).getSections().get(sectionPosition).setStatus(2);
                                                                        chapters.get(chapterPosition).getSections().get(sectionPosition).setIsEndFace(1);
                                                                    } else {
                                                                        chapters.get(chapterPosition).getSections().get(sectionPosition).setIsFinish(1);
                                                                    }
                                                                    if (sectionPosition == chapters.get(chapterPosition).getSections().size() - 1) {
                                                                        if (chapters.get(chapterPosition).getStatus() != 4) {
                                                                            chapters.get(chapterPosition).setStatus(2);
                                                                            chapters.get(chapterPosition).setIsEndFace(1);
                                                                        }
                                                                        chapters.get(chapterPosition).setIsFinish(1);
                                                                        if (chapterPosition < chapters.size() - 1) {
                                                                            chapters.get(chapterPosition).getSections().get(sectionPosition).setIsFinish(1);
                                                                            if (chapters.get(chapterPosition).getStatus() != 4) {
                                                                                chapters.get(chapterPosition + 1).setStatus(1);
                                                                            }
                                                                            if (chapters.get(chapterPosition + 1).getSections() != null && chapters.get(chapterPosition + 1).getSections().size() > 0) {
                                                                                if (chapters.get(chapterPosition + 1).getSections().get(0).getStatus() != 4) {
                                                                                    chapters.get(chapterPosition + 1).getSections().get(0).setStatus(1);
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        chapters.get(chapterPosition).getSections().get(sectionPosition).setIsFinish(1);
                                                                        if (chapters.get(chapterPosition).getStatus() == 4) {

                                                                        } else if (chapters.get(chapterPosition).getStatus() == 2) {

                                                                        } else {
                                                                            chapters.get(chapterPosition).setStatus(1);
                                                                        }
                                                                        if (chapters.get(chapterPosition).getSections().get(sectionPosition + 1).getStatus() == 4) {

                                                                        } else if (chapters.get(chapterPosition).getSections().get(sectionPosition + 1).getStatus() == 2) {

                                                                        } else {
                                                                            chapters.get(chapterPosition).getSections().get(sectionPosition + 1).setStatus(1);
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (chapters.get(chapterPosition).getStatus() != 4) {
                                                                        chapters.get(chapterPosition).setStatus(2);
                                                                        chapters.get(chapterPosition).setIsEndFace(1);
                                                                    }
                                                                    chapters.get(chapterPosition).setIsFinish(1);
                                                                    if (chapterPosition < chapters.size() - 1) {
                                                                        if (chapters.get(chapterPosition + 1).getStatus() != 4) {
                                                                            chapters.get(chapterPosition + 1).setStatus(1);
                                                                        }
                                                                        if (chapters.get(chapterPosition + 1).getSections() != null && chapters.get(chapterPosition + 1).getSections().size() > 0 && chapters.get(chapterPosition + 1).getSections().get(0).getStatus() != 4) {
                                                                            chapters.get(chapterPosition + 1).getSections().get(0).setStatus(1);
                                                                        }
                                                                    }
                                                                }
                                                                // Redraws the whole menu because several chapter and
                                                                // section rows may have changed.
                                                                menuAdapter.notifyDataSetChanged();
                                                            }
                                                        } else {
                                                            intent.putExtra("positionType", "1");
                                                        }
                                                        intent.putExtra("taskId", taskId);
                                                        startActivity(intent);

                                                    } else {
                                                        showTimeoutDialog2();
                                                        return;
                                                    }
                                                } else {
                                                    // The liveness screen is launched without checking
                                                    // the ids, unlike the camera branch.
                                                    Intent intent = new Intent(VideoTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                                    intent.putExtra("ownerType", "1");
                                                    intent.putExtra("subUseType", 2);
                                                    intent.putExtra("noNext", 1);
                                                    intent.putExtra("courseId", courseId);
                                                    intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                    intent.putExtra("chapterId", chapterId);
                                                    intent.putExtra("sectionId", sectionId);
                                                    intent.putExtra("positionType", "2");
                                                    if (isRandomFace == 3
                                                            && isFinish == 1
                                                            && isEndFace != 1) {
                                                        intent.putExtra("positionType", "3");
                                                        isEndFace = 1;

                                                        if (menuBean != null) {
                                                            if (sectionPosition != -1) {
                                                                if (chapters.get(chapterPosition).getStatus() != 4) {
                                                                    chapters.get(chapterPosition).getSections().get(sectionPosition).setStatus(2);
                                                                    chapters.get(chapterPosition).getSections().get(sectionPosition).setIsEndFace(1);

                                                                } else {
                                                                    chapters.get(chapterPosition).getSections().get(sectionPosition).setIsFinish(1);

                                                                }
                                                                if (sectionPosition == chapters.get(chapterPosition).getSections().size() - 1) {
                                                                    if (chapters.get(chapterPosition).getStatus() != 4) {
                                                                        chapters.get(chapterPosition).setStatus(2);
                                                                        chapters.get(chapterPosition).setIsEndFace(1);
                                                                    }
                                                                    chapters.get(chapterPosition).setIsFinish(1);
                                                                    if (chapterPosition < chapters.size() - 1) {
                                                                        chapters.get(chapterPosition).getSections().get(sectionPosition).setIsFinish(1);
                                                                        if (chapters.get(chapterPosition).getStatus() != 4) {
                                                                            chapters.get(chapterPosition + 1).setStatus(1);
                                                                        }
                                                                        if (chapters.get(chapterPosition + 1).getSections() != null && chapters.get(chapterPosition + 1).getSections().size() > 0) {
                                                                            if (chapters.get(chapterPosition + 1).getSections().get(0).getStatus() != 4) {
                                                                                chapters.get(chapterPosition + 1).getSections().get(0).setStatus(1);
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    chapters.get(chapterPosition).getSections().get(sectionPosition).setIsFinish(1);
                                                                    if (chapters.get(chapterPosition).getStatus() == 4) {

                                                                    } else if (chapters.get(chapterPosition).getStatus() == 2) {

                                                                    } else {
                                                                        chapters.get(chapterPosition).setStatus(1);
                                                                    }
                                                                    if (chapters.get(chapterPosition).getSections().get(sectionPosition + 1).getStatus() == 4) {

                                                                    } else if (chapters.get(chapterPosition).getSections().get(sectionPosition + 1).getStatus() == 2) {

                                                                    } else {
                                                                        chapters.get(chapterPosition).getSections().get(sectionPosition + 1).setStatus(1);
                                                                    }
                                                                }
                                                            } else {
                                                                if (chapters.get(chapterPosition).getStatus() != 4) {
                                                                    chapters.get(chapterPosition).setStatus(2);
                                                                    chapters.get(chapterPosition).setIsEndFace(1);
                                                                }
                                                                chapters.get(chapterPosition).setIsFinish(1);
                                                                if (chapterPosition < chapters.size() - 1) {
                                                                    if (chapters.get(chapterPosition + 1).getStatus() != 4) {
                                                                        chapters.get(chapterPosition + 1).setStatus(1);
                                                                    }
                                                                    if (chapters.get(chapterPosition + 1).getSections() != null && chapters.get(chapterPosition + 1).getSections().size() > 0 && chapters.get(chapterPosition + 1).getSections().get(0).getStatus() != 4) {
                                                                        chapters.get(chapterPosition + 1).getSections().get(0).setStatus(1);
                                                                    }
                                                                }
                                                            }
                                                            menuAdapter.notifyDataSetChanged();
                                                        }
                                                    } else {
                                                        intent.putExtra("positionType", "1");
                                                    }
                                                    intent.putExtra("taskId", taskId);
                                                    startActivity(intent);
                                                }
                                                // Reached on both face branches except the camera
                                                // branch that returned early.
                                                faceDialog.dismiss();
                                            }
                                        })
                                        .build();
                                // Non-cancelable so the prompt can be left only through its two
                                // buttons.
                                faceDialog.show();
                                faceDialog.setCanceledOnTouchOutside(false);
                                faceDialog.setCancelable(false);
                                // Progress is saved with flag 0 and the player released, so
                                // playback stays stopped while the face prompt is showing.
                                reportStudyProgress(0);
                                Jzvd.releaseAllVideos();
                            }
                        } else {
                            // A non-success result shows its code, and none of the fields above
                            // are changed.
                            ToastUtils.showLong("请求失败：" + bean.getResultCode());
                        }
                    } catch (Exception e) {
                        HttpLogger.d("走了请求成功后try  catch");
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    // A failed load also clears the position so nothing stale is reported later.
                    videoProgress = 0;
                    try {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Only error code 1 produces a toast; the try block means an exception
                        // here is just printed.
                        if (code.equals("1")) {
                            ToastUtils.showLong("请求失败：1");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {

                }
            };
            DataPresenter<TextbookDetailBean> presenter = new DataPresenter<>(view);
            // Content is fetched from the v2 content endpoint; the response shape is the same bean
            // the progress report uses.
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/content/v2", params, false, TextbookDetailBean.class);
        } else {
            // Offline, the loading dialog shown above is closed and the current player is left as
            // it was.
            videoProgress = 0;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    private void loadQaList() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            // Pages are requested ten at a time starting from pageNum.
            params.put("pageNum", pageNum + "");
            params.put("pageSize", "10");
            params.put("courseId", courseId);
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));

            BaseView<CourseQAListBean> view = new BaseView<CourseQAListBean>() {
                @Override
                public void showData(CourseQAListBean bean) {
                    try {
                        mQaLoading.setVisibility(View.GONE);
                        if ("1000".equals(bean.getResultCode())) {
                            mQaMulti.setVisibility(View.GONE);
                            // Page 1 replaces the list, so a refresh does not append duplicates of
                            // rows already shown.
                            if (pageNum == 1) {
                                qaList.clear();
                            }
                            // Rows are added while fewer are held than the server total. Example:
                            // total 23 with 20 held adds page 3 and moves pageNum to 4; with all
                            // 23 held, the next load shows the no-more-data footer instead.
                            if (qaList.size() < bean.getData().getTotal()) {
                                qaList.addAll(bean.getData().getList());
                                qaAdapter.notifyDataSetChanged();
                                pageNum += 1;
                                mQaSpringView.onFinishFreshAndLoad();
                            } else if (qaList.size() == 0) {
                                mQaMulti.setVisibility(View.VISIBLE);
                                mQaMulti.setView(R.drawable.qa_null_icon, " 暂无问答", "提个问题");
                                mQaSpringView.onFinishFreshAndLoad();
                            } else if (qaList.size() == bean.getData().getTotal()) {
                                // This branch does not call onFinishFreshAndLoad; the footer
                                // switches to its no-more-data view instead.
                                loadMoreFooter.showNoMoreData();
                            }
                        } else {
                            // A non-success code shows the service-error state with a reload
                            // button.
                            mQaSpringView.onFinishFreshAndLoad();
                            mQaMulti.setVisibility(View.VISIBLE);
                            mQaMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    try {
                        mQaSpringView.onFinishFreshAndLoad();
                        mQaLoading.setVisibility(View.GONE);
                        mQaMulti.setVisibility(View.VISIBLE);
                        // A failed request shows the same reload state, and the reload button text
                        // is what initQaPanel matches on.
                        mQaMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    try {
                        // The first-load spinner is hidden whichever way the request ends.
                        mQaLoading.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            DataPresenter<CourseQAListBean> presenter = new DataPresenter<>(view);
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/courseQuestionAnswer/list", params, false, CourseQAListBean.class);
        } else {
            // Offline, no request is made and the network-error state offers a reload.
            mQaLoading.setVisibility(View.GONE);
            mQaMulti.setVisibility(View.VISIBLE);
            mQaMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void initQaPanel() {
        // The list is created once here and handed to the adapter; loadQaList later clears and
        // fills this same instance.
        qaList = new ArrayList<>();
        mQaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qaAdapter = new CourseQAListAdapter(this, qaList);
        mQaRecyclerView.setAdapter(qaAdapter);
        // Tapping a question row does nothing.
        qaAdapter.setOnQuestionClickListener(new CourseQAListAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(View view, int position) {
            }
        });
        // The button is told apart by its label, so these strings must match the labels loadQaList
        // passes to setView.
        mQaMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btn = (Button) v;
                if (btn.getText().toString().equals("重新加载")) {
                    // Reload shows the spinner and hides the error state before requesting the
                    // current page again.
                    mQaLoading.setVisibility(View.VISIBLE);
                    mQaMulti.setVisibility(View.GONE);
                    loadQaList();
                } else if (btn.getText().toString().equals("提个问题")) {
                    quizDialog.show();
                }
            }
        });
        mQaSpringView.setHeader(new RefreshHeader(this));
        // The footer is kept in a field so loadQaList can switch it to its no-more-data view.
        loadMoreFooter = new LoadMoreFooter(this);
        mQaSpringView.setFooter(loadMoreFooter);
        mQaSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //将总页面设置为1   并且请求第一页的数据
                if (NetworkUtils.isConnected()) {
                    // Only a connected refresh resets the page; offline the animation is stopped
                    // and the list is left as it was.
                    pageNum = 1;
                    loadQaList();
                } else {
                    mQaSpringView.onFinishFreshAndLoad();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onLoadmore() {
                // Load-more requests pageNum as left by the last successful page, which is already
                // the next page to fetch.
                loadQaList();
            }
        });
    }

    private void exitStudy() {
        // Set before the report so onWindowFocusChanged, which fires as the screen goes away, does
        // not report again.
        isExiting = true;
        // Saves progress with flag 0; it does not mark the item finished.
        reportStudyProgress(0);
        // With exitType 3, a successful report also closes this screen and the menu, but the two
        // calls below close them directly as well.
        exitType = 3;
        ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
        finish();
    }

    private void initTabs() {
        // Tab positions 0, 1 and 2 map to the menu, detail and question panels in the listener
        // below.
        mTablayout.addTab(mTablayout.newTab().setText("目录"));
        mTablayout.addTab(mTablayout.newTab().setText("详情"));
        mTablayout.addTab(mTablayout.newTab().setText("问答"));
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab shows its panel and unselecting hides it; which panel is visible
                // before any tab change comes from the layout.
                switch (tab.getPosition()) {
                    case 0:
                        mMenuLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mDetailLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mQaLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mMenuLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        mDetailLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        mQaLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so the padding is applied after the tab layout has been laid out; 40 and 40 are
        // handed to the helper as they stand.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabPadding(mTablayout, 40, 40);
            }
        });
    }

    private void initMenuAndVideo() {
        // Created first because the content load, the reports and the menu clicks below all use
        // this dialog.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mDetailTitle.setText(getIntent().getStringExtra("courseName"));
        // Created here, before onCreate calls loadVideoContent, which needs it to pick the random
        // face position.
        random = new Random();
        menuBean = (CourseMenuListBean) getIntent().getSerializableExtra("menu");
        // The extras are named chapterPostion and sectionPostion as written; the chapter defaults
        // to -1 and the section to 0.
        chapterPosition = getIntent().getIntExtra("chapterPostion", -1);
        sectionPosition = getIntent().getIntExtra("sectionPostion", 0);
        courseId = getIntent().getStringExtra("courseId");

        chapters = new ArrayList<>();
        if (menuBean != null) {
            // Ids are filled only for a chosen chapter; a non-negative section index requires that
            // chapter to have a section list.
            if (chapterPosition > -1) {
                chapterId = menuBean.getData().getChapters().get(chapterPosition).getId();
                if (sectionPosition > -1) {
                    sectionId = menuBean.getData().getChapters().get(chapterPosition).getSections().get(sectionPosition).getId();
                } else {
                    sectionId = "";
                }
            }
            if (menuBean.getData().getChapters() != null) {
                // The list gets the menu's own chapter objects, so status changes made later
                // through chapters also reach the bean passed in the intent.
                chapters.addAll(menuBean.getData().getChapters());
            }
            mMenuRecyclerview.setNestedScrollingEnabled(false);
            mMenuRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            // The adapter receives the menu's random-face mode, taken from the menu bean rather
            // than from the content response.
            menuAdapter = new VideoTextbookMenuAdapter(this, chapters, menuBean.getData().getIsRandomFace());
            mMenuRecyclerview.setAdapter(menuAdapter);
            // Highlights the starting entry before any content is loaded.
            updateClickState(chapterPosition, sectionPosition);
            menuAdapter.setOnChapterClickListener(new VideoTextbookMenuAdapter.ChapterClickListener() {
                @Override
                public void onChapterClick(View view, int position) {
                    // A chapter with sections only toggles its expansion between 0 and 1 and
                    // redraws its own row; it is never loaded as a video.
                    if (chapters.get(position).getSections() != null && chapters.get(position).getSections().size() != 0) {
                        if (chapters.get(position).getIsExpansion() == 0) {
                            chapters.get(position).setIsExpansion(1);
                        } else {
                            chapters.get(position).setIsExpansion(0);
                        }
                        menuAdapter.notifyItemChanged(position);
                    } else if (chapters.get(position).getStatus() == 3) {
                        ToastUtils.showLong("下一章/节内容未解锁，请完成当前内容学习");
                    } else {
                        // Tapping the entry already marked as clicked does nothing, so the current
                        // item is not reloaded.
                        if (chapters.get(position).getIsClick() != 1) {
                            updateClickState(position, -1);
                            // The item being left is reported first, with flag 1 if it has status
                            // 2 or is finished and 0 otherwise; chapterPosition and
                            // sectionPosition still name it because they change only after the new
                            // load succeeds.
                            if (sectionPosition == -1) {
                                if (chapters.get(chapterPosition).getStatus() == 2 || chapters.get(chapterPosition).getIsFinish() == 1) {
                                    reportStudyProgress(1);
                                } else {
                                    reportStudyProgress(0);
                                }
                            } else {
                                if (chapters.get(chapterPosition).getSections().get(sectionPosition).getStatus() == 2 || chapters.get(chapterPosition).getSections().get(sectionPosition).getIsFinish() == 1) {
                                    reportStudyProgress(1);
                                } else {
                                    reportStudyProgress(0);
                                }
                            }
                            // The ids are overwritten only after the report has read them, then
                            // the chapter is loaded with section -1.
                            chapterId = menuBean.getData().getChapters().get(position).getId();
                            sectionId = "";
                            loadVideoContent(position, -1);
                        }
                    }
                }

                @Override
                public void onSectionClick(final View view, final int chapterIndex, final int sectionIndex) {
                    // A locked section, status 3, only shows the toast.
                    if (chapters.get(chapterIndex).getSections().get(sectionIndex).getStatus() == 3) {
                        ToastUtils.showLong("下一章/节内容未解锁，请完成当前内容学习");
                    } else {
                        // Same report-then-switch order as the chapter click, so the leaving
                        // section is reported against its own ids.
                        if (chapters.get(chapterIndex).getSections().get(sectionIndex).getIsClick() != 1) {
                            updateClickState(chapterIndex, sectionIndex);
                            if (sectionPosition == -1) {
                                if (chapters.get(chapterPosition).getStatus() == 2 || chapters.get(chapterPosition).getIsFinish() == 1) {
                                    reportStudyProgress(1);
                                } else {
                                    reportStudyProgress(0);
                                }
                            } else {
                                if (chapters.get(chapterPosition).getSections().get(sectionPosition).getStatus() == 2 || chapters.get(chapterPosition).getSections().get(sectionPosition).getIsFinish() == 1) {
                                    reportStudyProgress(1);
                                } else {
                                    reportStudyProgress(0);
                                }
                            }
                            chapterId = menuBean.getData().getChapters().get(chapterIndex).getId();
                            sectionId = menuBean.getData().getChapters().get(chapterIndex).getSections().get(sectionIndex).getId();
                            loadVideoContent(chapterIndex, sectionIndex);
                        }
                    }
                }
            });
        } else {
            // Without a menu the menu tab shows an empty state and none of the click handling
            // above exists.
            mMenuNull.setVisibility(View.VISIBLE);
            mMenuNull.setView(R.drawable.content_null, "本教材无章节", "");
            mMenuNull.setButtonVisibility(View.GONE);
        }
        mVideo.setListener(new VideoTextbookVideoView.VideoStateListener() {
            @Override
            public void onStateChanged(int currentState) {
                // States 5 and 1 put the base activity in mode 0 and start its timer, state 3
                // stops it and sets mode 1, state 1 also runs the completion flow and state 7
                // retries playback.
                switch (currentState) {
                    case 5:
                        setMode(0);
                        startTimer();
                        break;
                    case 1:
                        setMode(0);
                        startTimer();
                        // The dialog shown here is closed by the report's callback.
                        loadingDialog.show();
                        // Flag 1 reports the current item as finished.
                        reportStudyProgress(1);
                        // The status cascade below needs the menu; without it the code jumps to
                        // the exercises or end-of-course branch at the bottom.
                        if (menuBean != null) {
                            if (sectionPosition != -1) {
                                // Unless the chapter has status 4, the section is set to status 2
                                // with its end check marked; for a status-4 chapter only the
                                // section's finish flag is set.
                                if (chapters.get(chapterPosition).getStatus() != 4) {
                                    chapters.get(chapterPosition).getSections().get(sectionPosition).setStatus(2);
                                    chapters.get(chapterPosition).getSections().get(sectionPosition).setIsEndFace(1);
                                } else {
                                    chapters.get(chapterPosition).getSections().get(sectionPosition).setIsFinish(1);
                                }
                                // The last section of a chapter also closes the chapter: status 2
                                // and end flag unless it is 4, plus its finish flag.
                                if (sectionPosition == chapters.get(chapterPosition).getSections().size() - 1) {
                                    if (chapters.get(chapterPosition).getStatus() != 4) {
                                        chapters.get(chapterPosition).setStatus(2);
                                        chapters.get(chapterPosition).setIsEndFace(1);
                                    }
                                    chapters.get(chapterPosition).setIsFinish(1);
                                    // When a later chapter exists it is set to status 1, skipped
                                    // if the current chapter has status 4, and its first section
                                    // is set to 1 unless that section has status 4.
                                    if (chapterPosition < chapters.size() - 1) {
                                        chapters.get(chapterPosition).getSections().get(sectionPosition).setIsFinish(1);
                                        if (chapters.get(chapterPosition).getStatus() != 4) {
                                            chapters.get(chapterPosition + 1).setStatus(1);
                                        }
                                        if (chapters.get(chapterPosition + 1).getSections() != null && chapters.get(chapterPosition + 1).getSections().size() > 0
                                                && chapters.get(chapterPosition + 1).getSections().get(0).getStatus() != 4) {
                                            chapters.get(chapterPosition + 1).getSections().get(0).setStatus(1);
                                        }
                                        // The exercises dialog for an item that is not the
                                        // course's last passes isLast 0 and releases the player
                                        // when confirmed.
                                        if (isExercises == 1) {
                                            practiceDialog = new ImageDialog.Builder(VideoTextbookDetailActivity.this)
                                                    .setSmallText("\n该章节内容学习完毕\n\n请完成课后练习测验\n")
                                                    .setRightButton("好的", new ImageDialog.ButtonListener() {
                                                        @Override
                                                        public void onPressed() {
                                                            Jzvd.releaseAllVideos();
                                                            Intent intent = new Intent(VideoTextbookDetailActivity.this, PracticeActivity.class);
                                                            intent.putExtra("practiceCode", "课后练习");
                                                            intent.putExtra("courseId", courseId);
                                                            intent.putExtra("chapterId", chapterId);
                                                            intent.putExtra("sectionId", sectionId);
                                                            intent.putExtra("isSign", isSign);
                                                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                            intent.putExtra("isLast", 0);
                                                            startActivity(intent);
                                                            practiceDialog.dismiss();
                                                        }
                                                    })
                                                    .setCancelable(false)
                                                    .create();
                                            practiceDialog.show();
                                        }
                                        // In mode 3 the end-of-item face check is requested here
                                        // if it has not been done yet.
                                        if (isRandomFace == 3 && isEndFace != 1) {
                                            CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(VideoTextbookDetailActivity.this);
                                            faceDialog = builder.setMainTitle("系统提示")
                                                    .setTitle2("为了更好的提高学习效果")
                                                    .setSubTitle("请进行人脸识别验证")
                                                    .setThirdTitle("否则将无法继续学习")
                                                    .setCloseVisible(false)
                                                    .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                                                        @Override
                                                        public void onClick2() {
                                                            faceDialog.dismiss();
                                                            ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                                            finish();
                                                        }
                                                    })
                                                    .setRightButton("好的", new CheckInformationDialog.ButtonListener() {
                                                        @Override
                                                        public void onClick2() {
                                                            // The camera screen gets chapter, section and task
                                                            // ids with position type 3; without any id the
                                                            // timeout dialog is shown instead.
                                                            if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                                                Intent intent = new Intent(VideoTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                                                if (!TextUtils.isEmpty(chapterId) || !TextUtils.isEmpty(sectionId)) {
                                                                    intent.putExtra("ownerType", "1");
                                                                    intent.putExtra("subUseType", 2);
                                                                    intent.putExtra("noNext", 1);
                                                                    intent.putExtra("courseId", courseId);
                                                                    intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                                    intent.putExtra("chapterId", chapterId);
                                                                    intent.putExtra("sectionId", sectionId);
                                                                    intent.putExtra("positionType", "3");
                                                                    intent.putExtra("taskId", taskId);
                                                                    startActivity(intent);
                                                                } else {
                                                                    showTimeoutDialog2();
                                                                    return;
                                                                }
                                                            } else {
                                                                Intent intent = new Intent(VideoTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                                                intent.putExtra("ownerType", "1");
                                                                intent.putExtra("subUseType", 2);
                                                                intent.putExtra("noNext", 1);
                                                                intent.putExtra("courseId", courseId);
                                                                intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                                intent.putExtra("chapterId", chapterId);
                                                                intent.putExtra("sectionId", sectionId);
                                                                intent.putExtra("positionType", "3");
                                                                intent.putExtra("taskId", taskId);
                                                                startActivity(intent);

                                                            }
                                                            faceDialog.dismiss();
                                                            // The end check is marked done only after the
                                                            // learner confirms and a screen has been started.
                                                            isEndFace = 1;
                                                        }
                                                    })
                                                    .build();
                                            faceDialog.show();
                                            faceDialog.setCanceledOnTouchOutside(false);
                                            faceDialog.setCancelable(false);
                                        }
                                    } else if (chapterPosition == chapters.size() - 1) {
                                        if (isExercises == 1) {
                                            practiceDialog = new ImageDialog.Builder(VideoTextbookDetailActivity.this)
                                                    .setSmallText("\n该章节内容学习完毕\n\n请完成课后练习测验\n")
                                                    .setRightButton("好的", new ImageDialog.ButtonListener() {
                                                        @Override
                                                        public void onPressed() {
                                                            Jzvd.releaseAllVideos();
                                                            Intent intent = new Intent(VideoTextbookDetailActivity.this, PracticeActivity.class);
                                                            intent.putExtra("practiceCode", "课后练习");
                                                            intent.putExtra("courseId", courseId);
                                                            intent.putExtra("chapterId", chapterId);
                                                            intent.putExtra("sectionId", sectionId);
                                                            intent.putExtra("isSign", isSign);
                                                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                            // The final exercises also receive the finish-face
                                                            // flag, the experience flag when owed, the study id
                                                            // and the training title, so the exercises screen
                                                            // can carry on the end-of-course steps.
                                                            intent.putExtra("isLast", 1);
                                                            intent.putExtra("isFinishFace", isFinishFace);
                                                            if (isExperience == 1 && isUserExperience == 0) {
                                                                intent.putExtra("isUserExperience", 1);
                                                            }
                                                            intent.putExtra("studyId", studyId);
                                                            intent.putExtra("trainTitle", trainTitle);
                                                            startActivity(intent);
                                                            practiceDialog.dismiss();
                                                        }
                                                    })
                                                    .setCancelable(false)
                                                    .create();
                                            practiceDialog.show();
                                        } else {
                                            // jumped counts whether any screen was started.
                                            // Example: experience owed and signature owed start
                                            // both screens and close this one; with neither owed
                                            // and no finish face, only a toast is shown and this
                                            // screen stays open.
                                            int jumped;
                                            if (isExperience == 1 && isUserExperience == 0) {
                                                Intent intent = new Intent(VideoTextbookDetailActivity.this, LearningExperienceActivity.class);
                                                intent.putExtra("courseId", courseId);
                                                intent.putExtra("studyId", studyId);
                                                intent.putExtra("title", trainTitle);
                                                startActivity(intent);
                                                jumped = 1;
                                            } else {
                                                jumped = 0;
                                            }
                                            if (isSign == 1) {
                                                Intent intent = new Intent(VideoTextbookDetailActivity.this, AutographActivity.class);
                                                intent.putExtra("courseId", courseId);
                                                intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                startActivity(intent);
                                                jumped = 1;
                                            } else {
                                                ToastUtils.showLong("本教材学习完毕");
                                            }
                                            // The finish face check uses use type 3; chapter,
                                            // section and task ids with position type 3 are
                                            // attached only while the mode-3 end check is still
                                            // pending.
                                            if (isFinishFace == 1) {
                                                Intent intent;
                                                if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                                    intent = new Intent(VideoTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                                    // With both ids empty on the camera path, the
                                                    // timeout dialog is shown and the method returns
                                                    // before the closing step, so screens already
                                                    // started above stay open.
                                                    if (TextUtils.isEmpty(chapterId) && TextUtils.isEmpty(sectionId)) {
                                                        showTimeoutDialog2();
                                                        return;
                                                    }
                                                } else {
                                                    intent = new Intent(VideoTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                                }
                                                intent.putExtra("ownerType", "1");
                                                intent.putExtra("subUseType", 3);
                                                intent.putExtra("courseId", courseId);
                                                intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                if (isRandomFace == 3 && isEndFace != 1) {
                                                    intent.putExtra("chapterId", chapterId);
                                                    intent.putExtra("sectionId", sectionId);
                                                    intent.putExtra("positionType", "3");
                                                    intent.putExtra("taskId", taskId);
                                                    isEndFace = 1;
                                                }
                                                startActivity(intent);
                                                jumped = 1;
                                            }
                                            if (jumped == 1) {
                                                ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                                finish();
                                            }
                                        }
                                    }
                                } else {
                                    // A section that is not its chapter's last is marked finished;
                                    // the chapter is set to 1 unless it is 4 or 2, and the next
                                    // section likewise.
                                    chapters.get(chapterPosition).getSections().get(sectionPosition).setIsFinish(1);
                                    if (chapters.get(chapterPosition).getStatus() == 4) {

                                    } else if (chapters.get(chapterPosition).getStatus() == 2) {

                                    } else {
                                        chapters.get(chapterPosition).setStatus(1);
                                    }
                                    if (chapters.get(chapterPosition).getSections().get(sectionPosition + 1).getStatus() == 4) {

                                    } else if (chapters.get(chapterPosition).getSections().get(sectionPosition + 1).getStatus() == 2) {

                                    } else {
                                        chapters.get(chapterPosition).getSections().get(sectionPosition + 1).setStatus(1);
                                    }
                                    // Mid-chapter exercises pass isLast 0, like those after a
                                    // chapter that is not the course's last.
                                    if (isExercises == 1) {
                                        practiceDialog = new ImageDialog.Builder(VideoTextbookDetailActivity.this)
                                                .setSmallText("\n该章节内容学习完毕\n\n请完成课后练习测验\n")
                                                .setRightButton("好的", new ImageDialog.ButtonListener() {
                                                    @Override
                                                    public void onPressed() {
                                                        Jzvd.releaseAllVideos();
                                                        Intent intent = new Intent(VideoTextbookDetailActivity.this, PracticeActivity.class);
                                                        intent.putExtra("practiceCode", "课后练习");
                                                        intent.putExtra("courseId", courseId);
                                                        intent.putExtra("chapterId", chapterId);
                                                        intent.putExtra("sectionId", sectionId);
                                                        intent.putExtra("isSign", isSign);
                                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                        intent.putExtra("isLast", 0);
                                                        startActivity(intent);
                                                        practiceDialog.dismiss();
                                                    }
                                                })
                                                .setCancelable(false)
                                                .create();
                                        practiceDialog.show();
                                    }
                                    // Same end-of-item face prompt as above, here for a section
                                    // that is not its chapter's last.
                                    if (isRandomFace == 3 && isEndFace != 1) {
                                        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(VideoTextbookDetailActivity.this);
                                        faceDialog = builder.setMainTitle("系统提示")
                                                .setTitle2("为了更好的提高学习效果")
                                                .setSubTitle("请进行人脸识别验证")
                                                .setThirdTitle("否则将无法继续学习")
                                                .setCloseVisible(false)
                                                .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {
                                                        faceDialog.dismiss();
                                                        ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                                        finish();
                                                    }
                                                })
                                                .setRightButton("好的", new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {
                                                        Intent intent;
                                                        if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                                            intent = new Intent(VideoTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                                            if (TextUtils.isEmpty(chapterId) && TextUtils.isEmpty(sectionId)) {
                                                                showTimeoutDialog2();
                                                                return;
                                                            }
                                                        } else {
                                                            intent = new Intent(VideoTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                                        }
                                                        intent.putExtra("ownerType", "1");
                                                        intent.putExtra("subUseType", 2);
                                                        intent.putExtra("noNext", 1);
                                                        intent.putExtra("courseId", courseId);
                                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                        intent.putExtra("chapterId", chapterId);
                                                        intent.putExtra("sectionId", sectionId);
                                                        intent.putExtra("positionType", "3");
                                                        intent.putExtra("taskId", taskId);
                                                        startActivity(intent);
                                                        faceDialog.dismiss();
                                                        isEndFace = 1;
                                                    }
                                                })
                                                .build();
                                        faceDialog.show();
                                        faceDialog.setCanceledOnTouchOutside(false);
                                        faceDialog.setCancelable(false);
                                    }
                                }
                            } else {
                                // A chapter without sections is closed itself: status 2 and end
                                // flag unless it is 4, plus its finish flag.
                                if (chapters.get(chapterPosition).getStatus() != 4) {
                                    chapters.get(chapterPosition).setStatus(2);
                                    chapters.get(chapterPosition).setIsEndFace(1);
                                }
                                chapters.get(chapterPosition).setIsFinish(1);
                                // A later chapter is unlocked the same way as after a last
                                // section: chapter status 1 unless 4, first section status 1
                                // unless 4.
                                if (chapterPosition < chapters.size() - 1) {
                                    if (chapters.get(chapterPosition + 1).getStatus() != 4) {
                                        chapters.get(chapterPosition + 1).setStatus(1);
                                    }
                                    if (chapters.get(chapterPosition + 1).getSections() != null && chapters.get(chapterPosition + 1).getSections().size() > 0
                                            && chapters.get(chapterPosition + 1).getSections().get(0).getStatus() != 4) {
                                        chapters.get(chapterPosition + 1).getSections().get(0).setStatus(1);
                                    }
                                    if (isExercises == 1) {
                                        practiceDialog = new ImageDialog.Builder(VideoTextbookDetailActivity.this)
                                                .setSmallText("\n该章节内容学习完毕\n\n请完成课后练习测验\n")
                                                .setRightButton("好的", new ImageDialog.ButtonListener() {
                                                    @Override
                                                    public void onPressed() {
                                                        Jzvd.releaseAllVideos();
                                                        Intent intent = new Intent(VideoTextbookDetailActivity.this, PracticeActivity.class);
                                                        intent.putExtra("practiceCode", "课后练习");
                                                        intent.putExtra("courseId", courseId);
                                                        intent.putExtra("chapterId", chapterId);
                                                        intent.putExtra("sectionId", sectionId);
                                                        intent.putExtra("isSign", isSign);
                                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                        intent.putExtra("isLast", 0);
                                                        startActivity(intent);
                                                        practiceDialog.dismiss();
                                                    }
                                                })
                                                .setCancelable(false)
                                                .create();
                                        practiceDialog.show();
                                    }
                                    // The end-of-item face prompt for a sectionless chapter that
                                    // is not the course's last.
                                    if (isRandomFace == 3 && isEndFace != 1) {
                                        CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(VideoTextbookDetailActivity.this);
                                        faceDialog = builder.setMainTitle("系统提示")
                                                .setTitle2("为了更好的提高学习效果")
                                                .setSubTitle("请进行人脸识别验证")
                                                .setThirdTitle("否则将无法继续学习")
                                                .setCloseVisible(false)
                                                .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {
                                                        faceDialog.dismiss();
                                                        ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                                        finish();
                                                    }
                                                })
                                                .setRightButton("好的", new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {
                                                        Intent intent;
                                                        if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                                            intent = new Intent(VideoTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                                            if (TextUtils.isEmpty(chapterId) && TextUtils.isEmpty(sectionId)) {
                                                                showTimeoutDialog2();
                                                                return;
                                                            }
                                                        } else {
                                                            intent = new Intent(VideoTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                                        }
                                                        intent.putExtra("ownerType", "1");
                                                        intent.putExtra("subUseType", 2);
                                                        intent.putExtra("noNext", 1);
                                                        intent.putExtra("courseId", courseId);
                                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                        intent.putExtra("chapterId", chapterId);
                                                        intent.putExtra("sectionId", sectionId);
                                                        intent.putExtra("positionType", "3");
                                                        intent.putExtra("taskId", taskId);
                                                        startActivity(intent);
                                                        faceDialog.dismiss();
                                                        isEndFace = 1;
                                                    }
                                                })
                                                .build();
                                        faceDialog.show();
                                        faceDialog.setCanceledOnTouchOutside(false);
                                        faceDialog.setCancelable(false);
                                    }
                                } else if (chapterPosition == chapters.size() - 1) {
                                    if (isExercises == 1) {
                                        practiceDialog = new ImageDialog.Builder(VideoTextbookDetailActivity.this)
                                                .setSmallText("\n该章节内容学习完毕\n\n请完成课后练习测验\n")
                                                .setRightButton("好的", new ImageDialog.ButtonListener() {
                                                    @Override
                                                    public void onPressed() {
                                                        Jzvd.releaseAllVideos();
                                                        Intent intent = new Intent(VideoTextbookDetailActivity.this, PracticeActivity.class);
                                                        intent.putExtra("practiceCode", "课后练习");
                                                        intent.putExtra("courseId", courseId);
                                                        intent.putExtra("chapterId", chapterId);
                                                        intent.putExtra("sectionId", sectionId);
                                                        intent.putExtra("isSign", isSign);
                                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                        intent.putExtra("isLast", 1);
                                                        intent.putExtra("isFinishFace", isFinishFace);
                                                        if (isExperience == 1 && isUserExperience == 0) {
                                                            intent.putExtra("isUserExperience", 1);
                                                        }
                                                        intent.putExtra("studyId", studyId);
                                                        intent.putExtra("trainTitle", trainTitle);
                                                        startActivity(intent);
                                                        practiceDialog.dismiss();
                                                    }
                                                })
                                                .setCancelable(false)
                                                .create();
                                        practiceDialog.show();
                                    } else {
                                        int jumped;
                                        if (isExperience == 1 && isUserExperience == 0) {
                                            Intent intent = new Intent(VideoTextbookDetailActivity.this, LearningExperienceActivity.class);
                                            intent.putExtra("courseId", courseId);
                                            intent.putExtra("studyId", studyId);
                                            intent.putExtra("title", trainTitle);
                                            startActivity(intent);
                                            jumped = 1;
                                        } else {
                                            jumped = 0;
                                        }
                                        if (isSign == 1) {
                                            Intent intent = new Intent(VideoTextbookDetailActivity.this, AutographActivity.class);
                                            intent.putExtra("courseId", courseId);
                                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                            startActivity(intent);
                                            jumped = 1;
                                        } else {
                                            ToastUtils.showLong("本教材学习完毕");
                                        }
                                        if (isFinishFace == 1) {
                                            Intent intent;
                                            if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                                intent = new Intent(VideoTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                                if (TextUtils.isEmpty(chapterId) && TextUtils.isEmpty(sectionId)) {
                                                    showTimeoutDialog2();
                                                    return;
                                                }
                                            } else {
                                                intent = new Intent(VideoTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                            }
                                            intent.putExtra("ownerType", "1");
                                            intent.putExtra("subUseType", 3);
                                            intent.putExtra("courseId", courseId);
                                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                            if (isRandomFace == 3 && isEndFace != 1) {
                                                intent.putExtra("chapterId", chapterId);
                                                intent.putExtra("sectionId", sectionId);
                                                intent.putExtra("positionType", "3");
                                                intent.putExtra("taskId", taskId);
                                                isEndFace = 1;
                                            }
                                            startActivity(intent);
                                            jumped = 1;
                                        }
                                        if (jumped == 1) {
                                            ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                            finish();
                                        }
                                    }
                                }
                            }
                            // Runs once after any branch of the cascade to redraw the menu.
                            menuAdapter.notifyDataSetChanged();
                        } else if (isExercises == 1) {
                            practiceDialog = new ImageDialog.Builder(VideoTextbookDetailActivity.this)
                                    .setSmallText("\n该章节内容学习完毕\n\n请完成课后练习测验\n")
                                    .setRightButton("好的", new ImageDialog.ButtonListener() {
                                        @Override
                                        public void onPressed() {
                                            Jzvd.releaseAllVideos();
                                            Intent intent = new Intent(VideoTextbookDetailActivity.this, PracticeActivity.class);
                                            intent.putExtra("practiceCode", "课后练习");
                                            intent.putExtra("courseId", courseId);
                                            intent.putExtra("chapterId", chapterId);
                                            intent.putExtra("sectionId", sectionId);
                                            intent.putExtra("isSign", isSign);
                                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                            intent.putExtra("isLast", 1);
                                            intent.putExtra("isFinishFace", isFinishFace);
                                            if (isExperience == 1 && isUserExperience == 0) {
                                                intent.putExtra("isUserExperience", 1);
                                            }
                                            intent.putExtra("studyId", studyId);
                                            intent.putExtra("trainTitle", trainTitle);
                                            startActivity(intent);
                                            practiceDialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .create();
                            practiceDialog.show();
                        } else {
                            // Without a menu and without exercises the same end-of-course sequence
                            // runs: experience, signature, finish face, then close.
                            int jumped;
                            if (isExperience == 1 && isUserExperience == 0) {
                                Intent intent = new Intent(VideoTextbookDetailActivity.this, LearningExperienceActivity.class);
                                intent.putExtra("courseId", courseId);
                                intent.putExtra("studyId", studyId);
                                intent.putExtra("title", trainTitle);
                                startActivity(intent);
                                jumped = 1;
                            } else {
                                jumped = 0;
                            }
                            if (isSign == 1) {
                                Intent intent = new Intent(VideoTextbookDetailActivity.this, AutographActivity.class);
                                intent.putExtra("courseId", courseId);
                                intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                startActivity(intent);
                                jumped = 1;
                            } else {
                                ToastUtils.showLong("本教材学习完毕");
                            }
                            if (isFinishFace == 1) {
                                Intent intent;
                                if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                    intent = new Intent(VideoTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                    if (TextUtils.isEmpty(chapterId) && TextUtils.isEmpty(sectionId)) {
                                        showTimeoutDialog2();
                                        return;
                                    }
                                } else {
                                    intent = new Intent(VideoTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                }
                                intent.putExtra("ownerType", "1");
                                intent.putExtra("subUseType", 3);
                                intent.putExtra("courseId", courseId);
                                intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                if (isRandomFace == 3 && isEndFace != 1) {
                                    intent.putExtra("chapterId", chapterId);
                                    intent.putExtra("sectionId", sectionId);
                                    intent.putExtra("positionType", "3");
                                    intent.putExtra("taskId", taskId);
                                    isEndFace = 1;
                                }
                                startActivity(intent);
                                jumped = 1;
                            }
                            if (jumped == 1) {
                                ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                finish();
                            }
                        }
                        break;
                    // Playback stops the base-activity timer and switches to mode 1.
                    case 3:
                        HttpLogger.d("啥时候调？？？？");
                        stopTimer();
                        setMode(1);
                        break;
                    // When connected, the same url is set up and started again and progress saved
                    // with flag 0; offline only the save and a no-network toast happen.
                    case 7:
                        HttpLogger.d("走了播放失败");
                        if (NetworkUtils.isConnected()) {
                            mVideo.setUp(videoUrl, "", 0);
                            mVideo.startVideo();
                            reportStudyProgress(0);
                        } else {
                            reportStudyProgress(0);
                            ToastUtils.showLong(getResources().getString(R.string.no_network));
                        }
                        break;
                }
            }

            // Progress is handled by the static listener set below instead.
            @Override
            public void onProgress(int percent, long currentPosition, long totalPosition) {

            }
        });
        //Jzvd进度监听回调
        VideoTextbookVideoView.setProgressListener(new VideoTextbookVideoView.ProgressListener() {

            @Override
            public void onProgress(int percent, long position, long duration) {
                // Every tick stores the position so any report sent from elsewhere carries the
                // latest value.
                videoProgress = position;
                // Daily limit check for unfinished items with a known allowance. Example: duration
                // 600000, studied 200000, allowance 300000: since 400000 >= 300000, the dialog
                // appears once position reaches 500000; with an allowance of 500000 the remaining
                // 400000 fits and no stop is applied.
                if(isFinish==0){
                    if(remainStudyDuration!=-1){
                        if((duration-studyProgressMax)>=remainStudyDuration){
                            if(videoProgress-studyProgressMax>=remainStudyDuration){
                                showCourseFinishedDialog();
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }
                HttpLogger.d("\u662f\u5565111111\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a"+(isRandomFace == 1)+","+(isFinish != 1)+","+(position >= maxVideoProgress)+",随机数：："+randomFacePosition+","+(0L < position - randomFacePosition)+","+(position - randomFacePosition < 1000));
                // The random check fires once per load, in the window 1 to 999 ms after
                // randomFacePosition, on an unfinished item at or past the studied maximum, and
                // only if no face dialog is showing. Example: a random position of 350000 fires
                // for positions 350001 to 350999.
                if (isRandomFace == 1
                        && isFinish != 1
                        && position >= maxVideoProgress
                        && (0L < position - randomFacePosition && position - randomFacePosition < 1000)
                        && (randomFaceState == 1
                        &&(faceDialog!=null&&!faceDialog.isShowing()|| faceDialog==null))) {
                    CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(VideoTextbookDetailActivity.this);
                    faceDialog = builder.setMainTitle("系统提示")
                            .setTitle2("为了更好的提高学习效果")
                            .setSubTitle("请进行人脸识别验证")
                            .setThirdTitle("否则将无法继续学习")
                            .setCloseVisible(false)
                            .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    faceDialog.dismiss();
                                    ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                    finish();
                                }
                            })
                            .setRightButton("好的", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                        Intent intent = new Intent(VideoTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                        // This launch passes only owner, use type 2, course,
                                        // category and position type 2; no chapter, section or
                                        // task id is added.
                                        if (!TextUtils.isEmpty(chapterId) || !TextUtils.isEmpty(sectionId)) {
                                            intent.putExtra("ownerType", "1");
                                            intent.putExtra("subUseType", 2);
                                            intent.putExtra("courseId", courseId);
                                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                            intent.putExtra("positionType", "2");
                                            startActivity(intent);
                                        } else {
                                            showTimeoutDialog2();
                                            return;
                                        }
                                    } else {
                                        Intent intent = new Intent(VideoTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                        intent.putExtra("ownerType", "1");
                                        intent.putExtra("subUseType", 2);
                                        intent.putExtra("courseId", courseId);
                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                        intent.putExtra("positionType", "2");
                                        startActivity(intent);
                                    }
                                    faceDialog.dismiss();
                                }
                            })
                            .build();
                    faceDialog.show();
                    faceDialog.setCanceledOnTouchOutside(false);
                    faceDialog.setCancelable(false);
                    // Progress is saved with flag 0, a seek 1500 ms ahead moves past the 1000 ms
                    // window, and the player is released. Example: 350400 becomes 351900, beyond
                    // 350999; the state then moves to 2 so the check does not fire again.
                    reportStudyProgress(0);
                    JZMediaManager.seekTo(position + 1500);
                    Jzvd.releaseAllVideos();
                    randomFaceState = 2;
                }
                HttpLogger.d("\u662f\u5565\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a"+ (position > maxVideoProgress)+","+ (isRandomFace == 3)+","+ (position > 1000)+","+ (position % checkIntervalMs < 1000));
                // Periodic check in mode 3 at or past the studied maximum; positions up to 1000 ms
                // are excluded because their remainder is also below 1000. Example: 1800400 mod
                // 900000 is 400, so the prompt appears.
                if (position >= maxVideoProgress) {
                    if (isRandomFace == 3) {
                        if (position > 1000) {
                            if (position % checkIntervalMs < 1000) {
                                // Skipped while a face dialog is already showing, so ticks inside
                                // the same window do not stack prompts.
                                if (faceDialog!=null&&!faceDialog.isShowing()||faceDialog==null) {
                                    CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(VideoTextbookDetailActivity.this);
                                    faceDialog = builder.setMainTitle("系统提示")
                                            .setTitle2("为了更好的提高学习效果")
                                            .setSubTitle("请进行人脸识别验证")
                                            .setThirdTitle("否则将无法继续学习")
                                            .setCloseVisible(false)
                                            .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                                                @Override
                                                public void onClick2() {
                                                    faceDialog.dismiss();
                                                    ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                                                    finish();
                                                }
                                            })
                                            .setRightButton("好的", new CheckInformationDialog.ButtonListener() {
                                                @Override
                                                public void onClick2() {
                                                    if (SharedPrefs.init(BaseApplication.getInstance()).getIntOrMinusOne("isPhotograph") == 1) {
                                                        Intent intent = new Intent(VideoTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                                        if (!TextUtils.isEmpty(chapterId) || !TextUtils.isEmpty(sectionId)) {
                                                            intent.putExtra("ownerType", "1");
                                                            intent.putExtra("subUseType", 2);
                                                            intent.putExtra("courseId", courseId);
                                                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                            intent.putExtra("chapterId", chapterId);
                                                            intent.putExtra("sectionId", sectionId);
                                                            intent.putExtra("positionType", "2");
                                                            intent.putExtra("taskId", taskId);
                                                            startActivity(intent);
                                                        } else {
                                                            showTimeoutDialog2();
                                                            return;
                                                        }
                                                    } else {
                                                        Intent intent = new Intent(VideoTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                                        intent.putExtra("ownerType", "1");
                                                        intent.putExtra("subUseType", 2);
                                                        intent.putExtra("courseId", courseId);
                                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                                        intent.putExtra("chapterId", chapterId);
                                                        intent.putExtra("sectionId", sectionId);
                                                        intent.putExtra("positionType", "2");
                                                        intent.putExtra("taskId", taskId);
                                                        startActivity(intent);

                                                    }
                                                    faceDialog.dismiss();
                                                }
                                            })
                                            .build();
                                    faceDialog.show();
                                    faceDialog.setCanceledOnTouchOutside(false);
                                    faceDialog.setCancelable(false);
                                    // The report reads videoProgress before it is moved ahead, so
                                    // the saved position is the tick's position.
                                    reportStudyProgress(0);
                                    // Jumping 1500 ms ahead leaves the window: 1800400 becomes
                                    // 1801900, whose remainder is 1900. The new position is kept
                                    // in seekToInAdvance and videoProgress before the player is
                                    // released.
                                    mVideo.seekToInAdvance = position + 1500;
                                    JZMediaManager.seekTo(position + 1500);
                                    videoProgress = position + 1500;
                                    Jzvd.releaseAllVideos();
                                }
                            }
                        }
                    }
                }
                HttpLogger.d("视频播放到哪里了：：：：："+position+",,,,duration:::"+duration/60/1000
                        +"\n\nposition % minute_15="+position % checkIntervalMs);
            }

        });
    }

    private void updateClickState(int chapterIndex, int sectionIndex) {
        // Marks exactly the selected entry as clicked and clears every other chapter and section;
        // with sectionIndex -1 on a chapter that has sections, none of its sections is marked.
        for (int i = 0; i < chapters.size(); i++) {
            if (i == chapterIndex) {
                if (chapters.get(i).getSections() != null && chapters.get(i).getSections().size() > 0) {
                    for (int j = 0; j < chapters.get(i).getSections().size(); j++) {
                        if (j == sectionIndex) {
                            chapters.get(i).getSections().get(j).setIsClick(1);
                        } else {
                            chapters.get(i).getSections().get(j).setIsClick(0);
                        }
                    }
                } else {
                    // A chapter without sections is itself the playable entry, so the chapter row
                    // carries the clicked flag.
                    chapters.get(i).setIsClick(1);
                }
            } else {
                chapters.get(i).setIsClick(0);
                if (chapters.get(i).getSections() != null && chapters.get(i).getSections().size() > 0) {
                    for (int j = 0; j < chapters.get(i).getSections().size(); j++) {
                        chapters.get(i).getSections().get(j).setIsClick(0);
                    }
                }
            }
        }
        // Uses menuAdapter, so this runs only where a menu bean exists: from initMenuAndVideo's
        // menu branch and from the menu click handlers.
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_textbook_detail);
        /*
         布局延伸到状态栏下
         */
        View decorView = getWindow().getDecorView();
        // Together these let the layout draw under the status bar while keeping its size stable
        // when system bars change.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        // Views must be bound before any init method touches them.
        ButterKnife.bind(this);
        // Runs before the content load because it sets the positions, ids, loading dialog and
        // random generator that loadVideoContent uses.
        initMenuAndVideo();
        initTabs();
        loadVideoContent(chapterPosition, sectionPosition);
        // The question panel creates the list and adapter that loadQaList fills, so it must run
        // before that request.
        initQaPanel();
        // Builds the quiz dialog that the question panel's buttons open.
        initQuizDialog();
        loadQaList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and drops the loading dialog; callbacks arriving later find it null
        // and skip it.
        Jzvd.releaseAllVideos();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the player consumes the back key, for example to leave fullscreen, nothing else
            // happens; otherwise progress is saved and the screen closed through exitStudy.
            if (Jzvd.backPress()) {
                //返回键退出全屏逻辑
                return true;
            } else {
                exitStudy();
                //返回到上一页逻辑
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released whenever the screen is paused, so leaving the app stops playback.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.video_textbook_qa_quiz, R.id.video_textbook_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The quiz icon opens the question dialog; the bottom bar exits the study.
            case R.id.video_textbook_qa_quiz:
                quizDialog.show();
                break;
            case R.id.video_textbook_bottom:
                exitStudy();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On focus loss progress is saved with flag 0, except while one of this screen's own
        // dialogs holds focus or the screen is exiting; the empty branches act as that exclusion
        // list.
        if (!hasFocus) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
            } else if (practiceDialog != null && practiceDialog.isShowing()) {

            } else if (quizDialog != null && quizDialog.isShowing()) {

            } else if (isExiting) {
            } else if (faceDialog != null && faceDialog.isShowing()) {

            } else {
                reportStudyProgress(0);
            }
        }
    }

    public void initQuizDialog() {
        // The dialog is created only once, but its content view and listeners are set again on
        // each call.
        if (quizDialog == null) {
            quizDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        }
        quizDialog.setCanceledOnTouchOutside(false);
        // The inflated view's edit box is kept in quizEditText, which submitQuestion reads and
        // clears.
        View quizContent = LayoutInflater.from(this).inflate(R.layout.course_quiz_dialog, null);
        quizEditText = quizContent.findViewById(R.id.course_quiz_dialog_edit);
        TextView quizCancel = (TextView) quizContent.findViewById(R.id.course_quiz_dialog_edit_cancel);
        quizCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quizDialog.dismiss();
            }
        });
        TextView quizDefine = (TextView) quizContent.findViewById(R.id.course_quiz_dialog_edit_define);
        quizDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text only shows a toast; otherwise the dialog is closed before the
                // question is submitted.
                if (!TextUtils.isEmpty(quizEditText.getText().toString())) {
                    quizDialog.dismiss();
                    submitQuestion();
                } else {
                    ToastUtils.showLong("请填写提问内容");
                }
            }
        });
        quizDialog.getWindow().setGravity(Gravity.CENTER);
        // The dialog content is given the full screen width and a matching-parent height, centred
        // in the window.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams parmas = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        quizDialog.setContentView(quizContent, parmas);
        quizDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }


}
