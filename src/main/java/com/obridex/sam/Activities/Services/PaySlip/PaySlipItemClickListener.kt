/*
 * Routes a tap on a pay slip row to the screen's by-id download. It reads the same list the
 * adapter shows, so a position maps to the row that was tapped.
 */
package com.obridex.sam.Activities.Services.PaySlip

import android.view.View
import android.widget.Toast
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.PaySlips.PaySlipsModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel

class PaySlipItemClickListener(private val psList: List<PaySlipsModel.Results>, private val screen: PaySlipsScreen) : CustomListItemClick {
    override fun onSingleItemClick(view: View, position: Int) {
        val personnelAssignment = psList[position].personnelAssignment
        val sequencenumber = psList[position].getSEQUENCENUMBER()
        // Both values must be non-null and non-empty, because the by-id request sends them as its
        // only body fields; otherwise only a short toast is shown.
        if (personnelAssignment != null && sequencenumber != null &&
            personnelAssignment.length > 0 && sequencenumber.length > 0
        ) {
            screen.gettingPaySlipsById(sequencenumber, personnelAssignment)
        } else {
            Toast.makeText(
                screen.applicationContext,
                "Person Id or Sequence Number is not Available",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Long presses and GRN clicks are empty overrides, so they do nothing on this list.
     */
    override fun onLongSingleItemClick(view: View, position: Int) {
    }

    override fun onSingleItemClickGRN(view: View, position: Int, listOfPOList: List<POListByUserModel.Results>) {
    }
}
