package com.dalroto.module_video.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalroto.module_video.databinding.ActivityBaseVideoBinding

/**
 * Player on top, detail fragment below. Subclasses read their launch data in initView() before
 * calling super, which then hands on to initView2().
 */
abstract class BaseVideoActivity<VM : ViewModel>(private val vmClass: Class<VM>) : AppCompatActivity() {

    /**
     * Null until onCreate inflates it, and set from then on.
     */
    var binding: ActivityBaseVideoBinding? = null

    /**
     * Lazy, so the first access creates the ViewModel of vmClass scoped to this activity.
     */
    val model: VM by lazy { ViewModelProvider(this)[vmClass] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseVideoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // This runs after setContentView, so subclasses can use binding.
        initView()
    }

    /**
     * Overrides must call super, or initView2() never runs.
     */
    open fun initView() {
        initView2()
    }

    abstract fun initView2()

    abstract fun replaceFragment(): Fragment

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
