/*
 * Provides material entries to an auto-complete dropdown and narrows them by the typed text. The
 * adapter shows materialsList and keeps allMaterialsList as the full set that every search scans,
 * so earlier narrowing never limits later queries. ValueFilter gathers matches off the UI thread,
 * and publishResults swaps them in and calls notifyDataSetChanged. Each row shows matnr as id and
 * code, werks after it as plant, maktg as the name, and a spacer above the first row.
 */
package com.obridex.sam.Adapters.SearchHelpAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialModel;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialListAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * The list the dropdown currently reads; each filter pass replaces it with a new match list or
     * the full list.
     */
    private List<ListOfMaterialModel.Results> materialsList;
    // unfiltered source list, so each search starts from all items
    private List<ListOfMaterialModel.Results> allMaterialsList;
    private Context context;
    ValueFilter valueFilter;
    private LayoutInflater inflater;

    /**
     * Both fields start as the caller's own list object.
     */
    public MaterialListAutoCompleteAdapter(Context applicationContext, List<ListOfMaterialModel.Results> itemsList) {
        this.context = applicationContext;
        this.materialsList = itemsList;
        this.allMaterialsList = itemsList;
    }

    @Override
    public int getCount() {
        return materialsList.size();
    }

    @Override
    public Object getItem(int i) {
        return materialsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal row positions and so refer to different materials after filtering.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        TextView name, code, ids;
        RelativeLayout rl;
        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a missing view is inflated; recycled rows need every text reset below.
        if (v == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
            Prefs prefs = Prefs.INSTANCE;
            prefs.getBooleanPref(sharedPreferences, prefs.getThemDark());
            v = inflater.inflate(R.layout.custom_autocomplet_list_item, null);

        }
        name = (TextView) v
                .findViewById(R.id.txt_name);
        code = (TextView) v.findViewById(R.id.tv_code);
        ids = (TextView) v.findViewById(R.id.tv_id);
        ids.setText(materialsList.get(i).getMatnr());
        // matnr "1001" and werks "W1" produce "Code: 1001 - Plant: W1".
        code.setText("Code: " + materialsList.get(i).getMatnr() + " - Plant: " + materialsList.get(i).getWerks());
        name.setText(materialsList.get(i).getMaktg());
        rl = (RelativeLayout) v.findViewById(2131362992);

        View spaceView = v.findViewById(R.id.spaceView);
        // Only row 0 shows the spacer; hiding it elsewhere keeps recycled rows from showing it.
        if (i == 0){
            spaceView.setVisibility(View.VISIBLE);
        }else {
            spaceView.setVisibility(View.GONE);
        }

        return v;

    }

    @Override
    public Filter getFilter() {
        // The filter is built once on demand and reused.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                List<ListOfMaterialModel.Results> filterList = new ArrayList<>();
                for (ListOfMaterialModel.Results result : allMaterialsList) {
                    // Case-insensitive substring test on maktg, matnr or werks: "w1" matches werks
                    // "W1". A material is added once even when several fields match.
                    if (result.getMaktg().toUpperCase().contains(constraint.toString().toUpperCase()) || result.getMatnr().toUpperCase().contains(constraint.toString().toUpperCase()) || result.getWerks().toUpperCase().contains(constraint.toString().toUpperCase())
                    ) {
                        filterList.add(result);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // Null or empty input gives back the full list object itself, so all materials
                // show again.
                results.count = allMaterialsList.size();
                results.values = allMaterialsList;
            }
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Makes the filter's list the shown list and asks the dropdown to redraw.
            materialsList = (List<ListOfMaterialModel.Results>) results.values;
            notifyDataSetChanged();
        }
    }

}
