/*
 * Binds NewsLibraryDetailActivity's title, web and list views, comment area, bottom tool bar,
 * back-to-top button, read-progress view and not-logged-in prompt to the layout through
 * ButterKnife. The two-argument constructor fills twenty-three fields of the activity by resource
 * id. Ten of those views also get a debounced click listener that forwards to the one
 * onViewClicked method, which must therefore tell the views apart by the View it receives. Each
 * clickable view is also kept in a private field here, which lets unbind strip the listeners after
 * the activity's fields are nulled. unbind can succeed only once per instance.
 */
package cn.com.jt11.trafficnews.plugins.library.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.MyScrollView;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailListView;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebView;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.DragProgressView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoRelativeLayout;

public class NewsLibraryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it into a local, clears this field, then
   * uses the local, so a repeated call finds null and throws.
   */
  private NewsLibraryDetailActivity target;

  /**
   * This and the nine View fields below hold the same objects as the matching clickable fields of
   * the activity, so unbind can reach those views to remove listeners without relying on the
   * activity's fields.
   */
  private View backView;

  private View moreCommentView;

  private View bottomCommentView;

  private View commentNumLayoutView;

  private View collectLayoutView;

  private View shareView;

  private View fontView;

  private View backtopView;

  private View readProgressView;

  private View notLoginPromptButtonView;

  @UiThread
  public NewsLibraryDetailActivity_ViewBinding(NewsLibraryDetailActivity target) {
    // Uses the activity's decor view as the lookup root, which holds the content set by
    // setContentView; calling this before the layout is set leaves required views unfound, and the
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is looked up once as a plain View, cast to its declared type for the
   * activity field, remembered here and given a listener; other views are fetched and cast in one
   * call. A view whose id is absent or whose class does not match the requested type stops binding
   * with an exception, leaving the earlier fields already assigned.
   */
  @UiThread
  public NewsLibraryDetailActivity_ViewBinding(final NewsLibraryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.news_library_detail_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_library_detail_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.news_library_detail_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // A rapid repeat tap is filtered by the debouncing listener before onViewClicked sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The web view, list view and scroll view are bound as their own subclasses, so the activity
    // can call methods specific to DetailWebView, DetailListView and MyScrollView without casting.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.news_library_detail_webview, "field 'mWebView'", DetailWebView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.news_library_detail_listview, "field 'mListView'", DetailListView.class);
    view = Utils.findRequiredView(source, R.id.news_library_detail_more_comment, "field 'mMoreComment' and method 'onViewClicked'");
    target.mMoreComment = Utils.castView(view, R.id.news_library_detail_more_comment, "field 'mMoreComment'", AutoRelativeLayout.class);
    moreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCommentNull = Utils.findRequiredViewAsType(source, R.id.news_library_detail_comment_null, "field 'mCommentNull'", AutoRelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.news_library_detail_scrollView, "field 'mScrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.news_library_detail_bottom_comment, "field 'mBottomComment' and method 'onViewClicked'");
    target.mBottomComment = Utils.castView(view, R.id.news_library_detail_bottom_comment, "field 'mBottomComment'", AutoRelativeLayout.class);
    bottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.news_library_detail_bottom_comment_num, "field 'mCommentNum'", TextView.class);
    // The comment count text and its enclosing layout are bound separately, and only the layout is
    // given a click listener here.
    view = Utils.findRequiredView(source, R.id.news_library_detail_bottom_comment_num_layout, "field 'mCommentNumLayout' and method 'onViewClicked'");
    target.mCommentNumLayout = Utils.castView(view, R.id.news_library_detail_bottom_comment_num_layout, "field 'mCommentNumLayout'", AutoRelativeLayout.class);
    commentNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Likewise the collect icon and count get no listener here; the surrounding mCollectLayout
    // takes the click.
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.news_library_detail_bottom_collect_img, "field 'mCollectImg'", ImageView.class);
    target.mCollectNum = Utils.findRequiredViewAsType(source, R.id.news_library_detail_bottom_collect_num, "field 'mCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_library_detail_bottom_collect_layout, "field 'mCollectLayout' and method 'onViewClicked'");
    target.mCollectLayout = Utils.castView(view, R.id.news_library_detail_bottom_collect_layout, "field 'mCollectLayout'", AutoRelativeLayout.class);
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_library_detail_bottom_share, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.news_library_detail_bottom_share, "field 'mShare'", ImageButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_library_detail_bottom_font, "field 'mFont' and method 'onViewClicked'");
    target.mFont = Utils.castView(view, R.id.news_library_detail_bottom_font, "field 'mFont'", ImageButton.class);
    fontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mBottomTools is bound only as a container, with no listener of its own.
    target.mBottomTools = Utils.findRequiredViewAsType(source, R.id.news_library_detail_bottom_tools, "field 'mBottomTools'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.news_library_detail_backtop, "field 'mBacktop' and method 'onViewClicked'");
    target.mBacktop = Utils.castView(view, R.id.news_library_detail_backtop, "field 'mBacktop'", ImageView.class);
    backtopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_library_detail_drag_progress, "field 'mReadProgress' and method 'onViewClicked'");
    target.mReadProgress = Utils.castView(view, R.id.news_library_detail_drag_progress, "field 'mReadProgress'", DragProgressView.class);
    readProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNotLoginPromptText = Utils.findRequiredViewAsType(source, R.id.news_library_detail_not_login_prompt_text, "field 'mNotLoginPromptText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_library_detail_not_login_prompt_button, "field 'mNotLoginPromptButton' and method 'onViewClicked'");
    target.mNotLoginPromptButton = Utils.castView(view, R.id.news_library_detail_not_login_prompt_button, "field 'mNotLoginPromptButton'", TextView.class);
    notLoginPromptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The prompt card has no listener; of the three not-login views, only mNotLoginPromptButton
    // forwards clicks.
    target.mNotLoginPrompt = Utils.findRequiredViewAsType(source, R.id.news_library_detail_not_login_prompt, "field 'mNotLoginPrompt'", CardView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.news_library_detail_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.news_library_detail_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLibraryDetailActivity target = this.target;
    // Throwing here instead of returning keeps a double unbind visible, since the second call
    // would otherwise dereference listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners come off; the private copies kept in
    // this class keep the views reachable for that step.
    target.mTitle = null;
    target.mBack = null;
    target.mWebView = null;
    target.mListView = null;
    target.mMoreComment = null;
    target.mCommentNull = null;
    target.mScrollView = null;
    target.mBottomComment = null;
    target.mCommentNum = null;
    target.mCommentNumLayout = null;
    target.mCollectImg = null;
    target.mCollectNum = null;
    target.mCollectLayout = null;
    target.mShare = null;
    target.mFont = null;
    target.mBottomTools = null;
    target.mBacktop = null;
    target.mReadProgress = null;
    target.mNotLoginPromptText = null;
    target.mNotLoginPromptButton = null;
    target.mNotLoginPrompt = null;
    target.mLoading = null;
    target.mMulti = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so a
    // view that outlives the activity no longer holds it.
    backView.setOnClickListener(null);
    backView = null;
    moreCommentView.setOnClickListener(null);
    moreCommentView = null;
    bottomCommentView.setOnClickListener(null);
    bottomCommentView = null;
    commentNumLayoutView.setOnClickListener(null);
    commentNumLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    fontView.setOnClickListener(null);
    fontView = null;
    backtopView.setOnClickListener(null);
    backtopView = null;
    readProgressView.setOnClickListener(null);
    readProgressView = null;
    notLoginPromptButtonView.setOnClickListener(null);
    notLoginPromptButtonView = null;
  }
}
