/*
 * Carries the one required flight segment between navigation destinations, stored under the key
 * "flight" in a Bundle or a SavedStateHandle. Each write checks at runtime whether
 * Q2ScheduleSegment is Parcelable and, failing that, Serializable, and throws
 * UnsupportedOperationException if it is neither. Both readers throw IllegalArgumentException when
 * the key is absent or its value is null. As a result, any instance built by fromBundle or
 * fromSavedStateHandle holds a non-null flight.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.api.models.Q2ScheduleSegment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentFlightStatusArgs(
  val flight: Q2ScheduleSegment
) : NavArgs {
  /**
   * The warning is silenced because the isAssignableFrom check decides at runtime which cast is
   * reached.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java)) {
      // When the type is both Parcelable and Serializable, the Parcelable form is used.
      result.putParcelable("flight", this.flight as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java)) {
      result.putSerializable("flight", this.flight as Serializable)
    } else {
      throw UnsupportedOperationException(Q2ScheduleSegment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java)) {
      result.set("flight", this.flight as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java)) {
      result.set("flight", this.flight as Serializable)
    } else {
      throw UnsupportedOperationException(Q2ScheduleSegment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentFlightStatusArgs {
      // Setting the class loader lets the app's own classes be resolved when the stored value is
      // read back.
      bundle.setClassLoader(FragmentFlightStatusArgs::class.java.classLoader)
      val __flight : Q2ScheduleSegment?
      if (bundle.containsKey("flight")) {
        if (Parcelable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java) ||
            Serializable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java)) {
          // Either stored form is read back with the plain get and cast to the segment type.
          __flight = bundle.get("flight") as Q2ScheduleSegment?
        } else {
          throw UnsupportedOperationException(Q2ScheduleSegment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the argument is non-null.
        if (__flight == null) {
          throw IllegalArgumentException("Argument \"flight\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flight\" is missing and does not have an android:defaultValue")
      }
      return FragmentFlightStatusArgs(__flight)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentFlightStatusArgs {
      val __flight : Q2ScheduleSegment?
      if (savedStateHandle.contains("flight")) {
        if (Parcelable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java) ||
            Serializable::class.java.isAssignableFrom(Q2ScheduleSegment::class.java)) {
          __flight = savedStateHandle.get<Q2ScheduleSegment?>("flight")
        } else {
          throw UnsupportedOperationException(Q2ScheduleSegment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flight == null) {
          throw IllegalArgumentException("Argument \"flight\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flight\" is missing and does not have an android:defaultValue")
      }
      return FragmentFlightStatusArgs(__flight)
    }
  }
}
