/*
 * Holds an address split into city, street and house number, with a loading flag and coordinates
 * that default to -1.0 when not given.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.map.views

data class AddressModel(
  val city: String?,
  val street: String?,
  val houseNumber: String?,
  val loading: Boolean,
  val latitude: Double = -1.0,
  val longitude: Double = -1.0
) {

  /**
   * True only when all three text parts are null or empty; the loading flag and coordinates play
   * no part.
   */
  val isEmpty: Boolean
    get() = city.isNullOrEmpty() && street.isNullOrEmpty() && houseNumber.isNullOrEmpty()

  fun getAddress() = "${city.orEmpty()} ${street.orEmpty()} ${houseNumber.orEmpty()}"

}
