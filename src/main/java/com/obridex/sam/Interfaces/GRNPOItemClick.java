/*
 * Row callbacks for a GRN PO list. Checkbox and quantity changes identify the row by position and
 * a String subPos, and quantity also passes the EditText.
 */
package com.obridex.sam.Interfaces;

import android.view.View;
import android.widget.EditText;

public interface GRNPOItemClick {
    public void onSingleItemClick(View view, int position);
    public void onLongSingleItemClick(View view, int position);
    public void onItemCheckClick(int position, boolean isChecked, String subPos);
    public void onItemQtyClick(int position, CharSequence qty, String subPos , EditText poqty);
}
