/*
 * Connects a video textbook detail screen to its layout with ButterKnife: the two-argument
 * constructor finds each required view by id, assigns it to the activity's fields, and sends
 * clicks on the quit view and the quiz view to the activity's one onViewClicked method through
 * debounced listeners. Those two clickable views are also kept by the binder so that unbind,
 * allowed only once, can null the activity's fields and detach the listeners.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.view.VideoTextbookVideoView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoTextbookDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and relies on that to reject a repeated call.
     */
    private VideoTextbookDetailActivity activity;
    /**
     * Kept apart from the activity's typed fields so the listeners can still be detached after
     * those fields are nulled.
     */
    private View quitView;
    private View qaQuizView;

    /**
     * Uses the decor view as the root for every lookup, which works only once the activity's
     * content view is in place.
     */
    @UiThread
    public VideoTextbookDetailActivity_ViewBinding(VideoTextbookDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each field assigned in the constructor is set to null here, and each view that received a
     * listener has it removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoTextbookDetailActivity activity = this.activity;
        // Throws rather than silently returning, so a double unbind shows up as an error.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mVideo = null;
            activity.mTablayout = null;
            activity.mQuit = null;
            activity.mDetailTitle = null;
            activity.mDetailContent = null;
            activity.mDetailLayout = null;
            activity.mMenuRecyclerview = null;
            activity.mMenuLayout = null;
            activity.mMenuNull = null;
            activity.mQaQuiz = null;
            activity.mQaRecyclerView = null;
            activity.mQaSpringView = null;
            activity.mQaMulti = null;
            activity.mQaLoading = null;
            activity.mQaLayout = null;
            // Detaching matters because each listener captures the activity; a view kept alive
            // elsewhere would otherwise also keep the activity.
            this.quitView.setOnClickListener(null);
            this.quitView = null;
            this.qaQuizView.setOnClickListener(null);
            this.qaQuizView = null;
        }
    }

    /**
     * Every lookup is required: a missing id or a view of another class makes Utils throw,
     * stopping the binding partway.
     */
    @UiThread
    public VideoTextbookDetailActivity_ViewBinding(final VideoTextbookDetailActivity activity, View source) {
        this.activity = activity;
        activity.mVideo = Utils.findRequiredViewAsType(source, R.id.video_textbook_video, "field 'mVideo'", VideoTextbookVideoView.class);
        activity.mTablayout = Utils.findRequiredViewAsType(source, R.id.video_textbook_tablayout, "field 'mTablayout'", TabLayout.class);
        // Found as a plain View first so it can be cast into mQuit and also saved for unbind.
        View view = Utils.findRequiredView(source, R.id.video_textbook_bottom, "field 'mQuit' and method 'onViewClicked'");
        activity.mQuit = Utils.castView(view, R.id.video_textbook_bottom, "field 'mQuit'", AutoLinearLayout.class);
        this.quitView = view;
        // Debounced, so a second tap arriving before the listener re-enables is dropped instead of
        // calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.video_textbook_detail_title, "field 'mDetailTitle'", TextView.class);
        activity.mDetailContent = Utils.findRequiredViewAsType(source, R.id.video_textbook_detail_content, "field 'mDetailContent'", TextView.class);
        activity.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.video_textbook_detail_layout, "field 'mDetailLayout'", AutoRelativeLayout.class);
        activity.mMenuRecyclerview = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recyclerview, "field 'mMenuRecyclerview'", RecyclerView.class);
        activity.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_layout, "field 'mMenuLayout'", AutoRelativeLayout.class);
        activity.mMenuNull = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_null, "field 'mMenuNull'", MultiStateView.class);
        // The quiz view shares onViewClicked with the quit view; the handler gets the clicked view
        // as its argument.
        view = Utils.findRequiredView(source, R.id.video_textbook_qa_quiz, "field 'mQaQuiz' and method 'onViewClicked'");
        activity.mQaQuiz = Utils.castView(view, R.id.video_textbook_qa_quiz, "field 'mQaQuiz'", ImageView.class);
        this.qaQuizView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // The remaining question-and-answer views are stored without listeners, so unbind only has
        // to null them.
        activity.mQaRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_textbook_qa_recyclerView, "field 'mQaRecyclerView'", RecyclerView.class);
        activity.mQaSpringView = Utils.findRequiredViewAsType(source, R.id.video_textbook_qa_springView, "field 'mQaSpringView'", SpringView.class);
        activity.mQaMulti = Utils.findRequiredViewAsType(source, R.id.video_textbook_qa_multi, "field 'mQaMulti'", MultiStateView.class);
        activity.mQaLoading = Utils.findRequiredViewAsType(source, R.id.video_textbook_qa_loading, "field 'mQaLoading'", ImageView.class);
        activity.mQaLayout = Utils.findRequiredViewAsType(source, R.id.video_textbook_qa_layout, "field 'mQaLayout'", AutoRelativeLayout.class);
    }
}
