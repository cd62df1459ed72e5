/*
 * Clips an ImageView's drawing to a rectangle with corners rounded by 12 pixels. onLayout records
 * the view's size, and onDraw uses that size to build the clip path before the image is drawn, so
 * nothing is clipped until the first layout has run.
 */
package cn.com.jt11.trafficnews.plugins.safety.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 绘制圆角的imageview
 */
@SuppressLint("AppCompatCustomView")
public class FilletImageView extends ImageView {

    public FilletImageView(Context context) {
        this(context, null);
    }

    public FilletImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Canvas.clipPath is not supported under hardware acceleration below API 18, so older
        // devices draw this view in a software layer.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
    float viewWidth,viewHeight;

    @Override
    protected void onDraw(Canvas canvas) {
        // Each corner takes 12 pixels on both axes. For a 100 by 60 view the straight edges run
        // from 12 to 88 and from 12 to 48, while a side of 12 or less skips clipping and draws
        // square corners.
        if (viewWidth > 12 && viewHeight > 12) {
            Path path = new Path();
            path.moveTo(12, 0);
            path.lineTo(viewWidth - 12, 0);
            path.quadTo(viewWidth, 0, viewWidth, 12);
            path.lineTo(viewWidth, viewHeight - 12);
            path.quadTo(viewWidth, viewHeight, viewWidth - 12, viewHeight);
            path.lineTo(12, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - 12);
            path.lineTo(0, 12);
            path.quadTo(0, 0, 12, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
