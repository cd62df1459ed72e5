/*
 * A dialog showing an optional image, up to five optional text lines and up to two optional
 * buttons, configured only through the nested Builder. Builder.create runs the private
 * constructor, which inflates the layout, binds the views and registers the dialog as click
 * listener for both buttons. It then calls applyBuilder, which copies the collected values into
 * those views. Any text or image left empty is hidden. A button with no text is hidden together
 * with the divider. Button presses are forwarded through onClick to the stored ButtonListener, and
 * the dialog does not dismiss itself.
 */
package cn.com.jt11.trafficnews.ui.confirm;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jt11.trafficnews.R;

public class ImageDialog extends Dialog implements View.OnClickListener {

    private ImageView imageView;

    private Button leftButton;
    private Button rightButton;
    private View dividerView;
    private TextView titleView;

    private ButtonListener leftListener;
    private ButtonListener rightListener;
    private TextView subTitleView;
    private TextView redTitleView;
    private TextView smallTitleView;
    private TextView orangeTitleView;


    /**
     * Runs after the constructor has bound every view. It only ever sets views to GONE and never
     * back to VISIBLE, so calling it again with text filled in will not re-show a view hidden by
     * an earlier call.
     */
    public ImageDialog applyBuilder(Builder builder) {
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

        if (!TextUtils.isEmpty(builder.redText)) {
            redTitleView.setText(builder.redText);
        } else {
            redTitleView.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(builder.smallText)) {
            smallTitleView.setText(builder.smallText);
        } else {
            smallTitleView.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(builder.orangeText)) {
            orangeTitleView.setText(builder.orangeText);
        } else {
            orangeTitleView.setVisibility(View.GONE);
        }

        if (builder.image != null) {
            imageView.setImageDrawable(builder.image);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The listener is stored only when the builder has one, so the button's text alone decides
        // whether it is shown.
        if (!TextUtils.isEmpty(builder.leftText)) {
            leftButton.setText(builder.leftText);
            if (builder.leftListener != null) {
                leftListener = builder.leftListener;
            }
        } else {
            // The divider is hidden whenever either button is missing, so it appears only when
            // both buttons have text.
            leftButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.rightText)) {
            rightButton.setText(builder.rightText);
            if (builder.rightListener != null) {
                rightListener = builder.rightListener;
            }
        } else {
            rightButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        // Controls only whether a touch outside the window closes the dialog. It defaults to true,
        // from the Builder.
        setCanceledOnTouchOutside(builder.cancelable);

        return this;
    }


    public interface ButtonListener {
        void onPressed();
    }

    /**
     * Routes by view id to the matching listener. Closing the dialog, if wanted, is up to that
     * listener.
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
     * Private, so dialogs come only from Builder.create, which must then call applyBuilder. The
     * layout is inflated without a parent and then set as the content view.
     */
    private ImageDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);

        View mView = LayoutInflater.from(getContext())
                .inflate(R.layout.normal_dialog, null);

        imageView = (ImageView) mView.findViewById(R.id.iv_expression);
        titleView = (TextView) mView.findViewById(R.id.tv_title);
        subTitleView = (TextView) mView.findViewById(R.id.tv_title_sub);

        redTitleView = (TextView) mView.findViewById(R.id.tv_title_red);
        smallTitleView = (TextView) mView.findViewById(R.id.tv_title_small);
        orangeTitleView = (TextView) mView.findViewById(R.id.tv_title_orange);

        leftButton = (Button) mView.findViewById(R.id.btn_left);
        rightButton = (Button) mView.findViewById(R.id.btn_right);
        dividerView = mView.findViewById(R.id.view_div);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        setContentView(mView);
    }

    /**
     * Collects configuration for ImageDialog. Every field starts as null except cancelable, which
     * starts as true, and each setter returns the builder for chaining. Each create call builds a
     * new, separate dialog from the current values.
     */
    public static class Builder {
        private Context context;
        private Drawable image;
        private String title;
        private String subTitle;
        private String redText;
        private String smallText;
        private String orangeText;

        private String leftText;
        private String rightText;
        private ButtonListener leftListener;
        private ButtonListener rightListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }


        public ImageDialog create() {
            return new ImageDialog(context).applyBuilder(this);
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The drawable is resolved immediately with the builder's context. A later call replaces
         * it.
         */
        public Builder setImageResource(int resId) {
            this.image = ContextCompat.getDrawable(context, resId);
            return this;
        }

        /**
         * Empty or null text hides the left button and the divider when the dialog is created,
         * even if a listener is given.
         */
        public Builder setLeftButton(String text, ButtonListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }


        public Builder setOrangeText(String orangeText) {
            this.orangeText = orangeText;
            return this;
        }


        public Builder setRedText(String redText) {
            this.redText = redText;
            return this;
        }

        public Builder setRightButton(String text, ButtonListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        public Builder setSmallText(String smallText) {
            this.smallText = smallText;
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
