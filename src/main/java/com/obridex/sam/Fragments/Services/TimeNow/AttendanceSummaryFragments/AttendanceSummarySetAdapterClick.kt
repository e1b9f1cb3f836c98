/*
 * Fills the detail views of AttendanceSummary from the tapped row of the attendance report. A
 * single tap copies thirteen fields of the selected Result into the matching TextViews of the
 * summary. The GRN and long-click callbacks of the shared interface are left empty.
 */
package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.view.View
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryReportModel

/**
 * position is used directly as an index into resultList, so the adapter's rows must come from this
 * same list in the same order.
 */
class AttendanceSummarySetAdapterClick(
    private val resultList: List<GetAttendanceSummaryReportModel.Result>?,
    private val summary: AttendanceSummary
) : CustomListItemClick {
    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: List<POListByUserModel.Results>?
    ) {
    }

    override fun onSingleItemClick(view: View?, position: Int) {
        // A null resultList makes result null. Every view below is then given null text, which
        // clears it instead of keeping the last selection.
        val result: GetAttendanceSummaryReportModel.Result? = resultList?.get(position)

        summary.tv_shift_time.text = result?.shiftTiming
        summary.tv_time_in.text = result?.timeIn
        summary.tv_shift_start_time.text = result?.shiftStartTime
        summary.tv_time_out.text = result?.timeOut
        summary.tv_shift_end_time.text = result?.shiftEndTime
        summary.tv_late_in_hours.text = result?.lateIn
        summary.tv_shift_hours.text = result?.shiftHours
        summary.tv_early_out_hours.text = result?.earlyOut
        summary.tv_attendance.text = result?.attendanceType
        summary.tv_extra_hours.text = result?.extraHours
        summary.tv_attendance_status.text = result?.attendanceStatus
        summary.tv_shortfall_hours.text = result?.shortFall
        summary.tv_total_worked_hours.text = result?.totalHours

    }


    override fun onLongSingleItemClick(view: View?, position: Int) {
    }
}
