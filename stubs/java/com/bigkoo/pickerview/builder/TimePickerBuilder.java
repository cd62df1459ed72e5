package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.g.c_2;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerBuilder (not served by any registry), with the
 * short names of its minified callers beside the real ones: J = setType, j = setCancelText,
 * A = setSubmitText, I = setTitleText, r = setLabel, x = setRangDate, i/z/B = cancel, submit and
 * title colours, C = centre text colour, k = text size, b = build. Line spacing (t), centred
 * labels (v) and dialog mode (f) have no counterpart in the stand-in's view and are taken as is.
 */
public class TimePickerBuilder {
    private final PickerConfig config;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        config = new PickerConfig(context);
        config.timeListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        config.timeChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    public TimePickerBuilder J(boolean[] type) {
        return setType(type);
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        config.start = start;
        config.end = end;
        return this;
    }

    public TimePickerBuilder x(Calendar start, Calendar end) {
        return setRangDate(start, end);
    }

    public TimePickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public TimePickerBuilder j(String text) {
        return setCancelText(text);
    }

    public TimePickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public TimePickerBuilder A(String text) {
        return setSubmitText(text);
    }

    public TimePickerBuilder setTitleText(String title) {
        config.title = title;
        return this;
    }

    public TimePickerBuilder I(String title) {
        return setTitleText(title);
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        config.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder r(String year, String month, String day, String hours, String mins, String seconds) {
        return setLabel(year, month, day, hours, mins, seconds);
    }

    public TimePickerBuilder i(int cancelColor) {
        config.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder z(int submitColor) {
        config.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder B(int titleColor) {
        config.titleColor = titleColor;
        return this;
    }

    public TimePickerBuilder C(int centerTextColor) {
        config.centerTextColor = centerTextColor;
        return this;
    }

    public TimePickerBuilder k(int textSize) {
        config.contentTextSize = textSize;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder t(float multiplier) {
        return setLineSpacingMultiplier(multiplier);
    }

    public TimePickerBuilder v(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder f(boolean dialog) {
        return this;
    }

    public TimePickerView build() {
        return b();
    }

    public c_2 b() {
        return new c_2(this);
    }

    public PickerConfig config() {
        return config;
    }
}
