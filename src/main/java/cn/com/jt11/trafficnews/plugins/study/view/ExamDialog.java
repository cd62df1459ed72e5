/*
 * Shows a dialog of up to four tappable text options, a main one and three numbered ones. The
 * constructor is private, so the dialog is built only through the nested builder. The builder
 * stores each option's label and listener. build() inflates the layout, and applyBuilder shows the
 * labelled options and hides the rest. All four views share one click handler, which dispatches on
 * the view id to that option's listener.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jt11.trafficnews.R;

public class ExamDialog extends Dialog implements View.OnClickListener {
    private TextView mainTv;
    private TextView firstTv;
    private TextView secondTv;
    private TextView thirdTv;

    /**
     * An option counts as present when its text is neither null nor empty. A missing option is set
     * GONE and its listener is not kept. A present option with a null listener stays visible, and
     * a tap on it does nothing. For example, a builder with only setMainButton and setFirstButton
     * leaves the second and third views hidden.
     */
    public ExamDialog applyBuilder(ExamDialogBuilder builder) {
        if (!TextUtils.isEmpty(builder.mainText)) {
            mainTv.setText(builder.mainText);
            if (builder.mainListener != null) {
                mainListener = builder.mainListener;
            }
        } else {
            mainTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.firstText)) {
            firstTv.setText(builder.firstText);
            if (builder.firstListener != null) {
                firstListener = builder.firstListener;
            }
        } else {
            firstTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.secondText)) {
            secondTv.setText(builder.secondText);
            if (builder.secondListener != null) {
                secondListener = builder.secondListener;
            }
        } else {
            secondTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.thirdText)) {
            thirdTv.setText(builder.thirdText);
            if (builder.thirdListener != null) {
                thirdListener = builder.thirdListener;
            }
        } else {
            thirdTv.setVisibility(View.GONE);
        }
        // Controls only whether a tap outside the window cancels the dialog; the builder defaults
        // it to true.
        setCanceledOnTouchOutside(builder.cancelable);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each case calls its listener only if one was stored. None of them dismisses the dialog,
        // so closing it is up to the listener.
        switch (v.getId()) {
            case R.id.exam_dialog_tv1:
                if (firstListener != null) {
                    firstListener.onSelected();
                }
                break;
            case R.id.exam_dialog_tv2:
                if (secondListener != null) {
                    secondListener.onSelected();
                }
                break;
            case R.id.exam_dialog_tv3:
                if (thirdListener != null) {
                    thirdListener.onSelected();
                }
                break;
            case R.id.exam_dialog_tv:
                if (mainListener != null) {
                    mainListener.onSelected();
                }
                break;
        }
    }

    public interface ExamOptionListener {
        void onSelected();
    }

    /**
     * Holds plain values until build(). Each setter pairs a label with its listener and returns
     * the builder, and a later call for the same option replaces both.
     */
    public static class ExamDialogBuilder {
        private String mainText;
        private String firstText;
        private String secondText;
        private String thirdText;
        private Context context;
        private boolean cancelable = true;
        private ExamOptionListener mainListener;
        private ExamOptionListener firstListener;
        private ExamOptionListener secondListener;
        private ExamOptionListener thirdListener;

        public ExamDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new dialog from the builder's current values.
         */
        public ExamDialog build() {
            return new ExamDialog(context).applyBuilder(this);
        }

        public ExamDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ExamDialogBuilder setFirstButton(String first, ExamOptionListener firstListener) {
            firstText = first;
            this.firstListener = firstListener;
            return this;
        }

        public ExamDialogBuilder setSecondButton(String second, ExamOptionListener secondListener) {
            secondText = second;
            this.secondListener = secondListener;
            return this;
        }

        public ExamDialogBuilder setThirdButton(String third, ExamOptionListener thirdListener) {
            thirdText = third;
            this.thirdListener = thirdListener;
            return this;
        }

        public ExamDialogBuilder setMainButton(String main, ExamOptionListener mainListener) {
            mainText = main;
            this.mainListener = mainListener;
            return this;
        }
    }

    /**
     * Filled only by applyBuilder, so they remain null for options without text.
     */
    private ExamOptionListener firstListener;
    private ExamOptionListener secondListener;
    private ExamOptionListener thirdListener;
    private ExamOptionListener mainListener;

    /**
     * Private, so only ExamDialogBuilder.build() creates instances. All four views are found here
     * and given this dialog as their click listener, before applyBuilder sets their text and
     * visibility.
     */
    private ExamDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);
        View viewDialog = LayoutInflater.from(getContext()).inflate(R.layout.exam_dialog, null);
        mainTv = viewDialog.findViewById(R.id.exam_dialog_tv);
        mainTv.setOnClickListener(this);
        firstTv = viewDialog.findViewById(R.id.exam_dialog_tv1);
        firstTv.setOnClickListener(this);
        secondTv = viewDialog.findViewById(R.id.exam_dialog_tv2);
        secondTv.setOnClickListener(this);
        thirdTv = viewDialog.findViewById(R.id.exam_dialog_tv3);
        thirdTv.setOnClickListener(this);
        setContentView(viewDialog);
    }
}
