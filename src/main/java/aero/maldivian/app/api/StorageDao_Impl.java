/*
 * Keeps the app's local copies of magazines, promotions, articles, ticketing agents, FAQ entries,
 * airports, search history, trips, alerts and passenger details in a Room-managed SQLite database,
 * implementing StorageDao. The constructor pairs each kind of write with an SQL string and a
 * binder that copies a model's getters into numbered placeholders. The write methods run those
 * helpers inside a begin, mark-successful, end transaction, so a failed write leaves no partial
 * rows. Reads come in two shapes: blocking calls that query once and return a model, list or
 * count, and LiveData calls whose callable Room reruns whenever one of the named tables is
 * written. Entity reads walk a Cursor, finding columns by name and mapping SQL NULL to Java null
 * and stored 0/1 flags to booleans before calling each model's constructor; the only shared state
 * is the database handle, the helpers built in the constructor and one converter for
 * search-history bodies.
 */
package aero.maldivian.app.api;

import aero.maldivian.app.api.models.Airport;
import aero.maldivian.app.api.models.Alert;
import aero.maldivian.app.api.models.Article;
import aero.maldivian.app.api.models.BookingData;
import aero.maldivian.app.api.models.FAQQuestion;
import aero.maldivian.app.api.models.Magazine;
import aero.maldivian.app.api.models.PNR;
import aero.maldivian.app.api.models.Promotion;
import aero.maldivian.app.api.models.Q2Pax;
import aero.maldivian.app.api.models.SearchHistory;
import aero.maldivian.app.api.models.TicketingAgent;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class StorageDao_Impl implements StorageDao {
  /**
   * Turns a SearchHistory's BookingData into the text stored in the body column and parses that
   * text back. Within this class its only users are the search-history binder, which
   * insertSearchHistory drives, and the read loop in getSearchHistory, so both directions must
   * stay in step with each other.
   */
  private final myConverters __myConverters = new myConverters();

  /**
   * Every call goes through this handle. It opens and closes the transactions, compiles the
   * per-call statements of the cleanup methods that take id lists, and provides the invalidation
   * tracker that reruns the LiveData queries after a write to a watched table.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter holds one INSERT statement and the binder for one model. Built once in
   * the constructor, it lets every insert call reuse one compiled statement instead of parsing the
   * SQL again for each row.
   */
  private final EntityInsertionAdapter<Magazine> __insertionAdapterOfMagazine;

  private final EntityInsertionAdapter<Promotion> __insertionAdapterOfPromotion;

  private final EntityInsertionAdapter<Article> __insertionAdapterOfArticle;

  private final EntityInsertionAdapter<TicketingAgent> __insertionAdapterOfTicketingAgent;

  private final EntityInsertionAdapter<FAQQuestion> __insertionAdapterOfFAQQuestion;

  private final EntityInsertionAdapter<Airport> __insertionAdapterOfAirport;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  /**
   * Written with the package-qualified name, but it is the same PNR class as the import, so its
   * binder takes the same trip objects as the deletion and update adapters below.
   */
  private final EntityInsertionAdapter<aero.maldivian.app.api.models.PNR> __insertionAdapterOfPNR;

  /**
   * Unlike every other insert here, the alert insert ignores conflicts instead of replacing. This
   * matters because a stored alert carries read and dismissed flags that are changed through
   * updateAlertReadState and updateAlertDismissState.
   */
  private final EntityInsertionAdapter<Alert> __insertionAdapterOfAlert;

  private final EntityInsertionAdapter<Q2Pax> __insertionAdapterOfQ2Pax;

  /**
   * Deletion adapters match a single row by key, trips by uniqueID and alerts by id; every other
   * field of the object passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PNR> __deletionAdapterOfPNR;

  private final EntityDeletionOrUpdateAdapter<Alert> __deletionAdapterOfAlert;

  /**
   * Rewrites every column of one stored trip, finding it by the uniqueID the object already has.
   */
  private final EntityDeletionOrUpdateAdapter<PNR> __updateAdapterOfPNR;

  /**
   * Shared statements hold fixed SQL that does not depend on any list length, so one compiled copy
   * can be acquired, used and released by each call. The cleanup methods that take id lists build
   * their SQL per call instead, because their placeholder count changes.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleanupArticles;

  private final SharedSQLiteStatement __preparedStmtOfCleanupAirports;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlertReadState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlertDismissState;

  private final SharedSQLiteStatement __preparedStmtOfCleanupPax;

  /**
   * Builds every write helper against the given database. Nothing is compiled here: Room compiles
   * a helper's SQL from its createQuery only when that helper is first acquired.
   */
  public StorageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMagazine = new EntityInsertionAdapter<Magazine>(__db) {
      @Override
      public String createQuery() {
        // Replace-on-conflict upsert: when a magazine clashes with a stored one on a unique key,
        // SQLite deletes the old row and inserts this one whole. A refresh therefore overwrites
        // every column, including ones left null in the new object, rather than merging fields.
        return "INSERT OR REPLACE INTO `Magazine` (`id`,`banner_image`,`created_at`,`updated_at`,`title`,`subtitle`,`published`,`sort_order`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Magazine value) {
        // Placeholder numbers follow the column list in the SQL above, from id at 1 through
        // sort_order at 8. Changing one side without the other stores values under the wrong
        // columns without any error.
        stmt.bindLong(1, value.getId());
        // Nullable text goes through bindNull because the platform's bindString rejects a null
        // argument. The same null check guards every string field in every binder of this class.
        if (value.getBanner_image() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBanner_image());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdated_at());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtitle());
        }
        final int _tmp;
        // Flags are stored as integers, true as 1 and false as 0. The readers map any nonzero
        // value back to true, so a row written here round-trips exactly.
        _tmp = value.getPublished() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getSort_order());
      }
    };
    this.__insertionAdapterOfPromotion = new EntityInsertionAdapter<Promotion>(__db) {
      @Override
      public String createQuery() {
        // The same replace-on-conflict upsert, over fifteen columns. Date fields such as
        // content_date, start_date and end_date are bound as the strings the model holds, with no
        // parsing or checking here.
        return "INSERT OR REPLACE INTO `Promotion` (`id`,`created_at`,`updated_at`,`title`,`subtitle`,`published`,`banner_image`,`content_image`,`content_body`,`content_action_text`,`content_action_url`,`content_date`,`start_date`,`end_date`,`sort_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Promotion value) {
        stmt.bindLong(1, value.getId());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitle());
        }
        final int _tmp;
        _tmp = value.getPublished() ? 1 : 0;
        // Published lands in slot 6 here but slot 7 in the magazine binder, because this column
        // list has no banner_image before it; each binder's numbering is local to its own SQL.
        stmt.bindLong(6, _tmp);
        if (value.getBanner_image() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBanner_image());
        }
        if (value.getContent_image() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent_image());
        }
        if (value.getContent_body() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent_body());
        }
        if (value.getContent_action_text() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent_action_text());
        }
        if (value.getContent_action_url() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent_action_url());
        }
        if (value.getContent_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent_date());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEnd_date());
        }
        // sort_order is the key getPromos orders by, ascending, so lower values come first.
        stmt.bindLong(15, value.getSort_order());
      }
    };
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        // Articles carry a magazine column holding the parent magazine's id. getArticles filters
        // on it, and cleanupArticles removes unpublished rows from this table.
        return "INSERT OR REPLACE INTO `Article` (`id`,`magazine`,`created_at`,`updated_at`,`title`,`subtitle`,`published`,`banner_image`,`content_image`,`content_body`,`content_action_text`,`content_action_url`,`content_date`,`author`,`sort_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        stmt.bindLong(1, value.getId());
        // The parent id is a primitive int, so every article stores some magazine value; nothing
        // in this binder checks that a magazine with that id exists.
        stmt.bindLong(2, value.getMagazine());
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdated_at());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtitle());
        }
        final int _tmp;
        _tmp = value.getPublished() ? 1 : 0;
        // Published, at slot 7, is the flag cleanupArticles tests: rows stored with 0 here are the
        // ones it deletes.
        stmt.bindLong(7, _tmp);
        if (value.getBanner_image() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBanner_image());
        }
        if (value.getContent_image() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent_image());
        }
        if (value.getContent_body() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent_body());
        }
        if (value.getContent_action_text() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent_action_text());
        }
        if (value.getContent_action_url() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent_action_url());
        }
        if (value.getContent_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContent_date());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuthor());
        }
        // sort_order is the ordering key getArticles uses within one magazine.
        stmt.bindLong(15, value.getSort_order());
      }
    };
    this.__insertionAdapterOfTicketingAgent = new EntityInsertionAdapter<TicketingAgent>(__db) {
      @Override
      public String createQuery() {
        // Writes target table Agent while getAgents and cleanupAgents spell it agent. SQLite
        // matches table names without regard to case, so all three reach the same table.
        return "INSERT OR REPLACE INTO `Agent` (`id`,`sort_order`,`name`,`banner_image`,`street_address_1`,`street_address_2`,`street_address_3`,`location_lat`,`location_lng`,`contact_phone`,`contact_email`,`contact_web`,`contact_facebook`,`contact_twitter`,`contact_whatsapp`,`contact_viber`,`contact_telegram`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketingAgent value) {
        stmt.bindLong(1, value.getId());
        // Unlike the content tables, sort_order comes second here, straight after id, matching
        // this column list rather than the others.
        stmt.bindLong(2, value.getSort_order());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getBanner_image() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBanner_image());
        }
        if (value.getStreet_address_1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreet_address_1());
        }
        if (value.getStreet_address_2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreet_address_2());
        }
        if (value.getStreet_address_3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStreet_address_3());
        }
        // Coordinates are primitive doubles. They are always bound with bindDouble and never as
        // NULL, and getAgents reads them back with getDouble.
        stmt.bindDouble(8, value.getLocation_lat());
        stmt.bindDouble(9, value.getLocation_lng());
        if (value.getContact_phone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContact_phone());
        }
        if (value.getContact_email() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContact_email());
        }
        if (value.getContact_web() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContact_web());
        }
        if (value.getContact_facebook() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContact_facebook());
        }
        if (value.getContact_twitter() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContact_twitter());
        }
        if (value.getContact_whatsapp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContact_whatsapp());
        }
        if (value.getContact_viber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContact_viber());
        }
        if (value.getContact_telegram() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getContact_telegram());
        }
      }
    };
    this.__insertionAdapterOfFAQQuestion = new EntityInsertionAdapter<FAQQuestion>(__db) {
      @Override
      public String createQuery() {
        // FAQ upsert. category_sort and sort_order, bound last, are the first and last keys
        // getFAQs sorts by, with category between them.
        return "INSERT OR REPLACE INTO `FAQ` (`id`,`title`,`content_body`,`category`,`sort_order`,`category_sort`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FAQQuestion value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent_body() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent_body());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        stmt.bindLong(5, value.getSort_order());
        // Both sort values are primitive ints, so a missing value cannot be stored as NULL here.
        stmt.bindLong(6, value.getCategory_sort());
      }
    };
    this.__insertionAdapterOfAirport = new EntityInsertionAdapter<Airport>(__db) {
      @Override
      public String createQuery() {
        // Airports have no numeric id; the first column is airport_code, which getAirport searches
        // on. A null code is stored as NULL, and that row cannot be found by that lookup, because
        // comparing NULL with == never yields true in SQL.
        return "INSERT OR REPLACE INTO `Airport` (`airport_code`,`country_iso2`,`airport_city`,`airport_name`,`airport_pairs`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Airport value) {
        if (value.getAirport_code() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAirport_code());
        }
        if (value.getCountry_iso2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry_iso2());
        }
        if (value.getAirport_city() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAirport_city());
        }
        if (value.getAirport_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAirport_name());
        }
        if (value.getAirport_pairs() == null) {
          stmt.bindNull(5);
        } else {
          // airport_pairs is stored as one string exactly as the model gives it; this class
          // neither splits nor parses it.
          stmt.bindString(5, value.getAirport_pairs());
        }
      }
    };
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0), so an id of 0 reaches SQLite as NULL. When id is
        // SQLite's integer primary key, a NULL there makes SQLite pick a new key, so a new history
        // entry can be passed with id 0.
        return "INSERT OR REPLACE INTO `SearchHistory` (`id`,`body`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The BookingData body is turned into text by the shared converter before binding. If the
        // converter returns null the column stores NULL, and getSearchHistory later hands that
        // null back to toBookingData.
        _tmp = __myConverters.fromBookingData(value.getBody());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfPNR = new EntityInsertionAdapter<aero.maldivian.app.api.models.PNR>(__db) {
      @Override
      public String createQuery() {
        // Trip upsert over twenty-eight columns, replacing any stored trip it clashes with on a
        // unique key. The update adapter lists the same columns in the same order, so a change to
        // the trip fields must be made in both.
        return "INSERT OR REPLACE INTO `mytrips` (`uniqueID`,`airlineCode`,`flightNumber`,`beginDate`,`beginDateGMT`,`beginCityCode`,`beginCityName`,`endDate`,`endDayIndicator`,`endDateGMT`,`endCityCode`,`endCityName`,`isFlown`,`nbrOfStops`,`flightTime`,`aircraftCode`,`statusCode`,`isWaitlisted`,`isDeleted`,`hasBeenCancelled`,`isRefunded`,`primeName`,`locator`,`modificationDate`,`adultCount`,`childCount`,`infantCount`,`isCheckedIn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PNR value) {
        // uniqueID is what deletePNR, updatePNR and getPNR match on. A trip inserted with a null
        // uniqueID stores NULL here, and none of those three can reach it afterwards.
        if (value.getUniqueID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueID());
        }
        if (value.getAirlineCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAirlineCode());
        }
        if (value.getFlightNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFlightNumber());
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBeginDate());
        }
        if (value.getBeginDateGMT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBeginDateGMT());
        }
        if (value.getBeginCityCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBeginCityCode());
        }
        if (value.getBeginCityName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBeginCityName());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndDate());
        }
        // endDayIndicator is a primitive int and is always bound as a number, never as NULL.
        stmt.bindLong(9, value.getEndDayIndicator());
        if (value.getEndDateGMT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndDateGMT());
        }
        if (value.getEndCityCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndCityCode());
        }
        if (value.getEndCityName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndCityName());
        }
        final int _tmp;
        // Six trip flags follow the 1/0 convention: isFlown here, isWaitlisted, isDeleted,
        // hasBeenCancelled and isRefunded in slots 18 to 21, and isCheckedIn last at 28.
        _tmp = value.isFlown() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindLong(14, value.getNbrOfStops());
        // flightTime is bound with bindDouble, but the trip readers fetch it with getFloat, so the
        // value that comes back has float precision.
        stmt.bindDouble(15, value.getFlightTime());
        if (value.getAircraftCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAircraftCode());
        }
        if (value.getStatusCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStatusCode());
        }
        final int _tmp_1;
        _tmp_1 = value.isWaitlisted() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasBeenCancelled() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRefunded() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getPrimeName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPrimeName());
        }
        if (value.getLocator() == null) {
          stmt.bindNull(23);
        } else {
          // locator is what getPNRsByLocator filters on; it returns every trip with a matching
          // locator, each still told apart by its uniqueID.
          stmt.bindString(23, value.getLocator());
        }
        if (value.getModificationDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getModificationDate());
        }
        // Passenger counts are primitive ints, always bound as numbers.
        stmt.bindLong(25, value.getAdultCount());
        stmt.bindLong(26, value.getChildCount());
        stmt.bindLong(27, value.getInfantCount());
        final int _tmp_5;
        _tmp_5 = value.isCheckedIn() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
      }
    };
    this.__insertionAdapterOfAlert = new EntityInsertionAdapter<Alert>(__db) {
      @Override
      public String createQuery() {
        // Insert-or-ignore for alerts: an alert that clashes with a stored row on a unique key is
        // skipped without error, so the stored copy and its read and dismissed flags survive a
        // later download of the same alert.
        return "INSERT OR IGNORE INTO `alerts` (`id`,`created_at`,`updated_at`,`segment`,`push_title`,`push_body`,`channel`,`content_id`,`url`,`read`,`dismissed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alert value) {
        // The same nullif step as search history applies: an alert id of 0 reaches SQLite as NULL
        // rather than as the key 0.
        stmt.bindLong(1, value.getId());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        if (value.getSegment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSegment());
        }
        if (value.getPush_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPush_title());
        }
        if (value.getPush_body() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPush_body());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannel());
        }
        // content_id is a nullable Integer. A missing value is stored as NULL, and getAlerts
        // restores it as null rather than 0.
        if (value.getContent_id() == null) {
          stmt.bindNull(8);
        } else {
          // Auto-unboxing is safe here only because the null case was handled just above.
          stmt.bindLong(8, value.getContent_id());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        final int _tmp;
        // read and dismissed come from the model. Since conflicting inserts are ignored, these
        // values take effect only when the alert is new; later changes go through the two alert
        // state updates.
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDismissed() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__insertionAdapterOfQ2Pax = new EntityInsertionAdapter<Q2Pax>(__db) {
      @Override
      public String createQuery() {
        // Passenger upsert into paxdata over eighteen text columns. There is no id column, so
        // which stored passenger a new row replaces depends on the key declared for the table, not
        // on anything in this binder.
        return "INSERT OR REPLACE INTO `paxdata` (`PaxType`,`TitleCode`,`LastName`,`FirstName`,`DateOfBirthDateDay`,`DateOfBirthDateMonth`,`DateOfBirthDateYear`,`Gender`,`Nationality`,`DocumentType`,`DocumentNumber`,`DocumentIssuingCountry`,`DocumentExpiryDateDateDay`,`DocumentExpiryDateDateMonth`,`DocumentExpiryDateDateYear`,`Email`,`PhoneMobileCode`,`PhoneMobile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Q2Pax value) {
        // PaxType is the value getPaxInfo and getPaxCount filter on.
        if (value.getPaxType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaxType());
        }
        if (value.getTitleCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitleCode());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        // Date of birth is kept as three separate strings for day, month and year, as is the
        // document expiry date further down; no date checking happens here.
        if (value.getDateOfBirthDateDay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateOfBirthDateDay());
        }
        if (value.getDateOfBirthDateMonth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateOfBirthDateMonth());
        }
        if (value.getDateOfBirthDateYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateOfBirthDateYear());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNationality());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDocumentType());
        }
        if (value.getDocumentNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDocumentNumber());
        }
        if (value.getDocumentIssuingCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocumentIssuingCountry());
        }
        if (value.getDocumentExpiryDateDateDay() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDocumentExpiryDateDateDay());
        }
        if (value.getDocumentExpiryDateDateMonth() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDocumentExpiryDateDateMonth());
        }
        if (value.getDocumentExpiryDateDateYear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDocumentExpiryDateDateYear());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEmail());
        }
        if (value.getPhoneMobileCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhoneMobileCode());
        }
        if (value.getPhoneMobile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPhoneMobile());
        }
      }
    };
    // Deletes by uniqueID. The handle call returns how many rows matched, but deletePNR does not
    // use that count, so deleting a trip that is not stored is a silent no-op.
    this.__deletionAdapterOfPNR = new EntityDeletionOrUpdateAdapter<PNR>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mytrips` WHERE `uniqueID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PNR value) {
        // A null uniqueID is bound as NULL, and = NULL matches no row, so nothing is deleted.
        if (value.getUniqueID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueID());
        }
      }
    };
    // Alerts are deleted by their numeric id alone.
    this.__deletionAdapterOfAlert = new EntityDeletionOrUpdateAdapter<Alert>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `alerts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alert value) {
        // Only the id is read from the alert. An id of 0 is matched literally here, unlike the
        // insert, which turns 0 into NULL.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPNR = new EntityDeletionOrUpdateAdapter<PNR>(__db) {
      @Override
      public String createQuery() {
        // Updates the trip whose uniqueID equals the 29th parameter and rewrites all 28 columns.
        // OR ABORT means a constraint failure backs out this statement and throws, which skips
        // updatePNR's success mark so its transaction rolls back.
        return "UPDATE OR ABORT `mytrips` SET `uniqueID` = ?,`airlineCode` = ?,`flightNumber` = ?,`beginDate` = ?,`beginDateGMT` = ?,`beginCityCode` = ?,`beginCityName` = ?,`endDate` = ?,`endDayIndicator` = ?,`endDateGMT` = ?,`endCityCode` = ?,`endCityName` = ?,`isFlown` = ?,`nbrOfStops` = ?,`flightTime` = ?,`aircraftCode` = ?,`statusCode` = ?,`isWaitlisted` = ?,`isDeleted` = ?,`hasBeenCancelled` = ?,`isRefunded` = ?,`primeName` = ?,`locator` = ?,`modificationDate` = ?,`adultCount` = ?,`childCount` = ?,`infantCount` = ?,`isCheckedIn` = ? WHERE `uniqueID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PNR value) {
        // Slots 1 to 28 are bound in exactly the same order as the insert binder, so the two
        // blocks must be kept identical field by field.
        if (value.getUniqueID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueID());
        }
        if (value.getAirlineCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAirlineCode());
        }
        if (value.getFlightNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFlightNumber());
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBeginDate());
        }
        if (value.getBeginDateGMT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBeginDateGMT());
        }
        if (value.getBeginCityCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBeginCityCode());
        }
        if (value.getBeginCityName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBeginCityName());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndDate());
        }
        stmt.bindLong(9, value.getEndDayIndicator());
        if (value.getEndDateGMT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndDateGMT());
        }
        if (value.getEndCityCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndCityCode());
        }
        if (value.getEndCityName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndCityName());
        }
        final int _tmp;
        _tmp = value.isFlown() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindLong(14, value.getNbrOfStops());
        stmt.bindDouble(15, value.getFlightTime());
        if (value.getAircraftCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAircraftCode());
        }
        if (value.getStatusCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStatusCode());
        }
        final int _tmp_1;
        _tmp_1 = value.isWaitlisted() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasBeenCancelled() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRefunded() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getPrimeName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPrimeName());
        }
        if (value.getLocator() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLocator());
        }
        if (value.getModificationDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getModificationDate());
        }
        stmt.bindLong(25, value.getAdultCount());
        stmt.bindLong(26, value.getChildCount());
        stmt.bindLong(27, value.getInfantCount());
        final int _tmp_5;
        _tmp_5 = value.isCheckedIn() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
        // The WHERE slot gets the same uniqueID as slot 1, so an update never moves a trip to a
        // new key. A trip with no stored row, or with a null uniqueID, changes nothing.
        if (value.getUniqueID() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUniqueID());
        }
      }
    };
    this.__preparedStmtOfCleanupArticles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes articles whose published flag is 0. Unlike the magazine and promotion cleanups,
        // no list of ids to keep is involved, so published articles stay whatever their id.
        final String _query = "DELETE FROM article WHERE published==0";
        return _query;
      }
    };
    this.__preparedStmtOfCleanupAirports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the airport table entirely; insertAirports is the way to refill it.
        final String _query = "DELETE FROM airport";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlertReadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders, the new read flag first and then the alert id; updateAlertReadState
        // binds them in that order.
        final String _query = "UPDATE alerts SET read = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlertDismissState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the read-state update, but for dismissed, which is the column getAlerts
        // filters on.
        final String _query = "UPDATE alerts SET dismissed = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanupPax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every stored passenger, whatever their PaxType.
        final String _query = "DELETE FROM paxdata";
        return _query;
      }
    };
  }

  /**
   * Writes all magazines in one transaction, so either every row lands or none does. An empty list
   * runs an empty transaction and changes nothing.
   */
  @Override
  public void insertMagazines(final List<Magazine> stuff) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws before any work starts if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement once, then binds and executes it for each
      // element in list order before releasing it. With replace-on-conflict, a later duplicate in
      // the same list overwrites an earlier one.
      __insertionAdapterOfMagazine.insert(stuff);
      // Marking success before endTransaction is what makes the commit happen. If insert throws,
      // this line is skipped and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction is always closed on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Upserts promotions atomically. cleanupPromos is the call that later drops ids not in a given
   * list and unpublished rows.
   */
  @Override
  public void insertPromo(final List<Promotion> stuff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotion.insert(stuff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts articles atomically; one call may hold articles of several magazines, since each row
   * carries its own magazine id.
   */
  @Override
  public void insertArticle(final List<Article> stuff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticle.insert(stuff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts agents atomically; getAgents observers receive a fresh list once the transaction
   * commits.
   */
  @Override
  public void insertAgents(final List<TicketingAgent> stuff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketingAgent.insert(stuff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts FAQ entries atomically; entries left out of the list stay stored until cleanupFAQs
   * removes them.
   */
  @Override
  public void insertFAQs(final List<FAQQuestion> stuff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFAQQuestion.insert(stuff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts airports atomically. After cleanupAirports has emptied the table, this is the way to
   * fill it again.
   */
  @Override
  public void insertAirports(final List<Airport> stuff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirport.insert(stuff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds one search entry inside a transaction. With id 0 the nullif step lets SQLite choose the
   * key, and getSearchHistory returns at most the five highest ids.
   */
  @Override
  public void insertSearchHistory(final SearchHistory stuff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistory.insert(stuff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts trips atomically, keyed by whatever unique key the table declares; a trip already
   * stored is replaced whole, flags included.
   */
  @Override
  public void insertPNR(final List<PNR> stuff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPNR.insert(stuff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts alerts atomically. Rows that clash with stored ones are skipped rather than failing,
   * so the transaction still commits the rest.
   */
  @Override
  public void insertAlert(final List<Alert> stuff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlert.insert(stuff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts passenger details atomically; cleanupPax is the call that clears them all.
   */
  @Override
  public void insertPaxInfo(final List<Q2Pax> stuff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQ2Pax.insert(stuff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one trip by uniqueID inside a transaction; the matched-row count is not returned, so
   * callers cannot tell whether a row existed.
   */
  @Override
  public void deletePNR(final PNR pnr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPNR.handle(pnr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one alert by id inside a transaction; as with deletePNR, a missing id changes nothing
   * and raises no error.
   */
  @Override
  public void deleteAlert(final Alert alert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAlert.handle(alert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one stored trip inside a transaction; a constraint failure throws from here after the
   * rollback.
   */
  @Override
  public void updatePNR(final PNR pnr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPNR.handle(pnr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before opening the transaction and releases it in finally only
   * after the transaction has ended, so the compiled statement is handed back even when the delete
   * throws.
   */
  @Override
  public void cleanupArticles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupArticles.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanupArticles.release(_stmt);
    }
  }

  @Override
  public void cleanupAirports() {
    // Same acquire, run, release order as cleanupArticles; afterwards getAirports observers
    // receive an empty list and getAirport returns null for every code.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupAirports.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanupAirports.release(_stmt);
    }
  }

  /**
   * Sets one alert's read flag. For id 42 and status true, slot 1 gets 1 and slot 2 gets 42,
   * running UPDATE alerts SET read = 1 WHERE id == 42; an id with no row changes nothing.
   */
  @Override
  public void updateAlertReadState(final int id, final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlertReadState.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    // Bindings are made before the transaction opens; that is fine because the statement is held
    // exclusively between acquire and release.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlertReadState.release(_stmt);
    }
  }

  /**
   * Sets dismissed on one alert. Setting it true drops that alert from getAlerts, which shows only
   * rows with dismissed=0, on the next emission after this write.
   */
  @Override
  public void updateAlertDismissState(final int id, final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlertDismissState.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlertDismissState.release(_stmt);
    }
  }

  /**
   * Clears all passengers in one transaction; getPaxCount returns 0 for every filter afterwards.
   */
  @Override
  public void cleanupPax() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupPax.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanupPax.release(_stmt);
    }
  }

  /**
   * Observable list of all magazines. There is no ORDER BY, so the order is whatever SQLite
   * returns, not sort_order.
   */
  @Override
  public LiveData<List<Magazine>> getMagazines() {
    final String _sql = "SELECT * FROM magazine";
    // A pooled query object with room for no arguments. It stays tied to this LiveData and goes
    // back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable when the LiveData becomes active and again after any write that
    // invalidates the magazine table; false means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"magazine"}, false, new Callable<List<Magazine>>() {
      @Override
      public List<Magazine> call() throws Exception {
        // Each run opens a fresh cursor on the same query object; false turns off cursor copying
        // and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, before the loop. A missing column throws
          // instead of silently reading another field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          // Sized to the row count so the list does not grow while rows are added.
          final List<Magazine> _result = new ArrayList<Magazine>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Magazine _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            // Any nonzero stored value counts as published; only 0 reads as false.
            _tmpPublished = _tmp != 0;
            final int _tmpSort_order;
            _tmpSort_order = _cursor.getInt(_cursorIndexOfSortOrder);
            // Arguments follow the Magazine constructor's parameter order, which matches the
            // insert's column list.
            _item = new Magazine(_tmpId,_tmpBanner_image,_tmpCreated_at,_tmpUpdated_at,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpSort_order);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a constructor or conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object returns to Room's pool only when the garbage collector finalizes this
        // callable, since call() may run again at any time while the LiveData lives.
        _statement.release();
      }
    });
  }

  /**
   * Observable single magazine by id. It emits null while no row has that id and re-emits after
   * any magazine write, even one that touches other ids.
   */
  @Override
  public LiveData<Magazine> getMagazineById(final int id) {
    final String _sql = "SELECT * FROM magazine WHERE id==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here and reused by every rerun of call(), so the LiveData always tracks
    // the same id.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"magazine"}, false, new Callable<Magazine>() {
      @Override
      public Magazine call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final Magazine _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp != 0;
            final int _tmpSort_order;
            _tmpSort_order = _cursor.getInt(_cursorIndexOfSortOrder);
            _result = new Magazine(_tmpId,_tmpBanner_image,_tmpCreated_at,_tmpUpdated_at,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpSort_order);
          } else {
            // No matching row gives null, which the LiveData passes on to observers.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the magazine with the largest id, which need not be the one with the latest
   * created_at.
   */
  @Override
  public LiveData<Magazine> getLastMagazine() {
    // The subquery picks max(id). With ids 3, 7 and 12 stored it yields 12 and the outer query
    // returns that row; with an empty table max gives NULL, IN (NULL) matches nothing, and the
    // result is null.
    final String _sql = "SELECT * FROM magazine WHERE id IN ( SELECT max( id ) FROM magazine )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"magazine"}, false, new Callable<Magazine>() {
      @Override
      public Magazine call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final Magazine _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp != 0;
            final int _tmpSort_order;
            _tmpSort_order = _cursor.getInt(_cursorIndexOfSortOrder);
            _result = new Magazine(_tmpId,_tmpBanner_image,_tmpCreated_at,_tmpUpdated_at,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpSort_order);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * All promotions, lowest sort_order first. Rows with equal sort_order come in no guaranteed
   * order, and unpublished rows are included.
   */
  @Override
  public LiveData<List<Promotion>> getPromos() {
    final String _sql = "SELECT * FROM promotion ORDER BY sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the promotion table, so writes to other tables never rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"promotion"}, false, new Callable<List<Promotion>>() {
      @Override
      public List<Promotion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          final int _cursorIndexOfContentImage = CursorUtil.getColumnIndexOrThrow(_cursor, "content_image");
          final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
          final int _cursorIndexOfContentActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "content_action_text");
          final int _cursorIndexOfContentActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_action_url");
          final int _cursorIndexOfContentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_date");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Promotion _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            // The published flag is read back the same nonzero-is-true way as for magazines.
            _tmpPublished = _tmp != 0;
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpContent_image;
            if (_cursor.isNull(_cursorIndexOfContentImage)) {
              _tmpContent_image = null;
            } else {
              _tmpContent_image = _cursor.getString(_cursorIndexOfContentImage);
            }
            final String _tmpContent_body;
            if (_cursor.isNull(_cursorIndexOfContentBody)) {
              _tmpContent_body = null;
            } else {
              _tmpContent_body = _cursor.getString(_cursorIndexOfContentBody);
            }
            final String _tmpContent_action_text;
            if (_cursor.isNull(_cursorIndexOfContentActionText)) {
              _tmpContent_action_text = null;
            } else {
              _tmpContent_action_text = _cursor.getString(_cursorIndexOfContentActionText);
            }
            final String _tmpContent_action_url;
            if (_cursor.isNull(_cursorIndexOfContentActionUrl)) {
              _tmpContent_action_url = null;
            } else {
              _tmpContent_action_url = _cursor.getString(_cursorIndexOfContentActionUrl);
            }
            final String _tmpContent_date;
            if (_cursor.isNull(_cursorIndexOfContentDate)) {
              _tmpContent_date = null;
            } else {
              _tmpContent_date = _cursor.getString(_cursorIndexOfContentDate);
            }
            final String _tmpStart_date;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStart_date = null;
            } else {
              _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEnd_date;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEnd_date = null;
            } else {
              _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
            }
            final int _tmpSort_order;
            _tmpSort_order = _cursor.getInt(_cursorIndexOfSortOrder);
            // Arguments follow the Promotion constructor's order, the same as the insert's column
            // list.
            _item = new Promotion(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpBanner_image,_tmpContent_image,_tmpContent_body,_tmpContent_action_text,_tmpContent_action_url,_tmpContent_date,_tmpStart_date,_tmpEnd_date,_tmpSort_order);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable single promotion by id; emits null while no row has that id.
   */
  @Override
  public LiveData<Promotion> getPromoById(final int id) {
    final String _sql = "SELECT * FROM promotion WHERE id==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once and reused by every rerun, as in getMagazineById.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"promotion"}, false, new Callable<Promotion>() {
      @Override
      public Promotion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          final int _cursorIndexOfContentImage = CursorUtil.getColumnIndexOrThrow(_cursor, "content_image");
          final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
          final int _cursorIndexOfContentActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "content_action_text");
          final int _cursorIndexOfContentActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_action_url");
          final int _cursorIndexOfContentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_date");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final Promotion _result;
          // Only the first matching row becomes the result.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp != 0;
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpContent_image;
            if (_cursor.isNull(_cursorIndexOfContentImage)) {
              _tmpContent_image = null;
            } else {
              _tmpContent_image = _cursor.getString(_cursorIndexOfContentImage);
            }
            final String _tmpContent_body;
            if (_cursor.isNull(_cursorIndexOfContentBody)) {
              _tmpContent_body = null;
            } else {
              _tmpContent_body = _cursor.getString(_cursorIndexOfContentBody);
            }
            final String _tmpContent_action_text;
            if (_cursor.isNull(_cursorIndexOfContentActionText)) {
              _tmpContent_action_text = null;
            } else {
              _tmpContent_action_text = _cursor.getString(_cursorIndexOfContentActionText);
            }
            final String _tmpContent_action_url;
            if (_cursor.isNull(_cursorIndexOfContentActionUrl)) {
              _tmpContent_action_url = null;
            } else {
              _tmpContent_action_url = _cursor.getString(_cursorIndexOfContentActionUrl);
            }
            final String _tmpContent_date;
            if (_cursor.isNull(_cursorIndexOfContentDate)) {
              _tmpContent_date = null;
            } else {
              _tmpContent_date = _cursor.getString(_cursorIndexOfContentDate);
            }
            final String _tmpStart_date;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStart_date = null;
            } else {
              _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEnd_date;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEnd_date = null;
            } else {
              _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
            }
            final int _tmpSort_order;
            _tmpSort_order = _cursor.getInt(_cursorIndexOfSortOrder);
            _result = new Promotion(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpBanner_image,_tmpContent_image,_tmpContent_body,_tmpContent_action_text,_tmpContent_action_url,_tmpContent_date,_tmpStart_date,_tmpEnd_date,_tmpSort_order);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Articles of one magazine in sort_order ascending. Passing magazine_id 5 returns only rows
   * whose magazine column is 5; an id with no articles gives an empty list, never null.
   */
  @Override
  public LiveData<List<Article>> getArticles(final int magazine_id) {
    final String _sql = "SELECT * FROM article WHERE magazine == ? ORDER BY sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The magazine id is bound once, so this LiveData keeps following that one magazine for its
    // whole life.
    _statement.bindLong(_argIndex, magazine_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"article"}, false, new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMagazine = CursorUtil.getColumnIndexOrThrow(_cursor, "magazine");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          final int _cursorIndexOfContentImage = CursorUtil.getColumnIndexOrThrow(_cursor, "content_image");
          final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
          final int _cursorIndexOfContentActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "content_action_text");
          final int _cursorIndexOfContentActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_action_url");
          final int _cursorIndexOfContentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_date");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Article _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpMagazine;
            // The parent magazine id is a primitive int, read with getInt.
            _tmpMagazine = _cursor.getInt(_cursorIndexOfMagazine);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp != 0;
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpContent_image;
            if (_cursor.isNull(_cursorIndexOfContentImage)) {
              _tmpContent_image = null;
            } else {
              _tmpContent_image = _cursor.getString(_cursorIndexOfContentImage);
            }
            final String _tmpContent_body;
            if (_cursor.isNull(_cursorIndexOfContentBody)) {
              _tmpContent_body = null;
            } else {
              _tmpContent_body = _cursor.getString(_cursorIndexOfContentBody);
            }
            final String _tmpContent_action_text;
            if (_cursor.isNull(_cursorIndexOfContentActionText)) {
              _tmpContent_action_text = null;
            } else {
              _tmpContent_action_text = _cursor.getString(_cursorIndexOfContentActionText);
            }
            final String _tmpContent_action_url;
            if (_cursor.isNull(_cursorIndexOfContentActionUrl)) {
              _tmpContent_action_url = null;
            } else {
              _tmpContent_action_url = _cursor.getString(_cursorIndexOfContentActionUrl);
            }
            final String _tmpContent_date;
            if (_cursor.isNull(_cursorIndexOfContentDate)) {
              _tmpContent_date = null;
            } else {
              _tmpContent_date = _cursor.getString(_cursorIndexOfContentDate);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final int _tmpSort_order;
            _tmpSort_order = _cursor.getInt(_cursorIndexOfSortOrder);
            // Arguments follow the Article constructor's order, the same as the insert's column
            // list.
            _item = new Article(_tmpId,_tmpMagazine,_tmpCreated_at,_tmpUpdated_at,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpBanner_image,_tmpContent_image,_tmpContent_body,_tmpContent_action_text,_tmpContent_action_url,_tmpContent_date,_tmpAuthor,_tmpSort_order);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable single article by id, whatever its magazine; emits null while no such row exists.
   */
  @Override
  public LiveData<Article> getArticleById(final int id) {
    final String _sql = "SELECT * FROM article WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"article"}, false, new Callable<Article>() {
      @Override
      public Article call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMagazine = CursorUtil.getColumnIndexOrThrow(_cursor, "magazine");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          final int _cursorIndexOfContentImage = CursorUtil.getColumnIndexOrThrow(_cursor, "content_image");
          final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
          final int _cursorIndexOfContentActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "content_action_text");
          final int _cursorIndexOfContentActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_action_url");
          final int _cursorIndexOfContentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_date");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final Article _result;
          // Only the first matching row is read.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpMagazine;
            _tmpMagazine = _cursor.getInt(_cursorIndexOfMagazine);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp != 0;
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpContent_image;
            if (_cursor.isNull(_cursorIndexOfContentImage)) {
              _tmpContent_image = null;
            } else {
              _tmpContent_image = _cursor.getString(_cursorIndexOfContentImage);
            }
            final String _tmpContent_body;
            if (_cursor.isNull(_cursorIndexOfContentBody)) {
              _tmpContent_body = null;
            } else {
              _tmpContent_body = _cursor.getString(_cursorIndexOfContentBody);
            }
            final String _tmpContent_action_text;
            if (_cursor.isNull(_cursorIndexOfContentActionText)) {
              _tmpContent_action_text = null;
            } else {
              _tmpContent_action_text = _cursor.getString(_cursorIndexOfContentActionText);
            }
            final String _tmpContent_action_url;
            if (_cursor.isNull(_cursorIndexOfContentActionUrl)) {
              _tmpContent_action_url = null;
            } else {
              _tmpContent_action_url = _cursor.getString(_cursorIndexOfContentActionUrl);
            }
            final String _tmpContent_date;
            if (_cursor.isNull(_cursorIndexOfContentDate)) {
              _tmpContent_date = null;
            } else {
              _tmpContent_date = _cursor.getString(_cursorIndexOfContentDate);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final int _tmpSort_order;
            _tmpSort_order = _cursor.getInt(_cursorIndexOfSortOrder);
            _result = new Article(_tmpId,_tmpMagazine,_tmpCreated_at,_tmpUpdated_at,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpBanner_image,_tmpContent_image,_tmpContent_body,_tmpContent_action_text,_tmpContent_action_url,_tmpContent_date,_tmpAuthor,_tmpSort_order);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * All agents, lowest sort_order first; unlike the content tables, agents have no published flag
   * to filter or clean on.
   */
  @Override
  public LiveData<List<TicketingAgent>> getAgents() {
    final String _sql = "SELECT * FROM agent ORDER BY sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"agent"}, false, new Callable<List<TicketingAgent>>() {
      @Override
      public List<TicketingAgent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          final int _cursorIndexOfStreetAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street_address_1");
          final int _cursorIndexOfStreetAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street_address_2");
          final int _cursorIndexOfStreetAddress3 = CursorUtil.getColumnIndexOrThrow(_cursor, "street_address_3");
          final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
          final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lng");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
          final int _cursorIndexOfContactWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_web");
          final int _cursorIndexOfContactFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_facebook");
          final int _cursorIndexOfContactTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_twitter");
          final int _cursorIndexOfContactWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_whatsapp");
          final int _cursorIndexOfContactViber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_viber");
          final int _cursorIndexOfContactTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_telegram");
          final List<TicketingAgent> _result = new ArrayList<TicketingAgent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketingAgent _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSort_order;
            _tmpSort_order = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpStreet_address_1;
            if (_cursor.isNull(_cursorIndexOfStreetAddress1)) {
              _tmpStreet_address_1 = null;
            } else {
              _tmpStreet_address_1 = _cursor.getString(_cursorIndexOfStreetAddress1);
            }
            final String _tmpStreet_address_2;
            if (_cursor.isNull(_cursorIndexOfStreetAddress2)) {
              _tmpStreet_address_2 = null;
            } else {
              _tmpStreet_address_2 = _cursor.getString(_cursorIndexOfStreetAddress2);
            }
            final String _tmpStreet_address_3;
            if (_cursor.isNull(_cursorIndexOfStreetAddress3)) {
              _tmpStreet_address_3 = null;
            } else {
              _tmpStreet_address_3 = _cursor.getString(_cursorIndexOfStreetAddress3);
            }
            final double _tmpLocation_lat;
            // Coordinates come back as doubles with getDouble, matching bindDouble on the way in.
            _tmpLocation_lat = _cursor.getDouble(_cursorIndexOfLocationLat);
            final double _tmpLocation_lng;
            _tmpLocation_lng = _cursor.getDouble(_cursorIndexOfLocationLng);
            final String _tmpContact_phone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContact_phone = null;
            } else {
              _tmpContact_phone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpContact_email;
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContact_email = null;
            } else {
              _tmpContact_email = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final String _tmpContact_web;
            if (_cursor.isNull(_cursorIndexOfContactWeb)) {
              _tmpContact_web = null;
            } else {
              _tmpContact_web = _cursor.getString(_cursorIndexOfContactWeb);
            }
            final String _tmpContact_facebook;
            if (_cursor.isNull(_cursorIndexOfContactFacebook)) {
              _tmpContact_facebook = null;
            } else {
              _tmpContact_facebook = _cursor.getString(_cursorIndexOfContactFacebook);
            }
            final String _tmpContact_twitter;
            if (_cursor.isNull(_cursorIndexOfContactTwitter)) {
              _tmpContact_twitter = null;
            } else {
              _tmpContact_twitter = _cursor.getString(_cursorIndexOfContactTwitter);
            }
            final String _tmpContact_whatsapp;
            if (_cursor.isNull(_cursorIndexOfContactWhatsapp)) {
              _tmpContact_whatsapp = null;
            } else {
              _tmpContact_whatsapp = _cursor.getString(_cursorIndexOfContactWhatsapp);
            }
            final String _tmpContact_viber;
            if (_cursor.isNull(_cursorIndexOfContactViber)) {
              _tmpContact_viber = null;
            } else {
              _tmpContact_viber = _cursor.getString(_cursorIndexOfContactViber);
            }
            final String _tmpContact_telegram;
            if (_cursor.isNull(_cursorIndexOfContactTelegram)) {
              _tmpContact_telegram = null;
            } else {
              _tmpContact_telegram = _cursor.getString(_cursorIndexOfContactTelegram);
            }
            // Arguments follow the TicketingAgent constructor's order, the same as the insert's
            // column list.
            _item = new TicketingAgent(_tmpId,_tmpSort_order,_tmpName,_tmpBanner_image,_tmpStreet_address_1,_tmpStreet_address_2,_tmpStreet_address_3,_tmpLocation_lat,_tmpLocation_lng,_tmpContact_phone,_tmpContact_email,_tmpContact_web,_tmpContact_facebook,_tmpContact_twitter,_tmpContact_whatsapp,_tmpContact_viber,_tmpContact_telegram);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * FAQs sorted by category_sort, then category, then sort_order. For rows (category_sort 1,
   * category B, sort 2), (1, B, 1) and (0, C, 5), the order is the C row, then B with sort 1, then
   * B with sort 2.
   */
  @Override
  public LiveData<List<FAQQuestion>> getFAQs() {
    // category_sort leads, so categories can be shown in a set order that is not alphabetical,
    // with the name only breaking ties.
    final String _sql = "SELECT * FROM faq ORDER BY category_sort ASC, category ASC, sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"faq"}, false, new Callable<List<FAQQuestion>>() {
      @Override
      public List<FAQQuestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "category_sort");
          final List<FAQQuestion> _result = new ArrayList<FAQQuestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FAQQuestion _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent_body;
            if (_cursor.isNull(_cursorIndexOfContentBody)) {
              _tmpContent_body = null;
            } else {
              _tmpContent_body = _cursor.getString(_cursorIndexOfContentBody);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmpSort_order;
            _tmpSort_order = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpCategory_sort;
            _tmpCategory_sort = _cursor.getInt(_cursorIndexOfCategorySort);
            _item = new FAQQuestion(_tmpId,_tmpTitle,_tmpContent_body,_tmpCategory,_tmpSort_order,_tmpCategory_sort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of every airport, in no set order; cleanupAirports followed by insertAirports
   * causes a fresh emission after each write.
   */
  @Override
  public LiveData<List<Airport>> getAirports() {
    final String _sql = "SELECT * FROM airport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"airport"}, false, new Callable<List<Airport>>() {
      @Override
      public List<Airport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_code");
          final int _cursorIndexOfCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "country_iso2");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_city");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_name");
          final int _cursorIndexOfAirportPairs = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_pairs");
          final List<Airport> _result = new ArrayList<Airport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Airport _item;
            final String _tmpAirport_code;
            if (_cursor.isNull(_cursorIndexOfAirportCode)) {
              _tmpAirport_code = null;
            } else {
              _tmpAirport_code = _cursor.getString(_cursorIndexOfAirportCode);
            }
            final String _tmpCountry_iso2;
            if (_cursor.isNull(_cursorIndexOfCountryIso2)) {
              _tmpCountry_iso2 = null;
            } else {
              _tmpCountry_iso2 = _cursor.getString(_cursorIndexOfCountryIso2);
            }
            final String _tmpAirport_city;
            if (_cursor.isNull(_cursorIndexOfAirportCity)) {
              _tmpAirport_city = null;
            } else {
              _tmpAirport_city = _cursor.getString(_cursorIndexOfAirportCity);
            }
            final String _tmpAirport_name;
            if (_cursor.isNull(_cursorIndexOfAirportName)) {
              _tmpAirport_name = null;
            } else {
              _tmpAirport_name = _cursor.getString(_cursorIndexOfAirportName);
            }
            final String _tmpAirport_pairs;
            if (_cursor.isNull(_cursorIndexOfAirportPairs)) {
              _tmpAirport_pairs = null;
            } else {
              _tmpAirport_pairs = _cursor.getString(_cursorIndexOfAirportPairs);
            }
            // Arguments follow the Airport constructor's order: code, country, city, name, pairs.
            _item = new Airport(_tmpAirport_code,_tmpCountry_iso2,_tmpAirport_city,_tmpAirport_name,_tmpAirport_pairs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one airport by code, run on the caller's thread. It returns null when no
   * row matches and also when code is null, since == NULL never matches.
   */
  @Override
  public Airport getAirport(final String code) {
    final String _sql = "SELECT * FROM airport WHERE airport_code==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The check comes after binding and before the query, so an illegal call fails before a cursor
    // is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_code");
      final int _cursorIndexOfCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "country_iso2");
      final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_city");
      final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_name");
      final int _cursorIndexOfAirportPairs = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_pairs");
      final Airport _result;
      if(_cursor.moveToFirst()) {
        final String _tmpAirport_code;
        if (_cursor.isNull(_cursorIndexOfAirportCode)) {
          _tmpAirport_code = null;
        } else {
          _tmpAirport_code = _cursor.getString(_cursorIndexOfAirportCode);
        }
        final String _tmpCountry_iso2;
        if (_cursor.isNull(_cursorIndexOfCountryIso2)) {
          _tmpCountry_iso2 = null;
        } else {
          _tmpCountry_iso2 = _cursor.getString(_cursorIndexOfCountryIso2);
        }
        final String _tmpAirport_city;
        if (_cursor.isNull(_cursorIndexOfAirportCity)) {
          _tmpAirport_city = null;
        } else {
          _tmpAirport_city = _cursor.getString(_cursorIndexOfAirportCity);
        }
        final String _tmpAirport_name;
        if (_cursor.isNull(_cursorIndexOfAirportName)) {
          _tmpAirport_name = null;
        } else {
          _tmpAirport_name = _cursor.getString(_cursorIndexOfAirportName);
        }
        final String _tmpAirport_pairs;
        if (_cursor.isNull(_cursorIndexOfAirportPairs)) {
          _tmpAirport_pairs = null;
        } else {
          _tmpAirport_pairs = _cursor.getString(_cursorIndexOfAirportPairs);
        }
        _result = new Airport(_tmpAirport_code,_tmpCountry_iso2,_tmpAirport_city,_tmpAirport_name,_tmpAirport_pairs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the one-shot query goes back to the pool right away, unlike the
      // LiveData reads, which keep their query until finalized.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the most recent search entries, on the caller's thread.
   */
  @Override
  public List<SearchHistory> getSearchHistory() {
    // Newest first by id, capped at five: with ids 1 to 8 stored it returns 8, 7, 6, 5 and 4;
    // fewer than five rows returns them all.
    final String _sql = "SELECT * FROM searchhistory ORDER BY id DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final BookingData _tmpBody;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBody);
        }
        // The stored text is turned back into BookingData by the shared converter; a NULL body is
        // handed to it as null.
        _tmpBody = __myConverters.toBookingData(_tmp);
        _item = new SearchHistory(_tmpId,_tmpBody);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every stored trip, with no filter on flags such as isDeleted or hasBeenCancelled and no ORDER
   * BY; observers receive the full list again after any trip write.
   */
  @Override
  public LiveData<List<PNR>> getPNRs() {
    final String _sql = "SELECT * FROM mytrips";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mytrips"}, false, new Callable<List<PNR>>() {
      @Override
      public List<PNR> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueID");
          final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
          final int _cursorIndexOfBeginDateGMT = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDateGMT");
          final int _cursorIndexOfBeginCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "beginCityCode");
          final int _cursorIndexOfBeginCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "beginCityName");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndDayIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayIndicator");
          final int _cursorIndexOfEndDateGMT = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateGMT");
          final int _cursorIndexOfEndCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "endCityCode");
          final int _cursorIndexOfEndCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "endCityName");
          final int _cursorIndexOfIsFlown = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlown");
          final int _cursorIndexOfNbrOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "nbrOfStops");
          final int _cursorIndexOfFlightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flightTime");
          final int _cursorIndexOfAircraftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aircraftCode");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfIsWaitlisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitlisted");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfHasBeenCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenCancelled");
          final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefunded");
          final int _cursorIndexOfPrimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "primeName");
          final int _cursorIndexOfLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "locator");
          final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
          final int _cursorIndexOfAdultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultCount");
          final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
          final int _cursorIndexOfInfantCount = CursorUtil.getColumnIndexOrThrow(_cursor, "infantCount");
          final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckedIn");
          final List<PNR> _result = new ArrayList<PNR>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PNR _item;
            final String _tmpUniqueID;
            if (_cursor.isNull(_cursorIndexOfUniqueID)) {
              _tmpUniqueID = null;
            } else {
              _tmpUniqueID = _cursor.getString(_cursorIndexOfUniqueID);
            }
            final String _tmpAirlineCode;
            if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
              _tmpAirlineCode = null;
            } else {
              _tmpAirlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpBeginDate;
            if (_cursor.isNull(_cursorIndexOfBeginDate)) {
              _tmpBeginDate = null;
            } else {
              _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
            }
            final String _tmpBeginDateGMT;
            if (_cursor.isNull(_cursorIndexOfBeginDateGMT)) {
              _tmpBeginDateGMT = null;
            } else {
              _tmpBeginDateGMT = _cursor.getString(_cursorIndexOfBeginDateGMT);
            }
            final String _tmpBeginCityCode;
            if (_cursor.isNull(_cursorIndexOfBeginCityCode)) {
              _tmpBeginCityCode = null;
            } else {
              _tmpBeginCityCode = _cursor.getString(_cursorIndexOfBeginCityCode);
            }
            final String _tmpBeginCityName;
            if (_cursor.isNull(_cursorIndexOfBeginCityName)) {
              _tmpBeginCityName = null;
            } else {
              _tmpBeginCityName = _cursor.getString(_cursorIndexOfBeginCityName);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final int _tmpEndDayIndicator;
            _tmpEndDayIndicator = _cursor.getInt(_cursorIndexOfEndDayIndicator);
            final String _tmpEndDateGMT;
            if (_cursor.isNull(_cursorIndexOfEndDateGMT)) {
              _tmpEndDateGMT = null;
            } else {
              _tmpEndDateGMT = _cursor.getString(_cursorIndexOfEndDateGMT);
            }
            final String _tmpEndCityCode;
            if (_cursor.isNull(_cursorIndexOfEndCityCode)) {
              _tmpEndCityCode = null;
            } else {
              _tmpEndCityCode = _cursor.getString(_cursorIndexOfEndCityCode);
            }
            final String _tmpEndCityName;
            if (_cursor.isNull(_cursorIndexOfEndCityName)) {
              _tmpEndCityName = null;
            } else {
              _tmpEndCityName = _cursor.getString(_cursorIndexOfEndCityName);
            }
            final boolean _tmpIsFlown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFlown);
            // Each trip flag is true for any nonzero stored value.
            _tmpIsFlown = _tmp != 0;
            final int _tmpNbrOfStops;
            _tmpNbrOfStops = _cursor.getInt(_cursorIndexOfNbrOfStops);
            final float _tmpFlightTime;
            // flightTime is read with getFloat, so it comes back at float precision even though it
            // was bound as a double.
            _tmpFlightTime = _cursor.getFloat(_cursorIndexOfFlightTime);
            final String _tmpAircraftCode;
            if (_cursor.isNull(_cursorIndexOfAircraftCode)) {
              _tmpAircraftCode = null;
            } else {
              _tmpAircraftCode = _cursor.getString(_cursorIndexOfAircraftCode);
            }
            final String _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            }
            final boolean _tmpIsWaitlisted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWaitlisted);
            _tmpIsWaitlisted = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final boolean _tmpHasBeenCancelled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasBeenCancelled);
            _tmpHasBeenCancelled = _tmp_3 != 0;
            final boolean _tmpIsRefunded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRefunded);
            _tmpIsRefunded = _tmp_4 != 0;
            final String _tmpPrimeName;
            if (_cursor.isNull(_cursorIndexOfPrimeName)) {
              _tmpPrimeName = null;
            } else {
              _tmpPrimeName = _cursor.getString(_cursorIndexOfPrimeName);
            }
            final String _tmpLocator;
            if (_cursor.isNull(_cursorIndexOfLocator)) {
              _tmpLocator = null;
            } else {
              _tmpLocator = _cursor.getString(_cursorIndexOfLocator);
            }
            final String _tmpModificationDate;
            if (_cursor.isNull(_cursorIndexOfModificationDate)) {
              _tmpModificationDate = null;
            } else {
              _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
            }
            final int _tmpAdultCount;
            _tmpAdultCount = _cursor.getInt(_cursorIndexOfAdultCount);
            final int _tmpChildCount;
            _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
            final int _tmpInfantCount;
            _tmpInfantCount = _cursor.getInt(_cursorIndexOfInfantCount);
            final boolean _tmpIsCheckedIn;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
            _tmpIsCheckedIn = _tmp_5 != 0;
            // Arguments follow the PNR constructor's order, the same as the insert's twenty-eight
            // columns.
            _item = new PNR(_tmpUniqueID,_tmpAirlineCode,_tmpFlightNumber,_tmpBeginDate,_tmpBeginDateGMT,_tmpBeginCityCode,_tmpBeginCityName,_tmpEndDate,_tmpEndDayIndicator,_tmpEndDateGMT,_tmpEndCityCode,_tmpEndCityName,_tmpIsFlown,_tmpNbrOfStops,_tmpFlightTime,_tmpAircraftCode,_tmpStatusCode,_tmpIsWaitlisted,_tmpIsDeleted,_tmpHasBeenCancelled,_tmpIsRefunded,_tmpPrimeName,_tmpLocator,_tmpModificationDate,_tmpAdultCount,_tmpChildCount,_tmpInfantCount,_tmpIsCheckedIn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one trip by uniqueID on the caller's thread; returns null when no trip
   * matches.
   */
  @Override
  public PNR getPNR(final String id) {
    final String _sql = "SELECT * FROM mytrips WHERE uniqueID == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueID");
      final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
      final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
      final int _cursorIndexOfBeginDateGMT = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDateGMT");
      final int _cursorIndexOfBeginCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "beginCityCode");
      final int _cursorIndexOfBeginCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "beginCityName");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfEndDayIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayIndicator");
      final int _cursorIndexOfEndDateGMT = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateGMT");
      final int _cursorIndexOfEndCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "endCityCode");
      final int _cursorIndexOfEndCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "endCityName");
      final int _cursorIndexOfIsFlown = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlown");
      final int _cursorIndexOfNbrOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "nbrOfStops");
      final int _cursorIndexOfFlightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flightTime");
      final int _cursorIndexOfAircraftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aircraftCode");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfIsWaitlisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitlisted");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfHasBeenCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenCancelled");
      final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefunded");
      final int _cursorIndexOfPrimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "primeName");
      final int _cursorIndexOfLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "locator");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
      final int _cursorIndexOfAdultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultCount");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfInfantCount = CursorUtil.getColumnIndexOrThrow(_cursor, "infantCount");
      final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckedIn");
      final PNR _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        final String _tmpUniqueID;
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _tmpUniqueID = null;
        } else {
          _tmpUniqueID = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final String _tmpAirlineCode;
        if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
          _tmpAirlineCode = null;
        } else {
          _tmpAirlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
        }
        final String _tmpFlightNumber;
        if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
          _tmpFlightNumber = null;
        } else {
          _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        }
        final String _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
        }
        final String _tmpBeginDateGMT;
        if (_cursor.isNull(_cursorIndexOfBeginDateGMT)) {
          _tmpBeginDateGMT = null;
        } else {
          _tmpBeginDateGMT = _cursor.getString(_cursorIndexOfBeginDateGMT);
        }
        final String _tmpBeginCityCode;
        if (_cursor.isNull(_cursorIndexOfBeginCityCode)) {
          _tmpBeginCityCode = null;
        } else {
          _tmpBeginCityCode = _cursor.getString(_cursorIndexOfBeginCityCode);
        }
        final String _tmpBeginCityName;
        if (_cursor.isNull(_cursorIndexOfBeginCityName)) {
          _tmpBeginCityName = null;
        } else {
          _tmpBeginCityName = _cursor.getString(_cursorIndexOfBeginCityName);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpEndDayIndicator;
        _tmpEndDayIndicator = _cursor.getInt(_cursorIndexOfEndDayIndicator);
        final String _tmpEndDateGMT;
        if (_cursor.isNull(_cursorIndexOfEndDateGMT)) {
          _tmpEndDateGMT = null;
        } else {
          _tmpEndDateGMT = _cursor.getString(_cursorIndexOfEndDateGMT);
        }
        final String _tmpEndCityCode;
        if (_cursor.isNull(_cursorIndexOfEndCityCode)) {
          _tmpEndCityCode = null;
        } else {
          _tmpEndCityCode = _cursor.getString(_cursorIndexOfEndCityCode);
        }
        final String _tmpEndCityName;
        if (_cursor.isNull(_cursorIndexOfEndCityName)) {
          _tmpEndCityName = null;
        } else {
          _tmpEndCityName = _cursor.getString(_cursorIndexOfEndCityName);
        }
        final boolean _tmpIsFlown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFlown);
        _tmpIsFlown = _tmp != 0;
        final int _tmpNbrOfStops;
        _tmpNbrOfStops = _cursor.getInt(_cursorIndexOfNbrOfStops);
        final float _tmpFlightTime;
        _tmpFlightTime = _cursor.getFloat(_cursorIndexOfFlightTime);
        final String _tmpAircraftCode;
        if (_cursor.isNull(_cursorIndexOfAircraftCode)) {
          _tmpAircraftCode = null;
        } else {
          _tmpAircraftCode = _cursor.getString(_cursorIndexOfAircraftCode);
        }
        final String _tmpStatusCode;
        if (_cursor.isNull(_cursorIndexOfStatusCode)) {
          _tmpStatusCode = null;
        } else {
          _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
        }
        final boolean _tmpIsWaitlisted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsWaitlisted);
        _tmpIsWaitlisted = _tmp_1 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final boolean _tmpHasBeenCancelled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasBeenCancelled);
        _tmpHasBeenCancelled = _tmp_3 != 0;
        final boolean _tmpIsRefunded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRefunded);
        _tmpIsRefunded = _tmp_4 != 0;
        final String _tmpPrimeName;
        if (_cursor.isNull(_cursorIndexOfPrimeName)) {
          _tmpPrimeName = null;
        } else {
          _tmpPrimeName = _cursor.getString(_cursorIndexOfPrimeName);
        }
        final String _tmpLocator;
        if (_cursor.isNull(_cursorIndexOfLocator)) {
          _tmpLocator = null;
        } else {
          _tmpLocator = _cursor.getString(_cursorIndexOfLocator);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final int _tmpAdultCount;
        _tmpAdultCount = _cursor.getInt(_cursorIndexOfAdultCount);
        final int _tmpChildCount;
        _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
        final int _tmpInfantCount;
        _tmpInfantCount = _cursor.getInt(_cursorIndexOfInfantCount);
        final boolean _tmpIsCheckedIn;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
        _tmpIsCheckedIn = _tmp_5 != 0;
        _result = new PNR(_tmpUniqueID,_tmpAirlineCode,_tmpFlightNumber,_tmpBeginDate,_tmpBeginDateGMT,_tmpBeginCityCode,_tmpBeginCityName,_tmpEndDate,_tmpEndDayIndicator,_tmpEndDateGMT,_tmpEndCityCode,_tmpEndCityName,_tmpIsFlown,_tmpNbrOfStops,_tmpFlightTime,_tmpAircraftCode,_tmpStatusCode,_tmpIsWaitlisted,_tmpIsDeleted,_tmpHasBeenCancelled,_tmpIsRefunded,_tmpPrimeName,_tmpLocator,_tmpModificationDate,_tmpAdultCount,_tmpChildCount,_tmpInfantCount,_tmpIsCheckedIn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally right after the cursor closes, so the pooled query is reused by later
      // calls.
      _statement.release();
    }
  }

  /**
   * Blocking read of every trip sharing one locator; no match, or a null locator, gives an empty
   * list.
   */
  @Override
  public List<PNR> getPNRsByLocator(final String locator) {
    final String _sql = "SELECT * FROM mytrips WHERE locator == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locator == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locator);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueID");
      final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
      final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
      final int _cursorIndexOfBeginDateGMT = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDateGMT");
      final int _cursorIndexOfBeginCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "beginCityCode");
      final int _cursorIndexOfBeginCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "beginCityName");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfEndDayIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayIndicator");
      final int _cursorIndexOfEndDateGMT = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateGMT");
      final int _cursorIndexOfEndCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "endCityCode");
      final int _cursorIndexOfEndCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "endCityName");
      final int _cursorIndexOfIsFlown = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlown");
      final int _cursorIndexOfNbrOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "nbrOfStops");
      final int _cursorIndexOfFlightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flightTime");
      final int _cursorIndexOfAircraftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aircraftCode");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfIsWaitlisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitlisted");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfHasBeenCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenCancelled");
      final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefunded");
      final int _cursorIndexOfPrimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "primeName");
      final int _cursorIndexOfLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "locator");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
      final int _cursorIndexOfAdultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultCount");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfInfantCount = CursorUtil.getColumnIndexOrThrow(_cursor, "infantCount");
      final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckedIn");
      final List<PNR> _result = new ArrayList<PNR>(_cursor.getCount());
      // Each row becomes its own PNR, so one locator can yield several trips told apart by
      // uniqueID.
      while(_cursor.moveToNext()) {
        final PNR _item;
        final String _tmpUniqueID;
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _tmpUniqueID = null;
        } else {
          _tmpUniqueID = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final String _tmpAirlineCode;
        if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
          _tmpAirlineCode = null;
        } else {
          _tmpAirlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
        }
        final String _tmpFlightNumber;
        if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
          _tmpFlightNumber = null;
        } else {
          _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        }
        final String _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
        }
        final String _tmpBeginDateGMT;
        if (_cursor.isNull(_cursorIndexOfBeginDateGMT)) {
          _tmpBeginDateGMT = null;
        } else {
          _tmpBeginDateGMT = _cursor.getString(_cursorIndexOfBeginDateGMT);
        }
        final String _tmpBeginCityCode;
        if (_cursor.isNull(_cursorIndexOfBeginCityCode)) {
          _tmpBeginCityCode = null;
        } else {
          _tmpBeginCityCode = _cursor.getString(_cursorIndexOfBeginCityCode);
        }
        final String _tmpBeginCityName;
        if (_cursor.isNull(_cursorIndexOfBeginCityName)) {
          _tmpBeginCityName = null;
        } else {
          _tmpBeginCityName = _cursor.getString(_cursorIndexOfBeginCityName);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpEndDayIndicator;
        _tmpEndDayIndicator = _cursor.getInt(_cursorIndexOfEndDayIndicator);
        final String _tmpEndDateGMT;
        if (_cursor.isNull(_cursorIndexOfEndDateGMT)) {
          _tmpEndDateGMT = null;
        } else {
          _tmpEndDateGMT = _cursor.getString(_cursorIndexOfEndDateGMT);
        }
        final String _tmpEndCityCode;
        if (_cursor.isNull(_cursorIndexOfEndCityCode)) {
          _tmpEndCityCode = null;
        } else {
          _tmpEndCityCode = _cursor.getString(_cursorIndexOfEndCityCode);
        }
        final String _tmpEndCityName;
        if (_cursor.isNull(_cursorIndexOfEndCityName)) {
          _tmpEndCityName = null;
        } else {
          _tmpEndCityName = _cursor.getString(_cursorIndexOfEndCityName);
        }
        final boolean _tmpIsFlown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFlown);
        _tmpIsFlown = _tmp != 0;
        final int _tmpNbrOfStops;
        _tmpNbrOfStops = _cursor.getInt(_cursorIndexOfNbrOfStops);
        final float _tmpFlightTime;
        _tmpFlightTime = _cursor.getFloat(_cursorIndexOfFlightTime);
        final String _tmpAircraftCode;
        if (_cursor.isNull(_cursorIndexOfAircraftCode)) {
          _tmpAircraftCode = null;
        } else {
          _tmpAircraftCode = _cursor.getString(_cursorIndexOfAircraftCode);
        }
        final String _tmpStatusCode;
        if (_cursor.isNull(_cursorIndexOfStatusCode)) {
          _tmpStatusCode = null;
        } else {
          _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
        }
        final boolean _tmpIsWaitlisted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsWaitlisted);
        _tmpIsWaitlisted = _tmp_1 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final boolean _tmpHasBeenCancelled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasBeenCancelled);
        _tmpHasBeenCancelled = _tmp_3 != 0;
        final boolean _tmpIsRefunded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRefunded);
        _tmpIsRefunded = _tmp_4 != 0;
        final String _tmpPrimeName;
        if (_cursor.isNull(_cursorIndexOfPrimeName)) {
          _tmpPrimeName = null;
        } else {
          _tmpPrimeName = _cursor.getString(_cursorIndexOfPrimeName);
        }
        final String _tmpLocator;
        if (_cursor.isNull(_cursorIndexOfLocator)) {
          _tmpLocator = null;
        } else {
          _tmpLocator = _cursor.getString(_cursorIndexOfLocator);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final int _tmpAdultCount;
        _tmpAdultCount = _cursor.getInt(_cursorIndexOfAdultCount);
        final int _tmpChildCount;
        _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
        final int _tmpInfantCount;
        _tmpInfantCount = _cursor.getInt(_cursorIndexOfInfantCount);
        final boolean _tmpIsCheckedIn;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
        _tmpIsCheckedIn = _tmp_5 != 0;
        _item = new PNR(_tmpUniqueID,_tmpAirlineCode,_tmpFlightNumber,_tmpBeginDate,_tmpBeginDateGMT,_tmpBeginCityCode,_tmpBeginCityName,_tmpEndDate,_tmpEndDayIndicator,_tmpEndDateGMT,_tmpEndCityCode,_tmpEndCityName,_tmpIsFlown,_tmpNbrOfStops,_tmpFlightTime,_tmpAircraftCode,_tmpStatusCode,_tmpIsWaitlisted,_tmpIsDeleted,_tmpHasBeenCancelled,_tmpIsRefunded,_tmpPrimeName,_tmpLocator,_tmpModificationDate,_tmpAdultCount,_tmpChildCount,_tmpInfantCount,_tmpIsCheckedIn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of alerts that are not dismissed; read alerts stay in it with their read flag
   * set.
   */
  @Override
  public LiveData<List<Alert>> getAlerts() {
    // Newest id first. For stored ids 4, 9 and 6 with 6 dismissed, the list is 9 then 4.
    final String _sql = "SELECT * FROM alerts WHERE dismissed=0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"alerts"}, false, new Callable<List<Alert>>() {
      @Override
      public List<Alert> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "segment");
          final int _cursorIndexOfPushTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "push_title");
          final int _cursorIndexOfPushBody = CursorUtil.getColumnIndexOrThrow(_cursor, "push_body");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
          final List<Alert> _result = new ArrayList<Alert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alert _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpSegment;
            if (_cursor.isNull(_cursorIndexOfSegment)) {
              _tmpSegment = null;
            } else {
              _tmpSegment = _cursor.getString(_cursorIndexOfSegment);
            }
            final String _tmpPush_title;
            if (_cursor.isNull(_cursorIndexOfPushTitle)) {
              _tmpPush_title = null;
            } else {
              _tmpPush_title = _cursor.getString(_cursorIndexOfPushTitle);
            }
            final String _tmpPush_body;
            if (_cursor.isNull(_cursorIndexOfPushBody)) {
              _tmpPush_body = null;
            } else {
              _tmpPush_body = _cursor.getString(_cursorIndexOfPushBody);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            // content_id is restored as null when the column is NULL, rather than as 0.
            final Integer _tmpContent_id;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContent_id = null;
            } else {
              _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            // read and dismissed map any nonzero value to true.
            _tmpRead = _tmp != 0;
            final boolean _tmpDismissed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDismissed);
            _tmpDismissed = _tmp_1 != 0;
            _item = new Alert(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpSegment,_tmpPush_title,_tmpPush_body,_tmpChannel,_tmpContent_id,_tmpUrl,_tmpRead,_tmpDismissed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the passengers whose PaxType equals filter; a null filter matches nothing and
   * gives an empty list.
   */
  @Override
  public List<Q2Pax> getPaxInfo(final String filter) {
    final String _sql = "SELECT * FROM paxdata WHERE PaxType == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "PaxType");
      final int _cursorIndexOfTitleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TitleCode");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
      final int _cursorIndexOfDateOfBirthDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfBirthDateDay");
      final int _cursorIndexOfDateOfBirthDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfBirthDateMonth");
      final int _cursorIndexOfDateOfBirthDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfBirthDateYear");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "Nationality");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentType");
      final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentNumber");
      final int _cursorIndexOfDocumentIssuingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentIssuingCountry");
      final int _cursorIndexOfDocumentExpiryDateDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentExpiryDateDateDay");
      final int _cursorIndexOfDocumentExpiryDateDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentExpiryDateDateMonth");
      final int _cursorIndexOfDocumentExpiryDateDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentExpiryDateDateYear");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfPhoneMobileCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneMobileCode");
      final int _cursorIndexOfPhoneMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneMobile");
      final List<Q2Pax> _result = new ArrayList<Q2Pax>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Q2Pax _item;
        final String _tmpPaxType;
        if (_cursor.isNull(_cursorIndexOfPaxType)) {
          _tmpPaxType = null;
        } else {
          _tmpPaxType = _cursor.getString(_cursorIndexOfPaxType);
        }
        final String _tmpTitleCode;
        if (_cursor.isNull(_cursorIndexOfTitleCode)) {
          _tmpTitleCode = null;
        } else {
          _tmpTitleCode = _cursor.getString(_cursorIndexOfTitleCode);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpDateOfBirthDateDay;
        if (_cursor.isNull(_cursorIndexOfDateOfBirthDateDay)) {
          _tmpDateOfBirthDateDay = null;
        } else {
          _tmpDateOfBirthDateDay = _cursor.getString(_cursorIndexOfDateOfBirthDateDay);
        }
        final String _tmpDateOfBirthDateMonth;
        if (_cursor.isNull(_cursorIndexOfDateOfBirthDateMonth)) {
          _tmpDateOfBirthDateMonth = null;
        } else {
          _tmpDateOfBirthDateMonth = _cursor.getString(_cursorIndexOfDateOfBirthDateMonth);
        }
        final String _tmpDateOfBirthDateYear;
        if (_cursor.isNull(_cursorIndexOfDateOfBirthDateYear)) {
          _tmpDateOfBirthDateYear = null;
        } else {
          _tmpDateOfBirthDateYear = _cursor.getString(_cursorIndexOfDateOfBirthDateYear);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpNationality;
        if (_cursor.isNull(_cursorIndexOfNationality)) {
          _tmpNationality = null;
        } else {
          _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        }
        final String _tmpDocumentType;
        if (_cursor.isNull(_cursorIndexOfDocumentType)) {
          _tmpDocumentType = null;
        } else {
          _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
        }
        final String _tmpDocumentNumber;
        if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
          _tmpDocumentNumber = null;
        } else {
          _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
        }
        final String _tmpDocumentIssuingCountry;
        if (_cursor.isNull(_cursorIndexOfDocumentIssuingCountry)) {
          _tmpDocumentIssuingCountry = null;
        } else {
          _tmpDocumentIssuingCountry = _cursor.getString(_cursorIndexOfDocumentIssuingCountry);
        }
        final String _tmpDocumentExpiryDateDateDay;
        if (_cursor.isNull(_cursorIndexOfDocumentExpiryDateDateDay)) {
          _tmpDocumentExpiryDateDateDay = null;
        } else {
          _tmpDocumentExpiryDateDateDay = _cursor.getString(_cursorIndexOfDocumentExpiryDateDateDay);
        }
        final String _tmpDocumentExpiryDateDateMonth;
        if (_cursor.isNull(_cursorIndexOfDocumentExpiryDateDateMonth)) {
          _tmpDocumentExpiryDateDateMonth = null;
        } else {
          _tmpDocumentExpiryDateDateMonth = _cursor.getString(_cursorIndexOfDocumentExpiryDateDateMonth);
        }
        final String _tmpDocumentExpiryDateDateYear;
        if (_cursor.isNull(_cursorIndexOfDocumentExpiryDateDateYear)) {
          _tmpDocumentExpiryDateDateYear = null;
        } else {
          _tmpDocumentExpiryDateDateYear = _cursor.getString(_cursorIndexOfDocumentExpiryDateDateYear);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhoneMobileCode;
        if (_cursor.isNull(_cursorIndexOfPhoneMobileCode)) {
          _tmpPhoneMobileCode = null;
        } else {
          _tmpPhoneMobileCode = _cursor.getString(_cursorIndexOfPhoneMobileCode);
        }
        final String _tmpPhoneMobile;
        if (_cursor.isNull(_cursorIndexOfPhoneMobile)) {
          _tmpPhoneMobile = null;
        } else {
          _tmpPhoneMobile = _cursor.getString(_cursorIndexOfPhoneMobile);
        }
        // Arguments follow the Q2Pax constructor's order, the same as the insert's eighteen
        // columns.
        _item = new Q2Pax(_tmpPaxType,_tmpTitleCode,_tmpLastName,_tmpFirstName,_tmpDateOfBirthDateDay,_tmpDateOfBirthDateMonth,_tmpDateOfBirthDateYear,_tmpGender,_tmpNationality,_tmpDocumentType,_tmpDocumentNumber,_tmpDocumentIssuingCountry,_tmpDocumentExpiryDateDateDay,_tmpDocumentExpiryDateDateMonth,_tmpDocumentExpiryDateDateYear,_tmpEmail,_tmpPhoneMobileCode,_tmpPhoneMobile);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking count of passengers with the given PaxType; a null filter counts nothing and yields
   * 0.
   */
  @Override
  public int getPaxCount(final String filter) {
    final String _sql = "SELECT COUNT(*) FROM paxdata WHERE PaxType == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the first row holds the count; for a filter matching
      // three rows the result is 3.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes magazines whose id is not in keepIds, and also every unpublished magazine, even one
   * listed in keepIds. keepIds must not be null, since its size is read first.
   */
  @Override
  public void cleanupMagazines(final List<Integer> keepIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM magazine WHERE id NOT IN (");
    final int _inputSize = keepIds.size();
    // Appends one ? per id, comma-separated: keepIds [3, 5] gives DELETE FROM magazine WHERE id
    // NOT IN (?,?) OR published==0. An empty list gives NOT IN (), which SQLite accepts as true
    // for every row, so every magazine is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR published==0");
    final String _sql = _stringBuilder.toString();
    // Compiled per call rather than shared, because the SQL text changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids in list order to slots 1 to n, matching the placeholders just appended.
    for (Integer _item : keepIds) {
      // A null element binds NULL. NOT IN is then never true for ids outside the list, so the id
      // test removes nothing and only published==0 still deletes rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction; getMagazines observers receive a fresh list once it
    // commits.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same rules as cleanupMagazines for promotions: ids outside keepIds go, and so does any
   * unpublished promotion, even when listed.
   */
  @Override
  public void cleanupPromos(final List<Integer> keepIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM promotion WHERE id NOT IN (");
    final int _inputSize = keepIds.size();
    // Placeholder count equals the list size; an empty list deletes every promotion.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR published==0");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : keepIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes agents whose id is not in keepIds. There is no published clause here, so a listed
   * agent always stays.
   */
  @Override
  public void cleanupAgents(final List<Integer> keepIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM agent WHERE id NOT IN (");
    final int _inputSize = keepIds.size();
    // An empty keepIds gives NOT IN (), which deletes every agent.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : keepIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes FAQ entries whose id is not in keepIds; as with agents, no published test applies.
   */
  @Override
  public void cleanupFAQs(final List<Integer> keepIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM faq WHERE id NOT IN (");
    final int _inputSize = keepIds.size();
    // An empty list deletes every FAQ entry; a null element leaves all rows in place.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : keepIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes search entries whose id is not in keepIds; passing the ids from getSearchHistory would
   * keep only those five newest.
   */
  @Override
  public void cleanupSearchHistory(final List<Integer> keepIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM searchhistory WHERE id NOT IN (");
    final int _inputSize = keepIds.size();
    // An empty list removes the whole search history.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : keepIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes alerts whose id is not in keepIds, whatever their read or dismissed state.
   */
  @Override
  public void cleanupAlerts(final List<Integer> keepIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM alerts WHERE id NOT IN (");
    final int _inputSize = keepIds.size();
    // An empty list removes every alert; a null element means no alert is removed.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : keepIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The empty list tells Room that no converter instance has to be supplied from outside; the one
   * converter this class uses is created by the class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
