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

public class w extends x implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener {

    /**
     * Null until prepare runs. Every method except seekTo and release dereferences it without a
     * check.
     */
    IjkMediaPlayer a;// ijk player instance

    @Override
    public void prepare() {
        // A new player is created on every prepare call.
        a = new IjkMediaPlayer();
        a.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
        a.setOnPreparedListener(this);
        a.setOnVideoSizeChangedListener(this);
        a.setOnCompletionListener(this);
        a.setOnErrorListener(this);
        a.setOnInfoListener(this);
        a.setOnBufferingUpdateListener(this);
        a.setOnSeekCompleteListener(this);
        a.setOnTimedTextListener(this);
        try {
            HashMap<String, String> header = new HashMap<>();
            // Every request for this source carries this Referer header.
            header.put("Referer", "http://www.media-origin.example");
            // The address is jzDataSource.c() passed through toString(), so a non-string value
            // must print as a usable url.
            a.setDataSource(jzDataSource.c().toString(), header);
            a.setAudioStreamType(AudioManager.STREAM_MUSIC);
            a.setScreenOnWhilePlaying(true);
            a.prepareAsync();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        a.setSurface(surface);
    }

    @Override
    public void start() {
        a.start();
    }

    @Override
    public void pause() {
        a.pause();
    }

    @Override
    public boolean isPlaying() {
        return a.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            if (a != null) {
                a.seekTo(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (a != null) a.release();
    }

    @Override
    public long getCurrentPosition() {
        return a.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return a.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        a.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        a.setSpeed(speed);
    }

    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        a.start();
        // onInfo calls C() only on the video-rendering-start event. For urls containing "mp3"
        // anywhere, in any case, C() is also posted here.
        if (jzDataSource.c().toString().toLowerCase().contains("mp3")) {
            y.e().g.post(() -> {
                if (c0.b() != null)
                    c0.b().C();
            });
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        // Width and height are stored before the post, so they are already set when the posted
        // block runs.
        y.e().c = iMediaPlayer.getVideoWidth();
        y.e().d = iMediaPlayer.getVideoHeight();
        y.e().g.post(() -> {
            if (c0.b() != null)
                c0.b().O();
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Each callback hands its work to y.e().g.post and checks c0.b() inside the block, so the
        // work is skipped if no Jzvd is registered by then.
        y.e().g.post(() -> {
            if (c0.b() != null)
                c0.b().v();
        });
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        y.e().g.post(() -> {
            if (c0.b() != null) {
                c0.b().z(what, extra);
            }
        });
        // Returning true marks the error as handled by this listener.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        y.e().g.post(() -> {
            if (c0.b() == null) {
                return;
            }
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                c0.b().C();
            } else {
                c0.b().B(what, extra);
            }
        });
        // Returning false reports the info event as not handled here.
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        y.e().g.post(() -> {
            if (c0.b() != null) {
                c0.b().setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        y.e().g.post(() -> {
            if (c0.b() != null)
                c0.b().G();
        });
    }
}
