/*
 * Binds StatisticsNewsListActivity's annotated view fields and its back-button handler from a view
 * tree, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that tree. Each required lookup fails at bind time if the id or view type does not
 * match. The back button's listener is kept so that unbind can detach it.
 */
package cn.com.jt11.trafficnews.plugins.statistics.activity;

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
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class StatisticsNewsListActivity_ViewBinding implements Unbinder {
  private StatisticsNewsListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View backView;

  @UiThread
  public StatisticsNewsListActivity_ViewBinding(StatisticsNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsNewsListActivity_ViewBinding(final StatisticsNewsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.statistics_news_list_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mBack field and the onViewClicked handler, so the error
    // description names both.
    view = Utils.findRequiredView(source, R.id.statistics_news_list_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.statistics_news_list_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls onViewClicked,
    // and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.statistics_news_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.statistics_news_list_springview, "field 'mSpringView'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.statistics_news_list_loading, "field 'mLoading'", ImageView.class);
    target.mMuliti = Utils.findRequiredViewAsType(source, R.id.statistics_news_list_muliti, "field 'mMuliti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsNewsListActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.mLoading = null;
    target.mMuliti = null;

    // Detaching the listener drops its reference to the activity, whose fields were just cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
