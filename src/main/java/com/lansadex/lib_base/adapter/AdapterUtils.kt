/*
 * Builds adapters from lambdas, so callers need not write a subclass. It offers three RecyclerView
 * adapters whose onBind forwards to the given block, and a ViewPager2 adapter over a list of
 * fragments. The reified VB becomes the Class passed to each adapter's constructor, so
 * BindingRvAdapter inflates rows without searching type arguments. The blocks are crossinline
 * because each one is called from inside an object's method.
 */
package com.lansadex.lib_base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingMultiTypeRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter

object AdapterUtils {

    /**
     * The block runs with the adapter as receiver, so it can call notifyItemChanged and the like.
     */
    inline fun <T, reified VB : ViewBinding> createMultiTypeRvAdapter(
        crossinline block: BindingMultiTypeRvAdapter<T, VB>.(holder: BaseBindingHolder<VB>, item: T) -> Unit
    ): BindingMultiTypeRvAdapter<T, VB> = object : BindingMultiTypeRvAdapter<T, VB>(VB::class.java) {
        override fun onBind(holder: BaseBindingHolder<VB>, item: T) {
            this.block(holder, item)
        }
    }

    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        crossinline block: (binding: VB, item: T) -> Unit
    ): BindingRvAdapter<T, VB> = object : BindingRvAdapter<T, VB>(VB::class.java) {
        // The position is received but not passed on; createBindingSelectAdapter hands it to its
        // block.
        override fun onBind(binding: VB, item: T, position: Int) {
            block(binding, item)
        }
    }

    inline fun <T, reified VB : ViewBinding> createBindingSelectAdapter(
        crossinline block: (binding: VB, item: T, position: Int) -> Unit
    ): BindingRvSelectAdapter<T, VB> = object : BindingRvSelectAdapter<T, VB>(VB::class.java) {
        override fun onBind(binding: VB, item: T, position: Int) {
            block(binding, item, position)
        }
    }

    fun createViewPagerListAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        fragments: List<Fragment>
    ): FragmentStateAdapter = object : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int = fragments.size

        // The list is read on every call, so the count follows its current size. Each position
        // returns the very Fragment instance that was passed in.
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
