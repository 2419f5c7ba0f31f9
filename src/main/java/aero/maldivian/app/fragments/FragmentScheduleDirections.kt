/*
 * Builds the NavDirections for leaving the schedule screen. Each of the two private action classes
 * pairs a navigation action id with a Bundle of arguments. Callers reach them only through the
 * companion functions, which return the NavDirections interface. The search action carries a type
 * string and an optional string array. The status action carries a required Q2ScheduleSegment,
 * stored as Parcelable or as Serializable.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.R
import aero.maldivian.app.api.models.Q2ScheduleSegment
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor stops instantiation, so only the companion factories are usable.
 */
class FragmentScheduleDirections private constructor() {
  private data class ActionScheduleToSearch(
    val type: String = "agents",
    val prefilter: Array<String>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_schedule_to_search

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      // The "prefilter" key is always written, and a null array is stored as null.
      result.putStringArray("prefilter", this.prefilter)
      return result
    }

    /**
     * A data class compares array fields by reference, so hashCode, equals and toString are
     * overridden to use array contents. For example, two actions built with arrayOf("x") are equal
     * and have the same hash.
     */
    override fun hashCode(): Int {
      var result = type.hashCode() * 31
      result = result + (if (prefilter == null) 0 else Arrays.hashCode(prefilter))
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionScheduleToSearch

      var result = true
      result = result && type == other.type
      result = result && Arrays.equals(prefilter, other.prefilter)
      return result
    }

    override fun toString(): String =
        "ActionScheduleToSearch(type=$type, prefilter=${Arrays.toString(prefilter)})"
  }

  private data class ActionScheduleToStatus(
    val flight: Q2ScheduleSegment
  ) : NavDirections {
    override val actionId: Int = R.id.action_schedule_to_status

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check runs each time arguments is read, so an unsupported segment type fails here
      // rather than when the action is built.
      if (Parcelable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java)) {
        result.putParcelable("flight", this.flight as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java)) {
        result.putSerializable("flight", this.flight as Serializable)
      } else {
        throw UnsupportedOperationException(Q2ScheduleSegment::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * These defaults repeat the ones on ActionScheduleToSearch, so omitting an argument gives the
     * same result either way.
     */
    fun actionScheduleToSearch(type: String = "agents", prefilter: Array<String>? = null):
        NavDirections = ActionScheduleToSearch(type, prefilter)

    fun actionScheduleToStatus(flight: Q2ScheduleSegment): NavDirections =
        ActionScheduleToStatus(flight)
  }
}
