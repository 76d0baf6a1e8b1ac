/*
 * Implementers build the dialog. Both show methods call a create method, so every show builds a
 * fresh dialog.
 */
package com.lansadex.lib_dialog.dialog.builder

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

interface DialogBuilderInterface {

    fun createDialog(): Dialog

    fun createDialogFragment(): DialogFragment

    /** 以普通Dialog显示 */
    fun show() {
        createDialog().show()
    }

    /** 以DialogFragment显示 */
    fun show(fragmentManager: FragmentManager) {
        // A null tag means this fragment cannot later be looked up by tag.
        createDialogFragment().show(fragmentManager, null)
    }
}
