/*
 * Base screen that inflates its binding, gets its view model and sets the system bars before
 * handing over to initView. barState holds three flags. applyBarState turns them into window
 * flags, the status bar colour, the icon colour and the navigation bar's visibility. It also moves
 * top padding so the chosen views sit below a transparent status bar. paddedViews records which
 * views already carry that padding, so repeated calls add it once and take it back when a view
 * stops being a target.
 */
package com.lansadex.lib_base.app

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.WeakHashMap

/**
 * inflate is a binding's inflate(LayoutInflater), for example passed as SomeBinding::inflate; a
 * null vmClass gives a plain BaseViewModel.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM>? = null
) : AppCompatActivity() {

    lateinit var binding: VB
        private set

    lateinit var model: VM
        private set

    /**
     * Bar settings: first = dark status bar icons (the pages are light), second = transparent status
     * bar drawn over the page (the views given to setTopView, or else the root, are kept below it),
     * third = navigation bar hidden until swiped in.
     */
    private var barState = Triple(true, true, true)
    /**
     * The window's status bar colour before any change, restored when underStatusBar is turned
     * off.
     */
    private var defaultStatusBarColor = 0
    /**
     * Weak keys, so a view that is no longer used is not kept alive by these sets.
     */
    private val topViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())
    private val paddedViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        model = ViewModelProvider(this)[(vmClass ?: BaseViewModel::class.java) as Class<VM>]
        @Suppress("DEPRECATION")
        defaultStatusBarColor = window.statusBarColor
        // Runs after setContentView, so binding.root exists as the default padding target. It also
        // runs before initView, where setTopView calls can move the padding onto other views.
        applyBarState()
        initView()
    }

    abstract fun initView()

    /**
     * The block receives the current triple and returns the new one, for example { copy(first =
     * false) } for light icons.
     */
    fun changeBarState(block: Triple<Boolean, Boolean, Boolean>.() -> Triple<Boolean, Boolean, Boolean>) {
        barState = barState.block()
        applyBarState()
    }

    /**
     * Keeps the view below the status bar by growing its top padding by the status bar height.
     */
    fun setTopView(view: View) {
        topViews.add(view)
        applyBarState()
    }

    @Suppress("DEPRECATION")
    private fun applyBarState() {
        val (darkIcons, underStatusBar, hideNavigation) = barState
        val decor = window.decorView
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
        // insets steady when bars hide. The or and the mask keep the other visibility bits as they
        // were.
        val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decor.systemUiVisibility = if (underStatusBar) {
            decor.systemUiVisibility or layoutFlags
        } else {
            decor.systemUiVisibility and layoutFlags.inv()
        }
        window.statusBarColor = if (underStatusBar) Color.TRANSPARENT else defaultStatusBarColor
        val controller = WindowCompat.getInsetsController(window, decor)
        controller.isAppearanceLightStatusBars = darkIcons
        if (hideNavigation) {
            // A swipe shows the bar for a while, then it hides again.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        } else {
            controller.show(WindowInsetsCompat.Type.navigationBars())
        }

        // The targets are the views given to setTopView, or the root when none was given; when
        // content is not drawn under the bar, no view needs padding.
        val targets: Set<View> = if (underStatusBar) topViews.ifEmpty { setOf(binding.root) } else emptySet()
        val height = statusBarHeight()
        // Padding is first taken from views that are no longer targets, then given to new ones,
        // and a view already padded is skipped. With a 24 px bar, the root first gets +24. A later
        // setTopView(toolbar) takes 24 back from the root and gives it to the toolbar. filter
        // copies into a new list, so removing inside forEach is allowed.
        paddedViews.filter { it !in targets }.forEach {
            it.addTopSpace(-height)
            paddedViews.remove(it)
        }
        targets.filter { it !in paddedViews }.forEach {
            it.addTopSpace(height)
            paddedViews.add(it)
        }
    }

    fun showToast(message: String?) {
        // A null message shows nothing.
        if (message == null) return
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showLoading(text: String) {
        WaitDialog.show(this, text)
    }

    fun stopLoading() {
        WaitDialog.dismiss(this)
    }

    /**
     * These jobs run in lifecycleScope, so they are cancelled when the activity is destroyed;
     * launch keeps the scope's main dispatcher.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.IO, block = block)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.Main, block = block)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)
}

internal fun Context.statusBarHeight(): Int {
    // Looks up the system dimension by name; gives 0 when the platform has none, so the padding
    // then does not change.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * Moves the view's content down by dy; a fixed height grows with it so the content keeps its room.
 */
internal fun View.addTopSpace(dy: Int) {
    setPadding(paddingLeft, paddingTop + dy, paddingRight, paddingBottom)
    layoutParams?.let {
        // Heights of 0, MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay as they are; only a fixed
        // positive height grows by dy.
        if (it.height > 0) {
            it.height += dy
            layoutParams = it
        }
    }
}
