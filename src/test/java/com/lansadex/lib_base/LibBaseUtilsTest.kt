/*
 * Checks lib_base helpers. Two solid-colour PNG pages become a PDF whose pages are counted back,
 * and size, rounding, padding and time formatters are checked against fixed inputs.
 */
package com.lansadex.lib_base

import android.graphics.Bitmap
import android.graphics.Color
import com.lansadex.lib_base.recycler.SizeUnit
import com.lansadex.lib_base.recycler.padZero
import com.lansadex.lib_base.recycler.round
import com.lansadex.lib_base.recycler.sizeInUnit
import com.lansadex.lib_base.recycler.toTime
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.PDFUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibBaseUtilsTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imagesBecomeAPdfAndItsPagesAreCounted() {
        val cache = RuntimeEnvironment.getApplication().cacheDir
        val images = listOf(Color.RED, Color.BLUE).mapIndexed { i, color ->
            File(cache, "page$i.png").apply {
                val bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // The PDF is written to FileUtils.documentFile. Its name begins with the first image's
        // name plus a dash and ends in .pdf.
        val pdf = PDFUtils.bitmaps2pdf(images)
        assertEquals(FileUtils.documentFile, pdf.parentFile)
        assertEquals(true, pdf.name.startsWith("page0-") && pdf.name.endsWith(".pdf"))
        assertEquals(2, PDFUtils.getPageCount(pdf.path))
    }

    @Test
    fun numberFormats() {
        // 1572864 bytes is 1.5 × 1048576, formatted with two decimals by default.
        assertEquals("1.50", 1572864.sizeInUnit())
        assertEquals("1.5 KB", 1536L.sizeInUnit(1, SizeUnit.KB, true))
        assertEquals("0.01", 100.sizeInUnit())
        assertEquals("1.3", 1.25.round(1))
        assertEquals("1.25", 1.259.round(2, false))
        assertEquals("007", 7.padZero(3))
        // 3725123 ms is 1 h 2 min 5 s 123 ms. "mm:ss" counts all 62 minutes, unless the third
        // argument is true, which keeps the minutes within the hour (02:05).
        val t = 3725123L
        assertEquals(
            listOf("01:02:05", "62:05", "02:05", "01:02", "01:02:05.123", "62:05.123"),
            listOf(t.toTime(), t.toTime("mm:ss"), t.toTime("mm:ss", true), t.toTime("HH:mm"), t.toTime("HH:mm:ss.SSS"), t.toTime("mm:ss.SSS"))
        )
    }
}
