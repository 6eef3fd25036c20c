/*
 * Moshi model of the device, app version, locale and region, with each property bound to its JSON
 * key by @Json. Every property is a mutable var that defaults to null or zero, so an instance can
 * be built empty and then filled in by assignment.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class SystemInfoJson {
    /**
     * The JSON key is the upper-case "AUID", unlike the snake_case keys below, while the property
     * keeps the lower-case name auid.
     */
    @Json(name = "AUID")
    var auid: String? = null
    @Json(name = "uuid")
    var uuid: String? = null
    @Json(name = "app_platform")
    var appPlatform: String? = null
    @Json(name = "device_type")
    var deviceType: String? = null
    @Json(name = "device_model")
    var deviceModel: String? = null
    @Json(name = "device_manufacturer")
    var deviceManufacturer: String? = null
    @Json(name = "screen_width")
    var screenWidth: Int = 0
    @Json(name = "screen_height")
    var screenHeight: Int = 0
    @Json(name = "screen_scale_factor")
    var screenScaleFactor: Float = 0f
    @Json(name = "os_version")
    var osVersion: Int = 0
    @Json(name = "app_version")
    var appVersion: String? = null
    @Json(name = "app_build")
    var appBuild: Int = 0
    @Json(name = "locale")
    var locale: String? = null
    @Json(name = "region_name")
    var regionName: String? = null
    @Json(name = "region_id")
    var regionId: Long = 0
}
