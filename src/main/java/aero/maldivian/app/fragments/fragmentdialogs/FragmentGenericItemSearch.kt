/*
 * Shows a searchable list dialog in which the user picks a nationality, an airport or a ticketing
 * agent, chosen by the navigation argument type. onViewCreated builds a GenericTitledAdapter for
 * recyclerView1 that derives each row's body and section title from the item. For nationalities it
 * adds a second, untitled adapter of priority entries in recyclerView0. Each text change sends the
 * full query to the main adapter's filter and hides the priority list unless the query is blank. A
 * click hands the raw item to onItemSelectedListener, and the dialog closes only when that returns
 * true.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.adapters.GenericTitledAdapter
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.models.Airport
import aero.maldivian.app.api.models.NATIONALITY_MAP
import aero.maldivian.app.api.models.NATIONALITY_MAP_PRIORITY
import aero.maldivian.app.api.models.TicketingAgent
import aero.maldivian.app.databinding.FragmentSearchRecyclersBinding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager

class FragmentGenericItemSearch : BaseDialogFragment() {

    override fun getTitle() = getString(R.string.select_dates)

    private var _binding: FragmentSearchRecyclersBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; any access outside that window throws
     * from the !!.
     */
    private val binding get() = _binding!!

    /**
     * Stays null for airport and agent searches, so the let block below never makes recyclerView0
     * visible for them.
     */
    private var priorityItemAdapter: GenericTitledAdapter? = null
    private var itemAdapter: GenericTitledAdapter? = null
    /**
     * Set by the caller. Returning true dismisses the dialog and false keeps it open; a null
     * listener never dismisses, because null == true is false.
     */
    var onItemSelectedListener: ((Any) -> Boolean)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSearchRecyclersBinding.inflate(inflater, container, false)
        val toolbar = binding.appBarLayout.toolbar
        toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prefilter is nullable; null means every airport is listed.
        val args = FragmentGenericItemSearchArgs.fromBundle(requireArguments())
        val prefilter = args.prefilter
        val type = args.type
        // Any type other than "nationality" or "airport" falls through to the agent search.
        itemAdapter = if (type == "nationality") {
            binding.appBarLayout.toolbar.setTitle(R.string.search_nationality)
            // Priority entries show only their name under an empty title.
            priorityItemAdapter = GenericTitledAdapter(
                getBody = {
                    @Suppress("UNCHECKED_CAST")
                    (it as Pair<String?, String>).second
                },
                getTitle = { "" },
                onItemClick = {
                    if (onItemSelectedListener?.invoke(it) == true) dismiss()
                }
            ).apply {
                addItems(NATIONALITY_MAP_PRIORITY)
            }
            // Items are cast to Pair, and the second value is the displayed name. The title is
            // that name's first character, so "France" is grouped under "F".
            GenericTitledAdapter(
                getBody = {
                    @Suppress("UNCHECKED_CAST")
                    (it as Pair<String?, String>).second
                },
                getTitle = {
                    @Suppress("UNCHECKED_CAST")
                    (it as Pair<String?, String>).second.substring(0, 1)
                },
                onItemClick = {
                    if (onItemSelectedListener?.invoke(it) == true) dismiss()
                }
            ).apply {
                addItems(NATIONALITY_MAP)
            }
        } else if (type == "airport") {
            binding.appBarLayout.toolbar.setTitle(R.string.search_airport)
            GenericTitledAdapter(
                getBody = {
                    (it as Airport).run {
                        "$airport_city ($airport_code)"
                    }
                },
                getTitle = {
                    (it as Airport).run {
                        airport_city.substring(0, 1)
                    }
                },
                onItemClick = {
                    if (onItemSelectedListener?.invoke(it) == true) dismiss()
                }
            ).apply {
                // Runs again on each database emission. It sorts by city, then keeps an airport
                // only when prefilter is null or contains its code. For example, a prefilter
                // holding one code leaves only airports with that code.
                ContentRepo.db.getAirports().observe(viewLifecycleOwner) {
                    val adapterList = ArrayList<Airport>()
                    it.sortedBy { it.airport_city }.forEach {
                        if (prefilter == null || prefilter.contains(it.airport_code)) {
                            adapterList.add(it)
                        }
                    }
                    addItems(adapterList)
                }
                ContentRepo.updateAirportCache()
            }
        } else {
            binding.appBarLayout.toolbar.setTitle(R.string.search_agents)
            GenericTitledAdapter(
                getBody = {
                    (it as TicketingAgent).run {
                        name
                    }
                },
                getTitle = {
                    (it as TicketingAgent).run {
                        // An agent with no street_address_3 gets no title.
                        street_address_3 ?: ""
                    }
                },
                onItemClick = {
                    if (onItemSelectedListener?.invoke(it) == true) dismiss()
                }
            ).apply {
                // Agents are added in the order the database returns them, without sorting and
                // without applying prefilter.
                ContentRepo.db.getAgents().observe(viewLifecycleOwner) {
                    addItems(it)
                }
            }
        }
        itemAdapter?.run {
            binding.recyclerView1.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                isNestedScrollingEnabled = false
                // this@run is itemAdapter, not the RecyclerView that the inner apply receives.
                adapter = this@run
            }
        }
        binding.recyclerView0.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            // recyclerView0 is made visible and given an adapter only in the nationality case.
            priorityItemAdapter?.let {
                visibility = View.VISIBLE
                adapter = it
            }
        }

        binding.searchInputEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the whole field text rather than relying on the callback's arguments, so
                // the filter always gets the complete current query.
                val query = binding.searchInputEdittext.text.toString()
                itemAdapter?.filter?.filter(query)
                // The priority list shows only while the query is blank, since only the main
                // adapter's filter is given the query.
                binding.recyclerView0.visibility =
                    if (query.isBlank() && priorityItemAdapter != null) View.VISIBLE else View.GONE
            }
        })
    }
}
