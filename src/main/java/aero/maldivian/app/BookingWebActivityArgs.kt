/*
 * Carries a single BookingData navigation argument under the key "bookinginfo", converting it to
 * and from a Bundle or a SavedStateHandle. Each direction checks at run time whether BookingData
 * is Parcelable or Serializable, and stores or reads it through the first that matches. If it is
 * neither, it throws UnsupportedOperationException. The readers reject a missing key or a null
 * value with IllegalArgumentException, so an instance they return always holds a non-null
 * BookingData.
 */
package aero.maldivian.app

import aero.maldivian.app.api.models.BookingData
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class BookingWebActivityArgs(
  public val bookinginfo: BookingData,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is written with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(BookingData::class.java)) {
      result.putParcelable("bookinginfo", this.bookinginfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookingData::class.java)) {
      result.putSerializable("bookinginfo", this.bookinginfo as Serializable)
    } else {
      // Reached only if BookingData implements neither interface, so every call to this method
      // fails the same way.
      throw UnsupportedOperationException(BookingData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BookingData::class.java)) {
      result.set("bookinginfo", this.bookinginfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookingData::class.java)) {
      result.set("bookinginfo", this.bookinginfo as Serializable)
    } else {
      throw UnsupportedOperationException(BookingData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BookingWebActivityArgs {
      // Setting the class loader lets the bundle rebuild a stored BookingData with a loader that
      // can see the app's own classes.
      bundle.setClassLoader(BookingWebActivityArgs::class.java.classLoader)
      val __bookinginfo : BookingData?
      if (bundle.containsKey("bookinginfo")) {
        if (Parcelable::class.java.isAssignableFrom(BookingData::class.java) ||
            Serializable::class.java.isAssignableFrom(BookingData::class.java)) {
          // bundle.get returns whatever object was stored; the cast throws ClassCastException if
          // the key holds a value of another type.
          __bookinginfo = bundle.get("bookinginfo") as BookingData?
        } else {
          throw UnsupportedOperationException(BookingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This covers a key that is present but mapped to null, which is distinct from the
        // missing-key case below.
        if (__bookinginfo == null) {
          throw IllegalArgumentException("Argument \"bookinginfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        // With no default value, an absent key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"bookinginfo\" is missing and does not have an android:defaultValue")
      }
      return BookingWebActivityArgs(__bookinginfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BookingWebActivityArgs {
      val __bookinginfo : BookingData?
      if (savedStateHandle.contains("bookinginfo")) {
        if (Parcelable::class.java.isAssignableFrom(BookingData::class.java) ||
            Serializable::class.java.isAssignableFrom(BookingData::class.java)) {
          // Unlike the Bundle reader, this path sets no class loader; values are read back as
          // typed through SavedStateHandle.get.
          __bookinginfo = savedStateHandle.get<BookingData?>("bookinginfo")
        } else {
          throw UnsupportedOperationException(BookingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookinginfo == null) {
          throw IllegalArgumentException("Argument \"bookinginfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookinginfo\" is missing and does not have an android:defaultValue")
      }
      return BookingWebActivityArgs(__bookinginfo)
    }
  }
}
