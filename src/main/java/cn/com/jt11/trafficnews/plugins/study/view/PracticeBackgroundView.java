/*
 * Inflates a layout holding a LeanTextView, sets its angle to 60 degrees, and renders the whole
 * view off-screen into a fixed 1280 x 1920 bitmap. A caller sets the text with setInfo and calls
 * captureBitmap. The result can go to compressAsync to get a JPEG-recompressed copy back on the
 * main thread.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.com.jt11.trafficnews.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public class PracticeBackgroundView extends FrameLayout {

    private LeanTextView leanTextView;

    /**
     * captureBitmap measures and lays out to exactly these sizes, whatever any parent allows.
     */
    private int width = 1280, height = 1920;//背景宽高固定为1280/1920

    public PracticeBackgroundView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.practice_background_view_layout, this);
        leanTextView = view.findViewById(R.id.practice_leantext);
        leanTextView.setmDegrees(60);
    }

    @SuppressLint("CheckResult")
    public void compressAsync(Consumer<Bitmap> consumer, final Bitmap bitmap) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Runs on an IO thread. The quality-40 JPEG round trip drops any alpha and yields
                // a new bitmap that is emitted once to consumer on the main thread.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);//先压缩成JPEG流，再通过BitmapFactory.decodeByteArray转为bitmap对象
                byte[] byteArray = stream.toByteArray();
                Bitmap compressed = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                emitter.onNext(compressed);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    public Bitmap captureBitmap() {
        // Measure and layout run first so the view has a size even when it is not attached; the
        // EXACTLY specs force 1280 x 1920.
        this.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                , MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        this.layout(0, 0, width, height);
        // ARGB_8888 takes 4 bytes per pixel, so each capture allocates 1280 × 1920 × 4 = 9,830,400
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    public void setInfo(String answername) {
        leanTextView.setText(answername);
    }
}
