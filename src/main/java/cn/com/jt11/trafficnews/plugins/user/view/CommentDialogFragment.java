/*
 * Shows a bottom-anchored input box with a send button and collects one line of text for the host
 * activity. Constructor arguments set the length limit, preset text, input type and kind.
 * onCreateDialog applies these to the views, starts the remaining-characters counter, sets the
 * hint and opens the keyboard. A send click checks the text by these settings and passes it to the
 * activity through CityPickerCallback.onInputConfirmed. The callback field is set only inside
 * updateHint(), which onCreateDialog calls, so onClick relies on the dialog having been created.
 */
package cn.com.jt11.trafficnews.plugins.user.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * 评论弹窗
 */
@SuppressLint("ValidFragment")
public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {
    private CityPickerCallback callback;
    private EditText editText;
    private TextView sendButton;
    private InputMethodManager inputMethodManager;

    /**
     * 0 means no length filter and no counter. 15 selects the 2-to-15 character check in onClick.
     */
    private int maxLength = 0;

    private String content;

    /**
     * 0 keeps the layout's own input type and skips the idCard key listener.
     */
    private int inputType;

    /**
     * "name" adds the real-name checks on send. "idCard" limits the keys accepted when inputType
     * is non-zero.
     */
    private String kind = "";

    //展示数字的TextView
    private TextView numText;

    /**
     * Enables or disables the send button from the text captured in beforeTextChanged.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        private CharSequence previousText;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            previousText = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (previousText.length() > 0) {
                sendButton.setEnabled(true);
                sendButton.setClickable(true);
            } else {
                sendButton.setEnabled(false);
            }
        }
    };

    @SuppressLint("ValidFragment")
    public CommentDialogFragment(int maxLength,String content) {
        this.maxLength = maxLength;
        this.content = content;
    }

    public CommentDialogFragment(String content) {
        this.content = content;
    }

    /**
     * Casts the activity to CityPickerCallback, which onAttach has already checked, and keeps it
     * for onClick. Send is disabled when the preset text is empty or only spaces.
     */
    private void updateHint() {
        callback = (CityPickerCallback) getActivity();
        editText.setHint(callback.getHintText());

        if (editText.getText().toString().replace(" ", "").length() == 0) {
            sendButton.setEnabled(false);
        }
    }


    private void requestFocusAndShowKeyboard() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // showSoftInput can fail before the window is laid out, so it is retried on each layout
        // pass. The listener removes itself on the first pass where it returns true.
        ViewTreeObserver viewTreeObserver = editText.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    boolean b = inputMethodManager.showSoftInput(editText, 0);
                    if (b) {
                        editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    /*
     * 判断是否是中文
     */
    public boolean isChineseOnly(String str) {
        // Checks one character at a time against the character class and returns false at the
        // first miss. An empty string returns true, which is why the name check also tests length.
        for(int i=0;i<str.length();i++){
            boolean result = Pattern.matches("[\u4e00-\u9fa5]", str.substring(i,i+1));
            if(!result){
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        // Fails early, before super.onAttach, when the host activity does not implement the
        // callback that updateHint casts to.
        if (!(getActivity() instanceof CityPickerCallback)) {
            throw new IllegalStateException("DialogFragment 所在的 activity 必须实现 DialogFragmentDataCallback 接口");
        }
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comment_send) {
            // Text made only of spaces (for example "   ") is ignored silently, with no toast and
            // no dismiss.
            if (editText.getText().toString().replace(" ", "").length() <= 0) {
                return;
            }

            // With maxLength 15, the length filter already caps input at 15, so only the lower
            // bound of 2 needs checking. For example, "a" shows the toast and "ab" is sent.
            if (maxLength == 15) {
                if (editText.getText().toString().length() < 2){
                    ToastUtils.showShort("请输入2-15个汉字");
                    return;
                }

                callback.onInputConfirmed(editText.getText().toString());
                dismiss();
            } else {
                // A name must be at least 2 characters and pass isChineseOnly. Either failure
                // shows the same toast and keeps the dialog open.
                if ("name".equals(kind)) {
                    if (editText.getText().toString().length() < 2) {
                        ToastUtils.showShort("请输入您的真实姓名");
                        return;
                    }
                    if (!isChineseOnly(editText.getText().toString())) {
                        ToastUtils.showShort("请输入您的真实姓名");
                        return;
                    }

                    callback.onInputConfirmed(editText.getText().toString());
                } else {
                    callback.onInputConfirmed(editText.getText().toString());
                }


                dismiss();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.user_dialog_fragment_comment_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        editText = dialog.findViewById(R.id.comment_edit);
        if (inputType != 0) {
            editText.setInputType(inputType);
            if ("idCard".equals(kind)) {
                DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789xX");
                editText.setKeyListener(digitsKeyListener);
            }
        }

        if (maxLength > 0) {
            // The filter is set before setText(content), so preset content longer than maxLength
            // is also cut to maxLength.
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            editText.setFilters(filters);
        }

        editText.setText(content);
        sendButton = dialog.findViewById(R.id.comment_send);

        numText = dialog.findViewById(R.id.text_num);
        if (maxLength == 0) {
            numText.setVisibility(View.GONE);
        } else {
            // Shows remaining characters. For example, maxLength 20 with preset "abc" shows 17.
            numText.setText((maxLength - editText.getText().toString().length()) + "");
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs even when maxLength is 0, in which case it writes negative values into the
                // hidden counter.
                numText.setText((maxLength - s.toString().length()) + "");
            }
        });
        updateHint();
        requestFocusAndShowKeyboard();
        editText.addTextChangedListener(textWatcher);
        sendButton.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public CommentDialogFragment(int maxLength, String content,int inputType) {
        this.maxLength = maxLength;
        this.content = content;
        this.inputType = inputType;
    }

    public CommentDialogFragment(int maxLength, String content,int inputType,String kind) {
        this.maxLength = maxLength;
        this.content = content;
        this.inputType = inputType;
        this.kind = kind;
    }


    public CommentDialogFragment() {
    }
}
