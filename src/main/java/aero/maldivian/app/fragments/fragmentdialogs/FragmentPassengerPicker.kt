/*
 * A dialog that lets the user set adult, child and infant counts, starting from the values in its
 * navigation arguments. onCreateView inflates the binding. onViewCreated copies the three counts
 * from FragmentPassengerPickerArgs into the counters and wires both buttons. onDestroyView drops
 * the binding. On confirm, the counters are packed into a PassengerCount and passed to
 * onItemSelectedListener, and the dialog closes only when the listener returns true.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.adapters.GenericTitledAdapter
import aero.maldivian.app.api.models.PassengerCount
import aero.maldivian.app.databinding.FragmentCountpickerBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

//allows num of adults, children and infants to b qty picked

class FragmentPassengerPicker : BaseDialogFragmentFloating() {
    private var _binding: FragmentCountpickerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private var itemAdapter: GenericTitledAdapter? = null


    /**
     * Set by the caller; returning false, or leaving it null, keeps the dialog open so a count can
     * be rejected.
     */
    var onItemSelectedListener: ((Any) -> Boolean)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept reachable from the
        // fragment.
        _binding = null
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?,
    ): View {

        _binding = FragmentCountpickerBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any count missing from the arguments arrives as 0.
        val args = FragmentPassengerPickerArgs.fromBundle(requireArguments())

        binding.counterAdult.count = args.adult
        binding.counterChildren.count = args.child
        binding.counterInfant.count = args.infant

        binding.buttonCancel.setOnClickListener { this.dismiss() }
        binding.buttonConfim.setOnClickListener {
           //on confirm button click, pass the counts to the listener and dismiss if it accepts them
            val pax = PassengerCount(binding.counterAdult.count,
                                     binding.counterChildren.count,
                                     binding.counterInfant.count)
            if (onItemSelectedListener?.invoke(pax)==true) { this.dismiss() }
        }
    }



}
