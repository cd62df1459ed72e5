/*
 * Binds MessageSettingActivity's fifteen view fields by looking up each id under a root view and
 * casting it to the field's type. The back button, the permission row and the time row get click
 * listeners that all go to the activity's onViewClicked, which tells them apart by view id. The
 * nine switches are bound only as fields; their change listeners are attached by the activity
 * itself. unbind nulls every field and detaches the three click listeners, and it throws if called
 * again.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  private View backView;

  private View permissionView;

  private View timeView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, or the
   * required lookups below fail.
   */
  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.message_setting_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.message_setting_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pushPermissionIsopen = Utils.findRequiredViewAsType(source, R.id.push_permission_isopen, "field 'pushPermissionIsopen'", TextView.class);
    target.pushPermissionText = Utils.findRequiredViewAsType(source, R.id.push_permission_text, "field 'pushPermissionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_permission, "field 'pushPermission' and method 'onViewClicked'");
    target.pushPermission = Utils.castView(view, R.id.push_permission, "field 'pushPermission'", AutoLinearLayout.class);
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pushTimeText = Utils.findRequiredViewAsType(source, R.id.push_time_text, "field 'pushTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_time, "field 'pushTime' and method 'onViewClicked'");
    target.pushTime = Utils.castView(view, R.id.push_time, "field 'pushTime'", AutoRelativeLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listeners are set here; initSwitches attaches them after this constructor has run, so the
    // binding must come first or those fields are still null.
    target.pushSoundSwitch = Utils.findRequiredViewAsType(source, R.id.push_sound_switch, "field 'pushSoundSwitch'", Switch.class);
    target.pushShockSwitch = Utils.findRequiredViewAsType(source, R.id.push_shock_switch, "field 'pushShockSwitch'", Switch.class);
    target.pushAllSwitch = Utils.findRequiredViewAsType(source, R.id.push_all_switch, "field 'pushAllSwitch'", Switch.class);
    target.pushSystemSwitch = Utils.findRequiredViewAsType(source, R.id.push_system_switch, "field 'pushSystemSwitch'", Switch.class);
    target.pushStudySwitch = Utils.findRequiredViewAsType(source, R.id.push_study_switch, "field 'pushStudySwitch'", Switch.class);
    target.pushCompanySwitch = Utils.findRequiredViewAsType(source, R.id.push_company_switch, "field 'pushCompanySwitch'", Switch.class);
    target.pushCourseSwitch = Utils.findRequiredViewAsType(source, R.id.push_course_switch, "field 'pushCourseSwitch'", Switch.class);
    target.pushExamSwitch = Utils.findRequiredViewAsType(source, R.id.push_exam_switch, "field 'pushExamSwitch'", Switch.class);
    target.pushActivitySwitch = Utils.findRequiredViewAsType(source, R.id.push_activity_switch, "field 'pushActivitySwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingActivity target = this.target;
    // target doubles as the "still bound" flag: it is cleared first, so a repeated unbind stops
    // here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.pushPermissionIsopen = null;
    target.pushPermissionText = null;
    target.pushPermission = null;
    target.pushTimeText = null;
    target.pushTime = null;
    target.pushSoundSwitch = null;
    target.pushShockSwitch = null;
    target.pushAllSwitch = null;
    target.pushSystemSwitch = null;
    target.pushStudySwitch = null;
    target.pushCompanySwitch = null;
    target.pushCourseSwitch = null;
    target.pushExamSwitch = null;
    target.pushActivitySwitch = null;

    // Detaching the listeners releases the anonymous classes that captured the activity in the
    // constructor.
    backView.setOnClickListener(null);
    backView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
