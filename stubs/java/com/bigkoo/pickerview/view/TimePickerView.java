/*
 * Keeps one Calendar for the chosen moment, clamped between start and end, and rebuilds every
 * shown wheel from it after each turn; a year or month turn first caps the day at that month's
 * last day.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.PickerConfig;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served by any registry): a wheel for each
 * field the builder's type shows (year, month, day, hour, minute, second), each value followed by
 * its label, starting at now within the range (1900 to 2100 unless set). Confirm hands the date to
 * the listener; every turn tells the change listener.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start, end;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.config());
        start = config.start != null ? config.start : calendar(1900, 0, 1);
        end = config.end != null ? config.end : calendar(2100, 11, 31);
        clamp();
        for (int i = 0; i < 6; i++) {
            if (config.type[i]) {
                final int field = FIELDS[i];
                wheels[i] = addWheel((picker, oldValue, newValue) -> turned(field, newValue));
            }
        }
        refresh();
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private void clamp() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    private void turned(int field, int index) {
        int value = field == Calendar.YEAR ? start.get(Calendar.YEAR) + index
                : field == Calendar.DAY_OF_MONTH ? index + 1 : index;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
        clamp();
        refresh();
        if (config.timeChangeListener != null) {
            config.timeChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    /** Fills every shown wheel for the selected date and turns it to the date's value. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int first, last, value;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    first = start.get(Calendar.YEAR);
                    last = end.get(Calendar.YEAR);
                    break;
                case Calendar.MONTH:
                    first = 1;
                    last = 12;
                    break;
                case Calendar.DAY_OF_MONTH:
                    first = 1;
                    last = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case Calendar.HOUR_OF_DAY:
                    first = 0;
                    last = 23;
                    break;
                default:
                    first = 0;
                    last = 59;
            }
            value = selected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            List<String> labels = new ArrayList<>();
            for (int v = first; v <= last; v++) {
                // Each entry carries its label appended to the number, unlike the library, which
                // by default draws the label once beside the centre item.
                labels.add(v + (config.labels[i] == null ? "" : config.labels[i]));
            }
            setLabels(wheels[i], labels);
            wheels[i].setValue(value - first);
        }
    }

    @Override
    protected void submit(View v) {
        Calendar date = (Calendar) selected.clone();
        for (int i = 0; i < 6; i++) {
            if (!config.type[i] && i >= 3) {
                date.set(FIELDS[i], 0);
            }
        }
        date.set(Calendar.MILLISECOND, 0);
        config.timeListener.onTimeSelect(date.getTime(), v);
    }
}
