/*
 * A feedback reason whose code and title, mapped from JSON keys of the same names, are both
 * nullable.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

class FeedbackReason(
        @Json(name = "code")
        val code: String? = null,
        @Json(name = "title")
        val title: String? = null)
