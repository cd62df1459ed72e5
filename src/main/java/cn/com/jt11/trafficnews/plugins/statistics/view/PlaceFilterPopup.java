/*
 * Shows a full-width popup where the user toggles place types in a list and a single danger
 * switch, then reports the choice. Each tap on a list item keeps the bean's select flag and the
 * comma-joined id string in step, and the danger button flips an int between 0 and 1. Confirm
 * hands both to the registered listener as strings; reset clears them first and then does the
 * same. Call updateLocationList before restoreFilterState, because the restore can only mark beans
 * already in the list.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.PlaceRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.data.FilterDataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 描述：场所筛选
 */

public class PlaceFilterPopup extends PopupWindow {
    private final Context context;
    private final View contentView;
    private RecyclerView placeRecyclerView;
    private PlaceRecyclerviewAdapter placeAdapter;
    private List<FilterDataBean.DataBean.LocationTypeListBean> locationList;
    private View maskView;
    private OnFilterConfirmListener filterConfirmListener;
    /**
     * Ids of the chosen place types joined by commas with no spaces, e.g. "3,7"; empty when
     * nothing is chosen.
     */
    private String selectedIds = "";

    public PlaceFilterPopup(Context context) {
        super(context);
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置点击外部可以消失
        setOutsideTouchable(true);
        //给予焦点,防止事件穿透
        setFocusable(true);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(0));
        // Inflated with a null parent, so the width and height set on the popup above decide its
        // size; initViews reads this view, so it must run after this line.
        contentView = LayoutInflater.from(context).inflate(R.layout.statistics_filter_popup_layout, null, false);
        setContentView(contentView);
        initViews();
    }

    private int selectedPosition = -1;
    private TextView dangerButton;
    /**
     * 0 when the danger filter is off and 1 when it is on; the listener receives it as "0" or "1".
     */
    private int dangerSelected;

    private void initViews() {
        TextView define = (TextView) contentView.findViewById(R.id.define);
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current choice as it stands with no checks, so an empty id string and
                // "0" are passed through unchanged.
                filterConfirmListener.onConfirm(view, selectedIds, "" + dangerSelected);
                dismiss();
            }
        });
        TextView reset = (TextView) contentView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset wipes the id string and every bean flag before confirming at once, so the
                // caller receives "" and "0".
                selectedIds = "";
                for (int i = 0; i < locationList.size(); i++) {
                    locationList.get(i).setIsSelect(0);
                }
                placeAdapter.notifyDataSetChanged();
                dangerSelected = 0;
                dangerButton.setTextColor(context.getResources().getColor(R.color.color6));
                dangerButton.setBackgroundResource(R.drawable.filter_button_n);
                filterConfirmListener.onConfirm(view, selectedIds, "" + dangerSelected);
                dismiss();
            }
        });
        maskView = (View) contentView.findViewById(R.id.mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        locationList = new ArrayList<>();
        placeRecyclerView = (RecyclerView) contentView.findViewById(R.id.place_recyclerview);
        placeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        placeAdapter = new PlaceRecyclerviewAdapter(context, locationList);
        placeRecyclerView.setAdapter(placeAdapter);
        placeAdapter.setListener(new PlaceRecyclerviewAdapter.PlaceItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap flips the bean's flag and edits selectedIds to match it.
                if (locationList.get(position).getIsSelect() == 1) {
                    locationList.get(position).setIsSelect(0);
                    if (selectedIds.contains(locationList.get(position).getId())) {
                        // Removal splits on commas, drops every copy of the id and rejoins, e.g.
                        // "3,7,9" minus "7" gives "3,9".
                        List<String> ids = new ArrayList<>(Arrays.asList(selectedIds.split(",")));
                        ids.removeAll(Collections.singleton(locationList.get(position).getId()));
                        selectedIds = TextUtils.join(",", ids);
                    }
                } else {
                    locationList.get(position).setIsSelect(1);
                    // The first id goes in without a leading comma, so adding "7" to "" gives "7"
                    // and adding it to "3" gives "3,7".
                    if (TextUtils.isEmpty(selectedIds)) {
                        selectedIds += locationList.get(position).getId();
                    } else {
                        selectedIds += "," + locationList.get(position).getId();
                    }
                }
                placeAdapter.notifyDataSetChanged();
            }
        });
        dangerButton = (TextView) contentView.findViewById(R.id.danger);
        dangerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between 0 and 1 and swaps the text colour and background to show the new
                // state.
                if (dangerSelected == 0) {
                    dangerSelected = 1;
                    dangerButton.setTextColor(context.getResources().getColor(R.color.white));
                    dangerButton.setBackgroundResource(R.drawable.filter_button_y);
                } else {
                    dangerSelected = 0;
                    dangerButton.setTextColor(context.getResources().getColor(R.color.color6));
                    dangerButton.setBackgroundResource(R.drawable.filter_button_n);
                }
            }
        });
    }

    /**
     * Refills the list object that was handed to the adapter in initViews rather than replacing
     * it, so the adapter keeps drawing from the same list.
     */
    public void updateLocationList(List<FilterDataBean.DataBean.LocationTypeListBean> list) {
        locationList.clear();
        locationList.addAll(list);
        placeAdapter.notifyDataSetChanged();
    }

    public void setFilterListener(OnFilterConfirmListener listener) {
        this.filterConfirmListener = listener;
    }

    public interface OnFilterConfirmListener {
        void onConfirm(View view, String selectedLocations, String danger);
    }

    /**
     * Rebuilds the view from a saved choice: every flag is cleared, then each saved id equal to a
     * bean id marks that bean, e.g. "3,9" marks the beans with ids 3 and 9. Saved ids with no
     * matching bean still stay in selectedIds.
     */
    public void restoreFilterState(String selectedLocations, String danger) {
        selectedIds = selectedLocations;
        for (int i = 0; i < locationList.size(); i++) {
            locationList.get(i).setIsSelect(0);
        }
        placeAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(selectedLocations)) {
            String[] selectsArrs = selectedLocations.split(",");
            List<String> list = Arrays.asList(selectsArrs);
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < locationList.size(); j++) {
                    if (list.get(i).equals(locationList.get(j).getId())) {
                        locationList.get(j).setIsSelect(1);
                    }
                }
            }
            placeAdapter.notifyDataSetChanged();
        }
        // Danger is drawn as off first and switched on only when the parsed value is 1; any other
        // number is kept in dangerSelected but drawn as off.
        dangerSelected = 0;
        dangerButton.setTextColor(context.getResources().getColor(R.color.color6));
        dangerButton.setBackgroundResource(R.drawable.filter_button_n);
        if (!TextUtils.isEmpty(danger)) {
            // A non-empty string that is not a number makes parseInt throw NumberFormatException.
            dangerSelected = Integer.parseInt(danger);
            if (dangerSelected == 1) {
                dangerButton.setTextColor(context.getResources().getColor(R.color.white));
                dangerButton.setBackgroundResource(R.drawable.filter_button_y);
            } else {
                dangerButton.setTextColor(context.getResources().getColor(R.color.color6));
                dangerButton.setBackgroundResource(R.drawable.filter_button_n);
            }
        }
    }
}
