/*
 * Wires the name and text fields of an ExamMentalResultDimensionAdapter.NewsHolder to views found
 * by id in one row, and nulls both on unbind. unbind works once: it drops the holder reference
 * first, so a second call throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class ExamMentalResultDimensionAdapter$NewsHolder_ViewBinding implements Unbinder {
  private ExamMentalResultDimensionAdapter.NewsHolder holder;

  @UiThread
  public ExamMentalResultDimensionAdapter$NewsHolder_ViewBinding(ExamMentalResultDimensionAdapter.NewsHolder holder, View view) {
    this.holder = holder;

    // Both ids must resolve to TextViews, or the lookup fails naming the field.
    holder.mName = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_dimension_item_name, "field 'mName'", TextView.class);
    holder.mText = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_dimension_item_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamMentalResultDimensionAdapter.NewsHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mName = null;
    holder.mText = null;
  }
}
