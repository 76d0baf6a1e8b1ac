/*
 * Holds the context and a single DialogWindowStyle, and passes that same style object to every
 * builder it creates. The custom builder receives a factory that inflates VB into whatever parent
 * it is later given.
 */
package com.lansadex.lib_dialog.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.lansadex.lib_dialog.dialog.builder.custom.CustomDialogBuilder
import com.lansadex.lib_dialog.dialog.builder.tip.TipDialogBuilder
import com.lansadex.lib_dialog.dialog.style.DialogWindowStyle

/**
 * 弹窗入口：提示弹窗或以ViewBinding为内容的自定义弹窗
 */
class DialogBuilder(@PublishedApi internal val context: Context) {

    @PublishedApi
    internal val windowStyle = DialogWindowStyle()

    fun createTipDialogBuilder(): TipDialogBuilder = TipDialogBuilder(context, windowStyle)

    /**
     * The content binding is made through VB's generated static inflate(LayoutInflater, ViewGroup, boolean).
     */
    inline fun <reified VB : ViewBinding> createCustomDialogBuilder(): CustomDialogBuilder<VB> {
        // The method is looked up by reflection because VB is known only as a reified type. It is
        // invoked with null because it is static. A binding class without this three-argument
        // inflate throws NoSuchMethodException here, before any dialog is built.
        val inflate = VB::class.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        return CustomDialogBuilder<VB>(context, windowStyle).apply {
            createBinding { parent ->
                inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
            }
        }
    }
}
