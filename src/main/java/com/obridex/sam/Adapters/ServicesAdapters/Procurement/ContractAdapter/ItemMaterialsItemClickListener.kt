/*
 * Implements CustomInerListItemClick with every callback left empty. Wherever an instance is used
 * as that listener, single clicks, long clicks and the SES and GRN purchase-order item clicks do
 * nothing.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter

import android.view.View

import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel

class ItemMaterialsItemClickListener() : CustomInerListItemClick {
    override fun onSingleItemClickSES(view: View?, mPosition: Int, position: Int, listOfPOList: MutableList<SESListModel.ListOfPO>?) {

    }

    override fun onSingleItemClickGRN(view: View?, mPosition: Int, position: Int, listOfPOList: MutableList<GRNListModel.ListOfPO>?) {

    }

    override fun onSingleItemClick(view: View, position: Int, mPosition: Int) {
    }

    override fun onLongSingleItemClick(view: View, position: Int) {
    }
}
