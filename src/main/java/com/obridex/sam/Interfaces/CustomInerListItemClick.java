package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel;
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel;

import java.util.List;

/**
 * Row-click callbacks for lists nested in a row. The GRN and SES variants also hand over the list
 * they read from.
 * Every callback has an empty default, so a screen implements only the ones it uses; a tap the adapter
 * reports with the inner index goes on to the forms without it.
 */
public interface CustomInerListItemClick {
    public default void onSingleItemClick(View view, int position, int subPos) { onSingleItemClick(view, position); }
    public default void onSingleItemClickSES(View view, int position, int subPos , List<SESListModel.ListOfPO> list) { }
    public default void onSingleItemClickGRN(View view, int position, int subPos , List<GRNListModel.ListOfPO> list) { }
    /**
     * Long press reports only the outer position, with no inner index.
     */
    public default void onLongSingleItemClick(View view, int position) { }
    public default void onSingleItemClick(View view, int position) { onItemClick(position); }
    public default void onItemClick(int position) { }
}
