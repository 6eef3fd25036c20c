/*
 * Wraps a PromoCodeError under the promocode key of an error body.
 */
package com.telvavik.deliveryguru.data.api.models.errors

class PromoCodeErrorJson(
	val promocode: PromoCodeError? = null
)
