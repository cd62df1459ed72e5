/*
 * Shows a modal dialog with an optional title, a hint line, a text field and up to two buttons.
 * The constructor is private, so the dialog is configured only through the nested builder. The
 * builder just records texts, listeners and the outside-touch flag. build() inflates the layout,
 * and applyBuilder then copies those values onto the views, hiding any title, hint or button whose
 * text is empty. Taps on either button come back to onClick, which forwards them to the stored
 * listener and passes the field's current text on confirm.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jt11.trafficnews.R;

public class EditKeyDialog extends Dialog implements View.OnClickListener {
    private TextView titleTv;
    private TextView pointTv;
    private Button cancelBtn;
    private Button confirmBtn;
    private EditText editEt;

    /**
     * Each piece is decided by TextUtils.isEmpty, so null and "" both count as absent. An absent
     * title or hint becomes GONE. An absent button label hides that button and also drops its
     * listener. A listener is stored only when its button is shown, so a button with text but a
     * null listener stays visible yet does nothing when tapped.
     */
    public EditKeyDialog applyBuilder(EditKeyDialogBuilder builder) {
        if (!TextUtils.isEmpty(builder.title)) {
            titleTv.setText(builder.title);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.point)) {
            pointTv.setText(builder.point);
        } else {
            pointTv.setVisibility(View.GONE);
        }
        // An empty builder text leaves the field as the layout inflated it.
        if (!TextUtils.isEmpty(builder.editText)) {
            editEt.setText(builder.editText);
        }
        if (!TextUtils.isEmpty(builder.cancelText)) {
            cancelBtn.setText(builder.cancelText);
            if (builder.cancelListener != null) {
                cancelListener = builder.cancelListener;
            }
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.confirmText)) {
            confirmBtn.setText(builder.confirmText);
            if (builder.confirmListener != null) {
                confirmListener = builder.confirmListener;
            }
        } else {
            confirmBtn.setVisibility(View.GONE);
        }
        // Only a tap outside the window is governed by this flag, and the builder's default of
        // true lets such a tap cancel the dialog.
        setCanceledOnTouchOutside(builder.cancelable);
        return this;
    }

    public void setPointText(String point) {
        pointTv.setText(point);
    }

    @Override
    public void onClick(View v) {
        // Both buttons arrive here through setOnClickListener(this) in the constructor. A tapped
        // button whose listener was never supplied does nothing.
        switch (v.getId()) {
            case R.id.edit_key_cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            case R.id.edit_key_define:
                if (confirmListener != null) {
                    // The string is read at tap time, so it holds whatever the user has typed.
                    // Neither branch dismisses the dialog; closing it is left to the listeners.
                    confirmListener.onConfirm(editEt.getText().toString());
                }
                break;
        }
    }

    /**
     * Collects settings without touching any view, so it can be filled before a layout exists.
     * Every setter returns the builder for chaining. Each build() call creates a separate dialog
     * from the current values.
     */
    public static class EditKeyDialogBuilder {
        private EditKeyDialog.EditCancelListener cancelListener;
        private String point;
        private EditConfirmListener confirmListener;
        private String cancelText;
        private String confirmText;
        private Context context;
        private String title;
        private String editText;
        private boolean cancelable = true;

        public EditKeyDialogBuilder(Context context) {
            this.context = context;
        }

        public EditKeyDialog build() {
            return new EditKeyDialog(context).applyBuilder(this);
        }

        public EditKeyDialogBuilder setCancelButton(String cancelText, EditKeyDialog.EditCancelListener cancelListener) {
            this.cancelText = cancelText;
            this.cancelListener = cancelListener;
            return this;
        }

        public EditKeyDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public EditKeyDialogBuilder setConfirmButton(String confirmText, EditKeyDialog.EditConfirmListener confirmListener) {
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Changes only the label and keeps whichever confirm listener was set before.
         */
        public EditKeyDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public EditKeyDialogBuilder setPoint(String point) {
            this.point = point;
            return this;
        }

        public EditKeyDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }


    }

    public interface EditCancelListener {
        void onCancel();
    }

    public interface EditConfirmListener {
        void onConfirm(String editContent);
    }

    /**
     * Set only by applyBuilder. They stay null when the matching button has no text or no listener
     * was given, which onClick checks for.
     */
    private EditCancelListener cancelListener;
    private EditConfirmListener confirmListener;

    /**
     * Private, so dialogs come only from EditKeyDialogBuilder.build(). The views must be looked up
     * here before applyBuilder runs, because that method writes to them directly.
     */
    private EditKeyDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);
        View viewDialog = LayoutInflater.from(getContext()).inflate(R.layout.edit_key_dialog, null);
        titleTv = viewDialog.findViewById(R.id.edit_key_title);
        pointTv = viewDialog.findViewById(R.id.edit_key_point);
        cancelBtn = viewDialog.findViewById(R.id.edit_key_cancel);
        cancelBtn.setOnClickListener(this);
        confirmBtn = viewDialog.findViewById(R.id.edit_key_define);
        confirmBtn.setOnClickListener(this);
        editEt = viewDialog.findViewById(R.id.edit_key_edit);
        setContentView(viewDialog);
    }
}
