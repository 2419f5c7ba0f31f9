package aero.maldivian.app.api

import aero.maldivian.app.BuildConfig
import aero.maldivian.app.api.models.BookingData
import aero.maldivian.app.utils.toFormattedString

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Pattern of the dates that the booking engine's pages report, such as a segment's beginDate.
 */
const val JS_DATEFORMAT = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * The booking engine's pages. Its base URL is the system property API_DXAPI, which defaults to
 * BuildConfig.API_DXAPI. Each page talks back through the Q2MobileInterface bridge.
 */
internal interface BookingEngine {
    @GET("pnr")
    fun searchPNR(@Query("lastName") name: String, @Query("locator") locator: String): Observable<Response<ResponseBody>>

    @GET("checkin")
    fun checkinPNR(@Query("lastName") name: String, @Query("locator") locator: String): Observable<Response<ResponseBody>>

    @GET("booking")
    fun createBooking(@QueryMap request: Map<String, String>): Observable<Response<ResponseBody>>

    @GET("schedule")
    fun searchFlightSchedule(@Query("from") from: String, @Query("to") to: String): Observable<Response<ResponseBody>>

    @GET("status")
    fun searchFlightStatus(@Query("date") date: String, @Query("flight") flightNo: String): Observable<Response<ResponseBody>>

    @GET("airports")
    fun searchAirportPairs(): Observable<Response<ResponseBody>>
}

private val engine: BookingEngine by lazy {
    retrofit(System.getProperty("API_DXAPI", BuildConfig.API_DXAPI)).create(BookingEngine::class.java)
}

// Pages are loaded into WebViews, so their responses arrive on the main thread.
fun searchPNR(name: String, locator: String) =
    engine.searchPNR(name, locator).observeOn(AndroidSchedulers.mainThread())

fun checkinPNR(name: String, locator: String) =
    engine.checkinPNR(name, locator).observeOn(AndroidSchedulers.mainThread())

/**
 * Sends the search with the keys that BookingData.explodeList reads back; dates are "yyyy-MM-dd",
 * and a one-way search sends no return date.
 */
fun createBooking(data: BookingData): Observable<Response<ResponseBody>> = engine.createBooking(
    mapOf(
        "tid" to if (data.isReturnEnabled) "SB" else "OW",
        "seldcity1" to data.fromAirport?.airport_code,
        "selacity1" to data.toAirport?.airport_code,
        "selddate1" to data.departureDate?.toFormattedString("yyyy-MM-dd"),
        "seladate1" to data.returnDate?.takeIf { data.isReturnEnabled }?.toFormattedString("yyyy-MM-dd"),
        "selnationality" to data.nationality?.first,
        "seladults" to data.passengers?.adult?.toString(),
        "selchildren" to data.passengers?.child?.toString(),
        "selinfants" to data.passengers?.infant?.toString()
    ).filterValues { it != null }.mapValues { it.value!! }
).observeOn(AndroidSchedulers.mainThread())

fun searchFlightSchedule(from: String, to: String) =
    engine.searchFlightSchedule(from, to).observeOn(AndroidSchedulers.mainThread())

fun searchFlightStatus(date: String, flightNo: String) =
    engine.searchFlightStatus(date, flightNo).observeOn(AndroidSchedulers.mainThread())

fun searchAirportPairs() = engine.searchAirportPairs()
