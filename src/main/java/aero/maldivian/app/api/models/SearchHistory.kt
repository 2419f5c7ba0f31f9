/*
 * Pairs a BookingData body with an integer id defaulting to 0.
 */
package aero.maldivian.app.api.models

data class SearchHistory(val id: Int = 0, val body: BookingData)
