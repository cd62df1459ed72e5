/*
 * Draws a map of provinces from the path elements of the raw XML resource vector_china and reports
 * taps on them. A background task parses each path's pathData and name into a ProvincePath, colors
 * it from the matching accident data, and grows a bounding box around all the paths. It then
 * publishes the list and the box under the view's lock and asks the main thread to lay out again.
 * onMeasure turns the box into one scale factor; onDraw draws with it and onTouchEvent divides by
 * it before hit-testing. A listener must be set before the first touch, because selectRegionAt
 * calls it without a null check.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.PathParser;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.data.StatisticsTopBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Clickable map of China built from the path data of a vector resource;
 * each province is filled with a color chosen by its accident count.
 */
public class MyMapView extends View {
    /**
     * Six bucket colors, picked in loadTask by accident-count thresholds 5, 10, 20, 50 and 100;
     * resources are usable here because field initializers run after the View constructor.
     */
    private final int[] fillColors = {
            getResources().getColor(R.color.colorFBF4F0),//事故首级值
            getResources().getColor(R.color.colorF6DFD3),//事故二级值
            getResources().getColor(R.color.colorECB9A2),//事故三级值
            getResources().getColor(R.color.colorE49274),//事故四级值
            getResources().getColor(R.color.colorDD7053),//事故莫级值
            getResources().getColor(R.color.colorD75D3D)//事故末级值
    };
    private Context context;
    /**
     * Union of all path bounds in the vector's own coordinates; null until a load finishes, so
     * scale stays 1.0 until then.
     */
    private volatile RectF bounds;
    private float scale = 1.0F;
    /**
     * Replaced as a whole by loadTask rather than edited in place, so a draw or touch on the main
     * thread walks one complete list.
     */
    private volatile List<ProvincePath> regions;
    private Paint fillPaint;
    private float touchX;
    private float touchY;
    private RegionClickListener listener;
    private ProvincePath selectedRegion;
    private Paint textPaint;
    /**
     * Written only inside synchronized(this), matching the check in loadTask that throws away
     * stale results.
     */
    volatile List<StatisticsTopBean.DataBean.AccidentIndexVoBean.AccidentProvinceCityVoListBean> provinceData;

    public MyMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * x and y are in path coordinates; the raw screen touchX/touchY go to the listener instead.
     */
    private void selectRegionAt(float x, float y) {
        if (regions == null)
            return;

        ProvincePath selectedRegion = null;
        // Without a break the last matching region wins, so where paths overlap the later one in
        // the XML is chosen.
        for (ProvincePath region : regions) {
            if (region.contains(x, y))
                selectedRegion = region;
        }

        if (selectedRegion != null) {
            this.selectedRegion = selectedRegion;
            postInvalidate();
            // Abbreviation holds the accident count and alias the death count as strings; regions
            // with no data report "0" for both.
            listener.onRegionClick(this.selectedRegion.getProvinceName(),
                    this.selectedRegion.getAbbreviation() == null ? "0" : this.selectedRegion.getAbbreviation(),
                    this.selectedRegion.getAlias() == null ? "0" : this.selectedRegion.getAlias(), touchX, touchY);
        } else {
            listener.onRegionDeselected();
            this.selectedRegion = null;
            postInvalidate();
        }
    }

    private void init(Context context) {
        this.context = context;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        textPaint = new Paint();
        // The raw setTextSize value is in pixels, not scaled for density.
        textPaint.setTextSize(16);
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);

        regions = new ArrayList<>();
        // The first load runs before any setData, so provinceData is null and every region starts
        // white.
        new Thread(loadTask).start();
        // load initially

    }

    /**
     * Scales a length designed for a 1280x1920 screen by the smaller of the two ratios: on
     * 1080x1920, xs is 0.84375 and ys is 1.0, so 100 becomes 84.
     */
    public static int scaleForScreen(int x, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float xs = metrics.widthPixels / 1280.0F;
        float ys = metrics.heightPixels / 1920.0F;
        float s = Math.min(xs, ys);
        x = Math.round(x * s);
        return x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (regions != null) {
            canvas.save();
            canvas.scale(scale, scale);
            for (ProvincePath region : regions) {
                region.draw(canvas, fillPaint, region == selectedRegion, region.getProvinceName(), textPaint, touchX, touchY);
            }
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        if (bounds != null) {
            // The scale fits the width only, e.g. a 1080 px view over bounds 540 wide gives 2.0;
            // height is ignored, so a tall map can run past h.
            scale = (float) ((double) w / (double) bounds.width());
        }

        // Both sizes are taken from the specs whatever their mode, so wrap_content gets the
        // parent's full available size.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Kept in screen pixels for the listener and for draw; only the hit test works in
        // scaled-down coordinates.
        touchX = event.getX();
        touchY = event.getY();
        selectRegionAt(event.getX() / scale, event.getY() / scale);
        // make selectRegionAt() work with the onDraw() drawing coordinates

        return super.onTouchEvent(event);
    }

    public void setData(List<StatisticsTopBean.DataBean.AccidentIndexVoBean.AccidentProvinceCityVoListBean> data) {

        synchronized (this) {
            provinceData = data;
        }

        // Each call starts its own thread; an earlier load that is still running discards its
        // result once it sees the newer data.
        new Thread(loadTask).start();

        // This redraws the current regions; the recolored ones arrive later through the
        // main-thread post in loadTask.
        postInvalidate();
    }

    public void setOnItemClickListener(RegionClickListener listener) {
        this.listener = listener;
    }

    public interface RegionClickListener {
        void onRegionClick(String name, String abbriviation, String alias, float x, float y);

        void onRegionDeselected();
    }

    Runnable loadTask = new Runnable() {

        @Override
        public void run() {
            // Snapshot read once so the whole parse uses one data list and can later be compared
            // with the field by identity.
            final List<StatisticsTopBean.DataBean.AccidentIndexVoBean.AccidentProvinceCityVoListBean> provinceData = MyMapView.this.provinceData;
            InputStream is = context.getResources().openRawResource(R.raw.vector_china);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document dom = builder.parse(is);
                Element root = dom.getDocumentElement();
                NodeList items = root.getElementsByTagName("path");
                List<ProvincePath> plist = new ArrayList<>();
                // -1 means unset, so a real edge exactly at -1 would be replaced by the next
                // path's value.
                float left = -1, top = -1, right = -1, bottom = -1;
                for (int i = 0; i < items.getLength(); i++) {
                    Element elementatIndex = (Element) items.item(i);
                    String pathData = elementatIndex.getAttribute("android:pathData");
                    String provinceName = elementatIndex.getAttribute("android:name");
                    Path path = PathParser.createPathFromPathData(pathData);
                    ProvincePath region = new ProvincePath(path, provinceName);

                    if (provinceData != null) {
                        for (int j = 0; j < provinceData.size(); j++) {
                            // A name matches if it is equal to the path's name or contains it;
                            // break keeps the first matching entry.
                            if (provinceData.get(j).getName().equals(provinceName) || provinceData.get(j).getName().contains(provinceName)) {
                                region.setAbbreviation(provinceData.get(j).getAccidentCount() + "");
                                region.setAlias(provinceData.get(j).getDeathCount() + "");
                                // For example, 12 accidents fail the <5 and <10 tests and pass
                                // <20, giving fillColors[2].
                                if (provinceData.get(j).getAccidentCount() < 5) {
                                    region.setFillColor(fillColors[0]);// < 5
                                } else if (provinceData.get(j).getAccidentCount() < 10) {
                                    region.setFillColor(fillColors[1]);// 5-9
                                } else if (provinceData.get(j).getAccidentCount() < 20) {
                                    region.setFillColor(fillColors[2]);// 10-19
                                } else if (provinceData.get(j).getAccidentCount() < 50) {
                                    region.setFillColor(fillColors[3]);// 20-49
                                } else if (provinceData.get(j).getAccidentCount() < 100) {
                                    region.setFillColor(fillColors[4]);// 50-99
                                } else {
                                    region.setFillColor(fillColors[5]);//>=100
                                }
                                break;
                            }

                        }

                        // When the path count differs from the data count, these three regions are
                        // forced white, even over a color set just above.
                        if (items.getLength() != provinceData.size()) {
                            if (provinceName.equals("台湾") || provinceName.equals("澳门") || provinceName.equals("香港")) {
                                // 设置颜色
                                region.setFillColor(Color.WHITE);
                            }
                        }
                    } else {
                        // With no data, each region is white and has no counts, so a tap on it
                        // reports "0".
                        region.setFillColor(Color.WHITE);
                    }

                    RectF rect = new RectF();
                    // With exact set to true, the bounds come from the path's real geometry.
                    path.computeBounds(rect, true);

                    left = left == -1 ? rect.left : Math.min(left, rect.left);
                    right = right == -1 ? rect.right : Math.max(right, rect.right);
                    top = top == -1 ? rect.top : Math.min(top, rect.top);
                    bottom = bottom == -1 ? rect.bottom : Math.max(bottom, rect.bottom);
                    plist.add(region);
                }
                synchronized (MyMapView.this) {
                    // Identity check: if setData ran during the parse, this result is dropped and
                    // the newer thread publishes instead.
                    if (provinceData != MyMapView.this.provinceData) {
                        return;
                    }
                    MyMapView.this.regions = plist;
                    bounds = new RectF(left, top, right, bottom);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // requestLayout is needed so onMeasure computes the scale from the new
                        // bounds before the redraw.
                        requestLayout();
                        invalidate();
                    }
                });

            } catch (Exception e) {
                // On a parse error, regions and bounds keep whatever the last successful load set.
                e.printStackTrace();
            } finally {
                try {
                    // The resource stream is closed whether the parse succeeded, failed, or
                    // returned early as stale.
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
