/*
 * A row of single-character input boxes for entering a code, built in code from a count read from
 * the layout attributes. Each box's text watcher moves focus to the next box once it holds a
 * character, and the last box reports the joined text of every box to the registered listener.
 * Each box's key listener handles delete in an empty box by clearing the previous box and focusing
 * it. The array of boxes is the shared state: the watchers, key listeners, getCode and clearCode
 * all index into it.
 */
package cn.com.jt11.trafficnews.plugins.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.jt11.trafficnews.R;

/**
 * 验证码输入框：一排单字符输入框，输满后焦点后移，末位输满时回调 onComplete，删除键退回前一位。
 * 位数由 app:codeNumber 设置，默认 6 位。
 */
public class VerificationCodeView extends LinearLayout {
    /**
     * One box per code character, in left-to-right order; a box's array index is the index the
     * listeners capture as their position.
     */
    private final EditText[] editTexts;
    /**
     * May stay null; completion is then silently ignored.
     */
    private OnCodeFinishListener onCodeFinishListener;

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The count is read, then the TypedArray is recycled before any box is built, because
        // values must not be read from it after recycle.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        int count = array.getInt(R.styleable.VerificationCodeView_codeNumber, 6);
        array.recycle();
        editTexts = new EditText[count];
        for (int i = 0; i < count; i++) {
            final int index = i;
            EditText editText = new EditText(context);
            editText.setGravity(Gravity.CENTER);
            // Caps each box at one character, so typed or pasted text longer than that is cut to a
            // single character.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            // Zero width with weight 1 splits the row's width equally, e.g. six boxes each take
            // one sixth.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // setMargins takes pixels, so the gaps are six pixels on each side regardless of
            // screen density.
            params.setMargins(6, 0, 6, 0);
            addView(editText, params);
            editTexts[i] = editText;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box also fires this watcher, so the empty case returns early;
                    // without it, deletes and clearCode would push focus forward.
                    if (s.length() == 0) {
                        return;
                    }
                    // In a 6-box row, indexes 0 to 4 hand focus on, and only index 5 triggers
                    // completion.
                    if (index < editTexts.length - 1) {
                        editTexts[index + 1].requestFocus();
                    } else if (onCodeFinishListener != null) {
                        // getCode joins all boxes, so if an earlier box was left empty the
                        // reported code is shorter than the box count.
                        onCodeFinishListener.onComplete(getCode());
                    }
                }
            });
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of delete counts, so one press is handled once; a box that
                    // still has text returns false and deletes its own character normally.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && editTexts[index].getText().length() == 0 && index > 0) {
                        // Clearing the previous box before focusing it makes one delete from an
                        // empty box remove the previous character. The empty-text guard in the
                        // watcher keeps this from moving focus.
                        editTexts[index - 1].setText("");
                        editTexts[index - 1].requestFocus();
                        // Returning true consumes the delete so the empty box does nothing more
                        // with it.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Gives callers the leftmost box, e.g. to focus it or raise the keyboard.
     */
    public EditText getfirstEditText() {
        return editTexts[0];
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    /**
     * Concatenates box texts in index order; empty boxes add nothing, so three filled boxes out of
     * six give a three-character string.
     */
    public String getCode() {
        StringBuilder builder = new StringBuilder();
        for (EditText editText : editTexts) {
            builder.append(editText.getText());
        }
        return builder.toString();
    }

    public void clearCode() {
        // Each cleared box fires its watcher with empty text and returns early, so focus does not
        // move during the loop.
        for (int i = editTexts.length - 1; i >= 0; i--) {
            editTexts[i].setText("");
        }
        // Focus is set after all boxes are empty so entry restarts at the first box.
        editTexts[0].requestFocus();
    }
}
