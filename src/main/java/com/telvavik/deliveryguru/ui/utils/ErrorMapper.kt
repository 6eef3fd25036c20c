/*
 * Turns failures into a UiError for display: non-API throwables get the generic unknown-error text
 * with no description, while API exceptions take the first server error's title and description,
 * falling back to a string chosen by error code.
 */
package com.telvavik.deliveryguru.ui.utils

import androidx.annotation.StringRes
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.utils.ResourceManager
import javax.inject.Inject

class ErrorMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {
    fun mapThrowable(exception: Throwable): UiError {
        return if (exception is ApiException) {
            map(exception)
        } else UiError(resourceManager.getString(R.string.error_unknown2), null)
    }

    fun map(exception: ApiException): UiError {
        return UiError(
            exception.errors.firstOrNull()?.title ?: resourceManager.getString(getErrorTitle(exception)),
            exception.errors.firstOrNull()?.description
        )
    }

    @StringRes
    private fun getErrorTitle(exception: ApiException) = when (exception.error) {
        ApiError.NO_INTERNET_CONNECTION -> R.string.error_no_internet_connection
        ApiError.CART_HAS_DELETED_ITEMS -> R.string.cart_has_deleted_items
        else -> R.string.error_unknown2
    }
}
