/*
 * Collects a new password twice and sends it to the user password endpoint. The submit button is
 * enabled only while both fields hold at least eight characters. A tap checks for a network
 * connection and for matching entries, shows a loading dialog and passes the stored phone number
 * and the password to FollowPresenter. The presenter answers through the FollowStatusView
 * callbacks, and each callback dismisses that dialog. On result code "1000" the screen stores
 * is_password as "1", posts PasswordSetEvent and closes; on any other code it shows the server's
 * description.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.event.PasswordSetEvent;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.follow3.FollowPresenter;
import cn.com.jt11.trafficnews.views.newsfollow.FollowStatusView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends SlidingActivity implements View.OnClickListener, FollowStatusView {

    private ImageButton backButton;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private TextView submitButton;
    /**
     * Set in initViews from the application instance; later read for the phone number and written
     * with the is_password flag.
     */
    private SharedPrefs preferences;
    /**
     * Null until the first submit creates it; onFollowLoaded, onRequestFailed and showErrorMessage
     * all dismiss it without a null check, so they rely on a request having been sent from
     * onClick.
     */
    private QMUITipDialog loadingDialog;

    /**
     * 初始化视图
     */
    private void initViews() {
        preferences = SharedPrefs.init(MainApplication.getInstance());
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        newPasswordEdit = findViewById(R.id.set_password_edit_layout_edittext);
        confirmPasswordEdit = findViewById(R.id.set_password_confirm_layout_edittext);
        submitButton = findViewById(R.id.set_password_button);
        submitButton.setOnClickListener(this);
        // Starts disabled because both fields start empty; only the two text watchers below enable
        // it again.
        submitButton.setEnabled(false);

        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher reads its own field through s and the other field directly, so
                // whichever field changed last re-evaluates both. For example, 8 characters in the
                // new field and 7 in the confirm field keep the button grey until the confirm
                // field reaches 8. Only length is checked here; equality is checked on tap.
                if (s.length() >= 8 && confirmPasswordEdit.getText().length() >= 8) {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(Color.parseColor("#ffffff"));
                    submitButton.setBackgroundResource(R.drawable.finish_button_select);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(Color.parseColor("#aaaaaa"));
                    submitButton.setBackgroundResource(R.drawable.login_button_no);
                }
            }
        });

        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the first watcher, with the two fields swapped, so typing in either
                // field keeps the button state current.
                if (s.length() >= 8 && newPasswordEdit.getText().length() >=8) {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(Color.parseColor("#ffffff"));
                    submitButton.setBackgroundResource(R.drawable.finish_button_select);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(Color.parseColor("#aaaaaa"));
                    submitButton.setBackgroundResource(R.drawable.login_button_no);
                }
            }
        });
    }

    @Override
    public void onFollowLoaded(FollowBean followBean) {
        loadingDialog.dismiss();
        // The literal is compared against the result code, so a null result code falls through to
        // the else branch instead of throwing.
        if ("1000".equals(followBean.getResultCode())) {
            // SettingActivity reads this "1" in onRestart, so its password row title switches to
            // the change-password text when the user returns there.
            preferences.putString("is_password", "1");
            ToastUtils.showLong("密码设置成功");
            // Posted before finish so that subscribers learn about the new password while this
            // screen is still being torn down.
            EventBus.getDefault().post(new PasswordSetEvent());
            finish();
        } else {
            ToastUtils.showLong(followBean.getResultDesc());
        }
    }

    @Override
    public void onRequestFailed(String failedMsg) {
        loadingDialog.dismiss();
        ToastUtils.showLong("密码设置失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.set_password_button:
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showShort(getString(R.string.no_network));
                    return;
                }
                // Exact string comparison. Because the button is only enabled at eight or more
                // characters in each field, a match here also means both fields meet that length,
                // which is why sending the confirm field's text is enough.
                if (newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                    //==============================================设置密码=========================================================================
                    loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
                    loadingDialog.show();
                    Map<String, String> setPasswordParam = new HashMap<>();
                    setPasswordParam.put("phoneNo", preferences.getString2("userPhoneNum"));
                    setPasswordParam.put("password", confirmPasswordEdit.getText().toString());
                    // A new presenter is created for each tap; its result comes back to this
                    // activity through onFollowLoaded, onRequestFailed or showErrorMessage.
                    new FollowPresenter(this).loadData(SharedPrefs.apiUrl + "/uc/user/password", setPasswordParam);
                } else {
                    ToastUtils.showShort("两次密码不一致，请重新输入");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only dismisses the dialog; no message is shown for this path, unlike onRequestFailed.
     */
    @Override
    public void showErrorMessage() {
        loadingDialog.dismiss();
    }
}
