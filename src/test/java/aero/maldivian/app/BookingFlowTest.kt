/*
 * Drives the booking flow under Robolectric, from a search built through the widget's dialogs on
 * MainActivity to the booking page in BookingWebActivity and what that page reports back. The
 * private helpers build the activities and fill the form. Each test then feeds the page's bridge
 * messages to the activity's postMessage and checks the results through ContentRepo.db. Every test
 * first waits for six airports to be loaded, since the search fields and BookingData look airports
 * up by code.
 */
package aero.maldivian.app

import aero.maldivian.app.api.ContentQueue
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.models.Airport
import aero.maldivian.app.api.models.BookingData
import aero.maldivian.app.api.models.PassengerCount
import aero.maldivian.app.api.models.SearchHistory
import aero.maldivian.app.fragments.fragmentdialogs.FragmentDatePicker
import aero.maldivian.app.fragments.fragmentdialogs.FragmentGenericItemSearch
import aero.maldivian.app.fragments.fragmentdialogs.FragmentHistoryPicker
import aero.maldivian.app.fragments.fragmentdialogs.FragmentPassengerPicker

import android.content.Intent
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BookingFlowTest : AppTest() {

    /**
     * The date is offset by whole calendar days from now and keeps the current time of day, so
     * day(2) is two days ahead at this same hour.
     */
    private fun day(offset: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time
    /**
     * The pattern is weekday abbreviation, two-digit day, full month name and year in the default
     * locale. It must match the text of a date picker row, because rows are clicked by their text.
     */
    private fun calendarRow(date: Date) = SimpleDateFormat("EEE, dd MMMM yyyy", Locale.getDefault()).format(date)

    /** Waits for the page or for a new error dialog; a dialog of an earlier step doesn't count. */
    private fun webActivity(intent: Intent): BookingWebActivity {
        // Captured before the activity is built, so that a dialog left open by an earlier step
        // cannot end the wait. The wait compares identity (!==), not equality.
        val earlier = ShadowDialog.getLatestDialog()
        return Robolectric.buildActivity(BookingWebActivity::class.java, intent).setup().get().also {
            // The wait ends on whichever comes first: HTML data handed to the WebView, or a new
            // error dialog.
            settle { shadowOf(it.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL != null || ShadowDialog.getLatestDialog() !== earlier }
        }
    }

    /**
     * Builds an explicit intent whose extras are the bundle form of the booking arguments, the
     * same shape the activity reads at launch.
     */
    private fun webActivity(data: BookingData) =
        webActivity(Intent().setClassName("aero.maldivian.app", BookingWebActivity::class.java.name).putExtras(BookingWebActivityArgs(data).toBundle()))

    /** Fills the booking widget as a user does and presses Search flights. */
    private fun searchFlights(activity: FragmentActivity) {
        val root = activity.window.decorView
        // The first "Select airport" opens the origin list.
        click(root, "Select airport")
        click(dialog<FragmentGenericItemSearch>(activity)!!.requireView(), "Male (MLE)")
        // With Male picked as the origin, the field that still shows "Select airport" is the
        // destination.
        click(root, "Select airport")
        // The destinations are the pairs of Male.
        val destinations = texts(dialog<FragmentGenericItemSearch>(activity)!!.requireView())
        // The list is passed as the assertion message, so a failure prints what was offered.
        assertTrue(destinations.toString(), "Gan (GAN)" in destinations && "Colombo (CMB)" in destinations && "Male (MLE)" !in destinations)
        click(dialog<FragmentGenericItemSearch>(activity)!!.requireView(), "Gan (GAN)")
        // The departure field is found by today's date in this format, so it has to show today
        // before any date is picked.
        click(root, SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date()))
        val picker = dialog<FragmentDatePicker>(activity)!!
        // The first tap sets the departure two days out and the second sets the return four days
        // out.
        click(picker.requireView(), calendarRow(day(2)))
        click(picker.requireView(), calendarRow(day(4)))
        // The choice is confirmed through the toolbar's approve action, because the picker has no
        // confirm button.
        picker.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_approve, 0)
        click(root, "Select nationality")
        dialog<FragmentGenericItemSearch>(activity)!!.requireView().let {
            // The matches of a query carry one header for each first letter.
            it.findViewById<android.widget.EditText>(R.id.searchInputEdittext).setText("mal")
            // Gives the filter time to apply the typed query before the list is read.
            settle(300)
            // Two matching countries under the same letter still give a single "M" header.
            assertEquals(1, texts(it.findViewById(R.id.recyclerView1)).count { text -> text == "M" })
            click(it, "Maldives")
        }
        click(root, "Select passenger")
        dialog<FragmentPassengerPicker>(activity)!!.requireView().let {
            // The add button is looked up inside the adult counter, since each counter row has its
            // own add button with the same id.
            it.findViewById<android.view.View>(R.id.counterAdult).findViewById<android.view.View>(R.id.counterAdd).performClick()
            click(it, "Confirm")
        }
        click(root, "Search flights")
    }

    @Test
    fun aSearchIsBookedOnTheEnginePageAndTheTripLandsInMyTrips() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Airports load asynchronously; the search dialogs list them, so the test waits for all
        // six first.
        ContentRepo.db.getAirports().await { it.size == 6 }
        searchFlights(main)
        // Pressing Search stores exactly one history entry, and its destination is the airport
        // picked in the dialog.
        assertEquals("GAN", ContentRepo.db.getSearchHistory()!!.single().body.toAirport!!.airport_code)

        // A one-way recent search comes back on the booking tab, with its trip type ticked.
        ContentRepo.db.insertSearchHistory(SearchHistory(0, BookingData(false, ContentRepo.db.getAirport("MLE"), ContentRepo.db.getAirport("GAN"), day(3), null,
            "MV" to "Maldives", PassengerCount(1))))
        click(main.window.decorView, main.getString(R.string.title_search_history))
        click(dialog<FragmentHistoryPicker>(main)!!.requireView(), SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(day(3)))
        val search = main.findViewById<android.widget.Button>(R.id.buttonManageBooking)
        // Both values are compared as one list, so a failure shows the label and the enabled state
        // together.
        assertEquals(listOf("Search flights", "true"), listOf(search.text.toString(), search.isEnabled.toString()))
        assertTrue(main.findViewById<android.widget.RadioButton>(R.id.bookingRadioOneWay).isChecked)
        assertEquals(android.view.View.GONE, main.findViewById<android.view.View>(R.id.bookingItemReturn).visibility)

        // started(main) gives the intent MainActivity launched on Search. Replaying it builds the
        // same web activity the app would open.
        val web = webActivity(started(main)!!)
        val webView = web.findViewById<WebView>(R.id.webView)
        // The search arrives as the query of the base URL, so each field is checked as a key=value
        // pair in it.
        val query = shadowOf(webView).lastLoadDataWithBaseURL.baseUrl
        assertTrue(query, listOf("seldcity1=MLE", "selacity1=GAN", "tid=SB", "seladults=1", "selnationality=MV").all { it in query })
        // The submitted form gives back the confirmation page. Its bridge calls are then posted
        // one by one, as the page's script would post them.
        val confirmation = submit(webView, mapOf("FirstName_1" to "Aminath", "LastName_1" to "Saeed", "DocumentNumber_1" to "MV7654321"))
        bridgeCalls(confirmation).forEach(web::postMessage)
        settle(200)

        // The confirmation yields two trip records, one beginning in each city of the route. The
        // test waits until both are stored.
        val trips = ContentRepo.db.getPNRs().await { it.size == 2 }!!
        assertEquals(setOf("MLE", "GAN"), trips.map { it.beginCityCode }.toSet())
        // The name stored on each trip is the submitted last name, upper-cased.
        assertTrue(trips.all { it.primeName == "SAEED" })
        assertTrue(ContentQueue.booking_made)
        web.finish()
        // Pausing and resuming MainActivity after the web page closes is what switches the bottom
        // bar to My trips once a booking has been made.
        controller.pause().resume()
        assertEquals(R.id.action_my_trips, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
    }

    @Test
    fun theBookingPageSavesPassengersAndOffersThemBack() {
        ContentRepo.db.getAirports().await { it.size == 6 }
        val search = BookingData(true, ContentRepo.db.getAirport("MLE"), ContentRepo.db.getAirport("GAN"), day(3), day(6),
            "MV" to "Maldives", PassengerCount(1))
        // The first booking page saves the passenger it submits, with the name upper-cased under
        // the adult type ADT.
        val first = webActivity(search)
        bridgeCalls(submit(first.findViewById(R.id.webView), mapOf("FirstName_1" to "Hawwa", "LastName_1" to "Ali", "DocumentNumber_1" to "A1"))).forEach(first::postMessage)
        settle(200)
        assertEquals("HAWWA", ContentRepo.db.getPaxInfo("ADT").single().FirstName)

        // The next booking page asks for a passenger, and the one picked is handed to the page.
        val second = webActivity(search)
        // Playing the second page's script makes it ask for a passenger. The app answers by
        // opening the history picker with the saved passengers.
        playPage(second.findViewById(R.id.webView))
        click(dialog<FragmentHistoryPicker>(second)!!.requireView(), "HAWWA ALI")
        val js = shadowOf(second.findViewById<WebView>(R.id.webView)).lastEvaluatedJavascript
        // The picked passenger goes back to the page by calling setPaxInfo with the callback id
        // the page asked for, ADT_1, followed by the passenger data, which includes the document
        // number.
        assertTrue(js, js.startsWith("q2libmobile.core[\"setPaxInfo\"](\"ADT_1\", ") && "A1" in js)

        // The fare conditions link opens outside the app.
        bridgeCalls(shadowOf(second.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data, clicks = true).forEach(second::postMessage)
        settle(200)
        assertEquals("https://www.example.org/fare-conditions", started(second)!!.dataString)

        // A passenger picker that the system recreates lists the passengers still.
        playPage(second.findViewById(R.id.webView))
        assertNotNull(dialog<FragmentHistoryPicker>(second))
        // The activity's state is saved the way the system saves it before recreating it. That
        // state is then passed to setup.
        val state = android.os.Bundle().also { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(second, it) }
        val recreated = Robolectric.buildActivity(BookingWebActivity::class.java, second.intent).setup(state).get()
        // The restored picker must still show the passenger, not just reopen empty.
        assertTrue(texts(dialog<FragmentHistoryPicker>(recreated)!!.requireView()).contains("HAWWA ALI"))
    }

    @Test
    fun anEngineErrorIsShownAndTheMenuTurnsToClose() {
        ContentRepo.db.getAirports().await { it.size == 6 }
        // The destination is built in place rather than taken from the database, and the booking
        // engine answers this route with an error.
        val web = webActivity(BookingData(true, ContentRepo.db.getAirport("MLE"), Airport("HAQ", "MV", "Hanimaadhoo", "", null), day(3), day(6),
            "MV" to "Maldives", PassengerCount(1)))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No flights from HAQ to MLE.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // While the error is shown, the cancel menu item is titled Close, and pressing it finishes
        // the activity.
        assertEquals(web.getString(R.string.close), shadowOf(web).optionsMenu.findItem(R.id.action_cancel).title)
        shadowOf(web).clickMenuItem(R.id.action_cancel)
        assertTrue(web.isFinishing)
    }
}
