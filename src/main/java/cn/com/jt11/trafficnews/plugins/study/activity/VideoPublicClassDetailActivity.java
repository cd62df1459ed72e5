/*
 * Shows one course's video page: it loads the course detail, fills the detail, catalogue and
 * comment tabs, and plays the chosen catalogue entry in the embedded player. onCreate runs the
 * init methods, which build the lists and adapters, then issues the detail request; its success
 * handler fills catalogues and lecturers, picks the first entry to play and then calls
 * loadComments with the courseId from the response. The integer source from the intent, the
 * "islogin" preference and the current entry's trySeeStatus and trySeeTime together decide, in the
 * player listener, when playback is cut off and which dialog is shown. Comment posting comes back
 * through the CityPickerCallback methods into postComment, which puts the new comment at the top
 * of the local list.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.TabLayoutUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.utils.ShareUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.adapter.CommentListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.VideoPublicClassMenuListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.VideoPublicClassTeacherListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.CommentBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassDetailBean;
import cn.com.jt11.trafficnews.plugins.study.view.VideoPublicClassVideoView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.plugins.user.view.CityPickerCallback;
import cn.com.jt11.trafficnews.plugins.user.view.CommentDialogFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.view.ShadowLayout;
import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the list data, the per-entry play state (videoUrl, trySeeTime, trySeeStatus) and one
 * shared dialog field; every handler below runs on these fields rather than passing values between
 * methods.
 */
public class VideoPublicClassDetailActivity extends MainBaseActivity implements CityPickerCallback{

    @BindView(R.id.video_public_class_back)
    ImageButton mBack;
    @BindView(R.id.video_public_class_video)
    VideoPublicClassVideoView mVideo;
    @BindView(R.id.video_public_class_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.video_public_class_detail_layout)
    AutoRelativeLayout mDetailLayout;
    @BindView(R.id.video_public_class_menu_layout)
    AutoRelativeLayout mMenuLayout;
    @BindView(R.id.video_public_class_detail_title)
    TextView mTitle;
    @BindView(R.id.video_public_class_detail_content)
    TextView mContent;
    @BindView(R.id.video_public_class_detail_chapter_num)
    TextView mChapterNum;
    @BindView(R.id.video_public_class_detail_teacher_recycler)
    RecyclerView mTeacherRecycler;
    @BindView(R.id.video_public_class_menu_recyclerview)
    RecyclerView mMenuRecyclerview;

    /**
     * Lecturer list shared by reference with teacherAdapter; it is created in initVideo and later
     * refilled in place, so the adapter sees new data without being rebuilt.
     */
    private List<PublicClassDetailBean.DataBean.CourseContentBean.CourseLecturerBean> lecturers;
    private VideoPublicClassTeacherListAdapter teacherAdapter;

    /**
     * Catalogue list shared with menuAdapter; created in initMenu and refilled in place by
     * loadCourseDetail, and its isClick and trySeeStatus flags are changed directly by the
     * selection and login code.
     */
    private List<PublicClassDetailBean.DataBean.CourseCatalogueBean> catalogues;
    private VideoPublicClassMenuListAdapter menuAdapter;

    /**
     * Url and cover of the entry now loaded in the player; set on each default or user selection
     * just before playVideo.
     */
    private String videoUrl;
    private String videoCover;
    @BindView(R.id.video_public_class_share)
    ImageView mShare;

    /**
     * Logo and shareUrl come from the detail response and are only read by the share button;
     * shareUrl stays "" until the detail loads.
     */
    private String logo;
    private String shareUrl = "";
    @BindView(R.id.video_public_class_comments_recyclerview)
    RecyclerView mCommentsRecyclerview;
    @BindView(R.id.video_public_class_comments_springview)
    SpringView mCommentsSpringview;
    @BindView(R.id.video_public_class_comments_null)
    MultiStateView mCommentsNull;
    @BindView(R.id.video_public_class_detail_multi)
    MultiStateView mMulti;
    @BindView(R.id.video_public_class_comments_layout)
    AutoRelativeLayout mCommentsLayout;
    @BindView(R.id.video_public_class_comments_head)
    RoundImageView mCommentsHead;
    @BindView(R.id.video_public_class_comments_name)
    TextView mCommentsName;
    @BindView(R.id.video_public_class_comments_write)
    TextView mCommentsWrite;
    @BindView(R.id.video_public_class_comments_write_layout)
    AutoRelativeLayout mCommentsWriteLayout;
    /**
     * Comments shown in the comment tab; page 1 replaces the contents, later pages append, and
     * postComment inserts at index 0.
     */
    private List<CommentBean.DataBean.CommentPageBean.ListBean> comments;
    private CommentListAdapter commentAdapter;
    /**
     * Next comment page to request; loadComments increments it after each page it appends, and a
     * reset to 1 makes the next response clear the list.
     */
    private int pageNum = 1;
    private LoadMoreFooter commentFooter;
    private QMUITipDialog loadingDialog;
    private SimpleDateFormat dateFormat;
    private CheckInformationDialog tipDialog;
    /**
     * Avatar and nickname of the logged-in user, taken from the latest comment response and copied
     * into the locally inserted comment after a post.
     */
    private String userAvatar = "";
    private String userNickname = "";
    @BindView(R.id.video_public_class_detail_loading)
    ImageView mLoading;

    /**
     * Course id from the detail response, not the intent; loadComments and postComment send it, so
     * both depend on the detail having loaded.
     */
    private String courseId = "";
    @BindView(R.id.video_public_class_detail_teachers)
    ShadowLayout mDetailTeachers;
    @BindView(R.id.video_public_class_menu_null)
    MultiStateView mMenuNull;
    @BindView(R.id.video_public_class_comments_default)
    ShadowLayout mCommentsDefault;
    private SharedPrefs prefs;
    /**
     * Limit that onProgress compares the player's progress value against; copied from the selected
     * entry together with trySeeStatus.
     */
    private int trySeeTime;
    /**
     * trySeeStatus of the selected entry; the player listener treats 1 differently from every
     * other value.
     */
    private int trySeeStatus;
    /**
     * Intent extra "source", 0 when absent; 1 hides sharing, picks the online detail path and
     * comment category "1", and turns on the source-1 branches of the player listener.
     */
    private int source;
    /**
     * The most recently built dialog; the button callbacks below read this field when clicked, so
     * they dismiss whichever dialog was assigned last.
     */
    private CheckInformationDialog dialog;
    /**
     * Three builders created once in initVideo and reused for every matching prompt; each call
     * below sets only the fields it needs on the same builder instance.
     */
    private CheckInformationDialog.DialogBuilder loginDialogBuilder;
    private CheckInformationDialog.DialogBuilder memberDialogBuilder;
    private CheckInformationDialog.DialogBuilder studyDialogBuilder;
    /**
     * API path picked by source on each loadCourseDetail call and appended to
     * SharedPrefs.courseUrl.
     */
    private String courseApiPath;

    /**
     * Adds the three tabs in order detail, catalogue, comments, so tab positions 0, 1 and 2 match
     * the three layouts switched below.
     */
    private void initTabs() {

        mTablayout.addTab(mTablayout.newTab().setText("详情"));
        mTablayout.addTab(mTablayout.newTab().setText("目录"));
        mTablayout.addTab(mTablayout.newTab().setText("留言"));

        // Visibility follows the selection: the newly selected tab's layout is shown and the
        // previously selected one's is hidden, so only one panel is visible after any switch.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mDetailLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mMenuLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mCommentsLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mDetailLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        mMenuLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        mCommentsLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Posted to the view's message queue so the padding helper runs after the current onCreate
        // work has returned instead of right away.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabPadding(mTablayout, 40, 40);
            }
        });

    }

    /**
     * Needs lecturers to exist already, so initVideo has to run first; the adapter keeps that list
     * reference.
     */
    private void initTeacherList() {
        // Not focusable and no nested scrolling, so the list does not scroll on its own and
        // scrolling is left to its parent.
        mTeacherRecycler.setFocusable(false);
        mTeacherRecycler.setNestedScrollingEnabled(false);
        mTeacherRecycler.setLayoutManager(new LinearLayoutManager(this));
        teacherAdapter = new VideoPublicClassTeacherListAdapter(this, lecturers);
        mTeacherRecycler.setAdapter(teacherAdapter);
        // Reads the lecturer at the clicked position from the same list the adapter draws, and
        // passes its id to TeacherActivity as "lecturerId".
        teacherAdapter.setOnTeacherClickListener(new VideoPublicClassTeacherListAdapter.TeacherClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(VideoPublicClassDetailActivity.this, TeacherActivity.class);
                intent.putExtra("lecturerId", lecturers.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up prefs, source, the lecturer list, the dialog builders and the player listener; later
     * init methods and every network callback read these, so it runs first in onCreate.
     */
    private void initVideo() {
        prefs = SharedPrefs.init(BaseApplication.getInstance());

        // Read once here; every later branch on source uses this cached value.
        source = getIntent().getIntExtra("source",0);

        if (source == 1) {
            mShare.setVisibility(View.GONE);
        }
        // Created here rather than in initTeacherList because that method hands this list to its
        // adapter.
        lecturers = new ArrayList<>();
        loginDialogBuilder = new CheckInformationDialog.DialogBuilder(this);
        memberDialogBuilder  = new CheckInformationDialog.DialogBuilder(this);
        studyDialogBuilder = new CheckInformationDialog.DialogBuilder(this);
        // Player callbacks decide when playback is stopped and which prompt appears, combining
        // login state, source and the current entry's trySeeStatus and trySeeTime.
        mVideo.setListener(new VideoPublicClassVideoView.VideoStateListener() {
            @Override
            public void onStateChanged(int state) {
                // Only states 1 and 3 are handled; any other state value does nothing.
                switch (state) {
                    case 1:
                        // State 1 with a logged-in user, source 1 and an entry whose trySeeStatus
                        // is not 1 shows the end-of-viewing prompt; its contents depend on the
                        // "studentPlatform" preference.
                        if (prefs.getIntOrMinusOne("islogin") == 1 && source == 1 && trySeeStatus != 1) {
                            // Built on each pass and captured by both red-link listeners below, so
                            // the explanation dialog is ready whichever prompt is chosen.
                            CheckInformationDialog memberDialog = memberDialogBuilder
                                    .setMainTitle("如何成为正式学员")
                                    .setTitle2("\n您好，欢迎使用交道App学习，成为正式学员获得完整课程的观看权限可通过以下方式：\n" +
                                            "\n1. 直接点击“试看结束”通知弹窗的“去学习”，若未登录，请登录后尝试；登录后，进入“学习”界面选择“学习中心”处要学习的模块；\n"+
                                            "\n2. 首次成为正式学员，系统将提示您进行学员信息认证，根据提示操作即可；\n")
                                    .build();
                            // A "studentPlatform" value of "1" gets the prompt whose left button
                            // posts 2 on the EventBus and closes this screen; any other value gets
                            // the prompt that opens PublicClassSelectEducationTypeActivity with
                            // queryType 2.
                            if ("1".equals(prefs.getString2("studentPlatform"))) {
                                dialog = loginDialogBuilder.setMainTitle("试看结束")
                                        .setTitle2("成为正式学员\n可学习完整课程")
                                        .setRedTitle("如何成为正式学员")
                                        .setLeftButton("去学习", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                dialog.dismiss();
                                                // The integer event is posted before finish(), so a
                                                // subscriber elsewhere receives it as this activity
                                                // closes.
                                                EventBus.getDefault().post(2);
                                                finish();
                                            }
                                        })
                                        .setRedListener(new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                memberDialog.show();
                                            }
                                        }).build();
                            } else {
                                dialog = studyDialogBuilder.setMainTitle("试看结束")
                                        .setTitle2("进入学习系统")
                                        .setSubTitle("观看完整课程")
                                        .setLeftButton("去正式学习", new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                Intent intent = new Intent(VideoPublicClassDetailActivity.this, PublicClassSelectEducationTypeActivity.class);
                                                intent.putExtra("queryType", 2);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        })
                                        .setRedListener(new CheckInformationDialog.ButtonListener() {
                                            @Override
                                            public void onClick2() {
                                                memberDialog.show();
                                            }
                                        }).build();
                            }
                            dialog.show();
                        }
                        break;
                    case 3:
                        // State 3 with a user who is not logged in, source 1 and a trySeeStatus
                        // other than 1 stops all players at once and asks the user to log in.
                        if (prefs.getIntOrMinusOne("islogin") != 1 && source == 1 && trySeeStatus != 1) {
                            Jzvd.releaseAllVideos();
                            dialog = loginDialogBuilder.setTitle2("登录可观看课程完整视频")
                                    .setLeftButton("立即登录", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            startActivity(new Intent(VideoPublicClassDetailActivity.this, PasswordActivity.class));
                                            dialog.dismiss();
                                        }
                                    }).build();
                            dialog.show();
                        }
                        break;
                }
            }

            @Override
            public void onProgress(int state, long progress, long duration) {

                // Source other than 1: a guest watching an entry with trySeeStatus 1 is stopped
                // once progress reaches trySeeTime and shown a login prompt. Logged-in users and
                // other statuses play on.
                if (source != 1 && prefs.getIntOrMinusOne("islogin") != 1 && trySeeStatus == 1) {
                        if (progress >= trySeeTime) {
                            // Seeks first, then releases every player, so playback ends as soon as
                            // the limit is reached; the login dialog follows.
                            JZMediaManager.seekTo(10L);
                            Jzvd.releaseAllVideos();
                            dialog = loginDialogBuilder.setMainTitle("试看结束")
                                    .setTitle2("登录可观看课程完整视频")
                                    .setLeftButton("立即登录", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            startActivity(new Intent(VideoPublicClassDetailActivity.this, PasswordActivity.class));
                                            dialog.dismiss();
                                        }
                                    }).build();
                            dialog.show();
                        }
                } else if (source == 1 && trySeeStatus == 1) {
                            // Source 1 with trySeeStatus 1: the same cut-off at trySeeTime, but
                            // the prompt depends on login state and the "studentPlatform"
                            // preference, as in the state-1 case above.
                            if (progress >= trySeeTime) {
                                JZMediaManager.seekTo(10L);
                                Jzvd.releaseAllVideos();
                                // Logged-in users get a study prompt; the else branch below shows
                                // guests a login prompt that also has the "how to become a
                                // student" link.
                                if (prefs.getIntOrMinusOne("islogin") == 1) {
                                    if ("1".equals(prefs.getString2("studentPlatform"))) {
                                        dialog = loginDialogBuilder.setMainTitle("试看结束")
                                                .setTitle2("成为正式学员\n可学习完整课程")
                                                .setRedTitle("如何成为正式学员")
                                                .setLeftButton("去学习", new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {
                                                        dialog.dismiss();
                                                        if ("1".equals(prefs.getString2("studentPlatform"))) {
                                                            EventBus.getDefault().post(2);
                                                            finish();
                                                        } else {
                                                            Intent intent = new Intent(VideoPublicClassDetailActivity.this, PublicClassSelectEducationTypeActivity.class);
                                                            intent.putExtra("queryType", 2);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                })
                                                .setRedListener(new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {
                                                        memberDialogBuilder
                                                                .setMainTitle("如何成为正式学员")
                                                                .setTitle2("\n您好，欢迎使用交道App学习，成为正式学员获得完整课程的观看权限可通过以下方式：\n" +
                                                                        "\n1. 直接点击“试看结束”通知弹窗的“去学习”，若未登录，请登录后尝试；登录后，进入“学习”界面选择“学习中心”处要学习的模块；\n"+
                                                                        "\n2. 首次成为正式学员，系统将提示您进行学员信息认证，根据提示操作即可；\n")
                                                                .build().show();
                                                    }
                                                }).build();
                                        dialog.show();
                                    } else {
                                        // Prompt for users whose "studentPlatform" is not "1": its
                                        // left button opens the education-type screen with
                                        // queryType 2, then dismisses.
                                        dialog = studyDialogBuilder.setMainTitle("试看结束")
                                                .setTitle2("进入学习系统")
                                                .setSubTitle("观看完整课程")
                                                .setLeftButton("去正式学习", new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {
                                                        Intent intent = new Intent(VideoPublicClassDetailActivity.this, PublicClassSelectEducationTypeActivity.class);
                                                        intent.putExtra("queryType", 2);
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setRedListener(new CheckInformationDialog.ButtonListener() {
                                                    @Override
                                                    public void onClick2() {

                                                    }
                                                }).build();
                                        dialog.show();
                                    }
                                } else {
                                    // Guest branch: the login button opens PasswordActivity; the
                                    // red link builds and shows the explanation dialog from
                                    // memberDialogBuilder on demand.
                                    dialog = loginDialogBuilder.setMainTitle("试看结束")
                                            .setTitle2("成为正式学员\n可学习完整课程")
                                            .setRedTitle("如何成为正式学员")
                                            .setLeftButton("立即登录", new CheckInformationDialog.ButtonListener() {
                                                @Override
                                                public void onClick2() {
                                                    startActivity(new Intent(VideoPublicClassDetailActivity.this, PasswordActivity.class));
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setRedListener(new CheckInformationDialog.ButtonListener() {
                                                @Override
                                                public void onClick2() {
                                                    memberDialogBuilder.setMainTitle("如何成为正式学员")
                                                            .setTitle2("\n您好，欢迎使用交道App学习，成为正式学员获得完整课程的观看权限可通过以下方式：\n" +
                                                                    "\n1. 直接点击“试看结束”通知弹窗的“去学习”，若未登录，请登录后尝试；登录后，进入“学习”界面选择“学习中心”处要学习的模块；\n"+
                                                                    "\n2. 首次成为正式学员，系统将提示您进行学员信息认证，根据提示操作即可；\n")
                                                            .build().show();
                                                }
                                            }).build();
                                    dialog.show();
                                }
                            }

                }
            }
        });

        // Retry on the page-level error view: shows the loading image, hides the error view and
        // reruns the whole detail request.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCourseDetail();
            }
        });
    }

    /**
     * Marks exactly one selected item and clears all others, then redraws. Example with three
     * chapters, sourcePos 1, targetPos 2: chapters 0 and 2 and all their sections get isClick 0,
     * and chapter 1's section 2 gets 1 while its other sections get 0.
     */
    private void setCatalogueSelection(int sourcePos, int targetPos) {
        // Only the chapter at sourcePos is treated as selected; every other chapter is cleared
        // together with all of its sections.
        for (int i = 0; i < catalogues.size(); i++) {
            if (i == sourcePos) {
                // A chapter with sections stores the selection on the section at targetPos, and
                // its own isClick is left as it was; a chapter without sections is marked itself.
                // With targetPos -1 no section index matches, so all sections of that chapter are
                // cleared.
                if (catalogues.get(i).getSections() != null && catalogues.get(i).getSections().size() > 0) {
                    for (int j = 0; j < catalogues.get(i).getSections().size(); j++) {
                        if (j == targetPos) {
                            catalogues.get(i).getSections().get(j).setIsClick(1);
                        } else {
                            catalogues.get(i).getSections().get(j).setIsClick(0);
                        }
                    }
                } else {
                    catalogues.get(i).setIsClick(1);
                }
            } else {
                catalogues.get(i).setIsClick(0);
                if (catalogues.get(i).getSections() != null && catalogues.get(i).getSections().size() > 0) {
                    for (int j = 0; j < catalogues.get(i).getSections().size(); j++) {
                        catalogues.get(i).getSections().get(j).setIsClick(0);
                    }
                }
            }
        }
        // One full redraw after all flags are set, so the adapter never draws a half-updated
        // selection.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Loads url and cover into the player, and starts playback only when isAutoPlay is true; user
     * selections pass true, the default selection after loading passes false.
     */
    private void playVideo(String url, String coverUrl, boolean isAutoPlay) {
        // TextUtils.isEmpty is true for both null and "", so an entry without a url leaves the
        // player on whatever was loaded before.
        if (!TextUtils.isEmpty(url)) {
            String videoUrl = url;
            HttpLogger.d("videoUrl:::::::::::" + url + "\nvideoUrl111:::::::::::" + videoUrl);
            mVideo.setUp(videoUrl, "", 0);
            // The cover goes into the player's thumbnail view, which shows while the video has not
            // started.
            Glide.with(this).load(coverUrl).into(mVideo.thumbImageView);
            if (isAutoPlay) {
                mVideo.startVideo();
            }
        }
    }

    /**
     * Builds the comment list, its adapter, the pull header and footer, and both retry paths.
     * loadComments uses comments, commentAdapter and commentFooter from here, and postComment uses
     * dateFormat and loadingDialog.
     */
    private void initComments() {
        // Pattern for the date stamped on a comment posted locally, e.g. 2024年03月05日 style:
        // four-digit year, two-digit month and day, with Chinese unit characters.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        comments = new ArrayList<>();
        mCommentsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentListAdapter(this, comments);
        mCommentsRecyclerview.setAdapter(commentAdapter);
        // The item click listener is empty, so tapping a comment does nothing.
        commentAdapter.setOnItemClickListener(new CommentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        mCommentsSpringview.setHeader(new RefreshHeader(this));
        commentFooter = new LoadMoreFooter(this);
        mCommentsSpringview.setFooter(commentFooter);
        // The two callbacks differ only in pageNum: the first resets it to 1, so the response
        // replaces the list; the second keeps it, so the next page is appended. Offline, both end
        // the SpringView's current action and show a no-network toast without a request.
        mCommentsSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                if (NetworkUtils.isConnected()) {
                    pageNum = 1;
                    loadComments();
                } else {
                    mCommentsSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                if (NetworkUtils.isConnected()) {
                    loadComments();
                } else {
                    mCommentsSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });
        // Retry on the comment error view: hides the view first and shows it again with the
        // network message if the device is still offline.
        mCommentsNull.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentsNull.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    loadComments();
                } else {
                    mCommentsNull.setVisibility(View.VISIBLE);
                    mCommentsNull.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
    }

    /**
     * 加载评论数据
     */
    private void loadComments() {
        // Requests one page of ten comments for courseId; before loadCourseDetail succeeds,
        // courseId is still "".
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNum", pageNum + "");
        // Category "1" for source 1 and "2" otherwise, the same mapping postComment uses.
        if (source == 1) {
            params.put("category", "1");
        } else {
            params.put("category", "2");
        }
        params.put("courseId", courseId);
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));

        new DataPresenter<>(new BaseView<CommentBean>() {
            @Override
            public void showData(CommentBean bean) {
                try {
                    // Everything runs inside try/catch, so a null part of the response only prints
                    // a stack trace and leaves the views as they were.
                    if ("1000".equals(bean.getResultCode())) {
                        //发表评论入口
                        mCommentsWriteLayout.setVisibility(View.VISIBLE);

                        //评论列表
                        if (pageNum == 1) {
                            // Page 1 empties the list before the total check, so a reset always
                            // starts over from an empty list.
                            comments.clear();
                        }
                        // Paging runs on the running count against the server total. Example with
                        // total 23: pages 1, 2 and 3 bring the list to 10, 20 and 23 entries and
                        // pageNum to 4; the next call finds 23 == 23 and shows no-more-data. With
                        // total 0, 0 < 0 fails and the empty branch shows the default placeholder.
                        if (comments.size() < bean.getData().getCommentPage().getTotal()) {
                            comments.addAll(bean.getData().getCommentPage().getList());
                            commentAdapter.notifyDataSetChanged();
                            pageNum++;
                            mCommentsSpringview.E();
                        } else if (comments.size() == 0) {
                            // Nothing to show: the list container is hidden and the placeholder
                            // shown instead; postComment reverses this on the first successful
                            // post.
                            mCommentsSpringview.setVisibility(View.GONE);
                            mCommentsDefault.setVisibility(View.VISIBLE);
                            mCommentsSpringview.E();
                        } else if (comments.size() == bean.getData().getCommentPage().getTotal()) {
                            // Reached only once the list already holds the full total; the footer
                            // then shows that there is nothing more to load.
                            commentFooter.showNoMoreData();
                            mCommentsSpringview.E();
                        }

                        //当前用户头像和昵称
                        if (prefs.getIntOrMinusOne("islogin") == 1) {
                            // Only a logged-in user's avatar and nickname are taken from the
                            // response; guests keep the earlier values, and onRestart checks the
                            // name label to decide whether to reload.
                            userAvatar = bean.getData().getCurrentUserInfo().getHeadImgUrl();
                            userNickname = bean.getData().getCurrentUserInfo().getNickName();
                            RequestOptions options = new RequestOptions()
                                    .error(R.drawable.user_default_head);
                            Glide.with(VideoPublicClassDetailActivity.this)
                                    .load(bean.getData().getCurrentUserInfo().getHeadImgUrl()).apply(options).into(mCommentsHead);
                            mCommentsName.setText(bean.getData().getCurrentUserInfo().getNickName());
                        }
                    } else {
                         // On a non-"1000" code, comments already on screen stay and only a toast
                         // is shown; with none, the write entry is hidden and the error view with
                         // a retry button is shown.
                         if (comments.size() > 0) {
                             mCommentsSpringview.E();
                             mCommentsWriteLayout.setVisibility(View.VISIBLE);
                             ToastUtils.showLong(bean.getResultDesc()+":"+bean.getResultCode());
                         } else {
                             // The write entry is hidden together with the error view, so posting
                             // is only available after some response or an existing list.
                             mCommentsWriteLayout.setVisibility(View.GONE);
                             mCommentsSpringview.E();
                             mCommentsNull.setVisibility(View.VISIBLE);
                             mCommentsNull.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                         }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void showFailureMessage(String code, String errorMessage) {
                // A transport failure with comments on screen keeps them and toasts only for code
                // "1"; with an empty list it shows the same retry view as a server error.
                mCommentsSpringview.E();
                if (comments.size() > 0) {
                    mCommentsWriteLayout.setVisibility(View.VISIBLE);
                    if (code.equals("1")) {
                        ToastUtils.showShortOnMainThread("请求失败:1");
                    }
                } else {
                    mCommentsWriteLayout.setVisibility(View.GONE);
                    mCommentsNull.setVisibility(View.VISIBLE);
                    mCommentsNull.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }
            }

            @Override
            public void showFinish() {

            }
        }).requestData(SharedPrefs.apiUrl + "/uc/commentCourse/findCommentPageList", params, CommentBean.class);

    }

    /**
     * Requests the course detail and, on success, fills the detail tab, lecturers and catalogue,
     * selects and loads the first entry, then starts the first comment page. The retry button of
     * mMulti runs it again.
     */
    private void loadCourseDetail() {
        // Source 1 uses the online-course path and every other source the open-course path; the
        // path is kept in courseApiPath.
        if (source == 1) {
            courseApiPath = "/api/courseInfo/onlineCourseDetails";
        } else {
            courseApiPath = "/api/courseInfo/openCourseDetails";
        }

        // When offline nothing is sent; the else branch hides the loading image and shows the
        // network error view with a retry button.
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            // courseId and category come from the intent extras, not from fields, so a retry
            // always repeats the original request.
            params.put("courseId", getIntent().getStringExtra("courseId"));
            params.put("category", getIntent().getStringExtra("category"));
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));

            // Results arrive through the BaseView callbacks: showData for a parsed response,
            // showFailureMessage for a failed request.
            new DataPresenter<>(new BaseView<PublicClassDetailBean>() {
                @Override
                public void showData(PublicClassDetailBean bean) {
                    try {
                        // The loading image is hidden before the result code is checked, so it
                        // disappears on every parsed response, success or not.
                        mLoading.setVisibility(View.GONE);
                        if ("1000".equals(bean.getResultCode())) {
                            // This first try covers rendering; any exception in it, including from
                            // an empty catalogue list, shows the page error view with a retry
                            // button.
                            try {
                                logo = bean.getData().getCourseContent().getLogo();
                                shareUrl = bean.getData().getCourseContent().getShareUrl();
                                mTitle.setText(bean.getData().getCourseContent().getCourseName());
                                // Sections appear in the count only when their total is above
                                // zero; e.g. chapterTotal 5 and sectionTotal 12 give "共5章12节",
                                // sectionTotal 0 gives "共5章".
                                if (bean.getData().getCourseContent().getSectionTotal() > 0) {
                                    mChapterNum.setText("共" + bean.getData().getCourseContent().getChapterTotal() + "章" + bean.getData().getCourseContent().getSectionTotal() + "节");
                                } else {
                                    mChapterNum.setText("共" + bean.getData().getCourseContent().getChapterTotal() + "章");
                                }
                                // The lecturer list is replaced only when the response has
                                // lecturers; otherwise the whole lecturer panel is hidden and the
                                // old list stays.
                                if (bean.getData().getCourseContent().getCourseLecturer() != null && bean.getData().getCourseContent().getCourseLecturer().size() > 0) {
                                    lecturers.clear();
                                    lecturers.addAll(bean.getData().getCourseContent().getCourseLecturer());
                                    teacherAdapter.notifyDataSetChanged();
                                } else {
                                    mDetailTeachers.setVisibility(View.GONE);
                                }
                                mContent.setText(bean.getData().getCourseContent().getIntroduction());
                                // A null catalogue keeps the previous list, and the default
                                // selection below then works on that list.
                                if (bean.getData().getCourseCatalogue() != null) {
                                    catalogues.clear();
                                    catalogues.addAll(bean.getData().getCourseCatalogue());
                                    // The display mode comes from the course's getIsChapter value,
                                    // so the adapter draws entries either as chapters with
                                    // sections or as a flat list.
                                    menuAdapter.setDisplayMode(bean.getData().getCourseContent().getIsChapter());
                                    menuAdapter.notifyDataSetChanged();
                                    // For source other than 1, a logged-in user gets trySeeStatus
                                    // 3 on every chapter and section; onRestart repeats the same
                                    // pass after the user comes back, e.g. from logging in.
                                    if (source != 1 && prefs.getIntOrMinusOne("islogin") == 1) {
                                        for (int i = 0; i < catalogues.size(); i++) {
                                            catalogues.get(i).setTrySeeStatus(3);
                                            if (catalogues.get(i).getSections() != null && catalogues.get(i).getSections().size() > 0) {
                                                for (int j = 0; j < catalogues.get(i).getSections().size(); j++) {
                                                    catalogues.get(i).getSections().get(j).setTrySeeStatus(3);
                                                }
                                            }
                                        }
                                        menuAdapter.notifyDataSetChanged();
                                    }
                                }

                                //默认选中第一个视频
                                if (catalogues.get(0).getSections() != null && catalogues.get(0).getSections().size() > 0) {
                                    // When the first chapter has sections, its first section is
                                    // selected and loaded without autoplay; otherwise the else
                                    // branch uses the chapter itself. Either way trySeeTime and
                                    // trySeeStatus are copied first, since the player listener
                                    // reads them.
                                    catalogues.get(0).getSections().get(0).setIsClick(1);
                                    trySeeTime = catalogues.get(0).getSections().get(0).getTrySeeTime();
                                    videoUrl = catalogues.get(0).getSections().get(0).getVideoUrl();
                                    trySeeStatus = catalogues.get(0).getSections().get(0).getTrySeeStatus();
                                    videoCover = catalogues.get(0).getSections().get(0).getVideoCover();
                                    playVideo(videoUrl, videoCover, false);
                                    // For source 1 a guest gets the login prompt right away when
                                    // the first entry's trySeeStatus is not 1; status 1 lets the
                                    // guest watch up to trySeeTime first.
                                    if (prefs.getIntOrMinusOne("islogin") != 1 && source == 1) {
                                        if (catalogues.get(0).getSections().get(0).getTrySeeStatus() != 1) {
                                            dialog = loginDialogBuilder.setTitle2("登录可观看课程完整视频")
                                                    .setLeftButton("立即登录", new CheckInformationDialog.ButtonListener() {
                                                        @Override
                                                        public void onClick2() {
                                                            startActivity(new Intent(VideoPublicClassDetailActivity.this, PasswordActivity.class));
                                                            dialog.dismiss();
                                                        }
                                                    }).build();
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    // A first chapter without sections is selected and loaded
                                    // directly; its fields are read from the chapter bean, the
                                    // same way onItemClick does.
                                    catalogues.get(0).setIsClick(1);
                                    trySeeTime = catalogues.get(0).getTrySeeTime();
                                    videoUrl = catalogues.get(0).getVideoUrl();
                                    trySeeStatus = catalogues.get(0).getTrySeeStatus();
                                    videoCover = catalogues.get(0).getVideoCover();
                                    playVideo(videoUrl, videoCover, false);
                                    if (prefs.getIntOrMinusOne("islogin") != 1 && source == 1) {
                                        if (catalogues.get(0).getTrySeeStatus() != 1) {
                                            dialog = loginDialogBuilder.setTitle2("登录可观看课程完整视频")
                                                    .setLeftButton("立即登录", new CheckInformationDialog.ButtonListener() {
                                                        @Override
                                                        public void onClick2() {
                                                            startActivity(new Intent(VideoPublicClassDetailActivity.this, PasswordActivity.class));
                                                            dialog.dismiss();
                                                        }
                                                    }).build();
                                            dialog.show();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // The stack trace is printed and the page-level retry view is
                                // shown; the comment loading below still runs.
                                e.printStackTrace();
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            }

                            // A separate try, so comments are requested whenever the response has
                            // a courseId, even if rendering the detail failed above.
                            try {
                                // courseId is set before loadComments runs, since loadComments
                                // sends this field.
                                courseId = bean.getData().getCourseContent().getCourseId();
                                if (NetworkUtils.isConnected()) {
                                    loadComments();
                                } else {
                                    mCommentsNull.setVisibility(View.VISIBLE);
                                    mCommentsNull.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Two specific result codes show the content_null image with their own
                            // message and hide the retry button, because a retry would return the
                            // same code.
                            if ("20010010".equals(bean.getResultCode())) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.error_content_delete), "");
                                mMulti.setButtonVisibility(View.GONE);
                            } else if ("20010011".equals(bean.getResultCode())) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.error_content_downline), "");
                                mMulti.setButtonVisibility(View.GONE);
                            } else {
                                // Any other code toasts the description and code and offers a
                                // retry.
                                ToastUtils.showLong(bean.getResultDesc() + ":" + bean.getResultCode());
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Request failures show the service-error view with a retry button; the try guards
                // against exceptions from the view calls.
                @Override
                public void showFailureMessage(String code, String error) {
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
            }).requestDataEncrypted(SharedPrefs.courseUrl + courseApiPath, params, false, PublicClassDetailBean.class);
        } else {
            // Offline path: hide the loading image and show the page error view so the user can
            // retry.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Creates catalogues and menuAdapter, which loadCourseDetail and setCatalogueSelection need;
     * onCreate calls it before loadCourseDetail.
     */
    private void initMenu() {
        catalogues = new ArrayList<>();
        mMenuRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mMenuRecyclerview.setNestedScrollingEnabled(false);
        menuAdapter = new VideoPublicClassMenuListAdapter(this, catalogues);
        mMenuRecyclerview.setAdapter(menuAdapter);
        // The adapter reports two kinds of taps, one on a chapter row and one on a section within
        // a chapter; both end in setCatalogueSelection and playVideo with autoplay.
        menuAdapter.setMenuClickListener(new VideoPublicClassMenuListAdapter.VideoMenuClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Chapter taps only play when the chapter has no sections; a chapter with sections
                // is left to its section rows.
                if (!(catalogues.get(position).getSections() != null && catalogues.get(position).getSections().size() > 0)) {
                    // Tapping the entry already selected does nothing, so the running video is not
                    // restarted.
                    if (catalogues.get(position).getIsClick() != 1) {
                        setCatalogueSelection(position,-1);
                        catalogues.get(position).setIsClick(1);
                        trySeeTime = catalogues.get(position).getTrySeeTime();
                        videoUrl = catalogues.get(position).getVideoUrl();
                        trySeeStatus = catalogues.get(position).getTrySeeStatus();
                        videoCover = catalogues.get(position).getVideoCover();
                        playVideo(videoUrl, videoCover, true);
                    }
                }
            }

            @Override
            public void onSectionClick(View view, int position, int sPosition) {
                // Same guard for sections: only a section not already marked selected reloads the
                // player.
                if (catalogues.get(position).getSections().get(sPosition).getIsClick() != 1) {
                    setCatalogueSelection(position, sPosition);
                    trySeeTime = catalogues.get(position).getSections().get(sPosition).getTrySeeTime();
                    videoUrl = catalogues.get(position).getSections().get(sPosition).getVideoUrl();
                    trySeeStatus = catalogues.get(position).getSections().get(sPosition).getTrySeeStatus();
                    videoCover = catalogues.get(position).getSections().get(sPosition).getVideoCover();
                    playVideo(videoUrl, videoCover, true);
                }
            }
        });
    }

    /**
     * 发表评论
     */
    private void postComment(final String content) {
        // The loading dialog stays up until one of the callbacks below dismisses it; showData and
        // showFinish both dismiss it.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // Category, courseId and userId follow the same rules as loadComments so the new comment
        // is filed under the list being shown.
        if (source == 1) {
            params.put("category", "1");
        } else {
            params.put("category", "2");
        }
        params.put("courseId", courseId);
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The server reply is not used to rebuild the list; on success the comment is added
        // locally instead of reloading.
        new DataPresenter<>(new BaseView<CommentBean>() {
            @Override
            public void showData(CommentBean bean) {
                loadingDialog.dismiss();
                if ("1000".equals(bean.getResultCode())) {
                    // The first comment on an empty course has to switch the placeholder back to
                    // the list container, otherwise the inserted comment would not be visible.
                    if (mCommentsDefault.getVisibility() == View.VISIBLE) {
                        mCommentsSpringview.setVisibility(View.VISIBLE);
                        mCommentsDefault.setVisibility(View.GONE);
                    }
                    // Local copy of the posted comment: text from the input, avatar and nickname
                    // from the last comment response, date from dateFormat.
                    CommentBean.DataBean.CommentPageBean.ListBean listBean = new CommentBean.DataBean.CommentPageBean.ListBean();
                    listBean.setContent(content);
                    listBean.setHeadImgUrl(userAvatar);
                    listBean.setNickName(userNickname);
                    listBean.setPublishTime(dateFormat.format(new Date().getTime()));
                    // Added at index 0 so it appears at the top; pageNum is unchanged, so the next
                    // appended page is fetched against the server count.
                    comments.add(0, listBean);
                    commentAdapter.notifyDataSetChanged();

                    ToastUtils.showLong("留言成功");
                } else {
                    ToastUtils.showLong(bean.getResultDesc()+":"+bean.getResultCode());
                }
            }

            @Override
            public void showFailureMessage(String code, String error) {
                loadingDialog.dismiss();
                // Only failure code "1" gets a toast; other failure codes close the dialog
                // silently.
                if ("1".equals(code)) {
                    ToastUtils.showLong("留言失败");
                }
            }

            @Override
            public void showFinish() {
                loadingDialog.dismiss();
            }
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseComment/add", params, false, CommentBean.class);

    }

    /**
     * CityPickerCallback (the comment dialog): the hint text and the submit path for comment input.
     */
    @Override
    public String getHintText() {
        // Prompt shown in the comment input dialog.
        return "请输入留言";
    }
    @Override
    public void onInputConfirmed(String msg) {

        // Offline input is dropped with a toast and not kept for later; only a connected device
        // reaches postComment.
        if (NetworkUtils.isConnected()) {
            postComment(msg);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }

    }

    /**
     * Order matters: ButterKnife.bind has to run before any init method touches a view, initVideo
     * sets prefs, source and lecturers for the rest, and initMenu creates catalogues before the
     * detail response fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_public_class_detail);
        // Layout flags let the content be laid out under the status bar, with stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);

        initVideo();
        initTabs();
        initTeacherList();
        initMenu();
        loadCourseDetail();
        // Sets up the comment list, adapter and footer that loadComments writes to; loadComments
        // is reached from the detail response started on the line above.
        initComments();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When Jzvd.backPress() returns true, the back key is consumed and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Jzvd.backPress decides whether the player handles the back key; only when it does
            // not is the key passed on to the normal handling.
            if (Jzvd.backPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user comes back logged in and source is not 1, every entry gets trySeeStatus 3,
        // as after loading; trySeeStatus already copied into the field for the current entry is
        // not changed here.
        if (source != 1 && prefs.getIntOrMinusOne("islogin") == 1) {
            for (int i = 0; i < catalogues.size(); i++) {
                catalogues.get(i).setTrySeeStatus(3);
                if (catalogues.get(i).getSections() != null && catalogues.get(i).getSections().size() > 0) {
                    for (int j = 0; j < catalogues.get(i).getSections().size(); j++) {
                        catalogues.get(i).getSections().get(j).setTrySeeStatus(3);
                    }
                }
            }
            menuAdapter.notifyDataSetChanged();
        }
        // If the user is now logged in but the name label still reads "游客", the comments are
        // reloaded from page 1 so the avatar and nickname fill in.
        if (prefs.getIntOrMinusOne("islogin") == 1 && mCommentsName.getText().toString().equals("游客")) {
            pageNum = 1;
            loadComments();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases every player when the activity is no longer visible, so no video keeps playing
        // in the background.
        Jzvd.releaseAllVideos();
    }

    /**
     * One handler for the back, write-comment and share buttons, dispatched on the clicked view's
     * id.
     */
    @OnClick({R.id.video_public_class_back, R.id.video_public_class_comments_write, R.id.video_public_class_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_public_class_back:
                finish();
                break;
            case R.id.video_public_class_share:
                // Shares shareUrl, the title and content text now shown, and logo; before the
                // detail loads these are still empty or unset.
                ShareUtils.showShareDialog(this, shareUrl, mTitle.getText().toString(), mContent.getText().toString(), logo, "", "study");
                break;
            case R.id.video_public_class_comments_write:
                // Logged-in users get the comment input fragment, whose result comes back through
                // onInputConfirmed; guests get the reused login prompt.
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    new CommentDialogFragment(200, "").show(getFragmentManager(), "tag");
                } else {
                    // The login button opens PasswordActivity; once the user is back logged in,
                    // onRestart reloads the comments so the author fields are filled.
                    dialog = loginDialogBuilder.setTitle2("需要登录，才能发表留言")
                            .setLeftButton("立即登录", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    startActivity(new Intent(VideoPublicClassDetailActivity.this, PasswordActivity.class));
                                    dialog.dismiss();
                                }
                            }).build();
                    dialog.show();
                }
                break;
        }
    }
}
