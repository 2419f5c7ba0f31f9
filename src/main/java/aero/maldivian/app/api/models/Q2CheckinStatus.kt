/*
 * Check-in status of one flight segment, with its airline, flight number, end cities and first
 * passenger, kept intact by @Keep.
 */
package aero.maldivian.app.api.models

import androidx.annotation.Keep

@Keep
data class Q2CheckinStatus (
    val airlineCode: String,
    val flightNumber: String,
    val beginCityCode: String,
    val endCityCode: String,
    val flightStatus: String,
    val firstPaxCheckInStatus: String
)
