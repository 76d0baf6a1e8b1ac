/*
 * Builds a tabbed file-scan screen. Once FileScanUtils.init calls back, it creates one
 * FileScanPagerFragment per FileScanType, puts them in a view pager and labels the tabs. The
 * select-all, delete and zip buttons act on the type of the page currently shown by calling into
 * FileScanUtils, which holds the selection state per type. The activity then only asks the page to
 * redraw or reload and keeps the select-all label in step. The information-flow ad is loaded on
 * each resume and released with the tab listener on destroy.
 */
package com.example.module_file_handler

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.example.module_file_handler.databinding.D1112ActivityFileScanBinding
import com.example.module_file_handler.utils.FileScanUtils
import com.example.module_file_handler.utils.model.FileScanType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class FileScanActivity : BaseActivity<BaseViewModel, D1112ActivityFileScanBinding>(
    D1112ActivityFileScanBinding::inflate
), TabLayout.OnTabSelectedListener {

    private lateinit var fragments: List<FileScanPagerFragment>


    override fun initView() {
        setTopView(binding.titleBar)

        // The pager and tabs are built only inside this callback; until it runs, fragments is
        // uninitialized and the buttons below do nothing.
        FileScanUtils.init(this, lifecycleScope) {
            // ALL gets a fixed label and every other tab shows its enum name, e.g. PDF. Both lists
            // come from entries in the same order, so a tab position indexes both typeNames and
            // fragments.
            val typeNames = FileScanType.entries.map { type ->
                if (type == FileScanType.ALL) "所有" else type.name
            }
            fragments = FileScanType.entries.map { type ->
                FileScanPagerFragment().also { it.type = type }
            }
            // Setting the limit to the number of types keeps every page alive, so switching tabs
            // does not recreate fragments or lose their adapters.
            binding.viewPager.offscreenPageLimit = FileScanType.entries.size
            binding.viewPager.adapter = AdapterUtils.createViewPagerListAdapter(
                supportFragmentManager,
                lifecycle,
                fragments
            )
            TabLayoutMediator(
                binding.tab,
                binding.viewPager
            ) { tab, position ->
                tab.text = typeNames[position]
            }.attach()
        }

        binding.tab.addOnTabSelectedListener(this)

        binding.tvAllOrNot.setOnClickListener { view ->
            if (!::fragments.isInitialized) return@setOnClickListener
            val tv = view as TextView
            val fragment = fragments[binding.viewPager.currentItem]
            // The toggle runs first, so the label below reflects the new state: "全不选" when every
            // file of this type is now selected, otherwise "全选".
            FileScanUtils.toggleAllOrNot(fragment.type)
            fragment.notifyDataSetChanged()
            tv.text = if (FileScanUtils.isAllSelected(fragment.type)) "全不选" else "全选"
        }

        binding.tvDelete.setOnClickListener { view ->
            val tv = view as TextView
            val fragment = fragments[binding.viewPager.currentItem]
            FileScanUtils.delete(fragment.type) {
                fragment.notifyDataSetChanged()
                tv.text = if (FileScanUtils.isAllSelected(fragment.type)) "全不选" else "全选"
            }
        }

        // Replaces the delete listener set above; this one reloads the page data.
        binding.tvDelete.setOnClickListener {
            if (!::fragments.isInitialized) return@setOnClickListener
            val fragment = fragments[binding.viewPager.currentItem]
            FileScanUtils.delete(fragment.type) {
                // updateData re-reads the type's source list, so deleted files drop out of the
                // page instead of only being redrawn.
                fragment.updateData()
                binding.tvAllOrNot.text = if (FileScanUtils.isAllSelected(fragment.type)) "全不选" else "全选"
            }
        }

        binding.tvZip.setOnClickListener {
            if (!::fragments.isInitialized) return@setOnClickListener
            val fragment = fragments[binding.viewPager.currentItem]
            // Zipping is handed the activity's lifecycle scope along with the current page's type.
            FileScanUtils.zip(fragment.type, lifecycleScope)
        }
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the addOnTabSelectedListener call made in initView.
        binding.tab.removeOnTabSelectedListener(this)
        destroyInformationFlowAd(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Selection is tracked per type, so the select-all label is recomputed for the newly shown
        // page.
        val fragment = fragments[tab.position]
        binding.tvAllOrNot.text = if (FileScanUtils.isAllSelected(fragment.type)) "全不选" else "全选"
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
