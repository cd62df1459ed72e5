/*
 * Subclasses the face SDK's detection activity. onCreate, finish and onDetectCompletion only
 * forward to the base class, so all detection behaviour is inherited. The class also keeps a
 * message dialog that is built on first use; its confirm button dismisses the dialog and closes
 * the screen.
 */
package cn.com.jt11.trafficnews.plugins.face.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import cn.com.jt11.trafficnews.ui.dialog.MessageDialog;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;

import java.util.HashMap;

/**
 * 视频检测页面
 */
public class FaceDetectExpActivity extends FaceDetectActivity {

    private MessageDialog messageDialog; // 提示弹框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 视频检测代理方法
     */
    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message,
                                   HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        super.onDetectCompletion(status, message, base64ImageCropMap, base64ImageSrcMap);
    }

    /**
     * 弹框提示
     *
     * @param title   title
     * @param message message
     */
    private void showMessage(String title, String message) {
        // The builder runs only while the field is null, so the title and message from the first
        // call stay on the dialog, and later calls show that same dialog again.
        if (messageDialog == null) {
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The listener reads the field, which is assigned once create()
                            // returns, so it is set before the button can be pressed; dismissing
                            // before finish closes the dialog along with the screen.
                            messageDialog.dismiss();
                            finish();
                        }
                    });
            messageDialog = builder.create();
            messageDialog.setCancelable(true);
        }
        // Dismissing first means an already visible dialog is closed before show puts it on screen
        // again.
        messageDialog.dismiss();
        messageDialog.show();
    }
}
