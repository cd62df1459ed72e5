/*
 * Draws a vertical strip of letters along the right edge and turns touches on it into a letter
 * index. It also shows a bubble with the chosen letter that slides in from the right. onMeasure
 * sets the strip rectangle that both onDraw and dispatchTouchEvent rely on, so a measure pass must
 * come before drawing or touch. dispatchTouchEvent updates the selection and starts animateTo,
 * whose callback moves animatedFraction and redraws; the three draw helpers then read that shared
 * state in the order letters, bubble, selected letter. Callers supply letters through setDataList
 * and hear about press, change and release through OnLetterChangeListener.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.PaintUtils;

import java.util.ArrayList;
import java.util.List;

public class AZSideBarView extends View {

    private int touchY;
    /**
     * Set in onMeasure only while still zero, as the inner strip height divided by 26, so later
     * measures with a new size keep the first value.
     */
    private float letterHeight;//字母高度
    private List<String> letters;
    /**
     * selectedIndex is -1 when nothing is selected, and the bubble text and highlighted letter are
     * then skipped. previousIndex holds the selection from before the current touch event and
     * currentIndex the index computed from it, so a change can be detected.
     */
    private int selectedIndex;
    private int previousIndex;
    private int currentIndex;
    /**
     * Shared by all text drawing, so each helper sets color, size and alignment again before it
     * draws.
     */
    private TextPaint textPaint;
    /**
     * Strip rectangle, created on the first measure and null before it.
     */
    private RectF bounds;
    /**
     * Shared by the fill and stroke passes; each use sets its own style and color first.
     */
    private Paint paint;
    private ValueAnimator animator;
    /**
     * 0 puts the bubble just out of view at the right, and 1 puts it fully in at the horizontal
     * center.
     */
    private float animatedFraction;
    private int bgColor;
    private int borderColor;
    private int letterColor;
    private int letterSize;
    private int selectedLetterColor;
    private int selectedLetterSize;
    private int bubbleTextColor;
    private int bubbleTextSize;
    private int bubbleRadius;
    private int bubbleColor;
    /**
     * 0 draws a circle; any other value draws a square with side 2 * bubbleRadius.
     */
    private int bubbleShape;
    private int verticalPadding;
    private int margin;
    /**
     * Also sets the strip width in onMeasure.
     */
    private int cornerRadius;
    private OnLetterChangeListener letterChangeListener;

    public AZSideBarView(Context context) {
        this(context, null);
    }

    public AZSideBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AZSideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
        // Creates the empty letter list and the paints and sets selectedIndex to -1, so no
        // selection is drawn before the first touch.
        initPaints();
    }

    /**
     * 画气泡
     *
     * @param canvas
     */
    private void drawBubble(Canvas canvas) {
        // centerX moves linearly from bubbleRadius past the right edge to the view's center as
        // animatedFraction goes from 0 to 1. Example: width 100 and radius 24 give start 124 and
        // stop 50, and fraction 0.5 gives 87. stopX uses integer division, so width 101 also stops
        // at 50.
        float startX = getMeasuredWidth() + bubbleRadius;
        float stopX = getMeasuredWidth() / 2;
        float centerX = startX - (startX - stopX) * animatedFraction;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bubbleColor);
        paint.setAntiAlias(true);
        if (bubbleShape == 0) {
            canvas.drawCircle(centerX, getMeasuredHeight() / 2F, bubbleRadius, paint);
        } else {
            canvas.drawRect(centerX - bubbleRadius, getMeasuredHeight() / 2F - bubbleRadius, centerX + bubbleRadius, getMeasuredHeight() / 2F + bubbleRadius, paint);
        }
        // Text is drawn only while a letter is selected, so after release the bubble slides out
        // empty.
        if (selectedIndex != -1) {
            String sectionName = letters.get(selectedIndex);
            // The baseline uses bubbleTextSize, so the letter sits vertically centered in the
            // bubble at the view's mid height.
            float baselineY = PaintUtils.getCenterBaselineYWithSize(getMeasuredHeight() / 2F, textPaint, bubbleTextSize);
            textPaint.setColor(bubbleTextColor);
            textPaint.setTextSize(bubbleTextSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
            canvas.drawText(sectionName, centerX, baselineY, textPaint);
        }
    }

    /**
     * 画字母表
     *
     * @param canvas
     */
    private void drawLetters(Canvas canvas) {
        // Fills and then strokes the same rounded rectangle. Radius cornerRadius / 2 is half the
        // strip width, so the ends are fully rounded.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(bounds, cornerRadius / 2F, cornerRadius / 2F, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(bounds, cornerRadius / 2F, cornerRadius / 2F, paint);

        // Each letter gets an equal slot of the strip height minus top and bottom padding.
        // Example: inner height 520 and 26 letters give 20 per slot, so letter 3 is centered at
        // top + padding + 70. With an empty list the loop draws nothing.
        float singleHeight = (bounds.bottom - bounds.top - verticalPadding * 2) / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            float baselineY = PaintUtils.getCenterBaselineYWithSize(bounds.top + verticalPadding + singleHeight * i + singleHeight / 2F, textPaint, letterSize);
            textPaint.setColor(letterColor);
            textPaint.setTextSize(letterSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
            float centerX = bounds.left + (bounds.right - bounds.left) / 2F;
            canvas.drawText(letters.get(i), centerX, baselineY, textPaint);
        }
    }

    /**
     * 画选中的字母
     * @param canvas
     */
    private void drawSelectedLetter(Canvas canvas) {
        // Redraws the selected letter over the one drawLetters painted, in the selected color and
        // size, using the same slot geometry.
        if (selectedIndex != -1) {
            textPaint.setColor(selectedLetterColor);
            textPaint.setTextSize(selectedLetterSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
            float singleHeight = (bounds.bottom - bounds.top - verticalPadding * 2) / letters.size();
            float baselineY = PaintUtils.getCenterBaselineYWithSize(bounds.top + verticalPadding + singleHeight * selectedIndex + singleHeight / 2F, textPaint, letterSize);
            float centerX = bounds.left + (bounds.right - bounds.left) / 2F;
            canvas.drawText(letters.get(selectedIndex), centerX, baselineY, textPaint);
        }
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // Values are read by index into the AZSideBarView styleable. Each has a default converted
        // from sp or dp with the current display metrics.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AZSideBarView, defStyleAttr, 0);
        bgColor = typedArray.getColor(0, Color.parseColor("#00000000"));
        borderColor = typedArray.getColor(11, Color.parseColor("#00000000"));
        letterColor = typedArray.getColor(12, Color.parseColor("#333333"));
        letterSize = typedArray.getDimensionPixelOffset(13, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        selectedLetterColor = typedArray.getColor(9, Color.parseColor("#333333"));
        selectedLetterSize = typedArray.getDimensionPixelOffset(10, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        bubbleTextColor = typedArray.getColor(7, Color.parseColor("#FFFFFF"));
        bubbleTextSize = typedArray.getDimensionPixelOffset(8, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        bubbleRadius = typedArray.getDimensionPixelOffset(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        bubbleColor = typedArray.getColor(4, Color.parseColor("#4CE6D2"));
        bubbleShape = typedArray.getInteger(6, 0);
        verticalPadding = typedArray.getDimensionPixelOffset(3, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        margin = typedArray.getDimensionPixelOffset(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        cornerRadius = typedArray.getDimensionPixelOffset(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        // A zero radius, including the default, falls back to twice the letter size, and that also
        // sets the strip width.
        if (cornerRadius == 0) {
            cornerRadius = letterSize * 2;
        }
        // The TypedArray must be recycled once all values are read.
        typedArray.recycle();

    }

    private void initPaints() {
        letters = new ArrayList<>();
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        paint = new Paint();
        paint.setAntiAlias(true);
        selectedIndex = -1;
    }

    /**
     * 气泡动画
     *
     * @param targetFraction
     */
    private void animateTo(float targetFraction) {
        // One animator is reused. Canceling it and dropping old listeners first leaves a single
        // running animation and a single callback, so a new touch replaces the previous slide.
        if (animator == null) {
            animator = new ValueAnimator();
        }
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.setFloatValues(targetFraction);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedFraction = (float) animation.getAnimatedValue();
                // Reaching 1 means the bubble has fully slid in. If the latest touch landed on a
                // different valid letter, the selection is updated and onLetterChanged fires here
                // as well.
                if (animatedFraction == 1F) {
                    if (previousIndex != currentIndex && currentIndex >= 0 && currentIndex < letters.size()) {
                        selectedIndex = currentIndex;
                        if (letterChangeListener != null) {
                            letterChangeListener.onLetterChanged(letters.get(currentIndex), currentIndex);
                        }
                    }
                }
                // Redraws on every frame so drawBubble picks up the new fraction.
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获取触摸点在Y轴位置
        float y = event.getY();
        //获取X轴位置
        float x = event.getX();
        // Saved before currentIndex is recomputed, so MOVE can tell whether the finger crossed
        // into another letter.
        previousIndex = selectedIndex;
        // Converts touch Y into a letter index in proportion to the bar height inside the top
        // inset and padding. Example: inner height 520 with 26 letters maps y 100 below the inner
        // top to 5. The result can fall outside 0..size-1, so every use checks the range.
        currentIndex = (int) ((y - bounds.top - verticalPadding) / (bounds.bottom - bounds.top - verticalPadding * 2) * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press left of the strip, or above or below it, returns false, so this view
                // does not take the gesture and gets none of its later events.
                if (x < bounds.left || y < bounds.top || y > bounds.bottom) {
                    return false;
                }
                touchY = (int) y;
                // An out-of-range index, for example inside the padding, still starts the bubble
                // but selects nothing.
                if (currentIndex >= 0 && currentIndex < letters.size()) {
                    selectedIndex = currentIndex;
                    if (letterChangeListener != null) {
                        letterChangeListener.onLetterPressed(letters.get(currentIndex), currentIndex);
                    }
                }
                animateTo(1F);
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = (int) y;
                // Fires only when the index changed and is valid, so moving within one slot or off
                // the strip keeps the current selection.
                if (previousIndex != currentIndex && currentIndex >= 0 && currentIndex < letters.size()) {
                    selectedIndex = currentIndex;
                    if (letterChangeListener != null) {
                        letterChangeListener.onLetterChanged(letters.get(currentIndex), currentIndex);
                    }
                }
                invalidate();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel notify the listener, clear the selection so no bubble text is
                // drawn, and slide the bubble back out.
                if (letterChangeListener != null) {
                    letterChangeListener.onTouchReleased();
                }
                selectedIndex = -1;
                animateTo(0F);
                break;
        }
        // Every event other than a rejected press is consumed.
        return true;
    }

    /**
     * Inner strip height divided by 26, then multiplied by the letter count. Example: inner height
     * 520 with 20 letters gives 400. It needs bounds from a measure pass.
     */
    public float getItemHeight() {
        HttpLogger.d("过高？？？：：" + (bounds.bottom - bounds.top - verticalPadding * 2) / 26 * letters.size());

        return (bounds.bottom - bounds.top - verticalPadding * 2) / 26 * letters.size();
    }

    public float getLetterHeight() {
        return letterHeight;
    }

    /**
     * Returns height / 26 whatever the list holds; the list size appears only in the log line.
     */
    public float calcLetterHeight(float height) {
        HttpLogger.d("getHeight()" + ":::::::" + height + ",,,,,,过高？？？：：" + letters.size() * (height / 26) + ",,,,,,,,,,,mLetters.size():::" + letters.size());
        return height / 26;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bubble is drawn over the strip where they overlap, and the selected letter comes
        // last so it stays visible above both.
        drawLetters(canvas);
        drawBubble(canvas);
        drawSelectedLetter(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (bounds == null) {
            bounds = new RectF();
        }
        // Builds a right-aligned strip cornerRadius wide, inset by margin on the right, top and
        // bottom. Example: a 100 x 600 view with cornerRadius 28 and margin 6 gives left 66, right
        // 94, top 6, bottom 594.
        float startX = getMeasuredWidth() - cornerRadius - margin;
        float startY = margin;
        float stopX = getMeasuredWidth() - margin;
        float stopY = getMeasuredHeight() - margin;
        bounds.set(startX, startY, stopX, stopY);
        if (letterHeight == 0) {
            letterHeight = (bounds.bottom - bounds.top - verticalPadding * 2) / 26;
        }

    }

    /**
     * Replaces the contents of the existing list with the given items instead of keeping the
     * caller's list. letters is created in initPaints and not reassigned.
     */
    public void setDataList(List<String> list) {
        if (null != letters)
            letters.clear();
        letters.addAll(list);
        invalidate();

    }


    /**
     * //设置相应回调接口
     *
     * @param letterChangeListener
     */
    public void setOnLetterChangeListener(OnLetterChangeListener letterChangeListener) {
        // May be null; every callback site checks before calling.
        this.letterChangeListener = letterChangeListener;
    }

    /**
     * onLetterPressed fires on a press over a valid letter. onLetterChanged fires when a move, or
     * the end of the slide-in, lands on a different valid letter. onTouchReleased fires on up or
     * cancel.
     */
    public interface OnLetterChangeListener {
        /**
         * 手指滑动或者按在一个字母对应范围内(进来后调用此方法)
         *
         * @param letterName       字母名称
         * @param letterPositionin 字母位置
         */
        void onLetterChanged(String letterName, int letterPositionin);
        /**
         * 手指按在一个字母对应范围内(进来后调用此方法)
         *
         * @param letterName       字母名称
         * @param letterPosition 字母位置
         */
        void onLetterPressed(String letterName, int letterPosition);

        /**
         * 手指结束操作,释放手指的时候回调此方法
         */
        void onTouchReleased();

    }
}
