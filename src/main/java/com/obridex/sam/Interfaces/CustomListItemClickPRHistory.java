/*
 * Callbacks from a PR history list; a tap passes the list that position indexes and prType from
 * the caller.
 */
package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.PR.PRListModel;

import java.util.List;

public interface CustomListItemClickPRHistory {
    public void onSingleItemClick(View view, int position, List<PRListModel.Result> prHistoryData, int prType);
    public void onLongSingleItemClick(View view, int position);
}
