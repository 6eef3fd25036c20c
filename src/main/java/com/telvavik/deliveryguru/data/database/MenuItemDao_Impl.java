/*
 * Stores and loads menu items in the `menu` SQLite table through Room. Writes turn each MenuItem
 * into 21 positional parameters of an INSERT OR REPLACE, or use its id alone for deletes. Reads
 * rebuild items from cursor columns through the same 21-argument constructor. Tag ids, modifier
 * group ids and price pass through a DatabaseTypesConverter to and from text, and the converter is
 * fetched once and shared by every method. The reusable delete statements follow a fixed order:
 * acquire, bind, begin the transaction, execute, end the transaction, then release.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DAO for the `menu` table. Every public method runs on the calling thread and first asserts
 * that it is not inside a suspending transaction. Writes are wrapped in their own transaction, so
 * each call commits or rolls back as a unit.
 */
@SuppressWarnings("unchecked")
public final class MenuItemDao_Impl implements MenuItemDao {
  /**
   * The database every statement and query runs against; it also owns the transactions that the
   * write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement, so inserting a row whose key already exists replaces
   * that row instead of failing. Both insert methods therefore act as upserts.
   */
  private final EntityInsertionAdapter<MenuItem> __insertionAdapterOfMenuItem;

  /**
   * Deletes by `id` only, so every other field of the item passed to delete(MenuItem) is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<MenuItem> __deletionAdapterOfMenuItem;

  /**
   * Reusable prepared statement for delete(long). Each acquire() must be paired with a release(),
   * which delete(long) does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement for deleteAll(), with the same acquire/release pairing as the by-id delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Not final because it is filled lazily by __databaseTypesConverter(). Every read goes through
   * that accessor, so code never sees this field while it is still null.
   */
  private DatabaseTypesConverter __databaseTypesConverter;

  /**
   * Only creates the four statement holders and defines the SQL each one will prepare. No SQL runs
   * here.
   */
  public MenuItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuItem = new EntityInsertionAdapter<MenuItem>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders follow this column list, and bind() below must use indexes 1 to 21
        // in exactly this order. Adding or reordering a column means changing this list, bind(),
        // and all three cursor readers together.
        return "INSERT OR REPLACE INTO `menu` (`id`,`tagIds`,`price`,`name`,`nameLowercase`,`description`,`descriptionLowercase`,`calories`,`weight`,`proteins`,`fats`,`carbohydrates`,`nutritional_value_type`,`thumbUrl`,`mainUrl`,`isInStopList`,`orderPosition`,`modifierGroupIds`,`hidden`,`minCount`,`maxCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuItem value) {
        // The id is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(1, value.getId());
        // The tag id list is stored as a single text value produced by the converter. If the
        // converter returns null, the column gets SQL NULL rather than an empty string.
        final String _tmp = __databaseTypesConverter().longListToDb(value.getTagIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Price is stored as text from the converter, not as a floating-point column. The reads
        // turn it back into a BigDecimal with bigDecimalFromDb.
        final String _tmp_1 = __databaseTypesConverter().bigDecimalToDb(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Every String field follows the same rule: a Java null becomes SQL NULL, and any other
        // value is bound as text, empty strings included.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNameLowercase() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameLowercase());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getDescriptionLowercase() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescriptionLowercase());
        }
        // Calories, like orderPosition, minCount and maxCount below, is a primitive, so it is
        // bound directly with no null branch.
        stmt.bindLong(8, value.getCalories());
        if (value.getWeight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeight());
        }
        if (value.getProteins() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProteins());
        }
        if (value.getFats() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFats());
        }
        if (value.getCarbohydrates() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCarbohydrates());
        }
        if (value.getNutritionalValueType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNutritionalValueType());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getThumbUrl());
        }
        if (value.getMainUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMainUrl());
        }
        // Booleans are stored as integers, 1 for true and 0 for false. The readers treat any
        // nonzero value as true.
        final int _tmp_2 = value.isInStopList() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getOrderPosition());
        // Modifier group ids use the same converter encoding as the tag ids at parameter 2.
        final String _tmp_3 = __databaseTypesConverter().longListToDb(value.getModifierGroupIds());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // The hidden flag is stored with the same 1/0 encoding as isInStopList.
        final int _tmp_4 = value.getHidden() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        stmt.bindLong(20, value.getMinCount());
        stmt.bindLong(21, value.getMaxCount());
      }
    };
    this.__deletionAdapterOfMenuItem = new EntityDeletionOrUpdateAdapter<MenuItem>(__db) {
      @Override
      public String createQuery() {
        // If the item's id matches no row, nothing is deleted and no error is raised.
        return "DELETE FROM `menu` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same WHERE rule as the entity deletion adapter, but takes a bare id, so callers
        // need no MenuItem to remove a row.
        final String _query = "DELETE FROM menu WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM menu";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MenuItem record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the written row. The transaction keeps the
      // insert and its commit together.
      final long _result = __insertionAdapterOfMenuItem.insertAndReturnId(record);
      // Marked successful only after the insert returns. If the insert throws, this line is
      // skipped, and endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MenuItem> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction. If any element fails, the rows written
      // before it are rolled back too. An empty list writes nothing and commits an empty
      // transaction.
      __insertionAdapterOfMenuItem.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MenuItem record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows deleted, but it is discarded here, so callers cannot
      // tell whether the row existed.
      __deletionAdapterOfMenuItem.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The finally block ends
    // the transaction first and then releases the statement, so the pool gets it back even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an id that does not exist returns
      // normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs inside a transaction like the other writes. On failure the table is left as it was,
      // not partly emptied.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MenuItem> getAll() {
    // Sorting by orderPosition and then id gives a fixed order even among equal positions. For
    // rows (id 7, pos 2), (id 5, pos 1) and (id 3, pos 1), the result is 3, 5, 7.
    final String _sql = "SELECT * FROM menu ORDER BY orderPosition, id";
    // Takes a pooled query object sized for zero arguments. It goes back to the pool in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument and the null cancellation signal mean the query cannot be cancelled from
    // outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so a schema that lacks any of the 21
      // columns fails here. The lenient reader used by searchItems does not.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIds");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLowercase");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionLowercase");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfProteins = CursorUtil.getColumnIndexOrThrow(_cursor, "proteins");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "fats");
      final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
      final int _cursorIndexOfNutritionalValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritional_value_type");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
      final int _cursorIndexOfIsInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInStopList");
      final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosition");
      final int _cursorIndexOfModifierGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupIds");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      // The list is presized to the cursor's row count, so adding each row never grows the backing
      // array.
      final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final List<Long> _tmpTagIds;
        final String _tmp;
        // SQL NULL is checked before getString, so the converter receives a Java null for a NULL
        // column. The converter alone decides which list, if any, results.
        if (_cursor.isNull(_cursorIndexOfTagIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTagIds);
        }
        // The converter turns the stored text back into a list of longs. It is the inverse of
        // longListToDb used in bind().
        _tmpTagIds = __databaseTypesConverter().longListFromDb(_tmp);
        final BigDecimal _tmpPrice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
        }
        // Turns the price text back into a BigDecimal, mirroring bigDecimalToDb in the insert
        // path.
        _tmpPrice = __databaseTypesConverter().bigDecimalFromDb(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameLowercase;
        if (_cursor.isNull(_cursorIndexOfNameLowercase)) {
          _tmpNameLowercase = null;
        } else {
          _tmpNameLowercase = _cursor.getString(_cursorIndexOfNameLowercase);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDescriptionLowercase;
        if (_cursor.isNull(_cursorIndexOfDescriptionLowercase)) {
          _tmpDescriptionLowercase = null;
        } else {
          _tmpDescriptionLowercase = _cursor.getString(_cursorIndexOfDescriptionLowercase);
        }
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpProteins;
        if (_cursor.isNull(_cursorIndexOfProteins)) {
          _tmpProteins = null;
        } else {
          _tmpProteins = _cursor.getString(_cursorIndexOfProteins);
        }
        final String _tmpFats;
        if (_cursor.isNull(_cursorIndexOfFats)) {
          _tmpFats = null;
        } else {
          _tmpFats = _cursor.getString(_cursorIndexOfFats);
        }
        final String _tmpCarbohydrates;
        if (_cursor.isNull(_cursorIndexOfCarbohydrates)) {
          _tmpCarbohydrates = null;
        } else {
          _tmpCarbohydrates = _cursor.getString(_cursorIndexOfCarbohydrates);
        }
        final String _tmpNutritionalValueType;
        if (_cursor.isNull(_cursorIndexOfNutritionalValueType)) {
          _tmpNutritionalValueType = null;
        } else {
          _tmpNutritionalValueType = _cursor.getString(_cursorIndexOfNutritionalValueType);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMainUrl;
        if (_cursor.isNull(_cursorIndexOfMainUrl)) {
          _tmpMainUrl = null;
        } else {
          _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
        }
        final boolean _tmpIsInStopList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInStopList);
        // Any nonzero stored value counts as true, not just 1. For example, a stored 2 reads back
        // as true.
        _tmpIsInStopList = _tmp_2 != 0;
        final int _tmpOrderPosition;
        _tmpOrderPosition = _cursor.getInt(_cursorIndexOfOrderPosition);
        final List<Long> _tmpModifierGroupIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifierGroupIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModifierGroupIds);
        }
        _tmpModifierGroupIds = __databaseTypesConverter().longListFromDb(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final int _tmpMinCount;
        _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        // The constructor arguments are positional and follow the same order as the INSERT column
        // list. A mismatch of two same-typed fields, for example name and description, would
        // compile and silently swap values.
        _item = new MenuItem(_tmpId,_tmpTagIds,_tmpPrice,_tmpName,_tmpNameLowercase,_tmpDescription,_tmpDescriptionLowercase,_tmpCalories,_tmpWeight,_tmpProteins,_tmpFats,_tmpCarbohydrates,_tmpNutritionalValueType,_tmpThumbUrl,_tmpMainUrl,_tmpIsInStopList,_tmpOrderPosition,_tmpModifierGroupIds,_tmpHidden,_tmpMinCount,_tmpMaxCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenuItem> getAll(final List<Long> ids) {
    // Builds the IN clause with one placeholder per id. For ids [4, 9, 12] the SQL is "SELECT *
    // FROM menu WHERE id IN (?,?,?) ORDER BY orderPosition, id" with three arguments. With no ids,
    // no placeholders are added and SQLite treats the empty list as matching no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM menu WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY orderPosition, id");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the number of ids, because the SQL has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound in input order. The result order comes from ORDER BY, not from the input
    // list. Duplicate ids still return their row once, and ids with no row are simply absent from
    // the result.
    for (Long _item : ids) {
      // A null element is bound as SQL NULL, which never equals any id, so that slot adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The assertion runs after binding but before the database is touched, so a failed assertion
    // leaves the pooled statement unreleased.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIds");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLowercase");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionLowercase");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfProteins = CursorUtil.getColumnIndexOrThrow(_cursor, "proteins");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "fats");
      final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
      final int _cursorIndexOfNutritionalValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritional_value_type");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
      final int _cursorIndexOfIsInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInStopList");
      final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosition");
      final int _cursorIndexOfModifierGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupIds");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      // From here on, rows are mapped the same way as in getAll(), with the same strict column
      // lookup.
      final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable holding the current id.
        final MenuItem _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final List<Long> _tmpTagIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTagIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTagIds);
        }
        _tmpTagIds = __databaseTypesConverter().longListFromDb(_tmp);
        final BigDecimal _tmpPrice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
        }
        _tmpPrice = __databaseTypesConverter().bigDecimalFromDb(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameLowercase;
        if (_cursor.isNull(_cursorIndexOfNameLowercase)) {
          _tmpNameLowercase = null;
        } else {
          _tmpNameLowercase = _cursor.getString(_cursorIndexOfNameLowercase);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDescriptionLowercase;
        if (_cursor.isNull(_cursorIndexOfDescriptionLowercase)) {
          _tmpDescriptionLowercase = null;
        } else {
          _tmpDescriptionLowercase = _cursor.getString(_cursorIndexOfDescriptionLowercase);
        }
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpProteins;
        if (_cursor.isNull(_cursorIndexOfProteins)) {
          _tmpProteins = null;
        } else {
          _tmpProteins = _cursor.getString(_cursorIndexOfProteins);
        }
        final String _tmpFats;
        if (_cursor.isNull(_cursorIndexOfFats)) {
          _tmpFats = null;
        } else {
          _tmpFats = _cursor.getString(_cursorIndexOfFats);
        }
        final String _tmpCarbohydrates;
        if (_cursor.isNull(_cursorIndexOfCarbohydrates)) {
          _tmpCarbohydrates = null;
        } else {
          _tmpCarbohydrates = _cursor.getString(_cursorIndexOfCarbohydrates);
        }
        final String _tmpNutritionalValueType;
        if (_cursor.isNull(_cursorIndexOfNutritionalValueType)) {
          _tmpNutritionalValueType = null;
        } else {
          _tmpNutritionalValueType = _cursor.getString(_cursorIndexOfNutritionalValueType);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMainUrl;
        if (_cursor.isNull(_cursorIndexOfMainUrl)) {
          _tmpMainUrl = null;
        } else {
          _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
        }
        final boolean _tmpIsInStopList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInStopList);
        _tmpIsInStopList = _tmp_2 != 0;
        final int _tmpOrderPosition;
        _tmpOrderPosition = _cursor.getInt(_cursorIndexOfOrderPosition);
        final List<Long> _tmpModifierGroupIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifierGroupIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModifierGroupIds);
        }
        _tmpModifierGroupIds = __databaseTypesConverter().longListFromDb(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final int _tmpMinCount;
        _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        // The same 21-argument positional construction as in getAll().
        _item_1 = new MenuItem(_tmpId,_tmpTagIds,_tmpPrice,_tmpName,_tmpNameLowercase,_tmpDescription,_tmpDescriptionLowercase,_tmpCalories,_tmpWeight,_tmpProteins,_tmpFats,_tmpCarbohydrates,_tmpNutritionalValueType,_tmpThumbUrl,_tmpMainUrl,_tmpIsInStopList,_tmpOrderPosition,_tmpModifierGroupIds,_tmpHidden,_tmpMinCount,_tmpMaxCount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MenuItem getItem(final long id) {
    final String _sql = "SELECT * FROM menu WHERE id=?";
    // One argument, for the id placeholder. At most one row is read, because only moveToFirst is
    // used below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The same non-cancellable query call as the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIds");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLowercase");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionLowercase");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfProteins = CursorUtil.getColumnIndexOrThrow(_cursor, "proteins");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "fats");
      final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
      final int _cursorIndexOfNutritionalValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritional_value_type");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
      final int _cursorIndexOfIsInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInStopList");
      final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosition");
      final int _cursorIndexOfModifierGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupIds");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      final MenuItem _result;
      // If no row matches, the method returns null rather than throwing, so callers must handle a
      // null item.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final List<Long> _tmpTagIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTagIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTagIds);
        }
        _tmpTagIds = __databaseTypesConverter().longListFromDb(_tmp);
        final BigDecimal _tmpPrice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
        }
        _tmpPrice = __databaseTypesConverter().bigDecimalFromDb(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameLowercase;
        if (_cursor.isNull(_cursorIndexOfNameLowercase)) {
          _tmpNameLowercase = null;
        } else {
          _tmpNameLowercase = _cursor.getString(_cursorIndexOfNameLowercase);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDescriptionLowercase;
        if (_cursor.isNull(_cursorIndexOfDescriptionLowercase)) {
          _tmpDescriptionLowercase = null;
        } else {
          _tmpDescriptionLowercase = _cursor.getString(_cursorIndexOfDescriptionLowercase);
        }
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpProteins;
        if (_cursor.isNull(_cursorIndexOfProteins)) {
          _tmpProteins = null;
        } else {
          _tmpProteins = _cursor.getString(_cursorIndexOfProteins);
        }
        final String _tmpFats;
        if (_cursor.isNull(_cursorIndexOfFats)) {
          _tmpFats = null;
        } else {
          _tmpFats = _cursor.getString(_cursorIndexOfFats);
        }
        final String _tmpCarbohydrates;
        if (_cursor.isNull(_cursorIndexOfCarbohydrates)) {
          _tmpCarbohydrates = null;
        } else {
          _tmpCarbohydrates = _cursor.getString(_cursorIndexOfCarbohydrates);
        }
        final String _tmpNutritionalValueType;
        if (_cursor.isNull(_cursorIndexOfNutritionalValueType)) {
          _tmpNutritionalValueType = null;
        } else {
          _tmpNutritionalValueType = _cursor.getString(_cursorIndexOfNutritionalValueType);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMainUrl;
        if (_cursor.isNull(_cursorIndexOfMainUrl)) {
          _tmpMainUrl = null;
        } else {
          _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
        }
        final boolean _tmpIsInStopList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInStopList);
        _tmpIsInStopList = _tmp_2 != 0;
        final int _tmpOrderPosition;
        _tmpOrderPosition = _cursor.getInt(_cursorIndexOfOrderPosition);
        final List<Long> _tmpModifierGroupIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifierGroupIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModifierGroupIds);
        }
        _tmpModifierGroupIds = __databaseTypesConverter().longListFromDb(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final int _tmpMinCount;
        _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        // Only the first row is mapped. The cursor is not advanced again, so any further rows
        // would be ignored.
        _result = new MenuItem(_tmpId,_tmpTagIds,_tmpPrice,_tmpName,_tmpNameLowercase,_tmpDescription,_tmpDescriptionLowercase,_tmpCalories,_tmpWeight,_tmpProteins,_tmpFats,_tmpCarbohydrates,_tmpNutritionalValueType,_tmpThumbUrl,_tmpMainUrl,_tmpIsInStopList,_tmpOrderPosition,_tmpModifierGroupIds,_tmpHidden,_tmpMinCount,_tmpMaxCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The caller supplies the whole query, SQL and arguments alike, so the columns returned are not
   * fixed. Rows are mapped by column name through the lenient reader.
   */
  @Override
  public List<MenuItem> searchItems(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller and is not released here. Only the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuItem _item;
        // Column indexes are looked up again for every row, because the lenient reader resolves
        // them from the cursor on each call.
        _item = __entityCursorConverter_comTelvavikDeliveryguruDataDatabaseMenuItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Names the single converter class that this DAO reads through __databaseTypesConverter().
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(DatabaseTypesConverter.class);
  }

  /**
   * Synchronized so that two threads reaching the first use together both see one cached instance.
   * The converter is fetched from the database once and reused for every later bind and read.
   */
  private synchronized DatabaseTypesConverter __databaseTypesConverter() {
    if (__databaseTypesConverter == null) {
      __databaseTypesConverter = __db.getTypeConverter(DatabaseTypesConverter.class);
    }
    return __databaseTypesConverter;
  }

  /**
   * Resolves columns with getColumnIndex, which returns -1 for a missing column instead of
   * throwing. A query that selects only some columns still yields items. For example, "SELECT id,
   * name FROM menu" gives items with price null, calories 0, hidden false and lists null.
   */
  private MenuItem __entityCursorConverter_comTelvavikDeliveryguruDataDatabaseMenuItem(
      final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfTagIds = CursorUtil.getColumnIndex(cursor, "tagIds");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfNameLowercase = CursorUtil.getColumnIndex(cursor, "nameLowercase");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfDescriptionLowercase = CursorUtil.getColumnIndex(cursor, "descriptionLowercase");
    final int _cursorIndexOfCalories = CursorUtil.getColumnIndex(cursor, "calories");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final int _cursorIndexOfProteins = CursorUtil.getColumnIndex(cursor, "proteins");
    final int _cursorIndexOfFats = CursorUtil.getColumnIndex(cursor, "fats");
    final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndex(cursor, "carbohydrates");
    final int _cursorIndexOfNutritionalValueType = CursorUtil.getColumnIndex(cursor, "nutritional_value_type");
    final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndex(cursor, "thumbUrl");
    final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndex(cursor, "mainUrl");
    final int _cursorIndexOfIsInStopList = CursorUtil.getColumnIndex(cursor, "isInStopList");
    final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndex(cursor, "orderPosition");
    final int _cursorIndexOfModifierGroupIds = CursorUtil.getColumnIndex(cursor, "modifierGroupIds");
    final int _cursorIndexOfHidden = CursorUtil.getColumnIndex(cursor, "hidden");
    final int _cursorIndexOfMinCount = CursorUtil.getColumnIndex(cursor, "minCount");
    final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndex(cursor, "maxCount");
    final long _tmpId;
    // A missing id column gives id 0, and the other primitive fields below also fall back to 0 or
    // false.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final List<Long> _tmpTagIds;
    // A missing column gives null directly without calling the converter. A present column holding
    // SQL NULL passes null to the converter, which may return something other than null.
    if (_cursorIndexOfTagIds == -1) {
      _tmpTagIds = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfTagIds)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfTagIds);
      }
      _tmpTagIds = __databaseTypesConverter().longListFromDb(_tmp);
    }
    final BigDecimal _tmpPrice;
    // A missing price column gives a null price, skipping bigDecimalFromDb altogether.
    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfPrice)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfPrice);
      }
      _tmpPrice = __databaseTypesConverter().bigDecimalFromDb(_tmp_1);
    }
    final String _tmpName;
    // Each String field has two null paths: the column is absent, or the column is present but
    // holds SQL NULL. Both produce null.
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpNameLowercase;
    if (_cursorIndexOfNameLowercase == -1) {
      _tmpNameLowercase = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNameLowercase)) {
        _tmpNameLowercase = null;
      } else {
        _tmpNameLowercase = cursor.getString(_cursorIndexOfNameLowercase);
      }
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
    }
    final String _tmpDescriptionLowercase;
    if (_cursorIndexOfDescriptionLowercase == -1) {
      _tmpDescriptionLowercase = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescriptionLowercase)) {
        _tmpDescriptionLowercase = null;
      } else {
        _tmpDescriptionLowercase = cursor.getString(_cursorIndexOfDescriptionLowercase);
      }
    }
    final int _tmpCalories;
    if (_cursorIndexOfCalories == -1) {
      _tmpCalories = 0;
    } else {
      _tmpCalories = cursor.getInt(_cursorIndexOfCalories);
    }
    final String _tmpWeight;
    if (_cursorIndexOfWeight == -1) {
      _tmpWeight = null;
    } else {
      if (cursor.isNull(_cursorIndexOfWeight)) {
        _tmpWeight = null;
      } else {
        _tmpWeight = cursor.getString(_cursorIndexOfWeight);
      }
    }
    final String _tmpProteins;
    if (_cursorIndexOfProteins == -1) {
      _tmpProteins = null;
    } else {
      if (cursor.isNull(_cursorIndexOfProteins)) {
        _tmpProteins = null;
      } else {
        _tmpProteins = cursor.getString(_cursorIndexOfProteins);
      }
    }
    final String _tmpFats;
    if (_cursorIndexOfFats == -1) {
      _tmpFats = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFats)) {
        _tmpFats = null;
      } else {
        _tmpFats = cursor.getString(_cursorIndexOfFats);
      }
    }
    final String _tmpCarbohydrates;
    if (_cursorIndexOfCarbohydrates == -1) {
      _tmpCarbohydrates = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCarbohydrates)) {
        _tmpCarbohydrates = null;
      } else {
        _tmpCarbohydrates = cursor.getString(_cursorIndexOfCarbohydrates);
      }
    }
    final String _tmpNutritionalValueType;
    if (_cursorIndexOfNutritionalValueType == -1) {
      _tmpNutritionalValueType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNutritionalValueType)) {
        _tmpNutritionalValueType = null;
      } else {
        _tmpNutritionalValueType = cursor.getString(_cursorIndexOfNutritionalValueType);
      }
    }
    final String _tmpThumbUrl;
    if (_cursorIndexOfThumbUrl == -1) {
      _tmpThumbUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfThumbUrl)) {
        _tmpThumbUrl = null;
      } else {
        _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
      }
    }
    final String _tmpMainUrl;
    if (_cursorIndexOfMainUrl == -1) {
      _tmpMainUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMainUrl)) {
        _tmpMainUrl = null;
      } else {
        _tmpMainUrl = cursor.getString(_cursorIndexOfMainUrl);
      }
    }
    final boolean _tmpIsInStopList;
    // A missing stop-list column reads as false, and a present one uses the same
    // nonzero-means-true rule as the strict readers.
    if (_cursorIndexOfIsInStopList == -1) {
      _tmpIsInStopList = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsInStopList);
      _tmpIsInStopList = _tmp_2 != 0;
    }
    final int _tmpOrderPosition;
    if (_cursorIndexOfOrderPosition == -1) {
      _tmpOrderPosition = 0;
    } else {
      _tmpOrderPosition = cursor.getInt(_cursorIndexOfOrderPosition);
    }
    final List<Long> _tmpModifierGroupIds;
    // Modifier group ids follow the same absent-versus-NULL split as the tag ids above.
    if (_cursorIndexOfModifierGroupIds == -1) {
      _tmpModifierGroupIds = null;
    } else {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfModifierGroupIds)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfModifierGroupIds);
      }
      _tmpModifierGroupIds = __databaseTypesConverter().longListFromDb(_tmp_3);
    }
    final boolean _tmpHidden;
    // A missing hidden column defaults to false, the same as a stored 0.
    if (_cursorIndexOfHidden == -1) {
      _tmpHidden = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfHidden);
      _tmpHidden = _tmp_4 != 0;
    }
    final int _tmpMinCount;
    // Missing minCount and maxCount columns both give 0, so a partial projection yields items
    // whose counts are 0 and 0.
    if (_cursorIndexOfMinCount == -1) {
      _tmpMinCount = 0;
    } else {
      _tmpMinCount = cursor.getInt(_cursorIndexOfMinCount);
    }
    final int _tmpMaxCount;
    if (_cursorIndexOfMaxCount == -1) {
      _tmpMaxCount = 0;
    } else {
      _tmpMaxCount = cursor.getInt(_cursorIndexOfMaxCount);
    }
    // Builds the item in the same positional order as the insert columns and the strict readers,
    // with defaults filling any absent column.
    return new MenuItem(_tmpId,_tmpTagIds,_tmpPrice,_tmpName,_tmpNameLowercase,_tmpDescription,_tmpDescriptionLowercase,_tmpCalories,_tmpWeight,_tmpProteins,_tmpFats,_tmpCarbohydrates,_tmpNutritionalValueType,_tmpThumbUrl,_tmpMainUrl,_tmpIsInStopList,_tmpOrderPosition,_tmpModifierGroupIds,_tmpHidden,_tmpMinCount,_tmpMaxCount);
  }
}
