package com.lansadex.module_password.utils

import android.graphics.BlurMaskFilter
import android.view.View
import android.widget.TextView

fun TextView.applyBlur(blurRadius: Float) {
    // BlurMaskFilter is not drawn under hardware acceleration, so the view is switched to a
    // software layer first.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null) // 关闭硬件加速
    val blurMaskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
    paint.maskFilter = blurMaskFilter
    invalidate()
}

fun TextView.removeBlur() {
    // The software layer type set by applyBlur stays in place after the blur is removed.
    paint.maskFilter = null
    invalidate()
}

// Plain-call forms, as PasswordTypeActivity calls them; JvmName keeps them apart from the extensions.
@JvmName("applyBlurTo")
fun applyBlur(view: TextView, blurRadius: Float) {
    view.applyBlur(blurRadius)
}

@JvmName("removeBlurFrom")
fun removeBlur(view: TextView) {
    view.removeBlur()
}
