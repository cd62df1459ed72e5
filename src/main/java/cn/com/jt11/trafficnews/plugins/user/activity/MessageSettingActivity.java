/*
 * Shows and stores notification preferences: whether the system lets the app post notifications, a
 * daily receive-time range, and nine switches, each saved through SharedPrefs. onCreate binds the
 * views and then initSwitches restores every switch from prefs, after which switchListener writes
 * each change back, with the "all" switch cascading to the six category switches. Clicks go to
 * onViewClicked, which can open the system app-details screen or a time picker. onRestart rechecks
 * the permission label after returning from that screen, and onViewClicked reads that label to
 * decide whether to open it.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bigkoo.pickerview.e.e_2;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Notification settings screen. Each switch is saved under its own key: 1 means on, 2 means off,
 * and -1 means never saved, which shows sound, vibration and all as off and the six kinds as on.
 */
public class MessageSettingActivity extends MainBaseActivity {

    @BindView(R.id.message_setting_back)
    ImageButton mBack;
    @BindView(R.id.push_permission_isopen)
    TextView pushPermissionIsopen;
    @BindView(R.id.push_permission_text)
    TextView pushPermissionText;
    @BindView(R.id.push_permission)
    AutoLinearLayout pushPermission;
    @BindView(R.id.push_time_text)
    TextView pushTimeText;
    @BindView(R.id.push_time)
    AutoRelativeLayout pushTime;
    @BindView(R.id.push_sound_switch)
    Switch pushSoundSwitch;
    @BindView(R.id.push_shock_switch)
    Switch pushShockSwitch;
    @BindView(R.id.push_all_switch)
    Switch pushAllSwitch;
    @BindView(R.id.push_system_switch)
    Switch pushSystemSwitch;
    @BindView(R.id.push_study_switch)
    Switch pushStudySwitch;
    @BindView(R.id.push_company_switch)
    Switch pushCompanySwitch;
    @BindView(R.id.push_course_switch)
    Switch pushCourseSwitch;
    @BindView(R.id.push_exam_switch)
    Switch pushExamSwitch;
    @BindView(R.id.push_activity_switch)
    Switch pushActivitySwitch;
    /**
     * Both stay null until the first showTimePicker call fills them, and later calls reuse the
     * same lists.
     */
    private List<String> hours;
    private List<String> unitOptions;
    /**
     * Assigned at the start of initSwitches; switchListener writes through it, so it must be set
     * before any listener can fire.
     */
    private SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content extend under the status bar while keeping the layout insets stable; set
        // before the content view is attached.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_message_setting);
        // Fills the @BindView fields and wires the three click targets; must come before
        // initSwitches, which reads those fields.
        ButterKnife.bind(this);
        //初始化控件
        initSwitches();
    }

    /**
     * 初始化控件
     */
    private void initSwitches() {
        // Listeners (but allSwitch's) are attached before setChecked, so restoring a switch to true
        // also fires switchListener. Unchecked is a Switch's initial state, so setChecked(false) fires
        // nothing.
        prefs = SharedPrefs.init(BaseApplication.getInstance());
        // This label text also acts as state, because onViewClicked compares it to decide whether
        // to open the settings screen.
        if (isNotificationEnabled()) {
            pushPermissionIsopen.setText("已开启");
        } else {
            pushPermissionIsopen.setText("未开启");
        }
        // The range is shown only when both ends were saved; otherwise the layout's own text
        // stays. Saved "8:00" and "18:00" show "8:00-18:00".
        if (!TextUtils.isEmpty(prefs.getString2("starTime")) && !TextUtils.isEmpty(prefs.getString2("endTime"))) {
            pushTimeText.setText(prefs.getString2("starTime") + "-" + prefs.getString2("endTime"));
        }
        pushSoundSwitch.setOnCheckedChangeListener(switchListener);
        // A never-saved key reads -1, which is not 1, so the switch stays off; setChecked(false)
        // fires nothing, and the key stays -1 until the user toggles it.
        if (prefs.getIntOrMinusOne("soundSwitch") == 1) {
            pushSoundSwitch.setChecked(true);
        } else {
            pushSoundSwitch.setChecked(false);
        }
        pushShockSwitch.setOnCheckedChangeListener(switchListener);
        if (prefs.getIntOrMinusOne("shockSwitch") == 1) {
            pushShockSwitch.setChecked(true);
        } else {
            pushShockSwitch.setChecked(false);
        }
        // allSwitch is restored before its listener is attached, so restoring it turns no category
        // on: each category below keeps its own saved value, and one never saved is on (2 is off).
        if (prefs.getIntOrMinusOne("allSwitch") == 1) {
            pushAllSwitch.setChecked(true);
        } else {
            pushAllSwitch.setChecked(false);
        }
        pushAllSwitch.setOnCheckedChangeListener(switchListener);
        pushSystemSwitch.setOnCheckedChangeListener(switchListener);
        // Example: a never-saved key reads -1, which is not 2, so the switch is checked; that
        // fires switchListener, which saves 1, so the first visit writes 1 for every category
        // never saved.
        if (prefs.getIntOrMinusOne("systemSwitch") != 2) {
            pushSystemSwitch.setChecked(true);
        } else {
            pushSystemSwitch.setChecked(false);
        }
        pushStudySwitch.setOnCheckedChangeListener(switchListener);
        if (prefs.getIntOrMinusOne("studySwitch") != 2) {
            pushStudySwitch.setChecked(true);
        } else {
            pushStudySwitch.setChecked(false);
        }
        pushCompanySwitch.setOnCheckedChangeListener(switchListener);
        if (prefs.getIntOrMinusOne("companySwitch") != 2) {
            pushCompanySwitch.setChecked(true);
        } else {
            pushCompanySwitch.setChecked(false);
        }
        pushCourseSwitch.setOnCheckedChangeListener(switchListener);
        if (prefs.getIntOrMinusOne("courseSwitch") != 2) {
            pushCourseSwitch.setChecked(true);
        } else {
            pushCourseSwitch.setChecked(false);
        }
        pushExamSwitch.setOnCheckedChangeListener(switchListener);
        if (prefs.getIntOrMinusOne("examSwitch") != 2) {
            pushExamSwitch.setChecked(true);
        } else {
            pushExamSwitch.setChecked(false);
        }
        pushActivitySwitch.setOnCheckedChangeListener(switchListener);
        if (prefs.getIntOrMinusOne("activitySwitch") != 2) {
            pushActivitySwitch.setChecked(true);
        } else {
            pushActivitySwitch.setChecked(false);
        }
    }

    /**
     * Stores 1 when a switch turns on and 2 when it turns off, under the key for that switch's id.
     * Category, sound and vibration cases write only their own key. Because of that, turning one
     * category off leaves allSwitch saved as 1 and the all switch still checked.
     */
    CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                switch (compoundButton.getId()) {
                    case R.id.push_system_switch://系统通知
                        prefs.putInt("systemSwitch", 1);
                        break;
                    case R.id.push_study_switch://学习通知
                        prefs.putInt("studySwitch", 1);
                        break;
                    case R.id.push_company_switch://公司新闻
                        prefs.putInt("companySwitch", 1);
                        break;
                    case R.id.push_course_switch://培训课程
                        prefs.putInt("courseSwitch", 1);
                        break;
                    case R.id.push_exam_switch://考试提醒
                        prefs.putInt("examSwitch", 1);
                        break;
                    case R.id.push_activity_switch://活动通知
                        prefs.putInt("activitySwitch", 1);
                        break;
                    case R.id.push_sound_switch:
                        prefs.putInt("soundSwitch", 1);
                        if (pushShockSwitch.isChecked()) {

                        } else {

                        }
                        break;
                    case R.id.push_shock_switch:
                        prefs.putInt("shockSwitch", 1);
                        if (pushSoundSwitch.isChecked()) {

                        } else {

                        }
                        break;
                    // Turning all on sets every category in the stored prefs and on screen (each
                    // category's case, re-entered, saves 1 again).
                    case R.id.push_all_switch:
                        prefs.putInt("allSwitch", 1);

                        prefs.putInt("systemSwitch", 1);
                        pushSystemSwitch.setChecked(true);
                        prefs.putInt("studySwitch", 1);
                        pushStudySwitch.setChecked(true);
                        prefs.putInt("companySwitch", 1);
                        pushCompanySwitch.setChecked(true);
                        prefs.putInt("courseSwitch", 1);
                        pushCourseSwitch.setChecked(true);
                        prefs.putInt("examSwitch", 1);
                        pushExamSwitch.setChecked(true);
                        prefs.putInt("activitySwitch", 1);
                        pushActivitySwitch.setChecked(true);
                        break;
                }
            } else {
                switch (compoundButton.getId()) {
                    case R.id.push_system_switch://系统通知
                        prefs.putInt("systemSwitch", 2);
                        break;
                    case R.id.push_study_switch://学习通知
                        prefs.putInt("studySwitch", 2);
                        break;
                    case R.id.push_company_switch://公司新闻
                        prefs.putInt("companySwitch", 2);
                        break;
                    case R.id.push_course_switch://培训课程
                        prefs.putInt("courseSwitch", 2);
                        break;
                    case R.id.push_exam_switch://考试提醒
                        prefs.putInt("examSwitch", 2);
                        break;
                    case R.id.push_activity_switch://活动通知
                        prefs.putInt("activitySwitch", 2);
                        break;
                    case R.id.push_sound_switch:
                        prefs.putInt("soundSwitch", 2);
                        if (pushShockSwitch.isChecked()) {

                        } else {

                        }
                        break;
                    case R.id.push_shock_switch:
                        prefs.putInt("shockSwitch", 2);
                        if (pushSoundSwitch.isChecked()) {

                        } else {

                        }
                        break;
                    // Mirrors the turn-on case: every category key gets 2 and each switch is
                    // unchecked. Each switch that was checked fires its own case, which writes 2
                    // again; switches already off fire nothing.
                    case R.id.push_all_switch:
                        prefs.putInt("allSwitch", 2);

                        prefs.putInt("systemSwitch", 2);
                        pushSystemSwitch.setChecked(false);
                        prefs.putInt("studySwitch", 2);
                        pushStudySwitch.setChecked(false);
                        prefs.putInt("companySwitch", 2);
                        pushCompanySwitch.setChecked(false);
                        prefs.putInt("courseSwitch", 2);
                        pushCourseSwitch.setChecked(false);
                        prefs.putInt("examSwitch", 2);
                        pushExamSwitch.setChecked(false);
                        prefs.putInt("activitySwitch", 2);
                        pushActivitySwitch.setChecked(false);
                        break;
                }
            }
        }
    };

    /**
     * Back closes the screen, the permission row may open system settings, and the time row opens
     * the picker.
     */
    @OnClick({R.id.message_setting_back, R.id.push_permission, R.id.push_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_setting_back:
                finish();
                break;
            case R.id.push_permission:
                //跳转到应用详情
                if (pushPermissionIsopen.getText().toString().equals("未开启")) {
                    startActivity(createAppSettingsIntent());
                }
                break;
            case R.id.push_time:
                showTimePicker();
                break;
        }
    }

    private void showTimePicker() {
        // The lists are built once: 24 hour labels and a single-space middle entry, kept for later
        // openings.
        if (hours == null) {
            hours = new ArrayList<>();
            unitOptions = new ArrayList<>();
            unitOptions.add(" ");
            for (int i = 0; i < 24; i++) {
                // Gives "0:00" to "23:00", so index i is hour i.
                hours.add(i + ":00");
            }
        }

        // 条件选择器
        com.bigkoo.pickerview.g.b_2 picker = new com.bigkoo.pickerview.c.a_2(this, new e_2() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pushTimeText.setText(hours.get(options1) + "-" + hours.get(options3));
                prefs.putString("starTime", hours.get(options1));
                prefs.putString("endTime", hours.get(options3));
            }
        })
                .I("提醒接收时间段")
                .n(Color.parseColor("#999999"))
                .C(Color.BLACK)
                .k(20)
                .b();
        picker.F(hours, unitOptions, hours);
        picker.x();
    }


    /**
     * Runs when the activity returns from being stopped, for example after the user comes back
     * from the app-details screen; only the permission label is refreshed, not the switches.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isNotificationEnabled()) {
            pushPermissionIsopen.setText("已开启");
        } else {
            pushPermissionIsopen.setText("未开启");
        }
    }

    /**
     * NEW_TASK is added in every branch. On API 9 and above the intent targets the details screen
     * for this package through a "package:" URI; otherwise it names the settings app's details
     * component and passes the package as an extra.
     */
    private Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    public boolean isNotificationEnabled() {
        // API 24 and above asks NotificationManagerCompat directly; API 19 to 23 checks the
        // post-notification app op; older versions report enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(this).areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final String CHECK_OP_NO_THROW = "checkOpNoThrow";
            final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

            // The op check uses this app's uid and package name, the pair that checkOpNoThrow
            // expects after the op code.
            AppOpsManager mAppOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = getApplicationInfo();
            String pkg = getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                // Finds checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION constant by
                // name through reflection instead of calling them directly.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                // Field.get ignores its argument for a static field, so Integer.class only fills
                // the parameter here.
                int value = (int) opPostNotificationValue.get(Integer.class);

                // Only MODE_ALLOWED counts as enabled; any other mode the op returns reports
                // notifications as off.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager
                        .MODE_ALLOWED);
            } catch (Exception e) {
                // treated as enabled when the check cannot be made
                return true;
            }
        } else {
            // Below KitKat no check is made, so the label always reads enabled and the permission
            // row never opens settings.
            return true;
        }
    }
}
