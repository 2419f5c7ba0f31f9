/*
 * Holds the one required navigation argument for FragmentAgentInfo, a TicketingAgent, and converts
 * it to and from a Bundle or a SavedStateHandle under the key "agent". The writers check
 * TicketingAgent's class at run time, prefer Parcelable over Serializable, and throw
 * UnsupportedOperationException if it is neither. The readers throw IllegalArgumentException when
 * the key is missing or holds null. So an instance built by either reader always carries an agent.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.api.models.TicketingAgent

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentAgentInfoArgs(
  val agent: TicketingAgent
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TicketingAgent::class.java)) {
      result.putParcelable("agent", this.agent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TicketingAgent::class.java)) {
      result.putSerializable("agent", this.agent as Serializable)
    } else {
      // The check is on the class, not on the value, so this throws for any agent whenever
      // TicketingAgent implements neither interface.
      throw UnsupportedOperationException(TicketingAgent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TicketingAgent::class.java)) {
      // This uses the same type choice and key as toBundle, so fromSavedStateHandle finds the
      // value where fromBundle would.
      result.set("agent", this.agent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TicketingAgent::class.java)) {
      result.set("agent", this.agent as Serializable)
    } else {
      throw UnsupportedOperationException(TicketingAgent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentAgentInfoArgs {
      // The class loader is set before any read, so the stored agent can be rebuilt with this
      // app's classes.
      bundle.classLoader = FragmentAgentInfoArgs::class.java.classLoader
      val __agent : TicketingAgent?
      if (bundle.containsKey("agent")) {
        if (Parcelable::class.java.isAssignableFrom(TicketingAgent::class.java) ||
            Serializable::class.java.isAssignableFrom(TicketingAgent::class.java)) {
          // The untyped get returns whatever was stored, and the cast then fails with
          // ClassCastException if that value is not a TicketingAgent.
          __agent = bundle.get("agent") as TicketingAgent?
        } else {
          throw UnsupportedOperationException(TicketingAgent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__agent == null) {
          throw IllegalArgumentException("Argument \"agent\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agent\" is missing and does not have an android:defaultValue")
      }
      return FragmentAgentInfoArgs(__agent)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentAgentInfoArgs {
      val __agent : TicketingAgent?
      if (savedStateHandle.contains("agent")) {
        if (Parcelable::class.java.isAssignableFrom(TicketingAgent::class.java) ||
            Serializable::class.java.isAssignableFrom(TicketingAgent::class.java)) {
          // Unlike fromBundle, no class loader is set here, and the value is read under the same
          // "agent" key.
          __agent = savedStateHandle.get<TicketingAgent?>("agent")
        } else {
          throw UnsupportedOperationException(TicketingAgent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This applies the same null rule as fromBundle, so both readers return only a non-null
        // agent.
        if (__agent == null) {
          throw IllegalArgumentException("Argument \"agent\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agent\" is missing and does not have an android:defaultValue")
      }
      return FragmentAgentInfoArgs(__agent)
    }
  }
}
