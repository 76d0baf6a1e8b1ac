/*
 * Drives the file-management page of MainActivity under Robolectric, from the home fragment's
 * storage figures through the picture, video and audio compression screens and their select,
 * delete, export and preview actions. Each test reaches a screen the way the app does: it clicks a
 * home entry, feeds the picker's result callback where there is one, and builds the next activity
 * from the intent the shadow captured. It then polls with waitFor until background work has
 * swapped the list adapter and written rows to YaSuoMediaDatabase. FakeMedia serves the "media"
 * authority so exports land in real files, and FrameShadow hands out a fixed video frame. The
 * video and audio tests run the ffmpeg and ffprobe binaries, which must be on the PATH.
 */
package com.example.module_wenjianguanli

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalroto.module_video.ui.BaseFullVideoActivity
import com.example.module_file_handler.FileScanActivity
import com.example.module_wenjianguanli.databinding.D1112FragmentHomeWenJianGuanLiBinding
import com.example.module_wenjianguanli.model.entity.YaSuoMediaEntity
import com.example.module_wenjianguanli.model.vm.YaSuoMediaDatabase
import com.lansadex.app.MainActivity
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

/**
 * NATIVE graphics mode makes Bitmap.compress and BitmapFactory encode and decode for real, which
 * the file-length and decoded-width assertions below rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WenJianGuanLiTest {
    /**
     * Source media files are written to this application's cacheDir.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homeShowsStorageAndOpensItsEntries() {
        // The arguments are block counts for total, free and available space. At Robolectric's
        // 4096-byte block size, 4194304 blocks make 16 GB and 1048576 blocks make 4 GB, which
        // leaves 12 GB used.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4194304, 1048576, 1048576)
        val (main, b) = home()
        assertEquals("总容量 16.00 GB", b.tvStorageTotal.text.toString())
        assertEquals("可用 4.00 GB", b.tvStorageUsable.text.toString())
        assertEquals("已用 12.00 GB", b.tvStorageUsed.text.toString())
        // The selector config is a process-wide singleton, so reading chooseMode right after each
        // click shows the mode that click configured.
        for ((entry, mime) in listOf(b.lContentTuPian to SelectMimeType.ofImage(), b.lContentShiPin to SelectMimeType.ofVideo())) {
            openPicker(main, entry)
            assertEquals(mime, SelectorProviders.getInstance().selectorConfig.chooseMode)
        }
        // Audio and document entries start their screens directly, with no picker in between.
        b.lContentYinPin.performClick()
        assertEquals(YaSuoYinPinActivity::class.java.name, next(main).component!!.className)
        b.lContentWenDang.performClick()
        assertEquals(FileScanActivity::class.java.name, next(main).component!!.className)
    }

    @Test
    fun compressPicturesThenSelectDeleteExportPreview() {
        // "media" is MediaStore's authority, so the app's MediaStore inserts and queries reach
        // this FakeMedia instance.
        val media = Robolectric.setupContentProvider(FakeMedia::class.java, "media")
        val src = (1..2).map { i ->
            val bmp = Bitmap.createBitmap(IntArray(400 * 300) { Random.nextInt() }, 400, 300, Bitmap.Config.ARGB_8888)
            File(app.cacheDir, "p$i.jpg").apply { outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        }
        val (main, b) = home()
        // The intent is the one the home screen starts after the picker result, so the activity
        // gets the same extras the app would pass.
        val act = Robolectric.buildActivity(YaSuoTuPianActivity::class.java, pick(main, b.lContentTuPian, *src.map { media(it) }.toTypedArray())).setup().get()
        val rv = act.binding.rv
        assertEquals("图片压缩", text(act.binding.titleBar, R.id.base_tv_title))
        // Before compression ends, the list already shows the picked media. The date is
        // dateAddedTime in seconds, formatted as milliseconds.
        assertEquals(pickedDate, text(views(rv)[0], R.id.tv_date))
        val pending = rv.adapter
        // Finishing compression installs a new adapter, so the wait needs a different instance and
        // not just a count of 2.
        waitFor { rv.adapter !== pending && rv.adapter!!.itemCount == 2 }
        val done = rows("i")
        assertEquals(2, done.size)
        done.forEach {
            // inJustDecodeBounds reads only the header, which fills outMimeType without allocating
            // pixels.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(it.path, opts)
            assertEquals("image/jpeg", opts.outMimeType)
            // Every output must be smaller than even the smaller of the two sources.
            assertTrue(File(it.path).length() < src.minOf { s -> s.length() })
        }
        // Rows appear in the same order as the database returns them.
        assertEquals(done.map { it.name }, views(rv).map { text(it, R.id.tv_title) })
        assertEquals(SizeFormatUtils.formatByte(File(done[0].path).length()), text(views(rv)[0], R.id.tv_size))

        // Edit mode is entered first. After that, a row tap toggles that row's selection and
        // nothing else.
        act.binding.tvEdit.performClick()
        views(rv)[0].performClick()
        assertTrue(views(rv)[0].findViewById<View>(R.id.iv_edit).isSelected)
        assertFalse(views(rv)[1].findViewById<View>(R.id.iv_edit).isSelected)
        act.binding.tvDelete.performClick()
        // Deleting asks for confirmation first. The row, its database entry and its file must all
        // disappear.
        confirm(act)
        waitFor { rv.adapter!!.itemCount == 1 && text(views(rv)[0], R.id.tv_title) == done[1].name }
        assertEquals(listOf(done[1].path), rows("i").map { it.path })
        assertFalse(File(done[0].path).exists())

        // With one row left, select-all selects it, and the button switches to its deselect label.
        act.binding.tvAllOrNot.performClick()
        assertEquals("全不选", act.binding.tvAllOrNot.text.toString())
        act.binding.tvExport.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "导出成功" }
        // Only one row has been inserted into this provider so far, so single() catches a
        // duplicate export.
        val saved = media.rows.single()
        // FakeMedia stores the collection uri of each insert under "uri".
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), saved.getAsString("uri"))
        assertEquals(Environment.DIRECTORY_PICTURES, saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("image/jpeg", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(400, BitmapFactory.decodeFile(saved.getAsString("_data")).width)
        val exported = File(saved.getAsString("_data")).length().toDouble()
        // The export may differ from the compressed file by up to 5% of its length, so it need not
        // be byte-identical.
        assertEquals(File(done[1].path).length().toDouble(), exported, exported * 0.05)

        // Tapping edit again leaves edit mode, where a row tap opens the preview instead of
        // selecting.
        act.binding.tvEdit.performClick()
        views(rv)[0].performClick()
        val preview = Robolectric.buildActivity(PreviewImageActivity::class.java, next(act)).setup().get()
        assertEquals("图片预览", text(preview.binding.titleBar, R.id.base_tv_title))
        assertEquals(400, (preview.binding.siv.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun unreadablePictureIsSkipped() {
        // Text bytes under a .jpg name cannot decode as a picture.
        val bad = File(app.cacheDir, "bad.jpg").apply { writeText("not a picture") }
        val good = File(app.cacheDir, "good.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
        // Counted first so the check holds whatever type "i" rows earlier work left in the
        // database.
        val before = rows("i").size
        val (main, b) = home()
        val act = Robolectric.buildActivity(YaSuoTuPianActivity::class.java, pick(main, b.lContentTuPian, media(bad), media(good))).setup().get()
        val pending = act.binding.rv.adapter
        // Only the adapter swap is awaited, since the list's final size depends on how the bad
        // file is handled.
        waitFor { act.binding.rv.adapter !== pending }
        // Exactly one row is added, and it is the 40-pixel-wide good picture.
        assertEquals(before + 1, rows("i").size)
        assertEquals(40, BitmapFactory.decodeFile(rows("i").last().path).width)
    }

    @Test
    @Config(shadows = [FrameShadow::class])
    fun compressVideoWithThumbnailThenPlay() {
        // Generates one second of a 320x240, 30 fps test pattern with per-frame noise at 20
        // Mbit/s, so the source is large and hard to compress.
        val src = ffmpeg(File(app.cacheDir, "in.mp4"), "-f", "lavfi", "-i", "testsrc2=size=320x240:rate=30,noise=alls=40:allf=t", "-t", "1", "-b:v", "20M")
        val (main, b) = home()
        val act = Robolectric.buildActivity(YaSuoShiPinActivity::class.java, pick(main, b.lContentShiPin, media(src))).setup().get()
        val rv = act.binding.rv
        assertEquals("视频压缩", text(act.binding.titleBar, R.id.base_tv_title))
        assertEquals(pickedDate, text(views(rv)[0], R.id.tv_date))
        val pending = rv.adapter
        waitFor { rv.adapter !== pending && rv.adapter!!.itemCount == 1 }
        val done = rows("v").single()
        // videoPath holds the compressed video; path holds its thumbnail.
        assertTrue(File(done.videoPath).length() < src.length())
        // The thumbnail must come from the compressed output, not from the source file.
        assertEquals(DataSource.toDataSource(done.videoPath), FrameShadow.source)
        // 64 is FrameShadow's frame width, so the stored thumbnail and the row's image are that
        // frame.
        assertEquals(64, BitmapFactory.decodeFile(done.path).width)
        assertEquals(64, views(rv)[0].findViewById<ImageView>(R.id.iv).drawable.intrinsicWidth)

        views(rv)[0].performClick()
        val full = Robolectric.buildActivity(BaseFullVideoActivity::class.java, next(act)).setup().get()
        val player = full.findViewById<StandardGSYVideoPlayer>(R.id.video)
        // A row tap starts the full-screen player on the compressed file.
        assertEquals(done.videoPath, player.url)
        assertTrue(player.playManager != null)
    }

    @Test
    fun audioListConvertDeleteExport() {
        val media = Robolectric.setupContentProvider(FakeMedia::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Each source is a 2-second 440 Hz tone at 320 kbit/s. It is inserted into FakeMedia's
        // audio collection with name, size, date and _data so the screen's query finds it.
        val src = listOf("my song.mp3", "b.mp3").map { n ->
            ffmpeg(File(app.cacheDir, n), "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-b:a", "320k").also {
                app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put(MediaStore.Audio.Media.DISPLAY_NAME, n)
                    put(MediaStore.Audio.Media.SIZE, it.length())
                    put(MediaStore.Audio.Media.DATE_ADDED, 1_700_000_000L)
                    put("_data", it.path)
                })
            }
        }
        val (main, b) = home()
        b.lContentYinPin.performClick()
        val act = Robolectric.buildActivity(YaSuoYinPinActivity::class.java, next(main)).setup().get()
        val rv = act.binding.rv
        assertEquals("音频压缩", text(act.binding.titleBar, R.id.base_tv_title))
        // This screen lists audio from the media query, not from a picker result.
        waitFor { rv.adapter?.itemCount == 2 }
        assertEquals(src.map { it.name }, views(rv).map { text(it, R.id.tv_title) })
        assertEquals(pickedDate, text(views(rv)[0], R.id.tv_date))
        // Here rows are selected before tvEdit is tapped, and that tap starts converting the
        // selection.
        views(rv)[0].performClick()
        views(rv)[1].performClick()
        act.binding.tvEdit.performClick()
        val pending = rv.adapter
        waitFor { rv.adapter !== pending && rv.adapter!!.itemCount == 2 }
        val done = rows("a")
        assertEquals(2, done.size)
        // ffprobe reports the container bit rate; each result must be 128 kbit/s within 8 kbit/s.
        done.forEach { assertEquals(128_000.0, bitRate(File(it.path)), 8_000.0) }

        // Edit mode is entered again for deleting, as on the picture screen.
        act.binding.tvEdit.performClick()
        views(rv)[0].performClick()
        act.binding.tvDelete.performClick()
        confirm(act)
        waitFor { rv.adapter!!.itemCount == 1 && text(views(rv)[0], R.id.tv_title) == done[1].name }
        assertEquals(listOf(done[1].path), rows("a").map { it.path })
        assertFalse(File(done[0].path).exists())

        views(rv)[0].performClick()
        act.binding.tvExport.performClick()
        // Three rows means two inserted sources plus one export. The tip dialog must name the
        // Music folder.
        waitFor { media.rows.size == 3 && dialogTip(act) == "文件已保存至\n\"Music\"" }
        val saved = media.rows.last()
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(), saved.getAsString("uri"))
        assertEquals(done[1].name, saved.getAsString(MediaStore.Audio.Media.TITLE))
        assertEquals("audio/mpeg", saved.getAsString(MediaStore.Audio.Media.MIME_TYPE))
        // The audio export must match the converted file byte for byte.
        assertArrayEquals(File(done[1].path).readBytes(), File(saved.getAsString("_data")).readBytes())
    }

    @Test
    fun audioSelectAllBeforeTheListLoads() {
        // Only create() runs, so the list has not been loaded when select-all is tapped.
        val act = Robolectric.buildActivity(YaSuoYinPinActivity::class.java).create().get()
        act.binding.tvAllOrNot.performClick()
        // With nothing to select, the label stays unchanged.
        assertEquals("全选", act.binding.tvAllOrNot.text.toString())
    }

    @Test
    fun videoSizeInMegabytesUnderACommaLocale() {
        // 1572864 bytes is 1.5 × 1048576, so the expected size in megabytes is exactly 1.5.
        val f = File(app.cacheDir, "v.mp4").apply { writeBytes(ByteArray(1572864)) }
        val locale = Locale.getDefault()
        // Germany uses a comma as the decimal separator, yet the result must still be 1.5f.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(1.5f, VideoUtil.getVideoSize(f.path))
        } finally {
            // The default locale is JVM-wide, so it is restored even when the assertion fails.
            Locale.setDefault(locale)
        }
    }

    private fun home(): Pair<MainActivity, D1112FragmentHomeWenJianGuanLiBinding> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 2 holds the file-management fragment. No smooth scroll, and idling runs the
        // transaction that creates it.
        main.findViewById<ViewPager2>(com.lansadex.app.R.id.view_pager).setCurrentItem(2, false)
        shadowOf(getMainLooper()).idle()
        // Fails unless exactly one HomeWenJianGuanLiFragment exists.
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeWenJianGuanLiFragment>().single().binding
    }

    /**
     * A LocalMedia filled in the way a picker result would be, with fixed date and dimensions.
     */
    private fun media(f: File) = LocalMedia().apply {
        realPath = f.path
        fileName = f.name
        size = f.length()
        dateAddedTime = 1_700_000_000L // seconds, as MediaStore's DATE_ADDED
        width = 64
        height = 36
    }

    // Opens the picker from the entry and hands it the media, as the picker would; returns what the screen starts.
    private fun pick(main: Activity, entry: View, vararg picked: LocalMedia): Intent {
        openPicker(main, entry)
        // Calls the listener that the home screen registered on the singleton config when the
        // entry was clicked.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(*picked))
        return next(main)
    }

    private fun openPicker(main: Activity, entry: View) {
        // The picker ignores taps within 600 ms of its last one, a static time that outlives Robolectric's clock reset.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        entry.performClick()
        // nextStartedActivity removes the intent it returns, so the next next() yields the
        // activity started after the picker.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, next(main).component!!.className)
    }

    /**
     * Each call consumes one started intent from the shadow's queue.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    /**
     * This uses the default locale and time zone, as the screen does. The two spaces between date
     * and time must match exactly.
     */
    private val pickedDate = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(1_700_000_000_000L)

    private fun ffmpeg(out: File, vararg args: String) = out.also {
        // Runs with stdin closed, -y to overwrite earlier output and the output path last, and
        // asserts exit code 0.
        assertEquals(0, ProcessBuilder(listOf("ffmpeg", "-nostdin", "-y", "-loglevel", "error", *args, it.path)).inheritIO().start().waitFor())
    }

    /**
     * Prints only the format bit rate, in bits per second, as a bare number.
     */
    private fun bitRate(f: File) = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=bit_rate", "-of", "csv=p=0", f.path)
        .start().inputStream.bufferedReader().readText().trim().toDouble()

    private fun rows(type: String) = runBlocking { YaSuoMediaDatabase.getInstance().dao().getData(type) }

    /**
     * RecyclerView creates child views only during layout. A 4000-pixel height makes room for
     * every row in these tests, in display order.
     */
    private fun views(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun confirm(a: Activity) {
        // Idling lets the confirmation view appear before its OK button is looked up.
        shadowOf(getMainLooper()).idle()
        a.window.decorView.findViewById<View>(R.id.iv_ok).performClick()
    }

    /**
     * Null when no tip view is present yet, so waitFor can keep polling.
     */
    private fun dialogTip(a: Activity) = a.window.decorView.findViewById<TextView>(R.id.tv_tip)?.text?.toString()

    /**
     * Compression runs on real threads, so this waits up to 10 s of wall time. Each round also
     * advances the main looper by 100 ms so posted UI updates and delays run.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            Thread.sleep(20)
        }
        // On timeout, the condition is checked once more so that a failure is reported as an
        // assertion.
        assertTrue(cond())
    }
}

/** MediaStore under Robolectric: rows by collection uri, each new row's bytes written to the file named by _data. */
class FakeMedia : ContentProvider() {
    /**
     * A copy-on-write list lets the test read rows while a worker thread inserts.
     */
    val rows = CopyOnWriteArrayList<ContentValues>()
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids start at 1 and follow insertion order. delete never removes rows, so ids are not
        // reused.
        val id = rows.size + 1L
        val row = ContentValues(values).apply { put("_id", id); put("uri", "$uri") }
        // Rows the caller gives no file path get a cacheDir file named "media" plus the id.
        if (!row.containsKey("_data")) row.put("_data", File(context!!.cacheDir, "media$id").path)
        rows += row
        val item = ContentUris.withAppendedId(uri, id)
        // Makes openOutputStream on the new item uri write to that row's _data file, so exported
        // bytes can be read back.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(row.getAsString("_data")) }
        return item
    }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
        // A row matches its collection uri or its own item uri. A row inserted into a collection
        // with id 3 matches both that collection and the same uri with "/3" appended.
        rows.filter { "$uri" == it.getAsString("uri") || "$uri" == it.getAsString("uri") + "/" + it.getAsLong("_id") }
            .forEach { r -> addRow(p!!.map { r.get(it) }) }
    }
    /**
     * Updates and deletes change nothing and report 0 rows.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

/** A video frame for whatever source is set: Robolectric's retriever only knows frames added by path in advance. */
@Implements(MediaMetadataRetriever::class)
class FrameShadow : ShadowMediaMetadataRetriever() {
    override fun setDataSource(dataSource: DataSource) {
        super.setDataSource(dataSource)
        // The companion field keeps the last source so a test can check which file a frame was
        // taken from.
        source = dataSource
    }

    @Implementation
    override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888)

    companion object {
        // Static and never reset, so it holds the source from the most recent setDataSource in the
        // process.
        var source: DataSource? = null
    }
}
