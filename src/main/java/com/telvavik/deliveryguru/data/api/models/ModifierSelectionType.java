/*
 * Modifier selection kinds, read from JSON by Moshi through the name in each @Json annotation.
 */
package com.telvavik.deliveryguru.data.api.models;

import com.squareup.moshi.Json;

public enum ModifierSelectionType {
    @Json(name = "or")
    OR,
    @Json(name = "or_required")
    OR_REQUIRED,
    @Json(name = "and")
    AND,
    @Json(name = "and_required")
    AND_REQUIRED;

    /**
     * True only for AND and AND_REQUIRED; a null type gives false.
     */
    public static boolean isAndOrAndRequired(ModifierSelectionType type) {
        return type == AND || type == AND_REQUIRED;
    }
}
