/*
 * Holds place details and turns them into one line of address text: the street or place name, then
 * the house number.
 */
package com.telvavik.deliveryguru.data.api.models.geo

data class Properties(
    val city: String,
    val country: String,
    val housenumber: String?,
    val name: String?,
    val osm_id: Long,
    val osm_key: String,
    val osm_type: String,
    val osm_value: String,
    val postcode: String,
    val state: String,
    val street: String?
)

fun Properties.toTextAddress(): String {
    val builder = StringBuilder()
    // Falls back to the place name when no street is known
    val streetApd =
        street
            ?: name
            ?: ""
    /**
     * With a null street, name "Park" and housenumber "5", this gives "Park 5 ", and with all
     * three null it gives two spaces.
     */
    return builder.append(streetApd)
        .append(' ')
        .append(
            housenumber
                ?: ""
        )
        .append(' ')
        .toString()
}
