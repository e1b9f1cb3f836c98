package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.app.DatePickerDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MyEmpAttendanceSummary : Fragment() {

    /**
     * Every click handler below reads these views and layout managers, so this has to run before
     * any of them is set up.
     */
    private fun init(view: View) {
        tv_summary = view.findViewById(R.id.tv_summary)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)

        et_start_date_day = view.findViewById(R.id.et_start_date_day)
        et_start_date_month = view.findViewById(R.id.et_start_date_month)
        et_start_date_year = view.findViewById(R.id.et_start_date_year)
        et_end_date_day = view.findViewById(R.id.et_end_date_day)
        et_end_date_month = view.findViewById(R.id.et_end_date_month)
        et_end_date_year = view.findViewById(R.id.et_end_date_year)
        ll_generate = view.findViewById(R.id.ll_generate)
        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        iv_late_in_hour = view.findViewById(R.id.iv_late_in_hour)
        iv_early_out_day = view.findViewById(R.id.iv_early_out_day)
        iv_extra_hour = view.findViewById(R.id.iv_extra_hour)
        iv_early_out_hour = view.findViewById(R.id.iv_early_out_hour)
        iv_shorfall = view.findViewById(R.id.iv_shorfall)
        iv_total_hour = view.findViewById(R.id.iv_total_hour)
        iv_late_in_days = view.findViewById(R.id.iv_late_in_days)
        iv_to_left = view.findViewById(R.id.iv_to_left)
        iv_to_right = view.findViewById(R.id.iv_to_right)
        iv_to_left_emlist = view.findViewById(R.id.iv_to_left_emlist)
        iv_to_right_emlist = view.findViewById(R.id.iv_to_right_emlist)
        v_lid = view.findViewById(R.id.v_lid)
        v_lih = view.findViewById(R.id.v_lih)
        v_eod = view.findViewById(R.id.v_eod)
        v_eoh = view.findViewById(R.id.v_eoh)
        v_eh = view.findViewById(R.id.v_eh)
        v_sf = view.findViewById(R.id.v_sf)
        v_th = view.findViewById(R.id.v_th)
        tv_lid = view.findViewById(R.id.tv_lid)
        tv_lih = view.findViewById(R.id.tv_lih)
        tv_eod = view.findViewById(R.id.tv_eod)
        tv_eoh = view.findViewById(R.id.tv_eoh)
        tv_eh = view.findViewById(R.id.tv_eh)
        tv_sf = view.findViewById(R.id.tv_sf)
        tv_th = view.findViewById(R.id.tv_th)
        tv_lid_value = view.findViewById(R.id.tv_lid_value)
        tv_lih_value = view.findViewById(R.id.tv_lih_value)
        tv_eod_value = view.findViewById(R.id.tv_eod_value)
        tv_eoh_value = view.findViewById(R.id.tv_eoh_value)
        tv_eh_value = view.findViewById(R.id.tv_eh_value)
        tv_sf_value = view.findViewById(R.id.tv_sf_value)
        tv_th_value = view.findViewById(R.id.tv_th_value)
        tv_lid_value_selected = view.findViewById(R.id.tv_lid_value_selected)
        tv_lih_value_selected = view.findViewById(R.id.tv_lih_value_selected)
        tv_eod_value_selected = view.findViewById(R.id.tv_eod_value_selected)
        tv_eoh_value_selected = view.findViewById(R.id.tv_eoh_value_selected)
        tv_eh_value_selected = view.findViewById(R.id.tv_eh_value_selected)
        tv_sf_value_selected = view.findViewById(R.id.tv_sf_value_selected)
        tv_th_value_selected = view.findViewById(R.id.tv_th_value_selected)
        ll_late_in_hour = view.findViewById(R.id.ll_late_in_hour)
        ll_late_in_hour_selected = view.findViewById(R.id.ll_late_in_hour_selected)
        ll_early_out_day = view.findViewById(R.id.ll_early_out_day)
        ll_early_out_day_selected = view.findViewById(R.id.ll_early_out_day_selected)
        ll_extra_hour = view.findViewById(R.id.ll_extra_hour)
        ll_extra_hour_selected = view.findViewById(R.id.ll_extra_hour_selected)
        ll_early_out_hour = view.findViewById(R.id.ll_early_out_hour)
        ll_early_out_hour_selected = view.findViewById(R.id.ll_early_out_hour_selected)
        ll_shorfall = view.findViewById(R.id.ll_shorfall)
        ll_shorfall_selected = view.findViewById(R.id.ll_shorfall_selected)
        ll_total_hour = view.findViewById(R.id.ll_total_hour)
        ll_total_hour_selected = view.findViewById(R.id.ll_total_hour_selected)
        ll_late_in_days = view.findViewById(R.id.ll_late_in_days)
        ll_late_in_days_selected = view.findViewById(R.id.ll_late_in_days_selected)
        rc_week_days = view.findViewById(R.id.rc_week_days)
        rc_employees_list = view.findViewById(R.id.rc_employees_list)
        tv_shift_time = view.findViewById(R.id.tv_shift_time)
        tv_time_in = view.findViewById(R.id.tv_time_in)
        tv_shift_start_time = view.findViewById(R.id.tv_shift_start_time)
        tv_time_out = view.findViewById(R.id.tv_time_out)
        tv_shift_end_time = view.findViewById(R.id.tv_shift_end_time)
        tv_late_in_hours = view.findViewById(R.id.tv_late_in_hours)
        tv_shift_hours = view.findViewById(R.id.tv_shift_hours)
        tv_early_out_hours = view.findViewById(R.id.tv_early_out_hours)
        tv_attendance = view.findViewById(R.id.tv_attendance)
        tv_extra_hours = view.findViewById(R.id.tv_extra_hours)
        tv_attendance_status = view.findViewById(R.id.tv_attendance_status)
        tv_shortfall_hours = view.findViewById(R.id.tv_shortfall_hours)
        tv_total_worked_hours = view.findViewById(R.id.tv_total_worked_hours)

        // Each RecyclerView gets its own LinearLayoutManager because one manager can be attached
        // to only one RecyclerView. The scroll handlers read positions from
        // horizontalLayoutManager, so it must stay the one on rc_week_days.
        horizontalLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rc_week_days.layoutManager = horizontalLayoutManager
        horizontalLayoutManager2 = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rc_employees_list.layoutManager = horizontalLayoutManager2
    }

    private fun startDateClick() {
        // Default start date is 15 days back, split into day / month / year fields
        val list = ConstantFunctions.back15DaysDateFromCurrentDay().split("/")
        // Index 0 must be the day, 1 the month and 2 the year. A string with fewer than three
        // parts throws here.
        et_start_date_day.setText(list[0])
        et_start_date_month.setText(list[1])
        et_start_date_year.setText(list[2])

        // This calendar starts at today, not at the 15-days-back default shown in the fields, so
        // the first dialog opens on today. The listener changes this same instance, so later
        // dialogs open on the last picked date.
        var calStartDate = Calendar.getInstance()
        // The picked date goes back into the three fields as zero-padded text, in the same layout
        // as the default: day and month two digits, year four.
        val listener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            calStartDate.set(Calendar.YEAR, year)
            // monthOfYear is 0-based, like Calendar.MONTH, so it is stored unchanged. The "MM"
            // pattern then prints it 1-based: picking March gives 2 here and "03" in the field.
            calStartDate.set(Calendar.MONTH, monthOfYear)
            calStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            // Locale.US keeps the digits ASCII whatever the device locale is, so the fields always
            // hold Western digits.
            val daySdf = SimpleDateFormat("dd", Locale.US)
            val monthSdf = SimpleDateFormat("MM", Locale.US)
            val yearSdf = SimpleDateFormat("yyyy", Locale.US)
            et_start_date_day.setText(daySdf.format(calStartDate.time))
            et_start_date_month.setText(monthSdf.format(calStartDate.time))
            et_start_date_year.setText(yearSdf.format(calStartDate.time))
        }

        ll_start_date.setOnClickListener {

            // A new dialog is built on each tap, seeded from calStartDate's current values.
            DatePickerDialog(requireActivity(), listener,
                calStartDate.get(Calendar.YEAR),
                calStartDate.get(Calendar.MONTH),
                calStartDate.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    private fun toLeftScrollClick() {
        iv_to_left.setOnClickListener {
            // Moves the strip one item left by bringing the item just before the first visible one
            // into view.
            rc_week_days.layoutManager!!.scrollToPosition(horizontalLayoutManager.findFirstVisibleItemPosition()-1)
        }
    }

    private fun toRightScrollClick() {
        iv_to_right.setOnClickListener {
            // Moves the strip one item right by bringing the item just after the last visible one
            // into view.
            rc_week_days.layoutManager!!.scrollToPosition(horizontalLayoutManager.findLastVisibleItemPosition()+1)
        }
    }

}
