// Small working replacement for com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
// (AndroidPicker): year, month and day wheels side by side. The months and days offered follow the
// selected year and month and stay inside the range; today is selected when the range holds it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout implements OnWheelChangedListener {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateEntity start = DateEntity.yearOnFuture(-50);
    private DateEntity end = DateEntity.yearOnFuture(50);

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        yearWheel = addWheel("年");
        monthWheel = addWheel("月");
        dayWheel = addWheel("日");
        setRange(start, end);
    }

    private WheelView addWheel(String label) {
        WheelView wheel = new WheelView(getContext());
        wheel.setOnWheelChangedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView unit = new TextView(getContext());
        unit.setText(label);
        addView(unit);
        return wheel;
    }

    public void setRange(DateEntity start, DateEntity end) {
        this.start = start;
        this.end = end;
        Calendar today = Calendar.getInstance();
        yearWheel.setData(numbers(start.getYear(), end.getYear()));
        yearWheel.setDefaultValue(today.get(Calendar.YEAR));
        fillMonths(today.get(Calendar.MONTH) + 1);
        fillDays(today.get(Calendar.DAY_OF_MONTH));
    }

    public int getSelectedYear() {
        return (Integer) yearWheel.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheel.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheel.getCurrentItem();
    }

    /** Refills the month wheel for the selected year, keeping month when offered, else the nearest. */
    private void fillMonths(int month) {
        int year = getSelectedYear();
        int first = year == start.getYear() ? start.getMonth() : 1;
        int last = year == end.getYear() ? end.getMonth() : 12;
        monthWheel.setData(numbers(first, last));
        monthWheel.setDefaultValue(Math.max(first, Math.min(last, month)));
    }

    /** Refills the day wheel for the selected year and month, keeping day when offered, else the nearest. */
    private void fillDays(int day) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int first = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int last = year == end.getYear() && month == end.getMonth()
                ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(numbers(first, last));
        dayWheel.setDefaultValue(Math.max(first, Math.min(last, day)));
    }

    private static List<Integer> numbers(int first, int last) {
        List<Integer> list = new ArrayList<>();
        for (int i = first; i <= last; i++) list.add(i);
        return list;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == yearWheel) {
            int day = getSelectedDay();
            fillMonths(getSelectedMonth());
            fillDays(day);
        } else if (view == monthWheel) {
            fillDays(getSelectedDay());
        }
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
