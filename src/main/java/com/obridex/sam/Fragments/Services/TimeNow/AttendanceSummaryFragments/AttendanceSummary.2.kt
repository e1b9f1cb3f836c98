package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.AttendanceSummaryAdapter.ASDaysOfWeekAdapter

/**
 * Fragment subclasses need a public no-argument constructor so the platform can recreate them
 * after a configuration change or process death; this class has only the default one.
 */
class AttendanceSummary : Fragment() {

    /**
     * Every lateinit field below has no value until it is assigned, and reading it earlier throws
     * UninitializedPropertyAccessException. Only read these after they have been assigned.
     */
    lateinit var tv_time_in: TextView
    lateinit var tv_time_out: TextView
    lateinit var tv_attendance: TextView
    lateinit var tv_summary: TextView
    lateinit var tv_total_worked_hours: TextView
    lateinit var tv_extra_hours: TextView
    lateinit var tv_shift_start_time: TextView
    lateinit var tv_shift_end_time: TextView
    lateinit var tv_shift_time: TextView
    lateinit var tv_shift_hours: TextView
    lateinit var tv_late_in_hours: TextView
    lateinit var tv_early_out_hours: TextView
    lateinit var tv_shortfall_hours: TextView
    lateinit var tv_attendance_status: TextView

    lateinit var tv_lid_value_selected: TextView
    lateinit var tv_lid_value: TextView
    lateinit var tv_eod_value_selected: TextView
    lateinit var tv_eod_value: TextView
    lateinit var tv_lih_value_selected: TextView
    lateinit var tv_lih_value: TextView
    lateinit var tv_eoh_value_selected: TextView
    lateinit var tv_eoh_value: TextView
    lateinit var tv_eh_value_selected: TextView
    lateinit var tv_eh_value: TextView
    lateinit var tv_th_value_selected: TextView
    lateinit var tv_th_value: TextView
    lateinit var tv_sf_value_selected: TextView
    lateinit var tv_sf_value: TextView
    lateinit var iv_extra_hour: ImageView
    lateinit var iv_total_hour: ImageView
    lateinit var iv_late_in_days: ImageView
    lateinit var iv_early_out_day: ImageView
    lateinit var iv_late_in_hour: ImageView
    lateinit var iv_early_out_hour: ImageView
    lateinit var iv_shorfall: ImageView
    lateinit var iv_to_left: ImageView
    lateinit var iv_to_right: ImageView

    lateinit var tv_eh: TextView //extra hours
    lateinit var tv_th: TextView //total hours
    lateinit var tv_sf: TextView //short fall

    lateinit var rc_week_days: RecyclerView
    /**
     * Also lateinit, so it must be assigned before anything reads it.
     */
    lateinit var adapter: ASDaysOfWeekAdapter

}
