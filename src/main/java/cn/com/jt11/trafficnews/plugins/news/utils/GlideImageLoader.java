/*
 * Loads banner images into their ImageView with Glide, passing the banner's path object straight
 * to Glide's load.
 */
package cn.com.jt11.trafficnews.plugins.news.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
