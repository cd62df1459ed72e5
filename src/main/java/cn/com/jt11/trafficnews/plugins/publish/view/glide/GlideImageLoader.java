package cn.com.jt11.trafficnews.plugins.publish.view.glide;

import com.imnjh.imagepicker.ImageLoader;

/**
 * The image loader handed to the image picker's configuration at start (AppInitializer). The
 * picker as built here shows the system's own picking screen and asks the loader for nothing.
 */
public class GlideImageLoader implements ImageLoader {
}
