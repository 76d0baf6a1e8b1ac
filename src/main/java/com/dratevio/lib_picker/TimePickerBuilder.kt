/*
 * Builds a date and time wheel dialog: chained setters store the title, visible columns, year
 * range, per-column callbacks and the two button styles in one PickerOption and two BtnOption
 * objects, and each setter returns the same builder. build() binds LibPickerBaseBinding through
 * DialogBuilder's custom dialog, applies those settings to the views and keeps a six-slot result
 * list that the wheel listeners update as the user scrolls. Pressing OK hands the slots that are
 * not -1 to the click callback. Both buttons then either hide or dismiss the dialog, depending on
 * hideDialog.
 */
package com.dratevio.lib_picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import com.dratevio.lib_picker.databinding.LibPickerBaseBinding
import com.dratevio.lib_picker.listener.OnWheelSelected
import com.allen.library.helper.ShapeGradientAngle
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.github.gzuliyujiang.wheelview.widget.WheelView

/**
 * Holds mutable option state for one dialog setup, and build() reads all of it when binding the
 * views.
 */
class TimePickerBuilder(val context: Context) {
    /**
     * pickerOption and okOption are new instances from the companion factories, so settings made
     * on one builder stay with it. cancelOption is another one with its own text.
     */
    internal val pickerOption = PickerOption.getPickerOption()

    /**
     * Only clickOk sets a click callback; build() reads it from the OK button and never invokes
     * cancelOption's callback.
     */
    private val okOption = BtnOption.getBtnOption()
    /**
     * The copy gets its own text but keeps every other default field of BtnOption, including its
     * colors and its (null) click callback.
     */
    private val cancelOption = BtnOption.getBtnOption().copy(text = "取消")

    /**
     * Created once from the builder's context; build() asks it for the custom dialog bound to
     * LibPickerBaseBinding.
     */
    private val dialogBuilder = DialogBuilder(context)

    //设置标题
    fun setTitle(title: String): TimePickerBuilder {
        pickerOption.title = title
        return this
    }

    //设置标题颜色
    fun setTitleColor(titleColor: String): TimePickerBuilder {
        pickerOption.titleColor = titleColor
        return this
    }

    //设置标题文字大小
    fun setTitleSize(titleSize: Float): TimePickerBuilder {
        pickerOption.titleSize = titleSize
        return this
    }

    //设置要显示的列 年月日时分秒
    fun setTypeModel(typeModel: MutableList<Boolean>): TimePickerBuilder {
        // build() maps index 0 to 5 onto year, month, day, hour, minute and second. A false hides
        // that wheel and its label. Entries past index 5 match no branch and are ignored. A list
        // shorter than six leaves the missing columns as the layout defines them, with no listener
        // and a result slot of -1.
        pickerOption.typeModel = typeModel
        return this
    }

    //设置年显示的区间  first开始年 second结束年
    fun setYearFrame(yearFrame: Pair<Int, Int>): TimePickerBuilder {
        // Passed as (first, second) to wheelYear.setYearFrame, and only when the year column is
        // shown.
        pickerOption.yearFrame = yearFrame
        return this
    }

    //设置相应的回调
    fun selectedYear(selectedYear: (Int) -> Unit): TimePickerBuilder {
        // Year, month and day callbacks receive the selected item cast to Int. Hour, minute and
        // second callbacks receive the wheel position, which equals the value because their data
        // starts at 0.
        pickerOption.selectedYear = selectedYear
        return this
    }

    fun selectedMonth(selectedMonth: (Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedMonth = selectedMonth
        return this
    }

    fun selectedDay(selectedDay: (Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedDay = selectedDay
        return this
    }

    fun selectedHour(selectedHour: (Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedHour = selectedHour
        return this
    }

    fun selectedMinute(selectedMinute: (Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedMinute = selectedMinute
        return this
    }

    fun selectedSecond(selectedSecond: (Int) -> Unit): TimePickerBuilder {
        pickerOption.selectedSecond = selectedSecond
        return this
    }

    //不销毁dialog 隐藏
    fun isHideDialog(isHideDialog: Boolean): TimePickerBuilder {
        // True makes both buttons call hide(), so the same Dialog can be shown again later. False
        // calls dismiss().
        pickerOption.hideDialog = isHideDialog
        return this
    }

    //设置按钮的样式
    fun setOkBtnText(text: String): TimePickerBuilder {
        okOption.text = text
        return this
    }

    fun setOkBtnTextColor(textColor: String): TimePickerBuilder {
        okOption.textColor = textColor
        return this
    }

    fun setOkBtnShapeCornersRadius(radius: Float): TimePickerBuilder {
        okOption.shapeCornersRadius = radius
        return this
    }

    fun setOkBtnShapeSolidColor(color: String): TimePickerBuilder {
        okOption.shapeSolidColor = color
        return this
    }

    fun setOkBtnShapeGradientStartColor(color: String): TimePickerBuilder {
        okOption.shapeGradientStartColor = color
        return this
    }

    fun setOkBtnShapeGradientEndColor(color: String): TimePickerBuilder {
        okOption.shapeGradientEndColor = color
        return this
    }

    fun setOkBtnShapeGradientAngle(angle: ShapeGradientAngle): TimePickerBuilder {
        okOption.shapeGradientAngle = angle
        return this
    }

    fun setOkBtnShapeStrokeColor(color: String): TimePickerBuilder {
        okOption.shapeStrokeColor = color
        return this
    }

    fun setOkBtnShapeStrokeWidth(width: Int): TimePickerBuilder {
        okOption.shapeStrokeWidth = width
        return this
    }


    fun setCancelBtnText(text: String): TimePickerBuilder {
        cancelOption.text = text
        return this
    }

    fun setCancelBtnTextColor(textColor: String): TimePickerBuilder {
        cancelOption.textColor = textColor
        return this
    }

    fun setCancelBtnShapeCornersRadius(radius: Float): TimePickerBuilder {
        cancelOption.shapeCornersRadius = radius
        return this
    }

    fun setCancelBtnShapeSolidColor(color: String): TimePickerBuilder {
        cancelOption.shapeSolidColor = color
        return this
    }

    fun setCancelBtnShapeGradientStartColor(color: String): TimePickerBuilder {
        cancelOption.shapeGradientStartColor = color
        return this
    }

    fun setCancelBtnShapeGradientEndColor(color: String): TimePickerBuilder {
        cancelOption.shapeGradientEndColor = color
        return this
    }

    fun setCancelBtnShapeGradientAngle(angle: ShapeGradientAngle): TimePickerBuilder {
        cancelOption.shapeGradientAngle = angle
        return this
    }

    fun setCancelBtnShapeStrokeColor(color: String): TimePickerBuilder {
        cancelOption.shapeStrokeColor = color
        return this
    }

    fun setCancelBtnShapeStrokeWidth(width: Int): TimePickerBuilder {
        cancelOption.shapeStrokeWidth = width
        return this
    }

    fun clickOk(ok: (List<Int>) -> Unit): TimePickerBuilder {
        // Receives the result list with its -1 slots removed, in year-to-second order. For
        // example, if only hour and minute are shown and the wheels stop at positions 8 and 30,
        // result is [-1,-1,-1,8,30,-1] and the callback gets [8,30].
        okOption.click = ok
        return this
    }

    fun build(): Dialog {
        // The bind block configures the views and wires the listeners, and createDialog() returns
        // the Dialog that build() hands back.
        return dialogBuilder.createCustomDialogBuilder<LibPickerBaseBinding>().onBind2 { binding, dialog ->
            //设置标题
            binding.tvTitle.text = pickerOption.title
            binding.tvTitle.setTextSize(pickerOption.titleSize)
            // Color.parseColor throws IllegalArgumentException if titleColor cannot be parsed, so
            // every color string must be in a form it accepts.
            binding.tvTitle.setTextColor(Color.parseColor(pickerOption.titleColor))

            //显示时间结果
            val result = mutableListOf<Int>(-1, -1, -1, -1, -1, -1)
            //初始化布局
            pickerOption.typeModel.forEachIndexed { index, shown ->
                when (index) {
                    0 -> {
                        //年  (开始year,结束year)
                        if (shown) {
                            // The range is set before reading selectedYear, so the seeded value
                            // comes from the new range.
                            binding.wheelYear.setYearFrame(
                                pickerOption.yearFrame.first, pickerOption.yearFrame.second
                            )
                            // Seeding the slot with the current selection means OK reports a year
                            // even if the wheel is never scrolled.
                            result[index] = binding.wheelYear.selectedYear
                            // Each scroll overwrites slot 0, so the list always holds the last
                            // selected year.
                            binding.wheelYear.setOnItemSelectedListener { _, item, _ ->
                                pickerOption.selectedYear?.invoke(item as Int)
                                result[index] = item as Int
                            }
                        } else {
                            binding.wheelYear.visibility = View.GONE
                            binding.tvYear.visibility = View.GONE
                        }
                    }

                    1 -> {
                        //月
                        if (shown) {
                            // No range is set on the month wheel here, so its own defaults decide
                            // the items and the initial selection.
                            result[index] = binding.wheelMonth.selectedMonth
                            binding.wheelMonth.setOnItemSelectedListener { _, item, _ ->
                                pickerOption.selectedMonth?.invoke(item as Int)
                                result[index] = item as Int
                            }
                        } else {
                            binding.wheelMonth.visibility = View.GONE
                            binding.tvMonth.visibility = View.GONE
                        }
                    }

                    2 -> {
                        //日
                        if (shown) {
                            // Seeded like month, from the day wheel's current selection, and
                            // updated in the listener below.
                            result[index] = binding.wheelDay.selectedDay
                            binding.wheelDay.setOnItemSelectedListener { _, item, _ ->
                                pickerOption.selectedDay?.invoke(item as Int)
                                result[index] = item as Int
                            }
                        } else {
                            binding.wheelDay.visibility = View.GONE
                            binding.tvDay.visibility = View.GONE
                        }
                    }

                    3 -> {
                        //时
                        if (shown) {
                            // Seeded with 0, the first item of the 0..23 data set just below, so
                            // an untouched hour wheel still reports a value.
                            result[index] = 0
                            binding.wheelHour.setData((0..23).toList())
                            // Only the position is used, and the WheelView argument is ignored.
                            binding.wheelHour.setOnWheelChangedListener(object : OnWheelSelected() {
                                override fun onWheelSelected(view: WheelView?, position: Int) {
                                    pickerOption.selectedHour?.invoke(position)
                                    result[index] = position
                                }
                            })
                        } else {
                            binding.wheelHour.visibility = View.GONE
                            binding.tvHour.visibility = View.GONE
                        }
                    }

                    4 -> {
                        //分
                        if (shown) {
                            // Same as hour: the slot starts at 0 and the 60 items 0..59 make
                            // position and minute equal.
                            result[index] = 0
                            binding.wheelMinute.setData((0..59).toList())
                            binding.wheelMinute
                                .setOnWheelChangedListener(object : OnWheelSelected() {
                                    override fun onWheelSelected(view: WheelView?, position: Int) {
                                        pickerOption.selectedMinute?.invoke(position)
                                        result[index] = position
                                    }
                                })
                        } else {
                            binding.wheelMinute.visibility = View.GONE
                            binding.tvMinute.visibility = View.GONE
                        }
                    }

                    5 -> {
                        //秒
                        if (shown) {
                            // Seconds follow the minute pattern, with position p meaning second p.
                            result[index] = 0
                            binding.wheelSecond.setData((0..59).toList())
                            binding.wheelSecond.setOnWheelChangedListener(object : OnWheelSelected() {
                                override fun onWheelSelected(view: WheelView?, position: Int) {
                                    pickerOption.selectedSecond?.invoke(position)
                                    result[index] = position
                                }
                            })
                        } else {
                            binding.wheelSecond.visibility = View.GONE
                            binding.tvSecond.visibility = View.GONE
                        }
                    }
                }
            }

            //按钮的样式
            binding.tvOk.text = okOption.text
            binding.tvOk.setTextColor(Color.parseColor(okOption.textColor))
            binding.tvOk.shapeBuilder?.setShapeCornersRadius(okOption.shapeCornersRadius)
            binding.tvOk.shapeBuilder?.setShapeSolidColor(Color.parseColor(okOption.shapeSolidColor))
            // Gradient start color, end color and angle are applied only when the start color is
            // not the transparent value "#00000000". Otherwise only the solid color is used.
            if (okOption.shapeGradientStartColor != "#00000000") {
                binding.tvOk.shapeBuilder?.setShapeGradientStartColor(
                    Color.parseColor(okOption.shapeGradientStartColor)
                )
                binding.tvOk.shapeBuilder?.setShapeGradientEndColor(
                    Color.parseColor(okOption.shapeGradientEndColor)
                )
                binding.tvOk.shapeBuilder?.setShapeGradientAngle(okOption.shapeGradientAngle)
            }
            // The stroke is drawn only for a non-zero width, and the stroke color is not parsed or
            // applied otherwise.
            if (okOption.shapeStrokeWidth != 0) {
                binding.tvOk.shapeBuilder?.setShapeStrokeColor(
                    Color.parseColor(okOption.shapeStrokeColor)
                )
                binding.tvOk.shapeBuilder?.setShapeStrokeWidth(okOption.shapeStrokeWidth)
            }
            // into() applies the accumulated shape to the view, so it must come after every shape
            // setter above.
            binding.tvOk.shapeBuilder?.into(binding.tvOk)

            binding.tvCancel.text = cancelOption.text
            binding.tvCancel.setTextColor(Color.parseColor(cancelOption.textColor))
            binding.tvCancel.shapeBuilder?.setShapeCornersRadius(cancelOption.shapeCornersRadius)
            binding.tvCancel.shapeBuilder?.setShapeSolidColor(
                Color.parseColor(cancelOption.shapeSolidColor)
            )
            // The cancel button follows the same gradient rule as OK, keyed on its own start
            // color.
            if (cancelOption.shapeGradientStartColor != "#00000000") {
                binding.tvCancel.shapeBuilder?.setShapeGradientStartColor(
                    Color.parseColor(cancelOption.shapeGradientStartColor)
                )
                binding.tvCancel.shapeBuilder?.setShapeGradientEndColor(
                    Color.parseColor(cancelOption.shapeGradientEndColor)
                )
                binding.tvCancel.shapeBuilder?.setShapeGradientAngle(cancelOption.shapeGradientAngle)
            }
            // As with OK, a zero stroke width skips both stroke color and width.
            if (cancelOption.shapeStrokeWidth != 0) {
                binding.tvCancel.shapeBuilder?.setShapeStrokeColor(
                    Color.parseColor(cancelOption.shapeStrokeColor)
                )
                binding.tvCancel.shapeBuilder?.setShapeStrokeWidth(cancelOption.shapeStrokeWidth)
            }
            binding.tvCancel.shapeBuilder?.into(binding.tvCancel)

            //按钮的相应
            binding.tvOk.setOnClickListener {
                // Filtering drops the -1 slots of hidden or unseeded columns, so the list length
                // equals the number of filled columns. The callback runs before the dialog closes.
                okOption.click?.invoke(result.filter { it != -1 }.toMutableList())
                if (pickerOption.hideDialog) {
                    dialog.hide()
                } else {
                    dialog.dismiss()
                }
            }
            // Cancel invokes no callback and only closes the dialog, using the same
            // hide-or-dismiss rule as OK.
            binding.tvCancel.setOnClickListener {
                if (pickerOption.hideDialog) {
                    dialog.hide()
                } else {
                    dialog.dismiss()
                }
            }
        }.createDialog()
    }

}
