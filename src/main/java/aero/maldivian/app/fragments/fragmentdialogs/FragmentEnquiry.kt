/*
 * Runs the enquiry form and sends it as an e-mail. Every edit to any of the six fields revalidates
 * the form and switches the send button on or off. Sending checks the e-mail address, then starts
 * an e-mail intent holding all fields and closes the dialog. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.R
import aero.maldivian.app.databinding.FragmentEnquiryBinding
import aero.maldivian.app.utils.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

/**
 * The enquiry form. Its fields are sent as an e-mail to the airline's enquiry address.
 */
class FragmentEnquiry : BaseDialogFragment() {

    override fun getTitle() = getString(R.string.title_enquiry)

    private var _binding: FragmentEnquiryBinding? = null
    /**
     * Throws if read outside that span, for example from a callback that lands after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The order of this list sets the order of the lines in the e-mail body.
     */
    private val fields
        get() = with(binding) { listOf(tiBookingReference, tiLastName, tiIdentification, tiContact, tiEmail, tiQuery) }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEnquiryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Validation runs only after an edit, so until the user types, the button keeps the state
        // the layout gives it.
        fields.forEach { it.editText?.doAfterTextChanged { validateInput() } }
        binding.buttonCTA.setOnClickListener { sendEnquiry() }
    }

    /**
     * Booking reference needs at least 6 characters, and no other field may be blank.
     */
    private fun validateInput() {
        // Any edit hides the address error that sendEnquiry shows.
        binding.textError.isGone = true
        // A 5-character reference such as "ABC12" keeps the button disabled even when every other
        // field is filled.
        binding.buttonCTA.isEnabled = (binding.tiBookingReference.editText?.text?.length ?: 0) >= 6 &&
                fields.none { it.editText?.text.isNullOrBlank() }
    }

    private fun sendEnquiry() {
        val email = binding.tiEmail.editText?.text.toString().trim()
        // On a malformed address, the error shows and the dialog stays open with its input.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.textError.isVisible = true
            return
        }
        // ACTION_SENDTO with a bare mailto: URI limits the choice to e-mail apps.
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.enquiry_email)))
            // The subject is the dialog's title followed by the booking reference.
            putExtra(Intent.EXTRA_SUBJECT, "${getTitle()} ${binding.tiBookingReference.editText?.text}")
            // One "hint: text" line per field, each labelled by its input layout's hint.
            putExtra(Intent.EXTRA_TEXT, fields.joinToString("\n") { "${it.hint}: ${it.editText?.text}" })
        }.launch(requireContext())
        dismiss()
    }
}
