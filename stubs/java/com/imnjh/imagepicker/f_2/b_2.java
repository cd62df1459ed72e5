package com.imnjh.imagepicker.f_2;

import android.content.Context;

import com.imnjh.imagepicker.ImageLoader;
import com.imnjh.imagepicker.PickerConfig;

/**
 * Stand-in for the image picker's PickerConfig.Builder under another minified name
 * (e = context, f = image loader, g = toolbar colour, d = build).
 */
public class b_2 {
    private Context context;
    private ImageLoader imageLoader;
    private int toolbarColor;

    public b_2 e(Context context) {
        this.context = context;
        return this;
    }

    public b_2 f(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public b_2 g(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    public PickerConfig d() {
        return new PickerConfig(context, imageLoader, toolbarColor);
    }
}
