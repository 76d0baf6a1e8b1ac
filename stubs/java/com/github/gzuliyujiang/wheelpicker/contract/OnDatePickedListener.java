// Small working replacement for com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
// (AndroidPicker): receives the date chosen in a DatePicker (month 1 to 12).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
