/*
 * Shows a full-screen error screen for API failures. The Throwable overload ignores anything that
 * is not an ApiException and passes a retry label to the detailed overload. That overload takes
 * title and description from ErrorMapper. It adds a second button that opens the menu only when
 * that button is requested and the current activity is neither the splash nor the menu screen.
 */
package com.telvavik.deliveryguru.ui.utils

import androidx.appcompat.app.AppCompatActivity
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.ui.dialogs.FullScreenErrorBuilder
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.splash.SplashActivity
import com.telvavik.deliveryguru.utils.ResourceManager
import javax.inject.Inject

class ErrorsController @Inject constructor(
    private val activity: AppCompatActivity,
    private val activityLauncher: ActivityLauncher,
    private val errorMapper: ErrorMapper,
    private val resourceManager: ResourceManager
) {
    fun showFullScreenError(exception: Throwable, mainButtonAction: () -> Unit = {}) {
        if (exception !is ApiException) return
        showFullScreenError(
            exception,
            resourceManager.getString(R.string.retry),
            exception.error != ApiError.NO_INTERNET_CONNECTION,
            mainButtonAction
        )
    }

    fun showFullScreenError(
        exception: ApiException,
        mainButtonText: String,
        showToMenuButton: Boolean = false,
        mainButtonAction: () -> Unit = {}
    ) {
        val uiError = errorMapper.map(exception)

        // Exact class comparison means a subclass of SplashActivity or MenuActivity would still
        // get the button.
        val button1Text = if (
            showToMenuButton &&
            activity::class.java != SplashActivity::class.java &&
            activity::class.java != MenuActivity::class.java
        ) {
            resourceManager.getString(R.string.go_to_menu)
        } else null

        FullScreenErrorBuilder(activity)
            .setTitle(uiError.title)
            .setDescription(uiError.description)
            .setMainButton(mainButtonText, mainButtonAction)
            .setButton1(button1Text) { activityLauncher.startMenuActivity() }
            .show(activity)
    }
}
