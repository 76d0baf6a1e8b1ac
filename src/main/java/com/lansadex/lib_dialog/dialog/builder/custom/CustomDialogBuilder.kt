/*
 * Builds a dialog that shows a caller's ViewBinding inside the library's default custom layout.
 * The setters record a binding, a binding factory and two bind callbacks in a config. createDialog
 * reads that config, inflates the shell, attaches the content view to its container and then runs
 * the callbacks. createDialogFragment wraps such a dialog in a DefaultDialogFragment.
 */
package com.lansadex.lib_dialog.dialog.builder.custom

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.lansadex.lib_dialog.R
import com.lansadex.lib_dialog.databinding.DialogDefaultCustomBinding
import com.lansadex.lib_dialog.dialog.base.DefaultDialogFragment
import com.lansadex.lib_dialog.dialog.builder.DialogBuilderInterface
import com.lansadex.lib_dialog.dialog.style.DialogWindowStyle

class CustomDialogBuilder<VB : ViewBinding>(
    private val context: Context,
    private val windowStyle: DialogWindowStyle
) : DialogBuilderInterface {

    // 配置
    private var config = CustomDialogConfig<VB>()

    override fun createDialog(): Dialog {
        // Inflated without a parent, so every call builds a new, unattached shell view.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_default_custom, null)
        val dialog = CustomDialog(view, context, windowStyle)
        val binding = DialogDefaultCustomBinding.bind(view)

        binding.apply {
            // For full-height styles, both the root and the container are stretched to
            // MATCH_PARENT in both directions so the content can fill the window.
            if (windowStyle.isFullScreenHeight()) {
                dialogRoot.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                dialogContainer.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }

            // A supplied binding wins over the factory; if both are set, createBindingListener is
            // never called.
            if (config.binding != null) {
                config.binding?.let {
                    // The content is attached before the callbacks run, listener1 first and then
                    // listener2. addView requires the root to have no parent, so one supplied
                    // binding can be attached to only one dialog.
                    dialogContainer.addView(it.root)
                    config.bindViewListener1?.onBind(it)
                    config.bindViewListener2?.onBind(it, dialog)
                }
            } else if (config.createBindingListener != null) {
                config.createBindingListener?.let {
                    // The container is passed as the inflation parent; a null result leaves the
                    // container empty and skips both callbacks.
                    val customBinding = it.create(dialogContainer)
                    if (customBinding != null) {
                        dialogContainer.addView(customBinding.root)
                        config.bindViewListener1?.onBind(customBinding)
                        config.bindViewListener2?.onBind(customBinding, dialog)
                    }
                }
            }
        }

        return dialog
    }

    override fun createDialogFragment(): DialogFragment {
        // Each call builds a new dialog from the config as it stands now.
        val dialog = createDialog()
        return DefaultDialogFragment.newInstance(dialog)
    }

    /**
     * 提供自定义Binding
     */
    fun setBinding(binding: VB): CustomDialogBuilder<VB> {
        config = config.copy(binding = binding)
        return this
    }

    /** 绑定 */
    fun onBind(listener: BindViewListener1<VB>): CustomDialogBuilder<VB> {
        config = config.copy(bindViewListener1 = listener)
        return this
    }

    /** 绑定2 */
    fun onBind2(listener: BindViewListener2<VB>): CustomDialogBuilder<VB> {
        config = config.copy(bindViewListener2 = listener)
        return this
    }

    /** 创建 */
    fun createBinding(listener: CreateBindingListener<VB>) {
        config = config.copy(createBindingListener = listener)
    }

    data class CustomDialogConfig<VB : ViewBinding>(
        var binding: VB? = null,
        var bindViewListener1: BindViewListener1<VB>? = null,
        var bindViewListener2: BindViewListener2<VB>? = null,
        var createBindingListener: CreateBindingListener<VB>? = null
    )

    fun interface BindViewListener1<VB : ViewBinding> {
        fun onBind(binding: VB)
    }

    fun interface BindViewListener2<VB : ViewBinding> {
        fun onBind(binding: VB, dialog: Dialog)
    }

    fun interface CreateBindingListener<VB : ViewBinding> {
        fun create(parent: ViewGroup): VB?
    }

}
