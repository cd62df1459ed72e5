/*
 * Lets the user pick one of three tabs, saves the choice as a bottom-tab position in shared
 * preferences, and then either reports it to the server or goes straight to MainActivity. onClick
 * writes the preference and shows a loading dialog. For a logged-in user with a network, it sends
 * the stored value through ProhibitPresenter, and each presenter callback dismisses that dialog.
 * The isShowLook intent extra hides the look tab. When that extra is 1, a successful reply closes
 * the screen without opening MainActivity.
 */
package cn.com.jt11.trafficnews.plugins.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.prohibit.presenter.ProhibitPresenter;
import cn.com.jt11.trafficnews.prohibit.view.ProhibitView;
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.Map;

public class ChoicePurposeActivity extends MainBaseActivity implements View.OnClickListener, ProhibitView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_purpose);
        initViews();
    }

    private SharedPrefs prefs;
    private TextView studyTab;
    private TextView newsTab;
    private TextView lookTab;
    private View lookLine;
    /**
     * A new dialog is created on every click. The presenter callbacks dismiss it, so they depend
     * on onClick having run first.
     */
    private QMUITipDialog loadingDialog;

    private void initViews() {
        prefs = SharedPrefs.init(MainApplication.getInstance());
        studyTab = findViewById(R.id.study);
        studyTab.setOnClickListener(this);
        newsTab = findViewById(R.id.news);
        newsTab.setOnClickListener(this);
        lookTab = findViewById(R.id.look);
        lookTab.setOnClickListener(this);
        lookLine = findViewById(R.id.look_line);
        // Values 1 and 2 both hide the look tab and its divider. Any other value, including a
        // missing extra (read as 0), leaves the tab visible.
        if (getIntent().getIntExtra("isShowLook", 0) == 1||getIntent().getIntExtra("isShowLook", 0) == 2) {
            lookTab.setVisibility(View.GONE);
            lookLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProhibitList(ProhibitBean bean) {
        loadingDialog.dismiss();
        // Only result code "1000" counts as success. With isShowLook 1, the screen just finishes
        // and starts nothing.
        if ("1000".equals(bean.getResultCode())) {
            if (getIntent().getIntExtra("isShowLook", 0) != 1) {
                startActivity(new Intent(ChoicePurposeActivity.this, MainActivity.class));
            }
            finish();
        }else{
            // Any other result code shows the no-network toast and keeps this screen open, so the
            // user can choose again.
            ToastUtils.showShort(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void showMessage(String message) {
        loadingDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.no_network));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look: //看看
                // Positions written here are look 0, news 1 and study 2. These are the purpose
                // values the server receives.
                prefs.putInt("mainBottomposition", 0);
                break;
            case R.id.news:  //新闻
                prefs.putInt("mainBottomposition", 1);
                break;
            case R.id.study: //学习
                prefs.putInt("mainBottomposition", 2);
                break;
        }
        loadingDialog = new QMUITipDialog.Builder(ChoicePurposeActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        loadingDialog.show();
        // If not logged in (islogin is not 1, and a missing key reads as -1), the server is
        // skipped and MainActivity opens directly. The chosen position stays saved locally.
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            if (NetworkUtils.isConnected()) {
                Map<String, Object> params = new HashMap<>(); //用途 0：看看，1：新闻，2：学习
                // The value is read back from prefs, so it is the position written by the switch
                // above.
                params.put("purpose", prefs.getIntOrMinusOne("mainBottomposition"));
                ProhibitPresenter prohibitPresenter = new ProhibitPresenter(this);
                prohibitPresenter.loadProhibit(SharedPrefs.apiUrl + "/uc/user/purpose", params);
            } else {
                // The dialog is dismissed here because no presenter callback will arrive to close
                // it.
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.no_network));
            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is null until the first click, hence this check.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showErrorMessage() {
        // Closes the loading dialog without showing a toast, unlike showMessage.
        loadingDialog.dismiss();
    }
}
