/*
 * Shows a one-button dialog that runs a caller-supplied callback when its copy view is tapped,
 * then closes itself. Callers fill a Builder, and build() first runs the private constructor,
 * which inflates the layout and wires the click. It then runs apply(), which copies the builder's
 * link, callback and outside-touch flag onto the dialog.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jt11.trafficnews.R;

public class CopyLinkDialog extends Dialog implements View.OnClickListener {

    private OnCopyListener copyCallback;
    private TextView copyLinkView;
    private String link;

    /**
     * Copies the builder settings onto an already constructed dialog and returns it, so build()
     * can hand it back in one expression. A null builder callback leaves the dialog's field
     * unchanged.
     */
    public CopyLinkDialog apply(Builder builder) {


        this.link = builder.link;

        //复制链接回调
        if (null != builder.copyCallback) {
            this.copyCallback = builder.copyCallback;
        }

        setCanceledOnTouchOutside(builder.cancelOnTouchOutside);

        return this;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.copy_link) {
            // The callback runs before dismiss(). It must have been set through the Builder,
            // because it is called here without a null check.
            copyCallback.onCopy();
            dismiss();
        }
    }

    public interface OnCopyListener {
        void onCopy();
    }


    private CopyLinkDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);

        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_copy_link, null);

        copyLinkView = (TextView) content.findViewById(R.id.copy_link);
        copyLinkView.setOnClickListener(this);

        setContentView(content);

    }

    public static class Builder {

        private Context context;
        private boolean cancelOnTouchOutside = true;
        private OnCopyListener copyCallback;
        private String link;

        public Builder(Context context) {
            this.context = context;
        }

        public CopyLinkDialog build() {
            return new CopyLinkDialog(context).apply(this);
        }


        /**
         * 设置点击外部区域是否消失
         */
        public Builder setCancelOnTouchOutside(boolean cancel) {
            this.cancelOnTouchOutside = cancel;
            return this;
        }


        /**
         * 设置点击复制链接的回调
         */
        public Builder setCopyCallback(OnCopyListener copyCallback) {
            this.copyCallback = copyCallback;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }
    }
}
