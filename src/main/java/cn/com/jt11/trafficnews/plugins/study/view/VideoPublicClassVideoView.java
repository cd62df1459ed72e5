package cn.com.jt11.trafficnews.plugins.study.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Player that forwards progress and some state changes to a single VideoStateListener.
 */
public class VideoPublicClassVideoView extends JzvdStd {
    private final Context context;
    private VideoStateListener listener;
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
    public void D(int state, long position, long duration) {
        super.D(state, position, duration);

        if (listener != null) {
            listener.onProgress(state, position, duration);
        }
    }

    @Override
    public void H() {
        super.H();
        if (listener != null) {
            listener.onStateChanged(STATE_FINISHED);
        }
    }

    @Override
    public void K() {
        super.K();
        if (listener != null) {
            // Listeners get the raw code 5 here and 3 from L(), alongside STATE_FINISHED (1) from
            // H().
            listener.onStateChanged(5);
        }
    }

    @Override
    public void L() {
        super.L();
        if (listener != null) {
            listener.onStateChanged(3);
        }
    }

    @Override
    public void r(Context context) {
        super.r(context);
        C0.setVisibility(GONE);
        // u0 is a static field on Jzvd, so this value applies to every player.
        // VideoTextbookVideoView sets it to true instead.
        Jzvd.u0 = false;
    }

    public interface VideoStateListener {
        void onStateChanged(int state);

        void onProgress(int state, long position, long duration);
    }

    public void setListener(VideoStateListener listener) {
        // A null argument is ignored, so an existing listener can't be cleared this way.
        if (listener != null)
            this.listener = listener;
    }

}
