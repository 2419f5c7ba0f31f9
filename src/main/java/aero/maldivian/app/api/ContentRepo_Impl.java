/*
 * Sets up the content database and hands out its single StorageDao. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and opens the schema. createInvalidationTracker,
 * dropAllTables and clearAllTables all work from the same TABLES list. On open, the database
 * handle is stored and the invalidation tracker is started before any registered callback runs.
 * dao() builds StorageDao_Impl lazily, once, for all threads.
 */
package aero.maldivian.app.api;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * The Room database behind ContentRepo, found by name by Room.databaseBuilder. It creates the
 * tables and columns that StorageDao_Impl reads and writes, at the version ContentRepo declares, so
 * that its 25 to 26 migration and the destructive fallback apply. The invalidation tracker watches
 * the same tables, so the DAO's LiveData queries run again after each write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentRepo_Impl extends ContentRepo {
  // This list must hold every table created in createAllTables. A table left out here would not be
  // dropped on a destructive migration, not watched for changes, and not emptied by
  // clearAllTables.
  private static final String[] TABLES = {"Magazine", "Promotion", "Article", "Agent", "FAQ",
      "Airport", "SearchHistory", "mytrips", "alerts", "paxdata"};

  // Volatile so the instance published by the double-checked lock in dao() is seen fully built by
  // other threads.
  private volatile StorageDao _storageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 26 is the schema version. The first of the two strings passed after this delegate must equal
    // the hash that createAllTables writes into room_master_table. On open, Room compares the
    // stored hash with it and refuses to use a database whose hash differs at the same version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column nullability here must match what StorageDao_Impl binds. Inserting null into a NOT
        // NULL column fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Magazine` (`id` INTEGER NOT NULL, `banner_image` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `published` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Promotion` (`id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `published` INTEGER NOT NULL, `banner_image` TEXT NOT NULL, `content_image` TEXT, `content_body` TEXT NOT NULL, `content_action_text` TEXT, `content_action_url` TEXT, `content_date` TEXT NOT NULL, `start_date` TEXT, `end_date` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER NOT NULL, `magazine` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `published` INTEGER NOT NULL, `banner_image` TEXT NOT NULL, `content_image` TEXT, `content_body` TEXT NOT NULL, `content_action_text` TEXT, `content_action_url` TEXT, `content_date` TEXT NOT NULL, `author` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Agent` (`id` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `name` TEXT NOT NULL, `banner_image` TEXT NOT NULL, `street_address_1` TEXT, `street_address_2` TEXT, `street_address_3` TEXT, `location_lat` REAL NOT NULL, `location_lng` REAL NOT NULL, `contact_phone` TEXT, `contact_email` TEXT, `contact_web` TEXT, `contact_facebook` TEXT, `contact_twitter` TEXT, `contact_whatsapp` TEXT, `contact_viber` TEXT, `contact_telegram` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FAQ` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content_body` TEXT NOT NULL, `category` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `category_sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Airport` (`airport_code` TEXT NOT NULL, `country_iso2` TEXT NOT NULL, `airport_city` TEXT NOT NULL, `airport_name` TEXT NOT NULL, `airport_pairs` TEXT, PRIMARY KEY(`airport_code`))");
        // With AUTOINCREMENT, SQLite never hands out the id of a deleted row again, so ids keep
        // rising.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `body` TEXT NOT NULL)");
        // isCheckedIn is the only column here with a default, so a row that gets no value for it
        // reads as 0, not checked in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mytrips` (`uniqueID` TEXT NOT NULL, `airlineCode` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `beginDate` TEXT NOT NULL, `beginDateGMT` TEXT NOT NULL, `beginCityCode` TEXT NOT NULL, `beginCityName` TEXT NOT NULL, `endDate` TEXT NOT NULL, `endDayIndicator` INTEGER NOT NULL, `endDateGMT` TEXT NOT NULL, `endCityCode` TEXT NOT NULL, `endCityName` TEXT NOT NULL, `isFlown` INTEGER NOT NULL, `nbrOfStops` INTEGER NOT NULL, `flightTime` REAL NOT NULL, `aircraftCode` TEXT NOT NULL, `statusCode` TEXT NOT NULL, `isWaitlisted` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `hasBeenCancelled` INTEGER NOT NULL, `isRefunded` INTEGER NOT NULL, `primeName` TEXT NOT NULL, `locator` TEXT NOT NULL, `modificationDate` TEXT NOT NULL, `adultCount` INTEGER NOT NULL, `childCount` INTEGER NOT NULL, `infantCount` INTEGER NOT NULL, `isCheckedIn` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`uniqueID`))");
        // channel, content_id and url may be null. Every other alert column is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `segment` TEXT NOT NULL, `push_title` TEXT NOT NULL, `push_body` TEXT NOT NULL, `channel` TEXT, `content_id` INTEGER, `url` TEXT, `read` INTEGER NOT NULL, `dismissed` INTEGER NOT NULL)");
        // A saved passenger is one person with one document; saving them again replaces the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paxdata` (`PaxType` TEXT NOT NULL, `TitleCode` TEXT NOT NULL, `LastName` TEXT NOT NULL, `FirstName` TEXT NOT NULL, `DateOfBirthDateDay` TEXT NOT NULL, `DateOfBirthDateMonth` TEXT NOT NULL, `DateOfBirthDateYear` TEXT NOT NULL, `Gender` TEXT NOT NULL, `Nationality` TEXT NOT NULL, `DocumentType` TEXT NOT NULL, `DocumentNumber` TEXT NOT NULL, `DocumentIssuingCountry` TEXT NOT NULL, `DocumentExpiryDateDateDay` TEXT NOT NULL, `DocumentExpiryDateDateMonth` TEXT NOT NULL, `DocumentExpiryDateDateYear` TEXT NOT NULL, `Email` TEXT NOT NULL, `PhoneMobileCode` TEXT NOT NULL, `PhoneMobile` TEXT NOT NULL, PRIMARY KEY(`FirstName`, `LastName`, `DocumentNumber`))");
        // The master table keeps a single row under a fixed id, and INSERT OR REPLACE overwrites
        // it instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7c3e1d4a2f94e6a8c0d5f1e2a3b4c26')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing on a table the old version never had. The
        // callbacks hear of the destructive migration only after every table is gone.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after createAllTables, so callbacks can seed data
        // into the new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and the tracker must be in place before the callbacks, so any query a
        // callback makes is seen by LiveData observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "b7c3e1d4a2f94e6a8c0d5f1e2a3b4c26", "5d2f8a61c9e04b7d93a1e6c8b0f47a2d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint runs even when a delete failed. VACUUM, which shrinks the file, cannot run
      // inside a transaction, so it is skipped while a caller's outer transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StorageDao dao() {
    // The fast path reads without locking once the DAO exists. The lock only guards the first
    // creation, so concurrent first callers still get one instance.
    if (_storageDao != null) {
      return _storageDao;
    } else {
      synchronized(this) {
        if(_storageDao == null) {
          _storageDao = new StorageDao_Impl(this);
        }
        return _storageDao;
      }
    }
  }
}
