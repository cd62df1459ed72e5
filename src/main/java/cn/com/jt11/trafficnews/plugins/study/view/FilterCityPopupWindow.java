/*
 * Lets the user pick at most one city in a two-pane popup: a list of provinces and a two-column
 * grid of the chosen province's cities. Provinces come from the constructor and are shared with
 * SelectProvinceListAdapter. cities is the popup's own list, refilled from the tapped province and
 * shared with FilterCityListAdapter. Selection is stored in each city bean's isSelect flag, and
 * selectedProvince, cityProvince and selectedCity track the last pick so it can be cleared even
 * after the user moves to another province. Every city tap is reported to the listener with the
 * name and area number, or with empty strings on a deselect.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.adapter.FilterCityListAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectProvinceListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCityBean;

import java.util.ArrayList;
import java.util.List;

public class FilterCityPopupWindow extends PopupWindow {
    private final Context context;
    private final View contentView;
    private List<SelectCityBean.DataBean> provinces;
    private RecyclerView provinceRecycler;
    private RecyclerView cityRecycler;
    private SelectProvinceListAdapter provinceAdapter;
    private FilterCityListAdapter cityAdapter;
    private List<CitiesBean> cities;
    /**
     * Index into provinces of the province whose cities are shown now.
     */
    private int selectedProvince = 0;
    // Province that the last selected city belongs to
    private int cityProvince = 0;

    private CitySelectListener listener;

    /**
     * Index of the last tapped city within its province's city list. Together with cityProvince it
     * locates the flag to clear on the next tap.
     */
    private int selectedCity = 0;

    /**
     * Does not call initViews, so no adapters or click handlers exist after this constructor.
     */
    public FilterCityPopupWindow(Context context) {
        super(context);
        this.context = context;
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        contentView = LayoutInflater.from(context).inflate(R.layout.filter_provinces_popup_layout, null, false);
        setContentView(contentView);
    }

    /**
     * provinces must hold at least one entry, because initViews reads the first province's cities.
     */
    public FilterCityPopupWindow(Context context, List<SelectCityBean.DataBean> provinces) {
        super(context);
        this.context = context;
        this.provinces = provinces;
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        contentView = LayoutInflater.from(context).inflate(R.layout.filter_provinces_popup_layout, null, false);
        setContentView(contentView);
        initViews();
    }

    private void initViews() {
        provinceRecycler = contentView.findViewById(R.id.filter_provinces_popup_save_recyclerview);
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter = new SelectProvinceListAdapter(context, provinces);
        provinceRecycler.setAdapter(provinceAdapter);
        provinceAdapter.setSelectedPosition(0);
        provinceAdapter.setListener(new SelectProvinceListAdapter.OnProvinceClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Changing province only swaps the visible cities. The last picked city keeps its
                // flag until another city is tapped.
                selectedProvince = position;
                provinceAdapter.setSelectedPosition(position);
                provinceAdapter.notifyDataSetChanged();
                // cities is a separate ArrayList, so clearing it leaves the province data intact.
                // addAll puts in the same CitiesBean objects, so flags set through cities also
                // show up in provinces.
                cities.clear();
                cities.addAll(provinces.get(position).getCities());
                cityAdapter.notifyDataSetChanged();
            }
        });
        // Starts with the first province, matching the adapter's selected position 0 set above.
        cities = new ArrayList<>();
        cities.addAll(provinces.get(0).getCities());
        cityRecycler = contentView.findViewById(R.id.filter_provinces_popup_city_recyclerview);
        cityRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        cityAdapter = new FilterCityListAdapter(context, cities);
        cityRecycler.setAdapter(cityAdapter);
        // At start cityProvince and selectedCity are both 0, so the first tap treats city 0 of
        // province 0 as the previous pick. Tapping that city toggles its current flag, and tapping
        // any other city clears it. listener is used without a null check, so setListener must
        // come first.
        cityAdapter.setOnItemClickListener(new FilterCityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: clicking the selected city again toggles it off,
                // otherwise the previous city (possibly in another province) is cleared
                if (cityProvince == selectedProvince) {
                    // Same province and same city as last time: the flag is toggled, and a
                    // deselect reports an empty name and number.
                    if (selectedCity == position) {
                        if (cities.get(position).getIsSelect() == 1) {
                            cities.get(position).setIsSelect(0);
                            listener.onCitySelected(view, position, "", "");
                        } else {
                            cities.get(position).setIsSelect(1);
                            listener.onCitySelected(view, position, cities.get(position).getAreaName(), cities.get(position).getAreaNo());
                        }
                    } else {
                        // A different city in the same province: the old one is cleared through
                        // cities, which holds the same beans.
                        cities.get(selectedCity).setIsSelect(0);
                        cities.get(position).setIsSelect(1);
                        listener.onCitySelected(view, position, cities.get(position).getAreaName(), cities.get(position).getAreaNo());
                    }
                } else {
                    // The last pick lives in another province, so it is reached through provinces
                    // rather than cities. For example, after picking city 2 in province 0 and then
                    // tapping city 1 of province 3, province 0's city 2 is cleared and province
                    // 3's city 1 is set.
                    provinces.get(cityProvince).getCities().get(selectedCity).setIsSelect(0);
                    cities.get(position).setIsSelect(1);
                    listener.onCitySelected(view, position, cities.get(position).getAreaName(), cities.get(position).getAreaNo());
                }
                cityAdapter.notifyDataSetChanged();
                // Recorded after the flags change, so the next tap compares against this one.
                selectedCity = position;
                cityProvince = selectedProvince;
            }
        });
    }

    /**
     * Changes the constructor's list in place, which provinceAdapter shares. cities is refilled
     * from the first province and the selection indices are reset.
     */
    public void updateProvinces(List<SelectCityBean.DataBean> provinces) {
        this.provinces.clear();
        this.provinces.addAll(provinces);
        selectedProvince = 0;
        cityProvince = 0;
        selectedCity = 0;
        provinceAdapter.setSelectedPosition(0);
        provinceAdapter.notifyDataSetChanged();
        cities.clear();
        if (!this.provinces.isEmpty()) {
            cities.addAll(this.provinces.get(0).getCities());
        }
        cityAdapter.notifyDataSetChanged();
    }

    public void setListener(CitySelectListener listener) {
        this.listener = listener;
    }

    public interface CitySelectListener {
        void onCitySelected(View view, int position, String cityName, String cityId);

    }
}
