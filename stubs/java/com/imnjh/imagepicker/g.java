package com.imnjh.imagepicker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the image picker's SImagePicker under the minified name g, as its callers name it:
 * d(activity) and e(fragment) are from(...); a(config) and g(config) are init(config);
 * a(activity) is from(activity) with another set of short names (a(int) = maxCount,
 * b = rowCount, a(boolean) = showCamera, c = pickMode, a(interceptor) = fileInterceptor,
 * e = forResult). See SImagePicker.
 */
public class g {
    public static SImagePicker.Picker d(Activity activity) {
        return SImagePicker.from(activity);
    }

    public static SImagePicker.Picker e(Fragment fragment) {
        return SImagePicker.from(fragment);
    }

    public static Picker a(Activity activity) {
        return new Picker(SImagePicker.from(activity));
    }

    public static void a(PickerConfig config) {
        SImagePicker.init(config);
    }

    public static void g(PickerConfig config) {
        SImagePicker.init(config);
    }

    public static class Picker {
        private final SImagePicker.Picker picker;

        Picker(SImagePicker.Picker picker) {
            this.picker = picker;
        }

        public Picker a(int count) {
            picker.maxCount(count);
            return this;
        }

        public Picker b(int count) {
            picker.rowCount(count);
            return this;
        }

        public Picker a(boolean show) {
            picker.showCamera(show);
            return this;
        }

        public Picker c(int mode) {
            picker.pickMode(mode);
            return this;
        }

        public Picker a(FileChooseInterceptor interceptor) {
            picker.fileInterceptor(interceptor);
            return this;
        }

        public void e(int requestCode) {
            picker.forResult(requestCode);
        }
    }
}
