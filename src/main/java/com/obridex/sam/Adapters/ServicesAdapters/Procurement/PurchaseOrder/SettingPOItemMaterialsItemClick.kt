/*
 * Implements CustomInerListItemClick with an empty body in each of its four overrides. Any tap,
 * long tap, GRN or SES item event passed to an instance is therefore ignored, and callers get no
 * result from it.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder

import android.view.View

import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel

class SettingPOItemMaterialsItemClick : CustomInerListItemClick {
    override fun onLongSingleItemClick(view: View, position: Int) {}
    override fun onSingleItemClick(view: View, position: Int, mPosition: Int) {

    }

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
        listOfPOList: List<SESListModel.ListOfPO?>?
    ) {
    }

}
