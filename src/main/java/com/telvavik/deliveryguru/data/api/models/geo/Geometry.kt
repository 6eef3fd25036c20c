/*
 * Pairs a list of coordinate numbers with a geometry type string.
 */
package com.telvavik.deliveryguru.data.api.models.geo

data class Geometry(
    val coordinates: List<Double>,
    val type: String
)
