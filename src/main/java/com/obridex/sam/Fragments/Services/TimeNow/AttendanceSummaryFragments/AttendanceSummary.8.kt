package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AttendanceSummary : Fragment() {
    //Start date

    private fun openStartDatePicker(
        startDateSetListener: DatePickerDialog.OnDateSetListener,
        calStartDate: Calendar,
        view: View
    ) {
        val dialog = DatePickerDialog(
            requireActivity(), R.style.datepicker, startDateSetListener,
            // open the picker at the date currently held by the calendar
            calStartDate[Calendar.YEAR],
            calStartDate[Calendar.MONTH],
            calStartDate[Calendar.DAY_OF_MONTH]
        )
        // The picker blocks dates after the current moment, so no future start date can be chosen.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    //EndDate
    private fun endDateClick() {
        // Until a date is picked, the fields show today.
        et_end_date_day.setText(ConstantFunctions.currentDay().toString())
        et_end_date_month.setText(ConstantFunctions.currentMonth().toString())
        et_end_date_year.setText(ConstantFunctions.currentYear().toString())

        // create an OnDateSetListener
        val cal: Calendar = Calendar.getInstance()
        // Picks are written into the shared cal, so the picker reopens at the last chosen date.
        val endDateSetListener =
            DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                cal[Calendar.YEAR] = year
                // DatePicker months run 0 to 11, the same range as Calendar.MONTH, so no offset is
                // needed.
                cal[Calendar.MONTH] = month
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                val day = SimpleDateFormat("dd", Locale.US)
                val month = SimpleDateFormat("MM", Locale.US)
                val year = SimpleDateFormat("yyyy", Locale.US)

                et_end_date_day?.setText(day.format(cal.time))
                // "MM" turns the zero-based month into 1 to 12 with two digits, e.g. month 0
                // becomes "01".
                et_end_date_month?.setText(month.format(cal.time))
                et_end_date_year?.setText(year.format(cal.time))

            }
        ll_end_date.setOnClickListener {
            val dialog = DatePickerDialog(
                requireContext(),
                R.style.datepicker,
                endDateSetListener,
                // open the picker at the date currently held by the calendar
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }
}
