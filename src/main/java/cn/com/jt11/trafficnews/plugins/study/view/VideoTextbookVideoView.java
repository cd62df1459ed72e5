/*
 * Plays a textbook video while keeping a watched value per video in the private preferences file
 * "test", keyed by the static currentVideoKey. A resume position raises it on the next play, the
 * seek bar raises it when a drag starts, completion or a finished record sets it to 100, and
 * setUnlimited overwrites it. Releasing the seek bar past the stored value snaps the bar back. In
 * fullscreen, a horizontal drag leaves the seek target at its start, while vertical drags change
 * brightness or volume. Progress goes to an instance listener and to a static listener, and state
 * changes go out as codes 1, 3, 5 and 7.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

public class VideoTextbookVideoView extends JzvdStd {
    /**
     * Static, so one key serves every instance. All preference reads and writes use it, so it must
     * name the current video before playback or seeking, or they hit another video's entry.
     */
    public static String currentVideoKey = "";
    private final Context context;
    private VideoStateListener listener;
    /** Hears the progress of every player of this kind (the app's player build had it static on JzvdStd). */
    private static ProgressListener progressListener;
    public static final int STATE_FINISHED = 1;
    /**
     * Stored value read at the start of a seek-bar drag, raised to the bar position when the bar
     * is ahead.
     */
    private int savedProgress = 0;
    /**
     * Resume position from setResumeProgress, where zero means nothing is pending.
     */
    private long pendingProgress = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Only the surface container gets custom handling, and touches on other views go straight
        // to super.
        switch (id) {
            case R.id.surface_container:
                switch (event.getAction()) {
                    // The press is left to the base class, and the moves below compare against
                    // mDownX and mDownY.
                    case MotionEvent.ACTION_DOWN:
                        return super.onTouch(v, event);
                    case MotionEvent.ACTION_MOVE:
                        float xy = event.getX();
                        float y = event.getY();
                        float deltaX = xy - mDownX;
                        float deltaY = y - this.mDownY;
                        float absDeltaX = Math.abs(deltaX);
                        float absDeltaY = Math.abs(deltaY);
                        // The gesture is chosen only once per drag: after one of the three mChange flags is set,
                        // later moves skip this block. Movement must first exceed 80 on at least
                        // one axis.
                        if (currentScreen == SCREEN_WINDOW_FULLSCREEN && !mChangePosition && !mChangeVolume && !mChangeBrightness) {
                            if (absDeltaX > 80.0F || absDeltaY > 80.0F) {
                                cancelProgressTimer();
                                // A horizontal move of 80 or more takes the position branch.
                                // Otherwise the vertical drag adjusts brightness when mDownX is
                                // below half of mScreenWidth, and volume when it is not.
                                if (absDeltaX >= 80.0F) {
                                    // In the error state a horizontal move sets no flag, so the
                                    // choice is made again on the next move.
                                    if (currentState != CURRENT_STATE_ERROR) {
                                        mChangePosition = true;
                                        mGestureDownPosition = getCurrentPositionWhenPlaying();
                                    }
                                } else {
                                    if (mDownX < mScreenWidth * 0.5f) {
                                        mChangeBrightness = true;
                                        float mBrightnessData = JZUtils.getWindow(getContext()).getAttributes().screenBrightness;
                                        // A negative window brightness means the window sets none,
                                        // so the system setting (0 to 255) is read instead.
                                        // Otherwise the window's 0 to 1 value is scaled to the
                                        // same range.
                                        if (mBrightnessData < 0) {
                                            try {
                                                mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                            } catch (Settings.SettingNotFoundException e) {
                                                // If the setting is missing, mGestureDownBrightness
                                                // keeps its earlier value.
                                                e.printStackTrace();
                                            }
                                        } else {
                                            mGestureDownBrightness = mBrightnessData * 255;
                                        }
                                    } else {
                                        mChangeVolume = true;
                                        mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    }
                                }
                            }
                        }
                        if (mChangePosition) {
                            // 拖动时进度保持在开始拖动的位置
                            getDuration();
                            mSeekTimePosition = (int) mGestureDownPosition;
                        }
                        if (mChangeVolume) {
                            // Screen y grows downward, so the sign is flipped to make an upward
                            // drag raise the level.
                            deltaY = -deltaY;
                            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            // A drag of mScreenHeight/3 changes the volume by the full max. For
                            // example, with max 15, a drag of mScreenHeight/6 adds 7 after truncation.
                            int deltaVolume = (int) (max * deltaY * 3 / mScreenHeight);
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaVolume, 0);
                            // For example, a start volume of 6 with max 15 and no drag shows 40.
                            int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight);
                            showVolumeDialog(-deltaY, volumePercent);
                        }
                        if (mChangeBrightness) {
                            deltaY = -deltaY;
                            // A drag of mScreenHeight/3 spans the full 255, and the result below
                            // is clamped between 0.01 and 1. For example, a start of 200 plus a
                            // delta of 100 gives 300/255, which is above 1, so brightness becomes
                            // 1.
                            int deltaBrightness = (int) (255 * deltaY * 3 / mScreenHeight);
                            WindowManager.LayoutParams params = JZUtils.getWindow(getContext()).getAttributes();
                            if (((float) mGestureDownBrightness + deltaBrightness) / 255 >= 1) {//这和声音有区别，必须自己过滤一下负值
                                params.screenBrightness = 1;
                            } else if (((float) mGestureDownBrightness + deltaBrightness) / 255 <= 0) {
                                params.screenBrightness = (float) 0.01;
                            } else {
                                params.screenBrightness = (mGestureDownBrightness + deltaBrightness) / 255f;
                            }
                            JZUtils.getWindow(getContext()).setAttributes(params);
                            // The displayed percentage is not clamped. For example, mGestureDownBrightness of 51 with
                            // no drag gives 20.
                            int brightnessPercent = (int) (mGestureDownBrightness * 100 / 255f + deltaY * 3 * 100 / mScreenHeight);
                            showBrightnessDialog(brightnessPercent);
                        }
                        // Every move on the surface is consumed here, even when no gesture was
                        // chosen, so super never sees these moves.
                        return true;
                }
                // Other actions, such as the release, reach super.onTouch.
                break;
        }
        return super.onTouch(v, event);
    }

    public VideoTextbookVideoView(Context context) {
        super(context);
        this.context = context;
    }

    public VideoTextbookVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private long lastPosition;

    /**
     * Opened once per instance as fields initialize. All instances share the same file and differ
     * only by key.
     */
    SharedPreferences prefs = getApplicationContext().getSharedPreferences("test", Context.MODE_PRIVATE);

    @Override
    public void onProgress(int state, long position, long duration) {
        super.onProgress(state, position, duration);
        // Kept for onStateError(), which passes it on when that callback runs.
        lastPosition = position;

        if (listener != null) {
            listener.onProgress(state, position, duration);
        }
        // The static listener is called after the instance listener and receives the state as its
        // first argument.
        if (progressListener != null) {
            progressListener.onProgress(state, position, duration);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Reaching onStateAutoComplete() records the video as fully watched (100).
        prefs.edit().putInt(currentVideoKey, 100).commit();
        if (listener != null) {
            listener.onStateChanged(STATE_FINISHED);
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        // The last position seen in onProgress is saved under the current URL before listeners get
        // code 7.
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), lastPosition);
        if (listener != null) {
            listener.onStateChanged(7);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) {
            listener.onStateChanged(5);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // A resume position from setResumeProgress() is turned into a percentage only once, the
        // next time onStatePlaying() runs, and it can only raise the stored value. getDuration() must be
        // nonzero here. For example, 30 of a 120 duration stores 25.
        if (pendingProgress > 0) {
            int secProgress = (int) (pendingProgress * 100 / getDuration());
            if (secProgress > prefs.getInt(currentVideoKey, 0)) {
                prefs.edit().putInt(currentVideoKey, secProgress).commit();
            }
            // Cleared so that a later pause and resume does not compute it again.
            pendingProgress = 0;
        }

        if (listener != null) {
            listener.onStateChanged(3);
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // This static setting is switched on for all players each time one of these initializes.
        Jzvd.SAVE_PROGRESS = true;
        backButton.setVisibility(GONE);
    }

    public interface VideoStateListener {
        void onStateChanged(int state);

        void onProgress(int state, long position, long duration);
    }

    public interface ProgressListener {
        void onProgress(int percent, long position, long duration);
    }

    /**
     * Replaces the single listener shared by all instances, and unlike setListener, a null
     * argument clears it.
     */
    public static void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setListener(VideoStateListener listener) {
        if (listener != null)
            this.listener = listener;
    }

    /**
     * Overwrites the stored value without comparing, so it can lower it. Storing 100 lets the seek
     * bar be released anywhere.
     */
    public void setUnlimited(int progress) {
        prefs.edit().putInt(currentVideoKey, progress).commit();
    }

    public void setResumeProgress(long progress, int recordState) {
        // A finished record stores 100 and ignores progress. Otherwise progress waits for the next
        // onStatePlaying().
        if (recordState == STATE_FINISHED) {
            prefs.edit().putInt(currentVideoKey, 100).commit();
        } else {
            pendingProgress = progress;
        }
        // The clarity control is shown on every call, in both branches.
        clarity.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is always passed to the base class as false, whatever the real value.
        super.onProgressChanged(seekBar, progress, false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        HttpLogger.d("现在的名字是什么：：：：" + currentVideoKey + ",,,,," + "seekBar.getProgress():" + seekBar.getProgress());
        // Stored values above 100 are left alone. Otherwise a bar ahead of the stored value raises
        // it: stored 40 with the bar at 55 stores 55.
        if (prefs.getInt(currentVideoKey, 0) <= 100) {
            savedProgress = prefs.getInt(currentVideoKey, 0);
            if (savedProgress < seekBar.getProgress()) {
                HttpLogger.d("现在的名字是什么22222：：：：" + seekBar.getProgress());
                savedProgress = seekBar.getProgress();
                prefs.edit().putInt(currentVideoKey, savedProgress).commit();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar is clamped to the stored value before super runs. For example, with 55 stored, a
        // release at 80 moves the bar to 55, while a release at 30 stays at 30.
        int savedProgress_sb = prefs.getInt(currentVideoKey, 0);
        if (savedProgress_sb < seekBar.getProgress()) {
            seekBar.setProgress(savedProgress_sb);
        } else {
            seekBar.setProgress(seekBar.getProgress());
        }
        super.onStopTrackingTouch(seekBar);
    }
}
