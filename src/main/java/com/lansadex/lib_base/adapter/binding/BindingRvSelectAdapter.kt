package com.lansadex.lib_base.adapter.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * BindingRvAdapter with one selected row; that row's view (and through it its children) is
 * marked selected, so selector drawables and colours show it.
 */
open class BindingRvSelectAdapter<T, VB : ViewBinding>(
    bindingClass: Class<VB>? = null
) : BindingRvAdapter<T, VB>(bindingClass) {

    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1

    fun setSelectItem(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0) notifyItemChanged(old)
        // Only the old row and the new row are rebound, not the whole list.
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set on every bind, so a recycled row never keeps an old selection.
        holder.itemView.isSelected = position == selectedPosition
    }
}
