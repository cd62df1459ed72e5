/*
 * Draws the chart by hand in onDraw. setChartData stores the three series maps, which are keyed by
 * label, along with the label list and the tick list, then invalidates so the next draw uses them.
 * onDraw computes a plot box, draws a text value and a gridline for each tick and spaces the
 * labels evenly along the bottom. It then joins each series' points in label order, with a dot at
 * every point.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.com.jt11.trafficnews.R;

/**
 * The monthly chart of a region's figures: one line each for accidents, deaths and injuries over
 * the month labels, against the given y-axis ticks (the last one is the top of the chart).
 */
public class ChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Map<String, Integer>> series = new ArrayList<>();
    /**
     * Holds one color per series slot. onDraw indexes it by series position, so it relies on
     * setChartData always adding exactly three series.
     */
    private final int[] colors;
    private List<String> labels = new ArrayList<>();
    private List<Integer> ticks = new ArrayList<>();

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colors = new int[]{getResources().getColor(R.color.main2_color), getResources().getColor(R.color.colorD75D3D),
                getResources().getColor(R.color.colorF3BE5C)};
        // The stroke width is 3 dp converted to pixels, and onDraw also uses it as the dot radius.
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.GRAY);
    }

    public void setChartData(Map<String, Integer> accidents, Map<String, Integer> deaths, Map<String, Integer> injured,
                             List<String> labels, List<Integer> ticks) {
        // Clearing first keeps the list at exactly three series across repeated calls, which the
        // colors array requires.
        series.clear();
        series.add(accidents);
        series.add(deaths);
        series.add(injured);
        // The lists are kept by reference, not copied. They must be non-null, because onDraw calls
        // isEmpty on them.
        this.labels = labels;
        this.ticks = ticks;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no labels or no ticks there is nothing to place or scale, so nothing is drawn.
        if (labels.isEmpty() || ticks.isEmpty()) {
            return;
        }
        // left leaves room for four-digit tick text plus 8 px. bottom leaves one text line plus 8
        // px for the labels, and top leaves one text height.
        float left = textPaint.measureText("0000") + 8, bottom = getHeight() - textPaint.getTextSize() - 8, top = textPaint.getTextSize();
        float right = getWidth() - 8;
        // The last tick sets the scale, so it should be the largest. Math.max(1, ...) avoids
        // dividing by zero when it is 0 or negative. Example: with ticks 0, 50 and 100 and a box
        // from top 20 to bottom 220, tick 50 lands at y = 220 - 200 * 50 / 100 = 120.
        int max = Math.max(1, ticks.get(ticks.size() - 1));
        for (Integer tick : ticks) {
            float y = bottom - (bottom - top) * tick / max;
            canvas.drawText(String.valueOf(tick), 0, y, textPaint);
            // Gridlines use textPaint, so they are drawn gray and thin.
            canvas.drawLine(left, y, right, y, textPaint);
        }
        // With n labels the points are (right - left) / (n - 1) apart. A single label gets step 0
        // and sits at left.
        float step = labels.size() > 1 ? (right - left) / (labels.size() - 1) : 0;
        for (int i = 0; i < labels.size(); i++) {
            canvas.drawText(labels.get(i), left + step * i - textPaint.measureText(labels.get(i)) / 2, getHeight() - 4, textPaint);
        }
        for (int s = 0; s < series.size(); s++) {
            linePaint.setColor(colors[s]);
            float lastX = 0, lastY = 0;
            for (int i = 0; i < labels.size(); i++) {
                // A label missing from a series map counts as 0, so the line drops to the baseline
                // at that point.
                Integer value = series.get(s).get(labels.get(i));
                float x = left + step * i, y = bottom - (bottom - top) * (value == null ? 0 : value) / max;
                // The first point gets only a dot; each later point is also joined to the point
                // before it.
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, linePaint);
                }
                canvas.drawCircle(x, y, linePaint.getStrokeWidth(), linePaint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
