/*
 * Holds the fields of a flight search or check-in request and carries them between Android
 * components as a Parcelable. writeToParcel and createFromParcel must handle the fields in the
 * same order, and each nullable nested object is preceded by a 0/1 int flag. explodeList fills the
 * typed fields from the raw key/value pairs in asList. It looks up airports through
 * ContentRepo.db, parses dates with a fixed pattern and turns passenger counts into ints.
 */
package aero.maldivian.app.api.models

import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.utils.coerceToDate

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.Date

data class BookingData(
    var isReturnEnabled: Boolean = false,
    var fromAirport: Airport? = null,
    var toAirport: Airport? = null,
    var departureDate: Date? = null,
    var returnDate: Date? = null,
    var nationality: Pair<String, String>? = null,
    var passengers: PassengerCount? = null,
    var locator: String? = null,
    var name: String? = null,

    val asList: List<Pair<String, String>>? = null,

    var isFlightSearchRequest: Boolean = false,
    var isCheckinRequest: Boolean = false
) : Parcelable {
    /**
     * Rebuilds a BookingData by reading values in exactly the order writeToParcel writes them. A
     * change on one side must be mirrored on the other, or every later field is read from the
     * wrong position.
     */
    companion object CREATOR : Parcelable.Creator<BookingData> {
        override fun createFromParcel(parcel: Parcel): BookingData {
            // A 0 flag means null and nothing more follows it; any other value is followed by that
            // object's own parcel data.
            return BookingData(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Airport.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Airport.CREATOR.createFromParcel(parcel),
                (parcel.readSerializable() as Date?),
                (parcel.readSerializable() as Date?),
                (parcel.readSerializable() as Pair<String, String>?),
                if (parcel.readInt() == 0) null else PassengerCount.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    // The list arrives as a presence flag, then a count, then that many serialized
                    // pairs: for example 1, 2, pair, pair gives a two-element list.
                    ArrayList<Pair<String, String>>().apply {
                        repeat (it) { add((parcel.readSerializable() as Pair<String, String>)) }
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookingData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints, and createFromParcel turns any non-zero value back into
     * true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isReturnEnabled) 1 else 0)

        // Only a 1 flag is followed by airport data, so a null airport costs a single int.
        if (fromAirport == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            (fromAirport as Airport).writeToParcel(parcel, flags)
        }

        if (toAirport == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            (toAirport as Airport).writeToParcel(parcel, flags)
        }

        // These values go through writeSerializable, which records null itself, so they need no
        // separate presence flag.
        parcel.writeSerializable(departureDate)
        parcel.writeSerializable(returnDate)
        parcel.writeSerializable(nationality)

        if (passengers == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            (passengers as PassengerCount).writeToParcel(parcel, flags)
        }

        parcel.writeString(locator)
        parcel.writeString(name)

        if (asList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many pairs to read back.
            parcel.writeInt(asList.size)
            asList.forEach { parcel.writeSerializable(it) }
        }

        parcel.writeInt(if (isFlightSearchRequest) 1 else 0)
        parcel.writeInt(if (isCheckinRequest) 1 else 0)
    }

    /** Converts raw request query list into POJO */
    fun explodeList() {

        // Passengers is created before the loop so the adult, child and infant branches always
        // have an object to update.
        if (passengers == null) {
            passengers = PassengerCount()
        }

        // Pairs are applied in list order, so a repeated key keeps its last value; keys not
        // matched below are ignored, and nothing happens when asList is null.
        asList?.forEach { (key, value) ->
            value ?: return@forEach

            when (key) {
                "tid" -> {
                    // Only trip type "SB" allows a return flight
                    isReturnEnabled = value == "SB"
                }

                "seldcity1" -> {
                    fromAirport = ContentRepo.db.getAirport(value)
                }

                "selacity1" -> {
                    toAirport = ContentRepo.db.getAirport(value)
                }

                "selddate1" -> {
                    departureDate = value.coerceToDate("yyyy-MM-dd")
                }

                "seladate1" -> {
                    returnDate = value.coerceToDate("yyyy-MM-dd")
                }

                "selnationality" -> {
                    nationality = nationalityForCode(value)
                }

                "seladults" -> {
                    passengers?.apply {
                        // Non-numeric text counts as zero: "2" sets 2 adults, while "two" sets 0.
                        adult = value.toIntOrNull() ?: 0
                    }
                }

                "selchildren" -> {
                    passengers?.apply {
                        child = value.toIntOrNull() ?: 0
                    }
                }

                "selinfants" -> {
                    passengers?.apply {
                        infant = value.toIntOrNull() ?: 0
                    }
                }
            }

        }

    }
}
