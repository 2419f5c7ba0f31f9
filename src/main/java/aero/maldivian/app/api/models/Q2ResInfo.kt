/*
 * Reservation record with cancel and refund flags, passenger counts and an itinarary of
 * Q2ScheduleSegment; every field defaults to false, zero or empty.
 */
package aero.maldivian.app.api.models

data class Q2ResInfo(
    val hasBeenCancelled: Boolean = false,
    val isRefunded: Boolean = false,
    val primeName: String = "",
    val locator: String = "",
    val modificationDate: String = "",
    val adultCount: Int = 0,
    val childCount: Int = 0,
    val infantCount: Int = 0,
    val itinarary: ArrayList<Q2ScheduleSegment> = arrayListOf()
) {
}
