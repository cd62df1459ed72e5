/*
 * Builds a centred, long-duration Toast from an inflated layout whose get_cion_text view shows the
 * message, then fills either the get_cion_jtb text or the read_toast_layout_img image. show()
 * displays it once. show(int) starts a countdown and re-shows the toast in a handler loop until
 * the countdown's onFinish calls hide(). The canceled flag is the state they share: it stops the
 * loop, and a timed show only starts while it is true.
 */
package cn.com.jt11.trafficnews.plugins.user.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jt11.trafficnews.R;

/**
 * 自定义的TOAST
 */

public class CustomizeToastUtil {

    private Toast mToast;

    private Handler mHandler = new Handler();

    /**
     * Starts true so the first show(int) can begin; it is false while the re-show loop runs and
     * set back by hide().
     */
    private boolean canceled = true;    // 是否取消闭的标志位

    private TextView mTextView;
    /**
     * Final because only the private constructor assigns it; findViewById gives null if the layout
     * has no get_cion_jtb.
     */
    private final TextView jtbnum;

    private String message;

    private TimeCount timeCount;

    public CustomizeToastUtil(final Context context, int layout, String message, String jtbnums) {
        this(context, layout, message);
        jtbnum.setText(jtbnums);
    }

    /**
     * Builds the toast from a layout with get_cion_text and the picture read_toast_layout_img
     * (read_toast_layout), showing the message beside the drawable image.
     */
    public CustomizeToastUtil(final Context context, int layout, String message, int image) {
        this(context, layout, message);
        ((ImageView) mToast.getView().findViewById(R.id.read_toast_layout_img)).setImageResource(image);
    }

    /**
     * Shared by both public constructors, which then fill the extra view; inflating with a null
     * parent leaves the view free to hand to the Toast.
     */
    private CustomizeToastUtil(Context context, int layout, String message) {
        this.message = message;

        LayoutInflater inflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(layout, null);
        mTextView = (TextView) v.findViewById(R.id.get_cion_text);
        jtbnum = (TextView) v.findViewById(R.id.get_cion_jtb);
        mTextView.setText(message);
        if (mToast == null) {
            mToast = new Toast(context);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(v);
    }

    public void show() {
        mToast.show();
    }


    public void show(int toast_time) {
        // The duration is in milliseconds with a tick every 1000 ms, so 5000 calls onFinish after
        // about five seconds.
        timeCount = new TimeCount(toast_time, 1000);

        // While a timed show runs, canceled is false, so a second call builds a timer but never
        // starts it.
        if (canceled) {
            timeCount.start();
            canceled = false;
            showUntilCancel();
        }
    }

    public void hide() {
        if (mToast != null) {
            mToast.cancel();
        }
        canceled = true;
    }

    /**
     * Re-posting with a 1 ms delay keeps calling show, so the toast stays up past LENGTH_LONG; the
     * loop ends on the first run after hide() sets canceled.
     */
    private void showUntilCancel() {
        if (canceled) {
            return;
        }
        mToast.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showUntilCancel();
            }
        }, 1);
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Ends the loop by cancelling the toast and setting canceled.
            hide();
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            // Each tick writes the same stored message again.
            mTextView.setText( message);
        }
    }
}
