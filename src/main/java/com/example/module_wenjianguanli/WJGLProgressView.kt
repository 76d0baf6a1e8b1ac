/*
 * Draws a circular progress ring: a light full circle as the track and a blue round-capped arc
 * over it, sweeping current/max of 360 degrees clockwise from the three o'clock position.
 * setCurrent redraws at once, while setMax only stores the value for the next draw. Both paths are
 * reused and reset on every frame.
 */
package com.example.module_wenjianguanli

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.lansadex.lib_base.recycler.dp2px

class WJGLProgressView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val proPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.parseColor("#3D7FF9")
            strokeWidth = context.dp2px(12f)
            strokeCap = Paint.Cap.ROUND
        }
    }
    private val bgPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.parseColor("#E8EEFF")
            strokeWidth = context.dp2px(12f)
        }
    }

    private val bgPath by lazy { Path() }

    private val path by lazy { Path() }
    private var max = 100f
    private var current = 50f
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()

        // Inset by half the stroke so the ring fits the smaller side, e.g. a 200x300 px view with
        // a 36 px stroke gives 100 - 18 = 82.
        val radius = cx.coerceAtMost(cy) - proPaint.strokeWidth / 2

        bgPath.reset()
        bgPath.addArc(cx - radius, cy - radius, cx + radius, cy + radius, 0f, 360f)
        canvas.drawPath(bgPath, bgPaint)

        path.reset()
        // With the defaults of 100 and 50 this sweeps 180 degrees, a half ring.
        path.addArc(cx - radius, cy - radius, cx + radius, cy + radius, 0f, 360f / max * current)
        canvas.drawPath(path, proPaint)

    }

    fun setMax(max: Float) {
        this.max = max
    }

    fun setCurrent(current: Float) {
        this.current = current
        invalidate()
    }
}
