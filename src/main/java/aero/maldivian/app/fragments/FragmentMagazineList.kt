/*
 * Shows magazines in a two-column grid that fills from the content repository's magazine LiveData.
 * The binding is created in onCreateView and cleared in onDestroyView, so the binding accessor
 * only works between those two calls. The grid and its adapter are wired in onViewCreated, after
 * the binding exists, and only then does the observer start feeding the adapter.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.adapters.MagazinesAdapter
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.databinding.FragmentTitledRecyclersBinding
import aero.maldivian.app.utils.ItemOffsetDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager

class FragmentMagazineList: Fragment() {
    private var _binding: FragmentTitledRecyclersBinding? = null
    /**
     * Non-null view of the binding; it throws if it is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var magazineAdapter: MagazinesAdapter


    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        _binding = FragmentTitledRecyclersBinding.inflate(inflater, container, false)

        // Links the collapsing toolbar's title and up button to the navigation controller, using
        // the app-wide APPBAR_CONFIGURATION.
        binding.navtoolbar.collapsingToolbar.setupWithNavController(
            binding.navtoolbar.toolbar, findNavController(), APPBAR_CONFIGURATION
        )

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Magazines list
        magazineAdapter = MagazinesAdapter()

        binding.apply {
            recyclerView1.apply {
                // Two columns per row.
                layoutManager = GridLayoutManager(requireContext(), 2)
                addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.content_item_offset))
                adapter = magazineAdapter
            }
        }

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // even if the fragment lives on. Each emission hands the emitted list to the adapter.
        ContentRepo.db.getMagazines().observe(viewLifecycleOwner) {
            magazineAdapter.addItems(it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
