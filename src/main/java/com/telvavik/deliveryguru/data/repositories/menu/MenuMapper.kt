/*
 * Converts one menu item from its API JSON form into the database entity. Most fields are copied
 * as they are, and the image is split into separate thumb and main URLs. Name and description are
 * also stored lowercased and passed through Utils.replaceRussianLetters. The caller-supplied
 * position becomes orderPosition.
 */
package com.telvavik.deliveryguru.data.repositories.menu

import com.telvavik.deliveryguru.data.api.models.MenuItemJson
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.utils.Utils

class MenuMapper {

    /**
     * The position is not read from the JSON; the caller supplies it, and it is stored unchanged
     * as orderPosition.
     */
    fun mapItem(
        json: MenuItemJson,
        position: Int,
    ) = with(json) {
        MenuItem(
            id = id,
            name = name,
            nameLowercase = Utils.replaceRussianLetters(name.lowercase()),
            description = description,
            descriptionLowercase = Utils.replaceRussianLetters(description.lowercase()),
            calories = calories,
            weight = weight,
            proteins = proteins,
            fats = fats,
            carbohydrates = carbohydrates,
            nutritionalValueType = nutritionalValueType,
            price = price,
            thumbUrl = image.thumbUrl,
            mainUrl = image.mainUrl,
            tagIds = tagIds,
            modifierGroupIds = modifierGroupIds,
            orderPosition = position,
            hidden = hidden,
            minCount = minCount,
            maxCount = maxCount,
        )
    }

}
