/*
 * Fills the detail fields of a MyAttendanceSummarySingle screen from one row of the attendance
 * summary report when a list item is tapped. The listener keeps the report results and the screen
 * it writes into. Each tap copies thirteen fields of the chosen row into TextViews found by id on
 * that screen, so those views must exist in its layout.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttandanceSummary

import android.view.View
import android.widget.TextView

import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryReportModel
import com.obridex.sam.R

class AttendanceSummaryItemClick(
    private val results: List<GetAttendanceSummaryReportModel.Result>?,
    private val single: MyAttendanceSummarySingle
)
    : CustomListItemClick {
    /**
     * pos indexes results directly. With a null list every field is set to null and shows empty,
     * while a pos outside the list throws.
     */
    override fun onSingleItemClick(v: View?, pos: Int) {
        single.findViewById<TextView>(R.id.tv_shift_time).text = results?.get(pos)?.shiftTiming
        single.findViewById<TextView>(R.id.tv_time_in).text = results?.get(pos)?.timeIn
        single.findViewById<TextView>(R.id.tv_shift_start_time).text = results?.get(pos)?.shiftStartTime
        single.findViewById<TextView>(R.id.tv_time_out).text = results?.get(pos)?.timeOut
        single.findViewById<TextView>(R.id.tv_shift_end_time).text = results?.get(pos)?.shiftEndTime
        single.findViewById<TextView>(R.id.tv_late_in_hours).text = results?.get(pos)?.lateIn
        single.findViewById<TextView>(R.id.tv_shift_hours).text = results?.get(pos)?.shiftHours
        single.findViewById<TextView>(R.id.tv_early_out_hours).text = results?.get(pos)?.earlyOut
        single.findViewById<TextView>(R.id.tv_attendance).text = results?.get(pos)?.attendanceType
        single.findViewById<TextView>(R.id.tv_extra_hours).text = results?.get(pos)?.extraHours
        single.findViewById<TextView>(R.id.tv_attendance_status).text = results?.get(pos)?.attendanceStatus
        single.findViewById<TextView>(R.id.tv_shortfall_hours).text = results?.get(pos)?.shortFall
        single.findViewById<TextView>(R.id.tv_total_worked_hours).text = results?.get(pos)?.totalHours
    }

    /**
     * Long presses and the GRN click variant are not used by this screen.
     */
    override fun onLongSingleItemClick(v: View?, pos: Int) {

    }

    override fun onSingleItemClickGRN(v: View?, pos: Int, listOfPOList: List<POListByUserModel.Results>?) {

    }
}
