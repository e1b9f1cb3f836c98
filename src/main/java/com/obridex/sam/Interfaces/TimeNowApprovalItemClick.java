/*
 * Row callbacks for an approval list; approve and reject hand over the comment EditText and detail
 * hands over the total-amount one, so the implementer reads their text.
 */
package com.obridex.sam.Interfaces;

import android.view.View;
import android.widget.EditText;

public interface TimeNowApprovalItemClick {
    public void onSingleItemClick(View view, int position);
    public void onLongSingleItemClick(View view, int position);
    public void onApproveClick(View view, int position, EditText comment);
    public void onRejectClick(View view, int position, EditText comment);
    public void onDetailClick(View view, int position, EditText totalamount);
}
