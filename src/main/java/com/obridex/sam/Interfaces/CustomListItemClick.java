package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel;

import java.util.List;

/**
 * Generic row callbacks, plus a GRN variant that also passes the backing list.
 * Every callback has an empty default, so a screen implements only the ones it uses. Some screens write
 * the tap as onItemClick, with or without the view, while the adapters call onSingleItemClick, so by
 * default a tap is handed on to those forms.
 */
public interface CustomListItemClick {
    public default void onSingleItemClick(View view, int position) { onItemClick(view, position); }
    public default void onSingleItemClickGRN(View view, int position, List<POListByUserModel.Results> prData) { }
    public default void onLongSingleItemClick(View view, int position) { }
    public default void onItemClick(View view, int position) { onItemClick(position); }
    public default void onItemClick(int position) { }
}
