/*
 * Shows a year/month/day picker built from three non-cyclic WheelView widgets and reports each
 * choice as a yyyy-MM-dd string plus its epoch milliseconds. onFinishInflate wires the wheels,
 * then setYearList, setMonthList, setDayList and resetLists fill the shared years, months and days
 * lists, narrowing them by the lower bounds startYear, minMonth and minDay. In the current year,
 * months stop at today's month, and in the current month, days stop at today. In 2020, months
 * start no earlier than 5. Moving a wheel refills any wheels below it, updates the selected fields
 * and calls the registered OnTimeChangeListener, and getDate reads the same fields.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.R;

import com.bigkoo.pickerview.b.a_2;
import com.contrarywind.view.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BarAndLineChartTimeView extends RelativeLayout {

    private WheelView yearWheel, monthWheel, dayWheel;
    /**
     * Backing lists for the three wheels; wheel indices map directly into them, so each callback
     * reads the chosen value with get(index).
     */
    private List<Integer> years, months, days;
    /**
     * selectedYear and selectedMonth start at 0 and get real values only once a setter or wheel
     * callback runs; minMonth and minDay are lower bounds for the month and day lists, and
     * setDayList drops minDay back to 1 when no month can reach it.
     */
    private int selectedYear, selectedMonth, selectedDay = 1, minMonth = 1, minDay = 1;
    /**
     * First year offered; setYearList replaces it and resetLists restores 2020.
     */
    private int startYear = 2020;

    public interface OnTimeChangeListener {
        /**
         * time is a zero-padded yyyy-MM-dd string and millis is that date's local midnight as
         * parsed by toMillis.
         */
        void onTimeChanged(String time, long millis);
    }

    private OnTimeChangeListener listener;

    private View rootView;

    public BarAndLineChartTimeView(Context context) {
        super(context);
        // With attachToRoot true the layout's children are added to this view, so rootView is
        // where the three wheel ids are looked up.
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_view, this, true);
    }

    public BarAndLineChartTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_view, this, true);
    }

    public BarAndLineChartTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_view, this, true);
    }

    @SuppressLint("NewApi")
    public BarAndLineChartTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_view, this, true);
    }

    /**
     * Both are created in setupWheels; getDaysInMonth reuses calendar and toMillis reuses
     * dateFormat, so neither works before inflation finishes.
     */
    private Calendar calendar;
    private SimpleDateFormat dateFormat;

    private void setupWheels() {
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        yearWheel = rootView.findViewById(R.id.wheelview1);
        monthWheel = rootView.findViewById(R.id.wheelview2);
        dayWheel = rootView.findViewById(R.id.wheelview3);

        yearWheel.setCyclic(false);
        monthWheel.setCyclic(false);
        dayWheel.setCyclic(false);
        years = new ArrayList<>();
        months = new ArrayList<>();
        days = new ArrayList<>();


        // Rebuilds the month list for the chosen year: in the current year months stop at today's
        // month, otherwise at 12; in 2020 they start no earlier than 5, otherwise at minMonth; a
        // month is kept only if it has at least minDay days. Example: minDay 31 in past year 2023
        // keeps 1, 3, 5, 7, 8, 10, 12.
        yearWheel.setOnItemSelectedListener(new c.a.c.b_2() {
            @Override
            public void a(int index) {
                selectedYear = years.get(index);

                months.clear();
                if (selectedYear == getYear(System.currentTimeMillis()) && getYear(System.currentTimeMillis()) == 2020) {
                    if (minMonth >= 5) {
                        for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                            if (minDay <= getDaysInMonth(selectedYear, i)) months.add(i);
                        }
                    } else {
                        for (int i = 5; i <= getMonth(System.currentTimeMillis()); i++) {
                            if (minDay <= getDaysInMonth(selectedYear, i)) months.add(i);
                        }
                    }
                } else if (selectedYear == 2020) {
                    if (minMonth >= 5) {
                        for (int i = minMonth; i <= 12; i++) {
                            if (minDay <= getDaysInMonth(selectedYear, i)) months.add(i);
                        }
                    } else {
                        for (int i = 5; i <= 12; i++) {
                            if (minDay <= getDaysInMonth(selectedYear, i)) months.add(i);
                        }
                    }

                } else if (selectedYear == getYear(System.currentTimeMillis())) {
                    for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                        if (minDay <= getDaysInMonth(selectedYear, i)) months.add(i);
                    }
                } else {
                    for (int i = minMonth; i <= 12; i++) {
                        if (minDay <= getDaysInMonth(selectedYear, i)) months.add(i);
                    }
                }
                // The month wheel jumps to its first entry, so the selection becomes the earliest
                // allowed month, and the day list restarts at minDay for that month.
                monthWheel.setCurrentItem(0);
                selectedMonth = months.get(0);
                if (dayWheel.getVisibility() == VISIBLE) {
                    dayWheel.setCurrentItem(0);
                    days.clear();
                    for (int i = minDay; i <= getDaysInMonth(selectedYear, selectedMonth); i++) {
                        days.add(i);
                    }
                    selectedDay = days.get(0);
                    dayWheel.setAdapter(new a_2<>(days));
                }


                // Pads month and day below 10 with a leading zero so the string matches the
                // yyyy-MM-dd pattern toMillis parses; e.g. 2023, 7, 5 gives 2023-07-05. The day is
                // included even when the day wheel is hidden.
                if (selectedMonth < 10) {
                    if (selectedDay < 10) {
                        listener.onTimeChanged(selectedYear + "-0" + selectedMonth + "-0" + selectedDay, toMillis(selectedYear + "-0" + selectedMonth + "-0" + selectedDay));
                    } else {
                        listener.onTimeChanged(selectedYear + "-0" + selectedMonth + "-" + selectedDay, toMillis(selectedYear + "-0" + selectedMonth + "-" + selectedDay));
                    }
                } else {
                    if (selectedDay < 10) {
                        listener.onTimeChanged(selectedYear + "-" + selectedMonth + "-0" + selectedDay, toMillis(selectedYear + "-" + selectedMonth + "-0" + selectedDay));
                    } else {
                        listener.onTimeChanged(selectedYear + "-" + selectedMonth + "-" + selectedDay, toMillis(selectedYear + "-" + selectedMonth + "-" + selectedDay));
                    }
                }
            }
        });
        // Only the day list depends on the month, so this refills days from minDay to the month's
        // length (today's day for the current month) and selects the first.
        monthWheel.setOnItemSelectedListener(new c.a.c.b_2() {
            @Override
            public void a(int index) {
                selectedMonth = months.get(index);
                if (dayWheel.getVisibility() == VISIBLE) {
                    dayWheel.setCurrentItem(0);
                    days.clear();
                    for (int i = minDay; i <= getDaysInMonth(selectedYear, selectedMonth); i++) {
                        days.add(i);
                    }
                    selectedDay = days.get(0);
                    dayWheel.setAdapter(new a_2<>(days));
                }

                if (selectedMonth < 10) {
                    if (selectedDay < 10) {
                        listener.onTimeChanged(selectedYear + "-0" + selectedMonth + "-0" + selectedDay, toMillis(selectedYear + "-0" + selectedMonth + "-0" + selectedDay));
                    } else {
                        listener.onTimeChanged(selectedYear + "-0" + selectedMonth + "-" + selectedDay, toMillis(selectedYear + "-0" + selectedMonth + "-" + selectedDay));
                    }
                } else {
                    if (selectedDay < 10) {
                        listener.onTimeChanged(selectedYear + "-" + selectedMonth + "-0" + selectedDay, toMillis(selectedYear + "-" + selectedMonth + "-0" + selectedDay));
                    } else {
                        listener.onTimeChanged(selectedYear + "-" + selectedMonth + "-" + selectedDay, toMillis(selectedYear + "-" + selectedMonth + "-" + selectedDay));
                    }
                }
            }
        });
        // Changing the day touches no other wheel; it only updates selectedDay and reports the new
        // date.
        dayWheel.setOnItemSelectedListener(new c.a.c.b_2() {
            @Override
            public void a(int index) {
                selectedDay = days.get(index);


                if (selectedMonth < 10) {
                    if (selectedDay < 10) {
                        listener.onTimeChanged(selectedYear + "-0" + selectedMonth + "-0" + selectedDay, toMillis(selectedYear + "-0" + selectedMonth + "-0" + selectedDay));
                    } else {
                        listener.onTimeChanged(selectedYear + "-0" + selectedMonth + "-" + selectedDay, toMillis(selectedYear + "-0" + selectedMonth + "-" + selectedDay));
                    }
                } else {
                    if (selectedDay < 10) {
                        listener.onTimeChanged(selectedYear + "-" + selectedMonth + "-0" + selectedDay, toMillis(selectedYear + "-" + selectedMonth + "-0" + selectedDay));
                    } else {
                        listener.onTimeChanged(selectedYear + "-" + selectedMonth + "-" + selectedDay, toMillis(selectedYear + "-" + selectedMonth + "-" + selectedDay));
                    }
                }
            }
        });
    }

    /**
     * Returns yyyy-MM-dd while the day wheel is visible and yyyy-MM once it is gone, with the same
     * zero padding as the callbacks; e.g. year 2023, month 11, day 3 with the day wheel hidden
     * gives 2023-11.
     */
    public String getDate() {
        if (selectedMonth < 10) {
            if (selectedDay < 10) {
                if (dayWheel.getVisibility() == VISIBLE) {
                    return selectedYear + "-0" + selectedMonth + "-0" + selectedDay;
                } else {
                    return selectedYear + "-0" + selectedMonth;
                }
            } else {
                if (dayWheel.getVisibility() == VISIBLE) {
                    return selectedYear + "-0" + selectedMonth + "-" + selectedDay;
                } else {
                    return selectedYear + "-0" + selectedMonth;
                }
            }
        } else {
            if (selectedDay < 10) {
                if (dayWheel.getVisibility() == VISIBLE) {
                    return selectedYear + "-" + selectedMonth + "-0" + selectedDay;
                } else {
                    return selectedYear + "-" + selectedMonth;
                }
            } else {
                if (dayWheel.getVisibility() == VISIBLE) {
                    return selectedYear + "-" + selectedMonth + "-" + selectedDay;
                } else {
                    return selectedYear + "-" + selectedMonth;
                }
            }
        }
    }

    /**
     * Parses with the shared yyyy-MM-dd dateFormat in the default time zone, so the result is
     * local midnight of that date.
     */
    public long toMillis(String time) {
        Date t = null;
        try {
            t = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t.getTime();
    }


    /**
     * Android calls this after the view is inflated from XML, the only place setupWheels runs; the
     * setters and callbacks rely on the wheels, lists, calendar and dateFormat it creates.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupWheels();

    }

    /**
     * Each of these three helpers formats the timestamp with a new SimpleDateFormat in the default
     * time zone and parses the digits back to an int; e.g. the month of a March timestamp becomes
     * 3.
     */
    public int getDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return Integer.parseInt(sdf.format(new Date(time)));
    }

    public int getMonth(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return Integer.parseInt(sdf.format(new Date(time)));
    }

    public int getYear(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return Integer.parseInt(sdf.format(new Date(time)));
    }

    /**
     * For the current year and month it returns today's day-of-month, so month and day lists built
     * from it never run past today.
     */
    public int getDaysInMonth(int year, int month) {
        if (year == getYear(System.currentTimeMillis()) && month == getMonth(System.currentTimeMillis())) {
            return getDay(System.currentTimeMillis());
        } else {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);  // 月份从0开始
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Rolling DATE back from the 1st wraps within the same month without changing MONTH,
            // landing on its last day; e.g. year 2024, month 2 gives 29.
            calendar.roll(Calendar.DATE, -1);
            return calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Sets the smallest selectable day and keeps only months whose length, capped at today for the
     * current month, reaches it, using the same year rules as the year callback.
     */
    public void setDayList(int min) {
        minDay = min;

        months.clear();
        if (selectedYear == getYear(System.currentTimeMillis()) && getYear(System.currentTimeMillis()) == 2020) {
            if (minMonth >= 5) {
                for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                    if (min <= getDaysInMonth(selectedYear, i)) months.add(i);
                }
            } else {
                for (int i = 5; i <= getMonth(System.currentTimeMillis()); i++) {
                    if (min <= getDaysInMonth(selectedYear, i)) months.add(i);
                }
            }
        } else if (selectedYear == 2020) {
            if (minMonth >= 5) {
                for (int i = minMonth; i <= 12; i++) {
                    if (min <= getDaysInMonth(selectedYear, i)) months.add(i);
                    }
            } else {
                for (int i = 5; i <= 12; i++) {
                    if (min <= getDaysInMonth(selectedYear, i)) months.add(i);
                }
            }

        } else if (selectedYear == getYear(System.currentTimeMillis())) {
            for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                if (min <= getDaysInMonth(selectedYear, i)) months.add(i);
            }
        } else {
            for (int i = minMonth; i <= 12; i++) {
                if (min <= getDaysInMonth(selectedYear, i)) months.add(i);
            }
        }
        // When no month qualifies, falls back to the current month and lowers minDay to 1 so the
        // day list below is not empty; e.g. in the current year on January 20 with min 25, January
        // is capped at 20, so the result is January with days 1 to 20.
        if (months.isEmpty()) {
            months.add(getMonth(System.currentTimeMillis()));
            minDay = 1;
        }
        selectedMonth = months.get(0);
        monthWheel.setAdapter(new a_2<>(months));
        monthWheel.setCurrentItem(0);

        days.clear();
        // Days run from minDay to the first month's length and the first day is selected, so min
        // 31 leaves a day list of just 31.
        for (int i = minDay; i <= getDaysInMonth(selectedYear, months.get(0)); i++) {
            days.add(i);
        }
        selectedDay = days.get(0);
        dayWheel.setAdapter(new a_2<>(days));
        dayWheel.setCurrentItem(0);


    }


    /**
     * Sets the earliest month. If it is later than today's month the current year cannot offer it,
     * so years are rebuilt from startYear to last year and last year is selected; e.g. in 2024,
     * month 3, with minMonth 6 and startYear 2020 the list is 2020 to 2023 at index 3.
     */
    public void setMonthList(int minMonth) {
        this.minMonth = minMonth;
        if (minMonth > getMonth(System.currentTimeMillis())) {
            years.clear();
            for (int i = getYear(System.currentTimeMillis()) - startYear; i > 0; i--) {
                years.add(getYear(System.currentTimeMillis()) - i);
            }
            selectedYear = years.get(getYear(System.currentTimeMillis()) - startYear - 1);
            yearWheel.setAdapter(new a_2<>(years));
            yearWheel.setCurrentItem(getYear(System.currentTimeMillis()) - startYear - 1);
        }
        // Rebuilds months with the year callback's rules but without the minDay filter and selects
        // the first; the day wheel is left as it was.
        months.clear();
        if (selectedYear == getYear(System.currentTimeMillis()) && getYear(System.currentTimeMillis()) == 2020) {
            if (minMonth >= 5) {
                for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                    months.add(i);
                }
            } else {
                for (int i = 5; i <= getMonth(System.currentTimeMillis()); i++) {
                    months.add(i);
                }
            }
        } else if (selectedYear == 2020) {
            if (minMonth >= 5) {
                for (int i = minMonth; i <= 12; i++) {
                    months.add(i);
                }
            } else {
                for (int i = 5; i <= 12; i++) {
                    months.add(i);
                }
            }
        } else if (selectedYear == getYear(System.currentTimeMillis())) {
            for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                months.add(i);
            }
        } else {
            for (int i = minMonth; i <= 12; i++) {
                months.add(i);
            }
        }

        selectedMonth = months.get(0);
        monthWheel.setAdapter(new a_2<>(months));
        monthWheel.setCurrentItem(0);
    }

    /**
     * Every wheel callback invokes this listener, so it must be set before the user can move a
     * wheel.
     */
    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Lists every year from the given one through the current year in ascending order and selects
     * the last; e.g. 2022 in year 2024 gives 2022, 2023, 2024 at index 2.
     */
    public void setYearList(int year) {
        startYear = year;
        years.clear();
        for (int i = getYear(System.currentTimeMillis()) - year; i > -1; i--) {
            years.add(getYear(System.currentTimeMillis()) - i);
        }
        selectedYear = years.get(getYear(System.currentTimeMillis()) - year);
        yearWheel.setAdapter(new a_2<>(years));
        yearWheel.setCurrentItem(getYear(System.currentTimeMillis()) - year);
    }

    /**
     * Restores the default bounds and rebuilds each requested wheel so it ends at today, hiding
     * the others with GONE; this class never sets a wheel visible again, and getDate checks the
     * day wheel's visibility.
     */
    public void resetLists(boolean year, boolean month, boolean day) {
        minMonth = 1;
        minDay = 1;
        startYear = 2020;
        if (year) {
            years.clear();
            for (int i = getYear(System.currentTimeMillis()) - startYear; i > -1; i--) {
                years.add(getYear(System.currentTimeMillis()) - i);
            }
            selectedYear = years.get(getYear(System.currentTimeMillis()) - startYear);
            yearWheel.setAdapter(new a_2<>(years));
            yearWheel.setCurrentItem(getYear(System.currentTimeMillis()) - startYear);
        } else {
            yearWheel.setVisibility(GONE);
        }
        if (month) {
            months.clear();
            // In 2020 the months start at 5; otherwise they start at minMonth, which was just
            // reset to 1.
            if (getYear(System.currentTimeMillis()) == 2020) {
                for (int i = 5; i <= getMonth(System.currentTimeMillis()); i++) {
                    months.add(i);
                }
            } else {
                for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                    months.add(i);
                }
            }
            // Unlike the setters this selects the last entry, so the picker opens on the current
            // month and, below, on today, because getDaysInMonth caps the current month at today's
            // day.
            selectedMonth = months.get(months.size() - 1);
            monthWheel.setAdapter(new a_2<>(months));
            monthWheel.setCurrentItem(months.size() - 1);
        } else {
            monthWheel.setVisibility(GONE);
        }
        if (day) {
            days.clear();
            for (int i = 1; i <= getDaysInMonth(selectedYear, selectedMonth); i++) {
                days.add(i);
            }
            selectedDay = days.get(days.size() - 1);
            dayWheel.setAdapter(new a_2<>(days));
            dayWheel.setCurrentItem(days.size() - 1);
        } else {
            dayWheel.setVisibility(GONE);
        }
    }

}
