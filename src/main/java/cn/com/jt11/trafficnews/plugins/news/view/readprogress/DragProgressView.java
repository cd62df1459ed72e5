/*
 * Wraps a CircleProgressView inflated from drag_view together with a "+number" badge. Progress
 * calls go straight to the inner view, and its animation callbacks are relayed to the
 * DragProgressListener set here, if any. showPlus makes the badge visible and fades it in. A
 * CountDownTimer started with the fade-in fades the badge out two seconds later, and the end of
 * that fade-out sets it GONE. The setters return this so they can be chained.
 */
package cn.com.jt11.trafficnews.plugins.news.view.readprogress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 圆形阅读进度条,以及加号+阅读积分数量的提示动画
 */
@SuppressLint("AppCompatCustomView")
public class DragProgressView extends RelativeLayout {
    private static final String TAG = "DragView";

    private int marginTop;
    private int marginLeft;
    private int lastX;
    private int lastY;
    private int startX;
    private int startY;
    private int screenWidth;
    private int screenHeight;

    private boolean autoHide;
    private boolean dragging;

    private long lastTime;
    private long duration = 500;

    private int marginRight;
    private int marginBottom;

    private Context context;

    private TextView plusNumView;//积分数额
    private View rootView;

    private int plusColor;

    private AutoRelativeLayout plusLayout;
    private CircleProgressView progressView;
    private DragProgressListener progressListener; //进度条监听
    private FinishListener finishListener;
    private StartListener startListener;

    private int plusOffset;

    /**
     * Holds the most recent badge timer so showPlus can cancel it before starting another.
     */
    private CountDownTimer plusTimer;

    public DragProgressView(Context context) {
        this(context, null);
    }

    public DragProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragProgressView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        this.context = ctx;
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById lookups below must come after it.
        rootView = inflate(getContext(), R.layout.drag_view, this);
        plusLayout = (AutoRelativeLayout) rootView.findViewById(R.id.plus_jtb);
        plusNumView = (TextView) rootView.findViewById(R.id.plus_jtb_num);

        progressView = (CircleProgressView) rootView.findViewById(R.id.progress);
        // The anonymous listener reads progressListener at each callback, so setProgressListener
        // may be called before or after an animation starts.
        progressView.setOnAnimProgressListener(new CircleProgressView.AnimProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
            }

            @Override
            public void onComplete() {
                if (progressListener != null) {
                    progressListener.onComplete();
                }
            }
        });

        autoHide = true;

        // The screen size in pixels is read once, at construction, from the default display.
        WindowManager manager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public DragProgressView setPlusColor(int color) {
        this.plusColor = color;
        return this;
    }

    //设置是否自动隐藏
    public DragProgressView setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    //设置边距
    public DragProgressView setMargins(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
        return this;
    }

    public DragProgressView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public int getProgressStatus(){
        return progressView.getProgressStatus();
    }

    public interface FinishListener{
        void onFinish2();
    }
    public DragProgressView setFinishListener(FinishListener listener){
        this.finishListener = listener;
        return this;
    }

    public interface StartListener{
        void onStart();
    }
    public DragProgressView setStartListener(StartListener startListener){
        this.startListener = startListener;
        return this;
    }

    //进度条接口
    public interface DragProgressListener{
        void onProgress(int progress);
        void onComplete();
    }

    public DragProgressView setProgressListener(DragProgressListener listener){
        this.progressListener = listener;
        return this;
    }

    @SuppressLint("NewApi")
    public void animateProgress(int duration, int progress) {
        // Both arguments pass through unchanged: the first is the animation's end value and the
        // second its duration.
        if (progressView!=null){
            progressView.animateProgress(duration,progress);
        }
    }

    public void cancelProgress(){
        if (progressView!=null){
            progressView.cancelAnimation();
        }
    }

    @SuppressLint("NewApi")
    public void pauseProgress(){
        if (progressView!=null){
            progressView.pauseAnimation();
        }
    }

    @SuppressLint("NewApi")
    public void resumeProgress(){
        if (progressView!=null){
            progressView.resumeAnimation();
        }
    }

    @SuppressLint("NewApi")
    public void startProgress(){
        if (progressView!=null){
            progressView.startAnimation();
        }
    }

    public void fadeIn(final View view, long duration) {
        // Only a view that is already visible is animated; showPlus sets the badge VISIBLE first
        // so that its fade-in runs.
        if (view.getVisibility() != VISIBLE) {
            return;
        }
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(duration);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The timer starts when the 1 s fade-in starts. With the durations showPlus uses,
                // the badge is fully shown for about 1 s and begins fading out 2 s after the call.
                CountDownTimer timer = new CountDownTimer(2000, 2000) { //2秒隐藏,提示完毕
                    @SuppressLint("NewApi")
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        // Fades out plusLayout rather than the view passed to fadeIn.
                        fadeOut(plusLayout, 1000);
                    }
                };
                plusTimer = timer;
                timer.start();
            }
            @Override
            public void onAnimationEnd(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fadeIn);
    }

    public void showPlus(int num){
        // Each call starts its own 2 s timer, and the earlier timer is cancelled.
        if (plusTimer != null) {
            plusTimer.cancel();
        }
        plusLayout.setVisibility(VISIBLE);
        plusNumView.setText("+"+num);
        fadeIn(plusLayout,1000);
    }

    public void fadeOut(final View view, long duration) {
        // Returning when the view is not visible means a badge that is already GONE is not
        // animated again.
        if (view.getVisibility() != VISIBLE) {
            return;
        }
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(duration);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides plusLayout after the fade so the badge takes up no layout space until the
                // next showPlus.
                plusLayout.setVisibility(GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fadeOut);
    }
    //设置当前进度
    @SuppressLint("NewApi")
    public void setCurrent(int current) {
        if (progressView != null) {
            // Draws the given value at once without changing the offset that animations add to.
            progressView.setCurrent(current);
        }
    }
    //初始化进度
    @SuppressLint("NewApi")
    public void setProgress(int progress){
        if (progressView!=null){
            // Besides drawing the value, this also sets the base that later animations add to.
            progressView.setProgress(progress);
        }
    }

}
