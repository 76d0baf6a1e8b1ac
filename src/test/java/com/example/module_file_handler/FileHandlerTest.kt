/*
 * Robolectric tests of FileScanActivity and FileUnzipFragment, run against files the tests write
 * into Robolectric's external storage. They cover scanning by type into tabs, select all and none,
 * deleting, zipping, unzipping, and listing archives again after resume. open writes the fixture
 * files and waits until the first page shows rows. page, rv and data reach the fragment whose type
 * ordinal equals the pager's current item. confirm presses iv_ok in the dialog. idleUntil polls
 * the main looper and never asserts on its own.
 */
package com.example.module_file_handler

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.module_file_handler.utils.model.FileScanData
import com.example.module_file_handler.utils.model.FileScanType
import com.blankj.utilcode.util.AppUtils
import com.lansadex.app.MainActivity
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class FileHandlerTest {
    private val root: File = Environment.getExternalStorageDirectory()
    /**
     * This is recomputed on each use. It is the folder named after the app under Documents, where
     * the zip and unzip results are checked.
     */
    private val docs get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), AppUtils.getAppName())
    /**
     * There is one file per document extension. The i.png that open also writes must appear on no
     * tab.
     */
    private val names = listOf("a.pdf", "b.ppt", "c.pptx", "d.doc", "e.docx", "f.xls", "g.xlsx", "h.txt")

    @Test
    fun scanSortsFilesByType() {
        val a = open()
        assertEquals("文档管理", a.binding.titleBar.findViewById<TextView>(R.id.base_tv_title).text.toString())
        // Pages are expected in the order all, PDF, PPT, DOC, XLS, TXT.
        val want = listOf(names, listOf("a.pdf"), listOf("b.ppt", "c.pptx"), listOf("d.doc", "e.docx"), listOf("f.xls", "g.xlsx"), listOf("h.txt"))
        want.forEachIndexed { i, files ->
            a.binding.viewPager.setCurrentItem(i, false)
            idle()
            // Names are sorted because the scan's order is not asserted.
            assertEquals(files, data(a).map { it.name }.sorted())
        }
        assertEquals(listOf("所有", "PDF", "PPT", "DOC", "XLS", "TXT"), (0 until 6).map { a.binding.tab.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun selectAllThenNone() {
        val a = open()
        val all = a.binding.tvAllOrNot
        all.performClick()
        idle()
        assertEquals("全不选", all.text.toString())
        // Checks both the data flags and the first visible row's iv_edit state.
        assertTrue(data(a).all { it.isSelected } && rv(a).getChildAt(0).findViewById<View>(R.id.iv_edit).isSelected)
        all.performClick()
        idle()
        assertEquals("全选", all.text.toString())
        assertTrue(data(a).none { it.isSelected } && !rv(a).getChildAt(0).findViewById<View>(R.id.iv_edit).isSelected)
    }

    @Test
    fun deleteRemovesSelectedFiles() {
        val a = open()
        // Clicking a row selects it, and the first item is the one that should be deleted.
        rv(a).getChildAt(0).performClick()
        val gone = data(a)[0].name
        a.binding.tvDelete.performClick()
        confirm(a)
        // The file must be gone from disk and from the list, and both buttons must reset their
        // text.
        assertEquals(names - gone, root.resolve("sub").list()!!.sorted())
        assertEquals(names - gone, data(a).map { it.name }.sorted())
        assertEquals(listOf("删除", "全选"), listOf(a.binding.tvDelete.text.toString(), a.binding.tvAllOrNot.text.toString()))
    }

    @Test
    fun buttonsDoNothingBeforeTheScanEnds() {
        // The activity is only created, so the scan has not finished. The clicks must not throw,
        // and no pages are set up.
        val a = Robolectric.buildActivity(FileScanActivity::class.java).create().get()
        listOf(a.binding.tvAllOrNot, a.binding.tvDelete, a.binding.tvZip).forEach { it.performClick() }
        assertEquals(null, a.binding.viewPager.adapter)
    }

    @Test
    fun zipOfTwoFilesOfOneNameFailsAndLeavesNoArchive() {
        // A second a.pdf in another folder makes two selected entries share a name inside one
        // archive.
        File(root, "sub2").mkdirs()
        File(root, "sub2/a.pdf").writeText("other")
        val a = open()
        a.binding.viewPager.setCurrentItem(FileScanType.PDF.ordinal, false)
        idle()
        a.binding.tvAllOrNot.performClick()
        a.binding.tvZip.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        // This toast's text is read from its custom view's message field.
        assertEquals("压缩失败", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        // A failed zip must leave no zip file behind.
        assertEquals(0, docs.listFiles()?.count { it.extension == "zip" } ?: 0)
    }

    @Test
    fun zipWritesSelectedFilesIntoOneArchive() {
        val a = open()
        a.binding.viewPager.setCurrentItem(FileScanType.PPT.ordinal, false)
        idle()
        a.binding.tvAllOrNot.performClick()
        a.binding.tvZip.performClick()
        var entries: List<String>? = null
        idleUntil {
            // The archive may still be half written while polling, so a failed read gives null and
            // the check tries again. Each entry becomes name=content.
            entries = docs.listFiles()?.singleOrNull { it.extension == "zip" }?.let { f ->
                runCatching { ZipFile(f).use { z -> z.entries().toList().map { it.name + "=" + z.getInputStream(it).reader().readText() } } }.getOrNull()
            }
            entries != null
        }
        // Fixture content equals the file name, so each entry reads name=name.
        assertEquals(listOf("b.ppt=b.ppt", "c.pptx=c.pptx"), entries!!.sorted())
    }

    @Test
    fun unzipExtractsIntoDocumentsAndSkipsEntriesOutsideIt() {
        File(root, "in").mkdirs()
        ZipOutputStream(File(root, "in/pack.zip").outputStream()).use { z ->
            listOf("a.txt" to "A", "d/b.txt" to "B", "../evil.txt" to "E").forEach { (n, t) ->
                z.putNextEntry(ZipEntry(n))
                z.write(t.toByteArray())
            }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 3 of the main pager holds FileUnzipFragment.
        main.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(3, false)
        val f = main.supportFragmentManager.fragments.first { it is FileUnzipFragment } as FileUnzipFragment
        idleUntil { f.binding.rv.getChildAt(0)?.findViewById<TextView>(R.id.tv_name) != null }
        val row = f.binding.rv.getChildAt(0)
        assertEquals("pack.zip", row.findViewById<TextView>(R.id.tv_name).text.toString())
        row.performClick()
        confirm(main)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("解压成功", ShadowToast.getTextOfLatestToast())
        // Entries go into a folder named after the archive, keeping the d subfolder.
        assertEquals(listOf("A", "B"), listOf("pack/a.txt", "pack/d/b.txt").map { docs.resolve(it).readText() })
        assertFalse(docs.resolve("evil.txt").exists())
    }

    @Test
    fun resumingTwiceListsEachArchiveOnce() {
        // A thousand archives, each in its own folder, keep the scan busy while the activity is
        // paused and resumed twice. Each archive must still be listed once.
        val zips = (1..1000).map { File(root, "d$it/p$it.zip").apply { parentFile!!.mkdirs(); writeText("zip") }.name }
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.get().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(3, false)
        val f = c.get().supportFragmentManager.fragments.first { it is FileUnzipFragment } as FileUnzipFragment
        @Suppress("UNCHECKED_CAST")
        val data = (f.binding.rv.adapter as BindingRvAdapter<FileScanData, *>).data
        idleUntil { data.isNotEmpty() }
        c.pause().resume().pause().resume()
        // Fifty idles with 20 ms sleeps give the background scans time to finish.
        repeat(50) { idle(); Thread.sleep(20) }
        assertEquals(zips.sorted(), data.map { it.name }.sorted())
    }

    private fun open(): FileScanActivity {
        File(root, "sub").mkdirs()
        names.forEach { File(root, "sub/$it").writeText(it) }
        File(root, "i.png").writeText("png")
        val a = Robolectric.buildActivity(FileScanActivity::class.java).setup().get()
        idleUntil { a.binding.viewPager.adapter != null && rv(a).childCount > 0 }
        return a
    }

    /**
     * This relies on the pager's page order following FileScanType ordinals.
     */
    private fun page(a: FileScanActivity) = a.supportFragmentManager.fragments.filterIsInstance<FileScanPagerFragment>()
        .first { it.type.ordinal == a.binding.viewPager.currentItem }

    private fun rv(a: FileScanActivity): RecyclerView = page(a).binding.rv

    @Suppress("UNCHECKED_CAST")
    private fun data(a: FileScanActivity) = (rv(a).adapter as BindingRvAdapter<FileScanData, *>).data

    private fun confirm(a: Activity) {
        idleUntil { a.window.decorView.findViewById<View>(R.id.iv_ok) != null }
        a.window.decorView.findViewById<View>(R.id.iv_ok).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives up silently after 300 tries, about three seconds of sleeps, and leaves the assert to
     * the caller.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }
}
