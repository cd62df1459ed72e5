package com.bigkoo.pickerview.e;

import android.view.View;

/** Stand-in for Android-PickerView's OnOptionsSelectListener under the minified name e_2. */
public interface e_2 {
    void a(int options1, int options2, int options3, View v);
}
