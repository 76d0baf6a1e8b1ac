package com.example.module_wenjianguanli

import android.content.Context
import android.graphics.BitmapFactory
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.example.module_wenjianguanli.databinding.D1112ActivityPreviewImageBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

/**
 * 图片预览，可双指缩放
 */
class PreviewImageActivity : BaseActivity<BaseViewModel, D1112ActivityPreviewImageBinding>(
    D1112ActivityPreviewImageBinding::inflate
) {

    override fun initView() {
        setTopView(binding.titleBar)
        binding.siv.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra(KEY_PATH) ?: ""))
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    companion object {
        private const val KEY_PATH = "path"

        fun start(context: Context, path: String) {
            context.goActivity(PreviewImageActivity::class.java) {
                putExtra(KEY_PATH, path)
            }
        }
    }
}
