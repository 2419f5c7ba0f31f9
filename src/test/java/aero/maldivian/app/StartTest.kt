/*
 * Checks what MainActivity does on a cold start under Robolectric. The launch helper builds the
 * activity with an optional deep-link URI and waits briefly. Tests then read stored preferences,
 * database tables, the nav controller's destination and any shown dialogs. Start-up is expected to
 * fill the check-in window and minimum-version preferences and the magazine, FAQ and airport
 * tables. The update test relies on the stored minimum version being read again when a second
 * MainActivity is created.
 */
package aero.maldivian.app

import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.PreferenceUtils
import aero.maldivian.app.fragments.FragmentBookings
import aero.maldivian.app.fragments.FragmentMagazine
import aero.maldivian.app.fragments.FragmentMyTrips
import aero.maldivian.app.fragments.FragmentSchedule
import aero.maldivian.app.fragments.fragmentdialogs.FragmentFAQ
import aero.maldivian.app.fragments.fragmentdialogs.FragmentPromotion

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {

    /**
     * Unlike the other test classes' helpers it only settles for 300 and does not wait for
     * airports, so a test that needs them awaits them itself.
     */
    private fun launch(uri: String? = null) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_VIEW, uri?.let(Uri::parse)).setClassName("aero.maldivian.app", MainActivity::class.java.name)
    ).setup().get().also { settle(300) }

    @Test
    fun startOpensBookingsWithTheApplicationReady() {
        val activity = launch()
        assertTrue(shown(activity) is FragmentBookings)
        // The check-in window is read right after launch, while the minimum version is polled with
        // settle because it may land later.
        assertEquals("2880", PreferenceUtils.getPreference("CHECKIN_OPEN_INT", ""))
        assertTrue(settle { PreferenceUtils.getPreference("APP_MIN_VER", "") == "18" })
        // Magazines must come back with ids 1 and 2 in that order; await waits until the list
        // reaches the expected size.
        assertEquals(listOf(1, 2), ContentRepo.db.getMagazines().await { it.size == 2 }!!.map { it.id })
        assertEquals(3, ContentRepo.db.getFAQs().await { it.size == 3 }!!.size)
        assertEquals(6, ContentRepo.db.getAirports().await { it.size == 6 }!!.size)
        // A non-null device state from OneSignal shows the push library was initialised during
        // start.
        assertNotNull(OneSignal.getDeviceState())
    }

    @Test
    fun bottomNavigationSwitchesBetweenTheFiveTabs() {
        val activity = launch()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The loop ends on Bookings, so every other tab is left at least once; each selection must
        // move the nav controller to the destination with the menu item's id.
        for (id in listOf(R.id.action_my_trips, R.id.action_checkin, R.id.action_magazine, R.id.action_more, R.id.action_bookings)) {
            bar.selectedItemId = id
            settle(100)
            assertEquals(id, nav(activity).currentDestination?.id)
        }
    }

    @Test
    fun aMinimumVersionAboveTheAppsOpensTheUpdateDialog() {
        launch()
        assertTrue(settle { PreferenceUtils.getPreference("APP_MIN_VER", "") == "18" })
        // Both the configs and the channels reply carry the minimum version; the later one lands too.
        settle(1_000)
        // No update dialog has appeared while the stored minimum is 18.
        assertNull(ShadowDialog.getLatestDialog())
        // Raising the stored minimum to 21 and creating a new MainActivity must show the update
        // dialog, whose positive button reads the update-now string.
        PreferenceUtils.setPreferenceIfNotEmpty("APP_MIN_VER", "21")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activityString(R.string.update_now), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        assertTrue(shown(launch("q2app://airline.example/?channel=magazine")) is FragmentMagazine)
        assertTrue(shown(launch("q2app://airline.example/?channel=schedule")) is FragmentSchedule)
        // An unknown channel falls back to Bookings.
        assertTrue(shown(launch("q2app://airline.example/?channel=unknown")) is FragmentBookings)
        assertNotNull(dialog<FragmentFAQ>(launch("q2app://airline.example/?channel=faq")))
        // The link's id must reach FragmentPromotion's arguments as the promo's id.
        assertEquals(1, dialog<FragmentPromotion>(launch("q2app://airline.example/?channel=promotion&id=1"))!!.requireArguments().let {
            aero.maldivian.app.fragments.fragmentdialogs.FragmentPromotionArgs.fromBundle(it).promo!!.id })
        // The highlight value is passed unchanged as the trips fragment's argument.
        val trips = launch("q2app://airline.example/?channel=trips&highlight=KX4R2T/MLE")
        assertEquals("KX4R2T/MLE", (shown(trips) as FragmentMyTrips).requireArguments().getString("highlight"))
        // After the link's move, each bar item still opens its own tab.
        for (id in listOf(R.id.action_bookings, R.id.action_my_trips, R.id.action_bookings)) {
            trips.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
            settle(100)
            assertEquals(id, nav(trips).currentDestination?.id)
        }
        // A promotion link without an id goes nowhere, and stays off Bookings' default.
        assertFalse(shown(launch("q2app://airline.example/?channel=promotion")) is FragmentPromotion)
    }

    @Test
    fun aBookLinkFillsTheBookingWidget() {
        ContentRepo.db.getAirports().await { it.size == 6 }
        // The link sets origin, destination, both dates and two adults; after settling, the screen
        // must show both airport names and both dates written as day, month name and year.
        val activity = launch("q2app://airline.example/?channel=book&seldcity1=MLE&selacity1=GAN&selddate1=2099-01-10&seladate1=2099-01-17&seladults=2")
        settle(1_000)
        val screen = texts(activity.window.decorView)
        // Passengers and nationality are left for the user to pick.
        assertTrue(screen.toString(), screen.containsAll(listOf("Male", "Gan", "10 January 2099", "17 January 2099", "Select passenger")))
        // Another link, and Bookings left at once.
        (shown(activity) as FragmentBookings).setBookingData(aero.maldivian.app.api.models.BookingData())
        // No assertion follows; the test passes as long as moving to More right after new booking
        // data raises no error.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.action_more
        settle(1_000)
    }

    /**
     * Resolves a string from the application's resources, used to compare the update dialog's
     * button text.
     */
    private fun activityString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)
}
