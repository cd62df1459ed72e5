/*
 * Draws a scrollable combined chart: for each label, two side-by-side bars scaled to the count
 * axis and a point on each of two polylines placed on the percentage axis, with count labels left
 * of the plot, percentage labels right of it and slanted labels below. setData stores the data and
 * reruns the onLayout computation of plot bounds, baseline and scroll limits. onDraw paints the
 * axes, then draws bars, lines and points in a layer whose left strip is cleared. Drags move
 * scrollOffset, which every drawing and hit-test method adds to item positions; a release runs a
 * tap test and an optional fling. The selection is kept in selectedIndex and reported to the
 * OnBarSelectListener, which must be set before touches arrive.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.com.jt11.trafficnews.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarAndLineChartView extends View {

    /**
     * Horizontal distance in pixels between neighbouring items; item i sits at scrollOffset +
     * itemSpacing * i. Defaults to 50dp and can be replaced by the second styleable attribute.
     */
    private int itemSpacing;

    private int axisColor ;
    private int strokeWidth;
    private int labelColor;
    private int labelTextSize;

    /**
     * Left and right x bounds of the plot, derived in onLayout from the widest count label and the
     * widest percentage label; items outside them get no x label, and the chart layer ends at
     * plotRight.
     */
    private int plotRight;
    private int plotLeft;
    private int highlightColor;
    /**
     * Y of the baseline, measured from the top of the view. Every value is mapped into the band
     * between plotHeight and 0.1 * plotHeight, since all scales multiply by 0.9.
     */
    private int plotHeight;

    /**
     * Vertical room reserved for the x labels: the larger of the height of "000" and the widest
     * label, because the labels are drawn rotated and their width then runs mostly vertically.
     */
    private float labelHeight;
    private Rect maxLabelRect;

    private Paint firstLinePaint;
    private Paint secondLinePaint;
    private Paint gridPaint;
    private Paint labelPaint;
    private int viewWidth;
    private int viewHeight;
    private int backgroundColor;

    /**
     * Gates only velocity tracking and the fling; drag scrolling in onTouchEvent depends instead
     * on whether the content is wider than the plot.
     */
    private boolean scrollable;
    /**
     * Largest allowed scrollOffset, equal to the starting offset, so the first item can never be
     * dragged right of its initial place.
     */
    private float scrollMax;
    /**
     * X of the first item; every item, line, point and hit box is positioned from it.
     */
    private float scrollOffset;
    /**
     * Smallest allowed scrollOffset, set in onLayout so that at the left end the last item stays
     * one spacing plus a tenth of the plot width left of the right edge.
     */
    private float scrollMin;

    private VelocityTracker velocityTracker;

    /**
     * lastX and lastY hold the latest move position; downX and downY start as the press position,
     * but downX is advanced to each move position while the chart is being dragged.
     */
    private float lastY;
    private float downY;
    private float lastX;
    private float downX;
    /**
     * Item order on the x axis; each label is also the key into the four value maps, so every
     * label needs an entry in each of them.
     */
    private List<String> labels=new ArrayList<>();
    /**
     * Count axis ticks from bottom to top; only the last entry scales the bars, so it is read as
     * the count maximum.
     */
    private List<Integer> countAxisValues=new ArrayList<>();
    /**
     * Percentage axis ticks from bottom to top; the point mapping reads the first entry as the
     * minimum and the last as the maximum, and picks its formula from their signs.
     */
    private List<Double> percentAxisValues=new ArrayList<>();
    private OnBarSelectListener listener;

    /**
     * Percentage values of the two lines, keyed by label.
     */
    private Map<String,Double> firstValues=new HashMap<>();
    private Map<String,Double> secondValues=new HashMap<>();

    /**
     * Bar counts of the two series, keyed by label; they are unboxed in arithmetic and listener
     * calls, so a label missing from a map fails there.
     */
    private Map<String,Integer> firstCounts=new HashMap<>();
    private Map<String,Integer> secondCounts=new HashMap<>();

    private Paint barPaint;
    private Paint tickPaint;
    /**
     * Selected item stored as index + 1, with 0 meaning none; drawPoints highlights item
     * selectedIndex - 1 on both lines.
     */
    private int selectedIndex = 0;
    /**
     * True while a fling animation runs; in that time onTouchEvent hands every event to the base
     * class.
     */
    private boolean animating=false;

    public BarAndLineChartView(Context context) {
        this(context, null);
    }

    /**
     * 处理用户点击事件
     *
     * @param event event
     */
    private void handleTap(MotionEvent event) {
        // Every tap starts by clearing any selection, so a tap that hits no point leaves nothing
        // selected.
        if (selectedIndex != 0) {
            listener.onClear();
            selectedIndex = 0;
            invalidate();
        }

        //第一个
        int range = dpToPx(15);
        // Hit boxes are squares with a 15dp half-width around each point, built from the same
        // scrollOffset the last frame was drawn with.
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < labels.size(); i++) {
            //线上点的X坐标
            float px = scrollOffset + itemSpacing * i;
            //第一个Y坐标
            double yy = 0;
            // Same mapping as drawPoints. With both signs on the axis, zero sits halfway up the
            // band: for plotHeight 400, an axis of -20..10 and a value of 5, yy = 400 - 360 * (2.5
            // + 5) / 10 = 130; a value of -10 gives 400 - 360 * (10 - 5) / 20 = 310. If no branch
            // matches, yy stays 0, the top of the view.
            if (percentAxisValues.get(percentAxisValues.size()-1)>0&&percentAxisValues.get(0)<0) {
                if (firstValues.get(labels.get(i)) >= 0) {
                    yy = plotHeight - plotHeight* 0.9f*(firstValues.get(labels.get(i))/2 + percentAxisValues.get(percentAxisValues.size()-1)/2) / percentAxisValues.get(percentAxisValues.size()-1);
                } else {
                    yy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)/2) - Math.abs(firstValues.get(labels.get(i))/2)) / Math.abs(percentAxisValues.get(0));
                }
            }else if (percentAxisValues.get(percentAxisValues.size()-1)==0&&percentAxisValues.get(0)<0){
                // With the axis ending at zero, the minimum lands on the baseline and zero at the
                // top of the band.
                yy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)) - Math.abs(firstValues.get(labels.get(i)))) / Math.abs(percentAxisValues.get(0));
            } else if (percentAxisValues.get(0)==0&&percentAxisValues.get(percentAxisValues.size()-1)>0){
                // With the axis starting at zero, the value scales linearly: half the maximum
                // lands 45% of plotHeight above the baseline.
                yy = plotHeight - plotHeight* 0.9f* firstValues.get(labels.get(i)) / percentAxisValues.get(percentAxisValues.size()-1);
            }

            //所有满足条件判定点击事件
            if (x >= px - range && x <= px + range && y >= yy - range && y <= yy + range) {
                // selectedIndex is always 0 here after the reset above, so the first hit passes
                // this check and selects its item, even when that item was selected before the
                // tap.
                if (selectedIndex != i + 1 ) {
                    selectedIndex = i + 1;
                    // Reports the tap x rather than the point x, a fixed y of a quarter of the
                    // view height, and both counts and both values of the hit label; return stops
                    // the search at the first hit.
                    listener.onSelect(x, viewHeight/4, labels.get(i),firstCounts.get(labels.get(i)),secondCounts.get(labels.get(i)),firstValues.get(labels.get(i)),secondValues.get(labels.get(i)));
                    invalidate();
                    return;
                }
            }
        }
        // Points on the second line are tested only when no point on the first line was hit, so
        // where the two overlap the first line wins.
        for (int i = 0; i < labels.size(); i++) {
            //线上点的X坐标
            float px = scrollOffset + itemSpacing * i;
            //第二个Y坐标
            double yyy = 0;
            if (percentAxisValues.get(percentAxisValues.size()-1)>0&&percentAxisValues.get(0)<0) {
                if (secondValues.get(labels.get(i))>= 0) {
                    yyy = plotHeight - plotHeight* 0.9f*(secondValues.get(labels.get(i))/2 + percentAxisValues.get(percentAxisValues.size()-1)/2) / percentAxisValues.get(percentAxisValues.size()-1);
                } else {
                    yyy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)/2) - Math.abs(secondValues.get(labels.get(i))/2)) / Math.abs(percentAxisValues.get(0));
                }
            }else if (percentAxisValues.get(percentAxisValues.size()-1)==0&&percentAxisValues.get(0)<0){
                yyy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)) - Math.abs(secondValues.get(labels.get(i)))) / Math.abs(percentAxisValues.get(0));
            } else if (percentAxisValues.get(0)==0&&percentAxisValues.get(percentAxisValues.size()-1)>0){
                yyy = plotHeight - plotHeight* 0.9f* secondValues.get(labels.get(i)) / percentAxisValues.get(percentAxisValues.size()-1);
            }

            //所有满足条件判定点击事件
            if (x >= px - range && x <= px + range && y >= yyy - range && y <= yyy + range) {
                if (selectedIndex !=  i + 1) {
                    selectedIndex = i + 1;
                    listener.onSelect(x, viewHeight/4, labels.get(i),firstCounts.get(labels.get(i)),secondCounts.get(labels.get(i)),firstValues.get(labels.get(i)),secondValues.get(labels.get(i)));
                    invalidate();
                    return;
                }

            }
        }
    }

    /**
     * dp -> px
     *
     * @param dp dp
     * @return int
     */
    private int dpToPx(int dp) {
        // Rounds half away from zero: 50dp at density 2.75 gives 137.5 + 0.5 = 138 after
        // truncation, and -50dp gives -138.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * 获取X轴滑动速度，单位为像素每秒
     *
     * @return 速度
     */
    private float getVelocity() {
        // Without a tracker, which is the case whenever scrolling is disabled, the velocity is 0.
        if (velocityTracker != null) {
            // 1000 makes the result pixels per second; a positive value means the finger moved
            // right.
            velocityTracker.computeCurrentVelocity(1000);
            return velocityTracker.getXVelocity();
        }
        return 0;
    }

    /**
     * drawBars
     *
     * @param canvas canvas
     */
    private void drawBars(Canvas canvas) {

        // Bars are drawn before the lines and points, so those end up on top.
        for (int i = 0; i < labels.size(); i++) {
            float px = scrollOffset + itemSpacing * i;
            // Bar height is count / last count axis value of 90% of plotHeight: with plotHeight
            // 400, count 50 and axis maximum 100, the height is 180 and the top sits at y 220.
            float firstHei = plotHeight* 0.9f * firstCounts.get(labels.get(i));
            double yy = plotHeight - firstHei / countAxisValues.get(countAxisValues.size()-1);
            barPaint.setColor(getResources().getColor(R.color.colorA7C1E3));
            // The first series' bar runs from 15dp left of the item x to one pixel short of it;
            // the second series mirrors it on the right, leaving a 2px gap.
            canvas.drawRect(px - dpToPx(15), (float) yy, px - 1, plotHeight, barPaint);

            float secondyHei = plotHeight* 0.9f * secondCounts.get(labels.get(i));
            double ySecondy = plotHeight - secondyHei / countAxisValues.get(countAxisValues.size()-1);
            barPaint.setColor(getResources().getColor(R.color.colorF3BE5C));
            canvas.drawRect(px + 1, (float) ySecondy, px + dpToPx(15), plotHeight, barPaint);

            // Four dashed vertical strokes at 12, 9, 6 and 3dp left of the item x decorate the
            // first series' bar, from just under its top to just above the baseline.
            int firstX = (int) px-dpToPx(12);
            for (int k = 0; k <4; k++) {
                Path path = new Path();
                path.moveTo(firstX, (int) yy+3);
                path.lineTo(firstX, plotHeight-2);
                canvas.drawPath(path, tickPaint);
                firstX+=dpToPx(3);
            }
        }
    }

    /**
     * drawLines
     *
     * @param canvas canvas
     */
    private void drawLines(Canvas canvas) {
        // Style, colour and dash are set again here because drawPoints and drawChart change this
        // same paint for fills and clearing on every frame.
        firstLinePaint.setStyle(Paint.Style.STROKE);
        firstLinePaint.setColor(getResources().getColor(R.color.colorA7C1E3));
        // One pixel on and eight off gives the first line a dotted look; the second line's paint
        // gets no dash.
        firstLinePaint.setPathEffect(new DashPathEffect(new float[]{1, 8}, 0));
        Path path = new Path();
        float px = scrollOffset + itemSpacing * 0;
        double yy = 0;
        if (percentAxisValues.get(percentAxisValues.size()-1) > 0 && percentAxisValues.get(0) < 0) {
            if (firstValues.get(labels.get(0))>= 0) {
                yy = plotHeight - plotHeight* 0.9f*(  firstValues.get(labels.get(0)) /2 + percentAxisValues.get(percentAxisValues.size()-1) /2) / percentAxisValues.get(percentAxisValues.size()-1);
            } else {
                yy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0) /2 )- Math.abs(firstValues.get(labels.get(0)) /2)) / Math.abs(percentAxisValues.get(0));
            }
        }else if (percentAxisValues.get(percentAxisValues.size()-1) == 0&&percentAxisValues.get(0)<0){
            yy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)) - Math.abs(firstValues.get(labels.get(0)))) / Math.abs(percentAxisValues.get(0));
        } else if (percentAxisValues.get(0) == 0&&percentAxisValues.get(percentAxisValues.size()-1)>0){
            yy = plotHeight - plotHeight* 0.9f* firstValues.get(labels.get(0)) / percentAxisValues.get(percentAxisValues.size()-1);
        }

        // The path starts at the first item, so labels must be non-empty; drawChart returns early
        // otherwise.
        path.moveTo(px, (float) yy);
        for (int i = 1; i < labels.size(); i++) {
            px = scrollOffset + itemSpacing * i;
            double yyy;
            if (percentAxisValues.get(percentAxisValues.size()-1) > 0 && percentAxisValues.get(0) < 0) {
                if (firstValues.get(labels.get(i)) >= 0) {
                    yyy = plotHeight - plotHeight* 0.9f*(  firstValues.get(labels.get(i)) /2 + percentAxisValues.get(percentAxisValues.size()-1) /2) / percentAxisValues.get(percentAxisValues.size()-1);
                } else {
                    yyy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0) /2 )- Math.abs(firstValues.get(labels.get(i)) /2)) / Math.abs(percentAxisValues.get(0));
                }
            }else if (percentAxisValues.get(percentAxisValues.size()-1) == 0&&percentAxisValues.get(0)<0){
                yyy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)) - Math.abs(firstValues.get(labels.get(i)))) / Math.abs(percentAxisValues.get(0));
            } else if (percentAxisValues.get(0) == 0&&percentAxisValues.get(percentAxisValues.size()-1)>0){
                yyy = plotHeight - plotHeight* 0.9f* firstValues.get(labels.get(i)) / percentAxisValues.get(percentAxisValues.size()-1);
            }else {
                // Axis ranges that match none of the three sign cases put the point at the top of
                // the view.
                yyy = 0;
            }
            path.lineTo(px, (float) yyy);
        }
        canvas.drawPath(path, firstLinePaint);

        // Style and colour are restored because the clearing step in drawChart leaves this paint
        // in FILL with the background colour.
        secondLinePaint.setStyle(Paint.Style.STROKE);
        secondLinePaint.setColor(getResources().getColor(R.color.colorF3BE5C));
        Path secondPath = new Path();
        float secondpx = scrollOffset + itemSpacing * 0;
        double secondyy = 0;
        if (percentAxisValues.get(percentAxisValues.size()-1) > 0 && percentAxisValues.get(0) < 0) {
            if (secondValues.get(labels.get(0))>= 0) {
                secondyy = plotHeight - plotHeight* 0.9f*(  secondValues.get(labels.get(0)) /2 + percentAxisValues.get(percentAxisValues.size()-1) /2) / percentAxisValues.get(percentAxisValues.size()-1);
            } else {
                secondyy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0) /2 )- Math.abs(secondValues.get(labels.get(0)) /2)) / Math.abs(percentAxisValues.get(0));
            }
        }else if (percentAxisValues.get(percentAxisValues.size()-1) == 0&&percentAxisValues.get(0)<0){
            secondyy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)) - Math.abs(secondValues.get(labels.get(0)))) / Math.abs(percentAxisValues.get(0));
        } else if (percentAxisValues.get(0)==0&&percentAxisValues.get(percentAxisValues.size()-1)>0){
            secondyy = plotHeight - plotHeight* 0.9f* secondValues.get(labels.get(0)) / percentAxisValues.get(percentAxisValues.size()-1);
        }
        secondPath.moveTo(secondpx, (float) secondyy);
        for (int i = 1; i < labels.size(); i++) {
            secondpx = scrollOffset + itemSpacing * i;
            double secondyyy;
            if (percentAxisValues.get(percentAxisValues.size()-1) > 0 && percentAxisValues.get(0) < 0) {
                if (secondValues.get(labels.get(i)) >= 0) {
                    secondyyy = plotHeight - plotHeight* 0.9f*(  secondValues.get(labels.get(i)) /2 + percentAxisValues.get(percentAxisValues.size()-1) /2) / percentAxisValues.get(percentAxisValues.size()-1);
                } else {
                    secondyyy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0) /2 )- Math.abs(secondValues.get(labels.get(i)) /2)) / Math.abs(percentAxisValues.get(0));
                }
            }else if (percentAxisValues.get(percentAxisValues.size()-1) == 0&&percentAxisValues.get(0)<0){
                secondyyy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)) - Math.abs(secondValues.get(labels.get(i)))) / Math.abs(percentAxisValues.get(0));
            } else if (percentAxisValues.get(0) == 0&&percentAxisValues.get(percentAxisValues.size()-1)>0){
                secondyyy = plotHeight- plotHeight* 0.9f* secondValues.get(labels.get(i)) / percentAxisValues.get(percentAxisValues.size()-1);
            }else {
                secondyyy = 0;
            }
            secondPath.lineTo(secondpx, (float) secondyyy);
        }
        canvas.drawPath(secondPath, secondLinePaint);
    }

    private void drawChart(Canvas canvas) {
        // With no labels nothing is drawn in the layer, which also keeps drawLines away from
        // labels.get(0).
        if (labels.size() <= 0) {
            return;
        }
        // The offscreen layer spans 0 to plotRight, so content scrolled past plotRight is cut off,
        // and the CLEAR drawing below erases only this layer, not the axes already on the canvas.
        int save = canvas.saveLayer(0, 0, plotRight, viewHeight, null, Canvas.ALL_SAVE_FLAG);
        //柱状图
        drawBars(canvas);
        //曲线
        drawLines(canvas);
        //点
        drawPoints(canvas);
        //遮盖左边Y轴
        firstLinePaint.setStyle(Paint.Style.FILL);
        firstLinePaint.setColor(backgroundColor);
        // CLEAR erases the layer's pixels in the strip left of plotLeft, so bars and lines
        // scrolled there vanish and the count labels drawn underneath stay readable.
        firstLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, plotLeft, viewHeight), firstLinePaint);
        // The xfermode is removed at once; otherwise the next frame's line and point drawing with
        // this paint would erase instead of paint.
        firstLinePaint.setXfermode(null);
        //遮盖左边Y轴
        secondLinePaint.setStyle(Paint.Style.FILL);
        secondLinePaint.setColor(backgroundColor);
        secondLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, plotLeft, viewHeight), secondLinePaint);
        secondLinePaint.setXfermode(null);

        // Composites the layer over the background and axes.
        canvas.restoreToCount(save);
    }

    /**
     * 绘制拐点
     *
     * @param canvas canvas
     */
    private void drawPoints(Canvas canvas) {

        // Point radius 3dp, highlight core 4dp and highlight halo 7dp.
        float rs = dpToPx(3);
        float lineWidth = dpToPx(4);
        float stint = dpToPx(7);

        for (int i = 0; i < labels.size(); i++) {
            float px = scrollOffset + itemSpacing * i;

            double yy = 0;
            if (percentAxisValues.get(percentAxisValues.size()-1) > 0 && percentAxisValues.get(0) < 0) {
                if (firstValues.get(labels.get(i)) >= 0) {
                    yy = plotHeight - plotHeight* 0.9f*(  firstValues.get(labels.get(i)) /2 + percentAxisValues.get(percentAxisValues.size()-1) /2) / percentAxisValues.get(percentAxisValues.size()-1);
                } else {
                    yy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0) /2 )- Math.abs(firstValues.get(labels.get(i)) /2)) / Math.abs(percentAxisValues.get(0));
                }
            }else if (percentAxisValues.get(percentAxisValues.size()-1) == 0&&percentAxisValues.get(0)<0){
                yy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)) - Math.abs(firstValues.get(labels.get(i)))) / Math.abs(percentAxisValues.get(0));
            } else if (percentAxisValues.get(0) == 0&&percentAxisValues.get(percentAxisValues.size()-1)>0){
                yy = plotHeight - plotHeight* 0.9f* firstValues.get(labels.get(i)) / percentAxisValues.get(percentAxisValues.size()-1);
            }

            // Replaces the 1-on-8-off dash that drawLines set on this paint before the circles are
            // drawn.
            firstLinePaint.setPathEffect(new DashPathEffect(new float[]{0, 0}, 0));
            //绘制点的“背景x2”

            if (i == selectedIndex - 1) {
                // The selected item gets a half-transparent orange halo and a solid orange core
                // beneath the normal point on the first line.
                firstLinePaint.setStyle(Paint.Style.FILL);
                firstLinePaint.setColor(Color.parseColor("#80FF9400"));
                canvas.drawCircle(px, (float) yy, stint, firstLinePaint);

                firstLinePaint.setColor(0xFFFF9400);
                canvas.drawCircle(px, (float) yy, lineWidth, firstLinePaint);
            }

            // Each point is a white disc outlined in the first line's colour.
            firstLinePaint.setStyle(Paint.Style.FILL);
            firstLinePaint.setColor(Color.WHITE);
            canvas.drawCircle(px, (float) yy, rs, firstLinePaint);
            firstLinePaint.setStyle(Paint.Style.STROKE);
            firstLinePaint.setColor(getResources().getColor(R.color.colorA7C1E3));
            canvas.drawCircle(px, (float) yy, rs, firstLinePaint);
        }

        for (int i = 0; i < labels.size(); i++) {
            float px = scrollOffset + itemSpacing * i;

            double yy = 0;
            if (percentAxisValues.get(percentAxisValues.size()-1) > 0 && percentAxisValues.get(0) < 0) {
                if (secondValues.get(labels.get(i)) >= 0) {
                    yy = plotHeight - plotHeight* 0.9f*(  secondValues.get(labels.get(i)) /2 + percentAxisValues.get(percentAxisValues.size()-1) /2) / percentAxisValues.get(percentAxisValues.size()-1);
                } else {
                    yy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0) /2 )- Math.abs(secondValues.get(labels.get(i)) /2)) / Math.abs(percentAxisValues.get(0));
                }
            }else if (percentAxisValues.get(percentAxisValues.size()-1) == 0&&percentAxisValues.get(0)<0){
                yy = plotHeight - plotHeight* 0.9f* (Math.abs(percentAxisValues.get(0)) - Math.abs(secondValues.get(labels.get(i)))) / Math.abs(percentAxisValues.get(0));
            } else if (percentAxisValues.get(0) == 0&&percentAxisValues.get(percentAxisValues.size()-1)>0){
                yy = plotHeight - plotHeight* 0.9f* secondValues.get(labels.get(i)) / percentAxisValues.get(percentAxisValues.size()-1);
            }else{
                yy=0;
            }

            // The selected point on the second line gets the same halo and core in blue.
            if (i == selectedIndex - 1) {
                secondLinePaint.setStyle(Paint.Style.FILL);
                secondLinePaint.setColor(Color.parseColor("#802D6EBB"));
                canvas.drawCircle(px, (float) yy, stint, secondLinePaint);

                secondLinePaint.setColor(0xFF2D6EBB);
                canvas.drawCircle(px, (float) yy, lineWidth, secondLinePaint);
            }



            // Points on the second line are filled and outlined in the same colour, so they appear
            // as solid dots.
            secondLinePaint.setStyle(Paint.Style.FILL);
            secondLinePaint.setColor(getResources().getColor(R.color.colorF3BE5C));
            canvas.drawCircle(px, (float) yy, rs, secondLinePaint);
            secondLinePaint.setStyle(Paint.Style.STROKE);
            secondLinePaint.setColor(getResources().getColor(R.color.colorF3BE5C));
            canvas.drawCircle(px, (float) yy, rs, secondLinePaint);
        }
    }

    /**
     * 绘制标记
     *
     * @param canvas canvas
     * @param px     px
     * @param py     py
     * @param d      d
     */
    private void drawMarker(Canvas canvas, float px, float py, int d) {
        // Draws a callout: a 6dp notch rising from (px, py) into a box 36dp wide and 18dp tall
        // above it, then writes d in white 14sp text centred in the box.
        int angle = dpToPx(6);
        int longl = dpToPx(18);

        Path polygon = new Path();
        polygon.moveTo(px, py);
        polygon.lineTo(px - angle, py - angle);
        polygon.lineTo(px - longl, py - angle);
        polygon.lineTo(px - longl, py - angle - longl);
        polygon.lineTo(px + longl, py - angle - longl);
        polygon.lineTo(px + longl, py - angle);
        polygon.lineTo(px + angle, py - angle);
        polygon.lineTo(px, py);
        // The shape uses whatever colour and style secondLinePaint holds at the time.
        canvas.drawPath(polygon, secondLinePaint);

        // Leaves secondLinePaint white with 14sp text; drawLines and drawPoints set colour and
        // style again but not the text size.
        secondLinePaint.setColor(Color.WHITE);
        secondLinePaint.setTextSize(spToPx(14));
        Rect r = measureText("" + d, secondLinePaint);
        // The baseline is placed half the leftover box height above the box bottom, with integer
        // halving of the pixel sizes.
        canvas.drawText("" + d, px - r.width() / 2, py - angle - (longl - r.height()) / 2, secondLinePaint);
    }

    /**
     * @param canvas canvas
     */
    @SuppressLint("NewApi")
    private void drawAxes(Canvas canvas) {
        // Length of the small tick drawn up from the baseline at each visible item.
        int graduationWidth = dpToPx(4);

        //左边y轴
        int countSpacing = (int) (plotHeight* 0.9f / (countAxisValues.size() - 1));
        // Count lines are evenly spaced over 90% of plotHeight, truncated to whole pixels:
        // plotHeight 400 and five values give a spacing of 90 and lines at 400, 310, 220, 130 and
        // 40, each shifted down by half the stroke width. With a single value only the baseline
        // line is drawn.
        for (int c = 0; c < countAxisValues.size(); c++) {
            gridPaint.setColor(getResources().getColor(R.color.coloreb));
            canvas.drawLine(plotLeft, plotHeight- countSpacing * c + strokeWidth/2, plotRight, plotHeight- countSpacing * c + strokeWidth/2, gridPaint);

            labelPaint.setColor(getResources().getColor(R.color.color51));
            // Axis labels use a fixed 6sp here, replacing the attribute-based text size set in
            // initPaints.
            labelPaint.setTextSize(spToPx(6));
            String m = countAxisValues.get(c) + "";
            Rect b = measureText(m, labelPaint);

            // Right-aligns each count label 2dp plus one stroke width left of plotLeft, vertically
            // centred on its grid line.
            canvas.drawText(m, 0, m.length(), plotLeft - strokeWidth- dpToPx(2) - b.width(), plotHeight- countSpacing * c + b.height() / 2, labelPaint);
        }

        // Percentage labels use the same even spacing, so the first entry sits at the baseline and
        // the last at the top of the band, matching the extremes of the point mapping.
        int percentSpacing = (int) (plotHeight* 0.9f / (percentAxisValues.size() - 1));
        for (int p = 0; p < percentAxisValues.size(); p++) {
            labelPaint.setColor(getResources().getColor(R.color.color51));
            labelPaint.setTextSize(spToPx(6));
            // Two decimals plus a percent sign, so 12.5 becomes "12.50%"; the format follows the
            // default locale.
            String m = String.format("%.2f", (percentAxisValues.get(p))) + "%";
            Rect b = measureText(m, labelPaint);


            // Left-aligned 2dp plus one stroke width right of plotRight.
            canvas.drawText(m, 0, m.length(), plotRight + strokeWidth + dpToPx(2), plotHeight- percentSpacing * p + b.height() / 2, labelPaint);
        }

        // This colour stays on gridPaint and is also used for the item ticks below.
        gridPaint.setColor(getResources().getColor(R.color.color9));
        canvas.drawLine(plotLeft, plotHeight+ strokeWidth/2, plotRight, plotHeight+ strokeWidth/2, gridPaint);

        for (int r = 0; r < labels.size(); r++) {
            //线上点的X坐标
            float px = scrollOffset + itemSpacing * r;

            //在左边Y轴右边绘制，右边Y轴左边绘制
            if (px < plotLeft || px > plotRight)
                continue;
            else {
                // Items outside the plot bounds get neither tick nor label; their bars and lines
                // are still drawn into the chart layer.
                labelPaint.setColor(getResources().getColor(R.color.color9a));
                labelPaint.setTextSize(spToPx(9));
                canvas.drawLine(px, plotHeight, px, plotHeight- graduationWidth, gridPaint);

                String label = labels.get(r);
                Rect bn = measureText(label, labelPaint);

                canvas.save();
                // The label is shifted down by labelHeight less 12dp, then rotated by 300 degrees,
                // i.e. 60 degrees counter-clockwise, about the start of its baseline, so it slants
                // up to the right.
                canvas.translate(0, labelHeight - dpToPx(12));
                canvas.rotate(300,px - bn.width() / 2,plotHeight + strokeWidth + dpToPx(2) + bn.height());
                canvas.drawText(label, 0, label.length(), px - bn.width() / 2, plotHeight + strokeWidth + dpToPx(2) + bn.height(), labelPaint);
                // Undoes the translation and rotation before the next label.
                canvas.restore();
            }
        }
    }

    /**
     * 计算文本宽高
     *
     * @param m m
     * @param paint p
     * @return Rect
     */
    private Rect measureText(String m, Paint paint) {
        // getTextBounds yields the bounds of the drawn glyphs, which can be narrower than the
        // advance width.
        Rect rect = new Rect();
        paint.getTextBounds(m, 0, m.length(), rect);
        return rect;
    }

    /**
     * 读取自定义属性
     *
     * @param context  ctx
     * @param attrs    attr
     * @param defStyle def
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Attributes come from the layout XML and the given default style; anything not present
        // keeps the default set in the constructor.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.BarAndLineChartView, defStyle, 0);
        // Only attributes actually present are visited.
        int N = ta.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = ta.getIndex(i);
            // getIndex returns the position within R.styleable.BarAndLineChartView, so these case numbers follow
            // that array's order.
            switch (attr) {
                case 0:
                    backgroundColor = ta.getColor(attr, backgroundColor);
                    break;
                case 1:
                    // Converting a pixel value with COMPLEX_UNIT_PX returns it unchanged, so the
                    // fallback is the current pixel value; getDimension converts the attribute to
                    // pixels and the cast truncates.
                    itemSpacing = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, itemSpacing, getResources().getDisplayMetrics()));
                    break;
                case 2:
                    scrollable = ta.getBoolean(attr, scrollable);
                    break;
                case 3:
                    highlightColor = ta.getColor(attr, highlightColor);
                    break;
                case 4:
                    axisColor = ta.getColor(attr, axisColor);
                    break;
                case 5:
                    strokeWidth = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, strokeWidth, getResources().getDisplayMetrics()));
                    break;
                case 6:
                    labelColor = ta.getColor(attr, labelColor);
                    break;
                case 7:
                    labelTextSize = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, labelTextSize, getResources().getDisplayMetrics()));
                    break;
            }
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        ta.recycle();
    }

    /**
     * init
     */

    private void initPaints() {
        //轴线的画笔
        gridPaint = new Paint();
        // These paints read strokeWidth, axisColor, labelTextSize and labelColor, so this must run
        // after readAttributes.
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setColor(axisColor);
        //X Y轴数字的画笔
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        // This size governs onLayout's measurements until drawAxes first changes it.
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setColor(labelColor);

        //第一个line的画笔
        firstLinePaint = new Paint();
        firstLinePaint.setAntiAlias(true);
        firstLinePaint.setStrokeWidth(dpToPx(1));
        firstLinePaint.setStrokeCap(Paint.Cap.ROUND);
        firstLinePaint.setColor(getResources().getColor(R.color.colorA7C1E3));
        firstLinePaint.setStyle(Paint.Style.STROKE);

        //第二个line的画笔
        secondLinePaint = new Paint();
        secondLinePaint.setAntiAlias(true);
        secondLinePaint.setStrokeWidth(dpToPx(1));
        secondLinePaint.setStrokeCap(Paint.Cap.ROUND);
        secondLinePaint.setColor(getResources().getColor(R.color.colorF3BE5C));
        secondLinePaint.setStyle(Paint.Style.STROKE);

        //bar的画笔

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(getResources().getColor(R.color.colorA7C1E3));
        barPaint.setStrokeWidth(dpToPx(2));
        barPaint.setStrokeCap(Paint.Cap.ROUND);


        //tick的画笔

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(getResources().getColor(R.color.color405A7C));
        tickPaint.setStrokeWidth(dpToPx(1));
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 1 on and 7 off, shifted by a phase of 10.
        tickPaint.setPathEffect(new DashPathEffect(new float[]{1, 7}, 10));
    }

    /**
     * 跟踪滑动速度
     *
     * @param event e
     */
    private void trackVelocity(MotionEvent event) {
        // When scrolling is off no tracker is created, so getVelocity returns 0.
        if (!scrollable) {
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event of the gesture, the press included, is fed in so the velocity reflects the
        // final movement.
        velocityTracker.addMovement(event);
    }

    /**
     * release
     */
    private void releaseVelocityTracker() {
        // recycle hands the tracker back to the framework; nulling it makes the next gesture
        // obtain a fresh one.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 开始fling动画
     */
    private void startFling() {
        // Returns before reading the velocity, so no animation runs when scrolling is off.
        if (!scrollable) {
            return;
        }

        final float velocity = getVelocity();
        float duration;
        // The travel distance grows with speed, up to the whole scroll range at 10000 px/s, and
        // the duration is that fraction of one second: range 600 and velocity -2500 give 150 px
        // over 250 ms, moving left.
        if (Math.abs(velocity) < 10000) {
            duration = ((scrollMax - scrollMin)) * Math.abs(velocity) / 10000;
        } else {
            duration = (scrollMax - scrollMin);
        }

        // The animator counts distance rather than time; the deceleration makes later frames cover
        // less.
        ValueAnimator animator = ValueAnimator.ofFloat(0, duration);
        animator.setDuration((long) (duration / (scrollMax - scrollMin) * 1000));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // The animated value is the distance covered since the start; each frame moves by its
            // growth since the previous frame.
            private float covered;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float d = (float) valueAnimator.getAnimatedValue() - covered;
                covered += d;
                //负方向
                if (velocity < 0 && scrollOffset > scrollMin) {
                    // A leftward fling moves toward scrollMin and stops exactly on it; once a
                    // limit is reached, the remaining frames change nothing.
                    if (scrollOffset - d <= scrollMin) {
                        scrollOffset = scrollMin;
                    } else {
                        scrollOffset -= d;
                    }
                } else if (velocity > 0 && scrollOffset < scrollMax) {
                    if (scrollOffset + d >= scrollMax) {
                        scrollOffset = scrollMax;
                    } else {
                        scrollOffset += d;
                    }
                }
                // Redraws every frame, even after clamping.
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // animating stays true from start to end or cancel, which makes onTouchEvent pass
                // new gestures to the base class during the fling.
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The fling starts after handleTap has already used the offset from before the fling.
        animator.start();
    }

    /**
     * sp -> px
     *
     * @param sp sp
     * @return result
     */
    private int spToPx(int sp) {
        // Same half-away-from-zero rounding as dpToPx, but with the scaled density, so the user's
        // font scale applies.
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity * sp + (sp >= 0 ? 1 : -1) * 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Axes are painted straight onto the canvas before the chart layer is composited over
        // them.
        canvas.drawColor(backgroundColor);
        drawAxes(canvas);
        drawChart(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Plot bounds and scroll limits are recomputed when the layout changes, and by setData for
        // its new data.
        if (changed) {
            // Sizes are read from the view at this moment; a call from setData before the first
            // layout sees zero.
            viewWidth = getWidth();
            viewHeight = getHeight();
            int padding = dpToPx(2);//X轴文本上下padding
            int margin = dpToPx(3);//X轴文本离线的距离

            // Widths are measured with labelPaint's current text size, which after drawAxes has
            // run is whatever size it last set; "000" gives a minimum width.
            float maxLabelWidth = measureText("000", labelPaint).width();
            for (int i = 0; i < countAxisValues.size(); i++) {
                String m = countAxisValues.get(i) + "";
                float w = measureText(m, labelPaint).width();
                if (w > maxLabelWidth) {
                    maxLabelWidth = w;
                }
            }

            // Room for the widest count label, padding on both sides and the axis stroke.
            plotLeft = (int) (maxLabelWidth+ padding + padding + strokeWidth);

            float maxPercentWidth = measureText("000", labelPaint).width();
            for (int p = 0; p < percentAxisValues.size(); p++) {
                String m = String.format("%.2f", (percentAxisValues.get(p))) + "%";
                float w = measureText(m, labelPaint).width();
                if (w > maxPercentWidth) {
                    maxPercentWidth = w;
                }
            }
            // Mirrors plotLeft for the percentage labels at the right edge.
            plotRight = (int) (viewWidth - (maxPercentWidth + padding + padding + strokeWidth));

            //最大的label
            maxLabelRect = measureText("000", labelPaint);
            // Starts with the height of "000" and grows to the width of the widest label.
            labelHeight = maxLabelRect.height();

            for (int x = 0; x < labels.size(); x++) {

                Rect b = measureText(labels.get(x) + "", labelPaint);
                if (b.width() > labelHeight)
                    labelHeight = b.width();
                if (b.width() > maxLabelRect.width())
                    maxLabelRect = b;
            }

            //plot height
            plotHeight = (int) (viewHeight - padding - labelHeight - margin - strokeWidth);

            // The first item starts one spacing right of plotLeft; each layout change or setData
            // call resets the scroll to this position.
            scrollOffset = itemSpacing + plotLeft;
            // Example: width 1000, plotLeft 60, plotRight 940, spacing 150 and 10 labels give
            // scrollMin 1000 - 88 - 1500 = -588, where the last item sits at -588 + 1350 = 762.
            scrollMin = viewWidth -  (plotRight - plotLeft) * 0.1f - itemSpacing * labels.size();
            scrollMax = scrollOffset;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During a fling, events go to the base class and none of the dragging or tap handling
        // below runs.
        if (animating) {
            return super.onTouchEvent(event);
        }

        // Claims the gesture from scrolling parents at once; release, cancel or a mainly vertical
        // move hands it back.
        getParent().requestDisallowInterceptTouchEvent(true);

        trackVelocity(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The press is always taken, so its moves and release reach this view. The checks
                // below would compare it with lastX and lastY of the previous gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                lastX = event.getX();
                lastY = event.getY();

                // Dragging scrolls only when the items take more room than the plot; otherwise
                // moves change nothing here.
                if (itemSpacing * labels.size() > plotRight - plotLeft) {
                    // Every scrolling move clears the selection and notifies the listener, so the
                    // listener must already be set.
                    listener.onClear();
                    selectedIndex = 0;
                    // deltaX is measured from the previous move, since downX moves along with the
                    // finger; the offset is then clamped to the range scrollMin to scrollMax.
                    float deltaX = event.getX() - downX;
                    downX = event.getX();
                    if (scrollOffset + deltaX < scrollMin) {
                        scrollOffset = scrollMin;
                    } else if (scrollOffset + deltaX > scrollMax) {
                        scrollOffset = scrollMax;
                    } else {
                        scrollOffset += deltaX;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The tap test runs on every release, including the end of a drag, so a drag that
                // ends within 15dp of a point selects it.
                handleTap(event);
                startFling();
                // Lets parents intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                releaseVelocityTracker();
                break;
            default:
                break;
        }

        // Runs after every event except the press. After a scrolling move, downX equals lastX, so
        // this fires only when the last non-scrolling move strayed more than 10px horizontally
        // from the press, and it keeps the parent from intercepting.
        if (Math.abs(downX - lastX) > 10f || Math.abs(lastX - downX) > 10f) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        // A vertical drift of more than 50px lets the parent intercept again, so a surrounding
        // vertical scroller can take over.
        if(Math.abs(downY - lastY) > 50f || Math.abs(lastY - downY) > 50f){
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public interface OnBarSelectListener{
        /**
         * Receives the tap x, a y of a quarter of the view height, the label, then the entries
         * from firstCounts, secondCounts, firstValues and secondValues, in that order.
         */
        void onSelect(float xAxis, float yAxis, String labels, int count, int personNum, double money1, double money2);
        /**
         * Called when a tap starts while an item is selected, and on every scrolling move.
         */
        void onClear();
    }

    public BarAndLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarAndLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults are set before readAttributes so that absent attributes fall back to them.
        itemSpacing = dpToPx(50);
        axisColor = 0xFFE2E2E2;
        strokeWidth = dpToPx(1);
        labelColor = 0xFF7E7E7E;
        labelTextSize = spToPx(9);
        highlightColor = 0xFF02BBB7;
        backgroundColor = 0xFFFFFFFF;
        scrollable = false;
        readAttributes(context, attrs, defStyle);
        // Paints are built last because they read the final attribute values.
        initPaints();
    }


    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    public void setOnItemClickListener(OnBarSelectListener listener) {
        this.listener = listener;
    }

    public void setData(Map<String,Double> firstValues,
                     Map<String,Double> secondValues,
                     Map<String,Integer> firstCounts,
                     Map<String,Integer> secondCounts,
                     List<String> labels,
                     List<Integer> countAxisValues,
                     List<Double> percentAxisValues) {
        // The maps and lists are stored by reference, so later changes by the caller show up on
        // the next draw but do not redo the layout.
        this.firstValues = firstValues;
        this.secondValues = secondValues;
        this.firstCounts = firstCounts;
        this.secondCounts = secondCounts;
        this.labels = labels;
        this.countAxisValues = countAxisValues;
        this.percentAxisValues = percentAxisValues;
        // Calling onLayout directly with changed set to true recomputes bounds and limits for the
        // new labels and resets the scroll to the start.
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }
}
