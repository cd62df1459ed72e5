/*
 * Collects a handwritten signature and records it against a course or an exam. When the user
 * confirms, the pad is saved to a file and passed through the e_2 builder chain. The file that
 * chain returns is uploaded to the file server, and the URL it gives back is posted to a sign
 * endpoint chosen from the intent extras. One non-cancelable loading dialog is shown before the
 * save, and every outcome, success or failure, dismisses it. The back key is consumed, so the
 * screen closes only after a successful submit.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StorageUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.userinformation.UserHeaderUploadPresenter;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.ui.confirm.PermissionDialog;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.TextbookDetailBean;
import cn.com.jt11.trafficnews.plugins.study.view.SignatureView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.e_2;

public class AutographActivity extends MainBaseActivity {
    @BindView(R.id.autograph_signature)
    SignatureView mSignature; //画板
    @BindView(R.id.autograph_complete)
    TextView mComplete; //完成
    @BindView(R.id.autograph_remove)
    TextView autographRemove; //重新签写
    @BindView(R.id.autograph_message)
    TextView mMessage;
    /**
     * Endpoint suffix, set again from the intent extras on each submitSignature call.
     */
    private String apiPath;
    /**
     * URL of the uploaded signature file; onAvatarUploaded sets it just before submitSignature
     * reads it.
     */
    private String signUrl;
    private PermissionDialog permissionDialog;
    private Dialog confirmDialog;
    /**
     * Created in onCreate and non-cancelable, so only the code paths in this class can close it.
     */
    private QMUITipDialog loadingDialog;


    /**
     * Opens the system details screen for this app's package with request code 123, so the user
     * can grant storage access by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 123);
    }

    /**
     * Explains where to enable storage access: "cancel" only closes the dialog, and "settings"
     * opens the app details screen before closing it.
     */
    private void showPermissionDialog() {
        permissionDialog = new PermissionDialog.Builder(this)
                .setMainTitle("权限申请")
                .setTitle("在设置-应用-" + getResources().getString(R.string.app_name) + "-权限中开启存储权限，以正常使用相关功能")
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
                })
                .create();
        permissionDialog.show();
    }

    //压缩图片
    private void compressImage(String filePath) {
        // Hands filePath and the cache directory path to the e_2 chain; on its a callback the
        // loading dialog is closed with an error toast, and on b the resulting File is uploaded.
        e_2.n(this)
                .p(filePath)
                .l(5)
                .w(getCacheDir().getPath())
                .i(new top.zibin.luban.b_2() {
                    @Override
                    public boolean a(String path) {
                        // Rejects empty paths and any path ending in ".gif" in any case, so
                        // "SIGN.GIF" returns false.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .t(new top.zibin.luban.f_2() {
                    @Override
                    public void a(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLong("压缩失败");
                    }

                    @Override
                    public void b(File file) {
                        // Passes the original path along as well, so that both files can be
                        // deleted once the upload succeeds.
                        uploadSignature(file, filePath);
                    }

                    @Override
                    public void c() {

                    }
                }).m();

    }

    //上传签名
    private void uploadSignature(File file, String signPath) {
        // Sends the file to API_URL + "/fs/upload"; only a result code of "1000" moves on to the
        // sign request, and any other code or a failure closes the loading dialog.
        UserHeaderUploadPresenter fileUploadPresenter = new UserHeaderUploadPresenter(new UserAvatarUploadView() {

            @Override
            public void showErrorMessage() {
                loadingDialog.dismiss();
            }

            @Override
            public void onRequestFailed(String msg) {
                loadingDialog.dismiss();
                ToastUtils.showShort("上传失败");
            }

            @Override
            public void onAvatarUploaded(UserUpLoadHeaderBean bean) {
                try {
                    loadingDialog.dismiss();
                    if ("1000".equals(bean.getResultCode())) {
                        // Must be stored before the call below, because submitSignature puts this
                        // field into the request map.
                        signUrl = bean.getData().getFileUrl();
                        submitSignature();
                        // Removes both the saved drawing and the processed copy; the sign request
                        // needs only the URL, not the local files.
                        new File(signPath).delete();
                        file.delete();
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                } catch (Exception e) {
                    // Exceptions here, such as a null data object, are only printed, so the
                    // loading dialog is already closed but no toast appears.
                    e.printStackTrace();
                }
            }
        });
        fileUploadPresenter.uploadFile(SharedPrefs.API_URL + "/fs/upload", file);
    }

    //提交签名
    private void submitSignature() {
        // Picks the endpoint and parameters from the extras. With isExam=1 and signType=2 it posts
        // examId to addExamRepeatSign, and with isExam=1 and any other signType it uses
        // addExamSign. Without isExam it posts courseId and category to courseInfo/sign, adding
        // isBatch only when that extra is 1.
        Map<String, String> map = new HashMap<>();
        if (getIntent().getIntExtra("isExam", 0) == 1) {
            if (getIntent().getIntExtra("signType", 0) == 2) {
                apiPath = "/api/uploadFile/addExamRepeatSign";
            } else {
                apiPath = "/api/uploadFile/addExamSign";
            }
            map.put("examId", getIntent().getStringExtra("examId"));
        } else {
            apiPath = "/api/courseInfo/sign";
            map.put("courseId", getIntent().getStringExtra("courseId"));
            // Converts the int extra to text, so a missing category is sent as "0".
            map.put("category", getIntent().getIntExtra("category", 0) + "");
            if (getIntent().getIntExtra("isBatch", 0) == 1) {
                map.put("isBatch", "1");
            }
        }
        // userId and signUrl are added on both branches; signUrl comes from the upload step just
        // before.
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("signUrl", signUrl);
        //发起请求
        DataPresenter<TextbookDetailBean> mvpBasePresenter;
        mvpBasePresenter = new DataPresenter<>(new BaseView<TextbookDetailBean>() {
            @Override
            public void showData(TextbookDetailBean uploadBusinessLicenseBean) {
                try {
                    loadingDialog.dismiss();
                    if ("1000".equals(uploadBusinessLicenseBean.getResultCode())) {
                        ToastUtils.showShort("上传成功");

                        // On success, closes the textbook detail screen through ViewManager as
                        // well as this one.
                        ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
                        finish();
                    } else {
                        ToastUtils.showLong("上传失败：" + uploadBusinessLicenseBean.getResultCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFinish() {

            }

            @Override
            public void showFailureMessage(String errorCode, String msg) {
                loadingDialog.dismiss();
                // Only error code "1" shows a toast; any other code just closes the loading
                // dialog.
                if ("1".equals(errorCode)) {
                    ToastUtils.showLong("上传失败：1");
                }
            }
        });
        mvpBasePresenter.requestDataEncrypted(SharedPrefs.COURSE_URL + apiPath, map, false, TextbookDetailBean.class);
    }

    /**
     * True only when both the read and the write storage permissions are granted.
     */
    public boolean hasStoragePermission() {

        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;

    }

    /**
     * Returns true only if both permissions are already granted.
     * shouldShowRequestPermissionRationale is false both before the first request and after "don't
     * ask again", so both cases show the settings dialog instead of the system prompt.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
            showPermissionDialog();
            return false;
        } else {
            // Request code 100 is the one onRequestPermissionsResult checks before it shows the
            // confirm dialog.
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
        }
        // Also returns false after a request is made; the answer arrives later, through
        // onRequestPermissionsResult.
        return false;
    }


    @OnClick({R.id.autograph_complete, R.id.autograph_remove})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.autograph_complete:
                // Blocks submission of an untouched pad and shows the "please sign" toast instead.
                if (mSignature.isModified()) {
                    confirmDialog = new CheckInformationDialog.DialogBuilder(this)
                            .setMainTitle("提交签名")
                            .setTitle2("请保证提交的签名完整，并且为本人真实名称。否则影响您的学习完成进度及学习记录")
                            .setCloseVisible(false)
                            .setLeftButton("重新签写", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    confirmDialog.dismiss();
                                }

                            })
                            .setRightButton("确定提交", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    try {
                                        // The loading dialog is shown before the save so it covers
                                        // the whole save, process, upload and submit chain; the
                                        // catch closes it if the save throws.
                                        loadingDialog.show();
                                        // Writes the image under the app's external files
                                        // directory in "/JD/imgs/", and the returned path feeds
                                        // compressImage.
                                        String filePath = mSignature.saveSignature(StorageUtils.getExternalFilesPath(MainApplication.getAppContext()) + "/JD/imgs/");
                                        compressImage(filePath);
                                    } catch (Exception e) {
                                        loadingDialog.dismiss();
                                        e.printStackTrace();
                                    }
                                }
                            }).build();
                    confirmDialog.show();
                } else {
                    ToastUtils.showShort("请签名");
                }
                break;
            case R.id.autograph_remove: //重新签写
                // Clears the pad, which makes isModified false again, so the next "complete" tap
                // asks for a signature.
                mSignature.clear();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autograph);
        // Lets the layout extend behind the system bars while keeping its insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // Non-cancelable, so the user cannot close the dialog while a save or request is still
        // running.
        loadingDialog.setCancelable(false);
        if (getIntent().getIntExtra("isExam", 0) == 1) {
            mMessage.setText("特别提示：完成该考试需要进行签字确认,请保证提交本人正式完整的签名！");
        } else {
            mMessage.setText("特别提示：完成该教材学习需要进行签字确认,请保证提交本人正式完整的签名！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key and reminds the user to submit; all other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtils.showShort("请提交签名");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks only the first grant result, which is the read permission in the request order,
        // then shows the same confirm-and-submit dialog as the "complete" button.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            confirmDialog = new CheckInformationDialog.DialogBuilder(this)
                    .setMainTitle("提交签名")
                    .setTitle2("请保证提交的签名完整，并且为本人真实名称。否则影响您的学习完成进度及学习记录")
                    .setCloseVisible(false)
                    .setLeftButton("重新签写", new CheckInformationDialog.ButtonListener() {
                        @Override
                        public void onClick2() {
                            confirmDialog.dismiss();
                        }

                    })
                    .setRightButton("确定提交", new CheckInformationDialog.ButtonListener() {
                        @Override
                        public void onClick2() {
                            try {
                                loadingDialog.show();
                                String filePath = mSignature.saveSignature(StorageUtils.getExternalFilesPath(MainApplication.getAppContext()) + "/JD/imgs/");
                                compressImage(filePath);
                            } catch (Exception e) {
                                loadingDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    }).build();
            confirmDialog.show();
        }
    }
}
