/*
 * Implements CustomInerListItemClick with every callback empty, so wherever it is registered,
 * taps, long presses and the GRN and SES callbacks on the inner list have no effect.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.view.View

import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel

class PRMaterialsItemClickListener : CustomInerListItemClick {
    override fun onSingleItemClick(view: View, position: Int, mPosition: Int) {
    }

    override fun onLongSingleItemClick(view: View, position: Int) {
    }

    /**
     * Here mPosition comes before position, which is the reverse of onSingleItemClick's parameter
     * order.
     */
    override fun onSingleItemClickGRN(
        view: View?,
        mPosition: Int,
        position: Int,
        listOfPOList: List<GRNListModel.ListOfPO>?
    ) {
    }

    override fun onSingleItemClickSES(
        view: View?,
        mPosition: Int,
        position: Int,
        listOfPOList: List<SESListModel.ListOfPO>?
    ) {
    }

}
