/*
 * Single row-tap callback whose element type T is inferred separately at each call.
 */
package com.obridex.sam.Interfaces;

import android.view.View;

import java.util.List;

public interface CustomListItemClickGeneric {
    public <T> void onSingleItemClick(View view, int position, List<T> prHistoryData);
}
