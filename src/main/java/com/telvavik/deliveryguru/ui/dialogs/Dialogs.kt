/*
 * Supplies a MaterialDialog builder preset with the app's alert colours, plus an extension that
 * shows items as a clickable list of names. AppDialogBuilder starts from baseDialog.
 */
package com.telvavik.deliveryguru.ui.dialogs

import android.content.Context
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.afollestad.materialdialogs.MaterialDialog
import com.telvavik.deliveryguru.R

object Dialogs {
    @JvmStatic
    fun baseDialog(context: Context): MaterialDialog.Builder {
        return MaterialDialog.Builder(context)
            .contentColorRes(R.color.AlertDescriptionTextColor)
            .backgroundColor(ContextCompat.getColor(context, R.color.AlertBackgroundColor))
            .titleColor(ContextCompat.getColor(context, R.color.AlertHeaderTextColor))
            .positiveColorRes(R.color.AlertButtonTextColor)
            .negativeColorRes(R.color.AlertButtonTextColor)
            .neutralColorRes(R.color.AlertButtonTextColor)
    }

    /**
     * Shows each item's name in list order and maps the clicked position back to the same list, so
     * the listener gets the id, never the name. For example, a click on the second row passes
     * items[1].id after the dialog is dismissed. Items with equal names are told apart only by
     * position.
     */
    fun <ID> MaterialDialog.Builder.setItems(
        items: List<Item<ID>>,
        clickListener: Consumer<ID>
    ): MaterialDialog.Builder {
        val names = items.map { item -> item.name }
        return this.adapter(ArrayAdapter(context, R.layout.simple_list_item_1, names)) { dialog, _, position, _ ->
            dialog.dismiss()
            clickListener.accept(items[position].id)
        }
    }

    class Item<ID>(val id: ID, val name: String)

}
