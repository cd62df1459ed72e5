/*
 * A dialog with optional title, main title and subtitle text lines and up to two buttons, using
 * the face dialog layout and configured only through the nested Builder. Builder.create constructs
 * the dialog, binding views and registering it as the listener for both buttons, then calls
 * applyBuilder to copy the values in. Each text left null or empty is hidden. A missing right
 * button also hides the divider, while a missing left button does not. Presses are forwarded
 * through onClick to the stored ButtonListener, and the dialog does not close itself.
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

public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    private Button leftButton;
    private Button rightButton;
    private View dividerView;
    private TextView titleView;
    private TextView mainTitleView;
    private TextView subTitleView;

    private ButtonListener leftListener;

    private ButtonListener rightListener;


    /**
     * Each text view is either filled or set to GONE. Nothing is made visible again, so this is
     * meant to run once per dialog, as create does.
     */
    public TwoButtonDialog applyBuilder(Builder builder) {
        if (!TextUtils.isEmpty(builder.mainTitle)) {
            mainTitleView.setText(builder.mainTitle);
        } else {
            mainTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.subTitle)) {
            subTitleView.setText(builder.subTitle);
        } else {
            subTitleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.leftText)) {
            leftButton.setText(builder.leftText);
            if (builder.leftListener != null) {
                leftListener = builder.leftListener;
            }
        } else {
            // Only the left button is hidden here, and the divider remains visible next to a lone
            // right button.
            leftButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.rightText)) {
            rightButton.setText(builder.rightText);
            if (builder.rightListener != null) {
                rightListener = builder.rightListener;
            }
        } else {
            // Hiding the right button also removes the divider, so a dialog with just a left
            // button shows no divider.
            rightButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        // Applies only to touches outside the dialog, and the Builder defaults it to true.
        setCanceledOnTouchOutside(builder.cancelable);

        return this;
    }


    public interface ButtonListener {
        void onPressed();
    }

    /**
     * Dispatches by view id to the left or right listener. Dismissing is left to those listeners.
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
     * Private, so Builder.create is the only entry point and always follows construction with
     * applyBuilder.
     */
    private TwoButtonDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);

        View mView = LayoutInflater.from(getContext())
                .inflate(R.layout.face_dialog, null);

        titleView = (TextView) mView.findViewById(R.id.tv_title);
        subTitleView = (TextView) mView.findViewById(R.id.tv_title_sub);
        leftButton = (Button) mView.findViewById(R.id.btn_left);
        rightButton = (Button) mView.findViewById(R.id.btn_right);
        dividerView = mView.findViewById(R.id.view_div);
        mainTitleView = (TextView) mView.findViewById(R.id.tv_main_title);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        setContentView(mView);
    }

    /**
     * Settings stay in the builder until create. Each create call makes a fresh dialog from the
     * current values.
     */
    public static class Builder {
        private Context context;

        private String title;
        private String mainTitle;
        private String subTitle;
        private String leftText;
        private String rightText;
        private ButtonListener leftListener;
        private ButtonListener rightListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }


        public TwoButtonDialog create() {
            return new TwoButtonDialog(context).applyBuilder(this);
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Empty or null text hides the left button when the dialog is created, and the listener is
         * then ignored.
         */
        public Builder setLeftButton(String text, ButtonListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
            return this;
        }

        /**
         * Empty or null text hides both the right button and the divider.
         */
        public Builder setRightButton(String text, ButtonListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


    }


}
