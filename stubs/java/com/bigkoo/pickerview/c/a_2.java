package com.bigkoo.pickerview.c;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.e.e_2;

/** Stand-in for Android-PickerView's OptionsPickerBuilder under the minified name a_2. */
public class a_2 extends OptionsPickerBuilder {
    public a_2(Context context, e_2 listener) {
        super(context, listener::a);
    }
}
