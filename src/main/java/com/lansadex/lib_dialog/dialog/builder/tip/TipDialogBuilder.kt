/*
 * The setters only record optional texts, a custom view and the ok action. createDialog reads them
 * when called, inflates a new dlg_tip_dialog and hides each part whose value was never set.
 * createDialogFragment wraps a freshly created dialog in DefaultDialogFragment.
 */
package com.lansadex.lib_dialog.dialog.builder.tip

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lansadex.lib_dialog.R
import com.lansadex.lib_dialog.dialog.base.DefaultDialogFragment
import com.lansadex.lib_dialog.dialog.builder.DialogBuilderInterface
import com.lansadex.lib_dialog.dialog.builder.custom.CustomDialog
import com.lansadex.lib_dialog.dialog.style.DialogWindowStyle

/**
 * 提示弹窗：标题、内容文字或自定义View、取消和确定按钮；确定先执行回调再关闭弹窗
 */
class TipDialogBuilder(
    private val context: Context,
    private val windowStyle: DialogWindowStyle
) : DialogBuilderInterface {

    private var titleText: String? = null
    private var messageText: String? = null
    private var okButtonText: String? = null
    /**
     * A view can have only one parent, so a second createDialog fails in addView while an earlier
     * dialog's layout still holds this view.
     */
    private var customView: View? = null
    private var okButtonClickListener: (() -> Unit)? = null

    fun setTitleText(text: String): TipDialogBuilder = apply { titleText = text }

    fun setMessageText(text: String): TipDialogBuilder = apply { messageText = text }

    fun setOkButtonText(text: String): TipDialogBuilder = apply { okButtonText = text }

    fun setCustomView(view: View): TipDialogBuilder = apply { customView = view }

    fun setOkButtonClickListener(listener: () -> Unit): TipDialogBuilder =
        apply { okButtonClickListener = listener }

    override fun createDialog(): Dialog {
        // Inflated without a parent; CustomDialog sizes the window itself.
        val view = LayoutInflater.from(context).inflate(R.layout.dlg_tip_dialog, null)
        val dialog = CustomDialog(view, context, windowStyle)

        view.findViewById<TextView>(R.id.tv_title).apply {
            text = titleText
            // An unset title, message or custom view is set to GONE, so it takes no space.
            visibility = if (titleText == null) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_message).apply {
            text = messageText
            visibility = if (messageText == null) View.GONE else View.VISIBLE
        }
        view.findViewById<FrameLayout>(R.id.fl_custom).apply {
            customView?.let { addView(it) }
            visibility = if (customView == null) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_ok).apply {
            // Without okButtonText, the button keeps the label from the layout.
            okButtonText?.let { text = it }
            setOnClickListener {
                // If the callback throws, dismiss is never reached.
                okButtonClickListener?.invoke()
                dialog.dismiss()
            }
        }
        // Cancel only dismisses; no callback is run.
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }

        return dialog
    }

    override fun createDialogFragment(): DialogFragment =
        DefaultDialogFragment.newInstance(createDialog())
}
