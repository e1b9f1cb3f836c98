/*
 * Callbacks from a PO history list; a tap passes the list that position indexes plus the caller's
 * paginationCount.
 */
package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.PO.ListOfPOModel;

import java.util.List;

public interface CustomListItemClickPOHistory {
    public void onSingleItemClick(View view, int position, List<ListOfPOModel.Results> poHistory, int paginationCount);
    public void onLongSingleItemClick(View view, int position);
}
