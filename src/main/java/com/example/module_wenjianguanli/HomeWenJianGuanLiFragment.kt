package com.example.module_wenjianguanli

import android.os.Environment
import android.os.StatFs
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.example.module_file_handler.FileScanActivity
import com.example.module_wenjianguanli.databinding.D1112FragmentHomeWenJianGuanLiBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

/**
 * 文件管理首页：存储空间概况与图片、视频、音频压缩、文档扫描入口
 */
class HomeWenJianGuanLiFragment : BaseFragment<BaseViewModel, D1112FragmentHomeWenJianGuanLiBinding>(
    D1112FragmentHomeWenJianGuanLiBinding::inflate
) {

    override fun initView() {
        setTopView(binding.ivTitle)
        binding.lContentTuPian.setOnClickListener { YaSuoTuPianActivity.start(context) }
        binding.lContentShiPin.setOnClickListener { YaSuoShiPinActivity.start(context) }
        binding.lContentYinPin.setOnClickListener { YaSuoYinPinActivity.start(context) }
        binding.lContentWenDang.setOnClickListener { goActivity<FileScanActivity>() }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every return, since compressing, exporting and deleting change the free space.
        showStorage()
        loadInformationFlowAd(binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    private fun showStorage() {
        val statFs = StatFs(Environment.getExternalStorageDirectory().path)
        val total = statFs.totalBytes
        val usable = statFs.availableBytes
        val used = total - usable
        binding.tvStorageTotal.text = "总容量 ${SizeFormatUtils.formatByte(total)}"
        binding.tvStorageUsable.text = "可用 ${SizeFormatUtils.formatByte(usable)}"
        binding.tvStorageUsed.text = "已用 ${SizeFormatUtils.formatByte(used)}"
        binding.progressView.setMax(100f)
        binding.progressView.setCurrent(if (total > 0) used * 100f / total else 0f)
    }
}
