/*
 * Builds the navigation actions that leave the check-in screen. Each action is an immutable
 * NavDirections holding an action id and a Bundle of arguments, and the Bundle is rebuilt every
 * time it is read. The constructor and the action classes are private, so the companion object's
 * factories are the only way to create these actions.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.R
import aero.maldivian.app.api.models.BookingData

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class FragmentCheckinDirections private constructor() {
  private data class ActionCheckinToWeb(val bookinginfo: BookingData) : NavDirections {
    override val actionId: Int = R.id.action_checkin_to_web

    override val arguments: Bundle get() {
      val result = Bundle()
      // BookingData's type is checked at run time: Parcelable is tried first, then Serializable.
      // Otherwise the exception is thrown when the arguments are read, not when the action is
      // built.
      if (Parcelable::class.java.isAssignableFrom(BookingData::class.java)) {
        result.putParcelable("bookinginfo", this.bookinginfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BookingData::class.java)) {
        result.putSerializable("bookinginfo", this.bookinginfo as Serializable)
      } else {
        throw UnsupportedOperationException(BookingData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionCheckinToMytrips(val highlight: String? = null) : NavDirections {
    override val actionId: Int = R.id.action_checkin_to_mytrips

    override val arguments: Bundle get() {
      val result = Bundle()
      // With the default null, a null value is stored under "highlight", so the key is always
      // present.
      result.putString("highlight", this.highlight)
      return result
    }
  }

  companion object {
    fun actionCheckinToWeb(bookinginfo: BookingData): NavDirections = ActionCheckinToWeb(bookinginfo)

    fun actionCheckinToMytrips(highlight: String? = null): NavDirections = 
        ActionCheckinToMytrips(highlight)
  }
}
