/*
 * Guards actions that need a delivery address: checkAddress returns the stored addressSelected
 * flag, and when it is false it first shows a dialog offering to open address selection or stay in
 * the menu.
 */
package com.telvavik.deliveryguru.ui.utils

import android.content.Context
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.Prefs

object NoAddressHelper {

    fun checkAddress(
        context: Context,
        dialogsController: DialogsController
    ): Boolean {
        // The dialog is built only when no address is stored; callers should continue only on a
        // true result.
        if (!Prefs.addressSelected) {
            showNoAddressDialog(context, dialogsController)
        }
        return Prefs.addressSelected
    }

    private fun showNoAddressDialog(
        context: Context,
        dialogsController: DialogsController
    ) {
        AppDialogBuilder(context)
            .setMessage(R.string.select_address_dialog_message)
            .setIconResource(R.drawable.ic_pin_dialog)
            .setButtonsOrientation(AppDialogBuilder.ButtonsOrientation.VERTICAL)
            .addButton(R.string.open_map) {
                context.startActivity(SelectOrderTypeActivity.createIntent(context, true))
            }
            .addButton(R.string.remain_in_menu)
            .build()
            .let(dialogsController::show)
    }
}
