/*
 * Room access to the menu table. Inserts replace any row with the same id, and searchItems runs
 * SQL built by the caller.
 */
package com.telvavik.deliveryguru.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface MenuItemDao {

    @Query("SELECT * FROM menu WHERE id = :id LIMIT 1")
    fun getItem(id: Long): MenuItem?

    @Query("SELECT * FROM menu WHERE id IN (:ids)")
    fun getAll(ids: List<Long>): List<MenuItem>

    @Query("SELECT * FROM menu")
    fun getAll(): List<MenuItem>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so the whole record is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(records: List<MenuItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: MenuItem): Long

    @Delete
    fun delete(record: MenuItem)

    @Query("DELETE FROM menu WHERE id = :id")
    fun delete(id: Long)

    @Query("DELETE FROM menu")
    fun deleteAll()

    /**
     * Room cannot check raw SQL at compile time, so the query must return menu columns for rows to
     * map to MenuItem.
     */
    @RawQuery
    fun searchItems(query: SupportSQLiteQuery): List<MenuItem>
}
