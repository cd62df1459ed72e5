/*
 * Shows the signed-in user's certificate for one education type and lets the user change the type,
 * open the ID-photo upload screen, or save a snapshot of the certificate card to the device's
 * image store. onCreate binds views, builds the loading dialog in initData, then calls
 * loadCredentials. That method posts userId and educationType to the certificate endpoint and
 * fills the fields, or shows the retry state. The type filter loads its list once, then reuses it,
 * and each confirmed choice reloads the certificate. Saving needs both storage permissions, and a
 * denied request can lead to the app settings screen.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.ui.confirm.PermissionDialog;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectEducationTypeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.credentials.CredentialsBean;
import cn.com.jt11.trafficnews.plugins.study.view.EducationTypePopupWindow;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class:我的证书
 */

public class CredentialsActivity extends MainBaseActivity {

    @BindView(R.id.credentials_back)
    ImageButton mBack;
    @BindView(R.id.credentials_title)
    TextView mTitle;
    @BindView(R.id.credentials_photo)
    ImageView mPhoto;
    @BindView(R.id.credentials_name)
    TextView mName;
    @BindView(R.id.credentials_type)
    TextView mType;
    @BindView(R.id.credentials_identity_number)
    TextView mIdentityNumber;
    @BindView(R.id.credentials_certificate_no)
    TextView mCertificateNo;
    @BindView(R.id.credentials_start_date)
    TextView mStartDate;
    @BindView(R.id.credentials_end_deta)
    TextView mEndDeta;
    @BindView(R.id.credentials_address)
    TextView mAddress;
    @BindView(R.id.credentials_loading)
    ImageView mLoading;
    @BindView(R.id.credentials_multi)
    MultiStateView mMulti;
    @BindView(R.id.credentials_modify)
    AutoLinearLayout mModify;
    @BindView(R.id.credentials_not_obtained)
    TextView mNotObtained;
    @BindView(R.id.select_study_filter)
    AutoLinearLayout mFilter;
    @BindView(R.id.select_study_mask)
    View mMask;
    @BindView(R.id.credentials_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.credentials_end_deta_layout)
    AutoLinearLayout mDateLayout;
    @BindView(R.id.credentials_save)
    AutoLinearLayout credentialsImg;
    @BindView(R.id.credentials_save_button)
    TextView mSaveButton;

    /**
     * Created in initData and dismissed by every network callback, so initData must run before any
     * load starts.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Taken from the launching Intent and only passed on to the photo upload screen.
     */
    private String studentId;
    private String photoUrl;
    /**
     * Sent as educationType on each certificate request and replaced when a filter choice is
     * confirmed. The end-date row is shown only while it equals "10001", the starting value.
     */
    private String educationType = "10001"; // 教育类型
    /**
     * Filled the first time the filter opens and kept afterwards. An empty list is what makes the
     * filter fetch from the server.
     */
    private List<SelectEducationTypeBean.DataBean> educationTypes; // 教育类型list
    /**
     * Built on the first show and reused after that, so it keeps the list object it was first
     * given.
     */
    private EducationTypePopupWindow filterPopup;
    private PermissionDialog permissionDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credentials);
        // 全屏显示
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding has to happen before initData, which attaches a retry listener to mMulti.
        ButterKnife.bind(this);

        initData();
        // This first load runs with no loading dialog shown; the mLoading image covers it until a
        // callback hides it.
        loadCredentials();

    }

    // 跳转到本应用的权限页面
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Coming back from the settings screen restarts this activity, and onRestart then reloads
        // the certificate.
        startActivityForResult(intent, 123);
    }

    // 根据教育类型获取证书
    private void loadCredentials() {
        // With no network, no request is sent; the error view with a retry button is shown
        // instead.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("educationType", educationType);

            new DataPresenter<CredentialsBean>(new BaseView<CredentialsBean>() {
                @Override
                public void showData(CredentialsBean credentialsListBean) {
                    try {

                        // Any exception thrown while filling the views is caught and printed, so a
                        // response missing data leaves the screen partly filled.
                        loadingDialog.dismiss();
                        mLoading.setVisibility(View.GONE);
                        // Only result code "1000" counts as success. Any other code shows the same
                        // service-error view as a failed request.
                        if ("1000".equals(credentialsListBean.getResultCode())) {
                            mMulti.setVisibility(View.GONE);
                            mModify.setVisibility(View.VISIBLE);
                            // Stored so the modify action can hand the current photo to the upload
                            // screen.
                            photoUrl = credentialsListBean.getData().getPhoto();
                            Glide.with(CredentialsActivity.this).load(credentialsListBean.getData().getPhoto()).into(mPhoto);
                            mTitle.setText(credentialsListBean.getData().getCertificateName());
                            if (credentialsListBean.getData().getStatus() == 0) {  // 证书未获取
                                // If no certificate has been issued, each field shows "--" and the
                                // save button is hidden, so only an issued certificate can be
                                // saved.
                                mNotObtained.setVisibility(View.VISIBLE);
                                mSaveButton.setVisibility(View.GONE);
                                mName.setText("--");
                                mType.setText("--");
                                mIdentityNumber.setText("--");
                                mCertificateNo.setText("--");
                                mStartDate.setText("--");
                                mEndDeta.setText("--");
                                mAddress.setText("--");
                            } else {    // 证书已获取
                                mNotObtained.setVisibility(View.GONE);
                                mSaveButton.setVisibility(View.VISIBLE);
                                mName.setText(credentialsListBean.getData().getRealName());
                                mType.setText(credentialsListBean.getData().getIndustryType());
                                mIdentityNumber.setText(credentialsListBean.getData().getIdCard());
                                mCertificateNo.setText(credentialsListBean.getData().getCertificateNum());
                                mStartDate.setText(credentialsListBean.getData().getStartTime());
                                mEndDeta.setText(credentialsListBean.getData().getContinueEduTime());
                                mAddress.setText(credentialsListBean.getData().getAddress());
                            }

                            if (educationType.equals("10001")) {
                                mDateLayout.setVisibility(View.VISIBLE);
                            }else {
                                mDateLayout.setVisibility(View.GONE);
                            }

                        } else {
                            // The retry button wired in initData hides this view and calls
                            // loadCredentials again.
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultDesc) {
                    try {
                        loadingDialog.dismiss();
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    // Dismissing here as well covers the case where neither showData nor
                    // showFailureMessage ran.
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.COURSE_API_URL + "/api/certificate/getInfo", map, false, CredentialsBean.class);

        } else {
            loadingDialog.dismiss();
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Fetches the education-type dictionary and opens the filter popup only if the request
     * succeeds.
     */
    private void loadEducationTypes() {
        if (NetworkUtils.isNetworkAvailable()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("dictType", "educationType");

            new DataPresenter<SelectEducationTypeBean>(new BaseView<SelectEducationTypeBean>() {
                @Override
                public void showData(SelectEducationTypeBean selectEducationTypeBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(selectEducationTypeBean.getResultCode())) {  //筛选
                        mMask.setVisibility(View.VISIBLE);
                        // The list is cleared before it is refilled, so a second successful load
                        // does not add duplicate entries.
                        educationTypes.clear();
                        educationTypes.addAll(selectEducationTypeBean.getData());

                        showFilterPopup(mToolbar, educationTypes);
                    } else {
                        // On a non-"1000" result the server's description is shown, and the list
                        // stays empty, so the next tap tries again.
                        ToastUtils.showLong(selectEducationTypeBean.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultDesc) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong("获取失败：1");
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestData(SharedPrefs.API_URL + "/mdc/api/dict/findList", map, SelectEducationTypeBean.class);

        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * The mask is made visible by the caller and hidden again by the dismiss listener set here.
     */
    private void showFilterPopup(View anchorView, List<SelectEducationTypeBean.DataBean> list) {
        if (filterPopup == null) {
            filterPopup = new EducationTypePopupWindow(this, list, false, "证书");
        }
        // The dismiss and select listeners are set again on every show. They replace the earlier
        // ones and do not add to them.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMask.setVisibility(View.GONE);
            }
        });
        filterPopup.setAnimationStyle(R.style.popup_Anim);
        // Drops the popup below the toolbar, aligned to its start edge.
        PopupWindowCompat.showAsDropDown(filterPopup, anchorView, 0, 0, Gravity.START);

        filterPopup.setListener(new EducationTypePopupWindow.EducationTypeSelectListener() {
            @Override
            public void onItemSelected(View view, int selectedPosition) {

            }

            @Override
            public void onConfirm(View view, String code) {
                // A non-empty code loses its first character before it is used as the type. A null
                // or empty code is stored as it is.
                if (code != null && code.length()>0) {
                    educationType  = code.substring(1,code.length());
                }else {
                    educationType = code;
                }
                // The dialog is shown before the reload because the certificate callbacks dismiss
                // it.
                loadingDialog.show();
                loadCredentials();
                // Dismissing also runs the dismiss listener, which hides the mask.
                filterPopup.dismiss();

            }
        });
    }

    private void saveCredentialsToAlbum() {
        // Uses the view's drawing cache so the bitmap is what the card layout currently displays,
        // including any "--" placeholders.
        credentialsImg.setDrawingCacheEnabled(true);
        credentialsImg.buildDrawingCache();

        Bitmap imageBitmap = credentialsImg.getDrawingCache();
        // Stored with the title "credentials". A null result means nothing was stored.
        String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), imageBitmap, "credentials" , "获取的证书");
        if (savedUri != null) {
            ToastUtils.showLong("保存成功");
        } else {
            ToastUtils.showLong("保存失败");
        }
    }

    /**
     * Also sets up the retry action on the error view, which shows the loading image again before
     * it reloads.
     */
    private void initData() {
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        studentId = getIntent().getStringExtra("studentId");
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCredentials();
            }
        });
        educationTypes = new ArrayList<>();
    }

    private void showPermissionDialog() {
        // The right button opens this app's system settings page, and both buttons close the
        // dialog.
        permissionDialog = new PermissionDialog.Builder(this)
                .setMainTitle("权限申请")
                .setTitle("在设置-应用-"+getResources().getString(R.string.app_name)+"-权限中开启相机权限，以正常使用相关功能")
                .setLeftButton("取消", new PermissionDialog.ButtonListener() {
                    @Override
                    public void onPressed() {
                        permissionDialog.dismiss();
                    }
                })
                .setRightButton("去设置", new PermissionDialog.ButtonListener() {
                    @Override
                    public void onPressed() {
                        openAppSettings();
                        permissionDialog.dismiss();

                    }
                }).create();
        permissionDialog.show();
    }

    /**
     * Returns true only if both read and write storage are granted; one grant alone is not enough.
     */
    public boolean hasStoragePermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求存储权限
     */
    public boolean requestStoragePermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // The system prompt is always requested. After a permanent denial it returns at once
            // and onRequestPermissionsResult shows the settings dialog instead.
            // Request code 100 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);

            return false;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, the read permission, decides the outcome. An empty result array,
        // as from a cancelled request, does nothing.
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCredentialsToAlbum();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showPermissionDialog();
            }
        }
    }

    /**
     * The ButterKnife binding class routes clicks on these four views here.
     */
    @OnClick({R.id.credentials_modify,R.id.credentials_back, R.id.select_study_filter,R.id.credentials_save_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.credentials_modify:
                Intent intent = new Intent(this, UploadIDPhotoActivity.class);
                intent.putExtra("photoUrl", photoUrl);
                intent.putExtra("studentId", studentId);
                // source 2 tells the upload screen that it was opened from this screen.
                intent.putExtra("source", 2);
                startActivity(intent);
                break;
            case R.id.credentials_back:
                finish();
                break;
            case R.id.select_study_filter:
                // The first tap loads the types from the server and opens the popup when the
                // result comes back. Later taps open it at once with the cached list.
                if (educationTypes.size() == 0) {
                    loadEducationTypes();
                } else {  //筛选
                    mMask.setVisibility(View.VISIBLE);
                    showFilterPopup(mToolbar, educationTypes);
                }
                break;
            case R.id.credentials_save_button:
                // If permission is missing, the save runs later from onRequestPermissionsResult
                // once it is granted.
                if (hasStoragePermission()) {
                    saveCredentialsToAlbum();
                }else {
                    requestStoragePermission();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on each return to this screen, so a photo changed on the upload screen, or a
        // permission changed in settings, shows up here.
        loadCredentials();
    }
}
