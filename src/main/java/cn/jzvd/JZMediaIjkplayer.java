/*
 * Adapts an IjkMediaPlayer to the JZMediaInterface contract. prepare() creates a fresh player,
 * registers this object for every player event and starts asynchronous loading of the current url
 * from jzDataSource. Each event handler posts its work to JZMediaManager's main-thread handler and
 * forwards it to whatever Jzvd JzvdMgr reports as current when the post runs. Playback starts in
 * onPrepared, while the Jzvd is told it is prepared only when rendering starts. The control
 * methods other than seekTo and release assume prepare() has already created the player.
 */
package cn.jzvd;

import android.media.AudioManager;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * IjkPlayer管理类
 */

public class JZMediaIjkplayer extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener {

    /**
     * Null until prepare() first runs, so start, pause and the other unchecked control methods
     * throw if called before it.
     */
    IjkMediaPlayer ijkMediaPlayer;// ijk player instance

    @Override
    public void prepare() {
        ijkMediaPlayer = new IjkMediaPlayer();
        // Accurate seek makes seekTo land on the requested position rather than on a nearby
        // keyframe.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
        ijkMediaPlayer.setOnPreparedListener(this);
        ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        ijkMediaPlayer.setOnCompletionListener(this);
        ijkMediaPlayer.setOnErrorListener(this);
        ijkMediaPlayer.setOnInfoListener(this);
        ijkMediaPlayer.setOnBufferingUpdateListener(this);
        ijkMediaPlayer.setOnSeekCompleteListener(this);
        ijkMediaPlayer.setOnTimedTextListener(this);
        try {
            HashMap<String, String> header = new HashMap<>();
            header.put("Referer", "http://www.media-origin.example");
            // The address is jzDataSource.getCurrentUrl() passed through toString(), so a non-string value
            // must print as a usable url.
            ijkMediaPlayer.setDataSource(jzDataSource.getCurrentUrl().toString(), header);
            ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ijkMediaPlayer.setScreenOnWhilePlaying(true);
            // Loading runs in the background; onPrepared below fires when it finishes and starts
            // playback there.
            ijkMediaPlayer.prepareAsync();
        } catch (IOException ex) {
            ex.printStackTrace();
            // An IOException from setDataSource goes through the same onError path as player
            // errors, so the Jzvd receives MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO.
            onError(ijkMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void start() {
        ijkMediaPlayer.start();
    }

    @Override
    public void pause() {
        ijkMediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            // seekTo and release tolerate a player that has not been created, unlike the other
            // control methods.
            if (ijkMediaPlayer != null) {
                ijkMediaPlayer.seekTo(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        // The field still points at the released instance afterwards, and the next prepare()
        // assigns a new one.
        if (ijkMediaPlayer != null) ijkMediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return ijkMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Playback starts as soon as loading finishes, without waiting for the Jzvd, whose own
        // onPrepared arrives later through onInfo.
        ijkMediaPlayer.start();
        // onInfo calls onPrepared() only on the video-rendering-start event. For urls containing "mp3"
        // anywhere, in any case, onPrepared() is also posted here.
        if (jzDataSource.getCurrentUrl().toString().toLowerCase().contains("mp3")) {
            JZMediaManager.instance().mainThreadHandler.post(() -> {
                if (JzvdMgr.getCurrentJzvd() != null)
                    JzvdMgr.getCurrentJzvd().onPrepared();
            });
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        // The size is read from the player rather than from the callback arguments and is stored
        // before the post, so the Jzvd sees the new size when its callback runs.
        JZMediaManager.instance().currentVideoWidth = iMediaPlayer.getVideoWidth();
        JZMediaManager.instance().currentVideoHeight = iMediaPlayer.getVideoHeight();
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            if (JzvdMgr.getCurrentJzvd() != null)
                JzvdMgr.getCurrentJzvd().onVideoSizeChanged();
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Each callback hands its work to JZMediaManager.instance().mainThreadHandler.post and checks JzvdMgr.getCurrentJzvd() inside the block, so the
        // work is skipped if no Jzvd is registered by then.
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            if (JzvdMgr.getCurrentJzvd() != null)
                JzvdMgr.getCurrentJzvd().onAutoCompletion();
        });
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            if (JzvdMgr.getCurrentJzvd() != null) {
                JzvdMgr.getCurrentJzvd().onError(what, extra);
            }
        });
        // Returning true marks the error as handled, so the player does not follow it with an
        // onCompletion call.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            if (JzvdMgr.getCurrentJzvd() == null) {
                return;
            }
            // Rendering start is the moment the Jzvd is told it is prepared, and every other info
            // code is forwarded unchanged with its extra.
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                JzvdMgr.getCurrentJzvd().onPrepared();
            } else {
                JzvdMgr.getCurrentJzvd().onInfo(what, extra);
            }
        });
        // Returning false reports the info event as not consumed by this listener.
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            if (JzvdMgr.getCurrentJzvd() != null) {
                JzvdMgr.getCurrentJzvd().setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            if (JzvdMgr.getCurrentJzvd() != null)
                JzvdMgr.getCurrentJzvd().onSeekComplete();
        });
    }
}
