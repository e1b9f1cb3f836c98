package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.ASMyEMPAdapter
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.MYEMPASDaysOfWeekAdapter
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary.GetAttendanceSummaryReportForEmployeeModel
import com.obridex.sam.R

class MyEmpAttendanceSummary : Fragment() {
    /**
     * These views must be assigned before any handler below runs. Reading a lateinit property
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var tv_attendance: TextView
    lateinit var tv_attendance_status: TextView
    lateinit var tv_early_out_hours: TextView
    lateinit var tv_extra_hours: TextView
    lateinit var tv_late_in_hours: TextView
    lateinit var tv_shift_end_time: TextView
    lateinit var tv_shift_hours: TextView
    lateinit var tv_shift_start_time: TextView
    lateinit var tv_shift_time: TextView
    lateinit var tv_shortfall_hours: TextView
    lateinit var tv_time_in: TextView
    lateinit var tv_time_out: TextView
    lateinit var tv_total_worked_hours: TextView
    /**
     * colorId is used only for the label and value text of the tile that was just tapped, and
     * selectedItem for every other tile. Both start as the same resource, so the text stays one
     * colour until one of them is changed.
     */
    private var colorId = R.color.white
    private var selectedItem = R.color.white

    // Highlights the shortfall tile and resets all other tiles to their normal state.
    private fun shortfallClick() {
        // Nothing is highlighted until this listener is registered, so this method has to run once
        // after the tile views exist. Calling it again replaces the listener instead of adding a
        // second one.
        iv_shorfall.setOnClickListener {
            // The other icons are set back to their _50 shades here. Every tile is written on each
            // tap, so the outcome does not depend on which tile was selected before.
            ImageViewCompat.setImageTintList(
                iv_late_in_days,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.yellow_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_late_in_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_green_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_early_out_day,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_blue_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_early_out_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_extra_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.purple_50)
                )
            )
            // Only the icon of the selected tile gets the full-strength colour. Its background
            // strip v_sf keeps the _50 shade it has in the unselected state.
            ImageViewCompat.setImageTintList(
                iv_shorfall,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_orange)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_total_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.green_50)
                )
            )

            // The background strips are written with the same shades on every tap, so none of them
            // keeps a highlight from an earlier selection.
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.yellow_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_green_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_blue_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.purple_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_orange_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.green_50)
                )
            )

            // Label and value text colours are set per tile, so the selected tile can stand out
            // from the rest.
            tv_lid.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lih.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eod.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eoh.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eh.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            // tv_sf and tv_sf_value use colorId because they belong to the tile being selected.
            // All the other labels and values fall back to selectedItem.
            tv_sf.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorId
                )
            )

            tv_th.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lid_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lih_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eod_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eoh_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eh_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_sf_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorId
                )
            )

            tv_th_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            // Each tile has a normal and a _selected layout, and exactly one of the two is
            // visible. Every tile is reset on each tap, so the previous selection is cleared no
            // matter which tile it was.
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

            // The bounce animation is loaded again on each tap and plays only on the icon that was
            // tapped.
            iv_shorfall.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.bounce
                )
            )
        }
    }

    // Highlights the total hours tile and resets all other tiles to their normal state.
    private fun totalHoursClick() {
        // This listener works the same way as the shortfall one, but the total-hours tile is the
        // one highlighted. If the two handlers are changed, they have to stay in step, or tiles
        // will be left half-selected.
        iv_total_hour.setOnClickListener {
            ImageViewCompat.setImageTintList(
                iv_late_in_days,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.yellow_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_late_in_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_green_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_early_out_day,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_blue_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_early_out_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_extra_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.purple_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_shorfall,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_orange_50)
                )
            )
            // Only the total-hours icon uses the full green. Its strip v_th stays at green_50, the
            // same shade as when it is not selected.
            ImageViewCompat.setImageTintList(
                iv_total_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.green)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.yellow_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_green_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_blue_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.purple_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_orange_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.green_50)
                )
            )

            tv_lid.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lih.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eod.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eoh.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eh.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_sf.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            // Here colorId goes to tv_th and tv_th_value. tv_sf and tv_sf_value go back to
            // selectedItem, which undoes what shortfallClick set.
            tv_th.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorId
                )
            )

            tv_lid_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lih_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eod_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eoh_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eh_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_sf_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_th_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorId
                )
            )

            // Showing the selected total-hours layout and resetting the six others keeps exactly
            // one tile selected.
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
            iv_total_hour.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.bounce
                )
            )
        }
    }

    /**
     * Fills rc_week_days with one entry per record. Tapping an entry copies that record's fields
     * into the detail TextViews.
     */
    private fun setAdapter(result: MutableList<GetAttendanceSummaryReportForEmployeeModel.ListOfRecord?>) {

        val click = object : CustomListItemClick {
            override fun onSingleItemClick(view: View, pos: Int) {
                // Both tv_shift_time and tv_shift_start_time get shiftStartTime. If result[pos] is
                // null, every field below is set to null, which a TextView shows as empty text.
                tv_shift_time.text = result[pos]?.shiftStartTime
                tv_time_in.text = result[pos]?.timeIn
                tv_shift_start_time.text = result[pos]?.shiftStartTime
                tv_time_out.text = result[pos]?.timeOut
                tv_shift_end_time.text = result[pos]?.shiftEndTime
                tv_late_in_hours.text = result[pos]?.lateIn
                tv_shift_hours.text = result[pos]?.shiftHours
                tv_early_out_hours.text = result[pos]?.earlyOut
                tv_attendance.text = result[pos]?.attendanceType
                tv_extra_hours.text = result[pos]?.extraHours
                tv_attendance_status.text = result[pos]?.attendanceStatus
                tv_shortfall_hours.text = result[pos]?.shortFall
                tv_total_worked_hours.text = result[pos]?.totalHours
            }

            // Long presses and GRN callbacks are ignored for day entries.
            override fun onLongSingleItemClick(view: View, pos: Int) {}
            override fun onSingleItemClickGRN(
                view: View,
                position: Int,
                listOfPOList: MutableList<POListByUserModel.Results?>?
            ) {
            }
        }

        // requireActivity() already returns a FragmentActivity, so this cast always succeeds. It
        // throws IllegalStateException if the fragment is not attached.
        adapter = MYEMPASDaysOfWeekAdapter(
            requireActivity() as Activity,
            result,
            click
        )
        rc_week_days.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Fills rc_employees_list. Tapping an employee requests that employee's attendance summary
     * instead of changing any views directly.
     */
    private fun setAdapterMyEmployees(result: MutableList<GetAttendanceSummaryReportForEmployeeModel.Result?>) {

        val click = object : CustomListItemClick {
            override fun onSingleItemClick(view: View, pos: Int) {
                // A null record or a null employeeID still reaches the call, because Kotlin's
                // toString() on null gives the string "null". A pos outside result throws
                // IndexOutOfBoundsException.
                baseViewModel.getEmployeeAttendanceSummaryReport(
                    0,
                    "",
                    result[pos]?.employeeID.toString()
                )
            }

            // Long presses and GRN callbacks are ignored for employee entries.
            override fun onLongSingleItemClick(view: View, pos: Int) {}
            override fun onSingleItemClickGRN(
                view: View,
                position: Int,
                listOfPOList: MutableList<POListByUserModel.Results?>?
            ) {
            }
        }

        adapterMEMP = ASMyEMPAdapter(
            requireActivity() as Activity,
            result,
            click
        )
        rc_employees_list.adapter = adapterMEMP
        adapterMEMP.notifyDataSetChanged()
    }
}
