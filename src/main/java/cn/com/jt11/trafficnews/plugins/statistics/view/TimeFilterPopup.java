/*
 * Shows a filter popup where the user picks time-slot entries from a list and an optional start
 * and end date from an embedded picker, then confirms the choice to a listener. The chosen slot
 * ids are kept as one comma-separated string, selectedTimeSlot, in step with each entry's isSelect
 * flag. selectState decides which date field the picker writes to and which field is highlighted.
 * Callers supply slots with setTimeSlots and may restore an earlier choice with restoreSelection.
 * They must set the confirm listener before the user presses reset or confirm.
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
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.TimeScreeningRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.data.FilterDataBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * @Desc: 时间筛选
 */
public class TimeFilterPopup extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private TimeScreeningRecyclerviewAdapter adapter;
    private RecyclerView recyclerView;
    private TextView defineView, startTimeView, endTimeView;

    private BarAndLineChartTimeView barAndLineChartTimeView;

    //是否选择开始时间或者结束时间 1开始 2结束 0不选择
    private int selectState = 0;

    /**
     * 可选的时间段
     */
    private List<FilterDataBean.DataBean.TimeSlotListBean> timeSlot;
    /**
     * Empty means no slot is chosen; this string is what onConfirm receives as timeId.
     */
    private String selectedTimeSlot = "";

    private OnFilterConfirmListener confirmListener;
    private View maskView;
    private final Context context;

    private SimpleDateFormat simpleDateFormat;


    public TimeFilterPopup(Context context) {
        super(context);

        this.context = context;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        contentView = LayoutInflater.from(context).inflate(R.layout.bar_and_line_chart_filter_popup_layout, null, false);

        setContentView(contentView);

        initViews();
    }

    private void initViews() {

        // setTimeSlots clears and refills this same instance, the one handed to the adapter below,
        // and never assigns a new list.
        timeSlot = new ArrayList<>();

        startTimeView = (TextView) contentView.findViewById(R.id.star_time);
        startTimeView.setOnClickListener(this);

        endTimeView = (TextView) contentView.findViewById(R.id.end_time);
        endTimeView.setOnClickListener(this);

        defineView = (TextView) contentView.findViewById(R.id.define);
        defineView.setOnClickListener(this);

        ((TextView) contentView.findViewById(R.id.reset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both dates, leaves date-picking mode, and empties the slot ids and
                // every isSelect flag. It then confirms the empty filter with empty strings and
                // closes, so the caller sees the filter removed without a separate confirm tap.
                startTimeView.setText("");
                endTimeView.setText("");
                selectState = 0;
                setSelectState(selectState);
                selectedTimeSlot = "";
                for (int i = 0; i < timeSlot.size(); i++) {
                    timeSlot.get(i).setIsSelect(0);
                }
                adapter.notifyDataSetChanged();

                confirmListener.onConfirm(v, selectedTimeSlot, startTimeView.getText().toString(), endTimeView.getText().toString());
                dismiss();
            }
        });

        barAndLineChartTimeView = (BarAndLineChartTimeView) contentView.findViewById(R.id.time_select);
        barAndLineChartTimeView.resetLists(true, true, true);
        barAndLineChartTimeView.setYearList(2020);

        barAndLineChartTimeView.setOnTimeChangeListener(new BarAndLineChartTimeView.OnTimeChangeListener() {
            @Override
            public void onTimeChanged(String timeString, long timeData) {
                HttpLogger.d("timeString::" + timeString + ",,,,,,timeData:::" + timeData);
                // The picker reports each change as text. It goes into the start field in state 1
                // and the end field in state 2, and is dropped in state 0.
                if (selectState == 1) {
                    startTimeView.setText(timeString);
                } else if (selectState == 2) {
                    endTimeView.setText(timeString);
                }
            }
        });

        maskView = contentView.findViewById(R.id.mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new TimeScreeningRecyclerviewAdapter(context, timeSlot);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new TimeScreeningRecyclerviewAdapter.TimeScreeningItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an entry flips its isSelect flag and updates the id string to match.
                // Adding puts a comma in only when the string is non-empty: selecting 3 and then
                // 7, starting from empty, gives "3" and then "3,7".
                if (timeSlot.get(position).getIsSelect() == 1) {
                    timeSlot.get(position).setIsSelect(0);
                    //移除id
                    if (selectedTimeSlot.contains(timeSlot.get(position).getId())) {
                        // Removing 7 from "3,7" drops only the whole id 7, which gives "3". Other ids
                        // that contain it stay intact.
                        List<String> ids = new ArrayList<>(Arrays.asList(selectedTimeSlot.split(",")));
                        ids.remove(timeSlot.get(position).getId());
                        selectedTimeSlot = TextUtils.join(",", ids);
                    }
                } else {
                    timeSlot.get(position).setIsSelect(1);
                    //添加id
                    if (TextUtils.isEmpty(selectedTimeSlot)) {
                        selectedTimeSlot = selectedTimeSlot + timeSlot.get(position).getId();
                    } else {
                        selectedTimeSlot = selectedTimeSlot + "," + timeSlot.get(position).getId();
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Parses a yyyy-MM-dd string. Parsing and the helpers' formatting both use the default time
     * zone, so "2021-03-05" reads back through getYear, getMonth and getDayOfMonth as 2021, 3 and
     * 5.
     */
    public long parseToMillis(String birthday) {
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long millis = date.getTime();
        return millis;
    }

    /**
     * Each helper replaces simpleDateFormat with a single-field pattern and parses the printed
     * digits, so leading zeros drop: "03" becomes 3.
     */
    public int getDayOfMonth(long millis) {
        simpleDateFormat = new SimpleDateFormat("dd");
        return Integer.parseInt(simpleDateFormat.format(new Date(millis)));
    }

    public int getMonth(long millis) {
        simpleDateFormat = new SimpleDateFormat("MM");
        return Integer.parseInt(simpleDateFormat.format(new Date(millis)));
    }

    public int getYear(long millis) {
        return Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date(millis)));
    }

    public void setTimeSlots(List<FilterDataBean.DataBean.TimeSlotListBean> timeSlots) {
        // Refilling in place keeps the instance the adapter was built with. The new entries'
        // isSelect flags are taken as given, and selectedTimeSlot is not rebuilt from them.
        this.timeSlot.clear();
        this.timeSlot.addAll(timeSlots);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.star_time:
                // Tapping the start field again turns picking off, and setSelectState(0) then also
                // clears both date fields. Otherwise the picker lists are reset before entering
                // state 1, so the start field is filled from the reset picker's date.
                if (selectState == 1) {
                    selectState = 0;
                } else {
                    barAndLineChartTimeView.resetLists(true, true, true);
                    selectState = 1;
                }
                setSelectState(selectState);
                break;
            case R.id.end_time:

                // An end date needs a start date. The picker's year, month and day lists are set
                // from the start date, read through parseToMillis, before state 2 fills the end
                // field from the picker.
                if (TextUtils.isEmpty(startTimeView.getText().toString())) {
                    ToastUtils.showLong("请先选择开始时间");
                    return;
                }
                if (selectState == 2) {
                    selectState = 0;
                } else {
                    barAndLineChartTimeView.setYearList(getYear(parseToMillis(startTimeView.getText().toString())));
                    barAndLineChartTimeView.setMonthList(getMonth(parseToMillis(startTimeView.getText().toString())));
                    barAndLineChartTimeView.setDayList(getDayOfMonth(parseToMillis(startTimeView.getText().toString())));
                    selectState = 2;
                }
                setSelectState(selectState);
                break;
            case R.id.define:
                // Confirm goes through only when both dates are filled or both are empty. If
                // exactly one is filled, a toast names the missing one and the popup stays open.
                // With no dates, the listener gets empty strings plus the slot ids.
                if (TextUtils.isEmpty(startTimeView.getText().toString()) && !TextUtils.isEmpty(endTimeView.getText().toString())) {
                    ToastUtils.showLong("请选择开始时间");
                } else if (!TextUtils.isEmpty(startTimeView.getText().toString()) && TextUtils.isEmpty(endTimeView.getText().toString())) {
                    ToastUtils.showLong("请选择结束时间");
                } else {
                    confirmListener.onConfirm(v, selectedTimeSlot, startTimeView.getText().toString(), endTimeView.getText().toString());
                    dismiss();
                }
                break;

        }
    }

    public void setConfirmListener(OnFilterConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnFilterConfirmListener {
        void onConfirm(View view, String timeId, String startTime, String endTime);
    }

    /**
     * Sets the date fields and id string as given, then sets isSelect to 1 for each loaded entry
     * whose id is in the list; "3,7" marks entries 3 and 7. Other entries keep their flags, and
     * nothing is redrawn when the string is empty. Slots must already be loaded with setTimeSlots
     * for ids to match.
     */
    public void restoreSelection(String timeSlot, String startTime, String endTime) {
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
        selectedTimeSlot = timeSlot;
        if (!TextUtils.isEmpty(timeSlot)) {
            List<String> stringList = Arrays.asList(timeSlot.split(","));
            for (int j = 0; j < stringList.size(); j++) {
                for (int i = 0; i < this.timeSlot.size(); i++) {
                    if (stringList.get(j).equals(this.timeSlot.get(i).getId())) {
                        this.timeSlot.get(i).setIsSelect(1);
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * States 1 and 2 show the picker, copy its current date into the chosen field and highlight
     * that field. Any other value hides the picker, clears both dates and unhighlights both
     * fields, so calling it with 0 wipes dates set by restoreSelection or the picker.
     */
    public void setSelectState(int selectState) {
        this.selectState = selectState;
        if (selectState == 1) {
            barAndLineChartTimeView.setVisibility(View.VISIBLE);
            startTimeView.setText(barAndLineChartTimeView.getDate());
            startTimeView.setTextColor(context.getResources().getColor(R.color.white));
            startTimeView.setBackgroundResource(R.drawable.filter_button_y);
            endTimeView.setTextColor(context.getResources().getColor(R.color.color6));
            endTimeView.setBackgroundResource(R.drawable.filter_button_n);
        } else if (selectState == 2) {
            barAndLineChartTimeView.setVisibility(View.VISIBLE);
            endTimeView.setText(barAndLineChartTimeView.getDate());
            endTimeView.setTextColor(context.getResources().getColor(R.color.white));
            endTimeView.setBackgroundResource(R.drawable.filter_button_y);
            startTimeView.setTextColor(context.getResources().getColor(R.color.color6));
            startTimeView.setBackgroundResource(R.drawable.filter_button_n);
        } else {
            barAndLineChartTimeView.setVisibility(View.GONE);
            startTimeView.setText("");
            endTimeView.setText("");
            startTimeView.setTextColor(context.getResources().getColor(R.color.color6));
            startTimeView.setBackgroundResource(R.drawable.filter_button_n);
            endTimeView.setTextColor(context.getResources().getColor(R.color.color6));
            endTimeView.setBackgroundResource(R.drawable.filter_button_n);
        }
    }
}
