package com.imnjh.imagepicker;

import android.content.Context;

/** Stand-in for the image picker's global configuration (not served by any registry). */
public class PickerConfig {
    final Context context;
    final ImageLoader imageLoader;
    final int toolbarColor;

    public PickerConfig(Context context, ImageLoader imageLoader, int toolbarColor) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.toolbarColor = toolbarColor;
    }
}
