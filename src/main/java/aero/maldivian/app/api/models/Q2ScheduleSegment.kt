/*
 * A flight leg made Parcelable. writeToParcel flattens its fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order into the primary constructor. The
 * companion CREATOR hands Android that Creator when it unpacks a segment.
 */
package aero.maldivian.app.api.models

import android.os.Parcel
import android.os.Parcelable

data class Q2ScheduleSegment(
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
    val isCheckedIn: Boolean = false
) : Parcelable {

    /**
     * Joins four fields with no separator. For example, airlineCode "Q2", flightNumber "123",
     * beginCityCode "MLE" and beginDate "D" give "Q2123MLED".
     */
    val uniqueFlightLocator: String
        get() {
            return "$airlineCode$flightNumber$beginCityCode$beginDate"
        }

    /**
     * Returns 0 because only strings and primitives are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nineteen values and ignores flags. Parcel keeps no field names, so any change in
     * order here must also be made in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(airlineCode)
        parcel.writeString(flightNumber)
        parcel.writeString(beginDate)
        parcel.writeString(beginDateGMT)
        parcel.writeString(beginCityCode)
        parcel.writeString(beginCityName)
        parcel.writeString(endDate)
        parcel.writeInt(endDayIndicator)
        parcel.writeString(endDateGMT)
        parcel.writeString(endCityCode)
        parcel.writeString(endCityName)
        // Booleans are stored as 1 or 0, and the reader takes any nonzero value as true.
        parcel.writeInt(if (isFlown) 1 else 0)
        parcel.writeInt(nbrOfStops)
        parcel.writeFloat(flightTime)
        parcel.writeString(aircraftCode)
        parcel.writeString(statusCode)
        parcel.writeInt(if (isWaitlisted) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isCheckedIn) 1 else 0)
    }

    class Creator : Parcelable.Creator<Q2ScheduleSegment> {
        override fun createFromParcel(parcel: Parcel): Q2ScheduleSegment {
            // Reads by position, in writeToParcel's order. The !! holds because every String field
            // is non-null when it is written.
            return Q2ScheduleSegment(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Gives Parcel an array of nulls of the requested size to fill.
         */
        override fun newArray(size: Int): Array<Q2ScheduleSegment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Q2ScheduleSegment> = Creator()
    }
}
