/*
 * Lists every .zip file found under external storage, newest first, and unzips a tapped one after
 * the user confirms. On each resume the fragment requests the all-files storage permission. Its
 * grant callback runs updateData, which walks the storage tree on an IO coroutine through
 * searchZipFiles and hands the sorted list to the adapter on the main thread. Tapping a row opens
 * showUnzipDialog, whose confirm button starts FileScanUtils.unzip and reports its boolean result
 * as a toast.
 */
package com.example.module_file_handler

import android.graphics.Color
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.blankj.utilcode.util.AppUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.example.module_file_handler.databinding.D1112FragmentFileUnzipBinding
import com.example.module_file_handler.databinding.D1112ItemFileUnzipBinding
import com.example.module_file_handler.databinding.DialogMakeSureDeleteBinding
import com.example.module_file_handler.utils.FileScanUtils
import com.example.module_file_handler.utils.model.FileScanData
import com.example.module_file_handler.utils.model.FileScanType
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.io.File

class FileUnzipFragment : BaseFragment<BaseViewModel, D1112FragmentFileUnzipBinding>(D1112FragmentFileUnzipBinding::inflate) {

    /**
     * Lateinit and assigned only in initAdapter, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BindingRvAdapter<FileScanData, D1112ItemFileUnzipBinding>

    override fun initView() {
        setTopView(binding.ivTitle)
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The scan runs only from the onGranted callback, so without the permission the list keeps
        // whatever it showed before.
        PermissionBuilder("android.permission.MANAGE_EXTERNAL_STORAGE").onGranted { updateData() }.build(this)
        loadInformationFlowAd(binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    private fun updateData() {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        showLoading("正在扫描")
        launchIO {
            // Every resume starts a full rescan into a list of its own, so two scans that overlap
            // never fill the same list.
            val data = arrayListOf<FileScanData>()
            externalStorageDirectory.searchZipFiles(data)
            // Sorts on the raw millisecond value, not the formatted string, so 1700000000000 comes
            // before 1600000000000; lists of zero or one item skip the sort.
            if (data.size > 1) data.sortByDescending { it.modifiedDate }
            // The loading dialog and the adapter are touched only on the main thread, after the
            // whole tree has been walked.
            withMain {
                stopLoading()
                adapter.setNewData(data)
            }
        }
    }

    // Recursively collects the .zip files below this directory into data.
    private fun File.searchZipFiles(data: MutableList<FileScanData>) {
        // A null from listFiles (unreadable directory or I/O error) ends this branch silently
        // instead of failing the scan.
        if (!this.isDirectory) return
        for (file in this.listFiles() ?: return) {
            // The suffix match is case sensitive, so "A.ZIP" is skipped; a directory named "x.zip"
            // fails isFile and is searched instead.
            if (file.isFile && file.name.endsWith(".zip")) {
                // Keeps both raw millis, for sorting, and a formatted string, for display; the
                // type is always ALL here.
                data.add(
                    FileScanData(
                        file.absolutePath,
                        file.name,
                        SizeFormatUtils.formatByte(file.length()),
                        file.lastModified(),
                        DateTimeUtils.toDateTime(file.lastModified(), "yyyy-MM-dd  HH:mm:ss"),
                        FileScanType.ALL
                    )
                )
            } else if (file.isDirectory) {
                file.searchZipFiles(data)
            }
        }
    }

    private fun initAdapter() {
        adapter = object : BindingRvAdapter<FileScanData, D1112ItemFileUnzipBinding>() {
            override fun onBind(holder: BaseBindingHolder<D1112ItemFileUnzipBinding>, item: FileScanData) {
                holder.binding.tvName.text = item.name
                holder.binding.tvDate.text = item.modifiedDateMap
                holder.binding.tvFileSize.text = item.size
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return D1112ItemFileUnzipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }.apply {
            // The empty view appears when a scan finds no zip files.
            setEmptyView(R.layout.item_base_empty)
            setOnClickListener(OnItemClickListener<FileScanData> { item ->
                showUnzipDialog {
                    WaitDialog.show("正在解压")
                    // Passing lifecycleScope lets the unzip work be cancelled along with the
                    // fragment; the callback receives true on success.
                    FileScanUtils.unzip(
                        File(item.path),
                        FileUtils.getDocumentFile(),
                        lifecycleScope,
                    ) {
                        // The wait dialog closes before the toast whatever the outcome.
                        WaitDialog.dismiss()
                        showToast(
                            if (it) "解压成功" else "解压失败，请选择其他文件"
                        )
                    }
                }
            })
            // Attached inside apply, so the RecyclerView has its adapter before any scan result
            // arrives.
            binding.rv.adapter = this
        }
    }

    private fun showUnzipDialog(callback: () -> Unit) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_make_sure_delete) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val dialogBinding = DialogMakeSureDeleteBinding.bind(v)
                // Reuses the delete-confirmation layout and only swaps its texts.
                dialogBinding.tvTitle.text = "确定解压选中的文档吗？"
                // This path is only a label; the real destination is whatever
                // FileUtils.getDocumentFile returns.
                dialogBinding.tvTip.text = "文件将保存至\n\"/${Environment.DIRECTORY_DOCUMENTS}/${AppUtils.getAppName()}\""
                dialogBinding.ivOk.setOnClickListener {
                    // Dismissing first keeps the confirmation dialog from staying open under the
                    // wait dialog.
                    dialog.dismiss()
                    callback()
                }
                dialogBinding.ivCancel.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }).setMaskColor(Color.parseColor("#77000000"))
            .setCancelable(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }
}
