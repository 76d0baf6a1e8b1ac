/*
 * Scans external storage for document files, caches them by type and acts on the user's selection
 * by deleting them, packing them into a zip archive, or unpacking an archive. init clears the six
 * cached lists, fills them through a recursive scan on the IO dispatcher, then calls back on the
 * main thread. After that, pages read the lists and flip isSelected through toggleSelected or
 * toggleAllOrNot. delete and the public zip work only on the selected items of the list picked by
 * type, and they confirm or report through DialogX dialogs. unzip does not touch the caches and
 * reports success or failure through its callback on the main thread.
 */
package com.example.module_file_handler.utils

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Environment
import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.example.module_file_handler.R
import com.example.module_file_handler.databinding.DialogMakeSureDeleteBinding
import com.example.module_file_handler.databinding.DialogSaveToBinding
import com.example.module_file_handler.utils.model.FileScanData
import com.example.module_file_handler.utils.model.FileScanType
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * description:文件扫描工具
 */
object FileScanUtils {

    // 数据缓存
    var allSource: MutableList<FileScanData> = mutableListOf()
    /**
     * Each per-type list holds the same objects that allSource holds, in scan order. The lists
     * stay empty until a granted init scan fills them.
     */
    var pdfSource: MutableList<FileScanData> = mutableListOf()
    var pptSource: MutableList<FileScanData> = mutableListOf()
    var docSource: MutableList<FileScanData> = mutableListOf()
    var xlsSource: MutableList<FileScanData> = mutableListOf()
    var txtSource: MutableList<FileScanData> = mutableListOf()

    // 忽略全部选项的其他类型集合
    private var ignoreAllType: List<FileScanType> = FileScanType.entries.filter { it != FileScanType.ALL }


    /**
     * With a null context nothing happens and the callback never runs. Each granted scan starts
     * from empty cached lists.
     */
    fun init(context: Context?, lifecycle: LifecycleCoroutineScope, callback: () -> Unit) {
        // 判断是否有权限访问
        context?.let {
            // Only an onGranted branch is set here, so callback runs only after the permission is
            // granted and the scan has finished.
            PermissionBuilder(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .onGranted {
                    // The wait dialog is shown before the coroutine starts, so it is already up
                    // for the whole scan.
                    WaitDialog.show("正在扫描")
                    lifecycle.launch(Dispatchers.IO) {
                        // 扫描
                        val baseDir: File = Environment.getExternalStorageDirectory()
                        // The lists are cleared in place, so a rescan does not pile up duplicates,
                        // and any reference held elsewhere sees the new contents.
                        listOf(allSource, pdfSource, pptSource, docSource, xlsSource, txtSource).forEach { it.clear() }
                        scanFiles(baseDir)
                        WaitDialog.dismiss()

                        // The scan ran on IO, so the callback is moved to the main thread, where a
                        // page can refresh its views.
                        withContext(Dispatchers.Main) {
                            callback.invoke()
                        }
                    }
                }.build(it)
        }
    }

    // 点击按钮处理选中逻辑，点击后切换布尔值
    fun toggleSelected(type: FileScanType, position: Int) {
        // position must be in 0 until the chosen list's size, or an IndexOutOfBoundsException is
        // thrown. Because items are shared, a flip on a per-type page also shows in allSource.
        when (type) {
            FileScanType.ALL -> {
                allSource[position].isSelected = !allSource[position].isSelected
            }

            FileScanType.PDF -> {
                pdfSource[position].isSelected = !pdfSource[position].isSelected
            }

            FileScanType.PPT -> {
                pptSource[position].isSelected = !pptSource[position].isSelected
            }

            FileScanType.DOC -> {
                docSource[position].isSelected = !docSource[position].isSelected
            }

            FileScanType.XLS -> {
                xlsSource[position].isSelected = !xlsSource[position].isSelected
            }

            FileScanType.TXT -> {
                txtSource[position].isSelected = !txtSource[position].isSelected
            }
        }
    }

    // 递归扫描文件
    private fun scanFiles(directory: File) {
        // listFiles returns null for a folder it cannot list, and the ?. then skips that folder
        // without failing the scan.
        if (!directory.isDirectory) return
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                scanFiles(file)
            } else if (file.isFile) {
                // The extension is the text after the last dot, so "report.final.pdf" gives "pdf".
                // A name with no dot gives the whole name, because split always returns at least
                // one element, so the ?: branch is never taken.
                val fileTypeString = file.name.split(".").lastOrNull() ?: ""
                // A file whose extension is not in ALL's list is skipped entirely. The match is an
                // exact string lookup through contains.
                if (FileScanType.ALL.mapTypeString().contains(fileTypeString)) {
                    val tempData = FileScanData(
                        file.absolutePath,
                        file.name,
                        SizeFormatUtils.formatByte(file.length()),
                        file.lastModified(),
                        DateTimeUtils.toDateTime(file.lastModified(), "yyyy-MM-dd  HH:mm:ss"),
                        type = FileScanType.ALL,
                    )
                    // The types other than ALL are tried in declaration order. Each match sets
                    // type and adds the object to that type's list. If an extension matched two
                    // types, the item would go into both lists and keep the later type. If nothing
                    // matches, type stays ALL.
                    ignoreAllType.forEach {
                        if (it.mapTypeString().contains(fileTypeString)) {
                            // One FileScanData object is shared by allSource and its per-type
                            // list. Toggling isSelected in either list is seen in both, and delete
                            // drops a deleted file from every list.
                            tempData.type = it
                            // 根据文件类型添加到对应列表中
                            when (it) {
                                FileScanType.ALL -> return@forEach
                                FileScanType.PDF -> pdfSource.add(tempData)
                                FileScanType.PPT -> pptSource.add(tempData)
                                FileScanType.DOC -> docSource.add(tempData)
                                FileScanType.XLS -> xlsSource.add(tempData)
                                FileScanType.TXT -> txtSource.add(tempData)
                            }
                        }
                    }
                    // Every accepted file goes into allSource exactly once, after the per-type
                    // pass.
                    allSource.add(tempData)
                }
            }
        }
    }

    fun isAllSelected(type: FileScanType): Boolean {
        val targetSource = when (type) {
            FileScanType.ALL -> allSource
            FileScanType.PDF -> pdfSource
            FileScanType.PPT -> pptSource
            FileScanType.DOC -> docSource
            FileScanType.XLS -> xlsSource
            FileScanType.TXT -> txtSource
        }
        // An empty list reports false, so a select-all control shows as off when there is nothing
        // to select.
        if (targetSource.isEmpty()) return false
        return targetSource.all { it.isSelected }
    }

    fun toggleAllOrNot(type: FileScanType) {
        // The new value is the inverse of "all selected". With 3 items and 2 selected, this gives
        // true and all 3 become selected. Pressing again with all 3 selected sets all of them to
        // false.
        val newSelectedValue = !isAllSelected(type)
        when (type) {
            FileScanType.ALL -> allSource.forEach { it.isSelected = newSelectedValue }
            FileScanType.PDF -> pdfSource.forEach { it.isSelected = newSelectedValue }
            FileScanType.PPT -> pptSource.forEach { it.isSelected = newSelectedValue }
            FileScanType.DOC -> docSource.forEach { it.isSelected = newSelectedValue }
            FileScanType.XLS -> xlsSource.forEach { it.isSelected = newSelectedValue }
            FileScanType.TXT -> txtSource.forEach { it.isSelected = newSelectedValue }
        }
    }

    fun delete(type: FileScanType, callback: () -> Unit) {
        val targetSource = when (type) {
            FileScanType.ALL -> allSource
            FileScanType.PDF -> pdfSource
            FileScanType.PPT -> pptSource
            FileScanType.DOC -> docSource
            FileScanType.XLS -> xlsSource
            FileScanType.TXT -> txtSource
        }
        // Only the list picked by type is read. Selected items in other lists are not part of this
        // deletion.
        val selectedFiles = targetSource.filter { it.isSelected }
        if (selectedFiles.isEmpty()) {
            ToastUtils.showShort("请选择文档")
            return
        }

        // Files are removed and the caches updated only when the user taps OK. The dialog shows
        // the number of selected items as the count.
        showDeleteDialog(selectedFiles.size) {
            // 删除本地文件; a file that could not be removed stays in the lists, and so does
            // a selection made on another page.
            val deletedFiles = selectedFiles.filter { File(it.path).delete() }

            // 缓存数据删除
            allSource.removeAll(deletedFiles)
            // Deleted items are removed from every list, not just the target, because the same
            // objects sit in allSource and in a per-type list. removeAll does nothing on a list
            // that does not hold them.
            pdfSource.removeAll(deletedFiles)
            pptSource.removeAll(deletedFiles)
            docSource.removeAll(deletedFiles)
            xlsSource.removeAll(deletedFiles)
            txtSource.removeAll(deletedFiles)

            // 数据刷新
            callback()
        }
    }

    fun zip(type: FileScanType, lifecycle: LifecycleCoroutineScope) {
        val targetSource = when (type) {
            FileScanType.ALL -> allSource
            FileScanType.PDF -> pdfSource
            FileScanType.PPT -> pptSource
            FileScanType.DOC -> docSource
            FileScanType.XLS -> xlsSource
            FileScanType.TXT -> txtSource
        }
        val selectedFiles = targetSource.filter { it.isSelected }
        if (selectedFiles.isEmpty()) {
            ToastUtils.showShort("请选择文档")
            return
        }
        // The wait dialog opens on the caller's thread. It is closed by the success callback below
        // or by the catch block in the private zip.
        WaitDialog.show("正在压缩")
        zip(selectedFiles.map { File(it.path) }, lifecycle) {
            WaitDialog.dismiss()
            showZipDialog()
        }
    }

    private fun showZipDialog() {
        // The tip text is a fixed string built from the Documents folder name and the app name. It
        // is not read from the folder that the private zip writes to.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_save_to) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val binding = v?.let { DialogSaveToBinding.bind(it) }
                binding?.tvTip?.text =
                    "文件已保存至${'\n'}\"/${Environment.DIRECTORY_DOCUMENTS}/${AppUtils.getAppName()}\""
                // The dialog is not cancelable, so this button is the only way to close it.
                binding?.ivOk?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        })
            .setMaskColor(Color.parseColor("#77000000"))
            .setCancelable(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    private fun showDeleteDialog(count: Int, callback: () -> Unit) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_make_sure_delete) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val binding = v?.let { DialogMakeSureDeleteBinding.bind(it) }
                binding?.tvTip?.text =
                    "确定删除选中的${count}个文档吗？${'\n'}删除后不可恢复"
                // OK closes the dialog first and then runs the deletion. Cancel only closes it, so
                // callback never runs.
                binding?.ivOk?.setOnClickListener {
                    dialog?.dismiss()
                    callback.invoke()
                }
                binding?.ivCancel?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        })
            .setMaskColor(Color.parseColor("#77000000"))
            .setCancelable(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    // 压缩文件的方法
    private fun zip(
        files: List<File>,
        lifecycle: LifecycleCoroutineScope,
        callback: () -> Unit
    ) {
        lifecycle.launch(Dispatchers.IO) {
            // The archive goes in FileUtils.getDocumentFile() and is named from the current time
            // to the second, plus ".zip".
            val zipFile = File(
                FileUtils.getDocumentFile(),
                "${DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyyMMddHHmmss")}.zip"
            )
            try {
                ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zipOut ->
                    val buffer = ByteArray(1024)
                    files.forEach { file ->
                        val zipEntry = ZipEntry(file.name)
                        // Each entry is named by the file's bare name, so the archive does not
                        // keep folder structure.
                        zipOut.putNextEntry(zipEntry)
                        FileInputStream(file).use { fis ->
                            var len: Int
                            // read returns -1 at the end of the file, which ends the loop. Data is
                            // copied in 1024-byte chunks, so a 2500-byte file goes out as 1024,
                            // 1024 and 452 bytes.
                            while (fis.read(buffer).also { len = it } > 0) {
                                zipOut.write(buffer, 0, len)
                            }
                        }
                        zipOut.closeEntry()
                    }
                }
            } catch (e: Exception) {
                // Two files of one name, or one that can't be read: no archive is left behind.
                zipFile.delete()
                // The wait dialog is closed here because the success callback, which would close
                // it, is skipped on failure.
                withContext(Dispatchers.Main) {
                    WaitDialog.dismiss()
                    ToastUtils.showShort("压缩失败")
                }
                return@launch
            }
            // callback runs only after use has closed the stream, so the archive is complete by
            // the time the save dialog appears.
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    fun unzip(
        zipFile: File,
        baseDirectory: File,
        lifecycle: LifecycleCoroutineScope,
        callback: (Boolean) -> Unit
    ) {
        lifecycle.launch(Dispatchers.IO) {
            // Entries go into a folder named after the archive: "docs.zip" in baseDirectory
            // extracts to baseDirectory/docs. The mkdirs result is not checked. If the folder is
            // missing, the first write throws and callback gets false.
            val outputDirectory = File(baseDirectory, zipFile.nameWithoutExtension)
            if (!outputDirectory.exists()) {
                outputDirectory.mkdirs()
            }
            try {
                ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zipIn ->
                    var zipEntry: ZipEntry? = zipIn.nextEntry
                    val buffer = ByteArray(1024)
                    // The trailing separator keeps a sibling folder such as "docs2" from passing
                    // the prefix test meant for "docs".
                    val outputPrefix = outputDirectory.canonicalPath + File.separator
                    while (zipEntry != null) {
                        // 跳过解压路径落在输出目录之外的条目
                        if (!File(outputDirectory, zipEntry.name).canonicalPath.startsWith(outputPrefix)) {
                            // An entry such as "../x.txt" resolves outside the output folder and
                            // is skipped. The next entry must be read before continue, or the loop
                            // would keep testing the same entry.
                            zipEntry = zipIn.nextEntry
                            continue
                        }
                        if (zipEntry.isDirectory) {
                            val dir = File(outputDirectory, zipEntry.name)
                            dir.mkdirs()
                        } else {
                            val newFile = File(outputDirectory, zipEntry.name)
                            newFile.parentFile?.mkdirs()
                            FileOutputStream(newFile).use { fos ->
                                var len: Int
                                // zipIn.read returns only the current entry's bytes and gives -1
                                // at that entry's end.
                                while (zipIn.read(buffer).also { len = it } > 0) {
                                    fos.write(buffer, 0, len)
                                }
                            }
                        }
                        zipEntry = zipIn.nextEntry
                    }
                    zipIn.closeEntry()
                    // Success is reported from inside use, after every entry has been read.
                    withContext(Dispatchers.Main) {
                        callback(true)
                    }
                }
            } catch (e: Exception) {
                // Any exception reports false. Files already extracted before the failure stay on
                // disk.
                withContext(Dispatchers.Main) {
                    callback(false)
                }
            }
        }
    }

}
