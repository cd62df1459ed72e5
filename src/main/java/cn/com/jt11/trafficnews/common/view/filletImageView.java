/*
 * An ImageView that clips its drawing to a rectangle with rounded corners, using the size captured
 * at each layout.
 */
package cn.com.jt11.trafficnews.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class filletImageView extends ImageView {
    /**
     * Both are 0 until the first layout, so nothing is clipped before then.
     */
    float width, height;

    public filletImageView(Context context) {
        this(context, null);
    }

    public filletImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public filletImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // clipPath is not hardware accelerated before API 18, hence the software layer on older
        // devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner size in canvas pixels; clipping happens only when both sides exceed it.
        int dp = 12;//圆角的大小
        if (width > dp && height > dp) {
            Path path = new Path();
            // Traced clockwise from (12,0). Each quadTo uses the corner point as its control
            // point, so the corners are quadratic curves. For a 100 by 60 view, the straight top
            // edge runs from x 12 to 88 and the right edge from y 12 to 48.
            path.moveTo(dp, 0);
            path.lineTo(width - dp, 0);
            path.quadTo(width, 0, width, dp);
            path.lineTo(width, height - dp);
            path.quadTo(width, height, width - dp, height);
            path.lineTo(dp, height);
            path.quadTo(0, height, 0, height - dp);
            path.lineTo(0, dp);
            path.quadTo(0, 0, dp, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }
}
