package com.imnjh.imagepicker.f;

import android.content.Context;

import com.imnjh.imagepicker.ImageLoader;
import com.imnjh.imagepicker.PickerConfig;

/** Stand-in for the image picker's PickerConfig.Builder under a minified name (a() = build); see PickerConfig. */
public class a_2 {
    public a_2 a(Context context) {
        return this;
    }

    public a_2 a(ImageLoader imageLoader) {
        return this;
    }

    public a_2 a(int toolbarColor) {
        return this;
    }

    public PickerConfig a() {
        return new PickerConfig();
    }
}
