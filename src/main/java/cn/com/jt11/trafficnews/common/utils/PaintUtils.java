package cn.com.jt11.trafficnews.common.utils;

import android.graphics.Paint;
import android.text.TextPaint;

/** Text placement for views that draw their own letters. */
public class PaintUtils {

    /**
     * The baseline that centres text of the given size on centerY. The paint's own size is left as
     * it was.
     */
    public static float getCenterBaselineYWithSize(float centerY, TextPaint paint, int textSize) {
        float oldSize = paint.getTextSize();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        paint.setTextSize(oldSize);
        return centerY - (fm.ascent + fm.descent) / 2F;
    }
}
