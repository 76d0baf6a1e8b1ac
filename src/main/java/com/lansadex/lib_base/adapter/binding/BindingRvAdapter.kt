/*
 * Keeps its items in data and inflates one VB per row, with the empty view held in a PlainHolder.
 * Rows are created through getItemBinding, which calls VB's static inflate by reflection. They are
 * then bound through both onBind overloads, so a subclass may override either one. Every method
 * that changes data ends with notifyDataSetChanged. isShowingEmpty ties the row count, the view
 * type and the holder type together.
 */
package com.lansadex.lib_base.adapter.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import java.lang.reflect.ParameterizedType

/**
 * One row per item, bound through VB. A layout set with setEmptyView is shown as the only row while
 * the list is empty.
 */
@SuppressLint("NotifyDataSetChanged")
open class BindingRvAdapter<T, VB : ViewBinding>(
    private val bindingClass: Class<VB>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Edits made directly to this list show only after a notify call.
     */
    val data: MutableList<T> = mutableListOf()

    /**
     * 0 means no empty view; an empty list then shows no rows.
     */
    private var emptyLayoutId = 0
    private var emptyBinder: ((View) -> Unit)? = null
    /**
     * A click calls both listeners: the first gets the item, the second gets the item and its
     * position.
     */
    private var clickListener: OnItemClickListener<T>? = null
    private var clickListener2: ((item: T, position: Int) -> Unit)? = null

    /**
     * Subclasses that don't override this get VB from the bindingClass given, or else from their
     * own type argument, through its static inflate(LayoutInflater, ViewGroup, boolean).
     */
    open fun getItemBinding(parent: ViewGroup): ViewBinding {
        val clazz = bindingClass ?: findBindingClass()
        // Looks up the inflate(LayoutInflater, ViewGroup, boolean) overload that generated
        // bindings have; a class without it throws NoSuchMethodException.
        val inflate = clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // The receiver is null because the method is static; false leaves attaching the row to
        // RecyclerView.
        return inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
    }

    private fun findBindingClass(): Class<*> {
        var clazz: Class<*>? = javaClass
        // Walks up from the runtime class, so a subclass of a subclass is found too. For class X :
        // BindingRvAdapter<Item, FooBinding>(), Item is skipped and FooBinding returned; type
        // variables are not Class objects, so they are passed over.
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                }
            }
            clazz = clazz.superclass
        }
        // This is reached when no superclass names a concrete binding class, such as a plain
        // BindingRvAdapter<T, VB>() created without bindingClass.
        throw IllegalStateException("No ViewBinding type argument on ${javaClass.name}")
    }

    open fun onBind(holder: BaseBindingHolder<VB>, item: T) {}

    open fun onBind(binding: VB, item: T, position: Int) {}

    fun setNewData(list: List<T>) {
        // The list is copied first, so passing data itself is not emptied by the clear below.
        val newData = list.toList()
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun removeData(position: Int) {
        // removeAt throws IndexOutOfBoundsException for a position outside data.
        data.removeAt(position)
        notifyDataSetChanged()
    }

    fun removeData(item: T) {
        // Removes the first equal item, or nothing if none matches.
        data.remove(item)
        notifyDataSetChanged()
    }

    fun setEmptyView(layoutId: Int) {
        emptyLayoutId = layoutId
        notifyDataSetChanged()
    }

    /**
     * Runs on the empty view each time it is shown.
     */
    fun bindEmpty(block: (View) -> Unit) {
        emptyBinder = block
    }

    fun setOnClickListener(listener: OnItemClickListener<T>) {
        clickListener = listener
    }

    fun setOnClickListener2(listener: (item: T, position: Int) -> Unit) {
        clickListener2 = listener
    }

    /**
     * Both conditions must hold; an empty list with no empty layout shows nothing.
     */
    protected fun isShowingEmpty(): Boolean = data.isEmpty() && emptyLayoutId != 0

    /**
     * Empty data with an empty layout gives 1 row; 5 items give 5.
     */
    override fun getItemCount(): Int = if (isShowingEmpty()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (isShowingEmpty()) TYPE_EMPTY else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_EMPTY) {
            return PlainHolder(LayoutInflater.from(parent.context).inflate(emptyLayoutId, parent, false))
        }
        @Suppress("UNCHECKED_CAST")
        return BaseBindingHolder(getItemBinding(parent) as VB)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only rows without a binding, such as the empty view, arrive here; the footer adapter
        // handles its own rows before calling this.
        if (holder !is BaseBindingHolder<*>) {
            emptyBinder?.invoke(holder.itemView)
            return
        }
        @Suppress("UNCHECKED_CAST")
        holder as BaseBindingHolder<VB>
        val item = data[position]
        onBind(holder, item)
        // Both overloads run in this order for every row; their defaults do nothing.
        onBind(holder.binding, item, position)
        holder.itemView.setOnClickListener {
            // The position is read at click time, as rows may have moved since binding.
            val current = holder.bindingAdapterPosition
            // A row removed since binding reports NO_POSITION (-1), which fails this check, so no
            // listener is handed a stale item.
            if (current in data.indices) {
                clickListener?.onItemClick(data[current])
                clickListener2?.invoke(data[current], current)
            }
        }
    }

    /**
     * Holds the empty view and other rows that have no binding.
     */
    protected class PlainHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * View types: a row with a binding, the empty view, and the footer row used by
         * BindingMultiTypeRvAdapter.
         */
        const val TYPE_ITEM = 0
        const val TYPE_EMPTY = 1
        const val TYPE_FOOTER = 2
    }
}
