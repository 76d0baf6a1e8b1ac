// Small working replacement for com.aigestudio.wheelpicker.widgets.WheelYearPicker: a wheel of the
// years of its frame (this year -50 to +50 until setYearFrame), with this year selected when the frame
// holds it, else the nearest end.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setYearFrame(year - 50, year + 50);
    }

    public void setYearFrame(int start, int end) {
        List<Integer> years = new ArrayList<>();
        for (int year = start; year <= end; year++) years.add(year);
        setData(years);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setDefaultValue(Math.max(start, Math.min(end, year)));
    }

    public int getSelectedYear() {
        return (Integer) getCurrentItem();
    }
}
