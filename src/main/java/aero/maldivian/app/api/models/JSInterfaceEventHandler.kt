/*
 * Turns messages posted by a web page into native callbacks. postMessage is exposed to JavaScript
 * and parses each message with Gson into a Q2MobileEvent envelope. It then posts a main-thread
 * task that switches on the envelope's action and calls one of the handler methods, decoding the
 * data field into that handler's type. Every handler has an empty default body, so implementers
 * override only the events they care about. A message that fails to parse is reported through
 * generalError, while an exception inside a handler is only printed.
 */
package aero.maldivian.app.api.models

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

interface JSInterfaceEventHandler {
    fun paxInfoUpdate(data: ArrayList<Q2Pax>?) {}
    /**
     * postMessage passes only the callback id, so jsmethod always takes its default here; the same
     * applies to paxInfoRequest.
     */
    fun docsInfoRequest(callbackId: String, jsmethod: String = "setDocsInfo") {}
    fun paxInfoRequest(callbackId: String, jsmethod: String = "setPaxInfo") {}
    fun flightStatusInfoUpdate(data: ArrayList<Q2FlightStatus>?) {}
    fun scheduleInfoUpdate(data: ArrayList<Q2ScheduleSegment>?) {}
    fun resInfoUpdate(data: Q2ResInfo?) {}
    fun proofOfWork() {}
    fun pushExternalLink(data: Q2ExternalLink) {}
    fun checkedIn() {}
    fun checkinStatus(data: ArrayList<Q2CheckinStatus>?) {}
    fun generalError(error: Q2Error) {}
    fun checkinCancelled() {}
    fun checkinComplete() {}

    /**
     * The WebView calls this method on a background thread rather than the UI thread, so the
     * parsed event is handed over to the main looper before any handler runs.
     */
    @JavascriptInterface
    fun postMessage(message: String?) {
        Log.d("JS_CALLBACK", message)
        try {
            // Malformed JSON throws here, which skips dispatch entirely and falls through to the
            // outer catch.
            val dataSet = Gson().fromJson(message, Q2MobileEvent::class.java)

            // Runs every handler on the main thread, so overrides may touch views directly.
            Handler(Looper.getMainLooper()).post {
                try {
                    // The action strings do not always match the method names in case
                    // (checkInComplete calls checkinComplete). An action with no matching branch
                    // is silently ignored.
                    when(dataSet.action) {
                        "docsInfoRequest" -> docsInfoRequest(dataSet.callBackObjectId)
                        "paxInfoRequest" -> paxInfoRequest(dataSet.callBackObjectId)
                        "checkInComplete" -> checkinComplete()
                        "checkedIn" -> checkedIn()
                        "scheduleInfoUpdate" -> scheduleInfoUpdate(
                            Gson().fromJson("${dataSet.data}", object : TypeToken<ArrayList<Q2ScheduleSegment>>() {}.type)
                        )
                        "navigateExternalLink" -> pushExternalLink(
                            Gson().fromJson("${dataSet.data}", object : TypeToken<Q2ExternalLink>() {}.type)
                        )
                        "flightStatusInfoUpdate" -> flightStatusInfoUpdate(
                            Gson().fromJson("${dataSet.data}", object : TypeToken<ArrayList<Q2FlightStatus>>() {}.type)
                        )
                        "checkInCancelled" -> checkinCancelled()
                        "generalError" -> generalError(
                            Gson().fromJson("${dataSet.data}", object : TypeToken<Q2Error>() {}.type)
                        )
                        "paxInfoUpdate" -> paxInfoUpdate(
                            Gson().fromJson("${dataSet.data}", object : TypeToken<ArrayList<Q2Pax>>() {}.type)
                        )
                        "resInfoUpdate" -> resInfoUpdate(
                            Gson().fromJson("${dataSet.data}", object : TypeToken<Q2ResInfo>() {}.type)
                        )
                        "checkInStatus" -> checkinStatus(
                            Gson().fromJson("${dataSet.data}", object : TypeToken<ArrayList<Q2CheckinStatus>>() {}.type)
                        )
                    }
                } catch (ex: Exception) {
                    // A decoding or handler failure stops only this one event, and no generalError
                    // is raised for it.
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The error callback is also posted to the main thread, keeping every handler on one
            // thread.
            Handler(Looper.getMainLooper()).post {
                try {
                    generalError(Q2Error("Unknown Error! Please try later"))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
