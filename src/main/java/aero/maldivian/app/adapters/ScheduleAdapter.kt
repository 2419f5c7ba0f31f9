/*
 * Shows flight schedule segments as cards with departure and arrival times, cities, duration, stop
 * count and a date header above the first flight of each day. The adapter owns a mutable list:
 * addItems replaces its contents and lets DiffUtil work out which rows moved or changed, while
 * clearAll empties it and redraws every row. While binding, each holder reads the row just before
 * it in the same list to decide whether to show the header, so a row's look depends on its
 * neighbour. Tapping a card opens the flight status screen with that segment as its argument.
 */
package aero.maldivian.app.adapters

import aero.maldivian.app.R
import aero.maldivian.app.api.JS_DATEFORMAT
import aero.maldivian.app.api.models.Q2ScheduleSegment
import aero.maldivian.app.databinding.CardScheduleItemBinding
import aero.maldivian.app.fragments.fragmentdialogs.FragmentFlightStatusArgs
import aero.maldivian.app.utils.coerceToDate
import aero.maldivian.app.utils.px
import aero.maldivian.app.utils.toFormattedString

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.superscript
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.concurrent.TimeUnit

class ScheduleAdapter(private val data: ArrayList<Q2ScheduleSegment> = ArrayList()) :
    RecyclerView.Adapter<ScheduleAdapter.FlightViewHolder>() {
    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightViewHolder {
        return FlightViewHolder(
            CardScheduleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FlightViewHolder, position: Int) {
        holder.bind(data[position])
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

    fun addItems(items: List<Q2ScheduleSegment>) {
        // The old contents are copied before the list is replaced, because the diff callback needs
        // to compare old and new positions after the clear.
        val oldData = ArrayList(data)
        data.clear()
        data.addAll(items)
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getNewListSize() = items.size

            override fun getOldListSize() = oldData.size

            // Rows count as the same flight when their uniqueFlightLocator values match, which
            // lets DiffUtil report moves instead of removals and inserts.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldData[oldItemPosition].uniqueFlightLocator == items[newItemPosition].uniqueFlightLocator

            // The whole segment is compared, so new times or stops rebind the row, as does a new
            // previous row, which decides whether this row's date header shows.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldData[oldItemPosition] == items[newItemPosition] &&
                    oldData.getOrNull(oldItemPosition - 1)?.beginDate == items.getOrNull(newItemPosition - 1)?.beginDate
        }).dispatchUpdatesTo(this)
    }

    inner class FlightViewHolder(val binding: CardScheduleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Q2ScheduleSegment) {
            // For the first row, coerceAtLeast(0) makes the item its own predecessor, so the day
            // comparison gives no header there; the adapterPosition == 0 check below shows it
            // anyway.
            val oldItem = data[(adapterPosition - 1).coerceAtLeast(0)]
            val departureDate = item.beginDate.coerceToDate(JS_DATEFORMAT)
            val oldDate = oldItem.beginDate.coerceToDate(JS_DATEFORMAT)
            val dateCal = Calendar.getInstance().apply { time = departureDate }
            val oldDateCal = Calendar.getInstance().apply { time = oldDate }
            val oldDayOfYear = oldDateCal.get(Calendar.DAY_OF_YEAR)
            val dayOfYear = dateCal.get(Calendar.DAY_OF_YEAR)
            val arrivalDate = item.endDate.coerceToDate(JS_DATEFORMAT)

            binding.textFlightNo.text = item.airlineCode.plus(" ").plus(item.flightNumber)
            binding.textDepartureTime.text = buildSpannedString {
                bold {
                    append(departureDate?.toFormattedString("HH:mm"))
                }
                append(" ")
                append(item.beginCityName)
                append(" (${item.beginCityCode})")
            }
            binding.textDuration.text = buildSpannedString {
                // flightTime is read as milliseconds; for example 5,400,000 gives 1 hour and 90 %
                // 60 = 30 minutes, shown as "Duration: 1h 30m", and a zero part is left out.
                val hours = TimeUnit.MILLISECONDS.toHours(item.flightTime.toLong())
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(item.flightTime.toLong()) % TimeUnit.HOURS.toMinutes(
                        1
                    )
                append("Duration:")
                if (hours > 0L)
                    append(" ${hours}h")
                if (minutes > 0L)
                    append(" ${minutes}m")
                append(" . ")
                // Zero stops reads "Direct", one reads "1 Stop" in bold and two or more get a
                // plural such as "2 Stops"; the connector line below uses the same count to choose
                // between no gap and a 4.px gap.
                if (item.nbrOfStops == 0)
                    append("Direct")
                else
                    bold {
                        append("${item.nbrOfStops} Stop")
                        if (item.nbrOfStops > 1) append("s")
                    }
            }
            binding.connectorLine.setGap(if (item.nbrOfStops == 0) 0.px else 4.px)
            binding.textArrivalTime.text = buildSpannedString {
                bold {
                    append(arrivalDate?.toFormattedString("HH:mm"))
                    // A positive endDayIndicator adds a superscript such as "+1" after the arrival
                    // time, marking an arrival on a later day than departure.
                    if (item.endDayIndicator > 0)
                        superscript {
                            append("+${item.endDayIndicator}")
                        }
                }
                append(" ")
                append(item.endCityName)
                append(" (${item.endCityCode})")
            }
            // Date header is shown only on the first flight of each day
            binding.itemTitle.apply {
                visibility =
                        if (adapterPosition == 0 || dayOfYear != oldDayOfYear) View.VISIBLE
                        else View.GONE
            }
            // The header text is set whether or not it is visible, so a recycled view never keeps
            // a date from an earlier row.
            binding.itemTitle.text = departureDate?.toFormattedString("EEEE, dd MMM yyyy")
            // The listener captures this row's segment, which is passed to the flight status
            // destination through its generated argument bundle.
            binding.contentCard.setOnClickListener {
                it.findNavController().navigate(
                    R.id.action_flight_status,
                    FragmentFlightStatusArgs(item).toBundle()
                )
            }
        }
    }
}
