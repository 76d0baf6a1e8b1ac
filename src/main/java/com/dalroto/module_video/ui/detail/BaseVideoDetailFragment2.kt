/*
 * Shows the playlist panel of the video detail screen in one of three layouts chosen by
 * PidVideoActivity2.viewStyle: a 7-column grid of episode numbers, a horizontal number strip above
 * a random-picks list, or a 2-column thumbnail grid. initView sizes the views and creates only the
 * adapters that style needs. It then subscribes to the activity-scoped VideoNetViewModel, whose
 * (index, videos) emissions update the title, play-count label, selection and scroll. Clicks send
 * positions back through changeIndex, so selection always comes from the view model. The style
 * branches in the collector must match the setup branches, because the adapters are lateinit.
 */
package com.dalroto.module_video.ui.detail

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.dp2px
import com.lansadex.lib_base.utils.MMKVUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import com.dalroto.module_video.databinding.FragmentBaseExpand2Binding
import com.dalroto.module_video.databinding.ItemBaseExpandCurrentHBinding
import com.dalroto.module_video.databinding.ItemBaseExpandCurrentVBinding
import com.dalroto.module_video.databinding.ItemBaseExpandRandomBinding
import com.dalroto.module_video.model.entity.VideoEntity
import com.dalroto.module_video.model.vm.VideoNetViewModel
import com.dalroto.module_video.ui.PidVideoActivity2
import com.dalroto.module_video.ui.PidVideoViewStyle

class BaseVideoDetailFragment2 :
    BaseFragment<BaseViewModel, FragmentBaseExpand2Binding>(FragmentBaseExpand2Binding::inflate) {

    /**
     * Scoped to the activity, so the host activity and this fragment share one instance and one
     * current index.
     */
    private val netViewModel by activityViewModels<VideoNetViewModel>()

    /**
     * Only the adapters for the current style get assigned; reading any other one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var indexAdapterV: BindingRvSelectAdapter<Int, ItemBaseExpandCurrentVBinding>
    private lateinit var indexAdapterH: BindingRvSelectAdapter<Int, ItemBaseExpandCurrentHBinding>
    private lateinit var randomAdapter: BindingRvAdapter<VideoEntity, ItemBaseExpandRandomBinding>
    private lateinit var thumbnailAdapter: BindingRvSelectAdapter<VideoEntity, ItemBaseExpandRandomBinding>

    override fun initView() {

        when (PidVideoActivity2.viewStyle) {
            PidVideoViewStyle.index -> {
                binding.lBgRandom.visibility = View.GONE
                binding.rvCurrent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                initIndexAdapterV()
            }

            PidVideoViewStyle.indexAndRandom -> {
                binding.lBgRandom.visibility = View.VISIBLE
                // A fixed 55dp strip height leaves room for the random list below it.
                binding.rvCurrent.layoutParams.height = requireContext().dp2px(55)
                initIndexAdapterH()
                initRandomAdapter()
            }

            PidVideoViewStyle.thumbnail -> {
                binding.lBgRandom.visibility = View.GONE
                binding.rvCurrent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                initThumbnailAdapter()
            }
        }

        netViewModel.getCurrentDataFlow { (index, videos) ->
            if (videos.isNotEmpty()) {
                // The entry at the emitted index is the one now playing, and its text supplies
                // both the title and the storage key.
                val video = videos[index]
                val text = video.desc ?: video.title

                // The play-count label is stored in MMKV under the video's text, so the same video
                // keeps the same label across visits; an empty result means none is stored yet.
                val savedPlayCount = MMKVUtils.get(text, "")
                val playCount = if (savedPlayCount.isEmpty()) {
                    // An integer from 10 to 30 is divided by 10, giving one decimal from 1.0 to
                    // 3.0; for example, 17 becomes the label "1.7万次播放".
                    val tenThousands = (10..30).random() / 10f
                    val label = "${tenThousands}万次播放"
                    MMKVUtils.save(text, label)
                    label
                } else savedPlayCount

                binding.tvTitle.text = text
                binding.tvDesc.text = playCount

                when (PidVideoActivity2.viewStyle) {
                    PidVideoViewStyle.index -> {
                        val size = videos.size
                        // The list is rebuilt only when the count changes, so an ordinary index
                        // change just moves the selection. The labels run from 1 to size while
                        // positions start at 0: with 3 videos the list is [1, 2, 3], and index 0
                        // highlights "1".
                        if (size != indexAdapterV.data.size) {
                            val numbers = ArrayList<Int>(size)
                            for(i in 1..size) {
                                numbers.add(i)
                            }
                            indexAdapterV.setNewData(numbers)
                        }
                        indexAdapterV.setSelectItem(index)
                        binding.rvCurrent.smoothScrollToPosition(index)
                    }

                    PidVideoViewStyle.indexAndRandom -> {
                        val size = videos.size
                        if (size != indexAdapterH.data.size) {
                            val numbers = ArrayList<Int>(size)
                            for(i in 1..size) {
                                numbers.add(i)
                            }
                            indexAdapterH.setNewData(numbers)
                        }
                        indexAdapterH.setSelectItem(index)
                        binding.rvCurrent.smoothScrollToPosition(index)
                    }

                    PidVideoViewStyle.thumbnail -> {
                        val size = videos.size
                        // The thumbnail list is replaced only when the video count differs from
                        // what the adapter holds.
                        if (size != thumbnailAdapter.data.size) {
                            thumbnailAdapter.setNewData(videos)
                        }
                        thumbnailAdapter.setSelectItem(index)
                        binding.rvCurrent.smoothScrollToPosition(index)
                    }
                }
            }
        }

        // Only the indexAndRandom style subscribes to random data, because randomAdapter exists
        // only in that style.
        when (PidVideoActivity2.viewStyle) {
            PidVideoViewStyle.indexAndRandom -> {
                netViewModel.getRandomDataFlow {
                    // The list is capped at randomCount items.
                    randomAdapter.setNewData(it.take(PidVideoActivity2.randomCount))
                }
            }
            else -> {}
        }

    }

    // 广告部分
    override fun onResume() {
        super.onResume()
        // The ad is loaded into adFlow on every resume and released in onDestroy.
        loadInformationFlowAd(binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    private fun initIndexAdapterH() {
        indexAdapterH =
            AdapterUtils.createBindingSelectAdapter { binding, item, _ ->
                binding.tv.text = item.toString()
            }
        // The 0-based adapter position equals the video index, so it is passed straight to
        // changeIndex.
        indexAdapterH.setOnClickListener2 { _, position -> netViewModel.changeIndex(position) }
        binding.rvCurrent.adapter = indexAdapterH
        binding.rvCurrent.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
    }

    private fun initIndexAdapterV() {
        indexAdapterV =
            AdapterUtils.createBindingSelectAdapter { binding, item, _ ->
                binding.tv.text = item.toString()
            }
        indexAdapterV.setOnClickListener2 { _, position -> netViewModel.changeIndex(position) }
        binding.rvCurrent.adapter = indexAdapterV
        binding.rvCurrent.layoutManager = GridLayoutManager(context, 7)
    }

    private fun initRandomAdapter() {
        // as? yields null when the host is another activity, and then requestRandom is skipped.
        val activity = requireActivity() as? PidVideoActivity2
        activity?.requestRandom()

        randomAdapter = AdapterUtils.createBindingAdapter { binding, item ->
            // 取最后一段以 http 开头的图片地址
            val url = item.img_oss_id.split("http").lastOrNull()?.let { "http$it" }
            Glide.with(binding.iv).load(url).into(binding.iv)
            binding.tv.text = item.desc ?: item.title
        }

        binding.rvRandom.adapter = randomAdapter
        randomAdapter.setOnClickListener(OnItemClickListener<VideoEntity> {
            // Passes the clicked entity together with the result of a new requestRandom call,
            // which is made on every click.
            netViewModel.changeIndex(it, activity?.requestRandom())
        })
    }

    private fun initThumbnailAdapter() {
        thumbnailAdapter = AdapterUtils.createBindingSelectAdapter { binding, item, _ ->
            // 取最后一段以 http 开头的图片地址
            val url = item.img_oss_id.split("http").lastOrNull()?.let { "http$it" }
            Glide.with(binding.iv).load(url).into(binding.iv)
            binding.tv.text = item.desc ?: item.title
        }
        binding.rvCurrent.adapter = thumbnailAdapter
        // Two columns of thumbnails fill the full-height list set up in initView.
        binding.rvCurrent.layoutManager = GridLayoutManager(context, 2)
        thumbnailAdapter.setOnClickListener2 { _, position -> netViewModel.changeIndex(position) }
    }

}
