/*
 * Builds the home screen from three parts. A ViewPager2 shows four fragment instances through
 * AdapterUtils, a TabLayout follows the pager through TabLayoutMediator, and two click handlers
 * open other screens.
 */
package com.lansadex.app

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalroto.module_video.ui.PidVideoActivity2
import com.example.module_file_handler.FileUnzipFragment
import com.example.module_wenjianguanli.HomeWenJianGuanLiFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_password.ui.PasswordFragment
import com.lansadex.module_password.ui.PasswordSettingActivity
import com.lansadex.module_rijixilie2.DiaryFragment

/** The start: the four home screens as tabs, and entries to the password settings and the videos. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        // The fragments are created once here, and the adapter returns the same instance for each
        // position.
        pager.adapter = AdapterUtils.createViewPagerListAdapter(
            supportFragmentManager, lifecycle,
            listOf(PasswordFragment(), DiaryFragment(), HomeWenJianGuanLiFragment(), FileUnzipFragment())
        )
        // Each page keeps its state (the password check, the lists) while another tab is shown.
        pager.offscreenPageLimit = 3
        // Titles are matched to the fragment list by index, so both lists must keep the same order
        // and length.
        val titles = listOf(R.string.main_tab_password, R.string.main_tab_diary, R.string.main_tab_file, R.string.main_tab_unzip)
        // attach() runs after the adapter is set, because the mediator reads the adapter's item
        // count to create the tabs.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        // The receiver is this activity, so goActivity adds no new-task flag.
        findViewById<View>(R.id.tv_password_setting).setOnClickListener { goActivity(PasswordSettingActivity::class.java) }
        findViewById<View>(R.id.tv_video).setOnClickListener { PidVideoActivity2.start(this, getString(R.string.main_video_pid)) }
    }
}
