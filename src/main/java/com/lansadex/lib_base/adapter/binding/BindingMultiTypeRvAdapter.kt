/*
 * Extends BindingRvAdapter with a footer row after the items. The footer is inflated from a plain
 * layout id and bound only with a click listener. The footer is counted and typed here, and every
 * other position and type goes to the parent, so positions below data.size still index data
 * directly.
 */
package com.lansadex.lib_base.adapter.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * BindingRvAdapter with an optional footer cell after the items (left out while the empty view
 * shows).
 */
open class BindingMultiTypeRvAdapter<T, VB : ViewBinding>(
    bindingClass: Class<VB>? = null
) : BindingRvAdapter<T, VB>(bindingClass) {

    /**
     * 0 means no footer.
     */
    private var footerLayoutId = 0
    private var footerClickListener: (() -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setFooterView(layoutId: Int) {
        footerLayoutId = layoutId
        notifyDataSetChanged()
    }

    fun setFooterClickListener(listener: () -> Unit) {
        footerClickListener = listener
    }

    private fun hasFooter(): Boolean = footerLayoutId != 0 && !isShowingEmpty()

    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter()) 1 else 0

    /**
     * Example: 3 items plus a footer give itemCount 4, and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int =
        if (hasFooter() && position == itemCount - 1) TYPE_FOOTER else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            return PlainHolder(LayoutInflater.from(parent.context).inflate(footerLayoutId, parent, false))
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The listener is read at click time, so one set after binding still fires.
            holder.itemView.setOnClickListener { footerClickListener?.invoke() }
            return
        }
        super.onBindViewHolder(holder, position)
    }
}
