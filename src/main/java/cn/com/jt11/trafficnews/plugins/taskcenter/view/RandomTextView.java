/*
 * Draws a TextView's text with each digit rolling upward to its final value. start() runs a
 * one-second animator that moves progress from 0 to 1 and redraws on each frame. While progress is
 * below 1, onDraw paints the characters itself; at 1 it hands back to the normal TextView drawing.
 * The text is never changed, so getText() holds the final value throughout.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字滚动的 TextView：start() 后每位数字从 0 向上滚动到文本中的值，getText() 始终是最终文本。
 * setPianyilian 设置每位数字多滚的整圈数（偏移量）。
 */
public class RandomTextView extends TextView {
    private static final long DURATION = 1000;
    /**
     * Extra full turns of 0 to 9 that each digit makes before stopping; at 0 a digit rolls only
     * from 0 up to itself.
     */
    private int pianyilian;
    /**
     * At 1, onDraw draws the text normally; this holds before start() and after detaching.
     */
    private float progress = 1f;
    private ValueAnimator animator;

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPianyilian(int pianyilian) {
        this.pianyilian = pianyilian;
    }

    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        // Resetting after the cancel makes a view that is attached again show the final text
        // instead of digits frozen part-way.
        progress = 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        if (progress >= 1f || text.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float lineHeight = paint.getFontSpacing();
        float baseline = getBaseline();
        float x = getCompoundPaddingLeft();
        canvas.save();
        // Clipping to the padded area hides the digit rolling in from below and the one leaving at
        // the top.
        canvas.clipRect(getCompoundPaddingLeft(), getCompoundPaddingTop(),
                getWidth() - getCompoundPaddingRight(), getHeight() - getCompoundPaddingBottom());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String s = String.valueOf(c);
            if (Character.isDigit(c)) {
                // 已滚过的格数，整数部分是当前数字，小数部分是向上移出的距离
                float rolled = progress * ((c - '0') + 10 * pianyilian);
                int current = (int) rolled;
                float offset = (rolled - current) * lineHeight;
                canvas.drawText(String.valueOf(current % 10), x, baseline - offset, paint);
                canvas.drawText(String.valueOf((current + 1) % 10), x, baseline + lineHeight - offset, paint);
            } else {
                canvas.drawText(s, x, baseline, paint);
            }
            // Advancing by the final character's width puts each character where the normal
            // drawing will place it.
            x += paint.measureText(s);
        }
        canvas.restore();
    }
}
