/*
 * Robolectric tests that drive PidVideoActivity2 through its static start helpers and through
 * routed intents, against a stub video API that companion setup runs once per class on local port
 * 80. Each start call queues an intent on the application, and launch builds the activity from the
 * most recent one. The helpers plays, data and rows wait on the main looper until the player, the
 * title view or the recycler views reach the expected state, and then the tests assert on them.
 * Watch history is read back from the Room database as a map from vid to history date.
 */
package com.dalroto.module_video

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalroto.module_video.model.entity.VideoEntity
import com.dalroto.module_video.model.vm.VideoDataDatabase
import com.dalroto.module_video.ui.CoverVideoPlayer
import com.dalroto.module_video.ui.PidVideoActivity2
import com.dalroto.module_video.ui.PidVideoPlayMangerStyle
import com.dalroto.module_video.ui.PidVideoVidStyle
import com.lansadex.app.MainActivity
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.net.Socket
import java.time.Duration

/**
 * The tall screen qualifier lets each recycler view lay out all of its rows, so rows can find a
 * view holder for every position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class PidVideoActivity2Test {
    /**
     * start calls made with this application queue intents, and launch reads them back through
     * shadowOf(app).
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val cdn = "http://video-cdn.example/video/"

    @Test
    fun pidListsPlaySwitchOnClickAndSaveHistory() {
        // This is the lower bound for the history timestamps checked later.
        val t0 = System.currentTimeMillis()
        // The 视频 entry of the start opens the configured pid.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(R.id.tv_video).performClick()
        // Picks up the activity intent queued by the click above.
        val a = launch()
        a.plays(cdn + "v1001a.mp4", "云雾缭绕的山谷日出")
        assertEquals(SystemPlayerManager::class.java, a.player().playManager)
        assertEquals(listOf("云雾缭绕的山谷日出", "林间初雪", "湖边黄昏"), a.rows(R.id.rv_current))
        // Clicking the third row switches playback to it without starting a new activity.
        a.click(R.id.rv_current, 2)
        a.plays(cdn + "v1001b.mp4", "湖边黄昏")

        // With requestVid the played url must come from the stub server, so the check waits until
        // it arrives.
        PidVideoActivity2.start(app, "1002", vidStyle = PidVideoVidStyle.requestVid)
        val b = launch()
        b.plays(cdn + "v1002a.mp4", "一锅到底的做法")
        assertEquals(listOf("一锅到底的做法", "鲜嫩不腥", "手擀面"), b.rows(R.id.rv_current))
        b.click(R.id.rv_current, 1)
        b.plays(cdn + "v1002c.mp4", "鲜嫩不腥")

        val played = listOf("v1001a", "v1001b", "v1002a", "v1002c")
        // History is saved asynchronously, so the check waits until all four vids have a date
        // between t0 and now.
        waitFor { history().let { h -> played.all { (h[it] ?: 0) in t0..System.currentTimeMillis() } } }

        val list = b.data<VideoEntity>(R.id.rv_current)
        // With vidStyle none and the ijk style, the player is expected to get the bare relative
        // path and to use IjkPlayerManager.
        PidVideoActivity2.start(app, list[2], vidStyle = PidVideoVidStyle.none, playStyle = PidVideoPlayMangerStyle.ijk)
        val c = launch()
        c.plays("video/v1002b.mp4", "手擀面")
        assertEquals(IjkPlayerManager::class.java, c.player().playManager)

        // The reversed list, with every url rewritten to a full address, plays its first entry,
        // and the rows keep the list's order.
        PidVideoActivity2.start(app, list.reversed().map { it.copy(url = cdn + it.vid + ".mp4") })
        val d = launch()
        d.plays(cdn + "v1002b.mp4", "手擀面")
        assertEquals(listOf("手擀面", "鲜嫩不腥", "一锅到底的做法"), d.rows(R.id.rv_current))
    }

    @Test
    fun routedIntentFillsRandomListFromOtherPids() {
        val intent = Intent(app, PidVideoActivity2::class.java).putExtra("isRoute", true).putExtra("pid", "1003")
            .putExtra("index", 5).putStringArrayListExtra("random", arrayListOf("1001", "1002", "1003"))
            .putExtra("randomCount", 4).putExtra("viewStyle", "indexAndRandom")
            .putExtra("pidStyle", "getVideos").putExtra("vidStyle", "merge")
        val a = Robolectric.buildActivity(PidVideoActivity2::class.java, intent).setup().get()
        // An index past the end plays the last video.
        a.plays(cdn + "v1003a.mp4", "小猫钓鱼 第1集")
        // Current rows show numbers rather than titles here.
        assertEquals(listOf("1", "2"), a.rows(R.id.rv_current))
        val random = a.data<VideoEntity>(R.id.rv_random)
        assertEquals(4, random.size)
        // Random entries come only from the pids other than the routed one.
        assertTrue(random.all { it.pid == "1001" || it.pid == "1002" })
        // Random rows show desc, falling back to title when desc is null.
        assertEquals(random.map { it.desc ?: it.title }, a.rows(R.id.rv_random))
        a.click(R.id.rv_random, 3)
        a.plays(cdn + random[3].vid + ".mp4", random[3].desc ?: random[3].title)
        // After a random item is played, the current list is expected to grow to three entries;
        // the type argument plays no part in a size check.
        waitFor { a.data<Int>(R.id.rv_current).size == 3 }
    }

    @Test
    fun routedIntentWithoutPidShowsMessageAndFinishes() {
        val intent = Intent(app, PidVideoActivity2::class.java).putExtra("isRoute", true)
        val a = Robolectric.buildActivity(PidVideoActivity2::class.java, intent).setup().get()
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun failedUrlRequestShowsMessage() {
        // This entity's vid is one the stub server cannot resolve, so the request fails.
        val unknown = VideoEntity("", "", null, 99, null, "", "1001", 1, "无", "x.mp4", "none", 0, null)
        PidVideoActivity2.start(app, listOf(unknown), vidStyle = PidVideoVidStyle.requestVid)
        launch()
        waitFor { ShadowToast.getTextOfLatestToast() == "网络异常" }
    }

    /**
     * nextStartedActivity removes and returns the queued intent, so each launch consumes one
     * start.
     */
    private fun launch(): PidVideoActivity2 =
        Robolectric.buildActivity(PidVideoActivity2::class.java, shadowOf(app).nextStartedActivity).setup().get()

    /**
     * runBlocking calls the suspending DAO; if two rows share a vid, associate keeps the later
     * one.
     */
    private fun history() = runBlocking { VideoDataDatabase.getInstance().dao().getData() }.associate { it.vid to it.historyDate }

    private fun PidVideoActivity2.player() = findViewById<CoverVideoPlayer>(R.id.video)

    private fun PidVideoActivity2.plays(url: String, title: String) {
        // Both the player url and the on-screen title must match before the player's own title is
        // compared.
        waitFor { player().url == url && findViewById<TextView>(R.id.tv_title).text.toString() == title }
        assertEquals(title, player().title)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> PidVideoActivity2.data(id: Int): List<T> {
        val rv = findViewById<RecyclerView>(id)
        // Waits for at least one item, so a list that stays empty fails after the timeout.
        waitFor { rv.adapter!!.itemCount > 0 }
        return (rv.adapter as BindingRvAdapter<T, *>).data
    }

    private fun PidVideoActivity2.rows(id: Int): List<String> {
        val rv = findViewById<RecyclerView>(id)
        val n = data<Any>(id).size
        // Holders may not be bound yet right after data arrives, so this waits until every
        // position has one before reading its text.
        waitFor { (0 until n).all { rv.findViewHolderForAdapterPosition(it) != null } }
        return (0 until n).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv).text.toString() }
    }

    private fun PidVideoActivity2.click(id: Int, position: Int) {
        // Called for its wait, so the holder at position exists before the click.
        rows(id)
        findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun waitFor(condition: () -> Boolean) {
        // The deadline is ten seconds. Each pass advances the main looper by 20 ms and sleeps 10
        // ms of real time, so background threads can progress. The final assert fails the test on
        // timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    companion object {
        /**
         * This stays null when a server was already listening, so stopServer then leaves that
         * server running.
         */
        private var server: Process? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // An already listening server is reused.
            if (listening()) return
            // Runs the stub source file with the current JDK's java launcher, discarding its
            // output.
            server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/video-api/VideoApiServer.java")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            // Waits up to 30 seconds for the port to accept connections.
            val end = System.currentTimeMillis() + 30_000
            while (!listening() && System.currentTimeMillis() < end) Thread.sleep(100)
            assertTrue(listening())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.destroy()
        }

        /**
         * The port counts as up when a TCP connect to it succeeds.
         */
        private fun listening() = try {
            Socket("127.0.0.1", 80).close()
            true
        } catch (e: IOException) {
            false
        }
    }
}
