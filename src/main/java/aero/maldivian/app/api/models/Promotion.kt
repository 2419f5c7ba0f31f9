/*
 * Promotion record that serves as publishable content with a body and timestamps, and can be
 * passed between Android components as a Parcelable. writeToParcel writes the fifteen constructor
 * values in declaration order, and the nested Creator reads them back in that same order, so the
 * two lists must change together. byIDOnly builds an instance from an id alone, with the other
 * strings empty, published true and sort_order 0.
 */
package aero.maldivian.app.api.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Promotion(
    val id: Int,
    override val created_at: String,
    override val updated_at: String,
    override val title: String,
    override val subtitle: String?,
    override val published: Boolean,
    override val banner_image: String,
    override val content_image: String?,
    override val content_body: String,
    override val content_action_text: String?,
    override val content_action_url: String?,
    override val content_date: String,
    val start_date: String?,
    val end_date: String,
    override val sort_order: Int = 0,
) : PublishableContent, PublishableContentBody, TimestampedContent,
    Parcelable {

    /**
     * published is written as an int, 1 for true and 0 for false. Nullable strings such as
     * subtitle or start_date may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeString(banner_image)
        parcel.writeString(content_image)
        parcel.writeString(content_body)
        parcel.writeString(content_action_text)
        parcel.writeString(content_action_url)
        parcel.writeString(content_date)
        parcel.writeString(start_date)
        parcel.writeString(end_date)
        parcel.writeInt(sort_order)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            // Each read must mirror a write in writeToParcel. A value of 1 read for published
            // gives true. The !! reads throw if a field that must be non-null was written as null.
            return Promotion(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = Creator()

        fun byIDOnly(id : Int) : Promotion {
            return Promotion(
                id,
                "",
                "",
                "",
                "",
                true,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0
            )
        }
    }
}
