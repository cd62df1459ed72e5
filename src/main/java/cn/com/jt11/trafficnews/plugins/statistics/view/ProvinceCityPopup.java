/*
 * Shows a full-width popup with two tabs, province and city, for choosing a region level. The
 * constructor inflates the layout, and initViews() wires the two tabs and a mask view. Tapping a
 * tab restyles both tabs through setSelectedTab, reports the choice to the listener given to
 * setListener, and then closes the popup. Tapping the mask only closes it. The province tab is
 * highlighted when the popup is first built.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

/**
 * @Desc: 地域筛选区域类型选择
 */
public class ProvinceCityPopup extends PopupWindow {


    private View contentView;
    private final Context context;


    TextView provinceView, cityView;

    private OnProvinceCityListener listener;
    private View maskView;


    public ProvinceCityPopup(Context context) {
        super(context);

        this.context = context;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being outside-touchable and focusable lets the popup receive taps beyond its window and
        // take input focus while shown.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        contentView = LayoutInflater.from(context).inflate(R.layout.province_and_city_selection_popup_layout, null, false);

        setContentView(contentView);

        initViews();
    }

    private void initViews() {

        provinceView = (TextView) contentView.findViewById(R.id.province);
        cityView = (TextView) contentView.findViewById(R.id.city);

        maskView = contentView.findViewById(R.id.mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        provinceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setSelectedTab(1);

                // The listener must be set before the user taps a tab, since it is called here
                // without a null check. The highlight is updated first, so it already shows the
                // new choice when the listener runs.
                listener.onProvinceClick(v);

                dismiss();
            }
        });

        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setSelectedTab(2);

                listener.onCityClick(v);

                dismiss();
            }
        });

        // Starting on the province tab means exactly one tab looks selected before any tap.
        setSelectedTab(1);

    }

    public void setListener(OnProvinceCityListener listener) {
        this.listener = listener;
    }

    public interface OnProvinceCityListener {
        void onProvinceClick(View view);

        void onCityClick(View view);
    }

    /**
     * Only 1 selects the province tab; every other value, including 0, highlights the city tab.
     * The tab that is not chosen always gets the unselected text color and background.
     */
    public void setSelectedTab(int selectedTab) {
        if (selectedTab == 1) {
            provinceView.setTextColor(context.getResources().getColor(R.color.white));
            provinceView.setBackgroundResource(R.drawable.filter_button_y);
            cityView.setTextColor(context.getResources().getColor(R.color.color6));
            cityView.setBackgroundResource(R.drawable.filter_button_n);
        } else {
            cityView.setTextColor(context.getResources().getColor(R.color.white));
            cityView.setBackgroundResource(R.drawable.filter_button_y);
            provinceView.setTextColor(context.getResources().getColor(R.color.color6));
            provinceView.setBackgroundResource(R.drawable.filter_button_n);
        }
    }
}
