package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel;
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel;

import java.util.List;

/**
 * Row-click callbacks for lists nested in a row. The GRN and SES variants also hand over the list
 * they read from.
 */
public interface CustomInerListItemClick {
    public void onSingleItemClick(View view, int position, int subPos);
    public void onSingleItemClickSES(View view, int position, int subPos , List<SESListModel.ListOfPO> list);
    public void onSingleItemClickGRN(View view, int position, int subPos , List<GRNListModel.ListOfPO> list);
    /**
     * Long press reports only the outer position, with no inner index.
     */
    public void onLongSingleItemClick(View view, int position);
}
