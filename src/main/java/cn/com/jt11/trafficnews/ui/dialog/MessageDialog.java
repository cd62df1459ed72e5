package cn.com.jt11.trafficnews.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

/**
 * A dialog with a title, an optional message and at most one button, assembled by Builder rather
 * than by its constructors.
 */
public class MessageDialog extends Dialog {

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * theme is a style resource id; Builder.create() always passes R.style.DefaultDialog.
     */
    public MessageDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        private DialogInterface.OnClickListener buttonListener;
        private String buttonText;
        private String message;
        private String title;

        /**
         * Constructor using a context for this builder and the {@link MessageDialog} it creates.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Create the custom dialog
         */
        public MessageDialog create() {
            // The builder's context supplies the inflater, the dialog window and every resource
            // string, so it must outlive the dialog.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final MessageDialog dialog = new MessageDialog(context, R.style.DefaultDialog);
            // Inflated with no parent; the same view is handed to addContentView and then to
            // setContentView before the dialog is returned.
            View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // set the confirm button
            if (buttonText != null) {
                ((TextView) layout.findViewById(R.id.dialog_button)).setText(buttonText);
                // With button text but no listener the button is shown and a click does nothing.
                if (buttonListener != null) {
                    layout.findViewById(R.id.dialog_button).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener always gets BUTTON_NEGATIVE as the button id,
                                    // and the click does not dismiss the dialog, so the listener
                                    // has to do that itself.
                                    buttonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(
                        R.id.dialog_message)).setText(message);
            }

            // The dialog is returned unshown; the caller still calls show().
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * The resource is resolved now, when this is called, not when create() runs.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            // A null message leaves whatever text the layout already holds, while a null title is
            // passed to setText as is.
            this.message = message;
            return this;
        }

        /**
         * Set the button text resource and its listener
         */
        public Builder setButton(
                int buttonText,
                DialogInterface.OnClickListener listener) {
            // The listener may be null; the button still appears whenever the text is set.
            this.buttonText = (String) context
                    .getText(buttonText);
            this.buttonListener = listener;
            return this;
        }

        /**
         * Set the button text and its listener
         */
        public Builder setButton(
                String buttonText,
                DialogInterface.OnClickListener listener) {
            this.buttonText = buttonText;
            this.buttonListener = listener;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }
}
