/*
 * Fills the detail fields of a MyEmployeeAttancesSummarySingle screen from an employee's
 * attendance summary when a list item is tapped. Each report result carries a list of records, and
 * only the first record of the tapped result is shown. Thirteen TextViews on the screen are looked
 * up by id and given its values.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttandanceSummary

import android.view.View
import android.widget.TextView

import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary.GetAttendanceSummaryReportForEmployeeModel
import com.obridex.sam.R

/**
 * The list itself is non-null, but its entries may be null.
 */
class EmployeeAttendanceSummaryItemClick(
    private val results: List<GetAttendanceSummaryReportForEmployeeModel.Result?>,
    private val single: MyEmployeeAttancesSummarySingle
)
    : CustomListItemClick {
    /**
     * A null result or a null record list leaves every field null, which shows empty. An empty
     * record list throws on get(0), as does a pos outside results.
     */
    override fun onSingleItemClick(v: View?, pos: Int) {
        single.findViewById<TextView>(R.id.tv_shift_time).text = results[pos]?.listOfRecord?.get(0)?.shiftStartTime
        single.findViewById<TextView>(R.id.tv_time_in).text = results[pos]?.listOfRecord?.get(0)?.timeIn
        single.findViewById<TextView>(R.id.tv_shift_start_time).text = results[pos]?.listOfRecord?.get(0)?.shiftStartTime
        single.findViewById<TextView>(R.id.tv_time_out).text = results[pos]?.listOfRecord?.get(0)?.timeOut
        single.findViewById<TextView>(R.id.tv_shift_end_time).text = results[pos]?.listOfRecord?.get(0)?.shiftEndTime
        single.findViewById<TextView>(R.id.tv_late_in_hours).text = results[pos]?.listOfRecord?.get(0)?.lateIn
        single.findViewById<TextView>(R.id.tv_shift_hours).text = results[pos]?.listOfRecord?.get(0)?.shiftHours
        single.findViewById<TextView>(R.id.tv_early_out_hours).text = results[pos]?.listOfRecord?.get(0)?.earlyOut
        single.findViewById<TextView>(R.id.tv_attendance).text = results[pos]?.listOfRecord?.get(0)?.attendanceType
        single.findViewById<TextView>(R.id.tv_extra_hours).text = results[pos]?.listOfRecord?.get(0)?.extraHours
        single.findViewById<TextView>(R.id.tv_attendance_status).text = results[pos]?.listOfRecord?.get(0)?.attendanceStatus
        single.findViewById<TextView>(R.id.tv_shortfall_hours).text = results[pos]?.listOfRecord?.get(0)?.shortFall
        single.findViewById<TextView>(R.id.tv_total_worked_hours).text = results[pos]?.listOfRecord?.get(0)?.totalHours
    }

    /**
     * Long presses and the GRN click variant do nothing for this list.
     */
    override fun onLongSingleItemClick(v: View?, pos: Int) {

    }

    override fun onSingleItemClickGRN(v: View?, pos: Int, listOfPOList: List<POListByUserModel.Results>?) {

    }
}
