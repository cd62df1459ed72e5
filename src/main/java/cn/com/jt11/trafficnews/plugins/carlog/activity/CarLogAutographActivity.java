/*
 * Lets the user draw a signature, saves it as an image file and uploads it. It then either returns
 * the file URL to the caller or attaches it to a meeting, depending on the int extra "source".
 * Completing needs a drawn signature and storage permission; without permission, a rationale
 * dialog leads to an EasyPermissions request whose grant callback repeats the save-and-upload
 * step. For source 2, the upload callback starts a second, encrypted request that posts the URL
 * with the meeting id, under a non-cancelable loading dialog.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StorageUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.userinformation.UserHeaderUploadPresenter;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.plugins.safety.bean.MeetingDetailBean;
import cn.com.jt11.trafficnews.plugins.study.view.SignatureView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.utils.PermissionDialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * des:签名
 */
public class CarLogAutographActivity extends MainBaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.add_car_log_back)
    ImageButton mBack;
    @BindView(R.id.car_log_autograph_signature)
    SignatureView mSignature;
    @BindView(R.id.car_log_autograph_reset)
    TextView mReset;
    @BindView(R.id.car_log_autograph_complete)
    TextView mComplete;

    private QMUITipDialog loadingDialog;
    /**
     * Set by the caller through the "source" extra, defaulting to 0. A value of 1 returns the URL
     * as an activity result and 2 sends it to the meeting endpoint. Any other value only dismisses
     * the loading dialog after a successful upload and leaves the screen open.
     */
    private int source;

    /**
     * Both storage permissions must be granted for hasPermissions to pass, and the same array is
     * passed to the permission request.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_log_autograph);
        ButterKnife.bind(this);
        source = getIntent().getIntExtra("source", 0);

        /*加载提示dialog*/
        loadingDialog = new QMUITipDialog.Builder(CarLogAutographActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        //设置点击外部不会取消
        loadingDialog.setCanceledOnTouchOutside(false);
        // Also blocks the back key, so the dialog closes only through the dismiss calls in the
        // request paths.
        loadingDialog.setCancelable(false);
    }

    @OnClick({R.id.add_car_log_back, R.id.car_log_autograph_reset, R.id.car_log_autograph_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_car_log_back:
                finish();
                break;
            case R.id.car_log_autograph_reset:
                mSignature.clear();
                break;
            case R.id.car_log_autograph_complete:
                // isModified reports whether anything was drawn on the pad; an untouched pad only
                // shows a prompt.
                if (mSignature.isModified()) {//已经签名了
                    if (EasyPermissions.hasPermissions(this, permissions)) {//表示当前拥有权限
                        try {
                            // Saves the drawing as a file under the app's external files
                            // directory, then uploads it. If saving fails, the error is logged,
                            // a toast is shown and nothing is uploaded.
                            uploadSignatureFile(new File(mSignature.saveSignature(StorageUtils.getExternalFilesPath(MainApplication.getAppContext()) + "/JD/imgs/")));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("签名保存失败");
                        }
                    } else {
                        // The rationale dialog comes first, and the system request starts only
                        // when its callback runs.
                        PermissionDialog.show2(this, "请允许存储权限，便于您保存签名", () -> {
                            requestStoragePermission();
                        });
                    }
                } else {
                    ToastUtils.showLong("请签名");
                }
                break;
        }
    }

    /**
     * @Des:打开存储权限
     */
    private void requestStoragePermission() {
        // Request code 200 is not checked in the callbacks, so any grant reported through
        // EasyPermissions triggers the save and upload.
        EasyPermissions.requestPermissions(this,
                "请允许存储权限，便于您保存签名",
                200,
                permissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        // Repeats the complete button's save-and-upload step, because the original tap ended at
        // the permission prompt.
        try {
            uploadSignatureFile(new File(mSignature.saveSignature(StorageUtils.getExternalFilesPath(MainApplication.getAppContext()) + "/JD/imgs/")));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("签名保存失败");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        // When the user has chosen not to be asked again, only the system settings screen can
        // grant the permission, so the settings dialog is shown; otherwise a toast explains the
        // refusal.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) { //权限拒绝跳转自设置
            new AppSettingsDialog.Builder(this).setTitle("系统提示").setRationale("如若正常使用签名功能\n请跳转至设置打开存储权限").build().show();
        } else {
            ToastUtils.showLong("拒绝后无法提交签名");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so that EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void uploadSignatureFile(File file) {
        // Shown before the network check, so every branch below must dismiss it; the offline
        // branch does so at once.
        loadingDialog.show();
        if (NetworkUtils.isNetworkAvailable()) {
            UserHeaderUploadPresenter userHeaderUploadPresenter = new UserHeaderUploadPresenter(new UserAvatarUploadView() {
                @Override
                public void onAvatarUploaded(UserUpLoadHeaderBean successBean) {
                    loadingDialog.dismiss();
                    // "1000" is the success code checked by both requests here; any other code
                    // from the upload shows a failure toast.
                    if ("1000".equals(successBean.getResultCode())) {
                        if (source == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("signatureURL", successBean.getData().getFileUrl());
                            // A caller using source 1 reads result code 200 with the extra
                            // "signatureURL".
                            setResult(200, intent);
                            finish();
                        } else if (source == 2) {//会议签名
                            // The dialog was dismissed just above, so it is shown again to cover
                            // the follow-up meeting request.
                            loadingDialog.show();
                            uploadSignUrl(successBean.getData().getFileUrl());
                        }
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }

                @Override
                public void onRequestFailed(String errorBean) {
                    ToastUtils.showShort("上传失败");
                    loadingDialog.dismiss();
                }

                @Override
                public void showErrorMessage() {
                    loadingDialog.dismiss();
                }
            });
            // Sends the file to the upload path built on SharedPrefs.apiUrl. The response arrives
            // in onAvatarUploaded, onRequestFailed or showErrorMessage above.
            userHeaderUploadPresenter.uploadFile(SharedPrefs.apiUrl + "/fs/upload", file);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    //上传签名
    private void uploadSignUrl(String url) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Example: with meetingId "m1" and an empty placeId, the request holds only signUrl
            // and meetingId; placeId is added only when that extra is non-empty.
            Map<String, String> params = new HashMap<>();
            params.put("signUrl", url);
            params.put("meetingId", getIntent().getStringExtra("meetingId"));
            if (!TextUtils.isEmpty(getIntent().getStringExtra("placeId"))) {
                params.put("placeId", getIntent().getStringExtra("placeId"));
            }

            DataPresenter<MeetingDetailBean> requestPresenter = new DataPresenter<>(new BaseView<MeetingDetailBean>() {
                @Override
                public void showData(MeetingDetailBean AppUpdateBean) {
                    if ("1000".equals(AppUpdateBean.getResultCode())) {
                        // Posts the string "refreshMeeting" on the default EventBus before
                        // closing; the screen finishes only on code "1000".
                        EventBus.getDefault().post("refreshMeeting");
                        loadingDialog.dismiss();
                        finish();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            String url1 = SharedPrefs.apiUrl + "/safe/meeting/updateSign";
            // The response arrives in showData, showFailureMessage or showFinish above.
            requestPresenter.requestDataEncrypted(url1, params, false, MeetingDetailBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }
}
