/*
 * Lets the user pick one date, or a start and end range, on a calendar limited to the next year,
 * and hands the choice back through onItemSelectedListener. Navigation arguments decide the mode,
 * the preselected dates, and which of the two labels in dateContainer (child 0 shows depDate,
 * child 1 retDate) is highlighted and updated. Each calendar selection rewrites the labels. The
 * toolbar's approve item passes the first and last selected dates to the listener and dismisses
 * only if it returns true.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.databinding.FragmentDatepickerBinding
import aero.maldivian.app.views.TitledValueView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.savvi.rangedatepicker.CalendarPickerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FragmentDatePicker : BaseDialogFragment() {

    /**
     * Formats with dateFormatter as a two-digit day, full month name and four-digit year in the
     * device's default locale.
     */
    fun Date.displayFormat(): String = dateFormatter.format(this)
    val dateFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    override fun getTitle() = getString(R.string.select_dates)

    private var _binding : FragmentDatepickerBinding? = null
    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        _binding =
            FragmentDatepickerBinding.inflate(inflater, container, false)

        binding.navtoolbar.toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)

        binding.navtoolbar.toolbar.inflateMenu(R.menu.menu_approve)
        // Returns true only for the approve item, marking that click as handled.
        binding.navtoolbar.toolbar.setOnMenuItemClickListener {
            if(it.itemId == R.id.action_approve)
            {
                approveDate()
                true
            }
            else
                false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navArgs = FragmentDatePickerArgs.fromBundle(requireArguments())
        val highlight = navArgs.highlight
        binding.returnDateContainer.isVisible = navArgs.isreturn
        // In single mode the highlight argument marks one label as selected; in return mode no
        // label is marked and the return container is shown.
        if(!navArgs.isreturn) for(i in 0 until binding.dateContainer.childCount)
        {
            val item = binding.dateContainer.getChildAt(i) as TitledValueView
            item.isSelected = i == highlight
        }

        navArgs.depDate?.let {
            (binding.dateContainer.getChildAt(0) as TitledValueView).text = it.displayFormat()
        }
        navArgs.retDate?.let {
            (binding.dateContainer.getChildAt(1) as TitledValueView).text = it.displayFormat()
        }

        // Selectable days run from now to the same moment one year on.
        val minDate = Calendar.getInstance().time
        val nextYear = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time
        // Range mode preselects both dates; single mode preselects depDate when highlight is 0 and
        // retDate for any other value, and a missing date becomes today.
        if(navArgs.isreturn)
            binding.calendarView.init(minDate, nextYear).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDates(
                listOf<Date>(
                    (navArgs.depDate ?: Calendar.getInstance().time),
                    (navArgs.retDate ?: Calendar.getInstance().time)
                )
            )
        else
            binding.calendarView.init(minDate, nextYear).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(
                if(navArgs.highlight == 0) (navArgs.depDate ?: Calendar.getInstance().time)
                else (navArgs.retDate ?: Calendar.getInstance().time)
            )

        binding.calendarView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener{
            override fun onDateUnselected(date: Date?) { }
            override fun onDateSelected(date: Date?)
            {
                // In range mode both labels are recomputed from the calendar's whole selection
                // rather than from the tapped date.
                if(navArgs.isreturn)
                {
                    (binding.dateContainer.getChildAt(0) as TitledValueView).text = binding.calendarView.startDate?.displayFormat()
                    (binding.dateContainer.getChildAt(1) as TitledValueView).text = binding.calendarView.endDate?.displayFormat()
                }
                else
                    (binding.dateContainer.getChildAt(navArgs.highlight) as TitledValueView).text = date?.displayFormat()
            }

        })

    }

    // First and last of the selected dates
    val CalendarPickerView.startDate: Date? get() = selectedDates.getOrNull(0)
    /**
     * On an empty selection lastIndex is -1, so getOrNull gives null; with one selected date
     * startDate and endDate are the same date.
     */
    val CalendarPickerView.endDate: Date? get() = selectedDates.getOrNull(selectedDates.lastIndex)

    private fun approveDate()
    {
        // The listener gets a two-element list that may hold nulls; a missing listener or a false
        // result keeps the dialog open.
        if(onItemSelectedListener?.invoke(listOf(binding.calendarView.startDate, binding.calendarView.endDate)) == true)
            dismiss()
    }

    /**
     * Set by the caller; its Boolean result decides whether approval closes the dialog.
     */
    var onItemSelectedListener: ((Any?) -> Boolean)? = null

}
