/*
 * Supplies purchase organization rows to an auto-complete field and narrows them as the user
 * types. The constructor stores the caller's list in two fields. One is the list currently shown,
 * which getCount, getItem and getView read. The other keeps the full list, which every filter pass
 * searches. getFilter hands out one reused ValueFilter: performFiltering builds the matches off
 * the UI thread, and publishResults swaps the shown list and asks for a redraw.
 */
package com.obridex.sam.Adapters.SearchHelpAdapters;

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
import com.obridex.sam.Models.SearchHelpModel.ListOfPurchaseOrganizationModel;
import com.obridex.sam.R;

import java.util.ArrayList;
import java.util.List;

public class POrgAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<ListOfPurchaseOrganizationModel.Results> materialsList;
    private final List<ListOfPurchaseOrganizationModel.Results> allMaterialsList;
    private LayoutInflater inflater;
    ValueFilter valueFilter;

    public POrgAutoCompleteAdapter(Context context,
                                   List<ListOfPurchaseOrganizationModel.Results> materialsList) {
        super();
        this.context = context;
        this.materialsList = materialsList;
        // No copy is made, so both fields point at the caller's list. Later changes the caller
        // makes to that list appear both in the unfiltered rows and in later searches.
        this.allMaterialsList = materialsList;
    }

    @Override
    public int getCount() {
        return materialsList.size();
    }

    @Override
    public Object getItem(int position) {
        return materialsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's place in the current list, so the same organization can get a
        // different id after a filter pass.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A view is inflated only when the list has no recycled view to pass in, and the theme
        // preference is read only on that path.
        if (convertView == null) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
            if (Prefs.INSTANCE.getBooleanPref(sharedPreferences, Prefs.INSTANCE.getThemDark())) {
                convertView = inflater.inflate(R.layout.custom_autocomplet_list_item, null);
            } else {
                convertView = inflater.inflate(R.layout.custom_autocomplet_list_item, null);
            }
        }

        TextView tag_name = (TextView) convertView.findViewById(R.id.tag_name);
        TextView tv_code = (TextView) convertView.findViewById(R.id.tv_code);
        TextView tv_id = (TextView) convertView.findViewById(R.id.tv_id);
        tv_id.setText(materialsList.get(position).getEkorg());
        tv_code.setText("Description: " + materialsList.get(position).getEkotx());
        tag_name.setText(materialsList.get(position).getEkorg());

        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.content);
        View sv = convertView.findViewById(R.id.spaceView);
        // Because views are recycled, the spacer must be hidden explicitly for every other
        // position. Otherwise a view first used for row 0 would keep it visible further down.
        if (position == 0) {
            sv.setVisibility(View.VISIBLE);
        } else {
            sv.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Searching the full list rather than the shown one lets a shorter query widen the
            // matches again after a longer one.
            List<ListOfPurchaseOrganizationModel.Results> materialsList = allMaterialsList;
            if (constraint != null && constraint.length() > 0) {
                List<ListOfPurchaseOrganizationModel.Results> filterList = new ArrayList<>();
                for (int i = 0; i < materialsList.size(); i++) {
                    // The match is a case-insensitive substring test on either the description or
                    // the code. For example, the query "ab" matches a code "XAB1".
                    if ((materialsList.get(i).getEkotx().toUpperCase())
                            .contains(constraint.toString().toUpperCase()) || (materialsList.get(i).getEkorg().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(materialsList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query returns the full list object itself, which brings every
                // row back.
                results.count = materialsList.size();
                results.values = materialsList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // The result replaces the list field. getCount and getItem then use the list that was
            // published last; later queries search the full list.
            materialsList = (List<ListOfPurchaseOrganizationModel.Results>) results.values;
            // This makes the attached list call getCount and getView again against the newly
            // published list.
            notifyDataSetChanged();
        }
    }

}
