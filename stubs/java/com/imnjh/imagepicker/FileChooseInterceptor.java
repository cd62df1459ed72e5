package com.imnjh.imagepicker;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for the image picker's file interceptor (com.imnjh:imagepicker, not served by any
 * registry), under the short name its callers use: b(context, files, submit, resultCode, picker)
 * may check the chosen files before the picker hands them back.
 */
public interface FileChooseInterceptor extends Parcelable {
    boolean b(Context context, ArrayList<String> imageFiles, boolean submit, int resultCode, e_2 picker);
}
