/*
 * Holds alert rows for Room and builds their deep links. forPNR makes a local unread alert for a
 * booking. It stamps created_at and updated_at with the same UTC time in yyyy-MM-dd'T'HH:mm:ss'Z'
 * form. Its link highlights that booking in the trips channel. URL turns the stored link fields
 * into an Android Uri.
 */
package aero.maldivian.app.api.models

import android.net.Uri

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlin.random.Random

@Entity(tableName = "alerts")
data class Alert (
    @PrimaryKey val id: Int,
    val created_at: String,
    val updated_at: String,
    val segment: String,
    val push_title: String,
    val push_body: String,
    val channel: String?,
    val content_id: Int?,
    val url: String?,
    val read: Boolean,
    val dismissed: Boolean = false
) {
    companion object {
        fun forPNR(pnr: PNR, message: String) : Alert {
            val tz = TimeZone.getTimeZone("UTC")
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            df.setTimeZone(tz)
            val time = df.format(Calendar.getInstance(tz).time)

            // The id is drawn from 10000 up to 19999, because the upper bound of nextInt is
            // exclusive.
            return Alert(
                Random.nextInt(10000, 20000),
                time,
                time,
                "",
                "Booking Update",
                message,
                null,
                null,
                "q2app://airline.example/?channel=trips&highlight=${pnr.locator}/${pnr.beginCityCode}",
                read = false,
                dismissed = false
            )
        }
    }
    val URL : Uri?
        get() {
            return try {
                // An explicit url wins. A channel link to the content is built only when both
                // channel and content_id are set; otherwise an empty string is parsed.
                val u = this.url ?: if (this.channel != null && this.content_id != null) { "q2app://airline.example/?channel=${this.channel}&id=${this.content_id}" } else { "" }
                Uri.parse(u)
            } catch (e: Exception) {
                // Any exception while building or parsing the link makes URL return null instead
                // of throwing.
                null
            }
        }
}
