/*
 * Builds the navigation directions leading out of the my-trips screen: an argument-free action to
 * the search screen, and an action to the web screen that carries a BookingData. Callers can reach
 * these only through the companion factories, because the outer constructor and the
 * argument-carrying class are private.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.R
import aero.maldivian.app.api.models.BookingData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

class FragmentMyTripsDirections private constructor() {
    private data class ActionMytripsToWeb(
        val bookinginfo: BookingData,
    ) : NavDirections {
        override val actionId: Int = R.id.action_mytrips_to_web

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check tests the BookingData class, not the instance, and Parcelable is tried
                // first, so a type implementing both is stored as Parcelable under "bookinginfo".
                // If it implements neither, reading arguments throws
                // UnsupportedOperationException.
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

    companion object {
        public fun actionActionMyTripsToFragmentMyTripsSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_action_my_trips_to_fragmentMyTripsSearch)

        public fun actionMytripsToWeb(bookinginfo: BookingData): NavDirections =
            ActionMytripsToWeb(bookinginfo)
    }
}
