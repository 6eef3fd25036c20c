/*
 * Room access to the cart table: read all rows, insert one, delete one or delete all.
 */
package com.telvavik.deliveryguru.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
abstract class CartRecordDao {

    @Query("SELECT * FROM app_cart")
    abstract fun getAll(): List<CartRecord>

    @Insert
    abstract fun insertInternal(record: CartRecord): Long

    @Delete
    abstract fun delete(record: CartRecord)

    @Query("DELETE FROM app_cart")
    abstract fun deleteAll()

    /**
     * Copies the generated row id back into record, which starts with id 0.
     */
    fun insert(record: CartRecord) {
        record.id = insertInternal(record)
    }
}
