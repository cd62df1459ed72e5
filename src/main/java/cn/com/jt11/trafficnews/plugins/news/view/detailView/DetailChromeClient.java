/*
 * Supplies the video poster for the X5 web view: it decodes the app's banner_text drawable and
 * falls back to the SDK default if decoding throws.
 */
package cn.com.jt11.trafficnews.plugins.news.view.detailView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;

import com.tencent.smtt.sdk.WebChromeClient;

public class DetailChromeClient extends WebChromeClient {

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            return BitmapFactory.decodeResource(MainApplication.getInstance().getResources(),R.drawable.banner_text);
        }catch (Exception e){
            return super.getDefaultVideoPoster();
        }
    }
}
