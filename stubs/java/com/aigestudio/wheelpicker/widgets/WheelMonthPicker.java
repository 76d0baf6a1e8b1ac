// Small working replacement for com.aigestudio.wheelpicker.widgets.WheelMonthPicker: a wheel of the
// months 1 to 12 with this month selected.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelMonthPicker extends WheelPicker {
    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) months.add(month);
        setData(months);
        setDefaultValue(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public int getSelectedMonth() {
        return (Integer) getCurrentItem();
    }
}
