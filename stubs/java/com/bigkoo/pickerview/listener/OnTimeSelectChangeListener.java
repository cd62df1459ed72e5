package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Stand-in for Android-PickerView's time change callback (not served by any registry). */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
