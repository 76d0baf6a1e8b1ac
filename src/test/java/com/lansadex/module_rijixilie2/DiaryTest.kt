/*
 * Robolectric tests that drive the diary screens through their views and check what ends up in the
 * diary database, read back through DiaryUtil. Each test starts with no stored diaries. openList
 * inserts one diary with two image paths, shows the second page of MainActivity, and waits until
 * the DiaryFragment list has bound that row. openDetail clicks the row and builds the detail
 * activity from the intent the list started. Work that finishes off the main thread is awaited
 * with idleUntil, which keeps draining the paused main looper until a condition holds.
 */
package com.lansadex.module_rijixilie2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lansadex.app.MainActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { DiaryDatabase.getInstance().clearAllTables() }

    /**
     * Saving stays disabled after only the title and content are set, and after the image is added
     * too; it turns on only once a date is confirmed.
     */
    @Test
    fun writeSavesOnlyWhenImagesTitleContentAndDateAreSet() {
        val a = Robolectric.buildActivity(DiaryAddActivity::class.java).setup().get()
        val b = a.binding
        b.etDramaName.setText("标题")
        b.etContent.setText("内容")
        assertFalse(b.tvAdd.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the picker's double-click guard
        // With no image yet, the first cell of rvPic opens the picture selector, whose result
        // listener is then called directly with one picked file.
        b.rvPic.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = "/sdcard/1.jpg" }))
        assertFalse(b.tvAdd.isEnabled)
        b.cl1.performClick()
        // The date dialog's confirm button has no id, so click finds it by text; it confirms the
        // wheels' default selection, which is today.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertTrue(b.tvAdd.isEnabled)
        b.tvAdd.performClick()
        // The activity finishing is taken as the sign that the save completed.
        idleUntil { a.isFinishing }
        val c = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so January 2, 2024 becomes "2024年1月2日".
        val date = "${c[Calendar.YEAR]}年${c[Calendar.MONTH] + 1}月${c[Calendar.DAY_OF_MONTH]}日"
        // The id comes from the stored row, since the database assigns it; single() also checks
        // that exactly one row exists.
        assertEquals(DiaryEntity(rows()[0].id, "标题", "内容", date, "/sdcard/1.jpg"), rows().single())
    }

    @Test
    fun listShowsStoredDiary() {
        val rv = openList()
        assertEquals("t", (rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title)).text.toString())
    }

    @Test
    fun detailShowsDiary() {
        val b = openDetail().binding
        // The two images are the two paths of "/a.jpg|/b.jpg" that openList stores.
        assertEquals(listOf("t", "c", "2024年1月2日"), listOf(b.tvTitle, b.tvContent, b.tvDate).map { it.text.toString() })
        assertEquals(2, b.rv.adapter!!.itemCount)
    }

    /**
     * The edit screen opens from the intent the detail screen started, already filled in. Saving
     * keeps the row's id and other fields and changes only the title.
     */
    @Test
    fun editReplacesTheSameRow() {
        val d = openDetail()
        val id = rows().single().id
        d.binding.tvEdit.performClick()
        val a = Robolectric.buildActivity(DiaryAddActivity::class.java, shadowOf(d).nextStartedActivity).setup().get()
        assertEquals("t", a.binding.etDramaName.text.toString())
        a.binding.etDramaName.setText("t2")
        a.binding.tvAdd.performClick()
        idleUntil { a.isFinishing }
        assertEquals(DiaryEntity(id, "t2", "c", "2024年1月2日", "/a.jpg|/b.jpg"), rows().single())
    }

    @Test
    fun deleteRemovesTheRow() {
        val d = openDetail()
        d.binding.tvDelete.performClick()
        // Deleting asks for confirmation first; tv_ok in that dialog confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        idleUntil { d.isFinishing }
        assertEquals(0, rows().size)
    }

    @Test
    fun removingTheLastImageDisablesSave() {
        val app = RuntimeEnvironment.getApplication()
        // startEdit is called with the application context, so the started intent is read from the
        // application's shadow.
        DiaryAddActivity.startEdit(app, DiaryEntity(1, "t", "c", "2024年1月2日", "/a.jpg"))
        val a = Robolectric.buildActivity(DiaryAddActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(a.binding.tvAdd.isEnabled)
        // Lets the image list bind, so that the view holder at position 0 exists.
        idle()
        a.binding.rvPic.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        // One cell remains after the only image is removed, and saving is disabled again.
        assertEquals(1, a.binding.rvPic.adapter!!.itemCount)
        assertFalse(a.binding.tvAdd.isEnabled)
    }

    private fun openList(): RecyclerView {
        // A null id lets the database assign one; several image paths are stored joined by "|".
        runBlocking { DiaryUtil.insertDiary(DiaryEntity(null, "t", "c", "2024年1月2日", "/a.jpg|/b.jpg")) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switches to the second page without animation, so the DiaryFragment is created and
        // attached.
        main.findViewById<ViewPager2>(com.lansadex.app.R.id.view_pager).setCurrentItem(1, false)
        val f = main.supportFragmentManager.fragments.first { it is DiaryFragment } as DiaryFragment
        // The list is filled from the database asynchronously, so this waits until row 0 has a
        // bound title view.
        idleUntil { f.binding.rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_title) != null }
        return f.binding.rv
    }

    private fun openDetail(): DiaryDetailActivity {
        val rv = openList()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click starts the detail activity through the hosting activity, whose shadow records
        // the intent.
        val intent = shadowOf(rv.context as Activity).nextStartedActivity
        return Robolectric.buildActivity(DiaryDetailActivity::class.java, intent).setup().get()
    }

    /**
     * first() takes the flow's current emission, which gives a snapshot of all rows.
     */
    private fun rows() = runBlocking { DiaryUtil.getAll().first() }

    /**
     * Searches the view tree depth first and clicks every TextView whose text equals text.
     */
    private fun click(v: View, text: String) {
        if (v is TextView && v.text == text) v.performClick()
        if (v is ViewGroup) (0 until v.childCount).forEach { click(v.getChildAt(it), text) }
    }

    /**
     * Runs every task that is queued on Robolectric's paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Tries up to 300 rounds of draining the looper and then sleeping for 10 ms, which is about 3
     * seconds plus the time the tasks take. The sleep gives background threads time to post their
     * results. On timeout it returns without failing, and the assertion that follows reports the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }
}
