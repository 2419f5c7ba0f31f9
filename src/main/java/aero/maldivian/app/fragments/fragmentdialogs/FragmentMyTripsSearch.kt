/*
 * Lets the user enter a booking reference and a last name, hands them to
 * BookingWebActivity.manageBooking through the nav controller, and closes the dialog. Two bindings
 * share one root view: the fragment layout and the search component bound on top of it. Both are
 * set in onCreateView and cleared in onDestroyView. Every edit rechecks both fields to enable the
 * call-to-action button. While the fragment is resumed, a network observer warns when the
 * connection is lost.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.BookingWebActivity
import aero.maldivian.app.R
import aero.maldivian.app.databinding.ComponentBookingsearchBinding
import aero.maldivian.app.databinding.FragmentBookingSearchBinding
import aero.maldivian.app.utils.withColor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FragmentMyTripsSearch : BaseDialogFragment() {
    private var _binding: FragmentBookingSearchBinding? = null
    /**
     * Bound to the same root view as _binding rather than inflated on its own.
     */
    private var _bsBinding: ComponentBookingsearchBinding? = null
    private val binding get() = _binding!!
    private val bsBinding get() = _bsBinding!!
    override fun getTitle() = getString(R.string.search_bookings)


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _bsBinding = null

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookingSearchBinding.inflate(inflater, container, false)
        // bind looks up the component's views inside the root that was just inflated, so it has to
        // run after the inflate.
        _bsBinding = ComponentBookingsearchBinding.bind(binding.root);
        binding.navtoolbar.toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A change to either field reruns the full check over both fields.
        bsBinding.tiBookingReference.editText?.doAfterTextChanged {
            validateInput()

        }
        bsBinding.tiLastName.editText?.doAfterTextChanged {
            validateInput()

        }

        binding.buttonCTA.setOnClickListener {
            searchBooking()
        }
    }
    /**
     * Set in onResume and disposed in onStop; it stays null until the first resume.
     */
    private var connectivityObserver: Disposable?= null

    override fun onResume() {
        super.onResume()
        // A lost connection shows a snackbar that stays until dismissed, and stream errors are
        // only printed. A resume without a stop first ends the earlier subscription.
        connectivityObserver?.dispose()
        // Connectivity is watched on the io scheduler and delivered on the main thread, where the
        // snackbar can be built.
        connectivityObserver = ReactiveNetwork
            .observeNetworkConnectivity(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // Each event that reports the connection as unavailable builds and shows a new
                // snackbar.
                if (!it.available()) {
                    Snackbar.make(binding.parentContainer,R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE)
                        .withColor(R.color.error_background)
                        .show()
                }
            },{
                it.printStackTrace()
            })
    }

    override fun onStop() {
        super.onStop()
        // Stops further events while the fragment is not visible.
        connectivityObserver?.dispose()
    }
    /**
     * Shows or hides the error text, which defaults to the booking-not-found message, and hides
     * the progress overlay in either case.
     */
    private fun showError(visible: Boolean, text: String = getString(R.string.booking_not_found)) {
        bsBinding.textError?.text = text
        bsBinding.textError?.isVisible = visible
        binding.progressOverlay?.isGone = true
    }

    private fun searchBooking() {
        // Reads both fields with !!, which throws if either input has no edit text.
        val ref = bsBinding.tiBookingReference.editText!!.text!!.toString()
        val lastName = bsBinding.tiLastName.editText!!.text!!.toString()
        BookingWebActivity.manageBooking(findNavController(),ref,lastName)
        dismiss()
    }

    private fun validateInput() {
        // Any error shown earlier is hidden as soon as the user edits a field.
        bsBinding.textError.isGone = true
        val ref = bsBinding.tiBookingReference.editText?.text
        // A missing reference edit text counts as length 0 and keeps the button disabled, while a
        // missing last-name edit text does not block it. For example, reference "AB12" keeps the
        // button off, and "AB1234" with a non-blank last name turns it on.
        val lastName = bsBinding.tiLastName.editText?.text
        // Booking reference needs at least 6 characters and last name must not be blank
        binding.buttonCTA.isEnabled = !(ref?.isBlank() == true || (ref?.length?:0)<6 || lastName?.isBlank() == true)
    }
}
