package aero.maldivian.app.api

import android.util.Log

import java.util.Calendar
import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.Response

/*
This interceptor makes the timeInMillis function return a value corrected to the server's time in the GMT timezone,
even if the local clock is off.
It does this by timing a request and its response and calculating the drift between
the local time and the server time based on the header date that the server sets.
 */
object TimeshiftInterceptor : Interceptor {
    /**
     * Shared by every request; each response with a Date header overwrites it, and it stays 0
     * until one arrives.
     */
    @Volatile
    private var time_drift : Long = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request_time = Calendar.getInstance().timeInMillis
        val response = chain.proceed(chain.request())
        val response_time = Calendar.getInstance().timeInMillis

        // A missing or unparsable Date header leaves the previous drift in place.
        response.headers()?.getDate("date")?.let { server_datetime ->
            val latency = (response_time - request_time) / 2;
            val drift = (response_time - server_datetime.time) - latency
            Log.d("CONTENT_CACHE", "Adjusting time drift based on server timestamp, latency = ${latency} by drift = ${drift}ms")
            time_drift = drift
        }

        return response
    }

    fun timeInMillis() : Long {
        // Subtracting the drift shifts the local clock onto the server's.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis - time_drift
    }
}
