/*
 * Drives the schedule and flight status screens of MainActivity under Robolectric. Each test
 * starts the activity and waits until the airport table holds six airports. It then clicks through
 * the UI and feeds pages to a WebView with playPage before reading the RecyclerView rows. A
 * WebView counts as loaded once its shadow records a loadDataWithBaseURL call, so list checks come
 * after loaded and playPage in that order. The offline test clears the active network before
 * launch, then expects each screen, BookingWebActivity included, to show the no-internet string.
 */
package aero.maldivian.app

import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.models.BookingData
import aero.maldivian.app.api.models.PassengerCount
import aero.maldivian.app.api.models.Q2ScheduleSegment
import aero.maldivian.app.fragments.FragmentBookings
import aero.maldivian.app.fragments.FragmentSchedule
import aero.maldivian.app.fragments.FragmentScheduleArgs
import aero.maldivian.app.fragments.fragmentdialogs.FragmentFlightStatus
import aero.maldivian.app.fragments.fragmentdialogs.FragmentFlightStatusArgs
import aero.maldivian.app.fragments.fragmentdialogs.FragmentMyTripsSearch
import aero.maldivian.app.fragments.fragmentdialogs.FragmentGenericItemSearch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ScheduleTest : AppTest() {

    /**
     * Builds and sets up MainActivity with an optional VIEW data URI and returns the controller,
     * so a test can still drive pause and resume; it waits until six airports are stored because
     * tests look airports up by code right after.
     */
    private fun start(uri: String? = null) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_VIEW, uri?.let(Uri::parse)).setClassName("aero.maldivian.app", MainActivity::class.java.name)
    ).setup().also { ContentRepo.db.getAirports().await { it.size == 6 } }

    /**
     * Same as start but hands back the activity itself, for tests that never drive its lifecycle.
     */
    private fun launch(uri: String? = null) = start(uri).get()

    /**
     * True once the WebView has been given data through loadDataWithBaseURL, as recorded by its
     * Robolectric shadow; a WebView that never loads makes this false rather than failing.
     */
    private fun loaded(webView: WebView) = settle { shadowOf(webView).lastLoadDataWithBaseURL != null }

    @Test
    fun aRoutesScheduleIsListedRememberedAndCached() {
        val main = launch()
        val root = main.window.decorView
        click(root, "Flight Schedule")
        // The first airport picked fills the origin and the second the destination, so the route
        // becomes Male to Gan.
        click(root, "Select airport")
        click(dialog<FragmentGenericItemSearch>(main)!!.requireView(), "Male (MLE)")
        click(root, "Select airport")
        click(dialog<FragmentGenericItemSearch>(main)!!.requireView(), "Gan (GAN)")
        // A book link that then fills the booking tab leaves the schedule tab's route as it is.
        (shown(main) as FragmentBookings).setBookingData(BookingData(false, ContentRepo.db.getAirport("MLE"), ContentRepo.db.getAirport("CMB")))
        // The pause lets the booking data reach the Bookings screen before the search, so the
        // later check that Male and Gan remain is meaningful.
        settle(600)
        click(root, "Search flight schedule")

        val schedule = shown(main) as FragmentSchedule
        val webView = schedule.requireView().findViewById<WebView>(R.id.webView)
        // The schedule arrives through this WebView, so rows only appear after its page is played.
        assertTrue(loaded(webView))
        playPage(webView)
        val list = schedule.requireView().findViewById<RecyclerView>(R.id.recyclerView1)
        assertTrue(settle { list.adapter!!.itemCount > 0 })
        // Either flight number is accepted; if neither shows, the failure message lists the row
        // texts.
        assertTrue(texts(list).toString(), "EA 141" in texts(list) || "EA 145" in texts(list))

        // Opened again without airports, it takes the last ones and shows their schedule from the cache.
        nav(main).navigate(R.id.action_schedule)
        settle(300)
        val again = shown(main) as FragmentSchedule
        assertTrue(texts(again.requireView()).containsAll(listOf("Male", "Gan")))
        // Matching the earlier row count while the new WebView has no recorded load shows the rows
        // came from the cache, not a fresh request.
        assertEquals(list.adapter!!.itemCount, again.requireView().findViewById<RecyclerView>(R.id.recyclerView1).adapter!!.itemCount)
        assertNull(shadowOf(again.requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL)
    }

    @Test
    fun aScheduleRowOpensTheFlightsStatus() {
        // A schedule or a status left while it loads.
        leaveWhileLoading(start()) { nav(it).navigate(R.id.action_schedule, FragmentScheduleArgs(ContentRepo.db.getAirport("MLE"), ContentRepo.db.getAirport("CMB")).toBundle()) }
        // The status dialog is opened straight from a segment, with no schedule row involved.
        leaveWhileLoading(start()) { nav(it).navigate(R.id.action_flight_status, FragmentFlightStatusArgs(Q2ScheduleSegment("EA", "211", "2099-01-10T08:00:00", "", "MLE", "Male",
            "2099-01-10T08:40:00", 0, "", "KDO", "Kadhdhoo")).toBundle()) }

        val main = launch()
        nav(main).navigate(R.id.action_schedule, FragmentScheduleArgs(
            ContentRepo.db.getAirport("MLE"), ContentRepo.db.getAirport("KDO")).toBundle())
        settle(300)
        val schedule = shown(main) as FragmentSchedule
        // The loaded result is not asserted here; the page is played regardless.
        loaded(schedule.requireView().findViewById(R.id.webView))
        playPage(schedule.requireView().findViewById(R.id.webView))
        val list = schedule.requireView().findViewById<RecyclerView>(R.id.recyclerView1)
        settle { list.childCount > 0 }
        // Tapping the first row's card opens the status dialog for that segment.
        list.getChildAt(0).findViewById<android.view.View>(R.id.contentCard).performClick()

        val status = dialog<FragmentFlightStatus>(main)!!
        val webView = status.requireView().findViewById<WebView>(R.id.webView)
        assertTrue(loaded(webView))
        // The status request carries the flight number in its base URL, so the tapped flight 211
        // is checked there before the page is played.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.baseUrl.contains("flight=211"))
        playPage(webView)
        settle(200)
        assertTrue(texts(status.requireView()).toString(), texts(status.requireView()).containsAll(listOf("EA 211", "MLE", "KDO", "Scheduled")))
    }

    @Test
    fun offlineScreensSayThereIsNoInternet() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, every screen started below sees itself as offline from launch.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = RuntimeEnvironment.getApplication().getString(R.string.error_internet_unavailable)

        // The schedule deep link opens the schedule tab, which must show the offline text.
        val controller = start("q2app://airline.example/?channel=schedule")
        val main = controller.get()
        assertTrue(settle { offline in texts(main.window.decorView) })
        // A pause and resume with no stop between them leaves one watch on the network.
        val watches = shadowOf(connectivity).networkCallbacks.size
        // Pause then resume with no stop between; the callback count must stay the same, so resume
        // must not register a second network callback.
        controller.pause().resume()
        settle(300)
        assertEquals(watches, shadowOf(connectivity).networkCallbacks.size)

        // The status dialog, the trips search dialog and the booking web page are each checked for
        // the same offline string.
        nav(main).navigate(R.id.action_flight_status, FragmentFlightStatusArgs(Q2ScheduleSegment("EA", "141", "2099-01-10T08:00:00", "", "MLE", "Male",
            "2099-01-10T09:05:00", 0, "", "GAN", "Gan")).toBundle())
        assertTrue(settle { offline in texts(dialog<FragmentFlightStatus>(main)!!.requireView()) })

        nav(main).navigate(R.id.fragmentMyTripsSearch)
        assertTrue(settle { offline in texts(dialog<FragmentMyTripsSearch>(main)!!.requireView()) })

        // BookingWebActivity is built on its own, with booking args holding a locator and a name,
        // to show the offline text also appears outside MainActivity.
        val web = Robolectric.buildActivity(BookingWebActivity::class.java, Intent().setClassName("aero.maldivian.app", BookingWebActivity::class.java.name)
            .putExtras(BookingWebActivityArgs(BookingData(passengers = PassengerCount(1), locator = "KX4R2T", name = "HASSAN")).toBundle())).setup().get()
        assertTrue(settle { offline in texts(web.window.decorView) })
    }
}
