/*
 * A Robolectric test of TimePickerBuilder's dialogs. It hides some wheels through a type model,
 * picks values with synthesized taps, and checks what clickOk hands back. One dialog shows only
 * hour and minute. The other shows the default year, month and day, bounded by a year frame. Both
 * results go into one list, in order.
 */
package com.dratevio.lib_picker

import android.app.Dialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TimePickerBuilderTest {
    @Test
    fun okHandsBackOnlyTheShownColumns() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = mutableListOf<List<Int>>()
        // Only the fourth and fifth flags are true, and the test expects the year wheel hidden and
        // just the hour and minute values back.
        val time = TimePickerBuilder(activity).setTypeModel(mutableListOf(false, false, false, true, true, false))
            .clickOk { picked.add(it) }.build()
        time.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, time.findViewById<View>(R.id.wheel_year).visibility)
        time.tap(R.id.wheel_hour, 9)
        time.tap(R.id.wheel_minute, 30)
        time.findViewById<View>(R.id.tv_ok).performClick()
        assertFalse(time.isShowing)

        val date = TimePickerBuilder(activity).setYearFrame(2000 to 2030).clickOk { picked.add(it) }.build()
        date.show()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap one row above the middle moves the year back by one.
        date.tap(R.id.wheel_year, -1)
        date.findViewById<View>(R.id.tv_ok).performClick()
        val now = Calendar.getInstance()
        // The start year is clamped into the frame, then one is subtracted: 2035 becomes 2030 and
        // then 2029.
        val year = now.get(Calendar.YEAR).coerceIn(2000, 2030) - 1
        assertEquals(listOf(listOf(9, 30), listOf(year, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))), picked)
    }

    // A tap `rows` rows below (or above) the wheel's middle selects that row.
    private fun Dialog.tap(id: Int, rows: Int) {
        val wheel = findViewById<View>(id)
        // The y position is the wheel's middle plus rows times 40 dp in pixels. With density 1 and
        // height 400, rows 9 gives 200 + 360 = 560.
        val y = wheel.height / 2f + rows * 40 * wheel.resources.displayMetrics.density
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }
    }
}
