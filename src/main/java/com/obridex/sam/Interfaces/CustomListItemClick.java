package com.obridex.sam.Interfaces;

import android.view.View;

import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel;

import java.util.List;

/**
 * Generic row callbacks, plus a GRN variant that also passes the backing list.
 */
public interface CustomListItemClick {
    public void onSingleItemClick(View view, int position);
    public void onSingleItemClickGRN(View view, int position, List<POListByUserModel.Results> prData);
    public void onLongSingleItemClick(View view, int position);
}
