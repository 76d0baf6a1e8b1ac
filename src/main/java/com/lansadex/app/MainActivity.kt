package com.lansadex.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.example.module_file_handler.FileUnzipFragment
import com.example.module_wenjianguanli.HomeWenJianGuanLiFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.module_password.ui.PasswordFragment
import com.lansadex.module_rijixilie2.DiaryFragment

/** The start: the four home screens as tabs. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = AdapterUtils.createViewPagerListAdapter(
            supportFragmentManager, lifecycle,
            listOf(PasswordFragment(), DiaryFragment(), HomeWenJianGuanLiFragment(), FileUnzipFragment())
        )
        // Each page keeps its state (the password check, the lists) while another tab is shown.
        pager.offscreenPageLimit = 3
        val titles = listOf(R.string.main_tab_password, R.string.main_tab_diary, R.string.main_tab_file, R.string.main_tab_unzip)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}
