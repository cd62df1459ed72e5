/*
 * A confirmation dialog with an optional title, an optional main text and up to two buttons, built
 * only through the nested Builder. Builder.create runs the private constructor, which inflates the
 * permission layout and makes the dialog the click listener of both buttons. It then calls
 * applyBuilder, which fills in the views or hides those left empty. Unlike the other dialogs here,
 * a missing left button leaves the divider visible, and only a missing right button hides it.
 * Button presses reach the stored ButtonListener through onClick.
 */
package cn.com.jt11.trafficnews.ui.confirm;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jt11.trafficnews.R;

public class PermissionDialog extends Dialog implements View.OnClickListener {

    private Button leftButton;
    private Button rightButton;
    private View dividerView;
    private TextView titleView;
    private TextView mainTitleView;

    private ButtonListener leftListener;

    private ButtonListener rightListener;


    /**
     * Views are only ever hidden here, never made visible again, so repeated calls can only remove
     * content.
     */
    public PermissionDialog applyBuilder(Builder builder) {
        if (!TextUtils.isEmpty(builder.mainText)) {
            mainTitleView.setText(builder.mainText);
        } else {
            mainTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        } else {
            titleView.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(builder.leftText)) {
            leftButton.setText(builder.leftText);
            if (builder.leftListener != null) {
                leftListener = builder.leftListener;
            }
        } else {
            // Only the button itself is hidden, and the divider stays. A dialog with just a right
            // button therefore still shows the divider.
            leftButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.rightText)) {
            rightButton.setText(builder.rightText);
            if (builder.rightListener != null) {
                rightListener = builder.rightListener;
            }
        } else {
            rightButton.setVisibility(View.GONE);
            // A missing right button hides both the button and the divider.
            dividerView.setVisibility(View.GONE);
        }

        setCanceledOnTouchOutside(builder.cancelable);

        return this;
    }


    public interface ButtonListener {
        void onPressed();
    }

    /**
     * Dispatches by view id. The dialog stays open unless the listener dismisses it.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_left:
                leftListener.onPressed();
                break;
            case R.id.btn_right:
                rightListener.onPressed();
                break;
        }
    }


    /**
     * Private, so construction goes through Builder.create, which applies the builder straight
     * after the views are bound.
     */
    private PermissionDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);

        View mView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_permission, null);

        titleView = (TextView) mView.findViewById(R.id.tv_title);
        leftButton = (Button) mView.findViewById(R.id.btn_left);
        rightButton = (Button) mView.findViewById(R.id.btn_right);
        dividerView = mView.findViewById(R.id.view_div);
        mainTitleView = (TextView) mView.findViewById(R.id.tv_main_title);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        setContentView(mView);
    }

    /**
     * Holds the settings until create. Texts start as null and are therefore hidden, cancelable
     * starts as true, and setters return this so calls can be chained.
     */
    public static class Builder {
        private Context context;


        private String title;
        private String mainText;

        private String leftText;
        private String rightText;
        private ButtonListener leftListener;
        private ButtonListener rightListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }


        public PermissionDialog create() {
            return new PermissionDialog(context).applyBuilder(this);
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The text alone decides whether the left button appears. A listener passed with empty
         * text is never stored.
         */
        public Builder setLeftButton(String text, ButtonListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }


        public Builder setMainTitle(String mainText) {
            this.mainText = mainText;
            return this;
        }


        public Builder setRightButton(String text, ButtonListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


    }


}
