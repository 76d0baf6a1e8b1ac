package com.lansadex.lib_dialog.dialog.base

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Hosts a dialog that a builder has already made.
 */
class DefaultDialogFragment : DialogFragment() {

    private var customDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (e.g. after rotation) it no longer holds the dialog: show nothing.
        if (customDialog == null) showsDialog = false
    }

    /**
     * The fallback only keeps the return non-null; a fragment without a dialog shows nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        customDialog ?: super.onCreateDialog(savedInstanceState)

    companion object {
        // The dialog lives in a field, not in arguments, so it doesn't survive recreation.
        fun newInstance(dialog: Dialog): DefaultDialogFragment =
            DefaultDialogFragment().apply { customDialog = dialog }
    }
}
