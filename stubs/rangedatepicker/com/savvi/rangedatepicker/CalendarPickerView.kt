// Stand-in for the date picker of com.savvi.datepicker:rangepicker, which no registry here serves.
// It offers only what the app calls, and lists the days between the minimum and the maximum date;
// a tap picks one day, or in RANGE mode the first and then the last day of a range.
package com.savvi.rangedatepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    enum class SelectionMode { SINGLE, RANGE }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date?)
        fun onDateUnselected(date: Date?)
    }

    private val days = ArrayList<Date>()
    private val selected = ArrayList<Date>()
    private var mode = SelectionMode.SINGLE
    private var listener: OnDateSelectedListener? = null
    private val format = SimpleDateFormat("EEE, dd MMMM yyyy", Locale.getDefault())

    /**
     * The picked day, or the first and last day of the range, each at midnight.
     */
    val selectedDates: List<Date> get() = selected.toList()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = DayAdapter()
    }

    /**
     * Offers the days from minDate up to, not including, maxDate.
     */
    fun init(minDate: Date, maxDate: Date): FluentInitializer {
        days.clear()
        selected.clear()
        val day = midnight(minDate)
        while (day.time.before(maxDate)) {
            days.add(day.time)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        adapter?.notifyDataSetChanged()
        return FluentInitializer()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    inner class FluentInitializer {
        fun inMode(mode: SelectionMode): FluentInitializer {
            this@CalendarPickerView.mode = mode
            return this
        }

        fun withSelectedDate(date: Date) = withSelectedDates(listOf(date))

        /**
         * Days outside the offered ones are left out; a range keeps its first and last day.
         */
        fun withSelectedDates(dates: Collection<Date>): FluentInitializer {
            val offered = dates.map { midnight(it).time }.filter { it in days }.sorted()
            selected.clear()
            if (offered.isNotEmpty()) {
                selected.add(offered.first())
                if (mode == SelectionMode.RANGE && offered.last() != offered.first()) selected.add(offered.last())
                scrollToPosition(days.indexOf(offered.first()))
            }
            adapter?.notifyDataSetChanged()
            return this
        }
    }

    private fun pick(day: Date) {
        // A tap starts a new range unless it ends the one begun by the tap before.
        if (mode == SelectionMode.RANGE && selected.size == 1 && day.after(selected[0])) {
            selected.add(day)
        } else {
            selected.forEach { listener?.onDateUnselected(it) }
            selected.clear()
            selected.add(day)
        }
        adapter?.notifyDataSetChanged()
        listener?.onDateSelected(day)
    }

    private fun midnight(date: Date) = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private inner class DayAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : ViewHolder(
            TextView(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad * 2, pad, pad * 2, pad)
                textSize = 16f
            }
        ) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val day = days[position]
            val isEnd = day in selected
            val inRange = selected.size == 2 && day.after(selected[0]) && day.before(selected[1])
            (holder.itemView as TextView).apply {
                text = format.format(day)
                // Picked days stand out strongly, the days between them lightly.
                setBackgroundColor(if (isEnd) Color.rgb(0xC8, 0x10, 0x2E) else if (inRange) Color.rgb(0xF8, 0xD7, 0xDC) else Color.TRANSPARENT)
                setTextColor(if (isEnd) Color.WHITE else Color.rgb(0x21, 0x21, 0x21))
                setOnClickListener { pick(day) }
            }
        }
    }
}
