/*
 * A year/month/day picker built from three WheelView wheels in an inflated layout, with the chosen
 * date kept in the selectedYear, selectedMonth and selectedDay fields. resetWheels fills the
 * wheels and chooses which are shown. setYearList, setMonthList and setDayList then narrow the
 * lists from minYear, minMonth, minDay and the current clock. Changing the year rebuilds the
 * months, and changing the month rebuilds the days when the day wheel is visible. Each wheel
 * change reports the date as a zero-padded yyyy-MM-dd string plus its millisecond value to the
 * registered listener.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.R;

import com.contrarywind.view.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Describe：时间(年、月、日)选择View
 */
public class MyTimeView extends RelativeLayout {

    /**
     * Root of the my_time_view layout, inflated with attachToRoot true so its children live inside
     * this RelativeLayout; the wheels are looked up from it.
     */
    private View rootView;
    private WheelView yearWheel, monthWheel, dayWheel;
    /**
     * Backing lists for the three wheels; a wheel's selected index is used as a position into its
     * list, so each list must match what its wheel shows.
     */
    private List<Integer> years, months, days;
    private Calendar calendar;
    private SimpleDateFormat dateFormat;

    /**
     * Stay 0 until resetWheels or a setter fills the lists.
     */
    private int selectedYear;
    private int selectedMonth;
    /**
     * Starts at 1, so a date built before any day list exists still has a valid day.
     */
    private int selectedDay = 1;

    /**
     * Lower bounds for the lists; resetWheels puts them back to these values.
     */
    private int minMonth = 1;//最小可选择月份
    private int minDay = 1;//最小可选择天
    private int minYear = 2020;//最小可选择年份
    /**
     * Invoked directly by all three wheel callbacks, so it must be registered before a wheel can
     * be scrolled.
     */
    private OnTimeChangeListener listener;

    /**
     * Each constructor only inflates; the wheels are bound in onFinishInflate, which Android calls
     * after the view is inflated from XML.
     */
    public MyTimeView(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_view, this, true);
    }

    public MyTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_view, this, true);
    }

    public MyTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_view, this, true);
    }

    public MyTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_view, this, true);
    }

    /*初始化年、月、日选择器*/
    private void initWheels() {
        // calendar is reused by getMaxDay, and dateFormat is the yyyy-MM-dd pattern toMillis
        // parses with.
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        yearWheel = (WheelView) rootView.findViewById(R.id.wheelview1);
        monthWheel = (WheelView) rootView.findViewById(R.id.wheelview2);
        dayWheel = (WheelView) rootView.findViewById(R.id.wheelview3);
        // Non-cyclic wheels stop at the first and last entry instead of wrapping.
        yearWheel.setCyclic(false);
        monthWheel.setCyclic(false);
        dayWheel.setCyclic(false);
        years = new ArrayList<Integer>();
        months = new ArrayList<Integer>();
        days = new ArrayList<Integer>();

        // The callback gets the new index of the year wheel; the month and day wheels both return
        // to their first entry before the date is reported.
        yearWheel.setOnItemSelectedListener(new c.a.c.b_2() {
            @Override
            public void a(int index) {
                selectedYear = years.get(index);
                months.clear();
                // Four cases: current year equal to 2020 gives max(5, minMonth) up to this month;
                // otherwise year 2020 gives max(5, minMonth) to 12; the current year gives
                // minMonth up to this month; any other year gives minMonth to 12. Example: with
                // the clock in March 2024 and minMonth 1, picking 2023 gives 1..12 and picking
                // 2024 gives 1..3.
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
                } else {
                    if (selectedYear == 2020) {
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
                }
                // Walks backwards so a removal does not shift entries still to be checked. It
                // drops months whose last selectable day is below minDay; with minDay 31 this
                // removes February, April, June, September and November, and the current month
                // unless today is the 31st.
                for (int i = months.size() - 1; i >= 0; i--) {
                    if (minDay > getMaxDay(selectedYear, months.get(i))) {
                        months.remove(i);
                    }
                }
                monthWheel.setCurrentItem(0);
                // At least one month must survive the filter for get(0) to succeed.
                selectedMonth = months.get(0);

                // With the day wheel hidden, selectedDay keeps its previous value and still goes
                // into the reported string.
                if (dayWheel.getVisibility() == VISIBLE) {
                    dayWheel.setCurrentItem(0);
                    days.clear();
                    // Days run from minDay to the month's last day, or only to today for the
                    // current month.
                    for (int i = minDay; i <= getMaxDay(selectedYear, selectedMonth); i++) {
                        days.add(i);
                    }

                    selectedDay = days.get(0);
                    dayWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(days));
                }

                // Month and day below 10 get a leading zero so the string matches the pattern
                // toMillis parses; year 2021, month 3, day 7 gives 2021-03-07.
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

        // A month change keeps the year and, when the day wheel is visible, restarts the day list
        // at minDay.
        monthWheel.setOnItemSelectedListener(new c.a.c.b_2() {
            @Override
            public void a(int index) {
                selectedMonth = months.get(index);

                if (dayWheel.getVisibility() == VISIBLE) {
                    dayWheel.setCurrentItem(0);
                    days.clear();
                    for (int i = minDay; i <= getMaxDay(selectedYear, selectedMonth); i++) {
                        days.add(i);
                    }

                    selectedDay = days.get(0);
                    dayWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(days));
                }

                // Same zero padding as in the year callback.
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

        // A day change only updates selectedDay; the year and month lists stay as they are.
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


    /*获取选中的日期*/
    public String getDate() {
        // The result is yyyy-MM-dd when the day wheel is visible and yyyy-MM otherwise, padded as
        // in the callbacks; year 2022, month 11 with the day hidden gives 2022-11. The year is
        // included even when the year wheel is hidden.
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

    /*将日期转换为毫秒值*/
    public long toMillis(String date) {
        Date currentDate = null;
        try {
            // Parsing uses the shared yyyy-MM-dd format in the default time zone, so the result is
            // local midnight of that day.
            currentDate = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentDate.getTime();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The wheels can only be looked up once the layout's children exist, so resetWheels and
        // the setters must run after this point.
        initWheels();
    }

    /*根据时间戳、获取日(几号)*/
    public int getDayOfMonth(long millis) {
        // Each call builds a new formatter in the default time zone and turns the two-digit text
        // into a number, e.g. "07" gives 7.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        return Integer.parseInt(simpleDateFormat.format(new Date(millis)));
    }

    /*根据时间戳、获取月(月份)*/
    public int getMonth(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        return Integer.parseInt(simpleDateFormat.format(new Date(millis)));
    }

    /*根据时间戳、获取年(年份)*/
    public int getYear(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        return Integer.parseInt(simpleDateFormat.format(new Date(millis)));
    }

    /*获取指定年月可选的最大天数(当前年月则为今天)*/
    public int getMaxDay(int year, int month) {
        // For the current year and month the cap is today's day of month, so future days are never
        // offered.
        if (year == getYear(System.currentTimeMillis()) && month == getMonth(System.currentTimeMillis())) {
            return getDayOfMonth(System.currentTimeMillis());
        } else {
            // Calendar months are zero-based, hence month - 1.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            // DATE is set to 1 first so a leftover day such as 31 cannot spill into the next
            // month. Rolling DATE by -1 then wraps inside the same month to its last day without
            // changing month or year; year 2024, month 2 gives 29.
            calendar.set(Calendar.DATE, 1);
            calendar.roll(Calendar.DATE, -1);
            return calendar.get(Calendar.DATE);
        }
    }

    /*设置日选择器的可选范围*/
    public void setDayList(int minDay) {
        // The month list is rebuilt with the same four cases as the year callback, but only months
        // with at least minDay selectable days are kept. The month and day wheels then both move
        // to their last entries.
        this.minDay = minDay;

        months.clear();
        if (selectedYear == getYear(System.currentTimeMillis()) && getYear(System.currentTimeMillis()) == 2020) {
            if (minMonth >= 5) {
                for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                    if (minDay <= getMaxDay(selectedYear, i)) {
                        months.add(i);
                    }
                }
            } else {
                for (int i = 5; i <= getMonth(System.currentTimeMillis()); i++) {
                    if (minDay <= getMaxDay(selectedYear, i)) {
                        months.add(i);
                    }
                }
            }
        } else {
            if (selectedYear == 2020) {
                if (minMonth >= 5) {
                    for (int i = minMonth; i <= 12; i++) {
                        if (minDay <= getMaxDay(selectedYear, i)) {
                            months.add(i);
                        }
                    }
                } else {
                    for (int i = 5; i <= 12; i++) {
                        if (minDay <= getMaxDay(selectedYear, i)) {
                            months.add(i);
                        }
                    }
                }
            } else if (selectedYear == getYear(System.currentTimeMillis())) {
                for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                    if (minDay <= getMaxDay(selectedYear, i)) {
                        months.add(i);
                    }
                }
            } else {
                for (int i = minMonth; i <= 12; i++) {
                    if (minDay <= getMaxDay(selectedYear, i)) {
                        months.add(i);
                    }
                }
            }
        }
        // The last surviving month is selected; at least one month must remain for this index to
        // exist.
        selectedMonth = months.get(months.size() - 1);
        monthWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(months));
        monthWheel.setCurrentItem(months.size() - 1);

        days.clear();
        // With minDay 15 and a 30-day month, the day wheel shows 15..30 and 30 is selected.
        for (int i = minDay; i <= getMaxDay(selectedYear, months.get(months.size() - 1)); i++) {
            days.add(i);
        }
        selectedDay = days.get(days.size() - 1);
        dayWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(days));
        dayWheel.setCurrentItem(days.size() - 1);
    }

    /*设置月选择器的可选范围*/
    public void setMonthList(int minMonth) {
        this.minMonth = minMonth;

        //最小月份晚于当前月份时，年份列表不包含今年
        if (minMonth > getMonth(System.currentTimeMillis())) {
            years.clear();
            // Builds the years from minYear up to last year: with current year 2024 and minYear
            // 2020, i runs 4..1 giving 2020..2023. Index 2024 - 2020 - 1 = 3 then picks 2023, the
            // last entry. minYear must be below the current year for that index to exist.
            for (int i = getYear(System.currentTimeMillis()) - minYear; i > 0; i--) {
                years.add(getYear(System.currentTimeMillis()) - i);
            }
            selectedYear = years.get(getYear(System.currentTimeMillis()) - minYear - 1);
            yearWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(years));
            yearWheel.setCurrentItem(getYear(System.currentTimeMillis()) - minYear - 1);
        }

        // Uses the same four cases as the year callback, not filtered by minDay. The last month is
        // selected, while the day list and selectedDay are left as they were.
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
        } else {
            if (selectedYear == 2020) {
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
        }

        selectedMonth = months.get(months.size() - 1);
        monthWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(months));
        monthWheel.setCurrentItem(months.size() - 1);
    }

    /*设置年选择器的可选范围*/
    public void setYearList(int minYear) {
        this.minYear = minYear;

        years.clear();
        // Years run from minYear through the current year inclusive: with 2024 and minYear 2021, i
        // runs 3..0 giving 2021..2024. Index 3 selects the current year, so minYear must not
        // exceed the current year.
        for (int i = getYear(System.currentTimeMillis()) - minYear; i > -1; i--) {
            years.add(getYear(System.currentTimeMillis()) - i);
        }
        selectedYear = years.get(getYear(System.currentTimeMillis()) - minYear);
        yearWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(years));
        yearWheel.setCurrentItem(getYear(System.currentTimeMillis()) - minYear);
    }

    /*重置年、月、日选择器，下面的参数代表是否显示对应的选择器*/
    public void resetWheels(boolean isYearVisible, boolean isMonthVisible, boolean isDayVisible) {
        // Resetting the bounds first means earlier setYearList, setMonthList or setDayList calls
        // no longer shape the rebuilt lists.
        minMonth = 1;
        minDay = 1;
        minYear = 2020;

        // A wheel hidden here is shown again when a later call asks for it. A hidden day wheel
        // also changes the format of getDate.
        if (isYearVisible) {
            yearWheel.setVisibility(VISIBLE);
            years.clear();
            // Same construction as setYearList with the default minYear, selecting the current
            // year.
            for (int i = getYear(System.currentTimeMillis()) - minYear; i > -1; i--) {
                years.add(getYear(System.currentTimeMillis()) - i);
            }
            selectedYear = years.get(getYear(System.currentTimeMillis()) - minYear);
            yearWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(years));
            yearWheel.setCurrentItem(getYear(System.currentTimeMillis()) - minYear);
        } else {
            yearWheel.setVisibility(GONE);
        }

        if (isMonthVisible) {
            monthWheel.setVisibility(VISIBLE);
            months.clear();
            // The list is always built for the current year, whatever selectedYear holds. In 2020
            // it starts at month 5; otherwise it runs from 1 (minMonth was just reset) to this
            // month, and the last entry, the current month, is selected.
            if (getYear(System.currentTimeMillis()) == 2020) {
                for (int i = 5; i <= getMonth(System.currentTimeMillis()); i++) {
                    months.add(i);
                }
            } else {
                for (int i = minMonth; i <= getMonth(System.currentTimeMillis()); i++) {
                    months.add(i);
                }
            }
            selectedMonth = months.get(months.size() - 1);
            monthWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(months));
            monthWheel.setCurrentItem(months.size() - 1);
        } else {
            monthWheel.setVisibility(GONE);
        }

        if (isDayVisible) {
            dayWheel.setVisibility(VISIBLE);
            days.clear();
            // When selectedYear and selectedMonth are the current year and month, this runs from 1
            // to today and selects today.
            for (int i = 1; i <= getMaxDay(selectedYear, selectedMonth); i++) {
                days.add(i);
            }
            selectedDay = days.get(days.size() - 1);
            dayWheel.setAdapter(new com.bigkoo.pickerview.b.a_2<>(days));
            dayWheel.setCurrentItem(days.size() - 1);
        } else {
            dayWheel.setVisibility(GONE);
        }
    }

    /**
     * Receives the padded yyyy-MM-dd string and the local-midnight milliseconds that toMillis
     * gives for it.
     */
    public interface OnTimeChangeListener {
        void onTimeChanged(String time, long millis);
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }
}
