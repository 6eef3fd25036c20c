package com.telvavik.deliveryguru.exceptions

import com.google.android.gms.common.api.ResolvableApiException

/**
 * Location settings do not allow a fix; when the user can change them, resolvableApiException
 * starts that dialog.
 */
class LocationSettingsException(val resolvableApiException: ResolvableApiException?) : Exception()
