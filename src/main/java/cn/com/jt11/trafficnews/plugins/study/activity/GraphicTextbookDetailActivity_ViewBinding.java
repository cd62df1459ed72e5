/*
 * Connects the widgets of a textbook-detail screen to fields of GraphicTextbookDetailActivity and
 * routes their clicks to that activity, using ButterKnife helpers. The binding constructor looks
 * up each widget by resource id in a source view and assigns it to the activity's field. For the
 * twelve clickable widgets it also installs a debounced listener that calls back into the
 * activity. References to those twelve views are kept in this object so that unbind can later
 * detach the listeners. unbind must run at most once, after binding; it clears every activity
 * field it set, drops the listeners and releases the held views.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements ButterKnife's Unbinder so the activity can release all the view references set here
 * through one unbind call.
 */
public class GraphicTextbookDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and cleared to null by unbind, which treats
   * null as the sign that the bindings are already gone.
   */
  private GraphicTextbookDetailActivity target;

  /**
   * Each viewX field holds the same view object as the matching activity field. It is kept here
   * because unbind needs it after the activity field has been nulled, and there is one such field
   * per widget that got a click listener.
   */
  private View viewBack;

  private View viewPauseImg;

  private View viewPreviousChapter;

  private View viewPreviousSection;

  private View viewNextSection;

  private View viewNextChapter;

  private View viewQuit;

  private View viewHiddenAudio;

  private View viewFontSize;

  private View viewMenu;

  private View viewLoading;

  private View viewNoChapterCutoverComplete;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public GraphicTextbookDetailActivity_ViewBinding(GraphicTextbookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the activity's fields from any root view that contains the listed ids; target is final
   * because each anonymous listener below captures it.
   */
  @UiThread
  public GraphicTextbookDetailActivity_ViewBinding(final GraphicTextbookDetailActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference for each clickable widget, so one instance can be cast into the
    // activity field, stored in a viewX field and given a listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it. If the id is absent or the
    // widget has another type it throws, and the quoted string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textbook_detail_title, "field 'mTitle'", TextView.class);
    // For clickable widgets the lookup and cast are split, so the description can mention both the
    // field and the onClick method that depend on this id.
    view = Utils.findRequiredView(source, R.id.textbook_detail_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.textbook_detail_back, "field 'mBack'", ImageButton.class);
    // Stored so unbind can remove the listener even after target.mBack has been set to null.
    viewBack = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession and then calls
    // doClick. doClick passes the clicked view to the activity's onClick(View), the one handler
    // shared by these widgets, so it receives which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Widgets without a listener are only assigned; unbind nulls them on the activity, and this
    // object keeps no copy of them.
    target.mBottomToolbar = Utils.findRequiredViewAsType(source, R.id.textbook_bottom_toolbar, "field 'mBottomToolbar'", AutoLinearLayout.class);
    target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.textbook_detail_top_toolbar, "field 'mTopToolbar'", AutoLinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.textbook_detail_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.textbook_detail_top, "field 'audioLayout'", AutoRelativeLayout.class);
    target.mCurrentAudioTime = Utils.findRequiredViewAsType(source, R.id.textbook_detail_current_audio_time, "field 'mCurrentAudioTime'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.textbook_detail_seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.textbook_detail_total_time, "field 'mTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textbook_detail_pause_img, "field 'mPauseImg' and method 'onClick'");
    target.mPauseImg = Utils.castView(view, R.id.textbook_detail_pause_img, "field 'mPauseImg'", ImageView.class);
    viewPauseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mWebview is cast to DetailWebView, so the layout element with this id has to be that class
    // or a subclass for the cast to pass.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.textbook_detail_webview, "field 'mWebview'", DetailWebView.class);
    view = Utils.findRequiredView(source, R.id.textbook_detail_previous_chapter, "field 'mPreviousChapter' and method 'onClick'");
    target.mPreviousChapter = Utils.castView(view, R.id.textbook_detail_previous_chapter, "field 'mPreviousChapter'", TextView.class);
    viewPreviousChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textbook_detail_previous_section, "field 'mPreviousSection' and method 'onClick'");
    target.mPreviousSection = Utils.castView(view, R.id.textbook_detail_previous_section, "field 'mPreviousSection'", TextView.class);
    viewPreviousSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textbook_detail_next_section, "field 'mNextSection' and method 'onClick'");
    target.mNextSection = Utils.castView(view, R.id.textbook_detail_next_section, "field 'mNextSection'", TextView.class);
    viewNextSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textbook_detail_next_chapter, "field 'mNextChapter' and method 'onClick'");
    target.mNextChapter = Utils.castView(view, R.id.textbook_detail_next_chapter, "field 'mNextChapter'", TextView.class);
    viewNextChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup is independent of the others, so their order carries no meaning. Adding a
    // binding needs a matching null assignment in unbind, plus a viewX field and listener removal
    // if the widget takes clicks.
    target.mCutover = Utils.findRequiredViewAsType(source, R.id.textbook_detail_cutover, "field 'mCutover'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textbook_detail_quit, "field 'mQuit' and method 'onClick'");
    target.mQuit = Utils.castView(view, R.id.textbook_detail_quit, "field 'mQuit'", AutoLinearLayout.class);
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHiddenAudioText = Utils.findRequiredViewAsType(source, R.id.textbook_detail_hidden_audio_text, "field 'mHiddenAudioText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textbook_detail_hidden_audio, "field 'mHiddenAudio' and method 'onClick'");
    target.mHiddenAudio = Utils.castView(view, R.id.textbook_detail_hidden_audio, "field 'mHiddenAudio'", AutoLinearLayout.class);
    viewHiddenAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textbook_detail_font_size, "field 'mFontSize' and method 'onClick'");
    target.mFontSize = Utils.castView(view, R.id.textbook_detail_font_size, "field 'mFontSize'", AutoLinearLayout.class);
    viewFontSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textbook_detail_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.textbook_detail_menu, "field 'mMenu'", AutoLinearLayout.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.textbook_detail_bottom, "field 'mBottom'", AutoLinearLayout.class);
    target.mDrawRecyclerview = Utils.findRequiredViewAsType(source, R.id.textbook_detail_menu_draw_recyclerview, "field 'mDrawRecyclerview'", RecyclerView.class);
    target.mDrawRight = Utils.findRequiredViewAsType(source, R.id.textbook_detail_menu_draw_right, "field 'mDrawRight'", AutoLinearLayout.class);
    target.mDraw = Utils.findRequiredViewAsType(source, R.id.textbook_detail_draw, "field 'mDraw'", DrawerLayout.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.textbook_detail_current_time, "field 'mCurrentTime'", TextView.class);
    target.mTextbookTotalTime = Utils.findRequiredViewAsType(source, R.id.textbook_detail_textbook_total_time, "field 'mTextbookTotalTime'", TextView.class);
    target.mTimeToolbar = Utils.findRequiredViewAsType(source, R.id.textbook_detail_time_toolbar, "field 'mTimeToolbar'", AutoRelativeLayout.class);
    target.textbookDetailHiddenAudioImg = Utils.findRequiredViewAsType(source, R.id.textbook_detail_hidden_audio_img, "field 'textbookDetailHiddenAudioImg'", ImageView.class);
    // The loading image gets a debounced listener like the others, but its doClick calls a
    // different overload.
    view = Utils.findRequiredView(source, R.id.textbook_detail_loading, "field 'mLoading' and method 'onClick'");
    target.mLoading = Utils.castView(view, R.id.textbook_detail_loading, "field 'mLoading'", ImageView.class);
    viewLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity's no-argument onClick, so unlike the other listeners the clicked view
        // is not passed on.
        target.onClick();
      }
    });
    // MultiStateView is a project class; as with the other custom types, binding fails at
    // construction if the layout uses a different widget under this id.
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.textbook_detail_multi, "field 'mMulti'", MultiStateView.class);
    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.textbook_detail_menu_img, "field 'mMenuImg'", ImageView.class);
    target.mMenuText = Utils.findRequiredViewAsType(source, R.id.textbook_detail_menu_text, "field 'mMenuText'", TextView.class);
    // Last clickable binding; its view is saved in viewNoChapterCutoverComplete and released at
    // the end of unbind.
    view = Utils.findRequiredView(source, R.id.textbook_detail_no_chapter_cutover_complete, "field 'mNoChapterCutoverComplete' and method 'onClick'");
    target.mNoChapterCutoverComplete = Utils.castView(view, R.id.textbook_detail_no_chapter_cutover_complete, "field 'mNoChapterCutoverComplete'", TextView.class);
    viewNoChapterCutoverComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNoChapterCutover = Utils.findRequiredViewAsType(source, R.id.textbook_detail_no_chapter_cutover, "field 'mNoChapterCutover'", AutoRelativeLayout.class);
    // Once the constructor returns, every listed field on the activity is non-null, because each
    // lookup above either succeeds or throws out of the constructor.
    target.mPauseLoading = Utils.findRequiredViewAsType(source, R.id.textbook_detail_pause_loading, "field 'mPauseLoading'", QMUIEmptyView.class);
  }

  /**
   * CallSuper marks that a subclass overriding unbind has to call this version, so all fields and
   * listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    GraphicTextbookDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind is not idempotent and callers
    // must invoke it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so if a later step throws, a retry reports the
    // bindings as cleared instead of running again.
    this.target = null;

    // Nulls each view field the constructor set, so the activity stops referencing the view tree;
    // this list must match the constructor's assignments one for one.
    target.mTitle = null;
    target.mBack = null;
    target.mBottomToolbar = null;
    target.mTopToolbar = null;
    target.mToolbar = null;
    target.audioLayout = null;
    target.mCurrentAudioTime = null;
    target.mSeekbar = null;
    target.mTotalTime = null;
    target.mPauseImg = null;
    target.mWebview = null;
    target.mPreviousChapter = null;
    target.mPreviousSection = null;
    target.mNextSection = null;
    target.mNextChapter = null;
    target.mCutover = null;
    target.mQuit = null;
    target.mHiddenAudioText = null;
    target.mHiddenAudio = null;
    target.mFontSize = null;
    target.mMenu = null;
    target.mBottom = null;
    target.mDrawRecyclerview = null;
    target.mDrawRight = null;
    target.mDraw = null;
    target.mCurrentTime = null;
    target.mTextbookTotalTime = null;
    target.mTimeToolbar = null;
    target.textbookDetailHiddenAudioImg = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mMenuImg = null;
    target.mMenuText = null;
    target.mNoChapterCutoverComplete = null;
    target.mNoChapterCutover = null;
    target.mPauseLoading = null;

    // Each anonymous listener holds target, so a view that keeps its listener still references the
    // activity; removing the listeners breaks that link.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPauseImg.setOnClickListener(null);
    viewPauseImg = null;
    viewPreviousChapter.setOnClickListener(null);
    viewPreviousChapter = null;
    viewPreviousSection.setOnClickListener(null);
    viewPreviousSection = null;
    viewNextSection.setOnClickListener(null);
    viewNextSection = null;
    viewNextChapter.setOnClickListener(null);
    viewNextChapter = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewHiddenAudio.setOnClickListener(null);
    viewHiddenAudio = null;
    viewFontSize.setOnClickListener(null);
    viewFontSize = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewLoading.setOnClickListener(null);
    viewLoading = null;
    // The viewX fields are used without null checks. That holds because the constructor either
    // sets all twelve or throws before this object exists, and the target check above stops a
    // second pass.
    viewNoChapterCutoverComplete.setOnClickListener(null);
    viewNoChapterCutoverComplete = null;
  }
}
