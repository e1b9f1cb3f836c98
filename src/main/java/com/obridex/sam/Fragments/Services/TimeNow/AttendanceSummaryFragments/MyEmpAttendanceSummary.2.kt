package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

// Late-initialised view references used by the attendance summary screen.
class MyEmpAttendanceSummary : Fragment() {
    /**
     * Each lateinit property must be assigned before its first read. Reading one earlier throws
     * UninitializedPropertyAccessException, since these non-null types have no null value to fall
     * back on.
     */
    lateinit var tv_th_value: TextView
    lateinit var tv_th: TextView
    lateinit var iv_total_hour: ImageView
    lateinit var tv_eod_value: TextView
    lateinit var iv_to_left: ImageView
    lateinit var iv_to_right: ImageView
    lateinit var iv_to_left_emlist: ImageView
    lateinit var iv_to_right_emlist: ImageView
    /**
     * Several metrics have both a plain and a "_selected" TextView, each a separate field that is
     * assigned and updated on its own.
     */
    lateinit var tv_eod_value_selected: TextView
    lateinit var iv_late_in_days: ImageView
    lateinit var tv_lid_value: TextView
    lateinit var tv_lid_value_selected: TextView
    lateinit var iv_extra_hour: ImageView
    lateinit var tv_eh_value: TextView
    lateinit var tv_eh_value_selected: TextView
    lateinit var tv_eh: TextView
    lateinit var iv_late_in_hour: ImageView
    lateinit var tv_lih_value: TextView
    lateinit var tv_lih_value_selected: TextView
    lateinit var tv_early_out_hours: TextView
    lateinit var iv_early_out_day: ImageView
    lateinit var iv_early_out_hour: ImageView
    lateinit var tv_eoh_value: TextView
    lateinit var tv_eoh: TextView
    lateinit var tv_late_in_hours: TextView
    lateinit var tv_summary: TextView
    lateinit var tv_shift_hours: TextView
    lateinit var tv_shift_time: TextView
    lateinit var tv_time_in: TextView
    lateinit var tv_time_out: TextView
    lateinit var tv_shift_start_time: TextView
    lateinit var tv_shift_end_time: TextView
    /**
     * Both lists display nothing until given a layout manager and an adapter.
     */
    lateinit var rc_week_days: RecyclerView
    lateinit var rc_employees_list: RecyclerView
    lateinit var tv_sf_value: TextView
    lateinit var tv_sf: TextView
    lateinit var iv_shorfall: ImageView
    lateinit var tv_eoh_value_selected: TextView
    lateinit var tv_sf_value_selected: TextView
    lateinit var tv_th_value_selected: TextView
}
