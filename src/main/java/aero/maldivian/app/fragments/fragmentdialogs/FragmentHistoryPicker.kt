/*
 * Shows a floating dialog that lists either saved passenger records or past flight searches from
 * ContentRepo.db, chosen by the paxinfo flag, and passes a tapped entry to onItemSelectedListener.
 * The flag and the passenger filter live in the fragment arguments set at construction.
 * onViewCreated reads them to decide which list to inflate into itemContainer, one card per
 * record. A tap goes through handleClick, which closes the dialog only when the listener returns
 * true. The clear button asks for confirmation, empties the matching store and then closes the
 * dialog.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.R
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.databinding.FragmentHistorypickerBinding
import aero.maldivian.app.utils.inflate
import aero.maldivian.app.views.TitledValueView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FragmentHistoryPicker(paxinfo:Boolean=false,paxinfoFilter:String="") : BaseDialogFragmentFloating() {
    init {
        // Kept in the arguments, which a picker that the system recreates gets back.
        arguments = bundleOf("paxinfo" to paxinfo, "paxinfoFilter" to paxinfoFilter)
    }
    /**
     * Read from the arguments on every access, so it relies on the bundle set in init;
     * requireArguments throws if no arguments are set.
     */
    val paxinfo: Boolean get() = requireArguments().getBoolean("paxinfo")
    /**
     * An absent filter key reads as an empty string.
     */
    val paxinfoFilter: String get() = requireArguments().getString("paxinfoFilter", "")
    private var _binding: FragmentHistorypickerBinding? = null
    /**
     * Receives either a passenger record or a search body. Returning true closes the picker;
     * returning false, or having no listener, keeps it open.
     */
    var onItemSelectedListener: ((Any) -> Boolean)? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * Prints the day, the full month name and a four-digit year in the device locale, for the
     * departure and return cells.
     */
    val dateFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    fun Date.displayFormat(): String {
        return dateFormatter.format(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not kept alive by the fragment.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistorypickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears cards left from an earlier view before the new ones are added.
        binding.itemContainer.removeAllViews()
        // Taken once, so every history entry is compared against the same instant.
        val now: Date = Calendar.getInstance().getTime()
        if(paxinfo){
            binding.textTitle.setText(R.string.select_passenger)
            // A null result from getPaxInfo leaves the list empty. Each card shows the document
            // number as its title and the first and last name as its text.
            ContentRepo.db.getPaxInfo(paxinfoFilter)?.forEach { pax ->
                binding.itemContainer.inflate(R.layout.card_paxinfo_item, false).also {
                    val itemView = it.findViewById<TitledValueView>(R.id.titledPaxInfo)
                    itemView.title = pax.DocumentNumber
                    itemView.text = "${pax.FirstName} ${pax.LastName}"
                    it.setOnClickListener {
                        handleClick(pax)
                    }
                    binding.itemContainer.addView(it)

                }

            }

        }
        else
        // Only searches whose departure date is still ahead are listed
        ContentRepo.db.getSearchHistory()?.filter { it.body.departureDate?.after(now) == true }?.forEach { history ->
            binding.itemContainer.inflate(R.layout.card_bookingsearch_item, false).also {
                it.findViewById<TitledValueView>(R.id.bookingItemFrom).text = history.body.fromAirport?.airport_city
                it.findViewById<TitledValueView>(R.id.bookingItemDest).text = history.body.toAirport?.airport_city
                it.findViewById<TitledValueView>(R.id.bookingItemDeparture).text = history.body.departureDate?.displayFormat()
                // The return date is filled in even for one-way searches, but the cell is hidden
                // unless return is enabled.
                it.findViewById<TitledValueView>(R.id.bookingItemReturn).also {returnview->
                    returnview.text = history.body.returnDate?.displayFormat()
                    returnview.isVisible = history.body.isReturnEnabled
                }
                it.setOnClickListener {
                    // Passes the search body, not the history wrapper, so the listener sees the
                    // same type of object it would get from a search.
                    handleClick(history.body)
                }
                binding.itemContainer.addView(it)


            }

        }
        binding.buttonDismiss.setOnClickListener {
            dismiss()
        }
        binding.buttonClear.setOnClickListener {
            // The clear action follows the same flag as the list, so it only removes the kind of
            // record being shown.
            if(paxinfo) {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.clear_pax_history)
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        dialog.dismiss()
                        ContentRepo.db.cleanupPax()
                        // Closes the picker as well, because its cards still show the removed
                        // records.
                        dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }
            else
            {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.clear_history)
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        dialog.dismiss()
                        // Called with an empty list; the picker closes right after, so the list is
                        // never redrawn from the old entries.
                        ContentRepo.db.cleanupSearchHistory(arrayListOf())
                        dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }


    }
    fun handleClick(item:Any){
        // A null listener gives null, which is not equal to true, so the picker stays open.
        if (onItemSelectedListener?.invoke(item) == true) dismiss()

    }
}
