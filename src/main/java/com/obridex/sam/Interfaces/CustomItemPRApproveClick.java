/*
 * Callbacks an approval list reports to its screen: row taps, approve and reject buttons, long
 * presses and detail requests. No method has a default, so every implementer must supply all
 * eight.
 */
package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel;
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel;
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel;

import java.util.List;

public interface CustomItemPRApproveClick {
    public void onSingleItemClick(View view, int position, int subPos);
    /**
     * The PR, PO and CO detail forms each pass the typed list the row was read from, so position
     * indexes that list; prType goes through unchanged.
     */
    public void onDetailClickPR(View view, int position, List<PRPendingApprovalsModel.Results> PRHistoryData, int prType);
    public void onDetailClickPO(View view, int position, List<POPendingApprovalsModel.Results> prHistoryData, int prType);
    public void onDetailClickCO(View view, int position, List<ContractsPendingApprovalsModel.Results> prHistoryData, int prType);
    public void onDetailClick(View view, int position, int prType);
    public void onApproveClick(View view, int position);
    public void onRejectClick(View view, int position);
    public void onLongSingleItemClick(View view, int position);
}
