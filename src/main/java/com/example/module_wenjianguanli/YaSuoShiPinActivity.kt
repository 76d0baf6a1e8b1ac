/*
 * Takes videos chosen in a picker, re-encodes them one at a time into the app's private YaSuo
 * folder, and then lists the stored results for playback, selection, deletion and export. The
 * companion's start puts the picked items in a static list and opens the activity. initView wires
 * the edit controls and calls startExport, which shows that pending list and runs exporting on an
 * IO coroutine. exporting compresses the head item, saves a thumbnail and a record through the
 * view model, drops the head, and calls itself again until the list is empty; it then builds the
 * second adapter, which loads the saved records. isEditing and exportedData are shared by the
 * click handlers and the second adapter's binding, so each change to them is followed by
 * setNewData or notifyDataSetChanged to redraw the rows.
 */
package com.example.module_wenjianguanli

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.example.module_file_handler.databinding.DialogMakeSureDeleteBinding
import com.example.module_wenjianguanli.databinding.D1112ActivityYaSuoShiPinBinding
import com.example.module_wenjianguanli.databinding.D1112ItemYaSuoShiPinBinding
import com.example.module_wenjianguanli.model.entity.YaSuoMediaEntity
import com.example.module_wenjianguanli.model.vm.YaSuoMediaViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import com.dalroto.module_video.ui.BaseFullVideoActivity

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class YaSuoShiPinActivity : BaseActivity<YaSuoMediaViewModel, D1112ActivityYaSuoShiPinBinding>(
    D1112ActivityYaSuoShiPinBinding::inflate,
    YaSuoMediaViewModel::class.java
) {
    override fun initView() {
        binding.titleBar.apply {
            setTopView(this)
        }
        // The select-all label and the bottom action bar stay hidden until edit mode is entered.
        binding.tvAllOrNot.isVisible = false
        binding.lBottomEvent.isVisible = false

        binding.tvEdit.setOnClickListener {
            // Flipping isEditing changes how exportedAdapter binds every row (selection icon or
            // detail icon), so the full notifyDataSetChanged at the end is what redraws rows
            // already on screen.
            isEditing = !isEditing
            binding.tvAllOrNot.isVisible = isEditing
            if (isEditing) {
                binding.tvAllOrNot.isVisible = true
                binding.lBottomEvent.isVisible = true
                binding.tvEdit.text = "取消"
            } else {
                binding.tvAllOrNot.isVisible = false
                binding.lBottomEvent.isVisible = false
                binding.tvEdit.text = "编辑"
            }
            exportedAdapter.notifyDataSetChanged()
        }
        binding.tvAllOrNot.setOnClickListener {
            // The action depends on the button's current label, which updateAllOrNotText keeps in
            // sync. "全选" selects all entries and any other label clears them all. newList is the
            // same list object as exportedData, so the flags are set on the shared entities in
            // place.
            val tx = (it as TextView).text.toString()
            val newList = exportedData
            if (tx == "全选") {
                newList.onEach { it.isSelected = true }
            } else {
                newList.onEach { it.isSelected = false }
            }
            exportedAdapter.setNewData(newList)
            updateAllOrNotText()
        }
        // 删除视频
        binding.tvDelete.setOnClickListener {
            // Delete works only on entries whose isSelected flag is set. An empty selection shows
            // a toast and does nothing else.
            val selectedList = exportedData.filter { it.isSelected }
            if (selectedList.isEmpty()) {
                showToast("请选择视频")
            } else {
                // 删除
                showDeleteDialog(selectedList.size) {
                    // path holds the thumbnail image and videoPath the compressed video, and both
                    // files are removed before the records. model.delete hands back the refreshed
                    // list, which replaces exportedData so that later position-based taps index
                    // into the new list.
                    selectedList.onEach {
                        File(it.path).delete()
                        File(it.videoPath).delete()
                    }
                    model.delete("v", selectedList) {
                        exportedData = it
                        exportedAdapter.setNewData(exportedData)
                        updateAllOrNotText()
                    }
                }
            }
        }
        // 导出视频
        binding.tvExport.setOnClickListener {
            // Export uses the same selection rule as delete: an empty selection only shows a
            // toast.
            val selectedList = exportedData.filter { it.isSelected }
            if (selectedList.isEmpty()) {
                showToast("请选择视频")
            } else {
                showLoading("正在导出视频")
                // Each selected file is read whole into memory on the IO coroutine and passed to
                // MediaUtils.saveVideo under its stored name. Loading stops and the toast appears
                // on the main thread only after the loop has run through every item.
                launchIO {
                    selectedList.onEach {
                        val bytes = File(it.videoPath).readBytes()
                        MediaUtils.saveVideo(this@YaSuoShiPinActivity, bytes, it.name)
                    }
                    withMain {
                        stopLoading()
                        showToast("导出成功")
                    }
                }
            }

        }

        // 选择视频进行压缩
        startExport()
    }

    /**
     * The label shows "全不选" only when the list is non-empty and no entry is unselected. For
     * example, 3 entries with 2 selected give "全选", all 3 selected give "全不选", and an empty list
     * gives "全选".
     */
    private fun updateAllOrNotText() {
        if (exportedData.isEmpty()) {
            binding.tvAllOrNot.text = "全选"
        } else {
            binding.tvAllOrNot.text =
                if (exportedData.firstOrNull { !it.isSelected } == null) "全不选" else "全选"
        }
    }

    companion object {
        /**
         * Because defaultData lives in the companion, it is the only channel from start to the new
         * activity instance, and exporting consumes it from the front.
         */
        private var defaultData = emptyList<YaSuoMediaEntity>()
        fun start(context: Context?) {
            if (context == null) return
            PictureSelectorUtils.pickerPic(
                context,
                false,
                PictureSelectorUtils.SelectType.Video,
                20
            ) {
                // Each picked item becomes an entity with an empty thumbnail path and the source
                // file as videoPath. The source height and width are kept so that compressVideo
                // can reuse them.
                defaultData = it.map {
                    LoggerUtils.d("${it.height}*${it.width}")
                    YaSuoMediaEntity(
                        type = "v",
                        path = "",
                        videoPath = it.realPath,
                        name = it.fileName,
                        date = DateTimeUtils.toDateTime(
                            it.dateAddedTime * 1000, // 转换为毫秒
                            "yyyy-MM-dd  HH:mm:ss"
                        ),
                        size = SizeFormatUtils.formatByte(it.size),
                        videoHeight = it.height,
                        videoWidth = it.width
                    )
                }
                // The activity is launched only after defaultData is assigned, so startExport sees
                // the picked list.
                context.goActivity(YaSuoShiPinActivity::class.java)
            }
        }
    }

    lateinit var exportAdapter: BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoShiPinBinding>
    /**
     * The pending-list adapter shows every row with its waiting label visible and sets no image,
     * since items still waiting to be compressed have no thumbnail yet.
     */
    private fun initExportAdapter() {
        exportAdapter =
            object : BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoShiPinBinding>() {
                override fun onBind(
                    holder: BaseBindingHolder<D1112ItemYaSuoShiPinBinding>,
                    item: YaSuoMediaEntity
                ) {
                    holder.binding.tvWait.isVisible = true
                    holder.binding.tvTitle.text = item.name
                    holder.binding.tvDate.text = item.date
                    holder.binding.tvSize.text = item.size
                }

                override fun getItemBinding(parent: ViewGroup): ViewBinding =
                    D1112ItemYaSuoShiPinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        // Both adapters are attached to the same RecyclerView, and initExportedAdapter later
        // replaces this one with the saved list.
        binding.rv.adapter = exportAdapter
    }

    lateinit var exportedAdapter: BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoShiPinBinding>
    var exportedData = emptyList<YaSuoMediaEntity>()
    private var isEditing = false
    private fun initExportedAdapter() {
        exportedAdapter =
            object : BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoShiPinBinding>() {
                override fun onBind(
                    holder: BaseBindingHolder<D1112ItemYaSuoShiPinBinding>,
                    item: YaSuoMediaEntity
                ) {
                    holder.binding.iv.setImageBitmap(BitmapFactory.decodeFile(item.path))
                    holder.binding.tvTitle.text = item.name
                    holder.binding.tvDate.text = item.date
                    holder.binding.tvSize.text = item.size

                    // In edit mode the row shows the selection icon, mirroring item.isSelected;
                    // otherwise it shows the detail icon.
                    if (isEditing) {
                        holder.binding.ivDetail.isVisible = false
                        holder.binding.ivEdit.isVisible = true
                        holder.binding.ivEdit.isSelected = item.isSelected
                    } else {
                        holder.binding.ivDetail.isVisible = true
                        holder.binding.ivEdit.isVisible = false
                    }
                }

                override fun getItemBinding(parent: ViewGroup): ViewBinding =
                    D1112ItemYaSuoShiPinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        // In edit mode a tap toggles the entry at that position in exportedData and refreshes the
        // label. Otherwise the tap plays the compressed file in BaseFullVideoActivity.
        exportedAdapter.setOnClickListener2 { data, position ->
            if (isEditing) {
                exportedData.get(position).isSelected = !data.isSelected
                exportedAdapter.setNewData(exportedData)
                updateAllOrNotText()
            } else {
                BaseFullVideoActivity.start(this@YaSuoShiPinActivity, data.videoPath, "")
            }
        }
        binding.rv.adapter = exportedAdapter
        exportedAdapter.setEmptyView(R.layout.item_base_empty)
        // The saved records of type "v" become exportedData, so the click handlers and the label
        // work on the same list the adapter displays.
        model.getData("v") {
            exportedData = it
            exportedAdapter.setNewData(it)
        }
    }

    private fun startExport() {
        // Output goes to files/YaSuo in internal storage, and the folder is created before any
        // output path is built from it.
        val basePath = filesDir.path + File.separator + "YaSuo"
        val baseFile = File(basePath)
        if (!baseFile.exists()) baseFile.mkdirs()
        initExportAdapter()
        exportAdapter.setNewData(defaultData)
        showLoading("转换中...")
        launchIO {
            exporting(basePath)
        }
    }

    private suspend fun exporting(basePath: String) {
        // This is the end of the loop: when nothing is pending, loading stops and the saved list
        // is built on the main thread.
        val yaSuoMedia = defaultData.firstOrNull()
        if (yaSuoMedia == null) {
            withMain {
                stopLoading()
                initExportedAdapter()
            }
            return
        } else {
            // Each output gets a random UUID name, so compressing the same source twice never
            // overwrites an earlier result.
            val videoName = "VID_${UUID.randomUUID()}" + ".mp4"
            val videoPath = basePath + File.separator + videoName
            compressVideo(
                yaSuoMedia.videoPath,
                yaSuoMedia.videoWidth,
                yaSuoMedia.videoHeight,
                videoPath
            ) {
                // The compress callback starts a fresh IO coroutine. A thumbnail and a record are
                // added only on success, but the head is removed either way, so a failed item is
                // dropped and the loop moves on.
                launchIO {
                    if (it) {
                        val frameAtTimeThumbnail = saveThumbnail(videoPath)
                        model.add(
                            YaSuoMediaEntity(
                                type = "v",
                                path = frameAtTimeThumbnail,
                                videoPath = videoPath,
                                name = videoName,
                                date = DateTimeUtils.toDateTime(
                                    System.currentTimeMillis(),
                                    "yyyy-MM-dd  HH:mm:ss"
                                ),
                                size = SizeFormatUtils.formatByte(File(videoPath).length()),
                            )
                        )
                    }
                    // takeLast(size - 1) keeps every element but the first; for example, 3 pending
                    // items leave 2. After the last one is removed, a one-second pause comes
                    // before the final refresh and the recursive call that ends the loop.
                    defaultData = defaultData.takeLast(defaultData.size - 1)
                    if (defaultData.isEmpty()) {
                        Thread.sleep(1000)
                    }
                    withMain {
                        exportAdapter.setNewData(defaultData)
                    }
                    exporting(basePath)
                }
            }
        }
    }


    /**
     * The output keeps the source width and height, sets the frame rate to 30 and bitRate to 5,
     * and reports the result to callback from onSuccess or onFailure. Progress updates are
     * ignored.
     */
    private fun compressVideo(
        inputFilePath: String,
        width: Int,
        height: Int,
        outputVideoPath: String,
        callback: (Boolean) -> Unit
    ) {
        val epVideo = EpVideo(inputFilePath)
        val outputOption = EpEditor.OutputOption(outputVideoPath)
        outputOption.setWidth(width)
        outputOption.setHeight(height)
        outputOption.frameRate = 30
        outputOption.bitRate = 5
        EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
            override fun onSuccess() {
                callback.invoke(true)
                LoggerUtils.d("转换成功")
            }

            override fun onFailure() {
                callback.invoke(false)
                LoggerUtils.d("转换失败")
            }

            override fun onProgress(progress: Float) {
            }
        })

    }

    /**
     * The thumbnail file is named by the current millisecond under files/YaSuo/Image. The returned
     * path becomes the entity's path and, later, the image shown in the saved list.
     */
    fun saveThumbnail(videoPath: String): String {
        val dir = filesDir.path + File.separator + "YaSuo" + File.separator + "Image"
        val file = File(dir)
        if (!file.exists()) file.mkdirs()
        val thumbnailPath = dir + File.separator + "${System.currentTimeMillis()}.jpeg"
        //创建目录
        File(thumbnailPath).parentFile
            ?.takeIf { !it.exists() }?.run {
                mkdirs()
            }
        // setVideoResource must come before getThumbnail, since getThumbnail takes no argument and
        // works on the video set here.
        VideoUtil.setVideoResource(videoPath)
        val thumbnail = VideoUtil.getThumbnail()
        FileOutputStream(thumbnailPath).use { thumbnail.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return thumbnailPath
    }

    /**
     * callback runs only when OK is tapped, after the dialog is dismissed. Cancel just dismisses,
     * and setCancelable(false) prevents closing the dialog any other way.
     */
    private fun showDeleteDialog(count: Int, callback: () -> Unit) {
        CustomDialog
            .show(object : OnBindView<CustomDialog>(R.layout.dialog_make_sure_delete) {
                override fun onBind(dialog: CustomDialog, view: View) {
                    val binding = DialogMakeSureDeleteBinding.bind(view)
                    binding.apply {
                        tvTip.text = "确定删除选中的${count}个视频吗？\n删除后不可恢复"
                        ivOk.setOnClickListener {
                            dialog.dismiss()
                            callback.invoke()
                        }
                        ivCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            })
            .setMaskColor(Color.parseColor("#77000000"))
            .setCancelable(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    override fun onResume() {
        super.onResume()
        // The feed ad is loaded on every resume and released in onDestroy.
        loadInformationFlowAd(binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }
}
