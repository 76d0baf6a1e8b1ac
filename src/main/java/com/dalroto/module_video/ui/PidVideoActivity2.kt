/*
 * Runs a video playback screen that can be started in three ways: with an entry table id, with one
 * video entity, or with a ready list of entities. The companion's start overloads store the launch
 * settings in static fields and pick the player engine before the activity opens, and initView and
 * initView2 later read those fields. A routed launch can instead fill the fields from intent
 * extras. initView2 adds the detail fragment, passes the chosen source to netViewModel, and
 * watches its (index, list) pairs. Each current entity's URL is then resolved according to
 * vidStyle and passed to videoPlay, which records the entity and starts the player.
 */
package com.dalroto.module_video.ui

import android.content.Context
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.replaceFragment
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.LoggerUtils
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.dalroto.module_video.model.entity.VideoEntity
import com.dalroto.module_video.model.vm.VideoDBViewModel
import com.dalroto.module_video.model.vm.VideoNetViewModel
import com.dalroto.module_video.ui.detail.BaseVideoDetailFragment2

/**
 *    视频播放页面activity
 */
class PidVideoActivity2 : BaseVideoActivity<VideoDBViewModel>(VideoDBViewModel::class.java) {

    /**
     * These fields live in the companion, so every instance shares them and the most recent start
     * call or routed launch decides what the next screen shows.
     */
    companion object {

        /**
         * Each start overload leaves exactly one of pid, videoEntity and specialList non-null, and
         * that choice decides which branch of initView2 runs.
         */
        private var pid: String? = null   //视频入口id
        private var videoEntity: VideoEntity? = null //视频入口对象

        //推荐视频数表的id数组
        private var random: List<String> = listOf()

        //推荐视频数量
        var randomCount: Int = 20


        //与按钮标题后面的视图样式,有三种(序号加视频名称，序号加随机视频名称，视频标题)
        var viewStyle: PidVideoViewStyle = PidVideoViewStyle.thumbnail


        //如果是纯视频列表是否有入口视频表的id index
        private var index: Int = 0

        //入口视频表id种类方式
        private var pidStyle: PidVideoPidStyle = PidVideoPidStyle.getBsyVideos

        //视频资源id种类方式
        private var vidStyle: PidVideoVidStyle = PidVideoVidStyle.requestVid

        /**
         * Set only by the list overload of start; initView2 passes it straight to
         * netViewModel.setSpecialVideoList.
         */
        private var specialList: List<VideoEntity>? = null


        /**
         * 启动视频Activity(视频表的id)
         */
        fun start(
            context: Context?, pid: String, index: Int = 0, random: List<String> = listOf(), randomCount: Int = 20,
            viewStyle: PidVideoViewStyle = PidVideoViewStyle.thumbnail,
            pidStyle: PidVideoPidStyle = PidVideoPidStyle.getBsyVideos,
            vidStyle: PidVideoVidStyle = PidVideoVidStyle.merge,
            playStyle: PidVideoPlayMangerStyle = PidVideoPlayMangerStyle.system
        ) {
            // A null context or an empty pid returns before any field is written, so the previous
            // launch's settings stay as they were.
            if (null == context || pid.isEmpty()) return
            this.pidStyle = pidStyle
            this.pid = pid
            // Clearing the other two sources means only the pid branch of initView2 runs.
            this.videoEntity = null
            this.specialList = null
            this.index = index
            this.random = random
            this.randomCount = randomCount
            this.viewStyle = viewStyle
            this.vidStyle = vidStyle
            setPlayManager(playStyle) //配置播放器
            context.goActivity(PidVideoActivity2::class.java)
        }

        /**
         * 启动视频Activity(视频实体对象)
         */
        fun start(
            context: Context?, videoEntity: VideoEntity, random: List<String> = listOf(), randomCount: Int = 20,
            viewStyle: PidVideoViewStyle = PidVideoViewStyle.thumbnail,
            vidStyle: PidVideoVidStyle = PidVideoVidStyle.merge,
            playStyle: PidVideoPlayMangerStyle = PidVideoPlayMangerStyle.system
        ) {
            if (null == context) return
            // This overload does not touch pidStyle or index. Those are read only in the pid
            // branch, which a null pid skips.
            this.pid = null
            this.videoEntity = videoEntity
            this.specialList = null
            this.random = random
            this.randomCount = randomCount
            this.viewStyle = viewStyle
            this.vidStyle = vidStyle
            setPlayManager(playStyle)
            context.goActivity(PidVideoActivity2::class.java)
        }

        /**
         * 启动视频Activity(视频实体列表)
         */
        fun start(
            context: Context?, specialList: List<VideoEntity>,
            viewStyle: PidVideoViewStyle = PidVideoViewStyle.thumbnail,
            pidStyle: PidVideoPidStyle = PidVideoPidStyle.getBsyVideos,
            vidStyle: PidVideoVidStyle = PidVideoVidStyle.none,
            playStyle: PidVideoPlayMangerStyle = PidVideoPlayMangerStyle.system
        ) {
            if (null == context) return
            //静态创建对象，存在一个弊端，修改视频id为null时，第二次再次启动时下面对象若不进行置空会有上次界面的数据
            this.pidStyle = pidStyle
            // This overload leaves randomCount and index as the last launch set them; it has no
            // random ids.
            this.pid = null
            // Clearing random here gives the list launch no random ids left over from an earlier
            // launch.
            this.random = listOf()
            this.videoEntity = null
            this.specialList = specialList
            this.viewStyle = viewStyle
            this.vidStyle = vidStyle
            setPlayManager(playStyle)
            context.goActivity(PidVideoActivity2::class.java)
        }

        /**
         * 配置播放器
         */
        fun setPlayManager(style: PidVideoPlayMangerStyle) {
            // The player manager is replaced only when its class differs from the one requested.
            // For example, asking for system while IjkPlayerManager is active switches it, and
            // asking for system again changes nothing.
            val playManager = PlayerFactory.getPlayManager()
            when (style) {
                PidVideoPlayMangerStyle.system -> {
                    if (playManager != SystemPlayerManager::class.java)
                        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
                }
                PidVideoPlayMangerStyle.ijk -> {
                    if (playManager != IjkPlayerManager::class.java)
                        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                }
            }
        }
    }

    private val netViewModel: VideoNetViewModel by viewModels()

    override fun replaceFragment(): Fragment {
        return BaseVideoDetailFragment2()
    }

    override fun initView() {

        // A routed launch carries its settings as extras, and these overwrite the static fields.
        // It does not clear videoEntity or specialList.
        val isRoute = intent.getBooleanExtra("isRoute", false)
        if (isRoute) {
            intent.apply {
                val pidExtra = getStringExtra("pid") ?: ""
                pid = pidExtra
                // Without a pid the screen only finishes; nothing is set up or requested.
                if (pidExtra.isEmpty()) {
                    showToast("参数异常")
                    finish()
                    return
                }
                index = getIntExtra("index", 0)
                // A missing "random" extra gives an empty list. A present list such as ["3","7"]
                // is copied into a read-only List.
                random = getStringArrayListExtra("random")?.toList() ?: emptyList()
                randomCount = getIntExtra("randomCount", 20)
                // valueOf needs the exact enum name, and an unknown string throws
                // IllegalArgumentException. When an extra is missing, the fallbacks are index,
                // getVideos and requestVid, which differ from start's defaults of thumbnail,
                // getBsyVideos and merge.
                viewStyle = PidVideoViewStyle.valueOf(getStringExtra("viewStyle") ?: "index")
                pidStyle = PidVideoPidStyle.valueOf(getStringExtra("pidStyle") ?: "getVideos")
                vidStyle = PidVideoVidStyle.valueOf(getStringExtra("vidStyle") ?: "requestVid")
            }
        }
        // The static fields are filled in before the base class setup runs.
        super.initView()
        // Each emitted entity is turned into a (vid, formatted history date) pair for logging,
        // which requires historyDate to be non-null.
        model.getDataFlow {
            val videoHistoryIdAndDate: MutableList<Pair<String, String>> = mutableListOf()
            it.forEach { video ->
                videoHistoryIdAndDate.add(
                    Pair(
                        video.vid,
                        DateTimeUtils.toDateTime(video.historyDate!!, "yyyy-MM-dd_HH:mm:ss")
                    )
                )
            }


            LoggerUtils.d(videoHistoryIdAndDate)
        }
    }

    override fun initView2() {
        //加入组件视频播放详情界面
        supportFragmentManager.replaceFragment(
            binding!!.fragmentContainer.id,
            replaceFragment(),
            null
        )
        // The three source checks run in the order list, pid, entity, and they do not exclude one
        // another.
        specialList?.let {//如果传递的是纯视频列表对象
            netViewModel.setSpecialVideoList(it)
        }
        pid?.let {//根据入口视频数据表的id来获取视频列表
            netViewModel.getVideoList(
                Pair(pidStyle, it),
                random,
                index
            )
        }
        videoEntity?.let {// 传递的直接是播放实体bean,需要获取vid播放视频
            netViewModel.changeIndex(it, random)
        }
        //获取当前播放视频实体
        netViewModel.getCurrentDataFlow {
            // The first element is a position in the second element, the list; it must be within
            // that list's bounds when the list is non-empty.
            val index = it.first
            val currentVideoList = it.second
            if (currentVideoList.isNotEmpty()) {
                // Only the entity at the reported index is loaded. An empty list is ignored, so
                // nothing plays until a non-empty list arrives.
                initVideoEntity(currentVideoList[index])
            }
        }

    }


    /**
     * 加载当前视频播放视频数据
     */
    private fun initVideoEntity(currentEntity: VideoEntity) {
        // The cover image is loaded before the URL is resolved, so it can appear even while the
        // requestVid call is still pending.
        binding!!.video.loadCoverByUrl(currentEntity.img_oss_id)
        // A non-null desc is shown in place of title.
        val title: String = if (null != currentEntity.desc) currentEntity.desc
        else currentEntity.title
        when (vidStyle) {
            // A url that already starts with "http" is used unchanged. Otherwise it is appended to
            // the fixed base, so "a/b.mp4" becomes that base followed by "/a/b.mp4".
            PidVideoVidStyle.merge -> {//如果是合并的区间，无需请求资源流id
                videoPlay(
                    currentEntity,
                    if (currentEntity.url.startsWith("http")) currentEntity.url else "http://video-cdn.example/${currentEntity.url}",
                    title
                )
            }
            PidVideoVidStyle.requestVid -> {//请求接口获取资源id
                // The URL arrives asynchronously, and playback begins only inside the callback,
                // once per response.
                netViewModel.getVideoUrl(
                    "http://video-api.example/api/v1/getVideoUrl",
                    currentEntity.vid
                ) {
                    videoPlay(
                        currentEntity,
                        it,
                        title
                    )
                }
            }
            // The entity's url is passed through with no prefix and no request.
            PidVideoVidStyle.none -> {//纯视频url无需id,直接进行播放
                videoPlay(
                    currentEntity,
                    currentEntity.url,
                    title
                )
            }
        }
    }

    //准备播放视频
    private fun videoPlay(currentEntity: VideoEntity, url: String, title: String) {
        // The entity is saved through model on every playback, before the player is set up.
        model.save(
            currentEntity
        )

        // The second argument turns off caching while playing. No cache path or headers are
        // passed, and the title is shown by the player.
        binding!!.video.setUp(
            url,
            false, null, null,
            title
        )
        // setUp must come before startPlayLogic so that playback uses the URL just assigned.
        binding!!.video.startPlayLogic()
    }

    /**
     * Returns the shared static random list from the last launch.
     */
    fun requestRandom(): List<String> {
        return random

    }
}
