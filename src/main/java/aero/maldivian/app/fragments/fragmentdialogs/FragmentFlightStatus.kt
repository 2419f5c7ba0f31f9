/*
 * Shows one flight segment received as a navigation argument and fetches its live status. When the
 * view is created, the static fields are filled from the segment, and the status page is requested
 * for the departure date and flight number. A successful HTML body is loaded into a hidden web
 * view, and failures are written to the status text through generalError. The fragment passes
 * itself to the web view setup as its event handler, so flightStatusInfoUpdate, generalError and
 * proofOfWork update the status text or reveal the web view. A connectivity observer lives from
 * onResume to onStop, and the binding lives from onCreateView to onDestroyView.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.api.models.JSInterfaceEventHandler
import aero.maldivian.app.api.models.Q2Error
import aero.maldivian.app.api.models.Q2FlightStatus
import aero.maldivian.app.api.models.Q2ScheduleSegment
import aero.maldivian.app.api.searchFlightStatus
import aero.maldivian.app.databinding.FragmentFlightStatusBinding
import aero.maldivian.app.utils.coerceToDate
import aero.maldivian.app.utils.enableStuff
import aero.maldivian.app.utils.toFormattedString
import aero.maldivian.app.utils.withColor

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

import retrofit2.Response

class FragmentFlightStatus : BaseDialogFragment(), JSInterfaceEventHandler {

    override fun getTitle() = getString(R.string.flight_status)

    private var _binding: FragmentFlightStatusBinding? = null
    /**
     * Non-null access to the binding, which throws if read before onCreateView or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Replaced on every resume and disposed in onStop.
     */
    private var connectivityObserver: Disposable? = null
    /**
     * Holds the pending status call so that onDestroyView can dispose it.
     */
    private var request: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // A status still on its way would otherwise reach the cleared binding.
        request?.dispose()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentFlightStatusBinding.inflate(inflater, container, false)
        binding.navtoolbar.toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fromBundle throws IllegalArgumentException when the flight argument is missing or null,
        // so flightData is never null here.
        val flightData = FragmentFlightStatusArgs.fromBundle(requireArguments()).flight
        // The fragment is handed over as the event handler before any status page is loaded into
        // the web view.
        binding.webView.enableStuff(this)
        // setFlightInfo hides the web view, and it stays hidden until proofOfWork is called.
        setFlightInfo(flightData)

        // Reformats the departure date into yyyy-MM-dd for the status query. If the date cannot be
        // parsed, an empty string is sent instead.
        val date = flightData.beginDate.coerceToDate(JS_DATEFORMAT)?.toFormattedString("yyyy-MM-dd") ?: ""
        updateFlightStatus(date, flightData.flightNumber)
    }

    override fun flightStatusInfoUpdate(data: ArrayList<Q2FlightStatus>?) {
        // Only the first status in the list is shown, and a null list leaves the screen unchanged.
        data?.first()?.let {
            binding.textStatus.text = it.flightStatus
            // Only the HH:mm part of the time is kept, so 2024-05-01 14:05 shows as Updated:
            // 14:05. A null parse result shows as Updated: null, and an exception is only logged.
            try {
                binding.textStatusTime.text =
                    "Updated: ${
                        it.statusTime
                            .coerceToDate("yyyy-MM-dd HH:mm")
                            ?.toFormattedString("HH:mm")
                    }"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun generalError(error: Q2Error) {
        // Replaces the Loading... text set when the request starts.
        binding.textStatus?.text = error.error
    }

    override fun proofOfWork() {
        // Reveals the web view that setFlightInfo hid.
        binding.webView.isVisible = true
    }

    override fun onResume() {
        super.onResume()

        // Subscribed in onResume and disposed in onStop, or here when no stop came between two
        // resumes. Network checks run on the io scheduler, and the UI is updated on the main thread.
        connectivityObserver?.dispose()
        connectivityObserver =
            ReactiveNetwork.observeNetworkConnectivity(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { connectivity: Connectivity ->
                        if (!connectivity.available()) {
                            Snackbar
                                .make(binding.parentContainer, R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE)
                                .withColor(R.color.error_background)
                                .show()
                        }
                    },
                    { throwable: Throwable ->
                        throwable.printStackTrace()
                    }
                )
    }

    override fun onStop() {
        super.onStop()
        connectivityObserver?.dispose()
    }

    /**
     * Fills every static field from the segment and hides the web view. It does not touch the
     * status text.
     */
    fun setFlightInfo(item: Q2ScheduleSegment) {
        binding.webView?.isVisible = false

        val departure = item.beginDate.coerceToDate(JS_DATEFORMAT)
        val arrival = item.endDate.coerceToDate(JS_DATEFORMAT)

        binding.textTitleFrm.text = item.beginCityCode
        binding.textTitleFrmDetail.text = item.beginCityName
        binding.timeDeparture.text = departure?.toFormattedString("HH:mm")

        binding.textTitleDest.text = item.endCityCode
        binding.textTitleDestDetail.text = item.endCityName
        binding.timeArrival.text = SpannedString(SpannableStringBuilder().also { builder ->
            builder.append(arrival?.toFormattedString("HH:mm"))

            // An arrival on a later day gets a superscript suffix: 01:20 with endDayIndicator 2
            // becomes 01:20+2.
            if (item.endDayIndicator > 0) {
                val start = builder.length
                builder.append("+${item.endDayIndicator}")
                builder.setSpan(SuperscriptSpan(), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        })

        // flightTime is in milliseconds
        binding.textFlightTime.text = SpannedString(SpannableStringBuilder().also { builder ->
            val milliseconds = item.flightTime.toLong()
            // Example: 9,000,000 ms gives 2 hours and 150 % 60 = 30 minutes, which shows as " 2h
            // 30m" with a leading space. Zero parts are left out, so a time under one minute gives
            // empty text.
            val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1)

            if (hours > 0) builder.append(" ${hours}h")
            if (minutes > 0) builder.append(" ${minutes}m")
        })

        binding.textHops.text = SpannedString(SpannableStringBuilder().also { builder ->
            if (item.flightTime > 0) {
                if (item.nbrOfStops == 0) {
                    builder.append("Direct")
                } else {
                    builder.append("${item.nbrOfStops} Stop")
                    if (item.nbrOfStops > 1) {
                        builder.append("s")
                    }
                }
            } else {
                builder.append("")
            }
        })

        binding.textFlightNo.text = "${item.airlineCode} ${item.flightNumber}"
        binding.textEquipment.text = item.aircraftCode
    }

    private fun updateFlightStatus(date: String, flightNo: String) {
        // Kept in request so onDestroyView can dispose the call before the binding is cleared.
        request = searchFlightStatus(date, flightNo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    binding.textStatus?.text = "Loading..."
                }
                .subscribe(
                    { resp: Response<ResponseBody> ->
                        if (resp.isSuccessful) {
                            val data = resp.body()?.string() ?: ""
                            // Using the request URL as the base URL lets relative links in the
                            // page resolve against the status endpoint.
                            binding.webView?.loadDataWithBaseURL(resp.raw().request().url().toString(), data, "text/html", "UTF-8", null)

                        } else {
                            val data = resp.errorBody()?.string() ?: "Unable to perform this action at this time. Please try again later!"
                            // An error body may be HTML, so it is turned into plain text and
                            // trimmed before it is shown.
                            val error = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            generalError(Q2Error(error.toString().trim()))
                        }
                    },
                    { throwable: Throwable ->
                        throwable.printStackTrace()
                        // Any failure to get a response, not only a lost connection, shows this
                        // message.
                        generalError(Q2Error("Error!\nNo Connection"))
                    }
                )
    }
}
