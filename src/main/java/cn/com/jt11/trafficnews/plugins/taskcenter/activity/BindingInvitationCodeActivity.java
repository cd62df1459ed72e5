/*
 * Lets a user bind one invite code and then shows that code as locked. initViews reads the stored
 * invite code from SharedPrefs. When it is empty, the field takes input, the keyboard opens, and a
 * TextWatcher enables submit only while the text is non-empty. Otherwise the saved code is shown
 * read-only with a grey "已绑定" button. Submit shows a loading dialog and sends the user id and
 * typed code through BindingPresenter, which answers through showMessage or showSignInResult; on
 * result code 1000 the UI is locked the same way and the code is saved, so later visits open in
 * the bound state.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.taskcenter.binding.presenter.BindingPresenter;
import cn.com.jt11.trafficnews.signin.view.SignInView;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.Map;

public class BindingInvitationCodeActivity extends SlidingActivity implements View.OnClickListener, SignInView {

    private EditText inviteCodeEditText;
    private Button submitButton;
    private ImageButton backButton;

    private SharedPrefs prefs;
    /**
     * Created anew on each submit click and dismissed by the presenter callbacks, so those
     * callbacks rely on a submit having created it first.
     */
    private QMUITipDialog loadingDialog;

    /**
     * Closes the soft keyboard opened by showKeyboard, using the field's window token; it is
     * called only once binding succeeds.
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    private void initViews() {
        prefs = SharedPrefs.getInstance();
        inviteCodeEditText = findViewById(R.id.activity_binding_invitation_code_edittext);
        submitButton = findViewById(R.id.activity_binding_invitation_code_submit);
        // Submit starts disabled until the watcher sees at least one character; in the bound
        // branch nothing enables it again.
        submitButton.setEnabled(false);
        backButton = findViewById(R.id.onfinish);
        backButton.setOnClickListener(this);
        // An empty stored code means nothing is bound yet; only in that branch does submit get a
        // click listener and the field get the watcher, so a bound user can neither edit nor
        // submit.
        if(prefs.getString2("inviteCode").equals("")){
            //未绑定过邀请码时，能输入文字，可点击执行绑定操作
            submitButton.setOnClickListener(this);
            //激发软键盘
            showKeyboard(inviteCodeEditText);
            inviteCodeEditText.addTextChangedListener(inviteCodeWatcher);
        }else {
            //绑定过邀请码时，无法输入，按钮显示“已绑定”并且变灰色
            inviteCodeEditText.setText(prefs.getString2("inviteCode"));
            // Clearing both focus flags and long-click keeps the field from being typed or pasted
            // into while it still displays the saved code.
            inviteCodeEditText.setFocusable(false);
            inviteCodeEditText.setFocusableInTouchMode(false);
            inviteCodeEditText.setLongClickable(false);
            submitButton.setText("已绑定");
            submitButton.setTextColor(Color.parseColor("#aaaaaa"));
            submitButton.setBackgroundResource(R.drawable.login_button_no);
        }
    }

    /**
     * 激发自动弹键盘
     */
    public void showKeyboard(EditText editText)
    {
        // 设置可获得焦点
        editText.setFocusable(true);
        // Focus is enabled and requested first so the field is the focused input target when the
        // input method is asked to show.
        editText.setFocusableInTouchMode(true);
        // 请求获得焦点
        editText.requestFocus();
        // 调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 2);
    }

    @Override
    public void showMessage(String message) {
        // Dismisses the dialog created in onClick; a toast appears only when the message is
        // exactly "1", and any other message is dropped without feedback.
        loadingDialog.dismiss();
        if ("1".equals(message)) {
            ToastUtils.showShort("绑定失败");
        }
    }

    @Override
    public void showSignInResult(SignInBean signInBean) {
        loadingDialog.dismiss();
        // Result code 1000 marks success; any other code shows the server's resultDesc as a toast
        // and leaves the field editable for another try.
        if ("1000".equals(signInBean.getResultCode())) {
            //将键盘隐藏
            hideKeyboard(inviteCodeEditText);
            inviteCodeEditText.setFocusable(false);
            inviteCodeEditText.setFocusableInTouchMode(false);
            inviteCodeEditText.setLongClickable(false);
            submitButton.setText("已绑定");
            submitButton.setEnabled(false);
            submitButton.setTextColor(Color.parseColor("#aaaaaa"));
            submitButton.setBackgroundResource(R.drawable.login_button_no);
            // Saving the code makes initViews take the bound branch on the next launch.
            prefs.putString("inviteCode", inviteCodeEditText.getText().toString());

            // The reward text is built from the returned jtbNum, e.g. 50 becomes "+50JTB", shown
            // in the get_coin toast layout.
            CustomizeToastUtil infoToast = new CustomizeToastUtil(BindingInvitationCodeActivity.this,
                    R.layout.get_coin, "绑定邀请码",
                    "+" + signInBean.getData().getJtbNum() + "JTB");
            infoToast.show();
        } else {
            ToastUtils.showShort(signInBean.getResultDesc());
        }
    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_binding_invitation_code_submit:
                //执行绑定操作
                loadingDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .create();
                loadingDialog.show();
                // The request carries the stored userId and the code exactly as typed, with no
                // trimming.
                Map<String, String> params = new HashMap<>();
                params.put("userId", prefs.getString2("userId"));
                params.put("superInviteCode", inviteCodeEditText.getText().toString());
                // A new presenter is made on every click; its result comes back to this activity
                // through showMessage or showSignInResult.
                new BindingPresenter(this).submit(SharedPrefs.apiUrl + "/uc/binding/bindingInviteCode", params);
                break;
            case R.id.onfinish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_invitation_code);
        // initViews must run after setContentView because it looks up views from that layout.
        initViews();
    }


    TextWatcher inviteCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Example: typing "A" gives length 1, which enables the white-text selected style;
            // deleting it back to length 0 restores the disabled grey style.
            if (editable.length() != 0) {
                submitButton.setEnabled(true);
                submitButton.setTextColor(Color.parseColor("#ffffff"));
                submitButton.setBackgroundResource(R.drawable.login_button_select);
            } else {
                submitButton.setEnabled(false);
                submitButton.setTextColor(Color.parseColor("#aaaaaa"));
                submitButton.setBackgroundResource(R.drawable.login_button_no);
            }
        }
    };
}
