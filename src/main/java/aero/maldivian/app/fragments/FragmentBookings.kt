/*
 * Runs the bookings home screen: a toolbar whose notification icon reflects unread alerts, a
 * horizontal list holding the next confirmed trip, a list of promotions in their date window, and
 * a booking widget. The widget either opens the schedule, or records the search and opens the web
 * booking page. Showing a trip may start a silent itinerary refresh, throttled by a stored
 * timestamp and a named queue task. That refresh loads the PNR search page into an off-screen
 * WebView, whose JS interface hands back reservation data to store. The binding exists only from
 * onCreateView to onDestroyView, and every observer is tied to the view lifecycle.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.adapters.PromoAdapter
import aero.maldivian.app.adapters.TripAdapter
import aero.maldivian.app.api.ContentQueue
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.api.queueTask
import aero.maldivian.app.api.searchPNR
import aero.maldivian.app.api.models.BookingData
import aero.maldivian.app.api.models.JSInterfaceEventHandler
import aero.maldivian.app.api.models.PNR
import aero.maldivian.app.api.models.Q2ResInfo
import aero.maldivian.app.api.models.SearchHistory
import aero.maldivian.app.databinding.FragmentBookingsBinding
import aero.maldivian.app.utils.ItemOffsetDecoration
import aero.maldivian.app.utils.coerceToDate
import aero.maldivian.app.utils.enableStuff
import aero.maldivian.app.utils.withinDateRangeInstant

import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class FragmentBookings : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws with a null
     * pointer exception outside that window.
     */
    private var _binding: FragmentBookingsBinding? = null

    private val binding get() = _binding!!
    private lateinit var promosAdapter: PromoAdapter
    private lateinit var upcomingTripsAdapter: TripAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBookingsBinding.inflate(inflater, container, false)
        binding.toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)
        binding.toolbar.title = null
        binding.toolbar.inflateMenu(R.menu.menu_main)
        binding.toolbar.setOnMenuItemClickListener(this::toolbarItemSelected)
        // The observer runs again on every alerts change; one unread alert is enough to switch to
        // the unread icon, and an empty list shows the plain icon.
        ContentRepo.db.getAlerts().observe(viewLifecycleOwner) {
            val unreadExists = it.any { !it.read }
            binding.toolbar.menu?.findItem(R.id.action_notifications)?.apply {
                icon = AppCompatResources.getDrawable(
                    requireContext(), if (unreadExists) R.drawable.ic_notifications_unread
                    else R.drawable.ic_notifications
                )
            }
        }
        ContentRepo.updateAlerts()
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        upcomingTripsAdapter = TripAdapter(
            compact = true,
            listener = {
                findNavController().navigate(
                    FragmentBookingsDirections.actionBookingsToMytrips(it.uniqueID)
                )
            }
        )

        binding.recyclerUpcoming.apply {
            isNestedScrollingEnabled = true
            // A one-span horizontal grid behaves as a single horizontal row; the snap helper below
            // settles scrolling on one card.
            layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                ItemOffsetDecoration(
                    requireContext(),
                    R.dimen.content_item_offset
                )
            )
            LinearSnapHelper().attachToRecyclerView(this)
            adapter = upcomingTripsAdapter
        }

        promosAdapter = PromoAdapter()
        binding.recyclerPromotions.apply {
            // Nested scrolling is off so the surrounding scroll view, not this list, handles
            // vertical scrolling of promotions.
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
            addItemDecoration(
                ItemOffsetDecoration(
                    requireContext(),
                    R.dimen.content_item_offset
                )
            )
            adapter = promosAdapter
        }

        // A flight search request goes to the schedule with only the two airports; any other
        // request is saved to search history before the full booking data is passed to the web
        // screen.
        binding.bookingWidget.listener = { bookingData ->
            if (bookingData.isFlightSearchRequest)
                findNavController().navigate(
                    FragmentBookingsDirections.actionBookingsToSchedule(
                        bookingData.fromAirport,
                        bookingData.toAirport
                    )
                )
            else {
                ContentRepo.db.insertSearchHistory(SearchHistory(0, bookingData))
                findNavController().navigate(
                    FragmentBookingsDirections.actionActionBookingsToWeb(
                        bookingData
                    )
                )
            }
        }

        ContentRepo.db.getPromos().observe(viewLifecycleOwner) {

            // Only promos whose start and end dates include now are passed on; the adapter gets
            // the list even when it is empty, and then the whole promo group is hidden.
            it.filter { withinDateRangeInstant(it.start_date, it.end_date) }.also { filteredList ->
                promosAdapter.addItems(filteredList)
                binding.groupPromos.visibility =
                    if (filteredList.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        ContentRepo.updatePromoCache()

        ContentRepo.db.getPNRs().observe(viewLifecycleOwner) {

            // Sorting is by parsed begin date, and a date that fails to parse sorts as null ahead
            // of all others. The filter keeps non-refunded bookings with status "hk" in any case,
            // so "HK" passes and "HX" fails. The begin date must be after now, and an unparseable
            // date is kept.
            val nextUpcoming = it?.sortedBy { it.beginDate.coerceToDate(JS_DATEFORMAT) }
                ?.filter {
                    !it.isRefunded && it.statusCode.lowercase() == "hk"
                            && (it.beginDate.coerceToDate(JS_DATEFORMAT)?.after(Date()) ?: true)
                }
            // A null list leaves the group's visibility unchanged.
            if (nextUpcoming != null) {
                if (nextUpcoming.isEmpty()) {
                    binding.groupUpcomingTrips.visibility = View.GONE
                } else {
                    binding.groupUpcomingTrips.visibility = View.VISIBLE
                    // Only the earliest remaining booking is shown, and only that one is
                    // considered for a silent refresh.
                    nextUpcoming[0].also { upcomingTripsAdapter.addItems(listOf(it)) }
                        .let { silentUpdateItineraryIfNecessary(it) }
                }
            }

        }

    }

    private fun silentUpdateItineraryIfNecessary(upcoming: PNR) {
        // Fifteen minutes is 900000 ms.
        val THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(15)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing key reads as 0, so the difference is the full current epoch time and the
        // refresh runs. A value stored 10 minutes ago gives 600000, below the threshold, so it is
        // skipped.
        val diff = Calendar.getInstance().timeInMillis - prefs.getLong("last_update_timestamp", 0)
        // The task check stops a second request while one queued under the same key is still
        // pending.
        if (diff > THRESHOLD_MILLIS && !ContentQueue.taskExists("upcoming_iter_update")) {
            updateItinerary(upcoming)
        } else {
            Log.d("ITERNARY_UPDATE", "THRESHOLD NOT EXCEEDED: DIFF $diff")
        }
    }

    // Loads the booking page in an off-screen WebView; its JS interface reports the refreshed reservation.
    private fun updateItinerary(upcoming: PNR) {
        try {
            Log.d("ITERNARY_UPDATE", "UPDATING UPCOMING")
            val appContext = requireContext().applicationContext
            // The WebView uses the application context and is never added to a layout, so it only
            // runs the page's script.
            val clientWebView = WebView(appContext)
            val layout = binding.scrollView
            clientWebView.enableStuff(object : JSInterfaceEventHandler {
                @JavascriptInterface
                override fun postMessage(message: String?) {
                    super.postMessage(message)
                }

                override fun resInfoUpdate(resInfo: Q2ResInfo?) {
                    // Stored results are diffed against existing PNRs, and the changed ones are
                    // dispatched with the scroll view captured above. The WebView is then
                    // destroyed, since it has no further use.
                    val refreshedPnrs = ContentRepo.insertPNRsWithDiff(resInfo)
                    ContentRepo.dispatchPNRUpdate(appContext, layout, refreshedPnrs)
                    try {
                        clientWebView.destroy()
                    } catch (_: Exception) {
                    }
                    Log.d("ITERNARY_UPDATE", "SUCCESSFULLY UPDATED UPCOMING")
                }
            })

            // The key passed last matches the one checked in silentUpdateItineraryIfNecessary.
            // doFinally removes it after success or error, so a later refresh is not blocked.
            queueTask(
                searchPNR(upcoming.primeName, upcoming.locator)
                    .doFinally {
                        ContentQueue.disposeTask("upcoming_iter_update")
                    }
                    .subscribe({
                        // A missing body loads an empty page. Using the request URL as the base
                        // URL lets relative links in the HTML resolve against the search endpoint.
                        val html = it.body()?.string() ?: ""
                        clientWebView.loadDataWithBaseURL(
                            it.raw().request().url().toString(),
                            html,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }, {
                        // On failure no page loads and resInfoUpdate never fires, so the WebView
                        // is destroyed here instead.
                        it.printStackTrace()
                        clientWebView.destroy()
                    }), "upcoming_iter_update"
            )

        } catch (e: Exception) {
            // Setup failures, such as requireContext on a detached fragment throwing
            // IllegalStateException, are only logged.
            e.printStackTrace()
        }
    }

    fun setBookingData(data: BookingData) {
        // The views are captured now because the posted work may run after onDestroyView, when
        // binding would throw.
        val bookingWidget = binding.bookingWidget
        val scrollView = binding.scrollView
        bookingWidget.post {
            bookingWidget.setBookingData(data)
        }
        // The widget's top is read when the delayed action runs, 500 ms later, after the posted
        // data update above has run.
        scrollView?.postDelayed({
            scrollView.scrollBy(0, 1)
            scrollView.smoothScrollTo(0, bookingWidget.top)
        }, 500)
    }

    /**
     * Returns true for every item, so even unhandled ids count as consumed.
     */
    fun toolbarItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notifications -> {
                findNavController().navigate(FragmentBookingsDirections.actionBookingsToNotifications())
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // live on.
        _binding = null
    }
}
