/*
 * Shows a modal information dialog whose text rows, two buttons, underlined link, close icon, edit
 * box and county selector are each shown or hidden from one set of options. Callers fill a
 * DialogBuilder and call build(), which runs the private constructor to inflate the layout and
 * bind every view, then create() to apply the options. Clicks from all five clickable views arrive
 * at one onClick, which sends each to the ButtonListener stored for it. The values a user enters
 * are read back afterwards through getEditText() and getSelectCounty().
 */
package cn.com.jt11.trafficnews.plugins.user.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jt11.trafficnews.R;

/**
 * The constructor is private, so each instance comes from DialogBuilder.build(), which means the
 * views are always bound before create() touches them.
 */
public class CheckInformationDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title;
    private TextView red_title;
    private TextView red_title2;
    private TextView tv_title_four;
    private TextView tv_title_third;
    private TextView tv_title_sub;
    private TextView tv_main_title;
    private Button btn_right;
    private Button btn_left;
    private ImageView iv_close;
    private View viewline;
    private View view_div;

    /**
     * These listeners stay null unless the builder supplied one, and onClick checks each for null
     * before calling it.
     */
    private ButtonListener leftButtonListener;
    private ButtonListener rightButtonListener;
    private ButtonListener closeButtonListener;
    private ButtonListener redButtonListener;
    private ButtonListener selectCountyButtonListener;
    private EditText editText;
    private TextView selectCounty;

    /**
     * Holds every option until build(). Defaults: cancelable and closeVisible are true,
     * editVisible and countyVisible are false, and unset strings are null, which create() treats
     * as "hide this view".
     */
    public static class DialogBuilder{
        private Context context;
        private boolean cancelable = true;
        private String title;
        private String subTitle;
        private String thirdTitle;
        private ButtonListener closeListener;
        private String fourTitle;
        private boolean closeVisible = true;
        private String mainTitle;
        private String leftText;
        private String rightText;
        private String redTitle;
        private String redTitle2;
        private ButtonListener leftListener;
        private ButtonListener rightListener;
        private ButtonListener redListener;
        private boolean editVisible;
        private boolean countyVisible;
        private ButtonListener countyListener;

        public DialogBuilder setRedTitle2(String redTitle2) {
            this.redTitle2 = redTitle2;
            return this;
        }

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * A button is shown only when its text is non-empty. The listener alone does not make it
         * appear, so a listener passed with null or "" text is never stored.
         */
        public DialogBuilder setRightButton(String rightText,ButtonListener rightListener) {
            this.rightText = rightText;
            this.rightListener = rightListener;
            return this;
        }

        public DialogBuilder setLeftButton(String leftText,ButtonListener leftListener) {
            this.leftText = leftText;
            this.leftListener = leftListener;
            return this;
        }

        public DialogBuilder setCountyListener(ButtonListener countyListener) {
            this.countyListener = countyListener;
            return this;
        }

        public DialogBuilder setRedListener(ButtonListener redListener) {
            this.redListener = redListener;
            return this;
        }

        public DialogBuilder setCloseVisible(boolean closeVisible) {
            this.closeVisible = closeVisible;
            return this;
        }

        public DialogBuilder setEditVisible(boolean editVisible) {
            this.editVisible = editVisible;
            return this;
        }

        public DialogBuilder setCountyVisible(boolean countyVisible) {
            this.countyVisible = countyVisible;
            return this;
        }

        public DialogBuilder setRedTitle(String redTitle) {
            this.redTitle = redTitle;
            return this;
        }

        public DialogBuilder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }
        public DialogBuilder setThirdTitle(String thirdTitle) {
            this.thirdTitle = thirdTitle;
            return this;
        }

        public DialogBuilder setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
            return this;
        }

        public DialogBuilder setFourTitle(String fourTitle) {
            this.fourTitle = fourTitle;
            return this;
        }

        public DialogBuilder setTitle2(String title) {
            this.title = title;
            return this;
        }

        /**
         * Order matters: the constructor inflates and binds the views, then create(this) applies
         * the stored options to them.
         */
        public CheckInformationDialog build() {
            return new CheckInformationDialog(context).create(this);
        }

        /**
         * Passed to setCanceledOnTouchOutside only, so it controls taps outside the dialog and not
         * the back key.
         */
        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * With no close listener, tapping the close icon dismisses the dialog itself. With one,
         * only the listener runs, and it must dismiss if that is wanted.
         */
        public DialogBuilder setCloseListener(ButtonListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }
    }

    /**
     * Each text view gets its text when the builder's string is non-empty and is set to GONE
     * otherwise, so unused rows take no space. For example, a builder with only mainTitle and
     * rightText shows those two and hides the other rows, the left button and its line.
     */
    public CheckInformationDialog create(DialogBuilder builder) {
        if (!TextUtils.isEmpty(builder.mainTitle)) {
            tv_main_title.setText(builder.mainTitle);
        } else {
            tv_main_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.redTitle)) {
            red_title.setText(builder.redTitle);
        } else {
            red_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.redTitle2)) {
            red_title2.setText(builder.redTitle2);
        } else {
            red_title2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.title)) {
            tv_title.setText(builder.title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.thirdTitle)) {
            tv_title_third.setText(builder.thirdTitle);
        } else {
            tv_title_third.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.fourTitle)) {
            tv_title_four.setText(builder.fourTitle);
        } else {
            tv_title_four.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.subTitle)) {
            tv_title_sub.setText(builder.subTitle);
        } else {
            tv_title_sub.setVisibility(View.GONE);
        }

        // Hiding the left button also hides viewline, and hiding the right button hides view_div,
        // so no divider is left beside a missing button.
        if (!TextUtils.isEmpty(builder.leftText)) {
            btn_left.setText(builder.leftText);
            if (builder.leftListener != null) {
                leftButtonListener = builder.leftListener;
            }
        } else {
            btn_left.setVisibility(View.GONE);
            viewline.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.rightText)) {
            btn_right.setText(builder.rightText);
            if (builder.rightListener != null) {
                rightButtonListener = builder.rightListener;
            }
        } else {
            btn_right.setVisibility(View.GONE);
            view_div.setVisibility(View.GONE);
        }

        // A null listener leaves the field unchanged instead of clearing it.
        if (builder.closeListener != null) {
            closeButtonListener = builder.closeListener;
        }

        if (builder.redListener != null) {
            redButtonListener = builder.redListener;
        }

        if (builder.countyListener != null) {
            selectCountyButtonListener = builder.countyListener;
        }

        // The close icon, edit box and county selector are set both ways, VISIBLE or GONE, so the
        // builder flags fully decide their state.
        if (builder.closeVisible) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.GONE);
        }

        if (builder.editVisible) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }

        if (builder.countyVisible) {
            selectCounty.setVisibility(View.VISIBLE);
        } else {
            selectCounty.setVisibility(View.GONE);
        }

        setCanceledOnTouchOutside(builder.cancelable);
        return this;
    }

    /**
     * Writes into the tv_title row rather than the window title. It does not change visibility, so
     * if create() hid tv_title for an empty title, text set here stays hidden.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    private CheckInformationDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.information_dialog, null);
        tv_title = view.findViewById(R.id.tv_title);
        red_title = view.findViewById(R.id.red_title);
        red_title2 = view.findViewById(R.id.red_title2);
        // setFlags replaces all paint flags with the underline flag and clears anti-aliasing,
        // which is why anti-aliasing is turned back on next.
        red_title.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        red_title.getPaint().setAntiAlias(true);
        tv_title_sub = view.findViewById(R.id.tv_title_sub);
        btn_left = view.findViewById(R.id.btn_left);
        btn_right = view.findViewById(R.id.btn_right);
        view_div = view.findViewById(R.id.view_div);
        viewline = view.findViewById(R.id.view);
        tv_main_title = view.findViewById(R.id.tv_main_title);
        tv_title_third = view.findViewById(R.id.tv_title_third);
        tv_title_four = view.findViewById(R.id.tv_title_four);
        iv_close = view.findViewById(R.id.iv_close);

        // All clickable views share this dialog as their listener, and onClick tells them apart by
        // view id.
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        red_title.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        editText = view.findViewById(R.id.edit_title);
        selectCounty = view.findViewById(R.id.select_county);
        selectCounty.setOnClickListener(this);
        // The inflated view becomes the dialog's content only after every field is bound and
        // wired.
        setContentView(view);
    }

    /**
     * Each branch runs only the listener for the clicked view. Apart from the close icon, no
     * branch dismisses the dialog, so listeners must call dismiss() when needed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            if (leftButtonListener != null) {
                leftButtonListener.onClick2();
            }

        } else if (id == R.id.btn_right) {
            if (rightButtonListener != null) {
                rightButtonListener.onClick2();
            }

        } else if (id == R.id.red_title) {
            if (redButtonListener != null) {
                redButtonListener.onClick2();
            }

        } else if (id == R.id.iv_close) {
            if (closeButtonListener != null) {
                closeButtonListener.onClick2();
            } else {
                dismiss();
            }

        } else if (id == R.id.select_county) {
            if (selectCountyButtonListener != null) {
                selectCountyButtonListener.onClick2();
            }

        }
    }

    /**
     * Returns the current text of the edit box, even when it is hidden, in which case it holds
     * whatever the layout set.
     */
    public String getEditText() {
        return editText.getText().toString();
    }

    /**
     * Lets a county listener write the chosen value back into the selector after, for example,
     * showing a picker. getSelectCounty() then reads it.
     */
    public void setSelectCounty(String county) {
        selectCounty.setText(county);
    }

    public String getSelectCounty() {
        return selectCounty.getText().toString();
    }

    /**
     * onClick2 takes no arguments, so a listener that needs dialog data must hold a reference to
     * the dialog.
     */
    public interface ButtonListener {
        void onClick2();
    }
}
