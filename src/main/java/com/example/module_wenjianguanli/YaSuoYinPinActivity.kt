/*
 * Lets the user pick audio files from the device's media store and re-encode each one, one after
 * another, into an mp3 at 128k in a private YaSuo folder. It then lists the saved results, where
 * rows can be played, deleted or copied into the media store. One RecyclerView shows three
 * adapters in turn: the selection list, a pending list that shrinks as each file finishes, and the
 * finished list loaded from the view model under type "a". isSelector is true only until the first
 * confirmed conversion; after that the top button toggles isEditing for the finished list.
 * Conversion and export run inside launchIO blocks, and UI changes go back through withMain.
 */
package com.example.module_wenjianguanli

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MediaPlayManager
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.example.module_file_handler.databinding.DialogMakeSureDeleteBinding
import com.example.module_file_handler.databinding.DialogSaveToBinding
import com.example.module_wenjianguanli.databinding.D1112ActivityYaSuoYinPinBinding
import com.example.module_wenjianguanli.databinding.D1112ItemYaSuoYinPinBinding
import com.example.module_wenjianguanli.model.entity.YaSuoMediaEntity
import com.example.module_wenjianguanli.model.vm.YaSuoMediaViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 音频压缩
 */
class YaSuoYinPinActivity : BaseActivity<YaSuoMediaViewModel, D1112ActivityYaSuoYinPinBinding>(
    D1112ActivityYaSuoYinPinBinding::inflate, YaSuoMediaViewModel::class.java){
    companion object{
        /**
         * With a null context the safe call skips navigation.
         */
        fun start(context: Context?){
            context?.goActivity(YaSuoYinPinActivity::class.java)
        }
    }
    //导出成功后的列表
    lateinit var exportedAdapter: BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoYinPinBinding>
    //导出列表
    lateinit var exportAdapter: BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoYinPinBinding>
    //需要导出的数据列表
    var defaultData: List<YaSuoMediaEntity> = emptyList()
    //导出完成后的数据列表
    var exportedData: List<YaSuoMediaEntity> = emptyList()
    //选择列表适配器
    private lateinit var selectorAdapter: BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoYinPinBinding>
    //用于选择的数据列表
    private var selectorData: List<YaSuoMediaEntity> = emptyList()
    //是否是选择状态
    private var isSelector = true
    //是否处于编辑状态
    private var isEditing = false
    /**
     * 初始化view，与界面相关的逻辑在此进行
     */
    override fun initView() {
        // Setting up a source on the player later only prepares it; this listener is what starts
        // playback once it is ready.
        player.setOnPreparedListener {
            player.play()
        }
        player.setOnCompletionListener {
            // Clearing the index when a clip ends means tapping that row again plays it from the
            // start instead of being treated as a stop.
            playerIndex = -1
        }
        setTopView(binding.titleBar)
        binding.lBottomEvent.visibility = View.GONE
        // The screen starts in selection mode, so the top button first acts as the confirm action.
        binding.tvEdit.text = "确定转换"
        //#region 编辑、取消、确定事件
        binding.tvEdit.setOnClickListener {
            // In selection mode the button confirms the picked files; in every later state it
            // toggles edit mode on the finished list.
            when (isSelector){
                true-> {
                    // With nothing picked, a toast is shown and the screen stays in selection
                    // mode.
                    val audios = selectorData.filter { it.isSelected }
                    if (audios.isEmpty()) showToast("请选择需要转换的音频")
                    else{
                        binding.tvAllOrNot.visibility = View.GONE
                        isSelector = false
                        binding.tvEdit.text = "编辑"
                        // The picked items become the queue that exporting consumes. isSelector is
                        // never set back to true, so the selection list is not shown again in this
                        // activity.
                        defaultData = audios
                        startExport()
                    }
                }
                else -> {
                    isEditing = !isEditing
                    binding.tvAllOrNot.visibility = if (isEditing) View.VISIBLE else  View.GONE
                    if (isEditing){
                        binding.tvAllOrNot.visibility = View.VISIBLE
                        binding.lBottomEvent.visibility = View.VISIBLE
                        binding.tvEdit.text = "取消"
                    }else{
                        binding.tvAllOrNot.visibility = View.GONE
                        binding.lBottomEvent.visibility = View.GONE
                        binding.tvEdit.text = "编辑"
                    }
                    // A full refresh is needed because each finished row reads isEditing in onBind
                    // to choose between the detail icon and the check icon.
                    exportedAdapter.notifyDataSetChanged()
                }
            }
        }
        //#endregion
        //#region 全选、全不选
        binding.tvAllOrNot.setOnClickListener {
            // The same button serves whichever list is active, picked by the current mode.
            val data = if (isSelector) selectorData else exportedData
            // The current label decides the action: "全选" marks every item, any other label clears
            // them all. Example: a label of "全选" with 3 items sets all three, and
            // updateAllOrNotText then switches the label to "全不选".
            val state = (it as TextView).text.toString() == "全选"
            data.forEach { item ->
                item.isSelected = state
            }
            // Before the source list has loaded there is no selection list to refresh.
            if (isSelector){
                if (::selectorAdapter.isInitialized) selectorAdapter.setNewData(data)
            }else{
                exportedAdapter.setNewData(data)
            }
            updateAllOrNotText()
        }
        //#endregion
        //#region 删除
        binding.tvDelete.setOnClickListener {
            // Selected files are removed from disk first; model.delete then returns the remaining
            // type "a" records, which replace exportedData and the list.
            val audios = exportedData.filter { item -> item.isSelected }
            if (audios.isEmpty()) showToast("请选择音频") else showDeleteDialog(audios.size){
                audios.forEach { item-> File(item.path).delete() }
                model.delete("a", audios){ list->
                    exportedData = list
                    exportedAdapter.setNewData(list)
                    updateAllOrNotText()
                }
            }
        }
        //#endregion
        //#region 导出
        binding.tvExport.setOnClickListener {
            // Each selected result is read whole into memory and inserted into the media store
            // under its file name as title, one file after another.
            val audios = exportedData.filter { item-> item.isSelected }
            if (audios.isEmpty()){
                showToast("请选择音频")
                return@setOnClickListener
            }
            showLoading("正在导出音频")
            //io线程
            launchIO {
                //将要导出的文件转成字节数组
                audios.forEach { item->
                    val bytes = File(item.path).readBytes()
                    saveAudioToMediaStore(this@YaSuoYinPinActivity, item.name, bytes)
                }
                // The loading view closes and the saved dialog appears only after every selected
                // file has been written.
                withMain {
                    stopLoading()
                    showExportedDialog()
                }
            }
        }
        //#endregion
        PermissionBuilder(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .onGranted {
                getAudioFiles(this@YaSuoYinPinActivity){list->
                    selectorData = list
                    //初始化选择列表
                    initSelectorAdapter()
                }
            }
            .build(this)
    }
    //#region 更新全选文字
    fun updateAllOrNotText(){
        // "全不选" shows only when every item is selected; an empty list or any unselected item gives
        // "全选". Example: 2 of 3 selected gives "全选".
        val data = if (isSelector) selectorData else exportedData
        if (data.isNotEmpty()){
            binding.tvAllOrNot.text =
                if (data.firstOrNull { !it.isSelected } == null) "全不选" else "全选"
        }else binding.tvAllOrNot.text = "全选"
    }
    //#endregion
    //#region 初始化选择列表
    private fun initSelectorAdapter(){
        // Selection rows hide the detail icon and show the check icon plus the waiting label, with
        // the check state taken from isSelected.
        selectorAdapter = object :BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoYinPinBinding>(){
            override fun onBind(holder: BaseBindingHolder<D1112ItemYaSuoYinPinBinding>, item: YaSuoMediaEntity) {
                with(holder.binding){
                    tvTitle.text = item.name
                    tvDate.text = item.date
                    tvSize.text = item.size
                    ivDetail.visibility = View.GONE
                    ivEdit.visibility = View.VISIBLE
                    tvWait.visibility = View.VISIBLE
                    ivEdit.isSelected = item.isSelected
                }
            }

            override fun getItemBinding(parent: ViewGroup): D1112ItemYaSuoYinPinBinding =
                D1112ItemYaSuoYinPinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // The click flips the flag on the backing list by position and resubmits the whole list,
        // so the check icon and the toggle-all label stay in step.
        selectorAdapter.setOnClickListener2 { item: YaSuoMediaEntity, i: Int ->
            selectorData[i].isSelected = !item.isSelected
            selectorAdapter.setNewData(selectorData)
            updateAllOrNotText()
        }
        binding.rv.adapter = selectorAdapter
        selectorAdapter.setEmptyView(R.layout.item_base_empty)
        selectorAdapter.setNewData(selectorData)
    }//#endregion
    //#region 初始化导出列表
    private fun initExportAdapter(){
        // Pending rows only show name, date, size and the waiting label; this adapter has no click
        // handler.
        exportAdapter = object :BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoYinPinBinding>(){
            override fun onBind(holder: BaseBindingHolder<D1112ItemYaSuoYinPinBinding>, item: YaSuoMediaEntity) {
                with(holder.binding){
                    tvWait.visibility = View.VISIBLE
                    tvTitle.text = item.name
                    tvDate.text = item.date
                    tvSize.text = item.size
                }
            }

            override fun getItemBinding(parent: ViewGroup): D1112ItemYaSuoYinPinBinding =
                D1112ItemYaSuoYinPinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        binding.rv.adapter = exportAdapter
    }
    //#endregion
    //#region 初始化导出完成列表
    private var playerIndex = -1
    private val player = MediaPlayManager()
    private fun initExportedAdapter(){
        exportedAdapter = object :BindingRvAdapter<YaSuoMediaEntity, D1112ItemYaSuoYinPinBinding>(){
            override fun onBind(holder: BaseBindingHolder<D1112ItemYaSuoYinPinBinding>, item: YaSuoMediaEntity) {
                with(holder.binding){
                    tvTitle.text = item.name
                    tvDate.text = item.date
                    tvSize.text = item.size
                    if (isEditing){
                        ivDetail.visibility = View.GONE
                        ivEdit.visibility = View.VISIBLE
                        ivEdit.isSelected = item.isSelected
                    }else{
                        ivDetail.visibility = View.VISIBLE
                        ivEdit.visibility = View.GONE
                    }
                }
            }

            override fun getItemBinding(parent: ViewGroup): D1112ItemYaSuoYinPinBinding =
                D1112ItemYaSuoYinPinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // In edit mode a tap toggles selection. Otherwise playback always stops first: tapping the
        // playing row leaves it stopped, and tapping another row loads that file. Example: tap row
        // 2 to play it, tap row 2 again to stop, then tap row 0 to play that one.
        exportedAdapter.setOnClickListener2 { item, i ->
            if (isEditing){
                exportedData[i].isSelected = !item.isSelected
                exportedAdapter.setNewData(exportedData)
                updateAllOrNotText()
            }else{
                player.stop()
                if (i == playerIndex) playerIndex = -1
                else{
                    playerIndex = i
                    player.setup(item.path)
                }
            }
        }
        binding.rv.adapter = exportedAdapter
        exportedAdapter.setEmptyView(R.layout.item_base_empty)
        // The finished list shows the empty view until getData returns the saved type "a" records.
        model.getData("a"){
            exportedData = it
            exportedAdapter.setNewData(it)
        }
    }
    //#endregion
    //#region onResume
    override fun onResume() {
        super.onResume()
        // The information-flow ad is loaded into adFlow on every resume.
        loadInformationFlowAd(this,binding.adFlow)

    }
    //#endregion
    //#region onDestroy
    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped and the ad released when the screen goes away.
        player.stop()
        destroyInformationFlowAd(this)
    }
    //#endregion
    //#region 开始导出
    private fun startExport(){
        // Converted files go into a YaSuo folder under the app's files directory, created on first
        // use.
        val path = "${filesDir.path}${File.separator}YaSuo"
        val file = File(path)
        if (!file.exists()) file.mkdirs()
        //切换导出列适配器
        initExportAdapter()
        exportAdapter.setNewData(defaultData)
        showLoading("转换中...")
        launchIO { exporting(path) }
    }
    //#endregion
    //#region 导出中
    private suspend fun exporting(basePath: String){
        // An empty queue ends the loop; return leaves without starting another conversion.
        val audio = defaultData.firstOrNull() ?: let {
            withMain {
                //切换至导出列表
                stopLoading()
                initExportedAdapter()
            }
            return
        }
        // A random UUID name keeps each output file distinct; the same name becomes the record's
        // name and later its media store title.
        val filename = "${UUID.randomUUID()}.mp3"
        val outputPath = "$basePath${File.separator}$filename"
        compressAudio(audio.path,outputPath){ isSuccess->
            launchIO {
                // Failed conversions add no record but are still dropped from the queue, so the
                // loop moves on.
                if (isSuccess) model.add(
                    YaSuoMediaEntity(
                        type = "a",
                        path = outputPath,
                        videoPath = "",
                        name = filename,
                        date = DateTimeUtils.toDateTime(System.currentTimeMillis(),"yyyy-MM-dd  HH:mm:ss"),
                        size = SizeFormatUtils.formatByte(File(outputPath).length())
                    )
                )
                // Drops the first element; the queue holds at least one item here because audio
                // came from firstOrNull. Example: size 3 keeps the last 2.
                defaultData = defaultData.takeLast(defaultData.size - 1)
                // A one-second pause happens only after the last file, before the final empty
                // refresh and the switch to the finished list.
                if (defaultData.isEmpty()) Thread.sleep(1000)
                withMain{
                    exportAdapter.setNewData(defaultData)
                }
                // Each step starts the next from inside a new launchIO block in the conversion
                // callback.
                exporting(basePath)
            }
        }
    }
    //#endregion
    // 获取所有音频文件信息
    private fun getAudioFiles(context: Context,callback: (List<YaSuoMediaEntity>) -> Unit){
        // Queries every external audio row with no filter or sort order on Dispatchers.IO, then
        // hands the list to the callback on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val audioList = mutableListOf<YaSuoMediaEntity>()

            val projection = arrayOf(
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_ADDED,    // 文件创建日期（秒）
                MediaStore.Audio.Media._ID
            )

            val selection = null
            val selectionArgs = null
            val sortOrder = null

            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val nameColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                val dateColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
                val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)

                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameColumn)
                    val size = cursor.getLong(sizeColumn)
                    // Media store stores seconds, while the formatter expects milliseconds.
                    // Example: 1,000 s becomes 1,000,000 ms.
                    val dateAdded = cursor.getLong(dateColumn) * 1000 // 转换为毫秒
                    val id = cursor.getLong(idColumn)

                    // The content URI is rebuilt from the row id and resolved to a file path; a
                    // null result becomes an empty string.
                    val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                    val path = FileUtils.uriToPath(context, uri) ?: ""

                    audioList.add(
                        YaSuoMediaEntity(
                            type = "a",
                            path = path,
                            videoPath = "",
                            name = name,
                            date = DateTimeUtils.toDateTime(dateAdded,"yyyy-MM-dd  HH:mm:ss"),
                            size = SizeFormatUtils.formatByte(size)
                        )
                    )
                }
            }

            withContext(Dispatchers.Main) {
                callback(audioList)
            }
        }
    }
    // 保存音频文件
    fun saveAudioToMediaStore(
        context: Context,
        title: String,
        audioBytes: ByteArray
    ) {
        // Only title, mime type and the added time in seconds are set; the stream then writes the
        // bytes.
        val contentValues = ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, title)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)

        // If the insert or the stream returns null, nothing is written and no error reaches the
        // caller.
        uri?.let {
            resolver.openOutputStream(it)?.use { outputStream ->
                outputStream.write(audioBytes)
            }
        }
    }

    // 获取音频时长
    private fun getAudioDuration(context: Context, uri: Uri): Long {
        val mediaPlayer = MediaPlayer()
        // Any failure while setting up or preparing gives 0, and the player is released in every
        // case.
        return try {
            mediaPlayer.setDataSource(context, uri)
            mediaPlayer.prepare()
            mediaPlayer.duration.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            mediaPlayer.release()
        }
    }
    //#region 压缩音频
    private fun compressAudio(inputFilePath: String, outputAudioPath: String,callback: (Boolean)->Unit) {
        // 命令按空白拆分参数，路径含空白时先复制为无空白的临时文件
        val tempInput = if (inputFilePath.any { it.isWhitespace() }) {
            val source = File(inputFilePath)
            // The extension is reduced to letters and digits so the temporary name also has no
            // whitespace.
            val ext = source.extension.filter { it.isLetterOrDigit() }
            val target = File(cacheDir, if (ext.isEmpty()) "${UUID.randomUUID()}" else "${UUID.randomUUID()}.$ext")
            try {
                // If the copy fails, the partial copy is removed, the callback reports false, and
                // no command runs.
                source.copyTo(target, true)
            } catch (e: Exception) {
                e.printStackTrace()
                target.delete()
                callback(false)
                return
            }
        } else null
        // ffmpeg-style arguments: read the input, set the audio bitrate to 128k, drop any video
        // stream, and write to the output path.
        val commandLine = "-i ${tempInput?.path ?: inputFilePath} -b:a 128k -vn $outputAudioPath"
        // Both outcomes delete the temporary copy and call the callback once, which is what lets
        // exporting continue its loop.
        EpEditor.execCmd(commandLine, 0, object : OnEditorListener {
            override fun onSuccess() {
                tempInput?.delete()
               callback(true)
                LoggerUtils.d("转换成功",commandLine)
            }

            override fun onFailure() {
                tempInput?.delete()
                callback(false)
                LoggerUtils.d("转换失败",commandLine)
            }

            override fun onProgress(progress: Float) {
            }
        })
    }
    //#endregion
    //#region 删除提示框
    private fun showDeleteDialog(count: Int,callback: ()->Unit){
        // The callback runs only from the confirm button; outside taps do not close the dialog
        // because it is set as not cancelable.
        CustomDialog.show(object :OnBindView<CustomDialog>(R.layout.dialog_make_sure_delete){
            override fun onBind(dialog: CustomDialog, view: View) {
                val bind = DialogMakeSureDeleteBinding.bind(view)
                with(bind){
                    tvTip.text = "确定删除选中的${count}个音频吗？\n删除后不可恢复"
                    ivOk.setOnClickListener {
                        dialog.dismiss()
                        callback()
                    }
                    ivCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
        }).setMaskColor(Color.parseColor("#77000000"))
            .setCancelable(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }
    //#endregion
    //#region 导出完成提示
    fun showExportedDialog(){
        // Shown after a media store export; only the confirm button closes it.
        CustomDialog.show(object :OnBindView<CustomDialog>(com.example.module_file_handler.R.layout.dialog_save_to){
            override fun onBind(dialog: CustomDialog, view: View) {
                DialogSaveToBinding.bind(view).apply {
                    tvTip.text = "文件已保存至\n\"Music\""
                    ivOk.setOnClickListener { dialog.dismiss() }
                }
            }
        }).setMaskColor(Color.parseColor("#77000000"))
            .setCancelable(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }
    //#endregion
}
