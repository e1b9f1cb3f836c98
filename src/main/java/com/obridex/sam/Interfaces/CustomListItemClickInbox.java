/*
 * Callbacks from an inbox list; tap, approve, reject and long press each pass the position with
 * the ArrayList it indexes.
 */
package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle;

import java.util.ArrayList;

public interface CustomListItemClickInbox {
    public void onSingleItemClick(View view, int position, ArrayList<InboxModelSingle.Base> prHistoryData);
    public void onItemApproveClick(View view, int position, ArrayList<InboxModelSingle.Base> prHistoryData);
    public void onItemRejectClick(View view, int position, ArrayList<InboxModelSingle.Base> prHistoryData);
    public void onLongSingleItemClick(View view, int position, ArrayList<InboxModelSingle.Base> prHistoryData);
    /**
     * Takes a boxed Boolean, so a null can arrive, and unboxing it would throw.
     */
    public void onSearchResultFound(Boolean isResultFound);
}
