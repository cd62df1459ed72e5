/*
 * Runs a camera screen that captures one face photo, uploads it for recognition and acts on the
 * verdict. On a capture tap, a JPEG picture callback and a one-shot preview callback race.
 * Whichever fires first turns its frame into a rotated 240 by 320 PNG, stores it as the only entry
 * of the inherited frameSlots list and calls uploadFace. FaceRecognitionPresenter reports back
 * through onFaceSuccess or onFailure, which show dialogs, close related study screens, post
 * EventBus events or restart the preview for another try. Camera permission is checked in
 * onCreate, onResume and after a permission request, and each grant leads to addPreviewView.
 */
package cn.com.jt11.trafficnews.plugins.face.camera;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.event.FaceVerifiedEvent;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StorageUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.ui.confirm.PermissionDialog;
import cn.com.jt11.trafficnews.ui.confirm.TwoButtonDialog;
import cn.com.jt11.trafficnews.face.upload.FaceRecognitionPresenter;
import cn.com.jt11.trafficnews.face.upload.FaceUploadCallback;
import cn.com.jt11.trafficnews.plugins.face.activity.BeginFaceActivity;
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

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adds capture, upload and result handling to the inherited camera screen, and receives the
 * presenter's results through FaceUploadCallback.
 */
public class FaceCameraExpActivity extends FaceCameraActivity implements FaceUploadCallback{
    private CheckInformationDialog checkInformationDialog;
    private QMUITipDialog loadingDialog;
    private TwoButtonDialog resultDialog;
    private PermissionDialog permissionDeniedDialog;
    private PermissionDialog permissionRationaleDialog;
    /**
     * Read once in onCreate from the "subUseType" extra, defaulting to 0. It decides whether the
     * screen can be left, what happens without network, and whether a pass posts the course-center
     * event.
     */
    private int subUseType;
    /**
     * Reset to false on each capture tap; the first callback to see it false sets it to true, so
     * the other callback backs off.
     */
    private boolean captureHandled;

    /**
     * 将bitmap转换成byte[]（png格式），这个可作拍照上传
     */
    private byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] uploadBuffer = baos.toByteArray();
        return uploadBuffer;
    }

    private Bitmap bytesToBitmap(byte[] bytes) {
        Logger.d("是多少2？？？？？" + bytes.length);
        // An empty array gives null without decoding; decodeByteArray also returns null when the
        // bytes are not a decodable image.
        if (bytes.length != 0) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            return null;
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Opens the system details page for this app's package, where the user can grant the
        // camera permission by hand.
        startActivityForResult(intent, 123);
    }

    /**
     * Closes the graphic and video textbook detail screens and the course menu screen through
     * ViewManager, then this one.
     */
    private void finishRelatedActivities(View v) {
        /**销毁其他相关页面*/
        ViewManager.getInstance().finishActivity(GraphicTextbookDetailActivity.class);
        ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
        ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
        finish();
    }

    private void takePhoto(View v) {
        // -1 is PackageManager.PERMISSION_DENIED, so a missing permission starts the request flow
        // instead of a capture.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1) {
            checkCameraPermission(99, Manifest.permission.CAMERA);
        } else {
            /**自己处理*/
            loadingDialog.show();
            // Two capture paths start on one tap: the JPEG callback of takePicture, and a one-shot
            // preview callback. Only the first path to deliver a frame clears frameSlots, stores
            // its own frame and calls uploadFace.
            captureHandled = false;
            // The first PictureCallback receives raw data and does nothing; only the JPEG
            // callback, the fourth argument, does the work.
            camera.takePicture(null/*这里不需要快门效果，故为null*/, new Camera.PictureCallback() {

                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                }
            }, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // Unhooks the preview callback first, so the preview path cannot also handle a
                    // frame after this one has started.
                    FaceCameraExpActivity.this.camera.setPreviewCallback(null);
                    if (captureHandled) {
                        return;
                    }
                    captureHandled = true;
                    frameSlots.clear();
                    frameSlots.add(data);
                    // The preview is stopped and the raw JPEG is saved while frameSlots holds only
                    // that frame, because saveCapturedImage writes frameSlots.get(0).
                    FaceCameraExpActivity.this.camera.stopPreview();
                    saveCapturedImage();
                    Bitmap bitmap = bytesToBitmap(frameSlots.get(0));
                    Logger.d("是多少？？？？？" + (orientation + 90));
                    // Rotation for this path is orientation + 90: for example orientation 90 gives
                    // 180, and orientation 0 gives 90.
                    Bitmap result = ImageSaver.rotateBitmap(1, orientation + 90, bitmap);
                    Bitmap bit = ImageSaver.scaleBitmap(result, 240, 320);
                    byte[] bb = bitmapToPngBytes(bit);
                    // Replaces the raw JPEG with the processed PNG, so uploadFace sends exactly
                    // one small image.
                    frameSlots.clear();
                    frameSlots.add(bb);
                    uploadFace();
                }
            });
            /**第二种方式*/
            camera.setPreviewCallback(new Camera.PreviewCallback() {//对于surfaceView可以通过循环从onPreviewFrame这个方法中来取得图片
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // The JPEG path has already won, so this call only unhooks itself.
                    if (captureHandled) {
                        FaceCameraExpActivity.this.camera.setPreviewCallback(null);
                        return;
                    }
                    captureHandled = true;
                    Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
                    final int w = size.width;  //宽度
                    final int h = size.height;
                    // Preview frames are wrapped as NV21 and compressed to JPEG at quality 80 over
                    // the whole frame, so BitmapFactory can decode them.
                    final YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    image.compressToJpeg(new Rect(0, 0, w, h), 80, os);
                    frameSlots.clear();
                    frameSlots.add(os.toByteArray());
                    FaceCameraExpActivity.this.camera.stopPreview();
                    FaceCameraExpActivity.this.camera.setPreviewCallback(null);
                    Bitmap bitmap = bytesToBitmap(frameSlots.get(0));
                    // This path rotates by 360 - orientation (orientation 90 gives 270,
                    // orientation 0 gives 360). It does not call saveCapturedImage, so it writes
                    // no file and sets no activity result.
                    Bitmap result = ImageSaver.rotateBitmap(1, 360 - orientation, bitmap);
                    Bitmap bit = ImageSaver.scaleBitmap(result, 240, 320);
                    byte[] bb = bitmapToPngBytes(bit);
                    frameSlots.clear();
                    frameSlots.add(bb);
                    uploadFace();
                }
            });
        }
    }

    private void dismissPermissionRationale() {
        // Only closes the dialog; the permission stays ungranted and no preview is added.
        permissionRationaleDialog.dismiss();
    }

    private void requestPermissionAndDismiss(String permission, int requestCode) {
        // The system result arrives in onRequestPermissionsResult, which adds the preview or
        // offers the settings screen.
        requestPermissions(new String[]{permission}, requestCode);
        permissionRationaleDialog.dismiss();
    }

    private void saveCapturedImage() {
        // Builds DCIM/Camera under the app's external files path and creates it if it is missing.
        String imagePath = StorageUtils.getExternalFilesPath(MainApplication.getAppContext())
                + File.separator
                + "DCIM"
                + File.separator
                + "Camera";
        File imageDirFile = new File(imagePath);
        if (!imageDirFile.exists()) {
            //如果文件夹不存在就创建它
            imageDirFile.mkdirs();
        }
        // The timestamp has one-second resolution, so two saves within the same second share a
        // name and the second overwrites the first.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String SaveFileName = imageDirFile.getAbsolutePath()
                + File.separator + "IMG_" + df.format(new Date()) + ".jpg";
        File photoFile = new File(SaveFileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(photoFile);
            // Writes the unrotated JPEG bytes exactly as the camera delivered them.
            fos.write(frameSlots.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //资源释放
            if (fos != null) {
                try {
                    fos.close();
                    // Runs only when the stream was opened: it reads the file back, passes it
                    // through ImageSaver.prepareBitmap with 1, and saves the result over the same
                    // path.
                    Bitmap bit = BitmapFactory.decodeFile(SaveFileName);
                    Bitmap bitmap = ImageSaver.prepareBitmap(1, bit);
                    ImageSaver.saveBitmap(bitmap, SaveFileName);
                    Intent data = new Intent();
                    data.putExtra("imagePath", SaveFileName);
                    // Gives the caller of this activity the saved file's path under the
                    // "imagePath" extra.
                    setResult(Activity.RESULT_OK, data);
                } catch (IOException e) {
                    // If closing or post-processing throws an IOException, the caller gets result
                    // code 1 and no path.
                    setResult(1);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called after each failed, rejected or offline attempt, since both capture paths stop the
     * preview before uploading.
     */
    public void restartPreview() {
        stopPreview();
        previewActive = false;
        /**开启预览*/
        startPreview();
    }

    /**
     * Starts from a lossless PNG and returns it as is when it already fits in size bytes.
     */
    public byte[] compressBitmapToSize(Bitmap image, int size) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, bos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到bos中
        int options = 100;
        // Otherwise it re-encodes as JPEG at quality 100, 90 and so on down to 20. Options reaches
        // 10 after the quality-20 pass and the loop stops, so the result can still exceed size.
        while (bos.toByteArray().length > size && options != 10) { // 循环判断压缩后图片是否大于size，大于继续压缩
            bos.reset(); // 重置bos即清空bos
            image.compress(Bitmap.CompressFormat.JPEG, options, bos);// 这里压缩options%，把压缩后的数据存放到bos中
            options -= 10;// 每次都减少10
        }
        byte[] bytes = bos.toByteArray();
        return bytes;
    }

    public void uploadFace() {
        if (NetworkUtils.isNetworkAvailable()) {
            // An empty frameSlots is handled like a failed recognition: toast and a fresh preview.
            if (frameSlots.size() > 0) {
                FaceRecognitionPresenter faceRecognitionPresenter = new FaceRecognitionPresenter(this);
                // Posts to courseUrl plus /api/faceUpload/uploadFaceAdd with frameSlots, two fixed
                // "1" values and the intent extras. Missing string extras go as null, category
                // defaults to 0 and subUseType is sent as text. Results come back to this
                // activity's callbacks.
                faceRecognitionPresenter.recognizeFace(SharedPrefs.courseUrl + "/api/faceUpload/uploadFaceAdd", frameSlots, "1", "1", getIntent().getStringExtra("ownerType"), subUseType + "", getIntent().getStringExtra("courseId"), getIntent().getStringExtra("examId"), getIntent().getIntExtra("category", 0) + "", getIntent().getStringExtra("positionType"), getIntent().getStringExtra("chapterId"), getIntent().getStringExtra("sectionId"), getIntent().getStringExtra("taskId"));
            } else {
                loadingDialog.dismiss();
                ToastUtils.showShort("未通过人脸识别，请重试");
                restartPreview();
            }
        } else {
            loadingDialog.dismiss();
            // Without network, subUseType 0 leaves the screen and every other value restarts the
            // preview for a later try.
            if (subUseType == 0) {
                finish();
            } else {
                restartPreview();
            }
            ToastUtils.showShort(getString(R.string.no_network));
        }
    }

    @Override
    public void onFaceSuccess(FaceSuccessBean faceSuccessBean) {
        loadingDialog.dismiss();
        // Only result code "1000" reads the data object; any other code shows the description and
        // code in a toast and restarts the preview.
        if ("1000".equals(faceSuccessBean.getResultCode())) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder(this);
            // An empty score only raises a toast; the dialog is still built with the score string
            // followed by "%".
            if (TextUtils.isEmpty(faceSuccessBean.getData().getScore())) {
                ToastUtils.showShortOnMainThread("得分为空");
            }
            builder.setMainTitle("相似度").setTitle(faceSuccessBean.getData().getScore() + "%").setLeftButton("好的", new TwoButtonDialog.ButtonListener() {
                @Override
                public void onPressed() {
                    // Data code "1001" is treated as a pass, matching the "passed" subtitle set
                    // below.
                    if ("1001".equals(faceSuccessBean.getData().getCode())) {
                        AppConstants.retryCount = 1;
                        try {
                            // A failure while closing BeginFaceActivity is printed and ignored, so
                            // the event and finish still run.
                            ViewManager.getInstance().finishActivity(BeginFaceActivity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(getIntent().getStringExtra("ownerType"))) {
                            if (subUseType == 2) {
                                // The course-center success event goes out only when ownerType is
                                // "1", subUseType is 2 and the noNext extra is not 1.
                                if (getIntent().getIntExtra("noNext", 0) != 1) {
                                    EventBus.getDefault().post("CourseCenterFaceSuccess");
                                }
                            }
                        }
                        finish();
                    } else {
                        // The shared AppConstants.retryCount is set to 2 after a failed comparison
                        // and to 1 after a pass.
                        AppConstants.retryCount = 2;
                        restartPreview();
                    }
                    // Dismissed after finish or restartPreview has been called, whichever branch
                    // ran.
                    resultDialog.dismiss();
                }
            }).setCancelable(false);
            if ("1001".equals(faceSuccessBean.getData().getCode())) {
                // FaceVerifiedEvent is posted as soon as a pass is shown, before the user presses
                // the button.
                EventBus.getDefault().post(new FaceVerifiedEvent());
                builder.setSubTitle("已通过人脸识别");
            } else {
                builder.setSubTitle("未通过人脸识别,请重试");
            }
            resultDialog = builder.create();
            resultDialog.show();
            resultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The first back press is consumed, and the dialog is not cancelable, so only
                    // its button closes it.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            ToastUtils.showLongOnMainThread(faceSuccessBean.getResultDesc() + ":" + faceSuccessBean.getResultCode());
            restartPreview();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showPermissionRationale(int requestCode, String permission) {
        // Built once and then reused, so its confirm button keeps the permission and request code
        // from the first call.
        if (permissionRationaleDialog == null) {
            permissionRationaleDialog = new PermissionDialog.Builder(this).setMainTitle("系统提示").setTitle("人脸识别需要使用相机权限。").setLeftButton("取消", () -> dismissPermissionRationale()).setRightButton("确定", () -> requestPermissionAndDismiss(permission, requestCode)).create();
            permissionRationaleDialog.setCancelable(false);
        }
        // Skips show when the dialog is already visible, so repeated checks do not stack it.
        if (!permissionRationaleDialog.isShowing()) {
            permissionRationaleDialog.show();
        }
    }

    public void checkCameraPermission(int requestCode, String permission) {
        // A null or empty permission makes the call a no-op.
        if (permission == null || permission.length() <= 0) {
            return;
        }
        try {
            // Below API 23 permissions are granted at install time, so the preview is added
            // directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        //用户曾经拒绝过该权限
                    }
                    // The explanation dialog is shown whenever the permission is missing, whatever
                    // shouldShowRequestPermissionRationale returned.
                    showPermissionRationale(requestCode, permission);
                } else {
                    addPreviewView();
                }
            } else {
                addPreviewView();
            }
        } catch (Exception e) {
            // Any exception from the checks is printed and the screen stays without a preview.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before the close-button rules below and before any upload uses it.
        subUseType = getIntent().getIntExtra("subUseType", 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The permission check runs before loadingDialog exists; loadingDialog is first needed on
        // a capture tap, after onCreate.
        checkCameraPermission(99, Manifest.permission.CAMERA);
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("上传中").create();
        loadingDialog.setCancelable(false);
        // Close is hidden and disabled when ownerType is "1" with subUseType 3, or for other owner
        // types with subUseType 2 or 3.
        if ("1".equals(getIntent().getStringExtra("ownerType"))) {
            if (subUseType == 3) {
                closeButton.setVisibility(View.INVISIBLE);
                closeButton.setClickable(false);
            }
        } else {
            if (subUseType == 2 || subUseType == 3) {
                closeButton.setVisibility(View.INVISIBLE);
                closeButton.setClickable(false);
            }
        }
        // The listener is attached even when the button is hidden; it is then ignored because the
        // button is not clickable.
        closeButton.setOnClickListener(v -> finishRelatedActivities(v));
        takePhotoButton.setOnClickListener(v -> takePhoto(v));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.d
                ("subUseType：：：：" + subUseType);
        // The back key follows the same rules as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("1".equals(getIntent().getStringExtra("ownerType"))) {
                if (subUseType == 3) {
                    // Consuming the key keeps the user on this screen.
                    return true;
                }
                /**销毁其他相关页面*/
                ViewManager.getInstance().finishActivity(GraphicTextbookDetailActivity.class);
                ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
                ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                // After the textbook and menu screens are closed, the default handling finishes
                // this screen.
                return super.onKeyDown(keyCode, event);
            } else {
                if (subUseType == 2 || subUseType == 3) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Flag records whether any permission in the result was granted. When none was granted and
        // the system would not show a rationale for the first one, a dialog offers the settings
        // page.
        boolean flag = false;
        // Indexes grantResults with the same index as permissions; each granted entry calls
        // addPreviewView.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                flag = true;
                addPreviewView();
            }
        }
        //判断是否拒绝拍摄权限并且勾选了“不在提醒”按钮
        if (!flag && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
            //显示提示对话框
            permissionDeniedDialog = new PermissionDialog.Builder(this).setMainTitle("权限申请").setTitle("在设置-应用-" + getResources().getString(R.string.app_name) + "-权限中开启相机权限，以正常使用相关功能").setLeftButton("取消", new PermissionDialog.ButtonListener() {
                @Override
                public void onPressed() {
                    permissionDeniedDialog.dismiss();
                }
            }).setRightButton("去设置", new PermissionDialog.ButtonListener() {
                @Override
                public void onPressed() {
                    // Opens the app's system settings page and then closes the dialog; onResume
                    // adds the preview if the user granted the permission there.
                    openAppSettings();
                    permissionDeniedDialog.dismiss();
                }
            }).create();
            permissionDeniedDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 is PackageManager.PERMISSION_GRANTED, so returning to the screen, including from
        // settings, adds the preview whenever the permission is held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
            addPreviewView();
        }
    }


    @Override
    public void onFailure(String resultCode) {
        loadingDialog.dismiss();
        // Code "1010" shows a dialog explaining that the comparison photo was reset and must be
        // taken again; any other code shows a toast and restarts the preview.
        if ("1010".equals(resultCode)) {
            checkInformationDialog = new CheckInformationDialog.DialogBuilder(FaceCameraExpActivity.this).setMainTitle("系统提示").setTitle2("由于您的人脸对比照片不清晰，已被管理员重置 ，点击下方按钮重新采集；或前往学习系统首页，点击课程或考试重新采集").setLeftButton("重新采集", new CheckInformationDialog.ButtonListener() {
                @Override
                public void onClick2() {
                    // The retake button closes the course, practice, exam, notice and signature
                    // screens, opens BeginFaceActivity for a new capture, and finishes this
                    // screen.
                    checkInformationDialog.dismiss();
                    ViewManager.getInstance().finishActivity(GraphicTextbookDetailActivity.class);
                    ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
                    ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                    ViewManager.getInstance().finishActivity(CourseListActivity.class);
                    ViewManager.getInstance().finishActivity(PracticeActivity.class);
                    ViewManager.getInstance().finishActivity(ExamActivity.class);
                    ViewManager.getInstance().finishActivity(ExamListActivity.class);
                    ViewManager.getInstance().finishActivity(ExamNoticeActivity.class);
                    ViewManager.getInstance().finishActivity(AutographActivity.class);
                    startActivity(new Intent(FaceCameraExpActivity.this, BeginFaceActivity.class));
                    finish();
                }
            }).setCloseListener(new CheckInformationDialog.ButtonListener() {
                @Override
                public void onClick2() {
                    // Closing the dialog finishes a smaller set: CourseListActivity and
                    // ExamListActivity stay open and no new capture starts.
                    ViewManager.getInstance().finishActivity(GraphicTextbookDetailActivity.class);
                    ViewManager.getInstance().finishActivity(VideoTextbookDetailActivity.class);
                    ViewManager.getInstance().finishActivity(CourseMenuListActivity.class);
                    ViewManager.getInstance().finishActivity(PracticeActivity.class);
                    ViewManager.getInstance().finishActivity(ExamActivity.class);
                    ViewManager.getInstance().finishActivity(ExamNoticeActivity.class);
                    ViewManager.getInstance().finishActivity(AutographActivity.class);
                    finish();
                }
            }).build();
            checkInformationDialog.setCancelable(false);
            checkInformationDialog.show();
        } else {
            // Any failure code other than "1010" lets the user try again on the same screen.
            ToastUtils.showShort("未通过人脸识别，请重试");
            restartPreview();
        }

    }
}
