/*
 * Holds a geocoded address split into street, building and city, with its coordinates.
 */
package com.telvavik.deliveryguru.data.api.models.geo

data class GeoCodeResponse(
    val id: String,
    val street: String,
    val longitude: Double,
    val latitude: Double,
    val city: String,
    val building: String,
    val addressWithState: String,
    val address: String
)
