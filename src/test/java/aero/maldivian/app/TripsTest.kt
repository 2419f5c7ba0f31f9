/*
 * Exercises My Trips, trip cards and check-in across MainActivity and BookingWebActivity under
 * Robolectric. Bookings reach the PNR table in three ways: pages played into a BookingWebActivity
 * WebView, the check-in form's own WebView, or insertPNR with trips built by trip(). Tests then
 * read card rows from the RecyclerViews and the booking args of the intents the activity started.
 * The last test fetches the current booking from the engine URL in API_DXAPI and stores a copy
 * retimed an hour earlier. It then checks that start-up reloads the booking through a tracked
 * WebView and reports the change as an alert.
 */
package aero.maldivian.app

import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.api.models.PNR
import aero.maldivian.app.api.models.Q2MobileEvent
import aero.maldivian.app.api.models.Q2ResInfo
import aero.maldivian.app.fragments.FragmentCheckin
import aero.maldivian.app.fragments.FragmentMyTrips
import aero.maldivian.app.fragments.fragmentdialogs.FragmentFlightStatus
import aero.maldivian.app.fragments.fragmentdialogs.FragmentMyTripsSearch
import aero.maldivian.app.utils.toFormattedString

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit

class TripsTest : AppTest() {

    private fun launch(uri: String? = null) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_VIEW, uri?.let(Uri::parse)).setClassName("aero.maldivian.app", MainActivity::class.java.name)
    ).setup().get().also { ContentRepo.db.getAirports().await { it.size == 6 } }

    /**
     * Starts the given booking-page intent and waits until its WebView has received data, so
     * callers can play the page at once.
     */
    private fun web(intent: Intent) = Robolectric.buildActivity(BookingWebActivity::class.java, intent).setup().get().also {
        settle { shadowOf(it.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL != null }
    }

    /**
     * Selecting a bar item and then settling for 300 lets the navigation finish before the tab's
     * views are read.
     */
    private fun tab(main: MainActivity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        settle(300)
    }

    /** The booking as the engine's page reports it now. */
    private fun engineBooking(locator: String, lastName: String): Q2ResInfo {
        // The engine's pnr page is fetched for the locator and last name from the URL in the
        // API_DXAPI system property; it must hold exactly one bridge call, or single throws, and
        // that call's event data parses to the reservation.
        val page = URL(System.getProperty("API_DXAPI") + "pnr?locator=$locator&lastName=$lastName").readText()
        return Gson().fromJson(bridgeCalls(page).single(), Q2MobileEvent::class.java).parseData<Q2ResInfo>()!!
    }

    /**
     * Builds an EA 141 Male to Gan trip that leaves departsIn milliseconds from now and lands an
     * hour later, with HK as default status; the locator is the part of uniqueID before the slash,
     * so CHK001/MLE gives CHK001.
     */
    private fun trip(uniqueID: String, departsIn: Long, status: String = "HK") = PNR(uniqueID, "EA", "141",
        Date(System.currentTimeMillis() + departsIn).toFormattedString(JS_DATEFORMAT), "", "MLE", "Male",
        Date(System.currentTimeMillis() + departsIn + TimeUnit.HOURS.toMillis(1)).toFormattedString(JS_DATEFORMAT), 0, "", "GAN", "Gan",
        statusCode = status, primeName = "HASSAN", locator = uniqueID.substringBefore("/"), adultCount = 1)

    /**
     * Waits for at least one child, then returns the children the RecyclerView currently lays out,
     * in order.
     */
    private fun cards(main: MainActivity, id: Int) = main.findViewById<RecyclerView>(id).let { list ->
        settle { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun myTripsListsAddedBookingsAndHighlightsALinkedOne() {
        val main = launch()
        tab(main, R.id.action_my_trips)
        // Before any booking is added the overlay is visible; it must be gone once bookings exist.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mytripoverlay).visibility)

        (shown(main) as FragmentMyTrips).requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.action_notifications, 0)
        // The toolbar's notifications action is what opened this search dialog.
        val search = dialog<FragmentMyTripsSearch>(main)!!.requireView()
        search.findViewById<TextInputLayout>(R.id.tiBookingReference).editText!!.setText("KX4R2T")
        search.findViewById<TextInputLayout>(R.id.tiLastName).editText!!.setText("hassan")
        click(search, "Find booking")
        // Find booking starts BookingWebActivity, and playing that page stores the found booking.
        playPage(web(started(main)!!).findViewById(R.id.webView))
        // A second booking is added through a page started directly, and it is expected among past
        // trips.
        val past = web(Intent().setClassName("aero.maldivian.app", BookingWebActivity::class.java.name)
            .putExtras(BookingWebActivityArgs(aero.maldivian.app.api.models.BookingData(locator = "PL9Q7M", name = "NOOR")).toBundle()))
        playPage(past.findViewById(R.id.webView))
        settle(500)

        assertEquals(View.GONE, main.findViewById<View>(R.id.mytripoverlay).visibility)
        // Each upcoming card's third text is an arrival code, GAN then MLE, so the found booking
        // yields two segments; the past list's first text is CMB.
        assertEquals(listOf("GAN", "MLE"), cards(main, R.id.recyclerView).map { texts(it)[2] })
        assertEquals(listOf("CMB"), cards(main, R.id.recyclerViewPast).map { texts(it)[0] })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.titlePastTrips).visibility)

        val linked = launch("q2app://airline.example/?channel=trips&highlight=KX4R2T/GAN")
        // Highlight KX4R2T/GAN marks only the second card, the one with that uniqueID.
        assertEquals(listOf(View.GONE, View.VISIBLE), cards(linked, R.id.recyclerView).map { it.findViewById<View>(R.id.highlightborder).visibility })
    }

    @Test
    fun tripCardActionsOpenTheirPages() {
        // One trip leaves in six hours and one in three days; the sooner one hides the manage
        // button and is used for check-in, while the later one shows it.
        ContentRepo.db.insertPNR(listOf(trip("CHK001/MLE", TimeUnit.HOURS.toMillis(6)), trip("MNG001/MLE", TimeUnit.DAYS.toMillis(3))))
        val main = launch()
        tab(main, R.id.action_my_trips)
        val (open, later) = cards(main, R.id.recyclerView)
        assertEquals(View.GONE, open.findViewById<View>(R.id.buttonManageBooking).visibility)
        assertEquals(View.VISIBLE, later.findViewById<View>(R.id.buttonManageBooking).visibility)

        open.findViewById<View>(R.id.buttonCheckin).performClick()
        // The booking args in the started intent must ask for check-in on CHK001.
        BookingWebActivityArgs.fromBundle(started(main)!!.extras!!).bookinginfo.let { assertTrue(it.isCheckinRequest && it.locator == "CHK001") }
        later.findViewById<View>(R.id.buttonManageBooking).performClick()
        BookingWebActivityArgs.fromBundle(started(main)!!.extras!!).bookinginfo.let { assertFalse(it.isCheckinRequest); assertEquals("MNG001", it.locator) }
        open.findViewById<View>(R.id.buttonManageBookingOverflow).performClick()
        // The overflow's first item is invoked through the shadow's listener and must start a
        // booking page for CHK001.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0))
        assertEquals("CHK001", BookingWebActivityArgs.fromBundle(started(main)!!.extras!!).bookinginfo.locator)
        open.findViewById<View>(R.id.buttonFlightStatus).performClick()
        // The flight status button opens the status dialog for the card's flight.
        assertTrue(texts(dialog<FragmentFlightStatus>(main)!!.requireView()).contains("EA 141"))
    }

    @Test
    fun checkInLooksTheBookingUpStoresItAndKeepsEachSegmentsState() {
        // A search left before its reply.
        leaveWhileLoading(Robolectric.buildActivity(MainActivity::class.java).setup()) {
            tab(it as MainActivity, R.id.action_checkin)
            val form = (shown(it) as FragmentCheckin).requireView()
            form.findViewById<TextInputLayout>(R.id.tiBookingReference).editText!!.setText("KX4R2T")
            form.findViewById<TextInputLayout>(R.id.tiLastName).editText!!.setText("Hassan")
            form.findViewById<View>(R.id.buttonCTA).performClick()
        }

        val main = launch()
        tab(main, R.id.action_checkin)
        val checkin = shown(main) as FragmentCheckin
        val view = checkin.requireView()
        view.findViewById<TextInputLayout>(R.id.tiBookingReference).editText!!.setText("KX4R2T")
        view.findViewById<TextInputLayout>(R.id.tiLastName).editText!!.setText("Hassan")
        // Check-in loads the lookup into the form's own WebView; playing it stores both KX4R2T
        // segments and moves to My Trips.
        click(view, "Check-in")
        val lookup = view.findViewById<WebView>(R.id.webView)
        settle { shadowOf(lookup).lastLoadDataWithBaseURL != null }
        playPage(lookup)
        settle(300)
        assertEquals(2, ContentRepo.db.getPNRsByLocator("KX4R2T").size)
        assertEquals(R.id.action_my_trips, nav(main).currentDestination?.id)
        // Going back to the check-in tab must still work after that automatic move.
        tab(main, R.id.action_checkin)
        assertEquals(R.id.action_checkin, nav(main).currentDestination?.id)

        // The check-in page started from the lookup is opened; its form is submitted empty and the
        // resulting bridge calls go through postMessage, which must mark every segment checked in
        // and finish the activity.
        val page = web(started(main)!!)
        assertTrue(BookingWebActivityArgs.fromBundle(page.intent.extras!!).bookinginfo.isCheckinRequest)
        val webView = page.findViewById<WebView>(R.id.webView)
        playPage(webView)
        assertFalse(ContentRepo.db.getPNR("KX4R2T/MLE").isCheckedIn)
        bridgeCalls(submit(webView, emptyMap())).forEach(page::postMessage)
        settle(200)
        assertTrue(ContentRepo.db.getPNRsByLocator("KX4R2T").all { it.isCheckedIn })
        assertTrue(page.isFinishing)
    }

    @Test
    @Config(shadows = [PageTrackingWebView::class])
    fun theUpcomingTripIsRefreshedSilentlyAndItsChangesReported() {
        // The test needs the engine page to be reachable.
        val booking = engineBooking("KX4R2T", "HASSAN")
        // Stored before the flight was retimed by an hour.
        val stored = booking.itinarary[0].let { it.copy(beginDate = Date(it.beginDate.let { d -> java.text.SimpleDateFormat(JS_DATEFORMAT).parse(d)!!.time } - TimeUnit.HOURS.toMillis(1)).toFormattedString(JS_DATEFORMAT)) }
        // The stored copy also carries an old modification date.
        ContentRepo.db.insertPNR(listOf(PNR.composeFrom(booking.copy(modificationDate = "2020-01-01 00:00:00"), stored)))
        // PageTrackingWebView collects WebViews in loaded, so the list is cleared first to hold
        // only pages from this start-up.
        PageTrackingWebView.loaded.clear()
        val main = launch()
        assertTrue(settle { texts(main.findViewById(R.id.recyclerUpcoming)).containsAll(listOf("MLE", "GAN")) })

        // A start-up WebView must load a resInfoUpdate page without any user action; the last
        // tracked one is then played.
        assertTrue(settle { PageTrackingWebView.loaded.any { "resInfoUpdate" in shadowOf(it).lastLoadDataWithBaseURL.data } })
        playPage(PageTrackingWebView.loaded.last())
        // The message uses the engine's begin date, not the earlier stored one.
        val changed = "Your booking KX4R2T from Male to Gan on ${booking.itinarary[0].beginDate} has changed, please review your trip details from MyTrips."
        assertTrue(settle { changed in texts(main.window.decorView) })
        assertTrue(ContentRepo.db.getAlerts().await { it.isNotEmpty() }!!.any { it.push_body == changed })
        // After the refresh the locator has two stored segments.
        assertEquals(2, ContentRepo.db.getPNRsByLocator("KX4R2T").size)
    }
}
