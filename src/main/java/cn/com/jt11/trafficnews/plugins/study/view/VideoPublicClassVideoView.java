/*
 * Wraps the JzvdStd player and forwards its progress and play-state callbacks to at most one
 * listener, each time after the base class has handled them. init hides the back button and
 * switches off the shared saved-progress setting.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class VideoPublicClassVideoView extends JzvdStd {
    private final Context context;
    private VideoStateListener listener;
    /**
     * Code passed to onStateChanged when playback completes on its own.
     */
    public static final int STATE_FINISHED = 1;

    public VideoPublicClassVideoView(Context context) {
        super(context);
        this.context = context;
    }

    public VideoPublicClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onProgress(int state, long position, long duration) {
        // In each override here, super runs before the listener is called.
        super.onProgress(state, position, duration);

        if (listener != null) {
            listener.onProgress(state, position, duration);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listener != null) {
            listener.onStateChanged(STATE_FINISHED);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) {
            // Listeners get the raw code 5 here and 3 from onStatePlaying(), alongside STATE_FINISHED (1)
            // from onStateAutoComplete().
            listener.onStateChanged(5);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) {
            listener.onStateChanged(3);
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        backButton.setVisibility(GONE);
        // SAVE_PROGRESS is a static field on Jzvd, so this value applies to every player.
        // VideoTextbookVideoView sets it to true instead.
        Jzvd.SAVE_PROGRESS = false;
    }

    /**
     * onProgress receives the same state, position and duration the player reports.
     */
    public interface VideoStateListener {
        void onStateChanged(int state);

        void onProgress(int state, long position, long duration);
    }

    /**
     * A null argument is ignored, so this cannot clear a listener once one is set. Before any
     * call, callbacks are skipped.
     */
    public void setListener(VideoStateListener listener) {
        if (listener != null)
            this.listener = listener;
    }

}
