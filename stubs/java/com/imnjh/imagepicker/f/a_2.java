package com.imnjh.imagepicker.f;

import android.content.Context;

import com.imnjh.imagepicker.ImageLoader;
import com.imnjh.imagepicker.PickerConfig;

/** Stand-in for the image picker's PickerConfig.Builder under a minified name (a() = build). */
public class a_2 {
    private Context context;
    private ImageLoader imageLoader;
    private int toolbarColor;

    public a_2 a(Context context) {
        this.context = context;
        return this;
    }

    public a_2 a(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public a_2 a(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    public PickerConfig a() {
        return new PickerConfig(context, imageLoader, toolbarColor);
    }
}
