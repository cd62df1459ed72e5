/*
 * Holds one province's outline as a Path, paints it onto a canvas and tests touch points against
 * it. draw() paints the shape either in a fixed highlight style or in the province's own fill
 * color, then writes a name label near the center of the path's bounds. contains() turns the same
 * path into a Region to test a point. Both methods recompute the shared bounds rectangle from the
 * path on every call, so it needs no setup beforehand. Name, abbreviation, alias and fill color
 * are plain settable attributes.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

public class ProvincePath {

    /**
     * 地图的路径
     */
    private final Path path;


    /**
     * 填充的颜色
     */
    private int fillColor;


    /**
     * 省份的名称
     */
    private String provinceName;


    /**
     * 省份的缩写
     */
    private String abbreviation;


    /**
     * 区域的 边界
     */
    private final RectF bounds;

    private String alias;

    public ProvincePath(Path mPath, String name) {
        this.path = mPath;
        this.provinceName = name;
        // This single rectangle is reused: each draw() and contains() call overwrites it with the
        // path's current bounds.
        bounds = new RectF();
    }


    public String getAlias() {
        return alias;
    }


    /**
     * 绘制图形
     *
     * @param isFill 是否填充颜色
     */
    public void draw(Canvas canvas, Paint mPaint, boolean isFill, String provinceName, Paint mProvinceNamePaint, float textWidth, float textHeight) {
        //绘制路径
        if (isFill) {
            // The fill branch first clears any shadow the other branch left on the shared paint.
            // It fills the path in a fixed color, then strokes it 1 px wide in white so the
            // outline stays visible.
            mPaint.clearShadowLayer();
            mPaint.setStrokeWidth(1.0f);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#A2D8DF"));
            canvas.drawPath(path, mPaint);

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPath(path, mPaint);


        } else {
            // This branch draws the path twice: first filled in black with a shadow layer, then
            // again in this province's fillColor with the shadow cleared. The second pass covers
            // the black fill.
            mPaint.setStrokeWidth(2.0f);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setShadowLayer(8.0f, 0.0f, 0.0f, 0x00FFFFFF);

            canvas.drawPath(path, mPaint);

            mPaint.clearShadowLayer();
            mPaint.setColor(fillColor);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(2.0f);

            canvas.drawPath(path, mPaint);
        }

        //计算path的长方形区域,在中心附近写入省份名称
        if (provinceName.equals("香港")) {
            // Labels use the provinceName argument, not the field, and are drawn at the bounds
            // center shifted by a fixed per-name pixel offset. For bounds spanning 100 to 200
            // across and 50 to 150 down, offsets of -10 and +10 put the text at (140, 110).
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() + 13, bounds.centerY() + 10, mProvinceNamePaint);
        } else if (provinceName.equals("澳门")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() - 10, bounds.centerY() + 10, mProvinceNamePaint);
        } else if (provinceName.equals("内蒙古")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() + 40, bounds.centerY() + 45, mProvinceNamePaint);
        } else if (provinceName.equals("黑龙江")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX(), bounds.centerY() + 40, mProvinceNamePaint);
        } else if (provinceName.equals("河北")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() - 25, bounds.centerY() + 15, mProvinceNamePaint);
        } else if (provinceName.equals("山西")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() - 10, bounds.centerY(), mProvinceNamePaint);
        } else if (provinceName.equals("安徽")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() - 10, bounds.centerY(), mProvinceNamePaint);
        } else if (provinceName.equals("江西")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() - 15, bounds.centerY(), mProvinceNamePaint);
        } else if (provinceName.equals("湖南")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() - 10, bounds.centerY(), mProvinceNamePaint);
        } else if (provinceName.equals("陕西")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() - 10, bounds.centerY() + 30, mProvinceNamePaint);
        } else if (provinceName.equals("河南")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() - 10, bounds.centerY(), mProvinceNamePaint);
        } else if (provinceName.equals("天津")) {
            this.path.computeBounds(bounds, true);
            canvas.drawText(provinceName, bounds.centerX() - 5, bounds.centerY() + 5, mProvinceNamePaint);
        } else {
            this.path.computeBounds(bounds, true);
            // Any name not matched above is drawn at the unshifted center, (150, 100) in the same
            // example.
            canvas.drawText(provinceName, bounds.centerX(), bounds.centerY(), mProvinceNamePaint);
        }
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getProvinceName() {
        return provinceName;
    }


    /**
     * 判断点是否在路径里面
     */
    //region这个对象用于存储path的区域
    public boolean contains(float x, float y) {
        //region区域对象

        this.path.computeBounds(bounds, true);

        // The point is tested against the path's filled shape, not just its bounding box. setPath
        // makes the region the part of the path that lies inside a clip built from the bounds
        // truncated to ints. The point is truncated too, so (10.9, 5.2) is tested as pixel (10,
        // 5). A new Region is built on every call.
        Region region = new Region();
        region.set(new Region((int) bounds.left
                , (int) bounds.top
                , (int) bounds.right
                , (int) bounds.bottom));
        region.setPath(this.path, new Region((int) bounds.left
                , (int) bounds.top
                , (int) bounds.right
                , (int) bounds.bottom));
        return region.contains((int) x, (int) y);
    }


    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
