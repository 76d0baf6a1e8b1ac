/*
 * Fragment counterpart of BaseActivity. The binding is inflated in onCreateView and the view model
 * is created in onViewCreated, so initView can use both. Top padding goes to the host when it is a
 * BaseActivity. Toasts, the waiting dialog and coroutines go through the fragment's context,
 * activity and lifecycleScope.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val vmClass: Class<VM>? = null
) : Fragment() {

    lateinit var binding: VB
        private set

    lateinit var model: VM
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false, because the fragment manager attaches the returned root to container itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        model = ViewModelProvider(this)[(vmClass ?: BaseViewModel::class.java) as Class<VM>]
        initView()
    }

    abstract fun initView()

    /**
     * A BaseActivity host pads the view as its bar state asks; any other host is taken to draw
     * under the status bar.
     */
    fun setTopView(view: View) {
        val host = activity
        if (host is BaseActivity<*, *>) {
            host.setTopView(view)
        } else {
            // This padding is not tracked, so each call adds the status bar height again.
            view.addTopSpace(requireContext().statusBarHeight())
        }
    }

    fun showToast(message: String?) {
        // context is null while the fragment is detached, and the toast is then dropped.
        val context = context ?: return
        if (message == null) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showLoading(text: String) {
        // requireActivity throws IllegalStateException when the fragment is detached; stopLoading
        // checks for this instead.
        WaitDialog.show(requireActivity(), text)
    }

    fun stopLoading() {
        activity?.let { WaitDialog.dismiss(it) }
    }

    /**
     * This is the fragment's lifecycleScope, not its view's, so jobs continue after the view is
     * destroyed until the fragment itself is destroyed.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.IO, block = block)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.Main, block = block)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)
}
