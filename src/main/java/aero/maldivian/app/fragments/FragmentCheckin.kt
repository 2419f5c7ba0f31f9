/*
 * Lets a user look up a booking by booking reference and last name, then shows the HTML page that
 * the search returns in a web view. Text watchers on both fields call validate to enable or
 * disable the button, and a click runs doCheckin. doCheckin cancels any earlier search, shows the
 * progress overlay, and either loads the returned page or shows an error snackbar. The handler
 * callbacks hide the overlay again: resInfoUpdate stores the booking data, opens the booking once
 * per search and moves to my trips; proofOfWork reveals the web view; generalError shows a
 * snackbar. The bindings exist only between onCreateView and onDestroyView.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.BookingWebActivity
import aero.maldivian.app.R
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.models.JSInterfaceEventHandler
import aero.maldivian.app.api.models.Q2Error
import aero.maldivian.app.api.models.Q2ResInfo
import aero.maldivian.app.api.searchPNR
import aero.maldivian.app.databinding.ComponentBookingsearchBinding
import aero.maldivian.app.databinding.FragmentCheckinBinding
import aero.maldivian.app.utils.enableStuff
import aero.maldivian.app.utils.hideKeyboard
import aero.maldivian.app.utils.withColor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class FragmentCheckin : Fragment(), JSInterfaceEventHandler {

  private var _binding: FragmentCheckinBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so every callback that uses it must
   * run while the view exists.
   */
  private val binding get() = _binding!!
  private var _bsBinding: ComponentBookingsearchBinding? = null
  /**
   * Bound onto the same root view as the main binding, so it lives and is cleared on the same
   * schedule.
   */
  private val bsBinding get() = _bsBinding!!
  /**
   * Holds the running search so that a new click or the view's destruction can cancel it.
   */
  private var search: Disposable? = null
  /**
   * Reset when each search subscribes; resInfoUpdate sets it so the booking is opened and
   * navigation happens only once per search, even if the data arrives several times.
   */
  private var bookingOpened: Boolean = false

  // Exposed to the web view's JavaScript bridge
  @JavascriptInterface
  override fun postMessage(s: String?) {
    super.postMessage(s)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // A search still running would otherwise answer into the cleared bindings.
    search?.dispose()
    _binding = null
    _bsBinding = null
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentCheckinBinding.inflate(inflater, container, false)
    _bsBinding = ComponentBookingsearchBinding.bind(binding.root)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Hands the web view this fragment, which implements JSInterfaceEventHandler.
    binding.webView.enableStuff(this)
    bsBinding.tiLastName.editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) = Unit

      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
      ) = Unit

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
      ) = validate()
    })
    bsBinding.tiBookingReference.editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) = Unit
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
      ) = Unit

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
      ) = validate()
    })
    binding.buttonCTA.setOnClickListener { doCheckin() }
  }

  private fun doCheckin() {
    // The forced unwraps assume both text fields exist in the layout; validate only enables the
    // button once the reference has at least 6 characters.
    val pnr = bsBinding.tiBookingReference.editText!!.text!!.toString()
    val lastName = bsBinding.tiLastName.editText!!.text!!.toString()
    bsBinding.tiLastName.hideKeyboard()
    // Cancels the previous search so two responses cannot both load into the web view.
    search?.dispose()
    // doOnSubscribe runs before the request is sent, so the overlay shows and the open-once flag
    // is cleared for this search.
    search = searchPNR(lastName, pnr).doOnSubscribe {
          binding.progressOverlay.visibility = View.VISIBLE
          bookingOpened = false
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(
          {
            // On success the overlay stays up, and a later handler callback hides it. The request
            // URL is used as the base URL, so relative links in the page resolve against the
            // search endpoint.
            if (it.isSuccessful) {
              val html = it.body()?.string() ?: ""
              binding.webView.loadDataWithBaseURL(it.raw().request().url().toString(), html, "text/html", "UTF-8", null)
            } else {
              // An error body may contain HTML. fromHtml strips the tags, so "<p>Not found</p>"
              // becomes "Not found".
              val error = it.errorBody()?.string() ?: "Unable to perform this action at this time. Please try again later!"
              generalError(
                Q2Error(
                  HtmlCompat.fromHtml(
                    error,
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                  ).toString().trim(),
                )
              )
              binding.progressOverlay.visibility = View.GONE
            }
          },
          {
            // A failed call hides the overlay and says the search could not be made.
            it.printStackTrace()
            binding.progressOverlay.visibility = View.GONE
            generalError(Q2Error("Unable to perform this action at this time. Please try again later!"))
          },
        )
  }

  private fun validate() {
    bsBinding.textError.visibility = View.GONE
    val pnr = bsBinding.tiBookingReference.editText?.text
    val lastName = bsBinding.tiLastName.editText?.text
    // A reference of "ABC12" (5 characters) keeps the button disabled, while "ABC123" with "Smith"
    // enables it. A missing last-name field gives null, and null != true, so it does not block the
    // button; a blank name does.
    binding.buttonCTA.isEnabled = !pnr.isNullOrBlank() && pnr.length >= 6 && lastName?.isBlank() != true
  }

  override fun resInfoUpdate(data: Q2ResInfo?) {
    binding.progressOverlay.visibility = View.GONE
    // The value returned by insertPNRsWithDiff is what dispatchPNRUpdate receives for the web
    // view.
    val toNotify = ContentRepo.insertPNRsWithDiff(data)
    ContentRepo.dispatchPNRUpdate(requireContext(), binding.webView, toNotify)
    if (!bookingOpened) {
      bookingOpened = true
      // The fields are read again here, so any text edited after the search is sent is what gets
      // passed on.
      val pnr = bsBinding.tiBookingReference.editText!!.text!!.toString()
      val lastName = bsBinding.tiLastName.editText!!.text!!.toString()
      BookingWebActivity.manageBooking(findNavController(), pnr, lastName,true)
      findNavController().navigate(FragmentCheckinDirections.actionCheckinToMytrips())
    }
  }

  override fun generalError(error: Q2Error) {
    binding.progressOverlay.visibility = View.GONE
    val snack = Snackbar.make(binding.parentLayout, error.error, Snackbar.LENGTH_LONG)
    snack.withColor(R.color.error_background).show()
  }

  override fun proofOfWork() {
    binding.progressOverlay.visibility = View.GONE
    binding.webView.visibility = View.VISIBLE
  }

}
