package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel;

import java.util.List;

/**
 * Generic row callbacks, plus a GRN variant that also passes the backing list.
 * Every callback has an empty default, so a screen implements only the ones it uses. The screens write
 * the tap in several forms (onItemClick with or without the view, onCustomListItemClick) while the
 * adapters call onSingleItemClick, so by default a tap is handed on from one form to the next.
 */
public interface CustomListItemClick {
    public default void onSingleItemClick(View view, int position) { onItemClick(view, position); }
    public default void onSingleItemClickGRN(View view, int position, List<POListByUserModel.Results> prData) { }
    public default void onLongSingleItemClick(View view, int position) { }
    public default void onSingleItemClick(View view, int position, List<?> list) { }
    public default void onItemClick(View view, int position) { onItemClick(position); }
    public default void onItemClick(int position) { onCustomListItemClick(position); }
    public default void onCustomListItemClick(int position) { }
    public default void onItemClick(int position, Object any, String type) { }
    public default void onCustomItemClick(int position, String title) { }
}
