/*
 * Drives an auto-complete dropdown of material group entries filtered by typed text. The adapter
 * shows materialsGroupList and keeps allMaterialsGroupList as the full set each search starts
 * from. ValueFilter builds matches off the UI thread, and publishResults swaps them in and
 * redraws. Each row shows matkl as id and code, wgbez60 after it, and wgbez as the name; unlike
 * the other search adapters, no spacer row is handled.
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
import android.widget.TextView;

import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialGroupModel;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialGroupListAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Current matches; publishResults replaces it, and all position lookups read it.
     */
    private List<ListOfMaterialGroupModel.Results> materialsGroupList;
    // unfiltered source list, so each search starts from all items
    private List<ListOfMaterialGroupModel.Results> allMaterialsGroupList;
    private Context context;
    ValueFilter valueFilter;
    private LayoutInflater inflater;

    /**
     * The same caller list fills both fields at first, with no copy taken.
     */
    public MaterialGroupListAutoCompleteAdapter(Context applicationContext, List<ListOfMaterialGroupModel.Results> itemsList) {
        this.context = applicationContext;
        this.materialsGroupList = itemsList;
        this.allMaterialsGroupList = itemsList;
    }

    @Override
    public int getCount() {
        return materialsGroupList.size();
    }

    @Override
    public Object getItem(int i) {
        return materialsGroupList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position serves as id, so ids shift when the filtered list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        TextView name, code, ids;

        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a missing row is inflated; reused rows get all three texts rewritten below.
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
        ids.setText(materialsGroupList.get(i).getMatkl());
        // matkl "M01" with wgbez60 "Steel" gives "Code: M01 - Wgbex60: Steel".
        code.setText("Code: " + materialsGroupList.get(i).getMatkl() + " - Wgbex60: " + materialsGroupList.get(i).getWgbez60());
        name.setText(materialsGroupList.get(i).getWgbez());
        return v;
    }

    @Override
    public Filter getFilter() {
        // The filter is created once, lazily, and shared by later calls.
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
                List<ListOfMaterialGroupModel.Results> filterList = new ArrayList<>();
                for (ListOfMaterialGroupModel.Results result : allMaterialsGroupList) {
                    // Upper-cases both sides and checks for substrings in wgbez, matkl or wgbez60:
                    // "ste" matches wgbez60 "Steel". A group is added at most once.
                    if (result.getWgbez().toUpperCase().contains(constraint.toString().toUpperCase()) || result.getMatkl().toUpperCase().contains(constraint.toString().toUpperCase()) || result.getWgbez60().toUpperCase().contains(constraint.toString().toUpperCase())
                    ) {
                        filterList.add(result);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query returns the full list object itself.
                results.count = allMaterialsGroupList.size();
                results.values = allMaterialsGroupList;
            }
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Installs the filter's list as the shown list and refreshes the dropdown.
            materialsGroupList = (List<ListOfMaterialGroupModel.Results>) results.values;
            notifyDataSetChanged();
        }
    }

}
