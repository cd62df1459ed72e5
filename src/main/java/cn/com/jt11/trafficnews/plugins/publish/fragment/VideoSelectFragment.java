/*
 * Drives the video picking tab. Once storage access is available, at once in cameraMode or
 * otherwise after onPartialPermissionGranted, initList builds a three-column grid and starts
 * MediaLoader. The loader's onFoldersLoaded fills the grid and preselects the first clip in the
 * JzvdStd preview. Item clicks change the selection but reject clips under 3000 ms, and the
 * publish button routes the current clip by its duration to trimming, a toast or compression.
 * Compression runs on an io thread and its result opens the editor, inside the host in replace
 * mode or as PublishVideoEditActivity otherwise. setUserVisibleHint keeps the host's tab colors
 * and the preview playback in step with tab visibility.
 */
package cn.com.jt11.trafficnews.plugins.publish.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.mediapick.VideoSelectAdapter;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.TrimVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.utils.FolderListListener;
import cn.com.jt11.trafficnews.plugins.publish.utils.MediaLoader;
import cn.com.jt11.trafficnews.plugins.publish.utils.PathUtils;
import cn.com.jt11.trafficnews.plugins.publish.utils.model.Folder;
import cn.com.jt11.trafficnews.plugins.publish.utils.model.Media;
import cn.com.jt11.trafficnews.plugins.publish.view.DialogHelper;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class VideoSelectFragment extends Fragment implements View.OnClickListener,
        VideoSelectAdapter.ItemClickListener,
        PublishVideoActivity.PartialPermissionListener, FolderListListener {

    /**
     * Created in initList, so it stays null until the list is built; it then holds the first
     * folder's videos in grid order.
     */
    private ArrayList<Media> mediaList;   //视频文件列表
    private VideoSelectAdapter adapter;
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Milliseconds for the selected clip; 0 when nothing is loaded or the file can't be read,
     * which falls into the under-3000 branch.
     */
    private int videoDuration;
    /**
     * Width and height are filled on the main thread by compressVideo before its background task
     * reads them.
     */
    private int videoWidth;
    private int videoHeight;
    private AutoRelativeLayout purviewLayout;
    private TextView readPurviewText;

    private PublishVideoActivity activity;
    private JzvdStd videoPlayer;
    private AutoRelativeLayout emptyLayout;
    /**
     * Set to the first clip on load and to each accepted item click; the publish button acts on
     * it.
     */
    private String videoPath;
    private TextView goCameraView;
    /**
     * A new dialog is built for each publish attempt and closed by onNext or onError.
     */
    private QMUITipDialog loadingDialog;

    //选择视频上传按钮
    private AppCompatButton publishButton;

    boolean cameraMode;

    /**
     * Used by the system when it recreates the fragment; cameraMode then comes back from the
     * arguments in onCreateView.
     */
    public VideoSelectFragment() {
    }

    /**
     * cameraMode is kept in the fragment arguments, so it survives recreation. The lint check for
     * this constructor is suppressed.
     */
    @SuppressLint("ValidFragment")
    public VideoSelectFragment(boolean cameraMode) {
        Bundle args = new Bundle();
        args.putBoolean("cameraMode", cameraMode);
        setArguments(args);
    }

    public static VideoSelectFragment newInstance(boolean cameraMode) {
        return new VideoSelectFragment(cameraMode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments come from the boolean constructor and are restored by the system on
        // recreation.
        cameraMode = getArguments().getBoolean("cameraMode");
        rootView = inflater.inflate(R.layout.fragment_select_video, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        setFullScreen();
    }

    private void initViews() {
        activity = (PublishVideoActivity) getActivity();
        activity.setStorageCallback(this);
        purviewLayout = rootView.findViewById(R.id.purview_layout);
        readPurviewText = rootView.findViewById(R.id.read_purview);
        readPurviewText.setOnClickListener(this);
        if (cameraMode){
            // recyclerView is assigned inside initList, so this null check and the one in
            // onPartialPermissionGranted keep the list from being built twice.
            if (recyclerView == null) {
                purviewLayout.setVisibility(View.GONE);
                initList();
            }
        } else {
            purviewLayout.setVisibility(View.VISIBLE);
            if (activity.hasStoragePermissions()) {
                readPurviewText.setText("已启动读写储存权限");
                readPurviewText.setTextColor(getResources().getColor(R.color.colorbc));
            }
        }
    }

    @Override
    public void onPartialPermissionGranted() {
        if (recyclerView == null) {
            purviewLayout.setVisibility(View.GONE);
            initList();
        }
    }

    /**
     * Starts loader 102 on the activity's LoaderManager, and results arrive in onFoldersLoaded. If
     * the activity already has a loader with that id, initLoader reuses it instead of starting a
     * new one.
     */
    private void initList() {
        mediaList = new ArrayList<>();
        publishButton = rootView.findViewById(R.id.btn_publish_editor);
        publishButton.setOnClickListener(this);
        videoPlayer = rootView.findViewById(R.id.video_select_video);
        // Only the fullscreen button is hidden; the player's other controls stay.
        videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        // A static field, so this setting applies to every JzvdStd player in the process.
        JzvdStd.WIFI_TIP_DIALOG_SHOWED = true;
        emptyLayout = rootView.findViewById(R.id.video_null_layout);
        goCameraView = rootView.findViewById(R.id.go_camera);
        goCameraView.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.recycler);
        // Three videos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new VideoSelectAdapter(getActivity(), mediaList);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        //类似一个异步任务管理器
        getActivity().getLoaderManager().initLoader(102, null, new MediaLoader(getActivity(), this));
    }

    private void setFullScreen() {
        // setUserVisibleHint can call this before the fragment is attached, when getActivity is
        // null; the catch keeps that exception from escaping.
        try {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.read_purview:
                //读写权限
                this.activity.checkStoragePermissions();
                break;
            case R.id.btn_publish_editor:
                //点击上传选择视频按钮
                Logger.d("videoDuration:" + videoDuration);
                // Thresholds in ms: 20000 goes to trimming, 2500 to the toast, 10000 to
                // compression; exactly 16000 or exactly 3000 also compress.
                if (videoDuration > 16000) {
                    // Replace mode trims inside the host; otherwise TrimVideoActivity is started.
                    if (activity.isReplaceMode()) {
                        activity.openTrimVideo(videoPath);
                    } else {
                        TrimVideoActivity.start(getActivity(), videoPath);
                    }
                } else if (videoDuration < 3000) {
                    ToastUtils.showToast("视频至少3秒");
                } else {
                    loadingDialog = new QMUITipDialog.Builder(getActivity())
                            .setIconType(1)
                            .setTipWord("")
                            .create();
                    loadingDialog.show();

                    // The dialog stays up until the observer in compressVideo reports.
                    compressVideo(videoPath);
                }
                break;
            case R.id.go_camera://录制视频
                // Switches the host to tab 0.
                this.activity.selectTab(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();  //给定方法暂停视频
    }

    private void compressVideo(final String path) {
        //获取视频宽高
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Runs on the main thread before any background work; the finally releases the retriever
        // even when a dimension fails to parse.
        try {
            mmr.setDataSource(path);
            videoHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Resolved once here and captured by the background task.
        final String outputDir = PathUtils.getDirectoryPath(getActivity(), "small_video");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) {
                try {
                    int out_width;
                    int out_height;
                    // Landscape gets 720x480, portrait or square gets 480x720, e.g. 1920x1080
                    // becomes 720x480 and 1080x1080 becomes 480x720.
                    if (videoWidth > videoHeight) {
                        out_width = 720;
                        out_height = 480;
                    } else {
                        out_width = 480;
                        out_height = 720;
                    }
                    String outPath = com.iceteck.silicompressorr.c_2.a(getActivity())
                            .a(path, outputDir, out_width, out_height,
                                    900000);
                    // The returned path is emitted; any exception is sent as onError instead.
                    observableEmitter.onNext(outPath);
                } catch (Exception e) {
                    observableEmitter.onError(e);
                }
                // Also reached after onError; the observer's onComplete does nothing.
                observableEmitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onError(Throwable e) {
                        // Both the local loading dialog and DialogHelper are dismissed before the
                        // failure toast.
                        loadingDialog.dismiss();
                        e.printStackTrace();
                        Log.e("TAG", "compressVideo---onError:" + e.toString());
                        DialogHelper.dismiss();
                        Toast.makeText(getActivity(), "视频压缩失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(String s) {
                        loadingDialog.dismiss();
                        // Replace mode passes the compressed path to the host's editor at position
                        // 1; otherwise PublishVideoEditActivity opens with videoTabPosition 1 and,
                        // unlike the camera tab, this host stays open.
                        if (activity.isReplaceMode()) {
                            activity.openVideoEdit(1, s, false);
                        } else {
                            Intent intent = new Intent(getActivity(), PublishVideoEditActivity.class);
                            intent.putExtra("publishVideoUrl", s);
                            intent.putExtra("videoTabPosition", 1);
                            startActivity(intent);
                        }
                    }

                });
    }

    @Override
    public void onFoldersLoaded(ArrayList<Folder> folders) {
        // Only the first folder is used; if it holds no videos, the empty layout is shown and the
        // selection fields stay unset.
        if (folders.get(0).getMediaList().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // mediaList gets the references, while the adapter is given the folder's own list.
            mediaList.addAll(folders.get(0).getMediaList());
            adapter.setMediaList(folders.get(0).getMediaList());

            Media media = mediaList.get(0);
            videoPlayer.setUp(media.path, "", 0);
            Uri uri = Uri.parse("file://" + media.path);
            Glide.with(this).load(uri).into(videoPlayer.thumbImageView);
            videoPath = media.path;
            videoDuration = getVideoDuration(media.path);
        }
    }

    //获取视频时长
    private int getVideoDuration(String videoPath) {
        // Returns 0 when the file can't be opened or prepared; the player is released either way.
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
    public void onItemClick(View view, int position) {
        Media media = mediaList.get(position);
        // A clip under 3000 ms is rejected before anything changes, so the previous selection
        // stays.
        if (getVideoDuration(media.path) < 3000) {
            ToastUtils.showToast("视频至少3秒");
        } else {
            videoPlayer.setUp(media.path, "", 0);
            Uri uri = Uri.parse("file://" + media.path);
            Glide.with(this).load(uri).into(videoPlayer.thumbImageView);
            // Simulates a tap on the player's start button.
            videoPlayer.startButton.performClick();

            adapter.setSelectedPosition(position);
            videoPath = media.path;
            videoDuration = getVideoDuration(media.path);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible without an activity or storage access, tab colors go to
        // false and nothing else happens; this can run before onCreateView, which is why activity
        // is checked for null.
        if (getUserVisibleHint()) {
            setFullScreen();
            if (activity == null || !activity.hasStoragePermissions()) {
                if (activity != null) {
                    activity.updateTabColors(false);
                }
                return;
            }

            // An empty list keeps tab colors false; otherwise colors go true, the start button is
            // clicked and the adapter is given mediaList again.
            if (mediaList.size() == 0) {
                if (activity != null) {
                    activity.updateTabColors(false);
                }
            } else {
                if (activity != null) {
                    activity.updateTabColors(true);
                    if (videoPlayer != null) {
                        videoPlayer.startButton.performClick();
                    }
                }

                if (adapter != null) {
                    adapter.setMediaList(mediaList);
                }

            }
        } else {
            // When the tab is hidden, colors go false and, if clips are loaded, the start button
            // is clicked again.
            setFullScreen();
            if (activity != null) {
                activity.updateTabColors(false);
            }
            if (mediaList != null && mediaList.size() > 0) {
                if (videoPlayer != null) {
                    videoPlayer.startButton.performClick();
                }
            }
        }
    }


}
