/*
 * Runs the action-based liveness capture, then either hands the cached frames to
 * FaceSelectActivity or uploads them for comparison, depending on the isOne extra. Extras read in
 * onCreate (isOne, subUseType, ownerType) decide whether the close button and back key can leave
 * the screen. The start button goes through the camera permission check, which calls initFace once
 * access is granted. Uploads go through FaceRecognitionPresenter, which answers through
 * onFaceSuccess or onFailure. Both clear the shared cacheFaceList and then either finish the
 * screen or call resetPreview to capture again.
 */
package cn.com.jt11.trafficnews.plugins.face.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.event.FaceVerifiedEvent;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.ui.confirm.PermissionDialog;
import cn.com.jt11.trafficnews.ui.confirm.TwoButtonDialog;
import cn.com.jt11.trafficnews.face.upload.FaceUploadCallback;
import cn.com.jt11.trafficnews.face.upload.FaceRecognitionPresenter;
import cn.com.jt11.trafficnews.plugins.face.data.bean.FaceSuccessBean;
import cn.com.jt11.trafficnews.plugins.study.activity.AutographActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.CourseListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.CourseMenuListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.ExamActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.ExamListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.ExamNoticeActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.GraphicTextbookDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PracticeActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoTextbookDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 视频动作活体检测
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity implements FaceUploadCallback {
    /**
     * Created only on the upload path in onLivenessCompletion; onFaceSuccess and onFailure cancel
     * it without a null check, so both rely on an upload having started it.
     */
    private QMUITipDialog uploadDialog;
    /**
     * The dialog's own button listener dismisses it through this field, which is assigned before
     * the dialog is shown.
     */
    private TwoButtonDialog resultDialog;

    private String oneFlag; // 是否是第一次采集
    private CheckInformationDialog checkInfoDialog;
    /**
     * Taken from the "subUseType" extra, default 0. Together with ownerType it locks the screen:
     * for ownerType "1" only 3 locks it, for other owner types 2 and 3 do. A value of 0 also makes
     * offline and timeout cases finish instead of retrying.
     */
    private int subUseType;
    private String ownerType;
    /**
     * Built on the first rationale request and reused afterwards.
     */
    private PermissionDialog cameraDialog;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only "0" sends frames to the selection screen; any other value, including a missing
        // extra (null), takes the upload path.
        oneFlag = getIntent().getStringExtra("isOne");
        subUseType = getIntent().getIntExtra("subUseType", 0);
        ownerType = getIntent().getStringExtra("ownerType");
        ivStart.setOnClickListener(view -> onStartButtonClick(view));
        // Example: ownerType "1" with subUseType 2 keeps the close view usable, while ownerType
        // absent with subUseType 2 hides it and makes it unclickable.
        if ("1".equals(ownerType)) {
            if (subUseType == 3) {
                mCloseView.setVisibility(View.INVISIBLE);
                mCloseView.setClickable(false);
            }
        } else {
            if (subUseType == 2 || subUseType == 3) {
                mCloseView.setVisibility(View.INVISIBLE);
                mCloseView.setClickable(false);
            }
        }
        // Closing also finishes any open graphic or video textbook detail screen and the course
        // menu list through ViewManager before finishing this screen.
        mCloseView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ViewManager.getInstance().finishActivity(GraphicTextbookDetailActivity.class);
                ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
                ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                finish();
            }
        });

    }

    /**
     * 人脸采集结束回调
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        // mIsCompletion is checked alongside OK so the result is handled only when the base class
        // marks completion; resetPreview clears it so the next capture round can be handled again.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            if ("0".equals(oneFlag)) {
                startActivity(new Intent(FaceLivenessExpActivity.this, FaceSelectActivity.class));
                FaceLivenessExpActivity.this.finish();
            } else {
                if (NetworkUtils.isConnected()) {
                    // An empty or null cache means no frames were kept, so the user is told the
                    // check failed and capture restarts instead of uploading.
                    if (cacheFaceList != null && cacheFaceList.size() > 0) {
                        uploadDialog = new QMUITipDialog.Builder(FaceLivenessExpActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("上传中")
                                .create();
                        uploadDialog.setCancelable(false);
                        uploadDialog.show();
                        // The upload sends the cached frames with "1" and "1" as the two fixed
                        // flags, then values copied from the extras; category becomes a string
                        // (default "0") and any missing string extra is passed as null.
                        new FaceRecognitionPresenter(FaceLivenessExpActivity.this).recognizeFace(SharedPrefs.courseUrl + "/api/faceUpload/uploadFaceAdd"
                                , cacheFaceList, "1", "1", getIntent().getStringExtra("ownerType"),
                                subUseType + "", getIntent().getStringExtra("courseId"),
                                getIntent().getStringExtra("examId"), getIntent().getIntExtra("category", 0) + "",
                                getIntent().getStringExtra("positionType"), getIntent().getStringExtra("chapterId"),
                                getIntent().getStringExtra("sectionId"), getIntent().getStringExtra("taskId"));
                    } else {
                        ToastUtils.showShort("未通过人脸识别，请重试");
                        resetPreview();
                    }
                } else {
                    // Offline with subUseType 0 closes the screen; every other subUseType restarts
                    // capture so the user can try again once connected.
                    if (subUseType == 0) {
                        finish();
                    } else {
                        resetPreview();
                    }
                    ToastUtils.showShort(getString(R.string.no_network));
                }
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout ||
                status == FaceStatusNewEnum.FaceLivenessActionCodeTimeout) {
            // Both timeout statuses share one branch; as with offline, subUseType 0 stops the
            // camera and finishes, any other value restarts capture.
            ToastUtils.showShort("采集超时");
            if (subUseType == 0) {
                stopPreview();
                finish();
            } else {
                resetPreview();
            }
        }
    }

    /**
     * Stops the camera before restarting it, clears mIsCompletion so the next completion callback
     * is acted on, and restores the in-frame hint text if the tip view exists.
     */
    public void resetPreview() {
        // 重置回调过滤标识
        stopPreview();
        mIsCompletion = false;
        if (mTipsTopView != null) {
            mTipsTopView.setText(R.string.detect_face_in);
        }
        startPreview();
    }

    @Override
    public void onFaceSuccess(FaceSuccessBean faceSuccessBean) {
        // The shared frame cache is emptied right away, so a retry captures fresh frames instead
        // of appending to the old ones.
        uploadDialog.cancel();
        cacheFaceList.clear();
        // Only result code "1000" shows the similarity dialog; any other code shows the
        // description and code in a toast, for example "desc:1002", and restarts capture.
        if ("1000".equals(faceSuccessBean.getResultCode())) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder(this);// 弹出框
            // An empty score only raises a toast; the dialog is still built, so its title reads
            // just "%".
            if (TextUtils.isEmpty(faceSuccessBean.getData().getScore())) {
                ToastUtils.showShortOnMainThread("得分为空");
            }
            builder.setMainTitle("相似度")
                    .setTitle(faceSuccessBean.getData().getScore() + "%")
                    .setLeftButton("好的", new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void onPressed() {
                            // The data code picks the button's action: "1001" sets retryCount to
                            // 1, closes BeginFaceActivity if it is open and finishes. Any other
                            // code sets retryCount to 2 and captures again.
                            if ("1001".equals(faceSuccessBean.getData().getCode())) {
                                AppConstants.retryCount = 1;
                                try {
                                    ViewManager.getInstance().finishActivity(BeginFaceActivity.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The "CourseCenterFaceSuccess" string event is posted only for
                                // ownerType "1" with subUseType 2, and only when noNext is not 1;
                                // an absent noNext counts as 0, so it is posted.
                                if ("1".equals(getIntent().getStringExtra("ownerType")) &&
                                        subUseType == 2 && getIntent().getIntExtra("noNext", 0) != 1) {
                                    EventBus.getDefault().post("CourseCenterFaceSuccess");
                                }
                                finish();
                            } else {
                                AppConstants.retryCount = 2;
                                resetPreview();
                            }
                            resultDialog.dismiss();
                        }
                    }).setCancelable(false);
            // FaceVerifiedEvent is posted as soon as the dialog is built, before the user presses
            // the button; the subtitle is chosen by the same "1001" check used in the button.
            if ("1001".equals(faceSuccessBean.getData().getCode())) {
                EventBus.getDefault().post(new FaceVerifiedEvent());
                builder.setSubTitle("已通过人脸识别");
            } else {
                builder.setSubTitle("未通过人脸识别,请重试");
            }
            resultDialog = builder.create();
            resultDialog.show();
            // The first back-key event is consumed, and the dialog is not cancelable, so the only
            // way to close it is its button.
            resultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            ToastUtils.showLong(faceSuccessBean.getResultDesc() + ":" + faceSuccessBean.getResultCode());
            resetPreview();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showCameraRationale(final int requestCode, final String permission) {
        // The lambdas capture the permission and requestCode of the first call; later calls reuse
        // the same dialog with those values, and here the only caller passes CAMERA and 99.
        if (cameraDialog == null) {
            cameraDialog = new PermissionDialog
                    .Builder(this)
                    .setMainTitle("系统提示")
                    .setTitle("人脸识别需要使用相机权限。")
                    .setLeftButton("取消", () -> dismissCameraDialog())
                    .setRightButton("确定", () -> requestPermissionAndDismiss(permission, requestCode))
                    .create();
        }
        // Prevents a second show while the dialog is already on screen, for example when the start
        // button is tapped twice.
        if (!cameraDialog.isShowing()) {
            cameraDialog.show();
        }
    }

    private void dismissCameraDialog() {
        cameraDialog.dismiss();
    }

    private void requestPermissionAndDismiss(String permission, int requestCode) {
        // The request is sent before the dialog closes; the answer comes back in
        // onRequestPermissionsResult.
        requestPermissions(new String[]{permission}, requestCode);
        cameraDialog.dismiss();
    }

    /**
     * 相机权限申请
     *
     * @param requestCode
     * @param permission
     */
    public void checkCameraPermission(int requestCode, String permission) {
        // A null or empty permission does nothing, so neither the dialog nor initFace runs.
        if (permission != null && permission.length() > 0) {
            // Runtime permissions only exist from API 23, so older devices go straight to
            // initFace.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查该权限是否已经获取
                int i = checkSelfPermission(permission);
                // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
                if (i != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有授予该权限，就去提示用户请求
                    shouldShowRequestPermissionRationale(permission);
                    // A missing permission always shows this app's rationale dialog first; the
                    // system request is made only when the user taps confirm.
                    showCameraRationale(requestCode, permission);
                } else {
                    initFace();
                }
            } else {
                initFace();
            }
        }
    }

    private PermissionDialog permissionDialog;

    @TargetApi(value = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The flag records whether any entry was granted; initFace runs once for each granted
        // entry, so a single camera request calls it once.
        boolean flag = false;
        for (int i = 0; i < permissions.length; i++) {
            // 获取到权限，作相应处理
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                flag = true;
                initFace();
            }
        }
        // An empty result (request interrupted) or any grant skips this dialog. When nothing was
        // granted and the system will not show its rationale again, the user is sent to the app's
        // settings page instead.
        if (!flag && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
            permissionDialog = new PermissionDialog
                    .Builder(this)
                    .setMainTitle("权限申请")
                    .setTitle("在设置-应用-" + getResources().getString(R.string.app_name) + "-权限中开启相机权限，以正常使用相关功能")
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
    }

    private void openAppSettings() { //进入应用权限设置页
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name makes ACTION_APPLICATION_DETAILS_SETTINGS
        // open this app's own details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    private void onStartButtonClick(View view) { //开始按钮被点击，授权之后开始采集
        // The request code 99 comes back to onRequestPermissionsResult, which does not read it.
        checkCameraPermission(99, Manifest.permission.CAMERA);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        HttpLogger.d("subUseType：：：：" + subUseType);
        // For ownerType "1", back is swallowed only when subUseType is 3; otherwise it also closes
        // the textbook detail and course menu screens and falls through to default handling. Other
        // owner types swallow back for subUseType 2 or 3.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("1".equals(getIntent().getStringExtra("ownerType"))) {
                if (subUseType == 3) {
                    // Returning true consumes the key, so the screen stays open.
                    return true;
                }
                ViewManager.getInstance().finishActivity(GraphicTextbookDetailActivity.class);
                ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
                ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                return super.onKeyDown(keyCode, event);
            } else {
                if (subUseType == 2 || subUseType == 3) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFailure(String resultCode) {
        uploadDialog.cancel();
        cacheFaceList.clear();
        // Only result code "1010" shows the re-collect dialog; every other failure shows a toast
        // and restarts capture.
        if ("1010".equals(resultCode)) {
            checkInfoDialog = new CheckInformationDialog.DialogBuilder(this)
                    .setMainTitle("系统提示")
                    .setTitle2("由于您的人脸对比照片不清晰，已被管理员重置 ，点击下方按钮重新采集；或前往学习系统首页，点击课程或考试重新采集")
                    .setLeftButton("重新采集", new CheckInformationDialog.ButtonListener() {
                        @Override
                        public void onClick2() {
                            checkInfoDialog.dismiss();
                            ViewManager.getInstance().finishActivity(GraphicTextbookDetailActivity.class);
                            ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
                            ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                            ViewManager.getInstance().finishActivity(CourseListActivity.class);
                            ViewManager.getInstance().finishActivity(PracticeActivity.class);
                            ViewManager.getInstance().finishActivity(ExamActivity.class);
                            ViewManager.getInstance().finishActivity(ExamListActivity.class);
                            ViewManager.getInstance().finishActivity(ExamNoticeActivity.class);
                            ViewManager.getInstance().finishActivity(AutographActivity.class);
                            startActivity(new Intent(FaceLivenessExpActivity.this, BeginFaceActivity.class));
                            FaceLivenessExpActivity.this.finish();
                        }
                    }).setCloseListener(new CheckInformationDialog.ButtonListener() {
                        // Closing finishes a shorter list, without CourseListActivity or
                        // ExamListActivity, and starts no new capture.
                        @Override
                        public void onClick2() {
                            ViewManager.getInstance().finishActivity(GraphicTextbookDetailActivity.class);
                            ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
                            ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                            ViewManager.getInstance().finishActivity(PracticeActivity.class);
                            ViewManager.getInstance().finishActivity(ExamActivity.class);
                            ViewManager.getInstance().finishActivity(ExamNoticeActivity.class);
                            ViewManager.getInstance().finishActivity(AutographActivity.class);
                            FaceLivenessExpActivity.this.finish();
                        }
                    })
                    .build();
            // Not cancelable, so the user must pick one of the two buttons.
            checkInfoDialog.setCancelable(false);
            checkInfoDialog.show();
        } else {
            ToastUtils.showShort("未通过人脸识别，请重试");
            resetPreview();
        }
    }

}
