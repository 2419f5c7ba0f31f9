/*
 * Builds NavDirections for two actions: one passes a TicketingAgent to the agent info screen, the
 * other opens search with a type string and an optional prefilter array. The constructor and
 * action classes are private, so callers go through the companion factories. Each action packs its
 * fields into a fresh Bundle whenever arguments is read.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.R
import aero.maldivian.app.api.models.TicketingAgent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class FragmentAgentsDirections private constructor() {
  private data class ActionAgentToAgentInfo(
    val agent: TicketingAgent
  ) : NavDirections {
    override val actionId: Int = R.id.action_agent_to_agent_info

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; one
        // implementing neither throws only when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(TicketingAgent::class.java)) {
          result.putParcelable("agent", this.agent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketingAgent::class.java)) {
          result.putSerializable("agent", this.agent as Serializable)
        } else {
          throw UnsupportedOperationException(TicketingAgent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionAgentsToSearch(
    val type: String = "agents",
    val prefilter: Array<String>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_agents_to_search

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        // A null prefilter is still written, so the key is present with a null value.
        result.putStringArray("prefilter", this.prefilter)
        return result
      }
  }

  companion object {
    public fun actionAgentToAgentInfo(agent: TicketingAgent): NavDirections =
        ActionAgentToAgentInfo(agent)

    public fun actionAgentsToSearch(type: String = "agents", prefilter: Array<String>? = null):
        NavDirections = ActionAgentsToSearch(type, prefilter)
  }
}
