/*
 * Wires the system name, industry, student status and period fields of a
 * UserSystemAdapter.NewsHolder to views under the row, and clears them in unbind.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class UserSystemAdapter$NewsHolder_ViewBinding implements Unbinder {
  private UserSystemAdapter.NewsHolder holder;

  @UiThread
  public UserSystemAdapter$NewsHolder_ViewBinding(UserSystemAdapter.NewsHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if its id is missing from source or the view is not a TextView, so the
    // row layout must contain all four.
    holder.mSystemNameText = Utils.findRequiredViewAsType(source, R.id.system_name_text, "field 'mSystemNameText'", TextView.class);
    holder.mIndustryTypeNameText = Utils.findRequiredViewAsType(source, R.id.industry_type_name_text, "field 'mIndustryTypeNameText'", TextView.class);
    holder.mStudentStatusNameText = Utils.findRequiredViewAsType(source, R.id.student_status_name_text, "field 'mStudentStatusNameText'", TextView.class);
    holder.mPeriodOfUseText = Utils.findRequiredViewAsType(source, R.id.period_of_use_text, "field 'mPeriodOfUseText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once holder is nulled, any further unbind call throws instead of clearing again.
    UserSystemAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mSystemNameText = null;
    holder.mIndustryTypeNameText = null;
    holder.mStudentStatusNameText = null;
    holder.mPeriodOfUseText = null;
  }
}
