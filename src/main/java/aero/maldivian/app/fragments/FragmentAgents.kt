/*
 * Lists ticketing agents in one column fed from the local database, and offers a search dialog
 * whose selection opens the agent info screen. onCreateView builds the collapsing toolbar and its
 * search menu. onViewCreated sets up the RecyclerView, starts observing the agents LiveData
 * against the view lifecycle, and only then asks ContentRepo to refresh its agent cache. The
 * binding lives only while the view exists.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.adapters.TicketingAgentAdapter
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.models.TicketingAgent
import aero.maldivian.app.databinding.FragmentTitledRecyclersBinding
import aero.maldivian.app.fragments.fragmentdialogs.FragmentAgentInfoArgs
import aero.maldivian.app.fragments.fragmentdialogs.FragmentGenericItemSearch
import aero.maldivian.app.fragments.fragmentdialogs.FragmentGenericItemSearchArgs
import aero.maldivian.app.utils.ItemOffsetDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager

class FragmentAgents : Fragment() {

    private var _binding: FragmentTitledRecyclersBinding? = null
    private val binding get() = _binding!!

    /**
     * Rebuilt on each onViewCreated, so a recreated view gets a fresh adapter; reading it before
     * the first onViewCreated throws.
     */
    lateinit var nearbyAdapter: TicketingAgentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentTitledRecyclersBinding.inflate(inflater, container, false)

        // The collapsing layout takes its title from the current destination, and
        // APPBAR_CONFIGURATION decides which destinations count as top level.
        binding.navtoolbar.collapsingToolbar.setupWithNavController(binding.navtoolbar.toolbar, findNavController(), APPBAR_CONFIGURATION)

        binding.navtoolbar.toolbar.inflateMenu(R.menu.menu_search)
        // Returns true only for the search item, marking that click as handled; any other item
        // returns false and is left to default handling.
        binding.navtoolbar.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_search -> {

                    // A new dialog is made on each tap; its listener casts the picked item to
                    // TicketingAgent, which throws for any other type, and returns true.
                    val dialog = FragmentGenericItemSearch().apply {
                        arguments = FragmentGenericItemSearchArgs("agents").toBundle()
                        // Navigation runs from the search dialog itself
                        onItemSelectedListener = {
                            findNavController().navigate(R.id.action_agent_info, FragmentAgentInfoArgs(it as TicketingAgent).toBundle())
                            true
                        }
                    }
                    // Shown through childFragmentManager under the tag "agents", so this fragment
                    // owns the dialog.
                    dialog.show(childFragmentManager, "agents")
                    true
                }
                else -> false
            }
        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nearbyAdapter = TicketingAgentAdapter()

        binding.recyclerView1.apply {
            // A span count of 1 makes the grid a single vertical column.
            layoutManager = GridLayoutManager(requireContext(), 1,  GridLayoutManager.VERTICAL, false)
            addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.content_item_offset))
            adapter = nearbyAdapter
        }

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, when
        // the binding has been nulled; each emission goes to addItems.
        ContentRepo.db.getAgents().observe(viewLifecycleOwner) {
            nearbyAdapter.addItems(it)
        }

        // Called after the observer is registered.
        ContentRepo.updateAgentCache()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
