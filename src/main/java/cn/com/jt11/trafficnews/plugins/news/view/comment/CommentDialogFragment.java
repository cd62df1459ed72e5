package cn.com.jt11.trafficnews.plugins.news.view.comment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

/**
 * 评论输入弹窗：所在 activity 必须实现 CommentCallback，发送时把内容交给它
 */
public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {
    private CommentCallback callback;
    private EditText editText;
    private TextView sendButton;

    @Override
    public void onAttach(Context context) {
        if (!(getActivity() instanceof CommentCallback)) {
            throw new IllegalStateException("CommentDialogFragment 所在的 activity 必须实现 CommentCallback 接口");
        }
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        callback = (CommentCallback) getActivity();
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.news_dialog_fragment_comment);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        editText = dialog.findViewById(R.id.comment_edit);
        sendButton = dialog.findViewById(R.id.comment_send);
        editText.setHint(callback.getHint());
        sendButton.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendButton.setEnabled(s.toString().trim().length() > 0);
            }
        });
        sendButton.setOnClickListener(this);
        editText.requestFocus();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comment_send) {
            String content = editText.getText().toString();
            if (content.trim().length() == 0) {
                return;
            }
            callback.submitComment(content);
            editText.setText("");
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            dismiss();
        }
    }
}
