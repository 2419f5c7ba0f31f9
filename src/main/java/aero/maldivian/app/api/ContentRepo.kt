/*
 * Keeps a local Room cache of airports, agents, FAQs, magazines, articles, promotions, alerts,
 * trips and search history, and refreshes it from AeroAPI. Callers must run init first, because
 * every other member reaches the database through the db getter, which throws until then. Each
 * refresh method checks ContentQueue for its task key and returns early if that key exists.
 * Otherwise it subscribes to an API call, writes the result through the DAO and registers the
 * subscription under the key with queueTask. insertPNRsWithDiff turns booking data into per-trip
 * change codes, and dispatchPNRUpdate turns those codes into queued snackbars, alerts and
 * vibrations.
 */
package aero.maldivian.app.api

import aero.maldivian.app.R
import aero.maldivian.app.api.models.Airport
import aero.maldivian.app.api.models.Alert
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.FAQQuestion
import aero.maldivian.app.api.models.Magazine
import aero.maldivian.app.api.models.PNR
import aero.maldivian.app.api.models.Promotion
import aero.maldivian.app.api.models.Q2Pax
import aero.maldivian.app.api.models.Q2ResInfo
import aero.maldivian.app.api.models.SearchHistory
import aero.maldivian.app.api.models.TicketingAgent
import aero.maldivian.app.utils.vibrate
import aero.maldivian.app.utils.withColor
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The entity list and version number define the schema. Raising the version without a matching
 * Migration in init triggers the destructive fallback, which rebuilds the tables instead of
 * keeping their rows.
 */
@Database(entities = [Airport::class, TicketingAgent::class, Article::class, FAQQuestion::class, Magazine::class, Promotion::class, Alert::class, PNR::class, Q2Pax::class, SearchHistory::class], version = 26, exportSchema = false)
@TypeConverters(myConverters::class)
abstract class ContentRepo : RoomDatabase() {
    abstract fun dao(): StorageDao

    companion object {
        /**
         * Stays null until init assigns it; the db getter uses this null check to reject early
         * access.
         */
        private var instance: ContentRepo? = null
        private val sLock = Any()

        /**
         * These codes are only compared for equality in when branches and ifs, so each code just
         * needs a value different from the others.
         */
        const val DIFF_INSERT = 0
        const val DIFF_UPDATE = 1
        const val DIFF_UPDATE_SIGNIFICANT = 3
        const val DIFF_UNCHANGED = 4
        const val DIFF_DELETED = 5

        fun init(context: Context) {
            // Only the 25 to 26 step has a real migration, which adds isCheckedIn with a NOT NULL
            // default of 0 so existing rows stay valid. Any other version gap falls back to
            // dropping and recreating tables. allowMainThreadQueries is what lets the DAO calls
            // below, including vacuum, run on the calling thread.
            instance = Room.databaseBuilder<ContentRepo>(context, ContentRepo::class.java, "backingstore.db").addMigrations(object: Migration(25,26) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE mytrips ADD COLUMN isCheckedIn INTEGER DEFAULT 0 NOT NULL")
                }
            }).fallbackToDestructiveMigration().allowMainThreadQueries().build()
            // vacuum goes through db, so it has to run after instance is assigned above.
            vacuum()
        }

        /**
         * Reads the instance, then returns its DAO while holding sLock. A call before init throws
         * IllegalStateException instead of returning null.
         */
        val db: StorageDao get() {
            if (instance != null) {
                synchronized (sLock) {
                    return instance!!.dao()
                }
            } else {
                throw IllegalStateException("DB IS NOT INITIALIZED")
            }
        }

        /**
         * Starts all six refreshes back to back without waiting for any of them. Each one checks
         * its own task key, so calling this repeatedly does not stack duplicate requests.
         */
        fun updateSecondaryCaches() {
            updateAirportCache()
            updateAgentCache()
            updateFAQCache()
            updateMagazineCache()
            updateAlerts()
            updatePromoCache()
        }

        fun updateMagazineCache() {
            Log.d("Magazines", "Updating Cache")
            val cacheKey = "magazines_update"
            // A key that still exists means a fetch is running or recently finished, so this call
            // is skipped.
            if (ContentQueue.taskExists(cacheKey)) return
            val call = AeroAPI.api
                .listMagazine()
                .observeOn(Schedulers.io())
                .doFinally {
                    // Passes a two-minute delay with the key, unlike the immediate disposal in the
                    // error handler below.
                    ContentQueue.disposeTask(cacheKey, TimeUnit.MINUTES.toMillis(2))
                }

            val dispatch = call
                .subscribe({ response ->
                    db.insertMagazines(response)
                    // Receives the ids of exactly the magazines just inserted, so cleanup can
                    // compare stored rows against the current server list.
                    db.cleanupMagazines(response.map{
                        return@map it.id
                    })
                    // Each magazine gets its own article fetch under its own key. For example,
                    // magazines 3 and 7 queue articles_update_3 and articles_update_7, and those
                    // run independently.
                    response.forEach {
                        updateArticles(it.id)
                    }
                }, { error ->
                    ContentQueue.disposeTaskImmediate(cacheKey)
                    error.printStackTrace()
                })
            queueTask(dispatch, cacheKey)
        }

        fun updateArticles(id: Int) {
            val cacheKey = "articles_update_$id"
            if (ContentQueue.taskExists(cacheKey)) return
            // Unlike the other refreshes, this one observes on the main thread, so insertArticle
            // runs there. allowMainThreadQueries is what permits that.
            val call = AeroAPI.api
                .listArticle(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    ContentQueue.disposeTask(cacheKey, TimeUnit.MINUTES.toMillis(2))
                }

            val dispatch = call
                .subscribe({ response ->
                    db.insertArticle(response)
                }, { error ->
                    ContentQueue.disposeTaskImmediate(cacheKey)
                    error.printStackTrace()
                })

            queueTask(dispatch, cacheKey)
        }

        fun fetchSingleArticle(id: Int) {
            // Uses a separate key prefix from updateArticles, so a single-article fetch is not
            // blocked by a magazine-wide fetch for the same id.
            val cacheKey = "articles_update_single_$id"
            if (ContentQueue.taskExists(cacheKey)) return
            val call = AeroAPI.api
                .getArticle(id)
                .observeOn(Schedulers.io())
                .doFinally {
                    // Called without a delay argument, unlike the magazine, article, airport,
                    // agent and FAQ refreshes.
                    ContentQueue.disposeTask(cacheKey)
                }
            val dispatch = call
                .subscribe({ response ->
                    db.insertArticle(listOf(response))
                }, { error ->
                    ContentQueue.disposeTaskImmediate(cacheKey)
                    error.printStackTrace()
                })
            queueTask(dispatch, cacheKey)
        }

        fun updatePromoCache() {
            val cacheKey = "promos_update"
            if (ContentQueue.taskExists(cacheKey)) return
            val call = AeroAPI.api
                .getPromos()
                .observeOn(Schedulers.io())
                .doFinally {
                    ContentQueue.disposeTask(cacheKey)
                }

            val dispatch = call
                .subscribe({ response ->
                    db.insertPromo(response)
                    db.cleanupPromos(response.map {
                        return@map it.id
                    })
                }, { error ->
                    ContentQueue.disposeTaskImmediate(cacheKey)
                    error.printStackTrace()
                })
            queueTask(dispatch, cacheKey)
        }

        fun updateAirportCache() {
            val cacheKey = "airports_update"
            if (ContentQueue.taskExists(cacheKey)) return
            // The airport source returns a raw response, not typed models, so the body is parsed
            // by hand with Gson below.
            val call = searchAirportPairs()

            val dispatch = call.flatMap { response ->
                Log.d("CONTENT_CACHE", "Retrieved Airport pairs")
                val type = object: TypeToken<List<Airport>>() {}.type
                // Gson returns null for a null or empty body string. That case falls through to an
                // empty list instead of failing the stream.
                val collection: List<Airport>? = Gson().fromJson<List<Airport>>(response.body()?.string()?.trim(), type)
                if (collection != null) {
                    return@flatMap Observable.just(collection)
                } else {
                    return@flatMap Observable.just(listOf<Airport>())
                }
            }.observeOn(Schedulers.io())
                .doFinally {
                    ContentQueue.disposeTask(cacheKey, TimeUnit.MINUTES.toMillis(2))
                }
                .subscribe({ response ->
                    if (response.isNotEmpty()) {
                        db.cleanupAirports()
                        db.insertAirports(response)
                    } else {
                        ContentQueue.disposeTaskImmediate(cacheKey)
                    }
                }, { error ->
                    ContentQueue.disposeTaskImmediate(cacheKey)
                    error.printStackTrace()
                })
            queueTask(dispatch, cacheKey)
        }

        fun updateAgentCache() {
            val cacheKey = "agents_update"
            if (ContentQueue.taskExists(cacheKey)) return
            val call = AeroAPI.api
                .listAgent()
                .observeOn(Schedulers.io())
                .doFinally {
                    // Agents and FAQs pass five minutes here, compared with two minutes for
                    // magazines, articles and airports.
                    ContentQueue.disposeTask(cacheKey, TimeUnit.MINUTES.toMillis(5))
                }

            val dispatch = call
                .subscribe({ response ->
                    db.insertAgents(response)
                    db.cleanupAgents(response.map{
                        return@map it.id
                    })
                },{ error ->
                    ContentQueue.disposeTaskImmediate(cacheKey)
                    error.printStackTrace()
                })
            queueTask(dispatch, cacheKey)
        }

        fun updateFAQCache() {
            val cacheKey = "faq_update"
            if (ContentQueue.taskExists(cacheKey)) return
            val call = AeroAPI.api
                .listFAQ()
                .observeOn(Schedulers.io())
                .doFinally{
                    ContentQueue.disposeTask(cacheKey, TimeUnit.MINUTES.toMillis(5))
                }

            val dispatch = call
                .subscribe({ response ->
                    db.insertFAQs(response)
                    db.cleanupFAQs(response.map {
                        return@map it.id
                    })
                }, { error ->
                    ContentQueue.disposeTaskImmediate(cacheKey)
                    error.printStackTrace()
                })
            queueTask(dispatch, cacheKey)
        }

        fun updateAlerts() {
            val cacheKey = "alerts_update"
            if (ContentQueue.taskExists(cacheKey)) return
            val call = AeroAPI.api
                .listAlert()
                .observeOn(Schedulers.io())
                .doFinally{
                    ContentQueue.disposeTask(cacheKey)
                }

            val dispatch = call
                .subscribe({ response ->
                    db.insertAlert(response)
                }, { error ->
                    ContentQueue.disposeTaskImmediate(cacheKey)
                    error.printStackTrace()
                })
            queueTask(dispatch, cacheKey)
        }

        fun vacuum() {
            Log.d("CONTENT REPO", "Vaccuming Up")
            // Captures one timestamp, so every entry is compared against the same moment.
            val now = Calendar.getInstance().time
            // Collects the ids of history entries whose departure date is strictly after now. The
            // comparison with true drops entries with a null date. For example, an entry departing
            // tomorrow is included, while one from yesterday or one with no date is not.
            db.cleanupSearchHistory(db.getSearchHistory().orEmpty().filter { searchHistory ->
                return@filter searchHistory.body.departureDate?.after(now) == true
            }.map { searchHistory ->
                return@map searchHistory.id
            })
        }

        /**
         * Builds one PNR for each itinerary entry, compares it with the stored row that has the
         * same uniqueID, and returns a code for each trip. Null data or a null itinerary gives an
         * empty result and an insert of an empty list.
         */
        fun insertPNRsWithDiff(data: Q2ResInfo?): ArrayList<Pair<PNR, Int>> {
            val consolidated = arrayListOf<PNR>()
            val out = arrayListOf<Pair<PNR, Int>>()
            data?.itinarary?.forEach {
                val item = PNR.composeFrom(data, it)
                val priorState = db.getPNR(item.uniqueID)
                // A stored check-in flag of true is copied onto the freshly composed item, so a
                // refresh cannot clear a check-in made earlier.
                if (priorState != null && priorState.isCheckedIn) {
                    item.isCheckedIn = true
                }
                if (!item.isDeleted && !item.hasBeenCancelled) {
                    if (priorState == null) {
                        // ADDITION
                        out.add(Pair(item, DIFF_INSERT))
                        consolidated.add(item)
                    } else {
                        if (item.contentEquals(priorState)) {
                            // NO_UPDATES
                            out.add(Pair(item, DIFF_UNCHANGED))
                            consolidated.add(item)
                        } else {
                            // Same begin date, origin city code and flight number means a minor
                            // update. For example, only a status change gives DIFF_UPDATE, while a
                            // new flight number gives DIFF_UPDATE_SIGNIFICANT.
                            if (
                                priorState.beginDate == item.beginDate &&
                                priorState.beginCityCode == item.beginCityCode &&
                                priorState.flightNumber == item.flightNumber
                            ) {
                                out.add(Pair(item, DIFF_UPDATE))
                            } else {
                                out.add(Pair(item, DIFF_UPDATE_SIGNIFICANT))
                            }
                            // UPDATES
                            consolidated.add(item)
                        }
                    }
                } else {
                    // A deleted or cancelled item with no stored row produces no entry at all. A
                    // stored one is removed and reported, and it is kept out of consolidated so
                    // the insert below does not bring it back.
                    if (priorState != null) {
                        db.deletePNR(item)
                        out.add(Pair(item, DIFF_DELETED))
                    }
                }
            }
            // Writes all kept items in one call after the loop, including unchanged ones.
            db.insertPNR(consolidated)
            return out
        }

        /**
         * Snackbars queued for display in order; only the bar at index 0 is shown.
         */
        val snackStack = arrayListOf<Snackbar>()

        /**
         * A null view makes this a no-op, so nothing is queued.
         */
        private fun addSnackStack(view: View?, message: String, color: Int) {
            view?.let { viewItem ->
                val snackBar = Snackbar.make(viewItem, message, Snackbar.LENGTH_LONG)
                val chain = snackBar.withColor(color)
                // When a bar is dismissed, it is removed from the queue and the next head is
                // shown. This chains the bars one after another.
                chain.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        snackStack.remove(chain)
                        // Iterate snackStack until exhausted
                        snackStack.getOrNull(0)?.show()
                    }
                })
                snackStack.add(chain)
                // Iterate snackStack until exhausted
                snackStack.getOrNull(0)?.show()
            }
        }

        fun dispatchPNRUpdate(context: Context, view: View?, diff: ArrayList<Pair<PNR, Int>>) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = prefs.edit()

            // The timestamp is written before the diff is read, so it is updated even when the
            // diff is empty.
            editor.putLong("last_update_timestamp", Calendar.getInstance().timeInMillis)
            editor.apply()

            diff.forEach {
                val pnr = it.first
                // Kotlin templates print null fields as the text "null" in this message.
                val detail = "Your booking ${pnr.locator} from ${pnr.beginCityName} to ${pnr.endCityName} on ${pnr.beginDate}"
                when(it.second) {
                    DIFF_INSERT -> {
                        val message = "$detail has been  saved. You can view and manage it from MyTrips."
                        addSnackStack(view, message, R.color.success_green)
                    }
                    DIFF_UPDATE, DIFF_UPDATE_SIGNIFICANT -> {
                        // Lowercasing with Locale.ROOT makes "HK" count as confirmed. A null
                        // status code is never equal to "hk", so it is treated as unconfirmed.
                        if (pnr.statusCode?.toLowerCase(Locale.ROOT) != "hk") {
                            val message = "$detail is not confirmed, please contact our airline office for further assistance."
                            addSnackStack(view, message, R.color.warning_yellow)
                            db.insertAlert(listOf(Alert.forPNR(pnr, message)))
                            vibrate(context, 200)
                        } else {
                            // A confirmed minor update falls through here with no message, alert
                            // or vibration.
                            if (it.second == DIFF_UPDATE_SIGNIFICANT) {
                                val message = "$detail has changed, please review your trip details from MyTrips."
                                addSnackStack(view, message, R.color.warning_yellow)
                                db.insertAlert(listOf(Alert.forPNR(pnr, message)))
                                vibrate(context, 200)
                            }
                        }
                    }
                    DIFF_UNCHANGED -> {
                        // An unconfirmed trip warns again on every dispatch, even when nothing
                        // changed, and adds another alert each time.
                        if (pnr.statusCode?.toLowerCase(Locale.ROOT) != "hk") {
                            val message = "$detail is not confirmed, please contact our airline office for further assistance."
                            addSnackStack(view, message, R.color.warning_yellow)
                            db.insertAlert(listOf(Alert.forPNR(pnr, message)))
                            vibrate(context, 200)
                        }
                    }
                    DIFF_DELETED -> {
                        // Deletion always warns, whatever the status code.
                        val message = "$detail has been cancelled, please contact our airline office for further assistance."
                        addSnackStack(view, message, R.color.warning_yellow)
                        db.insertAlert(listOf(Alert.forPNR(pnr, message)))
                        vibrate(context, 200)
                    }
                }
            }
        }
    }
}
