/*
 * Callbacks from an SES list; a tap passes the SESListByUserModel results that position indexes
 * and a prType value.
 */
package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.SES.SESListByUserModel;

import java.util.List;

public interface CustomListItemClickSESGenerate {
    public void onSingleItemClick(View view, int position, List<SESListByUserModel.Result> prData, int prType);
    public void onLongSingleItemClick(View view, int position);
}
