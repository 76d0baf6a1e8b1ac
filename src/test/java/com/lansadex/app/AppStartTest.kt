/*
 * Builds MainActivity, checks its four tab titles, then pages through every tab so each fragment
 * inflates its view. After returning to the first tab, it lays out the window at 1080x1920, draws
 * it into a bitmap, writes target/start.png and prints the visible texts.
 */
package com.lansadex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: MainActivity with its four tabs. Also the README's start command: prints the texts, writes a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun mainActivityShowsFourTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tab)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("密码本", "日记", "文件管理", "解压"), titles)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        for (i in 0 until 4) {
            // Without smooth scrolling, and with the looper idled, each page's fragment is
            // attached before the next page is selected.
            pager.setCurrentItem(i, false)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Every tab's fragment has been shown and inflated its view.
        assertEquals(4, activity.supportFragmentManager.fragments.count { it.view != null })
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its target folder must already exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen texts: " + texts(root))
    }

    /**
     * Collects shown, non-empty TextView texts depth first, in child order. Other leaf views
     * contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
