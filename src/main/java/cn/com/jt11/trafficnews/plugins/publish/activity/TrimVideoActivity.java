/*
 * Plays a video, shows ten frames across the screen, and lets the user slide a start point so that
 * at most MAX_DURATION ms from it are kept. 下一步 copies that range into a new MP4 and opens
 * PublishVideoEditActivity with it. initViews reads the duration and sets up the slider. initData
 * starts a FrameExtractThread whose frames come back to the adapter through a main-thread Handler.
 * startTime, set by the slider, and endTime() define the range used by both showRange and
 * trimAndEdit.
 */
package cn.com.jt11.trafficnews.plugins.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.mediapick.ThumbAdapter;
import cn.com.jt11.trafficnews.plugins.publish.utils.FrameExtractThread;
import cn.com.jt11.trafficnews.plugins.publish.utils.PathUtils;
import cn.com.jt11.trafficnews.plugins.publish.utils.PublishVideoBaseActivity;
import cn.com.jt11.trafficnews.plugins.publish.utils.ToolbarHelper;
import cn.com.jt11.trafficnews.plugins.publish.utils.VideoMetadataReader;
import cn.com.jt11.trafficnews.plugins.publish.utils.model.VideoEditInfo;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Cuts a video longer than can be published down to 15 seconds: a strip of its frames, a slider
 * that moves the kept part, and "下一步", which writes the kept part and opens the video editor.
 * Started by the album tab for a long video (start), or by PublishVideoActivity when a video is
 * replaced (the replace extras are passed on to the editor as openVideoEdit does).
 */
public class TrimVideoActivity extends PublishVideoBaseActivity {
    /** The longest video that can be published, in ms. */
    private static final long MAX_DURATION = 15000;
    /**
     * Number of frames in the strip; each thumbnail is a square one tenth of the screen width.
     */
    private static final int FRAME_COUNT = 10;

    private String videoPath;
    private long duration;
    /**
     * Start of the kept range in ms, always equal to the slider's progress.
     */
    private long startTime;
    private int thumbWidth;
    private ThumbAdapter thumbAdapter;
    private FrameExtractThread extractThread;
    private TextView rangeText;

    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, TrimVideoActivity.class);
        intent.putExtra("videoUrl", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trim_video;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("裁剪视频");
        toolbarHelper.setMenuTitle("下一步", v -> trimAndEdit());
    }

    @Override
    protected void initViews() {
        videoPath = getIntent().getStringExtra("videoUrl");
        VideoMetadataReader reader = new VideoMetadataReader(videoPath);
        String durationText = reader.getDurationText();
        // A missing duration reads as 0, which gives a slider max of 0 and a range of 0 to 0.
        duration = durationText == null ? 0 : Long.parseLong(durationText);
        reader.release();

        JzvdStd player = findViewById(R.id.trim_video_player);
        player.setUp(videoPath, "", Jzvd.SCREEN_WINDOW_NORMAL);

        // On a 1080 px wide display each thumbnail is 108 px, the size passed to both the adapter
        // and the extraction thread.
        thumbWidth = getResources().getDisplayMetrics().widthPixels / FRAME_COUNT;
        thumbAdapter = new ThumbAdapter(this, thumbWidth);
        RecyclerView thumbs = findViewById(R.id.trim_video_thumbs);
        thumbs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbs.setAdapter(thumbAdapter);

        rangeText = findViewById(R.id.trim_video_range);
        SeekBar startBar = findViewById(R.id.trim_video_start);
        // The slider covers only start points that still leave a full 15 s: a 40000 ms video gives
        // max 25000, and a video of 15 s or less gives 0.
        startBar.setMax((int) Math.max(0, duration - MAX_DURATION));
        startBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                startTime = progress;
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Shows the first range before the user touches the slider, e.g. 0.0 to 15.0 for a long
        // video.
        showRange();
    }

    @Override
    protected void initData() {
        // Frames arrive from the worker thread; posting them through a main-looper Handler keeps
        // adapter changes on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            thumbAdapter.addVideo((VideoEditInfo) msg.obj);
            return true;
        });
        extractThread = new FrameExtractThread(thumbWidth, thumbWidth, handler, videoPath,
                PathUtils.getDirectoryPath(this, "thumb"), 0, duration, FRAME_COUNT);
        extractThread.start();
    }

    private long endTime() {
        // Clamps the end to the video's length, which matters for videos under 15 s: a 9000 ms
        // video gives 0 to 9000.
        return Math.min(duration, startTime + MAX_DURATION);
    }

    private void showRange() {
        // Times are shown in seconds with one decimal: a start of 2500 on a long video gives 已选取
        // 15.0 秒（2.5 - 17.5）.
        rangeText.setText(String.format("已选取 %.1f 秒（%.1f - %.1f）", (endTime() - startTime) / 1000f,
                startTime / 1000f, endTime() / 1000f));
    }

    private void trimAndEdit() {
        // The timestamp in the name gives each trim its own file in the small_video folder.
        String outPath = new File(PathUtils.getDirectoryPath(this, "small_video"),
                "TRIM_" + System.currentTimeMillis() + ".mp4").getPath();
        try {
            trim(videoPath, outPath, startTime, endTime());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("视频裁剪失败");
            return;
        }
        Intent intent = new Intent(this, PublishVideoEditActivity.class);
        // The replace flow forwards the video's id, title, text and column, with the new file
        // under videoUrl; a new publish passes it under publishVideoUrl instead.
        if (getIntent().getBooleanExtra("isReplace", false)) {
            intent.putExtra("isReplace", true);
            intent.putExtra("videoTabPosition", 1);
            intent.putExtra("videoUrl", outPath);
            intent.putExtra("videoNewsId", getIntent().getStringExtra("videoNewsId"));
            intent.putExtra("videoTitle", getIntent().getStringExtra("videoTitle"));
            intent.putExtra("videoContent", getIntent().getStringExtra("videoContent"));
            intent.putExtra("videoColumnId", getIntent().getStringExtra("videoColumnId"));
        } else {
            intent.putExtra("publishVideoUrl", outPath);
            intent.putExtra("videoTabPosition", 1);
        }
        startActivity(intent);
    }

    /**
     * Copies the samples between startMs and endMs (from the sync frame before startMs) of every
     * track into a new MP4, without re-encoding them.
     */
    private static void trim(String src, String dst, long startMs, long endMs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean done = false;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] tracks = new int[trackCount];
            // The buffer starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any track
            // declares, so one buffer fits a sample from any track.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Tracks are selected and added in extractor order, so tracks[i] maps extractor
                // track i to its muxer track.
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Times are in microseconds, hence the ×1000. Seeking to the previous sync frame means
            // the copy can start before startMs, so the first kept sample is a key frame.
            extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstTime = -1;
            muxer.start();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                // The loop stops at end of stream (negative size) or at the first sample past
                // endMs; samples of all tracks come interleaved, so every track stops at that
                // point.
                if (info.size < 0 || time > endMs * 1000) {
                    break;
                }
                if (firstTime < 0) {
                    // The first copied sample becomes time zero: samples at 2,000,000 and
                    // 2,040,000 µs are written at 0 and 40,000.
                    firstTime = time;
                }
                info.offset = 0;
                info.presentationTimeUs = time - firstTime;
                // Only the sync flag is carried over, mapped to the muxer's key-frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            // done is set only after stop succeeds; while it is false, the finally block deletes
            // the output file.
            done = true;
        } finally {
            // The muxer's release sits in its own try, so the file is still deleted if release
            // throws.
            extractor.release();
            try {
                if (muxer != null) {
                    muxer.release();
                }
            } finally {
                if (!done) {
                    new File(dst).delete();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (extractThread != null) {
            // Frame extraction can still be running when the screen closes, so it is cancelled
            // here.
            extractThread.cancel();
        }
    }
}
