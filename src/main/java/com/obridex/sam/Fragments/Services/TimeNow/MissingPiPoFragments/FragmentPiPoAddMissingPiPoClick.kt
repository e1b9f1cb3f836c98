/*
 * Turns a tap on a missing punch-in or punch-out row into a lookup on the owning fragment. Each
 * handler reads the tapped row from prList, turns null punch times into empty strings, formats the
 * row's original date as progress text, and calls getRequestById tagged "pi" or "po". Single and
 * long clicks do nothing.
 */
package com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments

import android.view.View

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClickPIPO
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel

class FragmentPiPoAddMissingPiPoClick(
    private val prList: List<GetPunchInAndOutRequestsModel.Result?>,
        private val fragment: FragmentPiPoAdd) : CustomListItemClickPIPO {
    /**
     * position must be a valid index into prList; a null row makes every field null, so the guard
     * below skips the call.
     */
    override fun onMissingPIClick( view: View?, position: Int) {
        val fdate = prList[position]?.originalDateFormat
        val requestid = prList[position]?.requestid
        val empid = prList[position]?.empid
        val date = prList[position]?.date
        var punchIn = prList[position]?.punchinOriginal
        var punchOut = prList[position]?.punchOutOriginal
        if (punchIn==null)punchIn=""
        if (punchOut==null)punchOut=""
        val progressText = ConstantFunctions.convertToPunchDateTime(fdate)
        // A row missing any of request id, employee id or date sends nothing.
        if (requestid != null && empid != null && date != null) {
            fragment.getRequestById(requestid, empid, progressText, date,"pi",punchIn,punchOut)
        }
    }

    override fun onMissingPOClick( view: View?, position: Int) {
        val fdate = prList[position]?.originalDateFormat.toString()
        val requestid = prList[position]?.requestid
        val empid = prList[position]?.empid
        val date = prList[position]?.date
        var punchIn = prList[position]?.punchinOriginal
        var punchOut = prList[position]?.punchOutOriginal
        val progressText = ConstantFunctions.convertToPunchDateTime(fdate)
        if (requestid != null && empid != null && date != null) {
            // Blanking inside the guard gives the same arguments as blanking before it, since the
            // values are only used here.
            if (punchIn==null)punchIn=""
            if (punchOut==null)punchOut=""
            fragment.getRequestById(requestid, empid, progressText, date,"po",punchIn,punchOut)
        }
    }

    override fun onSingleItemClick(view: View?, position: Int) {
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {

    }
}
