/*
 * Turns punch-in and punch-out button taps on a list row into a call to
 * MissingPIPOSingle.getRequestById. The call passes "pi" or "po" to say which punch the row is
 * missing. Both handlers read the same row fields and convert the original date with
 * ConstantFunctions.convertToPunchDateTime. They skip the call unless the request id, employee id
 * and date are all non-null. Missing punch times are sent as empty strings. Single and long clicks
 * do nothing.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO

import android.view.View

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClickPIPO
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel

@Suppress("DEPRECATION")
class MissingPIPOAdapterListener(
    private val mListCases: List<GetPunchInAndOutRequestsModel.Result?>,
    private val activity: MissingPIPOSingle
) : CustomListItemClickPIPO {
    override fun onSingleItemClick(view: View, position: Int) {

    }

    override fun onLongSingleItemClick(view: View, position: Int) {
    }

    override fun onMissingPIClick(view: View, position: Int) {
        // Each read uses a safe call, so a null row gives null for every field, and the guard
        // below then skips the request.
        val originalDate = mListCases.get(position)?.originalDateFormat
        val reqId = mListCases.get(position)?.requestid
        val empId = mListCases.get(position)?.empid
        val pDate = mListCases.get(position)?.date
        val piaTime = mListCases.get(position)?.punchinOriginal
        val piaTimeOut = mListCases.get(position)?.punchOutOriginal

        val punchInTime = piaTime ?: ""
        val punchOutTime = piaTimeOut ?: ""


        // Here a null originalDateFormat reaches the converter as null.
        var formatedDate = ConstantFunctions.convertToPunchDateTime(originalDate)

        // The original date is not part of this guard, so the converted date is passed even when
        // the source date was null.
        if (reqId != null && empId != null && pDate != null) {
            activity.getRequestById(
                reqId,
                empId,
                formatedDate,
                pDate,
                "pi",
                "" + punchInTime,
                "" + punchOutTime
            )
        }

    }

    override fun onMissingPOClick(view: View, position: Int) {
        // Calling toString() on a null value yields the text "null". So, unlike the punch-in
        // handler, a missing date reaches convertToPunchDateTime as that four-letter string.
        val originalDate = mListCases.get(position)?.originalDateFormat.toString()
        val reqId = mListCases.get(position)?.requestid
        val empId = mListCases.get(position)?.empid
        val pDate = mListCases.get(position)?.date
        val piaTime = mListCases.get(position)?.punchinOriginal
        val piaTimeOut = mListCases.get(position)?.punchOutOriginal

        var formatedDate = ConstantFunctions.convertToPunchDateTime(originalDate.toString())
        if (reqId != null && empId != null && pDate != null) {
            val punchInTime = piaTime ?: ""
            val punchOutTime = piaTimeOut ?: ""

            // "po" marks a punch-out request. Both punch times are still sent so the activity gets
            // the row's full pair.
            activity.getRequestById(
                reqId,
                empId,
                formatedDate,
                pDate,
                "po",
                "" + punchInTime,
                "" + punchOutTime
            )

        }
    }
}
