/*
 * Typed wrapper for the magazine screen's single optional argument, kept under the key "magazine".
 * It converts to and from Bundle and SavedStateHandle. Each conversion checks at runtime whether
 * Magazine is Parcelable or Serializable and uses the matching form. A missing key yields a null
 * magazine, which FragmentMagazine treats as a request for the latest issue.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.api.models.Magazine

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

public data class FragmentMagazineArgs(
  public val magazine: Magazine? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both is stored as Parcelable. If it
    // implements neither, the key is left out entirely.
    if (Parcelable::class.java.isAssignableFrom(Magazine::class.java)) {
      result.putParcelable("magazine", this.magazine as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Magazine::class.java)) {
      result.putSerializable("magazine", this.magazine as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Magazine::class.java)) {
      result.set("magazine", this.magazine as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Magazine::class.java)) {
      result.set("magazine", this.magazine as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FragmentMagazineArgs {
      // Gives the bundle the app's class loader so it can rebuild a stored Magazine.
      bundle.setClassLoader(FragmentMagazineArgs::class.java.classLoader)
      val __magazine : Magazine?
      if (bundle.containsKey("magazine")) {
        if (Parcelable::class.java.isAssignableFrom(Magazine::class.java) ||
            Serializable::class.java.isAssignableFrom(Magazine::class.java)) {
          // Whichever form was stored comes back as Object and is cast to Magazine; a stored null
          // stays null.
          __magazine = bundle.get("magazine") as Magazine?
        } else {
          // Reached only when the key exists but Magazine is neither Parcelable nor Serializable.
          throw UnsupportedOperationException(Magazine::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __magazine = null
      }
      return FragmentMagazineArgs(__magazine)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentMagazineArgs {
      val __magazine : Magazine?
      if (savedStateHandle.contains("magazine")) {
        if (Parcelable::class.java.isAssignableFrom(Magazine::class.java) ||
            Serializable::class.java.isAssignableFrom(Magazine::class.java)) {
          // Reads the value straight from the handle's map, so no class loader step is needed
          // here.
          __magazine = savedStateHandle.get<Magazine?>("magazine")
        } else {
          throw UnsupportedOperationException(Magazine::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __magazine = null
      }
      return FragmentMagazineArgs(__magazine)
    }
  }
}
