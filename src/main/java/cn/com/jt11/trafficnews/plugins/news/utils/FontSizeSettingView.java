/*
 * Bottom-sheet panel with three text-size buttons (small, middle, big) that store the chosen size
 * and push it to whatever targets were attached. Construction inflates the layout and highlights
 * the button matching the stored TextSize; callers then attach a web view, one adapter, a list of
 * adapters and/or a list of views through chaining setters. A click writes TextSize, ZoomTextSize
 * and HtmlSize to SharedPrefs, restyles the buttons, applies the zoom to the attached targets and
 * posts the TextSize value as an EventBus Integer.
 */
package cn.com.jt11.trafficnews.plugins.news.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.view.ExpandableTextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FontSizeSettingView extends LinearLayout implements View.OnClickListener {
    /**
     * In TextSize values the buttons stand for small 17, middle 21 and big 25.
     */
    private TextView smallButton, midButton, bigButton;
    private BaseAdapter adapter;
    private List<BaseAdapter> adapters;
    private WebView webView;
    private List<View> views;
    public Context context;
    /**
     * Set in updateButtons during construction; onClick and applyTextSize rely on it already being
     * set.
     */
    private SharedPrefs preferences;

    /**
     * Delegates to the two-argument constructor below, which does all setup.
     */
    public FontSizeSettingView(Context context) {
        this(context, null);
    }

    /**
     * Only highlights the matching button; the other two keep the styling from the layout. Stored
     * 21, for example, gives the middle button white text on the selected background, and any
     * value other than 17, 21 or 25 highlights small.
     */
    private void updateButtons() {
        preferences = SharedPrefs.getInstance();
        if (17 == preferences.getIntOrMinusOne("TextSize")) {
            smallButton.setTextColor(getResources().getColor(R.color.white));
            smallButton.setBackgroundResource(R.drawable.user_text_size_y);
        } else if (21 == preferences.getIntOrMinusOne("TextSize")) {
            midButton.setTextColor(getResources().getColor(R.color.white));
            midButton.setBackgroundResource(R.drawable.user_text_size_y);
        } else if (25 == preferences.getIntOrMinusOne("TextSize")) {
            bigButton.setTextColor(getResources().getColor(R.color.white));
            bigButton.setBackgroundResource(R.drawable.user_text_size_y);
        } else {
            smallButton.setTextColor(getResources().getColor(R.color.white));
            smallButton.setBackgroundResource(R.drawable.user_text_size_y);
        }
    }

    private void initViews() {
        // Inflates into this LinearLayout itself, so the buttons are found on this view.
        LayoutInflater.from(context).inflate(R.layout.font_size_setting, this);
        smallButton = (TextView) findViewById(R.id.user_textsize_small);
        midButton = (TextView) findViewById(R.id.user_textsize_mid);
        bigButton = (TextView) findViewById(R.id.user_textsize_big);
        smallButton.setOnClickListener(this);
        midButton.setOnClickListener(this);
        bigButton.setOnClickListener(this);
    }

    /**
     * size is a zoom percentage: 100, 120 and 140 map to NORMAL, LARGER and LARGEST, and any other
     * value leaves the web view's setting unchanged.
     */
    private void applyTextSize(int size) {
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (size == 100) {
                settings.setTextSize(WebSettings.TextSize.NORMAL);
            } else if (size == 120) {
                settings.setTextSize(WebSettings.TextSize.LARGER);
            } else if (size == 140) {
                settings.setTextSize(WebSettings.TextSize.LARGEST);
            }
        }
        // Attached adapters are only asked to rebind their rows.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (adapters != null) {
            for (BaseAdapter adapter : adapters) {
                adapter.notifyDataSetChanged();
            }
        }
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    // TextViews get the stored TextSize, which onClick writes before calling this,
                    // as an sp value; e.g. 25 sets 25sp.
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(preferences.getIntOrMinusOne("TextSize"));
                    } else if (view instanceof ExpandableTextView) {
                        ((ExpandableTextView) view).setTextSize(preferences.getIntOrMinusOne("TextSize"));
                    }
                }
            }
        }
    }

    /**
     * The setters only store the target and return this so calls chain; targets must be attached
     * before a click to be updated by it.
     */
    public FontSizeSettingView setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public FontSizeSettingView setAdapters(List<BaseAdapter> adapters) {
        this.adapters = adapters;
        return this;
    }

    public FontSizeSettingView setViews(List<View> views) {
        this.views = views;
        return this;
    }

    public FontSizeSettingView setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each button stores TextSize and HtmlSize (17, 21 or 25) and ZoomTextSize (100, 120 or
        // 140), e.g. big gives 25, 25 and 140. It then restyles all three buttons, applies the
        // zoom and posts the TextSize on EventBus, where every Integer subscriber receives it.
        switch (v.getId()) {
            case R.id.user_textsize_big:
                preferences.putInt("TextSize", 25);
                preferences.putIntValue("ZoomTextSize", 140);
                preferences.putInt("HtmlSize", 25);
                bigButton.setTextColor(getResources().getColor(R.color.white));
                bigButton.setBackgroundResource(R.drawable.user_text_size_y);
                midButton.setTextColor(getResources().getColor(R.color.main_color));
                midButton.setBackgroundResource(R.drawable.user_text_size_n);
                smallButton.setTextColor(getResources().getColor(R.color.main_color));
                smallButton.setBackgroundResource(R.drawable.user_text_size_n);
                applyTextSize(140);
                EventBus.getDefault().post(25);
                break;
            case R.id.user_textsize_mid:
                preferences.putInt("TextSize", 21);
                preferences.putIntValue("ZoomTextSize", 120);
                preferences.putInt("HtmlSize", 21);
                bigButton.setTextColor(getResources().getColor(R.color.main_color));
                bigButton.setBackgroundResource(R.drawable.user_text_size_n);
                midButton.setTextColor(getResources().getColor(R.color.white));
                midButton.setBackgroundResource(R.drawable.user_text_size_y);
                smallButton.setTextColor(getResources().getColor(R.color.main_color));
                smallButton.setBackgroundResource(R.drawable.user_text_size_n);
                applyTextSize(120);
                EventBus.getDefault().post(21);
                break;
            case R.id.user_textsize_small:
                preferences.putInt("TextSize", 17);
                preferences.putIntValue("ZoomTextSize", 100);
                preferences.putInt("HtmlSize", 17);
                bigButton.setTextColor(getResources().getColor(R.color.main_color));
                bigButton.setBackgroundResource(R.drawable.user_text_size_n);
                midButton.setTextColor(getResources().getColor(R.color.main_color));
                midButton.setBackgroundResource(R.drawable.user_text_size_n);
                smallButton.setTextColor(getResources().getColor(R.color.white));
                smallButton.setBackgroundResource(R.drawable.user_text_size_y);
                applyTextSize(100);
                EventBus.getDefault().post(17);
                break;
            default:
                // Other ids store the small values and post no event.
                preferences.putInt("TextSize", 17);
                preferences.putIntValue("ZoomTextSize", 100);
                preferences.putInt("HtmlSize", 17);
                bigButton.setTextColor(getResources().getColor(R.color.main_color));
                bigButton.setBackgroundResource(R.drawable.user_text_size_n);
                midButton.setTextColor(getResources().getColor(R.color.white));
                midButton.setBackgroundResource(R.drawable.user_text_size_y);
                smallButton.setTextColor(getResources().getColor(R.color.main_color));
                smallButton.setBackgroundResource(R.drawable.user_text_size_n);
                applyTextSize(100);
                break;
        }
    }

    public FontSizeSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initViews must come before updateButtons, which styles the buttons it finds and sets
        // preferences for later clicks.
        initViews();
        updateButtons();
    }
}
