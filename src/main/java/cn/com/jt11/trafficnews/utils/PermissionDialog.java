/*
 * Shows a titled explanation dialog whose confirm button runs an optional PermissionCallback. A
 * null context shows nothing.
 */
package cn.com.jt11.trafficnews.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class PermissionDialog {
    public  static  void show2(Context context, String message, final PermissionCallback callback) {
        if(context == null){
            return;
        }
         // The dialog is not cancelable, so only the two buttons close it. Cancel closes it
         // without calling the callback.
         new AlertDialog.Builder(context).setTitle("权限说明").setMessage(message).setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    dialog.dismiss();
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }


    public interface PermissionCallback {
        void onConfirm();
    }
}
