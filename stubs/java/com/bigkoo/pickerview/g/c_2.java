package com.bigkoo.pickerview.g;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/** Stand-in for Android-PickerView's TimePickerView under the minified name c_2. */
public class c_2 extends TimePickerView {
    public c_2(TimePickerBuilder builder) {
        super(builder);
    }
}
