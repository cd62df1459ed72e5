/*
 * Connects the banner widget's image-loading hook to Glide, which fetches and shows each slide's
 * image.
 */
package cn.com.jt11.trafficnews.plugins.news.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide is tied to the given context, and path is passed on unchanged, so any source type
        // Glide accepts can be used.
        Glide.with(context).load(path).into(imageView);
    }

}
