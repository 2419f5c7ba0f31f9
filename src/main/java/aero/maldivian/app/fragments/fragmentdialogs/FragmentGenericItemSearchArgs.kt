/*
 * Holds the two navigation arguments of a generic item search: a type string that defaults to
 * "agents" and an optional string-array prefilter. It converts them to and from a Bundle or a
 * SavedStateHandle under the same keys, "type" and "prefilter". Each writer has a matching reader.
 * On reading, a missing key falls back to the constructor default, while a type key that is
 * present but holds null is rejected.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FragmentGenericItemSearchArgs(
    val type: String = "agents",
    val prefilter: Array<String>?=null
) : NavArgs {
    /**
     * Both keys are always written, so a null prefilter is stored as a present key with a null
     * value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        result.putStringArray("prefilter", this.prefilter)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        result.set("prefilter", this.prefilter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentGenericItemSearchArgs {
            bundle.setClassLoader(FragmentGenericItemSearchArgs::class.java.classLoader)
            // An absent key and a null value are handled differently: a bundle holding only
            // "prefilter" gives type "agents", but "type" mapped to null throws
            // IllegalArgumentException.
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                __type = "agents"
            }
            // An absent key and a null value both give a null prefilter, so the result cannot tell
            // them apart.
            val __prefilter : Array<String>?
            if (bundle.containsKey("prefilter")) {
                __prefilter = bundle.getStringArray("prefilter")
            } else {
                __prefilter = null;
            }
            return FragmentGenericItemSearchArgs(__type, __prefilter)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FragmentGenericItemSearchArgs {
            // Follows the same rules as fromBundle, so the two readers give the same result for
            // the same stored values.
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                __type = "agents"
            }
            val __prefilter : Array<String>?
            if (savedStateHandle.contains("prefilter")) {
                __prefilter = savedStateHandle["prefilter"]
            } else {
                __prefilter = null;
            }
            return FragmentGenericItemSearchArgs(__type, __prefilter)
        }
    }
}
