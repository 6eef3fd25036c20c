/*
 * Room entity for one cart line, holding a menu item id, the chosen modifiers and a count.
 */
package com.telvavik.deliveryguru.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_cart")
class CartRecord(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(index = true)
    val menuItemId: Long,

    var modifiers: List<ModifierInfo> = emptyList(),

    var count: Int = 0,
) {

    /**
     * Kept inside the JSON text of the modifiers column, not in a table of its own.
     */
    data class ModifierInfo(
        val id: Long,
        val count: Int,
    )
}
