/*
 * Shows a list of bookings (PNR) as cards in a RecyclerView. Which action buttons and check-in
 * status text appear depends on each booking's check-in state and on the compact and
 * interactionEnabled flags. onCreateViewHolder inflates a card, and onBindViewHolder passes the
 * PNR at that position to TripViewHolder.bind, which fills in text, visibility and click handlers.
 * addItems replaces the backing list in place and uses DiffUtil against a copy of the old list to
 * send fine-grained change notifications. While binding, the position of the card whose uniqueID
 * equals highlightId is recorded in highlightItemPosition.
 */
package aero.maldivian.app.adapters

import aero.maldivian.app.BookingWebActivity
import aero.maldivian.app.R
import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.api.models.PNR
import aero.maldivian.app.databinding.CardBookingItemBinding
import aero.maldivian.app.fragments.fragmentdialogs.FragmentFlightStatusArgs
import aero.maldivian.app.utils.coerceToDate
import aero.maldivian.app.utils.toFormattedString
import aero.maldivian.app.utils.tintCompoundDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * data is the same list that addItems clears and refills, so the caller's list passed in here is
 * changed too. compact hides the expanded details and all action buttons, and interactionEnabled
 * gates buttons, status text and the card click.
 */
class TripAdapter(
    private val data: ArrayList<PNR> = arrayListOf(),
    private val compact: Boolean = false,
    private val highlightId: String? = null,
    private val interactionEnabled: Boolean = true,
    private val listener: ((PNR) -> Unit)? = null
) :
    RecyclerView.Adapter<TripAdapter.TripViewHolder>() {

    /**
     * Stays -1 until the card matching highlightId has been bound, because only bind sets it;
     * nothing resets it if that booking later leaves the list.
     */
    var highlightItemPosition = -1


    override fun getItemCount(): Int = data.size
    /**
     * In getButtonbarState, compact or disabled interaction is checked first, so such cards get
     * state 2 even when check-in is open.
     */
    inner class TripViewHolder(val binding: CardBookingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // 0: manage booking buttons, 1: check-in buttons, 2: no buttons
        fun getButtonbarState(item: PNR): Int =
            if (compact || !interactionEnabled) 2
            else if (item.isCheckinComplete || item.checkinAvailableNow()) 1
            else 0

        /**
         * Returns (compact status text, extended status text, colour). The two texts need opposite
         * compact values, so at most one is non-null, and both are null when check-in isn't open
         * or interaction is off. The colour is green once check-in is complete, otherwise brand
         * red.
         */
        fun getStatusDisplayState(item: PNR) = Triple(
            if (compact && interactionEnabled && item.checkinOpen()) if (item.isCheckinComplete) "You are already checked-in"
            else if (item.checkinAvailableNow()) "Mobile Check-in Open Now"
            else "Mobile Check-in closed." else null,
            if (!compact && interactionEnabled && item.checkinOpen()) if (item.isCheckinComplete) "You are already checked-in"
            else if (item.checkinAvailableNow()) "Mobile Check-in closes  ${item.checkinAvailableTimelimit()}"
            else "Mobile Check-in closed. Proceed to airport" else null,
            ContextCompat.getColor(
                itemView.context, if (item.isCheckinComplete) R.color.success_green else R.color.brand_red
            )
        )

        fun bind(item: PNR) {
            binding.apply {
                // Every branch sets all four button visibilities because recycled holders keep
                // whatever the previous booking left.
                when (getButtonbarState(item)) {
                    0 -> {
                        buttonCheckin.visibility = View.GONE
                        buttonManageBooking.visibility = View.VISIBLE
                        buttonFlightStatus.visibility = View.VISIBLE
                        buttonManageBookingOverflow.visibility = View.GONE
                    }
                    1 -> {
                        buttonCheckin.visibility = View.VISIBLE
                        buttonManageBooking.visibility = View.GONE
                        buttonFlightStatus.visibility = View.VISIBLE
                        buttonManageBookingOverflow.visibility = View.VISIBLE
                        buttonCheckin.text =
                            buttonCheckin.context.getString(if (item.isCheckinComplete) R.string.manage_checkin else R.string.check_in)
                    }
                    2 -> {
                        buttonCheckin.visibility = View.GONE
                        buttonManageBooking.visibility = View.GONE
                        buttonFlightStatus.visibility = View.GONE
                        buttonManageBookingOverflow.visibility = View.GONE
                    }
                }
                highlightborder.visibility =
                    if(highlightId != null && highlightId == item.uniqueID) View.VISIBLE else View.GONE

                // Only the card whose uniqueID equals highlightId gets the border and updates
                // highlightItemPosition; a null highlightId matches nothing.
                if (highlightId != null && highlightId == item.uniqueID) {
                    highlightItemPosition = adapterPosition
                }
                groupExpandedComponents.visibility = if (!compact) View.VISIBLE else View.GONE
                // beginDate is nullable here, so when it is null the time and date views receive
                // null text instead of a formatted value.
                val beginDate = item.beginDate.coerceToDate(JS_DATEFORMAT)

                textBookingNo.text = item.locator
                textTitleFrm.text = item.beginCityCode
                textTitleFrmDetail.text = item.beginCityName
                textTitleDest.text = item.endCityCode
                textTitleDestDetail.text = item.endCityName
                textFlightNo.text = "${item.airlineCode} ${item.flightNumber}"

                // Adds the plural "s" only for counts above one: 1 gives "1 Passenger", 3 gives "3
                // Passengers".
                textPassengerCount.text = "${item.passengerCount} Passenger" +
                if (item.passengerCount > 1) "s" else ""

                textDepartureTime.text = beginDate?.toFormattedString("HH:mm")
                textDepartureDate.text = beginDate?.toFormattedString("dd MMM yyy")

                getStatusDisplayState(item).apply {
                    textCheckinOpenCompact.visibility =
                        if (first != null) View.VISIBLE else View.GONE
                    textCheckinOpenCompact.text = first
                    textCheckinOpenExtended.visibility =
                        if (second != null) View.VISIBLE else View.GONE
                    textCheckinOpenExtended.text = second
                    // Both status views get the colour even when hidden, so a recycled view never
                    // keeps the previous booking's colour.
                    arrayOf(
                        textCheckinOpenCompact,
                        textCheckinOpenExtended
                    ).forEach {
                        it.setTextColor(third)
                        it.tintCompoundDrawable(third)
                    }

                }

                contentCard.setOnClickListener {
                    // The listener is called only when interaction is enabled and a listener was
                    // supplied.
                    if(interactionEnabled)listener?.invoke(item)
                    }
                buttonManageBooking.setOnClickListener {
                    BookingWebActivity.manageBooking(
                        it.findNavController(),
                        item.locator,
                        item.primeName
                    )
                }

                // A new PopupMenu is built on every bind. Whichever menu item is picked, the same
                // manage-booking call runs and the click is reported as handled.
                val popupMenu = PopupMenu(
                    buttonManageBookingOverflow.context,
                    buttonManageBookingOverflow
                )
                popupMenu.inflate(R.menu.menu_manage_booking)
                popupMenu.setOnMenuItemClickListener {
                    BookingWebActivity.manageBooking(
                        buttonManageBookingOverflow.findNavController(),
                        item.locator,
                        item.primeName
                    )
                    true
                }
                buttonManageBookingOverflow.setOnClickListener {
                    popupMenu.show()
                }
                buttonCheckin.setOnClickListener {
                    // Same call as the manage button but with true as the extra argument, so the
                    // check-in button reaches the same screen with a different mode.
                    BookingWebActivity.manageBooking(
                        it.findNavController(),
                        item.locator,
                        item.primeName,
                        true
                    )
                }
                buttonFlightStatus.setOnClickListener {
                    // Opens flight status with arguments built from the booking's decomposed
                    // segment.
                    it.findNavController().navigate(
                        R.id.action_flight_status,
                        FragmentFlightStatusArgs(item.decomposeSegment()).toBundle()
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TripAdapter.TripViewHolder {
        val binding =
            CardBookingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TripViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TripAdapter.TripViewHolder, position: Int) {

        val item = data[position]
        holder.bind(item)
    }

    fun addItems(items: List<PNR>) {
        // Copies the old list before clearing it, because data is changed in place and the diff
        // callbacks need the previous contents.
        val oldData = data.clone() as ArrayList<PNR>
        data.clear()
        data.addAll(items)


        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldData.size

            override fun getNewListSize(): Int = items.size

            // Rows count as the same booking when their uniqueID matches, so a reordered booking
            // is reported as a move instead of a remove plus insert.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldData[oldItemPosition].uniqueID == items[newItemPosition].uniqueID

            // Only beginDate and isCheckedIn are compared, so a row whose other fields differ is
            // treated as unchanged and is not rebound.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldData[oldItemPosition].beginDate == items[newItemPosition].beginDate &&
                        oldData[oldItemPosition].isCheckedIn == items[newItemPosition].isCheckedIn
        })
        // Runs after data already holds the new items, so rebinds triggered by these notifications
        // read the new list.
        result.dispatchUpdatesTo(this)
    }


}
