package com.bigkoo.pickerview.g;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Stand-in for Android-PickerView's OptionsPickerView under the minified name b_2. */
public class b_2 extends OptionsPickerView {
    public b_2(OptionsPickerBuilder builder) {
        super(builder);
    }
}
