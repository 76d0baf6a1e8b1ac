package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.lansadex.lib_base.R

/**
 * Title bar: a back button that finishes the hosting activity, a centred title (android:text in
 * XML, or setTitle) and a right button that shows once setRightIconClick gives it a click.
 */
open class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val tvTitle: TextView
    private val tvRight: TextView

    init {
        // Attached to this bar, so the layout's views become its children.
        LayoutInflater.from(context).inflate(R.layout.base_title_bar, this, true)
        tvTitle = findViewById(R.id.base_tv_title)
        tvRight = findViewById(R.id.base_tv_right)
        // Reads android:text from the XML; without the attribute the title starts empty.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        tvTitle.text = typedArray.getText(0)
        // TypedArrays are pooled and must be recycled after reading.
        typedArray.recycle()
        findViewById<TextView>(R.id.base_tv_back).setOnClickListener { findActivity()?.finish() }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * A later call replaces the click; the button stays visible.
     */
    fun setRightIconClick(block: () -> Unit) {
        tvRight.visibility = VISIBLE
        tvRight.setOnClickListener { block() }
    }

    /**
     * Walks the ContextWrapper bases, since a view's context may wrap the activity; null leaves
     * the back button doing nothing.
     */
    private fun findActivity(): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
