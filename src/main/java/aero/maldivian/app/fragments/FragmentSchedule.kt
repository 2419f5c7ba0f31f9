/*
 * Shows the flight schedule between a departure and an arrival airport. Airports come from the
 * navigation arguments, from codes saved in shared preferences, or from a search dialog, and each
 * choice runs updateSchedules. That method either shows a cached list or requests the route and
 * loads the returned HTML into the WebView, which is given this fragment as its
 * JSInterfaceEventHandler. Segments delivered through scheduleInfoUpdate are sorted, stripped of
 * past departures, handed to the adapter and cached by route. The binding exists only from
 * onCreateView to onDestroyView, and a connectivity subscription runs from onResume to onStop.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.adapters.ScheduleAdapter
import aero.maldivian.app.api.ContentMemoryCache
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.api.models.Airport
import aero.maldivian.app.api.models.JSInterfaceEventHandler
import aero.maldivian.app.api.models.Q2Error
import aero.maldivian.app.api.models.Q2ScheduleSegment
import aero.maldivian.app.api.searchFlightSchedule
import aero.maldivian.app.databinding.FragmentScheduleOuterBinding
import aero.maldivian.app.fragments.fragmentdialogs.FragmentGenericItemSearch
import aero.maldivian.app.fragments.fragmentdialogs.FragmentGenericItemSearchArgs
import aero.maldivian.app.utils.ItemOffsetDecoration
import aero.maldivian.app.utils.coerceToDate
import aero.maldivian.app.utils.enableStuff
import aero.maldivian.app.utils.withColor

import android.annotation.SuppressLint
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

class FragmentSchedule : Fragment(), JSInterfaceEventHandler {
    /**
     * Change these only through the setters below, so the text field, the saved code and the
     * request stay in step.
     */
    private var airportArrival: Airport? = null
    private var airportDeparture: Airport? = null

    /**
     * The schedule call in flight. Each new route choice disposes it, and so does onDestroyView.
     */
    private var request: Disposable? = null
    private var connectivityObserver: Disposable? = null
    private var _binding: FragmentScheduleOuterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any late callback that touches
     * views must be disposed first.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated. The connectivity callback uses it, which is fine because onResume
     * comes after onViewCreated.
     */
    private lateinit var flightAdapter: ScheduleAdapter

    /**
     * A null value also clears the saved code, because putString with null removes the key.
     */
    private fun setAirportDeparture(value: Airport?) {
        airportDeparture = value
        binding.departureAirport.setText(value?.airport_city)
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("last_airport_code_dep", value?.airport_code)
        }
        updateSchedules()
    }

    private fun setAirportArrival(value: Airport?) {
        airportArrival = value
        binding.arrivalAirport.setText(value?.airport_city)
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("last_airport_code_arr", value?.airport_code)
        }
        updateSchedules()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScheduleOuterBinding.inflate(inflater, container, false)

        binding.toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A reply still on its way would otherwise reach the cleared binding.
        request?.dispose()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A resume without a stop leaves the earlier subscription running, so it is ended here.
        connectivityObserver?.dispose()
        // Work is subscribed on the io scheduler, but results are observed on the main thread
        // because the callback touches views. Only a loss of connection is handled, so a restored
        // connection does not fetch again.
        connectivityObserver = ReactiveNetwork.observeNetworkConnectivity(requireContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ connectivity ->
                    if (!connectivity.available()) {
                        Snackbar.make(binding.recyclerView1, R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE)
                                .withColor(R.color.error_background).show()
                        binding.progressOverlay.visibility = View.GONE
                        binding.placeholder.root.visibility = View.VISIBLE
                        flightAdapter.clearAll()
                    }
                }, { e ->
                    e.printStackTrace()
                })
    }

    override fun onStop() {
        super.onStop()
        connectivityObserver?.dispose()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is passed as the handler, so the interface methods below can act on
        // this view.
        binding.webView.enableStuff(this)
        flightAdapter = ScheduleAdapter()

        binding.recyclerView1.apply {
            // A span count of 1 gives a single vertical column.
            layoutManager = GridLayoutManager(requireContext(),
                    1,
                    GridLayoutManager.VERTICAL,
                    false)
            addItemDecoration(
                    ItemOffsetDecoration(requireContext(), R.dimen.content_item_offset_minor)
            )
            adapter = flightAdapter
        }

        binding.airportSelectorDeparture.setOnClickListener {
            showSearchWidget { item ->
                setAirportDeparture(item as? Airport)
                true
            }
        }

        binding.airportSelectorArrival.setOnClickListener {
            // The dialog is limited to the departure's comma-separated airport_pairs, so "A,B"
            // becomes ["A","B"]. With no departure chosen, the prefilter is null.
            showSearchWidget(prefilter = airportDeparture?.airport_pairs?.split(",")) { item ->
                setAirportArrival(item as? Airport)
                true
            }
        }

        // Each setter calls updateSchedules, so the first call only shows the placeholder and the
        // second, once both airports are known, starts the request. Without airports in the
        // arguments, the last ones chosen here are taken.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // With no arguments bundle, neither setter runs, so nothing is restored.
        arguments?.let {
            // A saved code is turned back into an Airport through ContentRepo.db, and the setter
            // then writes the same code back.
            setAirportDeparture(FragmentScheduleArgs.fromBundle(it).fromAirport ?: prefs.getString("last_airport_code_dep", null)?.let(ContentRepo.db::getAirport))
            setAirportArrival(FragmentScheduleArgs.fromBundle(it).toAirport ?: prefs.getString("last_airport_code_arr", null)?.let(ContentRepo.db::getAirport))
        }
    }

    /**
     * For departure "A" and arrival "B" the key is "SCHEDULE_A_B". A missing airport puts the text
     * "null" in its place.
     */
    private fun currentCacheKey() = "SCHEDULE_${airportDeparture?.airport_code}_${airportArrival?.airport_code}"

    @SuppressLint("SetTextI18n")
    private fun updateSchedule(data: List<Q2ScheduleSegment>?) {
        binding.webView.visibility = View.GONE
        data?.let {
            val items = data
                    // Sort list by beginDate, items without a valid date come first, then the others
                    .sortedBy { segment -> segment.beginDate.coerceToDate(JS_DATEFORMAT) }
                    // Drop everything that begins before now
                    .filter {
                        // An undated segment gives null, which is not true, so it is kept. For
                        // example, one dated yesterday is dropped and one dated tomorrow stays.
                        it.beginDate.coerceToDate(JS_DATEFORMAT)?.before(Calendar.getInstance().time) != true
                    }
            flightAdapter.addItems(items)
            binding.progressOverlay.visibility = View.GONE
        }
    }

    override fun scheduleInfoUpdate(data: ArrayList<Q2ScheduleSegment>?) {
        updateSchedule(data)
        // Cache data
        if (data != null) {
            // The raw list is cached. Sorting and filtering are redone on each cache hit, so
            // segments that have since begun are dropped then.
            ContentMemoryCache.put(currentCacheKey(), data)
        }
    }

    override fun generalError(error: Q2Error) {
        Snackbar.make(binding.recyclerView1, error.error, Snackbar.LENGTH_LONG)
                .withColor(R.color.error_background).show()
    }

    override fun proofOfWork() {
        // updateSchedule hides the WebView again once data arrives.
        binding.webView.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun updateSchedules() {
        // Disposing first stops the answer for an earlier route from loading after a newer choice.
        request?.dispose()
        if (airportDeparture != null && airportArrival != null) {
            binding.placeholder.root.visibility = View.GONE
            // A route asked for within the cache's expiry is shown from the cache.
            ContentMemoryCache.get<List<Q2ScheduleSegment>>(currentCacheKey())?.let { return updateSchedule(it) }
            request = searchFlightSchedule(
                    airportDeparture!!.airport_code,
                    airportArrival!!.airport_code
            ).doOnSubscribe {
                // This runs on the thread where subscribe is called, before observeOn takes
                // effect.
                binding.progressOverlay.visibility = View.VISIBLE
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { response ->
                        if (response.isSuccessful) {
                            // The request URL serves as the base so that relative references in
                            // the page resolve against it. A missing body loads an empty page. The
                            // overlay stays up until updateSchedule hides it.
                            binding.webView.loadDataWithBaseURL(
                                    response.raw().request().url().toString(),
                                    response.body()?.string() ?: "",
                                    "text/html",
                                    "UTF-8",
                                    null
                            )
                        } else {
                            // The error body is read as HTML and reduced to plain text, with list
                            // items and paragraphs split by line breaks. When there is no body,
                            // the fixed message is used instead.
                            generalError(Q2Error(
                                    HtmlCompat
                                            .fromHtml(
                                                    response.errorBody()?.string()
                                                            ?: "Unable to perform this action at this time. Please try again later!",
                                                    HtmlCompat.FROM_HTML_MODE_COMPACT or
                                                            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                                                            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                            )
                                            .toString().trim()
                            ))
                            binding.progressOverlay.visibility = View.GONE
                            binding.placeholder.root.visibility = View.VISIBLE
                        }
                    },
                    { e ->
                        e.printStackTrace()
                        // A failed call shows no snackbar; it only hides the overlay and shows the
                        // placeholder again.
                        binding.progressOverlay.visibility = View.GONE
                        binding.placeholder.root.visibility = View.VISIBLE
                    }
            )
        } else {
            // Any earlier request has already been disposed above, so only the placeholder is
            // left.
            binding.placeholder.root.visibility = View.VISIBLE
        }
    }

    private fun showSearchWidget(
            type: String = "airport",
            prefilter: List<String>? = null,
            clickListener: (Any) -> Boolean
    ) {
        // The listener is set on the instance itself rather than put in the bundle. The hosting
        // context must be an AppCompatActivity, or the cast throws. The dialog's tag is the type.
        FragmentGenericItemSearch().also {
            it.arguments = FragmentGenericItemSearchArgs(
                    type = type,
                    prefilter = prefilter?.toTypedArray()
            ).toBundle()
            it.onItemSelectedListener = clickListener
            it.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    type
            )
        }
    }
}
