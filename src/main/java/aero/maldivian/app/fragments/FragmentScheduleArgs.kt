/*
 * Holds the two optional airports passed to the schedule screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "fromAirport" and "toAirport". Writers check at
 * runtime, through reflection on Airport, whether to store each value as Parcelable or as
 * Serializable. Readers cast the stored value back to Airport. A missing key reads back as null.
 * Readers throw UnsupportedOperationException if Airport implements neither interface.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.api.models.Airport
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FragmentScheduleArgs constructor(
        val fromAirport: Airport? = null,
        val toAirport: Airport? = null
) : NavArgs {
  /**
   * Both keys are written even when the value is null, so fromBundle finds the key and reads back
   * null instead of taking the absent-key branch. Parcelable is tested first, so a type
   * implementing both interfaces is stored as Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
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

  /**
   * Uses the same keys and branch order as toBundle, so fromSavedStateHandle reads back what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Airport::class.java)) {
      result.set("fromAirport", this.fromAirport as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Airport::class.java)) {
      result.set("fromAirport", this.fromAirport as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Airport::class.java)) {
      result.set("toAirport", this.toAirport as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Airport::class.java)) {
      result.set("toAirport", this.toAirport as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentScheduleArgs {
      // The class loader lets the Bundle resolve the Airport class when it unparcels a Parcelable
      // value.
      bundle.setClassLoader(FragmentScheduleArgs::class.java.getClassLoader())
      val __fromAirport : Airport?
      if (bundle.containsKey("fromAirport")) {
        // This check only rejects types that cannot be stored. The value is fetched with an
        // untyped get and cast, so a value of another type under this key throws
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Airport::class.java) ||
            Serializable::class.java.isAssignableFrom(Airport::class.java)) {
          __fromAirport = bundle.get("fromAirport") as Airport?
        } else {
          throw UnsupportedOperationException(Airport::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives null, the same as the constructor default.
        __fromAirport = null
      }
      val __toAirport : Airport?
      if (bundle.containsKey("toAirport")) {
        if (Parcelable::class.java.isAssignableFrom(Airport::class.java) ||
            Serializable::class.java.isAssignableFrom(Airport::class.java)) {
          __toAirport = bundle.get("toAirport") as Airport?
        } else {
          throw UnsupportedOperationException(Airport::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __toAirport = null
      }
      return FragmentScheduleArgs(__fromAirport, __toAirport)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentScheduleArgs {
      val __fromAirport : Airport?
      if (savedStateHandle.contains("fromAirport")) {
        if (Parcelable::class.java.isAssignableFrom(Airport::class.java) ||
            Serializable::class.java.isAssignableFrom(Airport::class.java)) {
          __fromAirport = savedStateHandle.get<Airport?>("fromAirport") as Airport?
        } else {
          throw UnsupportedOperationException(Airport::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __fromAirport = null
      }
      val __toAirport : Airport?
      if (savedStateHandle.contains("toAirport")) {
        if (Parcelable::class.java.isAssignableFrom(Airport::class.java) ||
            Serializable::class.java.isAssignableFrom(Airport::class.java)) {
          __toAirport = savedStateHandle.get<Airport?>("toAirport") as Airport?
        } else {
          throw UnsupportedOperationException(Airport::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __toAirport = null
      }
      return FragmentScheduleArgs(__fromAirport, __toAirport)
    }
  }
}
