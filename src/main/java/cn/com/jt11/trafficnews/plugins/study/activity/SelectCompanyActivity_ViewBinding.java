/*
 * Connects SelectCompanyActivity's seven view fields to views looked up by id under a root view.
 * Clicks on the current-city label and the cancel text go to the activity's onClick(View), which
 * switches on the view id. The two clicked views are kept here so unbind() can detach their
 * listeners after nulling the fields; unbind() may run only once.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.EditText;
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

public class SelectCompanyActivity_ViewBinding implements Unbinder {
  private SelectCompanyActivity target;

  private View currentCityView;

  private View cancelView;

  /**
   * Looks up views under the window's decor view, so the content view must already be set;
   * SelectCompanyActivity binds right after setContentView.
   */
  @UiThread
  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCompanyActivity_ViewBinding(final SelectCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped, stored for unbind(), then cast. A missing view, or one that is not a
    // TextView, fails with the quoted field and method in the message.
    view = Utils.findRequiredView(source, R.id.select_company_current_city, "field 'mCurrentCity' and method 'onClick'");
    target.mCurrentCity = Utils.castView(view, R.id.select_company_current_city, "field 'mCurrentCity'", TextView.class);
    currentCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.select_company_search, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_company_cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.select_company_cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views get no listeners, so each is looked up and cast in one step and needs no
    // field here.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_company_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.select_company_springview, "field 'mSpringview'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.select_company_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.select_company_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCompanyActivity target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentCity = null;
    target.mSearch = null;
    target.mCancel = null;
    target.mRecyclerview = null;
    target.mSpringview = null;
    target.mLoading = null;
    target.mMulti = null;

    // Clearing the listeners removes the link from each view to the anonymous listener holding the
    // activity.
    currentCityView.setOnClickListener(null);
    currentCityView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
