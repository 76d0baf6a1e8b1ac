/*
 * Holds the wheel picker settings: title text, size and colour, six on/off flags, a year range,
 * optional per-wheel callbacks that take an index, and a hideDialog flag.
 */
package com.dratevio.lib_picker

import java.util.Calendar

/**
 * @Description: 滚轮配置选项
 */
data class PickerOption(
    var title: String,
    var titleSize: Float,
    var titleColor: String,
    var typeModel: List<Boolean>,
    var yearFrame: Pair<Int,Int>,
    var selectedYear: ((yearIndex: Int) -> Unit)?,
    var selectedMonth: ((monthIndex: Int) -> Unit)?,
    var selectedDay: ((dayIndex: Int) -> Unit)?,
    var selectedHour: ((hourIndex: Int) -> Unit)?,
    var selectedMinute: ((minuteIndex: Int) -> Unit)?,
    var selectedSecond: ((secondIndex: Int) -> Unit)?,
    var hideDialog : Boolean
){
    companion object {
        /**
         * Read once when the companion object is first loaded, so it keeps that year for the rest
         * of the process.
         */
        val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)

        fun getPickerOption(): PickerOption {
            // Sets the first three of the six flags on and the last three off, and spans 101
            // years, from currentYear minus 50 to currentYear plus 50 inclusive.
            return PickerOption(
                "选择时间",
                16f,
                "#333333",
                listOf(true,true,true,false,false,false),
                Pair(currentYear-50,currentYear+50),
                null,
                null,
                null,
                null,
                null,
                null,
                false
            )
        }
    }
}
