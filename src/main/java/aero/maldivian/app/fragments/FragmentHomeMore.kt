/*
 * Builds a settings-style screen of buttons and two switches. The buttons dial a phone number,
 * open social or Viber links, go to the agents screen, or show the enquiry and FAQ dialogs. All
 * listeners are wired in onViewCreated, because the view binding exists only between onCreateView
 * and onDestroyView. The notification switch mirrors and toggles the OneSignal push subscription.
 * The save-info switch stores a flag in default shared preferences and calls cleanupPax on
 * ContentRepo's database when it is turned off.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.databinding.FragmentMoreBinding
import aero.maldivian.app.fragments.fragmentdialogs.FragmentEnquiry
import aero.maldivian.app.fragments.fragmentdialogs.FragmentFAQ
import aero.maldivian.app.utils.launch

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.onesignal.OneSignal

class FragmentHomeMore : Fragment() {
    private var _binding: FragmentMoreBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view can be collected; any later use of
        // binding fails.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnMoreAgents.setOnClickListener {
            findNavController().navigate(FragmentHomeMoreDirections.actionActionMoreToFragmentAgents())
        }
        binding.btnCallCenter.setOnClickListener {
            Intent(Intent.ACTION_DIAL, "tel:+15550100000".toUri()).launch(it.context)
        }
        binding.btnMoreViber.setOnClickListener {
            Intent(Intent.ACTION_VIEW, "viber://public?id=exampleair".toUri()).launch(it.context)
        }
        binding.btnEnquiry.setOnClickListener {
            // Assumes the host activity is an AppCompatActivity; any other host throws
            // ClassCastException here. The tag names the dialog inside the fragment manager.
            FragmentEnquiry().show((context as AppCompatActivity).supportFragmentManager, "ENQ")
        }
        binding.btnFAQ.setOnClickListener {
            FragmentFAQ().show((context as AppCompatActivity).supportFragmentManager, "FAQ")
        }

        binding.btnMoreFacebook.setOnClickListener {
            Intent(Intent.ACTION_VIEW, "https://facebook.com/ExampleAir/".toUri()).launch(it.context)
        }

        binding.btnMoreInstagram.setOnClickListener {
            Intent(Intent.ACTION_VIEW, "https://www.instagram.com/exampleair/".toUri()).launch(it.context)
        }

        binding.btnMoreTwitter.setOnClickListener {
            Intent(Intent.ACTION_VIEW, "https://twitter.com/exampleair".toUri()).launch(it.context)
        }

        // A null device state shows the switch as off rather than crashing.
        binding.switchNotifications.isChecked = OneSignal.getDeviceState()?.isSubscribed ?: false
        // disablePush takes the inverse of the switch: checked means push enabled, so value true
        // sends false.
        binding.switchNotifications.setOnCheckedChangeListener { switch, value ->
            OneSignal.disablePush(!value)
        }

        binding.switchSaveInfo.apply {
            // Defaults to true when the key was never written, so saving stays on until the user
            // turns it off.
            isChecked = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("settings_saveinfo", true)
            setOnCheckedChangeListener { switch, value ->
                if (!isChecked) {
                    ContentRepo.db.cleanupPax()
                }
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("settings_saveinfo", isChecked)
                    .apply()
            }
        }
    }
}
