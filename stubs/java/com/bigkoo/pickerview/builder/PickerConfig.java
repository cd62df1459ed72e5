package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a picker builder collects for its view (part of the Android-PickerView stand-in). */
public class PickerConfig {
    public final Context context;
    public String title = "", cancelText = "取消", submitText = "确定";
    public int titleColor, cancelColor, submitColor, centerTextColor, contentTextSize;
    public OnTimeSelectListener timeListener;
    public OnTimeSelectChangeListener timeChangeListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar start, end;
    public OnOptionsSelectListener optionsListener;
    public int option1, option2, option3;

    PickerConfig(Context context) {
        this.context = context;
    }
}
