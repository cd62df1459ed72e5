/*
 * An Android dialog for upgrade prompts. The constructor inflates one layout and keeps references
 * to its title, message, button, loading and divider views, so builder-style setters can fill in
 * and reveal sections. onCreate attaches that layout and sizes the window from the width mode
 * chosen at construction. The positive, negative and list-item click handlers each run the
 * caller's listener if one is given, then dismiss the dialog. setItems builds a vertical list of
 * clickable rows and passes it to setCustomMessage, which hides the plain message text.
 */
package cn.com.jt11.trafficnews.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.bootstrap.DensityUtil;

public class UpgradeDialog extends Dialog {

    /**
     * Inflated layout root, created once in the constructor and attached in onCreate, so every
     * setter can run before the dialog is shown.
     */
    private View contentView;
    private LinearLayout messageGroup, horizontalLoadGroup, verticalLoadGroup, btnGroup;
    // 标题
    private TextView titleView;
    // 消息内容
    private TextView messageView;
    // 自定义的相关属性
    private TextView cancelButton, okButton;
    private TextView loadingText, verticalLoadingText;
    private Context context = null;

    /**
     * Divider view that is hidden together with the cancel button by setForced.
     */
    private View updateLine;

    /**
     * The null check lets this run even when the inflated layout has no view with the update_line
     * id, since findViewById then returns null.
     */
    public void hideUpdateLine() {
        if (updateLine != null) {
            updateLine.setVisibility(View.GONE);
        }
    }

    public UpgradeDialog(Context context) {
        // Defaults to width mode 0, which makes the window 70% of the screen width.
        this(context, 0);
    }

    /**
     * @param flag 0:大 1:中等，2:小窗口
     */
    public UpgradeDialog(Context context, int flag) {
        // Uses the custom dialog style as the theme and passes the flag on as the width mode read
        // in onCreate.
        this(context, R.style.dialog_custom_style, flag);
    }

    public UpgradeDialog(Context context, int theme, int mWidthMode) {
        super(context, theme);
        this.context = context;
        this.widthMode = mWidthMode;
        // Inflating with a null parent means the layout root's own layout params are not applied
        // here; the window width is set separately in onCreate.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_upgrade_layout, null);
        titleView = (TextView) contentView.findViewById(R.id.title);
        messageView = (TextView) contentView.findViewById(R.id.message);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        updateLine = contentView.findViewById(R.id.update_line);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);
        loadingText = (TextView) contentView.findViewById(R.id.loading);
        messageGroup = (LinearLayout) contentView
                .findViewById(R.id.messageGroup);
        horizontalLoadGroup = (LinearLayout) contentView
                .findViewById(R.id.horizontal_loadGroup);
        btnGroup = (LinearLayout) contentView.findViewById(R.id.btnGroup);
        verticalLoadGroup = (LinearLayout) contentView
                .findViewById(R.id.vertical_loadGroup);
        verticalLoadingText = (TextView) contentView
                .findViewById(R.id.Verticalloading);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Only touches outside the dialog are blocked; cancelling with the back key is left at the
        // dialog's default.
        setCanceledOnTouchOutside(false); // 设置点击外面属性 为false

        // 宽度适配
        Window dialogWindow = getWindow();
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);

        int w = d.widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // On a 1080 px wide screen, mode 0 gives 756 px and mode 1 gives 648 px. Mode 2 gives a
        // fixed 110 dp converted to pixels. Any other value keeps the width from the theme.
        switch (widthMode) {
            case 0:
                params.width = (int) (w * 0.7f);
                break;
            case 1:
                params.width = (int) (w * 0.6f);
                break;
            case 2:
                params.width = DensityUtil.dip2px(110f, getContext());
                break;
            default:
                break;
        }
        // The changed params only reach the window once they are passed back through
        // setAttributes.
        getWindow().setAttributes(params);
    }

    // 对话框的宽度
    private int widthMode;

    /**
     * 确定按钮
     *
     * @param text     按钮的text
     * @param listener 按钮的点击监听
     */
    public UpgradeDialog setPositiveButton(CharSequence text,
                                           final View.OnClickListener listener) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(text);
        // Storing the dialog as the button's tag lets a listener get back to it through the
        // clicked view.
        okButton.setTag(this);
        updateButtonGroup();
        // The caller's listener runs before dismiss. With a null listener the button only closes
        // the dialog.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * 取消按钮
     *
     * @param text     按钮的text
     * @param listener 按钮的点击监听
     */
    public UpgradeDialog setNegativeButton(CharSequence text,
                                           final View.OnClickListener listener) {
        // The cancel button is made visible again here, so setForced must be called after this
        // method for its hiding to last.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
        cancelButton.setTag(this);
        updateButtonGroup();
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * Shows the button row as soon as either button is set.
     */
    private void updateButtonGroup() {
        btnGroup.setVisibility(View.VISIBLE);
        if (cancelButton.getVisibility() == View.VISIBLE
                && okButton.getVisibility() == View.VISIBLE) {
        }
    }

    /**
     * 自定义内容信息
     */
    public UpgradeDialog setCustomMessage(View messageView) {
        // Each call appends one more view to messageGroup, so repeated calls stack custom views
        // instead of replacing them.
        this.messageView.setVisibility(View.GONE);
        messageGroup.setVisibility(View.VISIBLE);
        messageGroup.addView(messageView);
        return this;
    }

    /**
     * 标题
     */
    public UpgradeDialog setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * This String overload returns the dialog so calls can be chained. It goes through
     * setTitleText, which also makes the title visible.
     */
    public UpgradeDialog setTitle(String title) {
        return setTitleText(title);
    }

    public UpgradeDialog setContent(String content) {
        return setMessageText(content);
    }

    /** A forced upgrade: the cancel button and its divider are hidden, so only updating is offered. */
    public void setForced() {
        cancelButton.setVisibility(View.GONE);
        hideUpdateLine();
    }

    /**
     * 设置标题
     */
    public UpgradeDialog setTitleWithGravity(CharSequence title, int gravity) {
        titleView.setText(title);
        titleView.setGravity(gravity);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置提示信息
     *
     * @param text 提示信息
     */
    public UpgradeDialog setMessageText(CharSequence text) {
        // messageGroup is shown as well because the message view sits inside it. If a custom view
        // was added earlier, it stays next to this text.
        messageGroup.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(text);
        return this;
    }

    /**
     * 设置垂直 progress 的提示信息
     *
     * @param text 提示信息
     */
    public UpgradeDialog setVerticalLoadingText(CharSequence text) {
        // Unlike showVerticalLoading, this also sets the text shown beside the vertical progress
        // indicator.
        verticalLoadGroup.setVisibility(View.VISIBLE);
        verticalLoadingText.setText(text);
        return this;
    }

    /**
     * 设置垂直 progress 的 显示
     */
    public UpgradeDialog showVerticalLoading() {
        verticalLoadGroup.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * hr 加载提示信息
     */
    public UpgradeDialog setLoadingText(CharSequence text) {
        // This is the horizontal counterpart of setVerticalLoadingText: it reveals the group and
        // sets its text in one step.
        horizontalLoadGroup.setVisibility(View.VISIBLE);
        loadingText.setText(text);
        return this;
    }

    /**
     * 设置hr 加载
     */
    public UpgradeDialog showHorizontalLoading() {
        horizontalLoadGroup.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * list列表选项
     *
     * @param strings  列表的内容，是一个数组的String数据
     * @param listener 列表被点击的监听
     */
    public UpgradeDialog setItems(final CharSequence[] strings,
                                  final ItemClickListener listener) {

        // For three strings, this container ends up holding three 50 dp rows with two 1 dp lines
        // between them, five children in all. An empty array still adds an empty container.
        LinearLayout mContent = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mContent.setLayoutParams(params);
        mContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LineParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(1f, getContext()));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(50f, getContext()));
        for (int i = 0; i < strings.length; i++) {
            // 内容
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.dialog_btn_select_bg);
            textView.setText(strings[i]);
            // Each row's view id is its position in the array, starting at 0.
            textView.setId(i);
            textView.setTextSize(15);
            textView.setTextColor(context.getResources().getColor(
                    R.color.dialog_listview_item_textColor));
            textView.setGravity(Gravity.CENTER);
            // The loop counter is copied into a final local, so each click listener captures its
            // own row position.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(index, strings[index]);
                    }
                    dismiss();
                }
            });
            mContent.addView(textView, params2);
            // No divider is added after the last row, so lines only separate neighbouring rows.
            if (i != strings.length - 1) {
                // 分割线
                View line = new View(context);
                line.setBackgroundColor(context.getResources().getColor(
                        R.color.dialog_line_bg_Color));
                mContent.addView(line, LineParams);
            }
        }
        // Adding the list as a custom message hides the plain message view.
        setCustomMessage(mContent);
        return this;
    }

    /**
     * list 点击事件接口回调
     */
    public interface ItemClickListener {
        /**
         * position is the zero-based index into the array given to setItems, and text is the entry
         * at that index.
         */
        void onItemClick(int position, CharSequence text);
    }
}
