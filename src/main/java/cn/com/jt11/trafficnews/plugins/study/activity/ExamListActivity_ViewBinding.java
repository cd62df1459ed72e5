/*
 * Binds ExamListActivity's views by id from a root view and sends clicks on its back and record
 * buttons to target.onClick through a debouncing listener. unbind nulls those fields, removes both
 * listeners, and may run only once per binding.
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
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View backView;

  private View examRecordView;

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target) {
    // When only the activity is given, its window's decor view is used as the root for the view
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.exam_list_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.exam_list_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_list_toolbar_right, "field 'examRecord' and method 'onClick'");
    target.examRecord = Utils.castView(view, R.id.exam_list_toolbar_right, "field 'examRecord'", TextView.class);
    examRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.exam_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.exam_list_springview, "field 'mSpringview'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.exam_list_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.exam_list_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListActivity target = this.target;
    // target is nulled below, so a second call to unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.examRecord = null;
    target.mRecyclerview = null;
    target.mSpringview = null;
    target.mLoading = null;
    target.mMulti = null;

    backView.setOnClickListener(null);
    backView = null;
    examRecordView.setOnClickListener(null);
    examRecordView = null;
  }
}
