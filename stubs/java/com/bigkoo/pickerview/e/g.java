package com.bigkoo.pickerview.e;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView's OnTimeSelectListener under the minified name g. */
public interface g {
    void a(Date date, View v);
}
