/*
 * Shows a popup for choosing a time filter in one of two ways, a fixed range from three buttons
 * (rangeType "1", "2" or "3") or a custom start and end date set with a wheel picker, together
 * with any number of time slots from a list. Range and custom dates exclude each other: pressing a
 * range button clears the dates, and opening the start picker clears the range. timeMode records
 * which date button the picker writes to, and the picker's change callback copies its date text
 * into that button. Confirm checks the dates and passes slot ids, rangeType and both date texts to
 * the listener; call restoreTimeState after updateTimeSlots so saved slot ids can be matched.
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
 * 描述：时间筛选框
 */

public class TimeScreeningPopup extends PopupWindow implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TimeScreeningRecyclerviewAdapter timeAdapter;
    private List<FilterDataBean.DataBean.TimeSlotListBean> timeSlots;
    private TextView firstMonthButton;
    private TextView firstThreeMonthButton;
    private TextView firstYearButton;
    private TextView starTimeButton;
    private TextView endTimeButton;
    private TextView confirmButton;
    private MyTimeView timePicker;
    private View maskView;
    private final Context context;
    private final View contentView;
    private OnTimeConfirmListener confirmListener;
    //当前选中的timeslot的id
    private String selectedSlotIds = "";
    //当前选中的时间段
    private String rangeType = "";
    /**
     * 0 while the picker is hidden, 1 while it writes into the start button, 2 while it writes
     * into the end button.
     */
    private int timeMode;

    public TimeScreeningPopup(Context context) {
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
        // Inflated with a null parent so the popup's own size settings apply; initViews needs this
        // view and so runs after it.
        contentView = LayoutInflater.from(context).inflate(R.layout.time_screening_popup_layout, null, false);
        setContentView(contentView);
        initViews();
    }

    private void initViews() {
        timeSlots = new ArrayList<>();
        firstMonthButton = (TextView) contentView.findViewById(R.id.first_month);
        firstMonthButton.setOnClickListener(this);
        firstThreeMonthButton = (TextView) contentView.findViewById(R.id.first_three_month);
        firstThreeMonthButton.setOnClickListener(this);
        firstYearButton = (TextView) contentView.findViewById(R.id.first_year);
        firstYearButton.setOnClickListener(this);
        starTimeButton = (TextView) contentView.findViewById(R.id.star_time);
        starTimeButton.setOnClickListener(this);
        endTimeButton = (TextView) contentView.findViewById(R.id.end_time);
        endTimeButton.setOnClickListener(this);
        confirmButton = (TextView) contentView.findViewById(R.id.define);
        confirmButton.setOnClickListener(this);
        TextView reset = (TextView) contentView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the range, both dates, the picker and every slot, then confirms at
                // once, so the listener receives empty strings for all four values.
                rangeType = "";
                updateRangeButtons(0);
                starTimeButton.setText("");
                endTimeButton.setText("");
                timeMode = 0;
                // setTimeMode(0) hides the picker and blanks both date texts as well.
                setTimeMode(0);
                selectedSlotIds = "";
                for (int i = 0; i < timeSlots.size(); i++) {
                    timeSlots.get(i).setIsSelect(0);
                }
                timeAdapter.notifyDataSetChanged();
                confirmListener.onConfirm(view, selectedSlotIds, rangeType, starTimeButton.getText().toString(), endTimeButton.getText().toString());
                dismiss();
            }
        });
        timePicker = (MyTimeView) contentView.findViewById(R.id.time_select);
        // The wheels are reset once here and again each time the start picker is opened.
        timePicker.resetWheels(true, true, true);
        timePicker.setOnTimeChangeListener(new MyTimeView.OnTimeChangeListener() {
            @Override
            public void onTimeChanged(String timeString, long timeData) {
                HttpLogger.d("timeString::" + timeString + ",,,,,,timeData:::" + timeData);
                // Only modes 1 and 2 send the picker's text anywhere; in mode 0 the change is
                // ignored.
                if (timeMode == 1) {
                    starTimeButton.setText(timeString);
                } else if (timeMode == 2) {
                    endTimeButton.setText(timeString);
                }
            }
        });
        maskView = (View) contentView.findViewById(R.id.mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        timeAdapter = new TimeScreeningRecyclerviewAdapter(context, timeSlots);
        recyclerView.setAdapter(timeAdapter);
        timeAdapter.setListener(new TimeScreeningRecyclerviewAdapter.TimeScreeningItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same toggle as in the place list: the slot's flag flips and its id is added to
                // or taken out of the comma-joined string.
                if (timeSlots.get(position).getIsSelect() == 1) {
                    timeSlots.get(position).setIsSelect(0);
                    //排除选中的时间点
                    if (selectedSlotIds.contains(timeSlots.get(position).getId())) {
                        List<String> ids = new ArrayList<>(Arrays.asList(selectedSlotIds.split(",")));
                        // List.remove(Object) drops only the first equal entry, e.g. "2,5,2" minus
                        // "2" gives "5,2".
                        ids.remove(timeSlots.get(position).getId());
                        selectedSlotIds = TextUtils.join(",", ids);
                    }
                } else {
                    timeSlots.get(position).setIsSelect(1);
                    //添加选择的时间点
                    if (TextUtils.isEmpty(selectedSlotIds)) {
                        selectedSlotIds += timeSlots.get(position).getId();
                    } else {
                        selectedSlotIds += "," + timeSlots.get(position).getId();
                    }
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 将年月日的日期转换成毫秒
     */
    public long parseDateToMillis(String dateStr) {
        // Reads text in the "yyyy-MM-dd" pattern in the device's default time zone and returns
        // midnight of that day in milliseconds; unparsable text prints the stack trace and yields
        // 0.
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return date.getTime();
        } else {
            return 0;
        }
    }

    /**
     * 通过毫秒获取月份
     */
    public int getMonth(long time) {
        // Formats the instant as a two-digit month in the default time zone and parses it back, so
        // March gives "03" and returns 3; results run from 1 to 12.
        SimpleDateFormat format = new SimpleDateFormat("MM");
        Date date = new Date(time);
        String str = format.format(date);
        return Integer.parseInt(str);
    }

    /**
     * Same steps as getMonth, so it returns the same value for every input.
     */
    public int getMonthNumber(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM");
        Date date = new Date(time);
        String str = format.format(date);
        return Integer.parseInt(str);
    }

    public int getYear(long time) {
        // Returns the four-digit year of the instant, read in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date(time);
        String str = format.format(date);
        return Integer.parseInt(str);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each range button first drops any custom dates via setTimeMode(0); pressing the
            // button whose range is already active turns it off, otherwise that range becomes
            // active.
            case R.id.first_month:
                setTimeMode(0);
                if (rangeType.equals("1")) {
                    updateRangeButtons(0);
                } else {
                    updateRangeButtons(1);
                }
                break;
            case R.id.first_three_month:
                setTimeMode(0);
                if (rangeType.equals("2")) {
                    updateRangeButtons(0);
                } else {
                    updateRangeButtons(2);
                }
                break;
            case R.id.first_year:
                setTimeMode(0);
                if (rangeType.equals("3")) {
                    updateRangeButtons(0);
                } else {
                    updateRangeButtons(3);
                }
                break;
            case R.id.star_time:
                // The start button clears any range and toggles the picker: when start is already
                // being edited it closes and blanks both dates, otherwise it resets the wheels and
                // opens in start mode, which copies the picker's current date into the start
                // button.
                updateRangeButtons(0);
                if (timeMode == 1) {
                    setTimeMode(0);
                } else {
                    timePicker.resetWheels(true, true, true);
                    setTimeMode(1);
                }
                break;
            case R.id.end_time:
                // The end date can only be picked once a start date exists, because the start text
                // is parsed for its year.
                if (TextUtils.isEmpty(starTimeButton.getText().toString())) {
                    ToastUtils.showLong("请先选择开始时间");
                } else {
                    updateRangeButtons(0);
                    if (timeMode == 2) {
                        setTimeMode(0);
                    } else {
                        // The picker gets the start date's year and 1 for the month and day lists
                        // before end mode is entered; unparsable start text gives 0 millis, so the
                        // year comes from the epoch instant in the local zone.
                        timePicker.setYearList(getYear(parseDateToMillis(starTimeButton.getText().toString())));
                        timePicker.setMonthList(1);
                        timePicker.setDayList(1);
                        setTimeMode(2);
                    }
                }
                break;
            case R.id.define:
                // Four cases: only end set, only start set, both set, or neither; only the last
                // two can close the popup.
                if (TextUtils.isEmpty(starTimeButton.getText().toString()) && !TextUtils.isEmpty(endTimeButton.getText().toString())) {
                    ToastUtils.showLong("请选择开始时间");
                } else if (!TextUtils.isEmpty(starTimeButton.getText().toString()) && TextUtils.isEmpty(endTimeButton.getText().toString())) {
                    ToastUtils.showLong("请选择结束时间");
                } else if (!TextUtils.isEmpty(starTimeButton.getText().toString()) && !TextUtils.isEmpty(endTimeButton.getText().toString())) {
                    // Equal days pass, because only a start strictly later than the end is
                    // refused.
                    if (parseDateToMillis(starTimeButton.getText().toString()) > parseDateToMillis(endTimeButton.getText().toString())) {
                        ToastUtils.showLong("结束时间请大于开始时间");
                    } else {
                        confirmListener.onConfirm(view, selectedSlotIds, rangeType, starTimeButton.getText().toString(), endTimeButton.getText().toString());
                        dismiss();
                    }
                } else {
                    // With neither date set, only the range and slots are reported, with empty
                    // date strings.
                    confirmListener.onConfirm(view, selectedSlotIds, rangeType, starTimeButton.getText().toString(), endTimeButton.getText().toString());
                    dismiss();
                }

                break;
        }
    }

    /**
     * Refills the list instance given to the adapter, so the adapter keeps working on the same
     * list.
     */
    public void updateTimeSlots(List<FilterDataBean.DataBean.TimeSlotListBean> list) {
        timeSlots.clear();
        timeSlots.addAll(list);
        timeAdapter.notifyDataSetChanged();
    }

    public void setConfirmListener(OnTimeConfirmListener listener) {
        confirmListener = listener;
    }

    public interface OnTimeConfirmListener {
        void onConfirm(View view, String selectedTimeSlotId, String timeRangeType, String starTime, String endTime);
    }

    /**
     * Redraws a saved choice. The range string must be empty or a number, since it goes through
     * parseInt, and updateRangeButtons then turns anything outside 1 to 3 into "". Date texts are
     * set directly without opening the picker or changing timeMode. Slots whose ids appear in the
     * saved string are marked, and flags already set on other slots are left as they are.
     */
    public void restoreTimeState(String selectedTimeSlotId, String timeRangeType, String starTime, String endTime) {
        rangeType = timeRangeType;
        if (!TextUtils.isEmpty(timeRangeType)) {
            updateRangeButtons(Integer.parseInt(timeRangeType));
        }
        starTimeButton.setText(starTime);
        endTimeButton.setText(endTime);
        selectedSlotIds = selectedTimeSlotId;
        if (!TextUtils.isEmpty(selectedSlotIds)) {
            String[] selectsArrs = selectedSlotIds.split(",");
            List<String> list = Arrays.asList(selectsArrs);
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < timeSlots.size(); j++) {
                    if (list.get(i).equals(timeSlots.get(j).getId())) {
                        timeSlots.get(j).setIsSelect(1);
                    }
                }
            }
            timeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mode 1 or 2 shows the picker, writes its current date into the matching button and
     * highlights that button; any other value hides the picker and blanks both dates, so custom
     * dates are lost whenever this is called with such a value.
     */
    public void setTimeMode(int model) {
        timeMode = model;
        if (model == 1) {
            timePicker.setVisibility(View.VISIBLE);
            starTimeButton.setText(timePicker.getDate());
            starTimeButton.setTextColor(context.getResources().getColor(R.color.white));
            starTimeButton.setBackgroundResource(R.drawable.filter_button_y);
            endTimeButton.setTextColor(context.getResources().getColor(R.color.color6));
            endTimeButton.setBackgroundResource(R.drawable.filter_button_n);
        } else if (model == 2) {
            timePicker.setVisibility(View.VISIBLE);
            endTimeButton.setText(timePicker.getDate());
            endTimeButton.setTextColor(context.getResources().getColor(R.color.white));
            endTimeButton.setBackgroundResource(R.drawable.filter_button_y);
            starTimeButton.setTextColor(context.getResources().getColor(R.color.color6));
            starTimeButton.setBackgroundResource(R.drawable.filter_button_n);
        } else {
            timePicker.setVisibility(View.GONE);
            starTimeButton.setText("");
            endTimeButton.setText("");
            starTimeButton.setTextColor(context.getResources().getColor(R.color.color6));
            starTimeButton.setBackgroundResource(R.drawable.filter_button_n);
            endTimeButton.setTextColor(context.getResources().getColor(R.color.color6));
            endTimeButton.setBackgroundResource(R.drawable.filter_button_n);
        }
    }

    /**
     * Sets rangeType to the mode as text and highlights the matching button, e.g. 2 gives "2" and
     * highlights firstThreeMonthButton; any value outside 1 to 3 leaves rangeType empty and all
     * three buttons plain.
     */
    public void updateRangeButtons(int mode) {
        rangeType = mode + "";
        if (mode == 1) {
            firstMonthButton.setTextColor(context.getResources().getColor(R.color.white));
            firstMonthButton.setBackgroundResource(R.drawable.filter_button_y);
            firstThreeMonthButton.setTextColor(context.getResources().getColor(R.color.color6));
            firstThreeMonthButton.setBackgroundResource(R.drawable.filter_button_n);
            firstYearButton.setTextColor(context.getResources().getColor(R.color.color6));
            firstYearButton.setBackgroundResource(R.drawable.filter_button_n);
        } else if (mode == 2) {
            firstThreeMonthButton.setTextColor(context.getResources().getColor(R.color.white));
            firstThreeMonthButton.setBackgroundResource(R.drawable.filter_button_y);
            firstMonthButton.setTextColor(context.getResources().getColor(R.color.color6));
            firstMonthButton.setBackgroundResource(R.drawable.filter_button_n);
            firstYearButton.setTextColor(context.getResources().getColor(R.color.color6));
            firstYearButton.setBackgroundResource(R.drawable.filter_button_n);
        } else if (mode == 3) {
            firstYearButton.setTextColor(context.getResources().getColor(R.color.white));
            firstYearButton.setBackgroundResource(R.drawable.filter_button_y);
            firstThreeMonthButton.setTextColor(context.getResources().getColor(R.color.color6));
            firstThreeMonthButton.setBackgroundResource(R.drawable.filter_button_n);
            firstMonthButton.setTextColor(context.getResources().getColor(R.color.color6));
            firstMonthButton.setBackgroundResource(R.drawable.filter_button_n);
        } else {
            // Overrides the text assigned at the top, so 0 yields "" rather than "0", which is
            // what the button handlers and reset compare against.
            rangeType = "";
            firstMonthButton.setTextColor(context.getResources().getColor(R.color.color6));
            firstMonthButton.setBackgroundResource(R.drawable.filter_button_n);
            firstThreeMonthButton.setTextColor(context.getResources().getColor(R.color.color6));
            firstThreeMonthButton.setBackgroundResource(R.drawable.filter_button_n);
            firstYearButton.setTextColor(context.getResources().getColor(R.color.color6));
            firstYearButton.setBackgroundResource(R.drawable.filter_button_n);
        }
    }
}
