/*
 * Shows one ticketing agent in a dialog: a banner, the name, the address lines, tappable contact
 * rows and a map marker at the agent's coordinates. onViewCreated reads the agent from the
 * fragment arguments and fills the views through the binding, which onCreateView must store first.
 * Each contact field goes to addContactItem with an icon and a click action that builds an Intent.
 * The map's lifecycle is forwarded by hand, and the binding is nulled when the view is destroyed.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.databinding.FragmentAgentInfoBinding
import aero.maldivian.app.utils.launch
import aero.maldivian.app.utils.load

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class FragmentAgentInfo : BaseDialogFragment() {

    override fun getTitle() = getString(R.string.agent_info)

    private var _binding: FragmentAgentInfoBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // The map goes with the view, before the binding that reaches it is dropped.
        _binding?.map?.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAgentInfoBinding.inflate(inflater, container, false).let {
        // Stored here so that onViewCreated and addContactItem can reach the views later.
        _binding = it
        it.navtoolbar.toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)
        it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val agent = FragmentAgentInfoArgs.fromBundle(requireArguments()).agent
        with(binding) {
            contentBanner.load(agent.banner_image)
            contentTitle.text = agent.name
            // Null address lines are dropped, so "12 Main St ", null and " Male" become "12 Main
            // St\nMale". A line that is blank after trimming is still kept as an empty line.
            contentSubtitle.text = arrayOf(
                agent.street_address_1?.trim(),
                agent.street_address_2?.trim(),
                agent.street_address_3?.trim(),
            ).filterNotNull().joinToString("\n")
        }
        // Shared by the contacts that open a URI: it parses the string, wraps it in an Intent with
        // the given action and passes that to launch.
        val intentURIClickHandler = { intentAction: String, url: String ->
            Intent(intentAction, Uri.parse(url)).launch(requireContext())
        }
        // ACTION_DIAL only fills in the dialer, so "+9601234" becomes "tel:+9601234" and nothing
        // is called until the user confirms.
        addContactItem(agent.contact_phone, R.drawable.ic_call_blue)
            { intentURIClickHandler(Intent.ACTION_DIAL, "tel:$it") }
        addContactItem(agent.contact_email, R.drawable.ic_email_blue)
        {
            Intent(Intent.ACTION_SEND).apply {
                // EXTRA_EMAIL takes an array of recipients, so the one address is wrapped in an
                // array.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(it))
                putExtra(Intent.EXTRA_SUBJECT, "Maldivian Ticketing")
                putExtra(Intent.EXTRA_TEXT, "...")
            }.launch(requireContext())
        }
        addContactItem(agent.contact_web, R.drawable.ic_web_blue)
            { intentURIClickHandler(Intent.ACTION_VIEW, it) }
        addContactItem(agent.contact_facebook, R.drawable.ic_facebook)
            { intentURIClickHandler(Intent.ACTION_VIEW, it) }
        addContactItem(agent.contact_twitter, R.drawable.ic_twitter)
            { intentURIClickHandler(Intent.ACTION_VIEW, it) }
        // WhatsApp and Viber values are taken as numbers and wrapped in their own URIs. Web,
        // Facebook, Twitter and Telegram values are opened as given, so they must already be full
        // URIs.
        addContactItem(agent.contact_whatsapp, R.drawable.ic_whatsapp_colored)
            { intentURIClickHandler(Intent.ACTION_VIEW, "https://wa.me/$it") }
        addContactItem(agent.contact_viber, R.drawable.ic_viber_colored)
            { intentURIClickHandler(Intent.ACTION_VIEW, "viber://chat?/number=$it") }
        addContactItem(agent.contact_telegram, R.drawable.ic_telegram_colored)
            { intentURIClickHandler(Intent.ACTION_VIEW, it) }
        val location = LatLng(agent.location_lat, agent.location_lng)
        with(binding.map) {
            // MapView needs the host lifecycle forwarded by hand: onCreate here, onResume and
            // onLowMemory below, and onDestroy in onDestroyView above.
            onCreate(savedInstanceState)
            // The GoogleMap arrives later through this callback, and only then can the camera move
            // and the marker be placed.
            getMapAsync {
                with(it) {
                    mapType = GoogleMap.MAP_TYPE_NORMAL
                    moveCamera(CameraUpdateFactory.newLatLng(location))
                    addMarker(MarkerOptions().position(location))
                }
            }
        }
    }

    // Adds one icon row per comma-separated entry, skipping blank entries
    private fun addContactItem(text: String?, icon: Int, handler: ((String) -> Unit)? = null) =
        text?.split(",")?.map(String::trim)?.forEach { value ->
            if (value.isBlank()) return@forEach
            // A null field adds no rows. Each entry becomes a new text view, themed through a
            // ContextThemeWrapper and appended to containerContact, so the rows appear in call
            // order with the phone first.
            binding.containerContact.addView(
                AppCompatTextView(
                    ContextThemeWrapper(
                        requireContext(), R.style.AppTheme_IconTextItem
                    )
                ).apply {
                    setText(value)
                    setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(requireContext(), icon),
                        null,
                        null,
                        null
                    )
                    // The click passes the trimmed single entry, not the whole field. Without a
                    // handler the row is only for display.
                    if (handler != null) setOnClickListener { handler(value) }
                }
            )
        }

    override fun onResume() {
        binding.map?.onResume()
        super.onResume()
    }

    override fun onLowMemory() {
        // The safe call lets a low-memory callback that arrives with no view present do nothing.
        _binding?.map?.onLowMemory()
        super.onLowMemory()
    }
}
