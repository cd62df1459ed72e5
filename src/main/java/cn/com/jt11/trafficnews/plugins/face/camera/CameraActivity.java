/*
 * Shows a live preview from a camera (front camera preferred) on a portrait surface, captures one
 * photo and submits it for a meeting. The surface callback runs the permission check, which either
 * opens the rationale dialog or calls startPreview. onResume and surfaceChanged restart the
 * preview, and onStop and surfaceDestroyed release the camera. A tap on the photo button captures
 * a picture, and onPictureTaken rotates, processes and saves it, then hands the file to
 * FaceImageUploader. The returned file URL goes to uploadPhoto with the ids from the launching
 * Intent. Success opens MeetingDetailActivity and closes this screen.
 */
package cn.com.jt11.trafficnews.plugins.face.camera;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.StorageUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.face.upload.FaceImageUploader;
import cn.com.jt11.trafficnews.ui.confirm.PermissionDialog;
import cn.com.jt11.trafficnews.userinfo.UploadHeaderCallback;
import cn.com.jt11.trafficnews.plugins.safety.activity.MeetingDetailActivity;
import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;

import com.baidu.idl.face.platform.ui.utils.CameraPreviewUtils;
import com.baidu.idl.face.platform.ui.utils.CameraUtils;
import com.baidu.idl.face.platform.utils.APIUtils;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.baidu.idl.face.platform.utils.ImageExif;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 拍照并上传照片的界面
 */
public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback,
        Camera.ErrorCallback {
    /**
     * Set in startPreview from the chosen preview size, with width and height swapped to match the
     * portrait display.
     */
    private Rect previewRect = new Rect();
    /**
     * Non-cancelable loading indicator shown from takePicture until an upload or submit callback
     * dismisses it.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Created on the first denied check and reused afterwards.
     */
    private PermissionDialog rationaleDialog;
    /**
     * Rebuilt each time a permission request ends with nothing granted and no further rationale
     * allowed.
     */
    private PermissionDialog settingsDialog;
    private CheckInformationDialog checkInfoDialog;
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected int surfaceWidth = 0;
    protected int surfaceHeight = 0;
    protected SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    protected boolean dirty = false;
    protected boolean paused = false;
    private TextView takePhotoView;
    private TextView tipView;
    private ImageView closeButton;
    /**
     * Opened by startPreview and released and nulled by stopPreview or by a failed preview setup,
     * so every use checks for null.
     */
    protected Camera camera;
    /**
     * Fetched from the first camera opened and then reused by every later startPreview, even after
     * the camera has been reopened.
     */
    protected Camera.Parameters cameraParameters;
    protected int cameraId;
    protected int previewWidth;
    protected int previewHeight;
    /**
     * Orientation in degrees computed in startPreview; onPictureTaken derives the bitmap rotation
     * from it.
     */
    protected int pictureRotation;

    public int state;
    /**
     * Meeting, place and detail ids come from the Intent extras "meetingId", "placeId" and "id".
     * After a successful submit, detailId is forwarded as "meetingId" to MeetingDetailActivity.
     */
    public String meetingId;
    /**
     * A single uploader instance serves both the image upload and the face update request.
     */
    private FaceImageUploader uploadRepository = new FaceImageUploader();
    public String placeId;
    public String detailId;

    /**
     * 拍照
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void takePicture() {

        // Capture needs both the permission and an open camera; otherwise only a toast is shown
        // and nothing is captured.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && camera != null) {

            // Shown before capture and dismissed only in the upload error path or in the submit
            // result and failure paths.
            loadingDialog.show();

            // Only the JPEG callback is passed; the shutter and raw callbacks are null.
            camera.takePicture(null, null, (Camera.PictureCallback) (data, takenCamera) -> onPictureTaken(data, takenCamera));

        } else {
            ToastUtils.showLong("未开启相机权限，无法拍照");
        }

    }

    /**
     * 计算相机的显示方向
     *
     * @param context
     * @return
     */
    private int computeDisplayOrientation(Context context) {

        // Maps the display rotation value to degrees: 1 gives 90, 2 gives 180, 3 gives 270 and
        // anything else gives 0.
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        if (rotation != 1) {
            if (rotation != 2) {
                if (rotation != 3) {
                    degrees = 0;
                } else {
                    degrees = 270;
                }
            } else {
                degrees = 180;
            }
        } else {
            degrees = 90;
        }


        // This result is kept only when APIUtils.hasGingerbread is false. For example, degrees 90
        // gives (0-90+360)%360 = 270.
        int orientation = (0 - degrees + 360) % 360;
        if (APIUtils.hasGingerbread()) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            // A facing value of 1 takes the mirrored formula: a sensor at 270 with degrees 90
            // gives (270+90)%360 = 0, then (360-0)%360 = 0. Otherwise a sensor at 90 with degrees
            // 0 gives (90-0+360)%360 = 90.
            if (cameraInfo.facing == 1) {
                orientation = ((cameraInfo.orientation + degrees) % 360);
                orientation = (360 - orientation) % 360;
            } else {
                orientation = (cameraInfo.orientation - degrees + 360) % 360;
            }
        }
        return orientation;
    }

    /**
     * 打开设置页面
     */
    private void openAppSettings() {
        // Opens this app's details page in system settings. onActivityResult does nothing extra,
        // but returning resumes the activity and onResume restarts the preview.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    /**
     * 处理拍照结果
     *
     * @param data
     * @param camera
     */
    private void onPictureTaken(byte[] data, Camera camera) {
        // The rotation depends on the EXIF orientation of the JPEG. With orientation 0 and
        // pictureRotation 90 the bitmap turns 180 degrees; otherwise it turns 360-90 = 270.
        int degree;
        if (ImageExif.getOrientation(data) == 0) {
            degree = pictureRotation + 90;
        } else {
            degree = 360 - pictureRotation;
        }

        Bitmap bitmap = BitmapUtils.createBitmap(getApplicationContext(), data, degree);

        // ImageSaver post-processes the rotated bitmap before it is written to disk.
        bitmap = ImageSaver.processBitmap(bitmap);

        // The file name is the current time in milliseconds appended directly to the external
        // files path; no extension is added here.
        String imageFilePath = StorageUtils.getExternalFilesPath(MainApplication.getInstance()) + "" + System.currentTimeMillis();

        ImageSaver.saveBitmap(bitmap, imageFilePath);

        // The uploader compresses and uploads the saved file; on success, the returned file URL
        // feeds the face update request.
        uploadRepository.compressAndUpload(this, imageFilePath, new UploadHeaderCallback() {
            @Override
            public void onStart() {
                // Goes through the permission check to start the preview again, because the
                // platform stops the preview after takePicture.
                checkCameraPermission(99, Manifest.permission.CAMERA);
            }

            @Override
            public void onError(String msg) {
                // Ends the spinner, shows the message and brings the preview back so the user can
                // capture again.
                loadingDialog.dismiss();
                ToastUtils.showLong(msg);
                checkCameraPermission(99, Manifest.permission.CAMERA);
            }

            @Override
            public void onSuccess(UserUpLoadHeaderBean res) {
                res.getData().getFileUrl();
                // Submits the uploaded file URL together with the meeting and place ids.
                uploadPhoto(meetingId, res.getData().getFileUrl(), placeId);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 关闭页面
     *
     * @param v
     */
    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * 拍照按钮
     *
     * @param v
     */
    private void onTakePhotoClicked(View v) {
        takePicture();
    }

    /**
     * 关闭权限说明弹窗
     */
    private void onRationaleCancel() {
        rationaleDialog.dismiss();
    }

    /**
     * 请求权限
     *
     * @param permission
     * @param requestCode
     */
    private void requestCameraPermission(String permission, int requestCode) {
        // Called from the rationale dialog's confirm button; the outcome arrives in
        // onRequestPermissionsResult.
        requestPermissions(new String[]{permission}, requestCode);
        rationaleDialog.dismiss();
    }

    /**
     * 实例化camera，优先使用前置摄像头
     *
     * @return
     */
    private Camera openCamera() {

        // With no cameras, null is returned and startPreview skips all camera setup.
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }
        int index;
        // The loop stops at the first camera whose facing value is 1. If none matches, index ends
        // at numCameras and camera 0 is opened instead.
        for (index = 0; index < numCameras; index++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == 1) {
                break;
            }
        }

        if (index < numCameras) {
            // cameraId is recorded because computeDisplayOrientation reads this camera's info.
            camera = Camera.open(index);
            cameraId = index;
        } else {
            camera = Camera.open(0);
            cameraId = 0;
        }
        return camera;
    }

    /**
     * 提交照片
     */
    private void uploadPhoto(String meetingId, String url, String placeId) {
        // The response body is decrypted with AesUtil and parsed as a BaseRespBean; result code
        // "1000" counts as success.
        uploadRepository.updateFace(meetingId, url, placeId, new HttpCallback<String>() {
            @Override
            public void onSucceed(int responseCode, HttpResponse<String> response) {
                super.onSucceed(responseCode, response);
                String json = null;
                json = response.get().toString();

                json = AesUtil.decryptAes(json, AesUtil.SECRET_KEY);

                BaseRespBean baseBean = new Gson().fromJson(json, BaseRespBean.class);
                // Dismissed before the branch, so both success and a business error end the
                // spinner.
                loadingDialog.dismiss();
                if (baseBean.getResultCode().equals("1000")) {
                    ToastUtils.showLong("照片上传成功");

                    // On success, opens MeetingDetailActivity with type 3 and the detail id, then
                    // finishes this activity so back navigation skips the camera.
                    Intent intent = new Intent(CameraActivity.this, MeetingDetailActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("meetingId", detailId);
                    startActivity(intent);
                    finish();

                } else {
                    // Any other result code only shows the server's description.
                    ToastUtils.showLong(baseBean.getResultDesc());
                }
            }

            @Override
            public void onFailed(int responseCode, HttpResponse<String> response) {
                super.onFailed(responseCode, response);
                loadingDialog.dismiss();
                ToastUtils.showLong("照片上传失败");
                // A failed request ends the spinner and restarts the preview for another attempt.
                checkCameraPermission(99, Manifest.permission.CAMERA);

            }
        });
    }

    /**
     * 显示权限说明弹窗
     *
     * @param requestCode
     * @param permission
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showPermissionRationale(int requestCode, String permission) {
        // Built once and reused, so the permission and requestCode captured by its confirm button
        // come from the first call.
        if (this.rationaleDialog == null) {
            this.rationaleDialog = new PermissionDialog.Builder(this).setMainTitle("系统提示").setTitle("拍照需要使用相机权限。").setLeftButton("取消", () -> onRationaleCancel()).setRightButton("确定", () -> requestCameraPermission(permission, requestCode)).create();
        }
        // Prevents a second show while the dialog is already visible.
        if (!this.rationaleDialog.isShowing()) {
            this.rationaleDialog.show();
        }
    }

    /**
     * 检查相机权限
     *
     * @param requestCode
     * @param permission
     */
    public void checkCameraPermission(int requestCode, String permission) {
        // A null or empty permission does nothing. Below API 23 permissions are granted at
        // install, so the preview starts directly.
        if (permission != null && permission.length() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When the permission is not granted, the rationale dialog is shown and the
                // request waits for its confirm button.
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    shouldShowRequestPermissionRationale(permission);
                    showPermissionRationale(requestCode, permission);
                } else {
                    startPreview();
                }
            } else {
                startPreview();
            }
        }
    }

    /**
     * 开启摄像头
     */
    protected void startPreview() {
        // Re-registers this activity as the surface callback on each call, because stopPreview
        // removes it.
        if (!(this.surfaceView == null || this.surfaceView.getHolder() == null)) {
            this.surfaceHolder = this.surfaceView.getHolder();
            this.surfaceHolder.addCallback(this);
        }
        // Any open camera is released first, so every call from onResume, surfaceChanged or the
        // permission paths reopens the camera from scratch.
        Camera camera = this.camera;
        if (camera != null) {
            CameraUtils.releaseCamera(camera);
            this.camera = null;
        }
        if (this.camera == null) {
            try {
                // Open failures are only logged; camera stays null and the rest of the setup is
                // skipped.
                this.camera = openCamera();
            } catch (RuntimeException re) {
                re.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.camera != null) {
            if (this.cameraParameters == null) {
                this.cameraParameters = this.camera.getParameters();
            }
            this.cameraParameters.setPictureFormat(256);
            int orientation = computeDisplayOrientation(this);
            this.camera.setDisplayOrientation(orientation);
            // The same degrees go to the JPEG rotation parameter and to pictureRotation, which
            // onPictureTaken uses.
            this.cameraParameters.set("rotation", orientation);
            this.cameraParameters.set("orientation", "portrait");
            this.pictureRotation = orientation;
            // Picks a supported preview size near 640x480. previewRect stores it as height by
            // width because the display is portrait.
            Point previewSize = CameraPreviewUtils.getBestPreview(this.cameraParameters, new Point(640, 480));
            this.previewWidth = previewSize.x;
            this.previewHeight = previewSize.y;
            this.previewRect.set(0, 0, this.previewHeight, this.previewWidth);
            this.cameraParameters.setPreviewSize(this.previewWidth, this.previewHeight);
            this.camera.setParameters(this.cameraParameters);
            try {
                // Any failure while binding or starting the preview releases the camera and leaves
                // it null until the next startPreview.
                this.camera.setPreviewDisplay(this.surfaceHolder);
                this.camera.stopPreview();
                // Errors and preview frames are routed to this activity's onError and
                // onPreviewFrame.
                this.camera.setErrorCallback(this);

                this.camera.setPreviewCallback(this);

                this.camera.startPreview();
            } catch (RuntimeException re) {
                re.printStackTrace();
                CameraUtils.releaseCamera(this.camera);
                this.camera = null;
            } catch (Exception e) {
                e.printStackTrace();
                CameraUtils.releaseCamera(this.camera);
                this.camera = null;
            }

        }
    }

    /**
     * Detaches the callbacks, stops the preview and releases the camera. Ordinary exceptions are
     * logged before the release. An Error triggers the release and is then rethrown. Removing the
     * surface callback stops later surface events from restarting the preview until startPreview
     * adds it back.
     */
    protected void stopPreview() {
        if (this.camera != null) {
            try {
                this.camera.setErrorCallback(null);
                this.camera.setPreviewCallback(null);
                this.camera.stopPreview();
            } catch (RuntimeException re) {
                re.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                CameraUtils.releaseCamera(this.camera);
                this.camera = null;
                throw th;
            }
            CameraUtils.releaseCamera(this.camera);
            this.camera = null;
        }
        if (this.surfaceHolder != null) {
            this.surfaceHolder.removeCallback(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        surfaceView = findViewById(R.id.surfaceView);
        takePhotoView = findViewById(R.id.tv_take_photo);
        tipView = findViewById(R.id.tv_tip);
        closeButton = findViewById(R.id.iv_close);


        // Registering here makes surfaceCreated run the permission check once the surface exists.
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        this.surfaceHolder.setType(3);


        closeButton.setOnClickListener(v -> onCloseClicked(v));

        takePhotoView.setOnClickListener(v -> onTakePhotoClicked(v));

        meetingId = getIntent().getStringExtra("meetingId");
        placeId = getIntent().getStringExtra("placeId");
        detailId = getIntent().getStringExtra("id");
        //获取屏幕尺寸
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        this.screenWidth = outMetrics.widthPixels;
        this.screenHeight = outMetrics.heightPixels;


        // The loading dialog is created here and must exist before takePicture or any upload
        // callback touches it.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        loadingDialog.setCancelable(false);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each granted entry (result 0) starts the preview; with the single permission requested
        // here, this runs at most once.
        boolean anyPermissionGranted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == 0) {
                startPreview();
                anyPermissionGranted = true;
            }
        }
        // When nothing was granted and the system will no longer show a rationale, a dialog points
        // the user to the app's settings page instead.
        if (!anyPermissionGranted && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
            this.settingsDialog = new PermissionDialog.Builder(this).setMainTitle("权限申请").setTitle("在设置-应用-" + getResources().getString(R.string.app_name) + "-权限中开启相机权限，以正常使用相关功能").setLeftButton("取消", new PermissionDialog.ButtonListener() {
                @Override
                public void onPressed() {

                    settingsDialog.dismiss();
                }
            }).setRightButton("去设置", new PermissionDialog.ButtonListener() {
                @Override
                public void onPressed() {
                    openAppSettings();
                    settingsDialog.dismiss();
                }
            }).create();
            this.settingsDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the preview on every resume, including the return from the settings page.
        startPreview();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera whenever the activity is no longer visible.
        stopPreview();
    }

    @Override
    public void onPreviewFrame(byte[] pBytes, Camera pCamera) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The size is recorded before the null-surface check, so it is kept even when the preview
        // is not restarted.
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        if (this.surfaceHolder.getSurface() == null) {
            return;
        }
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any exception from the permission check is swallowed here.
            checkCameraPermission(99, Manifest.permission.CAMERA);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(int error, Camera camera) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released with the surface; onResume or the next surface callbacks reopen
        // it.
        stopPreview();
    }
}
