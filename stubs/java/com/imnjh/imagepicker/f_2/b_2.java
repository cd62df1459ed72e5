package com.imnjh.imagepicker.f_2;

import android.content.Context;

import com.imnjh.imagepicker.ImageLoader;
import com.imnjh.imagepicker.PickerConfig;

/**
 * Stand-in for the image picker's PickerConfig.Builder under another minified name
 * (e = context, f = image loader, g = toolbar colour, d = build); see PickerConfig.
 */
public class b_2 {
    public b_2 e(Context context) {
        return this;
    }

    public b_2 f(ImageLoader imageLoader) {
        return this;
    }

    public b_2 g(int toolbarColor) {
        return this;
    }

    public PickerConfig d() {
        return new PickerConfig();
    }
}
