/*
 * Shows text one character per line by rewriting whatever is passed to setText, so getText()
 * returns the rewritten text.
 */
package cn.com.jt11.trafficnews.plugins.study.view.horizontal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 竖排文字：每个字占一行。
 */
@SuppressLint("AppCompatCustomView")
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        StringBuilder vertical = new StringBuilder();
        for (int i = 0; text != null && i < text.length(); i++) {
            // A break goes between two characters only when neither is already a newline: A, B,
            // newline, C becomes A, newline, B, newline, C, and the existing break is not doubled.
            // Null text gives an empty text.
            if (i > 0 && text.charAt(i - 1) != '\n' && text.charAt(i) != '\n') {
                vertical.append('\n');
            }
            vertical.append(text.charAt(i));
        }
        super.setText(vertical, type);
    }
}
