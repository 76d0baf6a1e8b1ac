/*
 * Compresses a batch of picked images into JPEG copies in app storage, records them through the
 * view model, and then lists the stored copies for preview, deletion or export to the gallery. The
 * companion's start fills the shared defaultData list and opens the activity. initView wires the
 * buttons and calls startExport. startExport shows the pending list and runs exporting on a
 * background coroutine; exporting consumes defaultData one item at a time. When the list runs out,
 * initExportedAdapter swaps the RecyclerView to the stored records loaded from the model under
 * type "i".
 */
package com.example.module_wenjianguanli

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
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.example.module_file_handler.databinding.DialogMakeSureDeleteBinding
import com.example.module_wenjianguanli.databinding.D1112ActivityYaSuoTuPianBinding
import com.example.module_wenjianguanli.databinding.D1112ItemYaSuoTuPianBinding
import com.example.module_wenjianguanli.model.entity.YaSuoMediaEntity
import com.example.module_wenjianguanli.model.vm.YaSuoMediaViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Layout and view model come from the BaseActivity constructor arguments; binding and model are
 * used throughout without further setup.
 */
class YaSuoTuPianActivity : BaseActivity<YaSuoMediaViewModel, D1112ActivityYaSuoTuPianBinding>(
    D1112ActivityYaSuoTuPianBinding::inflate,
    YaSuoMediaViewModel::class.java
) {
    /**
     * Shows the queue of images still waiting to be compressed; it is attached only while
     * exporting runs.
     */
    private lateinit var exportAdapter: BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoTuPianBinding>
    /**
     * Shows the compressed records from the model; it is assigned only once exporting finishes, so
     * handlers that touch it depend on that having happened.
     */
    internal lateinit var exportedAdapter: BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoTuPianBinding>
    /**
     * Edit mode switches each row's trailing icon from detail to a selection marker and enables
     * select-all, delete and export.
     */
    private var isEditing = false
    /**
     * Holds the latest list from the model; each entry's isSelected flag is the selection state
     * the buttons read.
     */
    internal var exportedData = listOf<YaSuoMediaEntity>()

    override fun initView() {
        setTopView(binding.titleBar)
        binding.tvAllOrNot.isVisible = false
        binding.lBottomEvent.isVisible = false
        // Turning edit mode on or off only flips visibility and the label; notifyDataSetChanged
        // makes onBind redraw every row with the matching icon.
        binding.tvEdit.setOnClickListener {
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
        // The action follows the button's current label. 全选 selects every item, and any other
        // label clears every item. updateAllOrNotText then sets the label again from the new
        // state.
        binding.tvAllOrNot.setOnClickListener { view ->
            view as TextView
            val list = exportedData
            if (view.text.toString() == "全选") {
                list.forEach { it.isSelected = true }
            } else {
                list.forEach { it.isSelected = false }
            }
            exportedAdapter.setNewData(list)
            //更新按钮文字
            updateAllOrNotText()
        }
        // Files are removed from disk first. model.delete then removes the records and returns the
        // remaining "i" list, which replaces exportedData and the adapter contents.
        binding.tvDelete.setOnClickListener {
            val list = exportedData.filter { it.isSelected }
            if (list.isEmpty()) {
                showToast("请选择图片")
                return@setOnClickListener
            }
            showDeleteDialog(list.size) {
                //删除文件
                list.forEach {
                    val file = File(it.path)
                    file.delete()
                }
                //从数据库中删除
                model.delete("i", list) { data ->
                    exportedData = data
                    //刷新界面
                    exportedAdapter.setNewData(exportedData)
                    //更新全选文字
                    updateAllOrNotText()
                }
            }
        }
        // Each selected stored image is decoded and handed to MediaUtils.saveBitmap under its
        // record name on the IO dispatcher. Loading is stopped and the toast shown back on the
        // main thread.
        binding.tvExport.setOnClickListener {
            val list = exportedData.filter { it.isSelected }
            if (list.isEmpty()) {
                showToast("请选择图片")
                return@setOnClickListener
            }
            showLoading("正在导出图片")
            launchIO {
                list.forEach {
                    val bmp = BitmapFactory.decodeFile(it.path)
                    MediaUtils.saveBitmap(
                        this@YaSuoTuPianActivity,
                        bmp!!,
                        it.name
                    )
                }
                withMain {
                    stopLoading()
                    showToast("导出成功")
                }
            }
        }
        startExport()
    }

    /**
     * 更新全选按钮文字
     */
    internal fun updateAllOrNotText() {
        // An empty list always shows 全选. A full list that is fully selected shows 全不选; a single
        // unselected item brings back 全选.
        if (exportedData.isEmpty()) {
            binding.tvAllOrNot.text = "全选"
            return
        }
        val hasOneUnSelected = exportedData.firstOrNull { !it.isSelected }
        if (hasOneUnSelected == null) {
            //全部都以选中
            binding.tvAllOrNot.text = "全不选"
        } else {
            //存在未选中的
            binding.tvAllOrNot.text = "全选"
        }
    }

    /**
     * Rows in the pending queue show tvWait and decode the full source file for the thumbnail on
     * each bind.
     */
    private fun initExportAdapter() {
        exportAdapter = object :
            BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoTuPianBinding>() {
            override fun onBind(holder: BaseBindingHolder<D1112ItemYaSuoTuPianBinding>, item: YaSuoMediaEntity) {
                holder.binding.apply {
                    tvWait.isVisible = true
                    iv.setImageBitmap(BitmapFactory.decodeFile(item.path))
                    tvTitle.text = item.name
                    tvDate.text = item.date
                    tvSize.text = item.size
                }
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding =
                D1112ItemYaSuoTuPianBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        binding.rv.adapter = exportAdapter
    }

    /**
     * After the adapter is built, it replaces the queue adapter on the same RecyclerView and loads
     * the stored "i" records from the model.
     */
    private fun initExportedAdapter() {
        exportedAdapter = object :
            BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoTuPianBinding>() {
            override fun onBind(holder: BaseBindingHolder<D1112ItemYaSuoTuPianBinding>, item: YaSuoMediaEntity) {
                holder.binding.apply {
                    iv.setImageBitmap(BitmapFactory.decodeFile(item.path))
                    tvTitle.text = item.name
                    tvDate.text = item.date
                    tvSize.text = item.size
                    if (isEditing) {
                        ivDetail.isVisible = false
                        ivEdit.isVisible = true
                        ivEdit.isSelected = item.isSelected
                    } else {
                        ivDetail.isVisible = true
                        ivEdit.isVisible = false
                    }
                }
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding =
                D1112ItemYaSuoTuPianBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // In edit mode a tap flips the flag at index i and reloads the list. Outside edit mode it
        // opens the preview for the stored file path.
        exportedAdapter.setOnClickListener2 { item, i ->
            if (isEditing) {
                //修改选中状态
                exportedData[i].isSelected = !item.isSelected
                //刷新界面
                exportedAdapter.setNewData(exportedData)
                //更新全选文字
                updateAllOrNotText()
            } else {
                PreviewImageActivity.start(this, item.path)
            }
        }
        //设置适配器
        binding.rv.adapter = exportedAdapter
        exportedAdapter.setEmptyView(R.layout.item_base_empty)
        //数据库查询数据
        model.getData("i") { data ->
            exportedData = data
            //刷新界面
            exportedAdapter.setNewData(exportedData)
        }
    }

    /**
     * The target folder sits under the app's private filesDir, so the compressed copies are not
     * visible to other apps until exported.
     */
    private fun startExport() {
        //确定存储文件夹地址
        val desPath = filesDir.path + File.separator + "YaSuo"
        val desDir = File(desPath)
        if (!desDir.exists()) {
            desDir.mkdirs()
        }
        //初始化adapter
        initExportAdapter()
        //刷新界面
        exportAdapter.setNewData(defaultData)
        //显示正在转换图片
        showLoading("转换中...")
        launchIO {
            exporting(desPath)
        }
    }

    /**
     * Recurses once per image. Take the head of defaultData, compress it to a random UUID name
     * with no extension, and add a record if it decoded. Then drop the head with takeLast(size -
     * 1) and refresh the queue view. For three picks the list shrinks 3→2→1→0; the pause runs once
     * at 0. The next call finds no head, stops loading and builds the stored list.
     */
    private suspend fun exporting(desPath: String) {
        val nextExec = defaultData.firstOrNull()
        if (nextExec == null) {
            withMain {
                stopLoading()
                initExportedAdapter()
            }
            return
        }
        //文件名
        val desName = UUID.randomUUID().toString()
        //保存地址
        val desPathWithName = desPath + File.separator + desName
        //转换文件，读不出的图片不保存
        if (compressImage(nextExec.path, desPathWithName, 50)) model.add(
            YaSuoMediaEntity(
                null,
                "i",
                desPathWithName,
                "",
                desName,
                DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy-MM-dd  HH:mm:ss"),
                SizeFormatUtils.formatByte(File(desPathWithName).length())
            )
        )
        //更新集合
        defaultData = defaultData.takeLast(defaultData.size - 1)
        if (defaultData.isEmpty()) {
            Thread.sleep(1000)
        }
        withMain {
            exportAdapter.setNewData(defaultData)
        }
        //处理下一张图片
        exporting(desPath)
    }

    /**
     * Returns false without creating a file when the input cannot be decoded; otherwise writes a
     * JPEG at the given quality, where the caller passes 50, and use closes the stream.
     */
    private fun compressImage(inputFilePath: String, outputFilePath: String, quality: Int): Boolean {
        val originalBitmap = BitmapFactory.decodeFile(inputFilePath) ?: return false
        val outputFile = File(outputFilePath)
        FileOutputStream(outputFile).use { outputStream ->
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
        }
        return true
    }

    /**
     * 显示删除弹框
     */
    private fun showDeleteDialog(count: Int, callback: () -> Unit) {
        // The dialog cannot be dismissed from outside; only the two buttons close it, and the
        // confirm button dismisses before running the callback.
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.dialog_make_sure_delete) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val dialogBinding = DialogMakeSureDeleteBinding.bind(v)
                dialogBinding.tvTip.text =
                    "确定删除选中的${count}张图片吗？\n删除后不可恢复"
                dialogBinding.ivOk.setOnClickListener {
                    dialog.dismiss()
                    callback.invoke()
                }
                dialogBinding.ivCancel.setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(Color.parseColor("#77000000")).setCancelable(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    /**
     * The feed ad is loaded again on every resume and released in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    companion object {
        /**
         * Static so that start can hand the picked list to the activity before it exists;
         * exporting empties it as it goes.
         */
        private var defaultData: List<YaSuoMediaEntity> = listOf()

        /**
         * Does nothing for a null context. The picker result is converted so dateAddedTime becomes
         * milliseconds for formatting and size becomes a readable string, then the activity is
         * opened.
         */
        fun start(context: Context?) {
            context?.let {
                PictureSelectorUtils.pickerPic(it, false, null, 20, callback = { data ->
                    //选择好照片后调转页面
                    defaultData = data.map { media ->
                        YaSuoMediaEntity(
                            null,
                            "i",
                            media.realPath,
                            "",
                            media.fileName,
                            DateTimeUtils.toDateTime(
                                media.dateAddedTime * 1000, // 转换为毫秒
                                "yyyy-MM-dd  HH:mm:ss"
                            ),
                            SizeFormatUtils.formatByte(media.size),
                        )
                    }
                    it.goActivity(YaSuoTuPianActivity::class.java)
                })
            }
        }
    }

}
