/*
 * Draws a straight line from a fixed start point whose tip moves to an end point over two seconds.
 * The five-argument constructor stores both points and calls animateLine. animateLine's two
 * animators update currentX and currentY and invalidate the view. onDraw then draws from the start
 * point to that moving tip.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.com.jt11.trafficnews.R;

public class UniformLine extends View {

    private int startX;
    private int startY;

    private int endX;
    private int endY;

    Paint paint;

    /**
     * Both animators run together in one AnimatorSet with a linear interpolator and a 2000 ms
     * duration, so the tip moves at constant speed. X animates floats rounded to int, and Y
     * animates ints.
     */
    private void animateLine() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.main_color));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(14.0f);

        ValueAnimator animatorX = ValueAnimator.ofFloat(startX, endX);
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                currentX = (int) Math.round((float) animation.getAnimatedValue());
                invalidate();
            }
        });

        ValueAnimator animatorY = ValueAnimator.ofInt(startY, endY);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                currentY = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(2000);
        set.playTogether(animatorX, animatorY);
        set.start();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only animateLine creates the paint, so a view built with the one-argument constructor
        // draws nothing.
        if (paint == null) {
            return;
        }
        canvas.drawLine(startX, startY, currentX, currentY, paint);
    }

    private int currentX;
    private int currentY;

    public UniformLine(Context context) {
        super(context);
    }

    public UniformLine(Context context, int startX, int startY, int endX, int endY) {
        super(context);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;

        animateLine();
    }
}
