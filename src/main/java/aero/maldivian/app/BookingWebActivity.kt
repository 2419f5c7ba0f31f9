/*
 * Loads a new-booking, manage-booking or check-in page into a WebView and reacts to callbacks from
 * that page's JavaScript through the JSInterfaceEventHandler methods. onCreate picks one of three
 * requests from the BookingData in the intent extras. On success it loads the returned HTML into
 * the WebView; on failure it shows an error dialog that closes the activity. Later page callbacks
 * store reservation and passenger data through ContentRepo, offer saved passengers back to the
 * page, open external links and set the check-in state of stored PNRs. The check-in callbacks read
 * locator, which is set only when the booking data carries both a locator and a name. A
 * connectivity watcher lives from onResume to onStop, and the booking request is disposed in
 * onDestroy.
 */
package aero.maldivian.app

import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.api.ContentQueue
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.checkinPNR
import aero.maldivian.app.api.createBooking
import aero.maldivian.app.api.searchPNR
import aero.maldivian.app.api.models.BookingData
import aero.maldivian.app.api.models.JSInterfaceEventHandler
import aero.maldivian.app.api.models.Q2CheckinStatus
import aero.maldivian.app.api.models.Q2Error
import aero.maldivian.app.api.models.Q2ExternalLink
import aero.maldivian.app.api.models.Q2Pax
import aero.maldivian.app.api.models.Q2ResInfo
import aero.maldivian.app.databinding.ActivityBookingsWebBinding
import aero.maldivian.app.fragments.fragmentdialogs.FragmentHistoryPicker
import aero.maldivian.app.utils.coerceToDate
import aero.maldivian.app.utils.enableStuff
import aero.maldivian.app.utils.launch
import aero.maldivian.app.utils.withColor
import aero.maldivian.app.views.ProgressOverlay

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.Response

class BookingWebActivity : AppCompatActivity(),
    JSInterfaceEventHandler {
    private lateinit var binding: ActivityBookingsWebBinding

    /**
     * Chooses checkinPNR over searchPNR and is passed to the WebView setup as the check-in flag.
     */
    private var isCheckin: Boolean = false
    /**
     * Becomes true once reservation info arrives or an error dialog is shown; from then on the
     * cancel menu item is titled "close".
     */
    private var isOptionCancel: Boolean = false
    private var connectivityObserver: Disposable? = null
    /**
     * Subscription to the page request made in onCreate, kept so onDestroy can dispose it.
     */
    private var request: Disposable? = null

    /**
     * Read from the "settings_saveinfo" preference, default true; when false, passenger details
     * are neither saved nor offered to the page.
     */
    private var saveInfo = false
    /**
     * Set only for manage or check-in flows; the check-in callbacks read it, so they need one of
     * those flows to have started.
     */
    private lateinit var locator: String
    private lateinit var primeName: String

    /**
     * Annotated so page JavaScript can call it; the work is done by the interface's own
     * implementation.
     */
    @JavascriptInterface
    override fun postMessage(s: String?) {
        super.postMessage(s)
    }

  @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingsWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar?.let { setSupportActionBar(it) }
        saveInfo = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("settings_saveinfo",true)
        // The non-null assertion throws if the activity was started without extras, so callers
        // must pass BookingWebActivityArgs, as manageBooking does.
        val args: BookingWebActivityArgs = BookingWebActivityArgs.fromBundle(intent.extras!!)
        val data: BookingData = args.bookinginfo
        isCheckin = data.isCheckinRequest
        val pleaseWait: ProgressOverlay = binding.progressOverlay
        binding.webView.enableStuff(this, progressOverlay = pleaseWait, checkinRequest = isCheckin)
        pleaseWait.setTitle(getString(R.string.loading))
        pleaseWait.visibility = View.VISIBLE
        val pnr: Observable<Response<ResponseBody>>
        // Both locator and name mean an existing booking to search or check in; otherwise a new
        // booking is created from the whole BookingData.
        if (data.locator != null && data.name != null) {
            locator = data.locator!!
            primeName = data.name!!
            if (isCheckin) {
                setTitle(R.string.check_in)
                pnr = checkinPNR(primeName, locator)
            } else {
                setTitle(R.string.manage_booking)
                pnr = searchPNR(primeName, locator)
            }
        } else {
            setTitle(R.string.title_booking)
            pnr = createBooking(data)
        }

        request = pnr
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        // A missing body loads an empty page rather than failing.
                        val html = responseBody?.string() ?: ""
                        // The base URL is the URL of the request that produced the response, so
                        // relative links and scripts in the HTML resolve against it.
                        binding.webView?.loadDataWithBaseURL(response.raw().request().url().toString(), html, "text/html", "UTF-8", null)
                    } else {
                        val errorBody: ResponseBody? = response.errorBody()
                        val error = errorBody?.string() ?: "Unable to perform this action at this time. Please try again later!"
                        // The error body may be HTML, so it is reduced to plain text before it is
                        // shown in the dialog.
                        val stripped = HtmlCompat.fromHtml(error, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                        generalError(Q2Error(stripped))
                    }
                },
                { error ->
                    error.printStackTrace()
                    // Network or parsing failures get a fixed message, and dismissing it closes
                    // the activity.
                    generalError(Q2Error("Unable to perform this action at this time. Please try again later!"))
                }
            )
    }

    override fun onResume() {
        super.onResume()

        // A new subscription is made on each resume and disposed in onStop, or here when no stop
        // came between two resumes.
        connectivityObserver?.dispose()
        // Connectivity is watched on the IO scheduler and delivered on the main thread, because
        // the snackbar touches views.
        connectivityObserver = ReactiveNetwork.observeNetworkConnectivity(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { connectivity ->
                    if (!connectivity.available()) {
                        Snackbar.make(
                            binding.webView,
                            R.string.error_internet_unavailable,
                            BaseTransientBottomBar.LENGTH_INDEFINITE
                        ).withColor(
                            R.color.error_background
                        ).show()
                    }
                },
                { error -> error.printStackTrace() }
            )
    }

    override fun onStop() {
        super.onStop()
        connectivityObserver?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A booking request still running must not act on the finished activity.
        request?.dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_cancel, menu)
        // After a booking is made or an error is shown, leaving no longer cancels anything, so the
        // same item is relabelled.
        if (isOptionCancel)
            menu?.findItem(R.id.action_cancel)?.setTitle(R.string.close)
        return super.onCreateOptionsMenu(menu)
    }

    override fun resInfoUpdate(data: Q2ResInfo?) {
        // The diff of stored PNRs is pushed back to the page, and booking_made is set in
        // ContentQueue.
        val updates = ContentRepo.insertPNRsWithDiff(data)
        ContentRepo.dispatchPNRUpdate(applicationContext, binding.webView, updates)
        isOptionCancel = true
        invalidateOptionsMenu()
        ContentQueue.booking_made = true
    }

    override fun paxInfoUpdate(data: ArrayList<Q2Pax>?) {
        if(saveInfo)
            if (data != null)
                ContentRepo.db.insertPaxInfo(data)
    }

    /**
     * The pax type comes from the callback id: one containing "ADT_INF" maps to INF, else one
     * containing "CHD" maps to CHD, else ADT. For example "pax_ADT_INF_1" gives INF, so the
     * ADT_INF test must come first. The picker is shown only if saving is on and at least one
     * passenger of that type is stored.
     */
    override fun paxInfoRequest(callbackId: String, jsmethod: String) {
        if(!saveInfo) return
        var paxType = "ADT"
        if (callbackId.toUpperCase(Locale.ROOT).contains("ADT_INF")) {
            paxType = "INF"
        } else if (callbackId.toUpperCase(Locale.ROOT).contains("CHD")) {
            paxType = "CHD"
        }
        if(ContentRepo.db.getPaxCount(paxType) == 0) return
        val view = findViewById<WebView>(R.id.webView)
        val pick = FragmentHistoryPicker(true, paxType)
        pick.onItemSelectedListener = { pax ->
            if (pax is Q2Pax) {
                val gson = Gson()
                val toReturn = gson.toJson(pax)
                // encode the method name, callback id and JSON as JS string literals
                val method = gson.toJson(jsmethod)
                val id = gson.toJson(callbackId)
                val payload = gson.toJson(toReturn)
                val cb = "q2libmobile.core[$method]($id, $payload);"
                view.evaluateJavascript(cb, null)
                Log.d("JS_CALLBACK", cb)
            }
            true
        }
        pick.show(supportFragmentManager, "HistoryPick")
    }

    /**
     * Document requests reuse the saved-passenger picker and callback path unchanged.
     */
    override fun docsInfoRequest(callbackId: String, jsmethod: String) {
        paxInfoRequest(callbackId, jsmethod)
    }

    /**
     * Dismissing the dialog by either route finishes the activity. An exception while building or
     * showing it is caught and dropped, and in that case the menu is not relabelled.
     */
    override fun generalError(error: Q2Error) {
        Log.d("JS_CALLBACK", error.error)
        try {
            val builder = AlertDialog.Builder(this)
                .setMessage(error.error)
                .setOnDismissListener { d ->
                    d.dismiss()
                    supportFinishAfterTransition()
                }
                .setPositiveButton(R.string.dismiss) { d, _ ->
                    d.dismiss()
                    supportFinishAfterTransition()
                }
            builder.show()
            isOptionCancel = true
            invalidateOptionsMenu()
        } catch (ex: Exception) {
            //ignoring exception
        }
    }

    override fun pushExternalLink(data: Q2ExternalLink) {
        if (data.url.isNullOrBlank()) return
        // "popup" opens a Custom Tab in the primary colour, "external" hands the URL to another
        // app via ACTION_VIEW, and any other mode is ignored.
        when (data.mode) {
            "popup" -> {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(this, Uri.parse(data.url))
            }
            "external" -> Intent(Intent.ACTION_VIEW, Uri.parse(data.url)).launch(this)
        }
    }

    /**
     * Marks the nearest future PNR under the current locator as checked in. Only PNRs whose begin
     * date parses and lies after now are kept, so the fallback in minByOrNull never applies. With
     * flights tomorrow and next week, tomorrow's PNR is updated.
     */
    override fun checkedIn() {
        val currentTime = Calendar.getInstance().time
        val db = ContentRepo.db
        val pnrs = db.getPNRsByLocator(locator) // check for pnrs with current locator
        if (pnrs != null) {
            val futureFlights = pnrs.filter { p ->
                p.beginDate.coerceToDate(JS_DATEFORMAT)?.after(currentTime) == true
            }
            // now check through all the future booking and find the nearest booking
            val pnr = futureFlights.minByOrNull { it.beginDate.coerceToDate(JS_DATEFORMAT) ?: currentTime }
            if (pnr != null) {
                Log.d("JS_CALLBACK", "CHECKING IN ${pnr.uniqueID}")
                pnr.isCheckedIn = true
                db.updatePNR(pnr)
            }
        }
    }

    /**
     * Uses the same nearest-future-PNR selection as checkedIn but clears the flag instead of
     * setting it.
     */
    override fun checkinCancelled() {
        val currentTime = Calendar.getInstance().time
        val db = ContentRepo.db
        val pnrs = db.getPNRsByLocator(locator) // check for pnrs with current locator
        if (pnrs != null) {
            val futureFlights = pnrs.filter { p ->
                p.beginDate.coerceToDate(JS_DATEFORMAT)?.after(currentTime) == true
            }
            // now check through all the future booking and find the nearest booking
            val pnr = futureFlights.minByOrNull { it.beginDate.coerceToDate(JS_DATEFORMAT) ?: currentTime }
            if (pnr != null) {
                Log.d("JS_CALLBACK", "CHECKING OUT ${pnr.uniqueID}")
                pnr.isCheckedIn = false
                db.updatePNR(pnr)
            }
        }
    }

    override fun checkinStatus(data: java.util.ArrayList<Q2CheckinStatus>?) {
        if (data != null)
            for (segment in data) {
                // Stored PNR ids take the form locator/origin city code, for example ABC123/MLE. A
                // segment is marked checked in only if its first passenger's status equals
                // "accepted", ignoring case; any other status clears the flag.
                val segId = "$locator/${segment.beginCityCode}"
                val pnr = ContentRepo.db.getPNR(segId)
                if (pnr != null) {
                    pnr.isCheckedIn = segment.firstPaxCheckInStatus.equals("accepted", true)
                    ContentRepo.db.updatePNR(pnr)
                }
            }
    }

    /**
     * The page signals the end of check-in, so the activity closes.
     */
    override fun checkinComplete() {
        supportFinishAfterTransition()
    }

    override fun proofOfWork() {
    }

    companion object {
        /**
         * Opens this activity as a manage-booking flow, or as check-in when checkIn is true,
         * passing a BookingData that carries only the locator, the name and the check-in flag.
         */
        fun manageBooking(
            navController: NavController,
            locator: String,
            primeName: String,
            checkIn: Boolean = false
        ) {
            navController.navigate(
                R.id.booking_web,
                BookingWebActivityArgs(
                    BookingData(
                        false, null, null, null, null, null, null,
                        locator,
                        primeName,
                        isCheckinRequest = checkIn
                    )
                ).toBundle()
            )
        }
    }

    /**
     * The cancel or close item simply finishes the activity with its exit transition.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_cancel -> {
            supportFinishAfterTransition()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
