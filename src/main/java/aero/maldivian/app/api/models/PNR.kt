/*
 * PNR merges one reservation record (Q2ResInfo) and one of its schedule segments
 * (Q2ScheduleSegment) into a single flat Parcelable value, and can split it back into those two
 * parts. Check-in timing is derived from beginDate, parsed with JS_DATEFORMAT, minus minute
 * offsets read from preferences. The OPEN or CLOSE infix and a domestic or international suffix
 * pick the preference key. Parcel writes and the private Parcel constructor must keep the same
 * field order.
 */
package aero.maldivian.app.api.models

import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.api.PreferenceUtils
import aero.maldivian.app.utils.coerceToDate

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import android.util.Log

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The generated equals compares every field, so two copies of the same booking differ once any
 * mutable var such as isCheckedIn changes.
 */
data class PNR(val uniqueID: String,
               val airlineCode: String = "",
               val flightNumber: String = "",
               val beginDate: String = "",
               val beginDateGMT: String = "",
               val beginCityCode: String = "",
               val beginCityName: String = "",
               val endDate: String = "",
               val endDayIndicator: Int = 0,
               val endDateGMT: String = "",
               val endCityCode: String = "",
               val endCityName: String = "",
               val isFlown: Boolean = false,
               val nbrOfStops: Int = 0,
               val flightTime: Float = 0.0f,
               val aircraftCode: String = "",
               val statusCode: String = "",
               val isWaitlisted: Boolean = false,
               val isDeleted: Boolean = false,
               var hasBeenCancelled: Boolean = false,
               var isRefunded: Boolean = false,
               var primeName: String = "",
               var locator: String = "",
               var modificationDate: String = "",
               val adultCount: Int = 0,
               val childCount: Int = 0,
               val infantCount: Int = 0,
               var isCheckedIn: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Android finds this static CREATOR field by reflection to rebuild a PNR from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<PNR> = object: Parcelable.Creator<PNR> {
            override fun createFromParcel(source: Parcel) = PNR(source)
            override fun newArray(size: Int) = arrayOfNulls<PNR>(size)
        }

        /**
         * Arguments are positional, so their order must follow the primary constructor; for
         * example, locator "ABC123" with begin city "MLE" gives uniqueID "ABC123/MLE".
         */
        fun composeFrom(res: Q2ResInfo, seg: Q2ScheduleSegment) =
                PNR(res.locator + "/" + seg.beginCityCode,
                        seg.airlineCode, seg.flightNumber,
                        seg.beginDate, seg.beginDateGMT,
                        seg.beginCityCode, seg.beginCityName,
                        seg.endDate, seg.endDayIndicator, seg.endDateGMT,
                        seg.endCityCode, seg.endCityName,
                        seg.isFlown, seg.nbrOfStops,
                        seg.flightTime, seg.aircraftCode,
                        seg.statusCode, seg.isWaitlisted,
                        seg.isDeleted,
                        res.hasBeenCancelled, res.isRefunded,
                        res.primeName, res.locator, res.modificationDate,
                        res.adultCount, res.childCount, res.infantCount,
                        seg.isCheckedIn
                        )
    }

    /**
     * Infants are counted as passengers here, so a booking of 2 adults and 1 infant gives 3.
     */
    val passengerCount: Int get() = adultCount + childCount + infantCount

    /**
     * Only these five reservation fields are carried back; the passenger counts are not passed.
     */
    fun decomposeResInfo(): Q2ResInfo
            = Q2ResInfo(hasBeenCancelled = hasBeenCancelled, isRefunded = isRefunded,
                primeName = primeName, locator = locator, modificationDate = modificationDate)

    /**
     * This is evaluated once at construction from the two city codes, so it is fixed for the life
     * of the object.
     */
    private val pref_postfix = if (Airport.isSectorDomestic(beginCityCode, endCityCode)) "DOM" else "INT"

    /**
     * The key takes the form "CHECKIN_OPEN_DOM" or "CHECKIN_CLOSE_INT". A missing preference falls
     * back to "0", which puts the time at departure itself. A beginDate that can't be parsed is
     * treated as epoch millisecond 0. For a 10:00 departure and a stored value of 1440, the result
     * is 10:00 on the day before.
     */
    private fun checkinWindowTime(infix: String): Date {
        // toLong throws NumberFormatException if the stored preference is not a whole number.
        val deductMinutes =
                PreferenceUtils.getPreference("CHECKIN_" + infix + "_$pref_postfix", "0").toLong()
        val ectime =
                (beginDate.coerceToDate(JS_DATEFORMAT)?.time ?: 0L) -
                TimeUnit.MINUTES.toMillis(deductMinutes)
        Log.d("checkin", "" + infix + " at " + ectime + ", deducted " + deductMinutes)
        return Date(ectime)
    }

    /**
     * Both bounds are exclusive and recomputed on each call, so the result can change between
     * calls.
     */
    fun checkinAvailableNow(): Boolean {
        val now = Calendar.getInstance().time
        return now.after(checkinWindowTime("OPEN")) &&
                now.before(checkinWindowTime("CLOSE"))
    }

    fun checkinOpen(): Boolean {
            val depart = beginDate.coerceToDate(JS_DATEFORMAT)
            val now = Calendar.getInstance().time
            // The window ends at departure here, not at the CLOSE preference; a departure that
            // can't be read leaves it closed.
            return now.after(checkinWindowTime("OPEN")) &&
                    depart != null && now.before(depart)
        }

    /**
     * The text is relative to the current time and locale, for example "in 2 hours" or "3 hours
     * ago" once the close time has passed.
     */
    fun checkinAvailableTimelimit(): String {
        val ts = DateUtils.getRelativeTimeSpanString(checkinWindowTime("CLOSE").time)
        val tl = ts.toString()
        Log.d("CHECKIN", tl)
        return tl
    }

    val isCheckinComplete: Boolean get() = isCheckedIn

    /**
     * Positional arguments here must match the Q2ScheduleSegment constructor order.
     */
    fun decomposeSegment(): Q2ScheduleSegment = Q2ScheduleSegment(airlineCode, flightNumber,
            beginDate, beginDateGMT, beginCityCode, beginCityName,
            endDate, endDayIndicator, endDateGMT, endCityCode, endCityName,
            isFlown, nbrOfStops, flightTime, aircraftCode, statusCode,
            isWaitlisted, isDeleted,
            isCheckedIn
        )

    /**
     * This is a lighter identity test than equals, comparing only uniqueID and modificationDate; a
     * null argument gives false.
     */
    fun contentEquals(other: PNR?): Boolean = if (other == null) false else (other.uniqueID == this.uniqueID && other.modificationDate == this.modificationDate)

    /* Parcelable interface */
    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    /**
     * Booleans are written as the ints 1 or 0. Adding, removing or reordering a write requires the
     * same change in the private constructor below.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueID)

        dest.writeString(airlineCode)
        dest.writeString(flightNumber)
        dest.writeString(beginDate)
        dest.writeString(beginDateGMT)
        dest.writeString(beginCityCode)
        dest.writeString(beginCityName)
        dest.writeString(endDate)
        dest.writeInt(endDayIndicator)
        dest.writeString(endDateGMT)
        dest.writeString(endCityCode)
        dest.writeString(endCityName)
        dest.writeInt(if (isFlown) 1 else 0)
        dest.writeInt(nbrOfStops)
        dest.writeFloat(flightTime)
        dest.writeString(aircraftCode)
        dest.writeString(statusCode)
        dest.writeInt(if (isWaitlisted) 1 else 0)
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeInt(if (hasBeenCancelled) 1 else 0)
        dest.writeInt(if (isRefunded) 1 else 0)
        dest.writeString(primeName)
        dest.writeString(locator)
        dest.writeString(modificationDate)
        dest.writeInt(adultCount)
        dest.writeInt(childCount)
        dest.writeInt(infantCount)
        dest.writeInt(if (isCheckedIn) 1 else 0)
    }

    /**
     * Reads follow the exact write order in writeToParcel. The !! throws NullPointerException if a
     * string slot holds null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readInt() != 0, parcel.readInt(), parcel.readFloat(), parcel.readString()!!,
            parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
}
