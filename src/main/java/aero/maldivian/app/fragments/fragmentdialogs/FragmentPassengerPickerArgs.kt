/*
 * Carries the passenger picker's three integer counts between navigation destinations under the
 * keys "child", "adult" and "infant". toBundle and toSavedStateHandle write each count under its
 * key, and fromBundle and fromSavedStateHandle read the same keys back, so the four methods must
 * keep the key names in step. A key that is absent reads as 0, which matches the constructor
 * defaults.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FragmentPassengerPickerArgs(
  val child: Int = 0,
  val adult: Int = 0,
  val infant: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("child", this.child)
    result.putInt("adult", this.adult)
    result.putInt("infant", this.infant)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("child", this.child)
    result.set("adult", this.adult)
    result.set("infant", this.infant)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentPassengerPickerArgs {
      // Sets the loader the bundle uses when it unparcels its contents.
      bundle.classLoader = FragmentPassengerPickerArgs::class.java.classLoader
      val __child : Int
      if (bundle.containsKey("child")) {
        __child = bundle.getInt("child")
      } else {
        __child = 0
      }
      val __adult : Int
      if (bundle.containsKey("adult")) {
        __adult = bundle.getInt("adult")
      } else {
        __adult = 0
      }
      val __infant : Int
      if (bundle.containsKey("infant")) {
        __infant = bundle.getInt("infant")
      } else {
        __infant = 0
      }
      // Arguments are positional in constructor order (child, adult, infant), not the adult-first
      // order the picker uses, so reordering them would swap counts silently.
      return FragmentPassengerPickerArgs(__child, __adult, __infant)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FragmentPassengerPickerArgs {
      // Nullable because the handle's lookup is untyped; a key that is present but holds null is
      // rejected with an exception rather than defaulted to 0.
      val __child : Int?
      if (savedStateHandle.contains("child")) {
        __child = savedStateHandle["child"]
        if (__child == null) {
          throw IllegalArgumentException("Argument \"child\" of type integer does not support null values")
        }
      } else {
        __child = 0
      }
      val __adult : Int?
      if (savedStateHandle.contains("adult")) {
        __adult = savedStateHandle["adult"]
        if (__adult == null) {
          throw IllegalArgumentException("Argument \"adult\" of type integer does not support null values")
        }
      } else {
        __adult = 0
      }
      val __infant : Int?
      if (savedStateHandle.contains("infant")) {
        __infant = savedStateHandle["infant"]
        if (__infant == null) {
          throw IllegalArgumentException("Argument \"infant\" of type integer does not support null values")
        }
      } else {
        __infant = 0
      }
      return FragmentPassengerPickerArgs(__child, __adult, __infant)
    }
  }
}
