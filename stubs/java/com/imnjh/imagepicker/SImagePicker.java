package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the image picker's entry point (com.imnjh:imagepicker, not served by any registry).
 * Its picking screen is a device's UI, so this is a plain stand-in: forResult opens the system's
 * image picker (ACTION_PICK, image/*) for the request code, and the caller reads the chosen paths
 * from the result's "EXTRA_RESULT_SELECTION" list as it does with the real picker. The settings
 * (count, columns, camera, mode, interceptor) are taken; the system picker has no use for them.
 * The picker also answers to the short names of minified callers (h = maxCount, k = rowCount,
 * m = showCamera, i = pickMode, b = fileInterceptor, c = forResult).
 */
public class SImagePicker {
    public static void init(PickerConfig pickerConfig) {
    }

    public static Picker from(Activity activity) {
        return new Picker(activity, null);
    }

    public static Picker from(Fragment fragment) {
        return new Picker(null, fragment);
    }

    public static class Picker {
        private final Activity activity;
        private final Fragment fragment;
        private int maxCount = 1;

        Picker(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Picker maxCount(int count) {
            maxCount = count;
            return this;
        }

        public Picker h(int count) {
            return maxCount(count);
        }

        public Picker rowCount(int count) {
            return this;
        }

        public Picker k(int count) {
            return rowCount(count);
        }

        public Picker showCamera(boolean show) {
            return this;
        }

        public Picker m(boolean show) {
            return showCamera(show);
        }

        public Picker pickMode(int mode) {
            return this;
        }

        public Picker i(int mode) {
            return pickMode(mode);
        }

        public Picker fileInterceptor(FileChooseInterceptor interceptor) {
            return this;
        }

        public Picker b(FileChooseInterceptor interceptor) {
            return fileInterceptor(interceptor);
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }

        public void c(int requestCode) {
            forResult(requestCode);
        }
    }
}
