/*
 * Lists the scanned files of a single FileScanType, one row each with icon, name, modified date,
 * size and a selection marker. Tapping a row toggles that file's selection in FileScanUtils and
 * rebinds just that row. updateData swaps in the type's current source list on every resume and
 * after a delete, while notifyDataSetChanged only redraws the data the adapter already has.
 */
package com.example.module_file_handler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.example.module_file_handler.databinding.D1112FragmentFileScanPagerBinding
import com.example.module_file_handler.databinding.D1112ItemFileScanBinding
import com.example.module_file_handler.utils.FileScanUtils
import com.example.module_file_handler.utils.model.FileScanData
import com.example.module_file_handler.utils.model.FileScanType

class FileScanPagerFragment : BaseFragment<BaseViewModel, D1112FragmentFileScanPagerBinding>(
    D1112FragmentFileScanPagerBinding::inflate
) {

    /**
     * Created in initView, so notifyDataSetChanged and updateData must not be called before the
     * view is set up.
     */
    private lateinit var adapter: BindingRvAdapter<FileScanData, D1112ItemFileScanBinding>

    /**
     * The activity assigns this right after constructing the fragment. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: FileScanType

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        adapter = object :
            BindingRvAdapter<FileScanData, D1112ItemFileScanBinding>() {
            override fun onBind(holder: BaseBindingHolder<D1112ItemFileScanBinding>, item: FileScanData) {
                holder.binding.iv.setImageResource(item.type.mapImage())
                holder.binding.tvTitle.text = item.name
                holder.binding.tvDate.text = item.modifiedDateMap
                holder.binding.tvSize.text = item.size
                // The detail icon is hidden and the edit icon is shown, with its selected state
                // mirroring item.isSelected so the row shows whether the file is chosen.
                holder.binding.ivDetail.visibility = View.GONE
                holder.binding.ivEdit.visibility = View.VISIBLE
                holder.binding.ivEdit.isSelected = item.isSelected
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return D1112ItemFileScanBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }.also { adapter ->
            adapter.setOnClickListener2 { _, position ->
                FileScanUtils.toggleSelected(type, position)
                // Only the tapped position is rebound, because the toggle changes that single
                // item.
                adapter.notifyItemChanged(position)
            }
        }
        binding.rv.adapter = adapter
        adapter.setEmptyView(R.layout.item_base_empty)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    fun updateData() {
        // Each type reads its own FileScanUtils list, and ALL uses allSource rather than combining
        // the others here.
        when (type) {
            FileScanType.ALL -> adapter.setNewData(FileScanUtils.allSource)
            FileScanType.PDF -> adapter.setNewData(FileScanUtils.pdfSource)
            FileScanType.PPT -> adapter.setNewData(FileScanUtils.pptSource)
            FileScanType.DOC -> adapter.setNewData(FileScanUtils.docSource)
            FileScanType.XLS -> adapter.setNewData(FileScanUtils.xlsSource)
            FileScanType.TXT -> adapter.setNewData(FileScanUtils.txtSource)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the page in step with the sources when the user comes
        // back to it.
        updateData()
    }


}
