/*
 * Carries the date picker's navigation arguments into and out of a Bundle. toBundle writes each
 * property under its own name and fromBundle reads those same keys back, so the two lists of keys
 * must stay in step. The dates travel as Serializable values.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable
import java.util.Date

/**
 * The dates the picker opens with, whether it picks a return range, and which of the two dates
 * (0 departure, 1 return) is being edited. Both dates must be given, though either may be null.
 */
data class FragmentDatePickerArgs(
  val depDate: Date?,
  val retDate: Date?,
  val isreturn: Boolean = true,
  val highlight: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isreturn", this.isreturn)
    result.putInt("highlight", this.highlight)
    // java.util.Date is Serializable, not Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
      result.putParcelable("depDate", this.depDate as Parcelable?)
      result.putParcelable("retDate", this.retDate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
      result.putSerializable("depDate", this.depDate as Serializable?)
      result.putSerializable("retDate", this.retDate as Serializable?)
    } else {
      throw UnsupportedOperationException(Date::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentDatePickerArgs {
      // Set before the first get, because reading any value unparcels the bundle with this class
      // loader.
      bundle.setClassLoader(FragmentDatePickerArgs::class.java.classLoader)
      // Only the key's presence is checked. A key stored with a null date passes and gives a null
      // depDate.
      if (!bundle.containsKey("depDate")) {
        throw IllegalArgumentException("Required argument \"depDate\" is missing and does not have an android:defaultValue")
      }
      if (!bundle.containsKey("retDate")) {
        throw IllegalArgumentException("Required argument \"retDate\" is missing and does not have an android:defaultValue")
      }
      val __depDate = bundle.get("depDate") as Date?
      val __retDate = bundle.get("retDate") as Date?
      val __isreturn = if (bundle.containsKey("isreturn")) bundle.getBoolean("isreturn") else true
      val __highlight = if (bundle.containsKey("highlight")) bundle.getInt("highlight") else 0
      return FragmentDatePickerArgs(__depDate, __retDate, __isreturn, __highlight)
    }
  }
}
