/*
 * Login verification methods, mapped by Moshi to the JSON strings sms and flash_call.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

enum class AuthMethodType {
	@Json(name = "sms")
	SMS,
	@Json(name = "flash_call")
	PHONE_CALL
}
