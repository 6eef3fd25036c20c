/*
 * Models one error entry from the server: a code, a title, a description and optional metadata.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class ErrorJson {
    @Json(name = "code")
    var code: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "meta")
    var meta: Meta? = null

    @Json(name = "title")
    var title: String? = null

    class Meta {
        /**
         * Names another region by id, phone and name when the error refers to one; every field may
         * be null.
         */
        @Json(name = "other_region")
        var otherRegion: OtherRegion? = null
    }

    class OtherRegion(
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "phone")
        val phone: String? = null,
        @Json(name = "name")
        val name: String? = null
    )
}
