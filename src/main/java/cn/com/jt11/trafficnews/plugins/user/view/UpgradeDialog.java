/*
 * Builds a dialog from one inflated layout and lets callers configure it through chained setters.
 * The constructor inflates dialog_upgrade_layout and looks up its title, message, loading, button
 * and group views. Each setter fills or reveals some of those views and returns the dialog.
 * onCreate then attaches the layout and sizes the window by widthMode. Setters may run before
 * show(), because the views exist from construction. Button and list-item clicks run the caller's
 * callback and then dismiss the dialog.
 */
package cn.com.jt11.trafficnews.plugins.user.view;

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
import cn.com.jt11.trafficnews.plugins.user.utils.ABPixelUtil;

public class UpgradeDialog extends Dialog {

    private TextView loadingView; //加载提示文案。
    private TextView messageView; //弹窗内容文案。
    private TextView titleView; //弹窗标题。
    private TextView cancelButton; //取消按钮。
    private TextView okButton; //确认按钮。

    private View contentView; //弹窗根layout

    private LinearLayout messageGroup; //自定View父布局，messageView的父布局。
    private LinearLayout horizontalLoadGroup; //横向进度的父布局。
    private LinearLayout buttonGroup; //按钮父布局
    private LinearLayout verticalLoadGroup; //竖向进度的父布局。
    private TextView verticalLoadingView; //竖向进度提示文案

    private Context mContext = null;

    /**
     * Chooses the window width in onCreate. 0 gives 70% of the screen width, 1 gives 60%, and 2
     * gives dp2px(110). Any other value leaves the width that the theme's window attributes
     * already hold.
     */
    private int widthMode;

    /**
     * Uses widthMode 0, so the dialog takes 70% of the screen width.
     */
    public UpgradeDialog(Context context) {
        this(context, 0);
    }

    public UpgradeDialog(Context context, int widthMode) {
        this(context, R.style.dialog_custom_style, widthMode);
    }

    public UpgradeDialog(Context context, int theme, int widthMode) {
        super(context, theme);
        this.mContext = context;
        this.widthMode = widthMode;

        // Inflated with no parent and only attached by setContentView in onCreate, so every lookup
        // below works before the dialog is shown.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade_layout, null);

        titleView = contentView.findViewById(R.id.title);
        messageView = contentView.findViewById(R.id.message);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        okButton = contentView.findViewById(R.id.tv_ok);
        loadingView = contentView.findViewById(R.id.loading);
        messageGroup = contentView.findViewById(R.id.messageGroup);
        horizontalLoadGroup = contentView.findViewById(R.id.horizontal_loadGroup);
        buttonGroup = contentView.findViewById(R.id.btnGroup);
        verticalLoadGroup = contentView.findViewById(R.id.vertical_loadGroup);
        verticalLoadingView = contentView.findViewById(R.id.Verticalloading);

    }

    //显示按钮布局。
    private void showButtons() {
        // Only reveals the shared container. Each button's own visibility is set by its setter, so
        // a button that is never set keeps its layout visibility.
        buttonGroup.setVisibility(View.VISIBLE);
        if (cancelButton.getVisibility() == View.VISIBLE && okButton.getVisibility() == View.VISIBLE) {
        }
    }

    //显示横向进度条。
    public UpgradeDialog showHorizontalLoading() {
        horizontalLoadGroup.setVisibility(View.VISIBLE);
        return this;
    }

    //设置横向进度提示文案。
    public UpgradeDialog setLoadingText(CharSequence text) {
        // Also reveals the horizontal group, so showHorizontalLoading does not have to be called
        // first.
        horizontalLoadGroup.setVisibility(View.VISIBLE);
        loadingView.setText(text);
        return this;
    }

    //点击item回调。
    public interface ItemClickListener {
        public void onItemClick(int which, CharSequence itemText);
    }

    //设置item项。
    public UpgradeDialog setItems(final CharSequence[] items, final ItemClickListener listener) {
        // Holds the rows. With three items it ends up with five children: item, line, item, line,
        // item.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT. Dividers are dp2px(1) high and rows dp2px(50), both computed once
        // and reused for every row.
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(-1, ABPixelUtil.dp2px(1, getContext()));
        LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(-1, ABPixelUtil.dp2px(50, getContext()));
        for (int i = 0; i < items.length; i++) {
            TextView itemView = new TextView(mContext);
            itemView.setBackgroundResource(R.drawable.dialog_btn_select_bg);

            itemView.setText(items[i]);
            itemView.setId(i);
            itemView.setTextSize(15);
            itemView.setTextColor(mContext.getResources().getColor(R.color.dialog_listview_item_textColor));
            itemView.setGravity(Gravity.CENTER);
            // Each click handler captures its own copy of the index, instead of the loop variable.
            final int position = i; //保存当前子项位置。
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is accepted. The click then only dismisses the dialog.
                    if (null != listener) {
                        listener.onItemClick(position, items[position]);
                    }

                    UpgradeDialog.this.dismiss();
                }
            });
            layout.addView(itemView, itemParam);
            // No divider follows the last row. A single item gets none, and an empty array still
            // adds the empty container.
            if (i != items.length - 1) {
                View v = new View(mContext);
                v.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_line_bg_Color));

                layout.addView(v, lineParam);
            }

        }


        // The list replaces the message text, because setCustomView hides messageView.
        setCustomView(layout);
        return this;
    }

    //显示文案。
    public UpgradeDialog setMessage(CharSequence text) {
        // messageGroup must be visible too, since messageView sits inside it. Calling this after
        // setItems or setCustomView shows the text again next to the added view.
        messageGroup.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(text);
        return this;
    }

    //设置取消按钮。
    public UpgradeDialog setCancelButton(CharSequence text, final View.OnClickListener clickListener) {
        this.cancelButton.setVisibility(View.VISIBLE);
        this.cancelButton.setText(text);
        // The dialog is stored as the button's tag, so a listener that gets only the view can
        // reach it through getTag().
        this.cancelButton.setTag(this);
        showButtons();
        // Replaces any handler from an earlier call. The caller's listener runs first, then the
        // dialog dismisses, even when the listener is null.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onClick(v);
                }

                UpgradeDialog.this.dismiss();
            }
        });

        return this;
    }

    //设置完成按钮。
    public UpgradeDialog setOkButton(CharSequence text, final View.OnClickListener clickListener) {
        this.okButton.setVisibility(View.VISIBLE);
        this.okButton.setText(text);
        this.okButton.setTag(this);
        showButtons();
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onClick(v);
                }

                UpgradeDialog.this.dismiss();
            }
        });

        return this;
    }

    //设置标题。
    public UpgradeDialog setTitleText(CharSequence text) {
        titleView.setText(text);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Overloads Dialog.setTitle instead of overriding it. The inherited one-argument setTitle does
     * not fill titleView, so use setTitleText to set it without a gravity.
     */
    public UpgradeDialog setTitle(CharSequence text, int gravity) {
        titleView.setText(text);
        titleView.setGravity(gravity);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    //显示竖向进度条。
    public UpgradeDialog showVerticalLoading() {
        verticalLoadGroup.setVisibility(View.VISIBLE);
        return this;
    }

    //设置竖向进度条提示。
    public UpgradeDialog setVerticalLoadingText(CharSequence text) {
        // Independent of the horizontal group, so both progress groups can be visible at once.
        verticalLoadGroup.setVisibility(View.VISIBLE);
        verticalLoadingView.setText(text);
        return this;
    }

    //设置自定义VIEW。
    public UpgradeDialog setCustomView(View view) {
        // Appends without removing earlier views, so a second call (or a second setItems) stacks
        // both views in messageGroup.
        messageView.setVisibility(View.GONE);
        messageGroup.setVisibility(View.VISIBLE);
        messageGroup.addView(view);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(false); //设置点击外部是否可以关闭。
        Window window = getWindow();
        DisplayMetrics d = new DisplayMetrics();
        // The default display's pixel width is the base for the two ratio modes.
        window.getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        WindowManager.LayoutParams attr = getWindow().getAttributes();

        //按宽度模式设置弹窗宽度。
        switch (widthMode) {
            case 0:
                // For example, a 1080 px wide screen gives 756 px. The int cast truncates, so 1080
                // × 0.6 in mode 1 gives 648.
                attr.width = (int) (width * 0.7f);
                break;

            case 1:
                attr.width = (int) (width * 0.6f);
                break;

            case 2:
                attr.width = ABPixelUtil.dp2px(110, getContext());
                break;
        }

        getWindow().setAttributes(attr);

    }
}
