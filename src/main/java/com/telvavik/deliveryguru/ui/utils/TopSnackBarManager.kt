/*
 * Shows one dismissible message under the activity's toolbar at a time. Each show hides the
 * previous snackbar before building a new one, and the ApiException overload shows only the mapped
 * title.
 */
package com.telvavik.deliveryguru.ui.utils

import android.app.Activity
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.utils.TopSnackbar
import javax.inject.Inject

class TopSnackBarManager @Inject constructor(
    private val activity: Activity,
    private val errorMapper: ErrorMapper
) {

    private var snackbar: TopSnackbar? = null

    fun show(exception: ApiException, duration: Long = 0) {
        show(errorMapper.map(exception).title, duration)
    }

    fun show(message: String, duration: Long = 0) {
        snackbar?.hide()
        snackbar = TopSnackbar(activity, activity.findViewById(R.id.toolbar))
            .setMessage(message)
            .setDuration(duration)
            .setActionButton(R.drawable.ic_cancel, object : TopSnackbar.ActionButtonClickedListener {
                // Hides the snackbar passed in, which may no longer be the one held in the field.
                override fun onActionButtonClicked(snackbar: TopSnackbar) = snackbar.hide()
            })
            .show()
    }
}
