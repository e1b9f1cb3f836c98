package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.ASMyEMPAdapter
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.MYEMPASDaysOfWeekAdapter
import com.obridex.sam.R

// Attendance summary screen for the user's employees. Holds the view
// references, adapters, layout managers and small state fields it uses.
class MyEmpAttendanceSummary : Fragment() {

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Reading sessionID or TOKEN before it is assigned throws
     * UninitializedPropertyAccessException, so both must be set before any use.
     */
    lateinit var sessionID: String
    lateinit var TOKEN: String
    private var themDark = false
    /**
     * Holds a color resource ID, not a resolved color int, so it must be resolved through a
     * Context before it is applied to a view.
     */
    private var colorId = R.color.white
    /**
     * Also a resource ID, and it starts at the same white as colorId.
     */
    private var selectedItem = R.color.white
    /**
     * adapter and adapterMEMP must be assigned before either is read or passed to a RecyclerView,
     * or the read throws.
     */
    lateinit var adapter: MYEMPASDaysOfWeekAdapter
    private var selected_default = 0
    /**
     * Two managers are needed because one LinearLayoutManager can be attached to only one
     * RecyclerView; setting the same instance on a second list makes RecyclerView throw.
     */
    lateinit var horizontalLayoutManager: LinearLayoutManager
    lateinit var horizontalLayoutManager2: LinearLayoutManager
    lateinit var adapterMEMP: ASMyEMPAdapter

    /**
     * Every view reference from here down is lateinit and must be bound before its first access,
     * or that read throws UninitializedPropertyAccessException.
     */
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var rc_week_days: RecyclerView
    lateinit var rc_employees_list: RecyclerView
    lateinit var tv_attendance: TextView
    lateinit var tv_total_worked_hours: TextView
    lateinit var tv_shift_hours: TextView
    lateinit var tv_shift_time: TextView
    lateinit var tv_shortfall_hours: TextView
    lateinit var tv_late_in_hours: TextView
    lateinit var tv_early_out_hours: TextView
    lateinit var tv_extra_hours: TextView
    lateinit var v_sf: View
    lateinit var v_lid: View
    lateinit var v_lih: View
    lateinit var v_eod: View
    lateinit var v_eoh: View
    lateinit var v_eh: View
    lateinit var v_th: View
    lateinit var ll_total_hour: LinearLayout
    lateinit var ll_late_in_days: LinearLayout
    lateinit var ll_late_in_hour: LinearLayout
    lateinit var ll_early_out_day: LinearLayout
    lateinit var ll_early_out_hour: LinearLayout
    lateinit var ll_shorfall: LinearLayout
    lateinit var tv_shift_start_time: TextView
    lateinit var tv_shift_end_time: TextView
    lateinit var et_start_date_day: EditText
    lateinit var et_start_date_month: EditText
    lateinit var et_start_date_year: EditText
    lateinit var et_end_date_day: EditText
    lateinit var et_end_date_month: EditText
    lateinit var et_end_date_year: EditText
    lateinit var tv_attendance_status: TextView
    lateinit var spin_kit: SpinKitView
    lateinit var tv_lih_value: TextView
    lateinit var tv_eoh_value: TextView
    lateinit var tv_eod_value: TextView
    lateinit var tv_eh_value: TextView
    lateinit var ll_late_in_hour_selected: LinearLayout
    lateinit var ll_early_out_day_selected: LinearLayout
    lateinit var ll_early_out_hour_selected: LinearLayout
    lateinit var tv_lih_value_selected: TextView
    lateinit var tv_eoh_value_selected: TextView
    lateinit var tv_eod_value_selected: TextView
    lateinit var tv_eh_value_selected: TextView
    lateinit var iv_late_in_hour: ImageView
    lateinit var iv_late_in_days: ImageView
    lateinit var iv_early_out_hour: ImageView
    lateinit var iv_early_out_day: ImageView
    lateinit var iv_extra_hour: ImageView
    lateinit var iv_shorfall: ImageView
    lateinit var iv_total_hour: ImageView
    lateinit var ll_late_in_days_selected: LinearLayout
    lateinit var ll_extra_hour_selected: LinearLayout
    lateinit var ll_shorfall_selected: LinearLayout
    lateinit var ll_extra_hour: LinearLayout
    lateinit var tv_summary: TextView
    lateinit var tv_lih: TextView
    lateinit var tv_eoh: TextView
    lateinit var tv_eod: TextView
    lateinit var tv_eh: TextView
    lateinit var tv_th: TextView
    lateinit var tv_sf: TextView
    lateinit var tv_lid: TextView
    lateinit var rl_bg: RelativeLayout
    lateinit var iv_to_left: ImageView
    lateinit var iv_to_right: ImageView
    lateinit var tv_th_value: TextView
    lateinit var tv_th_value_selected: TextView
    lateinit var ll_generate: LinearLayout
    lateinit var ll_total_hour_selected: LinearLayout
    lateinit var tv_sf_value: TextView
    lateinit var tv_sf_value_selected: TextView
    lateinit var tv_lid_value: TextView
    lateinit var tv_lid_value_selected: TextView
    lateinit var tv_time_in: TextView
    lateinit var tv_time_out: TextView
    lateinit var iv_to_left_emlist: ImageView
    lateinit var iv_to_right_emlist: ImageView
}
