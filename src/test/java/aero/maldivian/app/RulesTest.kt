/*
 * Tests the app's rules directly against ContentRepo, the models and small utilities, with little
 * UI. It covers how a refreshed booking is diffed against stored trips, which diffs raise booking
 * alerts, the check-in windows, promotion date ranges, form enabling, bridge message dispatch,
 * booking-link parsing, search-history cleanup and cache expiry. Segments and bookings are built
 * by helpers relative to the current time, so time windows are tested in hours from now. Trips are
 * stored per segment under the booking reference and the segment's departure city, for example
 * KX4R2T/MLE.
 */
package aero.maldivian.app

import aero.maldivian.app.api.ContentMemoryCache
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.api.models.Alert
import aero.maldivian.app.api.models.BookingData
import aero.maldivian.app.api.models.JSInterfaceEventHandler
import aero.maldivian.app.api.models.PNR
import aero.maldivian.app.api.models.PassengerCount
import aero.maldivian.app.api.models.Q2Error
import aero.maldivian.app.api.models.Q2ExternalLink
import aero.maldivian.app.api.models.Q2ResInfo
import aero.maldivian.app.api.models.Q2ScheduleSegment
import aero.maldivian.app.api.models.SearchHistory
import aero.maldivian.app.fragments.FragmentCheckin
import aero.maldivian.app.utils.toFormattedString
import aero.maldivian.app.utils.withinDateRangeInstant

import android.view.View

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

import java.util.Date
import java.util.concurrent.TimeUnit

class RulesTest : AppTest() {

    /**
     * Formats a time this many hours from now with JS_DATEFORMAT, the format the booking data uses
     * for dates.
     */
    private fun inHours(hours: Long) = Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(hours)).toFormattedString(JS_DATEFORMAT)

    /**
     * Each segment lasts one hour from its departure, uses the airport codes given and has status
     * code HK. The flight number defaults to 141.
     */
    private fun segment(from: String, to: String, departsInHours: Long, flight: String = "141") =
        Q2ScheduleSegment("EA", flight, inHours(departsInHours), "", from, from, inHours(departsInHours + 1), 0, "", to, to, statusCode = "HK")

    /**
     * Every booking uses the same name and reference, so repeated calls update the same stored
     * trips. Each call passes its own modified value.
     */
    private fun booking(modified: String, vararg segments: Q2ScheduleSegment, cancelled: Boolean = false) =
        Q2ResInfo(cancelled, false, "HASSAN", "KX4R2T", modified, 1, 0, 0, arrayListOf(*segments))

    @Test
    fun tripDiffsAreCodedAgainstWhatIsStored() {
        val mle = segment("MLE", "GAN", 72)
        val gan = segment("GAN", "MLE", 96)
        // The first store of both segments reports each one as a new insert.
        assertEquals(listOf(ContentRepo.DIFF_INSERT, ContentRepo.DIFF_INSERT), ContentRepo.insertPNRsWithDiff(booking("1", mle, gan)).map { it.second })
        // Storing the same booking again reports both segments as unchanged.
        assertEquals(listOf(ContentRepo.DIFF_UNCHANGED, ContentRepo.DIFF_UNCHANGED), ContentRepo.insertPNRsWithDiff(booking("1", mle, gan)).map { it.second })

        // A stored check-in survives a refresh that does not report it.
        ContentRepo.db.updatePNR(ContentRepo.db.getPNR("KX4R2T/MLE").apply { isCheckedIn = true })
        // The return departs an hour later than before.
        val retimed = segment("GAN", "MLE", 97)
        // The new modified value makes the unchanged outbound an update, while the retimed return
        // is a significant update.
        assertEquals(listOf(ContentRepo.DIFF_UPDATE, ContentRepo.DIFF_UPDATE_SIGNIFICANT), ContentRepo.insertPNRsWithDiff(booking("2", mle, retimed)).map { it.second })
        assertTrue(ContentRepo.db.getPNR("KX4R2T/MLE").isCheckedIn)

        // A segment flagged as deleted is reported as DIFF_DELETED, and its stored trip is
        // removed.
        assertEquals(listOf(ContentRepo.DIFF_DELETED), ContentRepo.insertPNRsWithDiff(booking("3", mle.copy(isDeleted = true))).map { it.second })
        assertNull(ContentRepo.db.getPNR("KX4R2T/MLE"))
        // A cancelled booking that was never stored is not reported.
        assertEquals(emptyList<Int>(), ContentRepo.insertPNRsWithDiff(booking("4", segment("MLE", "KDO", 5), cancelled = true)).map { it.second })
    }

    @Test
    fun updatesAlertOnlyForUnconfirmedChangedOrCancelledBookings() {
        val context = RuntimeEnvironment.getApplication()
        // Waits until exactly the expected number of booking alerts exist, then returns only those
        // alerts.
        fun bookingAlerts(count: Int) = ContentRepo.db.getAlerts().await { a -> a.count { it.push_title == "Booking Update" } == count }!!
            .filter { it.push_title == "Booking Update" }
        val confirmed = PNR.composeFrom(booking("1"), segment("MLE", "GAN", 72))
        // Ordinary updates and unchanged entries for a trip with status HK raise no alert.
        ContentRepo.dispatchPNRUpdate(context, null, arrayListOf(confirmed to ContentRepo.DIFF_UPDATE, confirmed to ContentRepo.DIFF_UNCHANGED))
        assertEquals(0, bookingAlerts(0).size)

        val waitlisted = PNR.composeFrom(booking("1"), segment("MLE", "GAN", 72).copy(statusCode = "HL"))
        // One alert is expected for each of these entries: the HL entry even though it is
        // unchanged, the significant update and the deletion.
        ContentRepo.dispatchPNRUpdate(context, null, arrayListOf(waitlisted to ContentRepo.DIFF_UNCHANGED, confirmed to ContentRepo.DIFF_UPDATE_SIGNIFICANT,
            confirmed to ContentRepo.DIFF_DELETED))
        val alerts = bookingAlerts(3)
        // Each phrase is kept only if some alert contains it. A failure therefore shows which
        // phrase was missing.
        assertEquals(listOf("is not confirmed", "has changed", "has been cancelled"), listOf("is not confirmed", "has changed", "has been cancelled").filter { phrase ->
            alerts.any { phrase in it.push_body } })
        // Each alert links to the trips tab, highlighting the trip by its stored key.
        assertTrue(alerts.all { it.url == "q2app://airline.example/?channel=trips&highlight=KX4R2T/MLE" })
    }

    @Test
    fun checkInOpensAndClosesByTheSectorsWindow() {
        // Domestic: open 12 h before departure, closed 4 h before; international: open 48 h before.
        fun trip(to: String, hours: Long) = PNR.composeFrom(booking("1"), segment("MLE", to, hours))
        ContentRepo.db.getAirports().await { it.size == 6 }
        // Six hours before a domestic departure falls inside the window.
        assertTrue(trip("GAN", 6).checkinAvailableNow())
        assertFalse(trip("GAN", 20).checkinAvailableNow())
        assertFalse(trip("GAN", 2).checkinAvailableNow())
        // Two hours out, checkinOpen still holds although checkinAvailableNow does not, so
        // checkinOpen keeps the last hours before departure as open.
        assertTrue(trip("GAN", 2).checkinOpen())
        assertFalse(trip("GAN", -1).checkinOpen())
        // A trip with no departure date is never open.
        assertFalse(PNR.composeFrom(booking("1"), segment("MLE", "GAN", 2).copy(beginDate = "")).checkinOpen())
        // TRV is international, so twenty hours out is already inside its 48 h window, and fifty
        // hours out is not.
        assertTrue(trip("TRV", 20).checkinAvailableNow())
        assertFalse(trip("TRV", 50).checkinAvailableNow())
    }

    @Test
    fun promotionsShowOnlyWithinTheirDates() {
        // A null bound leaves that side of the range open.
        assertTrue(withinDateRangeInstant(null, null))
        assertTrue(withinDateRangeInstant("2020-01-01T00:00:00Z", "2099-01-01T00:00:00Z"))
        assertFalse(withinDateRangeInstant("2099-01-01T00:00:00Z", null))
        assertFalse(withinDateRangeInstant(null, "2020-01-01T00:00:00Z"))
        // A bound that cannot be parsed makes the check pass, even though the end date here is
        // already past.
        assertTrue(withinDateRangeInstant("not a date", "2020-01-01T00:00:00Z"))
    }

    @Test
    fun checkInNeedsAReferenceOfSixAndALastName() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.action_checkin
        settle(200)
        val view = (shown(main) as FragmentCheckin).requireView()
        val button = view.findViewById<View>(R.id.buttonCTA)
        val reference = view.findViewById<TextInputLayout>(R.id.tiBookingReference).editText!!
        val lastName = view.findViewById<TextInputLayout>(R.id.tiLastName).editText!!
        // Five characters are one short of a full reference, so the button stays disabled.
        reference.setText("KX4R2")
        lastName.setText("Hassan")
        assertFalse(button.isEnabled)
        reference.setText("KX4R2T")
        assertTrue(button.isEnabled)
        // A last name of only a space counts as empty.
        lastName.setText(" ")
        assertFalse(button.isEnabled)
    }

    @Test
    fun searchWaitsForEveryFieldItsTabNeeds() {
        ContentRepo.db.getAirports().await { it.size == 6 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val widget = main.findViewById<aero.maldivian.app.views.BookingSelectorWidget>(R.id.bookingWidget)
        val search = main.findViewById<View>(R.id.buttonManageBooking)
        // Each call replaces all the widget's data and lets the enabled state update.
        fun fill(returning: Boolean, departure: Date, returnDate: Date?) {
            widget.setBookingData(BookingData(returning, ContentRepo.db.getAirport("MLE"), ContentRepo.db.getAirport("GAN"), departure, returnDate,
                "MV" to "Maldives", PassengerCount(1)))
            settle(100)
        }
        val tomorrow = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
        // A return trip with no return date cannot be searched.
        fill(true, tomorrow, null)
        assertFalse(search.isEnabled)
        fill(false, tomorrow, null)
        assertTrue(search.isEnabled)
        // Today counts, at whatever hour.
        fill(false, Date(), null)
        assertTrue(search.isEnabled)
        // A departure in the past is shown but not kept.
        fill(false, Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)), null)
        assertFalse(search.isEnabled)
        // The schedule tab needs its own airports.
        fill(false, tomorrow, null)
        // The second tab is the schedule search. The booking airports set above don't carry over
        // to it.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertFalse(search.isEnabled)
    }

    @Test
    fun theBridgeHandsEachActionToItsHandler() {
        val calls = mutableListOf<Any>()
        // Records what each handler method receives, in order, so the dispatch can be compared as
        // one list.
        val handler = object : JSInterfaceEventHandler {
            override fun checkinComplete() { calls.add("complete") }
            override fun pushExternalLink(data: Q2ExternalLink) { calls.add(data) }
            override fun scheduleInfoUpdate(data: ArrayList<Q2ScheduleSegment>?) { calls.add(data!!.map { it.flightNumber }) }
            override fun generalError(error: Q2Error) { calls.add(error.error) }
            override fun paxInfoRequest(callbackId: String, jsmethod: String) { calls.add("$jsmethod($callbackId)") }
        }
        // postMessage parses each JSON message and picks the handler method by its action field.
        handler.postMessage("""{"action":"checkInComplete"}""")
        handler.postMessage("""{"action":"navigateExternalLink","data":{"url":"https://a.example"}}""")
        handler.postMessage("""{"action":"scheduleInfoUpdate","data":[{"flightNumber":"141"},{"flightNumber":"145"}]}""")
        handler.postMessage("""{"action":"paxInfoRequest","callBackObjectId":"CHD_2"}""")
        handler.postMessage("""{"action":"somethingElse"}""")
        // The settle lets the handled messages reach the handler.
        handler.postMessage("not json")
        settle(100)
        // The six messages give five calls. A link with no target gets popup. A passenger request
        // is answered through setPaxInfo with its callback id. Of the unknown action and the text
        // that is not JSON, one yields the generic error and the other yields nothing.
        assertEquals(listOf("complete", Q2ExternalLink("https://a.example", "popup"), listOf("141", "145"), "setPaxInfo(CHD_2)",
            "Unknown Error! Please try later"), calls)
    }

    @Test
    fun aBookingLinksQueryBecomesTheSearch() {
        ContentRepo.db.getAirports().await { it.size == 6 }
        // explodeList turns the link's query pairs into the search fields. OW makes it one-way,
        // the city codes are looked up as airports, the nationality code gets its country name,
        // and an unknown key is ignored.
        val search = BookingData(asList = listOf("tid" to "OW", "seldcity1" to "MLE", "selacity1" to "CMB", "selddate1" to "2099-02-01",
            "seladults" to "2", "selchildren" to "two", "selnationality" to "LK", "unknown" to "x")).apply { explodeList() }
        assertFalse(search.isReturnEnabled)
        assertEquals("Colombo", search.toAirport!!.airport_city)
        assertEquals("2099-02-01", search.departureDate!!.toFormattedString("yyyy-MM-dd"))
        // The children value "two" is not a number, so it counts as zero.
        assertEquals(PassengerCount(2, 0, 0), search.passengers)
        assertEquals("LK" to "Sri Lanka", search.nationality)

        // One passenger type is shown with its label. A mix is shown as the total, 2 + 1 + 1 = 4
        // Passengers, and no passengers give an empty string.
        assertEquals("2 Adult", PassengerCount(2).toString())
        assertEquals("4 Passengers", PassengerCount(2, 1, 1).toString())
        assertEquals("", PassengerCount().toString())
    }

    @Test
    fun startingDropsSearchesWhoseDepartureHasPassed() {
        ContentRepo.db.insertSearchHistory(SearchHistory(0, BookingData(departureDate = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))))
        ContentRepo.db.insertSearchHistory(SearchHistory(0, BookingData(departureDate = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)))))
        // vacuum removes search history whose departure is already past and keeps the later one.
        ContentRepo.vacuum()
        assertTrue(ContentRepo.db.getSearchHistory()!!.single().body.departureDate!!.after(Date()))
    }

    @Test
    fun cachedSchedulesExpire() {
        ContentMemoryCache.put("route", listOf("EA 141"))
        assertEquals(listOf("EA 141"), ContentMemoryCache.get<List<String>>("route"))
        // With a negative expiry, an entry is already expired when it is put.
        ContentMemoryCache.setExpiry(-1)
        ContentMemoryCache.put("route", listOf("EA 145"))
        ContentMemoryCache.setExpiry(TimeUnit.MINUTES.toMillis(3))
        // Putting the three-minute expiry back afterwards doesn't bring the entry back, so each
        // entry keeps the expiry in force when it was put.
        assertNull(ContentMemoryCache.get<List<String>>("route"))
    }
}
