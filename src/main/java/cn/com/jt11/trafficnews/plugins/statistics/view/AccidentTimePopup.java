/*
 * Month-range filter popup. Two text fields show a start and an end month, and a MyTimeView wheel
 * fills whichever field is active, as recorded in selectedTarget. Tapping a field makes it active,
 * and tapping it again leaves both fields empty and inactive. Confirm requires both fields or
 * neither, with the start no later than the end, and then passes the two strings to the listener.
 * Reset passes two empty strings. setTimes fills the fields from earlier values.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AccidentTimePopup extends PopupWindow implements View.OnClickListener {

    private final Context context;
    private final View contentView;
    private View maskView;
    private TextView startTimeView;
    private TextView endTimeView;
    private MyTimeView timePicker;
    private TextView confirmView;
    private SimpleDateFormat dateFormat;
    private OnTimeConfirmListener listener;
    private long startTime;
    private long endTime;

    public AccidentTimePopup(Context context) {
        super(context);
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(transparent);
        contentView = LayoutInflater.from(context).inflate(R.layout.accident_report_time_screening_popup_layout, null, false);
        setContentView(contentView);
        initView();
    }

    private void initView() {
        // The one format both writes picker values into the fields and parses them back in
        // parseTime. Only year and month survive, so two picks in the same month compare as equal.
        dateFormat = new SimpleDateFormat("yyyy-MM");
        startTimeView = contentView.findViewById(R.id.star_time);
        startTimeView.setOnClickListener(this);
        endTimeView = contentView.findViewById(R.id.end_time);
        endTimeView.setOnClickListener(this);
        confirmView = contentView.findViewById(R.id.define);
        confirmView.setOnClickListener(this);
        TextView reset = contentView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimeView.setText("");
                endTimeView.setText("");
                // selectTarget(0) also sets selectedTarget back to 0 and restores the unselected
                // colours, so later wheel changes no longer write into either field.
                selectTarget(0);
                listener.onTimeConfirmed(v, startTimeView.getText().toString(), endTimeView.getText().toString());
                dismiss();
            }
        });
        timePicker = contentView.findViewById(R.id.time_select);
        timePicker.resetWheels(true, true, false);
        timePicker.setOnTimeChangeListener(new MyTimeView.OnTimeChangeListener() {
            @Override
            public void onTimeChanged(String timeString, long timeData) {
                HttpLogger.d("timeString::" + timeString + ",,,,,,timeData:::" + timeData);
                // Wheel changes go only to the active field; while the target is 0 they are
                // dropped.
                if (selectedTarget == 1) {
                    startTime = timeData;
                    startTimeView.setText(dateFormat.format(timeData));
                } else if (selectedTarget == 2) {
                    endTime = timeData;
                    endTimeView.setText(dateFormat.format(timeData));
                }
            }
        });
        maskView = contentView.findViewById(R.id.mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Empty text gives 0. Otherwise the result is the millisecond time of the first day of that
     * month under the format's default time zone.
     */
    public long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        Date date=null;
        try {
            date= dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }


    public void setListener(OnTimeConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Starts at 0, so no field is active until one is tapped.
     */
    private int selectedTarget;

    // 1 selects the start time, 2 the end time, anything else clears both
    public void selectTarget(int target) {
        this.selectedTarget = target;
        if (target == 1) {
            // Making a field active copies the picker's current value into it at once, so the
            // field has text even if the wheel is never turned.
            startTimeView.setText(timePicker.getDate());
            startTimeView.setTextColor(context.getResources().getColor(R.color.white));
            startTimeView.setBackgroundResource(R.drawable.filter_button_y);
            endTimeView.setTextColor(context.getResources().getColor(R.color.color6));
            endTimeView.setBackgroundResource(R.drawable.filter_button_n);
        } else if (target == 2) {
            endTimeView.setText(timePicker.getDate());
            endTimeView.setTextColor(context.getResources().getColor(R.color.white));
            endTimeView.setBackgroundResource(R.drawable.filter_button_y);
            startTimeView.setTextColor(context.getResources().getColor(R.color.color6));
            startTimeView.setBackgroundResource(R.drawable.filter_button_n);

        } else {
            startTimeView.setText("");
            endTimeView.setText("");
            startTimeView.setTextColor(context.getResources().getColor(R.color.color6));
            startTimeView.setBackgroundResource(R.drawable.filter_button_n);
            endTimeView.setTextColor(context.getResources().getColor(R.color.color6));
            endTimeView.setBackgroundResource(R.drawable.filter_button_n);
        }
    }


    /**
     * Empty arguments leave the current text alone. Only selectTarget(0) or reset clears a field.
     */
    public void setTimes(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime)) {
            startTimeView.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            endTimeView.setText(endTime);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.star_time:
                // Tapping the already active field calls selectTarget(0), which clears both
                // fields, not only this one.
                if (selectedTarget == 1) {
                    selectTarget(0);
                } else {
                    selectTarget(1);
                }

                break;
            case R.id.end_time:
                if (selectedTarget == 2) {
                    selectTarget(0);
                } else {
                    selectTarget(2);
                }

                break;
            case R.id.define:
                // The checks run in order, so the comparison below is reached only when both
                // fields are filled or both are empty.
                if (TextUtils.isEmpty(startTimeView.getText().toString()) && !TextUtils.isEmpty(endTimeView.getText().toString())) {
                    ToastUtils.showLong("请选择开始时间");
                } else if (!TextUtils.isEmpty(startTimeView.getText().toString()) && TextUtils.isEmpty(endTimeView.getText().toString())) {
                    ToastUtils.showLong("请选择结束时间");
                } else if (parseTime(startTimeView.getText().toString())>parseTime(endTimeView.getText().toString())) {
                    ToastUtils.showLong("结束时间请大于开始时间");
                } else {
                    listener.onTimeConfirmed(v, startTimeView.getText().toString(), endTimeView.getText().toString());
                    dismiss();
                }

                break;
        }
    }

    public interface OnTimeConfirmListener {
        void onTimeConfirmed(View view, String startTime, String endTime);
    }
}
