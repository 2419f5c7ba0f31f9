/*
 * Holds mutable adult, child and infant counts that can be passed through parcels. toString turns
 * them into a short display label.
 */
package aero.maldivian.app.api.models

import android.os.Parcel
import android.os.Parcelable

data class PassengerCount(
    var adult: Int = 0,
    var child: Int = 0,
    var infant: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * A single nonzero type is named, for example (2,0,0) gives "2 Adult". Two or more nonzero
     * types collapse to the total, so (1,1,0) gives "2 Passengers", and all zeros gives an empty
     * string.
     */
    override fun toString(): String {
        val arrayList: ArrayList<String> = arrayListOf()

        if (adult > 0) arrayList.add("$adult Adult")
        if (child > 0) arrayList.add("$child Children")
        if (infant > 0) arrayList.add("$infant Infant")

        if (arrayList.size > 1) {
            arrayList.clear()
            arrayList.add("${total()} Passengers")
        }

        // At most one entry remains at this point, so the empty separator never glues two labels
        // together.
        return arrayList.joinToString("")
    }

    fun total() = adult + child + infant

    /**
     * Writes adult, child, infant in the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adult)
        parcel.writeInt(child)
        parcel.writeInt(infant)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassengerCount> {
        override fun createFromParcel(parcel: Parcel): PassengerCount {
            return PassengerCount(parcel)
        }

        override fun newArray(size: Int): Array<PassengerCount?> {
            return arrayOfNulls(size)
        }
    }
}
