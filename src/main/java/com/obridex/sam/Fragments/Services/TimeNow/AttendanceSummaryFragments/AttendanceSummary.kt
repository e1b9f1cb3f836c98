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
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.AttendanceSummaryAdapter.ASDaysOfWeekAdapter
import com.obridex.sam.R

/**
 * Fragment that holds view references for the attendance summary screen. Every lateinit field
 * throws UninitializedPropertyAccessException if it is read before being assigned, so all reads
 * must come after the views are bound.
 */
class AttendanceSummary : Fragment() {


    lateinit var rl_start_date: RelativeLayout
    lateinit var et_start_date_day: EditText
    lateinit var et_start_date_month: EditText
    lateinit var et_start_date_year: EditText

    lateinit var rl_end_date: RelativeLayout
    lateinit var et_end_date_day: EditText
    lateinit var et_end_date_month: EditText
    lateinit var et_end_date_year: EditText


    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_generate: LinearLayout

    private var themDark: Boolean = false
    /**
     * colorId and selectedItem hold color resource ids, not ARGB values. Resolve them through the
     * resources before applying them to a view.
     */
    private var colorId: Int = R.color.white
    private var selectedItem: Int = R.color.white


    /**
     * Each metric has a selected container and an unselected one. The layout, label, value and
     * divider groups below all list their seven members in this same order.
     */
    lateinit var ll_total_hour_selected: LinearLayout
    lateinit var ll_extra_hour_selected: LinearLayout
    lateinit var ll_late_in_hour_selected: LinearLayout
    lateinit var ll_early_out_hour_selected: LinearLayout
    lateinit var ll_late_in_days_selected: LinearLayout
    lateinit var ll_early_out_day_selected: LinearLayout
    lateinit var ll_shorfall_selected: LinearLayout

    lateinit var ll_total_hour: LinearLayout
    lateinit var ll_extra_hour: LinearLayout
    lateinit var ll_late_in_hour: LinearLayout
    lateinit var ll_early_out_hour: LinearLayout
    lateinit var ll_late_in_days: LinearLayout
    lateinit var ll_early_out_day: LinearLayout
    lateinit var ll_shorfall: LinearLayout



    lateinit var tv_th: TextView
    lateinit var tv_eh: TextView
    lateinit var tv_lih: TextView
    lateinit var tv_eoh: TextView
    lateinit var tv_lid: TextView
    lateinit var tv_eod: TextView
    lateinit var tv_sf: TextView

    lateinit var tv_th_value: TextView
    lateinit var tv_eh_value: TextView
    lateinit var tv_lih_value: TextView
    lateinit var tv_eoh_value: TextView
    lateinit var tv_lid_value: TextView
    lateinit var tv_eod_value: TextView
    lateinit var tv_sf_value: TextView

    lateinit var tv_th_value_selected: TextView
    lateinit var tv_eh_value_selected: TextView
    lateinit var tv_lih_value_selected: TextView
    lateinit var tv_eoh_value_selected: TextView
    lateinit var tv_lid_value_selected: TextView
    lateinit var tv_eod_value_selected: TextView
    lateinit var tv_sf_value_selected: TextView


    lateinit var v_th: View
    lateinit var v_eh: View
    lateinit var v_lih: View
    lateinit var v_eoh: View
    lateinit var v_lid: View
    lateinit var v_eod: View
    lateinit var v_sf: View


    lateinit var adapter: ASDaysOfWeekAdapter
    private var selected_default: Int = 0


    lateinit var iv_to_left: ImageView
    lateinit var iv_to_right: ImageView

    lateinit var tv_attendance: TextView
    lateinit var tv_shift_time: TextView
    lateinit var tv_shift_start_time: TextView
    lateinit var tv_shift_end_time: TextView
    lateinit var tv_shift_hours: TextView

    lateinit var tv_time_in: TextView
    lateinit var tv_time_out: TextView
    lateinit var tv_total_worked_hours: TextView
    lateinit var tv_extra_hours: TextView
    lateinit var tv_late_in_hours: TextView
    lateinit var tv_early_out_hours: TextView
    lateinit var tv_attendance_status: TextView

    lateinit var tv_shortfall_hours: TextView
    lateinit var tv_summary: TextView

    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView


    /**
     * Neither value has a default, so reading sessionID or TOKEN before assignment throws instead
     * of yielding an empty string.
     */
    lateinit var sessionID: String
    lateinit var TOKEN: String

    lateinit var rc_week_days: RecyclerView
    lateinit var horizontalLayoutManager: LinearLayoutManager

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * These icons are declared in a different order from the groups above, so match them to their
     * containers by name, not by position.
     */
    lateinit var iv_total_hour: ImageView
    lateinit var iv_extra_hour: ImageView
    lateinit var iv_late_in_days: ImageView
    lateinit var iv_early_out_day: ImageView
    lateinit var iv_shorfall: ImageView
    lateinit var iv_late_in_hour: ImageView
    lateinit var iv_early_out_hour: ImageView

}
