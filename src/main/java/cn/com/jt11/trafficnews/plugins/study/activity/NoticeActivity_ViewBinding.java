/*
 * Links NoticeActivity's noticeNo and examBack fields to the views with those ids and sends
 * back-button taps to the activity's onClick. unbind undoes this by nulling the fields and
 * detaching the listener.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View examBackView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.noticeNo = Utils.findRequiredViewAsType(source, R.id.notice_no, "field 'noticeNo'", MultiStateView.class);
    // The required lookup fails on a missing id instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.exam_back, "field 'examBack' and method 'onClick'");
    target.examBack = Utils.castView(view, R.id.exam_back, "field 'examBack'", ImageButton.class);
    // Kept so unbind can detach the listener.
    examBackView = view;
    // The debouncing listener suppresses repeated taps in quick succession, so rapid taps call
    // finish through onClick once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeNo = null;
    target.examBack = null;

    examBackView.setOnClickListener(null);
    examBackView = null;
  }
}
