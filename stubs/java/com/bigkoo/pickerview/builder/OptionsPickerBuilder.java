package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.g.b_2;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Stand-in for Android-PickerView's OptionsPickerBuilder (not served by any registry), with the
 * short names of its minified callers: I = setTitleText, C = centre text colour, k = text size,
 * x = setSelectOptions, b = build. The divider colour (n) and dialog mode (f) have no counterpart
 * in the stand-in's view and are taken as is.
 */
public class OptionsPickerBuilder {
    private final PickerConfig config;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        config = new PickerConfig(context);
        config.optionsListener = listener;
    }

    public OptionsPickerBuilder I(String title) {
        config.title = title;
        return this;
    }

    public OptionsPickerBuilder C(int centerTextColor) {
        config.centerTextColor = centerTextColor;
        return this;
    }

    public OptionsPickerBuilder k(int textSize) {
        config.contentTextSize = textSize;
        return this;
    }

    public OptionsPickerBuilder n(int dividerColor) {
        return this;
    }

    public OptionsPickerBuilder x(int option1, int option2) {
        config.option1 = option1;
        config.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder f(boolean dialog) {
        return this;
    }

    public OptionsPickerView build() {
        return b();
    }

    public b_2 b() {
        return new b_2(this);
    }

    public PickerConfig config() {
        return config;
    }
}
