/*
 * Shows the stored FAQs in a list that a search box filters. The list observes the stored FAQs
 * through LiveData tied to the view's lifecycle, and each emitted list goes to the adapter. A
 * refresh is then requested, so fresh rows reach the list through the same observer once they are
 * stored. Text typed in the search box goes to the adapter's filter.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.R
import aero.maldivian.app.adapters.FAQAdapter
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.databinding.FragmentSearchRecyclersBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lists the FAQs, narrowed by the search field to those whose title or answer holds the text.
 */
class FragmentFAQ : BaseDialogFragment() {

    override fun getTitle() = getString(R.string.title_faq)

    private var _binding: FragmentSearchRecyclersBinding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchRecyclersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val faqAdapter = FAQAdapter()
        binding.recyclerView1.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            adapter = faqAdapter
        }
        // Tied to viewLifecycleOwner, so the observer is removed in onDestroyView. A recreated
        // view then does not add a second one.
        ContentRepo.db.getFAQs().observe(viewLifecycleOwner) {
            faqAdapter.addItems(it)
        }
        // Requested after the observer is registered, so rows stored by the refresh reach the
        // list.
        ContentRepo.updateFAQCache()
        binding.searchInputEdittext.doAfterTextChanged {
            // Android's Filter runs on a worker thread and posts its results to the main thread,
            // so the list can change shortly after each keystroke.
            faqAdapter.filter.filter(it.toString())
        }
    }
}
