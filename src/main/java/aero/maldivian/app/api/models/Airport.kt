/*
 * Stores airport rows for Room and lets them be passed between Android components as a Parcelable.
 * writeToParcel writes the five fields in declaration order, and CREATOR reads them back in that
 * same order, so the two must change together. The domestic check looks both codes up through
 * ContentRepo.db and compares their country codes.
 */
package aero.maldivian.app.api.models

import aero.maldivian.app.api.ContentRepo

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "airports")
data class Airport(
    @PrimaryKey val airport_code: String,
    val country_iso2: String,
    val airport_city: String,
    val airport_name: String,
    val airport_pairs: String?
) : Parcelable {
    companion object {
        fun isSectorDomestic(city1: String, city2: String): Boolean {
            val a1 = ContentRepo.db.getAirport(city1)
            val a2 = ContentRepo.db.getAirport(city2)
            // A code with no row gives a null country, and the null-safe equals then returns
            // false, so an unknown airport makes the sector non-domestic. Case is ignored, so "MV"
            // also matches.
            return a1?.country_iso2.equals("mv", true) && a2?.country_iso2.equals("mv", true)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Airport> = object : Parcelable.Creator<Airport> {
            override fun createFromParcel(parcel: Parcel) =
                Airport(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Airport?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int){
        out.writeString(airport_code)
        out.writeString(country_iso2)
        out.writeString(airport_city)
        out.writeString(airport_name)
        out.writeString(airport_pairs)
    }
}
