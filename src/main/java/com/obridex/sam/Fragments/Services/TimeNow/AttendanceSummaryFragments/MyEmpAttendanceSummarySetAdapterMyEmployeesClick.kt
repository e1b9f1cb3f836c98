/*
 * Fills the detail views of MyEmpAttendanceSummary when a row of the employees' attendance report
 * is tapped. Unlike AttendanceSummarySetAdapterClick, each Result here holds its own list of
 * records. The views are fed from a record inside that list rather than from the Result itself.
 * The GRN and long-click callbacks are empty.
 */
package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.view.View
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary.GetAttendanceSummaryReportForEmployeeModel

/**
 * resultList is non-null here, so the tapped position must be in range of it and must match the
 * adapter's row order.
 */
class MyEmpAttendanceSummarySetAdapterMyEmployeesClick(
    private val resultList: List<GetAttendanceSummaryReportForEmployeeModel.Result>,
    private val summary: MyEmpAttendanceSummary
) : CustomListItemClick {
    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: List<POListByUserModel.Results>?
    ) {
    }

    override fun onSingleItemClick(view: View?, position: Int) {
        // The declared type is nullable, but indexing a non-null list of non-null elements always
        // yields a Result. Only its listOfRecord is treated as optional.
        val result: GetAttendanceSummaryReportForEmployeeModel.Result? =
            resultList[position]

        // Only the first record is shown. An empty or null listOfRecord leaves every view blank.
        val listOfRecord: GetAttendanceSummaryReportForEmployeeModel.ListOfRecord? =
            result?.listOfRecord?.firstOrNull()

        // Each view takes the record's field as it stands, so a null field clears that view. The
        // same thirteen views as on the own-summary screen are updated.
        summary.tv_shift_time.text = listOfRecord?.shiftTiming
        summary.tv_time_in.text = listOfRecord?.timeIn
        summary.tv_shift_start_time.text = listOfRecord?.shiftStartTime
        summary.tv_time_out.text = listOfRecord?.timeOut
        summary.tv_shift_end_time.text = listOfRecord?.shiftEndTime
        summary.tv_late_in_hours.text = listOfRecord?.lateIn
        summary.tv_shift_hours.text = listOfRecord?.shiftHours
        summary.tv_early_out_hours.text = listOfRecord?.earlyOut
        summary.tv_attendance.text = listOfRecord?.attendanceType
        summary.tv_extra_hours.text = listOfRecord?.extraHours
        summary.tv_attendance_status.text = listOfRecord?.attendanceStatus
        summary.tv_shortfall_hours.text = listOfRecord?.shortFall
        summary.tv_total_worked_hours.text = listOfRecord?.totalHours

    }


    override fun onLongSingleItemClick(view: View?, position: Int) {
    }
}
