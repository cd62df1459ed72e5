/*
 * Draws its text rotated about the view's center by a set number of degrees and makes itself
 * square. The angle comes from the first styleable attribute or from setmDegrees, which redraws.
 * onDraw shifts the canvas by the left and top padding, rotates it, lets TextView draw, then
 * restores the canvas.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

/**
 * 描述:按指定角度斜排绘制文字的TextView
 */
@SuppressLint("AppCompatCustomView")
public class LeanTextView extends TextView {
    private int degrees;

    public LeanTextView(Context context) {
        // This path neither centers gravity nor reads attributes, so the angle stays 0 until
        // setmDegrees.
        super(context, null);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        setGravity(Gravity.CENTER);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LeanTextView);

        degrees = a.getDimensionPixelSize(0, 0);

        a.recycle();
    }

    public int getmDegrees() {
        return degrees;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        canvas.rotate(degrees, getWidth() / 2F, getHeight() / 2F);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is replaced by the measured width, so the view is square whatever the height
        // spec.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public void setmDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }
}
