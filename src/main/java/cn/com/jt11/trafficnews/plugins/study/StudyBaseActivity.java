/*
 * Base activity that prompts the user to log in again after a set time without touches. A
 * java.util.Timer ticks once a second, and each tick moves to the UI thread and increments
 * idleMinutes. When the count reaches AppConstants.lastSelectedIndex * 60, the activity shows a
 * timeout dialog and stops the timer. dispatchTouchEvent stops the timer on press and starts it
 * again on release. Lifecycle callbacks start it on create and restart, and stop it on destroy or
 * when another activity is on top after onStop.
 */
package cn.com.jt11.trafficnews.plugins.study;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.verificationcode.VerificationCodePresenter;
import cn.com.jt11.trafficnews.views.verificationcode.VerificationCodeView2;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class StudyBaseActivity extends MainBaseActivity {
    /**
     * 计时器
     */
    private Timer timer;
    /**
     * Both fields are nulled together in stopTimer, and startTimer treats either one being
     * non-null as already running.
     */
    private TimerTask timerTask;

    /**
     * 空闲时长（秒）
     */
    private int idleMinutes = 0;

    /**
     * 触屏模式 模式 0 - 表示支持触屏， 1 - 表示不支持触屏
     */
    private int mode;

    /**
     * Creates the task and the timer only when missing, so an existing pair is left in place.
     */
    private void initTimer() {
        if (timerTask == null) {
            timerTask = new IdleTimerTask();
        }

        if (timer == null) {
            timer = new Timer();
        }
    }

    private boolean isTopActivity() {
        boolean isTop = false;

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        /**
         * 获得当前任务栈顶的Activity
         */
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        // Compares the top activity of the most recent running task with this activity's qualified
        // name, built from the package name and the local class name.
        if (cn.getClassName().equals(getPackageName() + "." + getLocalClassName())) {
            isTop = true;
        }

        return isTop;
    }


    /**
     * Kept in a field so the button listeners can dismiss the dialog that contains them.
     */
    private CheckInformationDialog timeoutDialog;

    private void logoutRemote() {
        // Sends only when connected; the request carries an empty parameter map and the view
        // callbacks are empty, so the outcome is not used.
        if (NetworkUtils.isConnected()) {
            HashMap userInfo = new HashMap<>();
            VerificationCodePresenter presenter = new VerificationCodePresenter(new VerificationCodeView2() {
                @Override
                public void onVerificationCodeLoaded(VerificationCodeBean verificationCodeBean) {

                }

                @Override
                public void showErrorMessage() {

                }

                @Override
                public void onRequestFailed(String response) {

                }
            });
            presenter.loadData(SharedPrefs.baseUrl + "/uc/user/logout", userInfo);
        }
    }

    /**
     * Stopping first clears both fields, so startTimer's already-running guard lets a fresh timer
     * and task be scheduled with the count back at 0.
     */
    public void restartTimer() {
        stopTimer();
        startTimer();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void showTimeoutDialog() {
        // The message inserts lastSelectedIndex as the minute count. Both buttons dismiss, log out
        // remotely, post the "ForciblyLogOut" event and call keepActivity with MainActivity; the
        // right button also opens PasswordActivity.
        timeoutDialog = new CheckInformationDialog.DialogBuilder(this).setMainTitle("已超时").setTitle2("您已经" + AppConstants.lastSelectedIndex + "分钟未进行任何操作，请重新登录！").setCloseVisible(false).setLeftButton("关闭", new CheckInformationDialog.ButtonListener() {
            @Override
            public void onClick2() {
                timeoutDialog.dismiss();

                logoutRemote();
                org.greenrobot.eventbus.EventBus.getDefault().post("ForciblyLogOut");

                ViewManager.getInstance().keepActivity(MainActivity.class);
            }
        }).setRightButton("登录", new CheckInformationDialog.ButtonListener() {
            @Override
            public void onClick2() {
                timeoutDialog.dismiss();

                logoutRemote();
                org.greenrobot.eventbus.EventBus.getDefault().post("ForciblyLogOut");

                ViewManager.getInstance().keepActivity(MainActivity.class);
                startActivity(new Intent(StudyBaseActivity.this, PasswordActivity.class));
            }
        }).build();
        // With both back-key cancel and outside-touch cancel off, the dialog closes only through
        // one of its buttons.
        timeoutDialog.setCancelable(false);
        /**
         * 避免手滑其他区域关闭弹窗
         */
        timeoutDialog.setCanceledOnTouchOutside(false);
        timeoutDialog.show();
    }

    public void startTimer() {
        // Returns early while a timer or task exists, so repeated calls from touch release,
        // onCreate and onRestart never schedule twice.
        if (timer != null || timerTask != null) {
            return;
        }

        // A value of -1 or less disables idle tracking. With 0 the threshold is 0, and the
        // counter, which first reaches 1, never equals it.
        if (AppConstants.lastSelectedIndex > -1) {
            initTimer();
            try {
                // The first tick comes after one second, then one tick every second on the timer's
                // own thread.
                timer.schedule(timerTask, 1 * 1000, 1 * 1000);
            } catch (IllegalStateException e) {
                // Timer.schedule throws IllegalStateException for a cancelled timer or an already
                // scheduled task; the catch prints it and schedules once more.
                e.printStackTrace();
                initTimer();
                timer.schedule(timerTask, 1 * 1000, 1 * 1000);
            }

        }
    }

    /**
     * Resets the count even when no timer is running, so a press always restarts idle time from
     * zero.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer and a used TimerTask cannot be scheduled again, so both are
            // dropped and initTimer recreates them on the next start.
            timer = null;
            timerTask = null;
        }

        idleMinutes = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are seen before normal dispatch, and the event is always passed on to super.
        if (mode != 1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    /**
                     * 只要有按压，就清零空闲时间，重新计时
                     */
                    stopTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    // Because the timer restarts only on release, time spent holding a finger down
                    // is not counted.
                    startTimer();
                    break;
                default:
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops only when another activity is on top, so the count keeps running while this one is
        // still top of the task.
        if (!isTopActivity()) {
            stopTimer();
        }
    }

    class IdleTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs the work on the UI thread, so the counter, the dialog and stopTimer are handled
            // on the main thread rather than the Timer thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    /**
                     * 空闲达到设定的分钟数后，提示重新登录
                     */
                    idleMinutes++;
                    // Example: lastSelectedIndex 5 gives 300 ticks, about five minutes without
                    // touches. Stopping right after showing the dialog keeps it from being shown
                    // again.
                    if (idleMinutes == AppConstants.lastSelectedIndex * 60) {
                        showTimeoutDialog();
                        stopTimer();
                    }
                }
            });
        }
    }
}
