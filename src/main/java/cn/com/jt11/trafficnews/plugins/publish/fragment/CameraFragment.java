/*
 * Drives the recording tab. onCreate reads cameraMode from the arguments, forces fullscreen
 * portrait and mutes the system stream. initViews then either starts the JCameraView at once or
 * shows three permission rows whose taps forward to the host activity's permission checks. The
 * activity reports grants back through onPermissionGranted, where codes 1 to 3 mark a row as
 * granted and 4 starts the camera. startCamera configures the view and wires its listeners, which
 * send a finished clip on to editing. The lifecycle hooks reapply the immersive flags, pause the
 * view and undo the mute on destroy.
 */
package cn.com.jt11.trafficnews.plugins.publish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.a.a_2;
import com.cjt2325.cameralibrary.a.c_2;
import com.cjt2325.cameralibrary.a.d_2;
import com.cjt2325.cameralibrary.c.f;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;

/**
 * Recording tab of PublishVideoActivity. In cameraMode the camera starts at once. Otherwise the
 * permission prompts are shown until the activity reports grants through onPermissionGranted.
 */
@SuppressLint("ValidFragment")
public class CameraFragment extends Fragment implements View.OnClickListener, PublishVideoActivity.PermissionGrantListener {

    /**
     * Inflated in onCreateView; initViews and startCamera look views up in it, so both must run
     * after inflation.
     */
    private View rootView;

    private PublishVideoActivity activity;
    /**
     * Path of the last clip sent to editing. It starts non-null, so the onResume check only
     * depends on cameraView existing.
     */
    private String videoUrl = "";
    JCameraView cameraView;

    /**
     * Set by the a(boolean) callback; in replace mode it picks the newly recorded url over the
     * activity's stored one.
     */
    private boolean recordedFlag = false;

    private TextView readPurviewText;
    private TextView cameraPurviewText;
    private TextView micPurviewText;
    private AutoRelativeLayout purviewLayout;
    private boolean cameraMode;

    /**
     * Used by the system when it recreates the fragment; cameraMode then comes back from the
     * arguments in onCreate.
     */
    public CameraFragment() {
    }

    /**
     * cameraMode is kept in the fragment arguments, so it survives recreation. The lint check for
     * this constructor is suppressed.
     */
    @SuppressLint("ValidFragment")
    public CameraFragment(boolean cameraMode){
        Bundle args = new Bundle();
        args.putBoolean("cameraMode", cameraMode);
        setArguments(args);
    }

    public static CameraFragment newInstance(boolean cameraMode) {
        return new CameraFragment(cameraMode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from the boolean constructor and are restored by the system on
        // recreation.
        cameraMode = getArguments().getBoolean("cameraMode");
        //全屏并竖屏
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The fullscreen flag and the portrait lock apply to the whole host activity window, not
        // only to this fragment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //静音
        AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // setStreamMute acts on the device's system stream, not just this screen; onDestroy unmutes it.
        mAudioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_video_camera, container, false);
        initViews();
        return rootView;
    }


    private void initViews() {
        // The host must be a PublishVideoActivity; registering here routes its permission results
        // to onPermissionGranted.
        activity = (PublishVideoActivity) getActivity();
        activity.setPermissionCallback(this);
        purviewLayout = rootView.findViewById(R.id.purview_layout);

        //读写权限
        readPurviewText = rootView.findViewById(R.id.read_purview);
        readPurviewText.setOnClickListener(this);
        //摄像头权限
        cameraPurviewText = rootView.findViewById(R.id.camera_purview);
        cameraPurviewText.setOnClickListener(this);
        //麦克风
        micPurviewText = rootView.findViewById(R.id.mike_purview);
        micPurviewText.setOnClickListener(this);

        if (cameraMode){
            purviewLayout.setVisibility(View.GONE);
            startCamera();
            // When the screen is opened from the draft tab with a stored clip, that path and its
            // duration in milliseconds go to cameraView.a, and the activity's controls are hidden;
            // the same block runs after grant code 4.
            if (activity.isFromDraftTab() && cameraView != null && activity.getVideoUrl() != null){
                cameraView.a(activity.getVideoUrl(), getVideoDuration(activity.getVideoUrl()));
                activity.setControlsHidden(true);
            }
        } else {
            purviewLayout.setVisibility(View.VISIBLE);
            // Rows whose permission is already granted switch to the granted text and colorbc; the
            // rest keep their layout text until they are tapped.
            if (activity.hasRecordAudioPermission()) {
                micPurviewText.setText("已启动麦克风权限");
                micPurviewText.setTextColor(getResources().getColor(R.color.colorbc));
            }

            if (activity.hasCameraPermission()) {
                cameraPurviewText.setText("已启动相机权限");
                cameraPurviewText.setTextColor(getResources().getColor(R.color.colorbc));
            }

            if (activity.hasStoragePermissions()) {
                readPurviewText.setText("已启动读写储存权限");
                readPurviewText.setTextColor(getResources().getColor(R.color.colorbc));
            }
        }
    }

    //获取视频时长
    private int getVideoDuration(String videoPath) {
        // Returns 0 when the file can't be opened or prepared, e.g. a missing path; the player is
        // released on every path.
        int duration = 0;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(videoPath);
            player.prepare();
            duration = player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        return duration;
    }

    @Override
    public void onClick(View v) {
        // Each row only asks the activity to request its permission; the answer comes back later
        // through onPermissionGranted.
        switch (v.getId()) {
            case R.id.read_purview://请求读写存储权限
                activity.checkStoragePermissions();
                break;
            case R.id.camera_purview://请求摄像头权限
                activity.checkCameraPermission();
                break;
            case R.id.mike_purview://请求麦克风权限
                activity.checkRecordAudioPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionGranted(int position) {
        // Codes: 1 storage row, 2 camera row, 3 microphone row, 4 hide the prompts and start the
        // camera; any other value is ignored.
        if (position == 1) {
            readPurviewText.setText("已启动读写储存权限");
            readPurviewText.setTextColor(getResources().getColor(R.color.colorbc));
        } else if (position == 2) {
            cameraPurviewText.setText("已启动相机权限");
            cameraPurviewText.setTextColor(getResources().getColor(R.color.colorbc));
        } else if (position == 3) {
            micPurviewText.setText("已启动麦克风权限");
            micPurviewText.setTextColor(getResources().getColor(R.color.colorbc));
        } else if (position == 4) {
            setFullScreen();
            purviewLayout.setVisibility(View.GONE);
            startCamera();
            if (activity.isFromDraftTab() && cameraView != null && activity.getVideoUrl() != null){
                cameraView.a(activity.getVideoUrl(), getVideoDuration(activity.getVideoUrl()));
                activity.setControlsHidden(true);
            }
        }
    }

    /**
     * May run twice, once from initViews in cameraMode and once from onPermissionGranted(4).
     */
    private void startCamera() {
        setFullScreen();
        // cameraView is first assigned here, so until then the lifecycle hooks and the draft-tab
        // checks skip it.
        cameraView = rootView.findViewById(R.id.jcameraview);
        cameraView.setVisibility(View.VISIBLE);

        // Recordings are saved under <external storage>/videoeditor/small_video.
        cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath()
                + File.separator + "videoeditor" + File.separator + "small_video");
        // The 3000 ms minimum matches the 3~15 s tip and the 3000 ms floor that
        // VideoSelectFragment applies to picked clips.
        cameraView.setMinDuration(3000);
        cameraView.setFeatures(258);
        cameraView.setRecordShortTip("录制时间3~15秒");
        cameraView.setMediaQuality(1600000);
        // Callback a finishes the host activity; b only shows a toast.
        cameraView.setErrorLisenter(new d_2() {
            @Override
            public void a() {
                //error
                Log.d("CJT", "camera error");
                Intent intent = new Intent();
                getActivity().finish();
            }

            @Override
            public void b() {
                Toast.makeText(getActivity(), "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        cameraView.setLeftClickListener(new c_2() {
            @Override
            public void a() {
                // 关闭界面
                getActivity().finish();
            }
        });
        cameraView.setStartClickListener(new a_2() {
            @Override
            public void a() {
                // Shows the activity's controls again.
                activity.setControlsHidden(false);
            }

            @Override
            public void a(String url, Bitmap firstFrame) {
                // Replace mode keeps the host open and hands a clip to its editor at position 0:
                // the fresh url if the a(boolean) callback has fired, otherwise the activity's
                // stored url, e.g. the draft path.
                if (activity.isReplaceMode()) {
                    //部分录制
                    if (recordedFlag) {
                        videoUrl = url;
                    } else {
                        videoUrl = activity.getVideoUrl();
                    }
                    Logger.d("videoUrl:++++++++++++++++" + videoUrl);
                    activity.openVideoEdit(0, videoUrl, true);
                } else {
                    //首次录制
                    Log.e("CJT", "url:" + url + ", firstFrame:" + f.a("small_video", firstFrame));
                    Intent intent = new Intent(getActivity(), PublishVideoEditActivity.class);
                    videoUrl = url;
                    intent.putExtra("publishVideoUrl", url);
                    intent.putExtra("isShowSave", true);
                    // Tab position 0 marks the clip as recorded; VideoSelectFragment sends 1 for
                    // picked clips.
                    intent.putExtra("videoTabPosition", 0);
                    startActivity(intent);
                    // Finishing the host means that leaving the editor does not return to the
                    // camera.
                    getActivity().finish();
                }
            }

            @Override
            public void a(boolean isFirstTab) {
                // Records that a recording happened, so a later replace-mode result uses the new
                // url.
                recordedFlag = true;
                activity.setControlsHidden(isFirstTab);
            }

            @Override
            public void a(String errorDetail) {
                ToastUtils.showToast(errorDetail);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cameraView.d() runs only if startCamera ever ran; the unmute after it pairs with the
        // mute set in onCreate.
        if (cameraView != null) {
            cameraView.d();
        }
        ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_SYSTEM, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start, so coming back to the fragment hides the system bars again.
        setFullScreen();
    }

    private void setFullScreen() {
        // API 19 added IMMERSIVE_STICKY; older versions only get the status bar hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null && videoUrl != null) {
            cameraView.setResumeVideoPlay(videoUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            // cameraView.c() runs on every pause once the camera exists; onResume hands videoUrl
            // back to the view.
            cameraView.c();
        }
    }

}
