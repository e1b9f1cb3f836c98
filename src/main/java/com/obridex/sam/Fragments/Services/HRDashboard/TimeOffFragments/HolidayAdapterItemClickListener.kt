/*
 * Satisfies CustomListItemClick with empty bodies for the single, GRN and long clicks. Any click
 * reported to it, including the list passed to onSingleItemClickGRN, is ignored.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.view.View
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel

class HolidayAdapterItemClickListener : CustomListItemClick {
    override fun onSingleItemClick(v: View, pos: Int) {}

    override fun onSingleItemClickGRN(
        v: View,
        pos: Int,
        listOfPOList: MutableList<POListByUserModel.Results>) {
    }

    override fun onLongSingleItemClick(v: View, pos: Int) {}
}
