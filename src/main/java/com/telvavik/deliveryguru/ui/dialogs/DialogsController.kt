/*
 * Tracks dialogs opened through show() and dismisses any still open when the activity stops. Each
 * dialog removes itself from the list when dismissed.
 */
package com.telvavik.deliveryguru.ui.dialogs

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import javax.inject.Inject

class DialogsController @Inject constructor(activity: AppCompatActivity) {

    private val dialogs = mutableListOf<Dialog>()

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                // Iterates a copy because each dismiss runs the listener that removes the dialog
                // from this list.
                for (dialog in dialogs.toList()) {
                    dialog.dismiss()
                }
            }
        })
    }

    fun show(dialog: Dialog) {
        dialogs.add(dialog)
        // This replaces any dismiss listener set on the dialog before show().
        dialog.setOnDismissListener {
            dialogs.remove(dialog)
        }
        dialog.show()
    }

}
