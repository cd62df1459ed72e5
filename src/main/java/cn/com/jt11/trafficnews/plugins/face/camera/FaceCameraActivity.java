/*
 * Hosts a portrait, screen-on camera preview that prefers the front camera and keeps the newest
 * preview frame in a static list. The preview surface exists only after addPreviewView runs. From
 * then on started stays true, so onResume and surfaceChanged restart the preview, while onPause
 * releases the camera. startPreview opens the camera if needed and configures full-quality JPEG
 * capture with a preview size matched to the screen. It then swaps in a callback that replaces the
 * contents of latestFrame with each frame.
 */
package cn.com.jt11.trafficnews.plugins.face.camera;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;

import com.baidu.idl.face.platform.ui.utils.CameraPreviewUtils;
import com.baidu.idl.face.platform.ui.utils.CameraUtils;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.utils.APIUtils;
import com.baidu.idl.face.platform.utils.Base64Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaceCameraActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback,
        Camera.ErrorCallback {


    // 摄像头数据队列
    public static final List<byte[]> frameSlots = Arrays.asList(new byte[3][]);
    /**
     * Starts as a copy of frameSlots, which is three null entries. After the first frame it holds
     * exactly one array, the latest preview buffer. Being static, it is shared by all instances of
     * this activity.
     */
    public static final List<byte[]> latestFrame = new ArrayList<>(frameSlots);
    /**
     * 日志TAG
     */
    public static final String TAG = FaceCameraActivity.class.getSimpleName();

    /**
     * 照片路径
     */
    public static final String IMAGE_PATH = "imagePath";
    /**
     * Set in startPreview to the chosen preview size in width-by-height order.
     */
    private Rect previewRect = new Rect();
    /**
     * 预览布局容器
     */
    protected FrameLayout previewLayout;
    /**
     * 屏幕宽高
     */
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    /**
     * surface宽高
     */
    protected int surfaceWidth = 0;
    protected int surfaceHeight = 0;
    /**
     * surface holder
     */
    protected SurfaceHolder surfaceHolder;
    /**
     * surface view，显示相机的图层
     */
    protected SurfaceView surfaceView;
    /**
     * surface 是否准备好
     */
    protected boolean surfaceReady = false;

    /**
     * UI CONTROL
     */
    protected FaceDetectRoundView faceRoundView;



    protected Camera camera;
    protected Camera.Parameters cameraParameters;
    protected int cameraId;
    protected int previewWidth;
    protected int previewHeight;
    protected int pictureRotation;
    /**
     * Set once by addPreviewView. It prevents a second SurfaceView from being added and lets
     * onResume restart the preview.
     */
    protected boolean started;
    protected boolean previewActive = false;

    protected ImageView closeButton;

    /**
     * 相机显示方向
     */
    public int orientation;

    public ImageView takePhotoButton;


    /**
     * 解码base64图片
     *
     * @param encodedImage base64图片
     * @return base64图片，解码后的结果
     */
    private static Bitmap decodeBase64Bitmap(String encodedImage) {
        // Decodes the Base64 text with NO_WRAP and turns the bytes into a Bitmap; BitmapFactory
        // returns null for bytes that are not an image.
        byte[] decodedByte = Base64Utils.decode(encodedImage, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(decodedByte, 0,
                decodedByte.length);
    }

    /**
     * camera旋转
     *
     * @param context
     * @return
     */
    private int computeCameraOrientation(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        // Kept only when APIUtils.hasGingerbread is false. Otherwise, a front sensor at 270 in
        // ROTATION_90 gives (270+90)%360 = 0, then 0, and a back sensor at 90 in ROTATION_0 gives
        // 90.
        int orientation = (0 - degrees + 360) % 360;
        if (APIUtils.hasGingerbread()) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                orientation = (info.orientation + degrees) % 360;
                orientation = (360 - orientation) % 360;
            } else {
                orientation = (info.orientation - degrees + 360) % 360;
            }
        }
        return orientation;
    }


    /**
     * 开启前置摄像头
     *
     * @return 可能为空的Camera
     */
    private Camera openFrontCamera() {
        Camera camera = null;
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }

        // Scans for the first front-facing camera; if none is found, index reaches numCameras and
        // camera 0 is opened.
        int index = 0;
        while (index < numCameras) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
            index++;
        }

        if (index < numCameras) {
            camera = Camera.open(index);
            // cameraId is what computeCameraOrientation reads camera info for.
            cameraId = index;
        } else {
            camera = Camera.open(0);
            cameraId = 0;
        }

        return camera;
    }

    /**
     * 添加预览view
     */
    public void addPreviewView() {
        if (!started) {
            started = true;
            surfaceView = new SurfaceView(this);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setSizeFromLayout();
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // The surface is 75% of the screen in each dimension and centred; a 1080x1920 screen
            // gives 810x1440.
            int width = (int) (screenWidth * 0.75f);
            int height = (int) (screenHeight * 0.75f);
            FrameLayout.LayoutParams layoutParams = new
                    FrameLayout.LayoutParams(width, height, Gravity.CENTER);
            surfaceView.setLayoutParams(layoutParams);
            previewLayout.addView(surfaceView);
            // Starts the preview right away; surfaceChanged calls startPreview again once the new
            // surface reports its size.
            startPreview();
        }
    }


    /**
     * 开启预览
     */
    protected void startPreview() {
        if (surfaceView != null && surfaceView.getHolder() != null) {
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
        }
        // An already open camera is reused rather than reopened. Only a failed open leaves camera
        // null and ends the call.
        if (camera == null) {
            try {
                camera = openFrontCamera();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (camera == null) {
            return;
        }
        if (cameraParameters == null) {
            cameraParameters = camera.getParameters();
        }
        //设置拍照格式为JPEG
        cameraParameters.setPictureFormat(ImageFormat.JPEG);

        int displayOrientation = computeCameraOrientation(this);
        orientation = displayOrientation;
        camera.setDisplayOrientation(displayOrientation);
        cameraParameters.set("rotation", displayOrientation);
        pictureRotation = displayOrientation;

        // The preview size is matched against the full screen size rather than the 75% surface.
        Point previewPoint = CameraPreviewUtils.getBestPreview(cameraParameters, new Point(screenWidth,
                screenHeight));
        previewWidth = previewPoint.x;
        previewHeight = previewPoint.y;

        previewRect.set(0, 0, previewWidth, previewHeight);

        cameraParameters.setPreviewSize(previewWidth, previewHeight);

        // JPEG quality 100 is the maximum the camera parameters accept.
        cameraParameters.setJpegQuality(100);
        camera.setParameters(cameraParameters);

        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.stopPreview();
            camera.setErrorCallback(this);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(camera);
            camera = null;
        } catch (Exception e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(camera);
            camera = null;
        }

        // 预览启动失败时相机已释放
        if (camera != null) {
            // Replaces the activity callback set just above, so frames go to latestFrame instead
            // of the activity's onPreviewFrame.
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] bytes, Camera camera) {
                    HttpLogger.d("是多少00000000？？？？？");
                    // Clear then add keeps a single entry. The array is stored as passed, without
                    // copying.
                    latestFrame.clear();
                    latestFrame.add(bytes);
                }
            });
        }

    }

    /**
     * The finally block releases and nulls the camera whether stopping succeeds or throws. The
     * surface callback is then removed until startPreview re-adds it.
     */
    protected void stopPreview() {
        if (camera != null) {
            try {
                camera.setErrorCallback(null);
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CameraUtils.releaseCamera(camera);
                camera = null;
            }
        }
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
    }


    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock and keep-screen-on flag are applied before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camre_layout);
        //获取屏幕尺寸
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // The preview container stays empty until addPreviewView fills it.
        previewLayout = (FrameLayout) findViewById(R.id.camera_preview_layout);
        faceRoundView = (FaceDetectRoundView) findViewById(R.id.liveness_face_round);
        closeButton = (ImageView) findViewById(R.id.liveness_close);
        faceRoundView.setIsActiveLive(true);
        takePhotoButton = (ImageView) findViewById(R.id.take_photo_button);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera on every pause; onResume reopens it only after addPreviewView has
        // run.
        stopPreview();
        previewActive = false;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        if (previewActive) {

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The size is recorded even when no surface exists yet.
        surfaceWidth = width;
        surfaceHeight = height;
        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        // Each surface change reapplies the parameters and restarts the preview on the open
        // camera.
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceReady only tracks the surface lifecycle; it does not start or stop the camera.
        surfaceReady = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }


    @Override
    public void onError(int error, Camera camera) {

    }


}
