/*
 * Keeps two state flows for a video feed: the current list with a selected index, and a shuffled
 * list pooled from other pids. getVideoList records each pid's style in the companion maps, loads
 * the current pid's list through getPidData, then loads the other pids' lists one by one and
 * shuffles them. getPidData caches each list by pid in the shared pidMap, reading a bundled JSON
 * asset for projectJson and otherwise calling the service. Callers subscribe through the two
 * get…Flow methods, whose callbacks run on the main thread, and changeIndex moves the selection or
 * switches to a cached list holding the item.
 */
package com.dalroto.module_video.model.vm

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_net.client.RetrofitClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalroto.module_video.model.entity.VideoEntity
import com.dalroto.module_video.model.service.BaseVideoService
import com.dalroto.module_video.ui.PidVideoPidStyle
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoNetViewModel : BaseViewModel() {

    /**
     * Pair of selected index and list; starts at index 0 with an empty list.
     */
    private val currentDataFlow: MutableStateFlow<Pair<Int, List<VideoEntity>>> =
        MutableStateFlow(Pair(0, listOf()))

    private val currentData: StateFlow<Pair<Int, List<VideoEntity>>> =
        currentDataFlow.asStateFlow()

    private val randomDataFlow: MutableStateFlow<List<VideoEntity>> = MutableStateFlow(listOf())

    private val randomData: StateFlow<List<VideoEntity>> = randomDataFlow.asStateFlow()

    /**
     * Built lazily, so the client is created on the first request, not with the view model.
     */
    private val service by lazy {
        RetrofitClient
            .build("http://video-api.example/api/v1/")
            .build()
            .create(BaseVideoService::class.java)
    }

    /**
     * Each call starts a new collector that lives until viewModelScope is cancelled; the StateFlow
     * hands over its present value at once, and collectLatest drops a delivery still waiting for
     * the main thread when a newer value arrives.
     */
    fun getCurrentDataFlow(callback: (Pair<Int, List<VideoEntity>>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            currentDataFlow.asStateFlow().collectLatest {
                withContext(Dispatchers.Main){
                    callback(it)
                }
            }
        }
    }

    fun getRandomDataFlow(callback: (List<VideoEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            randomDataFlow.asStateFlow().collectLatest {
                withContext(Dispatchers.Main){
                    callback(it)
                }
            }
        }
    }

    /**
     * Styles are recorded before loading so that later random loads and changeIndex lookups can
     * find them; every randomPid takes the current pid's style.
     */
    fun getVideoList(current: Pair<PidVideoPidStyle, String>, randomPid: List<String>? = null,defaultIndex:Int?=null) {
        pidMapPath[current.second] = current.first
        allPid.add(current.second)
        currentPid = current.second
        randomPid?.forEach {
            pidMapPath[it] = current.first
            allPid.add(it)
        }
        viewModelScope.launch (Dispatchers.IO){

            val currentDatas = getPidData(current)
            val currentIndex = currentDataFlow.value.first
            // Clamps the index to the last item. Example: defaultIndex 5 with 3 items gives 2. An
            // explicit defaultIndex wins over the previous position.
            currentDataFlow.setNewValue { Pair(Math.min(defaultIndex?:currentIndex, currentDatas.size - 1), currentDatas) }

            // The current pid is excluded so its items are not repeated in the random list.
            val newRandomPid = randomPid?.filter { it != current.second }
            if (newRandomPid.isNullOrEmpty()) return@launch
            val randomDatas = mutableListOf<VideoEntity>()
            // Pids are fetched in sequence; a pid with no recorded style is skipped, and a failed
            // fetch adds nothing.
            newRandomPid.forEach {
                pidMapPath[it]?.let { path ->
                    val otherData = getPidData(Pair(path, it))
                    randomDatas.addAll(otherData)
                }
            }
            randomDataFlow.setNewValue { randomDatas.shuffled() }

        }
    }

    /**
     * Only the current flow changes: nothing is cached and no pid is recorded, so
     * changeIndex(item) finds these items only while they are the current list.
     */
    fun setSpecialVideoList(specialData:List<VideoEntity>,defaultIndex:Int?=null){
        viewModelScope.launch (Dispatchers.IO){
            // Without defaultIndex the position resets to 0; otherwise it is clamped to the last
            // item.
            currentDataFlow.setNewValue { Pair(defaultIndex?.let { Math.min(it, specialData.size - 1) }?:0, specialData) }
        }
    }

    private suspend fun getPidData(data: Pair<PidVideoPidStyle, String>): List<VideoEntity> {
        // The cache key is the pid alone, so a cached pid is returned whatever style is passed.
        pidMap[data.second]?.let { return it }
        if (data.first == PidVideoPidStyle.projectJson) {
            val assetManager = BaseApplication.application?.assets
            // The asset name is the pid plus ".json".
            val inputStream = assetManager?.open(data.second + ".json")
            val assetList: List<VideoEntity> = Gson().fromJson(
                BufferedReader(InputStreamReader(inputStream!!)).use { it.readText() },
                object : TypeToken<List<VideoEntity>>() {}.type
            )
            pidMap[data.second] = assetList
            return assetList
        }
        // A failed request shows a message and gives an empty list, which is not cached.
        val newList = try {
            // Asks for up to 200 items from offset 0, passing the style's enum name.
            service.getVideoList(data.first.name, 0, 200, data.second).data.search_lists
        } catch (e: Exception) {
            withMain { showToast("网络异常") }
            return emptyList()
        }
        pidMap[data.second] = newList
        return newList
    }

    /**
     * On failure a toast is shown and the callback is never called.
     */
    fun getVideoUrl(baseUrl: String, vid: String, callback: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                service.getVideoData(baseUrl, vid)
            } catch (e: Exception) {
                withMain { showToast("网络异常") }
                return@launch
            }
            withContext(Dispatchers.Main) {
                callback(result.data)
            }
        }
    }

    /**
     * First looks in the current list, matching by equality and taking the first equal item;
     * otherwise the first cached list holding the item becomes current and the random list is
     * rebuilt without that pid. If no list holds it, nothing changes.
     */
    fun changeIndex(item: VideoEntity, randomPid: List<String>? = null) {
        val currentList = currentDataFlow.value.second
        if (currentList.contains(item)) {
            currentDataFlow.setNewValue { copy(first = currentList.indexOf(item)) }
            return
        }
        // Iterating a synchronizedMap needs its lock; copying under the lock lets the loop run
        // while IO coroutines keep writing.
        synchronized(pidMap) { pidMap.toList() }.forEach { (key, list) ->
            if (!list.contains(item)) return@forEach
            currentDataFlow.setNewValue { copy(first = list.indexOf(item), second = list) }
            viewModelScope.launch(Dispatchers.IO) {
                currentPid = key
                val newRandomPid = randomPid?.filter { it != key }
                if (newRandomPid.isNullOrEmpty()) {
                    return@launch
                }
                val randomDatas = mutableListOf<VideoEntity>()
                newRandomPid.forEach {
                    pidMapPath[it]?.let { path ->
                        val otherData = getPidData(Pair(path, it))
                        randomDatas.addAll(otherData)
                    }
                }
                randomDataFlow.setNewValue { randomDatas.shuffled() }
            }
            return
        }

    }

    /**
     * The index is not range-checked against the current list.
     */
    fun changeIndex(index: Int) {
        currentDataFlow.setNewValue { copy(first = index) }
    }

    // Replaces the flow's value with the one derived from its current value
    private fun <T> MutableStateFlow<T>.setNewValue(copyNewValue: T.() -> T) {
        value = value.copyNewValue()
    }

    companion object {

        /**
         * Shared across instances because it lives in the companion object; synchronized, as
         * coroutines on the IO threads fill it while the main thread reads it.
         */
        private val pidMap = Collections.synchronizedMap(mutableMapOf<String, List<VideoEntity>>())
        /**
         * Maps each pid to its style; filled in getVideoList and read when other pids' lists are
         * loaded.
         */
        private var pidMapPath = mutableMapOf<String, PidVideoPidStyle>()
        private var currentPid = ""
        private var allPid = mutableSetOf<String>()
    }
}
