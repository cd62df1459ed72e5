/*
 * Shows three font-size options, highlights the one matching the stored TextSize, and on a click
 * stores new sizes and restyles the options. The constructor inflates the layout and then reads
 * preferences. refreshSizeHighlight assigns the SharedPrefs instance that onClick later writes
 * through, so clicks rely on construction having finished. Each click writes TextSize,
 * ZoomTextSize and HtmlSize, then reloads the WebView supplied by setWebView, if there is one.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import com.tencent.smtt.sdk.WebView;

public class TextBookFontSizeSettingView extends LinearLayout implements
        View.OnClickListener {

    /**
     * Kept for the inflater in initViews, and public, so other code can read it.
     */
    public Context context;
    private TextView smallSizeText;
    private TextView midSizeText;
    private TextView bigSizeText;
    /**
     * Assigned in refreshSizeHighlight during construction and reused by onClick for every write.
     */
    private SharedPrefs instance;
    /**
     * Stays null until setWebView is called, and until then reloadWebView does nothing.
     */
    private WebView mWebView;

    public TextBookFontSizeSettingView(Context context) {
        this(context,null);
    }

    /**
     * initViews must run first, because refreshSizeHighlight dereferences the three TextViews that
     * initViews looks up.
     */
    public TextBookFontSizeSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        refreshSizeHighlight();
    }

    /**
     * 刷新视图中字体大小选中显示
     */
    private void refreshSizeHighlight() {
        // Only the option whose size matches is restyled, and the other two keep the look the
        // layout gives them. Any stored value other than 17, 21 or 25 falls to the last branch and
        // marks the small option.
        instance = SharedPrefs.getInstance();
        // 判断刚才用户点击的是小号字体，中号字体还是大号字体
        if (17 == instance.getIntOrMinusOne("TextSize")) {
            smallSizeText.setTextColor(getResources().getColor(R.color.white));
            smallSizeText.setBackgroundResource(R.drawable.user_text_size_y);
        } else if (21 == instance.getIntOrMinusOne("TextSize")) {
            midSizeText.setTextColor(getResources().getColor(R.color.white));
            midSizeText.setBackgroundResource(R.drawable.user_text_size_y);
        } else if (25 == instance.getIntOrMinusOne("TextSize")) {
            bigSizeText.setTextColor(getResources().getColor(R.color.white));
            bigSizeText.setBackgroundResource(R.drawable.user_text_size_y);
        } else {
            smallSizeText.setTextColor(getResources().getColor(R.color.white));
            smallSizeText.setBackgroundResource(R.drawable.user_text_size_y);
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // Passing this as the root attaches the inflated children to this layout, which is why the
        // findViewById calls below find them on this view.
        LayoutInflater.from(context).inflate(R.layout.font_size_setting, this);
        smallSizeText = (TextView) findViewById(R.id.user_textsize_small);
        midSizeText = (TextView) findViewById(R.id.user_textsize_mid);
        bigSizeText = (TextView) findViewById(R.id.user_textsize_big);
        // All three options share this view as their listener, and onClick tells them apart by
        // view id.
        smallSizeText.setOnClickListener(this);
        midSizeText.setOnClickListener(this);
        bigSizeText.setOnClickListener(this);

    }

    /**
     * Called only after the new sizes are stored, so the reload happens with them already written.
     */
    private void reloadWebView(int size) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public TextBookFontSizeSettingView setWebView(WebView webView) {
        mWebView = webView;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each option case writes one fixed set: small is 17 with zoom 100, mid is 21 with zoom
        // 120, and big is 25 with zoom 140, using the same number for TextSize and HtmlSize. The
        // chosen option gets white text and the user_text_size_y background, while the other two
        // get main_color text and user_text_size_n.
        switch (v.getId()) {
            case R.id.user_textsize_small:
                instance.putInt("TextSize", 17);
                instance.putIntValue("ZoomTextSize", 100);
                instance.putInt("HtmlSize", 17);
                bigSizeText.setTextColor(getResources().getColor(
                        R.color.main_color));
                bigSizeText.setBackgroundResource(R.drawable.user_text_size_n);
                midSizeText.setTextColor(getResources().getColor(
                        R.color.main_color));
                midSizeText.setBackgroundResource(R.drawable.user_text_size_n);
                smallSizeText
                        .setTextColor(getResources().getColor(R.color.white));
                smallSizeText
                        .setBackgroundResource(R.drawable.user_text_size_y);
                reloadWebView(100);
                break;
            case R.id.user_textsize_mid:
                instance.putInt("TextSize", 21);
                instance.putIntValue("ZoomTextSize", 120);
                instance.putInt("HtmlSize", 21);
                bigSizeText.setTextColor(getResources().getColor(
                        R.color.main_color));
                bigSizeText.setBackgroundResource(R.drawable.user_text_size_n);
                midSizeText.setTextColor(getResources().getColor(R.color.white));
                midSizeText.setBackgroundResource(R.drawable.user_text_size_y);
                smallSizeText.setTextColor(getResources().getColor(
                        R.color.main_color));
                smallSizeText
                        .setBackgroundResource(R.drawable.user_text_size_n);
                reloadWebView(120);
                break;
            case R.id.user_textsize_big:
                instance.putInt("TextSize", 25);
                instance.putIntValue("ZoomTextSize", 140);
                instance.putInt("HtmlSize", 25);
                bigSizeText.setTextColor(getResources().getColor(R.color.white));
                bigSizeText.setBackgroundResource(R.drawable.user_text_size_y);
                midSizeText.setTextColor(getResources().getColor(
                        R.color.main_color));
                midSizeText.setBackgroundResource(R.drawable.user_text_size_n);
                smallSizeText.setTextColor(getResources().getColor(
                        R.color.main_color));
                smallSizeText
                        .setBackgroundResource(R.drawable.user_text_size_n);
                reloadWebView(140);
                break;
            default:
                instance.putInt("TextSize", 17);
                instance.putIntValue("ZoomTextSize", 100);
                instance.putInt("HtmlSize", 17);
                bigSizeText.setTextColor(getResources().getColor(
                        R.color.main_color));
                bigSizeText.setBackgroundResource(R.drawable.user_text_size_n);
                midSizeText
                        .setTextColor(getResources().getColor(R.color.white));
                midSizeText.setBackgroundResource(R.drawable.user_text_size_y);
                smallSizeText.setTextColor(getResources().getColor(
                        R.color.main_color));
                smallSizeText
                        .setBackgroundResource(R.drawable.user_text_size_n);
                reloadWebView(100);
        }
    }
}
