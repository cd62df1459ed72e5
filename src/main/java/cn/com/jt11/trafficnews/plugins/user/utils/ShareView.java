/*
 * Builds a share image without showing it on screen. It inflates share_view_layout and keeps a
 * text view, a QR image and a head image. setInfo fills them, and the head uses user_default_head
 * for an empty URL or when Glide fails. createImage then measures and lays the view out at a fixed
 * size and draws it into a new bitmap, so setInfo belongs before it.
 */
package cn.com.jt11.trafficnews.plugins.user.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ShareView extends FrameLayout {
    private TextView tvInfo;
    private ImageView imageView;
    private ImageView head;
    private final int IMAGE_WIDTH = 1080;
    /**
     * 192 * 10 = 1920, so the bitmap is 1080 by 1920 pixels.
     */
    private final int IMAGE_HEIGHT = 192 * 10;

    public ShareView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.share_view_layout, this);
        tvInfo = (TextView) view.findViewById(R.id.share_view_layout_rmb);
        imageView = (ImageView) view.findViewById(R.id.share_view_layout_qrcode);
        head = (ImageView) view.findViewById(R.id.share_view_layout_head);
    }

    public void setInfo(String info, Bitmap bitmap, String headUrl) {
        tvInfo.setText(info);
        imageView.setImageBitmap(bitmap);
        if ("".equals(headUrl)) {
            head.setImageResource(R.drawable.user_default_head);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.user_default_head);
            // Glide is given the application instance rather than this view's context.
            Glide.with(BaseApplication.getInstance()).load(headUrl).apply(options).into(head);
        }

    }

    /**
     * The view is never attached to a window, so it is measured with EXACTLY specs and laid out at
     * (0, 0) by hand before drawing; without this its size stays zero and nothing is drawn.
     */
    public Bitmap createImage() {
        // 测量view的尺寸
        /**
         * 这里最主要的方法是 measure 它需要两个参数 但是这两个参数千万不能理解为宽 和高
         * 它实际是是MeasureSpec 对象 要知道widthMeasureSpec 和heightMeasureSpec很复杂
         *
         */
        measure(View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT,
                        View.MeasureSpec.EXACTLY));
        // 将这个view放置到左上角 并传入宽高
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // ARGB_8888 keeps alpha and full colour for the shared image.
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        // draw renders the whole laid-out child tree onto the bitmap through the canvas.
        draw(new Canvas(bitmap));
        return bitmap;
    }

}
