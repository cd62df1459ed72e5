package cn.com.jt11.trafficnews.plugins.publish.view.glide;

import com.imnjh.imagepicker.ImageLoader;

/** The image picker's loader, configured at start by bootstrap/AppInitializer. */
public class GlideImageLoader implements ImageLoader {
}
