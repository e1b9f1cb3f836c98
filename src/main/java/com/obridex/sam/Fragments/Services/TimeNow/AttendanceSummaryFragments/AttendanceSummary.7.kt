package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.AttendanceSummaryAdapter.ASDaysOfWeekAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryReportModel
import com.obridex.sam.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Attendance summary screen with seven summary cards, of which one is highlighted at a time, plus
 * a week-days list and a start date picker.
 */
class AttendanceSummary : Fragment() {

    /**
     * Both fields hold color resource ids, not color ints, and are resolved through
     * ContextCompat.getColor on every click. While both are white, selected and unselected labels
     * look the same, so only the icon tint and the layout swap show the selection.
     */
    private var selectedItem =R.color.white
    private var colorId =R.color.white



    // Highlights the extra hours card and resets all other summary cards
    private fun extraHoursClick() {


        // requireActivity() and requireContext() inside this listener throw IllegalStateException
        // if a click arrives after the fragment is detached. Calling this function again replaces
        // the listener rather than adding a second one.
        iv_extra_hour.setOnClickListener {

            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            // The selected icon gets the full color and every other icon its _50 shade. All seven
            // icons are reset on each click because the previous selection is not tracked.
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            // Background tints stay at the _50 shade for every card, the selected one included, in
            // all three handlers.
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))


            (tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))
            (tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))

            (tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))
            (tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))


            // Each card has a normal and a _selected layout, and exactly one of the two is
            // visible. Every handler must flip all seven pairs, so a new card needs its pair added
            // to each handler.
            ll_extra_hour_selected.visibility = View.VISIBLE
            ll_extra_hour.visibility = View.GONE


            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE


            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE


            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE


            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE


            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            // The animation is loaded again on each click and restarts on the icon even when that
            // card is already selected.
            val animAlpha = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            iv_extra_hour.startAnimation(animAlpha)

        }

    }

    // Highlights the shortfall card and resets all other summary cards
    private fun shortfallClick() {


        iv_shorfall.setOnClickListener {

            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange)))


            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))


            (tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))
            (tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))

            (tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))
            (tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))


            // Same pattern as extraHoursClick: the shortfall pair switches to its selected layout
            // and the other six pairs reset.
            ll_shorfall_selected.visibility = View.VISIBLE
            ll_shorfall.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE


            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE


            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE


            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE


            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE


            val animAlpha = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            iv_shorfall.startAnimation(animAlpha)

        }

    }

    // Highlights the total hours card and resets all other summary cards
    private fun totalHoursClick() {


        iv_total_hour.setOnClickListener {

            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green)))


            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))


            (tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_th.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))

            (tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))


            // Same pattern as extraHoursClick: the total hours pair switches to its selected
            // layout and the other six pairs reset.
            ll_total_hour_selected.visibility = View.VISIBLE
            ll_total_hour.visibility = View.GONE


            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE


            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE


            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE


            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE


            val animAlpha = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            iv_total_hour.startAnimation(animAlpha)

        }

    }


    private fun setAdapter(result: List<GetAttendanceSummaryReportModel.Result>) {
        // Item clicks are ignored; the callback is only there because the adapter constructor
        // takes one.
        adapter = ASDaysOfWeekAdapter(requireActivity(), result, object : CustomListItemClick {
            override fun onItemClick(position: Int, any: Any, type: String) {
            }
        })
        // A new adapter is built for each result list, so it replaces any earlier adapter on
        // rc_week_days instead of merging rows.
        rc_week_days.adapter = adapter
        adapter.notifyDataSetChanged()
    }


    private fun startDateClick() {
        var back15DaysDateFromCurrentDay = ConstantFunctions.back15DaysDateFromCurrentDay()


        // Expects a day/month/year string split by "/" with at least three parts in that order.
        // Fewer parts throw IndexOutOfBoundsException here.
        var date = back15DaysDateFromCurrentDay.split("/")
        et_start_date_day.setText(date[0])
        et_start_date_month.setText(date[1])
        et_start_date_year.setText(date[2])


        // The calendar starts at the current time, not at the prefilled start date, so the first
        // dialog opens on today. Each pick is written back into it, so later opens start on the
        // last picked date.
        val myCalendar = Calendar.getInstance()
        // DatePickerDialog reports the month 0-based, the same as Calendar.MONTH, so it is stored
        // unchanged. The "MM" format below prints it 1-based, e.g. month 2 shows as "03".
        val date1 = DatePickerDialog.OnDateSetListener { view, year, month, day ->

            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)

            val myFormat = "dd-MMM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)


            // Locale.US keeps ASCII digits in the fields whatever the device locale; an Arabic
            // locale would otherwise format Eastern Arabic digits. "dd" and "MM" zero-pad, so day
            // 5 becomes "05".
            val dateFormat: DateFormat = SimpleDateFormat("dd", Locale.US)
            val monthFormat: DateFormat = SimpleDateFormat("MM", Locale.US)
            val yearFormat: DateFormat = SimpleDateFormat("yyyy", Locale.US)

            et_start_date_day.setText(dateFormat.format(myCalendar.time))
            et_start_date_month.setText(monthFormat.format(myCalendar.time))
            et_start_date_year.setText(yearFormat.format(myCalendar.time))
        }


        // The dialog reads year, month and day from myCalendar on every tap, so it opens on
        // whatever date was last picked.
        ll_start_date.setOnClickListener {


            var datePickerDialog = DatePickerDialog(

                requireContext(),
                date1,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )


            datePickerDialog.show()

        }


    }


}
