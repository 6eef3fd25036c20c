package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/** Настройки региона */
data class RegionSettings(
    @Json(name = "points_settings") val pointsSettings: BonusPointsSettings = BonusPointsSettings(),
    @Json(name = "client") val client: BonusPointsClient = BonusPointsClient(),
    @Json(name = "promocodes_settings") val promoCodesSettings: PromoCodesSettings = PromoCodesSettings(),
    @Json(name = "priveleges_settings") val privilegeSettings: PrivilegeSettings = PrivilegeSettings(),
)
