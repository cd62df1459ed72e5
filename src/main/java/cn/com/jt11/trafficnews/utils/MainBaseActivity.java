/*
 * Base activity that hides the soft keyboard when a touch goes down outside the focused EditText.
 * On restart, it locks portrait orientation and shows a one-time reward dialog if the stored
 * isReward value is "1". dispatchTouchEvent checks each ACTION_DOWN with isTouchOutsideEditText
 * and calls hideKeyboard. onRestart reads SharedPrefs, calls showNewUserDialog, then resets the
 * reward values so the dialog is not shown again.
 */
package cn.com.jt11.trafficnews.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class MainBaseActivity extends BaseActivity {

    /**
     * A null token does nothing. After the keyboard is hidden, focus is cleared from a focused
     * EditText so its cursor disappears too.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            View view = this.getWindow().getDecorView().findFocus();
            if (view instanceof EditText) {
                EditText edittext = (EditText) view;
                edittext.clearFocus();
            }
        }
    }

    private boolean isTouchOutsideEditText(View focusView, MotionEvent motionEvent) {
        // instanceof is false for null, which protects dispatchTouchEvent when getCurrentFocus
        // returns no view.
        if (!(focusView instanceof EditText))
            return false;
        int[] l = {0, 0};
        focusView.getLocationInWindow(l);
        int editTextLeft = l[0];
        int editTextTop = l[1];
        int editTextBottom = editTextTop + focusView.getHeight();
        int editTextRight = editTextLeft + focusView.getWidth();

        // The comparisons are strict, so a touch exactly on an edge counts as outside. For
        // example, with left 100 and width 200, x 150 is inside, while x 100 or 300 is outside.
        boolean isInViewX = motionEvent.getX() > editTextLeft && motionEvent.getX() < editTextRight;
        boolean isInViewY = motionEvent.getY() > editTextTop && motionEvent.getY() < editTextBottom;

        return !(isInViewX && isInViewY);

    }
    /**
     * Assigned only in onRestart. If showNewUserDialog runs before that, the null access is caught
     * in its try block, and the dialog keeps the layout's default texts.
     */
    private SharedPrefs spUtils;


    //打开资讯首次奖励领取弹出框
    public void showNewUserDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(this).inflate(R.layout.new_user_tips, null);
        TextView amountText = inflate.findViewById(R.id.new_user_tips_close_rmb);
        TextView unitText = inflate.findViewById(R.id.new_user_tips_close_rmb_text);
        ImageView closeImage = inflate.findViewById(R.id.new_user_tips_close);
        TextView tipsButton = inflate.findViewById(R.id.new_user_tips_button);
        tipsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Posts the integer 3 on the default EventBus, then starts MainActivity through
                // start2 and closes the dialog.
                EventBus.getDefault().post(3);
                MainActivity.start2(MainBaseActivity.this);
                dialog.dismiss();
            }
        });
        try {
            // "1" gives a 60sp amount with the 元 unit, and "2" gives 52sp with JTB. Any other
            // value keeps the layout's size and unit but still shows the quantity.
            if (spUtils.getString2("awardType").equals("1")) {
                amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
                unitText.setText("元");
            } else      if (spUtils.getString2("awardType").equals("2")) {
                amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 52);
                unitText.setText("JTB");
            }
            amountText.setText(spUtils.getString2("quantity"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The content is as wide as the screen's display width and uses match-parent height.
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. super.dispatchTouchEvent is always called, so the touch
        // still reaches the views.
        if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onRestart() {
        super.onRestart();
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        spUtils = SharedPrefs.init(this);
        try {
            // showNewUserDialog reads awardType and quantity before the resets below, so the
            // dialog keeps the values. The next restart then finds isReward "0" and skips the
            // dialog.
            if (spUtils.getString2("isReward").equals("1")) {
                showNewUserDialog();
                spUtils.putString("isReward", "0");
                spUtils.putString("quantity", "0");
                spUtils.putString("awardType", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
