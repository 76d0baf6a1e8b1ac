/*
 * Gives empty bodies to three wheel listener callbacks, so subclasses override only what they
 * need.
 */
package com.dratevio.lib_picker.listener

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

/**
 * @description we could only implement the method we need.
 */
abstract class OnWheelSelected : OnWheelChangedListener {
    /**
     * Scroll state, offset and loop-end events are ignored unless a subclass overrides them.
     */
    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {

    }

    override fun onWheelScrolled(view: WheelView, offset: Int) {

    }

    override fun onWheelLoopFinished(view: WheelView) {

    }
}
