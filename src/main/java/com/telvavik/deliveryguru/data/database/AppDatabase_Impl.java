/*
 * Creates, checks and opens the SQLite database behind AppDatabase, with a menu table for menu
 * items and an app_cart table for cart lines, and hands out one DAO of each kind. createOpenHelper
 * builds a RoomOpenHelper delegate, and three parts of it must describe the same schema: the
 * CREATE statements in createAllTables, the expected TableInfo in onValidateSchema, and the
 * identity hash stored in room_master_table. If they disagree, opening the database fails
 * validation. When the file opens, onOpen keeps the handle and starts the invalidation tracker.
 * The tracker watches both tables, so queries that observe them run again after writes.
 */
package com.telvavik.deliveryguru.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, in the form room-compiler 2.6.1 generates: the schema of
 * MenuItem (table menu) and CartRecord (table app_cart), and the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is built on first request and then reused. The field is volatile so that the unlocked
  // first check in the getter sees an instance another thread has already published.
  private volatile MenuItemDao _menuItemDao;

  private volatile CartRecordDao _cartRecordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version. The open helper compares it with the
    // version stored in the file to decide whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only weight, thumbUrl and mainUrl may hold NULL. Every other column is NOT NULL, and
        // onValidateSchema below must expect exactly the same flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`id` INTEGER NOT NULL, `tagIds` TEXT NOT NULL, `price` TEXT NOT NULL, `name` TEXT NOT NULL, `nameLowercase` TEXT NOT NULL, `description` TEXT NOT NULL, `descriptionLowercase` TEXT NOT NULL, `calories` INTEGER NOT NULL, `weight` TEXT, `proteins` TEXT NOT NULL, `fats` TEXT NOT NULL, `carbohydrates` TEXT NOT NULL, `nutritional_value_type` TEXT NOT NULL, `thumbUrl` TEXT, `mainUrl` TEXT, `isInStopList` INTEGER NOT NULL, `orderPosition` INTEGER NOT NULL, `modifierGroupIds` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `minCount` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Both indexes are non-unique, and they must appear in onValidateSchema under these same
        // names or validation fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_menu_nameLowercase` ON `menu` (`nameLowercase`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_menu_descriptionLowercase` ON `menu` (`descriptionLowercase`)");
        // AUTOINCREMENT makes SQLite hand out cart ids that are never reused after a row is
        // deleted. The menuItemId index is non-unique, so several cart lines may point at the same
        // menu item, for example with different modifiers text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_cart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuItemId` INTEGER NOT NULL, `modifiers` TEXT NOT NULL, `count` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_cart_menuItemId` ON `app_cart` (`menuItemId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash passed to RoomOpenHelper below.
        // On later opens, a stored hash that differs shows that the file was made with another
        // schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0036420594c5308f1753a73234a69d49')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the schema is rebuilt destructively, so every row in both tables is lost.
        // Registered callbacks then hear of it through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `menu`");
        db.execSQL("DROP TABLE IF EXISTS `app_cart`");
        // mCallbacks is null when no callback was registered, hence the check here and in onCreate
        // and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Passes the newly created database to every registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored, and the tracker initialised, before any callback runs. Code in a
        // callback's onOpen therefore already finds the database usable.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the sync triggers of full-text search tables before a migration runs. Neither
        // table here is such a table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected layout of menu. Each Column gives the name, SQL type, NOT NULL flag and
        // primary-key position: 1 for id, 0 for columns outside the key. The capacity of 21 equals
        // the column count.
        final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<String, TableInfo.Column>(21);
        _columnsMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("tagIds", new TableInfo.Column("tagIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("nameLowercase", new TableInfo.Column("nameLowercase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("descriptionLowercase", new TableInfo.Column("descriptionLowercase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("proteins", new TableInfo.Column("proteins", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("fats", new TableInfo.Column("fats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("carbohydrates", new TableInfo.Column("carbohydrates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("nutritional_value_type", new TableInfo.Column("nutritional_value_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("mainUrl", new TableInfo.Column("mainUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("isInStopList", new TableInfo.Column("isInStopList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("orderPosition", new TableInfo.Column("orderPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("modifierGroupIds", new TableInfo.Column("modifierGroupIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("minCount", new TableInfo.Column("minCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("maxCount", new TableInfo.Column("maxCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so a file whose menu table has one also fails the
        // comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenu = new HashSet<TableInfo.Index>(2);
        _indicesMenu.add(new TableInfo.Index("index_menu_nameLowercase", false, Arrays.asList("nameLowercase"), Arrays.asList("ASC")));
        _indicesMenu.add(new TableInfo.Index("index_menu_descriptionLowercase", false, Arrays.asList("descriptionLowercase"), Arrays.asList("ASC")));
        final TableInfo _infoMenu = new TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        // Reads the layout actually present in the file. Equality covers columns, foreign keys and
        // indexes together.
        final TableInfo _existingMenu = TableInfo.read(db, "menu");
        if (!_infoMenu.equals(_existingMenu)) {
          // The message names the table and its entity and prints both layouts, so the differing
          // column can be found directly in the failure text.
          return new RoomOpenHelper.ValidationResult(false, "menu(com.telvavik.deliveryguru.data.database.MenuItem).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        // The same check for app_cart: four columns, id at primary-key position 1, and one
        // non-unique index on menuItemId.
        final HashMap<String, TableInfo.Column> _columnsAppCart = new HashMap<String, TableInfo.Column>(4);
        _columnsAppCart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCart.put("menuItemId", new TableInfo.Column("menuItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCart.put("modifiers", new TableInfo.Column("modifiers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCart.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppCart = new HashSet<TableInfo.Index>(1);
        _indicesAppCart.add(new TableInfo.Index("index_app_cart_menuItemId", false, Arrays.asList("menuItemId"), Arrays.asList("ASC")));
        final TableInfo _infoAppCart = new TableInfo("app_cart", _columnsAppCart, _foreignKeysAppCart, _indicesAppCart);
        final TableInfo _existingAppCart = TableInfo.read(db, "app_cart");
        if (!_infoAppCart.equals(_existingAppCart)) {
          return new RoomOpenHelper.ValidationResult(false, "app_cart(com.telvavik.deliveryguru.data.database.CartRecord).\n"
                  + " Expected:\n" + _infoAppCart + "\n"
                  + " Found:\n" + _existingAppCart);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0036420594c5308f1753a73234a69d49", "ad4bb2f9364778688015d2988948e133");
    // The file name comes from the configuration, and a null name gives an in-memory database. The
    // helper itself is made by the factory carried in the configuration, so the SQLite
    // implementation is chosen there.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text search shadow tables and no views, so the tracker observes exactly
    // menu and app_cart. A new table must be added to this list before observers of it are
    // notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu","app_cart");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM all
    // block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `menu`");
      _db.execSQL("DELETE FROM `app_cart`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full checkpoint moves the write-ahead log into the main
      // file. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to run VACUUM inside a transaction, so the file is compacted only when no
      // outer transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface, each value is the list of converter classes that the DAO's
    // implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MenuItemDao.class, MenuItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartRecordDao.class, CartRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this schema has no auto-migrations: no spec classes here and, below, no
    // migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MenuItemDao menuItemDao() {
    // Double-checked locking. Once the DAO exists, the fast path skips the lock. The second check
    // inside the lock stops two threads that both saw null from building two instances.
    if (_menuItemDao != null) {
      return _menuItemDao;
    } else {
      synchronized(this) {
        if(_menuItemDao == null) {
          _menuItemDao = new MenuItemDao_Impl(this);
        }
        return _menuItemDao;
      }
    }
  }

  @Override
  public CartRecordDao cartRecordDao() {
    // The same pattern as menuItemDao, also locking on the database object.
    if (_cartRecordDao != null) {
      return _cartRecordDao;
    } else {
      synchronized(this) {
        if(_cartRecordDao == null) {
          _cartRecordDao = new CartRecordDao_Impl(this);
        }
        return _cartRecordDao;
      }
    }
  }
}
