/*
 * Holds an optional message explaining a rejected promo code.
 */
package com.telvavik.deliveryguru.data.api.models.errors

class PromoCodeError(
	val message: String? = null
)
