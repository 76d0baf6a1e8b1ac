/*
 * Defaults to content-height windows. CustomDialog reads the flag when it sizes the window.
 */
package com.lansadex.lib_dialog.dialog.style

/**
 * 弹窗窗口样式：宽度铺满，高度包裹内容或铺满屏幕
 */
class DialogWindowStyle(private val fullScreenHeight: Boolean = false) {

    fun isFullScreenHeight(): Boolean = fullScreenHeight
}
