/*
 * Carries the optional "highlight" string for the my-trips screen to and from a navigation Bundle
 * or a SavedStateHandle. Each writer is paired with a reader that uses the same "highlight" key,
 * and a missing key reads back as null, so a round trip yields an equal object.
 */
package aero.maldivian.app.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FragmentMyTripsArgs(
    val highlight: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("highlight", this.highlight)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("highlight", this.highlight)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentMyTripsArgs {
            // The class loader is set before any value is read so the bundle unmarshals with this
            // class's loader.
            bundle.setClassLoader(FragmentMyTripsArgs::class.java.classLoader)
            val __highlight : String?
            if (bundle.containsKey("highlight")) {
                __highlight = bundle.getString("highlight")
            } else {
                __highlight = null
            }
            return FragmentMyTripsArgs(__highlight)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentMyTripsArgs {
            val __highlight : String?
            if (savedStateHandle.contains("highlight")) {
                __highlight = savedStateHandle["highlight"]
            } else {
                __highlight = null
            }
            return FragmentMyTripsArgs(__highlight)
        }
    }
}
