/*
 * Holds one article's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two lists must change together. byIDOnly builds an instance from an
 * id alone and fills the rest with fixed values.
 */
package aero.maldivian.app.api.models

import android.os.Parcel
import android.os.Parcelable

data class Article(
    val id: Int,
    val magazine: Int,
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
    val author: String,
    override val sort_order: Int = 0
) : PublishableContent, PublishableContentBody, TimestampedContent, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = object : Parcelable.Creator<Article> {
            // Reads values by position, in the order writeToParcel writes them; each !! throws if
            // a non-null field comes back null.
            override fun createFromParcel(parcel: Parcel): Article {
                return Article(
                    parcel.readInt(),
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
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Article?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only id carries data here: magazine is -1, published is true, every string is empty and
         * sort_order takes its default of 0.
         */
        fun byIDOnly(id: Int): Article {
            return Article(
                id,
                -1,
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
                ""
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(magazine)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // Stored as 1 or 0 to match the nonzero check on read.
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeString(banner_image)
        parcel.writeString(content_image)
        parcel.writeString(content_body)
        parcel.writeString(content_action_text)
        parcel.writeString(content_action_url)
        parcel.writeString(content_date)
        parcel.writeString(author)
        parcel.writeInt(sort_order)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
