/*
 * Factory for the navigation actions that leave the more screen. Each method returns an
 * ActionOnlyNavDirections carrying only an action id and no arguments. The private constructor
 * means callers use the companion functions directly.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FragmentHomeMoreDirections private constructor() {
  companion object {
    public fun actionActionMoreToFragmentAgents(): NavDirections =
        ActionOnlyNavDirections(R.id.action_action_more_to_fragmentAgents)

    @Suppress("unused")
    public fun actionMoreFaq(): NavDirections = ActionOnlyNavDirections(R.id.action_more_faq)

    public fun actionMoreEnquiry(): NavDirections = ActionOnlyNavDirections(R.id.action_more_enquiry)
  }
}
