/*
 * Feeds an auto-complete dropdown with cost center entries and filters them by typed text.
 * costCenterList is what the adapter shows and allCostCenterList is the full set every search
 * reads, so narrowing and then widening a query still finds everything. The filter collects
 * matches off the UI thread, and publishResults installs them and calls notifyDataSetChanged. Each
 * row shows the cost center as id and code, the plant beside it, and the cost text as the name.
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
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class CostCenterListAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Swapped for each filter result, so getCount, getItem and getView all describe the latest
     * matches.
     */
    private List<UserCostCenterListModel.Results> costCenterList;
    // unfiltered source list, so each search starts from all items
    private List<UserCostCenterListModel.Results> allCostCenterList;
    private Context context;
    ValueFilter valueFilter;
    private LayoutInflater inflater;

    /**
     * The caller's list becomes both the shown and the full list; no copy is made here.
     */
    public CostCenterListAutoCompleteAdapter(Context applicationContext, List<UserCostCenterListModel.Results> itemsList) {
        this.context = applicationContext;
        this.costCenterList = itemsList;
        this.allCostCenterList = itemsList;
    }

    @Override
    public int getCount() {
        return costCenterList.size();
    }

    @Override
    public Object getItem(int i) {
        return costCenterList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions in the current list and change meaning when the list is filtered.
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

        // A row is inflated only when no recycled view is offered; reused rows keep old text until
        // the setText calls below replace it.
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
        ids.setText(costCenterList.get(i).getCostCenter());
        // Cost center "4000" with plant "P1" reads "Code: 4000 - Plant: P1".
        code.setText("Code: " + costCenterList.get(i).getCostCenter() + " - Plant: " + costCenterList.get(i).getPlant());
        name.setText(costCenterList.get(i).getCostText());
        rl = (RelativeLayout) v.findViewById(2131362992);
        View spaceView = v.findViewById(R.id.spaceView);
        // Spacer appears above the first row only and is hidden on every other row, including
        // recycled ones.
        if (i == 0){
            spaceView.setVisibility(View.VISIBLE);
        }else {
            spaceView.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public Filter getFilter() {
        // A single filter instance is made lazily and kept for all later requests.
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
                List<UserCostCenterListModel.Results> filterList = new ArrayList<>();
                for (UserCostCenterListModel.Results result : allCostCenterList) {
                    // Matches when the typed text, upper-cased, appears anywhere in plant, cost
                    // center or cost text: "00" matches cost center "4000". Each entry is added at
                    // most once.
                    if (result.getPlant().toUpperCase().contains(constraint.toString().toUpperCase()) || result.getCostCenter().toUpperCase().contains(constraint.toString().toUpperCase()) || result.getCostText().toUpperCase().contains(constraint.toString().toUpperCase())
                    ) {
                        filterList.add(result);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // Null or empty input yields the unfiltered list object, so the full list shows
                // again.
                results.count = allCostCenterList.size();
                results.values = allCostCenterList;
            }
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // The filter's list replaces the shown one before the redraw, so the dropdown never
            // reads a half-built list.
            costCenterList = (List<UserCostCenterListModel.Results>) results.values;
            notifyDataSetChanged();
        }
    }

}
