/*
 * Flight status with location and time, defaulting to "Scheduled" and empty strings.
 */
package aero.maldivian.app.api.models

data class Q2FlightStatus (
    val flightStatus: String = "Scheduled",
    val flightLocation: String = "",
    val statusTime: String = ""
)
