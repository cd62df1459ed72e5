/*
 * Draws a radar chart from two lists that are set separately: setStrData gives the labels, which
 * fix the number of axes, and setNumData gives the scores. Each setter stores its list and calls
 * invalidate, so onDraw runs again. onDraw draws the rings first, then the axes and labels, then
 * the score shape. The helpers angle and polygon place every point on the same angles, so the
 * rings and the shape line up.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar chart of the mental exam's dimensions: one axis per label, five rings, and the scores
 * as a filled shape, each score measured against the largest of them.
 */
public class RadarMapView extends View {

    /**
     * Each ring is drawn at ring / RINGS of the radius, so with 5 rings they sit at 20, 40, 60, 80
     * and 100 percent.
     */
    private static final int RINGS = 5;
    /**
     * Both lists start empty rather than null, so an onDraw before any setter sees zero labels and
     * returns.
     */
    private List<String> labels = new ArrayList<>();
    private List<Double> values = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarMapView(Context context) {
        this(context, null);
    }

    public RadarMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are multiplied by the screen density, so the line width of 1 and the text size of
        // 12 are in density-independent pixels; at density 3 the text is 36 pixels.
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#FFCCCCCC"));
        linePaint.setStrokeWidth(density);
        areaPaint.setColor(Color.parseColor("#800176CF"));
        textPaint.setColor(Color.parseColor("#FF333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStrData(List<String> labels) {
        // The list itself is stored, not a copy, so later changes to it show at the next redraw.
        this.labels = labels;
        invalidate();
    }

    public void setNumData(List<Double> values) {
        this.values = values;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = labels.size();
        // With fewer than three labels there is no polygon to draw, so nothing is drawn.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Three text heights are kept free around the chart for the labels; for example, a 300 by
        // 400 view with text size 36 gives a radius of 150 - 108 = 42 pixels.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 3;
        double max = 0;
        // max stays 0 when values is empty or when no score is above 0, and the shape is then
        // skipped.
        for (Double value : values) {
            max = Math.max(max, value);
        }
        for (int ring = 1; ring <= RINGS; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / RINGS, count, null, 0), linePaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            canvas.drawLine(cx, cy, x, y, linePaint);
            // Labels sit 1.5 text heights beyond each axis end, and ly adds half a text height so
            // the text is roughly centred on that point, because drawText places the baseline.
            float lx = cx + (float) ((radius + textPaint.getTextSize() * 1.5) * Math.cos(angle));
            float ly = cy + (float) ((radius + textPaint.getTextSize() * 1.5) * Math.sin(angle)) + textPaint.getTextSize() / 2;
            canvas.drawText(labels.get(i), lx, ly, textPaint);
        }
        // The shape needs at least one score per label and a positive max, and scores beyond count
        // are ignored; for example, scores 2, 4 and 8 put the points at 25, 50 and 100 percent of
        // the radius.
        if (max > 0 && values.size() >= count) {
            canvas.drawPath(polygon(cx, cy, radius, count, values, max), areaPaint);
        }
    }

    private static double angle(int index, int count) {
        // Starting at -PI/2 points the first axis straight up, since y grows downward on screen,
        // and the axes then go clockwise; with 4 labels the angles are -90, 0, 90 and 180 degrees.
        return -Math.PI / 2 + 2 * Math.PI * index / count;
    }

    /** The ring of the given radius, or with values the points at value / max of the radius. */
    private static Path polygon(float cx, float cy, float radius, int count, List<Double> values, double max) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            // A null values list means a ring; otherwise each point lies at radius * value / max
            // from the centre, for example 60 * 3 / 6 = 30.
            float r = values == null ? radius : (float) (radius * values.get(i) / max);
            float x = cx + (float) (r * Math.cos(angle(i, count)));
            float y = cy + (float) (r * Math.sin(angle(i, count)));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // close joins the last point back to the first, so both the outline and the fill are
        // complete.
        path.close();
        return path;
    }
}
