/*
 * Shows the picker in a Dialog holding a button bar over a row of framework NumberPicker wheels;
 * confirm calls submit() and then dismisses. The library itself turns its own WheelView rather
 * than NumberPicker, and by default adds the picker to the activity's decor view instead of a
 * Dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.PickerConfig;

import java.util.List;

/**
 * Part of the Android-PickerView stand-in (not served by any registry): a dialog with a bar
 * (cancel, title, confirm) over a row of wheels, each a framework NumberPicker. x() shows it,
 * f() dismisses it, k() is its content layout; confirm hands the choice to submit() and closes.
 */
public abstract class BasePickerView {
    protected final PickerConfig config;
    protected final Dialog dialog;
    private final LinearLayout content;
    private final LinearLayout wheels;

    protected BasePickerView(PickerConfig config) {
        this.config = config;
        content = new LinearLayout(config.context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(config.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(config.cancelText, config.cancelColor);
        cancel.setOnClickListener(v -> f());
        TextView title = new TextView(config.context);
        title.setText(config.title);
        title.setGravity(Gravity.CENTER);
        if (config.titleColor != 0) {
            title.setTextColor(config.titleColor);
        }
        Button submit = button(config.submitText, config.submitColor);
        submit.setOnClickListener(v -> {
            submit(v);
            f();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        wheels = new LinearLayout(config.context);
        content.addView(bar);
        content.addView(wheels);
        dialog = new Dialog(config.context);
        dialog.setContentView(content);
    }

    private Button button(String text, int color) {
        Button button = new Button(config.context);
        button.setText(text);
        if (color != 0) {
            button.setTextColor(color);
        }
        return button;
    }

    /** Adds a wheel to the row; the listener hears every turn. */
    protected NumberPicker addWheel(NumberPicker.OnValueChangeListener listener) {
        NumberPicker wheel = new NumberPicker(config.context);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker has setTextColor and setTextSize only from API 29, so below Android 10 this
        // stub ignores centerTextColor and contentTextSize, which the library applies on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (config.centerTextColor != 0) {
                wheel.setTextColor(config.centerTextColor);
            }
            if (config.contentTextSize > 0) {
                wheel.setTextSize(config.contentTextSize * config.context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        wheel.setOnValueChangedListener(listener);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected void removeWheels() {
        wheels.removeAllViews();
    }

    /** Puts these labels on the wheel, keeping its index where it still fits. */
    protected static void setLabels(NumberPicker wheel, List<String> labels) {
        String[] values = labels.isEmpty() ? new String[]{""} : labels.toArray(new String[0]);
        int index = Math.min(wheel.getValue(), values.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(index);
    }

    protected abstract void submit(View v);

    public void x() {
        dialog.show();
    }

    public void f() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup k() {
        return content;
    }
}
