/*
 * Shows a layout whose toolbar follows the navigation controller, and holds the view binding only
 * from onCreateView until onDestroyView.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.databinding.FragmentScheduleOuterBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

class BlankFragment : Fragment() {

    private var _binding: FragmentScheduleOuterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentScheduleOuterBinding.inflate(inflater, container, false)
        binding.toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
    }

}
