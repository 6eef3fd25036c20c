/*
 * Room type converters. Modifier lists and Long lists become Moshi JSON text, and BigDecimal
 * becomes its string form. Each reader reverses its matching writer.
 */
package com.telvavik.deliveryguru.data.database

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telvavik.deliveryguru.utils.fromJson
import com.telvavik.deliveryguru.utils.toJson
import java.math.BigDecimal
import javax.inject.Inject

class DatabaseTypesConverter @Inject constructor(
    private val moshi: Moshi,
) {

    @TypeConverter
    fun cartModifiersToDb(modifiers: List<CartRecord.ModifierInfo>) = moshi.toJson(modifiers)

    @TypeConverter
    fun cartModifiersFromDb(value: String?): List<CartRecord.ModifierInfo> {
        // Builds the runtime type List<ModifierInfo>, which Moshi needs because generic types are
        // erased.
        val type = Types.newParameterizedType(
            List::class.java,
            CartRecord.ModifierInfo::class.java,
        )
        // A null result from fromJson becomes an empty list rather than null.
        return moshi.fromJson(value, type) ?: emptyList()
    }

    /**
     * toString may use exponent form, such as 1E+3, and BigDecimal(String) parses that back to the
     * same value and scale.
     */
    @TypeConverter
    fun bigDecimalToDb(value: BigDecimal): String = value.toString()

    @TypeConverter
    fun bigDecimalFromDb(value: String): BigDecimal = BigDecimal(value)

    @TypeConverter
    fun longListToDb(list: List<Long>) = moshi.toJson(list)

    @TypeConverter
    fun longListFromDb(value: String?): List<Long> {
        // javaObjectType gives java.lang.Long, because list elements are boxed.
        val type = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        return moshi.fromJson(value, type) ?: emptyList()
    }
}
