/*
 * Models a magazine entry that satisfies PublishableContent and TimestampedContent and can travel
 * through Android parcels. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order.
 */
package aero.maldivian.app.api.models

import android.os.Parcel
import android.os.Parcelable

data class Magazine(
    val id: Int,
    val banner_image: String,
    override val created_at: String,
    override val updated_at: String,
    override val title: String,
    override val subtitle: String?,
    override val published: Boolean,
    override val sort_order: Int = 0,
) : PublishableContent, TimestampedContent, Parcelable {
    /**
     * Any change to the field order here must be mirrored in writeToParcel. The four non-null
     * strings use !!, so a parcel holding null in one of those slots throws, while subtitle may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(banner_image)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // A Parcel has no direct Boolean slot here, so the flag is stored as 1 or 0 and restored
        // with != 0.
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeInt(sort_order)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this factory through the static CREATOR field, so the companion must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<Magazine> {
        override fun createFromParcel(parcel: Parcel): Magazine = Magazine(parcel)
        override fun newArray(size: Int): Array<Magazine?> = arrayOfNulls(size)
    }
}
