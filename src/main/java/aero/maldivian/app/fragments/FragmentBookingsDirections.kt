/*
 * Builds the navigation requests that leave the bookings screen, one per destination, each pairing
 * a navigation action ID with a Bundle of arguments. Callers use only the companion factory
 * functions, and each function returns one of the private data classes below as a NavDirections.
 * Each class rebuilds its Bundle every time arguments is read, so later changes to a passed-in
 * mutable object, such as a Date, appear in Bundles read after the change. Most actions use one
 * fixed key per constructor parameter, and the notifications action carries no arguments.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.R
import aero.maldivian.app.api.models.Airport
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.BookingData
import aero.maldivian.app.api.models.Promotion
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Date

/**
 * The private constructor stops instances being created, so the companion functions are the only
 * entry points.
 */
class FragmentBookingsDirections private constructor() {
  /**
   * Both arguments are optional, so a caller can open the promotion screen with an article, a
   * promotion, both or neither.
   */
  private data class ActionBookingsToPromotion(
    val article: Article? = null,
    val promo: Promotion? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookings_to_promotion

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage method is picked by checking the model class at runtime. If Article were
        // neither Parcelable nor Serializable, the "article" key would just be left out, with no
        // error.
        if (Parcelable::class.java.isAssignableFrom(Article::class.java)) {
          result.putParcelable("article", this.article as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Article::class.java)) {
          result.putSerializable("article", this.article as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Promotion::class.java)) {
          result.putParcelable("promo", this.promo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
          result.putSerializable("promo", this.promo as Serializable?)
        }
        return result
      }
  }

  /**
   * depDate and retDate have no defaults, while isreturn defaults to true and highlight to 0.
   */
  private data class ActionBookingsToDatepicker(
    val depDate: Date?,
    val retDate: Date?,
    val isreturn: Boolean = true,
    val highlight: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookings_to_datepicker

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isreturn", this.isreturn)
        result.putInt("highlight", this.highlight)
        // java.util.Date implements Serializable and not Parcelable, so both dates take the
        // putSerializable branch. A null date is stored as a null value under its key rather than
        // being left out.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
          result.putParcelable("depDate", this.depDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
          result.putSerializable("depDate", this.depDate as Serializable?)
        } else {
          // Unlike the promotion and schedule actions, this action fails outright instead of
          // leaving a key out when the type can't be stored.
          throw UnsupportedOperationException(Date::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
          result.putParcelable("retDate", this.retDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
          result.putSerializable("retDate", this.retDate as Serializable?)
        } else {
          throw UnsupportedOperationException(Date::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The type defaults to "agents" when the caller gives none.
   */
  private data class ActionBookingsToSearch(
    val type: String = "agents",
    val prefilter: Array<String>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookings_to_search

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        // A null prefilter is still written, as a null array under "prefilter".
        result.putStringArray("prefilter", this.prefilter)
        return result
      }
  }

  private data class ActionBookingsToSchedule(
    val fromAirport: Airport? = null,
    val toAirport: Airport? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookings_to_schedule

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both airports go through the same type check. A null airport is stored as null, and an
        // unsupported Airport type would leave both keys out.
        if (Parcelable::class.java.isAssignableFrom(Airport::class.java)) {
          result.putParcelable("fromAirport", this.fromAirport as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Airport::class.java)) {
          result.putSerializable("fromAirport", this.fromAirport as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Airport::class.java)) {
          result.putParcelable("toAirport", this.toAirport as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Airport::class.java)) {
          result.putSerializable("toAirport", this.toAirport as Serializable?)
        }
        return result
      }
  }

  /**
   * The passenger counts default to 0 and are passed on without any range or sign check, so
   * negative values would reach the picker unchanged.
   */
  private data class ActionBookingsToPicker(
    val child: Int = 0,
    val adult: Int = 0,
    val infant: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookings_to_picker

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("child", this.child)
        result.putInt("adult", this.adult)
        result.putInt("infant", this.infant)
        return result
      }
  }

  /**
   * bookinginfo is the only required, non-nullable argument among these actions. The casts below
   * are therefore non-null casts.
   */
  private data class ActionActionBookingsToWeb(
    val bookinginfo: BookingData
  ) : NavDirections {
    override val actionId: Int = R.id.action_action_bookings_to_web

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BookingData::class.java)) {
          result.putParcelable("bookinginfo", this.bookinginfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookingData::class.java)) {
          result.putSerializable("bookinginfo", this.bookinginfo as Serializable)
        } else {
          // This throws when arguments is read, not when the direction is built, so a wrong
          // BookingData type only shows up at navigation time.
          throw UnsupportedOperationException(BookingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Here highlight is a nullable String, unlike the Int highlight of the date picker action, even
   * though the key name is the same.
   */
  private data class ActionBookingsToMytrips(
    val highlight: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookings_to_mytrips

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("highlight", this.highlight)
        return result
      }
  }

  companion object {
    fun actionBookingsToPromotion(article: Article? = null, promo: Promotion? = null): NavDirections
        = ActionBookingsToPromotion(article, promo)

    /**
     * Callers must pass both dates explicitly, even when they are null, because only the last two
     * parameters have defaults.
     */
    fun actionBookingsToDatepicker(
      depDate: Date?,
      retDate: Date?,
      isreturn: Boolean = true,
      highlight: Int = 0
    ): NavDirections = ActionBookingsToDatepicker(depDate, retDate, isreturn, highlight)

    fun actionBookingsToSearch(type: String = "agents", prefilter: Array<String>? = null):
        NavDirections = ActionBookingsToSearch(type, prefilter)

    fun actionBookingsToSchedule(fromAirport: Airport? = null, toAirport: Airport? = null):
        NavDirections = ActionBookingsToSchedule(fromAirport, toAirport)

    fun actionBookingsToPicker(
      child: Int = 0,
      adult: Int = 0,
      infant: Int = 0
    ): NavDirections = ActionBookingsToPicker(child, adult, infant)

    fun actionActionBookingsToWeb(bookinginfo: BookingData): NavDirections =
        ActionActionBookingsToWeb(bookinginfo)

    /**
     * This action uses ActionOnlyNavDirections, which holds just the action ID and an empty
     * argument set.
     */
    fun actionBookingsToNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookings_to_notifications)

    /**
     * When no highlight is given, it defaults to null and is stored that way.
     */
    fun actionBookingsToMytrips(highlight: String? = null): NavDirections =
        ActionBookingsToMytrips(highlight)
  }
}
