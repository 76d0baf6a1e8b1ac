/*
 * Lets the user add a diary entry, or edit one when the activity is opened through startEdit with
 * a JSON-encoded entry. Title, content, date and a list of image paths are collected, and every
 * edit, pick, add or remove re-runs check so the save button is enabled only when all four are
 * filled in. Saving builds a new entity that keeps the edited entry's id, passes it to
 * DiaryUtil.insertDiary on launchIO, then closes the screen.
 */
package com.lansadex.module_rijixilie2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lansadex.lib_base.adapter.binding.BindingMultiTypeRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.load
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.module_rijixilie2.databinding.ActivityRijixilie2AddDiaryBinding
import com.lansadex.module_rijixilie2.databinding.ItemRijixilie2DiaryImageBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.loadInformationFlowAd

class DiaryAddActivity : BaseActivity<BaseViewModel, ActivityRijixilie2AddDiaryBinding>(
    ActivityRijixilie2AddDiaryBinding::inflate
) {
    /**
     * Holds the chosen image paths. Its data list is what check and the save handler read.
     */
    private lateinit var adapter: ImageAdapter
    /**
     * Non-null only in edit mode. Its id is carried into the saved entity, so a new entry saves
     * with a null id.
     */
    private var entity: DiaryEntity? = null

    override fun initView() {
        loadInformationFlowAd(binding.ad)
        val gson = Gson()
        // Reads the same "diary" key that startEdit writes. With no extra, entity stays null and
        // the screen stays in add mode.
        entity = intent.getStringExtra("diary")?.let {
            gson.fromJson(it, object : TypeToken<DiaryEntity?>() {}.type)
        }

        // The adapter must be assigned before the prefill below, because check reads adapter.data
        // and a lateinit read before assignment throws.
        adapter = ImageAdapter().apply {
            setFooterView(R.layout.item_rijixilie2_diary_image_footer)
            setFooterClickListener {
                PicSelector.Build(this@DiaryAddActivity)
                    .setResultsListener {
                        // The picker's results are appended by their real file path, not replacing
                        // earlier picks.
                        adapter.addData(it.map { localMedia -> localMedia.realPath })
                        binding.tvAdd.isEnabled = check()
                    }
                    .build()
            }
            // The row click removes that item. The delete mark inside each row triggers this click
            // as well.
            setOnClickListener {
                adapter.removeData(it)
                binding.tvAdd.isEnabled = check()
            }
        }
        binding.rvPic.adapter = adapter

        // Edit mode prefills every field, then checks so the button reflects the loaded values.
        entity?.run {
            binding.etDramaName.setText(title)
            binding.etContent.setText(content)
            binding.tvDate.text = date
            // Image paths are stored as one "|"-separated string
            adapter.setNewData(img.split("|"))
            // Relabels the button and toolbar for edit mode.
            binding.tvAdd.text = "更新"
            binding.tb.title = "更新日记"
            binding.tvAdd.isEnabled = check()
        }

        binding.cl1.setOnClickListener {
            val dateTimePicker = DatePicker(this)
            // The wheel offers years from ten before to ten after the current year.
            dateTimePicker.wheelLayout.setRange(
                DateEntity.yearOnFuture(-10), DateEntity.yearOnFuture(10)
            )
            dateTimePicker.setOnDatePickedListener { year, month, day ->
                binding.tvDate.text = "$year" + "年" + month + "月" + day + "日"
                binding.tvAdd.isEnabled = check()
            }
            dateTimePicker.show()
        }

        binding.etDramaName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvAdd.isEnabled = check()
            }
        })
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvAdd.isEnabled = check()
            }
        })
        // The click can only fire while check passes, so every saved entity has a title, content,
        // date and at least one image.
        binding.tvAdd.setOnClickListener {
            launchIO {
                DiaryUtil.insertDiary(
                    DiaryEntity(
                        id = entity?.id,
                        title = binding.etDramaName.text.toString(),
                        content = binding.etContent.text.toString(),
                        date = binding.tvDate.text.toString(),
                        img = adapter.data.joinToString("|")
                    )
                )
                // finish runs inside the same launchIO block, after insertDiary returns.
                finish()
            }
        }
    }

    /**
     * True only with at least one image and non-blank title, content and date text.
     */
    private fun check(): Boolean {
        return adapter.data.isNotEmpty() && binding.etDramaName.text
            .toString()
            .isNotBlank() && binding.etContent.text
            .toString()
            .isNotBlank() && binding.tvDate.text
            .toString()
            .isNotBlank()
    }

    private class ImageAdapter : BindingMultiTypeRvAdapter<String, ItemRijixilie2DiaryImageBinding>() {
        override fun onBind(
            binding: ItemRijixilie2DiaryImageBinding,
            item: String,
            position: Int
        ) {
            binding.iv.load(item)
            // The delete mark acts as the row's click, which removes the image and rechecks the save button.
            binding.ivDelete.setOnClickListener { binding.root.performClick() }
        }
    }

    companion object {

        /**
         * Serializes the entry to JSON under "diary", which initView parses back.
         */
        fun startEdit(context: Context, diary: DiaryEntity) {
            context.goActivity(DiaryAddActivity::class.java) {
                putExtra("diary", Gson().toJson(diary))
            }
        }
    }
}
