/*
 * Room database with menu and cart tables, whose list, modifier and BigDecimal columns are stored
 * as text through DatabaseTypesConverter.
 */
package com.telvavik.deliveryguru.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        MenuItem::class,
        CartRecord::class,
    ],
    version = 1,
)
@TypeConverters(
    DatabaseTypesConverter::class,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun menuItemDao(): MenuItemDao

    abstract fun cartRecordDao(): CartRecordDao
}
