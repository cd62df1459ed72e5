/*
 * Collects feedback text and an optional phone number or email, then posts them together with the
 * signed-in user id. A watcher on the content field updates a character counter and turns on
 * submit once the text holds something other than spaces. The click handler rejects blank content
 * and checks any non-blank contact against the phone and email patterns. It then shows a new
 * loading dialog and sends the request; the callbacks dismiss that dialog, and result 1000 closes
 * the screen. A touch outside the focused text field hides the soft keyboard.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.api.followstatus.FollowStatusRequest;
import cn.com.jt11.trafficnews.views.newsfollow.FollowStatusView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpinionFeedbackActivity extends SlidingActivity implements FollowStatusView, View.OnClickListener {


    /**
     * Created in onClick just before each submission, so it stays null until the first submit; the
     * request callbacks dismiss it.
     */
    private QMUITipDialog loadingDialog;
    private EditText contentEdit;
    private EditText contactEdit;
    private TextView wordCountText;
    private TextView submitButton;


    /**
     * A null window token skips the call.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Compares the touch point with the view's rectangle in window coordinates, using strict
     * bounds. For example, a field at left 40, top 200, 600 wide and 100 high keeps touches with
     * 40 < x < 640 and 200 < y < 300, and a touch at x = 40 counts as outside. A null view or a
     * view that is not an EditText returns false, so the keyboard is left alone.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void submitFeedback() {
        HashMap params = new HashMap();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("content", contentEdit.getText().toString());
        params.put("contactInfo", contactEdit.getText().toString());
        new FollowStatusRequest(this).load(SharedPrefs.apiUrl + "/v1/cms/feedBack/saveFeedBack", params);
    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.opinion_feedback_edittext);
        contactEdit = (EditText) findViewById(R.id.opinion_feedback_phone);
        wordCountText = (TextView) findViewById(R.id.opinion_feedback_text_num);
        submitButton = (TextView) findViewById(R.id.complete);
        // Starts disabled; only the content watcher added in onCreate turns it on.
        submitButton.setEnabled(false);
        contentEdit.setEnabled(true);

        submitButton.setOnClickListener(this);
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        String expression = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(expression)) {
            return false;
        } else {
            CharSequence inputStr = email;
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }
            return isValid;
        }

    }

    /*
   验证手机号
    */
    public static boolean isPhoneValid(String phone) {

        // The same 11-digit rule as the phone-change screen: two leading digits from 13 to 19,
        // then eight more digits.
        String telRegex = "^(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";
        return Pattern.compile(telRegex).matcher(phone).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_feedback);
        initViews();
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Counts every character, including spaces and line breaks; e.g. 12 typed
                // characters show 12/1000.
                wordCountText.setText(editable.length() + "/1000");

                // Only spaces are removed for this check, so text made only of line breaks still
                // turns on submit; the trim check in onClick then rejects it.
                if (!(editable.toString().replace(" ", "").length() > 0)) {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(getResources().getColor(R.color.color9));
                } else {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });
    }

    /**
     * Public, with a single View parameter, as a layout android:onClick attribute needs; it only
     * closes the screen.
     */
    public void onfinish(View view) {
        finish();
    }

    @Override
    public void onRequestFailed(String message) {
        ToastUtils.showShort("提交失败");
        loadingDialog.dismiss();

    }

    @Override
    public void onFollowLoaded(FollowBean data) {
        loadingDialog.dismiss();
        if ("1000".equals(data.getResultCode())) {
            // clearComposingText drops only the input method's composing state, not the text
            // itself; the screen closes right after anyway.
            contentEdit.clearComposingText();
            contactEdit.clearComposingText();
            ToastUtils.showShort("提交成功");
            finish();
        } else {
            ToastUtils.showShort("提交失败");
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event always goes on to super, so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // isTouchOutsideEditText returns false for a null view, so v is non-null whenever
                // this line runs.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        final String content = contentEdit.getText().toString();
        // Input made only of spaces and line breaks is rejected.
        if (content.trim().length() == 0) {
            ToastUtils.showShort("请输入问题或建议");
        } else if (contactEdit.getText().toString().replaceAll(" ", "").length() > 0) {
            if (isPhoneValid(contactEdit.getText().toString()) || isEmailValid(contactEdit.getText().toString())) {
                // A new dialog is built for every submission, so the callbacks dismiss the one
                // that was just shown.
                loadingDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("提交中")
                        .create();
                loadingDialog.show();
                submitFeedback();
            } else {
                ToastUtils.showShort("请输入正确的手机号或邮箱");
            }

        } else {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("提交中")
                    .create();
            loadingDialog.show();
            submitFeedback();

        }

    }

    @Override
    public void showErrorMessage() {
        loadingDialog.dismiss();
    }


}
