/*
 * Declares the Room queries for the local store: airports, saved PNRs, passenger JSON rows,
 * promotions, magazines and their articles, ticket agents, FAQs, alerts and search history. Reads
 * returning LiveData re-emit whenever their tables change. Reads with plain return types run
 * synchronously, and Room rejects them on the main thread unless the database allows it. Every
 * insert replaces rows with the same primary key, and the id-list cleanups delete rows whose ids
 * are not in the given list. Together they let callers store a fresh server list and then prune
 * stale rows.
 */
package aero.maldivian.app.api

import aero.maldivian.app.api.models.Airport
import aero.maldivian.app.api.models.Alert
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.FAQQuestion
import aero.maldivian.app.api.models.Magazine
import aero.maldivian.app.api.models.PNR
import aero.maldivian.app.api.models.Promotion
import aero.maldivian.app.api.models.Q2Pax
import aero.maldivian.app.api.models.SearchHistory
import aero.maldivian.app.api.models.TicketingAgent
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface StorageDao {
    @Query("SELECT * FROM airports where status = 1 ORDER BY airport_name")
    fun getAirports(): LiveData<List<Airport>>

    /**
     * Sorting on the boolean comparison puts the matching airport first. If no active airport has
     * that code, some other active row is returned instead of none.
     */
    @Query("SELECT * FROM airports where status = 1 ORDER BY airport_code = :code DESC LIMIT 1")
    fun getAirport(code: String): Airport

    @Query("SELECT * FROM pnr_storage")
    fun getPNRs(): LiveData<List<PNR>>

    @Query("SELECT * FROM pnr_storage where locatorRef = :locator")
    fun getPNRsByLocator(locator: String): List<PNR>

    @Query("SELECT * FROM pnr_storage where id = :id LIMIT 1")
    fun getPNR(id: String): PNR

    /**
     * The read runs inside one transaction and returns at most ten rows.
     */
    @Transaction
    @Query("SELECT * FROM q2_pax_json where file_name = :filter LIMIT 10")
    fun getPaxInfo(filter: String): List<Q2Pax>

    /**
     * LIMIT applies to the single aggregate row, so the count is not capped. Example: fifteen
     * matching rows return 15.
     */
    @Query("SELECT count(file_name) FROM q2_pax_json where file_name = :filter LIMIT 10")
    fun getPaxCount(filter: String): Int

    @Query("SELECT * FROM promotions")
    fun getPromos(): LiveData<List<Promotion>>

    @Query("SELECT * FROM promotions where id = :id")
    fun getPromoById(id: Int): LiveData<Promotion>

    @Query("SELECT * FROM articles where mag_id = :magazine_id ORDER BY id")
    fun getArticles(magazine_id : Int): LiveData<List<Article>>

    @Query("SELECT * FROM articles where id = :id")
    fun getArticleById(id: Int): LiveData<Article>

    @Query("SELECT * FROM magazines ORDER BY id DESC limit 1")
    fun getLastMagazine(): LiveData<Magazine>

    @Query("SELECT * FROM magazines")
    fun getMagazines(): LiveData<List<Magazine>>

    @Query("SELECT * FROM magazines where id = :id")
    fun getMagazineById(id: Int): LiveData<Magazine>

    @Query("SELECT * FROM ticket_agents")
    fun getAgents(): LiveData<List<TicketingAgent>>

    /**
     * Only rows with editable = 1 are returned, highest id first.
     */
    @Query("SELECT * FROM faqs where editable = 1 ORDER BY id DESC")
    fun getFAQs(): LiveData<List<FAQQuestion>>

    /**
     * An alert disappears from this list as soon as dismissedTime is set to any non-null value.
     */
    @Query("SELECT * FROM alert where dismissedTime is null ORDER BY id DESC")
    fun getAlerts(): LiveData<List<Alert>>

    /**
     * Returns the two rows with the highest ids.
     */
    @Query("SELECT * FROM search_storage ORDER BY id DESC limit 2")
    fun getSearchHistory(): List<SearchHistory>?

    //region insertion
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearchHistory(stuff: SearchHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAirports(stuff: List<Airport>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPaxInfo(stuff: List<Q2Pax>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPNR(stuff: List<PNR>)

    /**
     * Being an insert with REPLACE, this also adds a PNR that is not stored yet, and it rewrites
     * the whole row rather than single columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updatePNR(pnr: PNR)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPromo(stuff: List<Promotion>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArticle(stuff: List<Article>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMagazines(stuff: List<Magazine>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAgents(stuff: List<TicketingAgent>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFAQs(stuff: List<FAQQuestion>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlert(stuff: List<Alert>)

    @Delete(entity = Alert::class)
    fun deleteAlert(alert: Alert)

    /**
     * Room binds the Boolean as 1 or 0, so readTime receives that integer.
     */
    @Query("UPDATE alert set readTime = :status WHERE id = :id")
    fun updateAlertReadState(id: Int, status: Boolean)

    /**
     * Writes the same value to both columns; afterwards dismissedTime is no longer null, so the
     * row drops out of getAlerts.
     */
    @Query("UPDATE alert set readTime = :status, dismissedTime = :status WHERE id = :id")
    fun updateAlertDismissState(id: Int, status: Boolean)

    @Delete(entity = PNR::class)
    fun deletePNR(pnr: PNR)
    //endregion

    //region cleanup
    @Query("DELETE FROM ticket_agents where id NOT IN (:keepIds)")
    fun cleanupAgents(keepIds: List<Int>)

    /**
     * Clears the whole table, unlike the id-list cleanups.
     */
    @Query("DELETE from airports")
    fun cleanupAirports()

    /**
     * Example: keepIds [3, 5] leaves only magazines 3 and 5. SQLite treats NOT IN () as true, so
     * an empty list deletes every row.
     */
    @Query("DELETE FROM magazines where id NOT IN (:keepIds)")
    fun cleanupMagazines(keepIds: List<Int>)

    /**
     * Removes every article regardless of magazine.
     */
    @Query("DELETE from articles")
    fun cleanupArticles()

    @Query("DELETE FROM promotions where id NOT IN (:keepIds)")
    fun cleanupPromos(keepIds: List<Int>)

    /**
     * Removes every passenger JSON row regardless of file_name.
     */
    @Query("DELETE from q2_pax_json")
    fun cleanupPax()

    @Query("DELETE FROM faqs where id NOT IN (:keepIds)")
    fun cleanupFAQs(keepIds: List<Int>)

    @Query("DELETE FROM search_storage where id NOT IN (:keepIds)")
    fun cleanupSearchHistory(keepIds: List<Int>)

    /**
     * Alerts whose ids are missing from keepIds are deleted, whether or not they were read or
     * dismissed.
     */
    @Query("DELETE FROM alert where id NOT IN (:keepIds)")
    fun cleanupAlerts(keepIds: List<Int>)
    //endregion
}
