/*
 * Row callbacks with separate taps for a missing PO and a missing PI, each given the row position.
 */
package com.obridex.sam.Interfaces;

import android.view.View;

public interface CustomListItemClickPIPO {
    public void onSingleItemClick(View view, int position);
    public void onMissingPOClick(View view, int position);
    public void onMissingPIClick(View view, int position);
    public void onLongSingleItemClick(View view, int position);
}
