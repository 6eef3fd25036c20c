/*
 * Room entity for a menu item, with lowercase copies of name and description indexed for search.
 * Only modifierGroupIds is stored, while modifierGroups is filled in memory and read by
 * findModifier. Equality and hashing use id alone, so copies with different prices or stop-list
 * flags compare equal.
 */
package com.telvavik.deliveryguru.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.entity.ModifierGroup
import java.math.BigDecimal
import java.util.Objects

@Entity(
    tableName = "menu",
    indices = [
        Index(MenuItem.COLUMN_NAME_LOWERCASE),
        Index(MenuItem.COLUMN_DESCRIPTION_LOWERCASE),
    ],
)
class MenuItem(
    @PrimaryKey
    val id: Long = 0,

    val tagIds: List<Long> = emptyList(),

    var price: BigDecimal = BigDecimal.ZERO,

    @ColumnInfo(name = "name")
    val name: String = "",

    val nameLowercase: String = "",

    @ColumnInfo(name = "description")
    val description: String = "",

    val descriptionLowercase: String = "",

    val calories: Int = 0,

    val weight: String? = null,

    val proteins: String = "",

    val fats: String = "",

    val carbohydrates: String = "",

    @ColumnInfo(name = "nutritional_value_type")
    val nutritionalValueType: String = "",

    val thumbUrl: String? = null,

    val mainUrl: String? = null,

    var isInStopList: Boolean = false,

    val orderPosition: Int = 0,

    val modifierGroupIds: List<Long> = emptyList(),

    val hidden: Boolean = false,

    val minCount: Int = 0,

    val maxCount: Int = 0,
) {

    /**
     * Ignored by Room, so it stays empty after loading until code sets it, and findModifier
     * returns null until then.
     */
    @Ignore
    var modifierGroups: List<ModifierGroup> = emptyList()

    /**
     * Checks the stored ids rather than the loaded groups, so it can be true while modifierGroups
     * is empty.
     */
    fun hasModifiers() = modifierGroupIds.isNotEmpty()

    /**
     * Searches the modifiers of every group and returns the first with a matching id, or null.
     */
    fun findModifier(id: Long): Modifier? = modifierGroups
        .flatMap { it.modifiers }
        .find { it.id == id }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val item = other as MenuItem
        return id == item.id
    }

    override fun hashCode() = Objects.hash(id)

    override fun toString(): String = "MenuItem{id=$id, name='$name'}"

    companion object {

        /**
         * Column names for hand-built search queries, equal to the property names because no
         * ColumnInfo renames these columns.
         */
        const val COLUMN_DESCRIPTION_LOWERCASE = "descriptionLowercase"

        const val COLUMN_NAME_LOWERCASE = "nameLowercase"

        const val COLUMN_NAME_TAGIDS = "tagIds"
    }
}
