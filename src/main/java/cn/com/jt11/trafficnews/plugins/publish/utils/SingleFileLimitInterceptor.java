/*
 * Checks image files chosen in the picker against a size limit and, when any chosen file is
 * missing or too large, asks the user whether to go on with the rest. b filters the list on submit
 * and returns false while the dialog is shown. The dialog's OK button then hands the remaining
 * paths to picker.Q. The class keeps no state, so its Parcelable methods write and read nothing.
 */
package cn.com.jt11.trafficnews.plugins.publish.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;

import cn.com.jt11.trafficnews.R;

import com.imnjh.imagepicker.FileChooseInterceptor;

import java.io.File;
import java.util.ArrayList;

public class SingleFileLimitInterceptor implements FileChooseInterceptor {
    /**
     * 1024 * 512 = 524288 bytes, and a file of exactly that size still passes.
     */
    private static final long MAX_FILE_SIZE = 1024 * 512;


    /**
     * Returns false when oversized files were dropped and a dialog is shown; true otherwise.
     */
    @Override
    public boolean b(final Context context, final ArrayList<String> imageFiles, final boolean submit,
                               int code, final com.imnjh.imagepicker.e_2 picker) {

        // Any result other than RESULT_OK passes through untouched.
        if(code != Activity.RESULT_OK ) return true;
        // Without submit, no file is checked.
        if(submit){

            //validate file size
            ArrayList<String> validFiles = new ArrayList<>();
            for(String file : imageFiles){
                final File imgFile = new File(file);
                // A path whose file no longer exists is dropped the same way as an oversized one.
                if(imgFile.exists() && imgFile.length() <= MAX_FILE_SIZE){
                    validFiles.add(file);
                }
            }
            // Only the counts are compared. With three chosen files and one of 600 KB, two remain
            // and the dialog is shown.
            if (validFiles.size() < imageFiles.size()) {
                showOversizeDialog(context, submit, code, picker, validFiles);
                return false;
            }
        }
        return true;
    }
    /**
     * 展示弹出框
     * @param context
     * @param fromCamera
     * @param code
     * @param picker
     * @param imageFiles
     */
    private void showOversizeDialog(final Context context, final boolean fromCamera, final int code,
                                       final com.imnjh.imagepicker.e_2 picker,
                                       final ArrayList<String> imageFiles) {
        new AlertDialog.Builder(context).setMessage(R.string.pic_out_of_size)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the submit flag on as fromCamera, together with the result code
                        // from b.
                        picker.Q(imageFiles, fromCamera, code);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog, and the picker receives nothing.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public SingleFileLimitInterceptor() {
    }

    protected SingleFileLimitInterceptor(Parcel in) {
    }

    public static final Parcelable.Creator<SingleFileLimitInterceptor> CREATOR = new Parcelable.Creator<SingleFileLimitInterceptor>() {
        @Override
        public SingleFileLimitInterceptor createFromParcel(Parcel source) {
            return new SingleFileLimitInterceptor(source);
        }

        @Override
        public SingleFileLimitInterceptor[] newArray(int size) {
            return new SingleFileLimitInterceptor[size];
        }
    };
}
