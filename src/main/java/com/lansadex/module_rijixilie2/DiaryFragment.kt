/*
 * Shows the stored diary entries in a list, with an information-flow ad and a header view on top.
 * initView builds the adapter and sends the empty-state button and ivAdd to DiaryAddActivity. A
 * row tap opens DiaryDetailActivity. It then collects DiaryUtil.getAll() and hands each emitted
 * list to the adapter. Each row's ivBianji view asks for confirmation, then deletes the entry
 * through DiaryUtil on an IO coroutine and removes the row from the adapter.
 */
package com.lansadex.module_rijixilie2

import android.annotation.SuppressLint
import com.allen.library.shape.ShapeTextView
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.load
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_rijixilie2.databinding.FragmentRijixilie2DiaryBinding
import com.lansadex.module_rijixilie2.databinding.ItemRijixilie2DiaryBinding
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DiaryFragment :
    BaseFragment<BaseViewModel, FragmentRijixilie2DiaryBinding>({ inflater, container, attachToRoot ->
        FragmentRijixilie2DiaryBinding.inflate(inflater, container, attachToRoot)
    }) {
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        loadInformationFlowAd(binding.ad)
        setTopView(binding.ivTitle)
        val adapter = DiaryAdapter()

        adapter.setEmptyView(R.layout.item_rijixilie2_diary_empty)
        // The empty layout's tv_add button opens the same add screen as ivAdd below.
        adapter.bindEmpty { v ->
            v.findViewById<ShapeTextView>(R.id.tv_add).setOnClickListener {
                goActivity(DiaryAddActivity::class.java)
            }
        }

        adapter.setOnClickListener { item ->
            DiaryDetailActivity.start(requireContext(), item)
        }

        binding.rv.adapter = adapter

        launchMain {
            // collectLatest cancels work on an older list as soon as a newer one is emitted, so
            // only the most recent list reaches the adapter.
            DiaryUtil.getAll().collectLatest {
                adapter.setNewData(it)
            }
        }

        binding.ivAdd.setOnClickListener {
            goActivity(DiaryAddActivity::class.java)
        }
    }


    private class DiaryAdapter : BindingRvAdapter<DiaryEntity, ItemRijixilie2DiaryBinding>() {
        /**
         * Coroutine scope on Dispatchers.IO, used only to run deletes off the main thread.
         */
        private val scope = CoroutineScope(Dispatchers.IO)

        override fun onBind(
            binding: ItemRijixilie2DiaryBinding,
            item: DiaryEntity,
            position: Int
        ) {
            binding.tvTitle.text = item.title
            binding.tvContent.text = item.content
            binding.tvDate.text = item.date
            // img holds paths joined by "|"; the first one is shown
            binding.ivImg.load(item.img.split("|")[0])

            binding.ivBianji.setOnClickListener {
                DialogBuilder(it.context).createTipDialogBuilder()
                    .setTitleText("提示")
                    .setMessageText("删除后不可恢复\n是否确认删除?")
                    .setOkButtonText("删除")
                    .setOkButtonClickListener {
                        // The delete is launched and not awaited. removeData below drops the row
                        // from the adapter at once, using the position captured when this row was
                        // bound.
                        scope.launch {
                            DiaryUtil.deleteDiary(item)
                        }
                        removeData(position)
                    }
                    .show()
            }
        }
    }
}
