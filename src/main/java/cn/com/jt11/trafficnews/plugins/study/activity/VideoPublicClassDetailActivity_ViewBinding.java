/*
 * Connects a video public-class detail screen to its layout using ButterKnife: the two-argument
 * constructor looks up each required view by id, stores it in a field of the activity, and
 * attaches debounced click listeners to the back, share and write-comment views. All three
 * listeners forward to the activity's single onViewClicked handler. The binder keeps the activity
 * and those three clickable views so that unbind can later null every field and detach the
 * listeners. unbind may be called only once per binder.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.plugins.study.view.VideoPublicClassVideoView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.ShadowLayout;

import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoPublicClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Target whose fields are filled in; a null value is what marks the bindings as already
     * cleared.
     */
    private VideoPublicClassDetailActivity activity;
    /**
     * The clickable views are kept here because unbind nulls the activity's typed fields and still
     * needs these references to remove the listeners.
     */
    private View backView;
    private View shareView;
    private View commentsWriteView;

    /**
     * Binds against the window's decor view, so every id is searched across the whole window; the
     * content view must already be set, or the first required lookup fails.
     */
    @UiThread
    public VideoPublicClassDetailActivity_ViewBinding(VideoPublicClassDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Reverses the constructor: clears each field set on the activity and detaches the three click
     * listeners, leaving the activity no longer holding references to its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoPublicClassDetailActivity activity = this.activity;
        // A second call finds the field already null and throws instead of clearing again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later call to unbind reaches the exception branch above.
            this.activity = null;
            activity.mVideo = null;
            activity.mBack = null;
            activity.mShare = null;
            activity.mTablayout = null;
            activity.mMenuRecyclerview = null;
            activity.mMenuNull = null;
            activity.mMenuLayout = null;
            activity.mTitle = null;
            activity.mChapterNum = null;
            activity.mTeacherRecycler = null;
            activity.mContent = null;
            activity.mDetailLayout = null;
            activity.mDetailTeachers = null;
            activity.mLoading = null;
            activity.mMulti = null;
            activity.mCommentsRecyclerview = null;
            activity.mCommentsSpringview = null;
            activity.mCommentsNull = null;
            activity.mCommentsLayout = null;
            activity.mCommentsDefault = null;
            activity.mCommentsHead = null;
            activity.mCommentsName = null;
            activity.mCommentsWrite = null;
            activity.mCommentsWriteLayout = null;
            // Listeners are removed before the reference is dropped; the anonymous listeners
            // capture the activity, so a view that outlives this binding would otherwise keep the
            // activity reachable.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.commentsWriteView.setOnClickListener(null);
            this.commentsWriteView = null;
        }
    }

    /**
     * Any id below that is missing from source, or that resolves to a view of the wrong class,
     * makes the Utils lookup throw, so the layout must contain every one of these views.
     */
    @UiThread
    public VideoPublicClassDetailActivity_ViewBinding(final VideoPublicClassDetailActivity activity, View source) {
        this.activity = activity;
        // The quoted description only appears in the exception message when the lookup fails.
        activity.mVideo = Utils.findRequiredViewAsType(source, R.id.video_public_class_video, "field 'mVideo'", VideoPublicClassVideoView.class);
        // Clickable views are found untyped first so the same View can both be cast into the field
        // and be stored for unbind.
        View view = Utils.findRequiredView(source, R.id.video_public_class_back, "field 'mBack' and method 'onViewClicked'");
        activity.mBack = Utils.castView(view, R.id.video_public_class_back, "field 'mBack'", ImageButton.class);
        this.backView = view;
        // The debouncing listener drops a repeated click that arrives before it re-enables itself,
        // so a fast double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // Share uses the same handler as back; onViewClicked receives the clicked view to tell the
        // two apart.
        view = Utils.findRequiredView(source, R.id.video_public_class_share, "field 'mShare' and method 'onViewClicked'");
        activity.mShare = Utils.castView(view, R.id.video_public_class_share, "field 'mShare'", ImageView.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // From here to the comments section, views are only stored in fields and get no listener.
        activity.mTablayout = Utils.findRequiredViewAsType(source, R.id.video_public_class_tablayout, "field 'mTablayout'", TabLayout.class);
        activity.mMenuRecyclerview = Utils.findRequiredViewAsType(source, R.id.video_public_class_menu_recyclerview, "field 'mMenuRecyclerview'", RecyclerView.class);
        activity.mMenuNull = Utils.findRequiredViewAsType(source, R.id.video_public_class_menu_null, "field 'mMenuNull'", MultiStateView.class);
        activity.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.video_public_class_menu_layout, "field 'mMenuLayout'", AutoRelativeLayout.class);
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_title, "field 'mTitle'", TextView.class);
        activity.mChapterNum = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_chapter_num, "field 'mChapterNum'", TextView.class);
        activity.mTeacherRecycler = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_teacher_recycler, "field 'mTeacherRecycler'", RecyclerView.class);
        activity.mContent = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_content, "field 'mContent'", TextView.class);
        activity.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_layout, "field 'mDetailLayout'", AutoRelativeLayout.class);
        activity.mDetailTeachers = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_teachers, "field 'mDetailTeachers'", ShadowLayout.class);
        activity.mLoading = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_loading, "field 'mLoading'", ImageView.class);
        activity.mMulti = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_multi, "field 'mMulti'", MultiStateView.class);
        activity.mCommentsRecyclerview = Utils.findRequiredViewAsType(source, R.id.video_public_class_comments_recyclerview, "field 'mCommentsRecyclerview'", RecyclerView.class);
        activity.mCommentsSpringview = Utils.findRequiredViewAsType(source, R.id.video_public_class_comments_springview, "field 'mCommentsSpringview'", SpringView.class);
        activity.mCommentsNull = Utils.findRequiredViewAsType(source, R.id.video_public_class_comments_null, "field 'mCommentsNull'", MultiStateView.class);
        activity.mCommentsLayout = Utils.findRequiredViewAsType(source, R.id.video_public_class_comments_layout, "field 'mCommentsLayout'", AutoRelativeLayout.class);
        activity.mCommentsDefault = Utils.findRequiredViewAsType(source, R.id.video_public_class_comments_default, "field 'mCommentsDefault'", ShadowLayout.class);
        activity.mCommentsHead = Utils.findRequiredViewAsType(source, R.id.video_public_class_comments_head, "field 'mCommentsHead'", RoundImageView.class);
        activity.mCommentsName = Utils.findRequiredViewAsType(source, R.id.video_public_class_comments_name, "field 'mCommentsName'", TextView.class);
        // Third and last clickable view; it follows the same find, cast, store and listen steps as
        // back and share.
        view = Utils.findRequiredView(source, R.id.video_public_class_comments_write, "field 'mCommentsWrite' and method 'onViewClicked'");
        activity.mCommentsWrite = Utils.castView(view, R.id.video_public_class_comments_write, "field 'mCommentsWrite'", TextView.class);
        this.commentsWriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // Bound last, after the write button; removing a view here also requires removing its line
        // in unbind.
        activity.mCommentsWriteLayout = Utils.findRequiredViewAsType(source, R.id.video_public_class_comments_write_layout, "field 'mCommentsWriteLayout'", AutoRelativeLayout.class);
    }
}
