package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (not served by any registry). ijkplayer is a native
 * decoder that can't run here, so this is a plain stand-in that keeps a player's state and
 * reports as a player does, on the main thread: prepareAsync is followed by onPrepared; start
 * reports that rendering started; seekTo moves the position and reports onSeekComplete. Nothing is
 * decoded, so the video has no size and no duration, playback never moves on by itself, and the
 * size, completion, error, buffering and subtitle listeners never hear anything.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnInfoListener onInfo;
    private OnSeekCompleteListener onSeekComplete;
    private String dataSource;
    private boolean prepared, playing, released;
    private long position;

    public void setOption(int category, String name, long value) {
    }

    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        dataSource = path;
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setSurface(Surface surface) {
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("prepareAsync called before setDataSource");
        }
        main.post(() -> {
            if (released) return;
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
    }

    public void start() {
        if (!prepared || released) return;
        boolean wasPlaying = playing;
        playing = true;
        if (!wasPlaying && onInfo != null) {
            main.post(() -> onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0));
        }
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = Math.max(0, msec);
        if (onSeekComplete != null) {
            main.post(() -> onSeekComplete.onSeekComplete(this));
        }
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public void setVolume(float left, float right) {
    }

    public void setSpeed(float speed) {
    }

    public void release() {
        released = true;
        playing = false;
        prepared = false;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }
}
