/*
 * Implements all four CustomInerListItemClick callbacks (plain, GRN, SES and long press) with
 * empty bodies, so passing it any click changes nothing, and none of the view, position or list
 * arguments are read.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.view.View
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel

class POMaterialsItemClickListener() : CustomInerListItemClick {
    override fun onSingleItemClick(view: View, position: Int, mPosition: Int) {

    }

    override fun onSingleItemClickGRN(
        view: View?,
        mPosition: Int,
        position: Int,
        listOfPOList: MutableList<GRNListModel.ListOfPO>?
    ) {

    }

    override fun onSingleItemClickSES(
        view: View?,
        mPosition: Int,
        position: Int,
        listOfPOList: MutableList<SESListModel.ListOfPO>?
    ) {
    }

    override fun onLongSingleItemClick(view: View, position: Int) {}

}
