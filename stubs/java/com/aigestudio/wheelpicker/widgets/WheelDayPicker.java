// Small working replacement for com.aigestudio.wheelpicker.widgets.WheelDayPicker: a wheel of the days
// of the current month (the project never sets another year or month on it) with today selected.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayPicker extends WheelPicker {
    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= today.getActualMaximum(Calendar.DAY_OF_MONTH); day++) days.add(day);
        setData(days);
        setDefaultValue(today.get(Calendar.DAY_OF_MONTH));
    }

    public int getSelectedDay() {
        return (Integer) getCurrentItem();
    }
}
