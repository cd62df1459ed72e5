/*
 * Turns touch gestures into a signature: each down-move-up gesture builds a smoothed path, which
 * is painted into an offscreen bitmap and kept as a stroke. Undo and redo move strokes between two
 * lists, then clear the bitmap and replay the strokes that remain. onSizeChanged creates the
 * paint, bitmap, canvas and lists, so it must run before touch, undo or save calls. Saving writes
 * the bitmap, cropped to the drawn area if asked, as a full-quality JPEG. It then decodes that
 * file again, shrunk to fit 300x400, writes the result as the final file and deletes the first
 * one.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A view that provides an area for touch gestures.<br>
 * Users can set stroke's width and color. Supports undo, redo and a variable background color.
 */
public class SignatureView extends View {

    /**
     * store the path so far
     */
    private Path path;
    /**
     * stores strokes information
     */
    private List<Stroke> strokes;
    /**
     * stores the undone strokes in memory
     */
    private List<Stroke> undoneStrokes;
    /**
     * the paint that draws strokes on the canvas
     */
    private Paint paint;
    /**
     * used to hold the contents of canvas
     */
    private Canvas canvas;
    /**
     * the bitmap that holds the contents drawn so far
     */
    private Bitmap bitmap;
    private int strokeWidth = 10;
    private int  paintColor = Color.BLACK;
    private int bgColor = Color.TRANSPARENT;
    /**
     * the pixel value of the blank canvas after the background is drawn
     */
    private int canvasBgPixel;
    /**
     * stores the last x touched point
     */
    private float lastX;

    /**
     * stores the last y touched point
     */
    private float lastY;
    /**
     * The stroke being drawn, created on ACTION_DOWN and added to strokes on ACTION_UP.
     */
    private Stroke currentStroke;
    /**
     * Becomes 1 once a move event reaches a new point, and returns to 0 only in clear(); undo does
     * not reset it.
     */
    private int modified = 0;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 裁减功能，将多余的空白进行裁减掉
     * @param original_image
     * @param gap    设置签名图片裁减后左右上下边距(单位px，gap>=0)
     *
     * @return
     */
    private Bitmap cropBitmap(final Bitmap original_image, int gap) {
        // Finds the first and last rows and columns holding a pixel that differs from
        // canvasBgPixel, then pads them by gap and clamps them to the image. For example, with
        // width 100, drawing in columns 20..60 and gap 5, the crop spans columns 15..65, a width
        // of 51.
        int height = original_image.getHeight();
        int width = original_image.getWidth();
        int[] row = new int[width];
        //起始裁减点坐标
        int cropX = 0;
        int cropY = 0;

        //从上至下 逐行扫描
        Y:for (int i = 0; i < height; i++) {
            original_image.getPixels(row, 0, width, 0, i, width, 1);
            //从左至右 逐象素扫描
            for (int j = 0; j < width; j++) {
                if (row[j] != canvasBgPixel) {
                    cropY = i;//纵向起始裁减点
                    break Y;//跳出循环
                }
            }
        }

        //从下至上 逐行扫描
        int maxY = height - 1;
        int bottomY = 0;
        Y:for (int i = maxY; i >= 0; i--) {
            original_image.getPixels(row, 0, width, 0, i, width, 1);
            for (int j = 0; j < width; j++) {
                if (row[j] != canvasBgPixel) {
                    bottomY = i;
                    break Y;
                }
            }
        }

        int[] column = new int[height];
        //从左至右 逐列扫描
        X:for (int i = 0; i < width; i++) {
            original_image.getPixels(column, 0, 1, i, 0, 1, height);
            for (int j = 0; j < height; j++) {
                if (column[j] != canvasBgPixel) {
                    cropX = i;
                    break X;
                }
            }
        }

        //从右至左 逐列扫描
        int maxX = width - 1;
        int rightX = 0;
        // This scan stops before column 0, and rightX stays 0 if no pixel is found. With no drawn
        // pixel, all four bounds stay 0, so the result is the top-left square of min(gap, max)+1
        // pixels.
        X:for (int i = maxX; i > 0; i--) {
            original_image.getPixels(column, 0, 1, i, 0, 1, height);
            for (int j = 0; j < height; j++) {
                if (column[j] != canvasBgPixel) {
                    rightX = i;
                    break X;
                }
            }
        }

        if (gap < 0) {
            gap = 0;
        }

        // Left and top padding are clamped at 0. Right and bottom padding are clamped to maxX and
        // maxY in the size arguments below, so the rectangle stays inside the source.
        if (cropX - gap > 0) {
            cropX -= gap;
        } else {
            cropX = 0;
        }
        if (cropY - gap > 0) {
            cropY -= gap;
        } else {
            cropY = 0;
        }
        // 右边和下边加上边距，但不超出原图范围
        int right = rightX + gap;
        int bottom = bottomY + gap;

        return Bitmap.createBitmap(original_image, cropX, cropY,
                (right <= maxX ? right : maxX) - cropX + 1, (bottom <= maxY ? bottom : maxY) - cropY + 1);
    }

    /**
     * 格式化图片的大小。
     * @param pathName
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image size. The sample size then doubles until both
        // sides fit. For example, 1080x1920 with 300x400 goes 1, 2, 4, 8, because 1920/8=240 and
        // 1080/8=135 both fit.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        int width = options.outWidth;
        int height = options.outHeight;

        int inSampleSize = 1;
        while (height/inSampleSize > reqHeight || width/inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }



    private void resetCanvas() {
        // Always allocates a bitmap of the current view size, which discards everything drawn
        // before.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        // White goes under bgColor, so the default transparent background still saves as white in
        // the JPEG. The corner pixel is sampled afterwards and becomes the blank value that
        // cropping compares against.
        bitmap.eraseColor(Color.WHITE);
        canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        canvasBgPixel = bitmap.getPixel(0, 0);
    }

    private void redraw() {
        resetCanvas();

        // Replays each kept stroke with the Paint it was drawn with. Strokes made before a colour
        // or width change keep their old look.
        Iterator<Stroke> it = strokes.iterator();
        while (it.hasNext()) {
            Stroke stroke = it.next();
            canvas.drawPath(stroke.path, stroke.paint);
        }

        invalidate();
    }

    private void initPaint() {
        // A new Paint object is created, not changed in place, so strokes that already hold the
        // old one are not affected.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(paintColor);
    }

    private void startStroke(MotionEvent event) {
        path = new Path();
        final float eventX = event.getX();
        final float eventY = event.getY();
        lastX = eventX;
        lastY = eventY;
        // The path is also stored in a field so that onDraw can show the stroke while it is being
        // drawn, before it is committed to the bitmap.
        path.moveTo(eventX, eventY);
        currentStroke = new Stroke();
        currentStroke.path = path;
        currentStroke.paint = paint;
    }

    private void continueStroke(MotionEvent event) {
        final float eventX = event.getX();
        final float eventY = event.getY();
        // Any new coordinate counts as a change, even one too small to extend the path.
        if (lastX!=eventX || lastY!= eventY){
            modified = 1;
        }
        float prevX = lastX;
        float prevY = lastY;

        float dx = Math.abs(eventX - prevX);
        float dy = Math.abs(eventY - prevY);
        // Moves under 3 px on both axes are skipped without updating lastX/lastY, so small steps
        // add up until one passes the limit. Each curve uses the previous point as its control
        // point and ends at the midpoint. For example, from (10,10) to (14,11) the curve ends at
        // (12,10.5).
        if (dx >= 3 || dy >= 3) {
            float cX = (eventX + prevX) / 2;
            float cY = (eventY + prevY) / 2;
            path.quadTo(prevX, prevY, cX, cY);
            lastX = eventX;
            lastY = eventY;
        }
    }

    /**
     * 清空签名区域。
     */
    public void clear() {
         // The flag is reset even when there are no strokes to clear.
         modified = 0;
        if (strokes != null && strokes.size() > 0) {
            strokes.clear();
            undoneStrokes.clear();
            redraw();
        }
    }

    public void undo() {
        if (strokes != null && strokes.size() > 0) {
            // The last stroke moves onto the undone list, which acts as a stack for redo.
            final Stroke stroke = strokes.get(strokes.size() - 1);
            undoneStrokes.add(stroke);
            strokes.remove(strokes.size() - 1);
            redraw();
        }
    }

    public void redo() {
        if (undoneStrokes != null && undoneStrokes.size() > 0) {
            final Stroke stroke = undoneStrokes
                    .get(undoneStrokes.size() - 1);
            strokes.add(stroke);
            undoneStrokes.remove(undoneStrokes.size() - 1);
            redraw();
        }
    }

    public boolean isModified(){
        // A single tap with no movement adds a stroke but leaves modified at 0, so it does not
        // count as modified.
        return strokes != null && strokes.size() > 0 && modified == 1;
    }

    public Bitmap getBitMap() {
        // The drawing-cache result is not used. The method returns the offscreen bitmap, which
        // holds only finished strokes, not the one in progress.
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        getDrawingCache();
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    public String saveSignature(String savePath) throws IOException {
        return saveSignatureCropped(savePath,false,0);
    }

    @SuppressLint("WrongThread")
    public String saveSignatureCropped(String savePath,boolean isCrop,int gap) throws IOException {
         Bitmap targetBitmap;
        if(isCrop){
            targetBitmap = cropBitmap(bitmap,gap);
        }else{
            targetBitmap = bitmap;
        }
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file names come from currentTimeMillis, so the temporary file and the final file may
        // share the same millisecond or differ.
        File file = new File(savePath,System.currentTimeMillis()+"_tmp.jpg");
        Log.e("signature","图片保持。。。。wwww。。。。"+file);
        file.getPath();
        if (!file.exists()) {
            file.createNewFile();
        }
        BufferedOutputStream stream = new BufferedOutputStream(
                new FileOutputStream(file));
         targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        stream.flush();
        stream.close();


        File file1 = new File(savePath, System.currentTimeMillis() + ".jpg");
        Log.e("signature", "图片保持2。。。。wwww。。。。" + file1);
        if (!file1.exists()) {
            file1.createNewFile();
        }
        BufferedOutputStream stream2 = new BufferedOutputStream(
                new FileOutputStream(file1));

        // The temporary file is decoded again with downsampling so the saved signature is at most
        // about 300x400. Only this smaller file is kept, and its path is returned.
        SignatureView.decodeSampledBitmap(file.getPath(), 300, 400).compress(Bitmap.CompressFormat.JPEG, 100, stream2);
        stream2.flush();
        stream2.close();
        // 删除临时文件。
        file.delete();

        return file1.getPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The committed bitmap is drawn first and the path in progress on top of it.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change rebuilds the bitmap and starts new, empty stroke and undo lists, so
        // earlier strokes are dropped.
        initPaint();
        resetCanvas();
        strokes = new ArrayList<>();
        undoneStrokes = new ArrayList<>();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps this view receiving the move and up events that follow a down.
        // Actions other than down, move and up, such as cancel, commit nothing.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                HttpLogger.d("22222222222222222   走了按下::::::::x:"+event.getX()+",,,,,y:"+event.getY());
                startStroke(event);
                break;
            case MotionEvent.ACTION_MOVE:
                HttpLogger.d("22222222222222222   走了移动::::::::x:"+event.getX()+",,,,,y:"+event.getY());
                continueStroke(event);
                break;
            case MotionEvent.ACTION_UP:
                // The finished path is baked into the bitmap before the field is cleared, because
                // onDraw shows the path only while it is in progress. A new stroke also empties
                // the redo list.
                canvas.drawPath(path, paint);
                strokes.add(currentStroke);
                undoneStrokes.clear();
                path = null;
                break;
        }
        invalidate();

        return true;
    }

    public void setBgColor(@ColorInt int color) {
        // This takes effect only at the next resetCanvas, which happens through redraw or a size
        // change.
        this.bgColor = color;
    }

    public void setPaintColor(int color) {
        this.paintColor = color;
        initPaint();
    }

    public void setPaintWidth(int width) {
        // A width of zero or below falls back to the default of 10.
        this.strokeWidth = width > 0 ? width : 10;
        initPaint();
    }

    /**
     * Pairs a path with the Paint object it was drawn with, so redraw can replay it unchanged.
     */
    public class Stroke {
        public Path path;
        public Paint paint;
    }
}
