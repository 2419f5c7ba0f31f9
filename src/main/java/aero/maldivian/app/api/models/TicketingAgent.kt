/*
 * Holds one ticketing agent's details and lets Android pass them between components through a
 * Parcel. writeToParcel writes all seventeen properties in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two lists must always change
 * together.
 */
package aero.maldivian.app.api.models

import android.os.Parcel
import android.os.Parcelable

data class TicketingAgent(
    val id: Int,
    val sort_order: Int = 0,
    val name: String,
    val banner_image: String,
    val street_address_1: String?,
    val street_address_2: String?,
    val street_address_3: String?,
    val location_lat: Double,
    val location_lng: Double,
    val contact_phone: String?,
    val contact_email: String?,
    val contact_web: String?,
    val contact_facebook: String?,
    val contact_twitter: String?,
    val contact_whatsapp: String?,
    val contact_viber: String?,
    val contact_telegram: String?
): Parcelable {
    class Creator : Parcelable.Creator<TicketingAgent> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Constructor arguments are positional, so each read must match the write at the same
            // position; name and banner_image use !!, throwing if a null string was read.
            TicketingAgent(
                    readInt(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readDouble(),
                    readDouble(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
            )
        }

        /**
         * Slots start as null; the framework fills them.
         */
        override fun newArray(size: Int) = arrayOfNulls<TicketingAgent>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketingAgent> = Creator()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * flags is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeInt(sort_order)
        writeString(name)
        writeString(banner_image)
        writeString(street_address_1)
        writeString(street_address_2)
        writeString(street_address_3)
        writeDouble(location_lat)
        writeDouble(location_lng)
        writeString(contact_phone)
        writeString(contact_email)
        writeString(contact_web)
        writeString(contact_facebook)
        writeString(contact_twitter)
        writeString(contact_whatsapp)
        writeString(contact_viber)
        writeString(contact_telegram)
    }
}
