/*
 * Shows one diary entry received as JSON in the intent, filling date, title and content and
 * listing its images through a private adapter. start() serializes the entity under the "diary"
 * key that initView reads back, so both must use the same key. Edit hands the entity to
 * DiaryAddActivity; delete asks for confirmation first.
 */
package com.lansadex.module_rijixilie2

import android.content.Context
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.load
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_rijixilie2.databinding.ActivityRijixilie2DiaryDetailBinding
import com.lansadex.module_rijixilie2.databinding.ItemRijixilie2DiaryImage2Binding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.loadInformationFlowAd

class DiaryDetailActivity :
    BaseActivity<BaseViewModel, ActivityRijixilie2DiaryDetailBinding>(ActivityRijixilie2DiaryDetailBinding::inflate) {

    override fun initView() {
        loadInformationFlowAd(this, binding.ad)

        // The !! throws if the screen is opened without the "diary" extra, so open it through
        // start().
        val json = intent.getStringExtra("diary")!!
        val diary = Gson().fromJson<DiaryEntity>(json, object : TypeToken<DiaryEntity>() {}.type)

        binding.tvDate.text = diary.date
        binding.tvTitle.text = diary.title
        binding.tvContent.text = diary.content

        // An empty img string splits into one empty path, so one image cell is still bound.
        val adapter = ImageAdapter()
        binding.rv.adapter = adapter
        // Image paths are stored as a single "|"-separated string
        adapter.setNewData(diary.img.split("|"))

        binding.tvEdit.setOnClickListener {
            DiaryAddActivity.startEdit(this, diary)
            // The fields above are set once in initView, so this screen closes rather than keep
            // showing the values from before the edit.
            finish()
        }
        binding.tvDelete.setOnClickListener {
            DialogBuilder(it.context).createTipDialogBuilder()
                .setTitleText("提示")
                .setMessageText("删除后不可恢复\n是否确认删除?")
                .setOkButtonText("删除")
                .setOkButtonClickListener {
                    // Runs only after OK is pressed; finish comes after deleteDiary, so the screen
                    // closes once that call returns.
                    launchIO {
                        DiaryUtil.deleteDiary(diary)
                        finish()
                    }
                }
                .show()
        }
    }

    private class ImageAdapter : BindingRvAdapter<String, ItemRijixilie2DiaryImage2Binding>() {
        override fun onBind(binding: ItemRijixilie2DiaryImage2Binding, item: String, position: Int) {
            binding.iv.load(item)
        }
    }

    companion object {
        fun start(context: Context, diary: DiaryEntity) {
            goActivity(context, DiaryDetailActivity::class.java) {
                putExtra("diary", Gson().toJson(diary))
            }
        }
    }
}
