package com.lansadex.lib_base.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The same bar for the file screens, which set only a title; screens place their own actions.
 */
class TitleBar2(context: Context, attrs: AttributeSet?) : TitleBar(context, attrs)
