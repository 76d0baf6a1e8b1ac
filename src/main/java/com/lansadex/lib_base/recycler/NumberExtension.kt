/*
 * Formats numbers as text and converts between dp, sp and px. The formatting helpers print sizes
 * in a unit, rounded values, zero-padded integers and millisecond durations, all with the default
 * locale. The Number and Int properties read the system display metrics. The Context functions use
 * that context's own metrics instead.
 */
package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import java.util.Locale
import kotlin.math.pow

/**
 * Divides by the unit's factor and prints retentionLength decimals; for example, 2500 with a
 * factor of 1000 gives 2.50.
 */
fun Number.sizeInUnit(
    retentionLength: Int = 2,
    unit: SizeUnit = SizeUnit.MB,
    includeUnit: Boolean = false
): String {
    val ret = this.toFloat() / unit.factor
    // For retentionLength 2 this builds "0.01", so zero also prints as 0.01. A retentionLength
    // below 1 makes repeat throw.
    val flag = "0." + "0".repeat(retentionLength - 1) + "1"
    // values below the smallest displayable step are shown as that step
    val text = if (ret < flag.toFloat()) {
        flag
    } else {
        "%.${retentionLength}f".format(Locale.getDefault(), ret)
    }
    return if (includeUnit) "$text ${unit.name}" else text
}

/**
 * Scales by 10^retentionLength, rounds half up or truncates toward zero, then scales back; 1.239
 * gives 1.24 rounded or 1.23 truncated.
 */
fun Number.round(retentionLength: Int = 2, round: Boolean = true): String {
    val factor = 10.0.pow(retentionLength)
    val value = if (round) {
        Math.round(this.toDouble() * factor).toDouble()
    } else {
        (this.toDouble() * factor).toLong().toDouble()
    }
    return "%.${retentionLength}f".format(Locale.getDefault(), value / factor)
}

/**
 * %d accepts only integral values, so a Float or Double receiver makes format throw; 7 with the
 * default gives 07.
 */
fun Number.padZero(retentionLength: Int = 2): String {
    return "%0${retentionLength}d".format(this)
}

/**
 * Treats the receiver as milliseconds. For "mm:ss", hours fold into minutes unless ignore drops
 * them: 3725000 gives 62:05, or 02:05 with ignore. Any other format string throws.
 */
fun Long.toTime(format: String = "HH:mm:ss", ignore: Boolean = false): String {
    val totalSeconds = this / 1000
    val h = (totalSeconds / 3600)
    val m = (totalSeconds % 3600) / 60
    val s = totalSeconds % 60
    val millis = this % 1000
    return when (format) {
        "HH:mm:ss" -> "%02d:%02d:%02d".format(Locale.getDefault(), h, m, s)
        "mm:ss" -> if (ignore) "%02d:%02d".format(Locale.getDefault(), m, s) else "%02d:%02d".format(Locale.getDefault(), h * 60 + m, s)
        "HH:mm" -> "%02d:%02d".format(Locale.getDefault(), h, m)
        "HH:mm:ss.SSS" -> "%02d:%02d:%02d.%03d".format(Locale.getDefault(), h, m, s, millis)
        "mm:ss.SSS" -> "%02d:%02d.%03d".format(Locale.getDefault(), if (ignore) m else h * 60 + m, s, millis)
        else -> throw IllegalArgumentException("Unsupported format: $format")
    }
}

/**
 * dp 和 sp 互转 px的拓展
 */
val Number.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    )

/**
 * The Int variants truncate the converted pixel value toward zero.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

val Number.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics
    )

val Int.sp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

/**
 * dp 和 sp 互转 px的拓展
 */
val Number.px2dp: Float
    get() = this.toFloat() / Resources.getSystem().displayMetrics.density

/**
 * Divides by density, converting px to dp, and adds 0.5 to round to the nearest whole value.
 */
val Int.px2dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Number.px2sp: Float
    get() = this.toFloat() / Resources.getSystem().displayMetrics.scaledDensity

/**
 * Rounds like Int.px2dp, but divides by scaledDensity, which includes the user's font scale.
 */
val Int.px2sp: Int
    get() = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * dp和px互转
 */
fun Context.dp2px(dp: Int): Int {
    // Uses this context's display metrics rather than the system ones, and truncates the result.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    ).toInt()
}

fun Context.dp2px(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    )
}

fun Context.px2dp(px: Float): Float {
    return px / resources.displayMetrics.density
}

fun Context.px2dp(px: Int): Int {
    // Truncates rather than rounds, unlike the Int px2dp property above.
    return (px / resources.displayMetrics.density).toInt()
}
