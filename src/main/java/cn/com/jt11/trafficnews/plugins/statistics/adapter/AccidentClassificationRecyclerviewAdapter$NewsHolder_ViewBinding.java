/*
 * Connects the classification TextView of an AccidentClassificationRecyclerviewAdapter.NewsHolder
 * to its item view, and clears it again on unbind. ButterKnife.bind in the holder's constructor
 * creates this binding, and unbind may be called only once.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class AccidentClassificationRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private AccidentClassificationRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public AccidentClassificationRecyclerviewAdapter$NewsHolder_ViewBinding(AccidentClassificationRecyclerviewAdapter.NewsHolder target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no R.id.classification view or that view is not a
    // TextView, so the holder never keeps a null label.
    target.mClassification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'mClassification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentClassificationRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassification = null;
  }
}
