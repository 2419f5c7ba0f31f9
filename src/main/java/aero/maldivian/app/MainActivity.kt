/*
 * Hosts the app's bottom-navigation shell and routes incoming deeplinks to its destinations.
 * onCreate wires the bottom bar to the nav host and handles the launching intent, and onNewIntent
 * handles later intents the same way. On each resume, if ContentQueue.booking_made is set, it
 * clears the flag and switches to the trips tab. Otherwise it compares the build's version code
 * with a minimum stored in preferences and may prompt for an update. A deeplink's "channel" query
 * parameter picks its destination. For "book", BookingData is assembled from the query parameters
 * and handed to the bookings fragment once that fragment is current.
 */
package aero.maldivian.app

import aero.maldivian.app.api.ContentQueue
import aero.maldivian.app.api.PreferenceUtils
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.BookingData
import aero.maldivian.app.api.models.Promotion
import aero.maldivian.app.databinding.ActivityMainBinding
import aero.maldivian.app.fragments.FragmentBookings
import aero.maldivian.app.fragments.FragmentMyTripsArgs
import aero.maldivian.app.fragments.fragmentdialogs.FragmentFAQ
import aero.maldivian.app.fragments.fragmentdialogs.FragmentPromotionArgs
import aero.maldivian.app.utils.fadeIn
import aero.maldivian.app.utils.start
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

/** IDs of main nav contents */
val APPBAR_CONFIGURATION: AppBarConfiguration = AppBarConfiguration.Builder(
    setOf(R.id.action_bookings, R.id.action_my_trips,
        R.id.action_checkin, R.id.action_magazine, R.id.action_more))
    .setOpenableLayout(null)
    .setFallbackOnNavigateUpListener { false }
    .build()

class MainActivity : AppCompatActivity() {

  private lateinit var binding: ActivityMainBinding
  private var hasUnreadAlerts = false

  // The controller is looked up on every access, so it is only usable after setContentView has
  // attached the navhost view.
  private val nav get() = this.findNavController(R.id.navhost)

  override fun onCreate(savedInstanceState: Bundle?) {
    // The splash-screen library requires this call before super.onCreate.
    installSplashScreen() // Android 12 splash

    super.onCreate(savedInstanceState)
    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Each bar item navigates to the destination with the same id, which is why the menu ids match
    // those in APPBAR_CONFIGURATION.
    binding.bottomNavigationView.let { bnv ->
      bnv.setupWithNavController(nav)
    }

    // Check for deeplink intent
    intent?.let { handleIntent(it) }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // The new intent is handled directly; getIntent() is not replaced here.
    intent?.let { handleIntent(it) }
  }

  private fun checkVersionCompat() {
    // The default "0" means no minimum; a stored value that is not an integer makes toInt throw
    // NumberFormatException.
    val minVersion = PreferenceUtils.getPreference("APP_MIN_VER", "0").toInt()

    // For example, VERSION_CODE 41 against APP_MIN_VER "42" shows the dialog, while 42 or higher
    // does not.
    if (BuildConfig.VERSION_CODE < minVersion) {
      AlertDialog.Builder(this)
        .setTitle(R.string.update_available_title)
        .setMessage(R.string.update_available)
        .setPositiveButton(R.string.update_now) { di, i ->
          di.dismiss()
          try {
            // The market: scheme opens the store app; if no activity handles it, the browser URL
            // below is used instead.
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).start(this)
          }
          catch (e: ActivityNotFoundException) {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).start(this)
          }
        }
        .setNegativeButton(R.string.cancel) { di, _ ->
          di.dismiss()
          // Cancelling does not skip the check for good: a fresh MainActivity intent goes to
          // fadeIn, and the check runs again on the next resume without the flag.
          Intent(this, MainActivity::class.java).fadeIn(this)
        }
        .show()
    }
  }

  override fun onResume() {
    super.onResume()
    // While the flag is set, the version check is skipped for this resume.
    if(ContentQueue.booking_made) {
      ContentQueue.booking_made = false
      binding.bottomNavigationView.selectedItemId = R.id.action_my_trips
    }
    else {
      checkVersionCompat() // check version of app
    }
  }

  private fun handleIntent(intent: Intent) {
    val data = intent.data
    if(data != null) {
      // For example, ...?channel=promotion&id=12 navigates to the promotion screen for ID 12.
      val channel = data.getQueryParameter("channel")
      val id = data.getQueryParameter("id")
      val highlight = data.getQueryParameter("highlight")
      Log.d("AEROLINK", "received new deeplink intent URL = $data CHANNEL = $channel, ID = $id")
      if(channel !=  null) {
        when(channel) {
          "promotion" -> { // By ID only
            // A missing or non-numeric id ignores the link, but the return still prevents the
            // fallback to the bookings tab.
            id?.toIntOrNull()?.let {
              nav.navigate(R.id.action_promo_article, FragmentPromotionArgs(
                promo = Promotion.byIDOnly(id.toInt())
              ).toBundle())
            }
            return
          }
          "article" -> { // By ID only
            id?.toIntOrNull()?.let {
              nav.navigate(R.id.action_promo_article, FragmentPromotionArgs(
                article = Article.byIDOnly(id.toInt())
              ).toBundle())
            }
            return
          }
          "schedule" -> { // custom
            nav.navigate(R.id.action_schedule)
            return
          }
          "magazine" -> {
            binding.bottomNavigationView.selectedItemId = R.id.action_magazine
            return
          }
          "faq" -> { // custom
            FragmentFAQ().show(supportFragmentManager, "FAQ")
            return
          }
          "book" -> {
            // Missing query parameters get defaults: nationality "MV", one adult, no children or
            // infants, and tid "SB". The city and date values may stay null. passengers and
            // nationality are reset to null after explodeList runs.
            val book = BookingData(asList = parseBookingIntentItems(data)).apply {
              explodeList()
              passengers = null
              nationality = null
            }

            // Switch to the bookings fragment
            binding.bottomNavigationView.selectedItemId = R.id.action_bookings
            val navHostFragment =
              supportFragmentManager.findFragmentById(R.id.navhost) ?: return
            val childFragmentManager = navHostFragment.childFragmentManager ?: return
            // ensure pending transactions have run before reading the current fragment
            childFragmentManager.executePendingTransactions()
            // If the bookings screen is not the primary navigation fragment after the tab switch,
            // current is null and the link's booking data is silently ignored.
            val current: FragmentBookings? =
              childFragmentManager.primaryNavigationFragment as? FragmentBookings
            current?.setBookingData(book)
            return
          }
          "trips" -> { // By record locator code
            // Without a record locator, this behaves like tapping the trips tab.
            if (highlight.isNullOrBlank()) {
              binding.bottomNavigationView.selectedItemId = R.id.action_my_trips
            } else {
              // Leaves the back stacks as the bar's own tab switch does, so each bar item still
              // opens its own tab afterwards.
              nav.navigate(R.id.action_my_trips, FragmentMyTripsArgs(
                highlight = highlight
              ).toBundle(), navOptions { popUpTo(nav.graph.startDestinationId) { saveState = true } })
            }
            return
          }
        }
      }

      // Reached when the link carries no channel or an unrecognised one, so such links open the
      // bookings tab; an intent without data changes nothing.
      binding.bottomNavigationView.selectedItemId = R.id.action_bookings
    }
  }

  /** Parse the URI -> the booking arguments. */
  private fun parseBookingIntentItems(data: Uri) =
    listOf(
      "format" to "redirect",
      "resultby" to "2",
      "seldcity1" to data.getQueryParameter("seldcity1"),
      "selddate1" to data.getQueryParameter("selddate1"),
      "selacity1" to data.getQueryParameter("selacity1"),
      "seladate1" to data.getQueryParameter("seladate1"),
      "selnationality" to (data.getQueryParameter("selnationality") ?: "MV"),
      "seladults" to (data.getQueryParameter("seladults") ?: "1"),
      "selchildren" to (data.getQueryParameter("selchildren") ?: "0"),
      "selinfants" to (data.getQueryParameter("selinfants") ?: "0"),
      "tid" to (data.getQueryParameter("tid") ?: "SB"),
      "embedded_transaction" to "FlexPricerAvailability"
    )
}
