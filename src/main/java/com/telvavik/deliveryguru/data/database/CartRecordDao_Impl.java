/*
 * Stores cart rows in the app_cart table through Room: it inserts or replaces a record, deletes
 * one by id, clears the table, and reads every row back into CartRecord objects. Each write runs
 * in its own transaction, ends it in a finally block and refuses to run inside a suspending
 * transaction. The modifiers list is kept as one text column, converted to and from a string by
 * DatabaseTypesConverter. That converter is fetched from the database on first use and then
 * reused.
 */
package com.telvavik.deliveryguru.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartRecordDao_Impl extends CartRecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CartRecord> __insertionAdapterOfCartRecord;

    private final EntityDeletionOrUpdateAdapter<CartRecord> __deletionAdapterOfCartRecord;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Filled lazily by __databaseTypesConverter() and null until first use, so read it only
    // through that method.
    private DatabaseTypesConverter __databaseTypesConverter;

    public CartRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCartRecord = new EntityInsertionAdapter<CartRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif binds an id of 0 as NULL. OR REPLACE overwrites an existing row with the
                // same key instead of failing, so inserting a record whose id already exists
                // replaces that row.
                return "INSERT OR REPLACE INTO `app_cart` (`id`,`menuItemId`,`modifiers`,`count`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CartRecord value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getMenuItemId());
                final String _tmp;
                // A null string from the converter is bound through bindNull, so it is stored as
                // SQL NULL.
                _tmp = __databaseTypesConverter().cartModifiersToDb(value.getModifiers());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                stmt.bindLong(4, value.getCount());
            }
        };
        this.__deletionAdapterOfCartRecord = new EntityDeletionOrUpdateAdapter<CartRecord>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone; the other fields of the passed record are ignored.
                return "DELETE FROM `app_cart` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CartRecord value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM app_cart";
                return _query;
            }
        };
    }

    @Override
    public long insertInternal(final CartRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted or replaced row.
            long _result = __insertionAdapterOfCartRecord.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final CartRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows is dropped, so deleting an id that is not stored does
            // nothing and reports nothing.
            __deletionAdapterOfCartRecord.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<CartRecord> getAll() {
        final String _sql = "SELECT * FROM app_cart";
        // The query has no arguments, so it is acquired with 0 bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
            final int _cursorIndexOfModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiers");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            // Presized to the row count; an empty table gives an empty list, not null.
            final List<CartRecord> _result = new ArrayList<CartRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpMenuItemId;
                _tmpMenuItemId = _cursor.getLong(_cursorIndexOfMenuItemId);
                final List<CartRecord.ModifierInfo> _tmpModifiers;
                final String _tmp;
                // A NULL modifiers column reaches the converter as a null string, mirroring how
                // inserts store a null converter result.
                if (_cursor.isNull(_cursorIndexOfModifiers)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfModifiers);
                }
                _tmpModifiers = __databaseTypesConverter().cartModifiersFromDb(_tmp);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final CartRecord _item = new CartRecord(_tmpId,_tmpMenuItemId,_tmpModifiers,_tmpCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Arrays.asList(DatabaseTypesConverter.class);
    }

    // Synchronized so that concurrent first calls fetch the converter once, and every later call
    // gets the same instance.
    private synchronized DatabaseTypesConverter __databaseTypesConverter() {
        if (__databaseTypesConverter == null) {
            __databaseTypesConverter = __db.getTypeConverter(DatabaseTypesConverter.class);
        }
        return __databaseTypesConverter;
    }
}
