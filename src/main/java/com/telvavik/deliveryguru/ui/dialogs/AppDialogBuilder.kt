/*
 * Builds the app's standard dialog from a title, message, optional icon and a list of buttons set
 * through chained setters that each return the builder. build() inflates the dialog layout, hides
 * each empty part, arranges the buttons in a row or a column and wraps the layout in a
 * MaterialDialog from Dialogs.baseDialog. The buttons are added only after that dialog exists,
 * because each click handler must dismiss it. Setters change the builder's own fields, so they
 * affect only dialogs built after the call.
 */
package com.telvavik.deliveryguru.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.AppDialogBinding

data class AppDialogBuilder @JvmOverloads constructor(
    private val context: Context,
    private var title: String? = null,
    private var message: String? = null,
    private var iconResId: Int? = null,
    private var buttons: List<Button> = emptyList(),
    private var buttonsOrientation: ButtonsOrientation = ButtonsOrientation.HORIZONTAL,

    ) {

    fun setIconResource(icon: Int): AppDialogBuilder {
        iconResId = icon
        return this
    }

    fun setTitle(resId: Int): AppDialogBuilder {
        title = context.getString(resId)
        return this
    }

    fun setTitle(text: String?): AppDialogBuilder {
        title = text
        return this
    }

    fun setMessage(resId: Int): AppDialogBuilder {
        message = context.getString(resId)
        return this
    }

    fun setMessage(text: String?): AppDialogBuilder {
        message = text
        return this
    }

    /**
     * Appends instead of replacing, so buttons appear in the order of these calls; with the
     * default action a click only dismisses the dialog.
     */
    fun addButton(text: Int, action: () -> Unit = {}): AppDialogBuilder {
        val string = context.getString(text)
        // The plus creates a new list, so a copy of this builder made earlier keeps its own
        // buttons.
        buttons = buttons + Button(string, action)
        return this
    }

    fun setButtonsOrientation(orientation: ButtonsOrientation): AppDialogBuilder {
        buttonsOrientation = orientation
        return this
    }

    fun build(): MaterialDialog {
        val binding = AppDialogBinding.inflate(LayoutInflater.from(context))
        binding.titleView.text = title
        // An empty title is hidden like null, so setTitle("") removes the title row.
        binding.titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.messageView.text = message
        binding.messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Visibility depends only on whether an icon was set; no image is loaded when it is null.
        binding.iconView.visibility = if (iconResId == null) View.GONE else View.VISIBLE
        iconResId?.let {
            binding.iconView.setImageResource(it)
        }
        if (buttonsOrientation == ButtonsOrientation.VERTICAL) {
            binding.buttonsContainer.orientation = LinearLayoutCompat.VERTICAL
        } else {
            binding.buttonsContainer.orientation = LinearLayoutCompat.HORIZONTAL
        }

        val dialog = Dialogs.baseDialog(context)
            .customView(binding.root, false)
            .build()
        // Each build() call inflates fresh views, so building twice gives two separate dialogs
        // that share the same button actions.
        buttons.forEach { addButton(it, binding.buttonsContainer, dialog) }
        return dialog
    }

    private fun addButton(button: Button, parent: ViewGroup, dialog: MaterialDialog) {
        val buttonView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_button, parent, false) as AppCompatButton
        buttonView.text = button.text
        buttonView.setOnClickListener {
            // Dismissing first means the action can open another dialog without this one still
            // showing.
            dialog.dismiss()
            button.action()
        }
        parent.addView(buttonView)
    }

    class Button(val text: String, val action: () -> Unit)

    enum class ButtonsOrientation {
        HORIZONTAL, VERTICAL
    }

}
