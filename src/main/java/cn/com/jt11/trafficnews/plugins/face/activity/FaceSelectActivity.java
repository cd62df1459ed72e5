/*
 * Shows the first three frames cached by the liveness capture, lets the user mark one and uploads
 * the whole cache with the chosen index. selectedType stays 0 until a thumbnail is tapped, and the
 * sure button refuses to upload until then. On success it posts refresh events, opens
 * SuccessFaceActivity and closes the earlier capture screens. Back and retake restart the liveness
 * screen with isOne "0", so the new frames come back here. onDestroy clears the shared cache and
 * recycles the decoded bitmaps.
 */
package cn.com.jt11.trafficnews.plugins.face.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.event.StudyRefreshEvent;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.ui.confirm.PermissionDialog;
import cn.com.jt11.trafficnews.face.upload.FaceUploadCallback;
import cn.com.jt11.trafficnews.face.upload.FaceRecognitionPresenter;
import cn.com.jt11.trafficnews.plugins.face.data.bean.FaceSuccessBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public class FaceSelectActivity extends MainBaseActivity implements View.OnClickListener, FaceUploadCallback {

    /**
     * 0 means nothing chosen; 1, 2 and 3 match the main, eye and shaking-head thumbnails and are
     * sent as a string to recognizeFace.
     */
    private int selectedType;
    private ImageView mainCheckImg, eyeCheckImg, shakingCheckImg; // 选中标记
    private QMUITipDialog uploadDialog;
    /**
     * Decoded from cached bytes in initViews; each one is recycled in onDestroy if it was created.
     */
    private Bitmap mainBitmap, eyeBitmap, shakingBitmap;

    /**
     * 初始化界面
     */
    private void initViews() {
        mainCheckImg = (ImageView) findViewById(R.id.iv_check_main);
        mainCheckImg.setVisibility(View.GONE);
        eyeCheckImg = (ImageView) findViewById(R.id.iv_check_eye);
        eyeCheckImg.setVisibility(View.GONE);
        shakingCheckImg = (ImageView) findViewById(R.id.iv_check_shaking);
        shakingCheckImg.setVisibility(View.GONE);
        ImageView backImg = (ImageView) findViewById(R.id.iv_back);
        ImageView mainImg = (ImageView) findViewById(R.id.iv_main);
        ImageView eyeImg = (ImageView) findViewById(R.id.iv_eye);
        ImageView shakingImg = (ImageView) findViewById(R.id.iv_shaking_head);

        // Thumbnails are decoded only when at least three frames exist; with exactly two, no
        // bitmap is decoded, yet the sure button can still upload because it only checks for a
        // non-empty cache.
        if (FaceLivenessActivity.cacheFaceList.size() > 2) {
            mainBitmap = BitmapFactory.decodeByteArray(FaceLivenessActivity.cacheFaceList.get(0), 0,
                    FaceLivenessActivity.cacheFaceList.get(0).length);
            mainImg.setImageBitmap(mainBitmap);
            eyeBitmap = BitmapFactory.decodeByteArray(FaceLivenessActivity.cacheFaceList.get(1), 0,
                    FaceLivenessActivity.cacheFaceList.get(1).length);
            eyeImg.setImageBitmap(eyeBitmap);
            shakingBitmap = BitmapFactory.decodeByteArray(FaceLivenessActivity.cacheFaceList.get(2), 0,
                    FaceLivenessActivity.cacheFaceList.get(2).length);
            shakingImg.setImageBitmap(shakingBitmap);
        }
        TextView againTakeTxt = (TextView) findViewById(R.id.tv_again_take);
        TextView sureTxt = (TextView) findViewById(R.id.tv_sure);

        againTakeTxt.setOnClickListener(this);
        sureTxt.setOnClickListener(this);
        backImg.setOnClickListener(this);
        mainImg.setOnClickListener(this);
        eyeImg.setOnClickListener(this);
        shakingImg.setOnClickListener(this);
    }

    /**
     * The null check covers the empty-cache path, where this runs before any upload dialog was
     * created.
     */
    private void onUploadFailed() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
        ToastUtils.showLong("上传失败，请重试");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_select);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the shared static list stops these frames from being carried into the next
        // capture.
        if (FaceLivenessActivity.cacheFaceList != null) {
            FaceLivenessActivity.cacheFaceList.clear();
        }
        if (mainBitmap != null) {
            mainBitmap.recycle();
        }
        if (eyeBitmap != null) {
            eyeBitmap.recycle();
        }
        if (shakingBitmap != null) {
            shakingBitmap.recycle();
        }
    }

    @Override
    public void onFailure(String msg) {
        onUploadFailed();
    }

    @Override
    public void onFaceSuccess(FaceSuccessBean faceSuccessBean) {
        // Reached only after an upload, which always creates the dialog first.
        uploadDialog.dismiss();
        // Success needs both result code "1000" and data code "1001"; anything else falls back to
        // the generic upload-failed toast.
        if ("1000".equals(faceSuccessBean.getResultCode()) && "1001".equals(faceSuccessBean.getData().getCode())) {
            EventBus.getDefault().post(new StudyRefreshEvent());
            // Two separate events go out: a StudyRefreshEvent object and a plain string event.
            EventBus.getDefault().post("refreshrPrimevalStudy");
            Dialog dialog = new PermissionDialog.Builder(FaceSelectActivity.this)
                    .setTitle("已通过人脸识别")
                    .setLeftButton("好的", new PermissionDialog.ButtonListener() {
                        @Override
                        public void onPressed() {
                            // The success screen is started before BeginFaceActivity,
                            // FaceLivenessExpActivity and this screen are finished.
                            FaceSelectActivity.this.startActivity(new Intent(FaceSelectActivity.this, SuccessFaceActivity.class));
                            ViewManager.getInstance().finishActivity(BeginFaceActivity.class);
                            ViewManager.getInstance().finishActivity(FaceLivenessExpActivity.class);
                            FaceSelectActivity.this.finish();
                        }
                    }).setCancelable(false).create();
            dialog.setCancelable(false);
            dialog.show();
        } else {
            onUploadFailed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            // Back and retake share one case: both reopen capture with isOne "0" and finish this
            // screen.
            case R.id.tv_again_take:
                Intent reTake = new Intent(FaceSelectActivity.this, FaceLivenessExpActivity.class);
                reTake.putExtra("isOne", "0");
                startActivity(reTake);
                finish();
                break;
            case R.id.iv_main:
                // Each thumbnail case shows only its own check mark and hides the other two, so
                // one choice is marked at a time.
                selectedType = 1;
                mainCheckImg.setVisibility(View.VISIBLE);
                eyeCheckImg.setVisibility(View.GONE);
                shakingCheckImg.setVisibility(View.GONE);
                break;
            case R.id.iv_eye:
                selectedType = 2;
                mainCheckImg.setVisibility(View.GONE);
                eyeCheckImg.setVisibility(View.VISIBLE);
                shakingCheckImg.setVisibility(View.GONE);
                break;
            case R.id.iv_shaking_head:
                mainCheckImg.setVisibility(View.GONE);
                eyeCheckImg.setVisibility(View.GONE);
                shakingCheckImg.setVisibility(View.VISIBLE);
                selectedType = 3;
                break;
            case R.id.tv_sure:
                // Checks run in order: network first, then a non-empty cache, then a choice;
                // failing the choice check only shows a toast and keeps the screen.
                if (NetworkUtils.isConnected()) {
                    if (FaceLivenessActivity.cacheFaceList.size() > 0) {
                        if (selectedType == 0) {
                            ToastUtils.showShort("请选择");
                            return;
                        }
                        uploadDialog = new QMUITipDialog.Builder(FaceSelectActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("上传中")
                                .create();
                        uploadDialog.setCancelable(false);
                        uploadDialog.show();
                        // Unlike the liveness screen, the first flag is "0", the second is the
                        // chosen index, and the remaining parameters are all empty strings.
                        new FaceRecognitionPresenter(FaceSelectActivity.this)
                                .recognizeFace(SharedPrefs.courseUrl + "/api/faceUpload/uploadFaceAdd",
                                        FaceLivenessActivity.cacheFaceList, "0", selectedType + "", "",
                                        "", "", "", "", "", "",
                                        "", "");
                    } else
                        onUploadFailed();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                }
            default:
                break;
        }
    }
}
