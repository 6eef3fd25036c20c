/*
 * Holds whether concurrent use is enabled, read from enabled_concurrent_use and defaulting to
 * false.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class PrivilegeSettings(
    @Json(name = "enabled_concurrent_use")
    val concurrentUseEnabled: Boolean = false
)
