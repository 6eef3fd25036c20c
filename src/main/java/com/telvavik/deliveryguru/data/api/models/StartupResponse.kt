/*
 * Startup payload that Moshi maps from snake_case keys into app-side names: navigation menu,
 * client status, regions, feedback reasons and related settings.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.entity.ClientStatus
import com.telvavik.deliveryguru.entity.FeedbackReason

/**
 * Every property has a Kotlin default: null for menu and status, empty lists, 0 for
 * defaultRegionId, false for single-restaurant, SMS for the auth method, and an empty language
 * string.
 */
data class StartupResponse(
    @Json(name = "user_menu")
    val navigationMenu: NavigationJson? = null,

    @Json(name = "status")
    val status: ClientStatus? = null,

    @Json(name = "regions")
    val regions: List<Region> = emptyList(),

    @Json(name = "feedback_reasons")
    val feedbackReasons: List<FeedbackReason> = emptyList(),

    @Json(name = "default_region_id")
    val defaultRegionId: Long = 0L,

    @Json(name = "single_restaurant")
    val isSingleRestaurant: Boolean = false,

    @Json(name = "auth_method")
    val authMethodType: AuthMethodType = AuthMethodType.SMS,

    @Json(name = "language")
    val language: String = "",

    @Json(name = "hidden_fields")
    val hiddenFields: List<String> = emptyList()
)
