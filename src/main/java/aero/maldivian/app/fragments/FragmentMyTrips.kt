/*
 * Lists the user's bookings from the repository's PNR LiveData in two single-column lists:
 * upcoming trips, and past or refunded ones. An overlay covers the screen until data arrives and
 * whenever the booking list is empty. updateToolbar reads that overlay's visibility to show or
 * hide the notifications menu item, so it must run after each change to the overlay. The toolbar
 * menu, the list button and the overlay button all open the booking search screen. The highlight
 * id from the navigation arguments goes to both adapters.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.adapters.TripAdapter
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.databinding.FragmentMytripsBinding
import aero.maldivian.app.utils.ItemOffsetDecoration
import aero.maldivian.app.utils.coerceToDate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import java.util.Calendar

class FragmentMyTrips : Fragment() {
    private var _binding: FragmentMytripsBinding? = null
    private val binding get() = _binding!!

    private lateinit var tripAdapter: TripAdapter
    private lateinit var pastTripAdapter: TripAdapter


    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        _binding = FragmentMytripsBinding.inflate(inflater, container, false)

        binding.navtoolbar.collapsingToolbar.setupWithNavController(binding.navtoolbar.toolbar, findNavController(), APPBAR_CONFIGURATION)

        binding.navtoolbar.toolbar.apply {
            inflateMenu(R.menu.menu_add)

            // The listener ignores which item was tapped, so any menu item opens the search
            // screen.
            setOnMenuItemClickListener {
                searchAddBookingsAction(binding.root)
                true
            }
        }

        return binding.root
    }


    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)


        // The method reference fits View.OnClickListener because searchAddBookingsAction takes a
        // View.
        binding.recyclerButtonCTA.setOnClickListener(this::searchAddBookingsAction)
        binding.mytripoverlay.overlayButtonCTA.setOnClickListener(this::searchAddBookingsAction)


        // highlight from the navigation arguments
        val highlight: String? = arguments?.let { FragmentMyTripsArgs.fromBundle(it).highlight }


        tripAdapter = TripAdapter(highlightId=highlight)
        // Past trips are shown without interaction.
        pastTripAdapter = TripAdapter(highlightId=highlight, interactionEnabled=false)


        binding.apply {
            recyclerView.apply {
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(requireContext(), 1)
                addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.content_item_offset))
                adapter = tripAdapter
            }

            recyclerViewPast.apply {
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(requireContext(), 1)
                addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.content_item_offset))
                adapter = pastTripAdapter
            }
        }


        val overlayContainer = binding.mytripoverlay.overlayContainer

        // The overlay starts visible so the screen counts as empty until the first emission, and
        // updateToolbar hides the menu item from the start.
        overlayContainer.visibility = View.VISIBLE
        updateToolbar()


        // Captured once when the view is created. A trip whose start passes this moment stays
        // under upcoming until the view is recreated.
        val now = Calendar.getInstance().run { time }
        ContentRepo.db.getPNRs().observe(viewLifecycleOwner) { trips ->
            overlayContainer.visibility = if (trips?.size == 0) View.VISIBLE else View.GONE
            // Runs after the overlay visibility is set, because updateToolbar reads it.
            updateToolbar()
            // upcoming trips
            tripAdapter.addItems(
                trips.filter {
                    val beginDate = it.beginDate.coerceToDate(JS_DATEFORMAT)
                    // A trip is upcoming if it is not refunded and its begin date is on or after
                    // now. A begin date that is null or cannot be parsed counts as upcoming
                    // through the true fallback. For example, a refunded trip next month goes to
                    // past, and an unrefunded trip with an empty date goes to upcoming. sortedBy
                    // puts null dates first.
                    !it.isRefunded && ((beginDate?.after(now) ?: true) || (beginDate?.equals(now) ?: true))
                }.sortedBy { it.beginDate.coerceToDate(JS_DATEFORMAT) }
            )
            // past or refunded trips
            pastTripAdapter.addItems(
                trips.filter {
                    val beginDate = it.beginDate.coerceToDate(JS_DATEFORMAT)
                    // This is the exact negation of the upcoming test, so each trip lands in
                    // exactly one list. The descending sort puts the latest past trip first and
                    // null dates last.
                    ! (!it.isRefunded && ((beginDate?.after(now) ?: true) || (beginDate?.equals(now) ?: true)))
                }.sortedByDescending { it.beginDate.coerceToDate(JS_DATEFORMAT) }
            )

            // When the past adapter reports no items, the past list and its title are hidden
            // together.
            val hasPastTrips = pastTripAdapter.itemCount > 0
            binding.recyclerViewPast.visibility = if (hasPastTrips) View.VISIBLE else View.GONE
            binding.titlePastTrips.visibility = if (hasPastTrips) View.VISIBLE else View.GONE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun updateToolbar() {
        // hide menu topright when empty
        binding.navtoolbar.toolbar.menu?.findItem(R.id.action_notifications)?.apply {
            // The notifications item shows only while the empty-state overlay is hidden, that is,
            // when trips exist.
            isVisible = binding.mytripoverlay.overlayContainer.visibility != View.VISIBLE
        }
        binding.navtoolbar.toolbar.invalidate()
    }


    private fun searchAddBookingsAction( v: View ) {
        // The clicked view is not used; every caller reaches the same destination.
        findNavController().navigate(FragmentMyTripsDirections.actionActionMyTripsToFragmentMyTripsSearch())
    }
}
