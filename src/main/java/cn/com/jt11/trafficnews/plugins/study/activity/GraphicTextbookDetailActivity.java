/*
 * Shows one chapter or section of a course textbook in a web view, counts down the study time the
 * server says is still owed, and plays the matching audio when there is any. loadTextbookDetail
 * fetches the content, timings and flags for a position. It starts studyTimer through
 * startStudyTimer and the player through playAudio, then refreshes the navigation buttons and the
 * drawer menu. The buttons and the menu all call saveStudyProgress with type 1 before they change
 * chapterId or sectionId, so the save reports the content being left; its success callback then
 * loads the new position. surplusTotal, lastSurplusTotal and userPeriodTotal are shared by the
 * timer, onStop, onRestart and the completion checks. A random face check can pause study partway
 * through, and finishing routes to exercises, a signature screen or a final face check.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.view.RxView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.face.activity.FaceLivenessExpActivity;
import cn.com.jt11.trafficnews.plugins.face.camera.FaceCameraExpActivity;
import cn.com.jt11.trafficnews.plugins.news.utils.FontSizeDialogManager;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebView;
import cn.com.jt11.trafficnews.plugins.study.StudyBaseActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.GraphicTextbookMenuAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseMenuListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.TextbookDetailBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 描述：图文教材详情
 */

public class GraphicTextbookDetailActivity extends StudyBaseActivity {

    //播放器状态（1未播放，2播放中）
    private int playState = 1;
    //音频播放器显示状态（1显示，2隐藏）
    private int audioHiddenState = 1;
    //课程id
    private String courseId = "";
    //节id
    private String sectionId = "";
    //章id
    private String chapterId = "";
    /*人脸识别点*/
    private int faceCheckPoint = 0;
    /*toolbar有无事件状态*/
    private int touchState;
    /**
     * All three come from the detail response in loadTextbookDetail. hasExercises == 1 sends
     * completion through PracticeActivity. randomFaceMode == 1 arms one random face check in
     * startStudyTimer, which sets it to 2 once the check fires. finishFaceFlag == 1 launches a
     * face check with subUseType 3 when study ends.
     */
    private int hasExercises, randomFaceMode, finishFaceFlag;
    /**
     * Created in initViews. It is used only by startStudyTimer to pick the face-check point within
     * the remaining milliseconds.
     */
    private Random random;
    /*本次计时开始时的剩余时长*/
    private long lastSurplusTotal = 0;
    /**
     * Holds the most recent face-check dialog. onRestart reads it so the study timer does not
     * resume while that dialog is still on screen.
     */
    private CheckInformationDialog faceDialog;
    /**
     * These views are bound by ButterKnife.bind in onCreate, so no init method may touch them
     * before that call. initWebView still reassigns mWebview through findViewById.
     */
    @BindView(R.id.textbook_detail_back)
    ImageButton mBack;
    @BindView(R.id.textbook_detail_seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.textbook_detail_webview)
    DetailWebView mWebview;
    @BindView(R.id.textbook_detail_hidden_audio_text)
    TextView mHiddenAudioText;
    @BindView(R.id.textbook_detail_no_chapter_cutover_complete)
    TextView mNoChapterCutoverComplete;
    @BindView(R.id.textbook_detail_title)
    TextView mTitle;
    @BindView(R.id.textbook_detail_cutover)
    AutoRelativeLayout mCutover;
    @BindView(R.id.textbook_detail_quit)
    AutoLinearLayout mQuit;
    @BindView(R.id.textbook_detail_font_size)
    AutoLinearLayout mFontSize;
    @BindView(R.id.textbook_detail_hidden_audio)
    AutoLinearLayout mHiddenAudio;
    @BindView(R.id.textbook_detail_menu)
    AutoLinearLayout mMenu;
    @BindView(R.id.textbook_detail_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.textbook_detail_top_toolbar)
    AutoLinearLayout mTopToolbar;
    @BindView(R.id.textbook_bottom_toolbar)
    AutoLinearLayout mBottomToolbar;
    @BindView(R.id.textbook_detail_multi)
    MultiStateView mMulti;
    @BindView(R.id.textbook_detail_loading)
    ImageView mLoading;
    @BindView(R.id.textbook_detail_pause_loading)
    QMUIEmptyView mPauseLoading;
    @BindView(R.id.textbook_detail_textbook_total_time)
    TextView mTextbookTotalTime;
    @BindView(R.id.textbook_detail_total_time)
    TextView mTotalTime;
    @BindView(R.id.textbook_detail_current_time)
    TextView mCurrentTime;
    @BindView(R.id.textbook_detail_current_audio_time)
    TextView mCurrentAudioTime;
    @BindView(R.id.textbook_detail_time_toolbar)
    AutoRelativeLayout mTimeToolbar;
    @BindView(R.id.textbook_detail_bottom)
    AutoLinearLayout mBottom;
    @BindView(R.id.textbook_detail_menu_draw_recyclerview)
    RecyclerView mDrawRecyclerview;
    @BindView(R.id.textbook_detail_previous_chapter)
    TextView mPreviousChapter;
    @BindView(R.id.textbook_detail_next_chapter)
    TextView mNextChapter;
    @BindView(R.id.textbook_detail_previous_section)
    TextView mPreviousSection;
    @BindView(R.id.textbook_detail_next_section)
    TextView mNextSection;
    @BindView(R.id.textbook_detail_menu_img)
    ImageView mMenuImg;
    @BindView(R.id.textbook_detail_menu_text)
    TextView mMenuText;
    @BindView(R.id.textbook_detail_pause_img)
    ImageView mPauseImg;
    @BindView(R.id.textbook_detail_no_chapter_cutover)
    AutoRelativeLayout mNoChapterCutover;
    @BindView(R.id.textbook_detail_draw)
    DrawerLayout mDraw;
    @BindView(R.id.textbook_detail_menu_draw_right)
    AutoLinearLayout mDrawRight;
    @BindView(R.id.textbook_detail_hidden_audio_img)
    ImageView textbookDetailHiddenAudioImg;
    @BindView(R.id.textbook_detail_top)
    AutoRelativeLayout audioLayout;
    /**
     * Percentage of the page scrolled. It is seeded from the detail response, overwritten by the
     * web view's scroll listener and sent as pageProgress on every save.
     */
    private int pageProgress;
    /**
     * Read from the "menu" intent extra. When it is null the screen runs in single-content mode:
     * the drawer and chapter navigation are disabled and the separate complete button is shown
     * instead.
     */
    private CourseMenuListBean courseMenu;
    /**
     * A new list that holds the same chapter objects as courseMenu, because addAll copies
     * references only. Status and isClick changes made through it are therefore also seen through
     * courseMenu.
     */
    private List<CourseMenuListBean.DataBean.ChaptersBean> chapters;
    private GraphicTextbookMenuAdapter menuAdapter;
    /**
     * Indexes of the current chapter and section. A sectionPosition of -1 means a chapter that is
     * studied as a whole. Both start from intent extras and are replaced only after a content load
     * succeeds.
     */
    private int chapterPosition;
    private int sectionPosition;
    /**
     * 1 when the response requires a signature (isSign 1) and the user has not yet signed
     * (isUserSign not 1); 0 otherwise. When it is 1, finishing opens AutographActivity.
     */
    private int signPending;
    private QMUITipDialog loadingDialog;
    private CountDownTimer hideToolbarTimer;
    private MediaPlayer mediaPlayer;
    private CountDownTimer audioProgressTimer;
    /**
     * Only the newest countdown is kept. startStudyTimer cancels the previous one first, so two
     * timers never both write surplusTotal.
     */
    private CountDownTimer studyTimer;
    /**
     * Length of the current content, in the same millisecond unit as the countdown. The timer
     * shows contentTotal minus the time remaining as the current position.
     */
    private long contentTotal;
    private int periodTotal;
    /**
     * Course time already credited to the user. It grows in onStop by the span timed since the
     * last baseline, and in onFinish by the whole timed span.
     */
    private long userPeriodTotal;
    /**
     * Set to GMT in onCreate, so a millisecond duration formats as a clock time with no local
     * offset. For example, 75000 gives "01:15" with the mm:ss pattern.
     */
    private SimpleDateFormat timeFormat;
    /**
     * Audio length in milliseconds, set in onPrepared. It is the divisor when the audio position
     * is turned into seek-bar progress, so it must be set before the progress timer runs.
     */
    private int audioDuration;
    /**
     * Milliseconds of study still owed for the current content, updated on every tick. 0 means the
     * content is done, and the complete and exit checks require that value.
     */
    private long surplusTotal;
    private float touchDownX;
    private float touchDownY;
    /**
     * Set to 3 by finishStudy. When the pending save succeeds, this value makes the save callback
     * close both this screen and the course menu screen instead of loading anything.
     */
    private int exitStage;
    private SharedPrefs preferenceUtils;
    /**
     * The exercise prompt. loadTextbookDetail does not start the study timer while it is showing.
     */
    private ImageDialog sectionDialog;
    /**
     * Keeps the throttled font-size click subscription so onDestroy can dispose it.
     */
    private Disposable fontSizeDisposable;

    /**
     * 音频播放进度计时器
     */
    @SuppressLint("NewApi")
    private void startAudioProgressTimer(long millisInFuture) {
        // Each call builds a new one-second ticker and stores it in audioProgressTimer. The pause,
        // drag and completion paths null the old ticker before a new one is started.
        audioProgressTimer = new CountDownTimer(millisInFuture, 1000) {
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {
                //当前进度
                timeFormat.applyPattern("mm:ss");
                // The player position is in milliseconds and timeFormat is in GMT, so for example
                // 95000 shows as "01:35".
                mCurrentAudioTime.setText(timeFormat.format(mediaPlayer.getCurrentPosition()));
                // Converts the position to a 0-100 percentage. For example, 30000 of 120000 gives
                // 25. The rest of the code also treats the seek bar as a 0-100 scale.
                mSeekbar.setProgress(mediaPlayer.getCurrentPosition() * 100 / audioDuration);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * 根据不同情况，更新上一章节，上一节，下一章节，下一节状态
     */
    private void updateNavigationButtons() {
        // Maps the current position to a chapter code (1 only chapter, 2 first, 3 last, 4 middle)
        // and a section code (2 no sections or only one, 3 first, 4 last, 5 middle) for
        // updateChapterSectionButtons. For example, with 3 chapters, chapterPosition 2 and
        // sectionPosition 3 of 4 sections, it passes (3, 4): previous chapter is enabled and next
        // chapter becomes the complete button.
        if (courseMenu.getData().getChapters().size() == 1) {
            if (sectionPosition == -1) {
                updateChapterSectionButtons(1, 2);
            } else if (courseMenu.getData().getChapters().get(0).getSections().size() == 1) {
                updateChapterSectionButtons(1, 2);
            } else if (sectionPosition == 0) {
                //第一小节
                updateChapterSectionButtons(1, 3);
            } else if (sectionPosition == courseMenu.getData().getChapters().get(0).getSections().size() - 1) {
                //最后一小节
                updateChapterSectionButtons(1, 4);
            } else {
                //在正中间
                updateChapterSectionButtons(1, 5);
            }
        } else if (chapterPosition == 0) {
            //第一章
            if (sectionPosition == -1) {
                // In the first chapter with no sections or one section, only the next-chapter
                // button is enabled and both section buttons are disabled.
                updateChapterSectionButtons(2, 2);
            } else if (courseMenu.getData().getChapters().get(0).getSections().size() == 1) {
                updateChapterSectionButtons(2, 2);
            } else if (sectionPosition == 0) {
                //第一小节
                updateChapterSectionButtons(2, 3);
            } else if (sectionPosition == courseMenu.getData().getChapters().get(0).getSections().size() - 1) {
                //最后一小节
                updateChapterSectionButtons(2, 4);
            } else {
                //在正中间
                updateChapterSectionButtons(2, 5);
            }
        } else if (chapterPosition == courseMenu.getData().getChapters().size() - 1) {
            //最后一章
            if (sectionPosition == -1) {
                // In the last chapter, codes 2 and 4 make updateChapterSectionButtons relabel the
                // next-chapter button as the complete button. finishStudy and the next-chapter
                // handler rely on that label.
                updateChapterSectionButtons(3, 2);
            } else if (courseMenu.getData().getChapters().get(chapterPosition).getSections().size() == 1) {
                updateChapterSectionButtons(3, 2);
            } else if (sectionPosition == 0) {
                //第一小节
                updateChapterSectionButtons(3, 3);
            } else if (sectionPosition == courseMenu.getData().getChapters().get(chapterPosition).getSections().size() - 1) {
                //最后一小节
                updateChapterSectionButtons(3, 4);
            } else {
                //在正中间
                updateChapterSectionButtons(3, 5);
            }
        } else {
            //在正中间
            if (sectionPosition == -1) {
                updateChapterSectionButtons(4, 2);
            } else if (courseMenu.getData().getChapters().get(chapterPosition).getSections().size() == 1) {
                updateChapterSectionButtons(4, 2);
            } else if (sectionPosition == 0) {
                //第一小节
                updateChapterSectionButtons(4, 3);
            } else if (sectionPosition == courseMenu.getData().getChapters().get(chapterPosition).getSections().size() - 1) {
                //最后一小节
                updateChapterSectionButtons(4, 4);
            } else {
                //在正中间
                updateChapterSectionButtons(4, 5);
            }
        }
    }

    /**
     * 开始学习计时
     */
    private void startStudyTimer(final long millisInFuture) {
        // With the random face check armed and time remaining, it picks a point in [0,
        // millisInFuture) of elapsed time for the check. A pick of 0 is moved forward. For
        // example, 20000 ms remaining with a pick of 0 becomes 5000, and 3000 ms remaining with a
        // pick of 0 becomes 3000.
        if (randomFaceMode == 1
                && millisInFuture > 0) {
            faceCheckPoint = random.nextInt((int) millisInFuture);
            if (faceCheckPoint == 0
                    && millisInFuture > 5000) {
                faceCheckPoint = 5000;
            } else if (faceCheckPoint == 0
                    && millisInFuture < 5000) {
                faceCheckPoint = (int) millisInFuture;
            }
        } else if (randomFaceMode == 1) {
            if (mediaPlayer != null) {
                if (playState == 2) {
                    playState = 1;
                    mPauseImg.setImageResource(R.drawable.audio_pause);
                    mediaPlayer.pause();
                }
            }
            if (studyTimer != null) {
                studyTimer.cancel();
            }
            // Setting the mode to 2 disarms the check, so later calls in this screen take the
            // final branch and leave faceCheckPoint at 0.
            randomFaceMode = 2;
            faceCheckPoint = 0;
            // The dialog hides its close control and is made non-cancelable below, so the only way
            // out is its single button.
            faceDialog = new CheckInformationDialog.DialogBuilder(this)
                    .setMainTitle("系统提示")
                    .setTitle2("为了更好的提高学习效果")
                    .setSubTitle("请进行人脸识别验证")
                    .setThirdTitle("否则将无法继续学习")
                    .setCloseVisible(false)
                    .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                        @Override
                        public void onClick2() {
                            // Saves with type 2 before leaving for verification, so the server
                            // stores the current surplusTotal. The face screen gets subUseType 2
                            // here, while the end-of-study check uses 3.
                            saveStudyProgress(2, -1, -1);
                            Intent intent;
                            // A stored isPhotograph of 1 picks the camera capture screen. Any
                            // other value, including the -1 returned for a missing key, picks the
                            // liveness screen.
                            if (preferenceUtils.getIntOrMinusOne("isPhotograph") == 1) {
                                intent = new Intent(GraphicTextbookDetailActivity.this, FaceCameraExpActivity.class);
                            } else {
                                intent = new Intent(GraphicTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                            }

                            intent.putExtra("ownerType", "1");
                            intent.putExtra("subUseType", 2);
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("category", getIntent().getIntExtra("category",0));
                            startActivity(intent);
                            faceDialog.dismiss();
                        }
                    })
                    .build();
            faceDialog.show();
            //设置点击屏幕Dialog不消失
            faceDialog.setCanceledOnTouchOutside(false);
            //设置点击back键Dialog不消失
            faceDialog.setCancelable(false);
        } else {
            faceCheckPoint = 0;
        }
        // The timer below still starts after a face dialog has been shown. Because faceCheckPoint
        // was reset to 0, it cannot trigger the check again.
        if (studyTimer != null) {
            studyTimer.cancel();
        }
        /*记录本次计时开始时的剩余时长*/
        lastSurplusTotal = millisInFuture;
        studyTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps surplusTotal current so onStop, onRestart, saveStudyProgress and the
                // completion checks all see the latest remaining time.
                surplusTotal = millisUntilFinished;
                // The elapsed position in this content is contentTotal minus the time remaining.
                // For example, 600000 total with 420000 remaining shows 3 minutes of 10.
                mCurrentTime.setText("当前时间：" + SystemUtils.formatDuration(contentTotal - millisUntilFinished, false) + "/" + SystemUtils.formatDuration(contentTotal, false));
                // Course time is the time counted by this timer (millisInFuture minus remaining)
                // plus the time already credited. For example, a start of 300000, 240000 remaining
                // and 1000000 credited shows 1060000.
                mTextbookTotalTime.setText("总时长：" + SystemUtils.formatDuration(millisInFuture - millisUntilFinished + userPeriodTotal, false) + "/" + SystemUtils.formatDuration(periodTotal, false));
                //到达随机人脸识别点时暂停计时并要求验证

                if (millisInFuture - millisUntilFinished > faceCheckPoint && faceCheckPoint > 0) {
                    if (mediaPlayer != null) {
                        if (playState == 2) {
                            playState = 1;
                            mPauseImg.setImageResource(R.drawable.audio_pause);
                            mediaPlayer.pause();
                        }
                    }
                    // Cancelling from inside onTick stops further ticks and skips onFinish.
                    // surplusTotal keeps the last remaining value, so onRestart resumes from there
                    // after verification.
                    if (studyTimer != null) {
                        studyTimer.cancel();
                    }
                    randomFaceMode = 2;
                    faceCheckPoint = 0;
                    faceDialog = new CheckInformationDialog.DialogBuilder(GraphicTextbookDetailActivity.this)
                            .setMainTitle("系统提示")
                            .setTitle2("为了更好的提高学习效果")
                            .setSubTitle("请进行人脸识别验证")
                            .setThirdTitle("否则将无法继续学习")
                            .setCloseVisible(false)
                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    saveStudyProgress(2, -1, -1);
                                    Intent intent;
                                    if (preferenceUtils.getIntOrMinusOne("isPhotograph") == 1) {
                                        intent = new Intent(GraphicTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                    } else {
                                        intent = new Intent(GraphicTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                    }

                                    intent.putExtra("ownerType", "1");
                                    intent.putExtra("subUseType", 2);
                                    intent.putExtra("courseId", courseId);
                                    intent.putExtra("category", getIntent().getIntExtra("category",0));
                                    startActivity(intent);
                                    faceDialog.dismiss();
                                }
                            })
                            .build();
                    faceDialog.show();
                    //设置点击屏幕Dialog不消失
                    faceDialog.setCanceledOnTouchOutside(false);
                    //设置点击back键Dialog不消失
                    faceDialog.setCancelable(false);
                }
            }

            // Unlocks the next item locally by setting status 1; status 3 marks a locked item for
            // the menu and the next buttons. After the last section of a chapter, or after a
            // chapter without sections, the next chapter and its first section are unlocked.
            // Otherwise the next section in the same chapter is unlocked.
            @Override
            public void onFinish() {
                /*倒计时结束，更改侧边栏状态*/
                if (courseMenu != null) {
                    /*解锁下一章/节*/
                    if (sectionPosition != -1) {
                        //小节次
                        if (sectionPosition == chapters.get(chapterPosition).getSections().size() - 1) {
                            //节次为在最后一小节
                            if (chapterPosition < chapters.size() - 1) {
                                //章节不为最后一章
                                chapters.get(chapterPosition + 1).setStatus(1);
                                // A next chapter may have a null or empty section list, so its
                                // first section is unlocked only when one exists.
                                if (chapters.get(chapterPosition + 1).getSections() != null) {
                                    if (chapters.get(chapterPosition + 1).getSections().size() > 0) {
                                        chapters.get(chapterPosition + 1).getSections().get(0).setStatus(1);
                                    }
                                }
                            }
                        } else {
                            //更改下一节状态
                            chapters.get(chapterPosition).getSections().get(sectionPosition + 1).setStatus(1);
                        }
                    } else {
                        //章次
                        if (chapterPosition < chapters.size() - 1) {
                            //不为最后一章
                            chapters.get(chapterPosition + 1).setStatus(1);
                            if (chapters.get(chapterPosition + 1).getSections() != null) {
                                if (chapters.get(chapterPosition + 1).getSections().size() > 0) {
                                    chapters.get(chapterPosition + 1).getSections().get(0).setStatus(1);
                                }
                            }
                        }
                    }
                    // Redraws the drawer so the unlocked items become tappable.
                    menuAdapter.notifyDataSetChanged();
                }
                mCurrentTime.setText("当前时间：" + SystemUtils.formatDuration(contentTotal, false) + "/" + SystemUtils.formatDuration(contentTotal, false));
                // A millisInFuture of 0 means nothing was timed in this run because the content
                // was already complete, so the total shows the credited time unchanged.
                if (millisInFuture == 0) {
                    mTextbookTotalTime.setText("总时长：" + SystemUtils.formatDuration(userPeriodTotal, false) + "/" + SystemUtils.formatDuration(periodTotal, false));
                } else {
                    // The displayed total adds 300 ms and the stored total adds 500 ms on top of
                    // the timed span. For example, 60000 timed with 100000 credited shows 160300
                    // and stores 160500.
                    mTextbookTotalTime.setText("总时长：" + SystemUtils.formatDuration(millisInFuture + userPeriodTotal + 300, false) + "/" + SystemUtils.formatDuration(periodTotal, false));
                    userPeriodTotal = userPeriodTotal + millisInFuture + 500;
                }
                // Zeroing both marks the content as done for the completion checks and gives
                // onStop nothing further to credit.
                surplusTotal = 0;
                lastSurplusTotal = 0;
                // The loading dialog stays up until a saveStudyProgress callback dismisses it.
                loadingDialog.show();
                saveStudyProgress(2, -1, -1);
            }
        }.start();
    }

    /**
     * 请求数据，展示页面
     */
    private void loadTextbookDetail(final int chapterPosition, final int sectionPosition) {
        // Stops the old content's countdown before the request, so it does not keep counting while
        // new content loads. The server request uses the chapterId and sectionId fields, not these
        // positions, so callers must set those ids to match.
        if (studyTimer != null) {
            studyTimer.cancel();
        }
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("courseId", courseId);
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // chapterId and sectionId start as empty strings and stay empty without a menu. Empty
            // ids are still sent; only a null id is left out.
            if (chapterId != null) {
                map.put("chapterId", chapterId);
            }
            if (sectionId != null) {
                map.put("sectionId", sectionId);
            }
            map.put("category", "" + getIntent().getIntExtra("category", 0));
            // The patch-study flag is sent only when the intent carries 1; any other value omits
            // the key.
            if (getIntent().getIntExtra("isPatchStudy", 0) == 1) {
                map.put("isPatchStudy", "1");
            }
            DataPresenter<TextbookDetailBean> mPresenter = new DataPresenter<>(new BaseView<TextbookDetailBean>() {
                @Override
                public void showData(TextbookDetailBean dataBean) {
                    try {
                        // "1000" is the only result code treated as success. Any other code goes
                        // to the error display below.
                        if ("1000".equals(dataBean.getResultCode())) {
                            // Positions are committed only on success, so a failed load leaves the
                            // previous positions and navigation state in place.
                            GraphicTextbookDetailActivity.this.chapterPosition = chapterPosition;
                            GraphicTextbookDetailActivity.this.sectionPosition = sectionPosition;
                            // Stored so the next save sends it again unless the user scrolls
                            // first. Nothing here scrolls the page to this value.
                            pageProgress = dataBean.getData().getPageProgress();
                            mWebview.loadUrl(dataBean.getData().getContentUrl());
                            contentTotal = dataBean.getData().getContentTotal();
                            periodTotal = dataBean.getData().getPeriodTotal();
                            userPeriodTotal = dataBean.getData().getUserPeriodTotal();
                            hasExercises = dataBean.getData().getIsExercises();
                            mCurrentTime.setText("当前时间：" + SystemUtils.formatDuration(dataBean.getData().getUserContentTotal(), false) + "/" + SystemUtils.formatDuration(dataBean.getData().getContentTotal(), false));
                            mTextbookTotalTime.setText("总时长：" + SystemUtils.formatDuration(dataBean.getData().getUserPeriodTotal(), false) + "/" + SystemUtils.formatDuration(dataBean.getData().getPeriodTotal(), false));
                            // The server's remaining time becomes both the live value and the
                            // onStop baseline before any timer starts.
                            surplusTotal = dataBean.getData().getSurplusTotal();
                            lastSurplusTotal = dataBean.getData().getSurplusTotal();
                            randomFaceMode = dataBean.getData().getIsRandomFace();
                            finishFaceFlag = dataBean.getData().getIsFinishFace();
                            // No timer starts while the exercise prompt is up or the screen is in
                            // the background. surplusTotal is already set, so onRestart starts the
                            // timer when this screen comes back.
                            if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
                                    && (sectionDialog == null || !sectionDialog.isShowing())) {
                                // Starts the countdown from the server's remaining time. This call
                                // also arms the random face check when randomFaceMode is 1.
                                startStudyTimer(dataBean.getData().getSurplusTotal());
                            }
                            // A signature is pending only when the response requires one and the
                            // user has not signed yet.
                            if (dataBean.getData().getIsSign() == 1) {
                                if (dataBean.getData().getIsUserSign() == 1) {
                                    signPending = 0;
                                } else {
                                    signPending = 1;
                                }
                            } else {
                                signPending = 0;
                            }
                            // Content with audio gets a fresh player source and an enabled
                            // hide-audio control. Content without audio resets any existing player
                            // so the previous content's audio stops.
                            if (dataBean.getData().getIsAudio() == 1) {
                                playAudio(dataBean.getData().getAudioUrl());
                                textbookDetailHiddenAudioImg.setImageResource(R.drawable.textbook_detail_hidden_audio_img);
                                mHiddenAudio.setClickable(true);
                                mHiddenAudioText.setTextColor(getResources().getColor(R.color.color6));
                                audioLayout.setVisibility(View.VISIBLE);
                            } else {
                                if (mediaPlayer != null) {
                                    mediaPlayer.seekTo(0);
                                    // After reset the player is idle, so the next playAudio call
                                    // can give it a new source.
                                    mediaPlayer.reset();
                                    mCurrentAudioTime.setText("00:00");
                                    mTotalTime.setText("00:00");
                                    playState = 1;
                                    mPauseImg.setImageResource(R.drawable.audio_pause);
                                    if (audioProgressTimer != null) {
                                        audioProgressTimer.onFinish();
                                        audioProgressTimer.cancel();
                                    }
                                }
                                textbookDetailHiddenAudioImg.setImageResource(R.drawable.textbook_detail_hidden_audio_img_n);
                                mHiddenAudio.setClickable(false);
                                mHiddenAudioText.setTextColor(getResources().getColor(R.color.colore2));
                                audioLayout.setVisibility(View.GONE);
                            }
                            //更新上一章节，上一节，下一章节，下一节状态
                            if (courseMenu != null) {
                                // Without a menu there are no chapter positions to map, so the
                                // navigation buttons are left alone.
                                updateNavigationButtons();
                            }
                            mLoading.setVisibility(View.GONE);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            //更新侧边栏点击状态
                            updateMenuClickState(chapterPosition, sectionPosition);
                        } else {
                            //请求失败页面
                            if (mLoading.getVisibility() == View.GONE) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtils.showLong("请求失败：" + dataBean.getResultCode());
                            } else {
                                mLoading.setVisibility(View.GONE);
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.network_loss
                                        , getString(R.string.error_service)
                                        , "重新加载");
                            }

                        }
                    } catch (Exception e) {
                        // Any exception in the handler is only printed, so the screen keeps
                        // whatever state it had reached.
                        e.printStackTrace();
                    }

                }

                @Override
                public void showFailureMessage(String failureCode, String failureMsg) {
                    try {
                        //请求失败页面
                        if (mLoading.getVisibility() == View.GONE) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            if ("1".equals(failureCode)) {
                                ToastUtils.showLong("请求失败：1");
                            }
                        } else {
                            mLoading.setVisibility(View.GONE);
                            mMulti.setVisibility(View.VISIBLE);

                            mMulti.setView(R.drawable.network_loss
                                    , getString(R.string.error_service)
                                    , "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void showFinish() {

                }
            });
            // Sends the fields to the content endpoint under SharedPrefs.courseUrl and parses the
            // reply as TextbookDetailBean. The reply arrives asynchronously, in one of the
            // callbacks above.
            mPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/content/v2", map, false, TextbookDetailBean.class);
        } else {

            //请求失败页面
            if (mLoading.getVisibility() == View.GONE) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(getString(R.string.error_please_check_network));
            } else {
                mLoading.setVisibility(View.GONE);
                mMulti.setVisibility(View.VISIBLE);
                mMulti.setView(R.drawable.network_loss
                        , getString(R.string.error_please_check_network)
                        , "重新加载");
            }
        }
    }

    /**
     * 开始toolbar隐藏计时
     */
    private void startToolbarHideTimer() {
        // A single 3-second countdown whose only effect is collapsing the toolbars in onFinish;
        // the ticks do nothing. A tap while the bars are visible calls onFinish directly to
        // collapse them at once.
        hideToolbarTimer = new CountDownTimer(3000, 1000) {
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                animateToolbars(1);
            }
        }.start();
    }

    /**
     * 初始化Draw
     */
    private void initDrawer() {
        // Locked closed, so a swipe cannot open the drawer; only the menu button's openDrawer call
        // opens it. It is unlocked while open so it can be swiped shut, then locked again on
        // close.
        mDraw.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDraw.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mDraw.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mDraw.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * 初始化侧边栏目录
     */
    private void initMenu() {
        // With no menu the list stays empty and menuAdapter stays null, so updateMenuClickState
        // loops over nothing and skips the refresh.
        chapters = new ArrayList<>();
        if (courseMenu != null) {
            chapters.addAll(courseMenu.getData().getChapters());
            mDrawRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            menuAdapter = new GraphicTextbookMenuAdapter(this, chapters);
            mDrawRecyclerview.setAdapter(menuAdapter);
            //更新侧边栏点击状态
            updateMenuClickState(chapterPosition, sectionPosition);
            //章、节点击的监听
            menuAdapter.setListener(new GraphicTextbookMenuAdapter.ChapterClickListener() {
                @Override
                public void onChapterClick(View view, int chapterPosition) {
                    // A chapter without sections is opened directly. A chapter with sections only
                    // toggles its expansion in the list.
                    if (chapters.get(chapterPosition).getSections() == null
                            || chapters.get(chapterPosition).getSections().size() == 0) {
                        if (chapters.get(chapterPosition).getStatus() == 3) {
                            //判断章是否被锁定,3未解锁；
                            ToastUtils.showLong("下一章/节内容未解锁，请完成当前内容学习");
                        } else if (chapters.get(chapterPosition).getIsClick() != 1) {
                            //判断是否当前点击
                            //更新点击状态
                            updateMenuClickState(chapterPosition, -1);
                            //提交进度
                            saveStudyProgress(1, chapterPosition, -1);
                            //切换到新的章节
                            chapterId = courseMenu.getData().getChapters().get(chapterPosition).getId();
                            // The ids change after saveStudyProgress has already put the old ids
                            // in its request, so the save reports the content being left. Its
                            // success callback then loads the new chapter using these ids. An
                            // empty sectionId asks for the chapter as a whole.
                            sectionId = "";
                            // The loading dialog is dismissed by the save callbacks, or by the web
                            // view when its load reaches 100.
                            loadingDialog.show();
                            //关闭右侧目录
                            mDraw.closeDrawer(Gravity.RIGHT);
                        }
                    } else {
                        // Expansion flips between 0 and 1; the adapter redraw shows or hides the
                        // sections.
                        if (chapters.get(chapterPosition).getIsExpansion() == 0) {
                            chapters.get(chapterPosition).setIsExpansion(1);
                        } else {
                            chapters.get(chapterPosition).setIsExpansion(0);
                        }
                        menuAdapter.notifyDataSetChanged();
                    }
                }

                /**
                 * @param view            被点击的条目
                 * @param chapterPosition 章的index
                 * @param sectionPosition 节的index
                 */
                @Override
                public void onSectionClick(View view, int chapterPosition, int sectionPosition) {
                    // A locked section (status 3) only shows a toast. The section that is already
                    // current is ignored, like a chapter tap.
                    if (chapters.get(chapterPosition).getSections().get(sectionPosition).getStatus() == 3) {
                        //判断小节是否被锁定,3未解锁；
                        ToastUtils.showLong("下一章/节内容未解锁，请完成当前内容学习");
                    } else if (chapters.get(chapterPosition).getSections().get(sectionPosition).getIsClick() != 1) {
                        updateMenuClickState(chapterPosition, sectionPosition);
                        //提交进度
                        saveStudyProgress(1, chapterPosition, sectionPosition);
                        //切换到新的章节及小节
                        chapterId = courseMenu.getData().getChapters().get(chapterPosition).getId();
                        // Same order as a chapter tap: the save goes out with the old ids, then
                        // both ids are switched for the load that follows a successful save.
                        sectionId = courseMenu.getData().getChapters().get(chapterPosition).getSections().get(sectionPosition).getId();
                        loadingDialog.show();
                        //关闭右侧目录
                        mDraw.closeDrawer(Gravity.RIGHT);
                    }
                }
            });

        }
    }

    /**
     * 收起或展开toolbar（动画效果）
     *
     * @param state 1表示收起，2表示展开
     */
    private void animateToolbars(final int state) {
        // Slides the top bar up and the bottom bar down by their own heights over 300 ms, or the
        // reverse when expanding. fillAfter is false, so the views snap back when the animation
        // ends. That is why collapsing sets them GONE in onAnimationEnd, and expanding makes them
        // VISIBLE before starting.
        TranslateAnimation animation;
        if (state == 1) {
            animation = new TranslateAnimation(0, 0, 0, -mToolbar.getHeight());
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            animation = new TranslateAnimation(0, 0, -mToolbar.getHeight(), 0);
        }
        animation.setDuration(300);
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (state == 1) {
                    mToolbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Collapsing hides the outer mToolbar but animates only the inner top and bottom bars,
        // which share the same 300 ms duration.
        mTopToolbar.setAnimation(animation);
        mTopToolbar.startAnimation(animation);

        TranslateAnimation animation2;
        if (state == 1) {
            animation2 = new TranslateAnimation(0, 0, 0, mBottomToolbar.getHeight());
        } else {
            mBottomToolbar.setVisibility(View.VISIBLE);
            animation2 = new TranslateAnimation(0, 0, mBottomToolbar.getHeight(), 0);
        }
        animation2.setDuration(300);
        animation2.setFillAfter(false);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (state == 1) {
                    mBottomToolbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBottomToolbar.setAnimation(animation2);
        mBottomToolbar.startAnimation(animation2);
    }

    /**
     * @param audioUrl 开始播放
     */
    private void playAudio(String audioUrl) {
        // The spinner replaces the play button until onPrepared, so play cannot be pressed before
        // the source is ready.
        mPauseLoading.setVisibility(View.VISIBLE);
        mPauseLoading.setLoadingShowing(true);
        mPauseImg.setVisibility(View.GONE);
        try {
            // One player is created and then reused. reset returns it to the idle state, where
            // setDataSource is allowed again. The UI and progress timer are cleared to match.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.seekTo(0);
                mediaPlayer.reset();
                mCurrentAudioTime.setText("00:00");
                mTotalTime.setText("00:00");
                playState = 1;
                mPauseImg.setImageResource(R.drawable.audio_pause);
                if (audioProgressTimer != null) {
                    audioProgressTimer.onFinish();
                    audioProgressTimer.cancel();
                }
            }
            mediaPlayer.setDataSource(audioUrl);
            // Preparation is asynchronous; onPrepared below fills in the duration and shows the
            // play button.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mPauseLoading.setVisibility(View.GONE);
            ToastUtils.showLong(getString(R.string.error_service));
        }
        // The listeners are set again on every call and replace the previous ones on the same
        // player.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The length is kept for progress maths and shown as the total, formatted as mm:ss
                // in GMT.
                audioDuration = mediaPlayer.getDuration();
                timeFormat.applyPattern("mm:ss");
                mTotalTime.setText(timeFormat.format(mp.getDuration()));
                mPauseLoading.setVisibility(View.GONE);
                mPauseImg.setVisibility(View.VISIBLE);
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Buffered percentage, drawn as the seek bar's secondary progress on the same
                // 0-100 scale.
                mSeekbar.setSecondaryProgress(percent);
            }
        });
        // Shows the full length as the position, marks the player paused, rewinds it and drops the
        // ticker, so the next press plays from the start.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                timeFormat.applyPattern("mm:ss");
                mCurrentAudioTime.setText(timeFormat.format(audioDuration));
                playState = 1;
                mPauseImg.setImageResource(R.drawable.audio_pause);
                mediaPlayer.seekTo(0);
                if (audioProgressTimer != null) {
                    audioProgressTimer.onFinish();
                    audioProgressTimer.cancel();
                    audioProgressTimer = null;
                }
            }
        });
        // Restarts the ticker only when playing, for the span left after the seek. For example,
        // progress 40 of 200000 gives 8000000, which is 80000 after dividing by 100, so the timer
        // runs 120000. The rewind on completion arrives with playState 1 and is ignored.
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (playState == 2) {
                    long oldDuration = mSeekbar.getProgress() * mediaPlayer.getDuration();
                    startAudioProgressTimer(mediaPlayer.getDuration() - (oldDuration / 100));
                }
            }
        });
    }

    /**
     * 点击“退出”按钮
     */
    private void finishStudy() {
        // Completion here requires the complete label (last position), no time left, and a pending
        // signature or final face check. With exercises, PracticeActivity opens with isLast 1 and
        // this screen stays. Without them, the signature and face screens launch as needed and
        // this screen closes.
        if (mNextChapter.getText().equals("完成") && surplusTotal == 0
                && (signPending == 1 || finishFaceFlag == 1)) {
            if (hasExercises == 1) {
                Intent intent = new Intent(GraphicTextbookDetailActivity.this, PracticeActivity.class);
                intent.putExtra("practiceCode", "课后练习");
                intent.putExtra("courseId", courseId);
                intent.putExtra("chapterId", chapterId);
                intent.putExtra("sectionId", sectionId);
                intent.putExtra("isSign", signPending);
                intent.putExtra("category", getIntent().getIntExtra("category", 0));
                intent.putExtra("isLast", 1);
                //判断是不是最后人脸
                intent.putExtra("isFinishFace", finishFaceFlag);
                startActivity(intent);
            } else {
                if (studyTimer != null) {
                    studyTimer.cancel();
                }
                if (signPending == 1) {
                    Intent intent = new Intent(GraphicTextbookDetailActivity.this, AutographActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("category", getIntent().getIntExtra("category", 0));
                    startActivity(intent);
                }
                if (finishFaceFlag == 1) {
                    Intent intent;
                    if (preferenceUtils.getIntOrMinusOne("isPhotograph") == 1) {
                        intent = new Intent(GraphicTextbookDetailActivity.this, FaceCameraExpActivity.class);
                    } else {
                        intent = new Intent(GraphicTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                    }

                    intent.putExtra("ownerType", "1");
                    intent.putExtra("subUseType", 3);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("category", getIntent().getIntExtra("category", 0));
                    startActivity(intent);
                }
                finish();
            }
        } else {
            // Any other exit saves first. exitStage 3 makes the save's success callback close this
            // screen and the course menu. surplusTotal was already placed in the request before
            // the timer is cancelled.
            saveStudyProgress(2, -1, -1);
            loadingDialog.show();
            exitStage = 3;
            if (studyTimer != null) {
                studyTimer.cancel();
            }
        }
    }

    /**
     * 初始化音频播放拖拽进度
     */
    private void initSeekBar() {
        // The handlers call mediaPlayer directly, so they depend on a player existing, which
        // happens only once content with audio has loaded.
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Turns progress into a time label. It also fires when the ticker sets progress.
                // For example, progress 25 of 240000 gives 60000, shown as "01:00".
                long oldDuration = progress * mediaPlayer.getDuration();
                timeFormat.applyPattern("mm:ss");
                mCurrentAudioTime.setText(timeFormat.format(oldDuration / 100));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the ticker while dragging so it does not pull the thumb back. The
                // seek-complete listener restarts it if audio is playing.
                if (audioProgressTimer != null) {
                    audioProgressTimer.onFinish();
                    audioProgressTimer.cancel();
                    audioProgressTimer = null;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the same proportional position; onSeekComplete then resumes the ticker
                // for the remaining span.
                long oldDuration = mSeekbar.getProgress() * mediaPlayer.getDuration();
                mediaPlayer.seekTo(((int) oldDuration / 100));
            }
        });
    }

    private void initViews() {
        // The loading dialog is created here, so anything that shows it must run after initViews.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mPauseLoading.setLoadingShowing(true);
        // Category 4 hides the time bar only; the study timer still runs.
        if (getIntent().getIntExtra("category", 0) == 4) {
            mTimeToolbar.setVisibility(View.GONE);
        }
        random = new Random();
        mTitle.setText(getIntent().getStringExtra("courseName"));
        preferenceUtils = SharedPrefs.init(BaseApplication.getInstance());
        // The intent keys are spelled "chapterPostion" and "sectionPostion". Defaults are chapter
        // -1 and section 0, so a caller that wants a chapter-level load must pass -1 for the
        // section explicitly.
        courseMenu = (CourseMenuListBean) getIntent().getSerializableExtra("menu");
        chapterPosition = getIntent().getIntExtra("chapterPostion", -1);
        sectionPosition = getIntent().getIntExtra("sectionPostion", 0);
        courseId = getIntent().getStringExtra("courseId");
        if (courseMenu != null) {
            // With a chapter index, both ids are resolved from the menu. A section index of -1
            // selects the chapter as a whole with an empty sectionId.
            if (chapterPosition > -1) {
                chapterId = courseMenu.getData().getChapters().get(chapterPosition).getId();
                if (sectionPosition > -1) {
                    sectionId = courseMenu.getData().getChapters().get(chapterPosition).getSections().get(sectionPosition).getId();
                } else {
                    sectionId = "";
                }
            }
        } else {
            // Without a menu, the chapter/section switcher is swapped for the single complete
            // button, and the menu button is disabled and greyed.
            mCutover.setVisibility(View.GONE);
            mNoChapterCutover.setVisibility(View.VISIBLE);
            mMenu.setClickable(false);
            mMenuImg.setImageResource(R.drawable.practice_answer_sheet_img_n);
            mMenuText.setTextColor(getResources().getColor(R.color.colore2));
        }
        //获取手机屏幕宽度，并设置右侧目录的宽度为其71.6%
        int screenWidth = StatusBarUtils.getScreenWidth(this);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) mDrawRight.getLayoutParams();
        // The drawer takes 71.6% of the screen width. For example, 1080 px gives 773 px.
        layoutParams.width = (int) (screenWidth * 0.716);
        mDrawRight.setLayoutParams(layoutParams);
        // The error view's reload hides itself, shows the spinner again and retries with the
        // current positions.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadTextbookDetail(chapterPosition, sectionPosition);
            }
        });
        //字体大小
        fontSizeDisposable = RxView.clicks(mFontSize)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit aVoid) throws Exception {
                        FontSizeDialogManager.getInstance().showTextBookFontSizeDialog(GraphicTextbookDetailActivity.this, mWebview);
                    }
                });
    }

    /**
     * 初始化WebView
     */
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void initWebView() {
        mWebview = findViewById(R.id.textbook_detail_webview);
        WebSettings webSettings = mWebview.getSettings();
        //设置独立内容特征后自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebview.getSettings().setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //去除searchBoxJavaBridge js
        mWebview.removeJavascriptInterface("searchBoxJavaBridge_");
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容
            mWebview.getSettings().setMixedContentMode(0);
        }
        //WebView长按失效
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming long presses blocks the web view's text selection and context menu.
                return true;
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            //证书校验失败时拒绝加载
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // A certificate error cancels the load before the default handling runs, and is
                // logged.
                sslErrorHandler.cancel();
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                HttpLogger.logDebug("onReceivedSslError: ");
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A full load hides both the first-load spinner and any loading dialog still
                // showing.
                if (newProgress == 100) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    mLoading.setVisibility(View.GONE);
                }
            }
        });
        //监听webview中的滑动事件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mWebview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Scroll offset as a percentage of the scaled content height. For example,
                        // scrollY 1500 with content height 2000 at scale 1.5 gives 1500 * 100 /
                        // 3000 = 50.
                        pageProgress = (int) (scrollY * 100 / (mWebview.getContentHeight() * mWebview.getScale()));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //接受屏幕的点击事件
        mWebview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tells a tap from a drag: any movement from the down point marks a drag. It
                // returns false so the web view still scrolls and handles the touch itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        touchState = 1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchDownX != event.getX() || touchDownY != event.getY()) {
                            touchState = 2;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap with hidden bars expands them and starts a new 3-second auto-hide.
                        // A tap with visible bars collapses them at once through onFinish and
                        // cancels the pending countdown. onCreate starts the first countdown, so
                        // hideToolbarTimer is set before any tap.
                        if (touchState == 1) {
                            if (mToolbar.getVisibility() == View.GONE) {
                                animateToolbars(2);
                                startToolbarHideTimer();
                            } else {
                                hideToolbarTimer.onFinish();
                                hideToolbarTimer.cancel();
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }


    /**
     * 根据不同情况，更新上一章节，上一节，下一章节，下一节状态
     *
     * @param chapterState 章节的状态
     *                     1：只有在章只有一章时
     *                     2：在第一个章时
     *                     3：在最后章时
     *                     4：在中间章时
     * @param sectionState 小节的状态
     *                     2：该章没有节或只有一节时
     *                     3：在第一节时
     *                     4：在最后一节时
     *                     5：在正中间
     */
    private void updateChapterSectionButtons(int chapterState, int sectionState) {
        // The label is reset first, so a complete label from an earlier position does not linger.
        // The chapter code sets the two chapter buttons, then the section code may turn
        // next-chapter back on as the complete button. colore2 is the disabled look and color3 the
        // enabled one.
        mNextChapter.setText("下一章");
        if (chapterState == 1) {
            mPreviousChapter.setTextColor(getResources().getColor(R.color.colore2));
            mPreviousChapter.setEnabled(false);
            mNextChapter.setTextColor(getResources().getColor(R.color.colore2));
            mNextChapter.setEnabled(false);
        } else if (chapterState == 2) {
            mPreviousChapter.setTextColor(getResources().getColor(R.color.colore2));
            mPreviousChapter.setEnabled(false);
            mNextChapter.setTextColor(getResources().getColor(R.color.color3));
            mNextChapter.setEnabled(true);
        } else if (chapterState == 3) {
            mPreviousChapter.setTextColor(getResources().getColor(R.color.color3));
            mPreviousChapter.setEnabled(true);
            mNextChapter.setTextColor(getResources().getColor(R.color.colore2));
            mNextChapter.setEnabled(false);
        } else if (chapterState == 4) {
            mPreviousChapter.setTextColor(getResources().getColor(R.color.color3));
            mPreviousChapter.setEnabled(true);
            mNextChapter.setTextColor(getResources().getColor(R.color.color3));
            mNextChapter.setEnabled(true);
        }
        if (sectionState == 2) {
            // Only the sole chapter or the last chapter becomes a complete button when it has no
            // sections or only one.
            if (chapterState == 1 || chapterState == 3) {
                mNextChapter.setTextColor(getResources().getColor(R.color.color3));
                mNextChapter.setEnabled(true);
                mNextChapter.setText("完成");
            }
            mPreviousSection.setTextColor(getResources().getColor(R.color.colore2));
            mPreviousSection.setEnabled(false);
            mNextSection.setTextColor(getResources().getColor(R.color.colore2));
            mNextSection.setEnabled(false);
        } else if (sectionState == 3) {
            mPreviousSection.setTextColor(getResources().getColor(R.color.colore2));
            mPreviousSection.setEnabled(false);
            mNextSection.setTextColor(getResources().getColor(R.color.color3));
            mNextSection.setEnabled(true);
        } else if (sectionState == 4) {
            // Reaching the last section of the sole or last chapter likewise turns next-chapter
            // into the complete button.
            if (chapterState == 1 || chapterState == 3) {
                mNextChapter.setTextColor(getResources().getColor(R.color.color3));
                mNextChapter.setEnabled(true);
                mNextChapter.setText("完成");
            }
            mPreviousSection.setTextColor(getResources().getColor(R.color.color3));
            mPreviousSection.setEnabled(true);
            mNextSection.setTextColor(getResources().getColor(R.color.colore2));
            mNextSection.setEnabled(false);
        } else if (sectionState == 5) {
            mPreviousSection.setTextColor(getResources().getColor(R.color.color3));
            mPreviousSection.setEnabled(true);
            mNextSection.setTextColor(getResources().getColor(R.color.color3));
            mNextSection.setEnabled(true);
        }
    }

    /**
     * 更新侧边栏点击状态
     */
    private void updateMenuClickState(int chapterPosition, int sectionsPosition) {
        // Marks only the target as current: section sectionsPosition inside chapter
        // chapterPosition, or the chapter itself when it has no sections. Every other chapter and
        // section is cleared. The click handlers use this flag to ignore taps on the item already
        // open.
        for (int i = 0; i < chapters.size(); i++) {
            if (i == chapterPosition) {
                if (chapters.get(i).getSections() != null && chapters.get(i).getSections().size() > 0) {
                    for (int y = 0; y < chapters.get(i).getSections().size(); y++) {
                        if (y == sectionsPosition) {
                            chapters.get(i).getSections().get(y).setIsClick(1);
                        } else {
                            chapters.get(i).getSections().get(y).setIsClick(0);
                        }
                    }
                } else {
                    chapters.get(i).setIsClick(1);
                }
            } else {
                chapters.get(i).setIsClick(0);
                if (chapters.get(i).getSections() != null && chapters.get(i).getSections().size() > 0) {
                    for (int y = 0; y < chapters.get(i).getSections().size(); y++) {
                        chapters.get(i).getSections().get(y).setIsClick(0);
                    }
                }
            }
        }
        // The adapter is null until initMenu runs or when there is no menu, so the refresh is
        // skipped in those cases.
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交学习进度
     *
     * @param type         1提交成功后加载指定的章节，2只提交进度
     * @param chapterIndex 要加载的章的position
     * @param sectionIndex 要加载的节的position
     */
    private void saveStudyProgress(final int type, final int chapterIndex, final int sectionIndex) {
        // The request is built now from the current ids, pageProgress and surplusTotal. Callers
        // can therefore change the ids right after this call without affecting what is saved.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("courseId", courseId);
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("chapterId", chapterId);
            map.put("sectionId", sectionId);
            map.put("category", "" + getIntent().getIntExtra("category", 0));
            map.put("pageProgress", "" + pageProgress);
            map.put("surplusTotal", "" + surplusTotal);
            if (getIntent().getIntExtra("isPatchStudy", 0) == 1) {
                map.put("isPatchStudy", "1");
            }
            DataPresenter<TextbookDetailBean> mPresenter = new DataPresenter<>(new BaseView<TextbookDetailBean>() {
                @Override
                public void showData(TextbookDetailBean dataBean) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // On success, an exit in progress closes this screen and the course menu.
                    // Otherwise type 1 loads the requested position, and type 2 only saves.
                    if ("1000".equals(dataBean.getResultCode())) {
                        if (exitStage == 3) {
                            ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                            finish();
                        } else {
                            if (type == 1) {
                                loadTextbookDetail(chapterIndex, sectionIndex);
                            }
                        }
                    } else {
                        // A non-success result code shows a toast and loads nothing, so the screen
                        // stays on the current content.
                        ToastUtils.showLong("请求失败：" + dataBean.getResultCode());
                    }
                }

                @Override
                public void showFailureMessage(String failureCode, String failureMsg) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if ("1".equals(failureCode)) {
                        ToastUtils.showLong("请求失败：1");
                    }
                }

                // Every path dismisses the loading dialog, so it never outlives the request once a
                // callback arrives.
                @Override
                public void showFinish() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
            // The study endpoint is called with the same encrypted request helper as the content
            // load, and the reply is parsed into the same bean type.
            mPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/study", map, false, TextbookDetailBean.class);
        } else {
            // Offline, nothing is saved or loaded and only a toast appears.
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphic_textbook_detail);
        // The layout runs fullscreen behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding must come before every init method, since they all use the bound views.
        ButterKnife.bind(this);
        // The formatter must exist before any audio callback or seek label uses it.
        timeFormat = new SimpleDateFormat();
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Order matters: initViews reads the menu, positions and ids and creates loadingDialog.
        // initMenu needs those, and the first load needs the ids and the menu. The toolbar
        // auto-hide starts last.
        initWebView();
        initViews();
        initDrawer();
        initSeekBar();
        initMenu();
        loadTextbookDetail(chapterPosition, sectionPosition);
        startToolbarHideTimer();
    }

    @OnClick({R.id.textbook_detail_back, R.id.textbook_detail_font_size, R.id.textbook_detail_pause_img
            , R.id.textbook_detail_previous_chapter, R.id.textbook_detail_next_chapter, R.id.textbook_detail_previous_section
            , R.id.textbook_detail_next_section, R.id.textbook_detail_menu, R.id.textbook_detail_hidden_audio
            , R.id.textbook_detail_quit, R.id.textbook_detail_no_chapter_cutover_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textbook_detail_back:
            case R.id.textbook_detail_quit:
                //退出按钮
                finishStudy();
                break;
            case R.id.textbook_detail_no_chapter_cutover_complete:
                //没有章节时的完成按钮
                if (surplusTotal == 0) {
                    if (hasExercises == 1) {
                        // The exercise prompt cannot be dismissed. Its button opens
                        // PracticeActivity with isLast 1 and leaves this screen open.
                        sectionDialog = new ImageDialog.Builder(GraphicTextbookDetailActivity.this)
                                .setSmallText("\n该章节内容学习完毕\n\n请完成课后练习测验\n")
                                .setRightButton("好的", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        Intent intent = new Intent(GraphicTextbookDetailActivity.this, PracticeActivity.class);
                                        intent.putExtra("practiceCode", "课后练习");
                                        intent.putExtra("courseId", courseId);
                                        intent.putExtra("chapterId", chapterId);
                                        intent.putExtra("sectionId", sectionId);
                                        intent.putExtra("isSign", signPending);
                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                        intent.putExtra("isLast", 1);
                                        intent.putExtra("isFinishFace", finishFaceFlag);
                                        startActivity(intent);
                                        sectionDialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .create();
                        sectionDialog.show();
                    } else {
                        // Without exercises, the timer stops, then the signature and final face
                        // screens launch as needed, and this screen closes.
                        if (studyTimer != null) {
                            studyTimer.cancel();
                        }
                        if (signPending == 1) {
                            Intent intent = new Intent(GraphicTextbookDetailActivity.this, AutographActivity.class);
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                            startActivity(intent);
                        }
                        if (finishFaceFlag == 1) {
                            Intent intent;
                            if (preferenceUtils.getIntOrMinusOne("isPhotograph") == 1) {
                                intent = new Intent(GraphicTextbookDetailActivity.this, FaceCameraExpActivity.class);
                            } else {
                                intent = new Intent(GraphicTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                            }

                            intent.putExtra("ownerType", "1");
                            intent.putExtra("subUseType", 3);
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                            startActivity(intent);
                        }
                        finish();
                    }
                } else {
                    ToastUtils.showLong("下一章/节内容未解锁，请完成当前内容学习");
                }
                break;
            case R.id.textbook_detail_font_size:
                //字体大小
                break;
            // Hiding the audio pauses it and drops the ticker. Showing it again only reveals the
            // player without resuming playback.
            case R.id.textbook_detail_hidden_audio:
                //隐藏音频按钮
                if (audioHiddenState == 1) {
                    mHiddenAudioText.setText("音频");
                    //关闭音频播放
                    {
                        playState = 1;
                        mPauseImg.setImageResource(R.drawable.audio_pause);
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                        if (audioProgressTimer != null) {
                            audioProgressTimer.onFinish();
                            audioProgressTimer.cancel();
                            audioProgressTimer = null;
                        }
                        audioLayout.setVisibility(View.GONE);
                        audioHiddenState = 2;
                    }
                } else {
                    mHiddenAudioText.setText("隐藏音频");
                    audioLayout.setVisibility(View.VISIBLE);
                    audioHiddenState = 1;
                }
                break;
            // Play starts a ticker for the time left. For example, 180000 long at 60000 gives
            // 120000. Pause stops playback and drops the ticker.
            case R.id.textbook_detail_pause_img:
                //暂停按钮
                if (playState == 1) {
                    //切换至播放状态
                    playState = 2;
                    mPauseImg.setImageResource(R.drawable.audio_play);
                    mediaPlayer.start();
                    startAudioProgressTimer(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
                } else {
                    playState = 1;
                    mPauseImg.setImageResource(R.drawable.audio_pause);
                    mediaPlayer.pause();
                    if (audioProgressTimer != null) {
                        audioProgressTimer.onFinish();
                        audioProgressTimer.cancel();
                        audioProgressTimer = null;
                    }
                }
                break;
            case R.id.textbook_detail_menu:
                //目录按钮
                mDraw.openDrawer(Gravity.RIGHT);
                break;
            // Goes to the first section of the previous chapter, or to that chapter as a whole if
            // it has no sections. The button is enabled only when a previous chapter exists, and
            // no lock check is needed.
            case R.id.textbook_detail_previous_chapter:
                //上一章按钮
                loadingDialog.show();
                if (courseMenu.getData().getChapters().get(chapterPosition - 1).getSections() == null
                        || courseMenu.getData().getChapters().get(chapterPosition - 1).getSections().size() == 0) {
                    //上一章没有节
                    saveStudyProgress(1, chapterPosition - 1, -1);
                    chapterId = courseMenu.getData().getChapters().get(chapterPosition - 1).getId();
                    sectionId = "";
                } else {
                    saveStudyProgress(1, chapterPosition - 1, 0);
                    chapterId = courseMenu.getData().getChapters().get(chapterPosition - 1).getId();
                    sectionId = courseMenu.getData().getChapters().get(chapterPosition - 1).getSections().get(0).getId();
                }
                break;
            case R.id.textbook_detail_next_chapter:
                //下一章按钮
                if (chapterPosition < chapters.size() - 1) {
                    if (chapters.get(chapterPosition + 1).getStatus() == 3) {
                        //判断下一章是否被锁定,3未解锁；
                        ToastUtils.showLong("下一章/节内容未解锁，请完成当前内容学习");
                        return;
                    }
                }
                // As complete, it requires the study time to be used up, saves, then routes to
                // exercises (isLast 1) or to signature and face screens before closing.
                if (mNextChapter.getText().equals("完成")) {
                    if (surplusTotal > 0) {
                        ToastUtils.showLong("请完成当前内容学习");
                    } else {
                        saveStudyProgress(2, -1, -1);
                        if (hasExercises == 1) {
                            Intent intent = new Intent(GraphicTextbookDetailActivity.this, PracticeActivity.class);
                            intent.putExtra("practiceCode", "课后练习");
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("chapterId", chapterId);
                            intent.putExtra("sectionId", sectionId);
                            intent.putExtra("isSign", signPending);
                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                            intent.putExtra("isLast", 1);
                            intent.putExtra("isFinishFace", finishFaceFlag);
                            startActivity(intent);
                        } else {
                            if (studyTimer != null) {
                                studyTimer.cancel();
                            }
                            if (signPending == 1) {
                                Intent intent = new Intent(GraphicTextbookDetailActivity.this, AutographActivity.class);
                                intent.putExtra("courseId", courseId);
                                intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                startActivity(intent);
                            }
                            if (finishFaceFlag == 1) {
                                Intent intent;
                                if (preferenceUtils.getIntOrMinusOne("isPhotograph") == 1) {
                                    intent = new Intent(GraphicTextbookDetailActivity.this, FaceCameraExpActivity.class);
                                } else {
                                    intent = new Intent(GraphicTextbookDetailActivity.this, FaceLivenessExpActivity.class);
                                }

                                intent.putExtra("ownerType", "1");
                                intent.putExtra("subUseType", 3);
                                intent.putExtra("courseId", courseId);
                                intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                startActivity(intent);
                            }
                            finish();
                        }
                    }
                } else {
                    // Otherwise it moves to the next chapter; the lock status set by the study
                    // timer's onFinish is the gate. With exercises, a blocking prompt opens
                    // PracticeActivity with isLast 0 and then saves and switches to the next
                    // chapter.
                    if (hasExercises == 1) {
                        sectionDialog = new ImageDialog.Builder(GraphicTextbookDetailActivity.this)
                                .setSmallText("\n该章节内容学习完毕\n\n请完成课后练习测验\n")
                                .setRightButton("好的", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        Intent intent = new Intent(GraphicTextbookDetailActivity.this, PracticeActivity.class);
                                        intent.putExtra("practiceCode", "课后练习");
                                        intent.putExtra("courseId", courseId);
                                        intent.putExtra("chapterId", chapterId);
                                        intent.putExtra("sectionId", sectionId);
                                        intent.putExtra("isSign", signPending);
                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                        intent.putExtra("isLast", 0);
                                        startActivity(intent);
                                        sectionDialog.dismiss();
                                        // The switch happens after PracticeActivity starts, so
                                        // this screen loads the next chapter behind it.
                                        if (courseMenu.getData().getChapters().get(chapterPosition + 1).getSections() == null
                                                || courseMenu.getData().getChapters().get(chapterPosition + 1).getSections().size() == 0) {
                                            //下一章没有节
                                            saveStudyProgress(1, chapterPosition + 1, -1);
                                            chapterId = courseMenu.getData().getChapters().get(chapterPosition + 1).getId();
                                            sectionId = "";
                                        } else {
                                            saveStudyProgress(1, chapterPosition + 1, 0);
                                            chapterId = courseMenu.getData().getChapters().get(chapterPosition + 1).getId();
                                            sectionId = courseMenu.getData().getChapters().get(chapterPosition + 1).getSections().get(0).getId();
                                        }
                                    }
                                })
                                .setCancelable(false)
                                .create();
                        // The prompt is made non-cancelable twice, once on the builder and once
                        // here, so the only way out is its button.
                        sectionDialog.setCancelable(false);
                        sectionDialog.show();
                    } else {
                        // Without exercises it moves at once: the save carries the old ids, and
                        // the load follows the save's success.
                        loadingDialog.show();
                        if (courseMenu.getData().getChapters().get(chapterPosition + 1).getSections() == null
                                || courseMenu.getData().getChapters().get(chapterPosition + 1).getSections().size() == 0) {
                            //下一章没有节
                            saveStudyProgress(1, chapterPosition + 1, -1);
                            chapterId = courseMenu.getData().getChapters().get(chapterPosition + 1).getId();
                            sectionId = "";
                        } else {
                            saveStudyProgress(1, chapterPosition + 1, 0);
                            chapterId = courseMenu.getData().getChapters().get(chapterPosition + 1).getId();
                            sectionId = courseMenu.getData().getChapters().get(chapterPosition + 1).getSections().get(0).getId();
                        }
                    }

                }
                break;
            // Only sectionId changes. It is set after the save's request is built, so the save
            // reports the section being left.
            case R.id.textbook_detail_previous_section:
                //上一节按钮
                saveStudyProgress(1, chapterPosition, sectionPosition - 1);
                loadingDialog.show();
                sectionId = courseMenu.getData().getChapters().get(chapterPosition).getSections().get(sectionPosition - 1).getId();
                break;
            // Same as the next chapter: a locked section shows a toast. Otherwise the exercise
            // prompt opens first when there are exercises.
            case R.id.textbook_detail_next_section:
                //下一节按钮
                if (chapters.get(chapterPosition).getSections().get(sectionPosition + 1).getStatus() == 3) {
                    //判断下一节是否被锁定,3未解锁
                    ToastUtils.showLong("下一章/节内容未解锁，请完成当前内容学习");
                } else {
                    if (hasExercises == 1) {
                        sectionDialog = new ImageDialog.Builder(GraphicTextbookDetailActivity.this)
                                .setSmallText("\n该章节内容学习完毕\n\n请完成课后练习测验\n")
                                .setRightButton("好的", new ImageDialog.ButtonListener() {
                                    @Override
                                    public void onPressed() {
                                        Intent intent = new Intent(GraphicTextbookDetailActivity.this, PracticeActivity.class);
                                        intent.putExtra("practiceCode", "课后练习");
                                        intent.putExtra("courseId", courseId);
                                        intent.putExtra("chapterId", chapterId);
                                        intent.putExtra("sectionId", sectionId);
                                        intent.putExtra("isSign", signPending);
                                        intent.putExtra("category", getIntent().getIntExtra("category", 0));
                                        intent.putExtra("isLast", 0);
                                        startActivity(intent);
                                        sectionDialog.dismiss();
                                        // The save and switch run after PracticeActivity starts,
                                        // so this screen moves on behind it.
                                        saveStudyProgress(1, chapterPosition, sectionPosition + 1);
                                        sectionId = courseMenu.getData().getChapters().get(chapterPosition).getSections().get(sectionPosition + 1).getId();
                                    }
                                })
                                .setCancelable(false)
                                .create();
                        sectionDialog.setCancelable(false);
                        sectionDialog.show();
                    } else {
                        loadingDialog.show();
                        saveStudyProgress(1, chapterPosition, sectionPosition + 1);
                        sectionId = courseMenu.getData().getChapters().get(chapterPosition).getSections().get(sectionPosition + 1).getId();
                    }

                }
                break;
        }
    }

    /**
     * An empty click handler on the loading image keeps taps from reaching the views beneath it.
     */
    @OnClick(R.id.textbook_detail_loading)
    public void onClick() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same exit flow as the quit button, and returning true stops the default
        // back action from closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishStudy();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The player is stopped, reset and released, and the study timer and font-size
        // subscription are ended.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        if (studyTimer != null) {
            studyTimer.cancel();
        }
        if (fontSizeDisposable != null) {
            fontSizeDisposable.dispose();
        }
    }

    @Override
    protected void onRestart() {
        // Resumes the countdown from the last remaining value. It does not resume when the content
        // is done (0) or a face-check dialog is still open.
        super.onRestart();
        HttpLogger.logDebug("overTime:::::" + surplusTotal);
        if (surplusTotal != 0) {
            if (faceDialog == null) {
                startStudyTimer(surplusTotal);
            } else {
                if (!faceDialog.isShowing()) {
                    startStudyTimer(surplusTotal);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // Pauses audio that is playing and drops its ticker, so playback does not continue in the
        // background.
        super.onStop();
        if (mediaPlayer != null) {
            if (playState == 2) {
                playState = 1;
                mPauseImg.setImageResource(R.drawable.audio_pause);
                mediaPlayer.pause();
                if (audioProgressTimer != null) {
                    audioProgressTimer.onFinish();
                    audioProgressTimer.cancel();
                    audioProgressTimer = null;
                }
            }
        }
        if (studyTimer != null) {
            // Credits the time counted since the last baseline. For example, a baseline of 300000
            // with 180000 remaining and 50000 credited gives 170000. The baseline moves to 180000
            // so the same span is never credited twice.
            userPeriodTotal = lastSurplusTotal - surplusTotal + userPeriodTotal;
            lastSurplusTotal = surplusTotal;
            studyTimer.cancel();
        }
    }
}
