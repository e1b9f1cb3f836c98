/*
 * Callbacks from a list of ListOfContractsModel results; a tap passes the list that position
 * indexes, plus coType from the caller.
 */
package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.Contract.ListOfContractsModel;

import java.util.List;

public interface CustomListItemClickCOHistory {
    public void onSingleItemClick(View view, int position, List<ListOfContractsModel.Results> coHistoryData, int coType);
    public void onLongSingleItemClick(View view, int position);
}
