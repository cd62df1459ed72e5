/*
 * Draws a white rounded card behind its children, inset on every side by the shadow radius, with a
 * faint shadow cast slightly downward; the equal padding keeps the children inside the card.
 */
package cn.com.jt11.trafficnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A white card with rounded corners and a soft shadow round its content. */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final float shadowRadius;
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        shadowRadius = 6 * density;
        cornerRadius = 6 * density;
        // FrameLayout skips onDraw by default, so without this the card would never be drawn.
        setWillNotDraw(false);
        // On hardware-accelerated views before API 28, a shadow layer on shapes is drawn only in
        // software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadowRadius, 0, shadowRadius / 3, Color.parseColor("#33000000"));
        int pad = (int) shadowRadius;
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: at density 2 the inset is 12 px, so a 200 px wide view gets a card from 12 to
        // 188 px.
        card.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        canvas.drawRoundRect(card, cornerRadius, cornerRadius, paint);
    }
}
