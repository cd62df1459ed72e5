package com.bigkoo.pickerview.c;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.e.g;

/** Stand-in for Android-PickerView's TimePickerBuilder under the minified name b_2. */
public class b_2 extends TimePickerBuilder {
    public b_2(Context context, g listener) {
        super(context, listener::a);
    }
}
