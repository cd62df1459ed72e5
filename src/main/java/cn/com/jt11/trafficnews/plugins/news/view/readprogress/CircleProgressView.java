/*
 * Draws a square ring progress indicator: a light gray full circle with a colored arc on top,
 * whose sweep is the current percentage and which starts from one of four positions read from XML
 * attributes. Progress changes either directly through setCurrent and setProgress or through
 * animateProgress. That method's ValueAnimator produces integers that are added to the offset from
 * setProgress, drawn via setCurrent and passed to an AnimProgressListener. The pause, resume and
 * start methods act on the animator from the latest animateProgress call and do nothing before one
 * exists, and status records which of them ran last.
 */
package cn.com.jt11.trafficnews.plugins.news.view.readprogress;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.R;

/**
 * Description:圆形进度条view
 */
public class CircleProgressView extends View {

    //进度条属性
    private static final int START_LEFT = 1;
    private static final int START_TOP = 2;
    private static final int START_RIGHT = 3;
    private static final int START_BOTTOM = 4;

    //开始的位置
    private int startPosition;
    //圆环大小
    private float strokeWidth;
    //进度条颜色
    private int progressColor = Color.RED;

    private Paint bgPaint;       //画背景的"画笔"
    private Paint progressPaint; //画进度条的"画笔"
    /**
     * Read by onDraw as a percentage, where 100 gives a full 360 degree ring.
     */
    private int current;         //当前的进度百分比
    //起始角度
    private float startAngle;
    //动画
    private ValueAnimator animator;
    //跟动画相关的进度回调
    private AnimProgressListener animListener;
    //上一个属性值，避免重复刷新
    private int lastValue = -1;
    //进度条状态: 1 暂停/未开始, 2 播放中, 3 重新开始
    private int status = 1;
    //初始进度值
    private int offset;

    //动画进度监听
    public interface AnimProgressListener {
        void onProgress(int progress);
        void onComplete();
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Adds 0.5 before the int cast so non-negative results round to the nearest pixel: 5 dp at
     * density 2.75 gives 13.75 + 0.5 = 14.25, stored as 14.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index into the styleable array: index 0 is the start position
        // (default top), index 2 the stroke width (default 5 dp) and index 1 the color (default
        // red); recycle must come after the last read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        startPosition = array.getInt(0, START_TOP);
        strokeWidth = array.getDimension(2, dp2px(context, 5));
        progressColor = array.getColor(1, progressColor);
        array.recycle();

        //背景画笔
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(Color.parseColor("#E9E9E9"));
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        //进度条画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);//设置空心
        progressPaint.setStrokeWidth(strokeWidth);//设置圆环的宽度
        progressPaint.setColor(progressColor);  //设置进度的颜色
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // Canvas arc angles run clockwise from the 3 o'clock direction, so -90 starts the arc at
        // the top and 90 at the bottom; any other attribute value leaves startAngle at its default
        // 0, the right side.
        if (startPosition == START_LEFT) {
            startAngle = -180;
        } else if (startPosition == START_TOP) {
            startAngle = -90;
        } else if (startPosition == START_RIGHT) {
            startAngle = 0;
        } else if (startPosition == START_BOTTOM) {
            startAngle = 90;
        }
    }

    //取消动画
    public void cancelAnimation() {
        // Stops the animator without touching status, so getProgressStatus keeps its last value
        // after a cancel.
        if (animator != null) {
            animator.cancel();
        }
    }

    public int getCurrent() {
        return current;
    }

    //当前进度条状态
    public int getProgressStatus() {
        return status;
    }

    @SuppressLint("NewApi")
    @TargetApi(23)
    //暂停动画
    public void pauseAnimation() {
        try {
            if (animator != null) {
                // Below SDK 19 the animator is not paused and keeps running, but status
                // still becomes 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    animator.pause();
                }
                status = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public void resumeAnimation() {
        // Sets status to 2 whenever an animator exists, even when it was never paused.
        if (animator != null) {
            animator.resume();
            status = 2;
        }
    }

    @SuppressLint("NewApi")
    public void startAnimation() {
        if (animator != null) {
            // Runs the latest animator again from its first value, so progress restarts from
            // offset; status becomes 3.
            animator.start();
            status = 3;
        }
    }
    //设置当前进度
    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    //设置进度监听
    public void setOnAnimProgressListener(AnimProgressListener animListener) {
        this.animListener = animListener;
    }

    //初始化进度
    public void setProgress(int progress) {
        // offset is added to every animated value in animateProgress, so this sets both the
        // progress drawn now and the base that later animations count up from.
        offset = progress;
        current = progress;
        invalidate();
    }

    //设置进度条颜色
    public void setProgressColor(int color) {
        progressColor = color;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    //属性动画
    public void animateProgress(int duration, int progress) {

        // 开始进度初始化
        cancelAnimation();
        status = 2;
        // The first argument becomes the animator's end value and the second its duration in
        // milliseconds; a negative second argument keeps the animator's default duration. Example:
        // offset 30 and a first argument of 70 animate the ring from 30 to 100.
        animator = ValueAnimator.ofInt(0, duration);
        if (progress >= 0) {
            animator.setDuration(progress);
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                value += offset; //加上初始进度
                // lastValue skips frames whose integer did not change, so invalidate and
                // onProgress run once per distinct value; it is not reset between runs, so a first
                // value equal to the last one of an earlier run is skipped too.
                if (lastValue != value) {
                    lastValue = value;
                    setCurrent(value);
                    if (animListener != null) {
                        animListener.onProgress(value);
                        // Completion fires only when a listener is set and the summed value equals
                        // exactly 100; ending the animator here stops further updates.
                        if (value == 100) {
                            animator.end();
                            animListener.onComplete();
                        }
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画外圈
        RectF oval = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2); //用于定义的圆弧的形状和大小的界限
        canvas.drawArc(oval, 0, 360, false, bgPaint);

        // The product is computed in int before the float assignment, so the sweep is cut to whole
        // degrees: current 37 gives 13320 / 100 = 133 degrees.
        float sweepAngle = current * 360 / 100;
        canvas.drawArc(oval, startAngle, sweepAngle, false, progressPaint); //根据进度画圆弧
    }

    //重写onMeasure:使得控件宽高相等
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller of the two spec sizes whatever the spec modes are: a 300 by 200 spec
        // measures as 200 by 200, which keeps the oval in onDraw a circle.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = 0;
        if (width >= height) { //取较小值
            size = height;
        } else {
            size = width;
        }
        //强制设置控件宽高一致
        setMeasuredDimension(size, size);
    }
}
