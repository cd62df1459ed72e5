package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): one to three
 * wheels of items, each shown by its toString(). G(l1) gives one wheel; I(l1, l2, l3) three
 * linked wheels (l2's list for the first wheel's item, l3's for the first two); F(l1, l2, l3)
 * three separate wheels. Confirm hands the three indices to the listener.
 */
public class OptionsPickerView extends BasePickerView {
    private List<?> items1 = Collections.emptyList();
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private boolean linked;
    private final List<NumberPicker> wheels = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.config());
    }

    /** One wheel. */
    public void G(List<?> options1) {
        setUp(options1, null, null, 1);
    }

    /** Three linked wheels. */
    public void I(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        setUp(options1, options2, options3, 3);
    }

    /** Three wheels that do not depend on each other. */
    public void F(List<?> options1, List<?> options2, List<?> options3) {
        linked = false;
        removeWheels();
        wheels.clear();
        for (List<?> items : Arrays.asList(options1, options2, options3)) {
            NumberPicker wheel = addWheel((picker, o, n) -> { });
            setLabels(wheel, labels(items));
            wheels.add(wheel);
        }
        select(config.option1, config.option2, config.option3);
    }

    private void setUp(List<?> l1, List<? extends List<?>> l2, List<? extends List<? extends List<?>>> l3,
                       int count) {
        items1 = l1;
        items2 = l2;
        items3 = l3;
        linked = true;
        removeWheels();
        wheels.clear();
        for (int i = 0; i < count; i++) {
            final int column = i;
            wheels.add(addWheel((picker, o, n) -> fillFrom(column + 1)));
        }
        setLabels(wheels.get(0), labels(items1));
        select(config.option1, config.option2, config.option3);
    }

    private void select(int... options) {
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setValue(options[i]);
            fillFrom(i + 1);
        }
    }

    /** Refills the linked wheels from this column on for the items chosen before it. */
    private void fillFrom(int column) {
        if (!linked) return;
        int o1 = wheels.get(0).getValue();
        if (column <= 1 && wheels.size() > 1) {
            setLabels(wheels.get(1), labels(items2 != null && o1 < items2.size() ? items2.get(o1) : null));
        }
        if (column <= 2 && wheels.size() > 2) {
            int o2 = wheels.get(1).getValue();
            List<?> third = items3 != null && o1 < items3.size() && o2 < items3.get(o1).size()
                    ? items3.get(o1).get(o2) : null;
            setLabels(wheels.get(2), labels(third));
        }
    }

    private static List<String> labels(List<?> items) {
        List<String> labels = new ArrayList<>();
        if (items != null) {
            for (Object item : items) labels.add(String.valueOf(item));
        }
        return labels;
    }

    @Override
    protected void submit(View v) {
        int[] options = new int[3];
        for (int i = 0; i < wheels.size(); i++) options[i] = wheels.get(i).getValue();
        config.optionsListener.onOptionsSelect(options[0], options[1], options[2], v);
    }
}
